/*
 * Runs a statement directly against the given SQLiteDatabase, returning nothing.
 */
package jp.normenia.android.data.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * <pre>
 *   DBへのQueryを直接実行する場合のQuery実行を行う為のインターフェース。
 * </pre>
 */
public interface IQueryRunner {
    void run(SQLiteDatabase database);
}
