/*
 * Binds the payment registration screen's views to five variables (isEmpty, customizeInfo,
 * passwordTransformat, viewModel, isError) and to the view model's password LiveData. Each setter
 * and LiveData change sets one bit in mDirtyFlags and asks for a rebind. executeBindings then
 * takes and clears that mask and reruns only the sections whose bits are set. Text typed into the
 * password field flows back into viewModel.mPasswordText through an inverse listener. Four click
 * listeners carry ids 1 to 4 into _internalCallbackOnClick, which calls a view model action or
 * does nothing while no view model is set.
 */
package jp.normenia.android.ui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;

public class ActivityDpaymentRegisterBindingImpl extends ActivityDpaymentRegisterBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expressions to their slots in the bindings array, so
     * mapBindings can place them at indexes 9 to 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.header_title, 10);
        sViewsWithIds.put(R.id.layout_container, 11);
        sViewsWithIds.put(R.id.text_note, 12);
        sViewsWithIds.put(R.id.layout_text_pin, 13);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * The two image views at slots 1 and 3 are reached only through this class. They exist to
     * carry the back click (id 1) and the note click (id 2).
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback162;
    /**
     * Each listener wraps this binding with a source id that _internalCallbackOnClick switches on:
     * mCallback159 is 1, mCallback160 is 2, mCallback161 is 3 and mCallback162 is 4.
     */
    private final android.view.View.OnClickListener mCallback160;
    private final android.view.View.OnClickListener mCallback159;
    private final android.view.View.OnClickListener mCallback161;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the password text changes and copies the field's current string into
        // viewModel.mPasswordText. If the view model or its LiveData is null, the typed text is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.mPasswordText.value
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel.mPasswordText != null
            boolean viewModelMPasswordTextJavaLangObjectNull = false;
            // viewModel
            jp.normenia.android.ui.dpaymentregister.DPaymentRegisterViewModel viewModel = mViewModel;
            // viewModel.mPasswordText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMPasswordText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMPasswordText = viewModel.mPasswordText;

                viewModelMPasswordTextJavaLangObjectNull = (viewModelMPasswordText) != (null);
                if (viewModelMPasswordTextJavaLangObjectNull) {




                    // Setting the value makes the LiveData observer mark bit 0x1, so the next bind
                    // passes the same string back to setText on passwordInput.
                    viewModelMPasswordText.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * Bit meanings: 0x1 password LiveData, 0x2 isEmpty, 0x4 customizeInfo, 0x8
     * passwordTransformat, 0x10 viewModel, 0x20 isError, 0x40 full bind. The start value of -1
     * sets all bits until the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;
    public ActivityDpaymentRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the root and fills a 14-slot array. Slots 0 to 8 are the tagged views
        // and 9 to 13 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDpaymentRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the password LiveData. The cast
        // order must match the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (jp.normenia.android.ui.view.custom.CustomizeTextInputLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags the layout used to mark bound views, leaving them free once mapping is
        // done.
        this.buttonRegister.setTag(null);
        this.dpaymentRegisterLayoutId.setTag(null);
        this.imageQuestion.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordInputField.setTag(null);
        this.textPin.setTag(null);
        this.textViewDescription.setTag(null);
        // Stores this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback162 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 4);
        mCallback160 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 2);
        mCallback159 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        mCallback161 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 3);
        // Schedules the first full bind. No view shows data until executeBindings runs.
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x40 instead of adding to them. Every mask tested in
     * executeBindings contains 0x40, so each section reruns.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit, including a full-bind bit, is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value to its setter by BR id and returns false for ids this layout does not
     * declare. The casts to boolean unbox the value, so passing null for isEmpty or isError throws
     * NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isEmpty == variableId) {
            setIsEmpty((boolean) variable);
        }
        else if (BR.customizeInfo == variableId) {
            setCustomizeInfo((jp.normenia.android.ui.customize.CustomizeModelGetter) variable);
        }
        else if (BR.passwordTransformat == variableId) {
            setPasswordTransformat((jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.dpaymentregister.DPaymentRegisterViewModel) variable);
        }
        else if (BR.isError == variableId) {
            setIsError((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x2, which feeds the 0x62 section that computes whether the register button is
     * enabled.
     */
    @Override
    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }
    /**
     * Marks 0x4, so the next bind re-reads the hint, the PIN text, the description and the link
     * colour.
     */
    @Override
    public void setCustomizeInfo(@Nullable jp.normenia.android.ui.customize.CustomizeModelGetter CustomizeInfo) {
        this.mCustomizeInfo = CustomizeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.customizeInfo);
        super.requestRebind();
    }
    /**
     * Marks 0x8, which reruns only the password icon handler section.
     */
    @Override
    public void setPasswordTransformat(@Nullable jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod PasswordTransformat) {
        this.mPasswordTransformat = PasswordTransformat;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.passwordTransformat);
        super.requestRebind();
    }
    /**
     * Marks 0x10, which is part of mask 0x51. The next bind therefore re-reads mPasswordText from
     * the new view model and moves the observer onto it.
     */
    @Override
    public void setViewModel(@Nullable jp.normenia.android.ui.dpaymentregister.DPaymentRegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Marks 0x20, which feeds the same enable calculation as isEmpty.
     */
    @Override
    public void setIsError(boolean IsError) {
        this.mIsError = IsError;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isError);
        super.requestRebind();
    }

    /**
     * Local field 0 is the only observed field; it is registered in executeBindings. Any other id
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPasswordText((jp.normenia.android.ui.livedata.CustomLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive as BR._all. Only that case marks 0x1 and returns true, so a rebind
     * follows.
     */
    private boolean onChangeViewModelMPasswordText(jp.normenia.android.ui.livedata.CustomLiveData<java.lang.String> ViewModelMPasswordText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the mask under the lock, so changes that arrive during this pass set fresh
     * bits for the next one instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.mPasswordText.value
        java.lang.String viewModelMPasswordTextValue = null;
        // viewModel.mPasswordText
        androidx.lifecycle.LiveData<java.lang.String> viewModelMPasswordText = null;
        // customizeInfo != null ? customizeInfo.getParameterTextLinkColorUnselected() : 0
        int customizeInfoBoolCustomizeInfoGetParameterTextLinkColorUnselected0 = 0;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // customizeInfo != null ? customizeInfo.getMessage(R.string.CS_CardSetMes1) : null
        java.lang.CharSequence customizeInfoBoolCustomizeInfoGetMessageRStringCSCardSetMes1Null = null;
        // customizeInfo != null ? customizeInfo.getParameterText(R.array.CS_CardSet01) : null
        java.lang.CharSequence customizeInfoBoolCustomizeInfoGetParameterTextRArrayCSCardSet01Null = null;
        // customizeInfo != null
        boolean customizeInfoJavaLangObjectNull = false;
        // isEmpty
        boolean isEmpty = mIsEmpty;
        // !isEmpty
        boolean isEmptyNot = false;
        // !isError ? !isEmpty : false
        boolean isErrorNotIsEmptyNotBooleanFalse = false;
        // isError
        boolean isError = mIsError;
        // !isError
        boolean isErrorNot = false;
        // customizeInfo
        jp.normenia.android.ui.customize.CustomizeModelGetter customizeInfo = mCustomizeInfo;
        // passwordTransformat
        jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod passwordTransformat = mPasswordTransformat;
        // customizeInfo != null ? customizeInfo.getParameterText(R.array.CS_CardSet03) : null
        java.lang.CharSequence customizeInfoBoolCustomizeInfoGetParameterTextRArrayCSCardSet03Null = null;
        // viewModel
        jp.normenia.android.ui.dpaymentregister.DPaymentRegisterViewModel viewModel = mViewModel;

        // Runs on a customizeInfo change or a full bind. With null customizeInfo the values stay
        // null and 0, so the texts are cleared and the link colour becomes 0.
        if ((dirtyFlags & 0x44L) != 0) {
            // read customizeInfo != null
            customizeInfoJavaLangObjectNull = (customizeInfo) != (null);
            if (customizeInfoJavaLangObjectNull) {
                // read customizeInfo.getParameterTextLinkColorUnselected()
                customizeInfoBoolCustomizeInfoGetParameterTextLinkColorUnselected0 = customizeInfo.getParameterTextLinkColorUnselected();
                // read customizeInfo.getMessage(R.string.CS_CardSetMes1)
                customizeInfoBoolCustomizeInfoGetMessageRStringCSCardSetMes1Null = customizeInfo.getMessage(R.string.CS_CardSetMes1);
                // read customizeInfo.getParameterText(R.array.CS_CardSet01)
                customizeInfoBoolCustomizeInfoGetParameterTextRArrayCSCardSet01Null = customizeInfo.getParameterText(R.array.CS_CardSet01);
                // read customizeInfo.getParameterText(R.array.CS_CardSet03)
                customizeInfoBoolCustomizeInfoGetParameterTextRArrayCSCardSet03Null = customizeInfo.getParameterText(R.array.CS_CardSet03);
            }
        }
        // Runs on a LiveData change (0x1), a view model change (0x10) or a full bind (0x40).
        if ((dirtyFlags & 0x51L) != 0) {


                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // read viewModel.mPasswordText
                    viewModelMPasswordText = viewModel.mPasswordText;
                }
                // Moves the slot 0 observer onto the current LiveData, or removes it when there is
                // none. This must run even with a null view model, so the old one stops notifying.
                updateLiveDataRegistration(0, viewModelMPasswordText);


                if (viewModelMPasswordText != null) {
                    // read viewModel.mPasswordText.value
                    viewModelMPasswordTextValue = viewModelMPasswordText.getValue();
                }
        }
        // Records which branch isError took: 0x80 for true, 0x100 for false. !isEmpty is then
        // evaluated only when isError is false.
        if ((dirtyFlags & 0x62L) != 0) {
            // read !isError
            isErrorNot = !isError;
            if ((dirtyFlags & 0x62L) != 0) {
                if(isError) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // read !isEmpty
            isEmptyNot = !isEmpty;
        }
        // Example: isError false and isEmpty false give isErrorNot true and isEmptyNot true, so
        // the button is enabled. If isError is true, the result is false whatever isEmpty is.
        if ((dirtyFlags & 0x62L) != 0) {
            // read !isError ? !isEmpty : false
            isErrorNotIsEmptyNotBooleanFalse = ((isErrorNot) ? (isEmptyNot) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            this.buttonRegister.setEnabled(isErrorNotIsEmptyNotBooleanFalse);
        }
        // Runs only on a full bind. The handlers read mViewModel when clicked, so changing the
        // view model later needs no new handlers.
        if ((dirtyFlags & 0x40L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.buttonRegister, mCallback162);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.imageQuestion, mCallback161);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.mboundView1, mCallback159);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.mboundView3, mCallback160);
            // Only the after-change slot is filled; it feeds typed text to the inverse listener
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.passwordInput.setHint(customizeInfoBoolCustomizeInfoGetParameterTextRArrayCSCardSet03Null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPin, customizeInfoBoolCustomizeInfoGetParameterTextRArrayCSCardSet01Null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDescription, customizeInfoBoolCustomizeInfoGetMessageRStringCSCardSetMes1Null);
            this.textViewDescription.setLinkTextColor(customizeInfoBoolCustomizeInfoGetParameterTextLinkColorUnselected0);
        }
        // Pushes the LiveData value into the field. A null LiveData or value passes null.
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelMPasswordTextValue);
        }
        // Runs on a passwordTransformat change or a full bind; null is passed while it is unset.
        if ((dirtyFlags & 0x48L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onPasswordIconClick(this.passwordInputField, passwordTransformat);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the back icon (mboundView1), 2 the note icon (mboundView3), 3
        // imageQuestion and 4 buttonRegister. Ids outside 1 to 4 fall through with no effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.normenia.android.ui.dpaymentregister.DPaymentRegisterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickPopUpToPreviousScreen();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.normenia.android.ui.dpaymentregister.DPaymentRegisterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickNote();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.normenia.android.ui.dpaymentregister.DPaymentRegisterViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickNetworkPasswordHint();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                jp.normenia.android.ui.dpaymentregister.DPaymentRegisterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickRegisterDPayment();
                }
                break;
            }
        }
    }
}
