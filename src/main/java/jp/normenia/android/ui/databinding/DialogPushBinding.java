/*
 * Declares public handles for nine views of the push dialog layout, four buttons, two images and
 * three text views, plus a protected PushDialogViewModel slot. Static factories inflate
 * dialog_push or attach to a view already inflated from it. A subclass passes the views through
 * the protected constructor and implements setViewModel. getViewModel returns the last stored
 * model, or null if none has been set.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;

public abstract class DialogPushBinding extends ViewDataBinding {
    /**
     * Each handle is final and assigned once in the constructor from the matching argument.
     */
    @NonNull
    public final android.widget.Button a50Button1;
    @NonNull
    public final android.widget.Button a50Button2;
    @NonNull
    public final android.widget.Button a50ButtonConfirm;
    @NonNull
    public final android.widget.ImageView a50DlgImage;
    @NonNull
    public final android.widget.ImageView a50Image;
    @NonNull
    public final android.widget.Button a50Link;
    @NonNull
    public final android.widget.TextView a50Message;
    @NonNull
    public final android.widget.TextView a50StartDayEndDay;
    @NonNull
    public final android.widget.TextView a50Title;
    @Bindable
    protected jp.normenia.android.ui.view.dialog.PushDialogViewModel mViewModel;

    /**
     * The nine view parameters must arrive in this order, which matches the field order.
     * _localFieldCount is passed to the base class as the number of observed fields.
     */
    protected DialogPushBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button a50Button1
        , android.widget.Button a50Button2
        , android.widget.Button a50ButtonConfirm
        , android.widget.ImageView a50DlgImage
        , android.widget.ImageView a50Image
        , android.widget.Button a50Link
        , android.widget.TextView a50Message
        , android.widget.TextView a50StartDayEndDay
        , android.widget.TextView a50Title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a50Button1 = a50Button1;
        this.a50Button2 = a50Button2;
        this.a50ButtonConfirm = a50ButtonConfirm;
        this.a50DlgImage = a50DlgImage;
        this.a50Image = a50Image;
        this.a50Link = a50Link;
        this.a50Message = a50Message;
        this.a50StartDayEndDay = a50StartDayEndDay;
        this.a50Title = a50Title;
    }
    //getters and abstract setters
    public abstract void setViewModel(@Nullable jp.normenia.android.ui.view.dialog.PushDialogViewModel viewModel);
    @Nullable
    public jp.normenia.android.ui.view.dialog.PushDialogViewModel getViewModel() {
        return mViewModel;
    }
    //static factories
    //inflate
    @NonNull
    public static DialogPushBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static DialogPushBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<DialogPushBinding>inflateInternal(inflater, R.layout.dialog_push, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogPushBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static DialogPushBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<DialogPushBinding>inflateInternal(inflater, R.layout.dialog_push, null, false, bindingComponent);
    }
    //bind
    @NonNull
    public static DialogPushBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from dialog_push, passing a null component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static DialogPushBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (DialogPushBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_push);
    }
}
