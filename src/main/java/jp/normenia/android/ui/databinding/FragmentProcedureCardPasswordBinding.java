/*
 * Abstract binding for the procedure-card password screen. It keeps final references to the
 * layout's views and five bound variables: customize info, the empty and error flags, the password
 * transformation and the view model. Subclasses implement the setters and store each value in the
 * matching protected field, which the getters then return. The getters yield null or false until a
 * setter runs. The static inflate and bind factories hand this layout's resource id to
 * ViewDataBinding, which builds the concrete binding for it.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.changemodel.ProcedureCardPasswordViewModel;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.custom.CustomizeTextInputLayout;

/**
 * View fields are assigned once in the constructor and never reassigned, so callers can hold them
 * for the binding's lifetime.
 */
public abstract class FragmentProcedureCardPasswordBinding extends ViewDataBinding {
  public final Space bottomSpace;

  public final MaterialButton buttonProcedure;

  public final AppCompatImageView imageCard;

  public final TextInputEditText passwordInput;

  public final CustomizeTextInputLayout passwordInputField;

  public final AppCompatTextView tvContent;

  public final AppCompatTextView tvNote;

  public final AppCompatTextView tvNoteAsterisk;

  public final AppCompatTextView tvNotePassword;

  public final AppCompatTextView tvPassword;

  public final AppCompatTextView txtCardName;

  /**
   * Source of the card image, texts, hint and link colour; the implementation reads all of them
   * whenever this changes.
   */
  protected CustomizeModelGetter mCustomizeInfo;

  /**
   * Together with mIsError this decides whether the procedure button is enabled; both start false.
   */
  protected boolean mIsEmpty;

  protected boolean mIsError;

  /**
   * Applied to the password input layout's visibility toggle whenever it changes or everything is
   * rebound.
   */
  protected CustomPasswordTransformationMethod mPasswordTransformation;

  protected ProcedureCardPasswordViewModel mViewModel;

  /**
   * _localFieldCount is how many observable values the subclass watches; it is passed unchanged to
   * ViewDataBinding so it can size its listener slots.
   */
  protected FragmentProcedureCardPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space bottomSpace, MaterialButton buttonProcedure,
      AppCompatImageView imageCard, TextInputEditText passwordInput,
      CustomizeTextInputLayout passwordInputField, AppCompatTextView tvContent,
      AppCompatTextView tvNote, AppCompatTextView tvNoteAsterisk, AppCompatTextView tvNotePassword,
      AppCompatTextView tvPassword, AppCompatTextView txtCardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.buttonProcedure = buttonProcedure;
    this.imageCard = imageCard;
    this.passwordInput = passwordInput;
    this.passwordInputField = passwordInputField;
    this.tvContent = tvContent;
    this.tvNote = tvNote;
    this.tvNoteAsterisk = tvNoteAsterisk;
    this.tvNotePassword = tvNotePassword;
    this.tvPassword = tvPassword;
    this.txtCardName = txtCardName;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind rather than updating
   * views at once.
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

  public abstract void setPasswordTransformation(
      CustomPasswordTransformationMethod passwordTransformation);

  public CustomPasswordTransformationMethod getPasswordTransformation() {
    return mPasswordTransformation;
  }

  public abstract void setViewModel(ProcedureCardPasswordViewModel viewModel);

  public ProcedureCardPasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses no explicit binding component and delegates to the four-argument overload; with
   * attachToRoot false, root only supplies layout parameters.
   */
  public static FragmentProcedureCardPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentProcedureCardPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates this layout and returns the binding created for it, typed to this
    // class.
    return ViewDataBinding.<FragmentProcedureCardPasswordBinding>inflateInternal(inflater, R.layout.fragment_procedure_card_password, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflated root is not attached and takes no layout parameters from a
   * container.
   */
  public static FragmentProcedureCardPasswordBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentProcedureCardPasswordBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentProcedureCardPasswordBinding>inflateInternal(inflater, R.layout.fragment_procedure_card_password, null, false, component);
  }

  /**
   * The view must be the root of an already inflated copy of this layout.
   */
  public static FragmentProcedureCardPasswordBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentProcedureCardPasswordBinding bind(View view,
      Object component) {
    // The result of the base bind is cast to this type, which only holds for this layout id.
    return (FragmentProcedureCardPasswordBinding)bind(component, view, R.layout.fragment_procedure_card_password);
  }
}
