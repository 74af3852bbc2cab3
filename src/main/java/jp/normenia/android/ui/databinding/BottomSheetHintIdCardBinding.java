/*
 * Binding for the bottom_sheet_hint_id_card layout. It holds final references to that layout's
 * close button, card image, root ConstraintLayout, title text and message text, plus one
 * HintBottomSheetDialogViewModel variable. Callers get an instance from inflate or bind, which
 * pass the layout id to ViewDataBinding, and then supply the view model through the abstract
 * setViewModel. Each non-deprecated factory calls DataBindingUtil.getDefaultComponent() and then
 * delegates to its deprecated counterpart with a null component.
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

public abstract class BottomSheetHintIdCardBinding extends ViewDataBinding {
  /**
   * Protected so the implementing subclass's setViewModel can assign it; getViewModel returns null
   * until a view model has been set.
   */
  protected HintBottomSheetDialogViewModel mViewModel;

  public final AppCompatImageView buttonClose;

  public final AppCompatImageView imageMainCard;

  public final ConstraintLayout rootView;

  public final AppCompatTextView textMassage;

  public final AppCompatTextView textTitle;

  /**
   * The views arrive already resolved from the inflated layout and are only stored here, so each
   * public view field stays fixed for the life of the binding.
   */
  protected BottomSheetHintIdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView buttonClose, AppCompatImageView imageMainCard,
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
   * attachToRoot has the LayoutInflater meaning: when true and root is non-null, the inflated tree
   * is added to root.
   */
  public static BottomSheetHintIdCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static BottomSheetHintIdCardBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout is picked by R.layout.bottom_sheet_hint_id_card; component may be null, which is
    // exactly what the non-deprecated overload passes.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_hint_id_card, root, attachToRoot, component);
  }

  public static BottomSheetHintIdCardBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static BottomSheetHintIdCardBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false yields a detached view tree with no parent layout
    // params applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_hint_id_card, null, false, component);
  }

  public static BottomSheetHintIdCardBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static BottomSheetHintIdCardBinding bind(View view, Object component) {
    // Wraps a view that is already inflated; the cast assumes the view was inflated from this same
    // layout.
    return (BottomSheetHintIdCardBinding)bind(component, view, R.layout.bottom_sheet_hint_id_card);
  }
}
