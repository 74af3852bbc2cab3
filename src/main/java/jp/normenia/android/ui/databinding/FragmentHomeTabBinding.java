/*
 * Abstract base for the home-tab layout binding. It holds typed references to the toolbar views,
 * the scroll and pull-to-refresh containers and the bindings of six included layouts, along with
 * the last assigned HomeTabViewModel. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_home_tab and
 * casts the result to this type. Subclasses supply setViewModel; callers read the model back
 * through getViewModel.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.home.HomeTabViewModel;
import jp.normenia.android.ui.tab.CustomPullToRefreshLayout;

public abstract class FragmentHomeTabBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and returned by getViewModel; it is null until a view
     * model is set.
     */
    protected HomeTabViewModel mViewModel;

    /**
     * Stores each view and included binding once. _localFieldCount tells ViewDataBinding how many
     * observed local fields the subclass uses; FragmentHomeTabBindingImpl passes 6, one per
     * included binding.
     */
    protected FragmentHomeTabBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        HomeBrandAreaBinding brandArea,
        HomeCampaignCarouselAreaBinding campaignArea,
        HomeCardCarouselAreaBinding cardCarouselArea,
        HomeCardErrorBinding cardError,
        HomeCardLordingBinding cardLoading,
        HomeCardUnregisteredBinding cardUnregistered,
        Toolbar homeToolbar,
        MaterialButton homeToolbarAddCardButton,
        AppCompatImageView homeToolbarInformationIcon,
        LinearLayoutCompat homeToolbarInformationIconTapArea,
        AppCompatImageView homeToolbarInformationReceivedIcon,
        CustomPullToRefreshLayout pullToRefresh,
        NestedScrollView scrollView) {
            super(_bindingComponent, _root, _localFieldCount);
        this.brandArea = brandArea;
        this.campaignArea = campaignArea;
        this.cardCarouselArea = cardCarouselArea;
        this.cardError = cardError;
        this.cardLoading = cardLoading;
        this.cardUnregistered = cardUnregistered;
        this.homeToolbar = homeToolbar;
        this.homeToolbarAddCardButton = homeToolbarAddCardButton;
        this.homeToolbarInformationIcon = homeToolbarInformationIcon;
        this.homeToolbarInformationIconTapArea = homeToolbarInformationIconTapArea;
        this.homeToolbarInformationReceivedIcon = homeToolbarInformationReceivedIcon;
        this.pullToRefresh = pullToRefresh;
        this.scrollView = scrollView;
    }

    @androidx.annotation.NonNull
    public static FragmentHomeTabBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // The returned default component is discarded, and null is passed on as the binding
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @androidx.annotation.NonNull
    public static FragmentHomeTabBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the two-argument inflate, which inflates with no parent and attachToRoot
        // false.
        return inflate(inflater, null);
    }
    @androidx.annotation.NonNull
    public static FragmentHomeTabBinding bind(@androidx.annotation.NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // The cast in the two-argument bind fails with ClassCastException if the binding produced
        // for view is not a FragmentHomeTabBinding.
        return bind(view, null);
    }


    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentHomeTabBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.fragment_home_tab, attaching it to root only when
        // attachToRoot is true; the cast assumes that layout yields this binding type.
        return (FragmentHomeTabBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_tab, root, attachToRoot, bindingComponent);
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentHomeTabBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragmentHomeTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_tab, null, false, bindingComponent);
    }
    @androidx.annotation.NonNull
    @Deprecated
    public static FragmentHomeTabBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragmentHomeTabBinding)bind(bindingComponent, view, R.layout.fragment_home_tab);
    }

    /**
     * FragmentHomeTabBindingImpl implements this by storing the model in mViewModel, setting its
     * dirty bit and requesting a rebind.
     */
    public abstract void setViewModel(@Nullable HomeTabViewModel viewModel);
    @Nullable
    public HomeTabViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * This and every field below are final and assigned only in the constructor, so they do not
     * change after the binding is built.
     */
    @NonNull
    public final HomeBrandAreaBinding brandArea;
    @NonNull
    public final HomeCampaignCarouselAreaBinding campaignArea;
    @NonNull
    public final HomeCardCarouselAreaBinding cardCarouselArea;
    @NonNull
    public final HomeCardErrorBinding cardError;
    @NonNull
    public final HomeCardLordingBinding cardLoading;
    @NonNull
    public final HomeCardUnregisteredBinding cardUnregistered;
    @NonNull
    public final Toolbar homeToolbar;
    @NonNull
    public final MaterialButton homeToolbarAddCardButton;
    @NonNull
    public final AppCompatImageView homeToolbarInformationIcon;
    @NonNull
    public final LinearLayoutCompat homeToolbarInformationIconTapArea;
    @NonNull
    public final AppCompatImageView homeToolbarInformationReceivedIcon;
    @NonNull
    public final CustomPullToRefreshLayout pullToRefresh;
    @NonNull
    public final NestedScrollView scrollView;
}
