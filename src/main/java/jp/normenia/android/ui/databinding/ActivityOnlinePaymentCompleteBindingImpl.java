/*
 * Implements the online payment completion binding: it puts the shop name into windowMessageNh01
 * and routes the confirm button's click to the view model's onConfirm. Setters record bits in
 * mDirtyFlags (0x1 view model, 0x2 shop name, 0x4 everything) and request a rebind.
 * executeBindings takes and clears those bits under the lock. Nothing is observed, so only setter
 * calls or invalidateAll lead to a rebind.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;

public class ActivityOnlinePaymentCompleteBindingImpl extends ActivityOnlinePaymentCompleteBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new android.util.SparseIntArray();
        // tool_bar and tool_bar_new_icon have ids but no bindings and take slots 3 and 4 of the
        // five-slot array; slots 0 to 2 come from binding tags.
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.tool_bar_new_icon, 4);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback124;

    public ActivityOnlinePaymentCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOnlinePaymentCompleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Only the three tagged views get their tags cleared; the toolbar views were located by
        // id.
        this.RootView.setTag(null);
        this.nh01ButtonConfirm.setTag(null);
        this.windowMessageNh01.setTag(null);
        setRootTag(root);
        // listeners
        mCallback124 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone meets both masks that executeBindings tests (0x4 and 0x6), so it
                // forces both the click wiring and the text.
                mDirtyFlags = 0x4L;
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
            setViewModel((jp.normenia.android.ui.onlinepayment.completion.OnlinePaymentCompleteViewModel) variable);
        }
        else if (BR.shopName == variableId) {
            setShopName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(jp.normenia.android.ui.onlinepayment.completion.OnlinePaymentCompleteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 matches no mask in executeBindings, so a new view model updates no view.
            // onConfirm reaches whichever view model is set when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setShopName(java.lang.String ShopName) {
        this.mShopName = ShopName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shopName);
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
        java.lang.String shopName = mShopName;

        // The confirm listener is wired only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.nh01ButtonConfirm, mCallback124);
        }
        // Mask 0x6 means the shop name changed or a full rebind; a null shopName is passed through
        // unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.windowMessageNh01, shopName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        {
            // localize variables for thread safety
            jp.normenia.android.ui.onlinepayment.completion.OnlinePaymentCompleteViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // sourceId is not checked because mCallback124 is the only listener, and with no view
            // model the click does nothing.
            if (viewModelJavaLangObjectNull) {


                viewModel.onConfirm();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): shopName
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
