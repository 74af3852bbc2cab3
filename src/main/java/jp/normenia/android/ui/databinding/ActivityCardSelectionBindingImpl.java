/*
 * Binds the card selection screen's views to a CardSelectionViewModel and routes taps on the back
 * icon and the two hint rows to it. The constructor maps the layout into a 27-slot array, passes
 * the views to ActivityCardSelectionBinding, builds three click callbacks with ids 1 to 3, and
 * requests a full rebind. executeBindings attaches the callbacks when bit 1 of the dirty flags is
 * set. A tap returns through _internalCallbackOnClick, which picks the view-model method by
 * callback id. The dirty-flag word is shared between setters and the rebind pass under a lock on
 * this.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;

public class ActivityCardSelectionBindingImpl extends ActivityCardSelectionBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 4 to 26 are found by id, and slots 0 to 3 come from view tags. Example:
     * R.id.find_key_a maps to 10, and the constructor passes bindings[10] in the findKeyA
     * position.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_selection_tool_bar, 4);
        sViewsWithIds.put(R.id.information_toolbar_title, 5);
        sViewsWithIds.put(R.id.top_message, 6);
        sViewsWithIds.put(R.id.middle_heading, 7);
        sViewsWithIds.put(R.id.find_key_group, 8);
        sViewsWithIds.put(R.id.find_key_all, 9);
        sViewsWithIds.put(R.id.find_key_a, 10);
        sViewsWithIds.put(R.id.find_key_k, 11);
        sViewsWithIds.put(R.id.find_key_s, 12);
        sViewsWithIds.put(R.id.find_key_t, 13);
        sViewsWithIds.put(R.id.find_key_n, 14);
        sViewsWithIds.put(R.id.find_key_h, 15);
        sViewsWithIds.put(R.id.find_key_m, 16);
        sViewsWithIds.put(R.id.find_key_y, 17);
        sViewsWithIds.put(R.id.find_key_r, 18);
        sViewsWithIds.put(R.id.find_key_w, 19);
        sViewsWithIds.put(R.id.find_key_other, 20);
        sViewsWithIds.put(R.id.id_card_list_divider, 21);
        sViewsWithIds.put(R.id.id_card_list, 22);
        sViewsWithIds.put(R.id.id_card_empty, 23);
        sViewsWithIds.put(R.id.house_card_list_divider, 24);
        sViewsWithIds.put(R.id.house_card_list, 25);
        sViewsWithIds.put(R.id.house_card_empty, 26);
    }
    /**
     * The field numbers 59 to 61 differ from the ids used in the switch: mCallback59 is id 1,
     * mCallback60 is id 2, mCallback61 is id 3.
     */
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback60;
    private final android.view.View.OnClickListener mCallback61;

    public ActivityCardSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 27 slots: the highest slot, 26, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityCardSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor's parameters. For instance bindings[3] is
        // houseCardHint and bindings[2] is idCardHint, the two tag-found hint rows.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.google.android.material.chip.Chip) bindings[10]
            , (com.google.android.material.chip.Chip) bindings[9]
            , (com.google.android.material.chip.ChipGroup) bindings[8]
            , (com.google.android.material.chip.Chip) bindings[15]
            , (com.google.android.material.chip.Chip) bindings[11]
            , (com.google.android.material.chip.Chip) bindings[16]
            , (com.google.android.material.chip.Chip) bindings[14]
            , (com.google.android.material.chip.Chip) bindings[20]
            , (com.google.android.material.chip.Chip) bindings[18]
            , (com.google.android.material.chip.Chip) bindings[12]
            , (com.google.android.material.chip.Chip) bindings[13]
            , (com.google.android.material.chip.Chip) bindings[19]
            , (com.google.android.material.chip.Chip) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.google.android.material.divider.MaterialDivider) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.google.android.material.divider.MaterialDivider) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // These four views were found by tag, so their tags are cleared once stored.
        this.aboutAppToolbarBackIcon.setTag(null);
        this.cardSelectionLayoutId.setTag(null);
        this.houseCardHint.setTag(null);
        this.idCardHint.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        mCallback60 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 2);
        mCallback61 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 3);
        // Must follow callback creation, since the first pass hands these callbacks to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is set, replacing the all-ones start, so bit 0 stays clear until
                // setViewModel.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll until executeBindings copies and clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than BR.viewModel returns false. A wrong type for viewModel makes the cast
        // throw.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.cardselect.CardSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(jp.normenia.android.ui.cardselect.CardSelectionViewModel ViewModel) {
        // Bit 0 does not trigger any work in executeBindings. Taps read mViewModel when they
        // happen, so a swapped model takes effect on the next tap without rewiring.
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
            // Copy and clear under one lock, so a bit set after the copy survives for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // idCardHint gets id 2 and houseCardHint gets id 3. Swapping the callbacks here would
            // swap which hint method a tap calls.
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.aboutAppToolbarBackIcon, mCallback59);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.houseCardHint, mCallback61);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.idCardHint, mCallback60);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.normenia.android.ui.cardselect.CardSelectionViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap with no view model set does nothing.
        if (viewModelJavaLangObjectNull) {




            // Only ids 1 to 3 are handled: 1 back, 2 ID card hint, 3 house card hint.
            switch(sourceId) {
                case 1: {
                    // viewModel.onClickBack()
                    viewModel.onClickBack();
                    break;
                }
                case 3: {
                    // viewModel.onClickHintHouseCard()
                    viewModel.onClickHintHouseCard();
                    break;
                }
                case 2: {
                    // viewModel.onClickHintIdCard()
                    viewModel.onClickHintIdCard();
                    break;
                }
            }
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
