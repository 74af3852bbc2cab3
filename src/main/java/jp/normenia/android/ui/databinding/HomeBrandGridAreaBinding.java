/*
 * Declares the typed views and the two variables, brand title and view model, for the
 * home_brand_grid_area layout, and offers static inflate and bind entry points. The plain
 * overloads pass a null component to the deprecated overloads. Those create the binding for
 * R.layout.home_brand_grid_area through ViewDataBinding. The setters are abstract; the subclass
 * stores values in the protected fields that the getters return.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.divider.MaterialDivider;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.home.HomeTabViewModel;

public abstract class HomeBrandGridAreaBinding extends androidx.databinding.ViewDataBinding {
  public final Space bottomSpace;
  public final AppCompatTextView brandAreaTitle;
  public final MaterialDivider brandBottomDivider;
  public final RecyclerView itemRecyclerView;
  /**
   * The last value passed to setBrandTitle; null until the first call.
   */
  protected String mBrandTitle;
  /**
   * Stored by the subclass and returned by getViewModel.
   */
  protected HomeTabViewModel mViewModel;
  /**
   * The views arrive already located and cast by the subclass. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected HomeBrandGridAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomSpace, AppCompatTextView brandAreaTitle, MaterialDivider brandBottomDivider,
      RecyclerView itemRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.brandAreaTitle = brandAreaTitle;
    this.brandBottomDivider = brandBottomDivider;
    this.itemRecyclerView = itemRecyclerView;
  }

  public abstract void setBrandTitle(String brandTitle);

  public String getBrandTitle() {
    return mBrandTitle;
  }

  public abstract void setViewModel(HomeTabViewModel viewModel);

  public HomeTabViewModel getViewModel() {
    return mViewModel;
  }

  public static HomeBrandGridAreaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  /**
   * With no parent, the layout's root parameters are not resolved against a container, and the
   * view is returned unattached.
   */
  public static HomeBrandGridAreaBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }
  /**
   * view is expected to be the root of an inflated home_brand_grid_area layout.
   */
  public static HomeBrandGridAreaBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
  @Deprecated
  public static HomeBrandGridAreaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id is passed so that ViewDataBinding creates the binding that matches this
    // layout.
    return androidx.databinding.ViewDataBinding.<HomeBrandGridAreaBinding>inflateInternal(inflater, R.layout.home_brand_grid_area, root, attachToRoot, component);
  }
  @Deprecated
  public static HomeBrandGridAreaBinding inflate(LayoutInflater inflater,
      Object component) {
    return androidx.databinding.ViewDataBinding.<HomeBrandGridAreaBinding>inflateInternal(inflater, R.layout.home_brand_grid_area, null, false, component);
  }
  @Deprecated
  public static HomeBrandGridAreaBinding bind(View view, Object component) {
    // The cast holds only when the view was laid out from home_brand_grid_area.
    return (HomeBrandGridAreaBinding)bind(component, view, R.layout.home_brand_grid_area);
  }
}
