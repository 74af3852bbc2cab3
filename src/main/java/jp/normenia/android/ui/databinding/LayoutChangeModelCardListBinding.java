/*
 * Declares the typed binding for the layout_change_model_card_list layout. It exposes the
 * container, two recycler views and a title text view as fields, plus one bindable
 * CardChangeModelViewModel. The constructor stores the views it is handed after ViewDataBinding
 * has done its own setup with the root and the local field count. The static inflate and bind
 * methods reach ViewDataBinding with the layout's resource id, and the view model setter is left
 * abstract.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel;

public abstract class LayoutChangeModelCardListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChangeModelCardList;

  @NonNull
  public final RecyclerView rvCardList;

  @NonNull
  public final RecyclerView rvChangeModelCardList;

  @NonNull
  public final AppCompatTextView tvChangeModelCard;

  /**
   * Holds the view model last passed to setViewModel, as implemented by a subclass. getViewModel
   * returns it unchanged.
   */
  @Bindable
  protected CardChangeModelViewModel mViewModel;

  /**
   * The four views arrive in this order: container, card list, change-model card list, title.
   * Callers must keep that order, because the two RecyclerView arguments share a type and a swap
   * would pass type checks unnoticed.
   */
  protected LayoutChangeModelCardListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clChangeModelCardList, RecyclerView rvCardList,
      RecyclerView rvChangeModelCardList, AppCompatTextView tvChangeModelCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clChangeModelCardList = clChangeModelCardList;
    this.rvCardList = rvCardList;
    this.rvChangeModelCardList = rvChangeModelCardList;
    this.tvChangeModelCard = tvChangeModelCard;
  }

  public abstract void setViewModel(@Nullable CardChangeModelViewModel viewModel);

  @Nullable
  public CardChangeModelViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutChangeModelCardListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, inflating the layout with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutChangeModelCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutChangeModelCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutChangeModelCardListBinding>inflateInternal(inflater, R.layout.layout_change_model_card_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutChangeModelCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutChangeModelCardListBinding>inflateInternal(inflater, R.layout.layout_change_model_card_list, null, false, component);
  }

  public static LayoutChangeModelCardListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutChangeModelCardListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the view up by this layout's id. No component is used when this is called from
    // bind(View).
    return (LayoutChangeModelCardListBinding)bind(component, view, R.layout.layout_change_model_card_list);
  }
}
