/*
 * Connects a screen with a toolbar, title, fragment container and a tappable image to an
 * IDCardChangePhoneActivityViewModel. The constructor maps the views by slot, marks the binding
 * dirty and requests a rebind. executeBindings then takes the pending flags under the object lock
 * and, on a full rebind, attaches a single-click handler to the image. A tap reaches
 * _internalCallbackOnClick with source id 1, which asks the view model to pop up to the pre-login
 * screen. mDirtyFlags is the state shared between setters and binding, and every access to it is
 * synchronized.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneActivityViewModel;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

public class ActivityChangePhoneUsesIdBindingImpl extends ActivityChangePhoneUsesIdBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to fixed slots in the bindings array;
     * slots 0 and 1 hold the root layout and the image.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.header_title, 3);
        sViewsWithIds.put(R.id.container, 4);
    }
    // views
    private final AppCompatImageView mboundView1;
    // click callbacks
    private final View.OnClickListener mCallback109;

    // State
    private long mDirtyFlags = -1L;

    public ActivityChangePhoneUsesIdBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChangePhoneUsesIdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable value is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[4]
            , (Toolbar) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        this.idCardChangePhoneLayoutId.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback109 = new OnClickListener(this, 1);
        // Flag 0x2 makes the first executeBindings attach the click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1, which executeBindings never acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id returns false so the caller can
        // tell nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((IDCardChangePhoneActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public void setViewModel(IDCardChangePhoneActivityViewModel ViewModel) {
            this.mViewModel = ViewModel;
            synchronized(this) {
                // No view reads this bit. The click handler fetches mViewModel at tap time, so a
                // new view model takes effect without rebinding.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a flag set by another thread during
            // binding for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the handler is attached on the first bind and after each
        // full invalidation, not after setViewModel.
        if ((dirtyFlags & 0x2L) != 0) {
            CustomClickView.onSingleClick(this.mboundView1, mCallback109);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        IDCardChangePhoneActivityViewModel viewModel = mViewModel;

        // A tap before setViewModel, or after it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickPopUpToPreLoginScreen();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
