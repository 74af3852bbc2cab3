/*
 * Declares the typed binding for bottom_sheet_hint_base, which holds three child bindings, one per
 * hint card, plus a HintBottomSheetDialogViewModel slot. The constructor stores child bindings
 * that a subclass has already created, and that subclass implements setViewModel; getViewModel
 * only returns the stored value. The static inflate and bind overloads all resolve to
 * ViewDataBinding calls for the bottom_sheet_hint_base layout.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.view.dialog.HintBottomSheetDialogViewModel;

public abstract class BottomSheetHintBaseBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Each card field is a binding of its own rather than a view, so the card's views are reached
   * through it, for example hintHouseCard.buttonClose.
   */
  @NonNull
  public final BottomSheetHintHouseCardBinding hintHouseCard;

  @NonNull
  public final BottomSheetHintIdCardBinding hintIdCard;

  @NonNull
  public final BottomSheetHintMainCardBinding hintMainCard;

  /**
   * Null until setViewModel runs; the implementation passes this same value on to all three cards.
   */
  @Bindable
  protected HintBottomSheetDialogViewModel mViewModel;

  protected BottomSheetHintBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomSheetHintHouseCardBinding hintHouseCard, BottomSheetHintIdCardBinding hintIdCard,
      BottomSheetHintMainCardBinding hintMainCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintHouseCard = hintHouseCard;
    this.hintIdCard = hintIdCard;
    this.hintMainCard = hintMainCard;
  }

  public abstract void setViewModel(@Nullable HintBottomSheetDialogViewModel viewModel);

  @Nullable
  public HintBottomSheetDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BottomSheetHintBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null component sends this to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static BottomSheetHintBaseBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null literal resolves to the (LayoutInflater, Object) overload, which inflates with no
    // parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static BottomSheetHintBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetHintBaseBinding>inflateInternal(inflater, R.layout.bottom_sheet_hint_base, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetHintBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetHintBaseBinding>inflateInternal(inflater, R.layout.bottom_sheet_hint_base, root, attachToRoot, component);
  }

  public static BottomSheetHintBaseBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the component overload, which casts the result of ViewDataBinding.bind to this
    // type.
    return bind(view, null);
  }

  @Deprecated
  public static BottomSheetHintBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetHintBaseBinding) bind(component, view, R.layout.bottom_sheet_hint_base);
  }
}
