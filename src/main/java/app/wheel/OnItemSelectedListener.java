/*
 * Callback invoked with the index of the item selected on a wheel.
 */
package app.wheel;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
