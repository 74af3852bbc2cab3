/*
 * Declares the view references and the two bindable variables for the regist_card_other_app_area
 * layout, and the static factory methods that create a binding for it. Fields are filled once
 * through the constructor. The view model and customize getter are set through abstract setters
 * implemented in a subclass and read back through plain getters. Each inflate and bind overload
 * without a component delegates to a deprecated overload with a null component. That overload
 * calls the ViewDataBinding helpers with this layout's resource id and casts the result.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.cardregist.RegistCardViewModel;
import jp.normenia.android.ui.customize.CustomizeModelGetter;

/**
 * Seven final view references are fixed at construction, so code holding the binding can use them
 * directly without looking views up.
 */
public abstract class RegistCardOtherAppAreaBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout baseLayout;

    @NonNull
    public final AppCompatTextView inductionOtherAppText;

    @NonNull
    public final MaterialButton otherAppLaunchButton;

    @NonNull
    public final Space otherAppLaunchButtonBottomSpace;

    @NonNull
    public final AppCompatTextView registCardMethodHeadline;

    @NonNull
    public final AppCompatTextView registCardMethodNecessaryGuide;

    @NonNull
    public final AppCompatTextView registCardMethodNecessaryItem;

    /**
     * These hold the values the subclass setters store. The getters return them as-is, so both are
     * null until set.
     */
    @Bindable
    protected RegistCardViewModel mViewModel;

    @Bindable
    protected CustomizeModelGetter mCustomizeModelGetter;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sets how many observable fields
     * the subclass can register.
     */
    protected RegistCardOtherAppAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout baseLayout
        , AppCompatTextView inductionOtherAppText
        , MaterialButton otherAppLaunchButton
        , Space otherAppLaunchButtonBottomSpace
        , AppCompatTextView registCardMethodHeadline
        , AppCompatTextView registCardMethodNecessaryGuide
        , AppCompatTextView registCardMethodNecessaryItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseLayout = baseLayout;
        this.inductionOtherAppText = inductionOtherAppText;
        this.otherAppLaunchButton = otherAppLaunchButton;
        this.otherAppLaunchButtonBottomSpace = otherAppLaunchButtonBottomSpace;
        this.registCardMethodHeadline = registCardMethodHeadline;
        this.registCardMethodNecessaryGuide = registCardMethodNecessaryGuide;
        this.registCardMethodNecessaryItem = registCardMethodNecessaryItem;
    }

    /**
     * Implementations store the value and schedule a rebind, so the views refresh on the next
     * binding pass rather than immediately.
     */
    public abstract void setViewModel(@Nullable RegistCardViewModel viewModel);

    public abstract void setCustomizeModelGetter(@Nullable CustomizeModelGetter customizeModelGetter);

    @Nullable
    public RegistCardViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public CustomizeModelGetter getCustomizeModelGetter() {
        return mCustomizeModelGetter;
    }

    @NonNull
    public static RegistCardOtherAppAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static RegistCardOtherAppAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the layout id mapping to a subclass of this binding, so passing
        // another layout through here would fail at the cast.
        return (RegistCardOtherAppAreaBinding)inflateInternal(inflater, R.layout.regist_card_other_app_area, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RegistCardOtherAppAreaBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static RegistCardOtherAppAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (RegistCardOtherAppAreaBinding)inflateInternal(inflater, R.layout.regist_card_other_app_area, null, false, bindingComponent);
    }
    @NonNull
    public static RegistCardOtherAppAreaBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static RegistCardOtherAppAreaBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for the view against this layout's resource id and casts it to this
        // type.
        return (RegistCardOtherAppAreaBinding)bind(bindingComponent, view, R.layout.regist_card_other_app_area);
    }
}
