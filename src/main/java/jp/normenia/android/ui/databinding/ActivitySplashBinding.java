/*
 * Declares the splash screen binding: one image view field and a SplashViewModel variable, plus
 * static inflate and bind helpers that all target R.layout.activity_splash. The plain overloads
 * pass a null component to the deprecated ones, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and cast the result to this type. Subclasses provide setViewModel.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.splash.SplashViewModel;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    // fields
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backgroundPushDialog;
    // variables
    protected SplashViewModel mViewModel;

    // methods
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView backgroundPushDialog) {
        // _localFieldCount tells the base class how many observable local fields the subclass
        // watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundPushDialog = backgroundPushDialog;
    }

    @Nullable
    public SplashViewModel getViewModel() {
        // Returns the last model a subclass's setViewModel stored; null until then.
        return mViewModel;
    }

    // binding methods
    public abstract void setViewModel(@Nullable SplashViewModel ViewModel);
    // inflation methods
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast requires the layout to be bound to this type; any other result type makes the
        // cast throw.
        return (ActivitySplashBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so the deprecated overload does the actual inflation.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated view is returned without being
        // attached to any parent.
        return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false, bindingComponent);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Same as the overload above, with no component.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Binds to an existing view, which must already have been inflated from activity_splash.
        return bind(view, null);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind looks up the binding for the view against R.layout.activity_splash;
        // the cast fails if a different type comes back.
        return (ActivitySplashBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_splash);
    }
}
