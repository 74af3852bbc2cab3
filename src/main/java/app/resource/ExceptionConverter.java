/*
 * Converts two exception types from the external library into the app's own exceptions with the
 * same ID and type, and returns any other exception unchanged.
 */
package app.resource;

/**
 * FeliCaライブラリの例外を自アプリ用の例外に変換するクラス
 */
public abstract class ExceptionConverter {

    public static Exception convert(Exception e) {
        Exception t = e;
        if (e instanceof com.felicanetworks.mfc.mfi.MfiClientException) {
            com.felicanetworks.mfc.mfi.MfiClientException innerE = (com.felicanetworks.mfc.mfi.MfiClientException) e;
            // Only the ID and type are passed on. The original message, cause and stack trace do
            // not reach the new exception.
            t = new jp.normenia.android.domain.exception.felica.MfiClientException(innerE.getID(), innerE.getType());
        } else if (e instanceof com.felicanetworks.mfc.FelicaException) {
            com.felicanetworks.mfc.FelicaException innerE = (com.felicanetworks.mfc.FelicaException) e;
            t = new jp.normenia.android.domain.exception.felica.FelicaException(innerE.getID(), innerE.getType());
        }
        // A null argument fails both instanceof tests and comes back as null.
        return t;
    }
}
