/*
 * Declares the view handle and the card-tab view model slot for the ID-card list layout, and
 * offers static factories that either inflate that layout or wrap a view tree that is already
 * inflated. The implementing subclass passes the RecyclerView it found up through the constructor.
 * Every factory path ends in ViewDataBinding.inflateInternal or bind with card_id_card_list, and
 * the result is cast to this type.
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

public abstract class CardIdCardListBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView idCardRecyclerView;

    /**
     * Returns whatever was last stored in mViewModel, which is null until a model is set.
     */
    @androidx.annotation.Nullable
    public jp.normenia.android.ui.card.CardTabViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@androidx.annotation.Nullable jp.normenia.android.ui.card.CardTabViewModel ViewModel);

    @androidx.annotation.Nullable
    protected jp.normenia.android.ui.card.CardTabViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the ID-card
     * implementation passes 0.
     */
    protected CardIdCardListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView idCardRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idCardRecyclerView = idCardRecyclerView;
    }

    @NonNull
    public static CardIdCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched but not used, and null is then passed as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static CardIdCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the returned view is
        // not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.card_id_card_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CardIdCardListBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component to the overload that inflates without a parent.
        return inflate(inflater, null);
    }

    @Deprecated
    public static CardIdCardListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the inflated root gets no layout parameters from a container and
        // is not attached anywhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.card_id_card_list, null, false, bindingComponent);
    }

    public static CardIdCardListBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static CardIdCardListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view tree that already exists instead of inflating a new one.
        return (CardIdCardListBinding)bind(bindingComponent, view, R.layout.card_id_card_list);
    }
}
