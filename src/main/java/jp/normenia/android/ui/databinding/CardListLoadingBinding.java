/*
 * Declares the loading-screen layout's views: a header card, three included skeleton rows and a
 * bottom space, plus a bindable view model. Every inflate overload ends in inflateInternal with
 * the card_list_loading layout, and bind casts the result of ViewDataBinding.bind for that layout.
 * The overloads without a component use DataBindingUtil's default component.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.card.CardTabViewModel;

public abstract class CardListLoadingBinding extends ViewDataBinding {
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final CardListLoadingSkeletonBinding skeletonCard1;

  @NonNull
  public final CardListLoadingSkeletonBinding skeletonCard2;

  @NonNull
  public final CardListLoadingSkeletonBinding skeletonCard3;

  @NonNull
  public final CardView skeletonHeader;

  /**
   * Held for subclasses; getViewModel returns whatever setViewModel last stored.
   */
  @Bindable
  protected CardTabViewModel mViewModel;

  protected CardListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space bottomSpace, CardListLoadingSkeletonBinding skeletonCard1,
      CardListLoadingSkeletonBinding skeletonCard2, CardListLoadingSkeletonBinding skeletonCard3,
      CardView skeletonHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.skeletonCard1 = skeletonCard1;
    this.skeletonCard2 = skeletonCard2;
    this.skeletonCard3 = skeletonCard3;
    this.skeletonHeader = skeletonHeader;
  }

  public abstract void setViewModel(@Nullable CardTabViewModel viewModel);

  @Nullable
  public CardTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CardListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the root-less overload with a component: no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CardListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardListLoadingBinding>inflateInternal(inflater, R.layout.card_list_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CardListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so layout params of any parent are not
    // applied.
    return ViewDataBinding.<CardListLoadingBinding>inflateInternal(inflater, R.layout.card_list_loading, null, false, component);
  }

  @NonNull
  public static CardListLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardListLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from card_list_loading.
    return (CardListLoadingBinding) bind(component, view, R.layout.card_list_loading);
  }
}
