/*
 * Implements the app-contract screen binding: it holds a launch flag and a view model and copies
 * their values into the views. setIsLaunch and setViewModel each set their own bit in mDirtyFlags
 * and request a rebind. executeBindings takes the bits and runs only the blocks whose masks match.
 * The launch flag controls two views' visibility and one container's top padding, the view model
 * supplies four texts looked up by the keys CAUTION and CONTRACT, and a fixed callback sends image
 * clicks to the view model.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.intro.AppContractViewModel;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

public class FragmentAppContractBindingImpl extends FragmentAppContractBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 9 to 24 of the bindings array, for views that only have ids; the constructor's
        // casts depend on these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.header_title, 10);
        sViewsWithIds.put(R.id.nested_scroll_view, 11);
        sViewsWithIds.put(R.id.content_layout, 12);
        sViewsWithIds.put(R.id.textview_policy, 13);
        sViewsWithIds.put(R.id.nested_scroll_view_policy, 14);
        sViewsWithIds.put(R.id.recycler_view_policy, 15);
        sViewsWithIds.put(R.id.policy_link, 16);
        sViewsWithIds.put(R.id.divider_contract, 17);
        sViewsWithIds.put(R.id.textview_contract, 18);
        sViewsWithIds.put(R.id.nested_scroll_view_contract, 19);
        sViewsWithIds.put(R.id.recycler_view_contract, 20);
        sViewsWithIds.put(R.id.divider_caution, 21);
        sViewsWithIds.put(R.id.textview_caution, 22);
        sViewsWithIds.put(R.id.nested_scroll_view_caution, 23);
        sViewsWithIds.put(R.id.recycler_view_caution, 24);
    }

    /**
     * Bits: 0x1 means the launch flag changed, 0x2 the view model changed and 0x4 a full rebind;
     * the starting -1 marks all of them until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    @NonNull
    private final View.OnClickListener mCallback123;

    public FragmentAppContractBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: 0 to 8 hold the root and the bound views, and 9 to 24 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentAppContractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (ConstraintLayout) bindings[12]
                , (AppCompatTextView) bindings[4]
                , (View) bindings[8]
                , (View) bindings[21]
                , (View) bindings[17]
                , (FrameLayout) bindings[3]
                , (Toolbar) bindings[9]
                , (AppCompatTextView) bindings[10]
                , (NestedScrollView) bindings[11]
                , (NestedScrollView) bindings[23]
                , (NestedScrollView) bindings[19]
                , (NestedScrollView) bindings[14]
                , (AppCompatTextView) bindings[16]
                , (RecyclerView) bindings[24]
                , (RecyclerView) bindings[20]
                , (RecyclerView) bindings[15]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[5]
        );
        this.appContractExplain.setTag(null);
        this.cautionEndPoint.setTag(null);
        this.cautionExplain.setTag(null);
        this.contractExplain.setTag(null);
        this.divider.setTag(null);
        this.dividerPolicy.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // The image view is held here rather than in the base class, and it only gets the click
        // callback.
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tradeMark.setTag(null);
        setRootTag(root);
        // listeners
        mCallback123 = new OnClickListener(this, 1);
        // Forces a first pass, so the click callback is attached even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR; 0x4 is part of both masks 0x5 and 0x6, so one full pass redoes
            // every block.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.isLaunch == variableId) {
            // The cast unboxes, so the value must be a non-null Boolean.
            setIsLaunch((boolean) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((AppContractViewModel) variable);
        } else {
            // Unknown ids return false, so the caller can tell the variable is not part of this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsLaunch(boolean isLaunch) {
        this.mIsLaunch = isLaunch;
        synchronized (this) {
            // On the next pass only the launch-dependent blocks (mask 0x5) run, unless other bits
            // are also set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLaunch);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AppContractViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // On the next pass only the text block (mask 0x6) runs, unless other bits are also
            // set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a text change inside the view model shows only
        // after setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter called mid-pass marks a
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float dividerPolicyGetResourcesGetDimensionIsLaunchAppContractDividerPaddingTopAppContractDividerOfSupportPaddingTop = 0f;
        boolean isLaunch = mIsLaunch;
        AppContractViewModel viewModel = mViewModel;
        java.lang.String viewModelGetExplainCAUTION = null;
        java.lang.String viewModelGetOtherTextCONTRACT = null;
        java.lang.String viewModelGetExplainCONTRACT = null;
        java.lang.String viewModelGetOtherTextCAUTION = null;

        // Runs for 0x1 or 0x4. For example, setIsLaunch(true) alone leaves dirtyFlags at 0x1: 0x1
        // & 0x5 is nonzero, so the padding and visibility are recomputed, while 0x1 & 0x6 is zero,
        // so the texts are left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                if (isLaunch) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read (isLaunch) ? (@dimen/app_contract_divider_padding_top) : (@dimen/app_contract_divider_of_support_padding_top)
            dividerPolicyGetResourcesGetDimensionIsLaunchAppContractDividerPaddingTopAppContractDividerOfSupportPaddingTop = dividerPolicy.getResources().getDimension(isLaunch ? R.dimen.app_contract_divider_padding_top
                    :
                    R.dimen.app_contract_divider_of_support_padding_top);
        }

        if ((dirtyFlags & 0x6L) != 0) {


            // With a null view model all four strings stay null, so the four text views are set to
            // null.
            if (viewModel != null) {
                // read viewModel.getExplain("CAUTION")
                viewModelGetExplainCAUTION = viewModel.getExplain("CAUTION");
                // read viewModel.getOtherText("CONTRACT")
                viewModelGetOtherTextCONTRACT = viewModel.getOtherText("CONTRACT");
                // read viewModel.getExplain("CONTRACT")
                viewModelGetExplainCONTRACT = viewModel.getExplain("CONTRACT");
                // read viewModel.getOtherText("CAUTION")
                viewModelGetOtherTextCAUTION = viewModel.getOtherText("CAUTION");
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both views receive the raw launch flag rather than a computed visibility constant.
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.appContractExplain, isLaunch);
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.divider, isLaunch);
            // The value is in pixels as returned by Resources.getDimension: the launch dimension
            // when isLaunch is true, the support dimension otherwise.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.dividerPolicy, dividerPolicyGetResourcesGetDimensionIsLaunchAppContractDividerPaddingTopAppContractDividerOfSupportPaddingTop);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Texts are paired by key: CAUTION's other text and explain go to the two caution
            // views, CONTRACT's explain goes to contractExplain and its other text to tradeMark.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cautionEndPoint, viewModelGetOtherTextCAUTION);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cautionExplain, viewModelGetExplainCAUTION);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contractExplain, viewModelGetExplainCONTRACT);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tradeMark, viewModelGetOtherTextCONTRACT);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind, since mCallback123 is fixed.
            CustomClickView.onSingleClick(this.mboundView1, mCallback123);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        AppContractViewModel viewModel = mViewModel;


        // Reads the view model at click time, and with none set the click is ignored; sourceId is
        // not checked because this binding creates only callback id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickBackToSupport();
        }
    }
}
