/*
 * Implements the permission dialog binding and also serves as the click target for its two
 * buttons. The constructor maps the root layout and eight child views, then builds two
 * OnClickListener wrappers that carry ids 1 and 2 back to _internalCallbackOnClick. It then marks
 * a full rebind. executeBindings attaches those wrappers through CustomClickView.onSingleClick
 * only on a full rebind. Each click then reads the current view model and calls
 * onPermissionRequestButton or onAfterButton on it.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;

public class DialogPermissionBindingImpl extends DialogPermissionBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 and 2, the request and after buttons, are absent here. mapBindings finds them by
        // their binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.notification_permission_dialog_pr_area, 3);
        sViewsWithIds.put(R.id.notification_permission_dialog_pr_notice_text, 4);
        sViewsWithIds.put(R.id.notification_permission_dialog_pr_icon, 5);
        sViewsWithIds.put(R.id.notification_permission_dialog_recommend_text, 6);
        sViewsWithIds.put(R.id.notification_permission_dialog_pr_top_kome, 7);
        sViewsWithIds.put(R.id.notification_permission_dialog_pr_top_text, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback131;
    /**
     * mCallback131 carries source id 1 for the request button and mCallback132 carries id 2 for
     * the after button. Both are built once and reused on every rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback132;

    public DialogPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.notificationPermissionDialogAfterButton.setTag(null);
        this.notificationPermissionDialogRequestButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback131 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        mCallback132 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 2);
        // Runs after both listeners exist, so the first binding pass has both wrappers to attach.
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
            setViewModel((jp.normenia.android.ui.view.dialog.PermissionDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.normenia.android.ui.view.dialog.PermissionDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0, which executeBindings does not test. The listeners need no rebinding
            // because they read mViewModel at click time.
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
        // Only bit 1 (0x2), set by invalidateAll, attaches the listeners. A view-model change
        // alone gives 0x1 & 0x2 = 0 and leaves them as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.notificationPermissionDialogAfterButton, mCallback132);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.notificationPermissionDialogRequestButton, mCallback131);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each wrapper in the constructor; any other id matches no
        // case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                jp.normenia.android.ui.view.dialog.PermissionDialogViewModel viewModel = mViewModel;
                // A click that arrives before a view model is set is ignored.
                if (viewModel != null) {
                    viewModel.onPermissionRequestButton();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                jp.normenia.android.ui.view.dialog.PermissionDialogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onAfterButton();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
