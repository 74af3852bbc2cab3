/*
 * Abstract data binding for activity_agreement_cooperation that exposes four views as public final
 * fields and one CidIssuerViewModel variable. The static factories inflate or bind the layout
 * through ViewDataBinding and cast the result to this type. The concrete subclass supplies the
 * views through the protected constructor and implements setViewModel.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.cooperation.issure.CidIssuerViewModel;

public abstract class ActivityAgreementCooperationBinding extends ViewDataBinding {
    public final FrameLayout appContractFlame;
    public final LinearLayoutCompat bottomArea;
    public final MaterialButton buttonAgree;
    public final ConstraintLayout cidIssuerLayoutId;
    /**
     * Null until the subclass assigns it in setViewModel.
     */
    protected CidIssuerViewModel mViewModel;

    public abstract void setViewModel(CidIssuerViewModel cidIssuerViewModel);

    /**
     * Views are stored as passed, and the int goes to ViewDataBinding as its local field count.
     */
    protected ActivityAgreementCooperationBinding(Object obj, View view, int i, FrameLayout appContractFlame, LinearLayoutCompat bottomArea, MaterialButton buttonAgree, ConstraintLayout cidIssuerLayoutId) {
        super(obj, view, i);
        this.appContractFlame = appContractFlame;
        this.bottomArea = bottomArea;
        this.buttonAgree = buttonAgree;
        this.cidIssuerLayoutId = cidIssuerLayoutId;
    }

    /**
     * Returns null before any view model is set.
     */
    public CidIssuerViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Attaches the inflated root to viewGroup only when z is true, and forwards a null component.
     */
    public static ActivityAgreementCooperationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, (Object) null);
    }

    /**
     * obj is passed to inflateInternal as the binding component.
     */
    @Deprecated
    public static ActivityAgreementCooperationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivityAgreementCooperationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_agreement_cooperation, viewGroup, z, obj);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the root view itself.
     */
    public static ActivityAgreementCooperationBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static ActivityAgreementCooperationBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (ActivityAgreementCooperationBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_agreement_cooperation, (ViewGroup) null, false, obj);
    }

    /**
     * For a view tree already inflated from activity_agreement_cooperation.
     */
    public static ActivityAgreementCooperationBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @Deprecated
    public static ActivityAgreementCooperationBinding bind(View view, Object obj) {
        // The argument order is component first, then view.
        return (ActivityAgreementCooperationBinding) ViewDataBinding.bind(obj, view, R.layout.activity_agreement_cooperation);
    }
}
