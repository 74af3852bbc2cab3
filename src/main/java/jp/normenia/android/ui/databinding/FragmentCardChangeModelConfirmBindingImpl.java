/*
 * Shows a card's image and name on a change-model confirm screen and passes a confirm button press
 * to the view model. The setters for customize info, card info and view model set bits 0x1, 0x2
 * and 0x4 in mDirtyFlags and request a rebind, and invalidateAll sets 0x8. executeBindings reads
 * the flags and derives the image and the name text, adding bits 0x10 or 0x20 within the pass to
 * choose where the name comes from. The click listener in mCallback16 is attached only in a
 * full-invalidation pass and calls onClickConfirm on whatever view model is current when the click
 * happens.
 */
package jp.normenia.android.ui.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmViewModel;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

public class FragmentCardChangeModelConfirmBindingImpl extends FragmentCardChangeModelConfirmBinding implements OnClickListener.Listener {

    /**
     * Built with source id 1; clicks reach _internalCallbackOnClick through the
     * OnClickListener.Listener interface.
     */
    private final View.OnClickListener mCallback16;
    private long mDirtyFlags = -1L;

    private final LinearLayoutCompat mboundView0;

    public FragmentCardChangeModelConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: root at 0, image at 1, name at 2, button at 3, and title at 4 found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentCardChangeModelConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
        );
        this.buttonConfirm.setTag(null);
        this.cardImage.setTag(null);
        this.cardName.setTag(null);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll so the first pass, which has bit 0x8 set,
        // can attach it to the button.
        this.mCallback16 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8L is the full-invalidation bit; it is also inside mask 0xb, so the card image and
            // name are recomputed too.
            mDirtyFlags = 8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when an input is null or its branch is skipped.
        java.lang.CharSequence cardInfoGetMessageCTTopName = null;
        Bitmap cardImageGetCardImageCMCard = null;
        jp.normenia.android.ui.customize.CustomizeModelGetter customizeInfo = mCustomizeInfo;

        java.lang.CharSequence cardInfoGetMessageCTTopName2 = null;
        java.lang.CharSequence cardInfoGetName = null;
        jp.normenia.android.domain.definition.db.cloud.DalteTecInfo cardInfo = mCardInfo;
        boolean cardInfoIsAndroidPayCard = false;

        java.lang.String cardInfoPublishAppType = null;

        // 0xb is 0x1, 0x2 or 0x8 (customize info, card info or full invalidation); setViewModel
        // alone leaves the flags at 0x4, which fails every test here, so that pass changes no
        // view.
        if ((dirtyFlags & 0xbL) != 0) {


            if (cardInfo != null) {
                // With a null cardInfo the card counts as not a pay card and the app type stays
                // null, so the name comes from the customize message.
                cardInfoIsAndroidPayCard = cardInfo.isAndroidPayCard();
                cardInfoPublishAppType = cardInfo.getPublishAppType();
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (cardInfoIsAndroidPayCard) {
                    // Exactly one of 0x20 (name taken from the card) or 0x10 (name taken from the
                    // CT_TopName message) is added in each pass that reaches this point.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            if (customizeInfo != null) {
                // With a null customizeInfo the bitmap stays null, and setImageBitmap(null) clears
                // the image.
                cardImageGetCardImageCMCard = customizeInfo.getCardImage(jp.normenia.android.ui.R.string.CM_Card, cardInfoPublishAppType);
            }
        }
        // Example: card info set on a pay card makes the flags 0x2, then 0x22; getName is read
        // here and the message branch below is skipped.
        if ((dirtyFlags & 0x20L) != 0) {


            if (cardInfo != null) {
                cardInfoGetName = cardInfo.getName();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {


            if (customizeInfo != null) {
                cardInfoGetMessageCTTopName = customizeInfo.getMessage(jp.normenia.android.ui.R.string.CT_TopName);
            }
        }
        // Chooses the card's own name for pay cards and the customize message for all other cards.
        if ((dirtyFlags & 0xbL) != 0) {

            if (cardInfoIsAndroidPayCard) {
                cardInfoGetMessageCTTopName2 = cardInfoGetName;
            } else {
                cardInfoGetMessageCTTopName2 = cardInfoGetMessageCTTopName;
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only when 0x8 is set, so the listener is attached during full invalidations and
            // not on every data change.
            CustomClickView.onSingleClick(buttonConfirm, mCallback16);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Both views are updated together whenever any of the 0xb inputs changed, even if only
            // one of them actually differs.
            this.cardImage.setImageBitmap(cardImageGetCardImageCMCard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardName, cardInfoGetMessageCTTopName2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        // Routes the variable by its BR id; an unrecognised id returns false and changes nothing.
        if (BR.customizeInfo == variableId) {
            setCustomizeInfo((jp.normenia.android.ui.customize.CustomizeModelGetter) variableValue);
        } else if (BR.cardInfo == variableId) {
            setCardInfo((jp.normenia.android.domain.definition.db.cloud.DalteTecInfo) variableValue);
        } else if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmViewModel) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCustomizeInfo(CustomizeModelGetter customizeInfo) {
        this.mCustomizeInfo = customizeInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.customizeInfo);
        super.requestRebind();
    }

    @Override
    public void setCardInfo(DalteTecInfo cardInfo) {
        this.mCardInfo = cardInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cardInfo);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CardChangeModelConfirmViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // The view model is read when the click happens; if it is null the click is ignored, and
        // sourceId is not checked because only one callback exists.
        CardChangeModelConfirmViewModel viewModel = mViewModel;

        if (viewModel != null) {
            viewModel.onClickConfirm();
        }
    }

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts; title is the only view located by id, in slot 4, and it has no
        // binding expression.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
    }
}
