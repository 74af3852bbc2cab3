/*
 * Declares the binding for R.layout.activity_online_payment_confirm. It holds final references to
 * the root frame, title and message texts, back and run buttons, shop name text, card table,
 * toolbar and toolbar icon. It also holds nfSelectCard, which is the binding of an included layout
 * rather than a view. Its one variable, viewModel, is set through a subclass's setViewModel and
 * read back with getViewModel. The non-deprecated factories pass a null component to the
 * deprecated overloads, which inflate or bind the layout through ViewDataBinding.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmViewModel;

public abstract class ActivityOnlinePaymentConfirmBinding extends ViewDataBinding {

  public final FrameLayout RootView;

  public final TextView nf01;

  public final AppCompatButton nfButtonBack;

  public final AppCompatButton nfButtonRun;

  /**
   * A nested LayoutNf02Binding, so the included layout's views are reached through it rather than
   * through fields here.
   */
  public final LayoutNf02Binding nfSelectCard;

  public final AppCompatTextView nfShopName;

  public final TableLayout shapeCardBackgroundRect;

  public final Toolbar toolBar;

  public final AppCompatImageView toolBarNewIcon;

  public final AppCompatTextView windowMessageNfCard;

  public final AppCompatTextView windowMessageNfNumber;

  public final AppCompatTextView windowMessageNfSum;

  public final TextView windowTitleNf;

  protected OnlinePaymentConfirmViewModel mViewModel;

  /**
   * Stores each argument as given, in parameter order, together with the count of fields the
   * subclass observes.
   */
  protected ActivityOnlinePaymentConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout RootView, TextView nf01, AppCompatButton nfButtonBack,
      AppCompatButton nfButtonRun, LayoutNf02Binding nfSelectCard, AppCompatTextView nfShopName,
      TableLayout shapeCardBackgroundRect, Toolbar toolBar, AppCompatImageView toolBarNewIcon,
      AppCompatTextView windowMessageNfCard, AppCompatTextView windowMessageNfNumber,
      AppCompatTextView windowMessageNfSum, TextView windowTitleNf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RootView = RootView;
    this.nf01 = nf01;
    this.nfButtonBack = nfButtonBack;
    this.nfButtonRun = nfButtonRun;
    this.nfSelectCard = nfSelectCard;
    this.nfShopName = nfShopName;
    this.shapeCardBackgroundRect = shapeCardBackgroundRect;
    this.toolBar = toolBar;
    this.toolBarNewIcon = toolBarNewIcon;
    this.windowMessageNfCard = windowMessageNfCard;
    this.windowMessageNfNumber = windowMessageNfNumber;
    this.windowMessageNfSum = windowMessageNfSum;
    this.windowTitleNf = windowTitleNf;
  }

  /**
   * Left to the subclass; getViewModel only returns the stored mViewModel.
   */
  public abstract void setViewModel(
      OnlinePaymentConfirmViewModel viewModel);

  public OnlinePaymentConfirmViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with a null component and inflates
   * R.layout.activity_online_payment_confirm.
   */
  public static ActivityOnlinePaymentConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload.
   */
  public static ActivityOnlinePaymentConfirmBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static ActivityOnlinePaymentConfirmBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityOnlinePaymentConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityOnlinePaymentConfirmBinding>inflateInternal(inflater, R.layout.activity_online_payment_confirm, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityOnlinePaymentConfirmBinding inflate(LayoutInflater inflater,
      Object component) {
    // Same as the four-argument overload with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityOnlinePaymentConfirmBinding>inflateInternal(inflater, R.layout.activity_online_payment_confirm, null, false, component);
  }

  @Deprecated
  public static ActivityOnlinePaymentConfirmBinding bind(View view,
      Object component) {
    // The cast assumes the binding made for this layout id is of this type.
    return (ActivityOnlinePaymentConfirmBinding) bind(component, view, R.layout.activity_online_payment_confirm);
  }
}
