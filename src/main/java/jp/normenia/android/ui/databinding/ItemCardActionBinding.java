/*
 * Abstract binding for the item_card_action layout, holding the content and description text views
 * and the VariousMenuProcedureItemView item that a subclass shows in them. The static inflate
 * overloads build the layout and the bind overloads wrap an inflated view, each returning the
 * binding for R.layout.item_card_action. setItem is left to the subclass, which records the item
 * and schedules a rebind.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureItemView;

public abstract class ItemCardActionBinding extends ViewDataBinding {
  public final AppCompatTextView tvContent;

  public final AppCompatTextView tvDescription;

  /**
   * Last value given to setItem; null until then.
   */
  protected VariousMenuProcedureItemView mItem;

  protected ItemCardActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvContent, AppCompatTextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvDescription = tvDescription;
  }

  public abstract void setItem(VariousMenuProcedureItemView item);

  public VariousMenuProcedureItemView getItem() {
    return mItem;
  }

  /**
   * Forwards with a null component to the deprecated overload that does the inflation.
   */
  public static ItemCardActionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemCardActionBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemCardActionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemCardActionBinding>inflateInternal(inflater, R.layout.item_card_action, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemCardActionBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemCardActionBinding>inflateInternal(inflater, R.layout.item_card_action, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_card_action instead of building a new one.
   */
  public static ItemCardActionBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemCardActionBinding bind(View view, Object component) {
    return (ItemCardActionBinding)bind(component, view, R.layout.item_card_action);
  }
}
