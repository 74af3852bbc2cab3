/*
 * Declares the typed binding for the app_contract_list_item layout. It holds public final
 * references to the row's views, a NotificationItem slot and an AppContractViewModel slot, and
 * static helpers that inflate the layout or attach to a view already inflated from it. A subclass
 * supplies the located views through the constructor and implements both setters; the getters only
 * return what the last setter stored. Every inflate and bind overload ends in a ViewDataBinding
 * call keyed on the same layout resource.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import model.NotificationItem;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.intro.AppContractViewModel;

public abstract class AppContractListItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView imageviewArrow;

  @NonNull
  public final RelativeLayout listArrowRelative;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Stays null until setAppContractInfo runs; the implementation reads it both when binding texts
   * and at tap time.
   */
  @Bindable
  protected NotificationItem mAppContractInfo;

  @Bindable
  protected AppContractViewModel mViewModel;

  /**
   * Only stores views that the subclass has already located; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected AppContractListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout baseLayout, AppCompatTextView description, AppCompatImageView imageviewArrow,
      RelativeLayout listArrowRelative, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLayout = baseLayout;
    this.description = description;
    this.imageviewArrow = imageviewArrow;
    this.listArrowRelative = listArrowRelative;
    this.title = title;
  }

  public abstract void setAppContractInfo(@Nullable NotificationItem appContractInfo);

  @Nullable
  public NotificationItem getAppContractInfo() {
    return mAppContractInfo;
  }

  public abstract void setViewModel(@Nullable AppContractViewModel viewModel);

  @Nullable
  public AppContractViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AppContractListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passing a null component routes this to the four-argument overload, which inflates with no
    // custom binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static AppContractListItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null literal selects the (LayoutInflater, Object) overload, which inflates without a
    // parent and does not attach.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static AppContractListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppContractListItemBinding>inflateInternal(inflater, R.layout.app_contract_list_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AppContractListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppContractListItemBinding>inflateInternal(inflater, R.layout.app_contract_list_item, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from app_contract_list_item; bind(view, null) resolves to the
   * component overload below, which casts the result to this type.
   */
  public static AppContractListItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static AppContractListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppContractListItemBinding) bind(component, view, R.layout.app_contract_list_item);
  }
}
