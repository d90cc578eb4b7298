/*
 * Answers data-binding lookups for the app module and, through collectDependencies, lists eight
 * other modules' mappers to consult. This module's own tables are nearly empty: neither layout
 * lookup holds entries, and the binding-id table maps only 0 to "_all". As a result, getDataBinder
 * returns null, getLayoutId returns 0, and convertBrIdToString resolves only id 0.
 */
package me.parlor;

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
   * Holds no entries, and SparseIntArray.get returns 0 for a missing key, so layoutId stays 0 and
   * neither tag check can throw.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId) {
      int layoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(localizedLayoutId);
      if(layoutId > 0) {
          if(view.getTag() == null) {
              throw new RuntimeException("view must have a tag");
          }
      }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int localizedLayoutId) {
    // A null or empty array returns null before views[0] is read, since that read would throw on
    // either.
    if(views == null || views.length == 0) {
        return null;
    }
      int layoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(localizedLayoutId);
      if(layoutId > 0) {
          if(views[0].getTag() == null) {
              throw new RuntimeException("view must have a tag");
          }
      }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
      if (tag == null) {
        return 0;
      }
      Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
      // A missing key gives null, which is returned as 0 instead of being unboxed.
      return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for keys not stored, so id 0 gives "_all" and every other id
    // gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below, and the returned list keeps the
    // order they are added in.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ca.barrenechea.widget.recyclerview.decoration.DataBinderMapperImpl());
    result.add(new com.jenshen.compat.DataBinderMapperImpl());
    result.add(new me.parlor.analytics.DataBinderMapperImpl());
    result.add(new me.parlor.data.DataBinderMapperImpl());
    result.add(new me.parlor.domain.DataBinderMapperImpl());
    result.add(new me.parlor.ui.DataBinderMapperImpl());
    result.add(new me.parlor.webrtc.DataBinderMapperImpl());
    return result;
  }

    /**
     * Holder class whose sKeys is built and filled when convertBrIdToString first touches it.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }

}
