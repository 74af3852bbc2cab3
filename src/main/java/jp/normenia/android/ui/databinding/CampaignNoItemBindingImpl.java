/*
 * Implements the campaign empty-state binding: the constructor maps the layout's four views into
 * slots, creates one click callback and forces a full rebind. Dirty bits record what changed (0x1
 * for the view model, 0x2 for everything), and executeBindings consumes them. A click on the
 * button calls back into this class, which forwards it to whatever view model is current.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.campaign.CampaignTabViewModel;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

public class CampaignNoItemBindingImpl extends CampaignNoItemBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views with ids are placed by id, the icon in slot 2 and the text in slot 3; slots 0 and 1
    // hold the root and the button.
    sViewsWithIds.put(R.id.no_campaign_icon, 2);
    sViewsWithIds.put(R.id.no_campaign_text, 3);
  }

  private final View.OnClickListener mCallback14;

  /**
   * Bit set of pending changes; invalidateAll in the constructor replaces this starting value with
   * 0x2.
   */
  private long mDirtyFlags = -1L;

  public CampaignNoItemBindingImpl(DataBindingComponent bindings, View root) {
    this(bindings, root, mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
  }

  private CampaignNoItemBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponent) {
    super(bindings, root, 0, (MaterialButton) bindingComponent[1], (AppCompatImageView) bindingComponent[2], (AppCompatTextView) bindingComponent[3], (LinearLayoutCompat) bindingComponent[0]);
    this.moreCampaign.setTag(null);
    this.rootView.setTag(null);
    setRootTag(root);
    // Source id 1 comes back to _internalCallbackOnClick, which does not inspect it because there
    // is only one callback.
    this.mCallback14 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.mDirtyFlags = 2L;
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
    if (BR.viewModel == variableId) {
      setViewModel((CampaignTabViewModel)variable);
    } else {
      // Unknown ids return false so the caller can tell the variable does not belong to this
      // layout.
      variableSet = false;
    } 
    return variableSet;
  }

  @Override
  public void setViewModel(CampaignTabViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (field count 0), so there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs during binding sets fresh
      // bits and requests another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // The click listener is bound only on a full rebind.
    if ((dirtyFlags & 0x2L) != 0L) {
      // The listener reads mViewModel at click time, so a later setViewModel does not require
      // rebinding the button.
      CustomClickView.onSingleClick(this.moreCampaign, this.mCallback14);
    } 
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    CampaignTabViewModel viewModel = this.mViewModel;
    // Clicks that arrive before a view model is set are ignored.
    if (viewModel != null)
      viewModel.onClickCampaignMore();
  }
}
