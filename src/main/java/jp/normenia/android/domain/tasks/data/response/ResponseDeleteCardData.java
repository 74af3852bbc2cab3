/*
 * Delete-card result with no fields of its own; the second constructor adds an error code.
 */
package jp.normenia.android.domain.tasks.data.response;

public class ResponseDeleteCardData extends ResponseIssuerCardBaseData {

    public ResponseDeleteCardData(int resultValue) {
        super(resultValue);
    }

    public ResponseDeleteCardData(int resultValue, int errorCode) {
        super(resultValue, errorCode);
    }
}
