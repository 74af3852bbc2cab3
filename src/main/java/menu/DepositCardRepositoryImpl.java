/*
 * Keeps the card lists for a deposit flow in a CacheManager under CacheKey values: cards waiting
 * for deposit, cards already deposited, deleted cards, cards needing deletion, and the DCMX entry
 * status. Deposit-done cards are also written through SharedPreferencesWrapper, as are keep info
 * and recovery info. A caller fills the waiting list with setDepositWaitingInfoList and then takes
 * cards with getDepositWaitingCard or removeDepositWaitingCard, which both prefer the first card
 * whose checkUnableDepositAndDeleteDCard is false. isMainCard decides whether a card must be
 * deleted, using the DCMX status stored by setDcmxEntryStatus. getDalroTiaBinary turns block data
 * from a map into one hex string.
 */
package menu;

import static cache.CacheManager.CacheKey.DCMX_ENTRY_STATUS;
import static cache.CacheManager.CacheKey.DELETED_CARD_INFO_LIST;
import static cache.CacheManager.CacheKey.DELETE_NEED_CARD_INFO_LIST;
import static cache.CacheManager.CacheKey.DEPOSIT_DONE_CARD_INFO_LIST;
import static cache.CacheManager.CacheKey.DEPOSIT_WAITING_CARD_INFO_LIST;

import app.card.register.DalteTecRepository;

import app.cardselect.SelectDcmxResult;

import app.resource.CardUtil;

import app.resource.IoUtil;

import app.resource.ResourceUtil2;

import android.content.Context;
import android.text.TextUtils;

import cache.CacheManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jp.normenia.android.data.db.DalteTecInfoTableHelper;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.common.IssuerType;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.FormatUtil;

/**
 * デポジットカード情報のリポジトリです。
 */

public class DepositCardRepositoryImpl implements DalteTecRepository {

    /**
     * Used only for the database lookup in isMainCardCid and the resource and expiry checks in
     * isMainCard.
     */
    private final Context context;
    /**
     * Holds every list this repository keeps in memory, plus the DCMX entry status.
     */
    private final CacheManager cardCache;
    private final String TAG = "DepositCardRepositoryImpl";
    private final SharedPreferencesWrapper sharedPreferences;

    public DepositCardRepositoryImpl(Context context, SharedPreferencesWrapper sharedPreferences, CacheManager cardCache) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.cardCache = cardCache;
    }

    /**
     * 削除カード情報キャッシュをクリアします。
     */
    @Override
    public void resetDeletedInfoList() {
        // Afterwards getDeletedInfoList returns null until addDeletedInfoList creates a fresh
        // list.
        cardCache.removeCache(DELETED_CARD_INFO_LIST);
    }

    /**
     * デポジット済カード情報リセット
     */
    @Override
    public void resetDepositDoneCardInfoList() {

        // Clears the deposit-done info from both preferences and cache so that getDepositDoneInfoList and
        // getCachedDepositDoneInfoList agree afterwards. The waiting, deleted and delete-needed lists are left
        // as they are.
        DcmLog.enter(TAG, "resetDepositDoneCardInfoList");

        //デポジット済カード情報を全て削除します。
        sharedPreferences.clearDepositDoneInfo();
        
        //デポジット済カードのキャッシュを削除します。
        cardCache.removeCache(DEPOSIT_DONE_CARD_INFO_LIST);

        DcmLog.exit(TAG, "resetDepositDoneCardInfoList");

    }

    /**
     * デポジット待ちのカードを取得します。
     * デポジット可能なカードがある場合は、最初のデポジット可能なカードを返却します。
     * デポジット可能なカードがない場合は、最後のカードを返却します。
     * カードがない場合は、null を返却します。
     * @return DalteTecInfo
     */
    @Override
    public DalteTecInfo getDepositWaitingCard() {

        //デポジット待ちのカードを取得します。
        List<DalteTecInfo> dalteTecInfoList = (List<DalteTecInfo>) cardCache.getCache(DEPOSIT_WAITING_CARD_INFO_LIST);
        // Stays null when the list is missing or empty. Otherwise it ends as the last card
        // scanned.
        DalteTecInfo dalteTecInfo = null;
        if (dalteTecInfoList != null && !dalteTecInfoList.isEmpty()) {
            for (DalteTecInfo item : dalteTecInfoList) {
                dalteTecInfo = item;
                // Example: for [A unable, B able, C unable] the loop returns B. For [A unable, C
                // unable] no card returns early, so C, the last one, is returned.
                if (!dalteTecInfo.checkUnableDepositAndDeleteDCard()) {
                    return dalteTecInfo;
                }
            }
        }
        //デポジット可能なカードがない場合は、最後のカードを返却します。
        //カードがない場合は、null を返却します。
        return dalteTecInfo;
    }

    /**
     * DCMX参加状態をキャッシュに保存します。
     */
    @Override
    public void setDcmxEntryStatus(SelectDcmxResult dcmxEntryStatus) {
        // isMainCard reads this value back through getDcmxEntryStatus.
        cardCache.storeCache(DCMX_ENTRY_STATUS, dcmxEntryStatus);
    }

    @Override
    public boolean isDcmxIssuer(IssuerType issuerType) {
        return CardUtil.isDcmxIssuer(issuerType);
    }

    /**
     * The cached list receives every saved card, but preferences receive it only when the display
     * order is non-empty. getCachedDepositDoneInfoList can therefore hold cards that
     * getDepositDoneInfoList does not.
     */
    @Override
    public void addDepositDoneInfo(DalteTecInfo _data, String displayOrder) {

        //デポジット済みキャッシュリスト取得します。
        List<DalteTecInfo> list = (List<DalteTecInfo>) cardCache.getCache(DEPOSIT_DONE_CARD_INFO_LIST);
        // The first call after a reset starts a new list.
        if (list == null) {
            list = new ArrayList<>();
        }

        // Duplicates are judged by DalteTecInfo.equals and are kept out of the cached list only.
        // The preferences write below still runs for a card that is already present.
        if (!list.contains(_data)) { //対象カードが含まれていない場合
            // The list read from the cache is changed here and then stored back under the same
            // key.
            list.add(_data);
        }

        //デポジット済みキャッシュリスト保存します。
        cardCache.storeCache(DEPOSIT_DONE_CARD_INFO_LIST, list);

        //文字列が空でない場合のみ、SharedPreferencesに保存します。
        if (!TextUtils.isEmpty(displayOrder)) {
            sharedPreferences.addDepositDoneInfo(_data, displayOrder);
        }

    }

    /**
     * デポジット済みカード情報リストを取得します。
     */
    @Override
    public List getDepositDoneInfoList() {
        DcmLog.enter("DepositCardRepositoryImpl", "getDepositDoneInfoList");

        // Reads only the preferences copy, not the cached list that addDepositDoneInfo also fills.
        List list = sharedPreferences.getDepositDoneInfoList();

        DcmLog.exit("DepositCardRepositoryImpl", "getDepositDoneInfoList result: " + list);
        return list;
    }

    @Override
    public String getDalroTiaBinary(Map blockInfoMap) throws IOException {
        DcmLog.enter("DepositCardRepositoryImpl", "getDalroTiaBinary with blockInfoMap");

        //二次元byte配列の格納先を定義
        byte[][][] arrays = new byte[3][][];
        List<byte[]> blockInfoList;

        //blockInfoMapからBlockBKno:"0121"に紐づくList<byte[]>データを取得
        List<byte[]> infoList;
        // The block "0121" list must hold at least three entries. Entry 0 is dropped and entries 1
        // and 2 are copied into a new ArrayList, so the map's own list is not changed by the
        // addAll calls below. A list of one or two entries gets the same filler rows as a missing
        // one.
        if ((infoList = (List<byte[]>)blockInfoMap.get("0121")) != null && infoList.size() >= 3) {
            //BlockBKno:"0121"に紐づく値が取得できている場合

            // infoListのリスト番号 1,2の部分のデータを取得しBlockInfoListとする。
            blockInfoList = new ArrayList<>(infoList.subList(1, 3));

        } else {
            //BlockBKno:"0121"に紐づくデータが取得できない場合

            // BlockNoリスト番号0-1、byte配列長さ16         の二次元byte配列 arrays[0]を作成
            arrays[0] = new byte[2][16];

            //byte配列をすべて0x30で初期化
            for (byte[] row : arrays[0]) {
                // The filler rows stand in for the two "0121" rows, so the output layout stays the
                // same either way.
                Arrays.fill(row, (byte) 0x30);
            }

            // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList first. The
            // addAll calls below would throw UnsupportedOperationException on the fixed-size list.
            blockInfoList = new ArrayList<>(Arrays.asList(arrays[0]));
        }

        //blockInfoMapからBlockBKno:"0122"に紐づくList<byte[]>データを取得
        infoList = (List<byte[]>)blockInfoMap.get("0122");
        // A map with no "0122" entry throws NullPointerException here. All of its rows are
        // appended, whatever their count.
        Objects.requireNonNull(infoList);

        //infoListの値をblockInfoListの後ろに連結
        blockInfoList.addAll(infoList);

        //BlockNoリスト番号0-1、byte配列長さ16になるように二次元byte配列 arrays[1]を作成
        arrays[1] = new byte[2][16];

        //byte配列をすべて0x30で初期化
        for (byte[] row : arrays[1]) {
            // Two filler rows of 16 bytes each follow the "0122" rows.
            Arrays.fill(row, (byte) 0x30);
        }

        //arrays[1]の値をblockInfoListの後ろに連結
        blockInfoList.addAll(Arrays.asList(arrays[1]));



        //BlockNoリスト番号0-7、byte配列長さ16になるように二次元byte配列 arrays[2]を作成
        arrays[2] = new byte[8][16];

        //byte配列をすべて0x30で初期化
        for (byte[] row : arrays[2]) {
            // Eight more filler rows of 16 bytes each close the layout.
            Arrays.fill(row, (byte) 0x30);
        }

        //arrays[2]の値をblockInfoListの後ろに連結
        blockInfoList.addAll(Arrays.asList(arrays[2]));


        // 上記で準備したデータをbyte配列から16進文字列に変換する
        if (blockInfoList.isEmpty()) {
            DcmLog.exit("DepositCardRepositoryImpl", "getDalroTiaBinary with blockInfoMapdata empty");
            return null;
        }

        //ByteArrayOutputStreamクラスをインスタンス化
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // Rows are written in list order, each with its own bytes reversed. Example: with three
        // "0122" rows the list has 2 + 3 + 2 + 8 = 15 rows. If each row is 16 bytes, the stream
        // holds 240 bytes. A row of 01 02 … 10 is written as 10 … 02 01.
        for (byte[] bytes : blockInfoList) {
            //byte配列をReverse
            byte[] data = new byte[bytes.length];
            // Uses each row's own length, so rows taken from the map need not be 16 bytes long.
            for (int i = 0; i < bytes.length; i++) {
                data[i] = bytes[bytes.length - i - 1];
            }
            byteArrayOutputStream.write(data);
        }

        IoUtil.closeQuietly(byteArrayOutputStream);
        DcmLog.exit("DepositCardRepositoryImpl", "getDalroTiaBinary with blockInfoMap");
        // The bytes are read after closeQuietly, because closing a ByteArrayOutputStream leaves
        // its buffer readable.
        return FormatUtil.toHexString(byteArrayOutputStream.toByteArray());
    }

    /**
     * DCMXのコードかをチェックする
     */
    @Override
    public boolean isDcmxCode(String issuerCode, String patternNumber) {
        return CardUtil.isDcmxCode(issuerCode, patternNumber);
    }

    @Override
    public void setRecoveryInfo(VariousAppData.MfiRecoveryInfo recoveryInfo) {
        sharedPreferences.setMfiRecoveryInfo(recoveryInfo);
    }

    /**
     * Returns null when setDcmxEntryStatus has never stored a status.
     */
    public SelectDcmxResult getDcmxEntryStatus() {
        return (SelectDcmxResult) cardCache.getCache(DCMX_ENTRY_STATUS);
    }

    @Override
    public VariousAppData.MfiRecoveryInfo getRecoveryInfo() {
        return sharedPreferences.getMfiRecoveryInfo();
    }

    @Override
    public boolean isMainCardCid(String cid) {
        //CIDがメインカードかを判定する
        return DalteTecInfoTableHelper.isMainCard(context, cid);
    }

    @Override
    public List getDeletedInfoList() {

        //削除カード情報リストを取得します。
        List<DalteTecInfo> dalteTecInfoList =
                (List<DalteTecInfo>) cardCache.getCache(DELETED_CARD_INFO_LIST);

        // Returns null when nothing has been added since the last reset.
        return dalteTecInfoList;
    }

    @Override
    public void addDeletedInfoList(DalteTecInfo data) {

        DcmLog.enter("DepositCardRepositoryImpl", "addDeletedInfoList ");

        //削除カード情報キャッシュリストを取得します。
        List<DalteTecInfo> list = (List<DalteTecInfo>) cardCache.getCache(DELETED_CARD_INFO_LIST);
        // Unlike addDepositDoneInfo, no contains check is made, so the same card can be added more
        // than once.
        if (list == null) {
            list = new ArrayList<>();
        }

        //削除カード情報をリストに追加します。
        list.add(data);

        //削除カード情報をキャッシュに格納します。
        cardCache.storeCache(DELETED_CARD_INFO_LIST, list);

        DcmLog.exit("DepositCardRepositoryImpl", "addDeletedInfoList ");
    }

    /**
     * アクセスコードがある場合、保持情報を追加します。
     *
     * @param accesscode アクセスコード
     * @param cid        CID
     * @param pno        PNO
     * @param cardName   カード名
     */
    @Override
    public void addKeepInfo(String accesscode, String cid, String pno, String cardName) {
        // A null or empty access code saves nothing, and cid, pno and cardName are then ignored.
        if (!TextUtils.isEmpty(accesscode)) {
            VariousAppData.KeepInfo data = new VariousAppData.KeepInfo();
            data.accesscode = accesscode;
            data.cid = cid;
            data.pno = pno;
            data.cardName = cardName;
            sharedPreferences.addKeepInfo(data);
        }
    }

    @Override
    public DalteTecInfo removeDepositWaitingCard() {

        //デポジット待ちのカードを取得します。
        List<DalteTecInfo> dalteTecInfoList = (List<DalteTecInfo>) cardCache.getCache(DEPOSIT_WAITING_CARD_INFO_LIST);
        if (dalteTecInfoList != null && !dalteTecInfoList.isEmpty()) {

            // idx follows the loop position by hand. candidateIdx keeps the index of the latest
            // card marked unable, so after the loop it points at the last card.
            int idx = -1;
            int candidateIdx = -1;
            for (DalteTecInfo dalteTecInfo : dalteTecInfoList) {
                idx++;
                if (dalteTecInfo.checkUnableDepositAndDeleteDCard()) {

                    candidateIdx = idx;

                } else {

                    // Removing during the for-each is allowed only because the method returns at
                    // once. Continuing the loop after a remove would throw
                    // ConcurrentModificationException. Example: for [A unable, B able] it removes
                    // and returns B and stores [A].
                    DalteTecInfo resDalteTecInfo = dalteTecInfoList.remove(idx);
                    cardCache.storeCache(DEPOSIT_WAITING_CARD_INFO_LIST, dalteTecInfoList);
                    return resDalteTecInfo;
                }
            }

            // Reached only when every card is marked unable. Then the last card is removed,
            // matching the card that getDepositWaitingCard would return.
            DalteTecInfo resDalteTecInfo = dalteTecInfoList.remove(candidateIdx);
            cardCache.storeCache(DEPOSIT_WAITING_CARD_INFO_LIST, dalteTecInfoList);

            return resDalteTecInfo;
        }
        //デポジット待ちのカードがない場合は、null を返却します。
        return null;

    }

    /**
     * 入力されたカード情報から削除が必要なカードかを返却します。
     *
     * @param cardInfo DalteTecInfo
     * @return true: 発行終了カード、無効なカード、発行元が 11, 21、有効期限切れ、
     * またはDCMXの参加・デポジット状態により削除が必要なカード
     * @return false: それ以外
     */
    @Override
    public boolean isMainCard(DalteTecInfo cardInfo) {

        // The result is a deletion verdict, and each check returns at the first match in this
        // order: issue-end card, invalid card, publish type "11" or "21", expiry status 2, then
        // the DCMX checks. Any card that passes them all returns false.
        DcmLog.enter("DepositCardRepositoryImpl", "needDeleteCard " +
                "cardInfo: " + cardInfo);

        //発行終了カードチェック
        String issuerCode = cardInfo.getIssuerCode();
        // A null issuer code or pattern number is passed on as an empty string, so the resource
        // check always gets non-null input.
        String patternNumber = cardInfo.getPatternNumber();

        //nullは空文字に置き換えて判定する
        if (ResourceUtil2.isIssueEndCard(context, issuerCode == null ? "" : issuerCode,
                patternNumber == null ? "" : patternNumber)) {
            DcmLog.exit("DepositCardRepositoryImpl", "needDeleteCard card issue finished.");
            return true;
        }

        //カードの発行状態チェック
        if (!cardInfo.isValid()) {
            DcmLog.exit("DepositCardRepositoryImpl", "needDeleteCard card is not valid, " +
                    "result is true");
            return true;
        }

        //発行元
        String publishAppType = cardInfo.getPublishAppType();

        // The publish type is compared with equals on the constant, so a null value matches no
        // branch and does not throw.
        DcmLog.d("DepositCardRepositoryImpl", "needDeleteCard " +
                "cardPublishType: " + publishAppType);

        //発行元 11, 21 は削除が必要
        if ("11".equals(publishAppType) || "21".equals(publishAppType)) {
            DcmLog.exit("DepositCardRepositoryImpl", "needDeleteCard " +
                    "発行元: 11 | 21, result is true");
            return true;
        }

        //有効期限切れ
        if (cardInfo.getCardExpiredStatus(context) == 2) {
            DcmLog.exit("DepositCardRepositoryImpl", "needDeleteCard " +
                    "card has expired, result is true");
            return true;
        }

        // This is null when setDcmxEntryStatus has not stored a status. It is read only inside the two
        // DCMX branches below.
        SelectDcmxResult dcmxEntryStatus = getDcmxEntryStatus();

        //Dカードチェック
        if (cardInfo.isDCMX() && cardInfo.getServiceKind() == 1) {//d払い(iD)

            // For service kind 1 a card is deleted only when the mini entry is joined and either
            // deposit flag is set. Example: joined mini with no deposit logs and falls through, so
            // the method ends with false.
            if (!dcmxEntryStatus.isEntryDcmxMini()) { //未参加

                DcmLog.d("DepositCardRepositoryImpl", "needDeleteCard " +
                        "card is d払い(iD) and not joined, result is false");

            } else if (dcmxEntryStatus.isDepositDcmxMini()
                    || dcmxEntryStatus.isDepositDcmx()) { //デポジット済みの場合

                DcmLog.exit("DepositCardRepositoryImpl", "needDeleteCard " +
                        "card is d払い(iD) and joined, deposit done, result is true");
                return true;
            } else {

                DcmLog.d("DepositCardRepositoryImpl", "needDeleteCard " +
                        "card is d払い(iD) and joined, deposit none, result is false");
            }

        } else if (cardInfo.isDCMX() && (cardInfo.getServiceKind() == 2
                || cardInfo.getServiceKind() == 3)) {//dカード

            // Service kinds 2 and 3 use the full DCMX entry flag. Not joined returns true, while
            // for kind 1 not joined leads to false.
            if (!dcmxEntryStatus.isEntryDcmx()) { //未参加

                DcmLog.exit("DepositCardRepositoryImpl", "needDeleteCard " +
                        "card is dカード and not joined, result is true");

                return true;

            } else if (dcmxEntryStatus.isDepositDcmxMini()
                    || dcmxEntryStatus.isDepositDcmx()) { //デポジット済みの場合

                DcmLog.exit("DepositCardRepositoryImpl", "needDeleteCard " +
                        "card is dカード and joined, deposit done, result is true");
                return true;

            } else {

                DcmLog.d("DepositCardRepositoryImpl", "needDeleteCard " +
                        "card is dカード and joined, deposit none, result is false");
            }

        }

        //発行元 00, 01
        if ("00".equals(publishAppType) || "01".equals(publishAppType)) {

            // A DCMX card that was not deleted above also reaches this check, and each path from
            // here returns false.
            DcmLog.exit("DepositCardRepositoryImpl", "needDeleteCard " +
                    "発行元: 00 | 01, result is false");
            return false;

        }

        DcmLog.exit("DepositCardRepositoryImpl", "needDeleteCard result is false");
        return false;
    }

    @Override
    public void resetDeleteNeedInfoList() {
        DcmLog.enter(TAG, "resetDeleteNeedInfoList");
        cardCache.removeCache(DELETE_NEED_CARD_INFO_LIST);
        DcmLog.exit(TAG, "resetDeleteNeedInfoList");
    }

    @Override
    public List getDeleteNeedInfoList() {
        DcmLog.enter(TAG, "getDeleteNeedInfoList");
        // Returns null once setDeleteNeedInfoList received an empty list, or after a reset.
        List list = (List<DalteTecInfo>) cardCache.getCache(DELETE_NEED_CARD_INFO_LIST);
        DcmLog.exit(TAG, "getDeleteNeedInfoList result: " + list);
        return list;
    }

    @Override
    public void setDepositWaitingInfoList(List cards) {
        // An empty list removes the key instead of being stored, so getDepositWaitingInfoList,
        // getDepositWaitingCard and removeDepositWaitingCard then see null. A null argument throws NullPointerException.
        if (cards.isEmpty()) {
            cardCache.removeCache(DEPOSIT_WAITING_CARD_INFO_LIST);
        } else {
            cardCache.storeCache(DEPOSIT_WAITING_CARD_INFO_LIST, cards);
        }
    }

    @Override
    public void setDeleteNeedInfoList(List cardInfoList) {

        DcmLog.enter(TAG, "setDeleteNeedInfoList cardInfoList: " + cardInfoList);

        // Follows the same rule as setDepositWaitingInfoList: after an empty list,
        // getDeleteNeedInfoList returns null.
        if (cardInfoList.isEmpty()) {

            DcmLog.d(TAG, "setDeleteNeedInfoList cardInfoList is empty");
            cardCache.removeCache(DELETE_NEED_CARD_INFO_LIST);

        } else {
            cardCache.storeCache(DELETE_NEED_CARD_INFO_LIST, cardInfoList);
            DcmLog.enter(TAG, "setDeleteNeedInfoList");
        }

    }

    @Override
    public List getDepositWaitingInfoList() {
        // Returns null after an empty list was set. It can also be shorter than the list set,
        // because removeDepositWaitingCard removes cards from the stored list.
        return (List<DalteTecInfo>) cardCache.getCache(DEPOSIT_WAITING_CARD_INFO_LIST);
    }

    @Override
    public List getCachedDepositDoneInfoList() {
        return (List<DalteTecInfo>) cardCache.getCache(DEPOSIT_DONE_CARD_INFO_LIST);
    }
}
