/*
 * Base for a database step: a fixed start/end pair plus a subclass-defined run on a
 * SqliteDatabase.
 */
package app.visit;

import sqlite.SqliteDatabase;

/**
 * DB操作ステップ
 */
public abstract class Step {

    public final int start;
    public final int end;

    public Step(final int start, final int end) {
        this.start = start;
        this.end = end;
    }

    public abstract void run(final SqliteDatabase stdb);
}
