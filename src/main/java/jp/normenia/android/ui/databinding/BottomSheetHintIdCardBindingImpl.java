/*
 * Concrete ID-card hint binding that connects the close button to a click callback, which forwards
 * to the view model's close(). The constructor maps five views (slots 0 to 4) from the root,
 * clears the tags on the bound views, creates the single callback and calls invalidateAll.
 * invalidateAll sets dirty bit 0x2 and requests a rebind. executeBindings later reads and clears
 * mDirtyFlags under the lock and installs the callback through CustomClickView.onSingleClick only
 * when bit 0x2 is set. setViewModel sets bit 0x1, which executeBindings does not test, so a new
 * view model is picked up at click time rather than by re-running setup.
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

public class BottomSheetHintIdCardBindingImpl extends BottomSheetHintIdCardBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to binding-array slots 2, 3 and 4. Slots 0 (root) and 1 (close button) are not
   * listed here; mapBindings finds them from their tags, which the constructor then clears.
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
   * Starts with every bit set, but the constructor's invalidateAll overwrites this with 0x2 before
   * any rebind runs.
   */
  private long mDirtyFlags = -1L;

  public BottomSheetHintIdCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 is the size of the bindings array and must cover the highest slot, 4, used in the casts
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BottomSheetHintIdCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass order: bindings[1] is the close button, [3] the card image,
    // [0] the root, [4] the message and [2] the title.
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]);
    this.buttonClose.setTag(null);
    this.rootView.setTag(null);
    setRootTag(root);
    // Source id 1 is handed back to _internalCallbackOnClick as sourceId; with only one callback
    // it is never checked there.
    this.mCallback = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Plain assignment discards a pending 0x1 bit, which loses nothing because
          // executeBindings acts only on 0x2.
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
      // Any other variable id returns false so callers can tell the variable does not belong to
      // this layout.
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
    // Observers of the viewModel property are notified first, then a rebind is scheduled so
    // executeBindings will consume the dirty bits.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count passed up is 0), so no field
    // change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a bit set concurrently is either handled in this
      // pass or left for the next one, never lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only a full invalidation (0x2) installs the listener. On the first pass that follows
    // construction, the listener is therefore set exactly once.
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
    // A null view model turns the click into a no-op. Reading mViewModel into a local once keeps
    // the null check and the close() call on the same object.
    if (viewModelJavaLangObjectNull) {
      viewModel.close();
    }
  }

}
