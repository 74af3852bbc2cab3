/*
 * Implements the pre-login binding: it locates the layout's views, wires the login button and the
 * close icon to the view model through numbered click callbacks, and tracks pending work as bits
 * in mDirtyFlags. The constructor calls invalidateAll, which schedules executeBindings, and that
 * pass installs both single-click listeners. Every click then comes back through
 * _internalCallbackOnClick and goes to whatever view model is current at that moment. Because the
 * listeners read mViewModel only when a click happens, replacing the view model needs no listener
 * rewiring.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.prelogin.PreLoginViewModel;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

public class ActivityPreloginBindingImpl extends ActivityPreloginBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 to 7 of the bindings array. Slots 0 to 2 (root, close icon, login
     * button) are found through layout tags, which is why the constructor clears their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.prelogin_toolbar, 3);
        sViewsWithIds.put(R.id.prelogin_scroll_view, 4);
        sViewsWithIds.put(R.id.prelogin_title, 5);
        sViewsWithIds.put(R.id.prelogin_icon_osaifukeitai, 6);
        sViewsWithIds.put(R.id.prelogin_explanation_text, 7);
    }

    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full rebind; the constructor
     * replaces the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1;

    /**
     * Callback id 2, dispatched to onClickLogin.
     */
    private final View.OnClickListener mCallback10;
    /**
     * Callback id 1, dispatched to onClickCloseIcon.
     */
    private final View.OnClickListener mCallback9;

    public ActivityPreloginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover every index the constructor casts, 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityPreloginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must match sViewsWithIds and the tagged views. A local field count of 0 means no
        // observable is tracked, so onFieldChange never has work.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[0], (AppCompatTextView) bindings[7], (AppCompatImageView) bindings[6], (MaterialButton) bindings[2], (ScrollView) bindings[4], (AppCompatTextView) bindings[5], (Toolbar) bindings[3], (AppCompatImageView) bindings[1]

        );
        this.preloginAppLayoutId.setTag(null);
        this.preloginRoundButton.setTag(null);
        this.pushSettingHeaderIconClose.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);

        this.mCallback10 = new OnClickListener(this, 2);
        this.mCallback9 = new OnClickListener(this, 1);
        // Forces the first executeBindings pass, which installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending 0x1; executeBindings does nothing for 0x1 on its
            // own.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            // A value of the wrong type fails this cast with ClassCastException.
            setViewModel((PreLoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PreLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Example: after construction the flags are 0x2; setViewModel makes them 0x3, and the
            // next pass clears them and installs the listeners once.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change that arrives during the pass
            // schedules a new pass and is not lost.
            mDirtyFlags = 0;
        }
        // Only a full rebind (0x2) installs the listeners; a view model change alone does not.
        if ((dirtyFlags & 0x2L) != 0) {
            CustomClickView.onSingleClick(this.preloginRoundButton, this.mCallback10);
            CustomClickView.onSingleClick(this.pushSettingHeaderIconClose, this.mCallback9);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // Read into a local so the null check and the call use the same reference; with no
                // model the click is dropped.
                PreLoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickCloseIcon();
                }
                break;
            }
            case 2: {
                PreLoginViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickLogin();
                }
                break;
            }
        }
    }
}
