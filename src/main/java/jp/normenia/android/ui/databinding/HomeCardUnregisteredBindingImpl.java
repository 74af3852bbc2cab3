/*
 * Concrete binding for the unregistered card: five tap sources forward to the view model, and one
 * view's visibility value follows isDisplayInitSettingBtn. Setters store a value, set a dirty bit
 * and request a rebind. executeBindings takes and clears the bits under the lock and applies only
 * the blocks whose mask matches. The five listeners are attached only on a full invalidation (bit
 * 0x4). Each listener reads mViewModel when tapped, so a later setViewModel needs no rebind for
 * taps to reach it.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.normenia.android.ui.BR;

public class HomeCardUnregisteredBindingImpl extends HomeCardUnregisteredBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the card and the bottom space are found by id, in slots 6 and 7; slots 0 to 5 are
        // the root and the five tapped views, found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.normenia.android.ui.R.id.card_unregistered, 6);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.bottom_space, 7);
    }
    // views
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public HomeCardUnregisteredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeCardUnregisteredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.changedModelButton.setTag(null);
        this.initialSettingRequired.setTag(null);
        // The slot-1 button has no field in the base class, so it is kept here; it carries the
        // add-card tap.
        this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        this.rootView.setTag(null);
        this.startGuideButton.setTag(null);
        this.whatIdButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 5);
        mCallback23 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 3);
        mCallback24 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 4);
        mCallback21 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        mCallback22 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x4, so the first pass both attaches the listeners and computes the
        // initial-setting view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings, 0x4 and 0x5, so one pass refreshes
                // everything.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and leaves state as it is; a null variable passes either
        // cast.
        if (BR.isDisplayInitSettingBtn == variableId) {
            setIsDisplayInitSettingBtn((java.lang.Boolean) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.home.HomeTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsDisplayInitSettingBtn(@Nullable java.lang.Boolean isDisplayInitSettingBtn) {
        this.mIsDisplayInitSettingBtn = isDisplayInitSettingBtn;
            synchronized(this) {
                // Bit 0x1 falls only under mask 0x5, so this refreshes the initial-setting view
                // and leaves the listeners as they are.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.isDisplayInitSettingBtn);
            super.requestRebind();
    }
    public void setViewModel(@Nullable jp.normenia.android.ui.home.HomeTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
            synchronized(this) {
                // No mask in executeBindings covers 0x2, so a new view model changes no view. Taps
                // still see it because the handlers read mViewModel when they run.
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
        // Takes and zeroes the flags under the lock, so a setter running during this pass marks a
        // new bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDisplayInitSettingBtn = mIsDisplayInitSettingBtn;
        boolean isDisplayInitSettingBtn1 = false;

        // Example: setting isDisplayInitSettingBtn to null gives flags 0x1. 0x1 & 0x5 is nonzero,
        // safeUnbox(null) is false, and the view gets true, the same as for Boolean.FALSE.
        if ((dirtyFlags & 0x5L) != 0) {



                // read !(safeUnbox(isDisplayInitSettingBtn))
                isDisplayInitSettingBtn1 = !(androidx.databinding.ViewDataBinding.safeUnbox(isDisplayInitSettingBtn));
        }
        // Mask 0x4 comes from invalidateAll or the all-ones start value, so listeners are
        // reattached only then.
        if ((dirtyFlags & 0x4L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.changedModelButton, mCallback24);
            // The initial-setting view is tapped and also takes a changeVisibility value from
            // isDisplayInitSettingBtn; its listener stays attached whatever that value is.
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.initialSettingRequired, mCallback25);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.mboundView1, mCallback21);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.startGuideButton, mCallback23);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.whatIdButton, mCallback22);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.initialSettingRequired, isDisplayInitSettingBtn1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at tap time and does nothing when it is null; an id outside 1
        // to 5 matches no case.
        switch(sourceId) {
            case 1: {
                // viewModel
                jp.normenia.android.ui.home.HomeTabViewModel viewModel = mViewModel;
                // viewModel.onClickAddCard()
                boolean viewModelBoolean = false;

                // A tap before any setViewModel, or after the view model is set to null, is
                // dropped.
                viewModelBoolean = (viewModel != null);
                if (viewModelBoolean) {


                    viewModel.onClickAddCard();
                }
                break;
            }
            case 2: {
                // viewModel
                jp.normenia.android.ui.home.HomeTabViewModel viewModel = mViewModel;
                // viewModel.onClickWhatId()
                boolean viewModelBoolean = false;

                viewModelBoolean = (viewModel != null);
                if (viewModelBoolean) {


                    viewModel.onClickWhatId();
                }
                break;
            }
            case 3: {
                // viewModel
                jp.normenia.android.ui.home.HomeTabViewModel viewModel = mViewModel;
                // viewModel.onClickStartGuide()
                boolean viewModelBoolean = false;

                viewModelBoolean = (viewModel != null);
                if (viewModelBoolean) {


                    viewModel.onClickStartGuide();
                }
                break;
            }
            case 4: {
                // viewModel
                jp.normenia.android.ui.home.HomeTabViewModel viewModel = mViewModel;
                // viewModel.onClickChangedModel()
                boolean viewModelBoolean = false;

                viewModelBoolean = (viewModel != null);
                if (viewModelBoolean) {


                    viewModel.onClickChangedModel();
                }
                break;
            }
            case 5: {
                // viewModel
                jp.normenia.android.ui.home.HomeTabViewModel viewModel = mViewModel;
                // viewModel.onClickInitialSettingRequired()
                boolean viewModelBoolean = false;

                viewModelBoolean = (viewModel != null);
                if (viewModelBoolean) {


                    viewModel.onClickInitialSettingRequired();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDisplayInitSettingBtn
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
