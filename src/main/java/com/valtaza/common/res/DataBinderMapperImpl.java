package com.valtaza.common.res;

/** The common-res module has no layouts here: its mapper maps nothing. */
public class DataBinderMapperImpl extends stark.common.basic.DataBinderMapperImpl {
}
