/*
 * Describes the home card carousel area: a RecyclerView carousel, a tab indicator in a frame, a
 * toast row with an icon and text, a bottom spacer, and an included card-information binding. The
 * views are public final fields that the constructor fills once. The view model is the only bound
 * variable, set through the subclass and read through getViewModel. The static factories inflate
 * home_card_carousel_area, or bind an existing view to it, through ViewDataBinding.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.home.HomeTabViewModel;

/**
 * Abstract type returned by the factories; the concrete instance handles binding.
 */
public abstract class HomeCardCarouselAreaBinding extends ViewDataBinding {
  public final RecyclerView cardCarousel;

  public final Space cardCarouselBottomSpace;

  public final TabLayout cardCarouselIndicator;

  public final FrameLayout cardCarouselIndicatorFrame;

  /**
   * Binding of the included card-information layout, exposed so that callers can reach its views.
   */
  public final HomeCardInformationItemBinding cardInformationArea;

  public final AppCompatImageView homeCardIconToast;

  /**
   * Root ConstraintLayout of the area.
   */
  public final ConstraintLayout rootView;

  public final AppCompatTextView textShowToastHomeCard;

  /**
   * Container around the toast icon and text.
   */
  public final ConstraintLayout toastSettingMainCardArea;

  /**
   * View model written by the subclass setter, which also passes it on to the included binding.
   */
  protected HomeTabViewModel mViewModel;

  /**
   * Callers do not use this constructor; the views come in already cast from the subclass.
   */
  protected HomeCardCarouselAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cardCarousel, Space cardCarouselBottomSpace, TabLayout cardCarouselIndicator,
      FrameLayout cardCarouselIndicatorFrame, HomeCardInformationItemBinding cardInformationArea,
      AppCompatImageView homeCardIconToast, ConstraintLayout rootView,
      AppCompatTextView textShowToastHomeCard, ConstraintLayout toastSettingMainCardArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardCarousel = cardCarousel;
    this.cardCarouselBottomSpace = cardCarouselBottomSpace;
    this.cardCarouselIndicator = cardCarouselIndicator;
    this.cardCarouselIndicatorFrame = cardCarouselIndicatorFrame;
    this.cardInformationArea = cardInformationArea;
    this.homeCardIconToast = homeCardIconToast;
    this.rootView = rootView;
    this.textShowToastHomeCard = textShowToastHomeCard;
    this.toastSettingMainCardArea = toastSettingMainCardArea;
  }

  public abstract void setViewModel(HomeTabViewModel viewModel);

  public HomeTabViewModel getViewModel() {
    return mViewModel;
  }

  public static HomeCardCarouselAreaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null component makes the binding use the default component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static HomeCardCarouselAreaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the layout is added to root as well as returned.
    return ViewDataBinding.<HomeCardCarouselAreaBinding>inflateInternal(inflater, R.layout.home_card_carousel_area, root, attachToRoot, component);
  }

  public static HomeCardCarouselAreaBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static HomeCardCarouselAreaBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<HomeCardCarouselAreaBinding>inflateInternal(inflater, R.layout.home_card_carousel_area, null, false, component);
  }

  public static HomeCardCarouselAreaBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static HomeCardCarouselAreaBinding bind(View view, Object component) {
    // The cast assumes the view came from home_card_carousel_area.
    return (HomeCardCarouselAreaBinding)bind(component, view, R.layout.home_card_carousel_area);
  }
}
