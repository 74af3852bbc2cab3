/*
 * Base binding type for the campaign_list_load_failed layout. It exposes the reload button, the
 * description text, and one view-model variable that a concrete subclass stores and applies. The
 * static inflate and bind overloads that take no component pass null as the component to the
 * deprecated overloads, and those overloads call ViewDataBinding with this layout's resource id.
 * Callers get the concrete subclass back through the cast.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.campaign.CampaignTabViewModel;

public abstract class CampaignListLoadFailedBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonReload;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView description;
    // variables
    protected CampaignTabViewModel mViewModel;
    // methods
    public abstract void setViewModel(@Nullable CampaignTabViewModel viewModel);
    public CampaignTabViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * _localFieldCount is how many observable fields the subclass tracks; the two views arrive
     * already cast from the subclass's mapped bindings array.
     */
    protected CampaignListLoadFailedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton buttonReload
        , androidx.appcompat.widget.AppCompatTextView description
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonReload = buttonReload;
        this.description = description;
    }
    @NonNull
    public static CampaignListLoadFailedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Passes a null component; the result of getDefaultComponent above is discarded.
        return inflate(inflater, null);
    }
    @NonNull
    public static CampaignListLoadFailedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static CampaignListLoadFailedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated view is returned unattached.
        return (CampaignListLoadFailedBinding)ViewDataBinding.inflateInternal(inflater, jp.normenia.android.ui.R.layout.campaign_list_load_failed, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CampaignListLoadFailedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root.
        return (CampaignListLoadFailedBinding)ViewDataBinding.inflateInternal(inflater, jp.normenia.android.ui.R.layout.campaign_list_load_failed, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CampaignListLoadFailedBinding bind(@NonNull android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static CampaignListLoadFailedBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for a view already inflated from this layout; the cast
        // assumes the view really came from campaign_list_load_failed.
        return (CampaignListLoadFailedBinding)bind(bindingComponent, view, jp.normenia.android.ui.R.layout.campaign_list_load_failed);
    }
}
