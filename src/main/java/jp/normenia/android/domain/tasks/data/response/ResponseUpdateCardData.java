/*
 * Update-card result with no fields of its own; the second constructor adds an error code.
 */
package jp.normenia.android.domain.tasks.data.response;

public class ResponseUpdateCardData extends ResponseIssuerCardBaseData {

    public ResponseUpdateCardData(int resultValue) {
        super(resultValue);
    }

    public ResponseUpdateCardData(int resultValue, int errorCode) {
        super(resultValue, errorCode);
    }
}
