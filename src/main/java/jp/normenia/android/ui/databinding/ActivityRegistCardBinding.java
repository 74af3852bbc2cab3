/*
 * Declares the typed binding for the activity_regist_card layout. It exposes the layout's own
 * views together with three nested bindings for included areas. Two variables feed it: a
 * RegistCardViewModel and a CustomizeModelGetter. Each is held in a protected field and set
 * through an abstract setter that a concrete subclass implements. Instances come from the static
 * inflate methods or from bind on an existing view. The short overloads pass a null component to
 * the deprecated ones, which give the layout id to ViewDataBinding and cast the result.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.cardregist.RegistCardViewModel;
import jp.normenia.android.ui.customize.CustomizeModelGetter;

public abstract class ActivityRegistCardBinding extends ViewDataBinding {

    /**
     * Binding of an included layout; its views and variables are reached through this object, not
     * through fields of this class.
     */
    public final RegistCardGoogleWalletAppAreaBinding googleWalletAppArea;

    public final Toolbar header;

    public final AppCompatImageView headerIcon;

    public final AppCompatTextView headerTitle;

    /**
     * Nested binding for another included area, reached the same way as googleWalletAppArea.
     */
    public final RegistCardIdAppAreaBinding idAppArea;

    /**
     * Third nested binding for an included area.
     */
    public final RegistCardOtherAppAreaBinding otherAppArea;

    public final AppCompatImageView registCardCardImage;

    public final LinearLayoutCompat registCardCardInfoArea;

    public final AppCompatTextView registCardCardName;

    /**
     * Button of the layout; what it does when clicked is decided outside this class.
     */
    public final MaterialButton registCardChangeModelGuideButton;

    public final Space registCardChangeModelGuideButtonBottomSpace;

    public final AppCompatTextView registCardChooseMethodText;

    /**
     * Scrolling container; registCardScrollAreaComponents is the layout inside it.
     */
    public final NestedScrollView registCardScrollArea;

    public final ConstraintLayout registCardScrollAreaComponents;

    public final LinearLayoutCompat registerCardLayoutId;

    /**
     * Variable set through setCustomizeModelGetter, and null until then.
     */
    protected CustomizeModelGetter mCustomizeModelGetter;

    /**
     * Variable set through setViewModel, and null until then.
     */
    protected RegistCardViewModel mViewModel;

    /**
     * Nested bindings and views arrive in the order the subclass casts them from its bindings
     * array. _localFieldCount is the number of observables that subclass tracks.
     */
    protected ActivityRegistCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        RegistCardGoogleWalletAppAreaBinding googleWalletAppArea, Toolbar header, AppCompatImageView headerIcon,
                                        AppCompatTextView headerTitle, RegistCardIdAppAreaBinding idAppArea, RegistCardOtherAppAreaBinding otherAppArea,
                                        AppCompatImageView registCardCardImage, LinearLayoutCompat registCardCardInfoArea, AppCompatTextView registCardCardName,
                                        MaterialButton registCardChangeModelGuideButton, Space registCardChangeModelGuideButtonBottomSpace, AppCompatTextView registCardChooseMethodText,
                                        NestedScrollView registCardScrollArea, ConstraintLayout registCardScrollAreaComponents, LinearLayoutCompat registerCardLayoutId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.googleWalletAppArea = googleWalletAppArea;
        this.header = header;
        this.headerIcon = headerIcon;
        this.headerTitle = headerTitle;
        this.idAppArea = idAppArea;
        this.otherAppArea = otherAppArea;
        this.registCardCardImage = registCardCardImage;
        this.registCardCardInfoArea = registCardCardInfoArea;
        this.registCardCardName = registCardCardName;
        this.registCardChangeModelGuideButton = registCardChangeModelGuideButton;
        this.registCardChangeModelGuideButtonBottomSpace = registCardChangeModelGuideButtonBottomSpace;
        this.registCardChooseMethodText = registCardChooseMethodText;
        this.registCardScrollArea = registCardScrollArea;
        this.registCardScrollAreaComponents = registCardScrollAreaComponents;
        this.registerCardLayoutId = registerCardLayoutId;
    }

    /**
     * Abstract here; the concrete subclass stores the getter and decides which views it updates.
     */
    public abstract void setCustomizeModelGetter(CustomizeModelGetter customizeModelGetter);

    public CustomizeModelGetter getCustomizeModelGetter() {
        return mCustomizeModelGetter;
    }

    /**
     * Abstract here; the concrete subclass stores the model and decides which views it updates.
     */
    public abstract void setViewModel(RegistCardViewModel viewModel);

    public RegistCardViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with root as parent; with attachToRoot false the parent only supplies layout
     * parameters.
     */
    public static ActivityRegistCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates without a parent, so the returned view is not attached.
     */
    public static ActivityRegistCardBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Wraps a view already inflated from activity_regist_card instead of inflating a new one.
     */
    public static ActivityRegistCardBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Core inflate path: ViewDataBinding inflates the layout id with the optional component and
     * returns the binding cast here.
     */
    @Deprecated
    public static ActivityRegistCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object optional) {
        return (ActivityRegistCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_regist_card, root, attachToRoot, optional);
    }

    @Deprecated
    public static ActivityRegistCardBinding inflate(LayoutInflater inflater, Object optional) {
        return (ActivityRegistCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_regist_card, null, false, optional);
    }

    /**
     * Core bind path: ViewDataBinding checks the view against the layout id and returns the
     * matching binding.
     */
    @Deprecated
    public static ActivityRegistCardBinding bind(View view, Object optional) {
        return (ActivityRegistCardBinding) ViewDataBinding.bind(optional, view, R.layout.activity_regist_card);
    }
}
