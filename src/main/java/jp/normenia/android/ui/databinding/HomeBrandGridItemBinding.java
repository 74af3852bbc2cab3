/*
 * Declares the views of one brand grid cell (a card, its frame and an image) and the brandInfo and
 * view model variables, with static inflate and bind entry points for
 * R.layout.home_brand_grid_item. The three plain overloads forward with a null component to
 * deprecated overloads, which call ViewDataBinding's inflateInternal or bind. The abstract setters
 * are implemented by a subclass that stores values in the protected fields that the getters
 * return.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.card.MaterialCardView;

import jp.normenia.android.domain.tiida.brand.BrandInfo;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.home.HomeTabViewModel;

public abstract class HomeBrandGridItemBinding extends androidx.databinding.ViewDataBinding {
  public final MaterialCardView brandItem;
  /**
   * In the subclass this comes from slot 0, so it is the layout's root view.
   */
  public final LinearLayout cardFlame;
  public final AppCompatImageView image;
  /**
   * The brand whose button url the subclass's click handler forwards; null until set.
   */
  protected BrandInfo mBrandInfo;
  protected HomeTabViewModel mViewModel;
  /**
   * The views are supplied already cast by the subclass, in the order card, frame, image.
   */
  protected HomeBrandGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView brandItem, LinearLayout cardFlame, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandItem = brandItem;
    this.cardFlame = cardFlame;
    this.image = image;
  }

  public abstract void setBrandInfo(BrandInfo brandInfo);

  public BrandInfo getBrandInfo() {
    return mBrandInfo;
  }

  public abstract void setViewModel(HomeTabViewModel viewModel);

  public HomeTabViewModel getViewModel() {
    return mViewModel;
  }

  public static HomeBrandGridItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  /**
   * No parent is given, so the returned cell is not attached to any container.
   */
  public static HomeBrandGridItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }
  /**
   * view is expected to be the root of an inflated home_brand_grid_item layout.
   */
  public static HomeBrandGridItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
  @Deprecated
  public static HomeBrandGridItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id is passed so that ViewDataBinding creates the binding that matches this
    // layout.
    return androidx.databinding.ViewDataBinding.<HomeBrandGridItemBinding>inflateInternal(inflater, R.layout.home_brand_grid_item, root, attachToRoot, component);
  }
  @Deprecated
  public static HomeBrandGridItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return androidx.databinding.ViewDataBinding.<HomeBrandGridItemBinding>inflateInternal(inflater, R.layout.home_brand_grid_item, null, false, component);
  }
  @Deprecated
  public static HomeBrandGridItemBinding bind(View view, Object component) {
    // The cast holds only when the view was laid out from home_brand_grid_item.
    return (HomeBrandGridItemBinding)bind(component, view, R.layout.home_brand_grid_item);
  }
}
