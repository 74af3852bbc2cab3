/*
 * Declares the typed binding for the activity_push_setting layout. It exposes seven views, among
 * them the close icon and the swSetting switch, and a PushSettingViewModel variable that a
 * concrete subclass ties to those views. Instances come from the static inflate methods or from
 * bind on an existing view. The short overloads pass a null component to the deprecated ones,
 * which give the layout id to ViewDataBinding and cast what it returns.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.support.PushSettingViewModel;

public abstract class ActivityPushSettingBinding extends ViewDataBinding {

    public final Toolbar pushSetingToolbar;

    public final LinearLayoutCompat pushSettingActivityLayoutId;

    public final AppCompatTextView pushSettingDescription;

    /**
     * Close icon; the subclass forwards its clicks to the view model.
     */
    public final AppCompatImageView pushSettingHeaderIconClose;

    public final AppCompatTextView pushSettingHeaderTitle;

    public final AppCompatTextView pushSettingSubTitle;

    /**
     * Switch whose checked state the subclass keeps in step with the view model in both
     * directions.
     */
    public final SwitchCompat swSetting;

    /**
     * Last value given to setViewModel, and null until one is set.
     */
    protected PushSettingViewModel mViewModel;

    /**
     * The subclass passes views in the order it casts them from its bindings array;
     * _localFieldCount is the number of observables it tracks.
     */
    protected ActivityPushSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         Toolbar pushSetingToolbar, LinearLayoutCompat pushSettingActivityLayoutId, AppCompatTextView pushSettingDescription,
                                         AppCompatImageView pushSettingHeaderIconClose, AppCompatTextView pushSettingHeaderTitle, AppCompatTextView pushSettingSubTitle,
                                         SwitchCompat swSetting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pushSetingToolbar = pushSetingToolbar;
        this.pushSettingActivityLayoutId = pushSettingActivityLayoutId;
        this.pushSettingDescription = pushSettingDescription;
        this.pushSettingHeaderIconClose = pushSettingHeaderIconClose;
        this.pushSettingHeaderTitle = pushSettingHeaderTitle;
        this.pushSettingSubTitle = pushSettingSubTitle;
        this.swSetting = swSetting;
    }

    /**
     * Implementations store the model, mark it dirty and schedule a rebind.
     */
    public abstract void setViewModel(PushSettingViewModel viewModel);

    public PushSettingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with root as parent; with attachToRoot false the parent only supplies layout
     * parameters.
     */
    public static ActivityPushSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates without a parent, so the returned view is not attached.
     */
    public static ActivityPushSettingBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Wraps a view already inflated from activity_push_setting.
     */
    public static ActivityPushSettingBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Core inflate path that hands the optional component and the layout id to ViewDataBinding.
     */
    @Deprecated
    public static ActivityPushSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object optional) {
        return (ActivityPushSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_push_setting, root, attachToRoot, optional);
    }

    @Deprecated
    public static ActivityPushSettingBinding inflate(LayoutInflater inflater, Object optional) {
        return (ActivityPushSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_push_setting, null, false, optional);
    }

    @Deprecated
    public static ActivityPushSettingBinding bind(View view, Object optional) {
        return (ActivityPushSettingBinding) ViewDataBinding.bind(optional, view, R.layout.activity_push_setting);
    }
}
