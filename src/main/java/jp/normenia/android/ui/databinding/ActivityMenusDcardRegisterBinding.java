/*
 * Declares the abstract binding for the activity_menus_dcard_register layout: it holds final
 * references to the screen's views and protected slots for five binding variables. The view
 * references reach the fields only through the protected constructor. The variables are read
 * through the getters and written only through the abstract setters that a concrete subclass must
 * supply. The static bind and inflate methods resolve this layout through ViewDataBinding and cast
 * the result to this type.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterViewModel;
import jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod;
import jp.normenia.android.ui.view.custom.CustomizeTextInputLayout;

public abstract class ActivityMenusDcardRegisterBinding extends ViewDataBinding {
    public final MaterialButton buttonRegister;
    public final Toolbar header;
    public final AppCompatTextView headerTitle;
    public final AppCompatImageView imageQuestion;
    public final NestedScrollView layoutContainer;
    public final Flow layoutTextPin;
    public final LinearLayoutCompat menusDcardRegisterLayoutId;
    public final TextInputEditText passwordNumberInput;
    public final CustomizeTextInputLayout passwordNumberInputField;
    public final AppCompatTextView textPin;
    public final AppCompatTextView textViewDescription;
    /**
     * Until a setter runs, the object variables are null and the two flags are false, so the
     * getters return those defaults.
     */
    protected CustomizeModelGetter mCustomizeInfo;
    protected boolean mIsEmpty;
    protected boolean mIsError;
    protected CustomPasswordTransformationMethod mPasswordTransformat;
    protected MenusDCardRegisterViewModel mViewModel;

    protected ActivityMenusDcardRegisterBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton buttonRegister, Toolbar header, AppCompatTextView headerTitle, AppCompatImageView imageQuestion, NestedScrollView layoutContainer, Flow layoutTextPin, LinearLayoutCompat menusDcardRegisterLayoutId, TextInputEditText passwordNumberInput, CustomizeTextInputLayout passwordNumberInputField, AppCompatTextView textPin, AppCompatTextView textViewDescription) {
        // The localFieldCount passed up tells ViewDataBinding how many observable fields the
        // subclass will track.
        super(bindingComponent, root, localFieldCount);
        this.buttonRegister = buttonRegister;
        this.header = header;
        this.headerTitle = headerTitle;
        this.imageQuestion = imageQuestion;
        this.layoutContainer = layoutContainer;
        this.layoutTextPin = layoutTextPin;
        this.menusDcardRegisterLayoutId = menusDcardRegisterLayoutId;
        this.passwordNumberInput = passwordNumberInput;
        this.passwordNumberInputField = passwordNumberInputField;
        this.textPin = textPin;
        this.textViewDescription = textViewDescription;
    }

    /**
     * Non-deprecated overloads call DataBindingUtil.getDefaultComponent() first and then delegate with a null
     * component. The deprecated overloads skip that call.
     */
    public static ActivityMenusDcardRegisterBinding bind(View view) {
        // The returned component is discarded; the delegate then receives null as its component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityMenusDcardRegisterBinding bind(View view, Object component) {
        // The layout id tells ViewDataBinding which binding to build for the view, so the result
        // is an instance of this type for that layout.
        return (ActivityMenusDcardRegisterBinding)ViewDataBinding.bind(component, view, R.layout.activity_menus_dcard_register);
    }

    public static ActivityMenusDcardRegisterBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * The root and attachToRoot arguments have the usual LayoutInflater meaning: with attachToRoot
     * false, root only supplies layout parameters.
     */
    public static ActivityMenusDcardRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityMenusDcardRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // All inflate overloads end here with the same layout id, so each one returns a binding
        // for the same layout.
        return (ActivityMenusDcardRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_menus_dcard_register, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityMenusDcardRegisterBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and no attaching, the inflated root has no parent layout parameters
        // applied.
        return (ActivityMenusDcardRegisterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_menus_dcard_register, (ViewGroup)null, false, component);
    }

    public CustomizeModelGetter getCustomizeInfo() {
        return this.mCustomizeInfo;
    }

    /**
     * Returns false until setIsEmpty stores a value, because a boolean field starts as false.
     */
    public boolean getIsEmpty() {
        return this.mIsEmpty;
    }

    public boolean getIsError() {
        return this.mIsError;
    }

    public CustomPasswordTransformationMethod getPasswordTransformat() {
        return this.mPasswordTransformat;
    }

    public MenusDCardRegisterViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Abstract, so each concrete binding defines how a new value is stored and when the views are
     * refreshed.
     */
    public abstract void setCustomizeInfo(CustomizeModelGetter customizeInfo);

    public abstract void setIsEmpty(boolean isEmpty);

    public abstract void setIsError(boolean isError);

    /**
     * Takes the transformation method that getPasswordTransformat later returns.
     */
    public abstract void setPasswordTransformat(CustomPasswordTransformationMethod passwordTransformat);

    public abstract void setViewModel(MenusDCardRegisterViewModel viewModel);
}
