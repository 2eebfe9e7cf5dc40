/*
 * Immutable holder for a single long length, fixed at construction.
 */
package app.http;

public final class LengthHolder {
    public final long length;

    public LengthHolder(long length) {
        this.length = length;
    }
}
