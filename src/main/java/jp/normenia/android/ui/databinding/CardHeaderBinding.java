/*
 * Declares the typed binding for the card header layout: a card image and a card name text. Both
 * are driven by the card info and a CustomizeModelGetter, which the subclass uses to fetch the
 * image and a fallback name. Subclasses implement both setters, and the getters return the stored
 * fields. Every inflate and bind overload resolves to R.layout.card_header through
 * ViewDataBinding; those without a component pass null.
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

public abstract class CardHeaderBinding extends ViewDataBinding {
  public final AppCompatImageView imageCard;

  public final AppCompatTextView txtCardName;

  /**
   * Card whose publish app type selects the image and whose name is shown for Android Pay cards.
   */
  protected DalteTecInfo mCardInfo;

  /**
   * Supplies the card image and the customized name; while it is null the image is cleared and
   * cards that are not Android Pay cards show no name.
   */
  protected CustomizeModelGetter mCustomizeModelGetter;

  protected CardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageCard, AppCompatTextView txtCardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCard = imageCard;
    this.txtCardName = txtCardName;
  }

  public abstract void setCardInfo(DalteTecInfo cardInfo);

  public DalteTecInfo getCardInfo() {
    return mCardInfo;
  }

  public static CardHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CardHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent.
   */
  public static CardHeaderBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static CardHeaderBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_header, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static CardHeaderBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CardHeaderBinding bind(View view, Object component) {
    return (CardHeaderBinding)ViewDataBinding.bind(component, view, R.layout.card_header);
  }

  public abstract void setCustomizeModelGetter(CustomizeModelGetter customizeModelGetter);

  public CustomizeModelGetter getCustomizeModelGetter() {
    return mCustomizeModelGetter;
  }
}
