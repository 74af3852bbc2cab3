package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates, as a Gradle build generates it: it hands every layout
 * to the app's mapper, which collects the library and ui mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new jp.normenia.android.DataBinderMapperImpl());
  }
}
