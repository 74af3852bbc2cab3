/*
 * Abstract data binding for activity_application_information, exposing fifteen views as public
 * final fields, plus one ApplicationInformationViewModel variable. The views are a toolbar with an
 * icon and title, a logo, a divider, a layout and nine text views. The static inflate and bind
 * factories pass the layout resource to ViewDataBinding and cast the result back to this type. A
 * subclass supplies every view through the protected constructor and implements setViewModel,
 * which assigns mViewModel for getViewModel to return.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.support.ApplicationInformationViewModel;

public abstract class ActivityApplicationInformationBinding extends ViewDataBinding {
    public final AppCompatImageView aboutAppToolbarBackIcon;
    public final LinearLayoutCompat applicationInformationActivityLayoutId;
    public final AppCompatImageView informationLogoId;
    public final AppCompatTextView informationTextApplicationName;
    public final AppCompatTextView informationTextIdAppName;
    public final AppCompatTextView informationTextLatestVersion;
    public final AppCompatTextView informationTextLicense;
    public final AppCompatTextView informationTextProvider;
    public final AppCompatTextView informationTextProviderName;
    public final AppCompatTextView informationTextTerms;
    /**
     * Callers must use the Virsion spelling exactly as declared in this field and the next.
     */
    public final AppCompatTextView informationTextVirsion;
    public final AppCompatTextView informationTextVirsionName;
    public final Toolbar informationToolbar;
    public final AppCompatTextView informationToolbarTitle;
    public final MaterialDivider informationViewDividerTop;
    /**
     * Null until a subclass assigns it in setViewModel.
     */
    protected ApplicationInformationViewModel mViewModel;

    /**
     * Implementations are expected to store the model in mViewModel; this class adds no rebind
     * logic of its own.
     */
    public abstract void setViewModel(ApplicationInformationViewModel applicationInformationViewModel);

    /**
     * The fifteen views are taken in the fixed order declared. Ten of them share the
     * AppCompatTextView type, so two swapped arguments would compile but bind the wrong views. The
     * int goes to ViewDataBinding as its local field count.
     */
    protected ActivityApplicationInformationBinding(Object obj, View view, int i, AppCompatImageView aboutAppToolbarBackIcon, LinearLayoutCompat applicationInformationActivityLayoutId, AppCompatImageView informationLogoId, AppCompatTextView informationTextApplicationName, AppCompatTextView informationTextIdAppName, AppCompatTextView informationTextLatestVersion, AppCompatTextView informationTextLicense, AppCompatTextView informationTextProvider, AppCompatTextView informationTextProviderName, AppCompatTextView informationTextTerms, AppCompatTextView informationTextVirsion, AppCompatTextView informationTextVirsionName, Toolbar informationToolbar, AppCompatTextView informationToolbarTitle, MaterialDivider informationViewDividerTop) {
        super(obj, view, i);
        this.aboutAppToolbarBackIcon = aboutAppToolbarBackIcon;
        this.applicationInformationActivityLayoutId = applicationInformationActivityLayoutId;
        this.informationLogoId = informationLogoId;
        this.informationTextApplicationName = informationTextApplicationName;
        this.informationTextIdAppName = informationTextIdAppName;
        this.informationTextLatestVersion = informationTextLatestVersion;
        this.informationTextLicense = informationTextLicense;
        this.informationTextProvider = informationTextProvider;
        this.informationTextProviderName = informationTextProviderName;
        this.informationTextTerms = informationTextTerms;
        this.informationTextVirsion = informationTextVirsion;
        this.informationTextVirsionName = informationTextVirsionName;
        this.informationToolbar = informationToolbar;
        this.informationToolbarTitle = informationToolbarTitle;
        this.informationViewDividerTop = informationViewDividerTop;
    }

    /**
     * Returns null before any view model is set.
     */
    public ApplicationInformationViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * z decides whether the inflated root is attached to viewGroup; the component passed on is
     * null.
     */
    public static ActivityApplicationInformationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, (Object) null);
    }

    /**
     * obj is forwarded to inflateInternal as the binding component.
     */
    @Deprecated
    public static ActivityApplicationInformationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivityApplicationInformationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_application_information, viewGroup, z, obj);
    }

    /**
     * Inflates without a parent, so the caller must attach the root view.
     */
    public static ActivityApplicationInformationBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    /**
     * Parent is null and attach is false, with obj as the binding component.
     */
    @Deprecated
    public static ActivityApplicationInformationBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityApplicationInformationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_application_information, (ViewGroup) null, false, obj);
    }

    /**
     * Expects a view tree inflated from activity_application_information.
     */
    public static ActivityApplicationInformationBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    /**
     * ViewDataBinding.bind receives the component before the view, the reverse of this method's
     * parameter order.
     */
    @Deprecated
    public static ActivityApplicationInformationBinding bind(View view, Object obj) {
        return (ActivityApplicationInformationBinding) ViewDataBinding.bind(obj, view, R.layout.activity_application_information);
    }
}
