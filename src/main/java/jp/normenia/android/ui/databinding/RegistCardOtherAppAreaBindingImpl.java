/*
 * Binds the card-registration other-app area layout to two variables. A customize-model getter
 * supplies the text of one label, and a view model receives a call when the launch button is
 * tapped. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * inputs changed. The click listener is attached only on a full invalidation, and the view model
 * is looked up when the click happens.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.generated.callback.OnClickListener;

public class RegistCardOtherAppAreaBindingImpl extends RegistCardOtherAppAreaBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expressions go to slots 3 to 6 of the bindings array;
        // slots 0 to 2 are the tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.regist_card_method_headline, 3);
        sViewsWithIds.put(R.id.induction_other_app_text, 4);
        sViewsWithIds.put(R.id.regist_card_method_necessary_guide, 5);
        sViewsWithIds.put(R.id.other_app_launch_button_bottom_space, 6);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback147;

    public RegistCardOtherAppAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RegistCardOtherAppAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.Space) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Once mapping has found these views, their binding tags are cleared before setRootTag
        // marks the root.
        this.baseLayout.setTag(null);
        this.otherAppLaunchButton.setTag(null);
        this.registCardMethodNecessaryItem.setTag(null);
        setRootTag(root);
        // listeners
        mCallback147 = new OnClickListener(this, 1);
        // This replaces the all-ones start value with 0x4, which both masks in executeBindings
        // include, so the first pass attaches the listener and sets the label text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, because bit 0x4 alone reaches every branch of
                // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave the state untouched and return false, so a caller can tell the
        // variable does not belong to this layout.
        if (BR.customizeModelGetter == variableId) {
            setCustomizeModelGetter((jp.normenia.android.ui.customize.CustomizeModelGetter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.cardregist.RegistCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomizeModelGetter(@Nullable jp.normenia.android.ui.customize.CustomizeModelGetter CustomizeModelGetter) {
        this.mCustomizeModelGetter = CustomizeModelGetter;
        synchronized(this) {
            // Bit 0x1 is part of mask 0x5, so a new getter refreshes the label text on the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customizeModelGetter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable jp.normenia.android.ui.cardregist.RegistCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in neither mask, so a new view model changes no view; the click handler
            // reads mViewModel when the button is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setter that runs
            // during binding sets fresh bits for the next pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.normenia.android.ui.customize.CustomizeModelGetter customizeModelGetter = mCustomizeModelGetter;
        java.lang.CharSequence customizeModelGetterParameterText = null;

        // 0x5 is the getter bit plus the invalidate bit. For example, flags 0x2 from setViewModel
        // alone give 0x2 & 0x5 = 0, and the text is left as is.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null getter the text stays null and the label is given null text.
            if (customizeModelGetter != null) {
                customizeModelGetterParameterText = customizeModelGetter.getParameterText(R.array.CP_CardIssuerAppInfo_2);
            }
        }
        // The listener depends on no variable, so it is attached only when everything is
        // invalidated.
        if ((dirtyFlags & 0x4L) != 0) {
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.otherAppLaunchButton, mCallback147);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registCardMethodNecessaryItem, customizeModelGetterParameterText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.normenia.android.ui.cardregist.RegistCardViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A null view model makes the tap do nothing; the model is read at click time, so one set
        // after binding still receives the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClickTransitionIssuerApp();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customizeModelGetter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
