/*
 * Base binding type for one campaign_list_loading_skeleton row. It holds the arrow image, three
 * placeholder cards and a divider, plus an int color that the subclass paints onto them. The
 * static inflate and bind overloads follow the same delegation as the other layouts: no-component
 * calls pass null to deprecated overloads that use this layout's resource id.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CampaignListLoadingSkeletonBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowEnd;
    @NonNull
    public final com.google.android.material.card.MaterialCardView campaignDate;
    @NonNull
    public final com.google.android.material.card.MaterialCardView campaignImage;
    @NonNull
    public final com.google.android.material.card.MaterialCardView campaignTitle;
    /**
     * The divider is set by the constructor and never touched by the bindings.
     */
    @NonNull
    public final com.google.android.material.divider.MaterialDivider divider;
    // variables
    protected int mColorSkeleton;

    /**
     * The subclass passes 0 as _localFieldCount, because this row observes no fields.
     */
    protected CampaignListLoadingSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView arrowEnd
        , com.google.android.material.card.MaterialCardView campaignDate
        , com.google.android.material.card.MaterialCardView campaignImage
        , com.google.android.material.card.MaterialCardView campaignTitle
        , com.google.android.material.divider.MaterialDivider divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowEnd = arrowEnd;
        this.campaignDate = campaignDate;
        this.campaignImage = campaignImage;
        this.campaignTitle = campaignTitle;
        this.divider = divider;
    }
    /**
     * The subclass stores the color and marks it dirty so the next bind repaints the row.
     */
    public abstract void setColorSkeleton(int colorSkeleton);
    public int getColorSkeleton() {
        return mColorSkeleton;
    }
    @NonNull
    public static CampaignListLoadingSkeletonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Passes a null component, and the view is not attached to any parent.
        return inflate(inflater, null);
    }
    @NonNull
    public static CampaignListLoadingSkeletonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static CampaignListLoadingSkeletonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CampaignListLoadingSkeletonBinding)ViewDataBinding.inflateInternal(inflater, jp.normenia.android.ui.R.layout.campaign_list_loading_skeleton, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CampaignListLoadingSkeletonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The inflated view is added to root only when attachToRoot is true.
        return (CampaignListLoadingSkeletonBinding)ViewDataBinding.inflateInternal(inflater, jp.normenia.android.ui.R.layout.campaign_list_loading_skeleton, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CampaignListLoadingSkeletonBinding bind(@NonNull android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static CampaignListLoadingSkeletonBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from campaign_list_loading_skeleton.
        return (CampaignListLoadingSkeletonBinding)bind(bindingComponent, view, jp.normenia.android.ui.R.layout.campaign_list_loading_skeleton);
    }
}
