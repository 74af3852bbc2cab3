/*
 * Concrete main-card hint binding whose single piece of behavior routes the close button's click
 * to HintBottomSheetDialogViewModel.close(). Construction resolves five views into slots 0 to 4,
 * clears the bound views' tags, creates one callback and calls invalidateAll, leaving bit 0x2
 * dirty with a rebind pending. executeBindings takes a snapshot of the dirty bits and clears them
 * under the lock, then attaches the callback via CustomClickView.onSingleClick only if 0x2 was
 * set. setViewModel marks bit 0x1 and requests a rebind, but listener setup does not depend on it;
 * the current view model is read when the click happens.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;
import jp.normenia.android.ui.view.dialog.HintBottomSheetDialogViewModel;

public class BottomSheetHintMainCardBindingImpl extends BottomSheetHintMainCardBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists only views that need a slot but are found by id: title (2), card image (3) and message
   * (4). The root (0) and close button (1) are located through their tags.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_title, 2);
    sViewsWithIds.put(R.id.image_main_card, 3);
    sViewsWithIds.put(R.id.text_massage, 4);
  }

  private final View.OnClickListener mCallback;

  /**
   * Overwritten with 0x2 by invalidateAll during construction, so this initial all-ones value is
   * never what executeBindings sees.
   */
  private long mDirtyFlags = -1L;

  public BottomSheetHintMainCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array size 5 must match the largest slot index, 4, used when casting below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BottomSheetHintMainCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass expects close button, image, root, message, title, which maps to slots 1, 3,
    // 0, 4, 2.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]);
    this.buttonClose.setTag(null);
    this.rootView.setTag(null);
    setRootTag(root);
    // 1 is the source id this callback reports; _internalCallbackOnClick ignores it because there
    // is only one callback.
    this.mCallback = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Replacing rather than OR-ing the flags clears any pending 0x1, which executeBindings
          // would ignore anyway.
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Unknown variable ids fall through and return false, leaving this binding unchanged.
      if (BR.viewModel == variableId) {
        setViewModel((HintBottomSheetDialogViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(HintBottomSheetDialogViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notification precedes requestRebind, so observers see the new view model before the
    // scheduled executeBindings pass runs.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (field count 0 in the constructor), so this always reports
    // no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot-and-clear happens under the same lock that setViewModel and invalidateAll
      // use, so no dirty bit is dropped between passes.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x1 from setViewModel does not reach this check. For example, flags of 0x1 alone skip
    // it, and the listener is not reinstalled.
    if ((dirtyFlags & 0x2L) != 0) {
      CustomClickView.onSingleClick(this.buttonClose, this.mCallback);
    }
  }
  // Listener Stub Implementations

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    HintBottomSheetDialogViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    // Clicking before any view model is set does nothing. The local copy keeps the check and the
    // call on the same instance.
    if (viewModelJavaLangObjectNull) {
      viewModel.close();
    }
  }

}
