/*
 * Fills the brand grid area's title text from the brandTitle variable. The constructor takes five
 * view slots, clears the tags on the title and root, and calls invalidateAll. setBrandTitle marks
 * bit 0x2 and requests a pass. executeBindings writes the title when either that bit or the
 * full-refresh bit 0x4 is set. The view model takes part in no binding, so its setter neither
 * marks a flag nor requests a pass.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;

@SuppressWarnings("unchecked")
public class HomeBrandGridAreaBindingImpl extends HomeBrandGridAreaBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 come from ids. Slot 0 (the root) and slot 1 (the title) are cast without id
        // entries, which gives the 5 slots passed to mapBindings.
        sViewsWithIds.put(R.id.item_recycler_view, 2);
        sViewsWithIds.put(R.id.bottom_space, 3);
        sViewsWithIds.put(R.id.brand_bottom_divider, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits set until invalidateAll in the constructor overwrites it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public HomeBrandGridAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeBrandGridAreaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.divider.MaterialDivider) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.brandAreaTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means rebind everything, and it replaces any pending 0x2.
                mDirtyFlags = 0x4L;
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
        // Both declared variables are accepted. Any other id returns false without touching the
        // binding.
        if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.home.HomeTabViewModel) variable);
        }
        else if (BR.brandTitle == variableId) {
            setBrandTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(jp.normenia.android.ui.home.HomeTabViewModel ViewModel) {
        // No dirty bit and no rebind, because no view reads the view model. The value is only
        // visible through getViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setBrandTitle(java.lang.String BrandTitle) {
        this.mBrandTitle = BrandTitle;
        synchronized(this) {
            // Bit 0x2 is the brandTitle flag. It is OR-ed in so that a pending full refresh is
            // kept.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that brandTitle changed, before the pass is requested.
        notifyPropertyChanged(BR.brandTitle);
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
        // Read after the lock is released. If a setter runs in between, the newer title is shown
        // now and its bit causes one more, harmless pass.
        java.lang.String brandTitle = mBrandTitle;
        // 0x6 is 0x2 | 0x4. After setBrandTitle, flags 0x2 give 0x2 & 0x6 = 0x2, so the text is
        // set. A full refresh gives 0x4, which also sets it.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandAreaTitle, brandTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): brandTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
