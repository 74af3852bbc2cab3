/*
 * Declares the typed binding for the dialog_telephone_induction layout. It holds final references
 * to that layout's views and a protected view model slot, and provides static factories that
 * either inflate the layout or bind an existing view, then cast the result to this type. The
 * factories delegate to ViewDataBinding, and a concrete subclass supplies the views through the
 * constructor and implements setViewModel.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.view.dialog.TelephoneInductionDialogViewModel;

/**
 * Abstract, so an instance comes only from a concrete subclass, normally obtained through the
 * factories below.
 */
public abstract class DialogTelephoneInductionBinding extends ViewDataBinding {
    /**
     * Each final field is set once by the constructor and names one view of the layout. Both the
     * Dcard-prefixed group and the unprefixed group hold a contact title, place, reception time,
     * regular phone text and button, and a contact detail layout. Only the unprefixed group adds
     * the Docomo phone views, detail text, title, close button and dialog area.
     */
    public final AppCompatTextView telephoneInductionDcardDialogContactPlace;
    public final AppCompatTextView telephoneInductionDcardDialogContactTitle;
    public final LinearLayoutCompat telephoneInductionDcardDialogLayoutContactDetail;
    public final AppCompatTextView telephoneInductionDcardDialogReceptionTime;
    public final AppCompatTextView telephoneInductionDcardDialogRegularPhone;
    public final MaterialButton telephoneInductionDcardDialogRegularPhoneButton;
    public final ConstraintLayout telephoneInductionDialogArea;
    public final MaterialButton telephoneInductionDialogCloseButton;
    public final AppCompatTextView telephoneInductionDialogContactPlace;
    public final AppCompatTextView telephoneInductionDialogContactTitle;
    public final AppCompatTextView telephoneInductionDialogDetailText;
    public final AppCompatTextView telephoneInductionDialogDocomoPhone;
    public final MaterialButton telephoneInductionDialogDocomoPhoneFreeButton;
    public final LinearLayoutCompat telephoneInductionDialogLayoutContactDetail;
    /**
     * Typed as a plain View, so only base View methods are available without a cast.
     */
    public final View telephoneInductionDialogLayoutContactDetailBackground;
    public final AppCompatTextView telephoneInductionDialogReceptionTime;
    public final AppCompatTextView telephoneInductionDialogRegularPhone;
    public final MaterialButton telephoneInductionDialogRegularPhoneButton;
    public final AppCompatTextView telephoneInductionDialogTitleText;
    /**
     * Starts null and nothing in this class assigns it, so setting it is left to the setViewModel
     * implementation.
     */
    protected TelephoneInductionDialogViewModel mViewModel;

    /**
     * i is passed straight to the base class as its count of observed fields. The view arguments
     * must arrive in this order because each one is assigned to the field of the same name.
     */
    protected DialogTelephoneInductionBinding(Object obj, View view, int i, AppCompatTextView telephoneInductionDcardDialogContactPlace, AppCompatTextView telephoneInductionDcardDialogContactTitle, LinearLayoutCompat telephoneInductionDcardDialogLayoutContactDetail, AppCompatTextView telephoneInductionDcardDialogReceptionTime, AppCompatTextView telephoneInductionDcardDialogRegularPhone, MaterialButton telephoneInductionDcardDialogRegularPhoneButton, ConstraintLayout telephoneInductionDialogArea, MaterialButton telephoneInductionDialogCloseButton, AppCompatTextView telephoneInductionDialogContactPlace, AppCompatTextView telephoneInductionDialogContactTitle, AppCompatTextView telephoneInductionDialogDetailText, AppCompatTextView telephoneInductionDialogDocomoPhone, MaterialButton telephoneInductionDialogDocomoPhoneFreeButton, LinearLayoutCompat telephoneInductionDialogLayoutContactDetail, View telephoneInductionDialogLayoutContactDetailBackground, AppCompatTextView telephoneInductionDialogReceptionTime, AppCompatTextView telephoneInductionDialogRegularPhone, MaterialButton telephoneInductionDialogRegularPhoneButton, AppCompatTextView telephoneInductionDialogTitleText) {
        super(obj, view, i);
        this.telephoneInductionDcardDialogContactPlace = telephoneInductionDcardDialogContactPlace;
        this.telephoneInductionDcardDialogContactTitle = telephoneInductionDcardDialogContactTitle;
        this.telephoneInductionDcardDialogLayoutContactDetail = telephoneInductionDcardDialogLayoutContactDetail;
        this.telephoneInductionDcardDialogReceptionTime = telephoneInductionDcardDialogReceptionTime;
        this.telephoneInductionDcardDialogRegularPhone = telephoneInductionDcardDialogRegularPhone;
        this.telephoneInductionDcardDialogRegularPhoneButton = telephoneInductionDcardDialogRegularPhoneButton;
        this.telephoneInductionDialogArea = telephoneInductionDialogArea;
        this.telephoneInductionDialogCloseButton = telephoneInductionDialogCloseButton;
        this.telephoneInductionDialogContactPlace = telephoneInductionDialogContactPlace;
        this.telephoneInductionDialogContactTitle = telephoneInductionDialogContactTitle;
        this.telephoneInductionDialogDetailText = telephoneInductionDialogDetailText;
        this.telephoneInductionDialogDocomoPhone = telephoneInductionDialogDocomoPhone;
        this.telephoneInductionDialogDocomoPhoneFreeButton = telephoneInductionDialogDocomoPhoneFreeButton;
        this.telephoneInductionDialogLayoutContactDetail = telephoneInductionDialogLayoutContactDetail;
        this.telephoneInductionDialogLayoutContactDetailBackground = telephoneInductionDialogLayoutContactDetailBackground;
        this.telephoneInductionDialogReceptionTime = telephoneInductionDialogReceptionTime;
        this.telephoneInductionDialogRegularPhone = telephoneInductionDialogRegularPhone;
        this.telephoneInductionDialogRegularPhoneButton = telephoneInductionDialogRegularPhoneButton;
        this.telephoneInductionDialogTitleText = telephoneInductionDialogTitleText;
    }

    /**
     * Returns null until a view model has been set.
     */
    public TelephoneInductionDialogViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Abstract here, so what setting a model does depends on the concrete binding.
     */
    public abstract void setViewModel(TelephoneInductionDialogViewModel telephoneInductionDialogViewModel);

    public static DialogTelephoneInductionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The return value is not used; the overload called next receives null as the component
        // argument.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    @Deprecated
    public static DialogTelephoneInductionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // Inflates R.layout.dialog_telephone_induction into viewGroup, attaching it only when
        // attachToParent is true, and casts the created binding to this type, with obj passed as
        // the component.
        return (DialogTelephoneInductionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_telephone_induction, viewGroup, attachToParent, obj);
    }

    /**
     * Inflates with no parent, so the root is not attached and its layout params are not resolved
     * against any container.
     */
    public static DialogTelephoneInductionBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    public static DialogTelephoneInductionBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (DialogTelephoneInductionBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_telephone_induction, (ViewGroup) null, false, obj);
    }

    /**
     * Wraps a view already inflated from dialog_telephone_induction instead of inflating a new
     * one.
     */
    public static DialogTelephoneInductionBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @Deprecated
    public static DialogTelephoneInductionBinding bind(View view, Object obj) {
        // Binds with obj as the component and casts the result to this type, so view must be the
        // root of that layout.
        return (DialogTelephoneInductionBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_telephone_induction);
    }
}
