/*
 * Declares the typed binding for the house card list layout, which holds a single RecyclerView and
 * a CardTabViewModel set through a setter the subclass implements. Every inflate and bind overload
 * resolves to R.layout.card_house_card_list through ViewDataBinding, and those without a component
 * argument pass null for it.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.card.CardTabViewModel;

public abstract class CardHouseCardListBinding extends ViewDataBinding {
  public final RecyclerView houseCardRecyclerView;

  /**
   * Null until setViewModel runs; getViewModel returns the stored value.
   */
  protected CardTabViewModel mViewModel;

  protected CardHouseCardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView houseCardRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.houseCardRecyclerView = houseCardRecyclerView;
  }

  public abstract void setViewModel(CardTabViewModel viewModel);

  public CardTabViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root.
   */
  public static CardHouseCardListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CardHouseCardListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_house_card_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must place the returned root view.
   */
  public static CardHouseCardListBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static CardHouseCardListBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_house_card_list, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static CardHouseCardListBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CardHouseCardListBinding bind(View view, Object component) {
    return (CardHouseCardListBinding)ViewDataBinding.bind(component, view, R.layout.card_house_card_list);
  }
}
