/*
 * Creates and upgrades the SQLite schema, and serializes access to it through one shared helper.
 * getInstance builds the single instance on the application context the first time it is called.
 * onCreate runs the version-2 and version-5 table builders, and onUpgrade runs only the steps that
 * an older version lacks. Callers go through the two execute methods: each opens a readable or
 * writable database and runs the caller's work in one transaction. Because they are static
 * synchronized, they run one at a time and share the class lock with getInstance.
 */
package jp.normenia.android.data.db;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.normenia.android.shared.log.DcmLog;

/**
 * データバースを作成するためのヘルパー。
 * <p>
 * データバースの作成・アップデート処理を行う。
 */
public class MySQLiteOpenHelper extends SQLiteOpenHelper {
    private static final String TAG = MySQLiteOpenHelper.class.getSimpleName();

    /** データバースのバージョン */
    private static final int DB_VERSION = 5;

    /** 本クラスのインスタンス */
    @SuppressLint("StaticFieldLeak")
    private static MySQLiteOpenHelper sInstance;

    /**
     * コンストラクタ
     * @param context コンテキスト
     */
    private MySQLiteOpenHelper(Context context) {
        // Passing the application context keeps the singleton from holding an Activity. The null
        // factory selects the default cursor factory. DB_VERSION decides whether onCreate or
        // onUpgrade runs on first open.
        super(context.getApplicationContext(), //
                DBConstants.DB_NAME, //
                null, //
                DB_VERSION);
        DcmLog.d(TAG, "MySQLiteOpenHelper() create instance. context = " + context.getApplicationContext());
    }

    /**
     * テーブルを生成するSQLを生成する。
     * @param tableName テーブル名
     * @param creationStringArrays テーブル生成用の配列。
     * @return テーブル生成SQL
     * @throws IllegalArgumentException 配列に不正な値が設定された場合にthrow
     */
    private static String buildTableCreationString(String tableName,
            String[][] creationStringArrays) {
        DcmLog.enter(TAG, "buildTableCreationString() enter.");
        // An empty array would yield "create table X ()", so at least one column is required.
        if (creationStringArrays.length <= 0) {
            throw new IllegalArgumentException("invalid arguments.");
        }
        StringBuilder sb = new StringBuilder();
        // An explicit iterator is used so that hasNext() can tell whether the current column is
        // the last one and needs no trailing comma.
        Iterator<String[]> iterator = Arrays.asList(creationStringArrays).iterator();
        while (iterator.hasNext()) {
            String[] creationStrings = iterator.next();
            // Each entry needs a name at index 0 and a type at index 1; anything after index 1 is
            // ignored.
            if (creationStrings.length <= 1) {
                throw new IllegalArgumentException("invalid arguments.");
            }
            String token;
            if (!iterator.hasNext()) {
                token = "";
            } else {
                token = ",";
            }
            // For table T and {{"_id","INTEGER PRIMARY KEY"},{"name","TEXT"}}, the loop builds
            // "_id INTEGER PRIMARY KEY ,name TEXT ", and the method returns "create table T (_id
            // INTEGER PRIMARY KEY ,name TEXT )".
            sb.append(String.format("%s %s %s", creationStrings[0], creationStrings[1], token));
        }
        DcmLog.exit(TAG, "buildTableCreationString() exit.");
        return String.format("create table %s (%s)", tableName, sb.toString());
    }

    /**
     * テーブル(version2)を生成する。
     * @param db SQLite DBオブジェクト
     */
    private static void createTablesVersion2(final SQLiteDatabase db) {
        DcmLog.enter(TAG, "createTablesVersion2() enter.");
        // The table is created in its own transaction. If execSQL throws, setTransactionSuccessful
        // is skipped, the work rolls back, and the exception reaches onCreate or onUpgrade.
        db.beginTransaction();
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("create table ID_EXCLUDE_VALIDITY_TERM_CHECK (");
            sb.append("_id INTEGER PRIMARY KEY ,");
            sb.append("card_cid TEXT ,");
            sb.append("card_pno TEXT ,");
            sb.append("card_type INTEGER , ");
            sb.append("expire_date_notice_type INTEGER DEFAULT 0 ,");
            sb.append("validity_term INTEGER NOT NULL , ");
            // Because of this constraint, a second row with the same card_cid, card_pno and
            // card_type fails with a constraint violation.
            sb.append("UNIQUE(card_cid, card_pno, card_type)");
            sb.append(")");
            DcmLog.d(TAG, sb.toString());
            db.execSQL(sb.toString());
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        DcmLog.exit(TAG, "createTablesVersion2() exit.");
    }

    /**
     * テーブル(version5)を生成する。
     * @param db SQLite DBオブジェクト
     */
    private static void createTablesVersion5(final SQLiteDatabase db) {
        DcmLog.enter(TAG, "createTablesVersion5() enter.");
        // Both statements are built before the transaction begins, so a malformed column array
        // throws IllegalArgumentException without touching the database.
        String dalteTecTable = buildTableCreationString("ID_CLOUD_CARD_INFO_TBL", //
                DBConstants.ID_CLOUD_CARD_INFO.CREATION_STRING_ARRAYS);
        String customizeTable = buildTableCreationString("ID_CUSTOMIZE_INFO_TBL", //
                DBConstants.ID_CUSTOMIZE_INFO.CREATION_STRING_ARRAYS);
        db.beginTransaction();
        try {
            DcmLog.d(TAG, "built create table query : " + dalteTecTable);
            // Both tables are created in one transaction, so either both exist afterwards or
            // neither does.
            db.execSQL(dalteTecTable);
            DcmLog.d(TAG, "built create table query : " + customizeTable);
            db.execSQL(customizeTable);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        DcmLog.exit(TAG, "createTablesVersion5() exit.");
    }

    /**
     * テーブル(version1)を削除する。
     * @param db SQLite DBオブジェクト
     */
    private void deleteTablesVersion1(SQLiteDatabase db) {
        DcmLog.enter(TAG, "deleteTablesVersion1() enter.");
        db.beginTransaction();
        try {
            DcmLog.d(TAG, "Drop Table");
            // Failures are only logged and not rethrown. setTransactionSuccessful is reached only
            // after both drops succeed, so a failure undoes both drops and the upgrade carries on.
            db.execSQL("DROP TABLE ID_SETTLE_DATA;");
            db.execSQL("DROP TABLE ID_SETTLE_CONTENTS;");
            db.setTransactionSuccessful();
        } catch (SQLiteConstraintException sce) {
            DcmLog.e(TAG, sce);
        } catch (SQLiteException sqe) {
            DcmLog.e(TAG, sqe);
        } catch (Exception e) {
            DcmLog.e(TAG, e);
        } finally {
            db.endTransaction();
        }
        DcmLog.exit(TAG, "deleteTablesVersion1() exit.");
    }

    /*
     * テーブル(version4)のカラム追加
     */
    /**
     * テーブル(version4)のカラム追加。
     * @param db SQLite DBオブジェクト
     */
    private void updateTableVersion4To5(SQLiteDatabase db) {
        DcmLog.enter(TAG, "updateTableVersion4To5() enter.");
        db.beginTransaction();
        try {
            String queryCloud;
            String queryValid;

            //ID_CLOUD_CARD_INFO_TBLにHouseCard種別カラム(house_card_kind)を追加
            queryCloud = String.format("ALTER TABLE %s ADD %s %s;", //
                    "ID_CLOUD_CARD_INFO_TBL", //
                    "house_card_kind", //
                    "text");
            //ID_EXCLUDE_VALIDITY_TERM_CHECKに通知タイプカラムを追加
            queryValid = String.format("ALTER TABLE %s ADD %s %s;", //
                    "ID_EXCLUDE_VALIDITY_TERM_CHECK", //
                    "expire_date_notice_type", //
                    "integer default 0");

            DcmLog.d(TAG, "Add Column:" + queryCloud);
            DcmLog.d(TAG, "Add Column:" + queryValid);
            // Both ALTERs share one transaction. If either fails, neither column is added, and the
            // error is only logged.
            db.execSQL(queryCloud);
            db.execSQL(queryValid);

            db.setTransactionSuccessful();
        } catch (SQLiteConstraintException sce) {
            DcmLog.e(TAG, sce);
        } catch (SQLiteException sqe) {
            DcmLog.e(TAG, sqe);
        } catch (Exception e) {
            DcmLog.e(TAG, e);
        } finally {
            db.endTransaction();
        }
        DcmLog.exit(TAG, "updateTableVersion4To5() exit.");
    }

    /**
     * 本クラスのインスタンスを取得する。
     * @param context コンテキスト
     * @return 本クラスのインスタンス
     */
    static synchronized MySQLiteOpenHelper getInstance(Context context) {
        // The first call creates the instance and later calls return it. Since only the
        // application context is kept, which caller's context is passed does not matter.
        if (sInstance == null) {
            sInstance = new MySQLiteOpenHelper(context);
        }
        return sInstance;
    }

    // -------------------------------------------------------------------------------------------
    // implements

    /**
     * @{inheritDoc}
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        DcmLog.enter(TAG, "onCreate() enter.");
        // A fresh install gets the version-2 table, which already has expire_date_notice_type,
        // plus the version-5 tables, so no ALTER steps are needed.
        createTablesVersion2(db);
        createTablesVersion5(db);
        DcmLog.exit(TAG, "onCreate() exit.");
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DcmLog.enter(TAG, "onUpgrade() enter.");
        DcmLog.d(TAG, "onUpgrade() called. oldVersion:" + oldVersion //
                + ", newVersion:" + newVersion);
        // The checks are not exclusive, so an older database passes through every later step. For
        // example, oldVersion 2 drops the version-1 tables, creates the version-5 tables and adds
        // expire_date_notice_type, while oldVersion 4 runs only updateTableVersion4To5.
        if (oldVersion <= 1) {
            createTablesVersion2(db);
        }
        if (oldVersion <= 2) {
            deleteTablesVersion1(db);
        }
        if (oldVersion <= 3) {
            createTablesVersion5(db);
        }
        // Version 1 is left out because createTablesVersion2 has just created the table with this
        // column. Version 4 gets the column from updateTableVersion4To5 instead.
        if (oldVersion == 2 || oldVersion == 3) {
            db.execSQL("ALTER TABLE ID_EXCLUDE_VALIDITY_TERM_CHECK ADD expire_date_notice_type integer default 0;");
        }
        if (oldVersion == 4) {
            updateTableVersion4To5(db);
        }
        DcmLog.exit(TAG, "onUpgrade() exit.");
    }
    // end implements

    /**
     * データバースのトランザクション制御を行う。
     * @param context コンテキスト
     * @param type クエリのタイプ
     * @return 処理結果のデータ
     */
    static synchronized <T> T execute( //
            Context context, //
            IOType type, //
            ICursorPublisher publisher, //
            ICursorHandler<T> handler) {
        // The result stays null when the publisher returns no cursor or when a SQLException is
        // caught.
        T result = null;
        DcmLog.enter(TAG, "execute() enter.");
        SQLiteOpenHelper sqliteHelper = MySQLiteOpenHelper.getInstance(context);
        SQLiteDatabase db;
        // Any type other than READABLE opens a writable database.
        if (type == IOType.READABLE) {
            db = sqliteHelper.getReadableDatabase();
        } else {
            db = sqliteHelper.getWritableDatabase();
        }
        // This reference is paired with db.close() in the finally block, which releases one
        // reference and leaves the count where it was before the call.
        db.acquireReference();
        db.beginTransaction();
        try {
            Cursor cursor = publisher.publish(db);
            if (cursor != null) {
                try {
                    // The cursor is closed even if the handler throws, so a handler must copy out
                    // the data it needs rather than return the cursor.
                    result = handler.handle(cursor);
                } finally {
                    cursor.close();
                }
            }
            db.setTransactionSuccessful();
        } catch (SQLException sqe) {
            DcmLog.e(TAG, sqe);
        } finally {
            db.close();
            db.endTransaction();
        }
        DcmLog.exit(TAG, "execute() exit.");
        return result;
    }

    /**
     * データバースのトランザクション制御を行う。
     * @param context コンテキスト
     * @param type クエリのタイプ
     * @param runner クエリ実行処理
     */
    static synchronized void execute(Context context, IOType type, IQueryRunner runner) {
        DcmLog.enter(TAG, "execute() enter.");
        SQLiteOpenHelper sqliteHelper = MySQLiteOpenHelper.getInstance(context);
        SQLiteDatabase db;
        if (type == IOType.READABLE) {
            db = sqliteHelper.getReadableDatabase();
        } else {
            db = sqliteHelper.getWritableDatabase();
        }
        db.acquireReference();
        db.beginTransaction();
        try {
            // All of the runner's statements share this single transaction, so a SQLException from
            // any one of them undoes all of them.
            runner.run(db);
            db.setTransactionSuccessful();
        } catch (SQLException sqe) {
            DcmLog.e(TAG, sqe);
        } finally {
            db.close();
            db.endTransaction();
        }
        DcmLog.exit(TAG, "execute() exit.");
    }

    /**
     * カラム：インデックスのマップを取得する。
     * @param cursor カーソルオブジェクト
     * @param columnArrays テーブルカラム名
     * @return カラム：インデックスのマップ
     * @throws IllegalArgumentException カーソルオブジェクトが閉じてる場合にthrow
     */
    static Map<String, Integer> getColumnNameIndexMap(Cursor cursor, List<String> columnArrays) {
        DcmLog.enter(TAG, "getColumnNameIndexMap() enter.");
        // Column lookups need an open cursor, so a closed one is rejected up front.
        if (cursor.isClosed()) {
            throw new IllegalArgumentException("invalid state cursor.");
        }
        Map<String, Integer> result = new HashMap<>();
        final int NOT_FOUND_COLUMN_INDEX = -1;
        for (String columnName : columnArrays) {
            // getColumnIndex returns -1 for an absent column, and such names are left out of the
            // map, so callers must check containsKey. A name repeated in columnArrays just
            // overwrites the same entry.
            int index = cursor.getColumnIndex(columnName);
            //存在しないカラム情報はキーに追加しない。
            if (index == NOT_FOUND_COLUMN_INDEX) {
                continue;
            }
            result.put(columnName, index);
        }
        DcmLog.exit(TAG, "getColumnNameIndexMap() exit.");
        return result;
    }
}
