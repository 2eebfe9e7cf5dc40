package binding;

import android.util.SparseArray;

/**
 * The app's BR ids by number, for DataBinderMapperImpl.convertBrIdToString. Only "_all" exists.
 */
public class BrIdLookup {
  public static final SparseArray<String> names = new SparseArray<String>(1);

  static {
    names.put(0, "_all");
  }

  private BrIdLookup() {
  }
}
