/*
 * Declares the views and the view-model variable of the shop-list load-failed layout, plus static
 * factories that inflate or bind R.layout.shop_list_load_failed. The subclass fills these fields
 * through the constructor and implements setViewModel, and getViewModel returns the last value
 * stored. Each short inflate and bind overload forwards to its deprecated counterpart with a null
 * component, and that counterpart calls into ViewDataBinding.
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

public abstract class ShopListLoadFailedBinding extends ViewDataBinding {


    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton buttonReload;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView description;
    // variables
    @Nullable
    protected jp.normenia.android.ui.shop.ShopTabViewModel mViewModel;


    protected ShopListLoadFailedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton buttonReload
        , androidx.appcompat.widget.AppCompatTextView description
        ) {
        // _localFieldCount is the number of observable fields the subclass tracks;
        // ShopListLoadFailedBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonReload = buttonReload;
        this.description = description;
    }
    /**
     * Implementations store the model and schedule a rebind; a null value is allowed.
     */
    public abstract void setViewModel(@Nullable jp.normenia.android.ui.shop.ShopTabViewModel ViewModel);
    @Nullable
    public jp.normenia.android.ui.shop.ShopTabViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ShopListLoadFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned component is discarded, and null is passed on as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ShopListLoadFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The return value is cast to this abstract type. With attachToRoot false, the root only
        // supplies layout parameters and the inflated view is not added to it.
        return (ShopListLoadFailedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shop_list_load_failed, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopListLoadFailedBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ShopListLoadFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the inflated root gets no layout parameters from a container.
        return (ShopListLoadFailedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.shop_list_load_failed, null, false, bindingComponent);
    }
    @NonNull
    public static ShopListLoadFailedBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static ShopListLoadFailedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a shop_list_load_failed layout for the cast to this type to
        // hold.
        return (ShopListLoadFailedBinding)bind(bindingComponent, view, R.layout.shop_list_load_failed);
    }
}
