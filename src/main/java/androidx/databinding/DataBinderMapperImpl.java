package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil loads by name; it merges the module's mapper and, through
 * its collectDependencies, those of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garrenor.wallpaper.DataBinderMapperImpl());
    }
}
