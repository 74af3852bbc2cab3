/*
 * Implements the menu-row binding: it maps three views, wires one click callback and keeps dirty
 * bits for the card info (0x2), the menu data (0x4), the view model (0x8) and a full rebind
 * (0x20). Each tracked setter stores its value, sets its bit and requests a rebind.
 * executeBindings then asks the view model whether the row is enabled and applies that answer to
 * both text views. Clicks recompute the same isEnabled result and hand it, with the menu data, to
 * the view model.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.card.CardActions;
import app.card.register.CardMenuListData;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.card.CardDetailDialogViewModel;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

public class CardDetailMenuListItemBindingImpl extends CardDetailMenuListItemBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * There is no id map, so mapBindings finds all three views without ids: slot 0 is the layout,
   * slot 1 the title and slot 2 the content.
   */
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Built with source id 1, which _internalCallbackOnClick receives but does not check.
   */
  private final View.OnClickListener mCallback95;

  private long mDirtyFlags = -1L;

  public CardDetailMenuListItemBindingImpl(DataBindingComponent bindings, View root) {
    this(bindings, root, mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
  }

  private CardDetailMenuListItemBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponent) {
    super(bindings, root, 0, (AppCompatTextView) bindingComponent[2], (ConstraintLayout) bindingComponent[0], (AppCompatTextView) bindingComponent[1]);
    this.menuContent.setTag(null);
    this.menuLayout.setTag(null);
    this.menuTitle.setTag(null);
    setRootTag(root);
    this.mCallback95 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 alone marks every binding dirty, because each mask in executeBindings tests it along
      // with the per-variable bits.
      this.mDirtyFlags = 32L;
    } 
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.cardDetailDialogConst == variableId) {
      setCardDetailDialogConst((CardActions) variable);
    } else if (BR.dalteTecInfo == variableId) {
      setDalteTecInfo((DalteTecInfo)variable);
    } else if (BR.cardDetailMenuListData == variableId) {
      setCardDetailMenuListData((CardMenuListData)variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((CardDetailDialogViewModel)variable);
    } else if (BR.cardDetailMenuKind == variableId) {
      setCardDetailMenuKind((CardActions.CardAction)variable);
    } else {
      // Variable ids that are not recognized report false.
      variableSet = false;
    } 
    return variableSet;
  }

  @Override
  public void setCardDetailDialogConst(CardActions CardDetailDialogConst) {
  }

  @Override
  public void setDalteTecInfo(DalteTecInfo DalteTecInfo) {
    this.mDalteTecInfo = DalteTecInfo;
    synchronized(this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(BR.dalteTecInfo);
    super.requestRebind();
  }

  @Override
  public void setCardDetailMenuListData(CardMenuListData CardDetailMenuListData) {
    this.mCardDetailMenuListData = CardDetailMenuListData;
    synchronized(this) {
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(BR.cardDetailMenuListData);
    super.requestRebind();
  }

  @Override
  public void setViewModel(CardDetailDialogViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      this.mDirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setCardDetailMenuKind(CardActions.CardAction CardDetailMenuKind) {
    this.mCardDetailMenuKind = CardDetailMenuKind;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      // Snapshot and clear under the lock so that setters running during binding mark a fresh
      // pass.
      this.mDirtyFlags = 0L;
    } 
    DalteTecInfo dalteTecInfo = this.mDalteTecInfo;
    CardMenuListData cardDetailMenuListData = this.mCardDetailMenuListData;
    CardDetailDialogViewModel viewModel = this.mViewModel;
    boolean viewModelIsEnabledMCardDetailMenuListDataMDalteTecInfo = false;
    // Card info, menu data, view model or a full rebind changed.
    long enabledFlags = dirtyFlags & 0x2eL;
    // Example: after only setDalteTecInfo the dirty value is 0x2, and 0x2 & 0x2e is 0x2, so the
    // enabled state is recomputed but the click listener, gated on 0x20, is not set again.
    if (enabledFlags != 0L && viewModel != null)
      viewModelIsEnabledMCardDetailMenuListDataMDalteTecInfo = viewModel.isEnabled(cardDetailMenuListData, dalteTecInfo); 
    // With a null view model the flag stays false, so both text views are disabled.
    if (enabledFlags != 0L) {
      this.menuContent.setEnabled(viewModelIsEnabledMCardDetailMenuListDataMDalteTecInfo);
      this.menuTitle.setEnabled(viewModelIsEnabledMCardDetailMenuListDataMDalteTecInfo);
    } 
    // The listener reads the fields at click time, so setting it once on a full rebind is enough.
    if ((dirtyFlags & 0x20L) != 0L)
      CustomClickView.onSingleClick(this.menuLayout, this.mCallback95); 
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    boolean isEnabled;
    DalteTecInfo DalteTecInfo = this.mDalteTecInfo;
    CardMenuListData mCardDetailMenuListData = this.mCardDetailMenuListData;
    CardDetailDialogViewModel mViewModel = this.mViewModel;
    // Without a view model the click is dropped.
    if (mViewModel != null) {
      // isEnabled is evaluated again instead of being read from the views, so the view model gets
      // the current answer even while a rebind is pending; a disabled row still reports its click,
      // with false.
      isEnabled = mViewModel.isEnabled(mCardDetailMenuListData, DalteTecInfo); 
      mViewModel.onClickCardMenuItem(mCardDetailMenuListData, isEnabled); 
    }
  }
}
