/*
 * Closeable binder that sets statement parameters by index, with one method per value type,
 * including null and byte arrays.
 */
package sqlite;

import java.io.Closeable;

public interface StatementBinder extends Closeable {

    void bindNull(int index);

    void bindString(int index, String fullString);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindBlob(int index, byte[] token);
}
