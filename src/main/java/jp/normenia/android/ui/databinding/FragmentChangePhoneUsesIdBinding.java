/*
 * Holds typed references to the views of the fragment_change_phone_uses_id layout and the five
 * bindable variables its expressions read. The setters are abstract, so a subclass decides how
 * each change marks views for refresh. The getters only return the stored field. Instances come
 * from the static inflate and bind methods, which pass this layout id to ViewDataBinding. The
 * resulting subclass then fills every final view field through the protected constructor in one
 * call.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragmentViewModel;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.custom.CustomizeTextInputLayout;

public abstract class FragmentChangePhoneUsesIdBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonProgressChange;

  @NonNull
  public final AppCompatImageView cardImage;

  @NonNull
  public final AppCompatTextView cardName;

  @NonNull
  public final Guideline guideLineVertical;

  @NonNull
  public final AppCompatImageView imageQuestion;

  @NonNull
  public final Flow layoutTextPin;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final CustomizeTextInputLayout passwordInputField;

  @NonNull
  public final AppCompatTextView textContent;

  @NonNull
  public final AppCompatTextView textPin;

  /**
   * Supplies the texts and the card image; may be null, and the getter returns whatever was last
   * stored.
   */
  @Bindable
  protected CustomizeModelGetter mCustomizeInfo;

  /**
   * Like mIsError below, starts false; FragmentChangePhoneUsesIdBindingImpl enables the change
   * button only when both are false.
   */
  @Bindable
  protected boolean mIsEmpty;

  @Bindable
  protected boolean mIsError;

  @Bindable
  protected CustomPasswordTransformationMethod mPasswordTransformation;

  @Bindable
  protected IDCardChangePhoneFragmentViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches. The view arguments must
   * come already resolved from the inflated root, because the fields are final and assigned only
   * here.
   */
  protected FragmentChangePhoneUsesIdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonProgressChange, AppCompatImageView cardImage,
      AppCompatTextView cardName, Guideline guideLineVertical, AppCompatImageView imageQuestion,
      Flow layoutTextPin, TextInputEditText passwordInput,
      CustomizeTextInputLayout passwordInputField, AppCompatTextView textContent,
      AppCompatTextView textPin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonProgressChange = buttonProgressChange;
    this.cardImage = cardImage;
    this.cardName = cardName;
    this.guideLineVertical = guideLineVertical;
    this.imageQuestion = imageQuestion;
    this.layoutTextPin = layoutTextPin;
    this.passwordInput = passwordInput;
    this.passwordInputField = passwordInputField;
    this.textContent = textContent;
    this.textPin = textPin;
  }

  /**
   * Abstract so the implementation can store the value, mark a dirty bit and request a rebind;
   * reading through the getters never triggers binding.
   */
  public abstract void setCustomizeInfo(@Nullable CustomizeModelGetter customizeInfo);

  @Nullable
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

  public abstract void setPasswordTransformation(
      @Nullable CustomPasswordTransformationMethod passwordTransformation);

  @Nullable
  public CustomPasswordTransformationMethod getPasswordTransformation() {
    return mPasswordTransformation;
  }

  public abstract void setViewModel(@Nullable IDCardChangePhoneFragmentViewModel viewModel);

  @Nullable
  public IDCardChangePhoneFragmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentChangePhoneUsesIdBinding inflate(@NonNull LayoutInflater inflater) {
    // The default-component result is not used; the chain ends in inflateInternal with a null
    // root, attachToRoot false and a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentChangePhoneUsesIdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; with attachToRoot true the new layout is added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentChangePhoneUsesIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads end in inflateInternal with the fixed layout id, which
    // inflates the layout and returns its binding.
    return ViewDataBinding.<FragmentChangePhoneUsesIdBinding>inflateInternal(inflater, R.layout.fragment_change_phone_uses_id, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChangePhoneUsesIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePhoneUsesIdBinding>inflateInternal(inflater, R.layout.fragment_change_phone_uses_id, null, false, component);
  }

  public static FragmentChangePhoneUsesIdBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component; the cast in the overload below presumes the view belongs to
    // fragment_change_phone_uses_id.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentChangePhoneUsesIdBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChangePhoneUsesIdBinding)bind(component, view, R.layout.fragment_change_phone_uses_id);
  }
}
