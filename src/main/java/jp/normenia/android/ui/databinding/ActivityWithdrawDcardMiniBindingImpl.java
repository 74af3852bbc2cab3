/*
 * Implements the binding around a bit mask of changed inputs. Each setter, the LiveData observer
 * on viewModel.mPasswordText and invalidateAll set bits and request a rebind. executeBindings then
 * takes and clears the mask and recomputes only the view values whose inputs are dirty: the
 * description text, link colour, headline text and hint from customizeInfo, the password text from
 * the view model, the button's enabled state from isError and isEmpty, and the password icon
 * handler. Typed text flows back into mPasswordText through an inverse listener, and three click
 * callbacks reach the view model through _internalCallbackOnClick.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;

/**
 * Implementing this Listener lets each callback OnClickListener built with this binding and an id
 * forward its clicks to _internalCallbackOnClick.
 */
public class ActivityWithdrawDcardMiniBindingImpl extends ActivityWithdrawDcardMiniBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds views that have ids but no binding expressions, placed in slots 8 to 10 of the
        // bindings array. Slots 0 to 7 hold views found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.header_title, 9);
        sViewsWithIds.put(R.id.withdraw_dcard_mini_input_field_headline, 10);
    }
    // views
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback122;
    /**
     * mCallback120 (id 1) serves the image in slot 1, mCallback121 (id 2) the headline icon and
     * mCallback122 (id 3) the withdraw button.
     */
    private final android.view.View.OnClickListener mCallback120;
    private final android.view.View.OnClickListener mCallback121;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mPasswordText.getValue()
            //         is viewModel.mPasswordText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel.mPasswordText != null
            boolean viewModelMPasswordTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mPasswordText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMPasswordText = null;
            // viewModel
            jp.normenia.android.ui.modelchange.WithdrawDcardMiniViewModel viewModel = mViewModel;



            // With no view model, or one whose mPasswordText is null, the typed text is dropped
            // rather than stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMPasswordText = viewModel.mPasswordText;

                viewModelMPasswordTextJavaLangObjectNull = (viewModelMPasswordText) != (null);
                if (viewModelMPasswordTextJavaLangObjectNull) {




                    // setValue notifies this binding's observer on slot 0, which sets bit 0x1 and
                    // rebinds passwordInput. TextViewBindingAdapter.setText leaves the field alone
                    // when the text is unchanged, so the round trip does not loop.
                    viewModelMPasswordText.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flags: 0x1 viewModel.mPasswordText, 0x2 isEmpty, 0x4 customizeInfo, 0x8 passwordTransformat,
    // 0x10 viewModel, 0x20 isError, 0x40 initial binding, 0x80/0x100 isError true/false branch
    private long mDirtyFlags = -1;

    public ActivityWithdrawDcardMiniBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree into an 11-slot array, placing each view by its
        // binding tag or by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawDcardMiniBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; slot 0 is viewModel.mPasswordText, which is
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (jp.normenia.android.ui.view.custom.CustomizeTextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        // The image in slot 1 has no public field and is kept only to receive the back click
        // callback.
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.mboundView1.setTag(null);
        this.passwordField.setTag(null);
        this.passwordInput.setTag(null);
        this.withdrawDcardMiniButton.setTag(null);
        this.withdrawDcardMiniDescription.setTag(null);
        this.withdrawDcardMiniInputFieldHeadlineIcon.setTag(null);
        this.withdrawDcardMiniInputFieldHeadlineText.setTag(null);
        this.withdrawDcardMiniLayoutId.setTag(null);
        // Tags the root with this binding so that a DataBindingUtil lookup on the view can find
        // it.
        setRootTag(root);
        // listeners
        mCallback122 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 3);
        mCallback120 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        mCallback121 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 2);
        // Marks everything for the first pass; until that pass runs, no listener is attached and
        // no text is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced rather than ORed: 0x40 alone drives every block in
                // executeBindings, because each mask tested there includes it.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The layout has no included bindings, so only this mask is checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Sets a variable by BR id and returns false for ids this layout does not declare, so the
        // caller can tell the value was ignored.
        boolean variableSet = true;
        if (BR.isEmpty == variableId) {
            // The cast unboxes, so for isEmpty and isError the value must be a non-null Boolean.
            setIsEmpty((boolean) variable);
        }
        else if (BR.customizeInfo == variableId) {
            setCustomizeInfo((jp.normenia.android.ui.customize.CustomizeModelGetter) variable);
        }
        else if (BR.passwordTransformat == variableId) {
            setPasswordTransformat((jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.modelchange.WithdrawDcardMiniViewModel) variable);
        }
        else if (BR.isError == variableId) {
            setIsError((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomizeInfo(jp.normenia.android.ui.customize.CustomizeModelGetter CustomizeInfo) {
        // Every setter first stores the value and then sets its bit under the lock, so a pass that
        // sees the bit also reads the new value.
        this.mCustomizeInfo = CustomizeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs callbacks added to this binding through
        // addOnPropertyChangedCallback; requestRebind then schedules the view update.
        notifyPropertyChanged(BR.customizeInfo);
        super.requestRebind();
    }
    @Override
    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }
    @Override
    public void setPasswordTransformat(jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod PasswordTransformat) {
        this.mPasswordTransformat = PasswordTransformat;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.passwordTransformat);
        super.requestRebind();
    }
    @Override
    public void setViewModel(jp.normenia.android.ui.modelchange.WithdrawDcardMiniViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setIsError(boolean IsError) {
        this.mIsError = IsError;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isError);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPasswordText((jp.normenia.android.ui.livedata.CustomLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPasswordText(jp.normenia.android.ui.livedata.CustomLiveData<java.lang.String> ViewModelMPasswordText, int fieldId) {
        // LiveData registrations report BR._all for each change, so bit 0x1 is set here; returning
        // true makes the library request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is cleared before the fields are read, so bits set by setters during this
            // pass remain for the next one.
            mDirtyFlags = 0;
        }
        // field element type
        boolean isEmpty = mIsEmpty;
        // field element type
        jp.normenia.android.ui.customize.CustomizeModelGetter customizeInfo = mCustomizeInfo;
        // field element type
        jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod passwordTransformat = mPasswordTransformat;
        // field element type
        jp.normenia.android.ui.modelchange.WithdrawDcardMiniViewModel viewModel = mViewModel;
        // viewModel.mPasswordText
        androidx.lifecycle.LiveData<java.lang.String> viewModelMPasswordText = null;
        // viewModel.mPasswordText.getValue()
        java.lang.String viewModelMPasswordTextGetValue = null;
        // field element type
        boolean isError = mIsError;
        // customizeInfo != null ? customizeInfo.getParameterTextLinkColorUnselected() : 0
        int customizeInfoGetParameterTextLinkColorUnselectedCustomizeInfoGetParameterTextLinkColorUnselected0 = 0;
        // customizeInfo != null
        boolean customizeInfoJavaLangObjectNull = false;
        // !isError
        boolean notIsError = false;
        // !isEmpty, only read while !isError
        boolean notIsEmpty = false;
        // !isError && !isEmpty
        boolean notIsErrorAndNotIsEmpty = false;
        // customizeInfo != null ? customizeInfo.getMessage(R.string.CS_CardPullMes1) : null
        java.lang.CharSequence customizeInfoGetMessageCustomizeInfoGetMessageR0StringCS_CardPullMes1 = null;
        // customizeInfo != null ? customizeInfo.getParameterText(R.array.CS_CardDown01) : null
        java.lang.CharSequence customizeInfoGetParameterTextCustomizeInfoGetParameterTextR0ArrayCS_CardDown01 = null;
        // customizeInfo != null ? customizeInfo.getParameterText(R.array.CS_CardDown03) : null
        java.lang.CharSequence customizeInfoGetParameterTextCustomizeInfoGetParameterTextR0ArrayCS_CardDown03 = null;

        // Runs when customizeInfo changed or on the first pass. If customizeInfo is null, the
        // three texts stay null and the link colour stays 0, and those values are still applied
        // below.
        if ((dirtyFlags & 0x44L) != 0) {
            customizeInfoJavaLangObjectNull = (customizeInfo) != (null);
            // if (customizeInfo != null) {
            if (customizeInfoJavaLangObjectNull) {
                // read customizeInfo.getParameterTextLinkColorUnselected()
                customizeInfoGetParameterTextLinkColorUnselectedCustomizeInfoGetParameterTextLinkColorUnselected0 = customizeInfo.getParameterTextLinkColorUnselected();

                // read customizeInfo.getMessage(R.string.CS_CardPullMes1)
                customizeInfoGetMessageCustomizeInfoGetMessageR0StringCS_CardPullMes1 = customizeInfo.getMessage(R.string.CS_CardPullMes1);
                // read customizeInfo.getParameterText(R.array.CS_CardDown01)
                customizeInfoGetParameterTextCustomizeInfoGetParameterTextR0ArrayCS_CardDown01 = customizeInfo.getParameterText(R.array.CS_CardDown01);
                // read customizeInfo.getParameterText(R.array.CS_CardDown03)
                customizeInfoGetParameterTextCustomizeInfoGetParameterTextR0ArrayCS_CardDown03 = customizeInfo.getParameterText(R.array.CS_CardDown03);
            }
        }
        // Runs when the password LiveData or the view model changed, or on the first pass.
        if ((dirtyFlags & 0x51L) != 0) {
            // viewModel != null ? viewModel.mPasswordText : null
            viewModelMPasswordText = ((viewModel != null) ? viewModel.mPasswordText : null);
            // Moves the slot-0 observer to the current mPasswordText and drops the one on any
            // earlier LiveData; with a null argument it only unregisters.
            updateLiveDataRegistration(0, viewModelMPasswordText);

            if (viewModelMPasswordText != null) {
                // read viewModel.mPasswordText.getValue()
                viewModelMPasswordTextGetValue = viewModelMPasswordText.getValue();
            }
        }
        // Picking branch bit 0x80 or 0x100 means !isEmpty is evaluated only when isError is false,
        // which matches the short-circuit in !isError && !isEmpty.
        if ((dirtyFlags & 0x62L) != 0) {
            if(isError) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            notIsError = (!isError);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            notIsEmpty = (!isEmpty);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // With isError false and isEmpty false, 0x100 is set, notIsEmpty is true and the
            // result is true, so the button is enabled. With isError true, 0x80 is set, notIsEmpty
            // stays false and the result is false.
            notIsErrorAndNotIsEmpty = (notIsError) ? notIsEmpty : false;
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Passes the current passwordTransformat, which may be null on the first pass, to
            // passwordField.
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onPasswordIconClick(this.passwordField, passwordTransformat);
        }
        // The listeners depend on no variable, so they are attached only on the first pass or
        // after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.mboundView1, mCallback120);
            // Each text change in passwordInput calls passwordInputandroidTextAttrChanged, which
            // copies the text into viewModel.mPasswordText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.withdrawDcardMiniButton, mCallback122);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.withdrawDcardMiniInputFieldHeadlineIcon, mCallback121);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // The text is null when the view model, its LiveData or the LiveData's value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelMPasswordTextGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.withdrawDcardMiniButton.setEnabled(notIsErrorAndNotIsEmpty);
        }
        // These four calls apply the values computed in the 0x44 block above; the resource ids
        // choose which message or parameter customizeInfo returns.
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.withdrawDcardMiniDescription, customizeInfoGetMessageCustomizeInfoGetMessageR0StringCS_CardPullMes1);
            this.withdrawDcardMiniDescription.setLinkTextColor(customizeInfoGetParameterTextLinkColorUnselectedCustomizeInfoGetParameterTextLinkColorUnselected0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.withdrawDcardMiniInputFieldHeadlineText, customizeInfoGetParameterTextCustomizeInfoGetParameterTextR0ArrayCS_CardDown01);
            this.passwordInput.setHint(customizeInfoGetParameterTextCustomizeInfoGetParameterTextR0ArrayCS_CardDown03);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener got in the constructor. Each case reads
        // mViewModel once and does nothing when it is null.
        switch(sourceId) {
            // Id 1 comes from the image in slot 1.
            case 1: {
                // localize variables for thread safety
                // viewModel
                jp.normenia.android.ui.modelchange.WithdrawDcardMiniViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickBack();
                }
                break;
            }
            // Id 2 comes from the headline icon.
            case 2: {
                // localize variables for thread safety
                // viewModel
                jp.normenia.android.ui.modelchange.WithdrawDcardMiniViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickNetworkPasswordHint();
                }
                break;
            }
            // Id 3 comes from the withdraw button, which is clickable only while it is enabled.
            case 3: {
                // localize variables for thread safety
                // viewModel
                jp.normenia.android.ui.modelchange.WithdrawDcardMiniViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickRegistDcardMini();
                }
                break;
            }
        }
    }
}
