/*
 * Concrete campaign list binding that attaches one click callback to the "more campaign" button
 * and forwards clicks to CampaignTabViewModel.onClickCampaignMore(). The constructor maps three
 * views (slots 0 to 2), clears the bound views' tags, builds the callback and calls invalidateAll,
 * which sets bit 0x2 and requests a rebind. executeBindings reads and clears the flags under the
 * lock and registers the callback through CustomClickView.onSingleClick only when 0x2 is set.
 * setViewModel sets 0x1, which no binding step checks; the view model is instead looked up on each
 * click.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.campaign.CampaignTabViewModel;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

public class CampaignListAreaBindingImpl extends CampaignListAreaBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the RecyclerView (slot 2) is found by id. The root (0) and the button (1) are located via
   * their tags, which the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  private final View.OnClickListener mCallback;

  /**
   * invalidateAll replaces this with 0x2 before any binding pass runs.
   */
  private long mDirtyFlags = -1L;

  public CampaignListAreaBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 3 is the array size, matching slots 0, 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CampaignListAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 becomes moreCampaign, slot 2 the RecyclerView and slot 0 the root NestedScrollView.
    super(bindingComponent, root, 0, (MaterialButton) bindings[1], (RecyclerView) bindings[2], (NestedScrollView) bindings[0]);
    this.moreCampaign.setTag(null);
    this.rootView.setTag(null);
    setRootTag(root);
    // Id 1 is returned as sourceId on click; it goes unchecked since only this callback exists.
    this.mCallback = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Assignment clears a pending 0x1 as well, which changes nothing because only 0x2 is
          // acted on.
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
      // Returns false for any variable id other than viewModel.
      if (BR.viewModel == variableId) {
        setViewModel((CampaignTabViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(CampaignTabViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers are told about the new view model, then executeBindings is scheduled.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (field count 0), so field changes never cause a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing together under the lock keeps bits set by other threads for the next
      // pass rather than losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x2 gates listener setup. For example, a pass with only 0x1 set (after setViewModel)
    // leaves the existing listener in place.
    if ((dirtyFlags & 0x2L) != 0) {
      CustomClickView.onSingleClick(this.moreCampaign, this.mCallback);
    }
  }
  // Listener Stub Implementations

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    CampaignTabViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    // With no view model set, a tap on the button does nothing; the local copy keeps the check and
    // call on one object.
    if (viewModelJavaLangObjectNull) {
      viewModel.onClickCampaignMore();
    }
  }

}
