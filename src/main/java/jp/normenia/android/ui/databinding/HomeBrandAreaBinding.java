/*
 * Typed holder for R.layout.home_brand_area, holding its RecyclerView and MaterialButton reload
 * button plus a bindable HomeTabViewModel. Instances come from the inflate overloads, or from bind
 * on a view tree already built from that layout, and both paths hand the layout id to
 * ViewDataBinding. The model is written only through the abstract setViewModel, which a subclass
 * implements, and getViewModel reads it back.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.home.HomeTabViewModel;

public abstract class HomeBrandAreaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton reloadButton;

  /**
   * Null until setViewModel is called, and getViewModel returns it unchanged. The subclass writes
   * it through setViewModel; a direct assignment would skip that method.
   */
  @Bindable
  protected HomeTabViewModel mViewModel;

  /**
   * _localFieldCount and the two views are passed in by the concrete subclass, which must supply
   * them in this order.
   */
  protected HomeBrandAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, MaterialButton reloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.reloadButton = reloadButton;
  }

  public abstract void setViewModel(@Nullable HomeTabViewModel viewModel);

  @Nullable
  public HomeTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeBrandAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The value from getDefaultComponent is discarded, and the component passed on is null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static HomeBrandAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<HomeBrandAreaBinding>inflateInternal(inflater, R.layout.home_brand_area, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBrandAreaBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static HomeBrandAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeBrandAreaBinding>inflateInternal(inflater, R.layout.home_brand_area, null, false, component);
  }

  public static HomeBrandAreaBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Wraps an existing tree from home_brand_area, passing a null component to the deprecated
    // overload.
    return bind(view, null);
  }

  @Deprecated
  public static HomeBrandAreaBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeBrandAreaBinding)bind(component, view, R.layout.home_brand_area);
  }
}
