/*
 * Binds the no-signal layout and forwards taps on its button to WebClientViewModel.onClickReload.
 * The constructor maps four slots, clears the tags on the button and the ScrollView root, creates
 * an OnClickListener with source id 1 that points back to this object, then calls invalidateAll.
 * invalidateAll sets bit 0x2, and executeBindings responds to that bit by attaching the listener
 * through CustomClickView.onSingleClick. setViewModel sets only bit 0x1, so it triggers a rebind
 * but does not reattach the listener. The callback reads mViewModel when the tap happens, so it
 * always uses the latest model.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;
import jp.normenia.android.ui.webview.WebClientViewModel;

public class WebviewNoSignalBindingImpl extends WebviewNoSignalBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon (slot 2) and the text (slot 3) are looked up by id. The button (slot 1)
        // and the root (slot 0) carry binding tags instead, and the constructor clears those tags
        // after mapping.
        sViewsWithIds.put(R.id.webview_no_signal_polygon_icon, 2);
        sViewsWithIds.put(R.id.webview_no_signal_text, 3);
    }
    // listeners
    private final View.OnClickListener mCallback133;

    public WebviewNoSignalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, the button, the icon and the text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WebviewNoSignalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (ScrollView) bindings[0]
            );
        this.webviewNoSignalButton.setTag(null);
        this.webviewNoSignalViewGroup.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so the listener exists by the time the first rebind runs
        // executeBindings.
        mCallback133 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means the whole layout; it is the only bit that executeBindings acts on.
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
    public boolean setVariable(int variableId, Object variable)  {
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
    public void setViewModel(WebClientViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps any pending 0x2 bit. For example, flags 0x2 become 0x3, so the listener
            // is still attached on the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset atomically, so changes made while bindings run are
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2 and the listener is set. After only
        // setViewModel the flags are 0x1 and this step is skipped, because the listener does not
        // depend on the model.
        if ((dirtyFlags & 0x2L) != 0) {
            CustomClickView.onSingleClick(this.webviewNoSignalButton, mCallback133);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The field is copied to a local, so the null check and the call use the same reference
        // even if setViewModel runs in between. sourceId is not checked because this class creates
        // only one callback.
        WebClientViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // When no model has been set, a tap does nothing.
            viewModel.onClickReload();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
