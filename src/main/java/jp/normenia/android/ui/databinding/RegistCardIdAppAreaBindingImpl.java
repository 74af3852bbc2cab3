/*
 * Connects the registration-area views to a RegistCardViewModel, a CustomizeModelGetter and six
 * flag variables, and keeps them in sync in both directions. Each setter or observed LiveData
 * change sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits under the object's lock and refreshes only the views whose inputs changed. Edits
 * typed into the two text inputs go back into the view model's MutableLiveData through the inverse
 * listeners. The guide and registration buttons route their clicks through
 * _internalCallbackOnClick to the view model. mViewModel is read when each event fires, so
 * replacing it takes effect without re-registering any listener.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.generated.callback.OnClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Adds the variable state and the update logic on top of the view references declared by
 * RegistCardIdAppAreaBinding. It implements OnClickListener.Listener so that both button callbacks
 * come back here with a numeric source id.
 */
public class RegistCardIdAppAreaBindingImpl extends RegistCardIdAppAreaBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(jp.normenia.android.ui.R.id.regist_card_method_headline, 10);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.registration_id_app_text, 11);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.id_app_registration_group, 12);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.regist_card_id_app_necessary_guide, 13);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.regist_card_id_app_necessary_item, 14);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.new_registration_title, 15);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.change_model_title, 16);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.access_code_input_field, 17);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.id_app_registerd_text, 18);
    }
    /**
     * Created once in the constructor and reused on every full rebind. Source ids 1 and 2 select
     * the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    // Inverse Binding Event Handlers
    private InverseBindingListener accessCodeInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the access-code input's text changes. It copies the current text into
        // viewModel.mAccessCodeText. If the view model or its LiveData is null, the edit is
        // silently dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.mAccessCodeText.getValue()
            //         is viewModel.mAccessCodeText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accessCodeInput);
            // localize variables for thread safety
            // viewModel.mAccessCodeText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMAccessCodeText = null;
            // viewModel
            jp.normenia.android.ui.cardregist.RegistCardViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // The view model is read once into a local, so a concurrent setViewModel cannot swap
            // it between the null check and its use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMAccessCodeText = viewModel.mAccessCodeText;

                boolean viewModelMAccessCodeTextJavaLangObjectNull = false;



                viewModelMAccessCodeTextJavaLangObjectNull = (viewModelMAccessCodeText) != (null);
                if (viewModelMAccessCodeTextJavaLangObjectNull) {




                    // Setting the LiveData notifies the observer registered in executeBindings.
                    // That marks flag 0x1, so a rebind writes the same text back to the input.
                    viewModelMAccessCodeText.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * The same flow as the access-code listener, but it takes passwordNumberInput's text and
     * stores it in viewModel.mPasswordNumberText.
     */
    private InverseBindingListener passwordNumberInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mPasswordNumberText.getValue()
            //         is viewModel.mPasswordNumberText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordNumberInput);
            // localize variables for thread safety
            // viewModel
            jp.normenia.android.ui.cardregist.RegistCardViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mPasswordNumberText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMPasswordNumberText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMPasswordNumberText = viewModel.mPasswordNumberText;

                boolean viewModelMPasswordNumberTextJavaLangObjectNull = false;



                viewModelMPasswordNumberTextJavaLangObjectNull = (viewModelMPasswordNumberText) != (null);
                if (viewModelMPasswordNumberTextJavaLangObjectNull) {




                    viewModelMPasswordNumberText.setValue(callbackArg_0);
                }
            }
        }
    };
    public RegistCardIdAppAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the total number of binding slots: tagged views 0 to 9 plus the id-only views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RegistCardIdAppAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, ids 0 and 1 in onFieldChange, for the
        // access-code and password LiveData. The casts must match the layout's view types at each
        // slot index.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (jp.normenia.android.ui.view.custom.CustomizeTextInputLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (jp.normenia.android.ui.view.custom.CustomizeTextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Clears the tags that mapBindings used to locate these views, so the tag slot is free
        // once the references are stored.
        this.accessCodeGuideButton.setTag(null);
        this.accessCodeHeadline.setTag(null);
        this.accessCodeInput.setTag(null);
        this.baseLayout.setTag(null);
        this.changeModelDescription.setTag(null);
        this.idAppRegistrationButton.setTag(null);
        this.newRegistrationDescription.setTag(null);
        this.passwordNumberHeadline.setTag(null);
        this.passwordNumberInput.setTag(null);
        this.passwordNumberInputField.setTag(null);
        // Stores this binding on the root view, so later lookups on that root return this same
        // instance.
        setRootTag(root);
        // listeners
        mCallback48 = new OnClickListener(this, 1);
        // The listeners must exist before invalidateAll, because the first executeBindings
        // attaches them to the buttons.
        mCallback49 = new OnClickListener(this, 2);
        // The field initializer sets mDirtyFlags to all ones before this body runs; invalidateAll
        // then narrows it to the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x200 is the all-views flag. Every mask tested in executeBindings includes
                // it, so every section runs on the next pass.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or observed change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the matching typed setter and returns false for ids this
     * layout does not declare. For the four flag variables, a null Boolean cannot be unboxed into
     * the setter's boolean parameter and throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.passwordTransformat == variableId) {
            setPasswordTransformat((jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod) variable);
        }
        else if (BR.isEmptyPassword == variableId) {
            setIsEmptyPassword((java.lang.Boolean) variable);
        }
        else if (BR.customizeModelGetter == variableId) {
            setCustomizeModelGetter((jp.normenia.android.ui.customize.CustomizeModelGetter) variable);
        }
        else if (BR.isErrorPassword == variableId) {
            setIsErrorPassword((java.lang.Boolean) variable);
        }
        else if (BR.isEmptyAccessCode == variableId) {
            setIsEmptyAccessCode((java.lang.Boolean) variable);
        }
        else if (BR.isErrorAccessCode == variableId) {
            setIsErrorAccessCode((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.cardregist.RegistCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same pattern: store the value, set its own dirty bit under the
     * lock, notify property observers, then schedule a rebind. The view is not updated until
     * executeBindings runs.
     */
    @Override
    public void setPasswordTransformat(@Nullable jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod PasswordTransformat) {
        this.mPasswordTransformat = PasswordTransformat;
        synchronized(this) {
            // Bit 0x4 alone selects only the password-icon section (mask 0x204) in
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.passwordTransformat);
        super.requestRebind();
    }
    @Override
    public void setIsEmptyPassword(boolean IsEmptyPassword) {
        this.mIsEmptyPassword = IsEmptyPassword;
        synchronized(this) {
            // Bit 0x8 is part of mask 0x2e8, so it recomputes the registration button's enabled
            // state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isEmptyPassword);
        super.requestRebind();
    }
    @Override
    public void setCustomizeModelGetter(@Nullable jp.normenia.android.ui.customize.CustomizeModelGetter CustomizeModelGetter) {
        this.mCustomizeModelGetter = CustomizeModelGetter;
        synchronized(this) {
            // Bit 0x10 triggers the text, hint and link-color refresh under mask 0x210.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.customizeModelGetter);
        super.requestRebind();
    }
    @Override
    public void setIsErrorPassword(boolean IsErrorPassword) {
        this.mIsErrorPassword = IsErrorPassword;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isErrorPassword);
        super.requestRebind();
    }
    @Override
    public void setIsEmptyAccessCode(boolean IsEmptyAccessCode) {
        this.mIsEmptyAccessCode = IsEmptyAccessCode;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isEmptyAccessCode);
        super.requestRebind();
    }
    @Override
    public void setIsErrorAccessCode(boolean IsErrorAccessCode) {
        this.mIsErrorAccessCode = IsErrorAccessCode;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isErrorAccessCode);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.normenia.android.ui.cardregist.RegistCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 re-reads both LiveData fields of the new view model, under masks 0x301 and
            // 0x302, and moves the observers to them.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the access-code LiveData and 1 is the password LiveData, as registered by
     * updateLiveDataRegistration in executeBindings. Any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMAccessCodeText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMPasswordNumberText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMAccessCodeText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMAccessCodeText, int fieldId) {
        // A LiveData change always arrives as BR._all, so only that id marks the field dirty and
        // returns true to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPasswordNumberText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMPasswordNumberText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Evaluates the layout expressions for the flags taken from mDirtyFlags and then pushes
     * results to views, each group gated by a mask. Bits 0x400 to 0x8000 are local bookkeeping for
     * which branch each chained condition took and never reach mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a change made during this pass sets
            // fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod passwordTransformat = mPasswordTransformat;
        boolean isEmptyPassword = mIsEmptyPassword;
        jp.normenia.android.ui.customize.CustomizeModelGetter customizeModelGetter = mCustomizeModelGetter;
        boolean isErrorPassword = mIsErrorPassword;
        boolean isEmptyAccessCode = mIsEmptyAccessCode;
        boolean isErrorAccessCode = mIsErrorAccessCode;
        jp.normenia.android.ui.cardregist.RegistCardViewModel viewModel = mViewModel;
        java.lang.CharSequence customizeModelGetterGetMessageCMCardSet01 = null;
        java.lang.CharSequence customizeModelGetterGetParameterTextCSCardSet03 = null;
        java.lang.CharSequence customizeModelGetterGetMessageCMCardDown01 = null;
        int customizeModelGetterGetParameterTextLinkColorUnselected = 0;
        java.lang.CharSequence customizeModelGetterGetParameterTextCSCardSet01 = null;
        java.lang.CharSequence customizeModelGetterGetParameterTextCSCardSet02 = null;
        java.lang.CharSequence customizeModelGetterGetParameterTextCSCardSet04 = null;
        // !isErrorAccessCode
        boolean notIsErrorAccessCode = false;
        // !isErrorAccessCode && !isEmptyAccessCode
        boolean accessCodeInputValid = false;
        // accessCodeInputValid && !isErrorPassword
        boolean passwordInputValid = false;
        // passwordInputValid && !isEmptyPassword
        boolean registrationEnabled = false;
        java.lang.String viewModelMAccessCodeTextGetValue = null;
        java.lang.String viewModelMPasswordNumberTextGetValue = null;

        // Reads all texts and the link color only when the getter or a full rebind is pending.
        // With a null getter, the views get null texts and color 0.
        if ((dirtyFlags & 0x210L) != 0) {

                if (customizeModelGetter != null) {
                    // read customizeModelGetter.getMessage(CM_CardSet01)
                    customizeModelGetterGetMessageCMCardSet01 = customizeModelGetter.getMessage(jp.normenia.android.ui.R.string.CM_CardSet01);
                    // read customizeModelGetter.getParameterText(CS_CardSet03)
                    customizeModelGetterGetParameterTextCSCardSet03 = customizeModelGetter.getParameterText(jp.normenia.android.ui.R.array.CS_CardSet03);
                    // read customizeModelGetter.getMessage(CM_CardDown01)
                    customizeModelGetterGetMessageCMCardDown01 = customizeModelGetter.getMessage(jp.normenia.android.ui.R.string.CM_CardDown01);
                    // read customizeModelGetter.getParameterTextLinkColorUnselected()
                    customizeModelGetterGetParameterTextLinkColorUnselected = customizeModelGetter.getParameterTextLinkColorUnselected();
                    // read customizeModelGetter.getParameterText(CS_CardSet01)
                    customizeModelGetterGetParameterTextCSCardSet01 = customizeModelGetter.getParameterText(jp.normenia.android.ui.R.array.CS_CardSet01);
                    // read customizeModelGetter.getParameterText(CS_CardSet02)
                    customizeModelGetterGetParameterTextCSCardSet02 = customizeModelGetter.getParameterText(jp.normenia.android.ui.R.array.CS_CardSet02);
                    // read customizeModelGetter.getParameterText(CS_CardSet04)
                    customizeModelGetterGetParameterTextCSCardSet04 = customizeModelGetter.getParameterText(jp.normenia.android.ui.R.array.CS_CardSet04);
                }
        }
        // Mask 0x2e8 covers the four error and empty flags plus a full rebind. Bit 0x2000 records
        // that the access code has no error, so its emptiness must be checked next.
        if ((dirtyFlags & 0x2e8L) != 0) {

                // read !isErrorAccessCode
                notIsErrorAccessCode = !isErrorAccessCode;

                if((dirtyFlags & 0x2e8L) != 0) {
                    if(notIsErrorAccessCode) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        // Mask 0x303 runs this block if either LiveData, the view model or the full-rebind bit
        // changed. The inner masks then pick each field separately.
        if ((dirtyFlags & 0x303L) != 0) {



                if ((dirtyFlags & 0x301L) != 0) {

                        // read viewModel.mAccessCodeText
                        androidx.lifecycle.LiveData<java.lang.String> viewModelMAccessCodeText = null;
                        if (viewModel != null) {
                            viewModelMAccessCodeText = viewModel.mAccessCodeText;
                        }

                        // Moves the field-0 observer to the current LiveData. A null unregisters
                        // it, so the text is no longer observed while the view model is missing.
                        updateLiveDataRegistration(0, viewModelMAccessCodeText);



                        if (viewModelMAccessCodeText != null) {
                            // read viewModel.mAccessCodeText.getValue()
                            viewModelMAccessCodeTextGetValue = viewModelMAccessCodeText.getValue();
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {

                        // read viewModel.mPasswordNumberText
                        androidx.lifecycle.LiveData<java.lang.String> viewModelMPasswordNumberText = null;
                        if (viewModel != null) {
                            viewModelMPasswordNumberText = viewModel.mPasswordNumberText;
                        }

                        // Same as field 0, but for the password LiveData under local field id 1.
                        updateLiveDataRegistration(1, viewModelMPasswordNumberText);



                        if (viewModelMPasswordNumberText != null) {
                            // read viewModel.mPasswordNumberText.getValue()
                            viewModelMPasswordNumberTextGetValue = viewModelMPasswordNumberText.getValue();
                        }
                }
        }
        // Only reached when the access code has no error, which gives the && short-circuit of
        // !isErrorAccessCode && !isEmptyAccessCode.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read !isEmptyAccessCode
            accessCodeInputValid = !isEmptyAccessCode;
        }
        if ((dirtyFlags & 0x2e8L) != 0) {



                // Forces the result false when an access-code error is present, whatever its
                // emptiness. Bits 0x800 and 0x400 record the outcome for the password step.
                if(!notIsErrorAccessCode) {
                    accessCodeInputValid = false;
                }

                if((dirtyFlags & 0x2e8L) != 0) {
                    if(accessCodeInputValid) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
        }
        else {
                // Without any relevant flag, this stays false. That is harmless because the button
                // update below runs under the same 0x2e8 mask.
                accessCodeInputValid = false;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // read !isErrorPassword
            passwordInputValid = !isErrorPassword;
        }
        // Continues the chain: the password error is considered only when the access code is
        // valid, with 0x8000 or 0x4000 recording the result.
        if ((dirtyFlags & 0x2e8L) != 0) {



                if(!accessCodeInputValid) {
                    passwordInputValid = false;
                }

                if((dirtyFlags & 0x2e8L) != 0) {
                    if(passwordInputValid) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
        }
        else {
                passwordInputValid = false;
        }
        if ((dirtyFlags & 0x2e8L) != 0) {

                // read (passwordInputValid) ? (!isEmptyPassword) : (false)
                registrationEnabled = passwordInputValid ? ((dirtyFlags & 0x8000L) != 0 ? !isEmptyPassword : false) : false;
        }
        // Listeners and text watchers are attached only on a full rebind, which in this class
        // happens from invalidateAll. That avoids stacking duplicates on each partial update.
        if ((dirtyFlags & 0x200L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.accessCodeGuideButton, mCallback48);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accessCodeInput, null, null, null, accessCodeInputandroidTextAttrChanged);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.idAppRegistrationButton, mCallback49);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordNumberInput, null, null, null, passwordNumberInputandroidTextAttrChanged);
        }
        // The same link color is applied to both description views.
        if ((dirtyFlags & 0x210L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accessCodeHeadline, customizeModelGetterGetParameterTextCSCardSet01);
            this.accessCodeInput.setHint(customizeModelGetterGetParameterTextCSCardSet03);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.changeModelDescription, customizeModelGetterGetMessageCMCardDown01);
            this.changeModelDescription.setLinkTextColor(customizeModelGetterGetParameterTextLinkColorUnselected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newRegistrationDescription, customizeModelGetterGetMessageCMCardSet01);
            this.newRegistrationDescription.setLinkTextColor(customizeModelGetterGetParameterTextLinkColorUnselected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordNumberHeadline, customizeModelGetterGetParameterTextCSCardSet02);
            this.passwordNumberInput.setHint(customizeModelGetterGetParameterTextCSCardSet04);
        }
        // Writes the LiveData value back to the input on every access-code or view-model change,
        // including the echo of the user's own edit.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accessCodeInput, viewModelMAccessCodeTextGetValue);
        }
        if ((dirtyFlags & 0x2e8L) != 0) {

            this.idAppRegistrationButton.setEnabled(registrationEnabled);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordNumberInput, viewModelMPasswordNumberTextGetValue);
        }
        // Reapplies the password icon behavior whenever the transformation method or a full rebind
        // is dirty; a null transformation method is passed through unchanged.
        if ((dirtyFlags & 0x204L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onPasswordIconClick(this.passwordNumberInputField, passwordTransformat);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id is the number passed when the OnClickListener was built in the
        // constructor. Ids other than 1 and 2 do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                jp.normenia.android.ui.cardregist.RegistCardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 1 comes from accessCodeGuideButton. The click is ignored while no
                    // view model is set.
                    viewModel.onClickIntroduceAccessCodeAcquisition();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                jp.normenia.android.ui.cardregist.RegistCardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 2 comes from idAppRegistrationButton, which executeBindings enables
                    // only when both inputs are non-empty and error-free.
                    viewModel.onClickRegistCard();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mAccessCodeText
        flag 1 (0x2L): viewModel.mPasswordNumberText
        flag 2 (0x4L): passwordTransformat
        flag 3 (0x8L): isEmptyPassword
        flag 4 (0x10L): customizeModelGetter
        flag 5 (0x20L): isErrorPassword
        flag 6 (0x40L): isEmptyAccessCode
        flag 7 (0x80L): isErrorAccessCode
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
