/*
 * Base binding type for the campaign_list_loading layout. It exposes three nested bindings for
 * included skeleton rows plus a Space view, and it declares no variables. The static inflate and
 * bind overloads without a component pass null down to the deprecated overloads, which use this
 * layout's resource id and cast the result.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CampaignListLoadingBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CampaignListLoadingSkeletonBinding skeletonCampaign1;
    @NonNull
    public final CampaignListLoadingSkeletonBinding skeletonCampaign2;
    @NonNull
    public final CampaignListLoadingSkeletonBinding skeletonCampaign3;
    @NonNull
    public final android.widget.Space space;

    /**
     * The subclass passes 3 as _localFieldCount, one observed slot for each nested skeleton
     * binding.
     */
    protected CampaignListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CampaignListLoadingSkeletonBinding skeletonCampaign1
        , CampaignListLoadingSkeletonBinding skeletonCampaign2
        , CampaignListLoadingSkeletonBinding skeletonCampaign3
        , android.widget.Space space
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.skeletonCampaign1 = skeletonCampaign1;
        this.skeletonCampaign2 = skeletonCampaign2;
        this.skeletonCampaign3 = skeletonCampaign3;
        this.space = space;
    }

    @NonNull
    public static CampaignListLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Passes a null component, and the view is not attached to any parent.
        return inflate(inflater, null);
    }
    @NonNull
    public static CampaignListLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static CampaignListLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CampaignListLoadingBinding)ViewDataBinding.inflateInternal(inflater, jp.normenia.android.ui.R.layout.campaign_list_loading, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CampaignListLoadingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The inflated view is added to root only when attachToRoot is true.
        return (CampaignListLoadingBinding)ViewDataBinding.inflateInternal(inflater, jp.normenia.android.ui.R.layout.campaign_list_loading, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CampaignListLoadingBinding bind(@NonNull android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static CampaignListLoadingBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from campaign_list_loading.
        return (CampaignListLoadingBinding)bind(bindingComponent, view, jp.normenia.android.ui.R.layout.campaign_list_loading);
    }
}
