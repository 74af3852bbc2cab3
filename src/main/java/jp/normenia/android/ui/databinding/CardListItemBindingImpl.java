/*
 * Fills one card row from a DalteTecInfo and a CustomizeModelGetter, and sends the row's four taps
 * to a CardTabViewModel. Each setter stores its variable, ORs a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the lock, then updates only the views tied
 * to those bits. Card state (visibility, enablement, clickability) is redrawn on the cardInfo or
 * invalidate bit, while the image and name also follow the getter bit. The view model is never
 * drawn: the click handler reads mViewModel and mCardInfo at tap time, so a new view model takes
 * effect without a rebind.
 */
package jp.normenia.android.ui.databinding;

import android.graphics.Bitmap;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.card.CardTabViewModel;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.view.binding.adapter.ChangeVisibility;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

/**
 * Binds one card row: reads a DalteTecInfo and a CustomizeModelGetter into the row's views, and
 * routes its four clicks to the CardTabViewModel.
 */
public class CardListItemBindingImpl extends CardListItemBinding implements jp.normenia.android.ui.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have no binding expression, keyed by id to their slot in the bindings array;
     * slots 0 to 13 hold the views that carry expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.arrow_right, 14);
        sViewsWithIds.put(R.id.support_icon_area, 15);
        sViewsWithIds.put(R.id.main_card_setting_icon, 16);
        sViewsWithIds.put(R.id.main_card_setting_text, 17);
        sViewsWithIds.put(R.id.error_icon, 18);
        sViewsWithIds.put(R.id.error_text, 19);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback29;
    // dirty flags: 0x1L cardInfo, 0x2L customizeModelGetter, 0x8L viewModel, 0x10L invalidateAll;
    // higher bits are derived inside executeBindings
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CardListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover the fourteen bound views plus the six unbound ones listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CardListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared here, which is why onFieldChange never has
        // anything to dispatch.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (com.google.android.material.divider.MaterialDivider) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (android.view.View) bindings[6]
            );
        this.cardDetailButton.setTag(null);
        this.cardDivider.setTag(null);
        this.cardExpireText.setTag(null);
        this.cardImage.setTag(null);
        this.cardName.setTag(null);
        this.cardNegativeOverlay.setTag(null);
        this.contactInformationButton.setTag(null);
        this.idCardItem.setTag(null);
        this.idNotAvailablePayment.setTag(null);
        this.idSupport.setTag(null);
        this.mainCardSettingButton.setTag(null);
        this.mainCardSettingLoadingView.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[8];
        this.mboundView8.setTag(null);
        this.tapArea.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 2);
        mCallback32 = new OnClickListener(this, 4);
        mCallback31 = new OnClickListener(this, 3);
        mCallback29 = new OnClickListener(this, 1);
        // Raises the invalidate bit so the first executeBindings runs every branch, including
        // attaching the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x10 alone; because 0x10 is part of the 0x11 and
                // 0x13 masks, every card, image, name and listener step reruns.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the view model bit, even though that bit
            // updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false only for ids this layout does not declare; expire is reported as set
        // although setExpire keeps nothing.
        boolean variableSet = true;
        if (BR.cardInfo == variableId) {
            setCardInfo((jp.normenia.android.domain.definition.db.cloud.DalteTecInfo) variable);
        }
        else if (BR.customizeModelGetter == variableId) {
            setCustomizeModelGetter((jp.normenia.android.ui.customize.CustomizeModelGetter) variable);
        }
        else if (BR.expire == variableId) {
            setExpire((constants.CardConstants.Expire) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CardTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardInfo(@Nullable jp.normenia.android.domain.definition.db.cloud.DalteTecInfo CardInfo) {
        // Stored before the bit is raised, so the pass that follows reads the new card.
        this.mCardInfo = CardInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cardInfo);
        // requestRebind only schedules executeBindings; setters called in a row can be covered by
        // one pass, since their bits accumulate in mDirtyFlags.
        super.requestRebind();
    }
    @Override
    public void setCustomizeModelGetter(@Nullable jp.normenia.android.ui.customize.CustomizeModelGetter CustomizeModelGetter) {
        // The getter bit 0x2 alone reruns only the image and name steps, not the card-state views.
        this.mCustomizeModelGetter = CustomizeModelGetter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.customizeModelGetter);
        super.requestRebind();
    }
    /**
     * Accepts the value so setVariable succeeds, but raises no bit and schedules no rebind.
     */
    @Override
    public void setExpire(@Nullable constants.CardConstants.Expire Expire) {
        // not bound to any view in this layout
    }
    @Override
    public void setViewModel(@Nullable CardTabViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in none of executeBindings' masks; clicks read mViewModel directly
            // instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there is never a field change to handle, so nothing
        // is marked dirty here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass raises a
            // fresh bit for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals; the whole pass uses these even if a setter replaces
        // the fields meanwhile.
        DalteTecInfo cardInfo = mCardInfo;
        CustomizeModelGetter customizeModelGetter = mCustomizeModelGetter;
        // The defaults double as the null-card result: with cardInfo null every flag below stays
        // false, the status stays 0 and the texts stay null.
        String cardInfoPublishAppType = null;
        boolean cardInfoIsAndroidPayCard = false;
        Bitmap customizeModelGetterGetCardImage = null;
        boolean cardInfoIsMainCard = false;
        boolean cardInfoIsValid = false;
        boolean cardInfoIsLoading = false;
        int cardInfoCardExpiredStatus = 0;
        boolean cardInfoIsIdPaymentSupportCard = false;
        Spanned cardInfoCardTabExpireMessage = null;
        boolean cardInfoIsMainCardNot = false;
        boolean cardInfoIsValidNot = false;
        boolean cardInfoCardExpiredStatusNotZero = false;
        boolean cardInfoIsIdPaymentSupportCardNot = false;
        boolean cardInfoIsClickable = false;
        CharSequence customizeModelGetterGetMessageTopName = null;
        String cardInfoName = null;
        boolean cardInfoIsLoadingNot = false;
        boolean mainCardSettingButtonVisible = false;
        boolean cardInfoIsValidAndClickable = false;
        CharSequence cardNameText = null;
        boolean cardInfoIsExpiredCard = false;
        boolean cardInfoIsExpiredCardNot = false;
        boolean mainCardSettingButtonEnabled = false;

        // 0x13 means cardInfo, getter or invalidate; this branch decides where the image and the
        // name come from.
        if ((dirtyFlags & 0x13L) != 0) {
                if (cardInfo != null) {
                    // read cardInfo.publishAppType
                    cardInfoPublishAppType = cardInfo.getPublishAppType();
                    // read cardInfo.isAndroidPayCard()
                    cardInfoIsAndroidPayCard = cardInfo.isAndroidPayCard();
                }
			if((dirtyFlags & 0x13L) != 0) {
				// Derived bit 0x100 selects the card's own name and 0x80 the customized top name;
				// exactly one is set, so only the chosen source is read later.
				if(cardInfoIsAndroidPayCard) {
						dirtyFlags |= 0x100L;
				}
				else {
						dirtyFlags |= 0x80L;
				}
			}

                if (customizeModelGetter != null) {
                    // read customizeModelGetter.getCardImage(CM_Card, cardInfo.publishAppType)
                    customizeModelGetterGetCardImage = customizeModelGetter.getCardImage(R.string.CM_Card, cardInfoPublishAppType);
                }
			// 0x11 (cardInfo or invalidate) guards every read of card state; a getter-only change
			// skips these reads and the views they drive.
			if((dirtyFlags & 0x11L) != 0) {
                if (cardInfo != null) {
                    // read cardInfo.isMainCard()
                    cardInfoIsMainCard = cardInfo.isMainCard();
                    // read cardInfo.isValid()
                    cardInfoIsValid = cardInfo.isValid();
                    // read cardInfo.isLoading()
                    cardInfoIsLoading = cardInfo.isLoading();
                    // read cardInfo.getCardExpiredStatus(root.context)
                    cardInfoCardExpiredStatus = cardInfo.getCardExpiredStatus(getRoot().getContext());
                    // read cardInfo.isIdPaymentSupportCard()
                    cardInfoIsIdPaymentSupportCard = cardInfo.isIdPaymentSupportCard();
                    // read cardInfo.getCardTabExpireMessage(root.context)
                    cardInfoCardTabExpireMessage = cardInfo.getCardTabExpireMessage(getRoot().getContext());
                }
			if((dirtyFlags & 0x11L) != 0) {
				// 0x1000 (valid) permits the isClickable read below; 0x800 marks an invalid card,
				// which is never asked.
				if(cardInfoIsValid) {
						dirtyFlags |= 0x1000L;
				}
				else {
						dirtyFlags |= 0x800L;
				}
			}

                // read !cardInfo.isMainCard()
                cardInfoIsMainCardNot = !cardInfoIsMainCard;
                // read !cardInfo.isValid()
                cardInfoIsValidNot = !cardInfoIsValid;
                // read cardInfo.getCardExpiredStatus(root.context) != 0
                cardInfoCardExpiredStatusNotZero = cardInfoCardExpiredStatus != 0;
                // read !cardInfo.isIdPaymentSupportCard()
                cardInfoIsIdPaymentSupportCardNot = !cardInfoIsIdPaymentSupportCard;
			if((dirtyFlags & 0x11L) != 0) {
				// 0x40 (not the main card) permits reading the loading state for the setting
				// button; 0x20 (main card) skips that read.
				if(cardInfoIsMainCardNot) {
						dirtyFlags |= 0x40L;
				}
				else {
						dirtyFlags |= 0x20L;
				}
			}
            }
        }
        // Only a valid card is asked whether it is clickable; otherwise cardInfoIsClickable stays
        // false.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (cardInfo != null) {
                    // read cardInfo.isClickable()
                    cardInfoIsClickable = cardInfo.isClickable();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
                if (customizeModelGetter != null) {
                    // read customizeModelGetter.getMessage(CT_TopName)
                    customizeModelGetterGetMessageTopName = customizeModelGetter.getMessage(R.string.CT_TopName);
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                if (cardInfo != null) {
                    // read cardInfo.name
                    cardInfoName = cardInfo.getName();
                }
        }
        // Stays false for a main card, and a main card hides the setting button anyway.
        if ((dirtyFlags & 0x40L) != 0) {
            // read !cardInfo.isLoading()
            cardInfoIsLoadingNot = !cardInfoIsLoading;
        }
        // With cardInfo null, isMainCard and isLoading both read false, so the setting button
        // comes out visible, while enabled below is false because isValid is false.
        if ((dirtyFlags & 0x11L) != 0) {
            // the setting button shows only for a non-main card that isn't loading
            mainCardSettingButtonVisible = cardInfoIsMainCardNot ? cardInfoIsLoadingNot : false;
            // Example: a valid, clickable card gives true and bit 0x400; a card that is not
            // clickable, or is invalid, gives false and bit 0x200.
            cardInfoIsValidAndClickable = cardInfoIsValid ? cardInfoIsClickable : false;
			if((dirtyFlags & 0x11L) != 0) {
				if(cardInfoIsValidAndClickable) {
						dirtyFlags |= 0x400L;
				}
				else {
						dirtyFlags |= 0x200L;
				}
			}
        }
        // A null card counts as not an Android pay card, so the name falls back to the getter's
        // top name, or null when the getter is null too.
        if ((dirtyFlags & 0x13L) != 0) {
            // android pay cards show their own name, others the customized top name
            cardNameText = cardInfoIsAndroidPayCard ? cardInfoName : customizeModelGetterGetMessageTopName;
        }
        // Expiry is asked only of a card already valid and clickable (bit 0x400); otherwise
        // cardInfoIsExpiredCardNot stays false.
        if ((dirtyFlags & 0x400L) != 0) {
            if (cardInfo != null) {
                // read cardInfo.isExpiredCard(root.context)
                cardInfoIsExpiredCard = cardInfo.isExpiredCard(getRoot().getContext());
            }

            // read !cardInfo.isExpiredCard(root.context)
            cardInfoIsExpiredCardNot = !cardInfoIsExpiredCard;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Example: a valid, clickable, unexpired card enables the button; once that card
            // expires, the button stays visible but disabled if the card is not main and not
            // loading.
            mainCardSettingButtonEnabled = cardInfoIsValidAndClickable ? cardInfoIsExpiredCardNot : false;
        }

        // Runs only on a full invalidate, since the four listener objects are final and never
        // change.
        if ((dirtyFlags & 0x10L) != 0) {
            CustomClickView.onSingleClick(this.cardDetailButton, this.mCallback32);
            CustomClickView.onSingleClick(this.contactInformationButton, this.mCallback31);
            CustomClickView.onSingleClick(this.mainCardSettingButton, this.mCallback30);
            CustomClickView.onSingleClick(this.tapArea, this.mCallback29);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // A main card shows both the divider and the mboundView8 block.
            ChangeVisibility.changeVisibility(this.cardDivider, cardInfoIsMainCard);
            // The expiry text shows for any nonzero status, whatever its sign.
            ChangeVisibility.changeVisibility(this.cardExpireText, cardInfoCardExpiredStatusNotZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardExpireText, cardInfoCardTabExpireMessage);
            // The overlay covers every card that is not valid, including the null-card case.
            ChangeVisibility.changeVisibility(this.cardNegativeOverlay, cardInfoIsValidNot);
            ChangeVisibility.changeVisibility(this.idNotAvailablePayment, cardInfoIsIdPaymentSupportCardNot);
            ChangeVisibility.changeVisibility(this.idSupport, cardInfoIsIdPaymentSupportCard);
            ChangeVisibility.changeVisibility(this.mainCardSettingButton, mainCardSettingButtonVisible);
            this.mainCardSettingButton.setEnabled(mainCardSettingButtonEnabled);
            ChangeVisibility.changeVisibility(this.mainCardSettingLoadingView, cardInfoIsLoading);
            ChangeVisibility.changeVisibility(this.mboundView8, cardInfoIsMainCard);
            // The tap area takes taps only for a valid card; a null card leaves it unclickable.
            this.tapArea.setClickable(cardInfoIsValid);
        }
        // Image and name follow 0x13, so a getter-only change still refreshes them.
        if ((dirtyFlags & 0x13L) != 0) {
            this.cardImage.setImageBitmap(customizeModelGetterGetCardImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardName, cardNameText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // cardInfo
        jp.normenia.android.domain.definition.db.cloud.DalteTecInfo cardInfo = mCardInfo;
        // viewModel
        CardTabViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case acts on the fields as they are at tap time, and a null view model drops the
        // tap; cases 1 and 4 both open details, from the tap area and from the detail button.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCardDetail(cardInfo);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMainCardSetting(cardInfo);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The handler receives the current card, which is null if no card has been
                    // set.
                    viewModel.onCardCompanyContact(cardInfo);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCardDetail(cardInfo);
                }
                break;
            }
        }
    }

}
