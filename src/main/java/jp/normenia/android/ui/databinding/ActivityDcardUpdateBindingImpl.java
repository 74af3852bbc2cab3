/*
 * Connects the card-update screen's views to a DCardUpdateViewModel and a set of display
 * variables, and keeps the two in step. Each setter, and each change to an observed LiveData, ORs
 * a bit into mDirtyFlags under the instance lock and asks for a rebind. executeBindings then takes
 * and clears those bits and updates only the views whose inputs changed. The two input fields are
 * two-way: typed text flows back into the view model's member-number and password LiveData through
 * the inverse listeners, and LiveData changes flow into the fields. Clicks on the back icon, the
 * PIN title and the update button reach view-model methods through _internalCallbackOnClick.
 */
package jp.normenia.android.ui.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.dcardupdate.DCardUpdateViewModel;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.livedata.CustomLiveData;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityDcardUpdateBindingImpl extends ActivityDcardUpdateBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Runs on each text change in cardUpdateInputField1, once executeBindings has attached it on
     * full invalidation. It copies the field's current text into the view model's
     * mMemberNumberText, and does nothing when the view model or that LiveData is null.
     */
    private InverseBindingListener cardUpdateInputField1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
// Inverse of data.mMemberNumberText.getValue()
            String memberNumberTextJavaLangObjectNull = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardUpdateInputField1);
// data.mMemberNumberText
            MutableLiveData<java.lang.String> memberNumberText = null;
// data != null
            boolean dataJavaLangObjectNull = false;
// data.mMemberNumberText != null
            boolean dataMMemberNumberTextJavaLangObjectNull = false;
// data
            DCardUpdateViewModel data = ActivityDcardUpdateBindingImpl.this.mViewModel;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                dataMMemberNumberTextJavaLangObjectNull = (data.mMemberNumberText) != (null);
                if (dataMMemberNumberTextJavaLangObjectNull) {




                    memberNumberText = data.mMemberNumberText;




                    // Writing the LiveData notifies this binding's observer in slot 0, which sets
                    // bit 0x1 and rebinds the field. The text adapter's setText leaves the field
                    // untouched when its content already matches, so the round trip stops there.
                    memberNumberText.setValue(memberNumberTextJavaLangObjectNull);
                }
            }
        }
    };
    /**
     * The password counterpart of the listener above: copies cardUpdateInputField2's text into
     * mPasswordNumberText, skipping a null view model or a null LiveData.
     */
    private InverseBindingListener cardUpdateInputField2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
// Inverse of data.mPasswordNumberText.getValue()
            String passwordNumberTextJavaLangObjectNull = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardUpdateInputField2);
// data.mPasswordNumberText != null
            boolean dataMPasswordNumberTextJavaLangObjectNull = false;
// data
            DCardUpdateViewModel data = ActivityDcardUpdateBindingImpl.this.mViewModel;
// data.mPasswordNumberText
            MutableLiveData<java.lang.String> passwordNumberText = null;
// data != null
            boolean dataJavaLangObjectNull = false;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                dataMPasswordNumberTextJavaLangObjectNull = (data.mPasswordNumberText) != (null);
                if (dataMPasswordNumberTextJavaLangObjectNull) {




                    passwordNumberText = data.mPasswordNumberText;




                    passwordNumberText.setValue(passwordNumberTextJavaLangObjectNull);
                }
            }
        }
    };
    /**
     * Pending-change bits: 0x1 member-number LiveData, 0x2 password LiveData, 0x4
     * isEmptyMemberNumber, 0x8 passwordTransformat, 0x10 isEmptyPassword, 0x20
     * isErrorMemberNumber, 0x40 isErrorPassword, 0x80 customizeInfo, 0x100 viewModel and 0x200
     * full invalidation. Bits from 0x400 up are set only on the local copy inside executeBindings,
     * to record branch results. Starting at -1L sets every bit, so hasPendingBindings reports true
     * before the first pass.
     */
    private long mDirtyFlags = -1L;
    static {
        // Views with these ids go into slots 10, 11 and 12 of the 13-entry array that mapBindings
        // fills; mapBindings finds the other slots from tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.information_toolbar, 10);
        sViewsWithIds.put(R.id.card_update_toolbar_title, 11);
        sViewsWithIds.put(R.id.member_number_input_field, 12);
    }
    /**
     * Click listeners that report source ids 3 (update button), 1 (back icon) and 2 (PIN title) to
     * _internalCallbackOnClick. The digits in the field names are not those ids.
     */
    private final View.OnClickListener mCallback94;
    private final View.OnClickListener mCallback92;
    private final View.OnClickListener mCallback93;

    /**
     * Each setter below follows the same pattern: store the value, OR its own bit into mDirtyFlags
     * under the lock that executeBindings also takes, notify property observers, then schedule a
     * rebind. Bits from several setters pile up until executeBindings takes them, so one pass
     * handles them all.
     */
    @Override
    public void setCustomizeInfo(CustomizeModelGetter CustomizeInfo) {
        this.mCustomizeInfo = CustomizeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.customizeInfo);
        super.requestRebind();
    }

    @Override
    public void setIsEmptyMemberNumber(boolean isEmptyMemberNumber) {
        this.mIsEmptyMemberNumber = isEmptyMemberNumber;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isEmptyMemberNumber);
        super.requestRebind();
    }

    @Override
    public void setIsEmptyPassword(boolean isEmptyPassword) {
        this.mIsEmptyPassword = isEmptyPassword;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isEmptyPassword);
        super.requestRebind();
    }

    /**
     * Bit 0x20 is part of mask 0x274, so any change to this flag recomputes the update button's
     * enabled state.
     */
    @Override
    public void setIsErrorMemberNumber(boolean isErrorMemberNumber) {
        this.mIsErrorMemberNumber = isErrorMemberNumber;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isErrorMemberNumber);
        super.requestRebind();
    }

    @Override
    public void setIsErrorPassword(boolean isErrorPassword) {
        this.mIsErrorPassword = isErrorPassword;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isErrorPassword);
        super.requestRebind();
    }

    /**
     * Bit 0x8 belongs only to mask 0x208, so this change touches nothing but the password field's
     * icon handling.
     */
    @Override
    public void setPasswordTransformat(CustomPasswordTransformationMethod passwordTransformat) {
        this.mPasswordTransformat = passwordTransformat;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.passwordTransformat);
        super.requestRebind();
    }

    /**
     * Bit 0x100 is part of masks 0x301 and 0x302. A new view model therefore re-registers both
     * LiveData observers and refreshes both input fields.
     */
    @Override
    public void setViewModel(DCardUpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    /**
     * True whenever any bit is set, which includes the time after construction and after
     * invalidateAll until a pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    public ActivityDcardUpdateBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 13 slots (0 to 12) with the views this layout binds; the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }
    private ActivityDcardUpdateBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 passed on is the number of observed fields, matching the two LiveData slots that
        // onFieldChange handles.
        super(bindingComponent, view, 2
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (jp.normenia.android.ui.view.custom.CustomizeTextInputLayout) bindings[12]
            , (jp.normenia.android.ui.view.custom.CustomizeTextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate these views, then tags the root so this
        // binding can be retrieved from it.
        this.btnUpdate.setTag(null);
        this.cardUpdateBackIcon.setTag(null);
        this.cardUpdateInputField1.setTag(null);
        this.cardUpdateInputField2.setTag(null);
        this.dcardUpdateLayoutId.setTag(null);
        this.ivCard.setTag(null);
        this.passwordNumberInputField.setTag(null);
        this.tvMemberNumberTitle.setTag(null);
        this.tvPinTitle.setTag(null);
        this.windowMessageCe01.setTag(null);
        setRootTag(view);
        // listeners
        mCallback94 = new OnClickListener(this, 3);
        mCallback92 = new OnClickListener(this, 1);
        mCallback93 = new OnClickListener(this, 2);
        // Makes the first executeBindings bind every view and attach the text watchers and click
        // handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR. Every change mask tested in executeBindings includes 0x200,
                // so this bit alone triggers each branch.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.isEmptyMemberNumber == variableId) {
            setIsEmptyMemberNumber((boolean) variable);
        }
        else if (BR.passwordTransformat == variableId) {
            setPasswordTransformat((CustomPasswordTransformationMethod) variable);
        }
        else if (BR.isEmptyPassword == variableId) {
            setIsEmptyPassword((boolean) variable);
        }
        else if (BR.isErrorMemberNumber == variableId) {
            setIsErrorMemberNumber((boolean) variable);
        }
        else if (BR.isErrorPassword == variableId) {
            setIsErrorPassword((boolean) variable);
        }
        else if (BR.customizeInfo == variableId) {
            setCustomizeInfo((CustomizeModelGetter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DCardUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMMemberNumberText((CustomLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMPasswordNumberText((CustomLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMMemberNumberText(CustomLiveData<java.lang.String> ViewModelMMemberNumberText, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; any other fieldId is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPasswordNumberText(CustomLiveData<java.lang.String> ViewModelMPasswordNumberText, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEmptyMemberNumber = mIsEmptyMemberNumber;
        CustomPasswordTransformationMethod passwordTransformat = mPasswordTransformat;
        boolean isEmptyPassword = mIsEmptyPassword;
        boolean isErrorMemberNumber = mIsErrorMemberNumber;
        boolean isErrorPassword = mIsErrorPassword;
        jp.normenia.android.ui.customize.CustomizeModelGetter customizeInfo = mCustomizeInfo;
        jp.normenia.android.ui.dcardupdate.DCardUpdateViewModel viewModel = mViewModel;
        java.lang.CharSequence customizeInfoMessageCsCardUpdateMes1 = null;
        java.lang.CharSequence customizeInfoParameterCsCardUpdateInputFieldString1 = null;
        java.lang.CharSequence customizeInfoParameterCsCardUpdateInputTitle1 = null;
        Bitmap customizeInfoGetImageCrCardSet07 = null;
        java.lang.CharSequence customizeInfoParameterCsCardUpdateInputTitle2 = null;
        java.lang.CharSequence customizeInfoParameterCsCardUpdateInputFieldString2 = null;
        int customizeInfoParameterTextLinkColorUnselected = 0;
        java.lang.String viewModelMMemberNumberTextValue = null;
        java.lang.String viewModelMPasswordNumberTextValue = null;
        LiveData<java.lang.String> viewModelMMemberNumberText = null;
        LiveData<java.lang.String> viewModelMPasswordNumberText = null;
        boolean isNotErrorMemberNumber = false;
        boolean isMemberNumberValid = false;
        boolean isMemberNumberValidNotErrorPassword = false;
        boolean isUpdateEnabled = false;

        // Bits 0x80 or 0x200 reload the customized texts, link color and image. With customizeInfo
        // null the locals stay null and 0, so the hints, titles, message and card image are
        // cleared and the link color becomes 0.
        if ((dirtyFlags & 0x280L) != 0) {

            if (customizeInfo != null) {
                // read customizeInfo.getMessage(CS_CardUpdateMes1)
                customizeInfoMessageCsCardUpdateMes1 = customizeInfo.getMessage(R.string.CS_CardUpdateMes1);
                // read customizeInfo.getParameterTextLinkColorUnselected()
                customizeInfoParameterTextLinkColorUnselected = customizeInfo.getParameterTextLinkColorUnselected();
                // read customizeInfo.getParameterText(CS_CardUpdateInputFieldString1)
                customizeInfoParameterCsCardUpdateInputFieldString1 = customizeInfo.getParameterText(R.array.CS_CardUpdateInputFieldString1);
                // read customizeInfo.getParameterText(CS_CardUpdateInputTitle1)
                customizeInfoParameterCsCardUpdateInputTitle1 = customizeInfo.getParameterText(R.array.CS_CardUpdateInputTitle1);
                // read customizeInfo.getImage(CR_CardSet07)
                customizeInfoGetImageCrCardSet07 = customizeInfo.getImage(R.string.CR_CardSet07);
                // read customizeInfo.getParameterText(CS_CardUpdateInputTitle2)
                customizeInfoParameterCsCardUpdateInputTitle2 = customizeInfo.getParameterText(R.array.CS_CardUpdateInputTitle2);
                // read customizeInfo.getParameterText(CS_CardUpdateInputFieldString2)
                customizeInfoParameterCsCardUpdateInputFieldString2 = customizeInfo.getParameterText(R.array.CS_CardUpdateInputFieldString2);
            }
        }

        // Mask 0x274 covers the four empty/error flags and full invalidation. The button is
        // enabled when !isErrorMemberNumber && !isEmptyMemberNumber && !isErrorPassword &&
        // !isEmptyPassword, which is worked out in three steps. Each step records its outcome as a
        // bit pair (0x800/0x400, 0x2000/0x1000, 0x8000/0x4000) in the local copy, and the next
        // step computes its part only when that bit says the earlier one passed.
        if ((dirtyFlags & 0x274L) != 0) {

                // read !isErrorMemberNumber
                isNotErrorMemberNumber = !isErrorMemberNumber;
            if ((dirtyFlags & 0x274L) != 0) {
                if(isNotErrorMemberNumber) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // Mask 0x303 joins the LiveData bits 0x1 and 0x2 with the view model and full-invalidation
        // bits. Each inner block re-registers one LiveData and reads its current value.
        if ((dirtyFlags & 0x303L) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mMemberNumberText
                    viewModelMMemberNumberText = viewModel.mMemberNumberText;
                }
                // Observes the member-number LiveData in slot 0 and drops any earlier registration
                // there. With a null view model it is given null, so nothing is observed and the
                // field's text becomes null.
                updateLiveDataRegistration(0, viewModelMMemberNumberText);


                if (viewModelMMemberNumberText != null) {
                    // read viewModel.mMemberNumberText.getValue()
                    viewModelMMemberNumberTextValue = viewModelMMemberNumberText.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mPasswordNumberText
                    viewModelMPasswordNumberText = viewModel.mPasswordNumberText;
                }
                // Same as above for the password LiveData in slot 1, which onFieldChange maps to
                // bit 0x2.
                updateLiveDataRegistration(1, viewModelMPasswordNumberText);


                if (viewModelMPasswordNumberText != null) {
                    // read viewModel.mPasswordNumberText.getValue()
                    viewModelMPasswordNumberTextValue = viewModelMPasswordNumberText.getValue();
                }
            }
        }

        // Reached only when the member number has no error (bit 0x800).
        if ((dirtyFlags & 0x800L) != 0) {
                // read !isEmptyMemberNumber
                isMemberNumberValid = !isEmptyMemberNumber;
        }
        // Example: isErrorMemberNumber false and isEmptyMemberNumber false give bit 0x800, then
        // isMemberNumberValid true and bit 0x2000. With isErrorMemberNumber true the value is
        // forced to false and bit 0x1000 is set instead.
        if ((dirtyFlags & 0x274L) != 0) {

                // read !isErrorMemberNumber ? !isEmptyMemberNumber : false
                isMemberNumberValid = (isNotErrorMemberNumber) ? isMemberNumberValid : false;
            if ((dirtyFlags & 0x274L) != 0) {
                if(isMemberNumberValid) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        else {
                isMemberNumberValid = false;
        }

        // Reached only when the member-number step passed (bit 0x2000).
        if ((dirtyFlags & 0x2000L) != 0) {
                // read !isErrorPassword
                isMemberNumberValidNotErrorPassword = !isErrorPassword;
        }
        if ((dirtyFlags & 0x274L) != 0) {

                // read isMemberNumberValid ? !isErrorPassword : false
                isMemberNumberValidNotErrorPassword = (isMemberNumberValid) ? isMemberNumberValidNotErrorPassword : false;
            if ((dirtyFlags & 0x274L) != 0) {
                if(isMemberNumberValidNotErrorPassword) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        else {
                isMemberNumberValidNotErrorPassword = false;
        }

        // read isMemberNumberValidNotErrorPassword ? !isEmptyPassword : false
        isUpdateEnabled = ((dirtyFlags & 0x8000L) != 0) ? !isEmptyPassword : false;
        if ((dirtyFlags & 0x274L) == 0 || !isMemberNumberValidNotErrorPassword) {
                isUpdateEnabled = false;
        }

        if ((dirtyFlags & 0x274L) != 0) {
            // setEnabled runs only when one of the four flags or full invalidation changed, so
            // other passes keep the button's current state.
            this.btnUpdate.setEnabled(isUpdateEnabled);
        }
        // On full invalidation only, attaches the click handlers and the text watchers that call
        // the inverse listeners. These listener objects are created once, so later passes need not
        // attach them again.
        if ((dirtyFlags & 0x200L) != 0) {

            CustomClickView.onSingleClick(this.btnUpdate, mCallback94);
            CustomClickView.onSingleClick(this.cardUpdateBackIcon, mCallback92);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardUpdateInputField1, null, null, null, cardUpdateInputField1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardUpdateInputField2, null, null, null, cardUpdateInputField2androidTextAttrChanged);
            CustomClickView.onSingleClick(this.tvPinTitle, mCallback93);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // The hints, titles, card image, message and link color all come from customizeInfo
            // and change only under 0x280.
            this.cardUpdateInputField1.setHint(customizeInfoParameterCsCardUpdateInputFieldString1);
            this.cardUpdateInputField2.setHint(customizeInfoParameterCsCardUpdateInputFieldString2);
            this.ivCard.setImageBitmap(customizeInfoGetImageCrCardSet07);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberNumberTitle, customizeInfoParameterCsCardUpdateInputTitle1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPinTitle, customizeInfoParameterCsCardUpdateInputTitle2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.windowMessageCe01, customizeInfoMessageCsCardUpdateMes1);
            this.windowMessageCe01.setLinkTextColor(customizeInfoParameterTextLinkColorUnselected);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Pushes the LiveData value into the field. When it equals the text the user just
            // typed, setText leaves the field as is, so the cursor is not disturbed by the round
            // trip.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardUpdateInputField1, viewModelMMemberNumberTextValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardUpdateInputField2, viewModelMPasswordNumberTextValue);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            // Runs on bit 0x8 or full invalidation and hands the current transformation method,
            // possibly null, to the password field's icon handling.
            CustomClickView.onPasswordIconClick(this.passwordNumberInputField, passwordTransformat);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        switch(sourceId) {
            case 1: {
                // viewModel
                jp.normenia.android.ui.dcardupdate.DCardUpdateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickBackToHome();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.normenia.android.ui.dcardupdate.DCardUpdateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onHintPasswordHelp();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                jp.normenia.android.ui.dcardupdate.DCardUpdateViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickUpdate();
                }
                break;
            }
        }
    }
}
