/*
 * Declares the typed binding for the activity_change_phone_uses_id layout. It holds public final
 * references to a fragment container, a header toolbar with its title and the root
 * ConstraintLayout, plus an IDCardChangePhoneActivityViewModel variable. Every static factory ends
 * in inflateInternal or bind with R.layout.activity_change_phone_uses_id. The concrete binding
 * returned, and the setViewModel it supplies, come from the data binding runtime for that layout.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneActivityViewModel;

public abstract class ActivityChangePhoneUsesIdBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final Toolbar header;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final ConstraintLayout idCardChangePhoneLayoutId;

  /**
   * Set through the abstract setViewModel and returned by getViewModel; null until a view model is
   * supplied.
   */
  protected IDCardChangePhoneActivityViewModel mViewModel;

  /**
   * Stores the views in argument order; _localFieldCount is the number of observable fields the
   * subclass watches.
   */
  protected ActivityChangePhoneUsesIdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView container, Toolbar header,
      AppCompatTextView headerTitle, ConstraintLayout idCardChangePhoneLayoutId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.header = header;
    this.headerTitle = headerTitle;
    this.idCardChangePhoneLayoutId = idCardChangePhoneLayoutId;
  }

  public abstract void setViewModel(@Nullable IDCardChangePhoneActivityViewModel viewModel);

  @Nullable
  public IDCardChangePhoneActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityChangePhoneUsesIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result of getDefaultComponent is discarded, and a null component is passed to the
    // overload that does the inflation.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityChangePhoneUsesIdBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityChangePhoneUsesIdBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneUsesIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent of the inflated view only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityChangePhoneUsesIdBinding>inflateInternal(inflater, R.layout.activity_change_phone_uses_id, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneUsesIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ActivityChangePhoneUsesIdBinding>inflateInternal(inflater, R.layout.activity_change_phone_uses_id, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChangePhoneUsesIdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_change_phone_uses_id
    // layout.
    return (ActivityChangePhoneUsesIdBinding)bind(component, view, R.layout.activity_change_phone_uses_id);
  }
}
