package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates by this name; the data binding compiler writes it into the
 * app. It merges the app's own mapper, which in turn pulls in the library mappers through its
 * collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /** Registers the app's mapper; DataBindingUtil calls this once, when it is first used. */
    DataBinderMapperImpl() {
        addMapper(new com.evnovia.pdfscanner.DataBinderMapperImpl());
    }
}
