/*
 * Describes one campaign carousel item: a card view with an image inside, plus the campaign data
 * and home view model bound to it. Concrete setters live in a subclass, while the getters here
 * read the protected fields that those setters write. The static factories build an instance from
 * the home_campaign_carousel_item layout, either by inflating it or by binding an already inflated
 * view. The overloads without a component pass null to the component overloads, which call
 * ViewDataBinding.inflateInternal or bind with that layout id.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import jp.normenia.android.domain.tiida.campaign.CampaignInfo;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.home.HomeTabViewModel;

/**
 * Callers use this abstract type; the concrete instance comes back from inflate or bind.
 */
public abstract class HomeCampaignCarouselItemBinding extends ViewDataBinding {
  /**
   * Card view at the root of the layout, which receives the click listener.
   */
  public final MaterialCardView campaignItem;

  public final AppCompatImageView image;

  /**
   * Campaign shown by this item; written by setCampaignInfo and read back by getCampaignInfo.
   */
  protected CampaignInfo mCampaignInfo;

  protected HomeTabViewModel mViewModel;

  /**
   * The local field count tells ViewDataBinding how many observable fields the subclass tracks.
   */
  protected HomeCampaignCarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView campaignItem, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.campaignItem = campaignItem;
    this.image = image;
  }

  public abstract void setCampaignInfo(CampaignInfo CampaignInfo);

  public CampaignInfo getCampaignInfo() {
    return mCampaignInfo;
  }

  public abstract void setViewModel(HomeTabViewModel viewModel);

  public HomeTabViewModel getViewModel() {
    return mViewModel;
  }

  public static HomeCampaignCarouselItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null component makes the binding use the default component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static HomeCampaignCarouselItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<HomeCampaignCarouselItemBinding>inflateInternal(inflater, R.layout.home_campaign_carousel_item, root, attachToRoot, component);
  }

  public static HomeCampaignCarouselItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static HomeCampaignCarouselItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<HomeCampaignCarouselItemBinding>inflateInternal(inflater, R.layout.home_campaign_carousel_item, null, false, component);
  }

  public static HomeCampaignCarouselItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static HomeCampaignCarouselItemBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from home_campaign_carousel_item.
    return (HomeCampaignCarouselItemBinding)bind(component, view, R.layout.home_campaign_carousel_item);
  }
}
