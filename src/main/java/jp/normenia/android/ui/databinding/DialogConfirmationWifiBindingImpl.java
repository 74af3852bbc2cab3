/*
 * Binds the Wi-Fi confirmation dialog: isMVNO chooses the description text and whether the neutral
 * button shows, and the three buttons send their clicks to the view model. setIsMVNO and
 * setViewModel OR in bits 0x1 and 0x2, invalidateAll sets 0x4 for a full pass, and executeBindings
 * clears the flags under the lock before reading isMVNO once. The click callbacks carry ids 1 to 3
 * and look up the view model only when clicked.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.normenia.android.ui.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogConfirmationWifiBindingImpl extends DialogConfirmationWifiBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the title is found by id, in slot 5; slots 0 to 4 hold the root and the views found
     * through binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.normenia.android.ui.R.id.wifi_confirmation_dialog_title, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    /**
     * mCallback54 (id 3) serves the negative button, mCallback52 (id 1) the neutral button and
     * mCallback53 (id 2) the positive button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Six slots: the root, description, neutral, positive and negative buttons, and the title.
     */
    public DialogConfirmationWifiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogConfirmationWifiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // The root has no public field, so it is kept here, where its tag is cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.wifiConfirmationDialogDescription.setTag(null);
        this.wifiConfirmationDialogNegativebutton.setTag(null);
        this.wifiConfirmationDialogNeutralbutton.setTag(null);
        this.wifiConfirmationDialogPositivebutton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 3);
        mCallback52 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        mCallback53 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x4, so the next pass sets the
                // text, the visibility and the click handlers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll call until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * An unknown id returns false, and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isMVNO == variableId) {
            setIsMVNO((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.view.dialog.WifiConfirmationDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsMVNO(@Nullable java.lang.Boolean IsMVNO) {
        this.mIsMVNO = IsMVNO;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isMVNO);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.normenia.android.ui.view.dialog.WifiConfirmationDialogViewModel ViewModel) {
        // Bit 0x2 appears in no mask of executeBindings, so a new view model changes no view;
        // clicks read it directly.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * With zero local fields there is never an observed field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock lets a setter called during the pass set
        // new bits and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isMVNO = mIsMVNO;
        java.lang.String androidStringWifiConfirmationDialogDescriptionMVNOAndroidStringWifiConfirmationDialogDescription = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsMVNO = false;
        boolean notMVNO = false;
        boolean neutralButtonVisible = false;

        // safeUnbox turns null into false, so an unset isMVNO gives the default description and a
        // visible neutral button; with true, local bit 0x10 is set, the MVNO description is chosen
        // and the neutral button is hidden.
        if ((dirtyFlags & 0x5L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isMVNO)
                androidxDatabindingViewDataBindingSafeUnboxIsMVNO = androidx.databinding.ViewDataBinding.safeUnbox(isMVNO);
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsMVNO) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(isMVNO)
                notMVNO = !androidxDatabindingViewDataBindingSafeUnboxIsMVNO;
                // read androidx.databinding.ViewDataBinding.safeUnbox(isMVNO) ? @string/wifi_confirmation_dialog_description_mvno : @string/wifi_confirmation_dialog_description
                androidStringWifiConfirmationDialogDescriptionMVNOAndroidStringWifiConfirmationDialogDescription = androidxDatabindingViewDataBindingSafeUnboxIsMVNO ? wifiConfirmationDialogDescription.getResources().getString(jp.normenia.android.ui.R.string.wifi_confirmation_dialog_description_mvno) : wifiConfirmationDialogDescription.getResources().getString(jp.normenia.android.ui.R.string.wifi_confirmation_dialog_description);
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(isMVNO))
                neutralButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(notMVNO));
    }
        // The click handlers are attached only on a full pass, since the listeners are final.
        if ((dirtyFlags & 0x4L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.wifiConfirmationDialogNegativebutton, mCallback54);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.wifiConfirmationDialogNeutralbutton, mCallback52);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.wifiConfirmationDialogPositivebutton, mCallback53);
        }
        // Runs when isMVNO changes or on a full pass, writing the chosen text and the neutral
        // button's visibility.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wifiConfirmationDialogDescription, androidStringWifiConfirmationDialogDescriptionMVNOAndroidStringWifiConfirmationDialogDescription);
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.wifiConfirmationDialogNeutralbutton, neutralButtonVisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.normenia.android.ui.view.dialog.WifiConfirmationDialogViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click made while no view model is set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {






            // Id 3 (negative) calls onClickCancel, id 1 (neutral) calls onClickSettingAccount and
            // id 2 (positive) calls onClickTurnOffWifi.
            switch(sourceId) {
                case 3: {
                    viewModel.onClickCancel();
                    break;
                }
                case 1: {
                    viewModel.onClickSettingAccount();
                    break;
                }
                case 2: {
                    viewModel.onClickTurnOffWifi();
                    break;
                }
            }
        }
    }
}
