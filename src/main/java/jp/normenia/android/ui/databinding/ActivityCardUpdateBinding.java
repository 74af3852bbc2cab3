/*
 * Declares typed view references and five binding variables for the card update layout:
 * customization data, an empty flag, an error flag, a password transformation method, and the view
 * model. Setters are abstract and getters return the protected fields, so the fields hold values
 * only once a subclass writes them. Static inflate and bind overloads delegate to the deprecated
 * ones with a null component, which pass R.layout.activity_card_update to ViewDataBinding.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.cardupdate.CardUpdateViewModel;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.custom.CustomizeTextInputLayout;

public abstract class ActivityCardUpdateBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor.
   */
  public final AppCompatImageView cardUpdateBackIcon;

  public final LinearLayoutCompat cardUpdateLayoutId;

  public final AppCompatTextView cardUpdateToolbarTitle;

  public final AppCompatTextView explanationText;

  public final Toolbar informationToolbar;

  public final Flow layoutTextPin;

  public final AppCompatTextView networkPasswordTitle;

  public final TextInputEditText passwordInput;

  public final CustomizeTextInputLayout passwordInputField;

  public final AppCompatImageView questionIcon;

  public final MaterialButton updateButton;

  /**
   * Null until a subclass stores a value.
   */
  protected CustomizeModelGetter mCustomizeInfo;

  /**
   * Both booleans start false, so getIsEmpty and getIsError return false before any setter has
   * written them.
   */
  protected boolean mIsEmpty;

  protected boolean mIsError;

  /**
   * Null until a subclass stores a value.
   */
  protected CustomPasswordTransformationMethod mPasswordTransformat;

  protected CardUpdateViewModel mViewModel;

  /**
   * Parameter order must match the subclass's super call, since several parameters share a type
   * and a swap would still compile.
   */
  protected ActivityCardUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cardUpdateBackIcon, LinearLayoutCompat cardUpdateLayoutId,
      AppCompatTextView cardUpdateToolbarTitle, AppCompatTextView explanationText,
      Toolbar informationToolbar, Flow layoutTextPin, AppCompatTextView networkPasswordTitle,
      TextInputEditText passwordInput, CustomizeTextInputLayout passwordInputField,
      AppCompatImageView questionIcon, MaterialButton updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardUpdateBackIcon = cardUpdateBackIcon;
    this.cardUpdateLayoutId = cardUpdateLayoutId;
    this.cardUpdateToolbarTitle = cardUpdateToolbarTitle;
    this.explanationText = explanationText;
    this.informationToolbar = informationToolbar;
    this.layoutTextPin = layoutTextPin;
    this.networkPasswordTitle = networkPasswordTitle;
    this.passwordInput = passwordInput;
    this.passwordInputField = passwordInputField;
    this.questionIcon = questionIcon;
    this.updateButton = updateButton;
  }

  /**
   * Each getter returns its protected field as it stands, so a getter reflects a setter only if
   * the subclass writes that field.
   */
  public abstract void setCustomizeInfo(CustomizeModelGetter customizeInfo);

  public CustomizeModelGetter getCustomizeInfo() {
    return mCustomizeInfo;
  }

  public abstract void setIsEmpty(boolean isEmpty);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  public abstract void setIsError(boolean isError);

  public boolean getIsError() {
    return mIsError;
  }

  public abstract void setPasswordTransformat(
      CustomPasswordTransformationMethod passwordTransformat);

  public CustomPasswordTransformationMethod getPasswordTransformat() {
    return mPasswordTransformat;
  }

  public abstract void setViewModel(CardUpdateViewModel viewModel);

  public CardUpdateViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityCardUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The result is discarded, and the call continues with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityCardUpdateBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, null);
  }

  public static ActivityCardUpdateBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityCardUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.activity_card_update under root and returns it typed as
    // this class.
    return ViewDataBinding.<ActivityCardUpdateBinding>inflateInternal(inflater, R.layout.activity_card_update, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityCardUpdateBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityCardUpdateBinding>inflateInternal(inflater, R.layout.activity_card_update, null, false, component);
  }

  @Deprecated
  public static ActivityCardUpdateBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from R.layout.activity_card_update.
    return (ActivityCardUpdateBinding)bind(component, view, R.layout.activity_card_update);
  }
}
