/*
 * Declares the typed view handles and bindable variables for the id_member layout, and leaves the
 * setters and binding logic to a concrete subclass. A binding is created through the static
 * inflate or bind methods, which hand R.layout.id_member to the data binding library. The library
 * builds the subclass, whose constructor passes each located view here to be stored once in a
 * final field. Callers then supply the five variables through the abstract setters, and the
 * getters read back whatever the subclass last stored in the protected fields.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.support.IdMemberViewModel;
import jp.normenia.android.ui.view.custom.CustomizeTextInputLayout;

/**
 * Cannot be built directly; instances come from inflate or bind, which return the library-created
 * subclass bound to R.layout.id_member.
 */
public abstract class IdMemberBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView arrowTopbarCommonLeft;
    @NonNull
    public final TextInputLayout backgroundSpinnerBox;
    @NonNull
    public final MaterialButton dPaymentMembershipBtnApply;
    @NonNull
    public final AppCompatRadioButton dPaymentMembershipChoose1ReceivePromotionalEmails;
    @NonNull
    public final AppCompatRadioButton dPaymentMembershipChoose2ReceivePromotionalEmails;
    @NonNull
    public final AppCompatTextView dPaymentMembershipContent;
    @NonNull
    public final AppCompatTextView dPaymentMembershipNote;
    @NonNull
    public final AppCompatTextView dPaymentMembershipTerm;
    @NonNull
    public final AppCompatTextView dPaymentMembershipTitleNetworkPin;
    @NonNull
    public final AppCompatTextView dPaymentMembershipTitleReceivePromotionalEmails;
    @NonNull
    public final AppCompatTextView dpaymentRegisterTitle;
    @NonNull
    public final LinearLayoutCompat heedLayout;
    @NonNull
    public final AppCompatImageView icNext;
    @NonNull
    public final AppCompatImageView iconQuestionVariousPlaceCommon;
    @NonNull
    public final AppCompatImageView iconWarningVariousPlaceCommon;
    @NonNull
    public final LinearLayoutCompat idMemberLayoutId;
    @NonNull
    public final AppCompatSpinner idMembershipJobQuestionSpinner;
    @NonNull
    public final LinearLayoutCompat idMembershipLayout;
    @NonNull
    public final TextInputLayout idMembershipPurposeQuestionField;
    @NonNull
    public final AppCompatSpinner idMembershipPurposeQuestionSpinner;
    @NonNull
    public final Toolbar informationToolbar;
    @NonNull
    public final CustomizeTextInputLayout passwordField;
    @NonNull
    public final TextInputEditText selectorIconEditText;
    @NonNull
    public final AppCompatTextView windowMessageIJobSelect;
    @NonNull
    public final AppCompatTextView windowMessageIPurposeSelect;
    @Bindable
    protected DalteTecInfo mCardInfo;

    @Bindable
    protected CustomizeModelGetter mCustomizeInfo;

    /**
     * Both flags are false until their setters are called, so a fresh binding starts with isEmpty
     * and isError false.
     */
    @Bindable
    protected boolean mIsEmpty;

    @Bindable
    protected boolean mIsError;

    @Bindable
    protected IdMemberViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks by
     * index; the view arguments arrive in field order and are stored unchanged.
     */
    protected IdMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView arrowTopbarCommonLeft, TextInputLayout backgroundSpinnerBox,
            MaterialButton dPaymentMembershipBtnApply,
            AppCompatRadioButton dPaymentMembershipChoose1ReceivePromotionalEmails,
            AppCompatRadioButton dPaymentMembershipChoose2ReceivePromotionalEmails,
            AppCompatTextView dPaymentMembershipContent, AppCompatTextView dPaymentMembershipNote,
            AppCompatTextView dPaymentMembershipTerm, AppCompatTextView dPaymentMembershipTitleNetworkPin,
            AppCompatTextView dPaymentMembershipTitleReceivePromotionalEmails, AppCompatTextView dpaymentRegisterTitle,
            LinearLayoutCompat heedLayout, AppCompatImageView icNext,
            AppCompatImageView iconQuestionVariousPlaceCommon, AppCompatImageView iconWarningVariousPlaceCommon,
            LinearLayoutCompat idMemberLayoutId, AppCompatSpinner idMembershipJobQuestionSpinner,
            LinearLayoutCompat idMembershipLayout, TextInputLayout idMembershipPurposeQuestionField,
            AppCompatSpinner idMembershipPurposeQuestionSpinner, Toolbar informationToolbar,
            CustomizeTextInputLayout passwordField, TextInputEditText selectorIconEditText,
            AppCompatTextView windowMessageIJobSelect, AppCompatTextView windowMessageIPurposeSelect) {
        // The superclass call must come first, so the view fields below are still unset while the
        // base constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowTopbarCommonLeft = arrowTopbarCommonLeft;
        this.backgroundSpinnerBox = backgroundSpinnerBox;
        this.dPaymentMembershipBtnApply = dPaymentMembershipBtnApply;
        this.dPaymentMembershipChoose1ReceivePromotionalEmails = dPaymentMembershipChoose1ReceivePromotionalEmails;
        this.dPaymentMembershipChoose2ReceivePromotionalEmails = dPaymentMembershipChoose2ReceivePromotionalEmails;
        this.dPaymentMembershipContent = dPaymentMembershipContent;
        this.dPaymentMembershipNote = dPaymentMembershipNote;
        this.dPaymentMembershipTerm = dPaymentMembershipTerm;
        this.dPaymentMembershipTitleNetworkPin = dPaymentMembershipTitleNetworkPin;
        this.dPaymentMembershipTitleReceivePromotionalEmails = dPaymentMembershipTitleReceivePromotionalEmails;
        this.dpaymentRegisterTitle = dpaymentRegisterTitle;
        this.heedLayout = heedLayout;
        this.icNext = icNext;
        this.iconQuestionVariousPlaceCommon = iconQuestionVariousPlaceCommon;
        this.iconWarningVariousPlaceCommon = iconWarningVariousPlaceCommon;
        this.idMemberLayoutId = idMemberLayoutId;
        this.idMembershipJobQuestionSpinner = idMembershipJobQuestionSpinner;
        this.idMembershipLayout = idMembershipLayout;
        this.idMembershipPurposeQuestionField = idMembershipPurposeQuestionField;
        this.idMembershipPurposeQuestionSpinner = idMembershipPurposeQuestionSpinner;
        this.informationToolbar = informationToolbar;
        this.passwordField = passwordField;
        this.selectorIconEditText = selectorIconEditText;
        this.windowMessageIJobSelect = windowMessageIJobSelect;
        this.windowMessageIPurposeSelect = windowMessageIPurposeSelect;
    }

    /**
     * Each setter is implemented by the subclass, which decides whether storing the value also
     * marks views dirty and schedules a rebind.
     */
    public abstract void setCardInfo(@Nullable DalteTecInfo cardInfo);

    public abstract void setCustomizeInfo(@Nullable CustomizeModelGetter customizeInfo);

    public abstract void setIsEmpty(boolean isEmpty);

    public abstract void setIsError(boolean isError);

    public abstract void setViewModel(@Nullable IdMemberViewModel viewModel);

    /**
     * Returns the last stored value, or null until setCardInfo has been called.
     */
    @Nullable
    public DalteTecInfo getCardInfo() {
        return mCardInfo;
    }

    @Nullable
    public CustomizeModelGetter getCustomizeInfo() {
        return mCustomizeInfo;
    }

    /**
     * Reads the stored field directly, so it reflects the last setter call even before a rebind
     * has updated the views.
     */
    public boolean getIsEmpty() {
        return mIsEmpty;
    }

    public boolean getIsError() {
        return mIsError;
    }

    @Nullable
    public IdMemberViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The result of getDefaultComponent is discarded; inflation is delegated to the four-argument
     * overload with a null component.
     */
    @NonNull
    public static IdMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root to
     * a view hierarchy itself.
     */
    @NonNull
    public static IdMemberBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * The view must be the root of an inflated id_member layout; binding is delegated with a null
     * component.
     */
    public static IdMemberBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static IdMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.id_member and returns the library's binding, typed
        // here as IdMemberBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.id_member, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static IdMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.id_member, null, false, component);
    }

    @Deprecated
    public static IdMemberBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's bind returns a general binding, so the result is cast to this type for the
        // caller.
        return (IdMemberBinding)bind(component, view, R.layout.id_member);
    }
}
