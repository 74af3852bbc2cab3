/*
 * Reads and writes ID_CUSTOMIZE_INFO_TBL rows keyed by issuer code and pattern number, mapping
 * each row to a CustomizeInfo and back. Column names come from DBConstants when the class loads
 * and are used to resolve cursor indexes. Rows are built with ContentValuesCreateHelper under the
 * same four column names that are read back. Loads give MySQLiteOpenHelper.execute a cursor
 * publisher and a cursor handler, and writes give it an IQueryRunner. save wraps one item in a
 * list so that it shares innerSaveList, which counts existing rows for the key and then inserts or
 * updates.
 */
package jp.normenia.android.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import jp.normenia.android.domain.definition.db.custom.CustomizeInfo;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.shared.log.DcmLog;

/**
 * ID_CUSTOMIZE_INFO のヘルパクラス
 * Cursor から CustomizeInfo クラスへのマッピング
 * CustomizeInfo クラスから ContentValues への変換
 * 保存、読み込み、削除
 * */
public class CustomizeInfoTableHelper {
    private static final String TAG = "CustomizeInfoTableHelper";

    /** 一致句：発行者コードとパターン番号が一致するエントリを取得する */
    private static final String QUERY_SELECTION_CUSTOMIZE_INFO =
            String.format("%s == ? and %s == ?", "issuer_code", "issuer_pno");

    /** カラム名のリスト */
    private static final List<String> COLUMN_NAMES = new ArrayList<>();

    static {
        // カラム名リストの作成
        for(String[] columns : DBConstants.ID_CUSTOMIZE_INFO.CREATION_STRING_ARRAYS) {
            // Each entry needs the column name at index 0 plus at least one more element. A
            // shorter entry throws during class initialization, so the first use of this class
            // fails instead of building a partial column list.
            if(columns.length <= 1) { throw new ApplicationRuntimeException("invalid arrays."); }
            // Only the name is kept, in the order of CREATION_STRING_ARRAYS.
            COLUMN_NAMES.add(columns[0]);
        }
    }

    /**
     * Private, and no code here calls it; all access is through the static methods.
     */
    private CustomizeInfoTableHelper() { DcmLog.enter(TAG, "CustomizeInfoTableHelper() execute."); }

    /**
     * Exposes the key clause so the anonymous runners and same-package callers share one selection
     * with two placeholders, bound as issuer code and then pattern number.
     */
    static String getSelectionCustomizeInfo() {
        return QUERY_SELECTION_CUSTOMIZE_INFO;
    }
    /**
     * Returns a raw List, but each element is a CustomizeInfo built by extractionFromCursor.
     */
    static List extractListFromCursor(Cursor cursor) {
        return extractionFromCursor(cursor);
    }

    /**
     * 対象のエントリ数を取得する
     * @param issuerCode 発行者コード
     * @param patternNumber パターン番号
     * @return エントリ数
     */
    static long countEntriesForIssuer(SQLiteDatabase db, String issuerCode, String patternNumber) {
        // innerSaveList uses this count to choose between insert, update and an exception.
        return getEntriesCount(db, issuerCode, patternNumber);
    }

    /**
     * カスタマイズ情報を ContentValues に変換して取得する
     *
     * @return ContentValues
     */
    static ContentValues createContentValues(CustomizeInfo customizeInfo) {
        // Used for both insert and update, so both write the same four columns.
        return toContentValues(customizeInfo);
    }

    /**
     * Cursorから複数のCustomizeInfoを作成して返す
     *
     * @param cursor 検索結果のcursor
     * @return CustomizeInfo のリスト
     */
    private static List<CustomizeInfo> extractionFromCursor(Cursor cursor) {
        DcmLog.enter(TAG, "extractionFromCursor() enter.");
        // Maps column names to indexes in this cursor; every name read below must be one of
        // COLUMN_NAMES, the list the map is built from.
        Map<String, Integer> columnIndexes = MySQLiteOpenHelper.getColumnNameIndexMap(cursor, COLUMN_NAMES);
        // The row count only sizes the list and does not bound the loop.
        int oldCount = cursor.getCount();
        List<CustomizeInfo> result = new ArrayList<>(oldCount);
        // moveToNext walks on from the cursor's current position, so a fresh cursor yields every
        // row, and an empty result gives an empty list rather than null.
        while (cursor.moveToNext()) {
            result.add(new CustomizeInfo(
                    cursor.getString(columnIndexes.get("issuer_code")),
                    cursor.getString(columnIndexes.get("issuer_pno")),
                    cursor.getInt(columnIndexes.get("version")),
                    cursor.getInt(columnIndexes.get("last_check_date"))
            ));
        }
        DcmLog.exit(TAG, "extractionFromCursor() exit.");
        return result;
    }

    /**
     * 対象の発行者コードとパターン番号に一致する行数を取得する。
     *
     * @return 一致する行数
     */
    private static long getEntriesCount(SQLiteDatabase db, String issuerCode, String patternNumber) {
        DcmLog.enter(TAG, "getEntriesCount() execute.");
        // Uses the same clause as load, with issuerCode bound to the first placeholder and
        // patternNumber to the second.
        return DatabaseUtils.queryNumEntries(
                db, "ID_CUSTOMIZE_INFO_TBL", QUERY_SELECTION_CUSTOMIZE_INFO, new String[] {issuerCode, patternNumber});
    }

    /**
     * 条件に一致するカスタマイズ情報のリストを取得する<br>
     */
    private synchronized static List<CustomizeInfo> innerLoadList(final Context context, final String selectionString, final String[] selectionArgsString) {
        // As a static synchronized method it locks the class object, the same lock innerSaveList
        // takes, so a load through this method never overlaps a save through innerSaveList.
        DcmLog.enter(TAG, "innerLoadList() execute.");
        return MySQLiteOpenHelper.execute(context, IOType.READABLE, new ICursorPublisher() {
            @Override
            public Cursor publish(SQLiteDatabase database) {
                // A null column array selects every column, and the null orderBy leaves row order
                // to SQLite.
                return database.query("ID_CUSTOMIZE_INFO_TBL", null,
                        selectionString, selectionArgsString, null, null, null);
            }
        }, new ICursorHandler<List<CustomizeInfo>>() {
            @Override
            public List<CustomizeInfo> handle(Cursor cursor) {
                return extractListFromCursor(cursor);
            }
        });
    }

    /**
     * CustomizeInfo のリストを保存する
     *
     * @param context コンテキスト
     * @param customizeInfoList 保存対象のカスタマイズ情報リスト
     */
    private synchronized static void innerSaveList(final Context context, final List<CustomizeInfo> customizeInfoList) {
        DcmLog.enter(TAG, "innerSaveList() enter.");
        MySQLiteOpenHelper.execute(context, IOType.WRITABLE, new IQueryRunner() {
            @Override
            public void run(SQLiteDatabase database) {
                for (CustomizeInfo info : customizeInfoList) {
                    // The key is checked with the database handed to this runner, before each item
                    // is written.
                    long entriesCount = countEntriesForIssuer(database, info.getIssuerCode(), info.getPatternNumber());
                    // No row for the key means insert. Example: saving the same issuer code and
                    // pattern number twice inserts on the first call and updates that one row on
                    // the second.
                    if (entriesCount == 0) {
                        database.insert("ID_CUSTOMIZE_INFO_TBL", null, createContentValues(info));
                    } else if (entriesCount == 1) {
                        database.update("ID_CUSTOMIZE_INFO_TBL",
                                createContentValues(info), getSelectionCustomizeInfo(), new String[]{info.getIssuerCode(), info.getPatternNumber()});
                    } else {
                        // Two or more rows for one key would make the update below change all of
                        // them, so the loop stops here with an exception instead.
                        throw new IllegalStateException(String.format("invalid database status. cid:%s pno:%s entries:%s",
                                info.getIssuerCode(), info.getPatternNumber(), entriesCount));
                    }
                }
            }
        });
        DcmLog.exit(TAG, "innerSaveList() exit.");
    }

    /**
     * 発行者コードとパターン番号に一致するエントリを CustomizeInfo にマッピングして返す
     */
    public static CustomizeInfo load(Context context, String issuerCode, String patternNumber) {
        DcmLog.enter(TAG, "CustomizeInfo() enter.");
        // The list holds every match. If there is more than one, the first in SQLite's order is
        // returned, because this query sets no ordering.
        List<CustomizeInfo> infoList = innerLoadList(context, QUERY_SELECTION_CUSTOMIZE_INFO, new String[]{issuerCode, patternNumber});
        DcmLog.exit(TAG, "CustomizeInfo() exit.");
        // 情報が一件もない場合はクライアントに null を返す
        if (infoList.isEmpty()) {
            return null;
        } else {
            ///< 一件だけのはず
            return infoList.get(0);
        }
    }

    /**
     * 全てのカスタマイズ情報を取得する<br>
     */
    public static List<CustomizeInfo> loadList(Context context) {
        DcmLog.enter(TAG, "loadList() execute.");
        // A null selection and null args load every row in the table.
        return innerLoadList(context, null, null);
    }

    /**
     * Deletes every row with the given issuer code and pattern number, and changes nothing if none
     * match. It calls MySQLiteOpenHelper.execute directly instead of going through the
     * synchronized inner methods.
     */
    public static void remove(Context context, final String issuerCode, final String patternNumber) {
        DcmLog.enter(TAG, "remove() enter.");
        MySQLiteOpenHelper.execute(context, IOType.WRITABLE, new IQueryRunner() {
            @Override
            public void run(SQLiteDatabase database) {
                database.delete("ID_CUSTOMIZE_INFO_TBL", getSelectionCustomizeInfo(), new String[] {issuerCode, patternNumber});
            }
        });
        DcmLog.exit(TAG, "remove() exit.");
    }

    /**
     * DBにCustomizeInfoを保存する
     *
     * @param context コンテキスト
     * @param customizeInfo カスタマイズ情報
     */
    public static void save(Context context, CustomizeInfo customizeInfo) {
        DcmLog.enter(TAG, "save() enter.");
        // The single item takes the same count-then-insert-or-update path that a list would take.
        innerSaveList(context, Collections.singletonList(customizeInfo));
        DcmLog.exit(TAG, "save() exit.");
    }

    /**
     * カスタマイズ情報をContentValuesに変換する
     *
     * @return ContentValues
     */
    private static ContentValues toContentValues(CustomizeInfo customizeInfo) {
        DcmLog.enter(TAG, "toContentValues() execute.");
        // The keys match the names extractionFromCursor reads, so a saved CustomizeInfo loads back
        // with the same issuer code, pattern number (stored as issuer_pno), version and
        // last_check_date.
        return new ContentValuesCreateHelper()
                .put("issuer_code", customizeInfo.getIssuerCode())
                .put("issuer_pno", customizeInfo.getPatternNumber())
                .put("version", customizeInfo.getVersion())
                .put("last_check_date", customizeInfo.getLastCheckDate())
                .getContentValues();
    }
}
