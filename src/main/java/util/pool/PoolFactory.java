package util.pool;

/**
 * Makes a new instance when a FactoryPool is empty.
 */
public interface PoolFactory {
    Object create();
}
