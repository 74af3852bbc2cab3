/*
 * Declares the binding for the card-update layout: final references to its thirteen views, seven
 * bindable variables with getters, and abstract setters that a concrete subclass implements. The
 * static inflate overloads create the views from R.layout.activity_dcard_update and return the
 * binding. bind attaches to a view that is already inflated. Both go through ViewDataBinding with
 * either the default or a given binding component.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.dcardupdate.DCardUpdateViewModel;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.custom.CustomizeTextInputLayout;

/**
 * A subclass must implement the seven setters and the binding step that writes these variables
 * into the views.
 */
public abstract class ActivityDcardUpdateBinding extends ViewDataBinding {

  /**
   * Each view field is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final AppCompatImageView cardUpdateBackIcon;

  /**
   * Two TextInputEditText fields sit alongside the two CustomizeTextInputLayout fields, and the
   * constructor keeps them as separate references.
   */
  @NonNull
  public final TextInputEditText cardUpdateInputField1;

  @NonNull
  public final TextInputEditText cardUpdateInputField2;

  @NonNull
  public final AppCompatTextView cardUpdateToolbarTitle;

  @NonNull
  public final ConstraintLayout dcardUpdateLayoutId;

  @NonNull
  public final Toolbar informationToolbar;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final CustomizeTextInputLayout memberNumberInputField;

  @NonNull
  public final CustomizeTextInputLayout passwordNumberInputField;

  @NonNull
  public final TextView tvMemberNumberTitle;

  @NonNull
  public final TextView tvPinTitle;

  @NonNull
  public final TextView windowMessageCe01;

  @Bindable
  protected CustomizeModelGetter mCustomizeInfo;

  @Bindable
  protected boolean mIsEmptyMemberNumber;

  @Bindable
  protected boolean mIsEmptyPassword;

  @Bindable
  protected boolean mIsErrorMemberNumber;

  @Bindable
  protected boolean mIsErrorPassword;

  @Bindable
  protected CustomPasswordTransformationMethod mPasswordTransformat;

  @Bindable
  protected DCardUpdateViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views must be passed in the same order as the parameters, because each is stored directly.
   */
  protected ActivityDcardUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnUpdate, AppCompatImageView cardUpdateBackIcon,
      TextInputEditText cardUpdateInputField1, TextInputEditText cardUpdateInputField2,
      AppCompatTextView cardUpdateToolbarTitle, ConstraintLayout dcardUpdateLayoutId,
      Toolbar informationToolbar, ImageView ivCard,
      CustomizeTextInputLayout memberNumberInputField,
      CustomizeTextInputLayout passwordNumberInputField, TextView tvMemberNumberTitle,
      TextView tvPinTitle, TextView windowMessageCe01) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.cardUpdateBackIcon = cardUpdateBackIcon;
    this.cardUpdateInputField1 = cardUpdateInputField1;
    this.cardUpdateInputField2 = cardUpdateInputField2;
    this.cardUpdateToolbarTitle = cardUpdateToolbarTitle;
    this.dcardUpdateLayoutId = dcardUpdateLayoutId;
    this.informationToolbar = informationToolbar;
    this.ivCard = ivCard;
    this.memberNumberInputField = memberNumberInputField;
    this.passwordNumberInputField = passwordNumberInputField;
    this.tvMemberNumberTitle = tvMemberNumberTitle;
    this.tvPinTitle = tvPinTitle;
    this.windowMessageCe01 = windowMessageCe01;
  }

  /**
   * Returns whatever the setter last stored, so it is null until setCustomizeInfo is called.
   */
  @Nullable
  public CustomizeModelGetter getCustomizeInfo() {
    return mCustomizeInfo;
  }

  /**
   * The boolean getters return false until set, by Java's default for fields.
   */
  public boolean getIsEmptyMemberNumber() {
    return mIsEmptyMemberNumber;
  }

  public boolean getIsEmptyPassword() {
    return mIsEmptyPassword;
  }

  public boolean getIsErrorMemberNumber() {
    return mIsErrorMemberNumber;
  }

  public boolean getIsErrorPassword() {
    return mIsErrorPassword;
  }

  @Nullable
  public CustomPasswordTransformationMethod getPasswordTransformat() {
    return mPasswordTransformat;
  }

  @Nullable
  public DCardUpdateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * A concrete subclass stores each value, marks it dirty and schedules a rebind.
   */
  public abstract void setCustomizeInfo(@Nullable CustomizeModelGetter customizeInfo);

  public abstract void setIsEmptyMemberNumber(boolean isEmptyMemberNumber);

  public abstract void setIsEmptyPassword(boolean isEmptyPassword);

  public abstract void setIsErrorMemberNumber(boolean isErrorMemberNumber);

  public abstract void setIsErrorPassword(boolean isErrorPassword);

  public abstract void setPasswordTransformat(
      @Nullable CustomPasswordTransformationMethod passwordTransformat);

  public abstract void setViewModel(@Nullable DCardUpdateViewModel viewModel);

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static ActivityDcardUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDcardUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null, and it is passed through to inflateInternal unchanged.
    return ViewDataBinding.<ActivityDcardUpdateBinding>inflateInternal(inflater, R.layout.activity_dcard_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDcardUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDcardUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDcardUpdateBinding>inflateInternal(inflater, R.layout.activity_dcard_update, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ActivityDcardUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDcardUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning a binding made for
    // R.layout.activity_dcard_update.
    return (ActivityDcardUpdateBinding)bind(component, view, R.layout.activity_dcard_update);
  }
}
