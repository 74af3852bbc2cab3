/*
 * Binds the card-register screen's layout to a DCardRegisterViewModel, four boolean validation
 * flags, a password transformation and a customization source. Each setter and each LiveData
 * change records what changed as a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose inputs changed. Text
 * typed into the two input fields flows back into the view model's MutableLiveData through inverse
 * listeners. Clicks on four views reach _internalCallbackOnClick by numeric id and are forwarded
 * to the view model. The register button is enabled only when both fields are non-empty and
 * neither is flagged in error.
 */
package jp.normenia.android.ui.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.dcardregister.DCardRegisterViewModel;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.livedata.CustomLiveData;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.custom.CustomizeTextInputLayout;

/**
 * Extends the abstract binding that declares the view fields and variables, and receives click
 * callbacks through OnClickListener.Listener.
 */
public class ActivityDcardRegisterBindingImpl extends ActivityDcardRegisterBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expressions to their slots in the bindings array, so
     * mapBindings can still collect them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 11 to 13 go to the toolbar, its title and the member-number input layout; slots 0
        // to 10 come from binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.information_toolbar, 11);
        sViewsWithIds.put(R.id.card_update_toolbar_title, 12);
        sViewsWithIds.put(R.id.member_number_input_field, 13);
    }

    /**
     * Each listener carries an id (1 back, 2 change-model help, 3 password help, 4 register) that
     * _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener changeModelHelpClickListener;
    private final View.OnClickListener registerClickListener;
    private final View.OnClickListener passwordHelpClickListener;
    private final View.OnClickListener backClickListener;
    /**
     * Runs when the member-number field's text changes and copies that text into
     * viewModel.mMemberNumberText. It is attached only during a full rebind.
     */
    private InverseBindingListener memberNumberInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mMemberNumberText.getValue()
            String textValue = TextViewBindingAdapter.getTextString(memberNumberInput);
            // Set value of viewModel.mMemberNumberText.getValue()
            DCardRegisterViewModel viewModel = mViewModel;
            // With no view model or no LiveData the typed text is dropped, and it is not stored
            // anywhere else.
            if (viewModel != null) {
                 // viewModel.mMemberNumberText
                MutableLiveData<String> viewModelMMemberNumberText = viewModel.mMemberNumberText;
                if (viewModelMMemberNumberText != null) {
                    viewModelMMemberNumberText.setValue(textValue);
                }
            }
        }
    };

    /**
     * Mirrors the member-number listener, copying the password field's text into
     * viewModel.mPasswordNumberText.
     */
    private InverseBindingListener passwordNumberInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mPasswordNumberText.getValue()
            String textValue = TextViewBindingAdapter.getTextString(passwordNumberInput);
            // Set value of viewModel.mPasswordNumberText.getValue()
            DCardRegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                 // viewModel.mPasswordNumberText
                MutableLiveData<String> viewModelMPasswordNumberText = viewModel.mPasswordNumberText;
                if (viewModelMPasswordNumberText != null) {
                    viewModelMPasswordNumberText.setValue(textValue);
                }
            }
        }
    };

    /**
     * Bits: 0x1 member LiveData, 0x2 password LiveData, 0x4 isEmptyMemberNumber, 0x8
     * passwordTransformat, 0x10 isEmptyPassword, 0x20 isErrorMemberNumber, 0x40 isErrorPassword,
     * 0x80 customizeInfo, 0x100 viewModel, 0x200 full rebind. It starts as -1 until the
     * constructor's invalidateAll replaces it with 0x200, and every access holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and collects 14 views into an array indexed by their slot.
     */
    public ActivityDcardRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDcardRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching slots 0 and 1 in onFieldChange.
        // Each cast assumes the layout puts a view of that type at that index.
        super(bindingComponent, root, 2
                , (MaterialButton) bindings[10]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[12]
                , (ConstraintLayout) bindings[0]
                , (Toolbar) bindings[11]
                , (ImageView) bindings[4]
                , (TextInputEditText) bindings[6]
                , (CustomizeTextInputLayout) bindings[13]
                , (TextInputEditText) bindings[9]
                , (CustomizeTextInputLayout) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                );
        // Clears the layout tags that marked these views for binding.
        this.btnRegister.setTag(null);
        this.cardUpdateBackIcon.setTag(null);
        this.dcardRegisterLayoutId.setTag(null);
        this.ivCard.setTag(null);
        this.memberNumberInput.setTag(null);
        this.passwordNumberInput.setTag(null);
        this.passwordNumberInputField.setTag(null);
        this.tvChangeModelTap.setTag(null);
        this.tvContent.setTag(null);
        this.tvMemberNumberTitle.setTag(null);
        this.tvPinTitle.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        changeModelHelpClickListener = new OnClickListener(this, 2);
        registerClickListener = new OnClickListener(this, 4);
        passwordHelpClickListener = new OnClickListener(this, 3);
        backClickListener = new OnClickListener(this, 1);
        // Schedules the first full binding, so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is part of every mask that executeBindings tests, so this single bit makes
                // every section run.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one from a LiveData change that has not been bound
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a BR id to its typed setter and returns false for ids this layout does not declare. A
     * null for a boolean variable fails on unboxing, and a value of the wrong type fails on the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isEmptyMemberNumber == variableId) {
            setIsEmptyMemberNumber((boolean) variable);
        }
        else if (BR.passwordTransformat == variableId) {
            setPasswordTransformat((CustomPasswordTransformationMethod) variable);
        }
        else if (BR.isEmptyPassword == variableId) {
            setIsEmptyPassword((boolean) variable);
        }
        else if (BR.isErrorMemberNumber == variableId) {
            setIsErrorMemberNumber((boolean) variable);
        }
        else if (BR.isErrorPassword == variableId) {
            setIsErrorPassword((boolean) variable);
        }
        else if (BR.customizeInfo == variableId) {
            setCustomizeInfo((CustomizeModelGetter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DCardRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its dirty bit under the lock,
     * notify observers of its BR id, then request a rebind so executeBindings sees the bit.
     */
    public void setIsEmptyMemberNumber(boolean IsEmptyMemberNumber) {
        this.mIsEmptyMemberNumber = IsEmptyMemberNumber;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isEmptyMemberNumber);
        super.requestRebind();
    }
    /**
     * Bit 0x8 only feeds the password icon binding under mask 0x208.
     */
    public void setPasswordTransformat(CustomPasswordTransformationMethod PasswordTransformat) {
        this.mPasswordTransformat = PasswordTransformat;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.passwordTransformat);
        super.requestRebind();
    }
    public void setIsEmptyPassword(boolean IsEmptyPassword) {
        this.mIsEmptyPassword = IsEmptyPassword;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isEmptyPassword);
        super.requestRebind();
    }
    public void setIsErrorMemberNumber(boolean IsErrorMemberNumber) {
        this.mIsErrorMemberNumber = IsErrorMemberNumber;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isErrorMemberNumber);
        super.requestRebind();
    }
    public void setIsErrorPassword(boolean IsErrorPassword) {
        this.mIsErrorPassword = IsErrorPassword;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isErrorPassword);
        super.requestRebind();
    }
    /**
     * Bit 0x80 refreshes the image, hints, titles, message and link colour under mask 0x280.
     */
    public void setCustomizeInfo(CustomizeModelGetter CustomizeInfo) {
        this.mCustomizeInfo = CustomizeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.customizeInfo);
        super.requestRebind();
    }
    /**
     * Bit 0x100 makes executeBindings re-read both LiveData and move its observers to the new view
     * model's instances under masks 0x301 and 0x302.
     */
    public void setViewModel(@Nullable DCardRegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 for member number, 1 for
     * password. Returning true tells the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMMemberNumberText((CustomLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelMPasswordNumberText((CustomLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMMemberNumberText(CustomLiveData<String> ViewModelMMemberNumberText, int fieldId) {
        // Only BR._all, meaning the whole value changed, marks the field dirty. Any other id
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPasswordNumberText(CustomLiveData<String> ViewModelMPasswordNumberText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so a change that arrives mid-pass sets fresh
     * bits for the next pass. It reads every variable into a local, computes values only for
     * sections whose mask bits are set, then writes to views under the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEmptyMemberNumber = mIsEmptyMemberNumber;
        CustomPasswordTransformationMethod passwordTransformat = mPasswordTransformat;
        boolean isEmptyPassword = mIsEmptyPassword;
        boolean isErrorMemberNumber = mIsErrorMemberNumber;
        boolean isErrorPassword = mIsErrorPassword;
        CustomizeModelGetter customizeInfo = mCustomizeInfo;
        DCardRegisterViewModel viewModel = mViewModel;
        CharSequence viewModelPTitle4Btn = null;
        CharSequence viewModelPMessageMessage1 = null;
        CharSequence viewModelPTitle1 = null;
        CharSequence viewModelPTitle4 = null;
        CharSequence viewModelPTitle2 = null;
        boolean propertyErrIsTrue = false;
        String memberNumberInputJavaLangStringViewModelMMemberNumberText = null;
        int viewModelPValueLinkColor = 0;
        boolean memberNumberValid = false;
        boolean passwordValid = false;
        boolean registerEnabled = false;
        Bitmap viewModelPImageCardInput = null;
        String viewModelMPasswordNumberTextJavaLangStringT = null;

        // 0x280 covers customizeInfo or a full rebind. With customizeInfo null, the texts and
        // image stay null and the link colour stays 0, and those are written to the views.
        if ((dirtyFlags & 0x280L) != 0) {



                if (customizeInfo != null) {
                    // read customizeInfo.getParameterText(CS_CardSet03)
                    viewModelPTitle2 = customizeInfo.getParameterText(R.array.CS_CardSet03);
                    // read customizeInfo.getParameterTextLinkColorUnselected()
                    viewModelPValueLinkColor = customizeInfo.getParameterTextLinkColorUnselected();
                    // read customizeInfo.getMessage(CS_CardSetMes1)
                    viewModelPMessageMessage1 = customizeInfo.getMessage(R.string.CS_CardSetMes1);
                    // read customizeInfo.getParameterText(CS_CardSet02)
                    viewModelPTitle1 = customizeInfo.getParameterText(R.array.CS_CardSet02);
                    // read customizeInfo.getParameterText(CS_CardSet01)
                    viewModelPTitle4Btn = customizeInfo.getParameterText(R.array.CS_CardSet01);
                    // read customizeInfo.getImage(CR_CardSet07)
                    viewModelPImageCardInput = customizeInfo.getImage(R.string.CR_CardSet07);
                    // read customizeInfo.getParameterText(CS_CardSet04)
                    viewModelPTitle4 = customizeInfo.getParameterText(R.array.CS_CardSet04);
                }
        }
        // 0x274 covers any of the four validation flags or a full rebind. Bits 0x400 and above
        // record which branch was taken in this call only and never reach mDirtyFlags.
        if ((dirtyFlags & 0x274L) != 0) {
            if((dirtyFlags & 0x274L) != 0) {
                if(isErrorMemberNumber) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read !isErrorMemberNumber
                propertyErrIsTrue = !isErrorMemberNumber;
        }
        // 0x303 covers either LiveData changing, the view model changing, or a full rebind.
        if ((dirtyFlags & 0x303L) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                // read viewModel.mMemberNumberText
                LiveData<String> viewModelMMemberNumberText = null;
                if (viewModel != null) {
                    viewModelMMemberNumberText = viewModel.mMemberNumberText;
                }
                // Moves slot 0's observer to the current LiveData, or removes it when that is
                // null. Later changes arrive at onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelMMemberNumberText);
                if (viewModelMMemberNumberText != null) {
                    // read viewModel.mMemberNumberText.getValue()
                    memberNumberInputJavaLangStringViewModelMMemberNumberText = viewModelMMemberNumberText.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // read viewModel.mPasswordNumberText
                LiveData<String> viewModelMPasswordNumberText = null;
                if (viewModel != null) {
                    viewModelMPasswordNumberText = viewModel.mPasswordNumberText;
                }
                // Slot 1 does the same for the password LiveData.
                updateLiveDataRegistration(1, viewModelMPasswordNumberText);
                if (viewModelMPasswordNumberText != null) {
                    // read viewModel.mPasswordNumberText.getValue()
                    viewModelMPasswordNumberTextJavaLangStringT = viewModelMPasswordNumberText.getValue();
                }
            }
        }
            // 0x800 is set only when the member number is not in error; otherwise
            // memberNumberValid stays false.
            if((dirtyFlags & 0x800L) != 0) {
                    // read !isEmptyMemberNumber
                    memberNumberValid = !isEmptyMemberNumber;
            }
            // For example, isErrorMemberNumber false and isEmptyMemberNumber false give
            // memberNumberValid true, which sets 0x2000.
            if((dirtyFlags & 0x274L) != 0) {
                // read !isErrorMemberNumber && !isEmptyMemberNumber
                memberNumberValid = propertyErrIsTrue && memberNumberValid;
                if(memberNumberValid) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
            else {
                // Outside a 0x274 pass these values go unused, because the button is not touched.
                memberNumberValid = false;
            }
            if((dirtyFlags & 0x2000L) != 0) {
                    // read !isErrorPassword
                    passwordValid = !isErrorPassword;
            }
            // Continuing the example, isErrorPassword true gives passwordValid false and sets
            // 0x4000 rather than 0x8000, so registerEnabled stays false.
            if((dirtyFlags & 0x274L) != 0) {
                // read !isErrorMemberNumber && !isEmptyMemberNumber && !isErrorPassword
                passwordValid = memberNumberValid && passwordValid;
                if(passwordValid) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            else {
                passwordValid = false;
            }
            if((dirtyFlags & 0x8000L) != 0) {
                    // read !isEmptyPassword
                    registerEnabled = !isEmptyPassword;
            }
            // A failure at any earlier step forces the button off, whatever isEmptyPassword is.
            if((dirtyFlags & 0x274L) == 0 || !passwordValid) {
                    registerEnabled = false;
            }
        if ((dirtyFlags & 0x274L) != 0) {
            // The enabled state is written only in 0x274 passes; other passes leave the button as
            // it was.
            this.btnRegister.setEnabled(registerEnabled);
        }
        // Click listeners and text watchers depend on no variable, so only the full-rebind bit
        // attaches them.
        if ((dirtyFlags & 0x200L) != 0) {
            CustomClickView.onSingleClick(this.btnRegister, registerClickListener);
            CustomClickView.onSingleClick(this.cardUpdateBackIcon, backClickListener);
            TextViewBindingAdapter.setTextWatcher(this.memberNumberInput, null, null, null, memberNumberInputListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordNumberInput, null, null, null, passwordNumberInputListener);
            CustomClickView.onSingleClick(this.tvChangeModelTap, changeModelHelpClickListener);
            CustomClickView.onSingleClick(this.tvPinTitle, passwordHelpClickListener);
        }
        // The image, both hints, the message, its link colour and the two titles all come from
        // customizeInfo.
        if ((dirtyFlags & 0x280L) != 0) {
            this.ivCard.setImageBitmap(viewModelPImageCardInput);
            this.memberNumberInput.setHint(viewModelPTitle2);
            this.passwordNumberInput.setHint(viewModelPTitle4);
            TextViewBindingAdapter.setText(this.tvContent, viewModelPMessageMessage1);
            this.tvContent.setLinkTextColor(viewModelPValueLinkColor);
            TextViewBindingAdapter.setText(this.tvMemberNumberTitle, viewModelPTitle4Btn);
            TextViewBindingAdapter.setText(this.tvPinTitle, viewModelPTitle1);
        }
        // TextViewBindingAdapter.setText skips text equal to what is shown. This stops a loop with
        // the inverse listener that just wrote that value.
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.memberNumberInput, memberNumberInputJavaLangStringViewModelMMemberNumberText);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.passwordNumberInput, viewModelMPasswordNumberTextJavaLangStringT);
        }
        // 0x208 covers passwordTransformat or a full rebind; a null transformation is passed
        // through as is.
        if ((dirtyFlags & 0x208L) != 0) {
            CustomClickView.onPasswordIconClick(this.passwordNumberInputField, passwordTransformat);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor; an unknown id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel.onClickBackToHome()
                DCardRegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Reading mViewModel once into a local means the check and the call use the same
                // instance, even if setViewModel runs in between. A null view model makes the
                // click a no-op.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickBackToHome();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel.onClickChangeModelHelp()
                DCardRegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickChangeModelHelp();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel.onHintPasswordHelp()
                DCardRegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onHintPasswordHelp();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel.onClickRegisterDCard()
                DCardRegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickRegisterDCard();
                }
                break;
            }
        }
    }

}
