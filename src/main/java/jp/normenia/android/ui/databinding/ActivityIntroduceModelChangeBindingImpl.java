/*
 * Binds the introduce-model-change screen to a view model and a customize source, and runs four
 * included guide-container bindings as children. Setters and child-change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then reads the bits and pushes values only for
 * the groups that changed: the register title from customizeInfo, visibility from the view model,
 * and fixed strings and click listeners on a full rebind. Clicks on the two wired views return
 * through _internalCallbackOnClick, which forwards them to the view model. The view model receives
 * a click only if it is set.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.introducemodelchange.IntroduceModelChangeViewModel;
import jp.normenia.android.ui.view.binding.adapter.ChangeVisibility;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

public class ActivityIntroduceModelChangeBindingImpl extends ActivityIntroduceModelChangeBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots cover every view and include that mapBindings resolves, so the bindings
        // array has indexes 0 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        String[] includedLayouts = new String[]{"layout_introduce_model_change_item_guide_container", "layout_introduce_model_change_item_guide_container", "layout_introduce_model_change_item_guide_container", "layout_introduce_model_change_item_guide_container"};
        int[] includedIndexes = new int[]{4, 5, 6, 7};
        int[] includedLayoutIds = new int[]{R.layout.layout_introduce_model_change_item_guide_container, R.layout.layout_introduce_model_change_item_guide_container, R.layout.layout_introduce_model_change_item_guide_container, R.layout.layout_introduce_model_change_item_guide_container};
        // The four includes sit inside the view at index 2 and fill binding slots 4 to 7, which
        // the constructor casts to the container bindings.
        sIncludes.setIncludes(2, includedLayouts, includedIndexes, includedLayoutIds);
        // These three views carry ids but no binding expressions, so they are found by id and
        // stored in slots 8, 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.information_toolbar, 8);
        sViewsWithIds.put(R.id.information_toolbar_title, 9);
        sViewsWithIds.put(R.id.text_view_title, 10);
    }

    private final ConstraintLayout mboundView2;
    /**
     * Bits: 1 otherApp, 2 id, 4 googlePay and 8 register (child changes), 32 customizeInfo, 64
     * viewModel, 128 full rebind; always read and written under the lock on this.
     */
    private long mDirtyFlags;
    /**
     * The numbers 2 and 1 passed at construction are the sourceId values that
     * _internalCallbackOnClick switches on to tell the two clicks apart.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;

    public ActivityIntroduceModelChangeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityIntroduceModelChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local observed-field count, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4, (Toolbar)bindings[8], (AppCompatTextView)bindings[9], (LinearLayoutCompat)bindings[0], (LayoutIntroduceModelChangeItemGuideContainerBinding)bindings[6], (LayoutIntroduceModelChangeItemGuideContainerBinding)bindings[7], (LayoutIntroduceModelChangeItemGuideContainerBinding)bindings[5], (LayoutIntroduceModelChangeItemGuideContainerBinding)bindings[4], (LinearLayout)bindings[3], (AppCompatImageView)bindings[1], (AppCompatTextView)bindings[10]);
        // -1 marks every bit dirty until invalidateAll narrows the flags to the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.introduceModelChangeLayoutId.setTag((Object)null);
        // Registering each include as contained makes it a child whose invalidation reaches
        // onFieldChange.
        this.setContainedBinding(this.layoutGooglePay);
        this.setContainedBinding(this.layoutId);
        this.setContainedBinding(this.layoutOtherApp);
        this.setContainedBinding(this.layoutRegister);
        this.learnMoreTapArea.setTag((Object)null);
        this.mboundView2 = (ConstraintLayout)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.pushSettingHeaderIconClose.setTag((Object)null);
        this.setRootTag(root);
        // The listeners must exist before invalidateAll, because the first executeBindings
        // attaches them.
        this.mCallback6 = new OnClickListener(this, 2);
        this.mCallback5 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag read is locked; the child checks run outside the lock and stop at the
        // first child with pending work.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.layoutRegister.hasPendingBindings()) {
            return true;
        }

        if (this.layoutOtherApp.hasPendingBindings()) {
            return true;
        }

        if (this.layoutGooglePay.hasPendingBindings()) {
            return true;
        }

        return this.layoutId.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops any narrower bits, since 128 already forces every
            // group in executeBindings.
            this.mDirtyFlags = 128L;
        }

        // Children are invalidated too, so their own values are rebound when executeBindingsOn
        // runs them.
        this.layoutRegister.invalidateAll();
        this.layoutOtherApp.invalidateAll();
        this.layoutGooglePay.invalidateAll();
        this.layoutId.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the local field ids of the contained bindings; an unknown id
        // returns false and requests no rebind.
        switch(localFieldId) {
            case 0:
                return this.onChangeLayoutOtherApp((LayoutIntroduceModelChangeItemGuideContainerBinding)object, fieldId);
            case 1:
                return this.onChangeLayoutId((LayoutIntroduceModelChangeItemGuideContainerBinding)object, fieldId);
            case 2:
                return this.onChangeLayoutGooglePay((LayoutIntroduceModelChangeItemGuideContainerBinding)object, fieldId);
            case 3:
                return this.onChangeLayoutRegister((LayoutIntroduceModelChangeItemGuideContainerBinding)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutOtherApp(LayoutIntroduceModelChangeItemGuideContainerBinding binding, int fieldId) {
        // Only a whole-binding invalidation (BR._all) marks this child dirty; single-property
        // changes return false and leave the flags unchanged.
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeLayoutId(LayoutIntroduceModelChangeItemGuideContainerBinding binding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onChangeLayoutGooglePay(LayoutIntroduceModelChangeItemGuideContainerBinding binding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    private boolean onChangeLayoutRegister(LayoutIntroduceModelChangeItemGuideContainerBinding binding, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    @Override
    public void setIssuerInfo(IssuerInfo issuerInfo) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mIssuerInfo = issuerInfo;
    }

    @Override
    public void setCustomizeInfo(CustomizeModelGetter customizeInfo) {
        this.mCustomizeInfo = customizeInfo;
        synchronized(this) {
            // Bit 32 makes the next executeBindings recompute the register title.
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(BR.customizeInfo);
        // Schedules executeBindings rather than running it now, so several setters called in a row
        // share one pass.
        super.requestRebind();
    }

    @Override
    public void setViewModel(IntroduceModelChangeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 64 makes the next pass re-read the four visibility flags.
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so the included layouts follow the same lifecycle as
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutRegister.setLifecycleOwner(lifecycleOwner);
        this.layoutOtherApp.setLifecycleOwner(lifecycleOwner);
        this.layoutGooglePay.setLifecycleOwner(lifecycleOwner);
        this.layoutId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A matching id with a value of the wrong type fails at the cast with ClassCastException.
        if (BR.issuerInfo == variableId) {
            this.setIssuerInfo((IssuerInfo)variable);
        } else if (BR.customizeInfo == variableId) {
            this.setCustomizeInfo((CustomizeModelGetter)variable);
        } else {
            if (BR.viewModel != variableId) {
                return false;
            }

            this.setViewModel((IntroduceModelChangeViewModel)variable);
        }

        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a setter called during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CustomizeModelGetter customizeInfo = this.mCustomizeInfo;
        IntroduceModelChangeViewModel viewModel = this.mViewModel;
        String registerTitle = null;
        // 160 = customizeInfo changed (32) or full rebind (128)
        long customizeInfoDirty = dirtyFlags & 160L;
        if (customizeInfoDirty != 0L) {
            CharSequence issuerAppInfo = null;
            if (customizeInfo != null) {
                // With customizeInfo null, issuerAppInfo stays null and String.format still runs
                // with null as its argument.
                issuerAppInfo = customizeInfo.getParameterText(R.array.CP_CardIssuerAppInfo_1);
            }

            registerTitle = String.format(this.getRoot().getResources().getString(R.string.introduce_model_change_title_register), issuerAppInfo);
        }

        boolean visibleGoogleWalletAppSummary = false;
        boolean visibleOtherAppSummary = false;
        boolean visibleIssuerAppSummary = false;
        boolean visibleIdAppSummary = false;
        // 192 = viewModel changed (64) or full rebind (128)
        long viewModelDirty = dirtyFlags & 192L;
        // Example: after only setViewModel, dirtyFlags is 64, so 64 & 160 is 0 and the title is
        // skipped, while 64 & 192 is 64 and this block runs.
        if (viewModelDirty != 0L && viewModel != null) {
            visibleGoogleWalletAppSummary = viewModel.isVisibleGoogleWalletAppSummary();
            visibleOtherAppSummary = viewModel.isVisibleOtherAppSummary();
            visibleIssuerAppSummary = viewModel.isVisibleIssuerAppSummary();
            visibleIdAppSummary = viewModel.isVisibleIdAppSummary();
        }

        // This runs even when the view model is null; the four flags are then all false and false
        // is passed for every container.
        if (viewModelDirty != 0L) {
            ChangeVisibility.changeVisibility(this.layoutGooglePay.getRoot(), visibleGoogleWalletAppSummary);
            ChangeVisibility.changeVisibility(this.layoutId.getRoot(), visibleIdAppSummary);
            ChangeVisibility.changeVisibility(this.layoutOtherApp.getRoot(), visibleOtherAppSummary);
            ChangeVisibility.changeVisibility(this.layoutRegister.getRoot(), visibleIssuerAppSummary);
        }

        // Fixed strings and click listeners are applied only on a full rebind, because nothing
        // else changes them.
        if ((dirtyFlags & 128L) != 0L) {
            this.layoutGooglePay.setTitle(this.getRoot().getResources().getString(R.string.introduce_model_change_title_google_pay));
            this.layoutId.setContent(this.getRoot().getResources().getString(R.string.introduce_model_change_content_id));
            this.layoutId.setTitle(this.getRoot().getResources().getString(R.string.introduce_model_change_title_id));
            this.layoutOtherApp.setContent(this.getRoot().getResources().getString(R.string.introduce_model_change_content_other_app));
            this.layoutOtherApp.setTitle(this.getRoot().getResources().getString(R.string.introduce_model_change_title_other_app));
            CustomClickView.onSingleClick(this.learnMoreTapArea, this.mCallback6);
            CustomClickView.onSingleClick(this.pushSettingHeaderIconClose, this.mCallback5);
        }

        if (customizeInfoDirty != 0L) {
            // The title is set only in the same case in which registerTitle was computed;
            // otherwise it would still be null here.
            this.layoutRegister.setTitle(registerTitle);
        }

        // Children run after this binding has pushed titles, content and visibility into them, so
        // their views show those values in the same pass.
        ViewDataBinding.executeBindingsOn(this.layoutRegister);
        ViewDataBinding.executeBindingsOn(this.layoutOtherApp);
        ViewDataBinding.executeBindingsOn(this.layoutGooglePay);
        ViewDataBinding.executeBindingsOn(this.layoutId);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        IntroduceModelChangeViewModel viewModel;
        // sourceId 1 (the close listener) calls onClickClose, and 2 (the learn-more listener)
        // calls onClickLearMore; any other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onClickLearMore();
                }
            }
        } else {
            viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.onClickClose();
            }
        }

    }
}
