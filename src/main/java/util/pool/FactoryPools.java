/*
 * Builds a FactoryPool backed by a synchronized androidx pool holding up to maxPoolSize idle
 * instances, using one shared defaultResetter for every pool it makes.
 */
package util.pool;

import androidx.core.util.Pools;

import util.NoOpResetter;

public abstract class FactoryPools {
    public static final NoOpResetter defaultResetter = new NoOpResetter();

    public static FactoryPool newPool(final int maxPoolSize, PoolFactory factory) {
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool<>(maxPoolSize);
        return new FactoryPool(pool, factory, defaultResetter);
    }
}
