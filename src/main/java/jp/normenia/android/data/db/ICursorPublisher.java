/*
 * Produces a Cursor by querying the SQLiteDatabase passed in.
 */
package jp.normenia.android.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * <pre>
 *   DBからCursorを発行する為のインターフェース
 * </pre>
 */
public interface ICursorPublisher{
     Cursor publish(SQLiteDatabase database);
}
