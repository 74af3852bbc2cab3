/*
 * Declares the typed binding for bottom_sheet_hint_house_card: a close button, an image, and title
 * and message texts inside a ConstraintLayout, plus a HintBottomSheetDialogViewModel slot. The
 * constructor only stores views that a subclass has already located, and the subclass implements
 * setViewModel; getViewModel returns what was last stored. BottomSheetHintBaseBinding holds one of
 * these as hintHouseCard, and the static inflate and bind overloads can also create or attach one
 * on its own for the bottom_sheet_hint_house_card layout.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.view.dialog.HintBottomSheetDialogViewModel;

public abstract class BottomSheetHintHouseCardBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Receives the single-click handler in the implementation; the card's other views carry no
   * binding expressions.
   */
  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final AppCompatImageView imageMainCard;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textMassage;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Filled by BottomSheetHintBaseBinding's pass when the card sits inside the base sheet;
   * otherwise null until setViewModel runs.
   */
  @Bindable
  protected HintBottomSheetDialogViewModel mViewModel;

  protected BottomSheetHintHouseCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView buttonClose, AppCompatImageView imageMainCard,
      ConstraintLayout rootView, AppCompatTextView textMassage, AppCompatTextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.imageMainCard = imageMainCard;
    this.rootView = rootView;
    this.textMassage = textMassage;
    this.textTitle = textTitle;
  }

  public abstract void setViewModel(@Nullable HintBottomSheetDialogViewModel viewModel);

  @Nullable
  public HintBottomSheetDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomSheetHintHouseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null component routes this to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static BottomSheetHintHouseCardBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (LayoutInflater, Object) overload: no parent, and nothing is attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static BottomSheetHintHouseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetHintHouseCardBinding>inflateInternal(inflater, R.layout.bottom_sheet_hint_house_card, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetHintHouseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetHintHouseCardBinding>inflateInternal(inflater, R.layout.bottom_sheet_hint_house_card, root, attachToRoot, component);
  }

  public static BottomSheetHintHouseCardBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the component overload, which casts the result of ViewDataBinding.bind to this
    // type.
    return bind(view, null);
  }

  @Deprecated
  public static BottomSheetHintHouseCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetHintHouseCardBinding) bind(component, view, R.layout.bottom_sheet_hint_house_card);
  }
}
