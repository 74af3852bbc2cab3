/*
 * Keeps a password-entry screen's views in step with five bindable variables and the view model's
 * password LiveData. Each setter records its bit in mDirtyFlags under the object lock and requests
 * a rebind. executeBindings later takes and clears the flags and refreshes only the views whose
 * inputs changed. Text typed into passwordInput flows back into viewModel.mPasswordText through an
 * inverse listener. Changes to that LiveData come in through onFieldChange as flag 0x1 and are
 * written back to the field. Three click listeners share _internalCallbackOnClick, which routes by
 * source id to the view model.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.dcardcancellation.DcardCancellationViewModel;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.livedata.CustomLiveData;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.custom.CustomizeTextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityDcardCancellationBindingImpl extends ActivityDcardCancellationBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression take slots 8 to 11; slots 0 to 7 hold the root
     * and the views the bindings touch.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.header_title, 9);
        sViewsWithIds.put(R.id.layout_container, 10);
        sViewsWithIds.put(R.id.layout_text_pin, 11);
    }
    // views
    private final AppCompatImageView mboundView1;
    // click callbacks
    private final View.OnClickListener mCallback140;
    private final View.OnClickListener mCallback139;
    private final View.OnClickListener mCallback141;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in passwordInput. The text is read as a String and written into
        // viewModel.mPasswordText; with no view model or no LiveData, the typed text goes nowhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.mPasswordText.value
            //         is viewModel.mPasswordText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel
            DcardCancellationViewModel viewModel = mViewModel;
            // viewModel.mPasswordText != null
            boolean viewModelMPasswordTextJavaLangObjectNull = false;
            // viewModel.mPasswordText
            MutableLiveData<java.lang.String> viewModelMPasswordText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMPasswordText = viewModel.mPasswordText;

                viewModelMPasswordTextJavaLangObjectNull = (viewModelMPasswordText) != (null);
                if (viewModelMPasswordTextJavaLangObjectNull) {
                    // setValue must run on the main thread, and the field's text watcher calls
                    // this listener there. The change returns as flag 0x1 and leads to a setText
                    // that finds the text already equal.
                    viewModelMPasswordText.setValue(callbackArg_0);
                }
            }
        }
    };

    // State
    private long mDirtyFlags = -1L;

    public ActivityDcardCancellationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, 0 through 11, cover the eight mapped views and the four id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDcardCancellationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the password LiveData, registered under id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[7]
            , (LinearLayoutCompat) bindings[0]
            , (Toolbar) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatImageView) bindings[4]
            , (NestedScrollView) bindings[10]
            , (Flow) bindings[11]
            , (CustomizeTextInputLayout) bindings[5]
            , (TextInputEditText) bindings[6]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.buttonCancel.setTag(null);
        this.dcardCancellationLayoutId.setTag(null);
        this.imageQuestion.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.passwordField.setTag(null);
        this.passwordInput.setTag(null);
        this.textPin.setTag(null);
        this.textViewDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback140 = new OnClickListener(this, 2);
        mCallback139 = new OnClickListener(this, 1);
        mCallback141 = new OnClickListener(this, 3);
        // Sets flag 0x40 so the first executeBindings fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because every mask in executeBindings includes 0x40,
                // so this single bit covers all earlier pending bits.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The boolean casts unbox, so a null or non-Boolean value for isEmpty or isError throws.
        if (BR.isEmpty == variableId) {
            setIsEmpty((boolean) variable);
        }
        else if (BR.customizeInfo == variableId) {
            setCustomizeInfo((CustomizeModelGetter) variable);
        }
        else if (BR.passwordTransformat == variableId) {
            setPasswordTransformat((CustomPasswordTransformationMethod) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DcardCancellationViewModel) variable);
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
        public void setIsEmpty(boolean IsEmpty) {
            this.mIsEmpty = IsEmpty;
            synchronized(this) {
                // Bit 0x2 feeds the 0x62 mask that recomputes whether buttonCancel is enabled.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(BR.isEmpty);
            super.requestRebind();
        }

        @Override
        public void setIsError(boolean IsError) {
            this.mIsError = IsError;
            synchronized(this) {
                // Bit 0x20 also feeds the 0x62 mask.
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.isError);
            super.requestRebind();
        }

        @Override
        public void setCustomizeInfo(CustomizeModelGetter CustomizeInfo) {
            this.mCustomizeInfo = CustomizeInfo;
            synchronized(this) {
                // Bit 0x4 refreshes the hint, PIN label and description texts.
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.customizeInfo);
            super.requestRebind();
        }

        @Override
        public void setPasswordTransformat(CustomPasswordTransformationMethod PasswordTransformat) {
            this.mPasswordTransformat = PasswordTransformat;
            synchronized(this) {
                // Bit 0x8 re-applies the transformation to passwordField's icon click.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.passwordTransformat);
            super.requestRebind();
        }

        @Override
        public void setViewModel(DcardCancellationViewModel ViewModel) {
            this.mViewModel = ViewModel;
            synchronized(this) {
                // Bit 0x10 makes executeBindings re-read mPasswordText from the new view model and
                // move the LiveData registration to it.
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the password LiveData registered in executeBindings, and no other id is
        // watched.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPasswordText((CustomLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPasswordText(CustomLiveData<java.lang.String> ViewModelMPasswordText, int fieldId) {
        // A LiveData change arrives as BR._all; bit 0x1 makes the next pass copy the new value
        // into passwordInput.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Source ids match the listeners built in the constructor: 1 is the image in slot 1, 2 is
     * imageQuestion, and 3 is buttonCancel. Each case reads mViewModel at tap time and skips the
     * call when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DcardCancellationViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickNetworkPasswordHint();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DcardCancellationViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickPopUpToPreviousScreen();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DcardCancellationViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickCancelDcard();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps any flag set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every branch in this pass sees the same values.
        boolean isEmpty = mIsEmpty;
        CustomizeModelGetter customizeInfo = mCustomizeInfo;
        CustomPasswordTransformationMethod passwordTransformat = mPasswordTransformat;
        DcardCancellationViewModel viewModel = mViewModel;
        boolean isError = mIsError;
        CharSequence customizeInfoGetParameterTextInputTitle = null;
        CharSequence customizeInfoGetParameterTextInputField = null;
        CharSequence customizeInfoGetMessageCSCardCancelMes1 = null;
        boolean flag = false;
        boolean NegIsError = false;
        boolean flag$ = false;
        LiveData<java.lang.String> viewModelMPasswordText = null;
        java.lang.String passwordEditText = null;

        // 0x44 means customizeInfo changed or a full rebind is due. With no customizeInfo, the
        // three texts stay null and those views are cleared.
        if ((dirtyFlags & 0x44L) != 0) {
                if(customizeInfo != null) {
                        // read customizeInfo.getParameterText(R.array.CS_CardCancelInputTitle1)
                        customizeInfoGetParameterTextInputTitle = customizeInfo.getParameterText(R.array.CS_CardCancelInputTitle1);
                        // read customizeInfo.getParameterText(R.array.CS_CardCancelInputFieldString1)
                        customizeInfoGetParameterTextInputField = customizeInfo.getParameterText(R.array.CS_CardCancelInputFieldString1);
                        // read customizeInfo.getMessage(R.string.CS_CardCancelMes1)
                        customizeInfoGetMessageCSCardCancelMes1 = customizeInfo.getMessage(R.string.CS_CardCancelMes1);
                }
        }
        // 0x51 covers a new LiveData value, a new view model or a full rebind.
        if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mPasswordText
                    viewModelMPasswordText = viewModel.mPasswordText;
                }
            // Registering under id 0, with null when there is no view model, replaces the earlier
            // registration. Updates from a previous view model's LiveData therefore stop reaching
            // this binding.
            updateLiveDataRegistration(0, viewModelMPasswordText);

            if (viewModelMPasswordText != null) {
                // read viewModel.mPasswordText.value
                passwordEditText = viewModelMPasswordText.getValue();
            }
        }
        // 0x62 covers isEmpty, isError or a full rebind. !isError picks a branch bit: 0x100 when
        // there is no error, 0x80 when there is one.
        if ((dirtyFlags & 0x62L) != 0) {
                // read !isError
                flag$ = !isError;
            if ((dirtyFlags & 0x62L) != 0) {
                if(flag$) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // !isEmpty is read only on the no-error branch; otherwise flag stays false.
        if ((dirtyFlags & 0x100L) != 0) {

                // read !isEmpty
                flag = !isEmpty;
        }

        // With isError false and isEmpty false, flag$ and flag are both true, so NegIsError is
        // true. With isEmpty true it is false. With isError true it stays false whatever isEmpty
        // is.
        if ((dirtyFlags & 0x62L) != 0) {
                if(flag$) {
                        // read !isError && !isEmpty
                        NegIsError = flag;
                }
        }

        if ((dirtyFlags & 0x62L) != 0) {

            // buttonCancel is enabled only when the input is neither empty nor in error.
            this.buttonCancel.setEnabled(NegIsError);
        }
        // Click handlers and the text watcher are attached only on a full rebind. They read
        // mViewModel when fired, so a later view model needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {

            CustomClickView.onSingleClick(this.buttonCancel, mCallback141);
            CustomClickView.onSingleClick(this.imageQuestion, mCallback140);
            CustomClickView.onSingleClick(this.mboundView1, mCallback139);
            // The inverse listener is passed as the text-attribute listener, so each text change
            // calls its onChange; the three null hooks add nothing more.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Passes the current transformation method, which may be null, to the adapter for
            // passwordField's icon.
            CustomClickView.onPasswordIconClick(this.passwordField, passwordTransformat);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.passwordInput.setHint(customizeInfoGetParameterTextInputField);
            TextViewBindingAdapter.setText(this.textPin, customizeInfoGetParameterTextInputTitle);
            TextViewBindingAdapter.setText(this.textViewDescription, customizeInfoGetMessageCSCardCancelMes1);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // setText leaves the field alone when the text already matches, which keeps the round
            // trip through the inverse listener from repeating.
            TextViewBindingAdapter.setText(this.passwordInput, passwordEditText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mPasswordText
        flag 1 (0x2L): isEmpty
        flag 2 (0x4L): customizeInfo
        flag 3 (0x8L): passwordTransformat
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): isError
        flag 6 (0x40L): null
        flag 7 (0x80L): !isError is false
        flag 8 (0x100L): !isError is true, read !isEmpty
    flag mapping end*/
}
