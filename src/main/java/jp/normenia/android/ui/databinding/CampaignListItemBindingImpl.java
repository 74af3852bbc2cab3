/*
 * Binds one campaign row: it copies the campaign's title and end day into two text views and
 * attaches a click callback to the row's root layout. Each setter records which input changed as a
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the lock and refreshes only the views whose bits are set. A click reaches
 * _internalCallbackOnClick, which passes the campaign's button URL to the view model only when
 * both variables are present.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

public class CampaignListItemBindingImpl extends CampaignListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression, mapped to their slot in the bindings array;
     * slots 3, 4 and 5 match the casts in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.campaign_image, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.arrow_right_icon, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback51;

    public CampaignListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 6-slot array: slot 0 is the root layout,
        // slots 1 and 2 are the title and end-day text views found by their binding tags, and
        // slots 3 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CampaignListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tag that mapBindings used to find this view, so the tag is not left on the
        // view.
        this.campaignTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textEndDay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback51 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them. Bit 0x4 lies in both masks tested in
                // executeBindings (0x5 and 0x4), so a full invalidation refreshes the texts and
                // re-attaches the click callback.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidation until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this layout does not declare, so callers can tell the variable was not
     * taken; a value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.campaignInfo == variableId) {
            setCampaignInfo((jp.normenia.android.domain.tiida.campaign.CampaignInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.campaign.CampaignTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCampaignInfo(@Nullable jp.normenia.android.domain.tiida.campaign.CampaignInfo CampaignInfo) {
        this.mCampaignInfo = CampaignInfo;
        synchronized(this) {
            // Bit 0x1 is tested only by the 0x5 mask, so a new campaign refreshes the texts but
            // does not re-attach the click callback.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.campaignInfo);
        super.requestRebind();
    }
    public void setViewModel(@Nullable jp.normenia.android.ui.campaign.CampaignTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 appears in no mask in executeBindings, because the view model is read only
            // when a click happens; setting it alone triggers a rebind pass that changes nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields, so outside field changes never mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under one lock means a setter that runs during the bind
            // sets fresh bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String campaignInfoEndday = null;
        java.lang.String campaignInfoTitle = null;
        jp.normenia.android.domain.tiida.campaign.CampaignInfo campaignInfo = mCampaignInfo;

        // Example: after setCampaignInfo the flags are 0x1, and 0x1 & 0x5 = 0x1, so the texts
        // refresh. With a null campaign both strings stay null, and null is written to both views.
        if ((dirtyFlags & 0x5L) != 0) {



                if (campaignInfo != null) {
                    // read campaignInfo.endday
                    campaignInfoEndday = campaignInfo.getEndday();
                    // read campaignInfo.title
                    campaignInfoTitle = campaignInfo.getTitle();
                }
        }
        // Runs only on a full invalidation, because the callback object is created once in the
        // constructor and never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            CustomClickView.onSingleClick(this.mboundView0, mCallback51);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.campaignTitle, campaignInfoTitle);
            jp.normenia.android.ui.view.binding.adapter.ChangeFormatAdapter.onConvertDate(this.textEndDay, campaignInfoEndday);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the fields at click time, so the click uses the latest campaign and view model,
        // not the values from the last bind.
        jp.normenia.android.domain.tiida.campaign.CampaignInfo campaignInfo = mCampaignInfo;
        jp.normenia.android.ui.campaign.CampaignTabViewModel viewModel = mViewModel;
        // viewModel != null && campaignInfo != null
        boolean viewModelCampaignInfo = (viewModel != null) && (campaignInfo != null);


        // If either the view model or the campaign is missing, the click is dropped.
        if (viewModelCampaignInfo) {
            // campaignInfo.getBtnurl()
            java.lang.String campaignInfoBtnurl = campaignInfo.getBtnurl();

            viewModel.onClickCampaignItem(campaignInfoBtnurl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): campaignInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
