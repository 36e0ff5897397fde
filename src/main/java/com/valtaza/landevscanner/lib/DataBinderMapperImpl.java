/*
 * Data-binding mapper for this package that binds no layouts of its own and delegates through
 * three dependency mappers. Both getDataBinder overloads return null on every path, and throw only
 * when bindingFlags maps the layout to a positive value and the first view has no tag. getLayoutId
 * resolves tags through the layoutIds map and yields 0 when a tag is null or absent. The nested
 * maps supply binding-id names and tag lookups.
 */
package com.valtaza.landevscanner.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Starts empty, and get on a missing key yields 0, which both getDataBinder overloads treat as
   * an unknown layout.
   */
  public static final SparseIntArray bindingFlags;
  
  static {
    bindingFlags = new SparseIntArray(0);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.valtaza.common.res.DataBinderMapperImpl());
    arrayList.add(new stark.common.basic.DataBinderMapperImpl());
    return arrayList;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered below, so any other id yields null from SparseArray.get.
    return BrIdMap.brIdNames.get(localId);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = bindingFlags.get(layoutId);
    if (localizedLayoutId > 0) {
      if (view.getTag() == null)
        throw new RuntimeException("view must have a tag"); 
    } else {
      return null;
    } 
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array skips the tag check and returns null.
    if (views != null && views.length != 0) {
      int localizedLayoutId = bindingFlags.get(layoutId);
      if (localizedLayoutId > 0)
        if (views[0].getTag() == null)
          throw new RuntimeException("view must have a tag");  
    } 
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    if (tag == null)
      return 0; 
    Integer integer = DataBinderMapperImpl.LayoutIdMap.layoutIds.get(tag);
    if (integer != null)
      return integer.intValue(); 
    return 0;
  }
  
  public static class BrIdMap {
    public static final SparseArray<String> brIdNames = new SparseArray<>(1);
    
    static {
      brIdNames.put(0, "_all");
    }
  }
  
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
  }
}
