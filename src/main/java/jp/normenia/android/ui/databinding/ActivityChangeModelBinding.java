/*
 * Declares the typed binding for the activity_change_model layout: public final references to its
 * views, plus a ChangeModelViewModel variable whose setter a subclass supplies. Every static
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_change_model. The
 * object returned is the concrete binding that the data binding runtime creates for that layout.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.changemodel.ChangeModelViewModel;

public abstract class ActivityChangeModelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout changeModelLayoutId;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final AppCompatImageView toolbarClose;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView toolbarTitleCompleted;

  /**
   * Holds the view model last passed to setViewModel; getViewModel returns it, and it is null
   * until one is set.
   */
  protected ChangeModelViewModel mViewModel;

  /**
   * The views are stored exactly as passed; _localFieldCount tells the base class how many
   * observable fields the subclass watches.
   */
  protected ActivityChangeModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout changeModelLayoutId, FragmentContainerView container, Toolbar toolbar,
      AppCompatImageView toolbarBack, AppCompatImageView toolbarClose,
      AppCompatTextView toolbarTitle, AppCompatTextView toolbarTitleCompleted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeModelLayoutId = changeModelLayoutId;
    this.container = container;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarClose = toolbarClose;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleCompleted = toolbarTitleCompleted;
  }

  /**
   * ActivityChangeModelBindingImpl stores the value in mViewModel and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ChangeModelViewModel viewModel);

  @Nullable
  public ChangeModelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChangeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result of getDefaultComponent is discarded, and a null component is passed on to the
    // overload that inflates.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityChangeModelBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityChangeModelBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityChangeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent of the inflated view only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityChangeModelBinding>inflateInternal(inflater, R.layout.activity_change_model, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChangeModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeModelBinding>inflateInternal(inflater, R.layout.activity_change_model, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChangeModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_change_model layout.
    return (ActivityChangeModelBinding)bind(component, view, R.layout.activity_change_model);
  }
}
