/*
 * Concrete binding that fills the password screen from customize info and the view model, and
 * writes typed passwords back to the view model's LiveData. Each setter ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under a lock
 * and refreshes only the views whose inputs changed. Text typed into passwordInput reaches
 * viewModel.mPasswordText through an inverse listener, and LiveData changes come back through
 * onFieldChange. The procedure button's click comes back through _internalCallbackOnClick, which
 * calls onSubmit on the view model.
 */
package jp.normenia.android.ui.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.changemodel.ProcedureCardPasswordViewModel;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.livedata.CustomLiveData;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.custom.CustomizeTextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentProcedureCardPasswordBindingImpl extends FragmentProcedureCardPasswordBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so nothing is passed for includes when the view tree is mapped.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers views that carry ids but no binding expressions at fixed slots 8 to 11 of the
        // bindings array; slots 0 to 7 are the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_note, 8);
        sViewsWithIds.put(R.id.tv_note_asterisk, 9);
        sViewsWithIds.put(R.id.tv_note_password, 10);
        sViewsWithIds.put(R.id.bottom_space, 11);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and attached to the button only on a full rebind, so the
     * listener never changes.
     */
    private final View.OnClickListener mProcedureClickCallback;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change in passwordInput; if the view model or its LiveData is null
        // the typed text goes nowhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.mPasswordText
            //         is viewModel.mPasswordText.setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput))
            String passwordInputandroidTextget = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            ProcedureCardPasswordViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.mPasswordText
                MutableLiveData<String> viewModelPasswordText = viewModel.mPasswordText;
                if (viewModelPasswordText != null) {
                    // viewModel.mPasswordText.setValue(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput))
                    viewModelPasswordText.setValue(passwordInputandroidTextget);
                }
            }
        }
    };

    // ViewModel mPasswordText
    private static final int LOCAL_FIELD_MPASSWORDTEXT = 0;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with the
     * rebind-all bit.
     */
    private long mDirtyFlags = -1;
    public FragmentProcedureCardPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 12-slot array, indices 0 to 11, that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentProcedureCardPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, slot 0, used for viewModel.mPasswordText; the
        // array indices follow the slot numbers above.
        super(bindingComponent, root, 1
            , (Space) bindings[11]
            , (MaterialButton) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (TextInputEditText) bindings[6]
            , (CustomizeTextInputLayout) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        // Clearing the tags of bound views drops the markers used to locate them, so later lookups
        // rely only on these fields.
        this.buttonProcedure.setTag(null);
        this.imageCard.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordInputField.setTag(null);
        this.tvContent.setTag(null);
        this.tvPassword.setTag(null);
        this.txtCardName.setTag(null);
        setRootTag(root);
        // listeners
        mProcedureClickCallback = new OnClickListener(this, 1);
        // Schedules the first full pass so every view is populated before display.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough for a full pass because every mask tested in
                // executeBindings (0x48, 0x51, 0x64, 0x42) contains 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by BR id; an unknown id leaves the binding untouched and returns false so the
        // caller knows the variable does not belong here.
        boolean variableSet = true;
        if (BR.passwordTransformation == variableId) {
            setPasswordTransformation((CustomPasswordTransformationMethod) variable);
        }
        else if (BR.isEmpty == variableId) {
            setIsEmpty((boolean) variable);
        }
        else if (BR.customizeInfo == variableId) {
            setCustomizeInfo((CustomizeModelGetter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ProcedureCardPasswordViewModel) variable);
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
    public void setPasswordTransformation(CustomPasswordTransformationMethod PasswordTransformation) {
        // Store first, then set bit 0x2 under the lock, so a concurrent executeBindings sees the
        // new value when it consumes the bit.
        this.mPasswordTransformation = PasswordTransformation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners on the binding itself; the view update happens later in the
        // scheduled rebind.
        notifyPropertyChanged(BR.passwordTransformation);
        super.requestRebind();
    }
    @Override
    public void setIsEmpty(boolean IsEmpty) {
        // Bit 0x4; a change here or to isError re-evaluates the button's enabled state.
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }
    @Override
    public void setCustomizeInfo(CustomizeModelGetter CustomizeInfo) {
        // Bit 0x8 triggers a reread of every customize-info text, image and colour.
        this.mCustomizeInfo = CustomizeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.customizeInfo);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ProcedureCardPasswordViewModel ViewModel) {
        // Bit 0x10 makes the next pass re-register observation on the new view model's
        // mPasswordText.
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
        // Slot 0 is the only observed field, so any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case LOCAL_FIELD_MPASSWORDTEXT :
                return onChangeViewModelMPasswordText((CustomLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPasswordText(CustomLiveData ViewModelMPasswordText, int fieldId) {
        // LiveData changes arrive with BR._all; marking 0x1 and returning true makes the password
        // text refresh on the next pass.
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
        // Snapshot and reset happen together under the lock, so a setter called during binding
        // sets a fresh bit for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMPasswordTextValue = null;
        boolean buttonProcedureEnabled = false;
        jp.normenia.android.ui.changemodel.ProcedureCardPasswordViewModel viewModel = mViewModel;
        int customizeInfoParameterTextLinkColorUnselected = 0;
        jp.normenia.android.ui.customize.CustomizeModelGetter customizeInfo = mCustomizeInfo;
        CharSequence customizeInfoMessageCTTopName = null;
        CharSequence customizeInfoParameterTextArrayCSCardUp03 = null;
        CharSequence customizeInfoParameterTextArrayCSCardUp01 = null;
        CharSequence customizeInfoMessageJavaLangStringCMCardUp01 = null;
        CustomPasswordTransformationMethod passwordTransformation = mPasswordTransformation;
        Bitmap customizeInfoImageJavaLangStringCMCard = null;
        boolean isError = mIsError;
        boolean isEmpty = mIsEmpty;
        boolean notIsError = false;
        boolean notIsEmpty = false;

        // 0x48 means customizeInfo changed or a full rebind; a null customizeInfo leaves these
        // values null or 0, which then clears the views.
        if ((dirtyFlags & 0x48L) != 0) {

                if (customizeInfo != null) {
                    // read customizeInfo.parameterTextLinkColorUnselected()
                    customizeInfoParameterTextLinkColorUnselected = customizeInfo.getParameterTextLinkColorUnselected();
                    // read customizeInfo.message(jp.normenia.android.ui.R.string.CT_TopName)
                    customizeInfoMessageCTTopName = customizeInfo.getMessage(jp.normenia.android.ui.R.string.CT_TopName);
                    // read customizeInfo.parameterText(jp.normenia.android.ui.R.array.CS_CardUp03)
                    customizeInfoParameterTextArrayCSCardUp03 = customizeInfo.getParameterText(jp.normenia.android.ui.R.array.CS_CardUp03);
                    // read customizeInfo.parameterText(jp.normenia.android.ui.R.array.CS_CardUp01)
                    customizeInfoParameterTextArrayCSCardUp01 = customizeInfo.getParameterText(jp.normenia.android.ui.R.array.CS_CardUp01);
                    // read customizeInfo.message(jp.normenia.android.ui.R.string.CM_CardUp01)
                    customizeInfoMessageJavaLangStringCMCardUp01 = customizeInfo.getMessage(jp.normenia.android.ui.R.string.CM_CardUp01);
                    // read customizeInfo.image(jp.normenia.android.ui.R.string.CM_Card)
                    customizeInfoImageJavaLangStringCMCard = customizeInfo.getImage(jp.normenia.android.ui.R.string.CM_Card);
                }
        }


        // 0x51 covers a LiveData change, a new view model, or a full rebind.
        if ((dirtyFlags & 0x51L) != 0) {
                LiveData<String> viewModelMPasswordText = null;

                if (viewModel != null) {
                    // read viewModel.mPasswordText
                    viewModelMPasswordText = viewModel.mPasswordText;
                }
                // Moves slot 0's observer to the current LiveData, or drops it when null, so a
                // replaced view model no longer drives this screen.
                updateLiveDataRegistration(LOCAL_FIELD_MPASSWORDTEXT, viewModelMPasswordText);


                if (viewModelMPasswordText != null) {
                    // read viewModel.mPasswordText.getValue()
                    viewModelMPasswordTextValue = viewModelMPasswordText.getValue();
                }
        }
        // 0x64 covers isEmpty, isError or a full rebind.
        if ((dirtyFlags & 0x64L) != 0) {

                // read !isError
                notIsError = !isError;
                if ((dirtyFlags & 0x64L) != 0) {
                    if(notIsError) {
                            // Records the branch in the local copy only: 0x100 when isError is
                            // false, 0x80 when it is true.
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }

        // isEmpty is read only when isError is false; otherwise notIsEmpty stays false and is not
        // used.
        if ((dirtyFlags & 0x100L) != 0) {
                // read !isEmpty
                notIsEmpty = !isEmpty;
        }

        if ((dirtyFlags & 0x64L) != 0) {
                // read !isError ? !isEmpty : false
                buttonProcedureEnabled = notIsError ? notIsEmpty : false;
        }

        if ((dirtyFlags & 0x64L) != 0) {

            this.buttonProcedure.setEnabled(buttonProcedureEnabled);
        }
        // Click handling and the text watcher are attached only on a full rebind, so each is
        // installed once and not stacked.
        if ((dirtyFlags & 0x40L) != 0) {

            CustomClickView.onSingleClick(this.buttonProcedure, mProcedureClickCallback);
            // Only the after-text-changed hook is given, and it is the inverse listener that
            // copies text to the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null
            , passwordInputandroidTextAttrChanged);
        }
        // Same 0x48 condition as the reads above, so views only get values read in this pass.
        if ((dirtyFlags & 0x48L) != 0) {

            this.imageCard.setImageBitmap(customizeInfoImageJavaLangStringCMCard);
            this.passwordInput.setHint(customizeInfoParameterTextArrayCSCardUp03);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, customizeInfoMessageJavaLangStringCMCardUp01);
            this.tvContent.setLinkTextColor(customizeInfoParameterTextLinkColorUnselected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassword, customizeInfoParameterTextArrayCSCardUp01);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCardName, customizeInfoMessageCTTopName);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // TextViewBindingAdapter.setText skips text equal to what is shown, so echoing the
            // user's own input back from LiveData does not reset the cursor or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelMPasswordTextValue);
        }
        // 0x42 covers a new passwordTransformation or a full rebind.
        if ((dirtyFlags & 0x42L) != 0) {

            CustomClickView.onPasswordIconClick(this.passwordInputField, passwordTransformation);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked because 1 is the only callback id; a null view model makes the
        // click do nothing.
        jp.normenia.android.ui.changemodel.ProcedureCardPasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSubmit();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mPasswordText
        flag 1 (0x2L): passwordTransformation
        flag 2 (0x4L): isEmpty
        flag 3 (0x8L): customizeInfo
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): isError
        flag 6 (0x40L): rebind all
        flag 7 (0x80L): isError is true
        flag 8 (0x100L): isError is false
    flag mapping end*/
}
