/*
 * Maps a one-time-URL response code to an error result. handleError returns result 0 for a code of
 * 0; for any other code it gets one of 501 to 510 from handleErrorByOnetimeUrl, whose choice also
 * depends on the current BootStateManager state. It keeps the raw code in the extras under
 * "response_code" and marks three of the mapped codes as handled. getFaverOnlineResult and
 * setFaverOnlineResult read and write a separate int in the extras.
 */
package app.result.onetime;

import app.processing.ProcessingResult;

import android.os.BaseBundle;
import android.os.Bundle;

import jp.normenia.android.shared.log.DcmLog;

import launcher.BootStateManager;

/**
 * <dl>
 * <dt>OnetimeUrlResultクラス
 * <dd>ワンタイムURL処理の結果
 * </dl>
 */
public final class OnetimeUrlResult extends ProcessingResult {
    private static final String TAG = "OnetimeUrlResult";

    /** エラーコード＞デフォルト用eviiエラーコード */
    private static final int ERRORCODE_GET_COMMON   = 510;
    /** エラーコード＞orderswitch済み用eviiエラーコード */
    private static final int ERRORCODE_GET_FOR_NRA  = 509;
    /** エラーコード＞orderswitch済み用eviiエラーコード */
    private static final int ERRORCODE_GET_FOR_NRA_RECEIPT  = 508;
    /** エラーコード＞決済済み取消・返品エラーeviiエラーコード */
    private static final int ERRORCODE_ALREADY_PAID = 507;
    /** エラーコード＞決済済み取消・返品、orderswitch済み用eviiエラーコード */
    private static final int ERRORCODE_ALREADY_PAID_FOR_NRA = 506;
    /** エラーコード＞決済状態確認エラーeviiエラーコード */
    private static final int ERRORCODE_NOT_PAID     = 505;
    /** エラーコード＞無操作時間超過エラーeviiエラーコード */
    private static final int ERRORCODE_TIMEOUT      = 504;
    /** エラーコード＞決済完了未確認エラーeviiエラーコード */
    private static final int ERRORCODE_UNCONFIRMED  = 503;
    /** エラーコード＞サーバ通信エラーeviiエラーコード */
    private static final int ERRORCODE_SERVER       = 502;
    /** エラーコード＞レスポンスコード取得エラーeviiエラーコード */
    private static final int ERRORCODE_FAILED_GET_RESPONSE_CODE    = 501;

    /** ＜WebView専用レスポンスコード＞レスポンスコード取得エラー */
    private static final int CODE_FAILED_GET_RESPONSE_CODE              = 1120;
    /** ＜WebView専用レスポンスコード＞サーバ通信エラー */
    private static final int CODE_SERVER                                = 1150;

    /** FAVER ONLINEの応答を保持するキー */
    public static final String FAVER_ONLINE_RESULT_KEY = "FAVER_ONLINE_RESULT_KEY";

    /**
     * The code goes unchanged to ProcessingResult; handleError passes 0 or a value from 501 to
     * 510.
     */
    public OnetimeUrlResult(final int result) {
        super(result);
    }

    /** エラー時 処理
    * @param responseCode エラーレスポンスコード
    */
    public static OnetimeUrlResult handleError(final int responseCode) {
        DcmLog.enter(TAG, "handleError resultCode: " + responseCode);
        OnetimeUrlResult result;
        final int errorCode;
        boolean isHandle = false;
        // Zero returns early, so that result gets no "response_code" extra and no setHandled call.
        if (responseCode == 0) {
            DcmLog.exit(TAG, "handleError result : 0");
            return new OnetimeUrlResult(0);
        }
        // The boot state is read on each call, so the same responseCode can map differently over
        // time, e.g. 1139 gives 508 in START_FROM_NET_PAYMENT and 510 otherwise.
        errorCode = handleErrorByOnetimeUrl(responseCode);
        result = new OnetimeUrlResult(errorCode);
        // The untranslated code is kept so callers can still see, say, 1153 after it has become
        // 506 or 507.
        Bundle bundle = new Bundle();
        bundle.putInt("response_code", responseCode);
        result.setExtras(bundle);

        // EVIIで処理済みのエラーコードの場合スルーさせる
        if (errorCode == ERRORCODE_GET_FOR_NRA_RECEIPT
                || errorCode == ERRORCODE_GET_FOR_NRA
                || errorCode == ERRORCODE_GET_COMMON) {
            // Only 508, 509 and 510 count as handled, e.g. 1139 outside START_FROM_NET_PAYMENT
            // gives 510 and is handled, while 9101 gives 502 and is not.
            isHandle = true;
        }

        result.setHandled(isHandle);
        DcmLog.exit(TAG, "handleError result : " + result);
        return result;
    }

    /**
     *ワンタイムURLに関するエラー処理
     *エラーコードに変換
    */
    private static int handleErrorByOnetimeUrl(final int responseCode) {
        DcmLog.enter(TAG, "handleErrorByOnetimeUrl resultCode: " + responseCode);
        int resultCode;
        // ※orderswitchが動く前の状態だったら
        BootStateManager.BootState bootState = BootStateManager.getInstance().getCurrentState();
        DcmLog.d(TAG, ", BootStateManager: " + bootState);

        // Calling equals on the constant means a null current state simply counts as not started
        // from net payment.
        final boolean isStartFromNetPayment = BootStateManager.BootState.START_FROM_NET_PAYMENT.equals(bootState);

        // ※ステータスコードエラー場合
        if (CODE_FAILED_GET_RESPONSE_CODE <= responseCode
                && responseCode <= CODE_FAILED_GET_RESPONSE_CODE + 9) {
            // Each range check covers ten consecutive codes, e.g. 1120 through 1129 all give 501,
            // while 1130 matches no branch and takes the fallback.
            resultCode = ERRORCODE_FAILED_GET_RESPONSE_CODE;
            // ※サーバーエラー場合
        } else if (CODE_SERVER <= responseCode && responseCode <= CODE_SERVER + 9) {
            // Codes 1150 to 1159 give 506 when started from net payment and 507 otherwise.
            resultCode = isStartFromNetPayment ? ERRORCODE_ALREADY_PAID_FOR_NRA : ERRORCODE_ALREADY_PAID;
        } else if (responseCode == 1139) {
            resultCode = isStartFromNetPayment ? ERRORCODE_GET_FOR_NRA_RECEIPT : ERRORCODE_GET_COMMON;
            // ※ワンタイムURL形式エラー場合
        } else if (responseCode == 9101) {
            resultCode = ERRORCODE_SERVER;
            // ※決済完了未確認エラー場合
        } else if (responseCode == 9201) {
            resultCode = ERRORCODE_UNCONFIRMED;
            // ※無操作時間経過エラー場合
        } else if (responseCode == 9301) {
            resultCode = ERRORCODE_TIMEOUT;
            // ※決済完了チェック上限回数オーバーエラー場合
        } else if (responseCode == 9401) {
            resultCode = ERRORCODE_NOT_PAID;
            // ※それ以外
        } else {
            // Any unlisted code, including negatives and other 9xxx values, gives 509 when started
            // from net payment and 510 otherwise.
            resultCode = isStartFromNetPayment ? ERRORCODE_GET_FOR_NRA : ERRORCODE_GET_COMMON;
        }
        DcmLog.exit(TAG, "handleErrorByOnetimeUrl result : " + resultCode);
        return resultCode;
    }

    /**
     * FAVER ONLINEの応答結果を取得する
     * @return 応答結果(未設定の場合は-1)
     */
    public int getFaverOnlineResult() {
        BaseBundle extra = getExtras();
        // With no extras the result is -1, the same value a stored -1 would give, so the two cases
        // cannot be told apart.
        if (extra == null) {
            return -1;
        }
        // A missing key reads as -1, the same as when there are no extras at all. Extras set by
        // handleError hold only "response_code" and therefore read as -1.
        return extra.getInt(FAVER_ONLINE_RESULT_KEY, -1);
    }

    /**
     * FAVER ONLINEの応答結果を格納する
     * @param residueCheckFlag 応答結果
     */
    public void setFaverOnlineResult(int residueCheckFlag) {
        // The Bundle built here holds only this key; a "response_code" stored by handleError is
        // not carried into it.
        Bundle bundle = new Bundle();
        bundle.putInt(FAVER_ONLINE_RESULT_KEY, residueCheckFlag);
        setExtras(bundle);
    }
}
