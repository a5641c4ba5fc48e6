/*
 * Merged data-binding mapper that delegates lookups to the mapper of the com.valratra.n18file
 * package.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valratra.n18file.DataBinderMapperImpl());
  }
}
