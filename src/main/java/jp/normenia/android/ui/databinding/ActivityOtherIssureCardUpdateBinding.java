/*
 * Declares the typed view fields and bindable variables for a card update layout that has an
 * access code field and a password field, along with the static factories that create it. The
 * inflate and bind calls delegate to ViewDataBinding with this layout's resource id, so what they
 * return is a concrete subclass that implements the abstract setters. The getters only return the
 * protected fields, and what happens when a new value is set is left to those subclass setters.
 * The non-deprecated factories fill in DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateViewModel;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.custom.CustomizeTextInputLayout;

public abstract class ActivityOtherIssureCardUpdateBinding extends ViewDataBinding {
  /**
   * These view references are assigned once in the constructor and are final, so a binding always
   * points at the views it was created with.
   */
  public final MaterialButton accessCodeGuideButton;

  public final TextInputEditText accessCodeInput;

  public final CustomizeTextInputLayout accessCodeInputLayout;

  public final AppCompatImageView cardUpdateBackIcon;

  public final AppCompatTextView cardUpdateToolbarTitle;

  public final Toolbar informationToolbar;

  public final ConstraintLayout otherIssueCardUpdateLayoutId;

  public final TextInputEditText passwordNumberInput;

  public final CustomizeTextInputLayout passwordNumberInputLayout;

  public final AppCompatTextView tvOtherIssueDescription;

  public final AppCompatTextView tvOtherIssuePasswordTitle;

  public final AppCompatTextView tvOtherIssueTitleAccessCode;

  public final MaterialButton updateButton;

  /**
   * Bindable inputs for the layout's binding expressions; the empty and error flags start as false
   * and the reference-typed ones as null until set.
   */
  @Bindable
  protected CustomizeModelGetter mCustomizeInfo;

  @Bindable
  protected boolean mIsEmptyAccessCode;

  @Bindable
  protected boolean mIsEmptyPassword;

  @Bindable
  protected boolean mIsErrorAccessCode;

  @Bindable
  protected boolean mIsErrorPassword;

  /**
   * Nullable; getPasswordTransformat returns null until a value has been set.
   */
  @Bindable
  protected CustomPasswordTransformationMethod mPasswordTransformat;

  @Bindable
  protected OtherIssueCardUpdateViewModel mViewModel;

  /**
   * Subclasses pass the views in the same order as these parameters; _localFieldCount is the
   * number of observable fields the subclass watches.
   */
  protected ActivityOtherIssureCardUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton accessCodeGuideButton,
      TextInputEditText accessCodeInput, CustomizeTextInputLayout accessCodeInputLayout,
      AppCompatImageView cardUpdateBackIcon, AppCompatTextView cardUpdateToolbarTitle,
      Toolbar informationToolbar, ConstraintLayout otherIssueCardUpdateLayoutId,
      TextInputEditText passwordNumberInput, CustomizeTextInputLayout passwordNumberInputLayout,
      AppCompatTextView tvOtherIssueDescription, AppCompatTextView tvOtherIssuePasswordTitle,
      AppCompatTextView tvOtherIssueTitleAccessCode, MaterialButton updateButton) {
    // The base constructor receives the component, the root view and the local field count before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accessCodeGuideButton = accessCodeGuideButton;
    this.accessCodeInput = accessCodeInput;
    this.accessCodeInputLayout = accessCodeInputLayout;
    this.cardUpdateBackIcon = cardUpdateBackIcon;
    this.cardUpdateToolbarTitle = cardUpdateToolbarTitle;
    this.informationToolbar = informationToolbar;
    this.otherIssueCardUpdateLayoutId = otherIssueCardUpdateLayoutId;
    this.passwordNumberInput = passwordNumberInput;
    this.passwordNumberInputLayout = passwordNumberInputLayout;
    this.tvOtherIssueDescription = tvOtherIssueDescription;
    this.tvOtherIssuePasswordTitle = tvOtherIssuePasswordTitle;
    this.tvOtherIssueTitleAccessCode = tvOtherIssueTitleAccessCode;
    this.updateButton = updateButton;
  }

  @NonNull
  public static ActivityOtherIssureCardUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when root is null, LayoutInflater ignores attachToRoot because
    // there is no parent to attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOtherIssureCardUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public CustomizeModelGetter getCustomizeInfo() {
    return mCustomizeInfo;
  }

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
  public OtherIssueCardUpdateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Each setter is abstract, so what happens on a new value is decided by the concrete subclass
   * that the factories return.
   */
  public abstract void setCustomizeInfo(@Nullable CustomizeModelGetter customizeInfo);

  public abstract void setIsEmptyAccessCode(boolean isEmptyAccessCode);

  public abstract void setIsEmptyPassword(boolean isEmptyPassword);

  public abstract void setIsErrorAccessCode(boolean isErrorAccessCode);

  public abstract void setIsErrorPassword(boolean isErrorPassword);

  public abstract void setPasswordTransformat(
      @Nullable CustomPasswordTransformationMethod passwordTransformat);

  public abstract void setViewModel(@Nullable OtherIssueCardUpdateViewModel viewModel);

  @NonNull
  @Deprecated
  public static ActivityOtherIssureCardUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_other_issure_card_update and lets ViewDataBinding build the
    // binding; the type argument fixes the return type, so call sites need no cast.
    return ViewDataBinding.<ActivityOtherIssureCardUpdateBinding>inflateInternal(inflater, R.layout.activity_other_issure_card_update, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOtherIssureCardUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and attachToRoot set to false.
    return ViewDataBinding.<ActivityOtherIssureCardUpdateBinding>inflateInternal(inflater, R.layout.activity_other_issure_card_update, null, false, component);
  }

  public static ActivityOtherIssureCardUpdateBinding bind(@NonNull View view) {
    // For a view that is already inflated; binds it using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtherIssureCardUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so that the binding built for view matches this class; the cast
    // assumes view was inflated from that layout.
    return (ActivityOtherIssureCardUpdateBinding)bind(component, view, R.layout.activity_other_issure_card_update);
  }
}
