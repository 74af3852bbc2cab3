/*
 * Binds the change-phone PIN screen's views to a DcardMiniChangePhoneViewModel and to
 * customization text and images, and binds the password field in both directions. Each setter
 * records a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose inputs changed. Text the user types flows into
 * viewModel.mPasswordText through passwordInputAttrChanged, and changes to that LiveData come back
 * through local field 0 and onFieldChange. Clicks on the question icon and the change button reach
 * the view model through _internalCallbackOnClick, chosen by source id.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneViewModel;
import jp.normenia.android.ui.generated.callback.OnClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentDcardMiniChangePhoneBindingImpl extends FragmentDcardMiniChangePhoneBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 9 and 10 in the bindings
        // array, after the tagged views in slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_line_vertical, 9);
        sViewsWithIds.put(R.id.layout_text_pin, 10);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback63;
    /**
     * Runs when the password field's text changes and writes that text into
     * viewModel.mPasswordText with setValue, so it runs on the main thread. Nothing is written
     * while viewModel or its mPasswordText is null.
     */
    private InverseBindingListener passwordInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mPasswordText.getValue()
            java.lang.String viewModelPasswordTextGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            DcardMiniChangePhoneViewModel viewModel = mViewModel;
            if ((viewModel != null)) {
                // Read of viewModel.mPasswordText
                MutableLiveData<java.lang.String> viewModelPasswordText = viewModel.mPasswordText;
                // Null Check of viewModel.mPasswordText
                if ((viewModelPasswordText != null)) {
                    viewModelPasswordText.setValue(viewModelPasswordTextGet);
                }
            }
        }
    };

    /**
     * Bit layout: 0x1 password LiveData, 0x2 passwordTransformation, 0x4 isEmpty, 0x8
     * customizeInfo, 0x10 viewModel, 0x20 isError, 0x40 full rebind. Bits 0x80 and 0x100 exist
     * only in executeBindings' local copy. The starting value -1 is replaced by 0x40 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentDcardMiniChangePhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 11-slot array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDcardMiniChangePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the only one is the password LiveData in
        // slot 0.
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
        mCallback62 = new OnClickListener(this, 1);
        mCallback63 = new OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first pass sets every view, listener and text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is in every mask that executeBindings tests, so it
                // still covers any bits it overwrites.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or LiveData change until the next executeBindings clears the
            // flags.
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
            setIsEmpty((boolean) variable);
        }
        else if (BR.customizeInfo == variableId) {
            setCustomizeInfo((jp.normenia.android.ui.customize.CustomizeModelGetter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneViewModel) variable);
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
    public void setPasswordTransformation(@Nullable jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod PasswordTransformation) {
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
    public void setViewModel(@Nullable jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneViewModel ViewModel) {
        // Bit 0x10 is in the 0x51 mask, so the next pass re-reads mPasswordText and moves
        // observation to the new model's LiveData. The click handlers read mViewModel at click
        // time instead.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPasswordText((jp.normenia.android.ui.livedata.CustomLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPasswordText(jp.normenia.android.ui.livedata.CustomLiveData<java.lang.String> ViewModelMPasswordText, int fieldId) {
        // Only a BR._all change marks bit 0x1. Returning true tells the base class to schedule a
        // rebind.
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
        // Copying and clearing under the lock means a setter called during binding sets fresh bits
        // and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod passwordTransformation = mPasswordTransformation;
        boolean isEmpty = mIsEmpty;
        jp.normenia.android.ui.customize.CustomizeModelGetter customizeInfo = mCustomizeInfo;
        jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneViewModel viewModel = mViewModel;
        boolean isError = mIsError;
        java.lang.CharSequence customizeMessageCSCardSaveMes1 = null;
        java.lang.CharSequence customizeMessageCTTopName = null;
        android.graphics.Bitmap customizeImageCMCard = null;
        java.lang.CharSequence customizeParameterTextCSCardSaveInputTitle1 = null;
        java.lang.CharSequence customizeParameterTextCSCardSaveInputFieldString1 = null;
        LiveData<java.lang.String> viewModelPasswordText = null;
        java.lang.String viewModelPasswordTextGet = null;
        boolean viewModelIsErrorNot = false;
        boolean isNotEmpty = false;
        boolean buttonProgressChangeEnabled = false;

        // 0x48 is customizeInfo (0x8) or full rebind (0x40). A null customizeInfo leaves all five
        // values null, which clears the image, texts and hint further down.
        if ((dirtyFlags & 0x48L) != 0) {
            if (customizeInfo != null) {
                // read customizeInfo.getMessage(R.string.CS_CardSaveMes1)
                customizeMessageCSCardSaveMes1 = customizeInfo.getMessage(R.string.CS_CardSaveMes1);
                // read customizeInfo.getMessage(R.string.CT_TopName)
                customizeMessageCTTopName = customizeInfo.getMessage(R.string.CT_TopName);
                // read customizeInfo.getImage(R.string.CM_Card)
                customizeImageCMCard = customizeInfo.getImage(R.string.CM_Card);
                // read customizeInfo.getParameterText(R.array.CS_CardSaveInputTitle1)
                customizeParameterTextCSCardSaveInputTitle1 = customizeInfo.getParameterText(R.array.CS_CardSaveInputTitle1);
                // read customizeInfo.getParameterText(R.array.CS_CardSaveInputFieldString1)
                customizeParameterTextCSCardSaveInputFieldString1 = customizeInfo.getParameterText(R.array.CS_CardSaveInputFieldString1);
            }
        }
        // 0x51 is a LiveData change (0x1), a new viewModel (0x10) or a full rebind (0x40).
        if ((dirtyFlags & 0x51L) != 0) {
            if ((viewModel != null)) {
                // read viewModel.mPasswordText
                viewModelPasswordText = viewModel.mPasswordText;
            }
            // With a null viewModel, null is registered in slot 0, so no LiveData stays observed
            // there.
            updateLiveDataRegistration(0, viewModelPasswordText);

            if ((viewModelPasswordText != null)) {
                // read viewModel.mPasswordText.getValue()
                viewModelPasswordTextGet = viewModelPasswordText.getValue();
            }
        }
        // 0x64 is isEmpty (0x4), isError (0x20) or a full rebind (0x40).
        if ((dirtyFlags & 0x64L) != 0) {
            // read !isError
            viewModelIsErrorNot = !isError;
            // isEmpty is only read while there is no error
            if (viewModelIsErrorNot) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }
        // 0x100 is set only in the local copy just above, never in mDirtyFlags.
        if ((dirtyFlags & 0x100L) != 0) {
            // read !isEmpty
            isNotEmpty = !isEmpty;
        }
        // Example: isError false and isEmpty false gives true, so the button is enabled. isError
        // false with isEmpty true gives false. isError true leaves isNotEmpty false, so the button
        // is disabled whatever isEmpty is.
        if ((dirtyFlags & 0x64L) != 0) {
            // read (!isError) ? (!isEmpty) : (false)
            buttonProgressChangeEnabled = ((viewModelIsErrorNot) ? (isNotEmpty) : (false));

            this.buttonProgressChange.setEnabled(buttonProgressChangeEnabled);
        }
        // Runs only on a full rebind, so the single-click handlers and the text watcher are
        // attached after construction and again after each invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
                jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.buttonProgressChange, mCallback63);
                jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.imageQuestion, mCallback62);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputAttrChanged);
        }
        if ((dirtyFlags & 0x48L) != 0) {
                this.cardImage.setImageBitmap(customizeImageCMCard);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardName, customizeMessageCTTopName);
                this.passwordInput.setHint(customizeParameterTextCSCardSaveInputFieldString1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textContent, customizeMessageCSCardSaveMes1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPin, customizeParameterTextCSCardSaveInputTitle1);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Puts the LiveData value into the field whenever the LiveData or the view model
            // changes; a null value or a null viewModel sets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordTextGet);
        }
        // 0x42 is passwordTransformation (0x2) or a full rebind (0x40).
        if ((dirtyFlags & 0x42L) != 0) {
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onPasswordIconClick(this.passwordInputField, passwordTransformation);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback62 on imageQuestion and 2 from mCallback63 on
        // buttonProgressChange. A click while mViewModel is null does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickNetworkPasswordHint();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickProcessChangeAction();
                }
                break;
            }
        }
    }

}
