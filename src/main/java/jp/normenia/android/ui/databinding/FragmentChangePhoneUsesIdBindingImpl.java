/*
 * Fills the change-phone-by-ID-card screen: texts and the card image come from customizeInfo, the
 * password field stays in two-way sync with viewModel.mPasswordText, and the change button is
 * enabled only when neither isError nor isEmpty is set. Clicks on the question icon and the change
 * button are routed to the view model. Each setter ORs one bit into mDirtyFlags and requests a
 * rebind. executeBindings takes and clears the bits under lock and refreshes only the views whose
 * mask matches. Bit 0x40 means a full refresh and belongs to every mask.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.livedata.CustomLiveData;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentChangePhoneUsesIdBindingImpl extends FragmentChangePhoneUsesIdBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions get slots 9 and 10 of the 11-slot bindings array.
        // mapBindings finds slots 0 to 8 through the view tags that the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_line_vertical, 9);
        sViewsWithIds.put(R.id.layout_text_pin, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @NonNull
    private final android.view.View.OnClickListener processChangeCallback;
    /**
     * Source ids 1 for the question icon and 2 for the change button are what
     * _internalCallbackOnClick switches on.
     */
    @NonNull
    private final android.view.View.OnClickListener passwordHintCallback;
    // bits of the bindings that still have to be re-evaluated
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentChangePhoneUsesIdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before any constructor body, filling an array indexed by slot; index 0
        // is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentChangePhoneUsesIdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only viewModel.mPasswordText, registered as
        // local id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (jp.normenia.android.ui.view.custom.CustomizeTextInputLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Removes the tags left on the views after mapping; setRootTag then links the root view to
        // this binding.
        this.buttonProgressChange.setTag(null);
        this.cardImage.setTag(null);
        this.cardName.setTag(null);
        this.imageQuestion.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordInputField.setTag(null);
        this.textContent.setTag(null);
        this.textPin.setTag(null);
        setRootTag(root);
        // listeners
        processChangeCallback = new OnClickListener(this, 2);
        passwordHintCallback = new OnClickListener(this, 1);
        // Called last, after both callbacks and passwordInputTextListener exist, so the first
        // executeBindings attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x40 alone selects every block. Other bits: 0x1
                // password LiveData, 0x2 passwordTransformation, 0x4 isEmpty, 0x8 customizeInfo,
                // 0x10 viewModel, 0x20 isError.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.passwordTransformation == variableId) {
            setPasswordTransformation((jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod) variable);
        }
        else if (BR.isEmpty == variableId) {
            // The cast unboxes, so isEmpty and isError need a non-null Boolean; a null would throw
            // NullPointerException.
            setIsEmpty((boolean) variable);
        }
        else if (BR.customizeInfo == variableId) {
            setCustomizeInfo((jp.normenia.android.ui.customize.CustomizeModelGetter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragmentViewModel) variable);
        }
        else if (BR.isError == variableId) {
            setIsError((boolean) variable);
        }
        else {
            // Ids this layout does not use return false so the caller can tell the variable was
            // ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPasswordTransformation(@Nullable jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod PasswordTransformation) {
        // The field is stored before the bit is set, so a rebind reads the new value; every setter
        // below keeps this order with its own bit.
        this.mPasswordTransformation = PasswordTransformation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.passwordTransformation);
        super.requestRebind();
    }
    @Override
    public void setIsEmpty(boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }
    @Override
    public void setCustomizeInfo(@Nullable jp.normenia.android.ui.customize.CustomizeModelGetter CustomizeInfo) {
        this.mCustomizeInfo = CustomizeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.customizeInfo);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragmentViewModel ViewModel) {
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
        // Local id 0 is the LiveData registered in executeBindings; no other id is registered, so
        // any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPasswordText((CustomLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPasswordText(CustomLiveData<java.lang.String> ViewModelMPasswordText, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1; returning true lets the base class
        // schedule the rebind.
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
        // Copying and clearing under the lock means a setter that runs during binding leaves a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod passwordTransformation = mPasswordTransformation;
        java.lang.String viewModelMPasswordTextGetValue = null;
        java.lang.CharSequence customizeInfoGetMessageJavaLangString = null;
        boolean vmIsEmpty = mIsEmpty;
        jp.normenia.android.ui.customize.CustomizeModelGetter customizeInfo = mCustomizeInfo;
        jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragmentViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMPasswordText = null;
        android.graphics.Bitmap customizeInfoGetImageCMCardInt = null;
        boolean viewModelIsError = mIsError;
        java.lang.CharSequence customizeInfoGetMessageCT_TopNameInt = null;
        java.lang.CharSequence customizeInfoGetParameterTextCS_CardSaveInputTitle1Int = null;
        java.lang.CharSequence customizeInfoGetParameterTextCS_CardSaveInputFieldString1Int = null;
        boolean viewModelIsErrorViewModelIsEmpty = false;
        boolean viewModelIsEmptyViewModelIsErrorViewModelHasInputError = false;

        // Runs when customizeInfo changes or on a full refresh; with a null customizeInfo every
        // value stays null and the views below are cleared.
        if ((dirtyFlags & 0x48L) != 0) {



                if (customizeInfo != null) {
                    // read customizeInfo.getMessage(R.string.CS_CardSaveMes1)
                    customizeInfoGetMessageJavaLangString = customizeInfo.getMessage(R.string.CS_CardSaveMes1);
                    // read customizeInfo.getMessage(R.string.CT_TopName)
                    customizeInfoGetMessageCT_TopNameInt = customizeInfo.getMessage(R.string.CT_TopName);
                    // read customizeInfo.getImage(R.string.CM_Card)
                    customizeInfoGetImageCMCardInt = customizeInfo.getImage(R.string.CM_Card);
                    // read customizeInfo.getParameterText(R.array.CS_CardSaveInputTitle1)
                    customizeInfoGetParameterTextCS_CardSaveInputTitle1Int = customizeInfo.getParameterText(R.array.CS_CardSaveInputTitle1);
                    // read customizeInfo.getParameterText(R.array.CS_CardSaveInputFieldString1)
                    customizeInfoGetParameterTextCS_CardSaveInputFieldString1Int = customizeInfo.getParameterText(R.array.CS_CardSaveInputFieldString1);
                }
        }
        // Runs on a viewModel change, a password LiveData change or a full refresh.
        if ((dirtyFlags & 0x51L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mPasswordText
                    viewModelMPasswordText = viewModel.mPasswordText;
                }
                // Moves observation to the current viewModel's LiveData; with a null viewModel it
                // registers null, so no LiveData is observed.
                updateLiveDataRegistration(0, viewModelMPasswordText);

                if (viewModelMPasswordText != null) {
                    // read viewModel.mPasswordText.getValue()
                    viewModelMPasswordTextGetValue = viewModelMPasswordText.getValue();
                }
        }
        // Computes !isError && !isEmpty. For example, isError false and isEmpty true gives true &&
        // false = false, so the button is disabled.
        if ((dirtyFlags & 0x64L) != 0) {

                if (!viewModelIsError) {
                        // read !vm.isError
                        viewModelIsErrorViewModelIsEmpty = !viewModelIsError;
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelIsError ) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read !vm.isEmpty
                viewModelIsEmptyViewModelIsErrorViewModelHasInputError = !vmIsEmpty;

                // read !vm.isError && !vm.isEmpty
                viewModelIsErrorViewModelIsEmpty = ((viewModelIsErrorViewModelIsEmpty) && (viewModelIsEmptyViewModelIsErrorViewModelHasInputError));
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.buttonProgressChange.setEnabled(viewModelIsErrorViewModelIsEmpty);
        }
        // Listeners depend on no variable, so they are attached only on a full refresh; the click
        // handlers read mViewModel at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            CustomClickView.onSingleClick(this.buttonProgressChange, processChangeCallback);
            CustomClickView.onSingleClick(this.imageQuestion, passwordHintCallback);
            // User edits flow back through passwordInputTextListener into viewModel.mPasswordText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputTextListener);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.cardImage.setImageBitmap(customizeInfoGetImageCMCardInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardName, customizeInfoGetMessageCT_TopNameInt);
            this.passwordInput.setHint(customizeInfoGetParameterTextCS_CardSaveInputFieldString1Int);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textContent, customizeInfoGetMessageJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPin, customizeInfoGetParameterTextCS_CardSaveInputTitle1Int);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // A write-back through the listener raises bit 0x1 and lands here again.
            // TextViewBindingAdapter.setText ignores text whose content equals the current text,
            // which ends that round trip.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelMPasswordTextGetValue);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // Runs when passwordTransformation changes or on a full refresh; a null value is
            // handed to onPasswordIconClick as is.
            CustomClickView.onPasswordIconClick(this.passwordInputField, passwordTransformation);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is copied into a local so a concurrent setViewModel cannot null it between
        // check and call; with no view model the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragmentViewModel vm = mViewModel;
                if (vm != null) {
                    // vm.onClickNetworkPasswordHint()
                    vm.onClickNetworkPasswordHint();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragmentViewModel vm = mViewModel;
                if (vm != null) {
                    // vm.onClickProcessChangeAction()
                    vm.onClickProcessChangeAction();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordInputTextListener = new androidx.databinding.InverseBindingListener() {
        // Copies the field's current text as a String into vm.mPasswordText. With a null view
        // model or LiveData the text is dropped. setValue needs the main thread, where text-change
        // callbacks run.
        @Override
        public void onChange() {
            // passwordInput text written back to vm.mPasswordText
            java.lang.String passwordInputGetValue = null;
            // localize variables for thread safety
            // vm
            jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragmentViewModel vm = mViewModel;
            // vm.mPasswordText
            androidx.lifecycle.MutableLiveData<java.lang.String> vmMPasswordText = null;
            passwordInputGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);


            if (vm != null) {

                vmMPasswordText = vm.mPasswordText;
                if (vmMPasswordText != null) {




                    // vm.mPasswordText.setValue(((java.lang.String) (passwordInputGetValue)))
                    vmMPasswordText.setValue(passwordInputGetValue);
                }
            }
        }
    };

}
