/*
 * Drives an online payment confirmation screen from loading chip card data to mapping the payment
 * result. start registers on the event bus and asks the use case to load card data. The
 * CompletionResult handler stores that data, checks the first two slots against flags from the
 * request parameters and against recorded error slots, then posts the usable card list and
 * sometimes a dialog action. onExecute, onlinePaymentWithPIN and onRetry start payment calls, and
 * the ResultEvent handler turns the outcome into a screen action or an error event.
 * setParameterMap must be called before either handler runs, because both parse its "pm" entry.
 */
package jp.normenia.android.ui.onlinepayment.confirm;

import analytics.FirebaseEventUseCase;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import app.auth2.UserAuthentication;

import app.payment.ListPair;

import dagger.hilt.android.lifecycle.HiltViewModel;

import app.payment.ResultEvent;

import paymentconfirm.CompletionResult;

import paymentconfirm.OnlinePaymentConfirmUseCase;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.FormatUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.livedata.CustomLiveData;
import jp.normenia.android.ui.utils.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;

/**
 * The view model itself is the event bus subscriber, so each asynchronous use case call (load,
 * payment, PIN payment, retry) registers it first, and the matching handler unregisters it.
 */
@HiltViewModel
public class OnlinePaymentConfirmViewModel extends ViewModel {
    public enum ScreenAction {
        ON_BACK,
        SHOW_DIALOG_NB06,
        SHOW_DIALOG_NB07,
        SHOW_DIALOG_NB09,
        SHOW_DIALOG_NB10,
        SHOW_DIALOG_NK01,
        SHOW_DIALOG_NK02,
        SHOW_DIALOG_NK03,
        SHOW_DIALOG_NG01,
        SHOW_DIALOG_B06,
        GO_TO_PAYMENT_COMPLETE
    }

    /**
     * Pairs one screen action with an optional Bundle; the one-argument constructor leaves data
     * null, so getData returns null for the ON_BACK and GO_TO_PAYMENT_COMPLETE events posted here.
     */
    public static class ScreenEvent {
        private final ScreenAction screenAction;

        public Bundle getData() {
            return data;
        }


        private Bundle data;

        public ScreenEvent(@NonNull ScreenAction screenAction) {
            this.screenAction = screenAction;
        }

        public ScreenEvent(@NonNull ScreenAction screenAction, @NonNull Bundle data) {
            this.screenAction = screenAction;
            this.data = data;
        }

        @NonNull
        public ScreenAction getScreenAction() {
            return screenAction;
        }
    }

    private final String TAG = "OnlinePaymentConfirmViewModel";
    /**
     * Results reach the view through these holders via postValue; the handlers below never return
     * values to the view directly.
     */
    protected final CustomLiveData<ScreenEvent> mScreenEventLiveData = CustomLiveData.get();
    /**
     * Holds the list last published by updateValidCardsList; onExecute reads its current value to
     * choose the card to pay with.
     */
    protected final CustomLiveData<List<ValidCardInfo>> mValidCardInfoListLiveData = CustomLiveData.get();
    protected final CustomLiveData<Boolean> mShowLoadingDialogLiveData = CustomLiveData.get();
    protected final CustomLiveData<ResultEvent> mErrorPaymentEvent = CustomLiveData.get();
    /**
     * Holds the id of the checked radio button; it starts at 0, which getSelectedSlot maps to slot
     * 0.
     */
    public final CustomLiveData<Integer> mRadioType = CustomLiveData.get();

    /**
     * Per-slot card data from the chip loader, with index 0 holding slot 1; checkValidCard reads
     * only the first two entries of each list.
     */
    private List<CardInfoCommon> mCardInfoCommonList = new ArrayList<>();
    private List<CardInfoDetail> mCardInfoDetailList = new ArrayList<>();

    protected OnlinePaymentConfirmUseCase mUseCase;

    /**
     * Number of entries with mMainFlg set, counted in loadDataFromEvent; zero makes
     * updateValidCardsList post SHOW_DIALOG_NB06 and publish no list.
     */
    private int mCardCount = 0;
    protected int mMainSlotNumber;

    public FirebaseEventUseCase mFirebaseUseCase;

    /**
     * Request parameters; the keys read here are pm (hex flag value), km (shop name), st and si.
     */
    private Map<String, String> mParameterMap;

    /**
     * Holds 1-based slot numbers, matching ValidCardInfo slot numbers, whose cards checkUsableCard
     * removes.
     */
    private List<Integer> mErrorSlotList = new ArrayList<>();

    UserAuthentication mUserAuthentication;

    /**
     * Stays -1 until onExecute stores the slot chosen for payment.
     */
    private int mTargetSlotNumber = -1;


    /**
     * The factory injects mUseCase, mUserAuthentication and mFirebaseUseCase only after this
     * returns, so the constructor must not use them.
     */
    OnlinePaymentConfirmViewModel() {
        super();
        mRadioType.setValue(0);
    }

    public void start() {
        DcmLog.enter(TAG, "start");

        // A fresh list on each start keeps error slots from an earlier attempt from filtering the
        // new load.
        mErrorSlotList = new ArrayList<>();

        requestGetCardInformation();

        DcmLog.exit(TAG, "start");
    }

    public void requestGetCardInformation() {
        DcmLog.enter(TAG, "requestGetCardInformation");

        // Registering before starting the loader lets the CompletionResult posted when loading
        // finishes reach onEvent.
        EventBusUtil.setEventbusRegister(true, this);
        mUseCase.executeChipInfoLoader();

        DcmLog.exit(TAG, "requestGetCardInformation");
    }

    @Subscribe
    public void onEvent(CompletionResult event) {
        DcmLog.enter(TAG, "onEvent CompletionResult");

        // Unregisters before the null check, so even a null event ends this subscription until
        // something registers again.
        EventBusUtil.setEventbusRegister(false, this);

        if (event == null) {
            DcmLog.d(TAG, "onEvent CompletionResult Error: event null!");
            return;
        }

        loadDataFromEvent(event);

        // Runs even when loadDataFromEvent returned early, in which case it works on the lists and
        // card count stored before.
        updateValidCardsList();

        DcmLog.exit(TAG, "onEvent CompletionResult");
    }

    public int exchangeInterfaceId(@NonNull final int urlId, @NonNull final int type) {
        return mUseCase.calculateFee(urlId, type);
    }

    public void setMainSlotNumber(int mainSlotNumber) {
        String log = "setMainSlotNumber = " + mainSlotNumber;
        DcmLog.enter(TAG, log);
        mMainSlotNumber = mainSlotNumber;
        DcmLog.exit(TAG, log);
    }

    public int getMainSlotNumber(){
        DcmLog.enter(TAG, "getMainSlotNumber");
        DcmLog.exit(TAG, "getMainSlotNumber");
        return mMainSlotNumber;
    }

    public void setCardCount(int cardCount){
        String log = "setCardCount = " + cardCount;
        DcmLog.enter(TAG, log);
        mCardCount = cardCount;
        DcmLog.exit(TAG, log);
    }

    public int getCardCount(){
        DcmLog.enter(TAG, "setCardCount");
        DcmLog.exit(TAG, "setCardCount");
        return mCardCount;
    }

    public List<CardInfoCommon> getCardInfoCommonList(){
        DcmLog.enter(TAG, "getCardInfoCommonList");
        DcmLog.exit(TAG, "getCardInfoCommonList");
        return mCardInfoCommonList;
    }
    public void setCardInfoCommonList(List<CardInfoCommon> cardInfoCommonList) {
        DcmLog.enter(TAG, "setCardInfoCommonList");
        mCardInfoCommonList = cardInfoCommonList;
        DcmLog.exit(TAG, "setCardInfoCommonList");
    }

    /**
     * Copies the entries into the held list instead of keeping the caller's list, unlike
     * setCardInfoCommonList, which stores the reference; a null argument makes addAll throw
     * NullPointerException.
     */
    public void setCardInfoDetailList(List<CardInfoDetail> cardInfoDetailList) {
        DcmLog.enter(TAG, "setCardInfoDetailList");
        if (null == mCardInfoDetailList) {
            mCardInfoDetailList = new ArrayList<>();
        } else {
            mCardInfoDetailList.clear();
        }
        mCardInfoDetailList.addAll(cardInfoDetailList);
        DcmLog.exit(TAG, "setCardInfoDetailList");
    }

    /**
     * The same slot may be added more than once; a duplicate only repeats a removal pass in
     * checkUsableCard.
     */
    public void addErrorSlotList(int slotNo) {
        DcmLog.enter(TAG, "setCardInfoDetailList");
        mErrorSlotList.add(slotNo);
        DcmLog.exit(TAG, "setCardInfoDetailList");
    }
    /**
     * Keeps the caller's list itself, so later addErrorSlotList calls modify that list.
     */
    public void setErrorSlotList(List<Integer> errorSlotList) {
        DcmLog.enter(TAG, "setCardInfoDetailList");
        mErrorSlotList = errorSlotList;
        DcmLog.exit(TAG, "setCardInfoDetailList");
    }

    public List<Integer> getErrorSlotList() {
        DcmLog.enter(TAG, "setCardInfoDetailList");
        DcmLog.exit(TAG, "setCardInfoDetailList");
        return mErrorSlotList;
    }

    /**
     * Leaves all state unchanged when the result or the chip info is missing; otherwise it
     * replaces the card count, main slot and both lists together.
     */
    private void loadDataFromEvent(CompletionResult event) {
        DcmLog.enter(TAG, "loadDataFromEvent");

        if (event.getResult() == null) {
            DcmLog.d(TAG, "loadDataFromEvent Error: result null!");
            return;
        }

        ListPair chipInfoLoader = event.getChipInfo();
        if (chipInfoLoader == null) {
            DcmLog.d(TAG, "loadDataFromEvent Error: chipInfoLoader null!");
            return;
        }

        List<CardInfoCommon> cardInfoCommonList = chipInfoLoader.getFirst();
        List<CardInfoDetail> cardInfoDetailList = chipInfoLoader.getSecond();
        // The ListPair count becomes the main slot number; the card count is computed separately
        // below.
        int mainSlotNumber  = chipInfoLoader.getCount();
        int count = 0;

        // Example: three entries with mMainFlg true, false, true give a card count of 2.
        for (CardInfoCommon card : cardInfoCommonList) {
            if (card.mMainFlg) {
                ++count;
            }
        }
        setCardCount(count);
        mMainSlotNumber = mainSlotNumber;
        setCardInfoCommonList(cardInfoCommonList);
        setCardInfoDetailList(cardInfoDetailList);

        DcmLog.exit(TAG, "loadDataFromEvent");
    }

    public void setParameterMap(Map<String, String> p) {
        mParameterMap = p;
    }

    private void updateValidCardsList() {
        DcmLog.enter(TAG, "updateValidCardsList");

        // pm is hexadecimal, so "41" parses to 65; a missing or non-hex value throws
        // NumberFormatException. The resulting 12-bit set drives the title here and card
        // selectability in checkValidCard.
        int parsingIntPM = Integer.parseInt(mParameterMap.get("pm"), 16);
        BitSet bitFlag = FormatUtil.toReverseBitSet(parsingIntPM, 12);
        String kmTitle = mParameterMap.get("km");
        boolean checkBitFlagDisplayTitle = bitFlag.get(6);
        // With bit 6 set the shop name is wrapped in corner brackets, so km "ABC" becomes 「ABC」;
        // otherwise the title is empty.
        String title = checkBitFlagDisplayTitle ? "\u300c" + kmTitle + "\u300d" : "";
        Bundle data = new Bundle();
        data.putString("NET_SHOP_NAME_KEY", title);

        if (mCardCount == 0) {
            mScreenEventLiveData.postValue(new ScreenEvent(ScreenAction.SHOW_DIALOG_NB06, data));
            return;
        }

        if (mCardInfoCommonList == null ||
                mCardInfoDetailList == null) {
            mScreenEventLiveData.postValue(new ScreenEvent(ScreenAction.SHOW_DIALOG_NB06, data));
            return;
        }

        List<ValidCardInfo> validCardInfos = checkUsableCard();
        if ( null == validCardInfos ){
            mScreenEventLiveData.postValue(new ScreenEvent(ScreenAction.SHOW_DIALOG_NB06, data));
            return;
        }

        // Reached even when checkUsableCard has posted a dialog, so the st value is saved and the
        // filtered list, possibly empty, is still published.
        mUseCase.saveNetSettleSeqNo(mParameterMap.get("st"));
        validCardInfoPostValue(validCardInfos);

        DcmLog.exit(TAG, "updateValidCardsList");
    }

    /**
     * Builds candidates for the first two slots, removes those in error slots, and returns the
     * rest; it may also post a dialog based on whether any candidate remains and whether any slot
     * error was recorded.
     */
    public List<ValidCardInfo> checkUsableCard() {
        DcmLog.enter(TAG, "checkUsableCard");

        int parsingIntPM = Integer.parseInt(mParameterMap.get("pm"), 16);
        BitSet bitFlag = FormatUtil.toReverseBitSet(parsingIntPM, 12);
        String kmTitle = mParameterMap.get("km");
        boolean checkBitFlagDisplayTitle = bitFlag.get(6);
        String title = checkBitFlagDisplayTitle ? "\u300c" + kmTitle + "\u300d" : "";
        // Repeats the title derivation so the dialogs posted here carry the same NET_SHOP_NAME_KEY
        // entry as the others.
        Bundle data = new Bundle();
        data.putString("NET_SHOP_NAME_KEY", title);

        List<ValidCardInfo> validCardInfos = checkValidCard(mCardInfoCommonList, mCardInfoDetailList, bitFlag);

        // Drop every card whose slot has reported an error
        for (final int errorSlotNo : mErrorSlotList) {
            // Removal goes through the iterator because removing from the list inside a for-each
            // would throw ConcurrentModificationException. Example: error slots [2] with
            // candidates for slots 1 and 2 leave only slot 1.
            for (final Iterator<ValidCardInfo> cardInfo = validCardInfos.iterator();
                 cardInfo.hasNext();) {
                ValidCardInfo validCardInfo = cardInfo.next();
                if (ValidCardInfo.getSlotNumber(validCardInfo) == errorSlotNo) {
                    cardInfo.remove();
                }
            }
        }

        // With nothing left, NK02 is posted if any slot error was recorded and NB06 if none was.
        if(validCardInfos.size() == 0) {
            if(mErrorSlotList.size() != 0) {
                mScreenEventLiveData.postValue(new ScreenEvent(ScreenAction.SHOW_DIALOG_NK02, data));
            }else {
                mScreenEventLiveData.postValue(new ScreenEvent(ScreenAction.SHOW_DIALOG_NB06, data));
            }
        }else{
            // Becomes true when at least one remaining card is selectable.
            boolean cards = false;

            for (final ValidCardInfo card : validCardInfos) {
                if (!ValidCardInfo.getCanSelectCard(card)) {
                    continue;
                }
                if (mErrorSlotList.contains(ValidCardInfo.getSlotNumber(card))) {
                    continue;
                }

                cards = true;
            }

            // Example: two unselectable cards and no errors post NB07; any recorded error posts
            // NK01 even if selectable cards remain; selectable cards with no errors post nothing.
            if (!cards && mErrorSlotList.size() == 0) {
                mScreenEventLiveData.postValue(new ScreenEvent(ScreenAction.SHOW_DIALOG_NB07, data));
            } else if(mErrorSlotList.size() != 0) {
                mScreenEventLiveData.postValue(new ScreenEvent(ScreenAction.SHOW_DIALOG_NK01, data));
            }

        }

        DcmLog.exit(TAG, "checkUsableCard");
        return validCardInfos;
    }


    /* Checks the first two card slots against the payment bit flags */
    protected ArrayList<ValidCardInfo> checkValidCard(List<CardInfoCommon> cardInfoCommonList,
                                                      List<CardInfoDetail> cardInfoDetailList, BitSet bitFlags) {
        // Each list must hold at least two entries, or get throws IndexOutOfBoundsException.
        DcmLog.enter(TAG, "checkValidCard");
        final ArrayList<ValidCardInfo> validCardList = new ArrayList<>();

        for (int slot = 0; slot < 2; ++slot) {
            final CardInfoCommon cardInfoCommon = cardInfoCommonList.get(slot);
            final CardInfoDetail cardInfoDetail = cardInfoDetailList.get(slot);
            boolean canSelectCard = true;

            // A slot with an empty name, a cleared use flag or a nonzero remote status is left out
            // of the result entirely.
            if (cardInfoCommon.mCardName.length() == 0) {
                DcmLog.d(TAG, "Card Name Length is 0");
                continue;
            }
            if (!cardInfoCommon.mUseFlg) {
                DcmLog.d(TAG, "Use Flag is False");
                continue;
            }
            if (cardInfoCommon.mRemoteStatus != 0) {
                DcmLog.d(TAG, "Remote Status is not 0");
                continue;
            }

            // The tests are chained, so at most one applies; a card that fails one stays in the
            // list but is marked unselectable, so the view can still show it.
            if (!bitFlags.get(0) && cardInfoDetail.mCanOnlineAuthorityFlg) {
                canSelectCard = false;
                DcmLog.d(TAG, "ON/OFF Bit is 0 and onlineAuthority is true [" + slot + ":" + cardInfoCommon.mCardName + "]");
            } else if (!bitFlags.get(1) && !cardInfoDetail.mCanOnlineAuthorityFlg) {
                canSelectCard = false;
                DcmLog.d(TAG, "Only OFF Bit is 0 and onlineAuthority is false [" + slot + ":" + cardInfoCommon.mCardName + "]");
            } else if (!bitFlags.get(5) && cardInfoDetail.mValidFlg) {
                canSelectCard = false;
                DcmLog.d(TAG, "Nega/Lock Bit is 0 and This is Nega Card [" + slot + ":" + cardInfoCommon.mCardName + "]");
            }

            final ValidCardInfo v = new ValidCardInfo();
            v.copy(cardInfoCommon);
            ValidCardInfo.setCanSelectCard(v, canSelectCard);
            // Slot numbers are 1-based: index 0 becomes slot 1, the same numbering used by
            // getSelectedSlot and the error slot list.
            ValidCardInfo.setSlotNumber(v, slot + 1);
            validCardList.add(v);
        }

        DcmLog.exit(TAG, "checkValidCard list size = " + validCardList.size());
        return validCardList;
    }

    public void validCardInfoPostValue(List<ValidCardInfo> validCardInfoList){
        String log = "validCardInfoPostValue = " + validCardInfoList;
        DcmLog.enter(TAG, log);
        mValidCardInfoListLiveData.postValue(validCardInfoList);
        DcmLog.exit(TAG, log);
    }

    /**
     * A copy of one card's common data, plus a selection flag and a 1-based slot number; the
     * static and instance accessors read and write the same two fields.
     */
    public static class ValidCardInfo extends CardInfoCommon {
        private boolean mCanSelectCard = false;
        private int mSlotNumber;
        private int mServiceKind = 0;

        /**
         * Only these seven fields are copied; the others keep the values the new ValidCardInfo was
         * created with.
         */
        void copy(CardInfoCommon source) {
            mCardName = source.mCardName;
            mCid = source.mCid;
            mPno = source.mPno;
            mPublisher = source.mPublisher;
            mUseFlg = source.mUseFlg;
            mMainFlg = source.mMainFlg;
            mRemoteStatus = source.mRemoteStatus;
        }

        static boolean getCanSelectCard(ValidCardInfo validCardInfo) {
            return validCardInfo.mCanSelectCard;
        }

        static void setCanSelectCard(ValidCardInfo validCardInfo, boolean canSelectCard) {
            validCardInfo.mCanSelectCard = canSelectCard;
        }

        static int getSlotNumber(ValidCardInfo validCardInfo) {
            return validCardInfo.mSlotNumber;
        }

        static void setSlotNumber(ValidCardInfo validCardInfo, int slotNumber) {
            validCardInfo.mSlotNumber = slotNumber;
        }

        public String getCardName() {
            return mCardName;
        }


        public int getServiceKind() {
            return mServiceKind;
        }

        public int getmSlotNumber() {
            return mSlotNumber;
        }

        public boolean ismCanSelectCard() {
            return mCanSelectCard;
        }

        public void setmCanSelectCard(boolean mCanSelectCard) {
            this.mCanSelectCard = mCanSelectCard;
        }

        public void setmSlotNumber(int mSlotNumber) {
            this.mSlotNumber = mSlotNumber;
        }
    }

    public void setInitSettingProcessCompletedFlag(final boolean isComplete){
        DcmLog.enter(TAG, "setInitSettingProcessCompletedFlag flag: " + isComplete);
        mUseCase.setInitSettingProcessCompleted(isComplete);
        DcmLog.exit(TAG, "setInitSettingProcessCompletedFlag");
    }

    public boolean isLoginFlag() {
        DcmLog.enter(TAG, "isLoginFlag");
        boolean isLogin = mUseCase.isLoggedIn();
        DcmLog.exit(TAG, "isLoginFlag, isLogin: " + isLogin);
        return isLogin;
    }

    public float getResourceTextSize(){
        DcmLog.enter(TAG, "getResourceTextSize");
        float size = mUseCase.getResourceTextSize();
        DcmLog.exit(TAG, "getResourceTextSize size : "+size);
        return size;
    }

    public void onBack() {
        DcmLog.enter(TAG, "onBack");
        mScreenEventLiveData.postValue(new ScreenEvent(ScreenAction.ON_BACK));
        DcmLog.exit(TAG, "onBack");
    }

    /**
     * Maps the checked radio id to a 1-based slot, and any other id, including the initial 0, to
     * 0. The value is unboxed for the comparison, so it must not be null.
     */
    public int getSelectedSlot() {
        if (mRadioType.getValue() == R.id.nf_card1) {
            return 1;
        } else if (mRadioType.getValue() == R.id.nf_card2) {
            return 2;
        } else {
            return 0;
        }
    }

    public int getTargetSlotNumber() {
        return mTargetSlotNumber;
    }

    public void setTargetSlotNumber(int targetSlotNumber) {
        mTargetSlotNumber = targetSlotNumber;
    }

    public Map<String, String> getParameterMap() {
        return mParameterMap;
    }

    public void onExecute() {
        DcmLog.enter(TAG, "onExecute");

        // Registered before the payment starts so the ResultEvent reaches onEvent.
        EventBusUtil.setEventbusRegister( true, this );

        // Reads the list last published by updateValidCardsList; on the early return below, the
        // bus registration made above is kept.
        List<ValidCardInfo> cards = mValidCardInfoListLiveData.getValue();

        if(null == cards || cards.size() == 0) {
            DcmLog.d(TAG, "onExecute Error: card list empty");
            return;
        }

        mShowLoadingDialogLiveData.postValue( true );

        int targetIndex = 0;
        ValidCardInfo cardInfo = null;
        // With several cards, the radio choice picks the index: nf_card2 gives slot 2 and index 1,
        // while no choice gives slot 0 and index 0. A single card is used as is, and its own slot
        // number is stored.
        if(cards.size() > 1) {
            setTargetSlotNumber(getSelectedSlot());
            targetIndex = getTargetSlotNumber() > 0 ? getTargetSlotNumber() - 1 : 0;
            cardInfo = cards.get(targetIndex);
        } else {
            setTargetSlotNumber(ValidCardInfo.getSlotNumber(cards.get(0)));
            cardInfo = cards.get(targetIndex);
        }

        // mServiceKind starts at 0 in ValidCardInfo, and nothing in this class sets it.
        int serviceKind = cardInfo.getServiceKind();

        int slotNumber = cardInfo.getmSlotNumber();
        String siData = mParameterMap.get("si");
        String stData = mParameterMap.get("st");
        String cardName = cardInfo.getCardName();

        mUseCase.executePaymentProcess(serviceKind, slotNumber, siData, stData, cardName);

        DcmLog.exit(TAG, "onExecute");
    }

    @Subscribe
    public void onEvent(ResultEvent event) {
        DcmLog.enter(TAG, "onEvent(ResultEvent)");

        // Unregisters and hides the loading indicator before mapping the result, so both happen
        // whatever the outcome.
        EventBusUtil.setEventbusRegister(false, this);
        mShowLoadingDialogLiveData.postValue(false);

        // pm is parsed again here, so mParameterMap must still hold a valid hex pm when the
        // payment result arrives.
        int parsingIntPM = Integer.parseInt(mParameterMap.get("pm"), 16);
        BitSet bitFlag = FormatUtil.toReverseBitSet(parsingIntPM, 12);
        String kmTitle = mParameterMap.get("km");
        boolean checkBitFlagDisplayTitle = bitFlag.get(6);
        String title = checkBitFlagDisplayTitle ? "\u300c" + kmTitle + "\u300d" : "";
        Bundle data = new Bundle();
        data.putString("NET_SHOP_NAME_KEY", title);

        // Failure codes 618, 619, 620, 621 and 610 each map to one dialog action. Any other
        // failure posts the whole event on mErrorPaymentEvent, with the shop title added to its
        // extras when they exist. Success always posts GO_TO_PAYMENT_COMPLETE.
        if (!event.getResult().isSuccess()) {
            if (event.getResult().getCode() == 618) {
                mScreenEventLiveData.postValue(new ScreenEvent(ScreenAction.SHOW_DIALOG_NB10, data));
            } else if (event.getResult().getCode() == 619) {
                mScreenEventLiveData.postValue(new ScreenEvent(ScreenAction.SHOW_DIALOG_NG01, data));
            } else if (event.getResult().getCode() == 620) {
                mScreenEventLiveData.postValue(new ScreenEvent(ScreenAction.SHOW_DIALOG_NB09, data));
            } else if (event.getResult().getCode() == 621) {
                mScreenEventLiveData.postValue(new ScreenEvent(ScreenAction.SHOW_DIALOG_NK03, data));
            } else if (event.getResult().getCode() == 610) {// B06
                mScreenEventLiveData.postValue(new ScreenEvent(ScreenAction.SHOW_DIALOG_B06, data));
            } else {
                BaseBundle bundle = event.getResult().getExtras();
                if (bundle != null) {
                    bundle.putString("NET_SHOP_NAME_KEY", title);
                }
                mErrorPaymentEvent.postValue(event);
            }
        } else {
            mScreenEventLiveData.postValue(new ScreenEvent(ScreenAction.GO_TO_PAYMENT_COMPLETE));
        }

        DcmLog.exit(TAG, "onEvent(ResultEvent)");
    }

    public void onlinePaymentWithPIN(String authCode) {
        // Re-registers so the ResultEvent from the PIN payment reaches onEvent; unlike onRetry, it
        // does not show the loading indicator.
        EventBusUtil.setEventbusRegister( true, this );
        mUseCase.executePaymentWithPin(authCode);
    }

    public void onRetry() {
        DcmLog.enter(TAG, "onRetry");

        EventBusUtil.setEventbusRegister( true, this );
        // The ResultEvent handler hides this loading indicator again.
        mShowLoadingDialogLiveData.postValue(true);
        mUseCase.executeRetry();

        DcmLog.exit(TAG, "onRetry");
    }

    /**
     * Sends both a screen-view event and a screen-only event with the same four values.
     */
    public void sendScreenDisplayEvent(String screenName, String screenClass, String screenId, String screenEngName) {
        mFirebaseUseCase.sendScreenViewEvent(screenName, screenClass, screenId, screenEngName);
        mFirebaseUseCase.sendScreenOnlyEvent(screenName, screenClass, screenId, screenEngName);
    }

    public void sendInterfaceParamEvent(String screenID, String paramName, String errorName) {
        mFirebaseUseCase.sendInterfaceParamEvent(screenID, paramName, errorName);
    }
}
