/*
 * Binding for one campaign_list_item row, exposing its right-arrow icon, card container, title
 * text, image and end-day text. It carries two variables, a CampaignInfo for the row's data and
 * the shared CampaignTabViewModel, each with an abstract setter and a plain getter. Rows are built
 * with inflate, usually with a parent and attachToRoot false, or bound to an existing view with
 * bind. The public factories call DataBindingUtil.getDefaultComponent() and then delegate with a
 * null component.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import jp.normenia.android.domain.tiida.campaign.CampaignInfo;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.campaign.CampaignTabViewModel;

public abstract class CampaignListItemBinding extends ViewDataBinding {
  /**
   * Holds the row's data as set through setCampaignInfo; null until set.
   */
  protected CampaignInfo mCampaignInfo;

  /**
   * Holds the view model that receives row events; getViewModel returns null until it is set.
   */
  protected CampaignTabViewModel mViewModel;

  public final AppCompatImageView arrowRightIcon;

  public final MaterialCardView campaignImage;

  public final AppCompatTextView campaignTitle;

  public final AppCompatImageView image;

  public final AppCompatTextView textEndDay;

  /**
   * The views are fixed at construction, so a recycled row keeps its views while only the
   * variables change.
   */
  protected CampaignListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView arrowRightIcon, MaterialCardView campaignImage,
      AppCompatTextView campaignTitle, AppCompatImageView image, AppCompatTextView textEndDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowRightIcon = arrowRightIcon;
    this.campaignImage = campaignImage;
    this.campaignTitle = campaignTitle;
    this.image = image;
    this.textEndDay = textEndDay;
  }

  /**
   * Abstract; the implementing class decides how the new CampaignInfo reaches the row's views.
   */
  public abstract void setCampaignInfo(CampaignInfo campaignInfo);

  public abstract void setViewModel(CampaignTabViewModel viewModel);

  public CampaignInfo getCampaignInfo() {
    return mCampaignInfo;
  }

  public CampaignTabViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * For list rows, passing the parent with attachToRoot false gives correct layout params without
   * adding the view; true adds it to root immediately.
   */
  public static CampaignListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CampaignListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // component may be null, as the non-deprecated overload passes.
    return ViewDataBinding.inflateInternal(inflater, R.layout.campaign_list_item, root, attachToRoot, component);
  }

  public static CampaignListItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static CampaignListItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so layout params from the row's root attributes are not applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.campaign_list_item, null, false, component);
  }

  public static CampaignListItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CampaignListItemBinding bind(View view, Object component) {
    // The cast assumes view was inflated from campaign_list_item.
    return (CampaignListItemBinding)bind(component, view, R.layout.campaign_list_item);
  }
}
