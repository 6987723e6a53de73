package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the app's layouts, then the library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.renneno.ecommerce.DataBinderMapperImpl());
  }
}
