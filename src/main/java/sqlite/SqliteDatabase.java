/*
 * Declares a closeable SQLite database handle. It covers raw and object-based queries, statement
 * preparation, SQL execution with or without bound arguments, explicit transaction calls, and
 * state checks for open, read-only and lock ownership.
 */
package sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import java.util.List;

public interface SqliteDatabase extends Closeable {

    Cursor rawQuery(String sql);

    void beginTransaction();

    boolean isDbLockedByCurrentThread();

    boolean isReadOnly();

    Cursor query(SqliteQuery cursorFactory, CancellationSignal cancellationSignal);

    void endTransaction();

    List getAttachedDbs();

    String getPath();

    void execSQL(String sql);

    boolean isOpen();

    Cursor query(SqliteQuery cursorFactory);

    SqliteStatement prepare(String sql);

    void setTransactionSuccessful();

    void execSQLWithArgs(String sql, Object[] args);

    void beginTransactionNonExclusive();

    /**
     * The conflict algorithm is the second argument, between the table name and the values,
     * followed by the where clause and its arguments.
     */
    int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs);
}
