/*
 * Binds the campaign tab layout to a CampaignTabViewModel and passes that model on to the included
 * child layouts. The constructor fills seven view slots: the root LinearLayoutCompat at 0, a
 * ConstraintLayout at 1 that hosts four included layouts at 2 to 5, and the pull-to-refresh view
 * at 6. One dirty-flag word records what changed: bits 0x1 to 0x8 for the four child bindings,
 * 0x10 for the view model and 0x20 for a full invalidation. executeBindings takes the flags under
 * the object lock, hands the view model to three children when 0x10 or 0x20 is set, then runs
 * pending bindings on all four children.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.campaign.CampaignTabViewModel;
import jp.normenia.android.ui.tab.CustomPullToRefreshLayout;

public class FragmentCampaignTabBindingImpl extends FragmentCampaignTabBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven matches the slot count given to mapBindings; setIncludes(1, ...) places the four
        // includes under the ConstraintLayout in slot 1, pairing each tag by position with slots
        // 2, 3, 4, 5 and its layout resource.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1
                , new String[]{"campaign_list_area", "campaign_no_item", "campaign_list_loading", "campaign_list_load_failed"}
                , new int[]{2, 3, 4, 5}
                , new int[]{R.layout.campaign_list_area, R.layout.campaign_no_item, R.layout.campaign_list_loading, R.layout.campaign_list_load_failed});
        sViewsWithIds = new SparseIntArray();
        // pull_to_refresh has no binding expression, so it is found by id and stored in slot 6,
        // which the private constructor casts to CustomPullToRefreshLayout.
        sViewsWithIds.put(R.id.pull_to_refresh, 6);
    }

    /**
     * -1L sets every bit, so the binding counts as pending from creation until invalidateAll
     * narrows the flags to 0x20.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayoutCompat mboundView0;
    private final ConstraintLayout mboundView1;

    public FragmentCampaignTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and returns the seven-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentCampaignTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 gives one local field per included binding, matching ids 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
                , (CampaignListAreaBinding) bindings[2]
                , (CampaignListLoadFailedBinding) bindings[5]
                , (CampaignListLoadingBinding) bindings[4]
                , (CampaignNoItemBinding) bindings[3]
                , (CustomPullToRefreshLayout) bindings[6]
        );
        // setContainedBinding links each child to this binding as its container, so the children's
        // rebind requests go through this parent.
        setContainedBinding(campaignListArea);
        setContainedBinding(campaignLoadFailed);
        setContainedBinding(campaignLoading);
        mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clearing the tag removes the layout-time marker that mapBindings used to find this view.
        mboundView0.setTag(null);
        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);
        setContainedBinding(noCampaign);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 replaces any partial bits; it also satisfies the 0x30 test in
            // executeBindings, so the view model is pushed to the children again.
            mDirtyFlags = 0x20L;
        }
        // Each child is invalidated as well, so all four redo their own bindings in the next pass,
        // not just this one.
        campaignListArea.invalidateAll();
        noCampaign.invalidateAll();
        campaignLoading.invalidateAll();
        campaignLoadFailed.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means either this binding's own flags are non-zero or any of the four children
        // still has work queued.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (campaignListArea.hasPendingBindings()) {
            return true;
        }
        if (noCampaign.hasPendingBindings()) {
            return true;
        }
        if (campaignLoading.hasPendingBindings()) {
            return true;
        }
        if (campaignLoadFailed.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        campaignListArea.setLifecycleOwner(owner);
        noCampaign.setLifecycleOwner(owner);
        campaignLoading.setLifecycleOwner(owner);
        campaignLoadFailed.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids map 0 to load-failed, 1 to list area, 2 to loading and 3 to no-item; any other
        // id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0:
                return onChangeCampaignLoadFailed((CampaignListLoadFailedBinding) object, fieldId);
            case 1:
                return onChangeCampaignListArea((CampaignListAreaBinding) object, fieldId);
            case 2:
                return onChangeCampaignLoading((CampaignListLoadingBinding) object, fieldId);
            case 3:
                return onChangeNoCampaign((CampaignNoItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCampaignLoadFailed(CampaignListLoadFailedBinding ViewDataBinding, int fieldId) {
        // Only a whole-binding change (BR._all) sets the bit; any other property id is reported as
        // unhandled.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCampaignListArea(CampaignListAreaBinding ViewDataBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCampaignLoading(CampaignListLoadingBinding ViewDataBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNoCampaign(CampaignNoItemBinding ViewDataBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags inside the lock means changes that arrive during this
            // pass land in a fresh mDirtyFlags and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CampaignTabViewModel viewModel = mViewModel;

        // 0x30 is view-model-set (0x10) or full invalidation (0x20); after setViewModel the flags
        // are 0x10, 0x10 & 0x30 is non-zero, so the children get the model, while child-only bits
        // 0x1 to 0x8 do not resend it.
        if ((dirtyFlags & 0x30L) != 0) {

            // campaignLoading is not given the view model here; only the list area, load-failed
            // and no-item children receive it.
            campaignListArea.setViewModel(viewModel);
            campaignLoadFailed.setViewModel(viewModel);


            noCampaign.setViewModel(viewModel);
        }
        // These run on every pass, whatever the flags, so each child flushes its own pending
        // bindings.
        executeBindingsOn(campaignListArea);
        executeBindingsOn(noCampaign);
        executeBindingsOn(campaignLoading);
        executeBindingsOn(campaignLoadFailed);
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows it was not
        // handled.
        if (BR.viewModel == variableId) {
            setViewModel((CampaignTabViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CampaignTabViewModel ViewModel) {
        // The field is assigned before the flag is raised, so the pass that the rebind request
        // schedules reads the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
