/*
 * Keeps one card-entry row in step with the dalteTecInfo, isDisplayInitSettingBtn and viewModel
 * variables and forwards its taps. Each setter stores its value, ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits under the lock and
 * recomputes only the views whose mask matches. A full invalidation, bit 0x10, is the only case
 * that attaches the click listeners. Those listeners carry source ids that
 * _internalCallbackOnClick switches on, and it reads mViewModel and mDalteTecInfo at tap time
 * rather than at bind time.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.normenia.android.ui.BR;

/**
 * Binds one card entry on the home tab. Card view visibility follows dalteTecInfo and
 * isDisplayInitSettingBtn, and three click sources route to the view model.
 */
public class HomeCardInformationItemBindingImpl extends HomeCardInformationItemBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps id-bearing views to their slots in the array that mapBindings fills; slots 6 to 11
        // come from here, while slots 0 to 5 are the root and the bound views, found through their
        // layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.normenia.android.ui.R.id.home_card_information_card_area, 6);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.home_card_information_already_setting_main_card_area, 7);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.home_card_information_area_icon_selected, 8);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.home_card_information_area_setting_main_card_text, 9);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.home_card_information_area_not_available, 10);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.home_card_information_area_id_icon, 11);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    @Nullable
    private final android.view.View.OnClickListener mCallback117;
    @Nullable
    private final android.view.View.OnClickListener mCallback119;

    public HomeCardInformationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 12-slot array; the private constructor then casts
        // each slot to its view type and hands the views to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HomeCardInformationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        // Clears the tags on the views in slots 0 to 5 once mapBindings has found them.
        this.homeCardInformationAreaIconTricolon.setTag(null);
        this.homeCardInformationAreaSettingMainCardButton.setTag(null);
        this.homeCardInformationCardButtonView.setTag(null);
        this.homeCardInformationCardTextView.setTag(null);
        this.homeCardInformationInitialSettingRequired.setTag(null);
        this.rootView.setTag(null);
        // Records this binding on root, so a later bind or lookup on that view returns this
        // object.
        setRootTag(root);
        // listeners
        mCallback118 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 2);
        mCallback117 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        mCallback119 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 3);
        // Sets the full-invalidation bit, so the first pass computes every view and attaches the
        // listeners. It follows the listener setup, so the pass it schedules already has them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them: 0x10 alone matches every mask in
                // executeBindings (0x11, 0x12 and 0x10), so one pass rebuilds all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use; any set
        // bit, including the all-ones start value, means a pass is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches variableId against the BR ids in turn; an unknown id changes nothing and returns
        // false. A null variable passes every cast.
        if (BR.dalteTecInfo == variableId) {
            setDalteTecInfo((jp.normenia.android.domain.definition.db.cloud.DalteTecInfo) variable);
        }
        else if (BR.isDisplayInitSettingBtn == variableId) {
            setIsDisplayInitSettingBtn((java.lang.Boolean) variable);
        }
        else if (BR.expire == variableId) {
            setExpire((constants.CardConstants.Expire) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.home.HomeTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDalteTecInfo(@Nullable jp.normenia.android.domain.definition.db.cloud.DalteTecInfo DalteTecInfo) {
        this.mDalteTecInfo = DalteTecInfo;
        synchronized(this) {
            // Bit 0x1 is matched only by mask 0x11, so this change recomputes the card button and
            // card text views and leaves the listeners and the initial-setting view alone.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that dalteTecInfo changed; the
        // requestRebind after it schedules executeBindings.
        notifyPropertyChanged(BR.dalteTecInfo);
        super.requestRebind();
    }
    public void setIsDisplayInitSettingBtn(@Nullable java.lang.Boolean isDisplayInitSettingBtn) {
        this.mIsDisplayInitSettingBtn = isDisplayInitSettingBtn;
        synchronized(this) {
            // Bit 0x2 is matched only by mask 0x12, so this change touches the initial-setting
            // view alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isDisplayInitSettingBtn);
        super.requestRebind();
    }
    public void setExpire(@Nullable constants.CardConstants.Expire Expire) {
        // expire is not bound in this layout
    }
    public void setViewModel(@Nullable jp.normenia.android.ui.home.HomeTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings includes 0x8, so a new view model rebinds no view. The
            // click handlers still pick it up because they read mViewModel at tap time.
            mDirtyFlags |= 0x8L;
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
        // Copies and zeroes mDirtyFlags under the lock, so a setter that runs during this pass
        // sets a fresh bit and gets its own later pass instead of being cleared.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.normenia.android.domain.definition.db.cloud.DalteTecInfo dalteTecInfo = mDalteTecInfo;
        java.lang.Boolean isDisplayInitSettingBtn = mIsDisplayInitSettingBtn;
        boolean viewModelIsDisplayInitSettingBtn = false;
        boolean javaLangObjectNullDalteTecInfoIsMainCardViewModelIsDisplayInitSettingBtn = false;
        boolean javaLangObjectNullDalteTecInfoIsMainCard = false;

        // Example: after setDalteTecInfo on a bound row the flags are 0x1. 0x1 & 0x11 is nonzero,
        // so this block runs; 0x1 & 0x12 and 0x1 & 0x10 are zero, so those blocks skip.
        if ((dirtyFlags & 0x11L) != 0) {



                // A null dalteTecInfo counts as not a main card. The button view then gets true
                // and the text view gets false.
                if (dalteTecInfo != null) {
                    // read dalteTecInfo.isMainCard()
                    javaLangObjectNullDalteTecInfoIsMainCard = dalteTecInfo.isMainCard();
                }


                // read !(dalteTecInfo.isMainCard())
                javaLangObjectNullDalteTecInfoIsMainCardViewModelIsDisplayInitSettingBtn = !javaLangObjectNullDalteTecInfoIsMainCard;
        }
        // safeUnbox turns a null Boolean into false, so a null isDisplayInitSettingBtn yields true
        // here, the same as an explicit false.
        if ((dirtyFlags & 0x12L) != 0) {



                // read !(safeUnbox(isDisplayInitSettingBtn))
                viewModelIsDisplayInitSettingBtn = !(androidx.databinding.ViewDataBinding.safeUnbox(isDisplayInitSettingBtn));
        }
        // Listeners are attached only when bit 0x10 is set, by invalidateAll or the all-ones start
        // value, and not on each variable change.
        if ((dirtyFlags & 0x10L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.homeCardInformationAreaIconTricolon, mCallback118);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.homeCardInformationAreaSettingMainCardButton, mCallback117);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.homeCardInformationInitialSettingRequired, mCallback119);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The button view and the text view always receive opposite values, both derived from
            // the same isMainCard result.
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.homeCardInformationCardButtonView, javaLangObjectNullDalteTecInfoIsMainCardViewModelIsDisplayInitSettingBtn);
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.homeCardInformationCardTextView, javaLangObjectNullDalteTecInfoIsMainCard);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The initial-setting view gets the negated flag, so passing true gives it false.
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.homeCardInformationInitialSettingRequired, viewModelIsDisplayInitSettingBtn);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with: 1 for the main-card button, 2 for the
        // tricolon icon and 3 for the initial-setting view. Any other id matches no case and does
        // nothing.
        switch(sourceId) {
            case 1: {
                // dalteTecInfo
                jp.normenia.android.domain.definition.db.cloud.DalteTecInfo dalteTecInfo = mDalteTecInfo;
                // viewModel
                jp.normenia.android.ui.home.HomeTabViewModel viewModel = mViewModel;
                // viewModel.onClickSettingMainCard(dalteTecInfo)
                boolean viewModelBoolean = false;

                // With no view model set, the tap is dropped.
                viewModelBoolean = (viewModel != null);
                if (viewModelBoolean) {




                    // dalteTecInfo is read at click time and may be null here.
                    viewModel.onClickSettingMainCard(dalteTecInfo);
                }
                break;
            }
            case 2: {
                // viewModel
                jp.normenia.android.ui.home.HomeTabViewModel viewModel = mViewModel;
                // viewModel.onClickCardInformationDetails()
                boolean viewModelBoolean = false;

                viewModelBoolean = (viewModel != null);
                if (viewModelBoolean) {


                    viewModel.onClickCardInformationDetails();
                }
                break;
            }
            case 3: {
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
        flag 0 (0x1L): dalteTecInfo
        flag 1 (0x2L): isDisplayInitSettingBtn
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
