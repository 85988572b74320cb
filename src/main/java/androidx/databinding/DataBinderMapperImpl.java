/*
 * Hooks the mapper for the com.ralmero.big bindings into the merged mapper that DataBindingUtil
 * queries.
 */
package androidx.databinding;

// App-level mapper that DataBindingUtil loads by reflection (normally generated).
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralmero.big.DataBinderMapperImpl());
    }
}
