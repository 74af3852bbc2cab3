/*
 * Stores and reads rows of the table named by DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK, where
 * each row holds a card CID, an internal number (PNO), a card type, a month value and a notice
 * flag. Each public data method gets a database from the MySQLiteOpenHelper singleton built from
 * the stored context, runs one statement, passes any caught SQLiteException to DcmLog.e and closes
 * the database in a finally block. Both read methods hand their cursor to cursorToBeanList, which
 * turns the rows into ExcludeValidityTermCheckBean objects. Failures reach the caller as false, an
 * empty list or null rather than as SQLite exceptions.
 */
package jp.normenia.android.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.ArrayList;
import java.util.List;

import jp.normenia.android.domain.definition.db.bean.ExcludeValidityTermCheckBean;
import jp.normenia.android.shared.log.DcmLog;

/**
 * <pre>
 *  有効期限事前通知除外カードDbテーブルのHelperクラス
 * </pre>
 */

public class ExcludeValidityTermCheckTableHelper {
    /**
     * debug用TAG
     */
    private static final String TAG = "ExcludeValidityTermCheckTableHelper";

    /**
     * DB操作に使うためのコンテキスト
     */
    private Context mContext = null;

    /**
     * <pre>
     * コンストラクタ
     * </pre>
     *
     * @param context コンテキスト
     */
    public ExcludeValidityTermCheckTableHelper(@ApplicationContext Context context) {
        DcmLog.enter(TAG, "ExcludeValidityTermCheckTableHelper() enter.");
        // The context has two uses: obtaining the shared MySQLiteOpenHelper instance and reading
        // the package name in outputAllExcludeValidityTermDbForLog.
        mContext = context;

        DcmLog.exit(TAG, "ExcludeValidityTermCheckTableHelper() exit.");
    }

    /**
     * <pre>
     * Cursorに設定されているビーンのリスト返却
     * </pre>
     *
     * @param cursor 有効期限事前通知除外カード情報構造体のカーソル
     * @return {@link ExcludeValidityTermCheckBean}のリスト。必要なカラムが無い場合はnull。
     */
    protected static List<ExcludeValidityTermCheckBean>  cursorToBeanList(Cursor cursor) {
        final String FNAME = "cursorToBeanList()";
        DcmLog.enter(TAG, FNAME + " enter.");

        List<ExcludeValidityTermCheckBean> result = new ArrayList<>();
        ExcludeValidityTermCheckBean bean;

        // moveToFirst rewinds the cursor even if the caller has already positioned it, so every
        // row is read. An empty cursor skips the loop and yields an empty list, not null.
        if (cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++) {
                String cardCid;
                String cardPno;
                int cardType;
                int validityTerm;
                int expireDateNoticeType;

                // Column indexes are looked up again for each row. getColumnIndex returns -1 for
                // any column that is not in the query's projection.
                int columnId                   = cursor.getColumnIndex(DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.CID);
                int columnPno                  = cursor.getColumnIndex(DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.PNO);
                int columnCardType             = cursor.getColumnIndex(DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.CARD_TYPE);
                int columnValidityTerm         = cursor.getColumnIndex(DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.VALIDITY_TERM);
                int columnExpireDataNoticeType = cursor.getColumnIndex(DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.EXPIRE_DATE_NOTICE_TYPE);

                // The indexes are the same for every row, so this check fires on the first row if
                // it fires at all. The caller then gets null instead of a list, so callers must
                // handle both null and an empty list.
                if((-1 == columnId) || (-1 == columnPno) || (-1 == columnCardType) || (-1 == columnValidityTerm)) {
                    return null;
                }

                cardCid                          = cursor.getString(columnId);
                cardPno                          = cursor.getString(columnPno);
                cardType                         = cursor.getInt(columnCardType);
                validityTerm                     = cursor.getInt(columnValidityTerm);
                expireDateNoticeType             = cursor.getInt(columnExpireDataNoticeType);

                bean = new ExcludeValidityTermCheckBean(cardCid, cardPno, cardType, validityTerm, expireDateNoticeType);

                DcmLog.d(TAG, "the " + i + " th ExcludeValidityTermCheckBean is : " + bean);

                result.add(bean);
                // The cursor is advanced by hand while the loop is bounded by getCount. For a
                // cursor of 3 rows, i runs 0, 1, 2, and the last moveToNext only steps past the
                // end.
                cursor.moveToNext();
            }
        }

        DcmLog.exit(TAG, FNAME + " exit.");

        return result;
    }

    /**
     * <pre>
     *  有効期限事前通知除外カードデータを削除
     * </pre>
     *
     * @param bean 有効期限事前通知除外カードデータ
     * @return 処理結果
     */
    public boolean delete(ExcludeValidityTermCheckBean bean) {
        final String FNAME = "delete()";
        DcmLog.enter(TAG, FNAME + " enter.");

        boolean result = false;
        SQLiteDatabase db = null;
        try {
            db = MySQLiteOpenHelper.getInstance(mContext).getWritableDatabase();

            // The WHERE clause matches all four key columns. CID and PNO are bound as the two ?
            // arguments in that order, while card type and validity term are written straight into
            // the text. For example, type 2 and term 6 give card_cid = ? AND card_pno = ? AND
            // card_type = 2 AND validity_term = 6.
            StringBuilder whereBuilder = new StringBuilder();
            // 検索
            // カードIDで検索
            whereBuilder.append(DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.CID);
            whereBuilder.append(" = ");
            whereBuilder.append("?");
            whereBuilder.append(" AND ");
            // カード部内管理番号で検索
            whereBuilder.append(DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.PNO);
            whereBuilder.append(" = ");
            whereBuilder.append("?");
            whereBuilder.append(" AND ");
            // カード種別番号で検索
            whereBuilder.append(DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.CARD_TYPE);
            whereBuilder.append(" = ");
            whereBuilder.append(bean.mCardType);
            whereBuilder.append(" AND ");
            // 有効期限情報で検索
            whereBuilder.append(DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.VALIDITY_TERM);
            whereBuilder.append(" = ");
            whereBuilder.append(bean.mValidityTerm);

            whereBuilder.append(" ");

            DcmLog.d(TAG, whereBuilder.toString());

            // テーブルから条件に一致するRowデータを削除
            int rowsAfterDelete = db.delete(
                    DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.TABLE_NAME,
                    whereBuilder.toString(),
                    new String[] { String.valueOf(bean.mCardCid), String.valueOf(bean.mCardPno) });
            // SQLiteDatabase.delete returns the number of rows removed, so this is true even when
            // no row matched. false comes back only when an exception was caught before this line.
            result = 0 <= rowsAfterDelete;
            DcmLog.d(TAG, "delete [" + rowsAfterDelete + "] " + DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.TABLE_NAME);

        } catch (SQLiteConstraintException sce) {
            DcmLog.e(TAG, sce);
        } catch (SQLiteException se) {
            DcmLog.e(TAG, se);
        } catch (Exception e) {
            DcmLog.e(TAG, e);
        } finally {
            // The database is closed after every call, on success or failure; a later call obtains
            // it again from the helper.
            if (db != null) {
                db.close();
            }
        }

        DcmLog.exit(TAG, FNAME + " exit.");
        return result;
    }

    /**
     * <pre>
     *  有効期限事前通知除外カードデータを追加
     * </pre>
     *
     * @param cardCid 会員CID
     * @param cardPno 会員部内管理番号
     * @param cardType カード種別
     * @param validityTerm 有効期限情報（月）
     * @param expireDateNoticeType 有効期限通知フラグ
     *
     * @return 処理結果
     */
    public boolean insert(String cardCid, String cardPno, int cardType, int validityTerm, int expireDateNoticeType) {
        final String FNAME = "insert()";
        DcmLog.enter(TAG, FNAME + " enter.");

        SQLiteDatabase db = null;
        boolean result = false;
        try {
            db = MySQLiteOpenHelper.getInstance(mContext).getWritableDatabase();

            ContentValues values = new ContentValues();

            values.put(DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.CID,               cardCid);
            values.put(DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.PNO,               cardPno);
            values.put(DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.CARD_TYPE,         cardType);
            values.put(DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.VALIDITY_TERM,     validityTerm);
            DcmLog.d(TAG, "to add expireDataNoticeType is : " + expireDateNoticeType);
            values.put(DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.EXPIRE_DATE_NOTICE_TYPE, expireDateNoticeType);

            // replace behaves like SQLite INSERT OR REPLACE: if the new row clashes with a
            // uniqueness constraint on the table, the clashing row is removed first. The call
            // returns the new row ID, or -1 on error, so result is true for any row ID of 0 or
            // more.
            long rowId = db.replace(DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.TABLE_NAME, null, values);
            result = 0 <= rowId;
            DcmLog.d(TAG, "insert [" + rowId + "] " + DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.TABLE_NAME);
        } catch (SQLiteConstraintException sce) {
            DcmLog.e(TAG, sce);
        } catch (SQLiteException se) {
            DcmLog.e(TAG, se);
        } finally {
            if (db != null) {
                db.close();
            }
        }

        DcmLog.exit(TAG, FNAME + " exit.");

        return result;
    }

    /**
     * <pre>
     *  全件取得したすべて有効期限事前通知除外カード情報をログに出力する <br>
     *  アプリケーションのパッケージ名を取得し、"devappli"を含む場合のみ出力する。
     * </pre>
     *
     */
    public void outputAllExcludeValidityTermDbForLog() {
        final String FNAME = "outputAllExcludeValidityTermDbForLog()";
        DcmLog.enter(TAG, FNAME + " ");

        try {

            String pkgName = mContext.getPackageName();
            // Rows are dumped only when the package name contains devappli. For any other package,
            // the method does nothing beyond its enter and exit calls.
            if(pkgName != null && pkgName.contains("devappli")) {

                List<ExcludeValidityTermCheckBean> allList = selectAll();
                // selectAll returns null when the cursor lacks a required column, so a null list
                // is reported separately rather than iterated.
                if (allList != null) {
                    DcmLog.d(TAG, FNAME + " selectAll Count :[" + allList.size() + "]");
                    for (ExcludeValidityTermCheckBean bean : allList) {
                        DcmLog.d(TAG, bean.toString());
                    }
                } else {
                    DcmLog.d(TAG, FNAME + " selectAll return null");
                }
            }
        } catch(Exception e) {
            // Catching Exception here keeps any failure in this diagnostic dump from reaching the
            // caller; the failure is only passed to DcmLog.e.
            DcmLog.e(TAG, FNAME + " " + e);
        }

        DcmLog.exit(TAG, FNAME + " ");
    }



    /**
     * <pre>
     * テーブルに保持してある全有効期限事前通知除外カード取得
     * </pre>
     *
     * @return カードデータリスト
     */
    public List<ExcludeValidityTermCheckBean> selectAll() {
        final String FNAME = "selectAll()";
        DcmLog.enter(TAG, FNAME + " enter.");

        // The list starts empty, and callers get that empty list when the table has no rows or a
        // SQLiteException is caught. It becomes null only if cursorToBeanList returns null.
        List<ExcludeValidityTermCheckBean> result = new ArrayList<>();

        // The projection lists exactly the five columns that cursorToBeanList reads; the _id key
        // is not fetched.
        String[] columns = {
                DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.CID,
                DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.PNO,
                DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.CARD_TYPE,
                DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.VALIDITY_TERM,
                DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.EXPIRE_DATE_NOTICE_TYPE
        };
        Cursor cursor;


        SQLiteDatabase db = null;
        try {
            db = MySQLiteOpenHelper.getInstance(mContext).getReadableDatabase();

            // 検索
            cursor = db.query(
                    // テーブル名
                    DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.TABLE_NAME,
                    // 取得対象カラム（全カラム対象の場合はnull）
                    columns,
                    // where句（null時は全レコード）
                    null,
                    // where句内の?に当てはめる値（where句内に?が存在しない場合は無指定）
                    null,
                    // グループ化句
                    null,
                    // フィルタ句
                    null,
                    // ソート順（nullで登録順）
                    null
            );
            if(cursor != null) {
                // If moveToFirst fails, the query found no rows, and the empty list is kept.
                if (cursor.moveToFirst()) {
                    result = cursorToBeanList(cursor);
                }
                cursor.close();
            }
        } catch (SQLiteException se) {
            DcmLog.e(TAG, se);
        } finally {
            if (db != null) {
                db.close();
            }
        }
        DcmLog.exit(TAG, FNAME + " exit.");
        return result;
    }

    /**
     * <pre>
     * テーブルから条件検索し有効期限事前通知除外カードデータを取得
     * </pre>
     *
     * @param cardCid カードID
     * @param cardPno カード部内管理番号
     * @param cardType カード種別
     * @return 有効期限事前通知除外カードデータ
     */
    public ExcludeValidityTermCheckBean selectByPrimaryKey(String cardCid, String cardPno, int cardType) {
        final String FNAME = "selectByPrimaryKey()";
        DcmLog.enter(TAG, FNAME + " enter.");

        List<ExcludeValidityTermCheckBean> dataList = new ArrayList<>();
        ExcludeValidityTermCheckBean result = null;

        String[] columns = {
                DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.CID,
                DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.PNO,
                DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.CARD_TYPE,
                DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.VALIDITY_TERM,
                DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.EXPIRE_DATE_NOTICE_TYPE
        };
        Cursor cursor;

        // Unlike delete, this match uses CID, PNO and card type but not the validity term. For
        // cardType 3, the clause is card_cid = ? AND card_pno = ? AND card_type = 3, with CID and
        // PNO bound in that order.
        StringBuffer whereStringBuff = new StringBuffer();
        // 検索
        // カードIDで検索
        whereStringBuff.append(DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.CID);
        whereStringBuff.append(" = ");
        whereStringBuff.append("?");
        whereStringBuff.append(" AND ");
        // カード部内管理番号で検索
        whereStringBuff.append(DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.PNO);
        whereStringBuff.append(" = ");
        whereStringBuff.append("?");
        whereStringBuff.append(" AND ");
        // カード種別で検索
        whereStringBuff.append(DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.CARD_TYPE);
        whereStringBuff.append(" = ");
        whereStringBuff.append(cardType);
        whereStringBuff.append(" ");

        DcmLog.d(TAG, whereStringBuff.toString());

        SQLiteDatabase db = null;
        try {
            db = MySQLiteOpenHelper.getInstance(mContext).getReadableDatabase();

            // 検索
            cursor = db.query(
                    // テーブル名
                    DBConstants.ID_EXCLUDE_VALIDITY_TERM_CHECK.TABLE_NAME,
                    // 取得対象カラム（全カラム対象の場合はnull）
                    columns,
                    // where句（null時は全レコード）
                    whereStringBuff.toString(),
                    // where句内の?に当てはめる値
                    new String[] { String.valueOf(cardCid), String.valueOf(cardPno) },
                    // グループ化句
                    null,
                    // フィルタ句
                    null,
                    // ソート順（nullで登録順）
                    null
            );
            if(cursor != null) {
                if (cursor.moveToFirst()) {
                    dataList = cursorToBeanList(cursor);
                }
                cursor.close();
            }
        } catch (SQLiteException se) {
            DcmLog.e(TAG, se);
        } finally {
            if (db != null) {
                db.close();
            }
        }
        // A bean is returned only when exactly one row matched. Zero rows, several rows, a missing
        // column or a caught SQLiteException all leave result as null.
        if(dataList != null && 1 == dataList.size()) {
            result = dataList.get(0);
        }

        DcmLog.exit(TAG, FNAME + " exit.");

        return result;
    }

}
