/*
 * Declares the typed view references and bindable variables of the activity_dcard_cancellation
 * layout, plus static factories that inflate or bind it. A subclass constructor passes every view
 * in, so the public view fields are fixed for the binding's lifetime. Getters return protected
 * fields. Setters are abstract so the implementation can mark its dirty flags and request a rebind
 * as it stores the value. Every inflate and bind overload resolves to a library call with
 * R.layout.activity_dcard_cancellation and a null component when none is given.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.dcardcancellation.DcardCancellationViewModel;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.custom.CustomizeTextInputLayout;

public abstract class ActivityDcardCancellationBinding extends ViewDataBinding {
  public final MaterialButton buttonCancel;

  public final LinearLayoutCompat dcardCancellationLayoutId;

  public final Toolbar header;

  public final AppCompatTextView headerTitle;

  public final AppCompatImageView imageQuestion;

  public final NestedScrollView layoutContainer;

  public final Flow layoutTextPin;

  public final CustomizeTextInputLayout passwordField;

  public final TextInputEditText passwordInput;

  public final AppCompatTextView textPin;

  public final AppCompatTextView textViewDescription;

  /**
   * The implementation reads this together with mIsError and enables buttonCancel only when both
   * are false.
   */
  protected boolean mIsEmpty;

  protected boolean mIsError;

  /**
   * Source of the password hint, PIN label and description texts; when null, those views get null
   * text.
   */
  protected CustomizeModelGetter mCustomizeInfo;

  /**
   * Handed to passwordField's icon click handling whenever it changes.
   */
  protected CustomPasswordTransformationMethod mPasswordTransformat;

  /**
   * Provides mPasswordText for two-way binding of passwordInput and the three click actions.
   */
  protected DcardCancellationViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass tracks, and the implementation passes 1.
   * The views arrive already mapped from the root.
   */
  protected ActivityDcardCancellationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonCancel,
      LinearLayoutCompat dcardCancellationLayoutId, Toolbar header,
      AppCompatTextView headerTitle, AppCompatImageView imageQuestion,
      NestedScrollView layoutContainer, Flow layoutTextPin,
      CustomizeTextInputLayout passwordField, TextInputEditText passwordInput,
      AppCompatTextView textPin, AppCompatTextView textViewDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.dcardCancellationLayoutId = dcardCancellationLayoutId;
    this.header = header;
    this.headerTitle = headerTitle;
    this.imageQuestion = imageQuestion;
    this.layoutContainer = layoutContainer;
    this.layoutTextPin = layoutTextPin;
    this.passwordField = passwordField;
    this.passwordInput = passwordInput;
    this.textPin = textPin;
    this.textViewDescription = textViewDescription;
  }

  /**
   * Abstract so each write can also record a dirty flag and schedule a rebind, while the getter
   * only reads the field.
   */
  public abstract void setIsEmpty(boolean value);

  public boolean getIsEmpty() {
    return mIsEmpty;
  }

  public abstract void setIsError(boolean value);

  public boolean getIsError() {
    return mIsError;
  }

  public abstract void setCustomizeInfo(CustomizeModelGetter customizeInfo);

  public CustomizeModelGetter getCustomizeInfo() {
    return mCustomizeInfo;
  }

  public abstract void setPasswordTransformat(
      CustomPasswordTransformationMethod passwordTransformat);

  public CustomPasswordTransformationMethod getPasswordTransformat() {
    return mPasswordTransformat;
  }

  public abstract void setViewModel(DcardCancellationViewModel viewModel);

  public DcardCancellationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  public static ActivityDcardCancellationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityDcardCancellationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate overload ends in inflateInternal with this layout id.
    return ViewDataBinding.<ActivityDcardCancellationBinding>inflateInternal(inflater, R.layout.activity_dcard_cancellation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view.
   */
  public static ActivityDcardCancellationBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityDcardCancellationBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityDcardCancellationBinding>inflateInternal(inflater, R.layout.activity_dcard_cancellation, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static ActivityDcardCancellationBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityDcardCancellationBinding bind(View view,
      Object component) {
    return (ActivityDcardCancellationBinding)bind(component, view, R.layout.activity_dcard_cancellation);
  }
}
