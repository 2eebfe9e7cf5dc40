package util;

import util.pool.Resetter;

/**
 * A resetter that leaves the instance as it is.
 */
public final class NoOpResetter implements Resetter {
    @Override
    public void reset(Object instance) {
    }
}
