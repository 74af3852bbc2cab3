/*
 * Set-card result with no fields of its own; the second constructor adds an error code.
 */
package jp.normenia.android.domain.tasks.data.response;

public class ResponseSetCardData extends ResponseIssuerCardBaseData {

    public ResponseSetCardData(int resultValue) {
        super(resultValue);
    }

    public ResponseSetCardData(int resultValue, int errorCode) {
        super(resultValue, errorCode);
    }
}
