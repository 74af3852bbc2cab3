/*
 * Concrete binding for activity_various_menu_procedure. It drives two included child bindings from
 * an isOtherCard flag and a shared view model. Setters raise bits in mDirtyFlags under the
 * instance lock and request a rebind. executeBindings then derives visibility branch bits from
 * isOtherCard, shows exactly one child root, passes the view model to both children, and finally
 * runs both children's own pending bindings. Invalidation, pending checks and lifecycle owner are
 * all forwarded to the children, and changes reported by a child come back through onFieldChange
 * as bits 0x1 and 0x2.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureViewModel;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

public class ActivityVariousMenuProcedureBindingImpl extends ActivityVariousMenuProcedureBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two included layouts sit inside the view at slot 0 and are mapped to slots 2 and 3;
        // the capacity of 6 matches the bindings array size.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"various_menu_procedure_dcmx", "other_issuer_various_menu_procedure"},
            new int[] {2, 3},
            new int[] {R.layout.various_menu_procedure_dcmx,
                R.layout.other_issuer_various_menu_procedure});
        // Only the header and its title need id lookup, at slots 4 and 5; slot 1, the image view,
        // is found through its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.header_title, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.view.View.OnClickListener mCallback96;

    public ActivityVariousMenuProcedureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers slots 0 to 5, which are the slots the casts in the private constructor
        // read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityVariousMenuProcedureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves field ids 0 and 1 for dcmx and other, which are the
        // cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (jp.normenia.android.ui.databinding.VariousMenuProcedureDcmxBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (jp.normenia.android.ui.databinding.OtherIssuerVariousMenuProcedureBinding) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        // Registering dcmx as a contained binding lets its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.dcmx);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Registers other as local field 1, in the same way as dcmx.
        setContainedBinding(this.other);
        this.variousMenuProcedureLayoutId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks a full refresh. Both children are invalidated too, so each of them
                // rebinds everything on its next pass.
                mDirtyFlags = 0x10L;
        }
        dcmx.invalidateAll();
        other.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here, even when this binding's own flags
        // are clear.
        if (dcmx.hasPendingBindings()) {
            return true;
        }
        if (other.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isOtherCard == variableId) {
            // The value must be a non-null Boolean, because unboxing null in this cast throws
            // NullPointerException.
            setIsOtherCard((boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((VariousMenuProcedureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsOtherCard(boolean IsOtherCard) {
        this.mIsOtherCard = IsOtherCard;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isOtherCard);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable VariousMenuProcedureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Without this forwarding, LiveData inside the child layouts would have no lifecycle owner
        // and would not update.
        super.setLifecycleOwner(lifecycleOwner);
        this.dcmx.setLifecycleOwner(lifecycleOwner);
        this.other.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDcmx((jp.normenia.android.ui.databinding.VariousMenuProcedureDcmxBinding) object, fieldId);
            case 1 :
                return onChangeOther((jp.normenia.android.ui.databinding.OtherIssuerVariousMenuProcedureBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDcmx(jp.normenia.android.ui.databinding.VariousMenuProcedureDcmxBinding Dcmx, int fieldId) {
        // Only a BR._all notification from the child marks this binding dirty; changes to a single
        // property return false and are left to the child.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOther(jp.normenia.android.ui.databinding.OtherIssuerVariousMenuProcedureBinding Other, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isOtherCard = mIsOtherCard;
        int viewIsOtherCardViewVISIBLEViewGoneInt0 = 0;
        // viewModel
        VariousMenuProcedureViewModel viewModel = mViewModel;
        int viewIsOtherCardViewVISIBLEViewGONE = 0;
        int viewIsOtherCardViewVISIBLEViewGoneInt1 = 0;

            // This runs when isOtherCard changed (0x4) or after a full refresh (0x10). It adds
            // branch bits to the local copy only, so the blocks below can test them. Example: with
            // isOtherCard true it adds 0x40 and 0x100, so dcmx gets GONE and other gets VISIBLE;
            // with false it adds 0x20 and 0x80, so dcmx gets VISIBLE and other gets GONE.
            if ((dirtyFlags & 0x14L) != 0) {
                if((dirtyFlags & 0x14L) != 0) {
                    if(isOtherCard) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read isOtherCard ? View.VISIBLE : View.GONE
                    viewIsOtherCardViewVISIBLEViewGONE = ((isOtherCard) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read isOtherCard ? View.VISIBLE : View.GONE
                    viewIsOtherCardViewVISIBLEViewGoneInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewIsOtherCardViewVISIBLEViewGONE);
                    // read isOtherCard ? View.GONE : View.VISIBLE
                    viewIsOtherCardViewVISIBLEViewGoneInt1 = ((isOtherCard) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        if ((dirtyFlags & 0x40L) != 0) {

            // Both dcmx branches apply the same computed value, so whichever branch bit was added,
            // dcmx is shown only when the card is not the other kind.
            this.dcmx.getRoot().setVisibility(viewIsOtherCardViewVISIBLEViewGoneInt1);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.dcmx.getRoot().setVisibility(viewIsOtherCardViewVISIBLEViewGoneInt1);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // This is the same value as in the 0x80 branch below; other is shown only when
            // isOtherCard is true.
            this.other.getRoot().setVisibility(viewIsOtherCardViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            this.other.getRoot().setVisibility(viewIsOtherCardViewVISIBLEViewGoneInt0);
        }
        // This runs on a view model change (0x8) or a full refresh (0x10), so both children always
        // receive the same view model, null included.
        if ((dirtyFlags & 0x18L) != 0) {

            this.dcmx.setViewModel(viewModel);
            this.other.setViewModel(viewModel);
        }
        // The back-click listener is attached only on a full refresh; a view model swap does not
        // need it, because the click reads mViewModel when it happens.
        if ((dirtyFlags & 0x10L) != 0) {

            CustomClickView.onSingleClick(this.mboundView1, mCallback96);
        }
        // The children run last so that they bind with the view model and visibility just applied
        // in this pass.
        executeBindingsOn(dcmx);
        executeBindingsOn(other);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        VariousMenuProcedureViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The check uses the local copy, so a concurrent setViewModel(null) cannot clear it before
        // the call; with no view model, the click is ignored.
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickPopUpToPreviousScreen();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dcmx
        flag 1 (0x2L): other
        flag 2 (0x4L): isOtherCard
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): !isOtherCard (dcmx visibility)
        flag 6 (0x40L): isOtherCard (dcmx visibility)
        flag 7 (0x80L): !isOtherCard (other visibility)
        flag 8 (0x100L): isOtherCard (other visibility)
    flag mapping end*/
}
