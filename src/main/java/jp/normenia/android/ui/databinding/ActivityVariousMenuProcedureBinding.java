/*
 * Binds the activity_various_menu_procedure layout. It has two included sub-bindings: dcmx, of
 * type VariousMenuProcedureDcmxBinding, and other, of type OtherIssuerVariousMenuProcedureBinding.
 * Alongside them sit a header toolbar, its title and the root layout. Two bindable values, the
 * isOtherCard flag and a VariousMenuProcedureViewModel, are stored here, and the subclass decides
 * how they reach the child bindings. The static inflate and bind overloads resolve
 * R.layout.activity_various_menu_procedure through ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureViewModel;

public abstract class ActivityVariousMenuProcedureBinding extends ViewDataBinding {
  /**
   * A child binding object, not a view; its getRoot() is what the subclass shows or hides.
   */
  @NonNull
  public final VariousMenuProcedureDcmxBinding dcmx;

  @NonNull
  public final Toolbar header;

  @NonNull
  public final AppCompatTextView headerTitle;

  @NonNull
  public final OtherIssuerVariousMenuProcedureBinding other;

  @NonNull
  public final LinearLayoutCompat variousMenuProcedureLayoutId;

  /**
   * Defaults to false until setIsOtherCard is called; the subclass uses it to choose which child
   * layout is visible.
   */
  @Bindable
  protected boolean mIsOtherCard;

  /**
   * Null until setViewModel runs; the subclass hands it to both child bindings.
   */
  @Bindable
  protected VariousMenuProcedureViewModel mViewModel;

  /**
   * _localFieldCount counts the observed fields; the subclass passes 2 so it can watch both
   * included bindings.
   */
  protected ActivityVariousMenuProcedureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VariousMenuProcedureDcmxBinding dcmx, Toolbar header,
      AppCompatTextView headerTitle, OtherIssuerVariousMenuProcedureBinding other,
      LinearLayoutCompat variousMenuProcedureLayoutId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dcmx = dcmx;
    this.header = header;
    this.headerTitle = headerTitle;
    this.other = other;
    this.variousMenuProcedureLayoutId = variousMenuProcedureLayoutId;
  }

  public abstract void setIsOtherCard(boolean isOtherCard);

  public boolean getIsOtherCard() {
    return mIsOtherCard;
  }

  public abstract void setViewModel(@Nullable VariousMenuProcedureViewModel viewModel);

  @Nullable
  public VariousMenuProcedureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVariousMenuProcedureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Identical to the deprecated four-argument form when given the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVariousMenuProcedureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVariousMenuProcedureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVariousMenuProcedureBinding>inflateInternal(inflater, R.layout.activity_various_menu_procedure, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVariousMenuProcedureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller is responsible for attaching getRoot().
    return ViewDataBinding.<ActivityVariousMenuProcedureBinding>inflateInternal(inflater, R.layout.activity_various_menu_procedure, null, false, component);
  }

  public static ActivityVariousMenuProcedureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVariousMenuProcedureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from activity_various_menu_procedure; any other layout gives
    // a binding that will not cast to this type.
    return (ActivityVariousMenuProcedureBinding)bind(component, view, R.layout.activity_various_menu_procedure);
  }
}
