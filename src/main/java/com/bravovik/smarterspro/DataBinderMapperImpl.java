package com.bravovik.smarterspro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stringguard.runtime.core.internal.crypto.decoder.StringDecryptor;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 ) {
      return null;
    }
    if(view.getTag() == null) {
      throw new RuntimeException(StringDecryptor.decrypt("ScKit-cc8fbbe369073d29dc81ecb68e1307aea94313fd41008c05c796c697f5b1680b", "ScKit-c1e947cc86f58270"));
    }
    return null;
  }

  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 ) {
      return null;
    }
    if(views[0].getTag() == null) {
      throw new RuntimeException(StringDecryptor.decrypt("ScKit-cc8fbbe369073d29dc81ecb68e1307aea94313fd41008c05c796c697f5b1680b", "ScKit-c1e947cc86f58270"));
    }
    return null;
  }

  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, StringDecryptor.decrypt("ScKit-4c1450ce3f39600012e5809962cb2a8e", "ScKit-46c502cc4ef13d36"));
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {}
  }
}
