/*
 * Declares the typed binding for one row of the card detail menu. It exposes the title, the
 * content text and the enclosing ConstraintLayout, plus five variables: the card actions constant,
 * the selected card action, the row's menu data, the card info and the dialog view model.
 * Subclasses implement the setters, and the getters here return the stored fields. Every inflate
 * and bind overload resolves to R.layout.card_detail_menu_list_item through ViewDataBinding; those
 * without a component pass null.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.card.CardActions;
import app.card.register.CardMenuListData;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.card.CardDetailDialogViewModel;

public abstract class CardDetailMenuListItemBinding extends ViewDataBinding {
  /**
   * Content line whose enabled state the subclass sets from the view model's isEnabled result.
   */
  public final AppCompatTextView menuContent;

  /**
   * Row container that receives the click listener.
   */
  public final ConstraintLayout menuLayout;

  public final AppCompatTextView menuTitle;

  protected CardActions mCardDetailDialogConst;

  protected CardActions.CardAction mCardDetailMenuKind;

  /**
   * Row data; the subclass passes it to both isEnabled and onClickCardMenuItem.
   */
  protected CardMenuListData mCardDetailMenuListData;

  /**
   * Card info that, together with the menu data, decides whether the row is enabled.
   */
  protected DalteTecInfo mDalteTecInfo;

  /**
   * Decides the enabled state and receives clicks; while it is null the row text is shown disabled
   * and clicks do nothing.
   */
  protected CardDetailDialogViewModel mViewModel;

  protected CardDetailMenuListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView menuContent, ConstraintLayout menuLayout,
      AppCompatTextView menuTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuContent = menuContent;
    this.menuLayout = menuLayout;
    this.menuTitle = menuTitle;
  }

  public abstract void setCardDetailDialogConst(CardActions cardDetailDialogConst);

  public abstract void setDalteTecInfo(DalteTecInfo dalteTecInfo);

  public abstract void setCardDetailMenuListData(CardMenuListData cardDetailMenuListData);

  public abstract void setViewModel(CardDetailDialogViewModel viewModel);

  public abstract void setCardDetailMenuKind(CardActions.CardAction cardDetailMenuKind);

  public CardActions getCardDetailDialogConst() {
    // The dialog constant is never stored by the setter.
    return null;
  }

  public DalteTecInfo getDalteTecInfo() {
    return mDalteTecInfo;
  }

  public CardMenuListData getCardDetailMenuListData() {
    return mCardDetailMenuListData;
  }

  public CardDetailDialogViewModel getViewModel() {
    return mViewModel;
  }

  public CardActions.CardAction getCardDetailMenuKind() {
    return mCardDetailMenuKind;
  }

  public static CardDetailMenuListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CardDetailMenuListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_detail_menu_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attaches nothing.
   */
  public static CardDetailMenuListItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static CardDetailMenuListItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_detail_menu_list_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static CardDetailMenuListItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CardDetailMenuListItemBinding bind(View view, Object component) {
    return (CardDetailMenuListItemBinding)ViewDataBinding.bind(component, view, R.layout.card_detail_menu_list_item);
  }
}
