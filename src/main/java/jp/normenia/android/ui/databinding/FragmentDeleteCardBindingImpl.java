/*
 * Binds the delete-card screen to a DeleteCardViewModel, a CustomizeModelGetter and an isNegative
 * flag, and hosts an included card_header binding. Setters mark bits in mDirtyFlags and request a
 * rebind. executeBindings picks one of two customized wordings by isNegative for txtContent, sets
 * buttonContactCompany's visibility, attaches click handlers on a full rebind, and then runs the
 * header's bindings. The header is local field 0, so its changes also mark this binding dirty, and
 * invalidation, pending checks and the lifecycle owner are passed on to it.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.generated.callback.OnClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentDeleteCardBindingImpl extends FragmentDeleteCardBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five binding slots. The root in slot 0 includes card_header, whose binding is placed in
        // slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"card_header"},
            new int[] {4},
            new int[] {R.layout.card_header});
        sViewsWithIds = null;
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback129;
    private final android.view.View.OnClickListener mCallback128;

    /**
     * Bits: 0x1 header, 0x2 isNegative, 0x4 viewModel, 0x8 customizeModelGetter, 0x10 full rebind.
     * 0x20 and 0x40 exist only in executeBindings' local copy, to choose wording 1 or 2. 0x4 is in
     * no mask because mViewModel is read only at click time.
     */
    private long mDirtyFlags = -1L;

    public FragmentDeleteCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDeleteCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (jp.normenia.android.ui.databinding.CardHeaderBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.buttonContactCompany.setTag(null);
        this.buttonDelete.setTag(null);
        // Registers the header so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.cardHeader);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback129 = new OnClickListener(this, 2);
        mCallback128 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The header is invalidated too, so a full rebind also refreshes it.
        cardHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending while this binding or the header has unapplied changes.
        if (cardHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isNegative == variableId) {
            setIsNegative((boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.changemodel.DeleteCardViewModel) variable);
        }
        else if (BR.customizeModelGetter == variableId) {
            setCustomizeModelGetter((jp.normenia.android.ui.customize.CustomizeModelGetter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNegative(boolean IsNegative) {
        this.mIsNegative = IsNegative;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isNegative);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.normenia.android.ui.changemodel.DeleteCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setCustomizeModelGetter(@Nullable jp.normenia.android.ui.customize.CustomizeModelGetter CustomizeModelGetter) {
        this.mCustomizeModelGetter = CustomizeModelGetter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.customizeModelGetter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the header's LiveData expressions follow the same lifecycle.
        cardHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardHeader((jp.normenia.android.ui.databinding.CardHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardHeader(jp.normenia.android.ui.databinding.CardHeaderBinding CardHeader, int fieldId) {
        // Only BR._all marks bit 0x1; returning true schedules a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so changes made during binding schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNegative = mIsNegative;
        jp.normenia.android.ui.customize.CustomizeModelGetter customizeModelGetter = mCustomizeModelGetter;
        java.lang.CharSequence customizeParameterTextCPCardDeleteWording1 = null;
        java.lang.CharSequence customizeParameterTextCPCardDeleteWording2 = null;
        java.lang.CharSequence isNegativeCustomizeParameterTextCPCardDeleteWording = null;

        // 0x1a is isNegative (0x2), customizeModelGetter (0x8) or a full rebind (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {
            // only the wording for the current isNegative value is read
            if (isNegative) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (customizeModelGetter != null) {
                // read customizeModelGetter.getParameterText(R.array.CP_CardDeleteWording_2)
                customizeParameterTextCPCardDeleteWording2 = customizeModelGetter.getParameterText(R.array.CP_CardDeleteWording_2);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            if (customizeModelGetter != null) {
                // read customizeModelGetter.getParameterText(R.array.CP_CardDeleteWording_1)
                customizeParameterTextCPCardDeleteWording1 = customizeModelGetter.getParameterText(R.array.CP_CardDeleteWording_1);
            }
        }
        // Example: isNegative true sets 0x40 locally, so only wording 2 is read and txtContent
        // shows it. False reads wording 1 instead. A null getter gives null text in both cases.
        if ((dirtyFlags & 0x1aL) != 0) {
            // read isNegative ? (CP_CardDeleteWording_2) : (CP_CardDeleteWording_1)
            isNegativeCustomizeParameterTextCPCardDeleteWording = ((isNegative) ? (customizeParameterTextCPCardDeleteWording2) : (customizeParameterTextCPCardDeleteWording1));
        }
        // 0x12 is isNegative or a full rebind. A getter change alone does not touch visibility.
        if ((dirtyFlags & 0x12L) != 0) {
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.buttonContactCompany, isNegative);
        }
        // Only on a full rebind, so the click handlers are attached after construction and after
        // each invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.buttonContactCompany, mCallback128);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.buttonDelete, mCallback129);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContent, isNegativeCustomizeParameterTextCPCardDeleteWording);
        }
        // The header's bindings run last, after this layout's views are set.
        executeBindingsOn(cardHeader);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId 1 calls toContactCompany and 2 calls onDeletePressed. A click while mViewModel
        // is null does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                jp.normenia.android.ui.changemodel.DeleteCardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toContactCompany();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                jp.normenia.android.ui.changemodel.DeleteCardViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDeletePressed();
                }
                break;
            }
        }
    }

}
