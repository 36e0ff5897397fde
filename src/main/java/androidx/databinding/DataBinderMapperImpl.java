/*
 * Registers one mapper, from package hytg.rkal.ayer, with the merged data-binding mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new hytg.rkal.ayer.DataBinderMapperImpl());
    }
}
