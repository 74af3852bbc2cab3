/*
 * Concrete shop-tab binding that coordinates two child bindings for included loading and failure
 * layouts. Invalidation, the pending-bindings check and the lifecycle owner are all forwarded to
 * both children, so the three bindings act as one unit. Setting the view model marks a dirty bit.
 * The next executeBindings gives that model to the failure child only, then flushes both
 * children's bindings. Changes reported by a child come back through onFieldChange at slots 0 and
 * 1.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.shop.ShopTabViewModel;
import jp.normenia.android.ui.view.custom.NestedWebView;

public class FragmentShopTabBindingImpl extends FragmentShopTabBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots; both includes hang off slot 0, the root, with their bindings at slots
        // 1 and 2.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"shop_list_loading", "shop_list_load_failed"},
            new int[] {1, 2},
            new int[] {R.layout.shop_list_loading, R.layout.shop_list_load_failed});
        // Plain views with ids only, at slots 3 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shop_list_area, 3);
        sViewsWithIds.put(R.id.web_view_area, 4);
        sViewsWithIds.put(R.id.web_view, 5);
    }
    // views
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1;
    public FragmentShopTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentShopTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observed-field slots for the children: 0 for the failure area and 1 for
        // the loading area, matching onFieldChange.
        super(bindingComponent, root, 2
            , (CoordinatorLayout) bindings[3]
            , (ShopListLoadFailedBinding) bindings[2]
            , (ShopListLoadingBinding) bindings[1]
            , (NestedWebView) bindings[5]
            , (NestedScrollView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each child to this binding so its changes are reported to onFieldChange.
        setContainedBinding(this.shopListFailedArea);
        setContainedBinding(this.shopListLoadingArea);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in the 0xc mask, so a full rebind also re-sends the view model.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated too, so a full rebind repopulates them as well.
        shopListLoadingArea.invalidateAll();
        shopListFailedArea.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts if this binding or either child still has dirty state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shopListLoadingArea.hasPendingBindings()) {
            return true;
        }
        if (shopListFailedArea.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ShopTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ShopTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed to both children so any LiveData they observe follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        shopListLoadingArea.setLifecycleOwner(lifecycleOwner);
        shopListFailedArea.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShopListFailedArea((ShopListLoadFailedBinding) object, fieldId);
            case 1 :
                return onChangeShopListLoadingArea((ShopListLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShopListFailedArea(ShopListLoadFailedBinding ShopListFailedArea, int fieldId) {
        // Marks 0x1, but the children are flushed on every pass regardless of this bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShopListLoadingArea(ShopListLoadingBinding ShopListLoadingArea, int fieldId) {
        // Marks 0x2 for the loading area; returning true schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock so a setViewModel during binding is kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.normenia.android.ui.shop.ShopTabViewModel viewModel = mViewModel;

        // 0xc means a new view model or a full rebind; the loading child receives no view model.
        if ((dirtyFlags & 0xcL) != 0) {

            this.shopListFailedArea.setViewModel(viewModel);
        }
        // Flushes each child's pending bindings now, after this binding's own updates, so the
        // failure area already holds the new view model.
        executeBindingsOn(shopListLoadingArea);
        executeBindingsOn(shopListFailedArea);
    }
    /* flag mapping
        flag 0 (0x1L): shopListFailedArea
        flag 1 (0x2L): shopListLoadingArea
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): rebind all
    flag mapping end*/
}
