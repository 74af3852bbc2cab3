/*
 * Binds the web client screen: it maps nine view slots, attaches click handlers to the back and
 * close icons, and hands its view model to the included no-signal binding. The included binding is
 * its one observed field, so a change there sets bit 0x1 and schedules a rebind here.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also reach the included binding,
 * which keeps the two in step. executeBindings applies this screen's work by dirty bit and then
 * always runs the included binding's pending work.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;
import jp.normenia.android.ui.webview.WebClientViewModel;

public class ActivityWebClientBindingImpl extends ActivityWebClientBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Nine matches the slot count given to mapBindings; the include entry places the
    // webview_no_signal layout inside slot 0, the root, with its binding in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
      new String[] {"webview_no_signal"},
      new int[] {3},
      new int[] {R.layout.webview_no_signal});
    // Slots 4 to 8 are found by id; slots 1 and 2, the toolbar icons, are bound by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_toolbar, 4);
    sViewsWithIds.put(R.id.web_client_activity_toolbar_title, 5);
    sViewsWithIds.put(R.id.web_client_activity_toolbar_title_license, 6);
    sViewsWithIds.put(R.id.webView, 7);
    sViewsWithIds.put(R.id.webview_bottom_navigation, 8);
  }
  @NonNull
  private final View.OnClickListener mCallback107;
  @NonNull
  private final View.OnClickListener mCallback108;

  // dirty flags: 0x1L included layout, 0x2L view model, 0x4L initial binding of click listeners
  private long mDirtyFlags = -1L;

  public ActivityWebClientBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityWebClientBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed field, id 0, which onFieldChange treats as the included binding.
    super(bindingComponent, root, 1
        , (Toolbar) bindings[4]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (WebView) bindings[7]
        , (ConstraintLayout) bindings[0]
        , (BottomNavigationView) bindings[8]
        , (WebviewNoSignalBinding) bindings[3]
        );
    this.webClientActivityToolbarIconBack.setTag(null);
    this.webClientActivityToolbarIconClose.setTag(null);
    this.webViewArea.setTag(null);
    // Links the included binding to this one as its container.
    setContainedBinding(this.webviewNoSignalViewGroup);
    setRootTag(root);
    // listeners
    mCallback107 = new OnClickListener(this, 1);
    // Source ids 1 and 2 belong to the back and close icons, matching executeBindings and
    // _internalCallbackOnClick.
    mCallback108 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
    }
    // Invalidates the included binding too, so both redo their full binding on the next pass.
    webviewNoSignalViewGroup.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as well, even when this binding's own flags are
    // clear.
    if (webviewNoSignalViewGroup.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (BR.viewModel == variableId) {
          setViewModel((WebClientViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable WebClientViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so its observation follows the same lifecycle.
    webviewNoSignalViewGroup.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object localFieldObj,
      int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeWebviewNoSignalViewGroup((WebviewNoSignalBinding) localFieldObj, fieldId);
    }
    return false;
  }
  private boolean onChangeWebviewNoSignalViewGroup(@Nullable WebviewNoSignalBinding webviewNoSignalViewGroup, int fieldId) {
    // Only the _all field id marks the included binding dirty (bit 0x1); that bit is in neither
    // mask of executeBindings, so it only brings on the pass that ends in executeBindingsOn.
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under one lock keeps bits set during the pass for the next
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WebClientViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x4L) != 0) {
        CustomClickView.onSingleClick(this.webClientActivityToolbarIconBack, mCallback107);
        CustomClickView.onSingleClick(this.webClientActivityToolbarIconClose, mCallback108);
    }
    // Bits 0x2 (new model) and 0x4 (full invalidation) push the model down; with dirty flags of
    // 0x2 alone, the listeners are skipped but the model is still passed on.
    if ((dirtyFlags & 0x6L) != 0) {
        this.webviewNoSignalViewGroup.setViewModel(viewModel);
    }
    // Runs whatever the flags were, so pending work in the included binding is done in this pass,
    // after it has received the current model.
    executeBindingsOn(webviewNoSignalViewGroup);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        WebClientViewModel viewModel = mViewModel;

        // A null model means the click is ignored; the local copy keeps the check and the call on
        // one object.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickBackIcon();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        WebClientViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickCloseIcon();
        }
        break;
      }
    }
  }
}
