/*
 * Drives the loading placeholder, a scroll view that holds three included skeleton rows. The
 * parent keeps its own dirty bits but has no expressions of its own. Its invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on to all three
 * child bindings so they stay in step with it. When a child reports a change through
 * onFieldChange, that child's bit is set here.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;

public class CampaignListLoadingBindingImpl extends CampaignListLoadingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 6 binding slots. setIncludes(1, ...) records that the three includes sit
        // inside the view in slot 1 and fill slots 2, 3 and 4, each inflated from the skeleton
        // layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"campaign_list_loading_skeleton", "campaign_list_loading_skeleton", "campaign_list_loading_skeleton"},
            new int[] {2, 3, 4},
            new int[] {jp.normenia.android.ui.R.layout.campaign_list_loading_skeleton, jp.normenia.android.ui.R.layout.campaign_list_loading_skeleton, jp.normenia.android.ui.R.layout.campaign_list_loading_skeleton});
        sViewsWithIds = new android.util.SparseIntArray();
        // The Space has no expression, so it is found by id and placed in slot 5.
        sViewsWithIds.put(R.id.space, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public CampaignListLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are: 0 the scroll view, 1 the inner constraint layout, 2 to 4 the skeleton
        // bindings, and 5 the space.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CampaignListLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three observed field ids map to the skeletons in reverse order, as onFieldChange
        // shows: id 0 is skeletonCampaign3 and id 2 is skeletonCampaign1.
        super(bindingComponent, root, 3
            , (CampaignListLoadingSkeletonBinding) bindings[2]
            , (CampaignListLoadingSkeletonBinding) bindings[3]
            , (CampaignListLoadingSkeletonBinding) bindings[4]
            , (android.widget.Space) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding as the child's container, so the child's rebind requests go
        // through this parent.
        setContainedBinding(this.skeletonCampaign1);
        setContainedBinding(this.skeletonCampaign2);
        setContainedBinding(this.skeletonCampaign3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x8 bit is kept, but executeBindings does not test any bit; any nonzero
                // value simply leaves work pending.
                mDirtyFlags = 0x8L;
        }
        // Each child keeps its own flags, so it has to be invalidated separately for the whole
        // tree to redraw.
        skeletonCampaign1.invalidateAll();
        skeletonCampaign2.invalidateAll();
        skeletonCampaign3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent reports pending work if any child has some, so callers that check pending
        // bindings also see nested updates.
        if (skeletonCampaign1.hasPendingBindings()) {
            return true;
        }
        if (skeletonCampaign2.hasPendingBindings()) {
            return true;
        }
        if (skeletonCampaign3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; the value is ignored and every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child observes lifecycle-aware data only through its own owner, so the owner has to
        // be passed on to all three.
        skeletonCampaign1.setLifecycleOwner(lifecycleOwner);
        skeletonCampaign2.setLifecycleOwner(lifecycleOwner);
        skeletonCampaign3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSkeletonCampaign3((CampaignListLoadingSkeletonBinding) object, fieldId);
            case 1 :
                return onChangeSkeletonCampaign2((CampaignListLoadingSkeletonBinding) object, fieldId);
            case 2 :
                return onChangeSkeletonCampaign1((CampaignListLoadingSkeletonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkeletonCampaign3(CampaignListLoadingSkeletonBinding SkeletonCampaign3, int fieldId) {
        // Only BR._all, meaning the whole child changed, marks it dirty; any other field id
        // returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkeletonCampaign2(CampaignListLoadingSkeletonBinding SkeletonCampaign2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkeletonCampaign1(CampaignListLoadingSkeletonBinding SkeletonCampaign1, int fieldId) {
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
        synchronized(this) {
            // Clears the bits without reading them; each child then runs its own pending bindings,
            // whichever bit was set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(skeletonCampaign1);
        executeBindingsOn(skeletonCampaign2);
        executeBindingsOn(skeletonCampaign3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skeletonCampaign3
        flag 1 (0x2L): skeletonCampaign2
        flag 2 (0x4L): skeletonCampaign1
        flag 3 (0x8L): null
    flag mapping end*/
}
