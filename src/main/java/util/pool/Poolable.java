/*
 * Marks pooled objects that expose a ReleaseGuard, which FactoryPool updates on every acquire and
 * release.
 */
package util.pool;

public interface Poolable {
    ReleaseGuard getGuard();
}
