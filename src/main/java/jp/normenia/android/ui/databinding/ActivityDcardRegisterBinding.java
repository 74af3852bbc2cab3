/*
 * Declares the view fields and bindable variables for the activity_dcard_register layout, along
 * with the static factories that create a binding for it. The inflate overloads without a
 * component pass null and all end in ViewDataBinding.inflateInternal with the layout id. The bind
 * overloads end in ViewDataBinding.bind the same way, and the result is cast to this type.
 * Subclasses supply the seven setters, while the getters here only read the protected fields those
 * setters write; the fourteen view references are set once in the constructor.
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
import jp.normenia.android.ui.dcardregister.DCardRegisterViewModel;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.custom.CustomizeTextInputLayout;

/**
 * Abstract because the setters are left to a subclass, so callers obtain instances through the
 * inflate and bind factories.
 */
public abstract class ActivityDcardRegisterBinding extends ViewDataBinding {

  @NonNull public final MaterialButton btnRegister;

  @NonNull public final AppCompatImageView cardUpdateBackIcon;

  @NonNull public final AppCompatTextView cardUpdateToolbarTitle;

  @NonNull public final ConstraintLayout dcardRegisterLayoutId;

  @NonNull public final Toolbar informationToolbar;

  @NonNull public final ImageView ivCard;

  @NonNull public final TextInputEditText memberNumberInput;

  @NonNull public final CustomizeTextInputLayout memberNumberInputField;

  @NonNull public final TextInputEditText passwordNumberInput;

  @NonNull public final CustomizeTextInputLayout passwordNumberInputField;

  @NonNull public final TextView tvChangeModelTap;

  @NonNull public final TextView tvContent;

  @NonNull public final TextView tvMemberNumberTitle;

  @NonNull public final TextView tvPinTitle;

  /**
   * Protected so the subclass setters can assign it; the public getter below only returns the
   * field.
   */
  @Bindable
  protected CustomizeModelGetter mCustomizeInfo;

  /**
   * This and the other three boolean flags are false until their setters run.
   */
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
  protected DCardRegisterViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; each view argument is stored in the field
   * of the same name, so callers must pass them in this parameter order.
   */
  protected ActivityDcardRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnRegister, AppCompatImageView cardUpdateBackIcon,
      AppCompatTextView cardUpdateToolbarTitle, ConstraintLayout dcardRegisterLayoutId,
      Toolbar informationToolbar, ImageView ivCard, TextInputEditText memberNumberInput,
      CustomizeTextInputLayout memberNumberInputField, TextInputEditText passwordNumberInput,
      CustomizeTextInputLayout passwordNumberInputField, TextView tvChangeModelTap,
      TextView tvContent, TextView tvMemberNumberTitle, TextView tvPinTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.cardUpdateBackIcon = cardUpdateBackIcon;
    this.cardUpdateToolbarTitle = cardUpdateToolbarTitle;
    this.dcardRegisterLayoutId = dcardRegisterLayoutId;
    this.informationToolbar = informationToolbar;
    this.ivCard = ivCard;
    this.memberNumberInput = memberNumberInput;
    this.memberNumberInputField = memberNumberInputField;
    this.passwordNumberInput = passwordNumberInput;
    this.passwordNumberInputField = passwordNumberInputField;
    this.tvChangeModelTap = tvChangeModelTap;
    this.tvContent = tvContent;
    this.tvMemberNumberTitle = tvMemberNumberTitle;
    this.tvPinTitle = tvPinTitle;
  }

  public abstract void setCustomizeInfo(@Nullable CustomizeModelGetter customizeInfo);

  @Nullable
  public CustomizeModelGetter getCustomizeInfo() {
    return mCustomizeInfo;
  }

  public abstract void setIsEmptyMemberNumber(boolean isEmptyMemberNumber);

  public boolean getIsEmptyMemberNumber() {
    return mIsEmptyMemberNumber;
  }

  public abstract void setIsEmptyPassword(boolean isEmptyPassword);

  public boolean getIsEmptyPassword() {
    return mIsEmptyPassword;
  }

  public abstract void setIsErrorMemberNumber(boolean isErrorMemberNumber);

  public boolean getIsErrorMemberNumber() {
    return mIsErrorMemberNumber;
  }

  public abstract void setIsErrorPassword(boolean isErrorPassword);

  public boolean getIsErrorPassword() {
    return mIsErrorPassword;
  }

  /**
   * The name passwordTransformat is kept as is in the setter, getter and field; null is accepted.
   */
  public abstract void setPasswordTransformat(
      @Nullable CustomPasswordTransformationMethod passwordTransformat);

  @Nullable
  public CustomPasswordTransformationMethod getPasswordTransformat() {
    return mPasswordTransformat;
  }

  public abstract void setViewModel(@Nullable DCardRegisterViewModel viewModel);

  @Nullable
  public DCardRegisterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDcardRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The return value of getDefaultComponent is discarded, and the overload called next passes
    // null as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityDcardRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Routes through the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityDcardRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; with a null root nothing is
    // attached.
    return ViewDataBinding.<ActivityDcardRegisterBinding>inflateInternal(inflater, R.layout.activity_dcard_register, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDcardRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityDcardRegisterBinding>inflateInternal(inflater, R.layout.activity_dcard_register, null, false, component);
  }

  /**
   * For a view already inflated from activity_dcard_register; the component passed on is null.
   */
  public static ActivityDcardRegisterBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityDcardRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout the view is expected to come from before
    // the result is cast.
    return (ActivityDcardRegisterBinding) ViewDataBinding.bind(component, view, R.layout.activity_dcard_register);
  }
}
