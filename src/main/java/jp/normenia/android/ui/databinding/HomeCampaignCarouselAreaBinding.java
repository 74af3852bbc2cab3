/*
 * Declares the views of the campaign carousel area (a title bar, the carousel list with its tab
 * indicator, a reload card and button, a divider and spacing), the view model variable, and static
 * inflate and bind entry points for R.layout.home_campaign_carousel_area. The plain overloads
 * forward with a null component to deprecated overloads that go through ViewDataBinding.
 * setViewModel is abstract; the subclass stores into mViewModel, which getViewModel returns.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.tabs.TabLayout;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.home.HomeTabViewModel;

public abstract class HomeCampaignCarouselAreaBinding extends androidx.databinding.ViewDataBinding {
  public final Space bottomSpace;
  public final RecyclerView carousel;
  public final TabLayout carouselIndicator;
  public final FrameLayout carouselIndicatorFrame;
  public final MaterialDivider divider;
  public final MaterialCardView reloadBackground;
  public final MaterialButton reloadButton;
  /**
   * The subclass fills this from slot 0, so it is the layout's root view.
   */
  public final ConstraintLayout rootView;
  public final AppCompatTextView title;
  public final FrameLayout titleArea;
  /**
   * Null until the subclass's setViewModel runs.
   */
  protected HomeTabViewModel mViewModel;
  /**
   * The views arrive already located and cast by the subclass, in the parameter order shown.
   */
  protected HomeCampaignCarouselAreaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space bottomSpace, RecyclerView carousel, TabLayout carouselIndicator,
      FrameLayout carouselIndicatorFrame, MaterialDivider divider,
      MaterialCardView reloadBackground, MaterialButton reloadButton, ConstraintLayout rootView,
      AppCompatTextView title, FrameLayout titleArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.carousel = carousel;
    this.carouselIndicator = carouselIndicator;
    this.carouselIndicatorFrame = carouselIndicatorFrame;
    this.divider = divider;
    this.reloadBackground = reloadBackground;
    this.reloadButton = reloadButton;
    this.rootView = rootView;
    this.title = title;
    this.titleArea = titleArea;
  }

  public abstract void setViewModel(HomeTabViewModel viewModel);

  public HomeTabViewModel getViewModel() {
    return mViewModel;
  }

  public static HomeCampaignCarouselAreaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  /**
   * No parent is given, so the returned area is not attached to any container.
   */
  public static HomeCampaignCarouselAreaBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }
  /**
   * view is expected to be the root of an inflated home_campaign_carousel_area layout.
   */
  public static HomeCampaignCarouselAreaBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
  @Deprecated
  public static HomeCampaignCarouselAreaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id is passed so that ViewDataBinding creates the binding that matches this
    // layout.
    return androidx.databinding.ViewDataBinding.<HomeCampaignCarouselAreaBinding>inflateInternal(inflater, R.layout.home_campaign_carousel_area, root, attachToRoot, component);
  }
  @Deprecated
  public static HomeCampaignCarouselAreaBinding inflate(LayoutInflater inflater,
      Object component) {
    return androidx.databinding.ViewDataBinding.<HomeCampaignCarouselAreaBinding>inflateInternal(inflater, R.layout.home_campaign_carousel_area, null, false, component);
  }
  @Deprecated
  public static HomeCampaignCarouselAreaBinding bind(View view,
      Object component) {
    // The cast holds only when the view was laid out from home_campaign_carousel_area.
    return (HomeCampaignCarouselAreaBinding)bind(component, view, R.layout.home_campaign_carousel_area);
  }
}
