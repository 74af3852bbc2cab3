/*
 * Binds a campaign carousel item: it stores the campaign and view model, and puts a single click
 * listener on the root card. Each setter sets a dirty bit and asks for a rebind, then
 * executeBindings reads and clears the bits under the object lock. Only the invalidate-all bit
 * installs the listener, so the listener is installed once after construction. On a click,
 * _internalCallbackOnClick reads both fields at that moment, so a later setter changes what the
 * next click does without rebinding.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.normenia.android.domain.tiida.campaign.CampaignInfo;
import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.home.HomeTabViewModel;

public class HomeCampaignCarouselItemBindingImpl extends HomeCampaignCarouselItemBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, and only the image needs an id lookup. The root card always
     * takes slot 0.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the image view in slot 1 of the array that mapBindings returns.
        sViewsWithIds.put(R.id.image, 1);
    }
    /**
     * Click listener created with source id 1, which routes clicks back to
     * _internalCallbackOnClick on this object.
     */
    private final View.OnClickListener mCallback97;

    public HomeCampaignCarouselItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates two slots: the card at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeCampaignCarouselItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields, so onFieldChange never receives anything to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clears the card's tag before setRootTag stores this binding on the root.
        this.campaignItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback97 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which replaces the all-ones starting value with just
                // the invalidate-all bit.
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
        if (BR.CampaignInfo == variableId) {
            setCampaignInfo((CampaignInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((HomeTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCampaignInfo(CampaignInfo CampaignInfo) {
        this.mCampaignInfo = CampaignInfo;
        synchronized(this) {
            // Bit 0x1 records a campaign change. executeBindings does not react to this bit,
            // because the click handler reads the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.CampaignInfo);
        // Asks for a rebind; the bindings run later, not inside this call.
        super.requestRebind();
    }
    @Override
    public void setViewModel(HomeTabViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Takes a copy of the flags and clears them inside the lock, so a setter that runs
            // during binding sets new bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Installs the listener only when the 0x4 bit is set. With flags 0x3 (both setters
        // called), nothing happens here.
        if ((dirtyFlags & 0x4L) != 0) {
            // Passes the card and the callback to CustomClickView.onSingleClick.
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.campaignItem, this.mCallback97);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        HomeTabViewModel viewModel = mViewModel;
        // CampaignInfo
        CampaignInfo CampaignInfo = mCampaignInfo;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // CampaignInfo != null
        boolean CampaignInfoJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        CampaignInfoJavaLangObjectNull = (CampaignInfo) != (null);
        // Ignores the click unless both values are present. For example, if the view model is set
        // and CampaignInfo is null, nothing is called.
        if (viewModelJavaLangObjectNull && CampaignInfoJavaLangObjectNull) {


            // Passes the campaign's getBtnurl value to the view model.
            viewModel.onClickCampaignItem(CampaignInfo.getBtnurl());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): CampaignInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
