/*
 * Declares the typed binding for the campaign_no_item layout. It exposes the layout's button,
 * icon, text and root views as final fields and holds a CampaignTabViewModel whose setter a
 * subclass implements. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.campaign_no_item, so each
 * returns an instance built for that layout. The overloads without a component argument pass null
 * for it.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.campaign.CampaignTabViewModel;

public abstract class CampaignNoItemBinding extends ViewDataBinding {
  /**
   * Button whose clicks CampaignNoItemBindingImpl forwards to the view model's
   * onClickCampaignMore.
   */
  public final MaterialButton moreCampaign;

  public final AppCompatImageView noCampaignIcon;

  public final AppCompatTextView noCampaignText;

  /**
   * Written only by the subclass's setViewModel; it stays null until that runs, and getViewModel
   * returns it as is.
   */
  protected CampaignTabViewModel mViewModel;

  /**
   * Root element of the layout, taken from binding slot 0 in the subclass.
   */
  public final LinearLayoutCompat rootView;

  protected CampaignNoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton moreCampaign, AppCompatImageView noCampaignIcon,
      AppCompatTextView noCampaignText, LinearLayoutCompat rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreCampaign = moreCampaign;
    this.noCampaignIcon = noCampaignIcon;
    this.noCampaignText = noCampaignText;
    this.rootView = rootView;
  }

  public abstract void setViewModel(CampaignTabViewModel viewModel);

  public CampaignTabViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the component overload with a null component; with attachToRoot true the inflated
   * layout is added to root.
   */
  public static CampaignNoItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CampaignNoItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.campaign_no_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must place the returned root view
   * itself.
   */
  public static CampaignNoItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static CampaignNoItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.campaign_no_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static CampaignNoItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CampaignNoItemBinding bind(View view, Object component) {
    return (CampaignNoItemBinding)ViewDataBinding.bind(component, view, R.layout.campaign_no_item);
  }
}
