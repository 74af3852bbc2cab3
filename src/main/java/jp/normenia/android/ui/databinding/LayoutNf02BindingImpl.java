/*
 * Keeps the radio group's checked button in two-way sync with viewModel.mRadioType, a
 * CustomLiveData of Integer. setViewModel, invalidateAll and LiveData change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits under the
 * lock, reads the value, checks the matching button and, after invalidateAll, installs the change
 * listener. That listener writes the user's checked id back into the same LiveData, closing the
 * loop.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;

import androidx.databinding.adapters.RadioGroupBindingAdapter;

public class LayoutNf02BindingImpl extends LayoutNf02Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 of the bindings array receive the two radio buttons by id; slot 0 holds
        // the radio group, which the constructor reads as bindings[0], so mapBindings is asked for
        // 3 slots.
        sViewsWithIds.put(R.id.nf_card1, 1);
        sViewsWithIds.put(R.id.nf_card2, 2);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener nfSelectCardandroidCheckedButtonAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mRadioType.getValue()
            //         is viewModel.mRadioType.setValue(callbackArg)
            int callbackArg_0 = nfSelectCard.getCheckedRadioButtonId();
            // localize variables for thread safety
            // viewModel
            jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmViewModel viewModel = mViewModel;
            // viewModel.mRadioType != null
            boolean viewModelMRadioTypeJavaLangObjectNull = false;
            // viewModel.mRadioType
            jp.normenia.android.ui.livedata.CustomLiveData<java.lang.Integer> viewModelMRadioType = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMRadioType = viewModel.mRadioType;

                viewModelMRadioTypeJavaLangObjectNull = (viewModelMRadioType) != (null);
                if (viewModelMRadioTypeJavaLangObjectNull) {

                    // When the view model or its mRadioType is null, the user's choice is not
                    // stored anywhere.
                    viewModelMRadioType.setValue(callbackArg_0);
                }
            }
        }
    };

    public LayoutNf02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutNf02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only mRadioType is observed, under local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[0]
            );
        // Clears the tag on the radio group once mapBindings has located it.
        this.nfSelectCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Since 0x4 falls inside the 0x7 mask, the next
                // executeBindings re-reads everything and also installs the change listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending; mDirtyFlags starts with every bit set,
            // but the constructor's invalidateAll replaces that with 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false, and a variable of the wrong type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the view model and move the LiveData
            // registration to its mRadioType.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the registration made by updateLiveDataRegistration(0, ...) in
                // executeBindings; any other id is ignored.
                return onChangeViewModelMRadioType((jp.normenia.android.ui.livedata.CustomLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMRadioType(jp.normenia.android.ui.livedata.CustomLiveData<java.lang.Integer> ViewModelMRadioType, int fieldId) {
        // A true return after setting bit 0x1 lets the base class schedule a rebind for the new
        // value.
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
            // Taking and clearing the flags under the lock means changes that arrive during
            // binding set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmViewModel viewModel = mViewModel;
        // safeUnbox(viewModel.mRadioType.getValue())
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMRadioTypeGet = 0;
        // viewModel.mRadioType.getValue()
        java.lang.Integer viewModelMRadioTypeInt0 = null;
        // viewModel.mRadioType
        jp.normenia.android.ui.livedata.CustomLiveData<java.lang.Integer> viewModelMRadioType = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.mRadioType != null
        boolean viewModelMRadioTypeJavaLangObjectNull = false;


        if ((dirtyFlags & 0x7L) != 0) {


                // read viewModel
                viewModel = mViewModel;
            // read viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                    // read viewModel.mRadioType
                    viewModelMRadioType = viewModel.mRadioType;

                // read viewModel.mRadioType != null
                viewModelMRadioTypeJavaLangObjectNull = (viewModelMRadioType) != (null);
                if (viewModelMRadioTypeJavaLangObjectNull) {




                    // read viewModel.mRadioType.getValue()
                    viewModelMRadioTypeInt0 = viewModelMRadioType.getValue();
                }
            }
            // Runs even when viewModelMRadioType is null, so an observer on a previous LiveData is
            // dropped.
            updateLiveDataRegistration(0, viewModelMRadioType);


            // read safeUnbox(viewModel.mRadioType.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelMRadioTypeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMRadioTypeInt0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter only calls check when the id differs from the currently checked id, so
            // the listener's write-back does not loop.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.nfSelectCard, androidxDatabindingViewDataBindingSafeUnboxViewModelMRadioTypeGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only when bit 0x4 is set, that is after invalidateAll, not on every value
            // change; no plain OnCheckedChangeListener is attached.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.nfSelectCard, null, nfSelectCardandroidCheckedButtonAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mRadioType
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): listener setup after invalidateAll
    flag mapping end*/
}
