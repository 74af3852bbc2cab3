/*
 * Typed holder for R.layout.fragment_tutorial, exposing its ViewPager2, its TabLayout indicator,
 * the FrameLayout around that indicator and the scrolling root as final fields. It declares no
 * binding variables, so once created through the inflate or bind factories there is nothing to
 * set, and callers work with the views directly.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.normenia.android.ui.R;

public abstract class FragmentTutorialBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout carouselIndicator;

  @NonNull
  public final FrameLayout carouselIndicatorFrame;

  /**
   * Filled from slot 0 of the bindings array, which holds the tagged root of the layout.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ViewPager2 viewpagerImage;

  /**
   * The view arguments must match the subclass's casts from its bindings array one for one.
   * _localFieldCount is 0 there, because nothing is observed.
   */
  protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout carouselIndicator, FrameLayout carouselIndicatorFrame,
      NestedScrollView rootView, ViewPager2 viewpagerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselIndicator = carouselIndicator;
    this.carouselIndicatorFrame = carouselIndicatorFrame;
    this.rootView = rootView;
    this.viewpagerImage = viewpagerImage;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The return value is discarded, and the component passed on is null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, as in LayoutInflater.
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, null, false, component);
  }

  /**
   * Wraps an existing tree built from fragment_tutorial instead of inflating a new one.
   */
  public static FragmentTutorialBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTutorialBinding)bind(component, view, R.layout.fragment_tutorial);
  }
}
