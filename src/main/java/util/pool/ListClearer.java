/*
 * Resetter that empties a pooled List on release; a non-List instance throws ClassCastException.
 */
package util.pool;

import java.util.List;

public final class ListClearer implements Resetter {

    @Override public void reset(Object instance) {
        ((List<?>)instance).clear();
    }
}
