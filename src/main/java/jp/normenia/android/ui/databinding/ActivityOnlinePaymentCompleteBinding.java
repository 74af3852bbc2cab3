/*
 * Declares the binding for R.layout.activity_online_payment_complete. It holds final references to
 * the root frame, confirm button, toolbar, toolbar icon and message text, plus shopName and
 * viewModel variables whose setters a subclass supplies. Each non-deprecated factory passes a null
 * component to the matching deprecated overload, which inflates or binds that layout through
 * ViewDataBinding.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.onlinepayment.completion.OnlinePaymentCompleteViewModel;

public abstract class ActivityOnlinePaymentCompleteBinding extends ViewDataBinding {

  public final FrameLayout RootView;

  public final AppCompatButton nh01ButtonConfirm;

  public final Toolbar toolBar;

  public final AppCompatImageView toolBarNewIcon;

  public final TextView windowMessageNh01;

  /**
   * Read by getShopName and assigned through the subclass's setShopName.
   */
  protected String mShopName;

  protected OnlinePaymentCompleteViewModel mViewModel;

  /**
   * Stores each view argument as given; _localFieldCount is the number of observed fields the
   * subclass tracks.
   */
  protected ActivityOnlinePaymentCompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout RootView, AppCompatButton nh01ButtonConfirm,
      Toolbar toolBar, AppCompatImageView toolBarNewIcon, TextView windowMessageNh01) {
    super(_bindingComponent, _root, _localFieldCount);
    this.RootView = RootView;
    this.nh01ButtonConfirm = nh01ButtonConfirm;
    this.toolBar = toolBar;
    this.toolBarNewIcon = toolBarNewIcon;
    this.windowMessageNh01 = windowMessageNh01;
  }

  public abstract void setShopName(String shopName);

  public String getShopName() {
    return mShopName;
  }

  public abstract void setViewModel(
      OnlinePaymentCompleteViewModel viewModel);

  public OnlinePaymentCompleteViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with a null component.
   */
  public static ActivityOnlinePaymentCompleteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent and without attaching, since the two-argument overload passes null and
   * false.
   */
  public static ActivityOnlinePaymentCompleteBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Binds a view already inflated from this layout.
   */
  public static ActivityOnlinePaymentCompleteBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Inflates R.layout.activity_online_payment_complete. The result is this type only if
   * that layout is bound to this class.
   */
  @Deprecated
  public static ActivityOnlinePaymentCompleteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityOnlinePaymentCompleteBinding>inflateInternal(inflater, R.layout.activity_online_payment_complete, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityOnlinePaymentCompleteBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityOnlinePaymentCompleteBinding>inflateInternal(inflater, R.layout.activity_online_payment_complete, null, false, component);
  }

  @Deprecated
  public static ActivityOnlinePaymentCompleteBinding bind(View view,
      Object component) {
    // The cast assumes the binding made for this layout id is of this type.
    return (ActivityOnlinePaymentCompleteBinding) bind(component, view, R.layout.activity_online_payment_complete);
  }
}
