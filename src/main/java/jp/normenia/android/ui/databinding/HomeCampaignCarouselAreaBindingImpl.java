/*
 * Connects two clickable views in the campaign carousel area to the view model. The constructor
 * maps eleven view slots, creates click callbacks with source ids 1 and 2, and schedules a full
 * pass. executeBindings attaches id 1 to the text view in slot 1 and id 2 to the reload button,
 * both only on the full-refresh bit 0x2. Both callbacks go into one handler that switches on the
 * source id. It calls onClickCampaignMoreItem or onClickReloadCampaign on the view model read when
 * the click happens, and skips the call when that model is null.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;

@SuppressWarnings("unchecked")
public class HomeCampaignCarouselAreaBindingImpl extends HomeCampaignCarouselAreaBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 10 come from ids. Slots 0 to 2 (the root, the text view and the reload
        // button) are cast without id entries, so mapBindings is asked for 11 slots.
        sViewsWithIds.put(R.id.title_area, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.carousel, 5);
        sViewsWithIds.put(R.id.carousel_indicator_frame, 6);
        sViewsWithIds.put(R.id.carousel_indicator, 7);
        sViewsWithIds.put(R.id.reload_background, 8);
        sViewsWithIds.put(R.id.bottom_space, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }
    // views
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    // variables
    private final android.view.View.OnClickListener mCallback58;
    /**
     * Carries source id 1 for the slot-1 text view; mCallback58 carries id 2 for the reload
     * button.
     */
    private final android.view.View.OnClickListener mCallback57;

    /**
     * All bits set until invalidateAll in the constructor overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public HomeCampaignCarouselAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HomeCampaignCarouselAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (com.google.android.material.divider.MaterialDivider) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            );
        // This text view has no public field in the binding. It is kept privately only so it can
        // receive a click listener.
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.reloadButton.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 2);
        mCallback57 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending viewModel bit 0x1, which executeBindings never
                // tests.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.home.HomeTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(jp.normenia.android.ui.home.HomeTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 causes a pass that changes no view. The handlers read mViewModel when
            // clicked, so the new model takes effect anyway.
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
            // Copied and cleared under the lock, so bits set by a concurrent setter are kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        // After only setViewModel, dirtyFlags is 0x1 and 0x1 & 0x2 is 0, so both listeners stay as
        // they were attached on the first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.mboundView1, this.mCallback57);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.reloadButton, this.mCallback58);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only ids 1 and 2 exist. Any other value matches no case and the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                jp.normenia.android.ui.home.HomeTabViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // A click on the text view before any view model is set is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickCampaignMoreItem();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                jp.normenia.android.ui.home.HomeTabViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Likewise, a reload click with no view model set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickReloadCampaign();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
