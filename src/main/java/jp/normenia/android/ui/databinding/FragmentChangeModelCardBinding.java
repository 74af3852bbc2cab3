/*
 * Declares the abstract binding for the change-model card fragment layout. It holds final
 * references to the layout's views, to two included layout bindings and to the bindable
 * CardChangeModelViewModel. Static inflate and bind methods build an instance for
 * R.layout.fragment_change_model_card through ViewDataBinding, and a concrete subclass supplies
 * setViewModel and the actual binding work.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;

/**
 * Fields are final and set once in the constructor, so a view can be reached directly without
 * findViewById.
 */
public abstract class FragmentChangeModelCardBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton btnChangeModel;
    @NonNull
    public final com.google.android.material.button.MaterialButton btnChangeModelGuide;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clAbout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivNext;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivWarning;
    /**
     * layoutChangeModelCard and layoutLoading are the bindings of included layouts, not plain
     * views.
     */
    @NonNull
    public final LayoutChangeModelCardListBinding layoutChangeModelCard;
    @NonNull
    public final LayoutChangeModelCardLoadingBinding layoutLoading;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAbout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMainTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOtherDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvOtherTitle;
    @NonNull
    public final android.widget.FrameLayout viewInformation;
    /**
     * Subclasses write this through setViewModel; getViewModel only returns the stored value,
     * which is null until it is set.
     */
    @Bindable
    protected jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel mViewModel;
    /**
     * _localFieldCount is passed to ViewDataBinding to size the tracking of observed fields; the
     * views are supplied by a subclass that has already mapped them.
     */
    protected FragmentChangeModelCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton btnChangeModel
        , com.google.android.material.button.MaterialButton btnChangeModelGuide
        , androidx.constraintlayout.widget.ConstraintLayout clAbout
        , androidx.appcompat.widget.AppCompatImageView ivNext
        , androidx.appcompat.widget.AppCompatImageView ivWarning
        , LayoutChangeModelCardListBinding layoutChangeModelCard
        , LayoutChangeModelCardLoadingBinding layoutLoading
        , android.view.View line
        , androidx.appcompat.widget.AppCompatTextView tvAbout
        , androidx.appcompat.widget.AppCompatTextView tvDescription
        , androidx.appcompat.widget.AppCompatTextView tvMainTitle
        , androidx.appcompat.widget.AppCompatTextView tvOtherDescription
        , androidx.appcompat.widget.AppCompatTextView tvOtherTitle
        , android.widget.FrameLayout viewInformation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangeModel = btnChangeModel;
        this.btnChangeModelGuide = btnChangeModelGuide;
        this.clAbout = clAbout;
        this.ivNext = ivNext;
        this.ivWarning = ivWarning;
        this.layoutChangeModelCard = layoutChangeModelCard;
        this.layoutLoading = layoutLoading;
        this.line = line;
        this.tvAbout = tvAbout;
        this.tvDescription = tvDescription;
        this.tvMainTitle = tvMainTitle;
        this.tvOtherDescription = tvOtherDescription;
        this.tvOtherTitle = tvOtherTitle;
        this.viewInformation = viewInformation;
    }
    public abstract void setViewModel(@Nullable jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel ViewModel);
    @Nullable
    public jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentChangeModelCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static FragmentChangeModelCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_change_model_card into root. With attachToRoot false, root only
        // supplies layout parameters and the view is not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_model_card, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentChangeModelCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static FragmentChangeModelCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_change_model_card, null, false, component);
    }
    /**
     * Binds a view that is already inflated; the view must come from fragment_change_model_card.
     */
    public static FragmentChangeModelCardBinding bind(@NonNull android.view.View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static FragmentChangeModelCardBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes that the binding returned for this layout id is a
        // FragmentChangeModelCardBinding.
        return (FragmentChangeModelCardBinding)bind(component, view, R.layout.fragment_change_model_card);
    }
}
