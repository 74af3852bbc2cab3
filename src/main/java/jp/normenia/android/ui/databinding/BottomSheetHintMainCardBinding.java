/*
 * Binding for the bottom_sheet_hint_main_card layout. It keeps final handles to the close button,
 * main card image, root ConstraintLayout, title text and message text, and one
 * HintBottomSheetDialogViewModel variable. Instances come from inflate, which builds the view tree
 * from R.layout.bottom_sheet_hint_main_card, or from bind, which wraps an existing tree. The view
 * model is then set through the abstract setViewModel. The public, non-deprecated overloads call
 * DataBindingUtil.getDefaultComponent() and then route to the deprecated ones with a null
 * component.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.view.dialog.HintBottomSheetDialogViewModel;

public abstract class BottomSheetHintMainCardBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and read back by getViewModel; stays null until the
   * first set.
   */
  protected HintBottomSheetDialogViewModel mViewModel;

  public final AppCompatImageView buttonClose;

  public final AppCompatImageView imageMainCard;

  public final ConstraintLayout rootView;

  public final AppCompatTextView textMassage;

  public final AppCompatTextView textTitle;

  /**
   * Only stores the already-resolved views; no listeners or values are applied here, so the views
   * show layout defaults until the subclass binds.
   */
  protected BottomSheetHintMainCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView buttonClose, AppCompatImageView imageMainCard,
      ConstraintLayout rootView, AppCompatTextView textMassage, AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.imageMainCard = imageMainCard;
    this.rootView = rootView;
    this.textMassage = textMassage;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(HintBottomSheetDialogViewModel viewModel);

  public HintBottomSheetDialogViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated tree is added under root, as with
   * LayoutInflater.
   */
  public static BottomSheetHintMainCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static BottomSheetHintMainCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // component may be null; the non-deprecated overloads always pass null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_hint_main_card, root, attachToRoot, component);
  }

  public static BottomSheetHintMainCardBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static BottomSheetHintMainCardBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // goes.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_hint_main_card, null, false, component);
  }

  public static BottomSheetHintMainCardBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static BottomSheetHintMainCardBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from bottom_sheet_hint_main_card; another layout
    // would give a mismatched binding.
    return (BottomSheetHintMainCardBinding)bind(component, view, R.layout.bottom_sheet_hint_main_card);
  }
}
