/*
 * Builds the merged data-binding mapper at construction: one mapper is created directly and the
 * other is added by its package name, to be looked up at run time.
 */
package androidx.databinding;

/**
 * The app's entry to data binding, as the data-binding compiler writes it: merges the app's
 * mapper with those it depends on, and the older version's bindings
 * (com.alberia.bioscope.databinding) as a feature, found by name when it is built in.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new saas.ott.smarttv.DataBinderMapperImpl());
        addMapper("com.alberia.bioscope.databinding");
    }
}
