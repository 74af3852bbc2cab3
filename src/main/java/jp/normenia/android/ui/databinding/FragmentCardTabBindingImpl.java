/*
 * Binds the card tab layout to a CardTabViewModel. It maps the inflated views and five included
 * list layouts into fields, installs click handlers and passes the view model down to each
 * included binding. Setters and child change notifications OR bits into mDirtyFlags under a lock
 * and request a rebind. executeBindings later takes and clears those bits in one step and acts
 * only on the ones it tests. Clicks come back through five OnClickListener wrappers to
 * _internalCallbackOnClick, whose id picks the view model method to call.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets the wrappers built with this route every click back
 * to _internalCallbackOnClick.
 */
public class FragmentCardTabBindingImpl extends FragmentCardTabBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 25 slots, indices 0 to 24, which cover the views mapped by tag,
        // the five includes and the views mapped by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        // The five includes are placed inside the view at slot 2 (mboundView2), and their bindings
        // fill slots 7 to 11 in the order listed; for example, card_list_loading lands in slot 10,
        // which the constructor casts to CardListLoadingBinding.
        sIncludes.setIncludes(
            2, new String[] {"card_id_card_list", "card_house_card_list", "card_list_empty", "card_list_loading", "card_list_error"},
            new int[] {7, 8, 9, 10, 11},
            new int[] { R.layout.card_id_card_list, R.layout.card_house_card_list, R.layout.card_list_empty, R.layout.card_list_loading, R.layout.card_list_error});
        // These views are found by resource id and take slots 12 to 24; several of them, such as
        // slot 13 (card_toolbar), are passed to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pull_to_refresh, 12);
        sViewsWithIds.put(R.id.card_toolbar, 13);
        sViewsWithIds.put(R.id.card_toolbar_title, 14);
        sViewsWithIds.put(R.id.scroll_view, 15);
        sViewsWithIds.put(R.id.txt_title_card, 16);
        sViewsWithIds.put(R.id.txt_title_house_card, 17);
        sViewsWithIds.put(R.id.loading_margin_main_card_house, 18);
        sViewsWithIds.put(R.id.main_card_hint_icon, 19);
        sViewsWithIds.put(R.id.main_card_hint_text, 20);
        sViewsWithIds.put(R.id.space_list_card, 21);
        sViewsWithIds.put(R.id.group_required, 22);
        sViewsWithIds.put(R.id.group_id_list_card, 23);
        sViewsWithIds.put(R.id.group_house_list_card, 24);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback116;
    /**
     * Each wrapper carries a source id from 1 to 5, set in the constructor, that
     * _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback114;
    private final android.view.View.OnClickListener mCallback112;
    private final android.view.View.OnClickListener mCallback115;
    private final android.view.View.OnClickListener mCallback113;

    public FragmentCardTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 25-element array using sIncludes and
        // sViewsWithIds; the private constructor then reads the views from it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentCardTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches the five included bindings, which onFieldChange tells
        // apart by ids 0 to 4. Slot numbers must match the mapping above: for example, slot 5 is
        // the add button and slot 1 is the toolbar button.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (CardListEmptyBinding) bindings[9]
            , (CardListErrorBinding) bindings[11]
            , (CardListLoadingBinding) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (CardHouseCardListBinding) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (CardIdCardListBinding) bindings[7]
            , (android.view.View) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (jp.normenia.android.ui.tab.CustomPullToRefreshLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.Space) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        // Clears the tags that mapBindings read from these views once they have been mapped.
        this.cardAddButton.setTag(null);
        // Registers each included binding as contained in this one, so it is tied to this
        // binding's lifecycle and change tracking.
        setContainedBinding(this.cardEmpty);
        setContainedBinding(this.cardError);
        setContainedBinding(this.cardLoading);
        this.cardToolbarButton.setTag(null);
        this.houseCardHintIcon.setTag(null);
        setContainedBinding(this.houseCardList);
        this.idCardHintIcon.setTag(null);
        setContainedBinding(this.idCardList);
        this.mainCardHint.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root view with this binding so later lookups on the root find it.
        setRootTag(root);
        // listeners
        mCallback116 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 5);
        // The ids passed here must match the switch cases in _internalCallbackOnClick; for
        // example, mCallback115 uses id 4 and is attached to the add button, so it leads to
        // onClickAddCard.
        mCallback114 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 3);
        mCallback112 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        mCallback115 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 4);
        mCallback113 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 2);
        // Runs after the listeners exist, so the first executeBindings can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which replaces the all-ones starting value with 0x80. That
            // one bit passes both tests in executeBindings, so the listeners are reinstalled and
            // the view model is pushed down again.
            mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated as well so that they also fully rebind;
        // requestRebind is called last, after every flag is set.
        idCardList.invalidateAll();
        houseCardList.invalidateAll();
        cardEmpty.invalidateAll();
        cardLoading.invalidateAll();
        cardError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first, then each included binding in turn; the
            // first pending one returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (idCardList.hasPendingBindings()) {
            return true;
        }
        if (houseCardList.hasPendingBindings()) {
            return true;
        }
        if (cardEmpty.hasPendingBindings()) {
            return true;
        }
        if (cardLoading.hasPendingBindings()) {
            return true;
        }
        if (cardError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false rather than throwing, so callers can tell whether this
        // layout uses a variable.
        boolean variableSet = true;
        if (BR.customizeInfo == variableId) {
            setCustomizeInfo((jp.normenia.android.ui.customize.CustomizeModelGetter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.card.CardTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomizeInfo(@Nullable jp.normenia.android.ui.customize.CustomizeModelGetter CustomizeInfo) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mCustomizeInfo.
        this.mCustomizeInfo = CustomizeInfo;
    }

    @Override
    public void setViewModel(@Nullable jp.normenia.android.ui.card.CardTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 alone makes executeBindings pass the new view model to the includes without
            // reinstalling the click listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each included binding so that their observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        idCardList.setLifecycleOwner(lifecycleOwner);
        houseCardList.setLifecycleOwner(lifecycleOwner);
        cardEmpty.setLifecycleOwner(lifecycleOwner);
        cardLoading.setLifecycleOwner(lifecycleOwner);
        cardError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 4 follow the order in which the included bindings were registered with the
        // base; any other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeCardEmpty((CardListEmptyBinding) object, fieldId);
            case 1 :
                return onChangeIdCardList((CardIdCardListBinding) object, fieldId);
            case 2 :
                return onChangeHouseCardList((CardHouseCardListBinding) object, fieldId);
            case 3 :
                return onChangeCardLoading((CardListLoadingBinding) object, fieldId);
            case 4 :
                return onChangeCardError((CardListErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardEmpty(CardListEmptyBinding CardEmpty, int fieldId) {
        // Only a change to the whole child binding (BR._all) sets a bit. These bits 0x1 to 0x10
        // are not tested in executeBindings; they only make mDirtyFlags nonzero, so
        // hasPendingBindings reports work.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeIdCardList(CardIdCardListBinding IdCardList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeHouseCardList(CardHouseCardListBinding HouseCardList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeCardLoading(CardListLoadingBinding CardLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeCardError(CardListErrorBinding CardError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock means that a change made while the
            // bindings run sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.normenia.android.ui.card.CardTabViewModel viewModel = mViewModel;

        // Only a full invalidate sets 0x80, so the click listeners are installed through
        // CustomClickView.onSingleClick on the first pass and after each invalidateAll, not after
        // a view model change.
        if ((dirtyFlags & 0x80L) != 0) {
                    jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.cardAddButton, mCallback115);
                    jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.cardToolbarButton, mCallback112);
                    jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.houseCardHintIcon, mCallback114);
                    jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.idCardHintIcon, mCallback113);
                    jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.mainCardHint, mCallback116);
        }
        // 0xc0 is 0x40 or 0x80. For example, after setViewModel the flags are 0x40, so 0x40 & 0x80
        // is 0 and the listeners are skipped, while 0x40 & 0xc0 is not 0 and each include receives
        // the model, even when it is null.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.cardEmpty.setViewModel(viewModel);
            this.cardError.setViewModel(viewModel);
            this.cardLoading.setViewModel(viewModel);
            this.houseCardList.setViewModel(viewModel);
            this.idCardList.setViewModel(viewModel);
        }
        // Each included binding is always given the chance to run its own pending bindings,
        // whichever flags were set here.
        executeBindingsOn(idCardList);
        executeBindingsOn(houseCardList);
        executeBindingsOn(cardEmpty);
        executeBindingsOn(cardLoading);
        executeBindingsOn(cardError);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        jp.normenia.android.ui.card.CardTabViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A null view model means that any click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The source id comes from the wrapper that fired: 1 is the toolbar button, 2 the ID
            // card hint icon, 3 the house card hint icon, 4 the add button and 5 the main card
            // hint. Any other id does nothing.
            switch(sourceId) {
                case 4: {
                    viewModel.onClickAddCard();
                    break;
                }
                case 3: {
                    viewModel.onHintHouseCard();
                    break;
                }
                case 1: {
                    viewModel.onClickChangeModel();
                    break;
                }
                case 2: {
                    viewModel.onHintIdCard();
                    break;
                }
                case 5: {
                    viewModel.onHintMainCard();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardEmpty
        flag 1 (0x2L): idCardList
        flag 2 (0x4L): houseCardList
        flag 3 (0x8L): cardLoading
        flag 4 (0x10L): cardError
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
