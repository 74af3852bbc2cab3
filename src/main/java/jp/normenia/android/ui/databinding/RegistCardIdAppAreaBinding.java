/*
 * Declares a registration area with access-code and password inputs and exposes its views as
 * public final fields, filled once by the constructor. It also holds seven binding variables that
 * subclasses set: a customization getter, a view model, a password transformation and four
 * booleans for the empty and error states of the two inputs. The static inflate and bind methods
 * all end in ViewDataBinding's inflateInternal or bind for the regist_card_id_app_area layout,
 * passing a null component unless the deprecated overloads are called with one. Getters return the
 * last value a setter stored; the setters are abstract.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.cardregist.RegistCardViewModel;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.custom.CustomizeTextInputLayout;

/**
 * Holds references only; subclasses implement the setters and read the protected variables when
 * they bind.
 */
public abstract class RegistCardIdAppAreaBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton accessCodeGuideButton;

  @NonNull
  public final AppCompatTextView accessCodeHeadline;

  @NonNull
  public final TextInputEditText accessCodeInput;

  @NonNull
  public final CustomizeTextInputLayout accessCodeInputField;

  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final AppCompatTextView changeModelDescription;

  @NonNull
  public final AppCompatTextView changeModelTitle;

  @NonNull
  public final AppCompatTextView idAppRegisterdText;

  @NonNull
  public final MaterialButton idAppRegistrationButton;

  /**
   * A ConstraintLayout Group, so changing its visibility affects all the views it references
   * together.
   */
  @NonNull
  public final Group idAppRegistrationGroup;

  @NonNull
  public final AppCompatTextView newRegistrationDescription;

  @NonNull
  public final AppCompatTextView newRegistrationTitle;

  @NonNull
  public final AppCompatTextView passwordNumberHeadline;

  @NonNull
  public final TextInputEditText passwordNumberInput;

  @NonNull
  public final CustomizeTextInputLayout passwordNumberInputField;

  @NonNull
  public final AppCompatTextView registCardIdAppNecessaryGuide;

  @NonNull
  public final AppCompatTextView registCardIdAppNecessaryItem;

  @NonNull
  public final AppCompatTextView registCardMethodHeadline;

  @NonNull
  public final AppCompatTextView registrationIdAppText;

  /**
   * Protected variables stay null or false until their setter runs; the getters return exactly
   * what was last stored.
   */
  protected CustomizeModelGetter mCustomizeModelGetter;

  /**
   * The four boolean flags describe the empty and error states of the access-code and password
   * inputs.
   */
  protected boolean mIsEmptyAccessCode;

  protected boolean mIsEmptyPassword;

  protected boolean mIsErrorAccessCode;

  protected boolean mIsErrorPassword;

  /**
   * The transformation that a subclass may apply to the password input.
   */
  protected CustomPasswordTransformationMethod mPasswordTransformat;

  protected RegistCardViewModel mViewModel;

  protected RegistCardIdAppAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton accessCodeGuideButton, AppCompatTextView accessCodeHeadline,
      TextInputEditText accessCodeInput, CustomizeTextInputLayout accessCodeInputField,
      ConstraintLayout baseLayout, AppCompatTextView changeModelDescription,
      AppCompatTextView changeModelTitle, AppCompatTextView idAppRegisterdText,
      MaterialButton idAppRegistrationButton, Group idAppRegistrationGroup,
      AppCompatTextView newRegistrationDescription, AppCompatTextView newRegistrationTitle,
      AppCompatTextView passwordNumberHeadline, TextInputEditText passwordNumberInput,
      CustomizeTextInputLayout passwordNumberInputField,
      AppCompatTextView registCardIdAppNecessaryGuide,
      AppCompatTextView registCardIdAppNecessaryItem,
      AppCompatTextView registCardMethodHeadline, AppCompatTextView registrationIdAppText) {
    // The local field count is passed through to ViewDataBinding, which sizes its observed-field
    // tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view argument is kept as-is; the constructor does not check for null despite the
    // @NonNull annotations.
    this.accessCodeGuideButton = accessCodeGuideButton;
    this.accessCodeHeadline = accessCodeHeadline;
    this.accessCodeInput = accessCodeInput;
    this.accessCodeInputField = accessCodeInputField;
    this.baseLayout = baseLayout;
    this.changeModelDescription = changeModelDescription;
    this.changeModelTitle = changeModelTitle;
    this.idAppRegisterdText = idAppRegisterdText;
    this.idAppRegistrationButton = idAppRegistrationButton;
    this.idAppRegistrationGroup = idAppRegistrationGroup;
    this.newRegistrationDescription = newRegistrationDescription;
    this.newRegistrationTitle = newRegistrationTitle;
    this.passwordNumberHeadline = passwordNumberHeadline;
    this.passwordNumberInput = passwordNumberInput;
    this.passwordNumberInputField = passwordNumberInputField;
    this.registCardIdAppNecessaryGuide = registCardIdAppNecessaryGuide;
    this.registCardIdAppNecessaryItem = registCardIdAppNecessaryItem;
    this.registCardMethodHeadline = registCardMethodHeadline;
    this.registrationIdAppText = registrationIdAppText;
  }

  @NonNull
  public static RegistCardIdAppAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and discarded; the null passed next is what decides the
    // component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static RegistCardIdAppAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching to root only when attachToRoot is true, and casts the result
    // to this type.
    return (RegistCardIdAppAreaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.regist_card_id_app_area, root, attachToRoot, component);
  }

  @NonNull
  public static RegistCardIdAppAreaBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with no parent, so the returned root view is not attached anywhere.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RegistCardIdAppAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means layout params from the root XML element are not
    // resolved against a parent.
    return (RegistCardIdAppAreaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.regist_card_id_app_area, null, false, component);
  }

  public static RegistCardIdAppAreaBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds to a view already inflated from this layout instead of inflating a new one.
    return bind(view, null);
  }

  @Deprecated
  public static RegistCardIdAppAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view was inflated from regist_card_id_app_area.
    return (RegistCardIdAppAreaBinding)bind(component, view, R.layout.regist_card_id_app_area);
  }

  @Nullable
  public CustomizeModelGetter getCustomizeModelGetter() {
    return mCustomizeModelGetter;
  }

  /**
   * The boolean getters return false until their setter has been called, the Java default for the
   * fields.
   */
  public boolean getIsEmptyAccessCode() {
    return mIsEmptyAccessCode;
  }

  public boolean getIsEmptyPassword() {
    return mIsEmptyPassword;
  }

  public boolean getIsErrorAccessCode() {
    return mIsErrorAccessCode;
  }

  public boolean getIsErrorPassword() {
    return mIsErrorPassword;
  }

  @Nullable
  public CustomPasswordTransformationMethod getPasswordTransformat() {
    return mPasswordTransformat;
  }

  @Nullable
  public RegistCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Each setter is expected to store its value in the matching protected field, which the getters
   * above return.
   */
  public abstract void setCustomizeModelGetter(@Nullable CustomizeModelGetter customizeModelGetter);

  public abstract void setIsEmptyAccessCode(boolean isEmptyAccessCode);

  public abstract void setIsEmptyPassword(boolean isEmptyPassword);

  public abstract void setIsErrorAccessCode(boolean isErrorAccessCode);

  public abstract void setIsErrorPassword(boolean isErrorPassword);

  public abstract void setPasswordTransformat(
      @Nullable CustomPasswordTransformationMethod passwordTransformat);

  public abstract void setViewModel(@Nullable RegistCardViewModel viewModel);
}
