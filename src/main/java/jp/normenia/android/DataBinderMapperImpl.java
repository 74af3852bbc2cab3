/*
 * Root data binding mapper that owns no layouts. Its tag table is empty, so both getDataBinder
 * overloads return null and getLayoutId returns 0. Lookups are handled by the base adapters mapper
 * and the ui package mapper returned from collectDependencies.
 */
package jp.normenia.android;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray layoutTagFlags;

  static {
    // The table is created with capacity 0 and never filled, so get returns 0 for every layout ID.
    final SparseIntArray tagFlags = new SparseIntArray(0);
    layoutTagFlags = tagFlags;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.normenia.android.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int tag = layoutTagFlags.get(layoutId);
    // Since tag is always 0 here, control reaches the else branch and returns null. The tag check
    // would only run for a positive entry.
    if (tag > 0) {
      final Object tagObject = view.getTag();
      if(tagObject == null) {
        throw new RuntimeException("view must have a tag");
      }
    } else {
      return null;
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int tag = layoutTagFlags.get(layoutId);
    if (tag > 0) {
      final Object tagObject = views[0].getTag();
      if(tagObject == null) {
        throw new RuntimeException("view must have a tag");
      }
    } else {
      return null;
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // No layout of its own: tags resolve through the collected mappers.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No BR IDs are mapped here, so every ID yields null.
    return null;
  }
}
