/*
 * Abstract view binding for the layout_nf02 layout. It holds final references to two radio buttons
 * and the radio group that contains them, plus a slot for an OnlinePaymentConfirmViewModel. Every
 * static inflate or bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.layout_nf02 and either a null or a caller-given component.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmViewModel;

public abstract class LayoutNf02Binding extends ViewDataBinding {
  /**
   * Null until setViewModel runs. LayoutNf02BindingImpl writes it in setViewModel, and
   * getViewModel returns it unchanged.
   */
  protected OnlinePaymentConfirmViewModel mViewModel;

  public final RadioButton nfCard1;

  public final RadioButton nfCard2;

  public final RadioGroup nfSelectCard;

  /**
   * _localFieldCount sizes the base class's table of observed fields; LayoutNf02BindingImpl passes
   * 1 for its single observed LiveData.
   */
  protected LayoutNf02Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton nfCard1, RadioButton nfCard2, RadioGroup nfSelectCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nfCard1 = nfCard1;
    this.nfCard2 = nfCard2;
    this.nfSelectCard = nfSelectCard;
  }

  public abstract void setViewModel(OnlinePaymentConfirmViewModel viewModel);

  public OnlinePaymentConfirmViewModel getViewModel() {
    return mViewModel;
  }

  public static LayoutNf02Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static LayoutNf02Binding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * All inflate overloads reach this one. With attachToRoot true the new tree is added to root;
   * with false, root only supplies layout parameters.
   */
  @Deprecated
  public static LayoutNf02Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutNf02Binding>inflateInternal(inflater, R.layout.layout_nf02, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutNf02Binding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutNf02Binding>inflateInternal(inflater, R.layout.layout_nf02, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from layout_nf02 instead of inflating a new one.
   */
  public static LayoutNf02Binding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutNf02Binding bind(View view, Object component) {
    return (LayoutNf02Binding)bind(component, view, R.layout.layout_nf02);
  }
}
