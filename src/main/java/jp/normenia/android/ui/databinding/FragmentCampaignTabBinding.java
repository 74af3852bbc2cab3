/*
 * Declares the binding for the fragment_campaign_tab layout: a pull-to-refresh container, the
 * bindings of the included list, loading, load-failure and empty-list layouts, and a view-model
 * variable. Instances come from the static inflate and bind overloads, which pass the layout id to
 * ViewDataBinding and cast the result. The subclass implements setViewModel.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.campaign.CampaignTabViewModel;
import jp.normenia.android.ui.tab.CustomPullToRefreshLayout;

public abstract class FragmentCampaignTabBinding extends ViewDataBinding {

    public final CampaignListAreaBinding campaignListArea;
    /**
     * The loading and load-failure includes are annotated nullable, so callers must check them
     * before use; the list-area and empty-list includes carry no such annotation.
     */
    @Nullable
    public final CampaignListLoadFailedBinding campaignLoadFailed;
    @Nullable
    public final CampaignListLoadingBinding campaignLoading;
    public final CampaignNoItemBinding noCampaign;
    public final CustomPullToRefreshLayout pullToRefresh;
    // variables
    @Nullable
    protected CampaignTabViewModel mViewModel;

    protected FragmentCampaignTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CampaignListAreaBinding campaignListArea
        , CampaignListLoadFailedBinding campaignLoadFailed
        , CampaignListLoadingBinding campaignLoading
        , CampaignNoItemBinding noCampaign
        , CustomPullToRefreshLayout pullToRefresh
    ) {
        // The included bindings are stored as passed; this constructor does not inflate or check
        // them.
        super(_bindingComponent, _root, _localFieldCount);
        this.campaignListArea = campaignListArea;
        this.campaignLoadFailed = campaignLoadFailed;
        this.campaignLoading = campaignLoading;
        this.noCampaign = noCampaign;
        this.pullToRefresh = pullToRefresh;
    }

    //getters and setters
    public abstract void setViewModel(@Nullable jp.normenia.android.ui.campaign.CampaignTabViewModel viewModel);

    /**
     * Returns null until setViewModel has stored a view model.
     */
    @Nullable
    public jp.normenia.android.ui.campaign.CampaignTabViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCampaignTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Continues with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentCampaignTabBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching, through the overload below.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentCampaignTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentCampaignTabBinding)ViewDataBinding.inflateInternal(inflater, jp.normenia.android.ui.R.layout.fragment_campaign_tab, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCampaignTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns whatever inflateInternal built for this layout id, cast to this type.
        return (FragmentCampaignTabBinding)ViewDataBinding.inflateInternal(inflater, jp.normenia.android.ui.R.layout.fragment_campaign_tab, root, attachToRoot, component);
    }

    public static FragmentCampaignTabBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Binds an already inflated view of this layout with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentCampaignTabBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCampaignTabBinding)bind(component, view, jp.normenia.android.ui.R.layout.fragment_campaign_tab);
    }
}
