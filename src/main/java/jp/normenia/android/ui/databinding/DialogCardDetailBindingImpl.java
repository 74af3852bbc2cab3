/*
 * Connects the card detail dialog's views to a card record, a customization source and a view
 * model. Each setter stores its value, ORs in a dirty bit and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock, reads only the card and customization values
 * the bits call for, and writes them to the views. The two click callbacks carry ids 1 and 2 and
 * reach _internalCallbackOnClick, which forwards them to whatever view model is set at click time.
 * The constructor ends with invalidateAll, so the first pass is a full rebind that also attaches
 * those callbacks.
 */
package jp.normenia.android.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.normenia.android.ui.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the card detail dialog. Dirty bits: 0x1 dalteTecInfo, 0x2 customizeModelGetter, 0x4
 * expire, 0x8 viewModel, 0x10 full rebind. Bits 0x20 to 0x400 are set only on the local copy
 * inside executeBindings, to pick which optional reads run.
 */
public class DialogCardDetailBindingImpl extends DialogCardDetailBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 to 15 of the bindings array for the views that are found by id;
     * mapBindings fills slots 0 to 8 from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.normenia.android.ui.R.id.id_membership_number_title, 9);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.id_membership_number_content, 10);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.card_expiration_title, 11);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.loading_main_card, 12);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.loading_image, 13);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.divider_top, 14);
        sViewsWithIds.put(jp.normenia.android.ui.R.id.card_menu, 15);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback126;
    /**
     * mCallback126 (id 1) serves the close button and this one (id 2) the main-card setting
     * button; both are final, so they are attached once, on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback127;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds a 16-slot view array from root, using sViewsWithIds for the views found by id, and
     * hands it to the private constructor.
     */
    public DialogCardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogCardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are cast from their slots in the order the parent constructor expects; the 0
        // means no observable field is watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.divider.MaterialDivider) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        // The views found through binding tags have those tags cleared once mapped; setRootTag
        // then records this binding on the root view.
        this.buttonClose.setTag(null);
        this.cardExpirationContent.setTag(null);
        this.cardImage.setTag(null);
        this.cardName.setTag(null);
        this.cardUnavailable.setTag(null);
        this.expirationText.setTag(null);
        this.scrollView.setTag(null);
        this.settingMainCard.setTag(null);
        this.settingMainCardButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback126 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 1);
        mCallback127 = new jp.normenia.android.ui.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit and schedules a pass, so every view is written before it is
        // first shown.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x10; every mask tested in executeBindings includes
     * 0x10, so the next pass rewrites all views and click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll call until the next executeBindings clears the flags.
     */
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
     * Dispatches a value by its BR id; an unknown id returns false so the caller can tell this
     * layout has no such variable, and a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dalteTecInfo == variableId) {
            setDalteTecInfo((jp.normenia.android.domain.definition.db.cloud.DalteTecInfo) variable);
        }
        else if (BR.customizeModelGetter == variableId) {
            setCustomizeModelGetter((jp.normenia.android.ui.customize.CustomizeModelGetter) variable);
        }
        else if (BR.expire == variableId) {
            setExpire((constants.CardConstants.Expire) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((jp.normenia.android.ui.card.CardDetailDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bits from several setters are ORed together, so values set before one pass are all bound in
     * that same pass.
     */
    @Override
    public void setDalteTecInfo(@Nullable jp.normenia.android.domain.definition.db.cloud.DalteTecInfo DalteTecInfo) {
        this.mDalteTecInfo = DalteTecInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners of the bindable property; requestRebind only
        // schedules the pass and does not run it here.
        notifyPropertyChanged(BR.dalteTecInfo);
        super.requestRebind();
    }
    @Override
    public void setCustomizeModelGetter(@Nullable jp.normenia.android.ui.customize.CustomizeModelGetter CustomizeModelGetter) {
        this.mCustomizeModelGetter = CustomizeModelGetter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.customizeModelGetter);
        super.requestRebind();
    }
    @Override
    public void setExpire(@Nullable constants.CardConstants.Expire Expire) {
        // the expire variable is not bound to any view of this layout
    }
    /**
     * Only the click callbacks read mViewModel, and they read it at click time, so no step in
     * executeBindings depends on bit 0x8.
     */
    @Override
    public void setViewModel(@Nullable jp.normenia.android.ui.card.CardDetailDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * With zero local fields there is never an observed field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter called during this pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.normenia.android.domain.definition.db.cloud.DalteTecInfo dalteTecInfo = mDalteTecInfo;
        android.graphics.Bitmap customizeModelGetterGetImageCMCard = null;
        jp.normenia.android.ui.customize.CustomizeModelGetter customizeModelGetter = mCustomizeModelGetter;
        java.lang.String dalteTecInfoCardDetailExpiredMessage = null;
        boolean dalteTecInfoIsMainCard = false;
        int intDalteTecInfoExpiredDate = 0;
        int dalteTecInfoCardExpiredStatus = 0;
        boolean dalteTecInfoIsValid = false;
        boolean notMainCard = false;
        java.lang.String dalteTecInfoExpiredDate = null;
        boolean hasExpiredStatus = false;
        boolean noExpiredStatus = false;
        boolean invalid = false;
        int CardExpiredColor = 0;
        boolean dalteTecInfoIsAndroidPayCard = false;
        java.lang.CharSequence customizeModelGetterGetMessageCTTopName = null;
        boolean dalteTecInfoIsExpiredCard = false;
        boolean notExpiredCard = false;
        java.lang.CharSequence dalteTecInfoName = null;
        java.lang.CharSequence cardNameText = null;
        boolean settingMainCardButtonEnabled = false;

        // The image is reloaded when the customization source changes or on a full rebind; a null
        // source leaves the bitmap null, which clears cardImage further down.
        if ((dirtyFlags & 0x12L) != 0) {

                if (customizeModelGetter != null) {
                    // read customizeModelGetter.getImage(@string/CM_Card)
                    customizeModelGetterGetImageCMCard = customizeModelGetter.getImage(jp.normenia.android.ui.R.string.CM_Card);
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // Card fields are re-read only when the card itself changed. With dalteTecInfo null
            // every value keeps its default: invalid, status 0, not main card, date 0.
            if ((dirtyFlags & 0x11L) != 0) {

                if (dalteTecInfo != null) {
                    // read dalteTecInfo.cardDetailExpiredMessage
                    dalteTecInfoCardDetailExpiredMessage = dalteTecInfo.getCardDetailExpiredMessage(getRoot().getContext());
                    // read dalteTecInfo.isMainCard()
                    dalteTecInfoIsMainCard = dalteTecInfo.isMainCard();
                    // read dalteTecInfo.expiredDate
                    intDalteTecInfoExpiredDate = dalteTecInfo.getExpiredDate();
                    // read dalteTecInfo.CardExpiredStatus(getRoot().getContext())
                    dalteTecInfoCardExpiredStatus = dalteTecInfo.getCardExpiredStatus(getRoot().getContext());
                    // read dalteTecInfo.isValid()
                    dalteTecInfoIsValid = dalteTecInfo.isValid();
                }
                // Records validity as local bit 0x400 or 0x200; only 0x400 leads to reading
                // isExpiredCard below.
                if (dalteTecInfoIsValid) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                notMainCard = !dalteTecInfoIsMainCard;
                // With a null card this yields "0", and that string is what reaches onSlashDate.
                dalteTecInfoExpiredDate = String.valueOf(intDalteTecInfoExpiredDate);
                // A status of 0 hides expirationText and picks the first color; any other value,
                // such as 1, shows the expired message and picks the second color.
                hasExpiredStatus = dalteTecInfoCardExpiredStatus != 0;
                noExpiredStatus = dalteTecInfoCardExpiredStatus == 0;
                invalid = !dalteTecInfoIsValid;
                if (noExpiredStatus) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // read dalteTecInfo.CardExpiredStatus == 0 ? @color/card_detail_bottom_sheet_card_expiration_text_color : @color/card_detail_bottom_sheet_expiration_text_text_color
                CardExpiredColor = getColorFromResource(this.cardExpirationContent, noExpiredStatus ? jp.normenia.android.ui.R.color.card_detail_bottom_sheet_card_expiration_text_color : jp.normenia.android.ui.R.color.card_detail_bottom_sheet_expiration_text_text_color);
            }

                // Unlike the card fields above, this is also read when only the customization
                // source changes, because the displayed name depends on both.
                if (dalteTecInfo != null) {
                    // read dalteTecInfo.isAndroidPayCard()
                    dalteTecInfoIsAndroidPayCard = dalteTecInfo.isAndroidPayCard();
                }
                // Local bit 0x100 leads to reading the card's own name and 0x80 to reading the
                // customized top name, so only the one that will be shown is fetched.
                if (dalteTecInfoIsAndroidPayCard) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
        }
        // With a null customization source this stays null, so a card that is not a pay card gets
        // an empty name.
        if ((dirtyFlags & 0x80L) != 0) {
            if (customizeModelGetter != null) {
                // read customizeModelGetter.getMessage(@string/CT_TopName)
                customizeModelGetterGetMessageCTTopName = customizeModelGetter.getMessage(jp.normenia.android.ui.R.string.CT_TopName);
            }
        }
        // Expiry is checked only for valid cards; for an invalid card notExpiredCard keeps its
        // false default.
        if ((dirtyFlags & 0x400L) != 0) {
                if (dalteTecInfo != null) {
                    // read dalteTecInfo.isExpiredCard(getRoot().getContext())
                    dalteTecInfoIsExpiredCard = dalteTecInfo.isExpiredCard(getRoot().getContext());
                }
                notExpiredCard = !dalteTecInfoIsExpiredCard;
        }
        if ((dirtyFlags & 0x100L) != 0) {
                if (dalteTecInfo != null) {
                    // read dalteTecInfo.name
                    dalteTecInfoName = dalteTecInfo.getName();
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {
                // Android Pay cards show their own name, other cards the customized top name
                cardNameText = dalteTecInfoIsAndroidPayCard ? dalteTecInfoName : customizeModelGetterGetMessageCTTopName;
        }
        // Example: a valid card that has not expired enables the button, while a valid expired
        // card or any invalid card leaves it disabled.
        if ((dirtyFlags & 0x11L) != 0) {
            if (dalteTecInfoIsValid) {
                    settingMainCardButtonEnabled = notExpiredCard;
            }
        }
        // The click handlers are attached only on a full rebind, since the listeners never change
        // after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.buttonClose, mCallback126);
            jp.normenia.android.ui.view.binding.adapter.CustomClickView.onSingleClick(this.settingMainCardButton, mCallback127);
        }
        // cardUnavailable is shown for an invalid card, and settingMainCard and
        // settingMainCardButton take opposite flags, one for the main card and one for any other
        // card.
        if ((dirtyFlags & 0x11L) != 0) {

            jp.normenia.android.ui.view.binding.adapter.ChangeFormatAdapter.onSlashDate(this.cardExpirationContent, dalteTecInfoExpiredDate);
            this.cardExpirationContent.setTextColor(CardExpiredColor);
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.cardUnavailable, invalid);
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.expirationText, hasExpiredStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expirationText, dalteTecInfoCardDetailExpiredMessage);
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.settingMainCard, dalteTecInfoIsMainCard);
            jp.normenia.android.ui.view.binding.adapter.ChangeVisibility.changeVisibility(this.settingMainCardButton, notMainCard);
            this.settingMainCardButton.setEnabled(settingMainCardButtonEnabled);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.cardImage.setImageBitmap(customizeModelGetterGetImageCMCard);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardName, cardNameText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // cardDetailDialogViewModel != null
        boolean cardDetailDialogViewModelJavaLangObjectNull = false;
        // cardDetailDialogViewModel
        jp.normenia.android.ui.card.CardDetailDialogViewModel cardDetailDialogViewModel = mViewModel;


        // A click made while no view model is set does nothing.
        cardDetailDialogViewModelJavaLangObjectNull = (cardDetailDialogViewModel) != (null);
        if (cardDetailDialogViewModelJavaLangObjectNull) {






            switch(sourceId) {
                case 1: {
                    cardDetailDialogViewModel.close();
                    break;
                }
                case 2: {
                    // dalteTecInfo
                    jp.normenia.android.domain.definition.db.cloud.DalteTecInfo dalteTecInfo = mDalteTecInfo;

                    cardDetailDialogViewModel.onMainCardSetting(dalteTecInfo);
                    break;
                }
            }
        }
    }
}
