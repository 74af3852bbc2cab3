package app.visit;

import sqlite.SqliteDatabase;

/**
 * SQLiteデータベース処理 ハンドラ
 */
public interface Handler2 {

    /**
     * ハンドル
     * @param stdb SQLiteデータベース
     */
    void accept(final SqliteDatabase stdb);
}
