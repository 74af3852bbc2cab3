/*
 * Declares the tab base screen binding: a root ConstraintLayout holding a bottom navigation bar, a
 * fragment container and a FrameLayout, with no variables. The static inflate and bind helpers all
 * target R.layout.activity_tab_base. The plain overloads pass a null component to the deprecated
 * ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result to
 * this type.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.normenia.android.ui.R;

/**
 * VariableがないStatelessのlayout
 */
public abstract class ActivityTabBaseBinding extends ViewDataBinding {
    // fields
    @NonNull
    public final BottomNavigationView bottomNavigation;
    /**
     * The root of the layout; the subclass maps it from slot 0.
     */
    @NonNull
    public final ConstraintLayout container;
    /**
     * Container view for fragments, mapped by id.
     */
    @NonNull
    public final FragmentContainerView navHostFragment;
    /**
     * FrameLayout mapped by id and exposed for callers.
     */
    @NonNull
    public final FrameLayout transparentView;

    // methods
    protected ActivityTabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomNavigationView bottomNavigation, ConstraintLayout container, FragmentContainerView navHostFragment
        , FrameLayout transparentView) {
        // The subclass passes each view already cast from its mapped slot; none may be null.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.container = container;
        this.navHostFragment = navHostFragment;
        this.transparentView = transparentView;
    }

    // inflation methods
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityTabBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast requires the layout to be bound to this type; any other result throws.
        return (ActivityTabBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_tab_base, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTabBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component to the deprecated overload, which does the inflation.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static ActivityTabBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the view is returned without a parent.
        return (ActivityTabBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tab_base, null, false, bindingComponent);
    }

    @NonNull
    public static ActivityTabBaseBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Same as above with no component.
        return inflate(inflater, null);
    }

    @NonNull
    public static ActivityTabBaseBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Binds to an existing view, which must have been inflated from activity_tab_base.
        return bind(view, null);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static ActivityTabBaseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // ViewDataBinding.bind resolves the binding against R.layout.activity_tab_base, and the
        // cast fails on any other type.
        return (ActivityTabBaseBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_tab_base);
    }
}
