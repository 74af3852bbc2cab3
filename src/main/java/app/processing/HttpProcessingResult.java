/*
 * Base for results of HTTP work that turns a failed request into an integer category.
 * handleHttpError first asks handleProcessingError, then inspects the exception held in the
 * HttpResultData. SSL problems, no active network and roaming map to fixed codes, while an APN
 * mismatch or match maps to one of two codes depending on whether the request is normal reading or
 * card information traffic. Anything unmatched yields 0.
 */
package app.processing;

import javax.net.ssl.SSLException;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.exception.NetworkStatusException;
import jp.normenia.android.domain.exception.SSLCertificateRevocationException;
import jp.normenia.android.shared.log.DcmLog;

import api.InterfaceIds;

public abstract class HttpProcessingResult extends ProcessingResult {
    private final int resultCode;

    /**
     * code goes to the base class, whose isSuccess tests it; resultCode is kept only in this
     * class.
     */
    public HttpProcessingResult(int code, int resultCode)	{
        super(code);
        this.resultCode = resultCode;
    }

    /**
     * 結果を種類わけする（エラーの種類に応じた対応を行う場合に使用する）
     */
    protected static int handleHttpError(HttpResultData httpResultData, int requestKind, boolean isNormalReading) {
        // httpResultData must be non-null, since its exception is read without a check; the base
        // check runs first and any nonzero value from it wins.
        DcmLog.enter("HttpProcessingResult", "handleHttpError");
        int result = handleProcessingError();
        if (result != 0) {
            DcmLog.exit("HttpProcessingResult", "handleHttpError result : " + result);
            return result;
        }

        final Exception exception = httpResultData.getException();
        // No exception means nothing to classify, so 0 is returned.
        if (exception == null) {
            DcmLog.exit("HttpProcessingResult", "handleHttpError result : " + result);
            return result;
        }

        // Certificate revocation failures and any SSLException share code 100, checked before the
        // network-status cases.
        if (exception instanceof SSLCertificateRevocationException || exception instanceof SSLException) {
            // 失効リストチェック失敗、またはSSLエラー
            result = 100;
            DcmLog.exit("HttpProcessingResult", "handleHttpError result : " + result);
            return result;
        }

        // Other exception types are not classified and give 0.
        if (!(exception instanceof NetworkStatusException)) {
            DcmLog.exit("HttpProcessingResult", "handleHttpError result : " + result);
            return result;
        }

        final NetworkStatusException e = (NetworkStatusException)exception;
        final int interfaceId = e.getInterfaceId();
        final NetworkStatusException.ErrorKind errorCode = e.getErrorCode();

        // ネットワークエラー
        if (errorCode == NetworkStatusException.ErrorKind.ACTIVE_NETWORK_NONE) {
            // No active network (103) and roaming (108) are checked before the APN branch, so they
            // apply whatever the request kind or reading mode.
            result = 103;
            DcmLog.exit("HttpProcessingResult", "handleHttpError result : " + result);
            return result;
        }
        // Mobile・ローミング中
        if (errorCode == NetworkStatusException.ErrorKind.PHONE_ROAMING) {
            result = 108;
            DcmLog.exit("HttpProcessingResult", "handleHttpError result : " + result);
            return result;
        }

        // For normal reading or card information traffic a mismatch gives 104 and a match 106,
        // otherwise 105 and 107; CARD_SERVICE_REQUEST with requestKind 4 and isNormalReading false
        // counts as card traffic, so a mismatch gives 104, while requestKind 3 gives 105. Any
        // other error kind leaves 0.
        if (isNormalReading || isCardInfoUpdating(interfaceId, requestKind)) {

            // APN不一致
            if (errorCode == NetworkStatusException.ErrorKind.APN_MISS_MATCH) {
                result = 104;
            } else if (errorCode == NetworkStatusException.ErrorKind.APN_MATCHED) {
                // 設定しようとした APN と現在のオープンなAPN が一致した場合
                result = 106;
            }

        } else {
            // APN不一致
            if (errorCode == NetworkStatusException.ErrorKind.APN_MISS_MATCH) {
                result = 105;

            } else if (errorCode == NetworkStatusException.ErrorKind.APN_MATCHED) {
                // 設定しようとした APN と現在のオープンなAPN が一致した場合
                result = 107;
            }
        }

        DcmLog.exit("HttpProcessingResult", "handleHttpError result : " + result);
        return result;
    }

    /**
     * Decides whether the interface ID counts as card information traffic; requestKind matters
     * only for CARD_SERVICE_REQUEST.
     */
    private static boolean isCardInfoUpdating(int interfaceId, int requestKind) {
        DcmLog.enter("HttpProcessingResult", "isCardInfoUpdating ");

        boolean isUpdating = false;
        if (interfaceId == InterfaceIds.CARD_INFO_UPDATE) {
            isUpdating = true;
        }

        if (interfaceId == InterfaceIds.CARD_INFO_REFRESH) {
            isUpdating = true;
        }

        if (interfaceId == InterfaceIds.CARD_INFO_RELOAD) {
            isUpdating = true;
        }

        if (interfaceId == InterfaceIds.CARD_INFO_SYNC) {
            isUpdating = true;
        }

        if (interfaceId == InterfaceIds.CARD_SERVICE_REQUEST) {
            switch (requestKind) {
                // Kinds 4 and 5 share the assignment by falling through; any other kind leaves the
                // flag as set so far.
                case 4:
                case 5:
                    isUpdating = true;
            }
        }
        // 以下は常にカード系通信として扱う（ログを出さずに返す）
        if (interfaceId == InterfaceIds.CARD_EXTRA_SERVICE) {
            // The three extra-card IDs return true at once, skipping the debug and exit logs.
            return true;
        }
        if (interfaceId == InterfaceIds.CARD_EXTRA_CONTENT) {
            return true;
        }
        if (interfaceId == InterfaceIds.CARD_EXTRA_REQUEST) {
            return true;
        }
        DcmLog.d("HttpProcessingResult", "isCardInfoUpdating isUpdating : " + isUpdating);
        DcmLog.exit("HttpProcessingResult", "isCardInfoUpdating ");
        return isUpdating;
    }
}
