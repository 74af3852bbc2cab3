/*
 * Base binding for the card-list error layout, which exposes no view fields and carries only the
 * card-tab view model; its static methods inflate card_list_error or bind an existing tree of it
 * through ViewDataBinding.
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

public abstract class CardListErrorBinding extends ViewDataBinding {

    @androidx.annotation.Nullable
    public jp.normenia.android.ui.card.CardTabViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * The implementation stores the model, sets its dirty bit and notifies observers.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable jp.normenia.android.ui.card.CardTabViewModel ViewModel);

    @androidx.annotation.Nullable
    protected jp.normenia.android.ui.card.CardTabViewModel mViewModel;

    /**
     * No views are passed up, because this layout exposes none as public fields.
     */
    protected CardListErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CardListErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and ignored before delegating with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static CardListErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only provides layout parameters and the tree is returned
        // unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.card_list_error, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CardListErrorBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static CardListErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates the error layout with no parent container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.card_list_error, null, false, bindingComponent);
    }

    public static CardListErrorBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static CardListErrorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing card_list_error view tree rather than inflating one.
        return (CardListErrorBinding)bind(bindingComponent, view, R.layout.card_list_error);
    }
}
