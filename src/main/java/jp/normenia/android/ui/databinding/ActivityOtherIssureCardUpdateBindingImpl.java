/*
 * Binds the card-update screen's views to an OtherIssueCardUpdateViewModel plus six loose
 * variables: customizeInfo supplies the hint and label texts, four booleans decide whether the
 * update button is enabled, and a password transformation goes to the password layout's icon. Each
 * setter and each observed LiveData change ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * mask matches. Two inverse listeners carry typed text back into the view model's access-code and
 * password LiveData, and three click callbacks send back, help and update taps to view-model
 * methods.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;

/**
 * Implements OnClickListener.Listener so the three mCallback objects can report taps, tagged with
 * their source id, to _internalCallbackOnClick.
 */
public class ActivityOtherIssureCardUpdateBindingImpl extends ActivityOtherIssureCardUpdateBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views with no binding expression to fixed slots 10 to 12 in the bindings
     * array so mapBindings can find them by id; slots 0 to 9 are the views that carry binding
     * expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.information_toolbar, 10);
        sViewsWithIds.put(R.id.card_update_toolbar_title, 11);
        sViewsWithIds.put(R.id.access_code_input_layout, 12);
    }
    /**
     * One listener per clickable view; the number each gets in the constructor (1, 2 or 3) is the
     * sourceId that _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Two-way path for the access-code field: when the EditText's text changes, the listener reads
     * that text and writes it into viewModel.mAccessCodeText. If the view model or that LiveData
     * is null, the typed text is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener accessCodeInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(accessCodeInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateViewModel viewModel = mViewModel;
            // viewModel.mAccessCodeText
            androidx.lifecycle.MutableLiveData mAccessCodeText = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.mAccessCodeText != null
                boolean viewModelMAccessCodeJavaLangObjectNull = false;
                // viewModel.mAccessCodeText
                mAccessCodeText = viewModel.mAccessCodeText;

                viewModelMAccessCodeJavaLangObjectNull = (mAccessCodeText) != (null);
                if (viewModelMAccessCodeJavaLangObjectNull) {

                    // When the binding observes this LiveData as local field 0, this setValue
                    // comes back as flag 0x1 and the same text is rebound into accessCodeInput.
                    mAccessCodeText.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same two-way path as the access-code listener, for the password field, writing into
     * viewModel.mPasswordNumberText.
     */
    private androidx.databinding.InverseBindingListener passwordNumberInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordNumberInput);
            // localize variables for thread safety
            // viewModel
            jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateViewModel viewModel = mViewModel;
            // viewModel.mPasswordNumberText != null
            boolean viewModelMPasswordNumberTextJavaLangObjectNull = false;
            // viewModel.mPasswordNumberText
            androidx.lifecycle.MutableLiveData mPasswordNumberText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                mPasswordNumberText = viewModel.mPasswordNumberText;

                viewModelMPasswordNumberTextJavaLangObjectNull = (mPasswordNumberText) != (null);
                if (viewModelMPasswordNumberTextJavaLangObjectNull) {

                    mPasswordNumberText.setValue(callbackArg_0);
                }
            }
        }
    };

    // dirty flags: 0x1 viewModel.mAccessCodeText, 0x2 viewModel.mPasswordNumberText, 0x4 passwordTransformat,
    // 0x8 isEmptyPassword, 0x10 isErrorPassword, 0x20 customizeInfo, 0x40 isEmptyAccessCode,
    // 0x80 isErrorAccessCode, 0x100 viewModel, 0x200 all bindings
    private long mDirtyFlags = -1L;

    /**
     * Entry point after inflation: mapBindings walks root and collects 13 views into an array
     * whose indexes are the slots used below, and the private constructor casts them into the base
     * class's fields.
     */
    public ActivityOtherIssureCardUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityOtherIssureCardUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields: slot 0 for mAccessCodeText and slot 1 for
        // mPasswordNumberText, matching updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (jp.normenia.android.ui.view.custom.CustomizeTextInputLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (jp.normenia.android.ui.view.custom.CustomizeTextInputLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            );
        // Clears the tags the layout gave these views for lookup, now that they are mapped.
        this.accessCodeGuideButton.setTag(null);
        this.accessCodeInput.setTag(null);
        this.cardUpdateBackIcon.setTag(null);
        this.otherIssueCardUpdateLayoutId.setTag(null);
        this.passwordNumberInput.setTag(null);
        this.passwordNumberInputLayout.setTag(null);
        this.tvOtherIssueDescription.setTag(null);
        this.tvOtherIssuePasswordTitle.setTag(null);
        this.tvOtherIssueTitleAccessCode.setTag(null);
        this.updateButton.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback28 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 3);
        mCallback26 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        mCallback27 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 2);
        // Sets only the all-bindings bit, replacing the initial -1, so the first executeBindings
        // runs every section: click handlers and text watchers are attached, texts applied and the
        // button enabled or disabled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x200 is part of every mask executeBindings tests,
                // so any pending individual bits are covered anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending as long as any bit is set; sIncludes is null, so there are no child bindings
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches a BR id to its typed setter and returns false for ids this layout does not
        // declare. The boolean ids need a non-null Boolean, because the cast unboxes it.
        boolean variableSet = true;
        if (BR.passwordTransformat == variableId) {
            setPasswordTransformat((jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod) variable);
        }
        else if (BR.isEmptyPassword == variableId) {
            setIsEmptyPassword((boolean) variable);
        }
        else if (BR.isErrorPassword == variableId) {
            setIsErrorPassword((boolean) variable);
        }
        else if (BR.customizeInfo == variableId) {
            setCustomizeInfo((jp.normenia.android.ui.customize.CustomizeModelGetter) variable);
        }
        else if (BR.isEmptyAccessCode == variableId) {
            setIsEmptyAccessCode((boolean) variable);
        }
        else if (BR.isErrorAccessCode == variableId) {
            setIsErrorAccessCode((boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPasswordTransformat(jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod PasswordTransformat) {
        // Every setter follows this order: store the value, OR its own bit under the lock, notify
        // property listeners, then request a rebind. Setters called before the rebind runs
        // accumulate bits; for example, setIsEmptyPassword then setIsErrorPassword leave 0x8 |
        // 0x10 = 0x18, and one executeBindings handles both.
        this.mPasswordTransformat = PasswordTransformat;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.passwordTransformat);
        super.requestRebind();
    }
    @Override
    public void setIsEmptyPassword(boolean IsEmptyPassword) {
        this.mIsEmptyPassword = IsEmptyPassword;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isEmptyPassword);
        super.requestRebind();
    }
    @Override
    public void setIsErrorPassword(boolean IsErrorPassword) {
        this.mIsErrorPassword = IsErrorPassword;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isErrorPassword);
        super.requestRebind();
    }
    @Override
    public void setCustomizeInfo(jp.normenia.android.ui.customize.CustomizeModelGetter CustomizeInfo) {
        this.mCustomizeInfo = CustomizeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.customizeInfo);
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
    public void setViewModel(jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateViewModel ViewModel) {
        // Bit 0x100 is in masks 0x301 and 0x302, so the next pass re-reads both LiveData fields
        // from the new view model and moves the observers onto them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; a true result tells the
        // base class the binding needs another pass.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMAccessCodeText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelMPasswordNumberText((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMAccessCodeText(androidx.lifecycle.MutableLiveData ViewModelMAccessCodeText, int fieldId) {
        // LiveData changes arrive as BR._all; marking flag 0x1 makes the next pass rebind only the
        // access-code text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPasswordNumberText(androidx.lifecycle.MutableLiveData ViewModelMPasswordNumberText, int fieldId) {
        // Same for the password text, using flag 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step; a setter or LiveData change during
            // the rest of this method sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the whole pass works with one consistent set of values
        // even if a setter runs meanwhile.
        jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod passwordTransformat = mPasswordTransformat;
        boolean isEmptyPassword = mIsEmptyPassword;
        boolean isErrorPassword = mIsErrorPassword;
        jp.normenia.android.ui.customize.CustomizeModelGetter customizeInfo = mCustomizeInfo;
        boolean isEmptyAccessCode = mIsEmptyAccessCode;
        boolean isErrorAccessCode = mIsErrorAccessCode;
        jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateViewModel viewModel = mViewModel;
        java.lang.CharSequence tvOtherIssueDescriptionAndroidStringCSCardUpdateMes1StringResourceCustomizeInfoParam1Null = null;
        java.lang.CharSequence accessCodeInputAndroidStringCSCardUpdate03StringResourceCustomizeInfoParam1Null = null;
        java.lang.CharSequence tvOtherIssuePasswordTitleAndroidStringCSCardUpdate02StringResourceCustomizeInfoParam1Null = null;
        java.lang.CharSequence passwordNumberInputAndroidStringCSCardUpdate04StringResourceCustomizeInfoParam1Null = null;
        java.lang.CharSequence tvOtherIssueTitleAccessCodeAndroidStringCSCardUpdate01StringResourceCustomizeInfoParam1Null = null;
        boolean updateButtonEnabled = false;
        java.lang.String viewModelMAccessCodeTextGetValue = null;
        java.lang.String viewModelMPasswordNumberTextGetValue = null;
        androidx.lifecycle.LiveData viewModelMAccessCodeText = null;
        androidx.lifecycle.LiveData viewModelMPasswordNumberText = null;

        // 0x220 is all-bindings or customizeInfo. With customizeInfo null, the five texts stay
        // null and the views below get null hints and text.
        if ((dirtyFlags & 0x220L) != 0) {

                if (customizeInfo != null) {
                    tvOtherIssueDescriptionAndroidStringCSCardUpdateMes1StringResourceCustomizeInfoParam1Null = customizeInfo.getMessage(R.string.CS_CardUpdateMes1);
                    accessCodeInputAndroidStringCSCardUpdate03StringResourceCustomizeInfoParam1Null = customizeInfo.getParameterText(R.array.CS_CardUpdate03);
                    tvOtherIssuePasswordTitleAndroidStringCSCardUpdate02StringResourceCustomizeInfoParam1Null = customizeInfo.getParameterText(R.array.CS_CardUpdate02);
                    passwordNumberInputAndroidStringCSCardUpdate04StringResourceCustomizeInfoParam1Null = customizeInfo.getParameterText(R.array.CS_CardUpdate04);
                    tvOtherIssueTitleAccessCodeAndroidStringCSCardUpdate01StringResourceCustomizeInfoParam1Null = customizeInfo.getParameterText(R.array.CS_CardUpdate01);
                }
        }
        // 0x2d8 is all-bindings plus bits 0x8, 0x10, 0x40 and 0x80, the four boolean flags. For
        // example, setIsEmptyPassword(true) alone gives dirtyFlags 0x8; 0x8 & 0x2d8 = 0x8, so the
        // button state is recomputed (now false), while 0x8 & 0x220 = 0 leaves the texts
        // untouched.
        if ((dirtyFlags & 0x2d8L) != 0) {
            // the update button is enabled only when both inputs are filled in and free of errors
            updateButtonEnabled = !isErrorAccessCode && !isEmptyAccessCode && !isErrorPassword && !isEmptyPassword;
        }
        // 0x303 covers the view model (0x100), either LiveData (0x1, 0x2) and all bindings; the
        // inner masks split it so that a password change does not re-read the access code.
        if ((dirtyFlags & 0x303L) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mAccessCodeText
                    viewModelMAccessCodeText = viewModel.mAccessCodeText;
                }
                // Runs even when viewModel or the LiveData is null: it moves observation in slot 0
                // to the current LiveData, and with null it drops the earlier one, so an old view
                // model's text no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelMAccessCodeText);
                if (viewModelMAccessCodeText != null) {
                    // read viewModel.mAccessCodeText.getValue()
                    viewModelMAccessCodeTextGetValue = (java.lang.String) viewModelMAccessCodeText.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mPasswordNumberText
                    viewModelMPasswordNumberText = viewModel.mPasswordNumberText;
                }
                // Slot 1, handled the same way for the password text.
                updateLiveDataRegistration(1, viewModelMPasswordNumberText);
                if (viewModelMPasswordNumberText != null) {
                    // read viewModel.mPasswordNumberText.getValue()
                    viewModelMPasswordNumberTextGetValue = (java.lang.String) viewModelMPasswordNumberText.getValue();
                }
            }
        }

        // Listeners are attached only on a full invalidation. The click callbacks are final fields
        // that read mViewModel when tapped, so they need no re-attaching when the view model
        // changes.
        if ((dirtyFlags & 0x200L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.accessCodeGuideButton, mCallback27);
            // The three null arguments add no before, on or after hooks; only the inverse listener
            // is wired, so text edits reach accessCodeInputandroidTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.accessCodeInput, null, null, null, accessCodeInputandroidTextAttrChanged);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.cardUpdateBackIcon, mCallback26);
            TextViewBindingAdapter.setTextWatcher(this.passwordNumberInput, null, null, null, passwordNumberInputandroidTextAttrChanged);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.updateButton, mCallback28);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            this.accessCodeInput.setHint(accessCodeInputAndroidStringCSCardUpdate03StringResourceCustomizeInfoParam1Null);
            this.passwordNumberInput.setHint(passwordNumberInputAndroidStringCSCardUpdate04StringResourceCustomizeInfoParam1Null);
            TextViewBindingAdapter.setText(this.tvOtherIssueDescription, tvOtherIssueDescriptionAndroidStringCSCardUpdateMes1StringResourceCustomizeInfoParam1Null);
            TextViewBindingAdapter.setText(this.tvOtherIssuePasswordTitle, tvOtherIssuePasswordTitleAndroidStringCSCardUpdate02StringResourceCustomizeInfoParam1Null);
            TextViewBindingAdapter.setText(this.tvOtherIssueTitleAccessCode, tvOtherIssueTitleAccessCodeAndroidStringCSCardUpdate01StringResourceCustomizeInfoParam1Null);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged, so text the
            // inverse listener has just stored does not re-fire the watcher and loop.
            TextViewBindingAdapter.setText(this.accessCodeInput, viewModelMAccessCodeTextGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.passwordNumberInput, viewModelMPasswordNumberTextGetValue);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            // 0x204 is all-bindings or passwordTransformat; the current transformation, possibly
            // null, is handed with the password layout to CustomClickView.onPasswordIconClick.
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onPasswordIconClick(this.passwordNumberInputLayout, passwordTransformat);
        }
        if ((dirtyFlags & 0x2d8L) != 0) {

            this.updateButton.setEnabled(updateButtonEnabled);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each OnClickListener in the constructor: 1 is the back
        // icon, 2 the access-code guide button and 3 the update button. Each case reads mViewModel
        // once and ignores the tap when it is null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAccesscodeHelpClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onUpdateBtnClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClickBackToHome();
                }
                break;
            }
        }
    }
}
