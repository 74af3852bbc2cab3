/*
 * Stores card records in ID_CLOUD_CARD_INFO_TBL keyed by cid and maps them to DalteTecInfo,
 * encrypting some columns on write and decrypting them on read. toContentValues sends the card
 * number, dates, limit, amount and two flags through encryption, which uses Aes256Util and then
 * Base64; extractionFromCursor reverses this. Both directions fetch the secret and IV from
 * SharedPreferencesWrapper on every call. Every load goes through innerLoadCardList, which sorts
 * by cid ascending, and the selection constants pick a cid, an issuer key, the main card or the
 * sub cards. Saves count rows per cid, then insert or update.
 */
package jp.normenia.android.data.db;

import app.resource.Aes256Util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.cloud.Position;
import jp.normenia.android.domain.definition.db.cloud.Status;
import jp.normenia.android.domain.definition.db.cloud.Task;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.shared.log.DcmLog;

/**
 * ID_CLOUD_CARD_INFO のヘルパクラス
 * Cursor から DalteTecInfo クラスへのマッピング
 * DalteTecInfo クラスから ContentValues への変換
 * 保存、読み込み
 * */
public class DalteTecInfoTableHelper {
    /**
     * Private, and no code here calls it; all access is through the static methods.
     */
    private DalteTecInfoTableHelper() {}
    //region 最大登録数
    private static final int REGISTERD_MAXIMUM_COUNT = 10;
    //endregion

    private static final String TAG = "DalteTecInfoTableHelper";

    /**
     * Plain codes for the valid flag. The chosen code is encrypted before storage, and on read
     * only an exact match with VALUE_VALID_ENABLE counts as valid.
     */
    private static final String VALUE_VALID_ENABLE = "00";
    private static final String VALUE_VALID_DISABLE = "01";

    /**
     * The online-authority flag uses the opposite pairing, with "01" for enabled and "00" for
     * disabled, so the two pairs must not be swapped between fields.
     */
    private static final String VALUE_CAN_ONLINE_AUTHORITY_ENABLE = "01";
    private static final String VALUE_CAN_ONLINE_AUTHORITY_DISABLE = "00";

    /** 並び順句 */
    private static final String QUERY_ORDER_CID_ASC = String.format("%s asc", "cid");

    /** 一致句：シンプルなCID検索用 */
    private static final String QUERY_SELECTION_CID =
            String.format("%s = ?", "cid");

    /** 一致句：発行者コードとパターン番号が一致するエントリを取得する */
    private static final String QUERY_SELECTION_ISSUER_CODE_PATTERN_NUMBER =
            String.format("%s = ? and %s = ?", "issuer_code", "issuer_pno");

    /** 一致句：メインカードを取得する */
    private static final String QUERY_SELECTION_MAIN_CARD =
            String.format("%s == %s and %s == %s",
                    "status", Status.ACTIVE.getValue(),
                    "position", Position.FOREGROUND.getValue());

    /** 一致句：不正な状態のカード */
    private static final String QUERY_SELECTION_INVALID_CARD =
            String.format("%s != %s or (%s != %s and %s != %s)",
                    "status", Status.ACTIVE.getValue(),
                    "position", Position.FOREGROUND.getValue(),
                    "position", Position.BACKGROUND.getValue());

    /** 一致句：サブカードを取得する */
    private static final String QUERY_SELECTION_SUB_CARD =
            String.format("%s == %s and %s == %s",
                    "status", Status.ACTIVE.getValue(),
                    "position", Position.BACKGROUND.getValue());

    /** カラム名のリスト */
    private static final List<String> COLUMN_NAMES = new ArrayList<>();

    static {
        // カラム名リストの作成
        for(String[] columns : DBConstants.ID_CLOUD_CARD_INFO.CREATION_STRING_ARRAYS) {
            // Each entry needs the column name at index 0 plus at least one more element. A
            // shorter entry throws during class initialization, so the first use of the class
            // fails.
            if(columns.length <= 1) { throw new ApplicationRuntimeException("invalid arrays."); }
            // Only the name is kept, in the order of CREATION_STRING_ARRAYS.
            COLUMN_NAMES.add(columns[0]);
        }
    }

    /**
     * The sort order for every load, so the first item of any result is the lowest cid.
     */
    static String getOrderByCidAsc() {
        return QUERY_ORDER_CID_ASC;
    }
    /**
     * Shared with the update in innerSaveList, so counting and updating use the same
     * one-placeholder cid clause.
     */
    static String getCidSelection() {
        return QUERY_SELECTION_CID;
    }
    /**
     * The returned list is raw, but every element is a DalteTecInfo.
     */
    static List extractCardsFromCursor(Context context, Cursor cursor) {
        return extractionFromCursor(context, cursor);
    }

    /**
     * A null where clause deletes every row in the table.
     */
    public static void clear(Context context) {
        DcmLog.enter(TAG, "clear() enter.");
        MySQLiteOpenHelper.execute(context, IOType.WRITABLE, new IQueryRunner() {
            @Override
            public void run(SQLiteDatabase database) {
                database.delete("ID_CLOUD_CARD_INFO_TBL", null, null);
            }
        });
        DcmLog.exit(TAG, "clear() exit.");
    }

    /**
     * このCIDでヒットするエントリの数を取得する
     * @param cid CID
     * @return エントリ数
     */
    static long countEntriesForCid(SQLiteDatabase db, String cid) {
        // innerSaveList uses this count to choose between insert, update and an exception.
        return getEntriesCount(db, cid);
    }

    /**
     * 暗号化された文字列を復号して数値で返します。空の場合は -1 を返します。<br>
     */
    private static int decryptionInt(Context context, String secrecy) {
        // Example: a value that decrypts to "2512" gives 2512. A null or empty column, or a failed
        // decryption, gives "" and so -1. Decrypted text that is not a number makes parseInt throw
        // NumberFormatException.
        String str = decryptionString(context, secrecy);
        return ("".equals(str)) ? -1 : Integer.parseInt(str);
    }

    /**
     * 暗号化された文字列を復号して返します。復号できない場合は空文字を返します。<br>
     */
    private static String decryptionString(Context context, String secrecy) {
        DcmLog.enter(TAG, "Before decryption " + secrecy);
        // 共有プリファレンスから鍵情報を取得
        SharedPreferencesWrapper.SecretAndIv secretAndIv =
                SharedPreferencesWrapper.getSharePrefInstance(context).getSecretAndIv();
        // 復号失敗フラグ
        boolean isFailedQuery = false;
        // 復号する情報のバイト配列
        byte[] srcByteArray = null;
        // 復号して返す結果文字列
        String dstStr = "";
        // TextUtils.isEmpty treats null as empty. Null or empty input skips both steps below and
        // returns "", although the secret and IV have already been fetched.
        if (!TextUtils.isEmpty(secrecy)) {
            // The stored text is the Base64 form of the cipher bytes, as encryption writes it with
            // Base64.DEFAULT.
            srcByteArray = Base64.decode(secrecy, Base64.DEFAULT);
            if (srcByteArray == null) {
                isFailedQuery = true;
            }
        }
        // 復号する情報がある場合は復号し、復号後の情報のバイト配列もチェックする
        if (!isFailedQuery) {
            // Checked again because empty input also leaves isFailedQuery false; only non-empty
            // input reaches decrypt2.
            if (!TextUtils.isEmpty(secrecy)) {
                // 結果を残しておく変数
                String retStr = null;

                // 復号する
                byte[] byteData = Aes256Util.decrypt2(srcByteArray, secretAndIv);
                // 復号結果が有効な場合
                if (byteData != null) {
                    // 結果をセット
                    retStr = new String(byteData, StandardCharsets.UTF_8);
                }
                // 復号結果が無効な場合
                else {
                    // A null from decrypt2 is the only failure this method checks for. It turns
                    // into "" rather than an exception, and a success is read as UTF-8 text.
                    isFailedQuery = true;
                }
                dstStr = isFailedQuery ? "" : retStr;
            }
        }
        DcmLog.exit(TAG, "After decryption.");

        return dstStr;
    }

    /**
     * カード情報を ContentValues に変換して取得する
     * @return ContentValues
     */
    static ContentValues createContentValues(Context context, DalteTecInfo dalteTecInfo) {
        // innerSaveList uses this for both insert and update, so every write encrypts the same
        // columns.
        return toContentValues(context, dalteTecInfo);
    }

    /**
     * 文字列の暗号化を行うメソッド<br>
     * @param plainword 暗号化前の文字列<br>
     * @return 暗号化済み文字列データ<br>
     */
    private static String encryption(Context context, String plainword) {
        DcmLog.enter(TAG, "Before encryption.");
        // 共有プリファレンスから鍵情報を取得
        SharedPreferencesWrapper.SecretAndIv secretAndIv =
                SharedPreferencesWrapper.getSharePrefInstance(context).getSecretAndIv();
        // 暗号化済み文字列を格納する変数
        String crossword = null;
        // Null or empty text is not encrypted and null is returned, which toContentValues stores
        // as a NULL column. Reading that column back gives "" or -1.
        if (!TextUtils.isEmpty(plainword)) {
            // 暗号化済みデータを格納する変数
            byte[] byteData = plainword.getBytes(StandardCharsets.UTF_8);
            // The text becomes UTF-8 bytes, matching the UTF-8 decoding in decryptionString.
            if (byteData != null) {
                // 暗号化データの取得
                byteData = Aes256Util.encrypt2(byteData, secretAndIv);

                // If encrypt2 returns null, the result stays null and the column is written as
                // NULL without stopping the save.
                if (byteData != null) {
                    // データを変換
                    crossword = Base64.encodeToString(byteData, Base64.DEFAULT);
                }
            }
        }
        DcmLog.exit(TAG, "After encryption " + crossword);

        return crossword;
    }

    /**
     * Cursorから複数のCloudCardInfoを作成して返す
     * @param cursor 検索結果のcursor
     * @return DalteTecInfo のリスト
     */
    private static List<DalteTecInfo> extractionFromCursor(Context context, Cursor cursor) {
        DcmLog.enter(TAG, "extractionFromCursor() enter.");
        // Maps column names to cursor indexes; every name read below must be one of COLUMN_NAMES,
        // the list the map is built from.
        Map<String, Integer> columnIndexes = MySQLiteOpenHelper.getColumnNameIndexMap(cursor, COLUMN_NAMES);
        int oldCount = cursor.getCount();
        List<DalteTecInfo> result = new ArrayList<>(oldCount);
        // Each encrypted field is decrypted on its own, so a missing or undecryptable value
        // becomes "", -1 or false and the row still loads, unless decrypted numeric text fails to
        // parse.
        while (cursor.moveToNext()) {
            String validStr = decryptionString(context, cursor.getString(columnIndexes.get("valid")));
            // Any text other than the exact enable code, including "" after a failure, reads as
            // not valid.
            boolean isEnable = VALUE_VALID_ENABLE.equals(validStr);
            String onlineStr = decryptionString(context, cursor.getString(columnIndexes.get("can_online_authority")));
            // The online flag follows the same rule, checked against its own enable code.
            boolean isOnline = VALUE_CAN_ONLINE_AUTHORITY_ENABLE.equals(onlineStr);
            // Arguments follow the DalteTecInfo constructor order. Plain columns are read
            // directly, and encrypted ones go through decryptionString or decryptionInt.
            result.add(new DalteTecInfo(
                    cursor.getString(columnIndexes.get("cid")),
                    Status.fromInt(cursor.getInt(columnIndexes.get("status"))),
                    Position.fromInt(cursor.getInt(columnIndexes.get("position"))),
                    Task.fromInt(cursor.getInt(columnIndexes.get("last_task"))),
                    cursor.getString(columnIndexes.get("name")),
                    cursor.getString(columnIndexes.get("issuer_code")),
                    cursor.getString(columnIndexes.get("issuer_pno")),
                    cursor.getInt(columnIndexes.get("service_kind")),
                    cursor.getString(columnIndexes.get("publish_app_type")),
                    decryptionString(context, cursor.getString(columnIndexes.get("card_number"))),
                    decryptionInt(context, cursor.getString(columnIndexes.get("expired_date"))),
                    decryptionInt(context, cursor.getString(columnIndexes.get("transaction_limit"))),
                    decryptionInt(context, cursor.getString(columnIndexes.get("transaction_amount"))),
                    isEnable,
                    decryptionString(context, cursor.getString(columnIndexes.get("monthly_clear_date"))),
                    decryptionString(context, cursor.getString(columnIndexes.get("last_transaction_date"))),
                    isOnline,
                    cursor.getString(columnIndexes.get("house_card_kind"))
            ));
        }
        DcmLog.exit(TAG, "extractionFromCursor() exit.");
        return result;
    }

    /**
     * 対象の CID に一致する行数を取得する。
     *
     * @return CID と一致する行数
     */
    private static long getEntriesCount(SQLiteDatabase db, String cid) {
        DcmLog.enter(TAG, "getEntriesCount() execute.");
        // Counts rows with this cid, the key that innerSaveList saves by.
        return DatabaseUtils.queryNumEntries(
                db, "ID_CLOUD_CARD_INFO_TBL", QUERY_SELECTION_CID, new String[] {cid});
    }

    /**
     * 条件に一致するカードのリストを取得する<br>
     */
    private synchronized static List<DalteTecInfo> innerLoadCardList(final Context context, final String selectionString, final String[] selectionArgsString) {
        // As a static synchronized method it locks the class object, the same lock innerSaveList
        // takes, so loads and saves through these two methods do not overlap.
        DcmLog.enter(TAG, "innerLoadCardList() enter.");
        // Callers get a new list that is never null and is separate from the handler's list.
        List<DalteTecInfo> cardList = new ArrayList<>();
        List<DalteTecInfo> ret = MySQLiteOpenHelper.execute(context, IOType.READABLE, new ICursorPublisher() {
            @Override
            public Cursor publish(SQLiteDatabase database) {
                // Selects every column, sorted by cid ascending.
                return database.query("ID_CLOUD_CARD_INFO_TBL", null,
                        selectionString, selectionArgsString, null, null, getOrderByCidAsc());
            }
        }, new ICursorHandler<List<DalteTecInfo>>() {
            @Override
            public List<DalteTecInfo> handle(Cursor cursor) {
                return extractCardsFromCursor(context, cursor);
            }
        });
        // A null from execute leaves the list empty, which the single-card loads turn into null.
        if (ret != null) {
            cardList.addAll(ret);
        }
        DcmLog.exit(TAG, "innerLoadCardList() exit.");
        return cardList;
    }

    /**
     * DalteTecInfo のリストを保存する
     *
     * @param context コンテキスト
     * @param dalteTecInfoList 保存対象のカードリスト
     */
    private synchronized static void innerSaveList(final Context context, final List<DalteTecInfo> dalteTecInfoList) {
        DcmLog.enter(TAG, "innerSaveList() enter.");
        MySQLiteOpenHelper.execute(context, IOType.WRITABLE, new IQueryRunner() {
            @Override
            public void run(SQLiteDatabase database) {
                for (DalteTecInfo info : dalteTecInfoList) {
                    // Rows are matched by cid only; issuer code and pattern number play no part in
                    // choosing insert or update.
                    long entriesCount = countEntriesForCid(database, info.getCid());
                    if (entriesCount == 0) {
                        // The row written comes from convertForRestoreDcmxGold() of each item
                        // rather than from the item itself, both here and in the update.
                        database.insert("ID_CLOUD_CARD_INFO_TBL", null, createContentValues(context, info.convertForRestoreDcmxGold()));
                    } else if (entriesCount == 1) {
                        database.update("ID_CLOUD_CARD_INFO_TBL",
                                createContentValues(context, info.convertForRestoreDcmxGold()), getCidSelection(), new String[]{info.getCid()});
                    } else {
                        // Two or more rows for one cid would make the update change all of them,
                        // so the loop stops here with an exception and later items are not
                        // written.
                        throw new IllegalStateException(String.format("invalid database status. cid:%s entries:%s", info.getCid(), entriesCount));
                    }
                }
            }
        });
        DcmLog.exit(TAG, "innerSaveList() exit.");
    }

    /**
     * メインカードが存在するかを返します。<br>
     */
    public static boolean isExistsMainCard(Context context) {
        DcmLog.enter(TAG, "isExistsMainCard() execute.");
        // Delegates to loadMainCard, so true means at least one row is active and in the
        // foreground.
        return loadMainCard(context) != null;
    }

    /**
     * メインカードが指定のカードか判定する
     * @param cid CID
     * @return メインカードか否か
     */
    public static boolean isMainCard(Context context, String cid) {
        DcmLog.enter(TAG, "isExistsMainCard() enter.");
        DalteTecInfo mainCard = loadMainCard(context);
        DcmLog.exit(TAG, "isExistsMainCard() exit.");
        // Objects.equals accepts a null cid. With no main card the result is false even if cid is
        // null.
        return (mainCard != null && Objects.equals(mainCard.getCid(), cid));
    }

    /**
     * 登録制限に達しているかを返します<br>
     * @param context コンテキスト
     * @return true:登録制限に達している false:登録制限に達していない
     */
    public static boolean isMaximumRegistered(Context context) {
        DcmLog.enter(TAG, "isMaximumRegistered() enter.");
        // Counts every row, whatever its status or position. Example: 10 stored cards give true
        // and 9 give false.
        List<DalteTecInfo> loadedCloudCards = loadList(context);
        DcmLog.exit(TAG, "isMaximumRegistered() exit.");

        return (loadedCloudCards.size() >= REGISTERD_MAXIMUM_COUNT);
    }

    /**
     * CID に一致するエントリを DalteTecInfo にマッピングして返す
     *
     * @param context コンテキスト
     * @param cid CID
     */
    public static DalteTecInfo load(Context context, String cid) {
        DcmLog.enter(TAG, "load() enter.");
        // Binds cid to the single placeholder and returns the first match, or null when there is
        // none.
        List<DalteTecInfo> cardList = innerLoadCardList(context, QUERY_SELECTION_CID, new String[]{cid});
        DcmLog.exit(TAG, "load() exit.");
        // 情報が一件もない場合はクライアントに null を返す
        if (cardList.isEmpty()) {
            return null;
        } else {
            ///< 一件だけのはず
            return cardList.get(0);
        }
    }

    /**
     * 全てのカードを取得する<br>
     */
    public static List<DalteTecInfo> loadList(Context context) {
        DcmLog.enter(TAG, "loadList() execute.");
        return innerLoadCardList(context, null, null);
    }

    /**
     * メインカードを取得する<br>
     */
    public static DalteTecInfo loadMainCard(Context context) {
        DcmLog.enter(TAG, "loadMainCard() enter.");
        // The status and position values are written into the clause itself, so no args are
        // passed. If several rows are active and in the foreground, the lowest cid wins.
        List<DalteTecInfo> cardList = innerLoadCardList(context, QUERY_SELECTION_MAIN_CARD, null);
        DcmLog.exit(TAG, "loadMainCard() exit.");
        return cardList.isEmpty() ? null : cardList.get(0);
    }

    /**
     * サブカードを全て取得する<br>
     */
    public static List<DalteTecInfo> loadSubCardList(Context context) {
        DcmLog.enter(TAG, "loadSubCardList() execute.");
        // Returns the active background rows, lowest cid first, or an empty list when there are
        // none.
        return innerLoadCardList(context, QUERY_SELECTION_SUB_CARD, null);
    }

    /**
     * DBにCloudCardInfoを保存する
     * @param context コンテキスト
     * @param dalteTecInfo カード情報
     */
    public static void save(Context context, DalteTecInfo dalteTecInfo) {
        DcmLog.enter(TAG, "save() enter.");
        // The single item takes the same count-then-insert-or-update path that saveList uses.
        innerSaveList(context, Collections.singletonList(dalteTecInfo));
        DcmLog.exit(TAG, "save() exit.");
    }

    /**
     * DalteTecInfo のリストを保存する
     *
     * @param context コンテキスト
     * @param dalteTecInfoList 保存対象のカードリスト
     */
    public static void saveList(Context context, List<DalteTecInfo> dalteTecInfoList) {
        DcmLog.enter(TAG, "saveList() enter.");
        // Items are written in list order inside one runner, so a cid with several rows stops the
        // loop at that item.
        innerSaveList(context, dalteTecInfoList);
        DcmLog.exit(TAG, "saveList() exit.");
    }

    /**
     * カード情報をContentValuesに変換する
     * @return ContentValues
     */
    private static ContentValues toContentValues(Context context, DalteTecInfo dalteTecInfo){
        DcmLog.enter(TAG, "toContentValues() execute.");
        // Plain columns keep their values. card_number, the dates, the limit, the amount and both
        // flags go through encryption, and the int overload first turns numbers into decimal text.
        // Example: a transaction limit of 5000 is stored as encrypted "5000" and decryptionInt
        // reads it back as 5000. The column names match those read in extractionFromCursor.
        return new ContentValuesCreateHelper()
                .put("cid", dalteTecInfo.getCid())
                .put("status", dalteTecInfo.getStatus().getValue())
                .put("position", dalteTecInfo.getPosition().getValue())
                .put("last_task", dalteTecInfo.getLastTask().getValue())
                .put("name", dalteTecInfo.getName())
                .put("issuer_code", dalteTecInfo.getIssuerCode())
                .put("issuer_pno", dalteTecInfo.getPatternNumber())
                .put("service_kind", dalteTecInfo.getServiceKind())
                .put("publish_app_type", dalteTecInfo.getPublishAppType())
                .put("card_number", encryption(context, dalteTecInfo.getCardNumber()))
                .put("expired_date", encryption(context, dalteTecInfo.getExpiredDate()))
                .put("transaction_limit", encryption(context, dalteTecInfo.getTransactionLimit()))
                .put("transaction_amount", encryption(context, dalteTecInfo.getTransactionAmount()))
                .put("valid", encryption(context, dalteTecInfo.isValid() ? VALUE_VALID_ENABLE : VALUE_VALID_DISABLE))
                .put("monthly_clear_date", encryption(context, dalteTecInfo.getMonthlyClearDate()))
                .put("last_transaction_date", encryption(context, dalteTecInfo.getLastTransactionDate()))
                .put("can_online_authority", encryption(context, dalteTecInfo.isCanOnlineAuthority() ? VALUE_CAN_ONLINE_AUTHORITY_ENABLE : VALUE_CAN_ONLINE_AUTHORITY_DISABLE))
                .put("house_card_kind", dalteTecInfo.getHouseCardKind())
                .getContentValues();
    }

    /**
     * 発行者コードとパターン番号からカード情報を取得する
     */
    public static DalteTecInfo load(Context context, String issuerCode, String patternNumber) {
        DcmLog.enter(TAG, "DalteTecInfo() enter.");
        // Issuer code and pattern number are not the save key, so several rows can match; the one
        // with the lowest cid is returned.
        List<DalteTecInfo> cardList = innerLoadCardList(context, QUERY_SELECTION_ISSUER_CODE_PATTERN_NUMBER, new String[] {issuerCode, patternNumber});
        DcmLog.exit(TAG, "DalteTecInfo() exit.");
        // 情報が一件もない場合はクライアントに null を返す
        if (cardList.isEmpty()) {
            return null;
        } else {
            ///< 一件だけのはず
            return cardList.get(0);
        }
    }

    /**
     * Example: 0 becomes "0" and -1 becomes "-1". Both are non-empty, so both are encrypted and
     * decryptionInt reads them back as the same numbers.
     */
    private static String encryption(Context context, int plainNumber) {
        return encryption(context, String.valueOf(plainNumber));
    }
}
