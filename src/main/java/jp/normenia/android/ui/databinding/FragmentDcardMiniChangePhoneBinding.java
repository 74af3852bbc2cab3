/*
 * Declares the view fields, bindable variables and factory methods for the
 * fragment_dcard_mini_change_phone layout. The views and variables match
 * FragmentChangePhoneUsesIdBinding, but the view model type is DcardMiniChangePhoneViewModel.
 * Setters are abstract and getters return the last stored value. Instances come from the static
 * inflate and bind methods, which pass this layout id to ViewDataBinding and cast the result to
 * this type.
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
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneViewModel;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.custom.CustomizeTextInputLayout;

public abstract class FragmentDcardMiniChangePhoneBinding extends ViewDataBinding {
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
   * Supplies texts and images for the screen; may be null, and the getter returns whatever was
   * last stored.
   */
  @Bindable
  protected CustomizeModelGetter mCustomizeInfo;

  /**
   * mIsEmpty and mIsError start false; this class only stores them, and any logic using them lives
   * in a subclass.
   */
  @Bindable
  protected boolean mIsEmpty;

  @Bindable
  protected boolean mIsError;

  @Bindable
  protected CustomPasswordTransformationMethod mPasswordTransformation;

  /**
   * Typed to DcardMiniChangePhoneViewModel; may be null until a subclass setter stores one.
   */
  @Bindable
  protected DcardMiniChangePhoneViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the final view fields are
   * assigned only here, from views already resolved from the inflated root.
   */
  protected FragmentDcardMiniChangePhoneBinding(Object _bindingComponent, View _root,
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
   * Abstract so a subclass can react to the change; the getters below only read the stored field
   * and never trigger binding.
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

  public abstract void setViewModel(@Nullable DcardMiniChangePhoneViewModel viewModel);

  @Nullable
  public DcardMiniChangePhoneViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDcardMiniChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The default-component result is not used; the chain ends in inflateInternal with a null
    // root, attachToRoot false and a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentDcardMiniChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; with attachToRoot true the new layout is added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentDcardMiniChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads end in inflateInternal with the fixed layout id, which
    // inflates the layout and returns its binding.
    return ViewDataBinding.<FragmentDcardMiniChangePhoneBinding>inflateInternal(inflater, R.layout.fragment_dcard_mini_change_phone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDcardMiniChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDcardMiniChangePhoneBinding>inflateInternal(inflater, R.layout.fragment_dcard_mini_change_phone, null, false, component);
  }

  public static FragmentDcardMiniChangePhoneBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component; the cast in the overload below presumes the view belongs to
    // fragment_dcard_mini_change_phone.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentDcardMiniChangePhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDcardMiniChangePhoneBinding)bind(component, view, R.layout.fragment_dcard_mini_change_phone);
  }
}
