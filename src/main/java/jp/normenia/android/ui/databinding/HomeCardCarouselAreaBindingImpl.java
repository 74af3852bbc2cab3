/*
 * Binds the card carousel area and forwards its one variable, the view model, to the included
 * card-information binding. The parent watches the child as local field 0: a change in the child
 * sets bit 0x1. Setting the view model sets 0x2, and invalidateAll sets 0x4. On each pass,
 * executeBindings passes the view model down only when 0x2 or 0x4 is set, then always runs the
 * child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also reach the
 * child, so both bindings stay in step.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.home.HomeTabViewModel;

public class HomeCardCarouselAreaBindingImpl extends HomeCardCarouselAreaBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Reserves nine slots, the size passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Tells mapBindings that the root (slot 0) includes home_card_information_item and that
        // its binding goes in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"home_card_information_item"},
            new int[] {1},
            new int[] {R.layout.home_card_information_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 2 to 8. The constructor casts each slot to its field type.
        sViewsWithIds.put(R.id.card_carousel, 2);
        sViewsWithIds.put(R.id.toast_setting_main_card_area, 3);
        sViewsWithIds.put(R.id.home_card_icon_toast, 4);
        sViewsWithIds.put(R.id.text_show_toast_home_card, 5);
        sViewsWithIds.put(R.id.card_carousel_indicator_frame, 6);
        sViewsWithIds.put(R.id.card_carousel_indicator, 7);
        sViewsWithIds.put(R.id.card_carousel_bottom_space, 8);
    }

    public HomeCardCarouselAreaBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeCardCarouselAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0 in onFieldChange, which is the included binding.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Space) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (jp.normenia.android.ui.databinding.HomeCardInformationItemBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Links the included binding to this one, so that changes in it reach onFieldChange.
        setContainedBinding(this.cardInformationArea);
        // Clears the root layout's tag before setRootTag stores this binding there.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child as well, so that a full rebind refreshes both bindings.
        cardInformationArea.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when only the child is dirty, since the child's bindings run
        // through this binding.
        if (cardInformationArea.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((HomeTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(HomeTabViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings pass the new view model to the child.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        cardInformationArea.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCardInformationArea((jp.normenia.android.ui.databinding.HomeCardInformationItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardInformationArea(HomeCardInformationItemBinding CardInformationArea, int fieldId) {
        switch (fieldId) {
            // Sets bit 0x1 only for BR._all. Changes to individual fields of the child return
            // false and set no bit.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them while holding the lock, so flags set during this
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        HomeTabViewModel viewModel = mViewModel;
        // The mask 0x6 matches a view model change (0x2) or a full invalidate (0x4). With flags
        // 0x1 alone, meaning only the child changed, this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.cardInformationArea.setViewModel(viewModel);
        }
        // Runs the child's pending bindings on every pass.
        executeBindingsOn(cardInformationArea);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardInformationArea
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
