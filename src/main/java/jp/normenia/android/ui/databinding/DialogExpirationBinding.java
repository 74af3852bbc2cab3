/*
 * Declares the binding for the expiration dialog layout: references to a checkbox and three text
 * views, a bindable view model with a getter and an abstract setter, and static factories that
 * inflate dialog_expiration or bind an existing view to it. The overloads without a binding
 * component pass null to the deprecated ones, and those call inflateInternal or bind with the
 * layout id and cast the result to this type.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DialogExpirationBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkboxDoNotShowAgain;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView expirationDialogTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageCheckbox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageLb01;

    /**
     * getViewModel returns this field, and subclasses assign it through setViewModel.
     */
    @Bindable
    protected jp.normenia.android.ui.view.dialog.ExpirationDialogViewModel mViewModel;

    /**
     * Subclasses supply the four views cast from the layout's bindings array and the count of
     * observed local fields; the base constructor runs first, and then each reference is stored.
     */
    protected DialogExpirationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox checkboxDoNotShowAgain
        , androidx.appcompat.widget.AppCompatTextView expirationDialogTitle
        , androidx.appcompat.widget.AppCompatTextView messageCheckbox
        , androidx.appcompat.widget.AppCompatTextView messageLb01
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxDoNotShowAgain = checkboxDoNotShowAgain;
        this.expirationDialogTitle = expirationDialogTitle;
        this.messageCheckbox = messageCheckbox;
        this.messageLb01 = messageLb01;
    }

    /**
     * Subclasses decide how a new view model reaches the views.
     */
    public abstract void setViewModel(@Nullable jp.normenia.android.ui.view.dialog.ExpirationDialogViewModel ViewModel);
    @Nullable
    public jp.normenia.android.ui.view.dialog.ExpirationDialogViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * When root is given, attachToRoot decides whether the inflated view is added to it.
     */
    @NonNull
    public static DialogExpirationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static DialogExpirationBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Expects a view inflated from dialog_expiration.
     */
    @NonNull
    public static DialogExpirationBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Inflates the layout by id and casts the binding that comes back to this type.
     */
    @NonNull
    @Deprecated
    public static DialogExpirationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
        return ((DialogExpirationBinding) inflateInternal(inflater, jp.normenia.android.ui.R.layout.dialog_expiration, root, attachToRoot, dataBindingComponent));
    }
    @NonNull
    @Deprecated
    public static DialogExpirationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dataBindingComponent) {
        return ((DialogExpirationBinding) inflateInternal(inflater, jp.normenia.android.ui.R.layout.dialog_expiration, null, false, dataBindingComponent));
    }
    @Deprecated
    public static DialogExpirationBinding bind(@NonNull View view, @Nullable Object dataBindingComponent) {
        return (DialogExpirationBinding)bind(dataBindingComponent, view, jp.normenia.android.ui.R.layout.dialog_expiration);
    }
}
