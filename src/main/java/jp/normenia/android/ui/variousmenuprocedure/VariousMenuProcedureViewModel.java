/*
 * Backs the per-card menu screen: it builds the inquiry and card-action item lists for a card,
 * turns taps into VariousMenuProcedureAction events, starts card deletion and its retries, and
 * forwards analytics calls. Its four collaborator fields are null until they are assigned from
 * outside after construction, so no method that uses them may run before that. Deletion is
 * asynchronous: deleteCard or a retry registers this object on the default EventBus, and onEvent
 * unregisters it and routes the TaskResultHolder to mEvent on success or to mDeleteCardEvent
 * otherwise. onCleared also unregisters, so a cleared model does not stay subscribed.
 */
package jp.normenia.android.ui.variousmenuprocedure;

import app.card.register.DeleteDalteTecUseCase;
import app.card.register.TaskResultHolder;

import analytics.FirebaseEventUseCase;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;
import java.util.List;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.mvno.MvnoChecker;

@HiltViewModel
public class VariousMenuProcedureViewModel extends ViewModel {

    private static final String TAG = "VariousMenuProcedureViewModel";
    /**
     * Compared by equals with the card's name in initItemViewList; only an exact match flags the
     * delete item.
     */
    private static final String CARD_NAME_D_CARD = "d\u30ab\u30fc\u30c9";

    /**
     * Package-visible rather than private so the members injector in this package can assign it;
     * null until then, like the three fields below.
     */
    DeleteDalteTecUseCase mDeleteDalteTecUseCase;

    CustomizeModelGetter mCustomizeModelGetter;

    MvnoChecker mMvnoChecker;
    FirebaseEventUseCase mFirebaseUseCase;

    /**
     * Receives only non-zero results; a result code of 0 goes to mEvent as CARD_DELETE_DONE
     * instead.
     */
    final CustomLiveData<TaskResultHolder> mDeleteCardEvent = CustomLiveData.get();
    /**
     * Single channel for navigation and dialog requests to the screen; setValue callers must be on
     * the main thread, while onDelete and onEvent use postValue.
     */
    final CustomLiveData<VariousMenuProcedureAction> mEvent = CustomLiveData.get();

    /**
     * Only this class writes it; mItemView exposes the same object typed as LiveData so observers
     * cannot set values.
     */
    private final MutableLiveData<ItemView> mItemViewOrigin = new MutableLiveData<>();
    private final LiveData<ItemView> mItemView = mItemViewOrigin;

    /**
     * No-arg constructor used by the factory; the collaborator fields are filled in afterwards.
     */
    VariousMenuProcedureViewModel() {}

    @Override
    protected void onCleared() {
        // Drops the bus subscription if a deletion result is still pending, so the bus no longer
        // holds this cleared model.
        setEventbusRegister(false);
        super.onCleared();
    }

    public String charSequenceToString(CharSequence cs) {
        // Keeps null as null instead of calling toString on it, so a missing resource text stays
        // missing.
        return cs == null ? null : cs.toString();
    }

    public void deleteCard(String cid) {
        DcmLog.enter(TAG, "deleteCard cid : " + cid);
        // Registration comes before the use-case call so that a result delivered during or right
        // after that call is not missed.
        setEventbusRegister(true);
        // Only the card id is passed; the other three arguments are null, and the outcome arrives
        // later in onEvent.
        mDeleteDalteTecUseCase.deleteCard(cid, null, null, null);
        DcmLog.exit(TAG, "deleteCard");
    }

    public void doGetCardInfoRetry() {
        DcmLog.enter(TAG, "doCardDetailDialogGetCardInfoRetry");
        // Same subscription pattern as deleteCard: register first, then the result comes back
        // through onEvent.
        setEventbusRegister(true);
        mDeleteDalteTecUseCase.retryGetCardInfo();
        DcmLog.exit(TAG, "doCardDetailDialogGetCardInfoRetry");
    }

    public void doGetCidListRetry() {
        DcmLog.enter(TAG, "doCardDetailDialogGetCidListRetry");
        setEventbusRegister(true);
        mDeleteDalteTecUseCase.retryGetCidList();
        DcmLog.exit(TAG, "doCardDetailDialogGetCidListRetry");
    }

    public LiveData<ItemView> getItemView() {
        return mItemView;
    }

    public boolean hasText(CharSequence text) {
        DcmLog.enter(TAG, "hasText ");
        DcmLog.exit(TAG, "hasText ");
        // TextUtils.isEmpty treats null and "" alike, so both give false.
        return !TextUtils.isEmpty(text);
    }

    /**
     * Builds both lists and publishes them together in one ItemView; cardInfo must be non-null,
     * and setValue requires the main thread.
     */
    public void initItemViewList(DalteTecInfo cardInfo) {
        DcmLog.enter(TAG, "initItemViewList");
        List<VariousMenuProcedureItemView> inquiryMenu = new ArrayList<>();
        List<VariousMenuProcedureItemView> cardAction = new ArrayList<>();

        int serviceKind = cardInfo.getServiceKind();
        // Inquiry items exist only for service kinds 1 and 2; for any other kind the list stays
        // empty. Null texts are skipped, so if three of the five resources give null the list
        // holds two items, in resource order.
        if (serviceKind == 1 || serviceKind == 2) {
            CharSequence[] inquiryMenusText = {
                    mCustomizeModelGetter.getParameterText(R.array.CS_CardInformationMes_1),
                    mCustomizeModelGetter.getParameterText(R.array.CS_CardInformationMes_2),
                    mCustomizeModelGetter.getParameterText(R.array.CS_CardInformationMes_3),
                    mCustomizeModelGetter.getParameterText(R.array.CS_CardInformationMes_4),
                    mCustomizeModelGetter.getParameterText(R.array.CS_CardInformationMes_5),
            };
            for (CharSequence text : inquiryMenusText) {
                if (text != null) {
                    inquiryMenu.add(new VariousMenuProcedureItemView(text, null));
                }
            }
        }

        // 削除
        CharSequence mCardDeleteTitle = mCustomizeModelGetter.getMessage(R.string.card_delete_btn);
        CharSequence mCardDeleteDescription = mCustomizeModelGetter.getMessage(R.string.card_delete_btn);
        // An item is added only when its title resolves; with both titles null, cardAction is
        // empty.
        if (mCardDeleteTitle != null) {
            VariousMenuProcedureItemView cardDelete = new VariousMenuProcedureItemView(charSequenceToString(mCardDeleteTitle),
                    charSequenceToString(mCardDeleteDescription));
            cardDelete.setCardAction(VariousMenuProcedureItemView.CardAction.DELETE);
            // setDcard is only ever called with true here, so for other names isDCard stays null
            // rather than false.
            if (CARD_NAME_D_CARD.equals(cardInfo.getName())) {
                cardDelete.setDcard(true);
            }
            cardAction.add(cardDelete);
        }

        // キャンセル
        CharSequence mCardCancelTitle = mCustomizeModelGetter.getMessage(R.string.card_cancel_btn);
        CharSequence mCardCancelDescription = mCustomizeModelGetter.getMessage(R.string.card_cancel_btn);
        if (mCardCancelTitle != null) {
            VariousMenuProcedureItemView cardCancel = new VariousMenuProcedureItemView(charSequenceToString(mCardCancelTitle),
                    charSequenceToString(mCardCancelDescription));
            cardCancel.setCardAction(VariousMenuProcedureItemView.CardAction.CANCEL);
            cardAction.add(cardCancel);
        }


        // Every call replaces the previous ItemView; lists from earlier calls are not merged.
        mItemViewOrigin.setValue(new ItemView(inquiryMenu, cardAction));

        DcmLog.exit(TAG, "initItemViewList");
    }

    /**
     * This check and isExistsSubCard delegate straight to the use case and only add logging.
     */
    boolean isExistsMainCard() {
        DcmLog.enter(TAG, "isExistsMainCard");

        boolean result = mDeleteDalteTecUseCase.isCardRegistered();

        DcmLog.exit(TAG, "isExistsMainCard result : " + result);
        return result;
    }

    boolean isExistsSubCard() {
        DcmLog.enter(TAG, "isExistsSubCard");

        boolean result = mDeleteDalteTecUseCase.hasCloudCards();

        DcmLog.exit(TAG, "isExistsSubCard result : " + result);
        return result;
    }

    public boolean isOtherCard(DalteTecInfo cardInfo) {
        DcmLog.enter(TAG, "isOtherCard ");
        // Kind 0 is the only value treated as other; kinds 1 and 2 get inquiry items instead, and
        // any other kind gets neither.
        final boolean isOtherCard =  cardInfo.getServiceKind() == 0;
        DcmLog.exit(TAG, "isOtherCard ");
        return isOtherCard;
    }

    public void onClickPopUpToPreviousScreen() {
        DcmLog.enter(TAG, "onClickPopUpToPreviousScreen");

        mEvent.setValue(VariousMenuProcedureAction.POP_UP_TO_PREVIOUS_SCREEN);

        DcmLog.exit(TAG, "onClickPopUpToPreviousScreen");
    }

    public void onDPaymentCancel() {
        DcmLog.enter(TAG, "onDPaymentCancel");
        // The choice rests only on this check: MVNO opens the disabled dialog, otherwise
        // TO_D_PAYMENT_CANCEL is emitted.
        boolean isMvno = mMvnoChecker.isMvno();
        DcmLog.d(TAG, "MVNO is " + isMvno);
        if (isMvno) {
            mEvent.setValue(VariousMenuProcedureAction.OPEN_CARD_SELECTION_DISABLED_DIALOG);
        } else {
            mEvent.setValue(VariousMenuProcedureAction.TO_D_PAYMENT_CANCEL);
        }
        DcmLog.exit(TAG, "onDPaymentCancel");
    }

    public void onDelete() {
        DcmLog.enter(TAG, "onDelete ");

        // postValue may be called from any thread, but if several values are posted before the
        // main thread handles them, observers see only the last one.
        mEvent.postValue(VariousMenuProcedureAction.CARD_DELETE_START);

        DcmLog.exit(TAG, "onDelete ");
    }

    @Subscribe
    public void onEvent(TaskResultHolder event) {
        DcmLog.enter(TAG, "onEvent(DeleteCardEvent) ");

        // Unregisters on the first result, so one subscription serves one request; a later
        // deleteCard or retry registers again.
        setEventbusRegister(false);

        DcmLog.d(TAG, "event.getResultCode : " + event.getResultCode());

        // Example: code 0 posts CARD_DELETE_DONE, while any other code, such as 1, posts the whole
        // holder on mDeleteCardEvent for the screen to inspect.
        if (0 == event.getResultCode()) {
            mEvent.postValue(VariousMenuProcedureAction.CARD_DELETE_DONE);
        } else {
            mDeleteCardEvent.postValue(event);
        }
        DcmLog.exit(TAG, "onEvent(DeleteCardEvent) ");
    }

    public void sendFinishDeleteCardEvent(DalteTecInfo dalteTecInfo) {
        mFirebaseUseCase.sendFinishDeleteCardEvent(dalteTecInfo);
    }

    public void sendScreenDisplayEvent(String screenName, String screenClass, String screenId, String screenEngName, DalteTecInfo dalteTecInfo) {
        mFirebaseUseCase.sendScreenViewEvent(screenName, screenClass, screenId, screenEngName);
        // The screen-view event is always sent; the card-name event is added only when a card is
        // given.
        if (dalteTecInfo != null) {
            mFirebaseUseCase.sendCardNameScreenEvent(screenName, screenClass, screenId, screenEngName, dalteTecInfo.getConvertNameForFirebase());
        }
    }

    public void sendSelectDeleteCardEvent(DalteTecInfo dalteTecInfo) {
        mFirebaseUseCase.sendSelectDeleteCardEvent(dalteTecInfo);
    }

    public void sendStartDeleteCardEvent(String screenName, String screenClass, String screenId, String screenEngName, DalteTecInfo dalteTecInfo) {
        mFirebaseUseCase.sendStartDeleteCardEvent(screenName, screenClass, screenId, screenEngName, dalteTecInfo);
    }

    public void sendUserActionParamEvent(String eventName) {
        mFirebaseUseCase.sendSingleEvent(eventName);
    }

    public void setUserPropertyByRegisteredCardList() {
        mFirebaseUseCase.sendCurrentCardListAsync();
    }

    public void setUserPropertyParam(String param, String value) {
        mFirebaseUseCase.sendPairEvent(param, value);
    }

    /**
     * Registers only when not yet registered and unregisters only when registered, so repeated
     * calls with the same flag do nothing and EventBus never sees a double registration, which it
     * rejects with an exception.
     */
    private void setEventbusRegister(boolean isRegist) {
        DcmLog.enter(TAG, "setEventbusRegister isRegist : " + isRegist);

        EventBus eventBus = EventBus.getDefault();
        if (null == eventBus) {
            DcmLog.exit(TAG, "setEventbusRegister eventBus is null");
            return;
        }

        if (!eventBus.isRegistered(this) && isRegist) {
            eventBus.register(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus regist");
        } else if (eventBus.isRegistered(this) && !isRegist) {
            eventBus.unregister(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus unregist");
        }
        DcmLog.exit(TAG, "setEventbusRegister");
    }

    /**
     * Holds the two lists exactly as passed in, by reference; delete comes before cancel in
     * cardAction.
     */
    static class ItemView {
        private final List<VariousMenuProcedureItemView> mInquiryMenu;
        private final List<VariousMenuProcedureItemView> mCardAction;

        public ItemView(List<VariousMenuProcedureItemView> inquiryMenu, List<VariousMenuProcedureItemView> cardAction) {
            this.mInquiryMenu = inquiryMenu;
            this.mCardAction = cardAction;
        }
        public List<VariousMenuProcedureItemView> getCardAction() {
            return mCardAction;
        }
        public List<VariousMenuProcedureItemView> getInquiryMenu() {
            return mInquiryMenu;
        }
    }

    /**
     * Values sent on mEvent; what each one does is decided by the screen that observes it.
     */
    enum VariousMenuProcedureAction {
        POP_UP_TO_PREVIOUS_SCREEN,
        CARD_DELETE_START,
        CARD_DELETE_DONE,
        OPEN_CARD_SELECTION_DISABLED_DIALOG,
        TO_D_PAYMENT_CANCEL,
    }
}
