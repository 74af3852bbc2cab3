/*
 * Store-card result with no fields of its own; the second constructor adds an error code.
 */
package jp.normenia.android.domain.tasks.data.response;

public class ResponseStoreCardData extends ResponseIssuerCardBaseData {

    public ResponseStoreCardData(int resultValue) {
        super(resultValue);
    }

    public ResponseStoreCardData(int resultValue, int errorCode) {
        super(resultValue, errorCode);
    }
}
