/*
 * Declares the binding for layout R.layout.activity_withdraw_dcard_mini. It holds final references
 * to ten of the layout's views and five bindable variables. Its static inflate and bind methods
 * build the concrete binding through the data binding library. Callers inflate or bind, then pass
 * values through the abstract setters. ActivityWithdrawDcardMiniBindingImpl stores those values,
 * marks them dirty and writes them into the views on the next rebind.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.modelchange.WithdrawDcardMiniViewModel;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.custom.CustomizeTextInputLayout;

public abstract class ActivityWithdrawDcardMiniBinding extends ViewDataBinding {
  public final Toolbar header;

  public final AppCompatTextView headerTitle;

  /**
   * The Impl passes the passwordTransformat variable to this field through
   * CustomClickView.onPasswordIconClick.
   */
  public final CustomizeTextInputLayout passwordField;

  /**
   * Two-way bound: its text is set from viewModel.mPasswordText, and each edit is copied back into
   * that LiveData.
   */
  public final TextInputEditText passwordInput;

  /**
   * Enabled only when isError and isEmpty are both false; a click calls the view model's
   * onClickRegistDcardMini.
   */
  public final MaterialButton withdrawDcardMiniButton;

  public final AppCompatTextView withdrawDcardMiniDescription;

  public final LinearLayoutCompat withdrawDcardMiniInputFieldHeadline;

  public final AppCompatImageView withdrawDcardMiniInputFieldHeadlineIcon;

  public final AppCompatTextView withdrawDcardMiniInputFieldHeadlineText;

  /**
   * The root view of the layout, taken from slot 0 of the bindings array.
   */
  public final LinearLayoutCompat withdrawDcardMiniLayoutId;

  /**
   * Supplies the description text, the link colour, the headline text and the password hint. When
   * it is null, those views get null text and colour 0.
   */
  protected CustomizeModelGetter mCustomizeInfo;

  /**
   * Combined with mIsError to decide whether withdrawDcardMiniButton is enabled.
   */
  protected boolean mIsEmpty;

  protected boolean mIsError;

  protected CustomPasswordTransformationMethod mPasswordTransformat;

  /**
   * Provides mPasswordText and the click handlers; while it is null, clicks do nothing and typed
   * text is not stored.
   */
  protected WithdrawDcardMiniViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the binding tracks; the Impl passes 1, for
   * the password LiveData.
   */
  protected ActivityWithdrawDcardMiniBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar header, AppCompatTextView headerTitle, CustomizeTextInputLayout passwordField,
      TextInputEditText passwordInput, MaterialButton withdrawDcardMiniButton,
      AppCompatTextView withdrawDcardMiniDescription,
      LinearLayoutCompat withdrawDcardMiniInputFieldHeadline,
      AppCompatImageView withdrawDcardMiniInputFieldHeadlineIcon,
      AppCompatTextView withdrawDcardMiniInputFieldHeadlineText,
      LinearLayoutCompat withdrawDcardMiniLayoutId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.headerTitle = headerTitle;
    this.passwordField = passwordField;
    this.passwordInput = passwordInput;
    this.withdrawDcardMiniButton = withdrawDcardMiniButton;
    this.withdrawDcardMiniDescription = withdrawDcardMiniDescription;
    this.withdrawDcardMiniInputFieldHeadline = withdrawDcardMiniInputFieldHeadline;
    this.withdrawDcardMiniInputFieldHeadlineIcon = withdrawDcardMiniInputFieldHeadlineIcon;
    this.withdrawDcardMiniInputFieldHeadlineText = withdrawDcardMiniInputFieldHeadlineText;
    this.withdrawDcardMiniLayoutId = withdrawDcardMiniLayoutId;
  }

  public static ActivityWithdrawDcardMiniBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The result of getDefaultComponent is not used; null is passed on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityWithdrawDcardMiniBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityWithdrawDcardMiniBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and, when attachToRoot is true, adds it to root.
    return ViewDataBinding.<ActivityWithdrawDcardMiniBinding>inflateInternal(inflater, R.layout.activity_withdraw_dcard_mini, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityWithdrawDcardMiniBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the returned root is not attached to anything.
    return ViewDataBinding.<ActivityWithdrawDcardMiniBinding>inflateInternal(inflater, R.layout.activity_withdraw_dcard_mini, null, false, component);
  }

  public static ActivityWithdrawDcardMiniBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityWithdrawDcardMiniBinding bind(View view, Object component) {
    // view must be the root of an already inflated activity_withdraw_dcard_mini layout, whose
    // views are then mapped into a binding.
    return (ActivityWithdrawDcardMiniBinding)bind(component, view, R.layout.activity_withdraw_dcard_mini);
  }

  /**
   * Each getter returns the value last stored by the matching setter and triggers no rebind.
   */
  public CustomizeModelGetter getCustomizeInfo() {
    return mCustomizeInfo;
  }

  /**
   * ActivityWithdrawDcardMiniBindingImpl implements each setter, so that it stores the value, sets
   * its dirty bit and requests a rebind.
   */
  public abstract void setCustomizeInfo(CustomizeModelGetter customizeInfo);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsError() {
    return mIsError;
  }

  public abstract void setIsError(boolean isError);

  public CustomPasswordTransformationMethod getPasswordTransformat() {
    return mPasswordTransformat;
  }

  public abstract void setPasswordTransformat(
      CustomPasswordTransformationMethod passwordTransformat);

  public WithdrawDcardMiniViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(WithdrawDcardMiniViewModel viewModel);
}
