/*
 * Gives typed access to the web client screen: a toolbar with back and close icons and two titles,
 * a WebView, a bottom navigation bar and an included no-signal layout, plus the view model they
 * bind to. The included layout is held as its own binding, WebviewNoSignalBinding, rather than as
 * a view. A subclass implements setViewModel and does the binding. The static inflate and bind
 * overloads all end in ViewDataBinding helpers with one layout id, and those without a component
 * pass null for it.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.webview.WebClientViewModel;

public abstract class ActivityWebClientBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar headerToolbar;

  @NonNull
  public final AppCompatImageView webClientActivityToolbarIconBack;

  @NonNull
  public final AppCompatImageView webClientActivityToolbarIconClose;

  @NonNull
  public final AppCompatTextView webClientActivityToolbarTitle;

  @NonNull
  public final AppCompatTextView webClientActivityToolbarTitleLicense;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ConstraintLayout webViewArea;

  @NonNull
  public final BottomNavigationView webviewBottomNavigation;

  /**
   * A nested binding for the included layout; the subclass passes this screen's view model on to
   * it and runs its bindings inside its own pass.
   */
  @NonNull
  public final WebviewNoSignalBinding webviewNoSignalViewGroup;

  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  protected WebClientViewModel mViewModel;

  /**
   * The arguments must keep this order because each is stored in the matching field;
   * _localFieldCount goes to the base class as the number of observed values.
   */
  protected ActivityWebClientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar headerToolbar, AppCompatImageView webClientActivityToolbarIconBack,
      AppCompatImageView webClientActivityToolbarIconClose,
      AppCompatTextView webClientActivityToolbarTitle,
      AppCompatTextView webClientActivityToolbarTitleLicense, WebView webView,
      ConstraintLayout webViewArea, BottomNavigationView webviewBottomNavigation,
      WebviewNoSignalBinding webviewNoSignalViewGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerToolbar = headerToolbar;
    this.webClientActivityToolbarIconBack = webClientActivityToolbarIconBack;
    this.webClientActivityToolbarIconClose = webClientActivityToolbarIconClose;
    this.webClientActivityToolbarTitle = webClientActivityToolbarTitle;
    this.webClientActivityToolbarTitleLicense = webClientActivityToolbarTitleLicense;
    this.webView = webView;
    this.webViewArea = webViewArea;
    this.webviewBottomNavigation = webviewBottomNavigation;
    this.webviewNoSignalViewGroup = webviewNoSignalViewGroup;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable WebClientViewModel viewModel);

  @Nullable
  public WebClientViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWebClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Hands off with a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityWebClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the views are added to root, as with LayoutInflater.
    return ViewDataBinding.<ActivityWebClientBinding>inflateInternal(inflater, R.layout.activity_web_client, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebClientBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityWebClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebClientBinding>inflateInternal(inflater, R.layout.activity_web_client, null, false, component);
  }

  @NonNull
  public static ActivityWebClientBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Wraps views that already exist instead of inflating new ones.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ActivityWebClientBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebClientBinding)bind(component, view, R.layout.activity_web_client);
  }
}
