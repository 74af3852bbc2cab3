/*
 * Declares the typed view fields and two bindable variables, an IssuerInfo and a
 * CardSelectionViewModel, for the card_selection_list_item layout, and leaves the setters abstract
 * for the implementation class. The static inflate and bind methods all end in inflateInternal or
 * the ViewDataBinding bind lookup keyed by R.layout.card_selection_list_item, which yields the
 * concrete binding for that layout.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.cardselect.CardSelectionViewModel;

public abstract class CardSelectionListItemBinding extends ViewDataBinding {

    @Nullable
    public final AppCompatImageView arrowIcon;
    @Nullable
    public final AppCompatImageView cardImage;
    @Nullable
    public final AppCompatTextView cardName;
    /**
     * These fields are protected so that the subclass setters can write them. The getters below
     * return them directly, with no copy or check.
     */
    @Bindable
    protected IssuerInfo mIssuerInfo;
    @Bindable
    protected CardSelectionViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The three views
     * come from the subclass's bindings array in this parameter order, and the two image views
     * share a type, so swapping them would still compile.
     */
    protected CardSelectionListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView arrowIcon, AppCompatImageView cardImage, AppCompatTextView cardName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.cardImage = cardImage;
        this.cardName = cardName;
    }

    public abstract void setIssuerInfo(@Nullable IssuerInfo issuerInfo);

    @Nullable
    public IssuerInfo getIssuerInfo() {
        return mIssuerInfo;
    }

    public abstract void setViewModel(@Nullable CardSelectionViewModel viewModel);

    @Nullable
    public CardSelectionViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CardSelectionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched but not passed on, so the four-argument overload
        // receives null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static CardSelectionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated row is added to root. With false, root only
        // supplies layout parameters.
        return inflateInternal(inflater, R.layout.card_selection_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static CardSelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // With no parent, the inflated row gets no layout parameters from a container until it is
        // added to one.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static CardSelectionListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.card_selection_list_item, null, false, component);
    }

    @Nullable
    public static CardSelectionListItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Nullable
    @Deprecated
    public static CardSelectionListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (CardSelectionListItemBinding)bind(component, view, R.layout.card_selection_list_item);
    }
}
