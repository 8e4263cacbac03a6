package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from: it hands each layout on to the app's mapper,
 * com.selvarex.ps.DataBinderMapperImpl (loaded by name).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.selvarex.ps");
  }
}
