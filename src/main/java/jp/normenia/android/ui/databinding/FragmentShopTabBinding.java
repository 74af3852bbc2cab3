/*
 * Abstract binding for the shop tab layout. It holds the list area, the web view and its scroll
 * container, and the included loading and failure layouts, which it exposes as their own bindings
 * rather than as plain views. One bound variable, the shop tab view model, is kept in a protected
 * field that the subclass setter writes. The static inflate and bind factories pass this layout's
 * id to ViewDataBinding to create the concrete binding.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.shop.ShopTabViewModel;
import jp.normenia.android.ui.view.custom.NestedWebView;

public abstract class FragmentShopTabBinding extends ViewDataBinding {
  public final CoordinatorLayout shopListArea;

  /**
   * A child binding for an included layout; reach its views through its own fields.
   */
  public final ShopListLoadFailedBinding shopListFailedArea;

  public final ShopListLoadingBinding shopListLoadingArea;

  public final NestedWebView webView;

  public final NestedScrollView webViewArea;

  /**
   * Null until setViewModel runs; the implementation passes it on to the failure area's binding.
   */
  protected ShopTabViewModel mViewModel;

  /**
   * The field references are assigned once here and are final thereafter.
   */
  protected FragmentShopTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout shopListArea, ShopListLoadFailedBinding shopListFailedArea,
      ShopListLoadingBinding shopListLoadingArea, NestedWebView webView,
      NestedScrollView webViewArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shopListArea = shopListArea;
    this.shopListFailedArea = shopListFailedArea;
    this.shopListLoadingArea = shopListLoadingArea;
    this.webView = webView;
    this.webViewArea = webViewArea;
  }

  public abstract void setViewModel(ShopTabViewModel viewModel);

  public ShopTabViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with no explicit component; attachToRoot decides whether the root joins the parent.
   */
  public static FragmentShopTabBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentShopTabBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates this layout and returns its binding typed to this class.
    return ViewDataBinding.<FragmentShopTabBinding>inflateInternal(inflater, R.layout.fragment_shop_tab, root, attachToRoot, component);
  }

  public static FragmentShopTabBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentShopTabBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentShopTabBinding>inflateInternal(inflater, R.layout.fragment_shop_tab, null, false, component);
  }

  /**
   * The view must be the root of an inflated copy of this layout.
   */
  public static FragmentShopTabBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentShopTabBinding bind(View view, Object component) {
    return (FragmentShopTabBinding)bind(component, view, R.layout.fragment_shop_tab);
  }
}
