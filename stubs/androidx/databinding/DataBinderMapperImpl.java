// Stands in for androidx.databinding.DataBinderMapperImpl, which the data binding compiler generates
// for each app: the merged mapper that DataBindingUtil (databinding-runtime) creates. It names the
// app's mapper, at.dalvinix.DataBinderMapperImpl, through MergedDataBinderMapper's by-name lookup.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("at.dalvinix");
  }
}
