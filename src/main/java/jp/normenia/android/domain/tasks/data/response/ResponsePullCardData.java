/*
 * Pull-card result with no fields of its own; the second constructor adds an error code.
 */
package jp.normenia.android.domain.tasks.data.response;

public class ResponsePullCardData extends ResponseIssuerCardBaseData {

    public ResponsePullCardData(int resultValue) {
        super(resultValue);
    }

    public ResponsePullCardData(int resultValue, int errorCode) {
        super(resultValue, errorCode);
    }
}
