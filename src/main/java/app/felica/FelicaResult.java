/*
 * Turns an exception, or the lack of one, into a FelicaResult carrying a numeric result code.
 * fromException picks a private handler by the exception's runtime type, and each handler maps
 * data read from the exception (type, id, error code, error process, expected-error flag) together
 * with the startup flag or retry count into a single code. fromException then stores the exception
 * in the result's extras under "exception" and uses the handled flag to mark the three codes it
 * treats as retryable. The class keeps no fields, so every call works only on its arguments.
 */
package app.felica;

import android.os.Bundle;

import error.ErrorHelper;
import app.processing.ProcessingResult;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.exception.FaverRuntimeException;
import jp.normenia.android.domain.exception.HttpRequestException;
import jp.normenia.android.domain.exception.MfiClientExecutorException;
import jp.normenia.android.domain.exception.MfiSilentStartException;
import jp.normenia.android.domain.exception.felica.MfiClientException;
import jp.normenia.android.shared.log.DcmLog;

public class FelicaResult extends ProcessingResult {

    public FelicaResult(int resultCode) {
        super(resultCode);
    }

    /**
     * 例外から処理結果を生成する.
     *
     * @param e           例外
     * @param startUp     アプリ起動時かどうか
     * @param durableCode リトライ回数
     */
    public static FelicaResult fromException(Exception e, boolean startUp, int durableCode) {
        DcmLog.enter("FelicaResult", "confirmErrorDetail isStartChecking : " + startUp + " retryCount : " + durableCode);
        FelicaResult felicaResult;

        boolean isRetry = false;
        int resultCode;

        // A null exception means success: the result gets code 0 and returns at once, with no
        // extras and no setHandled call, unlike every other path.
        if (e == null) {
            DcmLog.exit("FelicaResult", "confirmErrorDetail success");
            return new FelicaResult(0);
        } else if (e instanceof MfiClientException) {
            DcmLog.d("FelicaResult", "confirmErrorDetail MfiClientException");
            resultCode = handleMfiClientException((MfiClientException) e);
        } else if (e instanceof MfiClientExecutorException) {
            DcmLog.d("FelicaResult", "confirmErrorDetail MfiClientExecutorException");
            resultCode = handleMfiClientExecutorException((MfiClientExecutorException) e, startUp);
        } else if (e instanceof BusyException) {
            DcmLog.d("FelicaResult", "confirmErrorDetail BusyException");
            resultCode = handleBusyException((BusyException) e, durableCode);
        } else if (e instanceof HttpRequestException) {
            DcmLog.d("FelicaResult", "confirmErrorDetail HttpRequestException");
            resultCode = handleHttpRequestException((HttpRequestException) e, startUp);
        } else if (e instanceof MfiSilentStartException) {
            DcmLog.d("FelicaResult", "confirmErrorDetail MfiSilentStartException");
            resultCode = handleMfiSilentStartException((MfiSilentStartException) e, durableCode);
        } else if (e instanceof FaverRuntimeException) {
            DcmLog.d("FelicaResult", "confirmErrorDetail FaverRuntimeException");
            resultCode = handleFaverRuntimeException((FaverRuntimeException) e, durableCode);
        } else {
            DcmLog.d("FelicaResult", "confirmErrorDetail OtherException");
            // Any other exception type takes its code from an ErrorHelper built with all-null
            // arguments, so that code does not depend on the exception at all.
            resultCode = ErrorHelper.create(null, null, null, null, null).getResultCode();
        }

        // Only these three codes count as retryable: 721 from silent-start code 8, 712 from a busy
        // exception with retry count at most 3, and 727 from runtime type 39 with retry count
        // below 3. Every other code, including 0 from a silent-start success, leaves isRetry
        // false.
        if (resultCode == 721 || resultCode == 712 || resultCode == 727) isRetry = true;

        felicaResult = new FelicaResult(resultCode);
        Bundle bundle = new Bundle();
        // The exception itself is kept in the extras, so the result still carries its details
        // whatever code it was mapped to.
        bundle.putSerializable("exception", e);
        felicaResult.setExtras(bundle);
        // The handled flag receives the retry decision, so retryability is read from the handled
        // flag rather than from a separate field.
        felicaResult.setHandled(isRetry);

        DcmLog.exit("FelicaResult", "confirmErrorDetail resultCode : " + resultCode + " isRetry : " + isRetry);
        return felicaResult;
    }

    /**
     * リクエストビジー例外のハンドリング.
     *
     * @param e           例外
     * @param durableCode リトライ回数
     */
    private static int handleBusyException(BusyException e, int durableCode) {
        // The bound is inclusive: retry counts 0 through 3 give 712 and 4 or more give 713. A
        // count of 3 therefore still retries here, although the runtime-exception handler stops
        // retrying at 3.
        DcmLog.enter("FelicaResult", "handleBusyException exception : " + e + " retryCount : " + durableCode);
        int result;
        if (durableCode <= 3) {
            DcmLog.d("FelicaResult", "handleBusyException type retry");
            // リトライ対象
            result = 712;
        } else {
            DcmLog.d("FelicaResult", "handleBusyException type no retry");
            // リトライ対象外
            result = 713;
        }
        DcmLog.exit("FelicaResult", "handleBusyException result :" + result);
        return result;
    }

    /**
     * FaverSDKランタム例外のハンドリング.
     *
     * @param e           例外
     * @param durableCode リトライ回数
     */
    private static int handleFaverRuntimeException(FaverRuntimeException e, int durableCode) {
        DcmLog.enter("FelicaResult", "handleFaverRuntimeException exception : " + e + " retryCount : " + durableCode);
        int result;
        // The type is parsed from text, so a null or non-numeric value makes parseInt throw
        // NumberFormatException, which leaves fromException uncaught.
        int type = Integer.parseInt(e.getType());
        switch (type) {
            case 39:
                // Here the bound is exclusive: counts 0 to 2 give the retryable 727, while a count
                // of 3 already gives 728.
                if (durableCode < 3) {
                    DcmLog.d("FelicaResult", "handleFaverRuntimeException type retry");
                    // リトライ対象
                    result = 727;
                } else {
                    DcmLog.d("FelicaResult", "handleFaverRuntimeException type no retry");
                    // リトライ対象外
                    result = 728;
                }
                break;
            case 47:
                DcmLog.d("FelicaResult", "handleFaverRuntimeException no processing ");
                result = 729;
                break;
            // Any type other than 39 or 47 falls back to 700, the same generic code the
            // client-exception handler uses.
            default:
                DcmLog.d("FelicaResult", "handleFaverRuntimeException type other error");
                // どれにも当てはまらない場合はその他の例外
                result = 700;
        }
        DcmLog.exit("FelicaResult", "handleFaverRuntimeException result :" + result);
        return result;
    }

    /**
     * HttpRequest例外のハンドリング.
     *
     * @param e         例外
     * @param isStartUp アプリ起動中のアプリチェックか
     */
    private static int handleHttpRequestException(HttpRequestException e, boolean isStartUp) {
        DcmLog.enter("FelicaResult", "handleHttpRequestException");
        // The code starts at 0 and changes only for error code 4. Any other HTTP error code yields
        // 0, which fromException still wraps together with the exception and a false handled flag.
        int resultCode = 0;
        int errorCode = e.getErrorCode();

        DcmLog.d("FelicaResult", "error code : " + errorCode + " isStartUp : " + isStartUp);
        if (errorCode == 4) {
            if (isStartUp) { // アプリ起動中にHTTPエラーチェックであるとき
                // HTTP通信エラー発生（アプリ起動中）
                resultCode = 225;
            } else { // HOME表示後にHTTPエラーチェックであるとき
                // HTTP通信エラー発生（HOME画面表示後）
                resultCode = 224;

            }
        }

        DcmLog.exit("FelicaResult", "handleHttpRequestException resultCode : " + resultCode);

        return resultCode;
    }

    /**
     * MfiClient例外のハンドリング.
     *
     * @param e 例外
     */
    private static int handleMfiClientException(MfiClientException e) {
        DcmLog.enter("FelicaResult", "handleMfiClientException exception : " + e);
        int result;
        int id = e.getID();
        int type = e.getType();
        DcmLog.d("FelicaResult", "handleMfiClientException id : " + id + " type : " + type);

        // Both conditions must hold: id 3 with type 151 gives 701, while id 3 with any other type,
        // or type 151 with another id, gives 700.
        if (id == 3 && type == 151) {
            DcmLog.d("FelicaResult", "handleMfiClientException feliCa exception mfi client not found");
            result = 701;
        } else {
            DcmLog.d("FelicaResult", "handleMfiClientException error other than id io error and type mficlient not found");
            result = 700;
        }
        DcmLog.exit("FelicaResult", "handleMfiClientException result :" + result);
        return result;
    }

    /**
     * MfiClientExecutor例外のハンドリング.
     *
     * @param e                   例外
     * @param isStartupCheckCheck 起動後チェックか否か
     */
    private static int handleMfiClientExecutorException(MfiClientExecutorException e, boolean isStartupCheckCheck) {
        DcmLog.enter("FelicaResult", "handleMfiClientExecutorException exception : " + e + " isStartChecking :" + isStartupCheckCheck);
        // 702 is the result for any error code not listed in the switch, because the default
        // branch only logs.
        int result = 702;
        FelicaResult felicaResult = new FelicaResult(702);
        Bundle bundle = new Bundle();
        bundle.putSerializable("exception", e);
        felicaResult.setExtras(bundle);

        int errorCode = e.getErrorCode();
        switch (errorCode) {
            case 31:
            case 55:
                // コントローラ種別NGエラー(31:FeliCaが利用可能なコントローラでない)
                // コントローラチップ未初期化エラー(55:NFCコントローラが初期化(フォーマット)されていない)
                DcmLog.d("FelicaResult", "handleMfiClientExecutorException type not ic chip fomatting or type felica not available");
                result = 706;
                break;
            case 205:
                // For 205, a true startup flag gives 703 and false gives 704. Case 217 below
                // orders its pair the other way: 710 when true and 709 when false.
                if (isStartupCheckCheck) {
                    DcmLog.d("FelicaResult", "handleMfiClientExecutorException type http communication error app started");
                    result = 703;
                } else {
                    DcmLog.d("FelicaResult", "handleMfiClientExecutorException type http communication error app starting");
                    result = 704;
                }
                break;
            case 208:
                // Only error process 1 or 4 gives 707; any other process value, such as 2, gives
                // 708.
                if (e.getErrorProcess() == 4 || e.getErrorProcess() == 1) {
                    DcmLog.d("FelicaResult", "handleMfiClientExecutorException type catd not exist enable or delete");
                    result = 707;
                } else {
                    DcmLog.d("FelicaResult", "handleMfiClientExecutorException type catd not exist other");
                    result = 708;
                }
                break;

            case 217:
                if (isStartupCheckCheck) {
                    DcmLog.d("FelicaResult", "handleMfiClientExecutorException type opsrv result error home display after");
                    result = 710;
                } else {
                    DcmLog.d("FelicaResult", "handleMfiClientExecutorException type opsrv result error home display before");
                    result = 709;
                }
                break;
            case 218:
                DcmLog.d("FelicaResult", "handleMfiClientExecutorException type agreement not accept");
                result = 705;
                break;
            case 226:
                DcmLog.d("FelicaResult", "handleMfiClientExecutorException type invalid request token");
                result = 711;
                break;
            case 213:
                DcmLog.d("FelicaResult", "handleMfiClientExecutorException type issue limit exceeded");
                result = 726;
                break;
            default:
                DcmLog.d("FelicaResult", "handleMfiClientExecutorException type other error");
        }

        DcmLog.exit("FelicaResult", "handleMfiClientExecutorException result :" + result);
        return result;
    }

    /**
     * MfiSilentStart例外のハンドリング.
     *
     * @param e           例外
     * @param durableCode リトライ回数
     */
    private static int handleMfiSilentStartException(MfiSilentStartException e, int durableCode) {
        DcmLog.enter("FelicaResult", "handleMfiSilentStartException exception : " + e);
        int result;
        int resultCode = e.getResultCode();
        boolean isExpectedError = e.isExpectedError();

        DcmLog.d("FelicaResult", "handleMfiSilentStartException resultCode : " + resultCode + " isExpectedError : " + isExpectedError);

        // When isExpectedError is false, the result code is ignored and 723 is returned. The
        // switch runs only for expected errors.
        if (isExpectedError) {
            switch (resultCode) {
                // Code 1 maps to 0, so fromException returns code 0 here too. Unlike the
                // null-exception path, though, this result still carries the exception and goes
                // through setHandled(false).
                case 1:
                    DcmLog.d("FelicaResult", "handleMfiSilentStartException code 1 error none");
                    //エラーなし
                    result = 0;
                    break;
                case -1:
                case 0:
                case 2:
                case 3:
                    //予期せぬエラー
                    DcmLog.d("FelicaResult", "handleMfiSilentStartException code -1 or 0 or 2 or 3 unexpected error");
                    result = 716;
                    break;
                case 4:
                    //mfi silentstartがすでに起動中
                    DcmLog.d("FelicaResult", "handleMfiSilentStartException code 4 mfi silentstart already started");
                    result = 717;
                    break;
                case 5:
                    //アカウント連携合意同意なし
                    DcmLog.d("FelicaResult", "handleMfiSilentStartException code 5 account linkage agreement cancel");
                    result = 718;
                    break;
                case 6:
                    //ログイン済みのアカウントが不正の場合
                    DcmLog.d("FelicaResult", "handleMfiSilentStartException code 6 account illegal");
                    result = 719;
                    break;
                case 7:
                    //openID関連のアップデートが必要
                    DcmLog.d("FelicaResult", "handleMfiSilentStartException code 7 openID related app update need");
                    result = 720;
                    break;
                case 8:
                    //openID関連の接続エラー
                    DcmLog.d("FelicaResult", "handleMfiSilentStartException code 8 openID connection problem");
                    // 721 is the only code from this handler that fromException treats as
                    // retryable.
                    result = 721;
                    break;
                case 9:
                    //http接続エラー
                    DcmLog.d("FelicaResult", "handleMfiSilentStartException code 9 http connection error");
                    result = 722;
                    break;
                // Any unlisted code, such as 10 or -2, gives 723, the same code returned when the
                // error is not expected.
                default:
                    DcmLog.d("FelicaResult", "handleMfiSilentStartException code other error");
                    result = 723;
            }
        } else {
            // 想定外のエラー
            result = 723;
        }
        // resultCodeが1以外の場合はエラー

        DcmLog.exit("FelicaResult", "handleMfiSilentStartException result :" + result);
        return result;
    }
}
