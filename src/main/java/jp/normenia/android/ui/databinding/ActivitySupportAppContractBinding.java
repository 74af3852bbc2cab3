/*
 * Declares the binding for the support app contract layout: one ConstraintLayout field and no
 * variables, plus static inflate and bind helpers that all target
 * R.layout.activity_support_app_contract. The plain overloads pass a null component to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the
 * result to this type.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;

/**
 * VariableがないStatelessのlayout
 */
public abstract class ActivitySupportAppContractBinding extends ViewDataBinding {
    // fields
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout appContractFlame;

    // methods
    protected ActivitySupportAppContractBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout appContractFlame) {
        // _localFieldCount is passed through to the base class, which uses it to size its
        // observed-field tracking.
        super(_bindingComponent, _root, _localFieldCount);
        // appContractFlame holds the root view given by the subclass; it is not null.
        this.appContractFlame = appContractFlame;
    }

    // inflation methods
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivitySupportAppContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast requires the layout to be bound to this type, so inflating with any other
        // layout id would throw.
        return (ActivitySupportAppContractBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_support_app_contract, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySupportAppContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component to the deprecated overload, which does the inflation.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivitySupportAppContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the view is returned unattached.
        return (ActivitySupportAppContractBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_support_app_contract, null, false, bindingComponent);
    }

    @NonNull
    public static ActivitySupportAppContractBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Same as above with no component; the caller attaches the root itself.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivitySupportAppContractBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Binds to an existing view, which must have been inflated from
        // activity_support_app_contract.
        return bind(view, null);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivitySupportAppContractBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The binding returned for the view is cast to this type and fails if it is of a different
        // type.
        return (ActivitySupportAppContractBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_support_app_contract);
    }
}
