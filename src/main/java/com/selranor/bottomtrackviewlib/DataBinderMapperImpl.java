package com.selranor.bottomtrackviewlib;

/** The track-view module has no layouts: its mapper maps nothing. */
public class DataBinderMapperImpl extends stark.common.basic.DataBinderMapperImpl {
}
