/*
 * Prepared statement that inherits the index binders and adds insert and update/delete execution.
 */
package sqlite;

public interface SqliteStatement extends StatementBinder {

    long executeInsert();

    int executeUpdateDelete();
}
