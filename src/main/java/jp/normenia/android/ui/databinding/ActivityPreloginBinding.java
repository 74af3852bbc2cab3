/*
 * Declares the typed binding for the activity_prelogin layout. It holds final references to eight
 * views of that layout and a PreLoginViewModel variable, and a concrete subclass decides how that
 * view model drives the views. Callers get an instance by inflating the layout through the static
 * inflate methods, or by wrapping an already inflated view with bind. The short overloads forward
 * to the deprecated ones with a null component object, and those hand the layout id to
 * ViewDataBinding and cast the result.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.prelogin.PreLoginViewModel;

public abstract class ActivityPreloginBinding extends ViewDataBinding {

    public final LinearLayoutCompat preloginAppLayoutId;

    public final AppCompatTextView preloginExplanationText;

    public final AppCompatImageView preloginIconOsaifukeitai;

    public final MaterialButton preloginRoundButton;

    public final ScrollView preloginScrollView;

    public final AppCompatTextView preloginTitle;

    public final Toolbar preloginToolbar;

    /**
     * Close icon of this layout; its clicks are routed to the view model's close handler.
     */
    public final AppCompatImageView pushSettingHeaderIconClose;

    /**
     * Last value passed to setViewModel, and null until one is set.
     */
    protected PreLoginViewModel mViewModel;

    /**
     * Views arrive in the order the subclass pulls them out of its mapped bindings array.
     * _localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected ActivityPreloginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayoutCompat preloginAppLayoutId, AppCompatTextView preloginExplanationText,
                                      AppCompatImageView preloginIconOsaifukeitai, MaterialButton preloginRoundButton, ScrollView preloginScrollView,
                                      AppCompatTextView preloginTitle, Toolbar preloginToolbar, AppCompatImageView pushSettingHeaderIconClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.preloginAppLayoutId = preloginAppLayoutId;
        this.preloginExplanationText = preloginExplanationText;
        this.preloginIconOsaifukeitai = preloginIconOsaifukeitai;
        this.preloginRoundButton = preloginRoundButton;
        this.preloginScrollView = preloginScrollView;
        this.preloginTitle = preloginTitle;
        this.preloginToolbar = preloginToolbar;
        this.pushSettingHeaderIconClose = pushSettingHeaderIconClose;
    }

    /**
     * Subclasses store the model, mark it dirty and schedule a rebind.
     */
    public abstract void setViewModel(PreLoginViewModel viewModel);

    public PreLoginViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates activity_prelogin with root as parent; with attachToRoot false the parent only
     * supplies layout parameters.
     */
    public static ActivityPreloginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates without a parent, so the returned root view is not attached anywhere.
     */
    public static ActivityPreloginBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Wraps a view already inflated from activity_prelogin instead of inflating a new one.
     */
    public static ActivityPreloginBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Core inflate path: the optional component object goes to ViewDataBinding, which inflates the
     * layout id and returns the binding that is cast here.
     */
    @Deprecated
    public static ActivityPreloginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object optional) {
        return (ActivityPreloginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_prelogin, root, attachToRoot, optional);
    }

    @Deprecated
    public static ActivityPreloginBinding inflate(LayoutInflater inflater, Object optional) {
        return (ActivityPreloginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_prelogin, null, false, optional);
    }

    @Deprecated
    public static ActivityPreloginBinding bind(View view, Object optional) {
        return (ActivityPreloginBinding) ViewDataBinding.bind(optional, view, R.layout.activity_prelogin);
    }
}
