/*
 * Declares the view handles and the password-transformation variable for the payment password
 * dialog layout. It also offers static factories that inflate that layout or attach to a view
 * already inflated from it. A subclass supplies the three views through the protected constructor
 * and implements the setter. The factories return whatever binding the library creates for the
 * dialog_payment_password layout id.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;

public abstract class DialogPaymentPasswordBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText accessCodeInput;
    @NonNull
    public final jp.normenia.android.ui.view.custom.CustomizeTextInputLayout accessCodeInputField;
    @NonNull
    public final android.widget.TextView message;
    @Bindable
    protected jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod mPasswordTransformation;

    /**
     * The local field count tells the base class how many observable fields the subclass watches.
     * The three views are kept as final public handles for callers.
     */
    protected DialogPaymentPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText accessCodeInput
        , jp.normenia.android.ui.view.custom.CustomizeTextInputLayout accessCodeInputField
        , android.widget.TextView message
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accessCodeInput = accessCodeInput;
        this.accessCodeInputField = accessCodeInputField;
        this.message = message;
    }
    //getters and abstract setters
    public abstract void setPasswordTransformation(@Nullable jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod passwordTransformation);
    @Nullable
    public jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod getPasswordTransformation() {
        return mPasswordTransformation;
    }
    //static factories
    //inflate
    @NonNull
    public static DialogPaymentPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static DialogPaymentPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<DialogPaymentPasswordBinding>inflateInternal(inflater, R.layout.dialog_payment_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogPaymentPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static DialogPaymentPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<DialogPaymentPasswordBinding>inflateInternal(inflater, R.layout.dialog_payment_password, null, false, bindingComponent);
    }
    //bind
    @NonNull
    public static DialogPaymentPasswordBinding bind(@NonNull android.view.View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static DialogPaymentPasswordBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (DialogPaymentPasswordBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_payment_password);
    }
}
