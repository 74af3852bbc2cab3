/*
 * Declares the views of the various_menu_procedure_dcmx layout and its one variable, a
 * VariousMenuProcedureViewModel. The views are two RecyclerView lists, each with an
 * AppCompatTextView, and a plain View field. Subclasses receive the views through the constructor
 * and implement setViewModel, and getViewModel returns the last stored model. Static factories
 * inflate or bind R.layout.various_menu_procedure_dcmx. Each short overload passes a null
 * component to its deprecated counterpart, which calls into ViewDataBinding.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;

public abstract class VariousMenuProcedureDcmxBinding extends ViewDataBinding {


    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView cardActionList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cardActionMenu;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView inquiryList;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView inquiryMenu;
    @NonNull
    public final View lineSpace;
    // variables
    @Nullable
    protected jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureViewModel mViewModel;


    /**
     * The views arrive already cast by the subclass and are stored as final fields, so they stay
     * fixed for the binding's lifetime.
     */
    protected VariousMenuProcedureDcmxBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView cardActionList
        , androidx.appcompat.widget.AppCompatTextView cardActionMenu
        , androidx.recyclerview.widget.RecyclerView inquiryList
        , androidx.appcompat.widget.AppCompatTextView inquiryMenu
        , View lineSpace
        ) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardActionList = cardActionList;
        this.cardActionMenu = cardActionMenu;
        this.inquiryList = inquiryList;
        this.inquiryMenu = inquiryMenu;
        this.lineSpace = lineSpace;
    }
    /**
     * Implementations are expected to store the model in mViewModel, the field getViewModel reads;
     * a null value is allowed.
     */
    public abstract void setViewModel(@Nullable jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureViewModel ViewModel);
    @Nullable
    public jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static VariousMenuProcedureDcmxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned component is discarded, and null is passed on as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static VariousMenuProcedureDcmxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type; with attachToRoot false, root only supplies layout
        // parameters.
        return (VariousMenuProcedureDcmxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.various_menu_procedure_dcmx, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static VariousMenuProcedureDcmxBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static VariousMenuProcedureDcmxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the inflated root gets no layout parameters from a container.
        return (VariousMenuProcedureDcmxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.various_menu_procedure_dcmx, null, false, bindingComponent);
    }
    @NonNull
    public static VariousMenuProcedureDcmxBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static VariousMenuProcedureDcmxBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view has to be the root of a various_menu_procedure_dcmx layout for the cast to
        // hold.
        return (VariousMenuProcedureDcmxBinding)bind(bindingComponent, view, R.layout.various_menu_procedure_dcmx);
    }
}
