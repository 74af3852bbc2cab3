/*
 * Maps the inflated home-tab views into the fields of FragmentHomeTabBinding, ties six included
 * layout bindings to this one, and pushes one HomeTabViewModel into all of them. Changes are
 * tracked as bits in mDirtyFlags: setViewModel sets 0x40, invalidateAll sets 0x80, and
 * onFieldChange sets one bit per include when that include reports a change to all its fields.
 * executeBindings takes and clears the bits, updates the toolbar icon visibilities and the
 * includes' view models, attaches the four click listeners on a full rebind, and then runs each
 * include's own pending bindings. Clicks come back through _internalCallbackOnClick, which routes
 * on the listener's source id to the view model.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.generated.callback.OnClickListener;

public class FragmentHomeTabBindingImpl extends FragmentHomeTabBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Reserves 15 slots. The six included layouts sit inside the view at slot 5
        // (contentLayout), and their bindings go to slots 6 to 11, in the order of the names and
        // layout ids given.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(5
            , new String[] {"home_card_unregistered", "home_card_lording", "home_card_error", "home_card_carousel_area", "home_campaign_carousel_area", "home_brand_area"}
            , new int[] {6, 7, 8, 9, 10, 11}
            , new int[] {jp.normenia.android.ui.R.layout.home_card_unregistered, jp.normenia.android.ui.R.layout.home_card_lording, jp.normenia.android.ui.R.layout.home_card_error, jp.normenia.android.ui.R.layout.home_card_carousel_area, jp.normenia.android.ui.R.layout.home_campaign_carousel_area, jp.normenia.android.ui.R.layout.home_brand_area});
        // Views with ids but no expressions of their own take the last slots, 12 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pull_to_refresh, 12);
        sViewsWithIds.put(R.id.home_toolbar, 13);
        sViewsWithIds.put(R.id.scroll_view, 14);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat contentLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallbackAddCard;
    @Nullable
    private final android.view.View.OnClickListener mCallbackInformationIcon;
    @Nullable
    private final android.view.View.OnClickListener mCallbackInformationReceivedIcon;
    @Nullable
    private final android.view.View.OnClickListener mCallbackInformationIconTapArea;

    public FragmentHomeTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 must match the IncludedLayouts size above, because the private constructor
        // reads indexes 0 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHomeTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 6 gives one observed field per included binding, matching
        // localFieldId cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (jp.normenia.android.ui.databinding.HomeBrandAreaBinding) bindings[11]
            , (jp.normenia.android.ui.databinding.HomeCampaignCarouselAreaBinding) bindings[10]
            , (jp.normenia.android.ui.databinding.HomeCardCarouselAreaBinding) bindings[9]
            , (jp.normenia.android.ui.databinding.HomeCardErrorBinding) bindings[8]
            , (jp.normenia.android.ui.databinding.HomeCardLordingBinding) bindings[7]
            , (jp.normenia.android.ui.databinding.HomeCardUnregisteredBinding) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (jp.normenia.android.ui.tab.CustomPullToRefreshLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            );
        // Registers this binding as the containing binding of each include; executeBindings later
        // runs them through executeBindingsOn.
        setContainedBinding(this.brandArea);
        setContainedBinding(this.campaignArea);
        setContainedBinding(this.cardCarouselArea);
        setContainedBinding(this.cardError);
        setContainedBinding(this.cardLoading);
        setContainedBinding(this.cardUnregistered);
        this.homeToolbarAddCardButton.setTag(null);
        this.homeToolbarInformationIcon.setTag(null);
        this.homeToolbarInformationIconTapArea.setTag(null);
        this.homeToolbarInformationReceivedIcon.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[5];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackAddCard = new OnClickListener(this, 4);
        mCallbackInformationIcon = new OnClickListener(this, 2);
        mCallbackInformationReceivedIcon = new OnClickListener(this, 3);
        mCallbackInformationIconTapArea = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags with 0x80 alone. Both masks executeBindings tests (0xc0
                // and 0x80) contain it, so any pending partial bits are covered.
                mDirtyFlags = 0x80L;
        }
        // Each include is invalidated too, because its bindings run through executeBindingsOn
        // during this binding's executeBindings.
        this.cardUnregistered.invalidateAll();
        this.cardLoading.invalidateAll();
        this.cardError.invalidateAll();
        this.cardCarouselArea.invalidateAll();
        this.campaignArea.invalidateAll();
        this.brandArea.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first; then each include is asked in turn, and
            // the first with pending work ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cardUnregistered.hasPendingBindings()) {
            return true;
        }
        if (cardLoading.hasPendingBindings()) {
            return true;
        }
        if (cardError.hasPendingBindings()) {
            return true;
        }
        if (cardCarouselArea.hasPendingBindings()) {
            return true;
        }
        if (campaignArea.hasPendingBindings()) {
            return true;
        }
        if (brandArea.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable; any other id returns false without touching state.
        if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.home.HomeTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.normenia.android.ui.home.HomeTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 lies inside mask 0xc0, so the next executeBindings recomputes the icon
            // visibilities and hands the model to every include.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to each include, so their lifecycle-aware bindings follow this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.cardUnregistered.setLifecycleOwner(lifecycleOwner);
        this.cardLoading.setLifecycleOwner(lifecycleOwner);
        this.cardError.setLifecycleOwner(lifecycleOwner);
        this.cardCarouselArea.setLifecycleOwner(lifecycleOwner);
        this.campaignArea.setLifecycleOwner(lifecycleOwner);
        this.brandArea.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId stands for one include, as listed in the flag mapping; any other id
        // returns false, meaning no rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeCardUnregistered((jp.normenia.android.ui.databinding.HomeCardUnregisteredBinding) object, fieldId);
            case 1 :
                return onChangeCampaignArea((jp.normenia.android.ui.databinding.HomeCampaignCarouselAreaBinding) object, fieldId);
            case 2 :
                return onChangeBrandArea((jp.normenia.android.ui.databinding.HomeBrandAreaBinding) object, fieldId);
            case 3 :
                return onChangeCardLoading((jp.normenia.android.ui.databinding.HomeCardLordingBinding) object, fieldId);
            case 4 :
                return onChangeCardCarouselArea((jp.normenia.android.ui.databinding.HomeCardCarouselAreaBinding) object, fieldId);
            case 5 :
                return onChangeCardError((jp.normenia.android.ui.databinding.HomeCardErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardUnregistered(HomeCardUnregisteredBinding CardUnregistered, int fieldId) {
        // Only a change to all fields (BR._all) counts; for any other field id the flag is left
        // alone and false is returned. executeBindings tests none of the bits set in these
        // handlers, and it runs every include anyway, so these bits only keep hasPendingBindings
        // true until the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCampaignArea(HomeCampaignCarouselAreaBinding CampaignArea, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBrandArea(HomeBrandAreaBinding BrandArea, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardLoading(HomeCardLordingBinding CardLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardCarouselArea(HomeCardCarouselAreaBinding CardCarouselArea, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardError(HomeCardErrorBinding CardError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 1 is the tap area, 2 the information icon, 3 the
        // information-received icon and 4 the add-card button. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // The view model is read at click time into a local, so a model set after the
                // listeners were attached still gets the click; when it is null the click does
                // nothing.
                jp.normenia.android.ui.home.HomeTabViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickBellIcon();
                }
                break;
            }
            // The information icon calls the same view model method as the tap area and the
            // received icon.
            case 2: {
                jp.normenia.android.ui.home.HomeTabViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickBellIcon();
                }
                break;
            }
            case 3: {
                jp.normenia.android.ui.home.HomeTabViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickBellIcon();
                }
                break;
            }
            case 4: {
                jp.normenia.android.ui.home.HomeTabViewModel viewModel = mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The add-card button is the only source routed to onClickAddCard.
                    viewModel.onClickAddCard();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setViewModel that runs during this
            // pass sets bits that trigger the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsDisplayInformationList = false;
        jp.normenia.android.ui.home.HomeTabViewModel viewModel = mViewModel;
        int viewModelIsDisplayInformationListViewVISIBLEViewGONE = 0;
        int viewModelIsDisplayInformationListViewGONEViewVISIBLE = 0;

        // 0xc0 covers both a new view model (0x40) and a full rebind (0x80).
        if ((dirtyFlags & 0xc0L) != 0) {




                // A null view model leaves the flag false, which shows the plain information icon
                // and its tap area and hides the received icon.
                if (viewModel != null) {
                    // read viewModel.isDisplayInformationList
                    viewModelIsDisplayInformationList = viewModel.getIsDisplayInformationList();
                }
                if((dirtyFlags & 0xc0L) != 0) {
                    if(viewModelIsDisplayInformationList) {
                            dirtyFlags |= 0xa00L;
                    }
                    else {
                            dirtyFlags |= 0x500L;
                    }
                }
            // read viewModel.isDisplayInformationList ? View.VISIBLE : View.GONE
            viewModelIsDisplayInformationListViewVISIBLEViewGONE = ((viewModelIsDisplayInformationList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.isDisplayInformationList ? View.GONE : View.VISIBLE
            viewModelIsDisplayInformationListViewGONEViewVISIBLE = ((viewModelIsDisplayInformationList) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The same model, possibly null, goes to all six includes before their bindings run
            // below.
            this.brandArea.setViewModel(viewModel);
            this.campaignArea.setViewModel(viewModel);
            this.cardCarouselArea.setViewModel(viewModel);
            this.cardError.setViewModel(viewModel);
            this.cardLoading.setViewModel(viewModel);
            this.cardUnregistered.setViewModel(viewModel);
            this.homeToolbarInformationIcon.setVisibility(viewModelIsDisplayInformationListViewGONEViewVISIBLE);
            this.homeToolbarInformationIconTapArea.setVisibility(viewModelIsDisplayInformationListViewGONEViewVISIBLE);
            this.homeToolbarInformationReceivedIcon.setVisibility(viewModelIsDisplayInformationListViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind: after a setViewModel alone the flags are
        // 0x40, and 0x40 & 0x80 is 0.
        if ((dirtyFlags & 0x80L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.homeToolbarAddCardButton, mCallbackAddCard);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.homeToolbarInformationIcon, mCallbackInformationIcon);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.homeToolbarInformationIconTapArea, mCallbackInformationIconTapArea);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.homeToolbarInformationReceivedIcon, mCallbackInformationReceivedIcon);
        }
        // Each include runs its pending bindings only after it has received the view model above,
        // so it binds against the current model.
        executeBindingsOn(cardUnregistered);
        executeBindingsOn(cardLoading);
        executeBindingsOn(cardError);
        executeBindingsOn(cardCarouselArea);
        executeBindingsOn(campaignArea);
        executeBindingsOn(brandArea);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardUnregistered
        flag 1 (0x2L): campaignArea
        flag 2 (0x4L): brandArea
        flag 3 (0x8L): cardLoading
        flag 4 (0x10L): cardCarouselArea
        flag 5 (0x20L): cardError
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
