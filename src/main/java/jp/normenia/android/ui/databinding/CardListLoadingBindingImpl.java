/*
 * Binds the loading layout, whose own views carry no expressions and whose work is coordinating
 * the three included skeleton bindings. Invalidate, pending checks and lifecycle owner are
 * forwarded to each skeleton, and executeBindings only clears this binding's bits before running
 * the children. onFieldChange maps local field ids to per-skeleton dirty bits, and the view model
 * is stored without triggering any rebind.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.card.CardTabViewModel;

public class CardListLoadingBindingImpl extends CardListLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total: the root at 0, the three includes at 1 to 3, then the header and
        // bottom space registered by id at 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // All three includes reuse the same skeleton layout, placed in slots 1, 2 and 3 under the
        // root view at slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"card_list_loading_skeleton", "card_list_loading_skeleton", "card_list_loading_skeleton"},
            new int[] {1, 2, 3},
            new int[] {R.layout.card_list_loading_skeleton,
                R.layout.card_list_loading_skeleton,
                R.layout.card_list_loading_skeleton});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.skeleton_header, 4);
        sViewsWithIds.put(R.id.bottom_space, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags: 0x1L skeletonCard2, 0x2L skeletonCard1, 0x4L skeletonCard3, 0x10L invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CardListLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardListLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each included skeleton binding, numbered as onFieldChange
        // expects.
        super(bindingComponent, root, 3
            , (android.widget.Space) bindings[5]
            , (CardListLoadingSkeletonBinding) bindings[1]
            , (CardListLoadingSkeletonBinding) bindings[2]
            , (CardListLoadingSkeletonBinding) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each skeleton binding to this one as its container, so they are driven through
        // executeBindingsOn below.
        setContainedBinding(this.skeletonCard1);
        setContainedBinding(this.skeletonCard2);
        setContainedBinding(this.skeletonCard3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated too, otherwise their own expressions would not be redrawn.
        skeletonCard1.invalidateAll();
        skeletonCard2.invalidateAll();
        skeletonCard3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or any skeleton still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (skeletonCard1.hasPendingBindings()) {
            return true;
        }
        if (skeletonCard2.hasPendingBindings()) {
            return true;
        }
        if (skeletonCard3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CardTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Only viewModel is accepted; any other id returns false.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CardTabViewModel ViewModel) {
        // Only stores the value: no dirty bit, no notify and no rebind, since no view in this
        // layout reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so each skeleton observes with the same lifecycle as its parent.
        skeletonCard1.setLifecycleOwner(lifecycleOwner);
        skeletonCard2.setLifecycleOwner(lifecycleOwner);
        skeletonCard3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 belongs to skeletonCard2 and 1 to skeletonCard1, while 2 belongs to
        // skeletonCard3; changing this order would mark the wrong bit.
        switch (localFieldId) {
            case 0 :
                return onChangeSkeletonCard2((CardListLoadingSkeletonBinding) object, fieldId);
            case 1 :
                return onChangeSkeletonCard1((CardListLoadingSkeletonBinding) object, fieldId);
            case 2 :
                return onChangeSkeletonCard3((CardListLoadingSkeletonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkeletonCard2(CardListLoadingSkeletonBinding SkeletonCard2, int fieldId) {
        // Only a change of every property (BR._all) marks the skeleton dirty; a single-property
        // change returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSkeletonCard1(CardListLoadingSkeletonBinding SkeletonCard1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSkeletonCard3(CardListLoadingSkeletonBinding SkeletonCard3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expression of this layout reads the bits, so they are simply cleared before the
        // children run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each skeleton executes its own pending bindings, in order 1, 2, 3.
        executeBindingsOn(skeletonCard1);
        executeBindingsOn(skeletonCard2);
        executeBindingsOn(skeletonCard3);
    }
}
