package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil instantiates, as data binding generates it: it merges the
 * app's mapper (which brings in the base adapters' mapper as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elmera.app.DataBinderMapperImpl());
  }
}
