/*
 * Declares the binding for the Wi-Fi confirmation dialog layout: five view references, two
 * bindable variables (isMVNO and a view model) with getters, and static factories that inflate
 * dialog_confirmation_wifi or bind an existing view to it. DialogConfirmationWifiBindingImpl
 * implements the abstract setters and decides how each variable reaches the views. The overloads
 * without a binding component pass null to the deprecated ones, and those call inflateInternal or
 * bind with the layout id and cast the result to this type.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DialogConfirmationWifiBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView wifiConfirmationDialogDescription;
    @NonNull
    public final com.google.android.material.button.MaterialButton wifiConfirmationDialogNegativebutton;
    @NonNull
    public final com.google.android.material.button.MaterialButton wifiConfirmationDialogNeutralbutton;
    @NonNull
    public final com.google.android.material.button.MaterialButton wifiConfirmationDialogPositivebutton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView wifiConfirmationDialogTitle;
    /**
     * It is boxed so it can be null; the implementing class unboxes it with safeUnbox, which
     * treats null as false.
     */
    @Bindable
    protected java.lang.Boolean mIsMVNO;

    @Bindable
    protected jp.normenia.android.ui.view.dialog.WifiConfirmationDialogViewModel mViewModel;

    /**
     * Subclasses pass the views already cast from the layout's bindings array, together with the
     * count of observed local fields.
     */
    protected DialogConfirmationWifiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView wifiConfirmationDialogDescription
        , com.google.android.material.button.MaterialButton wifiConfirmationDialogNegativebutton
        , com.google.android.material.button.MaterialButton wifiConfirmationDialogNeutralbutton
        , com.google.android.material.button.MaterialButton wifiConfirmationDialogPositivebutton
        , androidx.appcompat.widget.AppCompatTextView wifiConfirmationDialogTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wifiConfirmationDialogDescription = wifiConfirmationDialogDescription;
        this.wifiConfirmationDialogNegativebutton = wifiConfirmationDialogNegativebutton;
        this.wifiConfirmationDialogNeutralbutton = wifiConfirmationDialogNeutralbutton;
        this.wifiConfirmationDialogPositivebutton = wifiConfirmationDialogPositivebutton;
        this.wifiConfirmationDialogTitle = wifiConfirmationDialogTitle;
    }

    /**
     * In DialogConfirmationWifiBindingImpl, true switches to the MVNO description and hides the
     * neutral button.
     */
    public abstract void setIsMVNO(@Nullable java.lang.Boolean IsMVNO);
    @Nullable
    public java.lang.Boolean getIsMVNO() {
        return mIsMVNO;
    }

    /**
     * The view model receives the clicks from all three buttons.
     */
    public abstract void setViewModel(@Nullable jp.normenia.android.ui.view.dialog.WifiConfirmationDialogViewModel ViewModel);
    @Nullable
    public jp.normenia.android.ui.view.dialog.WifiConfirmationDialogViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * When root is given, attachToRoot decides whether the inflated view is added to it.
     */
    @NonNull
    public static DialogConfirmationWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static DialogConfirmationWifiBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Expects a view inflated from dialog_confirmation_wifi.
     */
    @NonNull
    public static DialogConfirmationWifiBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Inflates the layout by id and casts the binding that comes back to this type.
     */
    @NonNull
    @Deprecated
    public static DialogConfirmationWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ((DialogConfirmationWifiBinding) inflateInternal(inflater, jp.normenia.android.ui.R.layout.dialog_confirmation_wifi, root, attachToRoot, dataBindingComponent));
    }
    @NonNull
    @Deprecated
    public static DialogConfirmationWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return ((DialogConfirmationWifiBinding) inflateInternal(inflater, jp.normenia.android.ui.R.layout.dialog_confirmation_wifi, null, false, dataBindingComponent));
    }
    @Deprecated
    public static DialogConfirmationWifiBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (DialogConfirmationWifiBinding)bind(dataBindingComponent, view, jp.normenia.android.ui.R.layout.dialog_confirmation_wifi);
    }
}
