/*
 * Declares the view fields and the view-model slot for the home_card_lording layout, and the
 * static ways to obtain a binding for it. Each inflate overload falls through to a component
 * overload that calls inflateInternal with that layout id. Each bind overload ends in
 * ViewDataBinding.bind. Both paths supply DataBindingUtil.getDefaultComponent() when no component
 * is given. A subclass fills the final view fields through the constructor and decides what
 * setViewModel does.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.home.HomeTabViewModel;

public abstract class HomeCardLordingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardLoading;

  @NonNull
  public final Space cardLoadingBottomSpace;

  @NonNull
  public final LinearLayout homeCardInformationArea;

  @NonNull
  public final AppCompatImageView loadingImage;

  @NonNull
  public final AppCompatTextView loadingText;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Backs getViewModel and is written by the subclass's setViewModel.
   */
  @Bindable
  protected HomeTabViewModel mViewModel;

  protected HomeCardLordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardLoading, Space cardLoadingBottomSpace,
      LinearLayout homeCardInformationArea, AppCompatImageView loadingImage,
      AppCompatTextView loadingText, ConstraintLayout rootView) {
    // _localFieldCount is the number of observed local fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLoading = cardLoading;
    this.cardLoadingBottomSpace = cardLoadingBottomSpace;
    this.homeCardInformationArea = homeCardInformationArea;
    this.loadingImage = loadingImage;
    this.loadingText = loadingText;
    this.rootView = rootView;
  }

  public abstract void setViewModel(@Nullable HomeTabViewModel viewModel);

  @Nullable
  public HomeTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeCardLordingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, through the component overload.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeCardLordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: attachToRoot true adds the inflated view to root, while false
    // lets root only supply layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCardLordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCardLordingBinding>inflateInternal(inflater, R.layout.home_card_lording, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeCardLordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeCardLordingBinding>inflateInternal(inflater, R.layout.home_card_lording, null, false, component);
  }

  public static HomeCardLordingBinding bind(@NonNull View view) {
    // Wraps a view already inflated elsewhere; the cast in the component overload expects that
    // view to come from home_card_lording.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCardLordingBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeCardLordingBinding)bind(component, view, R.layout.home_card_lording);
  }
}
