/*
 * Concrete binding for activity_test_recovery. It maps five views into a slot array, attaches a
 * click callback to the settings icon, and forwards clicks to the current RecoveryTestViewModel.
 * Changes are recorded as bits in mDirtyFlags under the instance lock, and executeBindings applies
 * them after requestRebind schedules a pass. Only the full-invalidation bit attaches the listener.
 * Setting a view model raises its own bit but changes no view, because the click callback reads
 * mViewModel when the click happens.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.recoverytest.RecoveryTestViewModel;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

public class ActivityTestRecoveryBindingImpl extends ActivityTestRecoveryBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions go to slots 2 to 4. Slots 0 and 1 hold the root
        // layout and the settings icon, which are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.information_toolbar, 2);
        sViewsWithIds.put(R.id.information_header_title, 3);
        sViewsWithIds.put(R.id.for_test_at_devapp, 4);
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback103;

    public ActivityTestRecoveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 5 covers slots 0 to 4, which are the slots the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTestRecoveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // The binding tags on the two mapped views are cleared, and the root is tagged with this
        // binding so that bind() on the root can find it again.
        this.activityTestRecoveryLayoutId.setTag(null);
        this.informationToolBarSettingIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback103 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        // This overwrites the all-ones start value with just 0x2, so the first executeBindings
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((RecoveryTestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecoveryTestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A view model change alone (0x1) skips this block, so the listener is attached again only
        // after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            CustomClickView.onSingleClick(this.informationToolBarSettingIcon, mCallback103);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        RecoveryTestViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local so a concurrent setViewModel(null) cannot clear it
        // between the check and the call; with no view model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickCloseIcon();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
