/*
 * Holds a volatile released flag written by FactoryPool. checkReleased throws
 * IllegalStateException while the flag is true, between a pool release and the next acquire.
 */
package util.pool;

public final class ReleaseGuard {
    public volatile boolean released;

    public final void checkReleased() {
        if (this.released) {
            throw new IllegalStateException("Already released");
        }
    }
}
