/*
 * Implements the id_member binding: it locates the layout's views, keeps a bit set of which inputs
 * changed, and on each rebind pushes values into the views. The setters for isError, isEmpty,
 * customizeInfo and viewModel store the value, set a dirty bit and request a rebind.
 * executeBindings then reads and clears the bits and refreshes only the views those bits feed. The
 * password text runs both ways: edits flow through a text watcher into
 * viewModel.mNetworkPasswordText, and changes to that LiveData set bit 0x1 so the text is written
 * back. Four click listeners route by source id to view-model methods.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.generated.callback.OnClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implementing Listener lets each OnClickListener built with a source id forward its clicks to
 * _internalCallbackOnClick.
 */
public class IdMemberBindingImpl extends IdMemberBinding  implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: slots 11 to 24 are found by android id, while
     * slots 0 to 10 are the views the layout tags for binding, which is why the constructor clears
     * those tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.information_toolbar, 11);
        sViewsWithIds.put(R.id.dpayment_register_title, 12);
        sViewsWithIds.put(R.id.heed_layout, 13);
        sViewsWithIds.put(R.id.icon_warning_various_place_common, 14);
        sViewsWithIds.put(R.id.ic_next, 15);
        sViewsWithIds.put(R.id.password_field, 16);
        sViewsWithIds.put(R.id.id_membership_layout, 17);
        sViewsWithIds.put(R.id.window_message_i_purpose_select, 18);
        sViewsWithIds.put(R.id.id_membership_purpose_question_field, 19);
        sViewsWithIds.put(R.id.id_membership_purpose_question_spinner, 20);
        sViewsWithIds.put(R.id.window_message_i_job_select, 21);
        sViewsWithIds.put(R.id.background_spinner_box, 22);
        sViewsWithIds.put(R.id.id_membership_job_question_spinner, 23);
        sViewsWithIds.put(R.id.d_payment_membership_title_receive_promotional_emails, 24);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Each listener carries a source id (mCallback42 is 1, 43 is 2, 44 is 3, 45 is 4) that
     * _internalCallbackOnClick switches on; the number in a field name is not its id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    // Inverse Binding Event Handlers
    private InverseBindingListener selectorIconEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // The text watcher calls this on each edit; it stores the current text into
        // viewModel.mNetworkPasswordText and does nothing when the view model or its LiveData is
        // null, so edits made before setViewModel are not kept.
        @Override
        public void onChange() {
            // Inverse of viewModel.mNetworkPasswordText.getValue()
            //         is viewModel.mNetworkPasswordText.setValue((String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(selectorIconEditText);
            // localize variables for thread safety
            // viewModel
            jp.normenia.android.ui.support.IdMemberViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mNetworkPasswordText
            MutableLiveData<String> viewModelMNetworkPasswordText = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMNetworkPasswordText = viewModel.mNetworkPasswordText;

                if (viewModelMNetworkPasswordText != null) {
                    // LiveData.setValue must run on the main thread; it notifies the observer
                    // registered in executeBindings, which sets bit 0x1 and schedules a rebind
                    // that writes the same text back, and TextViewBindingAdapter.setText skips
                    // that write because the text is unchanged.
                    viewModelMNetworkPasswordText.setValue(callbackArg_0);
                }
            }
        }
    };

    /**
     * -1L sets every bit, and the constructor's invalidateAll narrows it to 0x40. The bits are:
     * 0x1 password LiveData, 0x2 isError, 0x8 isEmpty, 0x10 customizeInfo, 0x20 viewModel and 0x40
     * full refresh; 0x80 and 0x100 record within one pass whether isError was true or false.
     */
    private long mDirtyFlags = -1L;
    public IdMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array, covering slots 0 to 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private IdMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, because slot 0 tracks the observed password LiveData;
        // the array slots are passed in the base constructor's parameter order, not in index
        // order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[20]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (jp.normenia.android.ui.view.custom.CustomizeTextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // Clears the binding tags on the slot 0 to 10 views, then setRootTag marks the root with
        // this binding so the library can find it from the view later.
        this.arrowTopbarCommonLeft.setTag(null);
        this.dPaymentMembershipBtnApply.setTag(null);
        this.dPaymentMembershipChoose1ReceivePromotionalEmails.setTag(null);
        this.dPaymentMembershipChoose2ReceivePromotionalEmails.setTag(null);
        this.dPaymentMembershipContent.setTag(null);
        this.dPaymentMembershipNote.setTag(null);
        this.dPaymentMembershipTerm.setTag(null);
        this.dPaymentMembershipTitleNetworkPin.setTag(null);
        this.iconQuestionVariousPlaceCommon.setTag(null);
        this.idMemberLayoutId.setTag(null);
        this.selectorIconEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 2);
        mCallback42 = new OnClickListener(this, 1);
        mCallback44 = new OnClickListener(this, 3);
        mCallback45 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x40 is in the 0x50, 0x4a and 0x61 masks and is itself
                // a branch, so the next pass refreshes every view.
                mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row coalesce into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a LiveData change, counts as pending until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set a variable by its BR id and returns false for an unknown id. isError
     * and isEmpty are unboxed, so passing null for them throws NullPointerException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isError == variableId) {
            setIsError((boolean) variable);
        }
        else if (BR.cardInfo == variableId) {
            setCardInfo((jp.normenia.android.domain.definition.db.cloud.DalteTecInfo) variable);
        }
        else if (BR.isEmpty == variableId) {
            setIsEmpty((boolean) variable);
        }
        else if (BR.customizeInfo == variableId) {
            setCustomizeInfo((jp.normenia.android.ui.customize.CustomizeModelGetter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.support.IdMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the field before setting its bit under the lock, so the pass that
     * consumes the bit sees the new value; notifyPropertyChanged informs observers of this
     * binding, then a rebind is scheduled.
     */
    public void setIsError(boolean IsError) {
        this.mIsError = IsError;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isError);
        super.requestRebind();
    }
    /**
     * Only stores the value; no bit, notification or rebind follows, and executeBindings never
     * reads mCardInfo, so this call alone changes no view.
     */
    public void setCardInfo(@Nullable jp.normenia.android.domain.definition.db.cloud.DalteTecInfo CardInfo) {
        this.mCardInfo = CardInfo;
    }
    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }
    public void setCustomizeInfo(@Nullable jp.normenia.android.ui.customize.CustomizeModelGetter CustomizeInfo) {
        this.mCustomizeInfo = CustomizeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.customizeInfo);
        super.requestRebind();
    }
    /**
     * Bit 0x20 feeds the 0x61 branch, which moves the LiveData observer and the shown text to the
     * new model; the click handlers read mViewModel when fired, so they follow the new model
     * without reattaching.
     */
    public void setViewModel(@Nullable jp.normenia.android.ui.support.IdMemberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMNetworkPasswordText((jp.normenia.android.ui.livedata.CustomLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMNetworkPasswordText(jp.normenia.android.ui.livedata.CustomLiveData<java.lang.String> ViewModelMNetworkPasswordText, int fieldId) {
        // LiveData observers report each change as BR._all, so this sets 0x1 and returns true,
        // which schedules the rebind that refreshes the password text.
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
        // Taking and clearing the flags under the lock means setters called during this pass set
        // fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence customizeModelGetterGetMessageCMCardJoinAttention = null;
        java.lang.CharSequence customizeModelGetterGetParameterTextCSCardJoinTitle = null;
        java.lang.CharSequence customizeModelGetterGetParameterTextCSCardJoinFieldString1 = null;
        java.lang.CharSequence customizeModelGetterGetParameterTextCSCardJoinLinkTitle = null;
        java.lang.CharSequence customizeModelGetterGetMessageCMCardJoinMes4 = null;
        java.lang.CharSequence customizeModelGetterGetParameterTextCSCardJoin02 = null;
        java.lang.CharSequence customizeModelGetterGetParameterTextCSCardJoin01 = null;
        java.lang.String viewModelMNetworkPasswordTextGetValue = null;
        boolean notError = false;
        boolean notEmpty = false;
        boolean applyEnabled = false;
        // Each variable is read once into a local, so every branch of this pass uses the same
        // values even if a setter runs meanwhile.
        jp.normenia.android.ui.customize.CustomizeModelGetter customizeInfo = mCustomizeInfo;
        boolean isError = mIsError;
        boolean isEmpty = mIsEmpty;
        jp.normenia.android.ui.support.IdMemberViewModel viewModel = mViewModel;

        // 0x50 is customizeInfo (0x10) or full refresh (0x40); when customizeInfo is null the
        // texts stay null, and the views below are cleared and the hint removed.
        if ((dirtyFlags & 0x50L) != 0) {
            if (customizeInfo != null) {
                // read CS_CardJoinLinkTitle
                customizeModelGetterGetParameterTextCSCardJoinLinkTitle = customizeInfo.getParameterText(R.array.CS_CardJoinLinkTitle);
                // read CM_CardJoinAttention
                customizeModelGetterGetMessageCMCardJoinAttention = customizeInfo.getMessage(R.string.CM_CardJoinAttention);
                // read CS_CardJoin01
                customizeModelGetterGetParameterTextCSCardJoin01 = customizeInfo.getParameterText(R.array.CS_CardJoin01);
                // read CM_CardJoinMes4
                customizeModelGetterGetMessageCMCardJoinMes4 = customizeInfo.getMessage(R.string.CM_CardJoinMes4);
                // read CS_CardJoinTitle
                customizeModelGetterGetParameterTextCSCardJoinTitle = customizeInfo.getParameterText(R.array.CS_CardJoinTitle);
                // read CS_CardJoinFieldString1
                customizeModelGetterGetParameterTextCSCardJoinFieldString1 = customizeInfo.getParameterText(R.array.CS_CardJoinFieldString1);
                // read CS_CardJoin02
                customizeModelGetterGetParameterTextCSCardJoin02 = customizeInfo.getParameterText(R.array.CS_CardJoin02);
            }
        }
        // 0x4a covers isError (0x2), isEmpty (0x8) and full refresh; it adds 0x100 when isError is
        // false and 0x80 when true, so notEmpty is computed below only when it can affect the
        // result.
        if ((dirtyFlags & 0x4aL) != 0) {
            // read !isError
            notError = !isError;
            if (!isError) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        }
        // 0x61 is a password LiveData change (0x1), a new view model (0x20) or full refresh.
        if ((dirtyFlags & 0x61L) != 0) {
            LiveData<java.lang.String> viewModelMNetworkPasswordText = null;
            if (viewModel != null) {
                // read viewModel.mNetworkPasswordText
                viewModelMNetworkPasswordText = viewModel.mNetworkPasswordText;
            }
            // Re-registers slot 0 on each pass through this branch, so a new view model moves the
            // observer to its LiveData and a null view model or LiveData drops the observation.
            updateLiveDataRegistration(0, viewModelMNetworkPasswordText);

            if (viewModelMNetworkPasswordText != null) {
                // read viewModel.mNetworkPasswordText.getValue()
                viewModelMNetworkPasswordTextGetValue = viewModelMNetworkPasswordText.getValue();
            }
        }
        // Example: isError false and isEmpty true add 0x100 and give notEmpty false; with isError
        // true the bit is not set and notEmpty keeps its default false.
        if ((dirtyFlags & 0x100L) != 0) {
            // read !isEmpty
            notEmpty = !isEmpty;
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // read !isError && !isEmpty
            if (notError) {
                // applyEnabled is true only when both flags are false: isError false and isEmpty
                // false give notError true, 0x100 set and notEmpty true, so the button is enabled.
                applyEnabled = notEmpty;
            }
        }
        // Runs only on full refresh, so the click listeners and the text watcher are attached once
        // rather than on every variable change.
        if ((dirtyFlags & 0x40L) != 0) {
                jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.arrowTopbarCommonLeft, this.mCallback42);
                jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.dPaymentMembershipBtnApply, this.mCallback45);
                jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.dPaymentMembershipTerm, this.mCallback44);
                jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.iconQuestionVariousPlaceCommon, this.mCallback43);
            // Only the inverse listener is passed, so the watcher does nothing but report edits to
            // selectorIconEditTextandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.selectorIconEditText, null, null, null, selectorIconEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
                // Recomputed whenever isError or isEmpty changes, so the button follows the latest
                // pair of values.
                this.dPaymentMembershipBtnApply.setEnabled(applyEnabled);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dPaymentMembershipChoose1ReceivePromotionalEmails, customizeModelGetterGetParameterTextCSCardJoin01);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dPaymentMembershipChoose2ReceivePromotionalEmails, customizeModelGetterGetParameterTextCSCardJoin02);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dPaymentMembershipContent, customizeModelGetterGetMessageCMCardJoinMes4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dPaymentMembershipNote, customizeModelGetterGetMessageCMCardJoinAttention);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dPaymentMembershipTerm, customizeModelGetterGetParameterTextCSCardJoinLinkTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dPaymentMembershipTitleNetworkPin, customizeModelGetterGetParameterTextCSCardJoinTitle);
            // The hint is set directly, and becomes null when customizeInfo is null.
            this.selectorIconEditText.setHint(customizeModelGetterGetParameterTextCSCardJoinFieldString1);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // stops an edit that travels through the LiveData from replacing the field's text and
            // cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectorIconEditText, viewModelMNetworkPasswordTextGetValue);
        }
    }
    // callback implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with: 1 back arrow, 2 question icon, 3 term
        // text, 4 apply button; each case reads mViewModel at click time, does nothing if it is
        // null, and ignores the clicked view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.normenia.android.ui.support.IdMemberViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from the back arrow in the toolbar area (listener id 1).
                    viewModel.onClickBackToSupport();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.normenia.android.ui.support.IdMemberViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from the question icon (listener id 2).
                    viewModel.onClickNetWorkPin();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.normenia.android.ui.support.IdMemberViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from the term text, whose label comes from CS_CardJoinLinkTitle
                    // (listener id 3).
                    viewModel.onClickTerm();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.normenia.android.ui.support.IdMemberViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from the apply button, whose enabled state is set from applyEnabled
                    // in executeBindings (listener id 4).
                    viewModel.onClickMembershipApply();
                }
                break;
            }
        }
    }
}
