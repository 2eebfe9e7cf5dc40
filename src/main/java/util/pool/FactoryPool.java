/*
 * Reuses instances from a wrapped pool, creates new ones through a factory when the pool is empty,
 * and runs a resetter on each release. For Poolable instances it also flips the instance's
 * ReleaseGuard flag, clearing it on acquire and setting it on release.
 */
package util.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPool implements Pools.Pool {
    public final Pools.Pool pool;
    public final PoolFactory factory;
    public final Resetter resetter;

    public FactoryPool(Pools.SynchronizedPool pool, PoolFactory factory, Resetter resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    @Override
    public final Object acquire() {
        Object instance = this.pool.acquire();
        if (instance == null) {
            instance = this.factory.create();
            // Priority 2 is Log.VERBOSE, so the creation message appears only when verbose logging
            // is enabled for the FactoryPools tag.
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + instance.getClass());
            }
        }
        if (instance instanceof Poolable) {
            ReleaseGuard guard = ((Poolable) instance).getGuard();
            guard.released = false;
        }
        return instance;
    }

    @Override
    public final boolean release(Object instance) {
        if (instance instanceof Poolable) {
            ReleaseGuard guard = ((Poolable) instance).getGuard();
            guard.released = true;
        }
        // The resetter runs before the pool takes the instance back. It runs even when a full pool
        // rejects the instance, in which case release returns false.
        resetter.reset(instance);
        return this.pool.release(instance);
    }
}
