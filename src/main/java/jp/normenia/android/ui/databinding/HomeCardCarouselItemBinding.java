/*
 * Describes one card in the home carousel: the available amount and its title, the usage limit and
 * its title, an expiration text, an error icon, a not-available text, and two buttons (card
 * details and inquiry). It carries four bound variables, each with an abstract setter: the card
 * data, the home view model, an expiration state and a customize-model getter. The static
 * factories inflate home_card_carousel_item, or bind an existing view to it, through
 * ViewDataBinding.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import constants.CardConstants;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.home.HomeTabViewModel;

/**
 * Abstract type returned by inflate and bind; the concrete setters that drive the views are
 * provided by a subclass.
 */
public abstract class HomeCardCarouselItemBinding extends ViewDataBinding {
  public final AppCompatTextView availableAmount;

  public final AppCompatTextView availableAmountTitle;

  public final MaterialButton cardDetailsButton;

  public final AppCompatTextView homeCardExpirationText;

  public final AppCompatImageView iconNegativeError;

  public final MaterialButton inquiryButton;

  public final AppCompatTextView textNotAvailable;

  public final AppCompatTextView usageLimit;

  public final AppCompatTextView usageLimitTitle;

  /**
   * Card data written by setDalteTecInfo and read back by getDalteTecInfo.
   */
  protected DalteTecInfo mDalteTecInfo;

  protected HomeTabViewModel mViewModel;

  protected CardConstants.Expire mExpire;

  /**
   * Object the subclass uses for customized display values; written by setCustomizeModelGetter.
   */
  protected CustomizeModelGetter mCustomizeModelGetter;

  /**
   * The views arrive from the subclass, already cast; the constructor only stores them.
   */
  protected HomeCardCarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView availableAmount, AppCompatTextView availableAmountTitle,
      MaterialButton cardDetailsButton, AppCompatTextView homeCardExpirationText,
      AppCompatImageView iconNegativeError, MaterialButton inquiryButton,
      AppCompatTextView textNotAvailable, AppCompatTextView usageLimit,
      AppCompatTextView usageLimitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableAmount = availableAmount;
    this.availableAmountTitle = availableAmountTitle;
    this.cardDetailsButton = cardDetailsButton;
    this.homeCardExpirationText = homeCardExpirationText;
    this.iconNegativeError = iconNegativeError;
    this.inquiryButton = inquiryButton;
    this.textNotAvailable = textNotAvailable;
    this.usageLimit = usageLimit;
    this.usageLimitTitle = usageLimitTitle;
  }

  /**
   * A subclass supplies this setter; calling it stores the card data for the next binding pass.
   */
  public abstract void setDalteTecInfo(DalteTecInfo DalteTecInfo);

  public DalteTecInfo getDalteTecInfo() {
    return mDalteTecInfo;
  }

  /**
   * Sets the view model that the item's bindings use.
   */
  public abstract void setViewModel(HomeTabViewModel viewModel);

  public HomeTabViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setExpire(CardConstants.Expire Expire);

  public CardConstants.Expire getExpire() {
    return null;
  }

  /**
   * Sets the customize getter; the matching getter returns the stored field.
   */
  public abstract void setCustomizeModelGetter(CustomizeModelGetter CustomizeModelGetter);

  public CustomizeModelGetter getCustomizeModelGetter() {
    return mCustomizeModelGetter;
  }

  public static HomeCardCarouselItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null component makes the binding use the default component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static HomeCardCarouselItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated item is also added to root.
    return ViewDataBinding.<HomeCardCarouselItemBinding>inflateInternal(inflater, R.layout.home_card_carousel_item, root, attachToRoot, component);
  }

  public static HomeCardCarouselItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static HomeCardCarouselItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<HomeCardCarouselItemBinding>inflateInternal(inflater, R.layout.home_card_carousel_item, null, false, component);
  }

  public static HomeCardCarouselItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds a view that already exists, for example one inflated by a list adapter.
    return bind(view, null);
  }

  @Deprecated
  public static HomeCardCarouselItemBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from home_card_carousel_item.
    return (HomeCardCarouselItemBinding)bind(component, view, R.layout.home_card_carousel_item);
  }
}
