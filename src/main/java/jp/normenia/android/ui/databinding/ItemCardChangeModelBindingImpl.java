/*
 * Binds one card row: the card picture, a name of one or two lines, and a main-card flag are
 * derived from the card, the CustomizeModelGetter and isDisplay. Each setter sets its own bit in
 * mDirtyFlags (card 0x1, isDisplay 0x2, getter 0x4) under the lock on this and requests a rebind.
 * executeBindings then recomputes only the outputs whose inputs are dirty: mask 0xd for the image
 * and name, 0xa for max lines and 0xb for the main flag.
 */
package jp.normenia.android.ui.databinding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.view.binding.adapter.ChangeVisibility;

public class ItemCardChangeModelBindingImpl extends ItemCardChangeModelBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemCardChangeModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots: 0 for the root LinearLayout, 1 for ivCard, 2 for
        // tvCardName and 3 for tvFlagMain.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCardChangeModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.ivCard.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCardName.setTag(null);
        this.tvFlagMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every output mask, so this one bit makes the next pass recompute
                // everything, with null inputs if nothing was set.
                mDirtyFlags = 0x8L;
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
     * Dispatches by BR id and returns false for any other id; isDisplay may be passed as null.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((jp.normenia.android.domain.definition.db.cloud.DalteTecInfo) variable);
        }
        else if (BR.isDisplay == variableId) {
            setIsDisplay((java.lang.Boolean) variable);
        }
        else if (BR.customizeModelGetter == variableId) {
            setCustomizeModelGetter((jp.normenia.android.ui.customize.CustomizeModelGetter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCard(jp.normenia.android.domain.definition.db.cloud.DalteTecInfo Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is only in the 0xd mask, so a new getter refreshes the image and the name but not
     * max lines or the main flag.
     */
    public void setCustomizeModelGetter(jp.normenia.android.ui.customize.CustomizeModelGetter customizeModelGetter) {
        this.mCustomizeModelGetter = customizeModelGetter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.customizeModelGetter);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in both 0xa and 0xb, so isDisplay affects both the max lines and the main flag.
     */
    public void setIsDisplay(java.lang.Boolean IsDisplay) {
        this.mIsDisplay = IsDisplay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isDisplay);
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
            // Copying and clearing under the lock keeps bits set by a concurrent setter for the
            // next pass.
            mDirtyFlags = 0;
        }
        jp.normenia.android.domain.definition.db.cloud.DalteTecInfo card = mCard;
        java.lang.Boolean isDisplay = mIsDisplay;
        jp.normenia.android.ui.customize.CustomizeModelGetter customizeModelGetter = mCustomizeModelGetter;
        boolean cardIsMainCard = false;
        boolean cardIsAndroidPayCard = false;
        java.lang.String cardPublishAppType = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsDisplay = false;
        int tvCardNameMaxLines = 0;
        Bitmap customizeModelGetterGetCardImage = null;
        java.lang.CharSequence customizeModelGetterGetMessageCTTopName = null;
        java.lang.String cardName = null;
        java.lang.CharSequence tvCardNameText = null;
        boolean tvFlagMainVisible = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xb: the main flag depends on card and isDisplay, so isMainCard is read when
            // either changes; a null card counts as not main.
            if ((dirtyFlags & 0xbL) != 0) {

                // read card.isMainCard()
                if (card != null) {
                    cardIsMainCard = card.isMainCard();
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(cardIsMainCard) {
                            // 0x200 (main) or 0x100 (not main) records the branch; 0x200 triggers
                            // the second isDisplay read further down.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // Mask 0xd: a null card leaves isAndroidPayCard false and the publish type null, which
            // steers the name toward the CT_TopName message.
            if ((dirtyFlags & 0xdL) != 0) {

                if (card != null) {
                    // read card.isAndroidPayCard()
                    cardIsAndroidPayCard = card.isAndroidPayCard();
                    // read card.getPublishAppType()
                    cardPublishAppType = card.getPublishAppType();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(cardIsAndroidPayCard) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // safeUnbox turns a null isDisplay into false; for example, true gives a one-line name,
        // while false or null gives two lines.
        if ((dirtyFlags & 0xaL) != 0) {

                // read ViewDataBinding.safeUnbox(isDisplay)
                androidxDatabindingViewDataBindingSafeUnboxIsDisplay = androidx.databinding.ViewDataBinding.safeUnbox(isDisplay);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsDisplay) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read ViewDataBinding.safeUnbox(isDisplay) ? 1 : 2
                tvCardNameMaxLines = ((androidxDatabindingViewDataBindingSafeUnboxIsDisplay) ? (1) : (2));
        }
        // A null getter yields a null bitmap; otherwise the image comes from getCardImage with
        // CM_Card and the card's publish app type.
        if ((dirtyFlags & 0xdL) != 0) {

                // read customizeModelGetter.getCardImage(R.string.CM_Card, card.getPublishAppType())
                customizeModelGetterGetCardImage = ((customizeModelGetter != null) ? (customizeModelGetter.getCardImage(jp.normenia.android.ui.R.string.CM_Card, cardPublishAppType)) : (null));
        }
        // Needed when only the card bit 0x1 is dirty. Because 0x1 & 0xa is 0, the block above
        // skipped isDisplay, and without this read a main card would see false for it.
        if ((dirtyFlags & 0x200L) != 0) {

                // read ViewDataBinding.safeUnbox(isDisplay)
                androidxDatabindingViewDataBindingSafeUnboxIsDisplay = androidx.databinding.ViewDataBinding.safeUnbox(isDisplay);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsDisplay) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // 0x40 means not a pay card, so only then is the top-name message fetched; a null getter
        // gives null.
        if ((dirtyFlags & 0x40L) != 0) {

                    // read customizeModelGetter.getMessage(R.string.CT_TopName)
                    customizeModelGetterGetMessageCTTopName = ((customizeModelGetter != null) ? (customizeModelGetter.getMessage(jp.normenia.android.ui.R.string.CT_TopName)) : (null));
        }
        // 0x80 means a pay card, so only then is the card's own name read.
        if ((dirtyFlags & 0x80L) != 0) {

                if (card != null) {
                    // read card.getName()
                    cardName = card.getName();
                }
        }
        // Example: a pay card shows its own name, while any other card, or a null one, shows the
        // CT_TopName message.
        if ((dirtyFlags & 0xdL) != 0) {
                // read card.isAndroidPayCard() ? card.getName() : customizeModelGetter.getMessage(R.string.CT_TopName)
                tvCardNameText = ((cardIsAndroidPayCard) ? (cardName) : (customizeModelGetterGetMessageCTTopName));
        }
        // The flag is visible only for a main card with isDisplay true; a main card with isDisplay
        // null, or any non-main card, gives false.
        if ((dirtyFlags & 0xbL) != 0) {
                // read card.isMainCard() ? ViewDataBinding.safeUnbox(isDisplay) : false
                tvFlagMainVisible = ((cardIsMainCard) ? (androidxDatabindingViewDataBindingSafeUnboxIsDisplay) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            this.ivCard.setImageBitmap(customizeModelGetterGetCardImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardName, tvCardNameText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Applied whenever isDisplay or the initial bit is dirty, regardless of the card.
            this.tvCardName.setMaxLines(tvCardNameMaxLines);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // ChangeVisibility.changeVisibility receives the boolean and decides how tvFlagMain is
            // shown or hidden.
            ChangeVisibility.changeVisibility(this.tvFlagMain, tvFlagMainVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): isDisplay
        flag 2 (0x4L): customizeModelGetter
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(isDisplay) ? 1 : 2
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(isDisplay) ? 1 : 2
        flag 6 (0x40L): card.isAndroidPayCard() ? card.getName() : (customizeModelGetter.getMessage(jp.normenia.android.ui.R.string.CT_TopName))
        flag 7 (0x80L): card.isAndroidPayCard() ? card.getName() : (customizeModelGetter.getMessage(jp.normenia.android.ui.R.string.CT_TopName))
        flag 8 (0x100L): card.isMainCard() ? androidx.databinding.ViewDataBinding.safeUnbox(isDisplay) : false
        flag 9 (0x200L): card.isMainCard() ? androidx.databinding.ViewDataBinding.safeUnbox(isDisplay) : false
    flag mapping end*/
}
