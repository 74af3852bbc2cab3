/*
 * Connects the phone-permission layout to a PhonePermissionViewModel, and its only behaviour is
 * sending taps on buttonNextScreen to viewModel.onClickNext. A full invalidation attaches the
 * click callback during executeBindings. Setting the view model only marks a flag, since the
 * callback looks up mViewModel when tapped. No observable fields are registered, so changes inside
 * the view model do not cause a rebind.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;

public class ActivityPhonePermissionBindingImpl extends ActivityPhonePermissionBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding expressions are found by id into slots 2 to 5; slots 0 and 1, the
        // root layout and the button, come from the layout's binding tags.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.textview_explanation, 3);
        sViewsWithIds.put(R.id.textview_title, 4);
        sViewsWithIds.put(R.id.image_view_phone_permission, 5);
    }
    /**
     * Listener with source id 1; it calls _internalCallbackOnClick, which ignores the id because
     * this is its only callback.
     */
    private final android.view.View.OnClickListener mCallback125;

    public ActivityPhonePermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPhonePermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is registered, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.buttonNextScreen.setTag(null);
        this.phonePermissionLayoutId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback125 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        // Sets the all-bindings bit so the first executeBindings attaches the click handler.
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
            setViewModel((jp.normenia.android.ui.permission.PhonePermissionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(jp.normenia.android.ui.permission.PhonePermissionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 matches no mask in executeBindings, so the rebind after setViewModel changes
            // no views; the new model still takes effect because the click handler reads
            // mViewModel when tapped.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the all-bindings bit attaches the handler, so it is attached once per full
        // invalidation and the same mCallback125 is reused each time.
        if ((dirtyFlags & 0x2L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.buttonNextScreen, mCallback125);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        jp.normenia.android.ui.permission.PhonePermissionViewModel viewModel = mViewModel;

        // A tap before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClickNext();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): all bindings
    flag mapping end*/
}
