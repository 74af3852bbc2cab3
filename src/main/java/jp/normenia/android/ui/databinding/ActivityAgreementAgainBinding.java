/*
 * Abstract data binding for the activity_agreement_again layout, exposing nine laid-out views as
 * public final fields and holding one AgreementAgainViewModel variable. Callers get an instance
 * through the static inflate or bind factories, which pass the layout resource to ViewDataBinding
 * and cast the result back to this type. A concrete subclass supplies the view fields through the
 * protected constructor and implements setViewModel. The model it stores in mViewModel is what
 * getViewModel returns.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.agreementagain.AgreementAgainViewModel;

public abstract class ActivityAgreementAgainBinding extends ViewDataBinding {
    public final MaterialButton agreementAgainButton;
    public final ConstraintLayout agreementAgainContent;
    public final LinearLayoutCompat agreementAgainDetailLink;
    public final AppCompatTextView agreementAgainDetailText;
    public final AppCompatImageView agreementAgainImvLogo;
    public final AppCompatTextView agreementAgainIntroductionArea;
    public final AppCompatImageView agreementAgainIvNext;
    public final AppCompatTextView agreementAgainNoticeText;
    public final ScrollView svAgreementAgainContent;
    /**
     * Protected so the concrete subclass can assign it in setViewModel; it stays null until a
     * model is set.
     */
    protected AgreementAgainViewModel mViewModel;

    /**
     * Implemented by the subclass, which stores the model, marks the binding dirty and requests a
     * rebind.
     */
    public abstract void setViewModel(AgreementAgainViewModel agreementAgainViewModel);

    /**
     * The int goes to ViewDataBinding as its count of local field dependencies. Each view argument
     * is stored as passed, in the order declared here, so two arguments of the same type swapped
     * by a caller would bind the wrong views.
     */
    protected ActivityAgreementAgainBinding(Object obj, View view, int i, MaterialButton agreementAgainButton, ConstraintLayout agreementAgainContent, LinearLayoutCompat agreementAgainDetailLink, AppCompatTextView agreementAgainDetailText, AppCompatImageView agreementAgainImvLogo, AppCompatTextView agreementAgainIntroductionArea, AppCompatImageView agreementAgainIvNext, AppCompatTextView agreementAgainNoticeText, ScrollView svAgreementAgainContent) {
        super(obj, view, i);
        this.agreementAgainButton = agreementAgainButton;
        this.agreementAgainContent = agreementAgainContent;
        this.agreementAgainDetailLink = agreementAgainDetailLink;
        this.agreementAgainDetailText = agreementAgainDetailText;
        this.agreementAgainImvLogo = agreementAgainImvLogo;
        this.agreementAgainIntroductionArea = agreementAgainIntroductionArea;
        this.agreementAgainIvNext = agreementAgainIvNext;
        this.agreementAgainNoticeText = agreementAgainNoticeText;
        this.svAgreementAgainContent = svAgreementAgainContent;
    }

    /**
     * Returns null until setViewModel has been called.
     */
    public AgreementAgainViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Attaches the inflated root to viewGroup only when z is true, and forwards a null binding
     * component.
     */
    public static ActivityAgreementAgainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, (Object) null);
    }

    /**
     * obj is forwarded to inflateInternal as the binding component.
     */
    @Deprecated
    public static ActivityAgreementAgainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivityAgreementAgainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_agreement_again, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    public static ActivityAgreementAgainBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static ActivityAgreementAgainBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityAgreementAgainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_agreement_again, (ViewGroup) null, false, obj);
    }

    /**
     * Binds to a view tree that was already inflated from activity_agreement_again.
     */
    public static ActivityAgreementAgainBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @Deprecated
    public static ActivityAgreementAgainBinding bind(View view, Object obj) {
        // ViewDataBinding.bind takes the component first and the view second, the reverse of this
        // method's parameter order.
        return (ActivityAgreementAgainBinding) ViewDataBinding.bind(obj, view, R.layout.activity_agreement_again);
    }
}
