/*
 * Binds the bottom sheet's root CoordinatorLayout to three included card bindings and fans the
 * single view model out to them. The cards are held as contained bindings and as local fields 0 to
 * 2, so a change reported by any card sets a bit here and schedules a pass. Each pass pushes the
 * view model down when it or everything changed, then runs the cards' own pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each reach through to all three cards,
 * keeping the four bindings in step.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.view.dialog.HintBottomSheetDialogViewModel;

public class BottomSheetHintBaseBindingImpl extends BottomSheetHintBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: slot 0 is the CoordinatorLayout, and slots 1 to 3 hold the main, id and
        // house card bindings in the order of the arrays below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_sheet_hint_main_card", "bottom_sheet_hint_id_card", "bottom_sheet_hint_house_card"},
            new int[] {1, 2, 3},
            new int[] {jp.normenia.android.ui.R.layout.bottom_sheet_hint_main_card,
                jp.normenia.android.ui.R.layout.bottom_sheet_hint_id_card,
                jp.normenia.android.ui.R.layout.bottom_sheet_hint_house_card});
        // No view is found by id; every slot other than the root comes from the includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    // General
    private long mDirtyFlags = -1L;

    public BottomSheetHintBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomSheetHintBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local fields, the three card bindings that onFieldChange handles.
        // Slots are passed house 3, id 2, main 1, the reverse of the include order.
        super(bindingComponent, root, 3
            , (jp.normenia.android.ui.databinding.BottomSheetHintHouseCardBinding) bindings[3]
            , (jp.normenia.android.ui.databinding.BottomSheetHintIdCardBinding) bindings[2]
            , (jp.normenia.android.ui.databinding.BottomSheetHintMainCardBinding) bindings[1]
            );
        // Marks this binding as the container of each card before the root view is tagged.
        setContainedBinding(this.hintHouseCard);
        setContainedBinding(this.hintIdCard);
        setContainedBinding(this.hintMainCard);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x10 and invalidates the cards, so the first pass hands the view model, still
        // null, to every card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 passes the 0x18 check, so the view model is pushed to the cards even when
                // it has not changed; each card is also invalidated so its own full pass reruns.
                mDirtyFlags = 0x10L;
        }
        hintMainCard.invalidateAll();
        hintIdCard.invalidateAll();
        hintHouseCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any card counts as pending here, because this binding's pass is what
        // runs the cards' bindings.
        if (hintMainCard.hasPendingBindings()) {
            return true;
        }
        if (hintIdCard.hasPendingBindings()) {
            return true;
        }
        if (hintHouseCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((HintBottomSheetDialogViewModel) variable);
        }
        else {
            // Any id other than the view model is rejected; the cards receive their view model
            // only through this binding.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HintBottomSheetDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies inside the 0x18 mask. Example: setViewModel(vm) leaves dirtyFlags at
            // 0x8, 0x8 & 0x18 is 0x8, so all three cards receive vm on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Copies the owner to each card, so the cards observe with the same lifecycle owner as the
        // sheet.
        super.setLifecycleOwner(lifecycleOwner);
        hintMainCard.setLifecycleOwner(lifecycleOwner);
        hintIdCard.setLifecycleOwner(lifecycleOwner);
        hintHouseCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the constructor's order: 0 house, 1 id, 2 main; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHintHouseCard((jp.normenia.android.ui.databinding.BottomSheetHintHouseCardBinding) object, fieldId);
            case 1 :
                return onChangeHintIdCard((jp.normenia.android.ui.databinding.BottomSheetHintIdCardBinding) object, fieldId);
            case 2 :
                return onChangeHintMainCard((jp.normenia.android.ui.databinding.BottomSheetHintMainCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHintHouseCard(jp.normenia.android.ui.databinding.BottomSheetHintHouseCardBinding HintHouseCard, int fieldId) {
        // Only a fieldId equal to BR._all marks the card dirty; any other field id returns false
        // and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHintIdCard(jp.normenia.android.ui.databinding.BottomSheetHintIdCardBinding HintIdCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHintMainCard(jp.normenia.android.ui.databinding.BottomSheetHintMainCardBinding HintMainCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // localize variables for thread safety
        // viewModel
        HintBottomSheetDialogViewModel viewModel = mViewModel;

        // The card bits 0x1, 0x2 and 0x4 lie outside 0x18, so a card change only schedules a pass,
        // and the executeBindingsOn calls below do the actual card updates.
        if ((dirtyFlags & 0x18L) != 0) {

            this.hintHouseCard.setViewModel(viewModel);
            this.hintIdCard.setViewModel(viewModel);
            this.hintMainCard.setViewModel(viewModel);
        }
        // Runs unconditionally, so each card's pending work, including the setViewModel calls just
        // above, is applied in this same pass in the order main, id, house.
        executeBindingsOn(hintMainCard);
        executeBindingsOn(hintIdCard);
        executeBindingsOn(hintHouseCard);
    }
    /* flag mapping
        flag 0 (0x1L): hintHouseCard
        flag 1 (0x2L): hintIdCard
        flag 2 (0x4L): hintMainCard
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
