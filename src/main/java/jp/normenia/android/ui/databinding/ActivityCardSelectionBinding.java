/*
 * Declares the typed view references and the view-model variable for the card selection layout,
 * plus static ways to inflate or bind it. A concrete subclass locates the views, passes each one
 * to the constructor, and implements setViewModel. The base only keeps the references and returns
 * the stored view model. The short inflate and bind overloads delegate to the deprecated ones with
 * a null component, and those hand R.layout.activity_card_selection to ViewDataBinding.
 */
package jp.normenia.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.divider.MaterialDivider;

import jp.normenia.android.ui.R;
import jp.normenia.android.ui.cardselect.CardSelectionViewModel;

public abstract class ActivityCardSelectionBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor from what the subclass located, so
   * it refers to the same view for the binding's whole life.
   */
  public final AppCompatImageView aboutAppToolbarBackIcon;

  public final LinearLayoutCompat cardSelectionLayoutId;

  public final Toolbar cardSelectionToolBar;

  /**
   * The chip fields are plain references. Nothing in this class reads or changes which chip is
   * checked.
   */
  public final Chip findKeyA;

  public final Chip findKeyAll;

  public final ChipGroup findKeyGroup;

  public final Chip findKeyH;

  public final Chip findKeyK;

  public final Chip findKeyM;

  public final Chip findKeyN;

  public final Chip findKeyOther;

  public final Chip findKeyR;

  public final Chip findKeyS;

  public final Chip findKeyT;

  public final Chip findKeyW;

  public final Chip findKeyY;

  /**
   * Empty-state text, hint rows, lists and dividers come in matching pairs for ID cards and house
   * cards. This class only stores them.
   */
  public final AppCompatTextView houseCardEmpty;

  public final LinearLayoutCompat houseCardHint;

  public final RecyclerView houseCardList;

  public final MaterialDivider houseCardListDivider;

  public final AppCompatTextView idCardEmpty;

  public final LinearLayoutCompat idCardHint;

  public final RecyclerView idCardList;

  public final MaterialDivider idCardListDivider;

  public final AppCompatTextView informationToolbarTitle;

  public final AppCompatTextView middleHeading;

  public final AppCompatTextView topMessage;

  /**
   * Holds the last value given to setViewModel and is null before the first call.
   * ActivityCardSelectionBindingImpl writes it, and getViewModel reads it.
   */
  protected CardSelectionViewModel mViewModel;

  /**
   * Parameter order must match the subclass's super call. Two same-typed views swapped, such as
   * two Chips, would still compile and bind the wrong view. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityCardSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView aboutAppToolbarBackIcon, LinearLayoutCompat cardSelectionLayoutId,
      Toolbar cardSelectionToolBar, Chip findKeyA, Chip findKeyAll, ChipGroup findKeyGroup,
      Chip findKeyH, Chip findKeyK, Chip findKeyM, Chip findKeyN, Chip findKeyOther, Chip findKeyR,
      Chip findKeyS, Chip findKeyT, Chip findKeyW, Chip findKeyY, AppCompatTextView houseCardEmpty,
      LinearLayoutCompat houseCardHint, RecyclerView houseCardList,
      MaterialDivider houseCardListDivider, AppCompatTextView idCardEmpty,
      LinearLayoutCompat idCardHint, RecyclerView idCardList, MaterialDivider idCardListDivider,
      AppCompatTextView informationToolbarTitle, AppCompatTextView middleHeading,
      AppCompatTextView topMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutAppToolbarBackIcon = aboutAppToolbarBackIcon;
    this.cardSelectionLayoutId = cardSelectionLayoutId;
    this.cardSelectionToolBar = cardSelectionToolBar;
    this.findKeyA = findKeyA;
    this.findKeyAll = findKeyAll;
    this.findKeyGroup = findKeyGroup;
    this.findKeyH = findKeyH;
    this.findKeyK = findKeyK;
    this.findKeyM = findKeyM;
    this.findKeyN = findKeyN;
    this.findKeyOther = findKeyOther;
    this.findKeyR = findKeyR;
    this.findKeyS = findKeyS;
    this.findKeyT = findKeyT;
    this.findKeyW = findKeyW;
    this.findKeyY = findKeyY;
    this.houseCardEmpty = houseCardEmpty;
    this.houseCardHint = houseCardHint;
    this.houseCardList = houseCardList;
    this.houseCardListDivider = houseCardListDivider;
    this.idCardEmpty = idCardEmpty;
    this.idCardHint = idCardHint;
    this.idCardList = idCardList;
    this.idCardListDivider = idCardListDivider;
    this.informationToolbarTitle = informationToolbarTitle;
    this.middleHeading = middleHeading;
    this.topMessage = topMessage;
  }

  /**
   * ActivityCardSelectionBindingImpl stores the value in mViewModel and requests a rebind.
   */
  public abstract void setViewModel(CardSelectionViewModel viewModel);

  public CardSelectionViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityCardSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The result is discarded. The call then falls through to the overload with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivityCardSelectionBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  /**
   * Wraps an already inflated view rather than inflating a new one.
   */
  public static ActivityCardSelectionBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityCardSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.activity_card_selection under root, attaching only when
    // attachToRoot is true, and returns the binding typed as this class.
    return ViewDataBinding.<ActivityCardSelectionBinding>inflateInternal(inflater, R.layout.activity_card_selection, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityCardSelectionBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityCardSelectionBinding>inflateInternal(inflater, R.layout.activity_card_selection, null, false, component);
  }

  @Deprecated
  public static ActivityCardSelectionBinding bind(View view, Object component) {
    // The cast assumes the view came from R.layout.activity_card_selection. A binding for another
    // layout would fail the cast.
    return (ActivityCardSelectionBinding)bind(component, view, R.layout.activity_card_selection);
  }
}
