package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: hands layout lookups to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only the app's mapper is added, so every lookup resolves there.
    addMapper(new app.databinding.DataBinderMapperImpl());
  }
}
