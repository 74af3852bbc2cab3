/*
 * Declares the view references and bindable variables for the fragment_app_contract layout, and
 * the static ways to obtain a binding for it. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id and casts the result. The concrete
 * subclass supplies setIsLaunch and setViewModel, which store into mIsLaunch and mViewModel and
 * schedule a rebind. The view fields are final and set once in the constructor, so callers can use
 * them directly after inflation.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.normenia.android.ui.intro.AppContractViewModel;

public abstract class FragmentAppContractBinding extends ViewDataBinding {

    /**
     * Views exposed as public fields, each filled from the bindings array the subclass builds; the
     * subclass's constructor call must pass them in this parameter order.
     */
    public final AppCompatTextView appContractExplain;
    public final AppCompatTextView cautionEndPoint;
    public final AppCompatTextView cautionExplain;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView contractExplain;
    public final View divider;
    public final View dividerCaution;
    public final View dividerContract;
    public final FrameLayout dividerPolicy;
    public final Toolbar header;
    public final AppCompatTextView headerTitle;
    public final NestedScrollView nestedScrollView;
    public final NestedScrollView nestedScrollViewCaution;
    public final NestedScrollView nestedScrollViewContract;
    public final NestedScrollView nestedScrollViewPolicy;
    public final AppCompatTextView policyLink;
    public final RecyclerView recyclerViewCaution;
    public final RecyclerView recyclerViewContract;
    public final RecyclerView recyclerViewPolicy;
    public final AppCompatTextView textviewCaution;
    public final AppCompatTextView textviewContract;
    public final AppCompatTextView textviewPolicy;
    public final AppCompatTextView tradeMark;
    // variables
    protected boolean mIsLaunch;
    /**
     * Null until setViewModel is called, just as mIsLaunch stays false until setIsLaunch; the
     * subclass skips view-model reads while this is null.
     */
    protected AppContractViewModel mViewModel;

    protected FragmentAppContractBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView appContractExplain
        , AppCompatTextView cautionEndPoint
        , AppCompatTextView cautionExplain
        , ConstraintLayout contentLayout
        , AppCompatTextView contractExplain
        , View divider
        , View dividerCaution
        , View dividerContract
        , FrameLayout dividerPolicy
        , Toolbar header
        , AppCompatTextView headerTitle
        , NestedScrollView nestedScrollView
        , NestedScrollView nestedScrollViewCaution
        , NestedScrollView nestedScrollViewContract
        , NestedScrollView nestedScrollViewPolicy
        , AppCompatTextView policyLink
        , RecyclerView recyclerViewCaution
        , RecyclerView recyclerViewContract
        , RecyclerView recyclerViewPolicy
        , AppCompatTextView textviewCaution
        , AppCompatTextView textviewContract
        , AppCompatTextView textviewPolicy
        , AppCompatTextView tradeMark
    ) {
        // _localFieldCount is the number of observable fields the subclass watches; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appContractExplain = appContractExplain;
        this.cautionEndPoint = cautionEndPoint;
        this.cautionExplain = cautionExplain;
        this.contentLayout = contentLayout;
        this.contractExplain = contractExplain;
        this.divider = divider;
        this.dividerCaution = dividerCaution;
        this.dividerContract = dividerContract;
        this.dividerPolicy = dividerPolicy;
        this.header = header;
        this.headerTitle = headerTitle;
        this.nestedScrollView = nestedScrollView;
        this.nestedScrollViewCaution = nestedScrollViewCaution;
        this.nestedScrollViewContract = nestedScrollViewContract;
        this.nestedScrollViewPolicy = nestedScrollViewPolicy;
        this.policyLink = policyLink;
        this.recyclerViewCaution = recyclerViewCaution;
        this.recyclerViewContract = recyclerViewContract;
        this.recyclerViewPolicy = recyclerViewPolicy;
        this.textviewCaution = textviewCaution;
        this.textviewContract = textviewContract;
        this.textviewPolicy = textviewPolicy;
        this.tradeMark = tradeMark;
    }

    //getters and setters
    public abstract void setIsLaunch(boolean isLaunch);

    /**
     * Returns the last value stored by setIsLaunch, or false if it was never called.
     */
    public boolean getIsLaunch() {
        return mIsLaunch;
    }

    public abstract void setViewModel(@Nullable jp.normenia.android.ui.intro.AppContractViewModel viewModel);

    public jp.normenia.android.ui.intro.AppContractViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAppContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Continues with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentAppContractBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Goes through the overload below with a null component, so the view is inflated without a
        // parent and is not attached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FragmentAppContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentAppContractBinding)ViewDataBinding.inflateInternal(inflater, jp.normenia.android.ui.R.layout.fragment_app_contract, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentAppContractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is handed to inflateInternal as is, and the result is cast to
        // this type.
        return (FragmentAppContractBinding)ViewDataBinding.inflateInternal(inflater, jp.normenia.android.ui.R.layout.fragment_app_contract, root, attachToRoot, component);
    }

    public static FragmentAppContractBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Binds an already inflated view of this layout with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentAppContractBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAppContractBinding)bind(component, view, jp.normenia.android.ui.R.layout.fragment_app_contract);
    }
}
