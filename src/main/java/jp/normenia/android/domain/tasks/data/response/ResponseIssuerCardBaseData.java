package jp.normenia.android.domain.tasks.data.response;

import response.ErrorResponseData;

/**
 * Result of a card request (set, pull, store, update, delete, main card, initialize, check): the
 * result value and the detailed error code of ErrorResponseData.
 */
public class ResponseIssuerCardBaseData extends ErrorResponseData {

    public ResponseIssuerCardBaseData(int resultValue) {
        super(resultValue);
    }

    public ResponseIssuerCardBaseData(int resultValue, int errorCode) {
        super(resultValue, errorCode);
    }
}
