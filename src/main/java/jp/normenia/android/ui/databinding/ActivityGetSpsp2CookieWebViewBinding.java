/*
 * Exposes a layout whose only referenced view is a WebView, and creates the binding from
 * activity_get_spsp2_cookie_web_view. Fresh inflation goes through the inflate overloads; a view
 * that is already inflated goes through bind. The short overloads forward with a null component.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("ALL")
public abstract class ActivityGetSpsp2CookieWebViewBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final WebView webView;

  /**
   * Stores the WebView passed by the subclass from its bindings array. _localFieldCount is how
   * many observable fields the subclass watches.
   */
  protected ActivityGetSpsp2CookieWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  @NonNull
  public static ActivityGetSpsp2CookieWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned component is discarded and null is forwarded instead.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityGetSpsp2CookieWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with no parent, so the root is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityGetSpsp2CookieWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding, attaching it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityGetSpsp2CookieWebViewBinding>inflateInternal(inflater, jp.normenia.android.ui.R.layout.activity_get_spsp2_cookie_web_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGetSpsp2CookieWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGetSpsp2CookieWebViewBinding>inflateInternal(inflater, jp.normenia.android.ui.R.layout.activity_get_spsp2_cookie_web_view, null, false, component);
  }

  public static ActivityGetSpsp2CookieWebViewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityGetSpsp2CookieWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for an already inflated view of this layout; the cast relies on that
    // layout id.
    return (ActivityGetSpsp2CookieWebViewBinding)bind(component, view, jp.normenia.android.ui.R.layout.activity_get_spsp2_cookie_web_view);
  }
}
