package util.pool;

/**
 * Clears an instance before FactoryPool hands it back to its pool.
 */
public interface Resetter {
    void reset(Object instance);
}
