package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from: it hands each layout on to the app's mapper,
 * com.selvarex.ps.DataBinderMapperImpl (loaded by name, so the build holds it only once all the
 * layouts it names are in), and meanwhile to the host's own layouts (HostBinderMapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.selvarex.ps");
    addMapper(new com.selvarex.ps.databinding.HostBinderMapper());
  }
}
