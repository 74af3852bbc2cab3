/*
 * Binds the MenusDCardRegister screen to its view model, its customize info and three flags. It
 * sets texts, a hint, a link color, the password text, the password icon behavior and the register
 * button's enabled state, and it sends three clicks back to the view model. Each setter ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock and updates only the views whose masks they hit. The password input is two-way: typing
 * writes viewModel.mPasswordNumberText through the inverse listener, and changes to that LiveData,
 * watched as local field 0, set bit 0x1.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;

/**
 * Serves as the Listener given to each OnClickListener built in the constructor, and its
 * _internalCallbackOnClick switches on the ids those listeners are built with.
 */
public class ActivityMenusDcardRegisterBindingImpl extends ActivityMenusDcardRegisterBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the four views that have ids but no bindings to slots 8 to 11 of the array mapBindings
     * fills; slots 0 to 7 are views found by their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Copies the current text of passwordNumberInput into viewModel.mPasswordNumberText and is
     * hooked to the text watcher set under bit 0x40. With no view model or a null LiveData, the
     * typed text stays only in the view.
     */
    private InverseBindingListener passwordNumberInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mPasswordNumberText.getValue()
            String passwordNumberInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(passwordNumberInput);
            // Reads mViewModel once so the null check and the write use the same object.
            jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<String> mPasswordNumberText = viewModel.mPasswordNumberText;

                if (mPasswordNumberText != null) {
                    mPasswordNumberText.setValue(passwordNumberInputandroidTextAttrChanged);
                }
            }
        }
    };


    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.header_title, 9);
        sViewsWithIds.put(R.id.layout_container, 10);
        sViewsWithIds.put(R.id.layout_text_pin, 11);
    }
    // views
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * Built with ids 3, 1 and 2 and attached in executeBindings to buttonRegister, mboundView1 and
     * imageQuestion respectively.
     */
    private final android.view.View.OnClickListener mCallback106;
    private final android.view.View.OnClickListener mCallback104;
    private final android.view.View.OnClickListener mCallback105;

    public ActivityMenusDcardRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: indices 0 to 7 for tagged views and 8 to 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMenusDcardRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the password LiveData, and the casted
        // slots must follow the order of the parent constructor's parameters.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (jp.normenia.android.ui.view.custom.CustomizeTextInputLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding tags on the views located by tag once they are mapped.
        this.buttonRegister.setTag(null);
        this.imageQuestion.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.menusDcardRegisterLayoutId.setTag(null);
        this.passwordNumberInput.setTag(null);
        this.passwordNumberInputField.setTag(null);
        this.textPin.setTag(null);
        this.textViewDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback106 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 3);
        mCallback104 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        mCallback105 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 2);
        // Runs last so the first executeBindings sees every binding as dirty and fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x40 alone meets every mask executeBindings
                // tests (0x44, 0x51, 0x62, 0x48 and 0x40), so it stands for all bindings; it also
                // replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while a setter, a LiveData change or invalidateAll has left a bit that
            // executeBindings has not yet cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the typed setter and returns false for ids this layout
     * does not use. A null for isEmpty or isError throws when unboxed, and a value of the wrong
     * type throws on the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
            setViewModel((jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterViewModel) variable);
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
     * Every setter keeps the same order: store the value, OR its bit under the lock, notify the
     * property, then request a rebind. Bits from several setters build up until the next
     * executeBindings handles them together.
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
    @Override
    public void setCustomizeInfo(jp.normenia.android.ui.customize.CustomizeModelGetter CustomizeInfo) {
        this.mCustomizeInfo = CustomizeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.customizeInfo);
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
    public void setViewModel(jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 falls in mask 0x51, so a new view model re-registers field 0 on its
            // LiveData and reloads the password text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setIsError(boolean IsError) {
        this.mIsError = IsError;
        synchronized(this) {
            // isError and isEmpty both fall in mask 0x62, which recomputes the register button's
            // enabled state.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isError);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0, the password LiveData, is the only observed field, so any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPasswordNumberText((jp.normenia.android.ui.livedata.CustomLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPasswordNumberText(jp.normenia.android.ui.livedata.CustomLiveData<java.lang.String> ViewModelMPasswordNumberText, int fieldId) {
        // Only a change reported as BR._all marks bit 0x1, and returning true tells the base class
        // the binding has become dirty.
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
            // Takes and clears the bits in one locked step, so a setter that runs while views
            // update leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEmpty = mIsEmpty;
        jp.normenia.android.ui.customize.CustomizeModelGetter customizeInfo = mCustomizeInfo;
        java.lang.CharSequence customizeInfoGetMessageCardPullMes1 = null;
        jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod passwordTransformat = mPasswordTransformat;
        jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterViewModel viewModel = mViewModel;
        int customizeInfoParameterTextLinkColorUnselected = 0;
        boolean isError = mIsError;
        java.lang.CharSequence customizeInfoGetParameterTextCardDown01 = null;
        java.lang.CharSequence customizeInfoGetParameterTextCardDown03 = null;
        java.lang.String viewModelMPasswordNumberText = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMPasswordNumberText1 = null;
        boolean notIsError = false;
        boolean notIsEmpty = false;
        boolean buttonRegisterEnabled = false;

        // Mask 0x44 means customizeInfo or a full rebind. When customizeInfo is null the texts
        // stay null and the color stays 0, and those defaults are still applied below.
        if ((dirtyFlags & 0x44L) != 0) {

                if (customizeInfo != null) {
                    // read customizeInfo.getParameterTextLinkColorUnselected()
                    customizeInfoParameterTextLinkColorUnselected = customizeInfo.getParameterTextLinkColorUnselected();
                    // read customizeInfo.getMessage(string.CS_CardPullMes1)
                    customizeInfoGetMessageCardPullMes1 = customizeInfo.getMessage(R.string.CS_CardPullMes1);
                    // read customizeInfo.getParameterText(array.CS_CardDown01)
                    customizeInfoGetParameterTextCardDown01 = customizeInfo.getParameterText(R.array.CS_CardDown01);
                    // read customizeInfo.getParameterText(array.CS_CardDown03)
                    customizeInfoGetParameterTextCardDown03 = customizeInfo.getParameterText(R.array.CS_CardDown03);
                }
        }

        if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mPasswordNumberText
                    viewModelMPasswordNumberText1 = viewModel.mPasswordNumberText;
                }
                // Moves the field 0 observer to the LiveData just read, or drops it when the view
                // model is null, so later value changes come from the LiveData now shown.
                updateLiveDataRegistration(0, viewModelMPasswordNumberText1);


                if (viewModelMPasswordNumberText1 != null) {
                    // read viewModel.mPasswordNumberText.getValue()
                    viewModelMPasswordNumberText = viewModelMPasswordNumberText1.getValue();
                }
        }

        // Mask 0x62 means isEmpty, isError or a full rebind. The derived bit records which branch
        // of !isError ? !isEmpty : false is taken: 0x100 when there is no error, 0x80 otherwise.
        if ((dirtyFlags & 0x62L) != 0) {

                // read !isError
                notIsError = !isError;
                if ((dirtyFlags & 0x62L) != 0) {
                    if(notIsError) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }

        // !isEmpty is read only on the no-error branch; otherwise notIsEmpty keeps false.
        if ((dirtyFlags & 0x100L) != 0) {

                // read !isEmpty
                notIsEmpty = !isEmpty;
        }

        // Worked cases: isError false with isEmpty false gives 0x100, notIsEmpty true and an
        // enabled button. isError false with isEmpty true gives a disabled button. isError true
        // sets 0x80 and disables the button whatever isEmpty is.
        if ((dirtyFlags & 0x62L) != 0) {

                // read !isError ? !isEmpty : false
                buttonRegisterEnabled = notIsError ? notIsEmpty : false;
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.buttonRegister.setEnabled(buttonRegisterEnabled);
        }
        // Listeners are wired only under 0x40, which invalidateAll sets, not on every property
        // change. The click handlers read mViewModel when clicked, so a later setViewModel needs
        // no rewiring.
        if ((dirtyFlags & 0x40L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.buttonRegister, mCallback106);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.imageQuestion, mCallback105);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.mboundView1, mCallback104);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordNumberInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordNumberInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // The hint, pin label, description and link color all come from customizeInfo and are
            // refreshed together.
            this.passwordNumberInput.setHint(customizeInfoGetParameterTextCardDown03);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPin, customizeInfoGetParameterTextCardDown01);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewDescription, customizeInfoGetMessageCardPullMes1);
            this.textViewDescription.setLinkTextColor(customizeInfoParameterTextLinkColorUnselected);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // A null view model, LiveData or value passes null text here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordNumberInput, viewModelMPasswordNumberText);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Re-applied whenever passwordTransformat changes, null included.
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onPasswordIconClick(this.passwordNumberInputField, passwordTransformat);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case uses the view model read above at click time: id 1 is mboundView1, 2 is
        // imageQuestion and 3 is buttonRegister. With no view model set the click does nothing,
        // and an unknown id is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickPopUpToPreviousScreen();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickNetworkPasswordHint();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickRegisterDCard();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mPasswordNumberText
        flag 1 (0x2L): isEmpty
        flag 2 (0x4L): customizeInfo
        flag 3 (0x8L): passwordTransformat
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): isError
        flag 6 (0x40L): all bindings
        flag 7 (0x80L): isError
        flag 8 (0x100L): !isError
    flag mapping end*/
}
