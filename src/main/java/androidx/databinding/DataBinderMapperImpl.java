package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by this name, which the data-binding compiler writes
 * for each app: it holds the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The app's own mapper is the only one added; it covers the app's one data-binding layout.
    addMapper(new com.lanvalio.DataBinderMapperImpl());
  }
}
