/*
 * Holds the empty card-list state's two material buttons, image and description text along with
 * the card-tab view model, and provides factories that inflate card_list_empty or bind an existing
 * tree of it. The implementing subclass finds the views in the tree and passes them to the
 * constructor, which stores each in a public final field. The view model lives in mViewModel, and
 * the subclass uses it to route the button clicks.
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

public abstract class CardListEmptyBinding extends ViewDataBinding {

    /**
     * The implementation wires this button to the view model's onClickHowChangeModel.
     */
    public final com.google.android.material.button.MaterialButton btnHowChangeModel;
    /**
     * The implementation wires this button to the view model's onClickRegisterCard.
     */
    public final com.google.android.material.button.MaterialButton btnRegisterCard;
    public final androidx.appcompat.widget.AppCompatImageView imageNoCard;
    public final androidx.appcompat.widget.AppCompatTextView txtDescriptionNoCard;

    @androidx.annotation.Nullable
    public jp.normenia.android.ui.card.CardTabViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * The implementation stores the value, marks the binding dirty and notifies property
     * observers.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable jp.normenia.android.ui.card.CardTabViewModel ViewModel);

    @androidx.annotation.Nullable
    protected jp.normenia.android.ui.card.CardTabViewModel mViewModel;

    /**
     * Both buttons share the MaterialButton type, so swapping their arguments would compile and
     * silently route each button to the other's click handler.
     */
    protected CardListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnHowChangeModel
        , com.google.android.material.button.MaterialButton btnRegisterCard
        , androidx.appcompat.widget.AppCompatImageView imageNoCard
        , androidx.appcompat.widget.AppCompatTextView txtDescriptionNoCard
    ) {
        // The local field count sizes the superclass's table of observed fields; the
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHowChangeModel = btnHowChangeModel;
        this.btnRegisterCard = btnRegisterCard;
        this.imageNoCard = imageNoCard;
        this.txtDescriptionNoCard = txtDescriptionNoCard;
    }

    @NonNull
    public static CardListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and dropped, and null is passed on as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static CardListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root is used only for layout parameters and the returned
        // tree is left detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.card_list_empty, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CardListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static CardListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.inflateInternal(inflater, R.layout.card_list_empty, null, false, bindingComponent);
    }

    public static CardListEmptyBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static CardListEmptyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated card_list_empty tree instead of creating one.
        return (CardListEmptyBinding)bind(bindingComponent, view, R.layout.card_list_empty);
    }
}
