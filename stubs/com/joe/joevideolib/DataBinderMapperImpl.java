// Stand-in for the joevideolib module's data-binding mapper: the module has no layouts here.
package com.joe.joevideolib;

public class DataBinderMapperImpl extends stark.common.basic.DataBinderMapperImpl {
}
