/*
 * Declares the two views of the shop-list loading layout, a description text and a loading image,
 * with static factories that inflate or bind R.layout.shop_list_loading. The layout has no binding
 * variables, so the class only exposes the views passed to its constructor. Each short overload
 * forwards to its deprecated counterpart with a null component, and that counterpart calls into
 * ViewDataBinding.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;

public abstract class ShopListLoadingBinding extends ViewDataBinding {


    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView description;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView loadingImage;


    protected ShopListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView description
        , androidx.appcompat.widget.AppCompatImageView loadingImage
        ) {
        // The local field count passed by ShopListLoadingBindingImpl is 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.loadingImage = loadingImage;
    }

    @NonNull
    public static ShopListLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned component is discarded, and null is passed on as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ShopListLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type; with attachToRoot false, root only provides layout
        // parameters.
        return (ShopListLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shop_list_loading, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ShopListLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is used, so the inflated root has no container layout parameters.
        return (ShopListLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shop_list_loading, null, false, bindingComponent);
    }
    @NonNull
    public static ShopListLoadingBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static ShopListLoadingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view has to be the root of a shop_list_loading layout for the cast to hold.
        return (ShopListLoadingBinding)bind(bindingComponent, view, R.layout.shop_list_loading);
    }
}
