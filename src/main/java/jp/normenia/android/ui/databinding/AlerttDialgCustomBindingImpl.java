/*
 * Implements the dialog binding with a two-bit dirty mask. Setting customizeInfo or calling
 * invalidateAll marks the mask and requests a rebind. executeBindings then sets txtCardName to
 * customizeInfo's message for R.string.CT_TopName, or to null when customizeInfo is null. The view
 * model is stored but never read, and the layout has no observable fields, so onFieldChange always
 * returns false.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;

public class AlerttDialgCustomBindingImpl extends AlerttDialgCustomBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The only view is the root, so no lookup table of views by id is needed.
        sViewsWithIds = null;
    }
    // dirty flags: 0x1 customizeInfo, 0x4 initial binding
    private long mDirtyFlags = -1;

    public AlerttDialgCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A one-slot array: slot 0 is the root text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AlerttDialgCustomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, because nothing here is bound to a LiveData or an Observable field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.txtCardName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers the text update, because the mask 0x5 tested in
                // executeBindings includes it.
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
        if (BR.customizeInfo == variableId) {
            setCustomizeInfo((jp.normenia.android.ui.customize.CustomizeModelGetter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.view.dialog.CustomDialogViewModel) variable);
        }
        else {
            // Any other id is ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomizeInfo(jp.normenia.android.ui.customize.CustomizeModelGetter CustomizeInfo) {
        // The value is stored before the bit is set, so a pass that sees the bit also reads the
        // new value.
        this.mCustomizeInfo = CustomizeInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customizeInfo);
        super.requestRebind();
    }
    @Override
    public void setViewModel(jp.normenia.android.ui.view.dialog.CustomDialogViewModel ViewModel) {
        // Only stored: no bit is set and no rebind is requested, since executeBindings never reads
        // mViewModel.
        this.mViewModel = ViewModel;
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
            // Taking and clearing the mask under the lock leaves bits set during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        // field element type
        jp.normenia.android.ui.customize.CustomizeModelGetter customizeInfo = mCustomizeInfo;
        // customizeInfo != null ? customizeInfo.getMessage(R.string.CT_TopName) : null
        java.lang.CharSequence customizeInfoGetMessageCustomizeInfoGetMessageR0StringCT_TopName = null;

        // Runs when customizeInfo changed or on the first pass.
        if ((dirtyFlags & 0x5L) != 0) {
            // customizeInfo != null
            boolean customizeInfoJavaLangObjectNull = (customizeInfo) != (null);
            if (customizeInfoJavaLangObjectNull) {

                // read customizeInfo.getMessage(R.string.CT_TopName)
                customizeInfoGetMessageCustomizeInfoGetMessageR0StringCT_TopName = customizeInfo.getMessage(R.string.CT_TopName);
            }
        }

        // Uses the same mask as the block above, so the computed text is always applied. For
        // example, a null customizeInfo sets null text and clears the view.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCardName, customizeInfoGetMessageCustomizeInfoGetMessageR0StringCT_TopName);
        }
    }
}
