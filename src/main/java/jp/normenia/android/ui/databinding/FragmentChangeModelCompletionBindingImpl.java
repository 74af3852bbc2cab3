/*
 * Binds the change-model completion screen by giving each of four variables, three visibility
 * booleans and a CardChangeModelCompletionViewModel, its own dirty bit; executeBindings then
 * updates only the views whose bits are set. isContinueDisplay drives btnChangeFollowingCard,
 * isWaitListDisplay the card-list container, and isCompletedListDisplay both the information
 * container and tvNote. The four buttons get click listeners on a full invalidation, and each
 * click is routed by id through _internalCallbackOnClick to a view-model method read at click
 * time. Nothing is observed, so views change only when a setter or invalidateAll runs.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so its four numbered listeners can call back into
 * _internalCallbackOnClick.
 */
public class FragmentChangeModelCompletionBindingImpl extends FragmentChangeModelCompletionBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The six id-only views go to slots 8 to 13; slots 0 to 7
        // hold the root and the views whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.tv_information_title, 9);
        sViewsWithIds.put(R.id.rv_card_change_model_completed, 10);
        sViewsWithIds.put(R.id.tv_card_change_model_title, 11);
        sViewsWithIds.put(R.id.tv_card_change_model_content, 12);
        sViewsWithIds.put(R.id.rv_change_model_card_list, 13);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentChangeModelCompletionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 matches the slot range 0 to 13 used by the private constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentChangeModelCompletionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding registers no observables, which is why onFieldChange
        // handles no ids.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears tags on the mapped views that carry bindings; setRootTag then links the root back
        // to this binding.
        this.btnChangeFollowingCard.setTag(null);
        this.buttonCopy.setTag(null);
        this.buttonSendMail.setTag(null);
        this.buttonShare.setTag(null);
        this.clContainerChangeModelCardList.setTag(null);
        this.clContainerInformation.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNote.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 3);
        // Ids 1 to 4 select the case in _internalCallbackOnClick: 1 send mail (mCallback36), 2
        // copy (mCallback37), 3 share (mCallback38), 4 change the following card (mCallback39).
        mCallback39 = new OnClickListener(this, 4);
        mCallback36 = new OnClickListener(this, 1);
        mCallback37 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x10 alone is enough for a full pass, since each mask in executeBindings
                // includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending only while a dirty bit is set; this binding has no child bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids. The boolean variables are unboxed, so null for one of
        // them throws NullPointerException, and a value of another type throws ClassCastException.
        boolean variableSet = true;
        if (BR.isContinueDisplay == variableId) {
            setIsContinueDisplay((boolean) variable);
        }
        else if (BR.isWaitListDisplay == variableId) {
            setIsWaitListDisplay((boolean) variable);
        }
        else if (BR.isCompletedListDisplay == variableId) {
            setIsCompletedListDisplay((boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCompletedListDisplay(boolean IsCompletedListDisplay) {
        // Bit 0x4 is tested with mask 0x14, so only clContainerInformation and tvNote are
        // refreshed.
        this.mIsCompletedListDisplay = IsCompletedListDisplay;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isCompletedListDisplay);
        super.requestRebind();
    }
    @Override
    public void setIsContinueDisplay(boolean IsContinueDisplay) {
        // Bit 0x1 reaches only the btnChangeFollowingCard visibility block (mask 0x11).
        this.mIsContinueDisplay = IsContinueDisplay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isContinueDisplay);
        super.requestRebind();
    }
    @Override
    public void setIsWaitListDisplay(boolean IsWaitListDisplay) {
        // Bit 0x2 reaches only the clContainerChangeModelCardList block (mask 0x12).
        this.mIsWaitListDisplay = IsWaitListDisplay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isWaitListDisplay);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionViewModel ViewModel) {
        // Bit 0x8 is set, but no block in executeBindings tests it; the view model matters only
        // when a click reads mViewModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock so bits set during the pass survive to the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every block in this pass uses the same values.
        boolean isContinueDisplay = mIsContinueDisplay;
        boolean isWaitListDisplay = mIsWaitListDisplay;
        boolean isCompletedListDisplay = mIsCompletedListDisplay;
        // Each block pairs one variable's bit with 0x10. After setIsWaitListDisplay(true) the
        // flags are 0x2, so masks 0x11, 0x10 and 0x14 miss and only the 0x12 block runs; after
        // invalidateAll (0x10) all four blocks run.
        if ((dirtyFlags & 0x11L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.btnChangeFollowingCard, isContinueDisplay);
        }
        // Listeners are final, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.btnChangeFollowingCard, mCallback39);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.buttonCopy, mCallback37);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.buttonSendMail, mCallback36);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.buttonShare, mCallback38);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.clContainerChangeModelCardList, isWaitListDisplay);
        }
        // The information container and tvNote share one flag and change together.
        if ((dirtyFlags & 0x14L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.clContainerInformation, isCompletedListDisplay);
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.tvNote, isCompletedListDisplay);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback37;
    // listener impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mViewModel is read at click time, and when it is null the click is ignored.
        switch(sourceId) {
            case 1: {
                jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickSendMailAccessCode();
                }
                break;
            }
            case 2: {
                jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickCopyAccessCode();
                }
                break;
            }
            case 3: {
                jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickShareAccessCode();
                }
                break;
            }
            case 4: {
                jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickChangeModelFollowingCard();
                }
                break;
            }
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): isContinueDisplay
        flag 1 (0x2L): isWaitListDisplay
        flag 2 (0x4L): isCompletedListDisplay
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
