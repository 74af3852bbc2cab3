/*
 * Binds the card registration screen to a RegistCardViewModel and a CustomizeModelGetter, and
 * drives three included area bindings. Setters and child-change callbacks set bits in a shared
 * dirty mask. executeBindings takes and clears that mask under the lock, then updates only the
 * views whose bits are set. Bits 0x8 or 0x20 reload the card image and name from the getter, bits
 * 0x10 or 0x20 pass the view model down to the three areas, and 0x20 alone wires the two click
 * handlers. Clicks return through _internalCallbackOnClick, which forwards them to the view model
 * when one is set, and every pass ends by running the included bindings.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.cardregist.RegistCardViewModel;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

public class ActivityRegistCardBindingImpl extends ActivityRegistCardBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized for the 15 binding slots. setIncludes registers three layouts nested
        // in the view at slot 2 and stores their bindings in slots 6, 7 and 8, which are the
        // indexes the private constructor casts to the other-app, wallet and id area bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(2, new String[]{"regist_card_other_app_area", "regist_card_google_wallet_app_area", "regist_card_id_app_area"},
            new int[]{6, 7, 8},
            new int[]{R.layout.regist_card_other_app_area, R.layout.regist_card_google_wallet_app_area, R.layout.regist_card_id_app_area});
        // Maps view ids to slots 9 to 14 for views found by id. Each slot must match the index
        // cast in the private constructor; for example R.id.header goes to slot 9, which is cast
        // to the Toolbar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.header_title, 10);
        sViewsWithIds.put(R.id.regist_card_scroll_area, 11);
        sViewsWithIds.put(R.id.regist_card_card_info_area, 12);
        sViewsWithIds.put(R.id.regist_card_choose_method_text, 13);
        sViewsWithIds.put(R.id.regist_card_change_model_guide_button_bottom_space, 14);
    }
    /**
     * Bit meanings: 0x1 id area, 0x2 wallet area, 0x4 other area, 0x8 customizeModelGetter, 0x10
     * viewModel, 0x20 full rebind. The mask starts at -1, with every bit set, until the
     * constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback79;
    /**
     * mCallback79 and this listener are built in the constructor with source ids 1 and 2, which
     * _internalCallbackOnClick uses to tell the header icon from the model-change guide button.
     */
    private final android.view.View.OnClickListener mCallback80;

    public ActivityRegistCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 15-slot array using the include and id
        // tables; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRegistCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of watched local fields: the three included bindings, which appear
        // as local ids 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (jp.normenia.android.ui.databinding.RegistCardGoogleWalletAppAreaBinding) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (jp.normenia.android.ui.databinding.RegistCardIdAppAreaBinding) bindings[8]
            , (jp.normenia.android.ui.databinding.RegistCardOtherAppAreaBinding) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.Space) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        // Registers each included binding as a child, so changes to it reach onFieldChange and it
        // takes part in this binding's passes.
        setContainedBinding(this.googleWalletAppArea);
        // Clearing the tags that were used to locate these views during mapping frees the tag for
        // other use.
        this.headerIcon.setTag(null);
        setContainedBinding(this.idAppArea);
        setContainedBinding(this.otherAppArea);
        this.registCardCardImage.setTag(null);
        this.registCardCardName.setTag(null);
        this.registCardChangeModelGuideButton.setTag(null);
        this.registCardScrollAreaComponents.setTag(null);
        this.registerCardLayoutId.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 1);
        mCallback80 = new OnClickListener(this, 2);
        // This call must come after the listeners are created, because the first pass (bit 0x20)
        // hands mCallback79 and mCallback80 to the click adapter; any earlier and they would still
        // be null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 replaces any pending bits, because every group in executeBindings
                // also tests 0x20.
                mDirtyFlags = 0x20L;
        }
        // The children keep their own dirty state, so a full invalidation has to reach each of
        // them as well.
        otherAppArea.invalidateAll();
        googleWalletAppArea.invalidateAll();
        idAppArea.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this mask or any child binding still has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (otherAppArea.hasPendingBindings()) {
            return true;
        }
        if (googleWalletAppArea.hasPendingBindings()) {
            return true;
        }
        if (idAppArea.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell that the
        // variable was not taken.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.cardregist.RegistCardViewModel) variable);
        }
        else if (BR.customizeModelGetter == variableId) {
            setCustomizeModelGetter((jp.normenia.android.ui.customize.CustomizeModelGetter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegistCardViewModel ViewModel) {
        // Stores the model, then sets 0x10 so the next pass hands it to the three areas.
        // notifyPropertyChanged tells observers of this binding about the change, and
        // requestRebind schedules the pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setCustomizeModelGetter(@Nullable jp.normenia.android.ui.customize.CustomizeModelGetter CustomizeModelGetter) {
        this.mCustomizeModelGetter = CustomizeModelGetter;
        synchronized(this) {
            // Bit 0x8 makes the next pass reload the card image and the card name from the getter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.customizeModelGetter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the same owner to every included binding, so they observe under the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        otherAppArea.setLifecycleOwner(lifecycleOwner);
        googleWalletAppArea.setLifecycleOwner(lifecycleOwner);
        idAppArea.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are the id, wallet and other area bindings, registered in that
        // order. A true result means a dirty bit was set; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIdAppArea((jp.normenia.android.ui.databinding.RegistCardIdAppAreaBinding) object, fieldId);
            case 1 :
                return onChangeGoogleWalletAppArea((jp.normenia.android.ui.databinding.RegistCardGoogleWalletAppAreaBinding) object, fieldId);
            case 2 :
                return onChangeOtherAppArea((jp.normenia.android.ui.databinding.RegistCardOtherAppAreaBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdAppArea(jp.normenia.android.ui.databinding.RegistCardIdAppAreaBinding IdAppArea, int fieldId) {
        // Only a whole-object change (BR._all) marks the area dirty; changes to a single field
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoogleWalletAppArea(jp.normenia.android.ui.databinding.RegistCardGoogleWalletAppAreaBinding GoogleWalletAppArea, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtherAppArea(jp.normenia.android.ui.databinding.RegistCardOtherAppAreaBinding OtherAppArea, int fieldId) {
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
        // The mask is copied and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and gets a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Bitmap viewModelCard = null;
        java.lang.CharSequence customizeModelGetterMessageCTTopName = null;
        // The fields are read once into locals, so a setter running during the pass cannot change
        // values partway through it.
        jp.normenia.android.ui.customize.CustomizeModelGetter customizeModelGetter = mCustomizeModelGetter;
        jp.normenia.android.ui.cardregist.RegistCardViewModel viewModel = mViewModel;

        // 0x28 means the getter changed (0x8) or a full rebind (0x20). With a null getter both
        // locals stay null, and the image and text are cleared below.
        if ((dirtyFlags & 0x28L) != 0) {
                if (customizeModelGetter != null) {
                    // read customizeModelGetter.getMessage(R.string.CT_TopName)
                    customizeModelGetterMessageCTTopName = customizeModelGetter.getMessage(R.string.CT_TopName);
                    // read customizeModelGetter.getImage(R.string.CM_Card)
                    viewModelCard = customizeModelGetter.getImage(R.string.CM_Card);
                }
            }
        // 0x30 means the view model changed (0x10) or a full rebind (0x20); all three areas get
        // the same instance, which may be null.
        if ((dirtyFlags & 0x30L) != 0) {
            this.googleWalletAppArea.setViewModel(viewModel);
            this.idAppArea.setViewModel(viewModel);
            this.otherAppArea.setViewModel(viewModel);
        }
        // Handlers are installed only on a full rebind. The click path reads mViewModel at click
        // time, so a new view model needs no rewiring.
        if ((dirtyFlags & 0x20L) != 0) {
            CustomClickView.onSingleClick(this.headerIcon, mCallback79);
            CustomClickView.onSingleClick(this.registCardChangeModelGuideButton, mCallback80);
        }
        // Example: after setCustomizeModelGetter alone the mask is 0x8. Since 0x8 & 0x28 is not 0,
        // the image and name refresh; since 0x8 & 0x30 is 0, the areas are left alone.
        if ((dirtyFlags & 0x28L) != 0) {
            this.registCardCardImage.setImageBitmap(viewModelCard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registCardCardName, customizeModelGetterMessageCTTopName);
        }
        // The child bindings run on every pass, after any new view model has been handed down, so
        // their own pending changes are applied here.
        executeBindingsOn(otherAppArea);
        executeBindingsOn(googleWalletAppArea);
        executeBindingsOn(idAppArea);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor; with no view model set, the
        // click is ignored.
        switch(sourceId) {
            case 1: {
                    RegistCardViewModel viewModel = mViewModel;
                    if (viewModel != null) {
                        viewModel.onClickBack();
                    }
            }
            break;
            case 2: {
                    RegistCardViewModel viewModel = mViewModel;
                    if (viewModel != null) {
                        viewModel.onClickIntroduceModelChange();
                    }
            }
            break;
        }
    }
}
