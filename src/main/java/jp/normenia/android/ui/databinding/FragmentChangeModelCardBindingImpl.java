/*
 * Connects the change-model card screen to a CardChangeModelViewModel. It finds the layout's views
 * and nests three included sub-bindings (loading, list, no-data) inside the FrameLayout. It then
 * passes true to at most one of them, chosen by the status in the view model's uiState LiveData.
 * Changes arrive as bits in mDirtyFlags, set by setViewModel, by the LiveData observer through
 * onFieldChange, or by invalidateAll. executeBindings takes and clears those bits, then updates
 * include visibility, the button's enabled state and the child bindings. Three click listeners
 * route through _internalCallbackOnClick to view-model methods, reading mViewModel at click time.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelUiState;
import jp.normenia.android.ui.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so each of its three click listeners, built with a numeric
 * id, calls back into _internalCallbackOnClick with that id.
 */
public class FragmentChangeModelCardBindingImpl extends FragmentChangeModelCardBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen binding slots are reserved. setIncludes(1, ...) says the three included layouts
        // sit inside the view in slot 1, the FrameLayout later held as viewInformation, and that
        // their bindings go to slots 5, 6 and 7 in the same order as the layout names.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"layout_change_model_card_loading", "layout_change_model_card_list", "layout_change_model_card_no_data"},
            new int[] {5, 6, 7},
            new int[] {R.layout.layout_change_model_card_loading, R.layout.layout_change_model_card_list, R.layout.layout_change_model_card_no_data});
        // Views that have an id but no binding expression are mapped by id to slots 8 to 15, so
        // mapBindings can place them in the array the private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_main_title, 8);
        sViewsWithIds.put(R.id.tv_description, 9);
        sViewsWithIds.put(R.id.iv_warning, 10);
        sViewsWithIds.put(R.id.tv_about, 11);
        sViewsWithIds.put(R.id.iv_next, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.tv_other_title, 14);
        sViewsWithIds.put(R.id.tv_other_description, 15);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Binding of the no-data include, taken from slot 7; its root's visibility follows the NO_DATA
     * status.
     */
    private final jp.normenia.android.ui.databinding.LayoutChangeModelCardNoDataBinding mboundView1;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x10
     * before any pass runs; every later write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentChangeModelCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 16-element array by slot using sIncludes
        // and sViewsWithIds; the private constructor then unpacks that array.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentChangeModelCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, matching ids 0 to 2 handled in
        // onFieldChange. Each slot is cast to the view type the base class expects, so the layout
        // must keep those types at those positions.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (jp.normenia.android.ui.databinding.LayoutChangeModelCardListBinding) bindings[6]
            , (jp.normenia.android.ui.databinding.LayoutChangeModelCardLoadingBinding) bindings[5]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Tags on the bound views are cleared once the array is built; setRootTag below then links
        // the root view back to this binding.
        this.btnChangeModel.setTag(null);
        this.btnChangeModelGuide.setTag(null);
        this.clAbout.setTag(null);
        // Registering the includes as contained bindings makes their rebind requests go through
        // this parent's binding pass.
        setContainedBinding(this.layoutChangeModelCard);
        setContainedBinding(this.layoutLoading);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (jp.normenia.android.ui.databinding.LayoutChangeModelCardNoDataBinding) bindings[7];
        setContainedBinding(this.mboundView1);
        this.viewInformation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new OnClickListener(this, 3);
        // Ids 1, 2 and 3 select the case in _internalCallbackOnClick: 1 (mCallback33) calls
        // onClickChangeModelCard, 2 (mCallback34) onClickAbout, 3 (mCallback35) onClickGuide.
        mCallback33 = new OnClickListener(this, 1);
        mCallback34 = new OnClickListener(this, 2);
        // Runs last, so the first pass finds the listeners and child bindings already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the flags with 0x10. Every mask in executeBindings includes
        // 0x10, so the next pass redoes all bindings; the three children are invalidated as well
        // before a rebind is requested.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        layoutLoading.invalidateAll();
        layoutChangeModelCard.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or any of the three child
        // bindings does; the lock is released before the children are asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutLoading.hasPendingBindings()) {
            return true;
        }
        if (layoutChangeModelCard.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted, and any other id returns false with nothing changed. A
        // non-null value that is not a CardChangeModelViewModel throws ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel ViewModel) {
        // Bit 0x8 falls in masks 0x19 and 0x18, so the next pass re-reads uiState and hands the
        // view model to the loading and list bindings. Passing null makes all three visibility
        // calls get false and disables btnChangeModel.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Children get the same owner, so their own LiveData observation follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutLoading.setLifecycleOwner(lifecycleOwner);
        layoutChangeModelCard.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable belongs to: 0 for uiState, registered through
        // updateLiveDataRegistration, and 1 and 2 for the loading and list bindings. A true result
        // tells the base class the flags changed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetUiState((androidx.lifecycle.LiveData<CardChangeModelUiState>) object, fieldId);
            case 1 :
                return onChangeLayoutLoading((jp.normenia.android.ui.databinding.LayoutChangeModelCardLoadingBinding) object, fieldId);
            case 2 :
                return onChangeLayoutChangeModelCard((jp.normenia.android.ui.databinding.LayoutChangeModelCardListBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1; any other fieldId returns false and marks
     * nothing.
     */
    private boolean onChangeViewModelGetUiState(androidx.lifecycle.LiveData<CardChangeModelUiState> ViewModelGetUiState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 on a whole-object change of the loading binding; other field ids are ignored.
     */
    private boolean onChangeLayoutLoading(jp.normenia.android.ui.databinding.LayoutChangeModelCardLoadingBinding LayoutLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the loading handler, but for the list binding, with bit 0x4.
     */
    private boolean onChangeLayoutChangeModelCard(jp.normenia.android.ui.databinding.LayoutChangeModelCardListBinding LayoutChangeModelCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps bits set while this pass runs for the
        // next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel viewModel = mViewModel;
        boolean viewModelUiStateEmpty = false;
        boolean viewModelUiStateSuccess = false;
        boolean viewModelUiStateLoading = false;
        androidx.lifecycle.LiveData<CardChangeModelUiState> viewModelUiState = null;
        jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelUiState viewModelUiStateGetValue = null;
        jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelUiState.Status viewModelUiStateStatus = null;

        // Mask 0x19 covers uiState (0x1), viewModel (0x8) and full invalidation (0x10). The reads
        // below stop at the first null, which leaves status null and all three booleans false. For
        // example, status LOADING gives loading=true, success=false and empty=false.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Re-points observation slot 0 at the current uiState LiveData, so a later value
                // change comes back through onFieldChange case 0; a null here clears the earlier
                // registration.
                updateLiveDataRegistration(0, viewModelUiState);


                if (viewModelUiState != null) {
                    // read viewModel.uiState.getValue()
                    viewModelUiStateGetValue = viewModelUiState.getValue();
                }


                if (viewModelUiStateGetValue != null) {
                    // read viewModel.uiState.getValue().getStatus()
                    viewModelUiStateStatus = viewModelUiStateGetValue.getStatus();
                }


                // read (viewModel.uiState.getValue().getStatus()) == (jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelUiState.Status.NO_DATA)
                viewModelUiStateEmpty = (viewModelUiStateStatus) == (CardChangeModelUiState.Status.NO_DATA);
                // read (viewModel.uiState.getValue().getStatus()) == (jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelUiState.Status.LOADING)
                viewModelUiStateLoading = (viewModelUiStateStatus) == (CardChangeModelUiState.Status.LOADING);
                // read (viewModel.uiState.getValue().getStatus()) == (jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelUiState.Status.SUCCESS)
                viewModelUiStateSuccess = (viewModelUiStateStatus) == (CardChangeModelUiState.Status.SUCCESS);
        }
        // The callback objects are final, so they are attached through
        // CustomClickView.onSingleClick only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.btnChangeModel, mCallback33);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.btnChangeModelGuide, mCallback35);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.clAbout, mCallback34);
        }
        // The three changeVisibility calls get success, loading and empty for the list, loading
        // and no-data includes. A status equals one value at most, so at most one call gets true;
        // btnChangeModel is enabled only for SUCCESS.
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnChangeModel.setEnabled(viewModelUiStateSuccess);
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.layoutChangeModelCard.getRoot(), viewModelUiStateSuccess);
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.layoutLoading.getRoot(), viewModelUiStateLoading);
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.mboundView1.getRoot(), viewModelUiStateEmpty);
        }
        // Mask 0x18: on a new view model or full invalidation, the view model is passed to the
        // list and loading child bindings.
        if ((dirtyFlags & 0x18L) != 0) {

            this.layoutChangeModelCard.setViewModel(viewModel);
            this.layoutLoading.setViewModel(viewModel);
        }
        // Child passes run after the parent has set their view model, so they bind against the
        // current one in this same pass.
        executeBindingsOn(layoutLoading);
        executeBindingsOn(layoutChangeModelCard);
        executeBindingsOn(mboundView1);
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Final listeners created once in the constructor and reused for the binding's whole life.
     */
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback34;
    // listener impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mViewModel is read when the click happens, not when the listener was attached, so clicks
        // reach the current view model; with no view model set, the click does nothing.
        switch(sourceId) {
            case 1: {
                jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickChangeModelCard();
                }
                break;
            }
            case 2: {
                jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickAbout();
                }
                break;
            }
            case 3: {
                jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickGuide();
                }
                break;
            }
        }
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.uiState
        flag 1 (0x2L): layoutLoading
        flag 2 (0x4L): layoutChangeModelCard
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
