/*
 * Declares the binding for the activity_dpayment_register layout: the view references it exposes,
 * the five layout variables with their getters, and the abstract setters through which a subclass
 * pushes those variables into the views. The static inflate and bind methods create an instance
 * from R.layout.activity_dpayment_register, using either DataBindingUtil's default component or
 * one the caller passes.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.dpaymentregister.DPaymentRegisterViewModel;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.custom.CustomizeTextInputLayout;

/**
 * Views are public final fields set once in the constructor. The layout variables are protected
 * fields that the abstract setters fill in.
 */
public abstract class ActivityDpaymentRegisterBinding extends ViewDataBinding {

    public final com.google.android.material.button.MaterialButton buttonRegister;
    public final LinearLayoutCompat dpaymentRegisterLayoutId;
    public final Toolbar header;
    public final AppCompatTextView headerTitle;
    public final AppCompatImageView imageQuestion;
    /**
     * Until a setter runs, the reference variables read as null and the booleans as false, so the
     * getters below return those defaults.
     */
    protected jp.normenia.android.ui.customize.CustomizeModelGetter mCustomizeInfo;
    protected boolean mIsEmpty;
    protected boolean mIsError;
    protected CustomPasswordTransformationMethod mPasswordTransformat;
    protected DPaymentRegisterViewModel mViewModel;
    public final NestedScrollView layoutContainer;
    public final Flow layoutTextPin;
    public final TextInputEditText passwordInput;
    public final CustomizeTextInputLayout passwordInputField;
    public final AppCompatTextView textNote;
    public final AppCompatTextView textPin;
    public final AppCompatTextView textViewDescription;

    /**
     * The views arrive already located and are only stored here. _bindingComponent and
     * _localFieldCount, the number of observable fields a subclass tracks, go straight to
     * ViewDataBinding.
     */
    protected ActivityDpaymentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton buttonRegister
        , LinearLayoutCompat dpaymentRegisterLayoutId
        , Toolbar header
        , AppCompatTextView headerTitle
        , AppCompatImageView imageQuestion
        , NestedScrollView layoutContainer
        , Flow layoutTextPin
        , TextInputEditText passwordInput
        , CustomizeTextInputLayout passwordInputField
        , AppCompatTextView textNote
        , AppCompatTextView textPin
        , AppCompatTextView textViewDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonRegister = buttonRegister;
        this.dpaymentRegisterLayoutId = dpaymentRegisterLayoutId;
        this.header = header;
        this.headerTitle = headerTitle;
        this.imageQuestion = imageQuestion;
        this.layoutContainer = layoutContainer;
        this.layoutTextPin = layoutTextPin;
        this.passwordInput = passwordInput;
        this.passwordInputField = passwordInputField;
        this.textNote = textNote;
        this.textPin = textPin;
        this.textViewDescription = textViewDescription;
    }

    /**
     * Each setter is implemented by a subclass, and the matching getter below returns the field
     * that setter writes.
     */
    public abstract void setCustomizeInfo(jp.normenia.android.ui.customize.CustomizeModelGetter CustomizeInfo);
    public abstract void setIsEmpty(boolean IsEmpty);
    public abstract void setIsError(boolean IsError);
    public abstract void setPasswordTransformat(CustomPasswordTransformationMethod PasswordTransformat);
    public abstract void setViewModel(DPaymentRegisterViewModel ViewModel);

    public jp.normenia.android.ui.customize.CustomizeModelGetter getCustomizeInfo() {
        return mCustomizeInfo;
    }

    public boolean getIsEmpty() {
        return mIsEmpty;
    }

    public boolean getIsError() {
        return mIsError;
    }

    public CustomPasswordTransformationMethod getPasswordTransformat() {
        return mPasswordTransformat;
    }

    public DPaymentRegisterViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with DataBindingUtil's default component; with attachToRoot true, the inflated view
     * is added to root.
     */
    public static ActivityDpaymentRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and without attaching, using the default component.
     */
    public static ActivityDpaymentRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static ActivityDpaymentRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }




    @Deprecated
    public static ActivityDpaymentRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityDpaymentRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dpayment_register, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityDpaymentRegisterBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivityDpaymentRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dpayment_register, null, false, component);
    }

    @Deprecated
    public static ActivityDpaymentRegisterBinding bind(View view, Object component) {
        return (ActivityDpaymentRegisterBinding)bind(component, view, R.layout.activity_dpayment_register);
    }
}
