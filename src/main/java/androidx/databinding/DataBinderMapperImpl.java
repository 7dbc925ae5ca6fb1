package androidx.databinding;

/**
 * The app's entry to data binding, as the data-binding compiler writes it: merges the app's
 * mapper with those it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new saas.ott.smarttv.DataBinderMapperImpl());
    }
}
