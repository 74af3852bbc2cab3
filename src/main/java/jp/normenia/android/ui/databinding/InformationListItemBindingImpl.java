/*
 * Drives the information list row. setInformationInfo and setViewModel store their value, set a
 * dirty bit in mDirtyFlags under the lock on this, and request a rebind; executeBindings then
 * copies the item's title, start day and unread state into the views. Clicks on the root layout
 * arrive through mCallback20 at _internalCallbackOnClick, which hands the current InformationInfo
 * to the current view model.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.generated.callback.OnClickListener;

public class InformationListItemBindingImpl extends InformationListItemBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The divider is found by id and stored at index 4 of the bindings array, after the root
        // at 0, the date at 1, the tag image at 2 and the title at 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.normenia.android.ui.R.id.information_list_item_line, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback20;

    public InformationListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InformationListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because neither variable is observable, so onFieldChange has
        // nothing to react to and returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.google.android.material.divider.MaterialDivider) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.informationListItemDate.setTag(null);
        this.informationListItemTagImageview.setTag(null);
        this.informationListItemTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback20 = new OnClickListener(this, 1);
        // The first pass fills the row even if no variable is ever set: 0x4 falls inside the 0x5
        // mask, so a null item binds a null title and date, unread false and a visible tag image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns false for ids this layout does not declare; a value of the wrong type for a declared
     * id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.InformationInfo == variableId) {
            setInformationInfo((jp.normenia.android.domain.tiida.information.InformationInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.information.InformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInformationInfo(jp.normenia.android.domain.tiida.information.InformationInfo InformationInfo) {
        this.mInformationInfo = InformationInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.InformationInfo);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in none of the masks in executeBindings, because the view model is only read at
     * click time; replacing it does not redraw the row.
     */
    public void setViewModel(jp.normenia.android.ui.information.InformationViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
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
            // Flags are copied and cleared under the same lock the setters use, so a bit set
            // during this pass survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String InformationInfoTitle = null;
        jp.normenia.android.domain.tiida.information.InformationInfo InformationInfo = mInformationInfo;
        boolean InformationInfoUnReadIcon = false;
        java.lang.String InformationInfoStartday = null;
        int informationListItemTagImageviewAndroidVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                if (InformationInfo != null) {
                    // read InformationInfo.title
                    InformationInfoTitle = InformationInfo.getTitle();
                    // read InformationInfo.unReadIcon
                    InformationInfoUnReadIcon = InformationInfo.getUnReadIcon();
                    // read InformationInfo.startday
                    InformationInfoStartday = InformationInfo.getStartday();
                }
            // Bits 0x8 and 0x10 only record which branch of the unread test was taken; the
            // visibility itself is computed just below.
            if((dirtyFlags & 0x5L) != 0) {
                if(InformationInfoUnReadIcon) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read InformationInfo.unReadIcon ? View.INVISIBLE : View.VISIBLE
                informationListItemTagImageviewAndroidVisibility = ((InformationInfoUnReadIcon) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The start day goes through ChangeFormatAdapter.onSlashDate, which decides how it is
            // written into the date view.
            jp.normenia.android.ui.view.binding.adapter.ChangeFormatAdapter.onSlashDate(this.informationListItemDate, InformationInfoStartday);
            // Unread true makes the tag image INVISIBLE, which keeps its space in the layout;
            // false makes it VISIBLE.
            this.informationListItemTagImageview.setVisibility(informationListItemTagImageviewAndroidVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.informationListItemTitle, InformationInfoTitle);
        }
        // Only the 0x4 bit from invalidateAll attaches the click handler. It keeps working across
        // item changes because it reads the fields at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.mboundView0, mCallback20);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // InformationInfo
        jp.normenia.android.domain.tiida.information.InformationInfo InformationInfo = mInformationInfo;
        // viewModel
        jp.normenia.android.ui.information.InformationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelOnClickNotificationListInformationInfoJavaLangObjectNull = false;



        // The fields were copied to locals so another thread cannot swap them between this null
        // check and the call. A null view model ignores the click, while a null InformationInfo is
        // still passed on.
        viewModelOnClickNotificationListInformationInfoJavaLangObjectNull = (viewModel) != (null);
        if (viewModelOnClickNotificationListInformationInfoJavaLangObjectNull) {


            viewModel.onClickNotificationList(InformationInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): InformationInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): InformationInfo.unReadIcon ? View.INVISIBLE : View.VISIBLE
        flag 4 (0x10L): InformationInfo.unReadIcon ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
