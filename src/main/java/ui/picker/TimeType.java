/*
 * Six picker time type constants, each name one letter shorter than the one before.
 */
package ui.picker;

public enum TimeType {
	YMDHMS,
	YMDHM,
	YMDH,
	YMD,
	YM,
	Y
}
