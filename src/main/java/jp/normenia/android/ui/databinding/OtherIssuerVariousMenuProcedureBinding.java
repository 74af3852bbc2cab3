/*
 * Abstract view binding for the other_issuer_various_menu_procedure layout. It keeps final
 * references to 24 views: five title images, five guidance texts, five link texts, one title text,
 * a ScrollView, five link buttons, and a delete button with its own text view. It also declares
 * two bindable variables, a CustomizeModelGetter and a VariousMenuProcedureViewModel, whose
 * setters are abstract and whose getters return the protected fields. Every static factory
 * inflates or binds against R.layout.other_issuer_various_menu_procedure.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureViewModel;

public abstract class OtherIssuerVariousMenuProcedureBinding extends ViewDataBinding {
  /**
   * Stays null until a concrete setCustomizeInfo stores a value; getCustomizeInfo returns this
   * field directly.
   */
  protected CustomizeModelGetter mCustomizeInfo;

  /**
   * Same pattern as mCustomizeInfo: written by an implementation of the abstract setViewModel and
   * read back by getViewModel.
   */
  protected VariousMenuProcedureViewModel mViewModel;

  /**
   * The title images, guidance texts, link texts and link buttons each come in numbered sets of
   * five, from 1 to 5.
   */
  public final AppCompatImageView CRPatternCTitle01;

  public final AppCompatImageView CRPatternCTitle02;

  public final AppCompatImageView CRPatternCTitle03;

  public final AppCompatImageView CRPatternCTitle04;

  public final AppCompatImageView CRPatternCTitle05;

  public final AppCompatTextView CSCardInformationGuidance1;

  public final AppCompatTextView CSCardInformationGuidance2;

  public final AppCompatTextView CSCardInformationGuidance3;

  public final AppCompatTextView CSCardInformationGuidance4;

  public final AppCompatTextView CSCardInformationGuidance5;

  public final AppCompatTextView CSCardInformationLink1;

  public final AppCompatTextView CSCardInformationLink2;

  public final AppCompatTextView CSCardInformationLink3;

  public final AppCompatTextView CSCardInformationLink4;

  public final AppCompatTextView CSCardInformationLink5;

  public final AppCompatTextView CSCardInformationTitle;

  public final ScrollView RootView;

  public final MaterialButton btnCardInformationLink1;

  public final MaterialButton btnCardInformationLink2;

  public final MaterialButton btnCardInformationLink3;

  public final MaterialButton btnCardInformationLink4;

  public final MaterialButton btnCardInformationLink5;

  /**
   * The delete button and its separate text view stand apart from the five numbered link rows.
   */
  public final MaterialButton customPatternCButtonDelete;

  public final AppCompatTextView tvCustomPatternCButtonDelete;

  /**
   * Each view reference is final and set once here, after the base constructor runs;
   * _localFieldCount tells the base class how many observable fields a subclass will register.
   */
  protected OtherIssuerVariousMenuProcedureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView CRPatternCTitle01, AppCompatImageView CRPatternCTitle02,
      AppCompatImageView CRPatternCTitle03, AppCompatImageView CRPatternCTitle04,
      AppCompatImageView CRPatternCTitle05, AppCompatTextView CSCardInformationGuidance1,
      AppCompatTextView CSCardInformationGuidance2, AppCompatTextView CSCardInformationGuidance3,
      AppCompatTextView CSCardInformationGuidance4, AppCompatTextView CSCardInformationGuidance5,
      AppCompatTextView CSCardInformationLink1, AppCompatTextView CSCardInformationLink2,
      AppCompatTextView CSCardInformationLink3, AppCompatTextView CSCardInformationLink4,
      AppCompatTextView CSCardInformationLink5, AppCompatTextView CSCardInformationTitle,
      ScrollView RootView, MaterialButton btnCardInformationLink1,
      MaterialButton btnCardInformationLink2, MaterialButton btnCardInformationLink3,
      MaterialButton btnCardInformationLink4, MaterialButton btnCardInformationLink5,
      MaterialButton customPatternCButtonDelete, AppCompatTextView tvCustomPatternCButtonDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.CRPatternCTitle01 = CRPatternCTitle01;
    this.CRPatternCTitle02 = CRPatternCTitle02;
    this.CRPatternCTitle03 = CRPatternCTitle03;
    this.CRPatternCTitle04 = CRPatternCTitle04;
    this.CRPatternCTitle05 = CRPatternCTitle05;
    this.CSCardInformationGuidance1 = CSCardInformationGuidance1;
    this.CSCardInformationGuidance2 = CSCardInformationGuidance2;
    this.CSCardInformationGuidance3 = CSCardInformationGuidance3;
    this.CSCardInformationGuidance4 = CSCardInformationGuidance4;
    this.CSCardInformationGuidance5 = CSCardInformationGuidance5;
    this.CSCardInformationLink1 = CSCardInformationLink1;
    this.CSCardInformationLink2 = CSCardInformationLink2;
    this.CSCardInformationLink3 = CSCardInformationLink3;
    this.CSCardInformationLink4 = CSCardInformationLink4;
    this.CSCardInformationLink5 = CSCardInformationLink5;
    this.CSCardInformationTitle = CSCardInformationTitle;
    this.RootView = RootView;
    this.btnCardInformationLink1 = btnCardInformationLink1;
    this.btnCardInformationLink2 = btnCardInformationLink2;
    this.btnCardInformationLink3 = btnCardInformationLink3;
    this.btnCardInformationLink4 = btnCardInformationLink4;
    this.btnCardInformationLink5 = btnCardInformationLink5;
    this.customPatternCButtonDelete = customPatternCButtonDelete;
    this.tvCustomPatternCButtonDelete = tvCustomPatternCButtonDelete;
  }

  /**
   * Abstract, so a subclass decides how storing the value marks bindings dirty and schedules a
   * rebind.
   */
  public abstract void setCustomizeInfo(CustomizeModelGetter customizeInfo);

  public CustomizeModelGetter getCustomizeInfo() {
    return mCustomizeInfo;
  }

  public abstract void setViewModel(VariousMenuProcedureViewModel viewModel);

  public VariousMenuProcedureViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience overload that passes a null component to the deprecated four-argument form.
   */
  public static OtherIssuerVariousMenuProcedureBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent, so the new tree is not attached and gets no parent layout parameters.
   */
  public static OtherIssuerVariousMenuProcedureBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Inflation with a root and attachToRoot happens only here; with attachToRoot true the new tree
   * is added to root.
   */
  @Deprecated
  public static OtherIssuerVariousMenuProcedureBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<OtherIssuerVariousMenuProcedureBinding>inflateInternal(inflater, R.layout.other_issuer_various_menu_procedure, root, attachToRoot, component);
  }

  /**
   * Same as the overload above but with no parent: root is null and attachToRoot is false.
   */
  @Deprecated
  public static OtherIssuerVariousMenuProcedureBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<OtherIssuerVariousMenuProcedureBinding>inflateInternal(inflater, R.layout.other_issuer_various_menu_procedure, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one; the view is expected to come from this
   * layout.
   */
  public static OtherIssuerVariousMenuProcedureBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static OtherIssuerVariousMenuProcedureBinding bind(View view, Object component) {
    // The base bind is keyed by this layout id, and its result is cast to this binding type.
    return (OtherIssuerVariousMenuProcedureBinding)bind(component, view, R.layout.other_issuer_various_menu_procedure);
  }
}
