/*
 * Abstract binding for the loading layout; the generated subclass sets mViewModel in setViewModel
 * and triggers a rebind.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel;

/**
 * Typed holder for layout_change_model_card_loading, shown while the model-change card list loads.
 */
public abstract class LayoutChangeModelCardLoadingBinding extends ViewDataBinding {
  @Bindable
  protected CardChangeModelViewModel mViewModel;

  protected LayoutChangeModelCardLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CardChangeModelViewModel viewModel);
}
