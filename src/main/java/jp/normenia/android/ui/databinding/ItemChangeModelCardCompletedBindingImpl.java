/*
 * Fills the completed-card item from two inputs. The image view gets a bitmap from
 * CustomizeModelGetter.getCardImage for the card's publish app type. The text view shows the
 * card's name for an Android Pay card, or a message from the getter otherwise. Each setter ORs its
 * own bit into mDirtyFlags (0x1 card info, 0x2 getter, 0x4 full refresh) and requests a rebind.
 * executeBindings takes those bits, derives two extra local bits that pick the text branch, and
 * writes both views.
 */
package jp.normenia.android.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;

public class ItemChangeModelCardCompletedBindingImpl extends ItemChangeModelCardCompletedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public ItemChangeModelCardCompletedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root ConstraintLayout, 1 is the card image and 2
        // is the text view. The text view has no public field and is held privately as
        // mboundView2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChangeModelCardCompletedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.cardImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone enters the full 0x7 path, so both views are written on the first
                // pass.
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
        boolean variableSet = true;
        if (BR.cardInfo == variableId) {
            setCardInfo((jp.normenia.android.domain.definition.db.cloud.DalteTecInfo) variable);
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
    public void setCardInfo(@Nullable DalteTecInfo CardInfo) {
        this.mCardInfo = CardInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cardInfo);
        super.requestRebind();
    }
    @Override
    public void setCustomizeModelGetter(@Nullable CustomizeModelGetter CustomizeModelGetter) {
        this.mCustomizeModelGetter = CustomizeModelGetter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.customizeModelGetter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observable, so changes inside a DalteTecInfo or getter object are
        // seen only when its setter is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.normenia.android.domain.definition.db.cloud.DalteTecInfo cardInfo = mCardInfo;
        int cardImpCodeType = 0;
        // Defaults to false, so a null cardInfo takes the message branch rather than the name
        // branch.
        boolean cardInfoIsAndroidPayCard = false;
        java.lang.String cardInfoPublishAppType = null;
        jp.normenia.android.ui.customize.CustomizeModelGetter customizeModelGetter = mCustomizeModelGetter;
        java.lang.CharSequence valueOfCustomizeModelGetterGetMessageCTTopName = null;
        android.graphics.Bitmap customizeModelGetterGetCardImageCardInfoPublishAppType = null;
        java.lang.String cardInfoName = null;
        java.lang.CharSequence cardInfoIsAndroidPayCardValueOfCustomizeModelGetterGetMessageCTTopNameCardInfoName = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With cardInfo null, publishAppType stays null and is still passed to
                // getCardImage below.
                if (cardInfo != null) {
                    // read CardInfo.isAndroidPayCard
                    cardInfoIsAndroidPayCard = cardInfo.isAndroidPayCard();
                    // read CardInfo.publishAppType
                    cardInfoPublishAppType = cardInfo.getPublishAppType();
                }
                // read R.string.CM_Card
                cardImpCodeType = R.string.CM_Card;
            // Turns the boolean into a local bit: 0x10 for an Android Pay card, 0x8 otherwise.
            // These bits are set only in the local copy, never in mDirtyFlags, and exactly one of
            // them is set whenever any bit of 0x7 is dirty.
            if((dirtyFlags & 0x7L) != 0) {
                if(cardInfoIsAndroidPayCard) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // getCardImage has to run here, while cardImpCodeType still holds
                // R.string.CM_Card, because the 0x8 block below reuses the same variable for
                // R.string.CT_TopName.
                if (customizeModelGetter != null) {
                    // read CustomizeModelGetter.getCardImage(R.string.CM_Card,CardInfo.publishAppType)
                    customizeModelGetterGetCardImageCardInfoPublishAppType = customizeModelGetter.getCardImage(cardImpCodeType, cardInfoPublishAppType);
                }
        }
        // For example, an Android Pay card sets 0x10, so only its name is read and the message
        // lookup below is skipped.
        if ((dirtyFlags & 0x10L) != 0) {

                if (cardInfo != null) {
                    // read CardInfo.name
                    cardInfoName = cardInfo.getName();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

                // read R.string.CT_TopName
                cardImpCodeType = R.string.CT_TopName;


                // With no getter the message stays null, so a card that is not an Android Pay card
                // gets null text.
                if (customizeModelGetter != null) {
                    // read CustomizeModelGetter.getMessage(R.string.CT_TopName)
                    valueOfCustomizeModelGetterGetMessageCTTopName = customizeModelGetter.getMessage(cardImpCodeType);
                }
        }

        // Picks the name or the message by the same boolean that chose the local bit, so the side
        // that was not read is null and never used.
        if ((dirtyFlags & 0x7L) != 0) {

                // read CardInfo.isAndroidPayCard ? CardInfo.name : CustomizeModelGetter.getMessage(R.string.CT_TopName)
                cardInfoIsAndroidPayCardValueOfCustomizeModelGetterGetMessageCTTopNameCardInfoName = ((cardInfoIsAndroidPayCard) ? (cardInfoName) : (valueOfCustomizeModelGetterGetMessageCTTopName));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null getter yields a null bitmap, which clears the image.
            this.cardImage.setImageBitmap(customizeModelGetterGetCardImageCardInfoPublishAppType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, cardInfoIsAndroidPayCardValueOfCustomizeModelGetterGetMessageCTTopNameCardInfoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardInfo
        flag 1 (0x2L): customizeModelGetter
        flag 2 (0x4L): null
        flag 3 (0x8L): cardInfo.isAndroidPayCard() ? null : CustomizeModelGetter.getMessage(R.string.CT_TopName)
        flag 4 (0x10L): cardInfo.isAndroidPayCard() ? cardInfo.name : null
    flag mapping end*/
}
