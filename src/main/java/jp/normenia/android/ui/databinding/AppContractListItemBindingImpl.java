/*
 * Binds one NotificationItem row: its code goes to title, its label to description, and its
 * selected flag drives description's visibility. A single-click handler on listArrowRelative
 * forwards taps to AppContractViewModel.onClickAccordion with the current item. Each setter ORs a
 * bit into mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under
 * the object lock, then updates only the views whose inputs changed. The click path reads
 * mViewModel and mAppContractInfo at tap time, so replacing either one needs no listener
 * rebinding.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import model.NotificationItem;
import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;

public class AppContractListItemBindingImpl extends AppContractListItemBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // imageview_arrow has no binding expression, so it is found by id into slot 4; the other
        // four views fill slots 0 to 3 of the mapBindings array.
        sViewsWithIds.put(R.id.imageview_arrow, 4);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    // General
    private long mDirtyFlags = -1L;

    public AppContractListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppContractListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: 0 baseLayout, 3 description, 4 imageviewArrow, 1
        // listArrowRelative, 2 title, and these casts must stay in step with the layout's slots.
        // The 0 means no observable fields are tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags of the four views located by mapBindings; imageviewArrow, found by id,
        // is left as is.
        this.baseLayout.setTag(null);
        this.description.setTag(null);
        this.listArrowRelative.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        // Starts with the full-invalidation bit, so the first executeBindings fills the texts and
        // installs the click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them: 0x4 alone passes both the 0x6 and the
                // 0x4 checks in executeBindings, so every view is rebound.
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
        // Any id other than the two variables returns false, telling the caller the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.intro.AppContractViewModel) variable);
        }
        else if (BR.appContractInfo == variableId) {
            setAppContractInfo((NotificationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable jp.normenia.android.ui.intro.AppContractViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies outside both masks in executeBindings, so a new view model schedules a
            // pass that changes no view; the click callback picks it up from mViewModel instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setAppContractInfo(@Nullable NotificationItem AppContractInfo) {
        this.mAppContractInfo = AppContractInfo;
        synchronized(this) {
            // Bit 0x2 falls within 0x6, so the next pass rereads code, label and selected.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.appContractInfo);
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
            // Copying and zeroing under the lock means a setter running during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // appContractInfo
        NotificationItem appContractInfo = mAppContractInfo;
        // appContractInfo.code
        java.lang.String appContractInfoCode = null;
        // appContractInfo.selected
        boolean appContractInfoSelected = false;
        // appContractInfo.label
        java.lang.String appContractInfoLabel = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item the defaults stand: both texts become null and description's
                // visibility is driven by false. Example: after setAppContractInfo(item) with
                // selected true, dirtyFlags is 0x2, 0x2 & 0x6 is nonzero, and description shows
                // the item's label.
                if (appContractInfo != null) {
                    // read appContractInfo.code
                    appContractInfoCode = appContractInfo.getCode();
                    // read appContractInfo.selected
                    appContractInfoSelected = appContractInfo.isSelected();
                    // read appContractInfo.label
                    appContractInfoLabel = appContractInfo.getLabel();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.description, appContractInfoSelected);
            this.description.setText(appContractInfoLabel);
            this.title.setText(appContractInfoCode);
        }
        // Only a full invalidation installs the click handler; setter bits 0x1 and 0x2 never reach
        // it, and mCallback8 is final, so it never needs replacing.
        if ((dirtyFlags & 0x4L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.listArrowRelative, this.mCallback8);
        }
    }
    /**
     * sourceId and the clicked view are not read. A tap does nothing while no view model is set;
     * once one is set, the current item is passed on even when it is null.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.normenia.android.ui.intro.AppContractViewModel viewModel = mViewModel;
        // appContractInfo
        NotificationItem appContractInfo = mAppContractInfo;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickAccordion(appContractInfo);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): appContractInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
