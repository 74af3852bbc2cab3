/*
 * Declares the binding for R.layout.alertt_dialg_custom: one text view, txtCardName, and two
 * variables, customizeInfo and viewModel. Static inflate and bind methods create the concrete
 * binding through the data binding library. AlerttDialgCustomBindingImpl implements the setters
 * and fills txtCardName from customizeInfo.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.view.dialog.CustomDialogViewModel;

public abstract class AlerttDialgCustomBinding extends ViewDataBinding {
  /**
   * The layout's root and only bound view; its text comes from customizeInfo.
   */
  public final AppCompatTextView txtCardName;

  protected CustomizeModelGetter mCustomizeInfo;

  /**
   * Kept for callers; the binding itself reads nothing from it.
   */
  protected CustomDialogViewModel mViewModel;

  protected AlerttDialgCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtCardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCardName = txtCardName;
  }

  public static AlerttDialgCustomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The result of getDefaultComponent is not used; null is passed on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static AlerttDialgCustomBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static AlerttDialgCustomBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<AlerttDialgCustomBinding>inflateInternal(inflater, R.layout.alertt_dialg_custom, root, attachToRoot, component);
  }

  @Deprecated
  public static AlerttDialgCustomBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<AlerttDialgCustomBinding>inflateInternal(inflater, R.layout.alertt_dialg_custom, null, false, component);
  }

  public static AlerttDialgCustomBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static AlerttDialgCustomBinding bind(View view, Object component) {
    // view must be the root of an already inflated alertt_dialg_custom layout.
    return (AlerttDialgCustomBinding)bind(component, view, R.layout.alertt_dialg_custom);
  }

  public CustomizeModelGetter getCustomizeInfo() {
    return mCustomizeInfo;
  }

  public abstract void setCustomizeInfo(CustomizeModelGetter customizeInfo);

  public CustomDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Unlike setCustomizeInfo, the implementation only stores the value and schedules no rebind.
   */
  public abstract void setViewModel(CustomDialogViewModel viewModel);
}
