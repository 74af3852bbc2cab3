/*
 * Declares public handles for eight views of the notification permission dialog layout and a
 * protected view-model slot. It also offers static factories that inflate the layout or attach to
 * a view already inflated from it. A subclass supplies the views through the protected constructor
 * and implements setViewModel. Callers inflate or bind first, then hand in a
 * PermissionDialogViewModel. getViewModel returns whatever was last stored, or null before any
 * set.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;

public abstract class DialogPermissionBinding extends ViewDataBinding {
    /**
     * Fields are final and set once by the constructor, so callers can read them but cannot swap
     * them.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton notificationPermissionDialogAfterButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout notificationPermissionDialogPrArea;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView notificationPermissionDialogPrIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView notificationPermissionDialogPrNoticeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView notificationPermissionDialogPrTopKome;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView notificationPermissionDialogPrTopText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView notificationPermissionDialogRecommendText;
    @NonNull
    public final com.google.android.material.button.MaterialButton notificationPermissionDialogRequestButton;
    @Bindable
    protected jp.normenia.android.ui.view.dialog.PermissionDialogViewModel mViewModel;

    /**
     * Argument order must match the casts a subclass makes from its bindings array. Each parameter
     * is stored unchanged in the field of the same name.
     */
    protected DialogPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton notificationPermissionDialogAfterButton
        , androidx.constraintlayout.widget.ConstraintLayout notificationPermissionDialogPrArea
        , androidx.appcompat.widget.AppCompatImageView notificationPermissionDialogPrIcon
        , androidx.appcompat.widget.AppCompatTextView notificationPermissionDialogPrNoticeText
        , androidx.appcompat.widget.AppCompatTextView notificationPermissionDialogPrTopKome
        , androidx.appcompat.widget.AppCompatTextView notificationPermissionDialogPrTopText
        , androidx.appcompat.widget.AppCompatTextView notificationPermissionDialogRecommendText
        , com.google.android.material.button.MaterialButton notificationPermissionDialogRequestButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificationPermissionDialogAfterButton = notificationPermissionDialogAfterButton;
        this.notificationPermissionDialogPrArea = notificationPermissionDialogPrArea;
        this.notificationPermissionDialogPrIcon = notificationPermissionDialogPrIcon;
        this.notificationPermissionDialogPrNoticeText = notificationPermissionDialogPrNoticeText;
        this.notificationPermissionDialogPrTopKome = notificationPermissionDialogPrTopKome;
        this.notificationPermissionDialogPrTopText = notificationPermissionDialogPrTopText;
        this.notificationPermissionDialogRecommendText = notificationPermissionDialogRecommendText;
        this.notificationPermissionDialogRequestButton = notificationPermissionDialogRequestButton;
    }
    //getters and abstract setters
    public abstract void setViewModel(@Nullable jp.normenia.android.ui.view.dialog.PermissionDialogViewModel viewModel);
    @Nullable
    public jp.normenia.android.ui.view.dialog.PermissionDialogViewModel getViewModel() {
        return mViewModel;
    }
    //static factories
    //inflate
    @NonNull
    public static DialogPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static DialogPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static DialogPermissionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<DialogPermissionBinding>inflateInternal(inflater, R.layout.dialog_permission, null, false, bindingComponent);
    }
    //bind
    @NonNull
    public static DialogPermissionBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from dialog_permission, passing a null component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static DialogPermissionBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The cast expects the binding type that the library maps to the dialog_permission layout.
        return (DialogPermissionBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_permission);
    }
}
