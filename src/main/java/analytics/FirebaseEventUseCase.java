/*
 * Builds Android Bundles of string parameters from stored card, cache and deposit data and hands
 * them to eventLogger, either as named events through logBundleEvent or as shared parameters
 * through setDefaultParams. Private helpers turn the card list from cardRepository.getAllList into
 * summary strings: pipe-joined names, counts, and "OK", "NONE" or "NG" cache states. Several
 * helpers fall back to the main card from getDalteTecInfo when the list is empty.
 * markIssueEndCards sets flags on the card objects before some status checks read them. The
 * constructor assigns no collaborator, so every field a method uses must be set before that method
 * runs.
 */
package analytics;

import app.card.register.DalteTecRepository;

import card.CardInfoService;

import app.store.AppDataStore;

import app.device.state.DeviceStateSource;

import felica2.FelicaCardApi;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.domain.tiida.brand.BrandInfoListDataList;
import jp.normenia.android.domain.tiida.campaign.CampaignInfoListData;
import jp.normenia.android.domain.tiida.information.InformationInfoListData;
import jp.normenia.android.shared.log.DcmLog;

/**
 * GetFirebaseUseCase 分析イベント送信ユースケース。
 * <p>画面遷移・カード操作・初期設定開始・エラーなど各種イベントを
 * Firebase Analytics に送信します。</p>
 */
public class FirebaseEventUseCase {

    /**
     * Passed as the tag to every DcmLog call. Some enter and exit messages name a different method
     * than the one that writes them.
     */
    private final String logTag = "GetFirebaseUseCase";

    /**
     * Receives every event, parameter set, user property and flush. All public methods except the
     * private-helper-only paths go through this field, so it must be set before any of them is
     * called.
     */
    AnalyticsLogger eventLogger;
    /**
     * Source of the card list, main card, issue-end keys, brand and campaign caches, the login
     * flag and key lookups. It is read at call time, so each event reflects the stored state at
     * the moment it is sent.
     */
    AppDataStore cardRepository;
    /**
     * Supplies the deposit lists counted by getWithCodeCardNum and getNoCodeCardNum. It is used
     * only on the deposit screen path.
     */
    DalteTecRepository depositRepository;
    /**
     * Maps one card to an int status. The expiry helpers compare that status against 1, 2 and 3
     * only.
     */
    CardInfoService cardStatusChecker;
    /**
     * Its BitSet decides description_method in sendFinishSetCardEvent. It is read on the worker
     * thread started by sendScreenDescriptionEvent.
     */
    DeviceStateSource encryptionStatusProvider;
    /**
     * Only consulted when bit 1 is set and bit 2 is not, to choose between the two DES labels.
     */
    FelicaCardApi felicaSession;

    /**
     * Package-private and empty, so none of the fields above is filled in here.
     */
    FirebaseEventUseCase() {
    }

    /**
     * 発行終了カードに isIssuerCardEnd フラグを設定する。
     */
    private void markIssueEndCards(List cardInfoList) {
        // Sets the issuer-card-end flag in place on each matching card. The key is issuer code
        // followed by pattern number, so issuer "A1" with pattern "07" is looked up as "A107". A
        // flag is only ever set to true here, never cleared. A null card list, or a null or empty
        // issue-end list, leaves every card unchanged.
        DcmLog.enter(logTag, "updateIssueEndStatus ");
        if (cardInfoList == null) {
            DcmLog.exit(logTag, "updateIssueEndStatus cardInfo is null");
            return;
        }
        List<String> issueEndCardList = cardRepository.getIssueEndCardList();
        if (issueEndCardList == null || issueEndCardList.isEmpty()) {
            DcmLog.exit(logTag, "updateIssueEndStatus issueEndCardList is null");
            return;
        }
        // The raw List is cast element by element, so any element that is not a DalteTecInfo fails
        // here with a ClassCastException.
        for (DalteTecInfo dalteTecInfo : (List<DalteTecInfo>) cardInfoList) {
            String key = dalteTecInfo.getIssuerCode() + dalteTecInfo.getPatternNumber();
            if (issueEndCardList.contains(key)) {
                dalteTecInfo.setIssuerCardEnd(true);
            }
        }
        DcmLog.exit(logTag, "updateIssueEndStatus ");
    }

    /**
     * ブランド情報キャッシュ状態を返す。
     */
    private String getBrandInfoStatus() {
        DcmLog.enter(logTag, "getBrandInfoStatus ");
        // Reports "NG" when either the holder or its inner list is null, "NONE" when the inner
        // list is empty, and "OK" when it has at least one entry.
        BrandInfoListDataList brandInfoListDataList = cardRepository.getBrandInfoList();
        if (brandInfoListDataList == null || brandInfoListDataList.getBrandInfoListDataList() == null) {
            DcmLog.exit(logTag, "getBrandInfoStatus  result = NG");
            return "NG";
        }
        String result = brandInfoListDataList.getBrandInfoListDataList().size() > 0 ? "OK" : "NONE";
        DcmLog.exit(logTag, "getBrandInfoStatus  result = " + result);
        return result;
    }

    /**
     * キャンペーン情報キャッシュ状態を返す。
     */
    private String getCampaignStatus() {
        DcmLog.enter(logTag, "getCampaignStatus ");
        // Uses the same three-way mapping as the brand status, read from the stored campaign cache
        // rather than from a list passed in by a screen.
        CampaignInfoListData campaignInfoListData = cardRepository.getCampaignInfo();
        if (campaignInfoListData == null || campaignInfoListData.getCampaignInfoList() == null) {
            DcmLog.exit(logTag, "getCampaignStatus  result = NG");
            return "NG";
        }
        String result = campaignInfoListData.getCampaignInfoList().size() > 0 ? "OK" : "NONE";
        DcmLog.exit(logTag, "getCampaignStatus  result = " + result);
        return result;
    }

    /**
     * カードリストを「|」区切り文字列に変換する。
     */
    private String getCardListString(List cardList) {
        DcmLog.enter(logTag, "getCardListString ");
        // When the list is empty but a main card exists, the result is that card's name alone.
        // When the list is empty and there is no main card, the result is "なし". Otherwise the
        // names are joined in list order with "|", so cards named "A" and "B" give "A|B". In that
        // last case the main card is not added separately.
        DalteTecInfo mfcDalteTec = cardRepository.getDalteTecInfo();
        if (mfcDalteTec != null && cardList.isEmpty()) {
            DcmLog.exit(logTag, "getCardListString have mfc card only, cardName : " + mfcDalteTec.getConvertNameForFirebase());
            return mfcDalteTec.getConvertNameForFirebase();
        } else if (cardList.isEmpty()) {
            return "なし";
        }
        List<String> nameList = new ArrayList<>();
        for (DalteTecInfo dalteTecInfo : (List<DalteTecInfo>) cardList) {
            nameList.add(dalteTecInfo.getConvertNameForFirebase());
        }
        String result = String.join("|", nameList);
        DcmLog.exit(logTag, "getCardListString result = " + result);
        return result;
    }

    /**
     * カード枚数を文字列で返す。
     */
    private String getCardNumString(List cardList) {
        DcmLog.enter(logTag, "getCardNumString ");
        // Uses the same main-card fallback as getCardListString. An empty list with a main card
        // counts as "1", while a list of three cards gives "3" whether or not a main card exists.
        DalteTecInfo mfcDalteTec = cardRepository.getDalteTecInfo();
        if (mfcDalteTec != null && cardList.isEmpty()) {
            DcmLog.exit(logTag, "getCardNumString have mfc card only");
            return String.valueOf(1);
        }
        String result = String.valueOf(cardList.size());
        DcmLog.exit(logTag, "getCardNumString result = " + result);
        return result;
    }

    /**
     * アクセスコード付きカードの数を文字列で返す。
     */
    private String getWithCodeCardNum() {
        // The enter and exit tags say "NoAccessCode", but this method feeds withcode_card_num in
        // sendDepositScreenEvent.
        DcmLog.enter(logTag, "getDepositListNoAccessCode");
        // Every card from getDepositDoneInfoList is counted. Both null and an empty list give "0".
        List depositDoneInfoList = depositRepository.getDepositDoneInfoList();
        if(depositDoneInfoList == null) {
            DcmLog.exit(logTag, "getDepositListNoAccessCode depositDoneInfoList is null, result 0");
            return String.valueOf(0);
        }
        String result = String.valueOf(depositDoneInfoList.size());
        DcmLog.exit(logTag, "getDepositListNoAccessCode result = " + result);
        return result;
    }

    /**
     * アクセスコードなしカードの数を文字列で返す。
     */
    private String getNoCodeCardNum() {
        DcmLog.enter(logTag, "getDepositListNoAccessCode");
        // The result is the service kind 1 and 2 cards from getDeleteNeedInfoList plus the pending cards.
        // Pending DCMX cards are dropped only when a kept card is already DCMX. Example: kinds 1,
        // 2 and 5, with one of the first two DCMX, and pending cards A (DCMX) and B, give 2 + 1 =
        // "3". A null from getDeleteNeedInfoList gives "0", and a null pending list adds nothing.
        List<DalteTecInfo> intradepositAllCardList = depositRepository.getDeleteNeedInfoList();
        // The nocode count is built in a fresh list, so the repository's list is not modified by
        // the filtering or by the later addAll.
        if(intradepositAllCardList == null) {
            DcmLog.exit(logTag, "getDepositListNoAccessCode depositAllCardList is null, result 0");
            return String.valueOf(0);
        }
        List<DalteTecInfo> idBrandDepositAllCardList = new ArrayList<>();
        for(DalteTecInfo dalteTecInfo: intradepositAllCardList) {
            // サービス種別 2 または 1 のカードのみ対象
            if(dalteTecInfo.getServiceKind() == 2
                    || dalteTecInfo.getServiceKind() == 1) {
                idBrandDepositAllCardList.add(dalteTecInfo);
            }
        }
        // Only the service kind 1 and 2 cards kept above are checked for DCMX, so a DCMX card of
        // any other kind does not cause pending DCMX cards to be dropped.
        boolean hasDCMXCard = hasDCMXCard(idBrandDepositAllCardList);
        List<DalteTecInfo> idBrandDepositPendingCardList = depositRepository.getDeletedInfoList();
        if (hasDCMXCard) {
            // removeDCMXCard returns a new list with the DCMX entries left out, or null when the
            // pending list itself is null. The null check below covers both cases.
            idBrandDepositPendingCardList = removeDCMXCard(idBrandDepositPendingCardList);
        }
        if(idBrandDepositPendingCardList != null) {
            idBrandDepositAllCardList.addAll(idBrandDepositPendingCardList);
        }
        String result = String.valueOf(idBrandDepositAllCardList.size());
        DcmLog.exit(logTag, "getDepositListNoAccessCode result = " + result);
        return result;
    }

    /**
     * 有効期限切れカードリストを「|」区切りで返す。
     */
    private String getExpiredCardList(List cardList) {
        DcmLog.enter(logTag, "getExpiredCardList ");
        // A main card is considered only when the list is empty. If its status is 2 its name is
        // returned. For any other status the code falls through to the empty-list branch and
        // returns "なし".
        DalteTecInfo mfcDalteTec = cardRepository.getDalteTecInfo();
        if (mfcDalteTec != null && cardList.isEmpty()) {
            List<DalteTecInfo> mfcCardList = new ArrayList<>();
            mfcCardList.add(mfcDalteTec);
            // The main card is wrapped in a one-element list so markIssueEndCards can flag it
            // before its status is read. get(0) is the same object as mfcDalteTec.
            markIssueEndCards(mfcCardList);
            int checkResult = cardStatusChecker.getDalteTecStatus(mfcCardList.get(0));
            if (checkResult == 2) {
                DcmLog.exit(logTag, "getExpiredCardList have mfc card only, ExpiredCard check : " + checkResult);
                return mfcDalteTec.getConvertNameForFirebase();
            }
        }

        // This branch also catches the main-card case whose status was not 2, so it can be reached
        // with a main card present.
        if (cardList.isEmpty()) {
            DcmLog.exit(logTag, "getExpiredCardList result = なし");
            return "なし";
        }
        List<String> nameList = new ArrayList<>();
        for (DalteTecInfo dalteTecInfo : (List<DalteTecInfo>) cardList) {
            // Cards with a null issuer code or pattern number are logged and skipped, so they
            // never reach getDalteTecStatus.
            if (dalteTecInfo.getIssuerCode() != null && dalteTecInfo.getPatternNumber() != null) {
                int checkResult = cardStatusChecker.getDalteTecStatus(dalteTecInfo);
                if (checkResult == 2) {
                    nameList.add(dalteTecInfo.getConvertNameForFirebase());
                }
            } else {
                DcmLog.d(logTag, "getExpiredCardList invalid card info");
            }
        }
        // Returns "なし" both for a non-empty list with no status 2 card and for one whose cards
        // were all skipped.
        if (nameList.isEmpty()) {
            DcmLog.exit(logTag, "getExpiredCardList result = なし");
            return "なし";
        }
        String result = String.join("|", nameList);
        DcmLog.exit(logTag, "getExpiredCardList result = " + result);
        return result;
    }

    /**
     * 有効期限間近カードリストを「|」区切りで返す。
     */
    private String getNearExpiredCardList(List cardList) {
        DcmLog.enter(logTag, "getNearExpiredCardList ");
        // Mirrors getExpiredCardList but keeps status 1 instead. It does not call
        // markIssueEndCards and does not skip cards with a null issuer code or pattern number.
        DalteTecInfo mfcDalteTec = cardRepository.getDalteTecInfo();
        if (mfcDalteTec != null && cardList.isEmpty()) {
            int checkResult = cardStatusChecker.getDalteTecStatus(mfcDalteTec);
            if (checkResult == 1) {
                DcmLog.exit(logTag, "getNearExpiredCardList have mfc card only, NearExpiredCard check : " + checkResult);
                return mfcDalteTec.getConvertNameForFirebase();
            }
        }

        if (cardList.isEmpty()) {
            DcmLog.exit(logTag, "getNearExpiredCardList result = なし");
            return "なし";
        }
        List<String> nameList = new ArrayList<>();
        for (DalteTecInfo dalteTecInfo : (List<DalteTecInfo>) cardList) {
            // Every card in the list is passed to getDalteTecStatus here, with no pre-check.
            int checkResult = cardStatusChecker.getDalteTecStatus(dalteTecInfo);
            if (checkResult == 1) {
                nameList.add(dalteTecInfo.getConvertNameForFirebase());
            }
        }
        if (nameList.isEmpty()) {
            DcmLog.exit(logTag, "getNearExpiredCardList result = なし");
            return "なし";
        }
        String result = String.join("|", nameList);
        DcmLog.exit(logTag, "getNearExpiredCardList result = " + result);
        return result;
    }

    /**
     * ネガティブカードリストを「|」区切りで返す。
     */
    private String getNegativeCardList(List cardList) {
        DcmLog.enter(logTag, "getCardListString ");
        // A main card is reported only when the list is empty and isValid is false. A valid main
        // card with an empty list falls through to "なし".
        DalteTecInfo mfcDalteTec = cardRepository.getDalteTecInfo();
        if (mfcDalteTec != null && cardList.isEmpty() && !mfcDalteTec.isValid()) {
            DcmLog.exit(logTag, "getCardListString have mfc card only, NegativeCard check : " + mfcDalteTec.isValid());
            return mfcDalteTec.getConvertNameForFirebase();
        }
        if (cardList.isEmpty()) {
            DcmLog.exit(logTag, "getCardListString result = なし");
            return "なし";
        }
        List<String> nameList = new ArrayList<>();
        // Names of cards whose isValid is false are kept in list order. If every card is valid,
        // the result is "なし".
        for (DalteTecInfo dalteTecInfo : (List<DalteTecInfo>) cardList) {
            if (!dalteTecInfo.isValid()) {
                nameList.add(dalteTecInfo.getConvertNameForFirebase());
            }
        }
        if (nameList.isEmpty()) {
            DcmLog.exit(logTag, "getCardListString result = なし");
            return "なし";
        }
        String result = String.join("|", nameList);
        DcmLog.exit(logTag, "getCardListString result = " + result);
        return result;
    }

    /**
     * サポート外期限切れカードリストを「|」区切りで返す。
     */
    private String getUnsupportedExpiredCardList(List cardList) {
        DcmLog.enter(logTag, "getUnsupportedExpiredCardList ");
        // Follows the same steps as getExpiredCardList, including marking the main card, but
        // selects status 3. Example: a list of three cards with statuses 3, 2 and 3 gives the
        // first and third names joined by "|".
        DalteTecInfo mfcDalteTec = cardRepository.getDalteTecInfo();
        if (mfcDalteTec != null && cardList.isEmpty()) {
            List<DalteTecInfo> mfcCardList = new ArrayList<>();
            mfcCardList.add(mfcDalteTec);
            markIssueEndCards(mfcCardList);
            int checkResult = cardStatusChecker.getDalteTecStatus(mfcCardList.get(0));
            if (checkResult == 3) {
                DcmLog.exit(logTag, "getUnsupportedExpiredCardList have mfc card only, UnsupportedExpiredCard check : " + checkResult);
                return mfcDalteTec.getConvertNameForFirebase();
            }
        }
        if (cardList.isEmpty()) {
            DcmLog.exit(logTag, "getUnsupportedExpiredCardList result = なし");
            return "なし";
        }
        List<String> nameList = new ArrayList<>();
        for (DalteTecInfo cardInfo : (List<DalteTecInfo>) cardList) {
            if (cardInfo.getIssuerCode() != null && cardInfo.getPatternNumber() != null) {
                int checkResult = cardStatusChecker.getDalteTecStatus(cardInfo);
                if (checkResult == 3) {
                    nameList.add(cardInfo.getConvertNameForFirebase());
                }
            } else {
                DcmLog.d(logTag, "getUnsupportedExpiredCardList invalid card info");
            }
        }
        if (nameList.isEmpty()) {
            DcmLog.exit(logTag, "getUnsupportedExpiredCardList result = なし");
            return "なし";
        }
        String result = String.join("|", nameList);
        DcmLog.exit(logTag, "getUnsupportedExpiredCardList result = " + result);
        return result;
    }

    /**
     * DCMXカードが含まれているかを確認する。
     */
    private boolean hasDCMXCard(List cardList) {
        DcmLog.enter(logTag, "hasDCMXCard ");
        // A null list counts as having no DCMX card. Otherwise the scan stops at the first card
        // whose isDCMX is true.
        if (cardList == null) {
            DcmLog.exit(logTag, "hasDCMXCard  cardList is null, result = false");
            return false;
        }
        for (DalteTecInfo cardInfo : (List<DalteTecInfo>) cardList) {
            if (cardInfo.isDCMX()) {
                DcmLog.exit(logTag, "hasDCMXCard  result = true");
                return true;
            }
        }
        DcmLog.exit(logTag, "hasDCMXCard  result = false");
        return false;
    }

    /**
     * カード設定完了イベントを送信する (ワーカースレッド)。
     */
    private void sendFinishSetCardEvent(Bundle params) {
        // Runs on the thread started by sendScreenDescriptionEvent and adds description_method to
        // the Bundle that method built. The finish_set_card event is logged only after the flags
        // have been read without an exception.
        String descriptionMethod;
        try {
            // Any exception while reading the flags or the cloud holder drops the whole
            // finish_set_card event, and only the error log is written. BitSet.get takes a bit
            // index, so 0x0001 and 0x0002 test bits 1 and 2, not bit 0. With bits {1, 2} set the
            // result is "AES+DES". With bit 1 alone it is "DES", or "DES(カードなし)" when
            // getMainCardInfo returns null. With bit 1 clear it is "なし", whatever bit 2 holds.
            BitSet flag = encryptionStatusProvider.getFlags();
            if (flag.get(0x0001)) {
                if (flag.get(0x0002)) {
                    descriptionMethod = "AES+DES";
                } else {
                    descriptionMethod = felicaSession.getMainCardInfo() == null ? "DES(カードなし)" : "DES";
                }
            } else {
                descriptionMethod = "なし";
            }
        } catch (Exception e) {
            DcmLog.e(logTag, e);
            DcmLog.exit(logTag, "get descriptionMethod error");
            return;
        }

        // Only reached when descriptionMethod was assigned in the try block. Every early exit
        // above returns before this line.
        params.putString("description_method", descriptionMethod);
        eventLogger.logBundleEvent("finish_set_card", params);
    }

    /**
     * カードリストデータを Firebase に送信する。
     */
    private void sendCardListData(List cardList) {
        // Called from the worker thread in updateAndSendCardList with the same list object the
        // caller passed in.
        eventLogger.logItems(cardList);
    }

    /**
     * 現在のカードリストを Firebase に送信する。
     */
    private void sendCurrentCardList() {
        // Re-reads the list at run time on the worker thread, so it sends the repository contents
        // as they are when the thread runs.
        List allList = cardRepository.getAllList();
        eventLogger.logItems(allList);
    }

    /**
     * リストから DCMX カードを除外したリストを返す。
     */
    private List removeDCMXCard(List cardList) {
        // Builds a new list of the non-DCMX cards in their original order. A null input returns
        // null rather than an empty list.
        DcmLog.enter(logTag, "removeDCMXCard ");
        List<DalteTecInfo> removedList = new ArrayList<>();
        if (cardList == null) {
            DcmLog.exit(logTag, "removeDCMXCard  cardList is null");
            return null;
        }
        for (DalteTecInfo cardInfo : (List<DalteTecInfo>) cardList) {
            if (!cardInfo.isDCMX()) {
                removedList.add(cardInfo);
            }
        }
        DcmLog.exit(logTag, "removeDCMXCard ");
        return removedList;
    }

    /**
     * selectedCardInfo must not be null. card_num becomes "NG" only when the repository list is
     * null, and card_name becomes "NG" when the converted name is null or empty, because
     * TextUtils.isEmpty treats both alike.
     */
    public void sendFinishDeleteCardEvent(DalteTecInfo selectedCardInfo) {
        // 削除完了（finish_delete_card）
        Bundle params = new Bundle();
        List cardList = cardRepository.getAllList();
        String cardNum = cardList == null ? "NG" : getCardNumString(cardList);
        String cardName = !TextUtils.isEmpty(selectedCardInfo.getConvertNameForFirebase()) ? selectedCardInfo.getConvertNameForFirebase() : "NG";
        params.putString("card_num", cardNum);
        params.putString("card_name", cardName);
        eventLogger.logBundleEvent("finish_delete_card", params);
    }

    /**
     * card_list and card_num are taken from a single getAllList read, so both describe the same
     * snapshot.
     */
    public void sendFinishSaveCardEvent() {
        // カード登録完了（finish_save_card）
        Bundle params = new Bundle();
        List cardList = cardRepository.getAllList();
        String cardListStr = getCardListString(cardList);
        String cardNum = cardList == null ? "NG" : getCardNumString(cardList);
        params.putString("card_list", cardListStr);
        params.putString("card_num", cardNum);
        eventLogger.logBundleEvent("finish_save_card", params);
    }

    /**
     * Despite its name, this sends no screen event of its own. The Bundle built here, with screen
     * fields, card_num and card_name, is finished and logged as finish_set_card on a new thread.
     * If reading the encryption flags throws there, nothing is logged at all.
     */
    public void sendScreenDescriptionEvent(String screenName, String screenClass, String screenId, String screenEngName, String cardName) {
        // カード設定完了（finish_set_card）はワーカースレッドで送信
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        params.putString("screen_id", screenId);
        params.putString("screen_eng_name", screenEngName);
        List cardList = cardRepository.getAllList();
        String cardNum = cardList == null ? "NG" : getCardNumString(cardList);
        params.putString("card_num", cardNum);
        params.putString("card_name", cardName);

        // params is handed to the new thread and must not be reused by the caller after this line.
        new Thread(() -> sendFinishSetCardEvent(params)).start();
    }

    /**
     * Stores the values through setDefaultParams instead of logging a named event. initial_setting
     * is "なし" when the login flag is true and "あり" when it is false, which is the opposite
     * polarity to login_status elsewhere in this class.
     */
    public void sendScreenInitialStatusEvent(String screenName, String screenClass, String screenId, String screenEngName, boolean isCardListError) {
        // 共通項目---------------------------------------------------
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        params.putString("screen_id", screenId);
        params.putString("screen_eng_name", screenEngName);
        //------------------------------------------------------------------------------------

        // 初期設定（initial_setting）
        String initialSetting = cardRepository.getWalletLoginFlag() ? "なし" : "あり";
        // カードリスト（card_list）
        List cardList = cardRepository.getAllList();
        // card_num depends on the caller's isCardListError flag, not on whether the list is null.
        // With the flag false, the count comes from getCardNumString.
        String cardListStr = getCardListString(cardList);
        // カード枚数（card_num）
        String cardNum = isCardListError ? "NG" : getCardNumString(cardList);
        // メインカード（main_card）
        DalteTecInfo mfcDalteTec = cardRepository.getDalteTecInfo();
        String mainCardStr = mfcDalteTec != null ? mfcDalteTec.getConvertNameForFirebase() : "なし";
        // ネガティブカード（negative_card）
        String negativeCardList = getNegativeCardList(cardList);
        // キャンペーン状態（campaign_status）
        String campaignStatus = getCampaignStatus();
        // ブランド情報状態（idbrand_status）
        String brandInfoStatus = getBrandInfoStatus();
        // 有効期限間近のカード（nearly_expiring_card）
        String nearExpiredCardList = getNearExpiredCardList(cardList);
        // 有効期限切れカード（expired_card）
        String expiredCardList = getExpiredCardList(cardList);
        // サポート外期限切れカード（unsupported_expired_card）
        String unsupportedExpiredCardList = getUnsupportedExpiredCardList(cardList);

        //------------------------------------------------------------------------------------
        params.putString("initial_setting", initialSetting);
        params.putString("card_list", cardListStr);
        params.putString("card_num", cardNum);
        params.putString("main_card", mainCardStr);
        params.putString("negative_card", negativeCardList);
        params.putString("campaign_status", campaignStatus);
        params.putString("idbrand_status", brandInfoStatus);
        params.putString("nearly_expiring_card", nearExpiredCardList);
        params.putString("expired_card", expiredCardList);
        params.putString("unsupported_expired_card", unsupportedExpiredCardList);

        // All ten status fields plus the four screen fields are applied together in a single
        // setDefaultParams call.
        eventLogger.setDefaultParams(params);
    }

    /**
     * info_status follows the same three-way mapping as the cache helpers: "NG" for a null holder
     * or a null inner list, "NONE" for an empty list, and "OK" otherwise.
     */
    public void sendInformationScreenEvent(String screenName, String screenClass, String screenId
                                         , String screenEngName, InformationInfoListData informationInfoListData) {
        // 共通項目----------------------------------------------------
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        params.putString("screen_id", screenId);
        params.putString("screen_eng_name", screenEngName);
        //------------------------------------------------------------------------------------

        // お知らせ状態（info_status）
        if (informationInfoListData == null || informationInfoListData.getInformationInfoList() == null) {
            params.putString("info_status", "NG");
        } else {
            if (informationInfoListData.getInformationInfoList().isEmpty()) {
                params.putString("info_status", "NONE");
            } else {
                params.putString("info_status", "OK");
            }
        }

        eventLogger.setDefaultParams(params);
    }

    /**
     * Passes the screen name, class and error code to logPurchase unchanged. No Bundle is built.
     */
    public void sendInterfaceParamEvent(String screenName, String screenClass, String errorCode) {
        eventLogger.logPurchase(screenName, screenClass, errorCode);
    }

    /**
     * Same card_num and card_name rules as sendFinishDeleteCardEvent, logged under once_save_card.
     * registerCardInfo must not be null.
     */
    public void sendOnceSaveCardEvent(DalteTecInfo registerCardInfo) {
        // カード登録完了（once_save_card）
        Bundle params = new Bundle();
        
        List cardList = cardRepository.getAllList();
        String cardNum = cardList == null ? "NG" : getCardNumString(cardList);
        String cardName = !TextUtils.isEmpty(registerCardInfo.getConvertNameForFirebase()) ? registerCardInfo.getConvertNameForFirebase() : "NG";
        params.putString("card_num", cardNum);
        params.putString("card_name", cardName);
        eventLogger.logBundleEvent("once_save_card", params);
    }

    /**
     * The event name goes to logError, not to logBundleEvent.
     */
    public void sendSimpleEvent(String eventName) {
        eventLogger.logError(eventName);
    }

    /**
     * Carries only the four screen fields and logs them as pull_to_refresh.
     */
    public void sendPullToRefreshEvent(String screenName, String screenClass, String screenId, String screenEngName) {
        // 画面引っ張り更新（pull_to_refresh）
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        params.putString("screen_id", screenId);
        params.putString("screen_eng_name", screenEngName);
        eventLogger.logBundleEvent("pull_to_refresh", params);
    }

    /**
     * Hands the four screen strings directly to logEvent without building a Bundle.
     */
    public void sendScreenViewEvent(String screenName, String screenClass, String screenId, String screenEngName) {
        eventLogger.logEvent(screenName, screenClass, screenId, screenEngName);
    }

    /**
     * Sets only the four screen fields as default parameters, with no card or status data.
     */
    public void sendScreenOnlyEvent(String screenName, String screenClass, String screenId, String screenEngName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        params.putString("screen_id", screenId);
        params.putString("screen_eng_name", screenEngName);
        eventLogger.setDefaultParams(params);
    }

    /**
     * An empty or null cardName is stored as "NG".
     */
    public void sendCardNameScreenEvent(String screenName, String screenClass, String screenId, String screenEngName, String cardName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        params.putString("screen_id", screenId);
        params.putString("screen_eng_name", screenEngName);
        // カード名（card_name）
        params.putString("card_name", !TextUtils.isEmpty(cardName) ? cardName : "NG");
        eventLogger.setDefaultParams(params);
    }

    /**
     * The repository lookup runs only when both issuerCode and codeKind are non-empty. A missing
     * key, an unmatched key or an empty converted name all end as "NG".
     */
    public void sendCardNameByCodeScreenEvent(String screenName, String screenClass, String screenId, String screenEngName, String issuerCode, String codeKind) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        params.putString("screen_id", screenId);
        params.putString("screen_eng_name", screenEngName);
        String cardName = null;
        if (!TextUtils.isEmpty(issuerCode) && !TextUtils.isEmpty(codeKind)) {
            DalteTecInfo dalteTecInfo = cardRepository.findDalteTecByKey(issuerCode, codeKind);
            cardName = dalteTecInfo != null ? dalteTecInfo.getConvertNameForFirebase() : null;
        }
        params.putString("card_name", !TextUtils.isEmpty(cardName) ? cardName : "NG");
        eventLogger.setDefaultParams(params);
    }

    /**
     * Sends only card_name, with the same "NG" fallback used by the other card-name events.
     */
    public void sendSelectDeleteCardEvent(DalteTecInfo selectedCardInfo) {
        // 削除確認開始（select_delete_card）
        Bundle params = new Bundle();
        String cardName = !TextUtils.isEmpty(selectedCardInfo.getConvertNameForFirebase()) ? selectedCardInfo.getConvertNameForFirebase() : "NG";
        params.putString("card_name", cardName);
        eventLogger.logBundleEvent("select_delete_card", params);
    }

    /**
     * target_card_status comes from the first repository card whose issuer code and pattern number
     * both equal the issuer's. It is "NONE" when no card matches, "NG" when the match is invalid,
     * and otherwise "MAIN" or "SUB" from isMainCard. Example: a valid non-main match gives "SUB".
     */
    public void sendSelectSetCardEvent(IssuerInfo issuerInfo) {
        // メイン設定確認開始（select_set_card）
        Bundle params = new Bundle();
        String cardName = !TextUtils.isEmpty(issuerInfo.getCardName()) ? issuerInfo.getCardName() : "NG";
        String cardStatus = "NONE";
        List<DalteTecInfo> dalteTecInfoList = cardRepository.getAllList();
        // The loop stops at the first match, so later cards sharing the same issuer code and
        // pattern number are ignored.
        for(DalteTecInfo dalteTecInfo: dalteTecInfoList) {
            if(dalteTecInfo.getIssuerCode().equals(issuerInfo.getIssuerCode())
                && dalteTecInfo.getPatternNumber().equals(issuerInfo.getPatternNumber())) {
                if(dalteTecInfo.isValid()) {
                    cardStatus = dalteTecInfo.isMainCard() ? "MAIN" : "SUB";
                } else {
                    cardStatus = "NG";
                }
                break;
            }
        }
        params.putString("card_name", cardName);
        params.putString("target_card_status", cardStatus);
        eventLogger.logBundleEvent("select_set_card", params);
    }

    /**
     * Same shape as sendSelectDeleteCardEvent, logged under select_save_card.
     */
    public void sendSelectSaveCardEvent(DalteTecInfo selectedCardInfo) {
        // カード登録確認開始（select_save_card）
        Bundle params = new Bundle();
        String cardName = !TextUtils.isEmpty(selectedCardInfo.getConvertNameForFirebase()) ? selectedCardInfo.getConvertNameForFirebase() : "NG";
        params.putString("card_name", cardName);
        eventLogger.logBundleEvent("select_save_card", params);
    }

    /**
     * shopId is stored unchanged under shop_status, with no null or empty fallback.
     */
    public void sendShopStatusEvent(String screenName, String screenClass, String screenId, String screenEngName, String shopId) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        params.putString("screen_id", screenId);
        params.putString("screen_eng_name", screenEngName);
        params.putString("shop_status", shopId);
        eventLogger.setDefaultParams(params);
    }

    /**
     * Combines the four screen fields with the card_num and card_name rules of
     * sendFinishDeleteCardEvent. selectedCardInfo must not be null.
     */
    public void sendStartDeleteCardEvent(String screenName, String screenClass, String screenId, String screenEngName, DalteTecInfo selectedCardInfo) {
        // 削除開始（start_delete_card）
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        params.putString("screen_id", screenId);
        params.putString("screen_eng_name", screenEngName);
        List cardList = cardRepository.getAllList();
        String cardNum = cardList == null ? "NG" : getCardNumString(cardList);
        String cardName = !TextUtils.isEmpty(selectedCardInfo.getConvertNameForFirebase()) ? selectedCardInfo.getConvertNameForFirebase() : "NG";
        params.putString("card_num", cardNum);
        params.putString("card_name", cardName);
        eventLogger.logBundleEvent("start_delete_card", params);
    }

    /**
     * login_status is "OK" when the login flag is true and "NONE" otherwise. It is logged as a
     * named event rather than stored as defaults.
     */
    public void sendStartInitialSettingEvent(String screenName, String screenClass, String screenId, String screenEngName) {
        // 初期設定開始（start_initial_setting）

        //////////////////////////////////////////////////////////////////
        //  共通項目
        //////////////////////////////////////////////////////////////////
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        params.putString("screen_id", screenId);
        params.putString("screen_eng_name", screenEngName);
        //////////////////////////////////////////////////////////////////
        //  初期表示時
        //////////////////////////////////////////////////////////////////

        // ログイン状態（login_status）
        String loginStatus = cardRepository.getWalletLoginFlag() ? "OK" : "NONE";
        //------------------------------------------------------------------------------------
        params.putString("login_status", loginStatus);

        eventLogger.logBundleEvent("start_initial_setting", params);
    }

    /**
     * Builds the same card_list and card_num pair as sendFinishSaveCardEvent, logged under
     * start_save_card.
     */
    public void sendStartSaveCardEvent() {
        // カード登録開始（start_save_card）
        Bundle params = new Bundle();
        List cardList = cardRepository.getAllList();
        String cardListStr = getCardListString(cardList);
        String cardNum = cardList == null ? "NG" : getCardNumString(cardList);
        params.putString("card_list", cardListStr);
        params.putString("card_num", cardNum);
        eventLogger.logBundleEvent("start_save_card", params);
    }

    /**
     * Adds card_num and login_status to the screen fields. card_num is "NG" only when the
     * repository returns null.
     */
    public void sendStartSetCardEvent(String screenName, String screenClass, String screenId, String screenEngName) {
        // カード設定開始（start_set_card）
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        params.putString("screen_id", screenId);
        params.putString("screen_eng_name", screenEngName);
        // カード枚数（card_num）
        List cardList = cardRepository.getAllList();
        String cardNum = cardList == null ? "NG" : getCardNumString(cardList);
        // ログイン状態（login_status）
        String loginStatus = cardRepository.getWalletLoginFlag() ? "OK" : "NONE";
        //------------------------------------------------------------------------------------
        params.putString("card_num", cardNum);
        params.putString("login_status", loginStatus);
        eventLogger.logBundleEvent("start_set_card", params);
    }

    /**
     * Forwards the name to logEventName with no parameters.
     */
    public void sendNamedEvent(String eventName) {
        eventLogger.logEventName(eventName);
    }

    /**
     * Forwards the name to logScreen with no parameters.
     */
    public void sendSingleEvent(String eventName) {
        eventLogger.logScreen(eventName);
    }

    /**
     * Returns at once. The list is read and sent later on a new thread.
     */
    public void sendCurrentCardListAsync() {
        new Thread(this::sendCurrentCardList).start();
    }

    /**
     * The issue-end flags are set on the caller's thread before the worker starts, so the thread
     * sends cards that are already marked. The list object is shared with that thread.
     */
    public void updateAndSendCardList(List cardList) {
        markIssueEndCards(cardList);
        new Thread(() -> sendCardListData(cardList)).start();
    }

    /**
     * Sets a user property from the given name and value. Nothing is logged as an event.
     */
    public void sendPairEvent(String userProperty, String value) {
        eventLogger.setUserProperty(userProperty, value);
    }

    /**
     * Forwards directly to eventLogger.flushEvents.
     */
    public void flushEvents() {
        eventLogger.flushEvents();
    }

    /**
     * campaign_status comes from the list passed in, not from the stored cache that
     * getCampaignStatus reads. A null list gives "NG", an empty list gives "NONE", and any entries
     * give "OK".
     */
    public void sendCampaignScreenStatusEvent(String screenName, String screenClass, String screenId, String screenEngName, ArrayList campaignInfoList) {
        DcmLog.enter(logTag, "sendCampaignScreenStatusEvent ");
        //////////////////////////////////////////////////////////////////
        //  共通項目（イベント名を参照）---------------------------------------------------
        //////////////////////////////////////////////////////////////////
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        params.putString("screen_id", screenId);
        params.putString("screen_eng_name", screenEngName);

        //////////////////////////////////////////////////////////////////
        //  画面表示時
        //////////////////////////////////////////////////////////////////

        // キャンペーン状態（campaign_status）
        if(campaignInfoList == null) {
            params.putString("campaign_status", "NG");
        } else if(campaignInfoList.isEmpty()) {
            params.putString("campaign_status", "NONE");
        } else {
            params.putString("campaign_status", "OK");
        }

        //------------------------------------------------------------------------------------
        eventLogger.setDefaultParams(params);
        DcmLog.exit(logTag, "sendCampaignScreenStatusEvent ");
    }

    /**
     * registeredCardInfo must not be null. card_status is "NG" for an invalid card and otherwise
     * "MAIN" or "SUB", and card_name falls back to "NG" when the converted name is empty.
     */
    public void sendCardScreenStatusEvent(String screenName, String screenClass, String screenId, String screenEngName, DalteTecInfo registeredCardInfo) {
        //////////////////////////////////////////////////////////////////
        //  共通項目（イベント名を参照）---------------------------------------------------
        //////////////////////////////////////////////////////////////////
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        params.putString("screen_id", screenId);
        params.putString("screen_eng_name", screenEngName);

        //////////////////////////////////////////////////////////////////
        //  画面表示時
        //////////////////////////////////////////////////////////////////

        // カード名（card_name）
        String cardName = registeredCardInfo.getConvertNameForFirebase();
        // カード状態（card_status）
        String cardStatus;
        if(registeredCardInfo.isValid()) {
            cardStatus = registeredCardInfo.isMainCard() ? "MAIN" : "SUB";
        } else {
            cardStatus = "NG";
        }
        //------------------------------------------------------------------------------------
        params.putString("card_name", !TextUtils.isEmpty(cardName) ? cardName : "NG");
        params.putString("card_status", cardStatus);

        eventLogger.setDefaultParams(params);
    }

    /**
     * Both counts are computed on each call from depositRepository, and either becomes "0" when
     * its source list is null.
     */
    public void sendDepositScreenEvent(String screenName, String screenClass, String screenId, String screenEngName) {
        // デポジット画面（withcode_card_num/nocode_card_num）

        //////////////////////////////////////////////////////////////////
        //  共通項目（イベント名を参照）---------------------------------------------------
        //////////////////////////////////////////////////////////////////
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        params.putString("screen_id", screenId);
        params.putString("screen_eng_name", screenEngName);

        //////////////////////////////////////////////////////////////////
        //  画面表示時
        //////////////////////////////////////////////////////////////////

        // 登録済み数（withcode_card_num）
        String withCodeCardNum = getWithCodeCardNum();
        // 未登録数（nocode_card_num）
        String noCodeCardNum = getNoCodeCardNum();
        //------------------------------------------------------------------------------------
        params.putString("withcode_card_num", withCodeCardNum);
        params.putString("nocode_card_num", noCodeCardNum);

        eventLogger.setDefaultParams(params);
    }

    /**
     * Uses the same card_list and card_num helpers as the other card-list events. card_num here is
     * computed from the list with no null or error check.
     */
    public void sendCardListScreenEvent(String screenName, String screenClass, String screenId, String screenEngName) {
        // カードリスト画面（card_list）

        //////////////////////////////////////////////////////////////////
        //  共通項目（イベント名を参照）---------------------------------------------------
        //////////////////////////////////////////////////////////////////
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        params.putString("screen_id", screenId);
        params.putString("screen_eng_name", screenEngName);

        //////////////////////////////////////////////////////////////////
        //  画面表示時
        //////////////////////////////////////////////////////////////////

        // カードリスト（card_list）
        List cardList = cardRepository.getAllList();
        String cardListStr = getCardListString(cardList);
        // カード枚数（card_num）
        String cardNum = getCardNumString(cardList);
        //------------------------------------------------------------------------------------
        params.putString("card_list", cardListStr);
        params.putString("card_num", cardNum);

        eventLogger.setDefaultParams(params);
    }

    /**
     * All four status helpers run for every screenId, including their marking and logging, but
     * their results are put into the Bundle only when screenId equals "E01". TextUtils.equals also
     * treats a null screenId as a non-match.
     */
    public void sendCardStatusScreenEvent(String screenName, String screenClass, String screenId, String screenEngName, boolean isCardListError, int idCardNumFromIntent, int houseCardNumFromIntent) {
        // カードリスト

        //////////////////////////////////////////////////////////////////
        //  共通項目（イベント名を参照）---------------------------------------------------
        //////////////////////////////////////////////////////////////////
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        params.putString("screen_id", screenId);
        params.putString("screen_eng_name", screenEngName);

        //////////////////////////////////////////////////////////////////
        //  画面表示時
        //////////////////////////////////////////////////////////////////

        // カードリスト（card_list）
        List cardList = cardRepository.getAllList();
        String cardListStr = getCardListString(cardList);
        String ngStr = "NG";
        // カード枚数（card_num）
        String cardNum = isCardListError ? "NG" : getCardNumString(cardList);
        // ネガティブカード（negative_card）
        String negativeCardList = getNegativeCardList(cardList);
        // 有効期限間近のカード（nearly_expiring_card）
        String nearExpiredCardList = getNearExpiredCardList(cardList);
        // 有効期限切れカード（expired_card）
        String expiredCardList = getExpiredCardList(cardList);
        // サポート外期限切れカード（unsupported_expired_card）
        String unsupportedExpiredCardList = getUnsupportedExpiredCardList(cardList);
        //------------------------------------------------------------------------------------
        params.putString("card_list", cardListStr);
        params.putString("card_num", cardNum);
        if (TextUtils.equals(screenId, "E01")) {
            //------------------------------------------------------------------------------------
            params.putString("negative_card", negativeCardList);
            params.putString("nearly_expiring_card", nearExpiredCardList);
            params.putString("expired_card", expiredCardList);
            params.putString("unsupported_expired_card", unsupportedExpiredCardList);
        }
        // id_card_num
        String idCardNumStr = isCardListError ? "NG" : String.valueOf(idCardNumFromIntent);
        // house_card_num
        String houseCardNumStr = !isCardListError ? String.valueOf(houseCardNumFromIntent) : ngStr;

        //------------------------------------------------------------------------------------
        params.putString("id_card_num", idCardNumStr);
        params.putString("house_card_num", houseCardNumStr);

        eventLogger.setDefaultParams(params);
    }

    /**
     * The argument is passed to setUserId, so this sets an identifier rather than logging an
     * event.
     */
    public void sendRawEvent(String eventName) {
        eventLogger.setUserId(eventName);
    }

    /**
     * card_name is copied from the issuer info without the "NG" fallback used elsewhere.
     * target_card_status uses the same first-match rules as sendSelectSetCardEvent, written as a
     * single nested conditional.
     */
    public void sendExecSetCardEvent(String screenName, String screenClass, String screenId, String screenEngName, IssuerInfo selectedCardInfo) {
        //////////////////////////////////////////////////////////////////
        //  共通項目（イベント名を参照）---------------------------------------------------
        //////////////////////////////////////////////////////////////////
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        params.putString("screen_class", screenClass);
        params.putString("screen_id", screenId);
        params.putString("screen_eng_name", screenEngName);
        //////////////////////////////////////////////////////////////////
        //  カード設定実行
        //////////////////////////////////////////////////////////////////
        // カード名（card_name）
        String cardName = selectedCardInfo.getCardName();
        params.putString("card_name", cardName);
        // カード状態（最初に一致したカードで判定）
        String cardStatus = "NONE";
        List<DalteTecInfo> dalteTecInfoList = cardRepository.getAllList();
        for(DalteTecInfo dalteTecInfo: dalteTecInfoList) {
            if(dalteTecInfo.getIssuerCode().equals(selectedCardInfo.getIssuerCode())
                    && dalteTecInfo.getPatternNumber().equals(selectedCardInfo.getPatternNumber())) {
                cardStatus = !dalteTecInfo.isValid() ? "NG" : dalteTecInfo.isMainCard() ? "MAIN" : "SUB";
                break;
            }
        }
        //------------------------------------------------------------------------------------
        params.putString("target_card_status", cardStatus);

        eventLogger.logBundleEvent("exec_set_card", params);
    }
}
