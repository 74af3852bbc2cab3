/*
 * Binding for the campaign_list_area layout: a NestedScrollView root holding a RecyclerView and a
 * "more campaign" MaterialButton, plus one CampaignTabViewModel variable. Callers create it with
 * inflate or wrap an existing tree with bind, both keyed by R.layout.campaign_list_area, and then
 * set the view model through the abstract setViewModel. The non-deprecated factories call
 * DataBindingUtil.getDefaultComponent() before delegating with a null component.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.campaign.CampaignTabViewModel;

public abstract class CampaignListAreaBinding extends ViewDataBinding {
  /**
   * Protected for the subclass's setViewModel; getViewModel returns null until it is set.
   */
  protected CampaignTabViewModel mViewModel;

  public final MaterialButton moreCampaign;

  public final RecyclerView recyclerView;

  public final NestedScrollView rootView;

  /**
   * Stores the three resolved views as final fields; the RecyclerView gets no adapter here.
   */
  protected CampaignListAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton moreCampaign, RecyclerView recyclerView, NestedScrollView rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreCampaign = moreCampaign;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  public abstract void setViewModel(CampaignTabViewModel viewModel);

  public CampaignTabViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true with a non-null root adds the inflated scroll view under root.
   */
  public static CampaignListAreaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CampaignListAreaBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout id selects campaign_list_area; a null component is accepted and is what the
    // public overloads pass.
    return ViewDataBinding.inflateInternal(inflater, R.layout.campaign_list_area, root, attachToRoot, component);
  }

  public static CampaignListAreaBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static CampaignListAreaBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached, so the returned root has no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.campaign_list_area, null, false, component);
  }

  public static CampaignListAreaBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CampaignListAreaBinding bind(View view, Object component) {
    // Assumes view was inflated from campaign_list_area; the result is cast to this binding type.
    return (CampaignListAreaBinding)bind(component, view, R.layout.campaign_list_area);
  }
}
