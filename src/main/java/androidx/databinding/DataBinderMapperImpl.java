package androidx.databinding;

/**
 * DataBindingUtil does "new androidx.databinding.DataBinderMapperImpl()" (no reflection): the data binding
 * compiler normally generates this merged mapper in the app. Without the compiler, the app provides it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new de.gartania.share.mobile.DataBinderMapperImpl());
    }
}
