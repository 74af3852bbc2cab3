/*
 * Result of setting the primary card, with no fields of its own; the second constructor adds an
 * error code.
 */
package jp.normenia.android.domain.tasks.data.response;

public class ResponseSetPrimaryCardData extends ResponseIssuerCardBaseData {

    public ResponseSetPrimaryCardData(int resultValue) {
        super(resultValue);
    }

    public ResponseSetPrimaryCardData(int resultValue, int errorCode) {
        super(resultValue, errorCode);
    }
}
