/*
 * Abstract binding for item_card_change_model. It exposes the card image, name and main-flag views
 * and three variables: the DalteTecInfo card, the CustomizeModelGetter that supplies images and
 * messages, and the isDisplay flag. Instances come from the inflate or bind factories for
 * R.layout.item_card_change_model. The subclass implements the three setters, each of which
 * records its variable and schedules a rebind.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;

public abstract class ItemCardChangeModelBinding extends ViewDataBinding {
  public final AppCompatImageView ivCard;

  public final AppCompatTextView tvCardName;

  public final AppCompatTextView tvFlagMain;

  /**
   * Card shown in this row; null until setCard runs.
   */
  protected DalteTecInfo mCard;

  /**
   * Supplies the card bitmap and the fallback name text; when it is null the subclass binds both
   * as null.
   */
  protected CustomizeModelGetter mCustomizeModelGetter;

  /**
   * Boxed so it can be null, which the subclass treats as false.
   */
  protected Boolean mIsDisplay;

  protected ItemCardChangeModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCard, AppCompatTextView tvCardName, AppCompatTextView tvFlagMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCard = ivCard;
    this.tvCardName = tvCardName;
    this.tvFlagMain = tvFlagMain;
  }

  public abstract void setCard(DalteTecInfo card);

  public DalteTecInfo getCard() {
    return mCard;
  }

  public abstract void setCustomizeModelGetter(CustomizeModelGetter customizeModelGetter);

  public CustomizeModelGetter getCustomizeModelGetter() {
    return mCustomizeModelGetter;
  }

  public abstract void setIsDisplay(Boolean isDisplay);

  public Boolean getIsDisplay() {
    return mIsDisplay;
  }

  /**
   * Forwards with a null component to the deprecated four-argument overload.
   */
  public static ItemCardChangeModelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemCardChangeModelBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemCardChangeModelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemCardChangeModelBinding>inflateInternal(inflater, R.layout.item_card_change_model, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemCardChangeModelBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemCardChangeModelBinding>inflateInternal(inflater, R.layout.item_card_change_model, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_card_change_model.
   */
  public static ItemCardChangeModelBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemCardChangeModelBinding bind(View view, Object component) {
    return (ItemCardChangeModelBinding)bind(component, view, R.layout.item_card_change_model);
  }
}
