/*
 * Typed handle for the view_custom_pull_to_refresh layout that exposes its loading image and
 * provides static factories. The overloads without a component argument call
 * DataBindingUtil.getDefaultComponent, discard its result and pass null to the deprecated
 * overloads that take a component. Those overloads pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the returned binding to this
 * type.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;

public abstract class ViewCustomPullToRefreshBinding extends ViewDataBinding {

    /**
     * The view with id loading_image, taken from slot 1 of the bindings array by the concrete
     * class.
     */
    public final AppCompatImageView loadingImage;

    protected ViewCustomPullToRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView loadingImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingImage = loadingImage;
    }

    public static ViewCustomPullToRefreshBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // This null is the component argument, so the call resolves to the (LayoutInflater,
        // Object) overload. That overload inflates with no parent and without attaching.
        return inflate(inflater, null);
    }

    public static ViewCustomPullToRefreshBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static ViewCustomPullToRefreshBinding inflate(LayoutInflater inflater, Object component) {
        // Null parent and attachToRoot false: the caller gets a detached view tree and must add
        // binding.getRoot() to a parent itself.
        return (ViewCustomPullToRefreshBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.view_custom_pull_to_refresh, null, false,
            component);
    }
    @Deprecated
    public static ViewCustomPullToRefreshBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ViewCustomPullToRefreshBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.view_custom_pull_to_refresh, root, attachToRoot,
            component);
    }
    /**
     * Wraps a view already inflated from view_custom_pull_to_refresh instead of inflating a new
     * one.
     */
    public static ViewCustomPullToRefreshBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static ViewCustomPullToRefreshBinding bind(View view, Object component) {
        return (ViewCustomPullToRefreshBinding)ViewDataBinding.bind(component, view,
            R.layout.view_custom_pull_to_refresh);
    }
}
