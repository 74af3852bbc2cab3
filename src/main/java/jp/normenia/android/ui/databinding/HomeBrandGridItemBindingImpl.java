/*
 * Sends a brand grid card's click to the view model, together with the brand's button url. The
 * constructor maps three views, builds one click callback with source id 1, and schedules a full
 * pass. executeBindings attaches the callback to the card only when the full-refresh bit 0x4 is
 * set. setBrandInfo and setViewModel mark bits 0x1 and 0x2 and request a pass, but neither bit
 * changes any view. The click handler reads both fields when the click happens, and does nothing
 * unless both are non-null.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;

@SuppressWarnings("unchecked")
public class HomeBrandGridItemBindingImpl extends HomeBrandGridItemBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The image takes slot 2 by id. The card (slot 1) and the frame (slot 0, the root) are
        // cast without id entries, so there are 3 slots.
        sViewsWithIds.put(R.id.image, 2);
    }
    // variables
    private final android.view.View.OnClickListener mCallback134;

    private long mDirtyFlags = -1L;

    public HomeBrandGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeBrandGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to cardFlame, which makes the frame the root of this binding.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.brandItem.setTag(null);
        this.cardFlame.setTag(null);
        setRootTag(root);
        // listeners
        mCallback134 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the rebind-everything flag. Assigning it discards the pending 0x1 or 0x2
                // bits, which no view reads.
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
        // brandInfo and viewModel are the only variables. Any other id returns false.
        if (BR.brandInfo == variableId) {
            setBrandInfo((jp.normenia.android.domain.tiida.brand.BrandInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.home.HomeTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrandInfo(jp.normenia.android.domain.tiida.brand.BrandInfo BrandInfo) {
        this.mBrandInfo = BrandInfo;
        synchronized(this) {
            // Bit 0x1 only records the change. The card keeps its listener, which reads mBrandInfo
            // when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.brandInfo);
        super.requestRebind();
    }
    @Override
    public void setViewModel(jp.normenia.android.ui.home.HomeTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 likewise updates no view; it only makes the binding report pending work
            // until the next pass.
            mDirtyFlags |= 0x2L;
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
        // After only setBrandInfo, dirtyFlags is 0x1 and 0x1 & 0x4 is 0, so the listener is not
        // reattached. After invalidateAll it is 0x4, and the listener is set on the card.
        if ((dirtyFlags & 0x4L) != 0) {
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.brandItem, this.mCallback134);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        jp.normenia.android.domain.tiida.brand.BrandInfo brandInfo = mBrandInfo;
        // Each field is read once, so the null checks and the calls below use the same references
        // even if a setter runs meanwhile.
        jp.normenia.android.ui.home.HomeTabViewModel viewModel = mViewModel;
        java.lang.String brandInfoGetBtnurl = null;

        // viewModel != null && brandInfo != null
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelJavaLangObjectNullBrandInfoJavaLangObjectNull = false;
        boolean brandInfoJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        brandInfoJavaLangObjectNull = (brandInfo) != (null);
        // Both must be non-null. For example, a card clicked after setViewModel but before
        // setBrandInfo does nothing.
        viewModelJavaLangObjectNullBrandInfoJavaLangObjectNull = (viewModelJavaLangObjectNull) && (brandInfoJavaLangObjectNull);
        if (viewModelJavaLangObjectNullBrandInfoJavaLangObjectNull) {

            // The url is passed on as returned. No check is made for null or empty values.
            brandInfoGetBtnurl = brandInfo.getBtnurl();

            viewModel.onClickBrandItem(brandInfoGetBtnurl);
        }
    }
    /* flag mapping
        flag 0 (0x1L): brandInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
