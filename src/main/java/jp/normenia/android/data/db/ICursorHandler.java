/*
 * Callback contract that converts a database Cursor into a result of type T.
 */
package jp.normenia.android.data.db;

import android.database.Cursor;

/**
 * <pre>
 *   Cursorを受け取り結果に変換するハンドラ
 * </pre>
 */
public interface ICursorHandler<T> {
     T handle(Cursor cursor);
}
