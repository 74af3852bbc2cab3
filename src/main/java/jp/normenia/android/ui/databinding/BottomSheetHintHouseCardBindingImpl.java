/*
 * Gives the house hint card its one behaviour: a single-click handler on buttonClose that calls
 * close on whatever view model is held at tap time. Title, image and message are only located by
 * id and are never updated here. The handler is installed during a full invalidation, which the
 * constructor triggers. Setting the view model marks a bit that no check in executeBindings reads,
 * so changing the model needs no rebinding.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;

public class BottomSheetHintHouseCardBindingImpl extends BottomSheetHintHouseCardBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These three views have ids but no expressions, so they land in slots 2 to 4; slot 0 is
        // the root layout and slot 1 the close button.
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.image_main_card, 3);
        sViewsWithIds.put(R.id.text_massage, 4);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback77;

    // General
    private long mDirtyFlags = -1L;

    public BottomSheetHintHouseCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BottomSheetHintHouseCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange returning false. The slots map as 1
        // buttonClose, 3 imageMainCard, 0 rootView, 4 textMassage, 2 textTitle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Only the two views not listed in sViewsWithIds have their tags cleared; the three views
        // found by id are left as is.
        this.buttonClose.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback77 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings checks, so each full invalidation reinstalls
                // the click handler.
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
            setViewModel((jp.normenia.android.ui.view.dialog.HintBottomSheetDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.normenia.android.ui.view.dialog.HintBottomSheetDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: setViewModel(vm) leaves dirtyFlags at 0x1, and 0x1 & 0x2 is 0, so the pass
            // that follows touches no view; the tap path reads mViewModel directly instead.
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

        // mCallback77 is final, so installing it once per full invalidation is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.buttonClose, this.mCallback77);
        }
    }
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.normenia.android.ui.view.dialog.HintBottomSheetDialogViewModel viewModel = mViewModel;

        // A tap before any view model is set, or after it is set to null, does nothing; sourceId
        // is not read because this card has a single callback.
        if ((viewModel) != null) {
            viewModel.close();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
