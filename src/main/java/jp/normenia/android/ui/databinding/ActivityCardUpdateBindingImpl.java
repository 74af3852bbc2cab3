/*
 * Binds the card-update screen's views to a CardUpdateViewModel and four other layout variables,
 * and keeps the password field two-way bound to the view model's mPasswordText. Each setter, and
 * each change to the observed password LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose bits are set. Text the user types flows back through passwordInputandroidTextAttrChanged
 * into the LiveData. The three click callbacks return through _internalCallbackOnClick, which
 * calls view model actions.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.cardupdate.CardUpdateViewModel;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.livedata.CustomLiveData;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.custom.CustomizeTextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityCardUpdateBindingImpl extends ActivityCardUpdateBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.information_toolbar, 8);
        sViewsWithIds.put(R.id.card_update_toolbar_title, 9);
        sViewsWithIds.put(R.id.layout_text_pin, 10);
    }
    /**
     * Source id 3, attached to the update button; like the other two callbacks it is created once
     * in the constructor and attached only during a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback100;
    /**
     * Source id 1, attached to the back icon.
     */
    @Nullable
    private final View.OnClickListener mCallback98;
    /**
     * Source id 2, attached to the question icon.
     */
    @Nullable
    private final View.OnClickListener mCallback99;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user edits passwordInput and pushes the current text into
        // viewModel.mPasswordText; the text is dropped when the view model or its LiveData is
        // null. Setting the value makes the observed LiveData report a change, which sets bit 0x1
        // and rebinds the field.
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // viewModel
            CardUpdateViewModel viewModel = mViewModel;
            // viewModel.mPasswordText != null
            boolean viewModelMPasswordTextJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mPasswordText
            MutableLiveData<String> viewModelMPasswordText = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMPasswordTextJavaLangObjectNull = (viewModel.mPasswordText) != (null);
                if (viewModelMPasswordTextJavaLangObjectNull) {




                    viewModelMPasswordText = viewModel.mPasswordText;

                    viewModelMPasswordText.setValue(text);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately replaces this
     * with 0x40.
     */
    private long mDirtyFlags = -1L;
    public ActivityCardUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy into an 11-slot array: slots 8, 9 and 10 come from
        // sViewsWithIds, and slots 0 to 7 come from tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCardUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the password LiveData, watched under
        // local field id 0.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            , (LinearLayoutCompat) bindings[0]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[2]
            , (Toolbar) bindings[8]
            , (Flow) bindings[10]
            , (AppCompatTextView) bindings[3]
            , (TextInputEditText) bindings[6]
            , (CustomizeTextInputLayout) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (MaterialButton) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these views; setRootTag then stores this
        // binding on the root view so it can be looked up from that view.
        this.cardUpdateBackIcon.setTag(null);
        this.cardUpdateLayoutId.setTag(null);
        this.explanationText.setTag(null);
        this.networkPasswordTitle.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordInputField.setTag(null);
        this.questionIcon.setTag(null);
        this.updateButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new OnClickListener(this, 3);
        mCallback98 = new OnClickListener(this, 1);
        mCallback99 = new OnClickListener(this, 2);
        // Forces the first executeBindings pass to set every view and attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x40 alone satisfies every mask tested in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter call or LiveData change until the next executeBindings, which
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so callers can tell the variable
        // was not applied; passing null for isEmpty or isError throws NullPointerException on
        // unboxing.
        boolean variableSet = true;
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
            setViewModel((CardUpdateViewModel) variable);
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
        // Every setter follows the same order: store the value, set its dirty bit under the lock,
        // notify listeners of this binding's property, then request a rebind. The rebind runs
        // later, so several setter calls in a row collapse into one executeBindings pass.
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.isEmpty);
        super.requestRebind();
    }
    @Override
    public void setCustomizeInfo(@Nullable CustomizeModelGetter CustomizeInfo) {
        this.mCustomizeInfo = CustomizeInfo;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.customizeInfo);
        super.requestRebind();
    }
    @Override
    public void setPasswordTransformat(@Nullable CustomPasswordTransformationMethod PasswordTransformat) {
        this.mPasswordTransformat = PasswordTransformat;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.passwordTransformat);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CardUpdateViewModel ViewModel) {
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
        // Local field 0 is the password LiveData registered in executeBindings; any other id is
        // not observed and returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPasswordText((CustomLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPasswordText(CustomLiveData<String> ViewModelMPasswordText, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1; returning true lets the base class
        // schedule a rebind.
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
        // dirty flag bits: 0x1 passwordText, 0x2 isEmpty, 0x4 customizeInfo, 0x8 passwordTransformat,
        // 0x10 viewModel, 0x20 isError, 0x40 everything; 0x80 / 0x100 mark the isError / !isError branch
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed together under the lock, so a setter that runs during
            // this pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied into locals once, so every view in this pass sees the same values.
        boolean isEmpty = mIsEmpty;
        CustomizeModelGetter customizeInfo = mCustomizeInfo;
        CustomPasswordTransformationMethod passwordTransformat = mPasswordTransformat;
        CardUpdateViewModel viewModel = mViewModel;
        boolean isError = mIsError;
        boolean updateButtonEnabled = false;
        CharSequence customizeInfo2Message = null;
        int customizeInfoParameterTextLinkColorUnselected = 0;
        CharSequence customizeInfoParameterTextTitle = null;
        CharSequence customizeInfoParameterTextHint = null;
        String viewModelMPasswordTextGet = null;
        LiveData<String> viewModelMPasswordText = null;
        boolean notIsError = false;
        boolean notIsEmpty = false;

        // Mask 0x44 means customizeInfo changed or a full rebind was requested; a null
        // customizeInfo leaves the three texts null and the link color 0.
        if ((dirtyFlags & 0x44L) != 0) {
            if (customizeInfo != null) {
                customizeInfo2Message = customizeInfo.getMessage(R.string.CS_CardUpdateMes1);
                customizeInfoParameterTextLinkColorUnselected = customizeInfo.getParameterTextLinkColorUnselected();
                customizeInfoParameterTextTitle = customizeInfo.getParameterText(R.array.CS_CardUpdateInputTitle1);
                customizeInfoParameterTextHint = customizeInfo.getParameterText(R.array.CS_CardUpdateInputFieldString1);
            }
        }
        // Mask 0x51 covers a new password value, a new view model, or a full rebind.
        if ((dirtyFlags & 0x51L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mPasswordText
                    viewModelMPasswordText = viewModel.mPasswordText;
                }
                // Moves the observer for local field 0 to the current view model's LiveData; with
                // a null view model the registration is dropped and the field is bound to null
                // text.
                updateLiveDataRegistration(0, viewModelMPasswordText);


                if (viewModelMPasswordText != null) {
                    // read viewModel.mPasswordText.getValue()
                    viewModelMPasswordTextGet = viewModelMPasswordText.getValue();
                }
        }
        // Mask 0x62 covers isEmpty, isError or a full rebind, which are the inputs to the update
        // button's enabled state.
        if ((dirtyFlags & 0x62L) != 0) {



                // read !isError
                notIsError = !isError;
            if ((dirtyFlags & 0x62L) != 0) {
                // Bits 0x100 and 0x80 exist only inside this pass and record which branch was
                // taken: 0x100 when there is no error, so isEmpty must be read, and 0x80 when an
                // error makes isEmpty irrelevant.
                if (notIsError) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // With isError false and isEmpty false, the pass sets 0x100, notIsEmpty becomes true and
        // the button is enabled; with isError true it sets 0x80, notIsEmpty stays false and the
        // button is disabled whatever isEmpty holds.
        if ((dirtyFlags & 0x100L) != 0) {
            // read !isEmpty
            notIsEmpty = !isEmpty;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // the button is enabled only when there is no error and the input is not empty
            updateButtonEnabled = notIsError ? notIsEmpty : false;
        }
        // Listeners and the text watcher are attached only on a full rebind, since the callback
        // objects are final and never change.
        if ((dirtyFlags & 0x40L) != 0) {
            CustomClickView.onSingleClick(this.cardUpdateBackIcon, mCallback98);
            // Only the inverse listener is supplied; the three null watchers add no before, on or
            // after text-change hooks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
            CustomClickView.onSingleClick(this.questionIcon, mCallback99);
            CustomClickView.onSingleClick(this.updateButton, mCallback100);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.explanationText, customizeInfo2Message);
            this.explanationText.setLinkTextColor(customizeInfoParameterTextLinkColorUnselected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.networkPasswordTitle, customizeInfoParameterTextTitle);
            this.passwordInput.setHint(customizeInfoParameterTextHint);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // This can run right after the inverse listener stored typed text, which closes the
            // two-way loop between the field and the LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelMPasswordTextGet);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Runs on a new passwordTransformat or a full rebind; a null value is passed through
            // as is.
            CustomClickView.onPasswordIconClick(this.passwordInputField, passwordTransformat);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.updateButton.setEnabled(updateButtonEnabled);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        // viewModel
        CardUpdateViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids match the constructor: 1 is the back icon, 2 the question icon and 3 the
        // update button; with no view model set, a click does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onHintPassword();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickBackToHome();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickUpdate();
                }
                break;
            }
        }
    }
}
