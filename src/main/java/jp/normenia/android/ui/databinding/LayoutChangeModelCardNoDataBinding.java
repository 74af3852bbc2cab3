package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for layout_change_model_card_no_data, shown when no card can be moved.
 */
public abstract class LayoutChangeModelCardNoDataBinding extends ViewDataBinding {
  protected LayoutChangeModelCardNoDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
