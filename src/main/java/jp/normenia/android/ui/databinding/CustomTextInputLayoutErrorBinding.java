/*
 * Holds the single error text view of the custom_text_input_layout_error layout and offers inflate
 * and bind factories for it. The layout has no bindable variables, so the binding only gives typed
 * access to that view.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;

public abstract class CustomTextInputLayoutErrorBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView inputError;

    protected CustomTextInputLayoutErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView inputError
        ) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass listens
        // to. The view arrives from the subclass's bindings array.
        super(_bindingComponent, _root, _localFieldCount);
        this.inputError = inputError;
    }

    @NonNull
    public static CustomTextInputLayoutErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static CustomTextInputLayoutErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, with the layout id fixed to
        // custom_text_input_layout_error and the component passed through unchanged.
        return inflateInternal(inflater, R.layout.custom_text_input_layout_error, root, attachToRoot, component);
    }

    @NonNull
    public static CustomTextInputLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static CustomTextInputLayoutErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the three-argument form with no parent and attachToRoot false, so the view
        // has no layout parameters until it is added somewhere.
        return inflateInternal(inflater, R.layout.custom_text_input_layout_error, null, false, component);
    }

    @Nullable
    public static CustomTextInputLayoutErrorBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Nullable
    @Deprecated
    public static CustomTextInputLayoutErrorBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup keyed by this layout id returns the binding for that layout, and the cast
        // narrows it to this type.
        return (CustomTextInputLayoutErrorBinding)bind(component, view, R.layout.custom_text_input_layout_error);
    }
}
