/*
 * Implements the payment password dialog binding. The constructor maps the root scroll view and
 * three child views, then marks a full rebind. Setting a password transformation stores it, raises
 * dirty bit 0 and schedules a rebind. executeBindings then passes the input layout and the current
 * transformation to CustomClickView.onPasswordIconClick.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;

public class DialogPaymentPasswordBindingImpl extends DialogPaymentPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 1, the input layout, is not listed here. mapBindings finds it by its binding tag,
        // and the constructor clears that tag afterwards.
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.access_code_input, 3);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public DialogPaymentPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPaymentPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (jp.normenia.android.ui.view.custom.CustomizeTextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.accessCodeInputField.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.passwordTransformation == variableId) {
            setPasswordTransformation((jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPasswordTransformation(@Nullable jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod PasswordTransformation) {
        this.mPasswordTransformation = PasswordTransformation;
        synchronized(this) {
            // Bit 0 (0x1) marks only this variable; ORing keeps a pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.passwordTransformation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter called during this pass
        // marks new work instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.normenia.android.ui.view.binding.adapter.CustomPasswordTransformationMethod passwordTransformation = mPasswordTransformation;
        // 0x3 covers both the variable bit and the full-rebind bit. The icon handler is therefore
        // applied on the first bind, even while the transformation is still null, and again on
        // each change. For example, flags of 0x2 after construction give 0x2 & 0x3 = 0x2, which is
        // non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onPasswordIconClick(this.accessCodeInputField, passwordTransformation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passwordTransformation
        flag 1 (0x2L): null
    flag mapping end*/
}
