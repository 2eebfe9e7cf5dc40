package androidx.databinding;

/**
 * Stands in for the app-level mapper the data-binding compiler generates. DataBindingUtil
 * instantiates it by this name; it chains to the app's mapper, which adds its own dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dallavia.onechat.DataBinderMapperImpl());
  }
}
