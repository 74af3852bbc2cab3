/*
 * Prepares the data for a card hand-over completion screen. initViewModel reads three card lists
 * from DepositCardUseCase, filters and merges them, posts them to LiveData that the screen reads
 * through the typed getters, and then reports the screen to analytics. Each button handler pushes
 * one CardChangeModelCompletedAction into mEvent, and the access-code handlers also send a
 * Firebase click event. The three use-case fields are set by field injection after the empty
 * constructor runs, so no method may be called before injection completes.
 */
package jp.normenia.android.ui.changemodel.cardchangemodelcompletion;

import app.card.register.DepositCardUseCase;

import analytics.FirebaseEventUseCase;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.http.CustomNameValuePair;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;

/**
 * Hilt uses this annotation to find the view model. The factory, members injector and binding
 * module in this package all depend on it.
 */
@HiltViewModel
public class CardChangeModelCompletionViewModel extends ViewModel {

    private static final String TAG = "CardChangeModelCompletionViewModel";

    // =====================================================================
    // Enum
    // =====================================================================
    enum CardChangeModelCompletedAction {
        /**
         * There is one constant for each onClick handler below. Only the first three are also
         * paired with a Firebase click event.
         */
        SEND_MAIL_ACCESS_CODE_ACTION,
        COPY_ACCESS_CODE_ACTION,
        SHARE_ACCESS_CODE_ACTION,
        CHANGE_MODEL_FOLLOWING_CARD_ACTION
    }

    /**
     * Every onClick handler sets a value here. How repeated values reach observers depends on
     * CustomLiveData.
     */
    final CustomLiveData<CardChangeModelCompletedAction> mEvent = CustomLiveData.get();

    /**
     * This field and the two below are set by CardChangeModelCompletionViewModel_MembersInjector,
     * not by the constructor, so they are null until injection has run.
     */
    CustomizeModelGetter mCustomizeModelGetter;

    DepositCardUseCase mDepositCardUseCase;

    FirebaseEventUseCase mFirebaseUseCase;

    // =====================================================================
    // private メンバ変数
    // =====================================================================
    // 引き継ぎ完了カード一覧
    private final MutableLiveData mCardChangeModelCompletedListOrigin = new MutableLiveData(new ArrayList<>());
    /**
     * The fields use raw types, and the getters hand them out as typed LiveData through an
     * unchecked conversion. This list starts with an empty ArrayList, so observers see an empty
     * list at once. The two lists below start with no value, so their observers receive nothing
     * until a non-empty list is posted.
     */
    private final LiveData mCardChangeModelCompletedList = mCardChangeModelCompletedListOrigin;

    // 引き継ぎ待ちカード一覧
    private final MutableLiveData mCardChangeModelWaitListOrigin = new MutableLiveData();
    private final LiveData mCardChangeModelWaitList = mCardChangeModelWaitListOrigin;

    // 引き継ぎ済みカード一覧
    private final MutableLiveData mCardListOrigin = new MutableLiveData();
    private final LiveData mCardList = mCardListOrigin;

    /**
     * The constructor is package-private and empty. The factory calls it and then injects the
     * three fields.
     */
    CardChangeModelCompletionViewModel() {
    }

    // =====================================================================
    // helper
    // =====================================================================
    public void onClickSendMailAccessCode() {
        DcmLog.enter(TAG, "onClickSendMailAccessCode");
        mEvent.setValue(CardChangeModelCompletedAction.SEND_MAIL_ACCESS_CODE_ACTION);
        // アナリティクス Firebase のイベント送信
        mFirebaseUseCase.sendSingleEvent("click_accesscode_send");
        DcmLog.exit(TAG, "onClickSendMailAccessCode");
    }

    public void onClickCopyAccessCode() {
        DcmLog.enter(TAG, "onClickCopyAccessCode");
        mEvent.setValue(CardChangeModelCompletedAction.COPY_ACCESS_CODE_ACTION);
        // アナリティクス Firebase のイベント送信
        mFirebaseUseCase.sendSingleEvent("click_accesscode_copy");
        DcmLog.exit(TAG, "onClickCopyAccessCode");
    }

    public void onClickShareAccessCode() {
        DcmLog.enter(TAG, "onClickShareAccessCode");
        mEvent.setValue(CardChangeModelCompletedAction.SHARE_ACCESS_CODE_ACTION);
        // アナリティクス Firebase のイベント送信
        mFirebaseUseCase.sendSingleEvent("click_accesscode_share");
        DcmLog.exit(TAG, "onClickShareAccessCode");
    }

    public void onClickChangeModelFollowingCard() {
        DcmLog.enter(TAG, "onClickChangeModelFollowingCard");
        // This is the only handler that sends no Firebase event.
        mEvent.setValue(CardChangeModelCompletedAction.CHANGE_MODEL_FOLLOWING_CARD_ACTION);
        DcmLog.exit(TAG, "onClickChangeModelFollowingCard");
    }
    // =====================================================================
    // private メソッド
    // =====================================================================
    /** 引き継ぎ完了カード情報一覧を変換する
     *
     * @param depositeDoneInfoList
     * @return 預け入れアプリの名前とアクセスコードのリスト
     */
    private List<CustomNameValuePair> convertToDoneList(List<VariousAppData.DepositDoneInfo> depositeDoneInfoList){

        // Null or empty input returns null rather than an empty list, and initViewModel treats
        // both the same. Entries that lack either a card name or an access code are dropped. For
        // example, three entries where one has a blank code give two (name, code) pairs.
        DcmLog.enter(TAG, "convertToDoneList");

        if (null == depositeDoneInfoList || depositeDoneInfoList.isEmpty()) {
            DcmLog.exit(TAG, "convertToDoneList depositeDoneInfoList is null");
            return null;
        }

        List<CustomNameValuePair> depositeList = new ArrayList<>();

        for (VariousAppData.DepositDoneInfo depositDoneInfo : depositeDoneInfoList ) {
            // 名前とアクセスコードがあるものだけ
            if (!TextUtils.isEmpty(depositDoneInfo.getCardName()) &&
                    !TextUtils.isEmpty(depositDoneInfo.getAccessCode())) {
                depositeList.add(new CustomNameValuePair(depositDoneInfo.getCardName(), depositDoneInfo.getAccessCode()));
            }
        }

        DcmLog.exit(TAG, "convertToDoneList");

        return depositeList;
    }


    // 一覧からアクセスコードが不要なカードの一覧に変換
    private List<DalteTecInfo> createDepositeListNoAccessCode(List<DalteTecInfo> depositAllCardList) {

        DcmLog.enter(TAG, "createDepositeListNoAccessCode");

        // Only entries whose getServiceKind() is 2 or 1 are kept, in input order. Null or empty
        // input gives null. Input with no matching entries gives an empty list, which
        // initViewModel can still extend.
        if (null == depositAllCardList || depositAllCardList.isEmpty()) {
            DcmLog.exit(TAG, "createDepositeListNoAccessCode depositAllCardList is null");
            return null;
        }

        List<DalteTecInfo> depositCardList = new ArrayList<>();

        Iterator<DalteTecInfo> iter = depositAllCardList.iterator();

        while(iter.hasNext()) {
            DalteTecInfo depositeCardInfo = iter.next();
            // サービス種別が 2 または 1 のカードのみ
            if ((2 == depositeCardInfo.getServiceKind() ||
                    1 == depositeCardInfo.getServiceKind()) ) {
                depositCardList.add(depositeCardInfo);
            }
        }
        DcmLog.exit(TAG, "createDepositeListNoAccessCode");

        return depositCardList;
    }

    private boolean hasDCMXCard(List<DalteTecInfo> depositeCardList) {
        // Both null and empty input give false. The loop returns true at the first entry whose
        // isDCMX() is true.
        if(depositeCardList == null){
            return false;
        }
        for (DalteTecInfo dalteTecInfo : depositeCardList) {
            if(dalteTecInfo.isDCMX()){
                return true;
            }
        }
        return false;
    }

    private List<DalteTecInfo> removeDCMXCard(List<DalteTecInfo> cardInfoList) {
        // The method returns a new list that keeps input order and drops every isDCMX() entry. A
        // null input gives null, so the caller's null check before the merge still applies.
        List<DalteTecInfo> result = new ArrayList<>();
        if(cardInfoList == null){
            return null;
        }
        for (DalteTecInfo dalteTecInfo : cardInfoList) {
            if(!dalteTecInfo.isDCMX()){
                result.add(dalteTecInfo);
            }
        }
        return result;
    }

    // =====================================================================
    // action
    // =====================================================================
    public void initViewModel() {
        DcmLog.enter(TAG, "initViewModel");

        // 引き継ぎ完了カード一覧を取得する
        List<VariousAppData.DepositDoneInfo> depositeDoneInfoList = mDepositCardUseCase.getCardList();
        // convertToDoneList gives null when the use case has no entries. In that case the post
        // below is skipped, and the completed list keeps its initial empty list or an earlier
        // value.
        List<CustomNameValuePair> depositeDoneList = convertToDoneList(depositeDoneInfoList);


        // postValue(LiveData型) がnullの場合実行されない（0件表示）
        if (null != depositeDoneList && !depositeDoneList.isEmpty()) {
            // postValue hands the list over to the main thread. If several posts arrive before
            // that runs, only the last one is delivered.
            mCardChangeModelCompletedListOrigin.postValue(depositeDoneList);
        }

        // 引き継ぎ待ちカード一覧を取得する
        List<DalteTecInfo> depositeAllCardList = mDepositCardUseCase.getNeedDeleteCardList();

        // 一覧からアクセスコードが不要なカードの一覧に変換
        List<DalteTecInfo> depositeCardList = createDepositeListNoAccessCode(depositeAllCardList);

        // Only the filtered list of kinds 1 and 2 is checked for an isDCMX entry. When one is
        // found, every isDCMX entry is also removed from the getCardInfoList result before the
        // merge.
        boolean hasDCMXCard = hasDCMXCard(depositeCardList);

        List<DalteTecInfo> suicaCardList = mDepositCardUseCase.getCardInfoList();
        if(hasDCMXCard){
            // DcmXのSuica登録は引継ぎをさせない
            suicaCardList = removeDCMXCard(suicaCardList);
        }

        // The getCardInfoList entries are added only when the filtered list exists. If
        // getNeedDeleteCardList returns null or an empty list, nothing goes into the wait list.
        // Example: need-delete [A kind 1 isDCMX, B kind 3] and card info [C isDCMX, D] give [A],
        // hasDCMXCard is true, card info becomes [D], and [A, D] is posted.
        if(depositeCardList != null && suicaCardList != null){
            // addAll extends the list built by createDepositeListNoAccessCode, so that same list
            // object is the one posted below.
            depositeCardList.addAll(suicaCardList);
        }

        // postValue(LiveData型) がnullの場合実行されない（0件表示）
        if (null != depositeCardList && !depositeCardList.isEmpty()) {
            mCardChangeModelWaitListOrigin.postValue(depositeCardList);
        }

        // 引き継ぎ済みカート一覧を取得する
        List<DalteTecInfo> depositedCardList = mDepositCardUseCase.getDepositedCardList();

        // postValue(LiveData型) がnullの場合実行されない（0件表示）
        if (null != depositedCardList && !depositedCardList.isEmpty()) {
            mCardListOrigin.postValue(depositedCardList);
        }
        // アナリティクス　スクリーン呼び出し
        // 引き継ぎ完了画面が途中か完了か判定する
        boolean issueCardExists = (( depositedCardList != null) && !depositedCardList.isEmpty());
        String screenName = issueCardExists
                ? "手続き完了画面(途中)" : "手続き完了画面(完遂)";
        String className = "CardChangeModelCompletionFragment";
        String screenCode = issueCardExists ? "E33" : "E33-00";
        String event = issueCardExists ? "card_save_complete_mid" :"card_save_complete_full";

        // The screen is reported only after all three posts have been queued.
        sendScreenEvent(screenName, className, screenCode, event);

        DcmLog.exit(TAG, "initViewModel");
    }

    // =====================================================================
    // helper
    // =====================================================================
    public void resetDeleteNeedInfoList() {
        DcmLog.enter(TAG, "resetDeleteNeedInfoList");
        // The LiveData values here are not cleared. A later initViewModel posts only non-empty
        // lists, so values already posted stay in place.
        mDepositCardUseCase.resetDeleteNeedInfoList();
        DcmLog.exit(TAG, "resetDeleteNeedInfoList");
    }

    public void resetDepositDoneCardInfoList() {
        DcmLog.enter(TAG, "resetDepositDoneCardInfoList");
        mDepositCardUseCase.resetDepositDoneCardInfoList();
        DcmLog.exit(TAG, "resetDepositDoneCardInfoList");
    }

    // =====================================================================
    // Getter / Setter
    // =====================================================================
    public CustomizeModelGetter getCustomizeModelGetter() {
        return mCustomizeModelGetter;
    }

    public DalteTecInfo getNextDepositCardInfo() {
        // The use case is read on every call, and nothing is cached in this view model.
        return mDepositCardUseCase.getSelectedCard();
    }

    public LiveData<List<CustomNameValuePair>> getCardChangeModelCompletedList() {
        // The element type is not checked, so this view relies on initViewModel posting only
        // List<CustomNameValuePair> to the completed list.
        return mCardChangeModelCompletedList;
    }
    public LiveData<List<DalteTecInfo>> getCardChangeModelWaitList() {
        return mCardChangeModelWaitList;
    }
    public LiveData<List<DalteTecInfo>> getCardList() {
        return mCardList;
    }

    // ========================================================================
    // アナリティクス helper
    // ========================================================================
    public void sendFinishSaveCardEvent() {
        // Two calls run in this order: the finish event first, then the async send of the current
        // card list.
        mFirebaseUseCase.sendFinishSaveCardEvent();
        // 即座に送信
        mFirebaseUseCase.sendCurrentCardListAsync();
    }
    public void sendOnceSaveCardEvent(DalteTecInfo dalteTecInfo) {
        // This has the same two-step order as sendFinishSaveCardEvent, with the single card passed
        // to the first call.
        mFirebaseUseCase.sendOnceSaveCardEvent(dalteTecInfo);
        // 即座に送信
        mFirebaseUseCase.sendCurrentCardListAsync();
    }

    public void sendScreenEvent(String screenName, String className, String screenCode, String event) {
        // The same four values go to both the screen-view event and the deposit screen event.
        mFirebaseUseCase.sendScreenViewEvent(screenName, className, screenCode, event);
        mFirebaseUseCase.sendDepositScreenEvent(screenName, className, screenCode, event);
    }

}
