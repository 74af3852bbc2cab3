/*
 * Typed handle for the webview_no_signal layout. It exposes a reload button, an icon, a message
 * text and a ScrollView, and holds a WebClientViewModel variable. getViewModel returns the
 * protected mViewModel field. Setting the model is abstract so the concrete class can also mark
 * bindings dirty and request a rebind. As in the other bindings, the inflate and bind overloads
 * without a component forward null to deprecated overloads, which pass R.layout.webview_no_signal
 * to ViewDataBinding and cast the result.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.webview.WebClientViewModel;

public abstract class WebviewNoSignalBinding extends ViewDataBinding {

    //==== Getter Setter ====
    public WebClientViewModel getViewModel() { return mViewModel; }
    /**
     * Implementations must store the model in mViewModel, because getViewModel and the concrete
     * class's click callback read that field.
     */
    public abstract void setViewModel(WebClientViewModel ViewModel);

    public final MaterialButton webviewNoSignalButton;
    public final AppCompatImageView webviewNoSignalPolygonIcon;
    public final AppCompatTextView webviewNoSignalText;
    /**
     * The ScrollView that the concrete class takes from slot 0, the root of the layout.
     */
    public final ScrollView webviewNoSignalViewGroup;

    //==== fields ====
    protected WebClientViewModel mViewModel;

    protected WebviewNoSignalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton webviewNoSignalButton
        , AppCompatImageView webviewNoSignalPolygonIcon
        , AppCompatTextView webviewNoSignalText
        , ScrollView webviewNoSignalViewGroup
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webviewNoSignalButton = webviewNoSignalButton;
        this.webviewNoSignalPolygonIcon = webviewNoSignalPolygonIcon;
        this.webviewNoSignalText = webviewNoSignalText;
        this.webviewNoSignalViewGroup = webviewNoSignalViewGroup;
    }

    public static WebviewNoSignalBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // The null passed here is the component, not a parent view, so the layout is inflated
        // detached.
        return inflate(inflater, null);
    }

    public static WebviewNoSignalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Only this overload can attach the inflated tree to root; the one-argument inflate never
        // attaches.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static WebviewNoSignalBinding inflate(LayoutInflater inflater, Object component) {
        return (WebviewNoSignalBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.webview_no_signal, null, false,
            component);
    }
    @Deprecated
    public static WebviewNoSignalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (WebviewNoSignalBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.webview_no_signal, root, attachToRoot,
            component);
    }
    public static WebviewNoSignalBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Binds a view already inflated from webview_no_signal instead of creating new views.
        return bind(view, null);
    }
    @Deprecated
    public static WebviewNoSignalBinding bind(View view, Object component) {
        return (WebviewNoSignalBinding)ViewDataBinding.bind(component, view,
            R.layout.webview_no_signal);
    }
}
