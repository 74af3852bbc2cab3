/*
 * Binds two remote interfaces of an external ID manager app and turns their asynchronous callbacks
 * into blocking calls that return result codes. connect binds the base interface and then a custom
 * interface on the same component, waiting on a one-shot latch for each ServiceConnection
 * callback. Each request method resets its result field, connects, reads the service reference
 * under its state lock, sets up its own latch field and makes the remote call with the shared
 * callback stub. It then waits up to ten minutes. The matching callback maps the service's codes
 * to this class's codes, stores them with any token, id or hasMsn value, and opens the latch so
 * the waiting method can read them.
 */
package jp.normenia.android.data.idmanager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.auth2.ResponseAuthToken;
import app.auth2.ResponseIdStatus;
import idm.service.IDimCallback;
import idm.service.IDimServiceAppService;
import idm.service.IDimServiceAppServiceCustom;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import resource.StringResources;

public class IdManagerWrapper {
    /**
     * Bind state for the base interface. lock guards reads of connected and service in the request
     * methods and isConnected2, and the teardown in disconnect. connection is the object passed to
     * bindService and later to unbindService.
     */
    static class DimServiceState {
        Object lock = new Object();
        boolean connected = false;
        IDimServiceAppService service = null;
        ServiceConnection connection = null;
    }

    /**
     * Bind state for the custom interface, which only registServiceWithReceiver calls; it follows
     * the same locking and teardown rules as DimServiceState.
     */
    static class CustomServiceState {
        Object lock = new Object();
        boolean connected = false;
        IDimServiceAppServiceCustom service = null;
        ServiceConnection connection = null;
    }

    private final Context context;
    private final SharedPreferencesWrapper preferences;
    private DimServiceState dimServiceState = null;
    private CustomServiceState customServiceState = null;
    /**
     * One-shot bind latches with count 1. connect creates them just before each bindService, and
     * either the connected or the disconnected callback of the matching ServiceConnection opens
     * them.
     */
    private CountDownLatch dimServiceBindLatch = null;
    private CountDownLatch customServiceBindLatch = null;
    /**
     * One latch per request kind. A request method sets its latch up before the remote call, and
     * the matching callback counts it down and sets it back to null. A null latch tells a callback
     * that no request of its kind is waiting.
     */
    private CountDownLatch checkServiceLatch = null;
    private CountDownLatch registServiceLatch = null;
    private CountDownLatch authTokenLatch = null;
    private CountDownLatch idStatusLatch = null;
    /**
     * Result fields written by the callbacks and read by the request methods once the latch opens;
     * each request method first sets its own field to -1, so any path that gets no callback
     * returns failure.
     */
    private int registResult;
    private int serviceCheckResult;
    private int authTokenResult;
    private int idStatusResult;
    /**
     * Values that only success branches of the callbacks fill. They are cleared when getAuthToken
     * or getIdStatus starts and by clearData during disconnect.
     */
    private boolean hasMsn = false;
    private String authToken = null;
    private String docomoId = null;
    /**
     * Passed as the receiver class name in two of the four receiver slots of invokeCustom; the
     * other two are null.
     */
    private final String receiverClassName = DocomoIdManagerReceiver.class.getName();
    /**
     * Single callback object handed to every remote request. Each method writes only its own latch
     * and result fields, so replies of different kinds do not mix.
     */
    private final IDimCallback callback = new IDimCallback.IdManagerCallbackStub() {
        /**
         * サービス登録完了を返す。
         * @param appReqId リクエストコード
         * @param resultCode 実行結果
         */
        @Override
        public void onCompleteRegistService(int appReqId, int resultCode) {
            DcmLog.enter("IdManagerWrapper", "onCompleteRegistService appReqId = " + appReqId + ", result = " + resultCode);
            // Codes are mapped only while a registration request is waiting; a callback with no
            // pending request records -1.
            if(registServiceLatch != null) {
                // 以下のステータスコード以外はエラー
                // 　0：成功
                //   2：既に登録済みの場合（九分九厘成功）
                switch (resultCode) {
                    case 0:
                    case 2:
                        // Example: resultCode 2 (already registered) gives registResult 0, the
                        // same as a fresh success; every other code gives -1.
                        registResult = 0;
                        break;
                    default:
                        registResult = -1;
                        break;
                }
            } else {
                registResult = -1;
            }
            // Opening the latch releases registService or registServiceWithReceiver; nulling the
            // field marks the request as answered, so any later callback takes the else branch
            // above.
            if(registServiceLatch != null) {
                registServiceLatch.countDown();
                registServiceLatch = null;
            }
            DcmLog.exit("IdManagerWrapper", "onCompleteRegistService result = " + registResult);
        }

        /**
         * ドコモIDマネージャサービスのバージョンやステータスを返す。
         * @param appReqId リクエストコード
         * @param resultCode 実行結果
         * @param version サービスのアプリケーションバージョン
         * @param protocolVersion サービスのプロトコルバージョン
         */
        @Override
        public void onCompleteCheckService(int appReqId, int resultCode, String version, String protocolVersion) {
            DcmLog.enter("IdManagerWrapper", "onCompleteCheckService appReqId = " + appReqId + ", result = " + resultCode + ", version = " + version + ", protocolVersion = " + protocolVersion);
            if(checkServiceLatch != null) {
                // 以下のステータスコード以外はエラー
                // 　1：ONサービスが正常稼働中
                //   -10：OFF状態
                //   -12：restart中
                switch (resultCode) {
                    case 1:
                        // The stored registProtocolType and the service's protocol version
                        // together decide the result. With version "1.3" (-7), types 0 and 1 give
                        // -7 and type 2 gives 0. With version "1.1" (-6), type 1 gives 0 and types
                        // 0 and 2 give -6. A type outside 0 to 2 leaves the -1 that checkService
                        // set.
                        VariousAppData.DocomoIdManagerInfo info = preferences.getDocomoIdManagerInfo();
                        switch (checkProtocolVersion(protocolVersion)){
                            // サービスのバージョンがDIMの指定バージョンと同じ以上
                            case -7:
                                switch (info.registProtocolType) {
                                    case 0:
                                    case 1:
                                        serviceCheckResult = -7;
                                        break;
                                    case 2:
                                        serviceCheckResult = 0;
                                        break;
                                }
                                break;
                            // サービスのバージョンがDIMの指定バージョンより小さい
                            case -6:
                                switch (info.registProtocolType) {
                                    case 0:
                                        serviceCheckResult = -6;
                                        break;
                                    case 1:
                                        serviceCheckResult = 0;
                                        break;
                                    case 2:
                                        serviceCheckResult = -6;
                                        break;
                                }
                                break;
                            // An unreadable version is only logged, so serviceCheckResult keeps
                            // the -1 that checkService set before the call.
                            case -2:
                                DcmLog.e("IdManagerWrapper", ".onCompleteCheckService Check Protocol Version Error");
                                break;
                        }
                        break;
                    // When the service is off, only the version is reported and 0 is never
                    // produced; for example "2.0" gives -7 and "0.9" gives -6.
                    case -10:
                        switch (checkProtocolVersion(protocolVersion)){
                            case -7:
                                serviceCheckResult = -7;
                                break;
                            case -6:
                                serviceCheckResult = -6;
                                break;
                            case -2:
                                DcmLog.e("IdManagerWrapper", "ServiceConnection.onCompleteCheckService() Check Protocol Version Error");
                                break;
                        }
                        break;
                    // Restart in progress maps to -2, which the checkService Javadoc lists as
                    // "restarting".
                    case -12:
                        serviceCheckResult = -2;
                        break;
                    default:
                        serviceCheckResult = -1;
                        break;
                }
            } else {
                serviceCheckResult = -1;
            }
            if(checkServiceLatch != null) {
                checkServiceLatch.countDown();
                checkServiceLatch = null;
            }
            DcmLog.exit("IdManagerWrapper", "onCompleteCheckService result = " + serviceCheckResult);
        }

        /**
         * 認証トークンを返す。
         * @param appReqId リクエストコード
         * @param resultCode 実行結果
         * @param id ユーザID（認証してない場合、null）
         * @param token 認証トークン
         * @param appCheckKey 呼び出し元のアプリチェック用キー
         */
        @Override
        public void onCompleteGetAuthToken(int appReqId, int resultCode, String id, String token, String appCheckKey) {
            DcmLog.enter("IdManagerWrapper", "onCompleteGetAuthToken appReqId = " + appReqId + ", result = " + resultCode + ", id = " + id + ", token = " + (token != null ? "****" : null) + ", appCheckKey = " + appCheckKey);
            if(authTokenLatch != null) {
                switch (resultCode) {
                    case 0:
                        // Success counts only when both token and id are non-empty. A missing
                        // token gives -1, and a token without an id gives -2. Only the full
                        // success stores the token and id for getAuthToken.
                        if(!TextUtils.isEmpty(token)) {
                            if(!TextUtils.isEmpty(id)) {
                                authToken = token;
                                docomoId = id;
                                authTokenResult = 0;
                            } else {
                                authTokenResult = -2;
                            }
                        } else {
                            authTokenResult = -1;
                        }
                        break;
                    // -5 passes through unchanged, and restart (-12) becomes -2, matching the
                    // codes listed on getAuthToken.
                    case -5:
                        authTokenResult = -5;
                        break;
                    case -12:
                        authTokenResult = -2;
                        break;
                    default:
                        authTokenResult = -1;
                        break;
                }
            } else {
                authTokenResult = -1;
            }

            if(authTokenLatch != null) {
                authTokenLatch.countDown();
                authTokenLatch = null;
            }
            DcmLog.exit("IdManagerWrapper", "onCompleteGetAuthToken result = " + authTokenResult);
        }

        /**
         * ワンタイムパスワードを返す。
         * @param appReqId リクエストコード
         * @param resultCode 実行結果
         * @param id ユーザID（認証してない場合、null）
         * @param password ワンタイムパスワード文字列
         * @param appCheckKey 呼び出し元のアプリチェック用キー
         */
        @Override
        public void onCompleteGetOneTimePassword(int appReqId, int resultCode, String id, String password, String appCheckKey) {
            // Only logs. No method here waits for a one-time password, so nothing is stored and no
            // latch is touched.
            DcmLog.enter("IdManagerWrapper", "onCompleteGetOneTimePassword");
            DcmLog.exit("IdManagerWrapper", "onCompleteGetOneTimePassword");
        }

        /**
         * ステータスを返す。
         * @param appReqId リクエストコード
         * @param resultCode 実行結果
         * @param id ユーザID（認証してない場合、null）
         * @param isDefault デフォルトIDかどうか
         * @param hasMsn MSNに登録されているかどうか
         * @param authStatus 認証状態のステータス
         */
        @Override
        public void onCompleteGetIdStatus(int appReqId, int resultCode, String id, boolean isDefault, boolean hasMsn, boolean authStatus) {
            DcmLog.enter("IdManagerWrapper", "onCompleteGetIdStatus appReqId = " + appReqId + ", result = " + resultCode + ", id = " + id + ", isDefault = " + isDefault + ", hasMsn = " + hasMsn + ", authStatus = " + authStatus);
            if(idStatusLatch != null) {
                switch (resultCode) {
                    // 3 is the only success code for the ID status request, and it still needs a
                    // non-null id. Otherwise hasMsn stays false, as getIdStatus reset it.
                    case 3:
                        if(id != null) {
                            // The outer-class qualifier is needed because the hasMsn parameter
                            // shadows the field.
                            IdManagerWrapper.this.hasMsn = hasMsn;
                            idStatusResult = 0;
                        } else {
                            idStatusResult = -1;
                        }
                        break;
                    case -12:
                        idStatusResult = -2;
                        break;
                    default:
                        idStatusResult = -1;
                        break;
                }
            } else {
                idStatusResult = -1;
            }
            if(idStatusLatch != null) {
                idStatusLatch.countDown();
                idStatusLatch = null;
            }
            DcmLog.exit("IdManagerWrapper", "onCompleteGetIdStatus result = " + idStatusResult);
        }
    };

    /**
     * Creates both state holders at construction so their locks exist before any bind; the ensure
     * methods recreate a holder only if it is null.
     */
    IdManagerWrapper(Context context, SharedPreferencesWrapper preferences) {
        this.context = context;
        this.preferences = preferences;
        if(dimServiceState == null) {
            dimServiceState = new DimServiceState();
        }
        if(customServiceState == null) {
            customServiceState = new CustomServiceState();
        }
    }

    /**
     * docomoIDManagerと接続します。
     * @return 接続済みか
     */
    boolean connect() {
        // Reuses an existing binding only when both interfaces report connected. Otherwise it
        // tears down any partial binding and binds both again in order. Any failure path ends in
        // disconnect, so a base-only binding never remains, and the next call starts from scratch.
        DcmLog.enter("IdManagerWrapper", "connect");
        boolean ret = false;
        try {
            if(isConnected2() && isCustomServiceConnected()) {
                ret = true;
            } else {
                disconnect();
                Intent serviceIntent = new Intent();
                serviceIntent.setClassName("com.nttdocomo.android.idmanager", "com.nttdocomo.android.idmanager.DimServiceAppService");
                // The latch is created before bindService so that the connection callback finds it
                // already set when it runs.
                dimServiceBindLatch = new CountDownLatch(1);
                if(!context.bindService(serviceIntent, createServiceConnection(), Context.BIND_AUTO_CREATE)) {
                    DcmLog.e("IdManagerWrapper", "DimServiceAppService service not found or authority nothing");
                } else {
                    // The latch also opens on onServiceDisconnected, so a true return does not
                    // guarantee a live service; this is why each request method checks the service
                    // reference for null.
                    if(!dimServiceBindLatch.await(600000L, TimeUnit.MILLISECONDS)) {
                        DcmLog.e("IdManagerWrapper", "DimServiceAppService bindService time out");
                    } else {
                        Intent customServiceIntent = new Intent();
                        customServiceIntent.setClassName("com.nttdocomo.android.idmanager", "com.nttdocomo.android.idmanager.DimServiceAppService");
                        // Setting an action makes this intent differ from the first under
                        // Intent.filterEquals, so the system binds it separately instead of
                        // reusing the first binding's binder.
                        customServiceIntent.setAction("DimServiceAppServiceCustom");
                        customServiceBindLatch = new CountDownLatch(1);
                        if(!context.bindService(customServiceIntent, createCustomServiceConnection(), Context.BIND_AUTO_CREATE)) {
                            DcmLog.e("IdManagerWrapper", "DimServiceAppServiceCustom service not found or authority nothing");
                        } else {
                            if(!customServiceBindLatch.await(600000L, TimeUnit.MILLISECONDS)) {
                                DcmLog.e("IdManagerWrapper", "DimServiceAppServiceCustom bindService time out");
                            } else {
                                ret = true;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            DcmLog.e("IdManagerWrapper", "connect : " + e);
        }
        // Any failure unbinds both connections, including one that did succeed, and clears the
        // stored token, id and hasMsn.
        if(!ret) {
            disconnect();
        }
        DcmLog.exit("IdManagerWrapper", "connect result : " + ret);
        return ret;
    }

    /**
     * docomoIDManagerとの接続を切断します。
     */
    void disconnect() {
        // Can be called when nothing is bound, because a null connection skips unbindService.
        // Exceptions from unbindService are logged and ignored, so the state is always reset.
        // clearData runs here, so a lost or rebuilt binding also drops the token, id and hasMsn.
        DcmLog.enter("IdManagerWrapper", "disconnect");
        if(dimServiceState != null) {
            synchronized (dimServiceState.lock) {
                if(dimServiceState.connection != null) {
                    try {
                        context.unbindService(dimServiceState.connection);
                    } catch (Exception e) {
                        DcmLog.e("IdManagerWrapper", "DimService disconnect : ", e);
                    }
                }
                dimServiceState.connected = false;
                dimServiceState.service = null;
                dimServiceState.connection = null;
                clearData();
            }
        }
        if(customServiceState != null) {
            synchronized (customServiceState.lock) {
                if(customServiceState.connection != null) {
                    try {
                        context.unbindService(customServiceState.connection);
                    } catch (Exception e) {
                        DcmLog.e("IdManagerWrapper", "DimCustomService disconnect : ", e);
                    }
                }
                customServiceState.connected = false;
                customServiceState.service = null;
                customServiceState.connection = null;
            }
        }
        DcmLog.exit("IdManagerWrapper", "disconnect");
    }

    /**
     * docomoIDManagerのサービス登録を実行します。
     * BroadcastReceiverを指定して登録します。
     * @return 処理結果。0:成功, -1:失敗, -5:タイムアウト
     */
    int registServiceWithReceiver() {
        // Registers through the custom interface. The result is -1 when binding fails, the service
        // reference is null, the call is refused or it throws.
        DcmLog.enter("IdManagerWrapper", "registServiceWithReceiver");
        registResult = -1;
        if(! connect()) {
            DcmLog.exit("IdManagerWrapper", "registServiceWithReceiver bind connect error result = " + registResult);
            return registResult;
        }

        IDimServiceAppServiceCustom tmpService;
        // The reference is copied under the lock so the remote call is made without holding it.
        synchronized (ensureCustomServiceState().lock) {
            tmpService = ensureCustomServiceState().service;
        }
        if(tmpService == null) {
            DcmLog.exit("IdManagerWrapper", "registServiceWithReceiver dimService is null result = " + registResult);
            return registResult;
        }
        try {
            String serviceKey = context.getString(StringResources.SERVICE_KEY);
            DcmLog.d("IdManagerWrapper", "registServiceWithReceiver appReqId = 0, serviceKey = " + serviceKey + ", setDefIdReceiver = " + receiverClassName + ", userAuthReceiver = " + receiverClassName + ", deleteIdReceiver = null, invalidateIdReceiver = null");

            // A local copy of the latch is kept because the callback sets the field to null when
            // it counts down, and the await below must still use the same latch.
            CountDownLatch latch = registServiceLatch = new CountDownLatch(1);
            // Per the log line above, the arguments are request id 0, the service key, the
            // receiver class name for two receiver slots, null for the other two, and the
            // callback. The return value only says whether the request was accepted; any non-zero
            // value skips the wait and returns -1.
            int checkResult = tmpService.invokeCustom(
                    0, serviceKey
                    , receiverClassName, receiverClassName
                    , null, null
                    , callback
            );

            DcmLog.d("IdManagerWrapper", "registServiceWithReceiver resultCode = " + checkResult);
            if(checkResult == 0) {
                // Nothing to do on release, because the callback has already written registResult;
                // only a timeout overrides it with -5.
                if(latch.await(600000L, TimeUnit.MILLISECONDS)) {

                } else {
                    registResult = -5;
                    DcmLog.d("IdManagerWrapper", "registServiceWithReceiver time out error");
                }
            }
        } catch (RemoteException e) {
            DcmLog.e("IdManagerWrapper", "registServiceWithReceiver : ", e);
        } catch (InterruptedException e) {
            DcmLog.e("IdManagerWrapper", "registServiceWithReceiver : ", e);
        }
        // After a timeout or exception, the latch is released and set to null so a late callback
        // finds no pending request.
        if(registServiceLatch != null) {
            registServiceLatch.countDown();
            registServiceLatch = null;
        }

        DcmLog.exit("IdManagerWrapper", "registServiceWithReceiver result = " + registResult);
        return registResult;
    }

    /**
     * docomoIDManagerのサービス登録を実行します。
     * @return 処理結果。0:成功, -1:失敗, -5:タイムアウト
     */
    int registService() {
        // Same flow as registServiceWithReceiver, but it uses the base interface's queryDevice
        // with request id 0, the service key and the callback.
        DcmLog.enter("IdManagerWrapper", "registService");
        registResult = -1;
        if(! connect()) {
            DcmLog.exit("IdManagerWrapper", "registService bind connect error result = " + registResult);
            return registResult;
        }

        IDimServiceAppService tmpService;
        synchronized (ensureDimServiceState().lock) {
            tmpService = ensureDimServiceState().service;
        }
        if(tmpService == null) {
            DcmLog.exit("IdManagerWrapper", "registService dimService is null result = " + registResult);
            return registResult;
        }
        try {
            String serviceKey = context.getString(StringResources.SERVICE_KEY);
            DcmLog.d("IdManagerWrapper", "registService appReqId = 0, serviceKey = " + serviceKey);

            CountDownLatch latch = registServiceLatch = new CountDownLatch(1);
            int checkResult = tmpService.queryDevice(
                    0, serviceKey, callback
            );

            DcmLog.d("IdManagerWrapper", "registService resultCode = " + checkResult);
            // Only an accepted call (0) waits for onCompleteRegistService; any other value returns
            // the -1 set at the start.
            if(checkResult == 0) {
                if(latch.await(600000L, TimeUnit.MILLISECONDS)) {

                } else {
                    registResult = -5;
                    DcmLog.d("IdManagerWrapper", "registService time out error");
                }
            }
        } catch (RemoteException e) {
            DcmLog.e("IdManagerWrapper", "registService : ", e);
        } catch (InterruptedException e) {
            DcmLog.e("IdManagerWrapper", "registService : ", e);
        }

        DcmLog.exit("IdManagerWrapper", "registService");
        return registResult;
    }

    /**
     * docomoIDManagerのサービス状態を確認します。
     * @return 処理結果。0:利用可能、-6:プロトコルバージョンが1.2未満、-7:プロトコルバージョンが1.2以上
     *                  -2:サービス再起動中、-1:失敗、-5:タイムアウト
     */
    int checkService() {
        // Asks the base interface for its status; the codes come from onCompleteCheckService as
        // listed in the Javadoc, or are -1 or -5 here.
        DcmLog.enter("IdManagerWrapper", "checkService");
        serviceCheckResult = -1;
        if(! connect()) {
            DcmLog.exit("IdManagerWrapper", "checkService bind connect error result = " + serviceCheckResult);
            return serviceCheckResult;
        }

        IDimServiceAppService tmpService;
        synchronized (ensureDimServiceState().lock) {
            tmpService = ensureDimServiceState().service;
        }
        if(tmpService == null) {
            DcmLog.exit("IdManagerWrapper", "checkService dimService is null result = " + serviceCheckResult);
            return serviceCheckResult;
        }
        try {
            String serviceKey = context.getString(StringResources.SERVICE_KEY);
            DcmLog.d("IdManagerWrapper", "checkService appReqId = 0, id = null, serviceKey = " + serviceKey);

            // The local latch reference survives the callback setting checkServiceLatch to null.
            CountDownLatch latch = checkServiceLatch = new CountDownLatch(1);
            int checkResult = tmpService.checkStatus(
                    0, serviceKey, callback
            );

            DcmLog.d("IdManagerWrapper", "checkService resultCode = " + checkResult);
            // If the call is refused, the wait is skipped and -1 is returned without any callback.
            if(checkResult == 0) {
                if(latch.await(600000L, TimeUnit.MILLISECONDS)) {

                } else {
                    serviceCheckResult = -5;
                    DcmLog.d("IdManagerWrapper", "checkService time out error");
                }
            }
        } catch (RemoteException e) {
            DcmLog.e("IdManagerWrapper", "checkService : " , e);
        } catch (InterruptedException e) {
            DcmLog.e("IdManagerWrapper", "checkService : ", e);
        }
        // Clears a latch left over from a timeout or exception so a late status callback records
        // -1 instead of mapping codes.
        if(checkServiceLatch != null) {
            checkServiceLatch.countDown();
            checkServiceLatch = null;
        }
        DcmLog.exit("IdManagerWrapper", "checkService result = " + serviceCheckResult);
        return serviceCheckResult;
    }

    /**
     * 認証トークンを取得します。
     * @return 処理結果。0:成功, -1:失敗, -2:IDなし又はサービス再起動中, -5:キャンセル又はタイムアウト
     */
    ResponseAuthToken getAuthToken() {
        // The token and id are reset together with the result, so a failed call returns null for
        // both rather than values from an earlier call.
        DcmLog.enter("IdManagerWrapper", "getAuthToken");
        authTokenResult = -1;
        authToken = null;
        docomoId = null;
        if(! connect()) {
            DcmLog.exit("IdManagerWrapper", "getAuthToken bind connect error result = " + authTokenResult);
            return new ResponseAuthToken(authTokenResult);
        }

        IDimServiceAppService tmpService;
        synchronized (ensureDimServiceState().lock) {
            tmpService = ensureDimServiceState().service;
        }
        if(tmpService == null) {
            DcmLog.exit("IdManagerWrapper", "getAuthToken dimService is null result = " + authTokenResult);
            return new ResponseAuthToken(authTokenResult);
        }
        try {
            String serviceKey = context.getString(StringResources.SERVICE_KEY);
            DcmLog.d("IdManagerWrapper", "getAuthToken appReqId = 0, id = null, serviceKey = " + serviceKey + ", option = 2, appCheckKey = null");
            CountDownLatch latch = authTokenLatch = new CountDownLatch(1);
            // Per the log line, the arguments are request id 0, a null id, the service key, option
            // 2, a null app check key, and the callback.
            int checkResult = tmpService.executeWithParams(
                    0, null, serviceKey, 2, null, callback
            );
            DcmLog.d("IdManagerWrapper", "getAuthToken resultCode = " + checkResult);
            if(checkResult == 0) {
                // On release, authTokenResult, authToken and the id have already been set by
                // onCompleteGetAuthToken; on timeout the result is -5, but any values the callback
                // stored are still returned.
                if(latch.await(600000L, TimeUnit.MILLISECONDS)) {

                } else {
                    authTokenResult = -5;
                    DcmLog.d("IdManagerWrapper", "getAuthToken time out error");
                }
            }
        } catch (RemoteException e) {
            DcmLog.e("IdManagerWrapper", "getAuthToken : ", e);
        } catch (InterruptedException e) {
            DcmLog.e("IdManagerWrapper", "getAuthToken : ", e);
        }
        // A leftover latch is released and set to null so a late callback records -1 instead of
        // storing a token.
        if(authTokenLatch != null) {
            authTokenLatch.countDown();
            authTokenLatch = null;
        }
        DcmLog.d("IdManagerWrapper", "AuthToken : " + (authToken != null ? "****" : null) + " DocomoId : " + docomoId);
        // The response is always built, even on failure; the token and id are non-null only after
        // the success branch of the callback.
        ResponseAuthToken result = new ResponseAuthToken(authTokenResult).setAuthToken(authToken).setDocomoId(docomoId);
        DcmLog.exit("IdManagerWrapper", "getAuthToken result = " + result);
        return result;
    }
    
    /**
     * ステータスを取得します。
     * @return 処理結果。0:成功, -1:失敗, -2:サービス再起動中, -5:タイムアウト
     */
    ResponseIdStatus getIdStatus() {
        DcmLog.enter("IdManagerWrapper", "getIdStatus");
        // hasMsn is reset so a failed call reports false rather than a value from an earlier call.
        idStatusResult = -1;
        hasMsn = false;
        if(! connect()) {
            DcmLog.exit("IdManagerWrapper", "getIdStatus bind connect error result = " + idStatusResult);
            return new ResponseIdStatus(idStatusResult);
        }

        IDimServiceAppService tmpService;
        synchronized (ensureDimServiceState().lock) {
            tmpService = ensureDimServiceState().service;
        }
        if(tmpService == null) {
            DcmLog.exit("IdManagerWrapper", "getIdStatus dimService is null result = " + idStatusResult);
            return new ResponseIdStatus(idStatusResult);
        }
        try {
            String serviceKey = context.getString(StringResources.SERVICE_KEY);
            DcmLog.d("IdManagerWrapper", "getIdStatus appReqId = 0, id = null, serviceKey = " + serviceKey + ", tokenStatusCode = null");
            CountDownLatch latch = idStatusLatch = new CountDownLatch(1);
            // Per the log line, the arguments are request id 0, a null id, the service key, a null
            // token status code, and the callback.
            int checkResult = tmpService.submitRequest(
                    0, null, serviceKey ,null, callback
            );
            DcmLog.d("IdManagerWrapper", "getIdStatus resultCode = " + checkResult);
            if(checkResult == 0) {
                if(latch.await(600000L, TimeUnit.MILLISECONDS)) {

                } else {
                    idStatusResult = -5;
                    DcmLog.d("IdManagerWrapper", "getIdStatus time out error");
                }
            }
        } catch (RemoteException e) {
            DcmLog.e("IdManagerWrapper", "getIdStatus : ", e);
        } catch (InterruptedException e) {
            DcmLog.e("IdManagerWrapper", "getIdStatus : ", e);
        }
        // Releases a leftover latch so a late onCompleteGetIdStatus finds no pending request.
        if(idStatusLatch != null) {
            idStatusLatch.countDown();
            idStatusLatch = null;
        }
        // hasMsn is true only if the callback returned code 3 with a non-null id and the service
        // reported true.
        ResponseIdStatus result = new ResponseIdStatus(idStatusResult).setHasMsn(hasMsn);
        DcmLog.exit("IdManagerWrapper", "getIdStatus result = " + result);
        return result;
    }

    /**
     * プロトコルバージョンが1.2以上なら-7、1.2未満なら-6、判定できなければ-2を返します。
     */
    private int checkProtocolVersion(String targetVersion) {
        // Compares the first two dot-separated numbers with 1.2. Examples: "1.2" and "2.0" give
        // -7, "1.1" and "0.9" give -6, and "1.2.5" gives -7 because extra parts are ignored. "1"
        // gives -2 because it has fewer than two parts, and "1.x" gives -2 because parseInt throws
        // and the exception is caught.
        DcmLog.enter("IdManagerWrapper", "checkProtocolVersion protocolVersion = " + targetVersion);
        int ret = -2;
        if(TextUtils.isEmpty(targetVersion)) {
            ret = -2;
            DcmLog.exit("IdManagerWrapper", "checkProtocolVersion protocolVersion is null");
            return ret;
        }
        try {
            String[] targetVersionString = targetVersion.split("\\.");
            if(targetVersionString.length >= 2) {
                int target1 = Integer.parseInt(targetVersionString[0]);
                int target2 = Integer.parseInt(targetVersionString[1]);
                // A major number above 1 is enough for -7; a major of exactly 1 needs a minor of
                // at least 2; a major below 1 is always -6.
                if(target1 >= 1) {
                    if(target1 > 1) {
                        ret = -7;
                    } else if(target2 >= 2) {
                        ret = -7;
                    } else {
                        ret = -6;
                    }
                } else {
                    ret = -6;
                }
            }
        } catch (Exception e) {
            DcmLog.e("IdManagerWrapper", "checkProtocolVersion : ", e);
        }
        DcmLog.exit("IdManagerWrapper", "checkProtocolVersion result : " + ret);
        return ret;
    }

    /**
     * Each connect creates a new connection and stores it in the state holder so disconnect can
     * unbind that exact object. Its callbacks write the state fields without taking the lock.
     */
    private ServiceConnection createServiceConnection() {
        DcmLog.enter("IdManagerWrapper", "createServiceConnection");
        ensureDimServiceState().connection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder boundService) {
                DcmLog.enter("IdManagerWrapper", "createServiceConnection.onServiceConnected");
                // asInterface wraps the binder in the base interface so the request methods can
                // call it.
                ensureDimServiceState().service = IDimServiceAppService.Stub.asInterface(boundService);
                ensureDimServiceState().connected = true;
                // The connected path opens the latch but leaves the field set; the disconnected
                // path also sets it to null.
                if(dimServiceBindLatch != null) {
                    dimServiceBindLatch.countDown();
                }
                DcmLog.exit("IdManagerWrapper", "createServiceConnection.onServiceConnected");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                DcmLog.enter("IdManagerWrapper", "createServiceConnection.onServiceDisconnected");
                ensureDimServiceState().service = null;
                ensureDimServiceState().connected = false;
                // Opening the latch on disconnect stops connect from waiting out the full timeout
                // when the service drops while binding.
                if(dimServiceBindLatch != null) {
                    dimServiceBindLatch.countDown();
                    dimServiceBindLatch = null;
                }
                DcmLog.exit("IdManagerWrapper", "createServiceConnection.onServiceDisconnected");
            }
        };
        DcmLog.exit("IdManagerWrapper", "createServiceConnection");
        return ensureDimServiceState().connection;
    }

    /**
     * Same structure as createServiceConnection, but for the custom interface, its state holder
     * and customServiceBindLatch.
     */
    private ServiceConnection createCustomServiceConnection() {
        DcmLog.enter("IdManagerWrapper", "createCustomServiceConnection");
        ensureCustomServiceState().connection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder boundService) {
                DcmLog.enter("IdManagerWrapper", "createCustomServiceConnection.onServiceConnected");
                // asInterface wraps the binder in the custom interface used by
                // registServiceWithReceiver.
                ensureCustomServiceState().service = IDimServiceAppServiceCustom.Stub.asInterface(boundService);
                ensureCustomServiceState().connected = true;
                if(customServiceBindLatch != null) {
                    customServiceBindLatch.countDown();
                }
                DcmLog.exit("IdManagerWrapper", "createCustomServiceConnection.onServiceConnected");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                DcmLog.enter("IdManagerWrapper", "createCustomServiceConnection.onServiceDisconnected");
                ensureCustomServiceState().service = null;
                ensureCustomServiceState().connected = false;
                // A disconnect during binding opens the latch too, so connect continues;
                // registServiceWithReceiver then sees a null service and returns -1.
                if(customServiceBindLatch != null) {
                    customServiceBindLatch.countDown();
                    customServiceBindLatch = null;
                }
                DcmLog.exit("IdManagerWrapper", "createCustomServiceConnection.onServiceDisconnected");
            }
        };
        DcmLog.exit("IdManagerWrapper", "createCustomServiceConnection");
        return ensureCustomServiceState().connection;
    }

    /**
     * Drops the values that only the callbacks set; disconnect calls it so they do not outlive the
     * binding they came from.
     */
    private void clearData() {
        DcmLog.enter("IdManagerWrapper", "clearData");
        hasMsn = false;
        authToken = null;
        docomoId = null;
        DcmLog.exit("IdManagerWrapper", "clearData");
    }

    /**
     * Reads the base interface's connected flag under its lock; connect needs this and
     * isCustomServiceConnected to both be true before it reuses a binding.
     */
    private boolean isConnected2() {
        DcmLog.d("IdManagerWrapper", "isConnected");
        boolean ret = false;
        synchronized (ensureDimServiceState().lock) {
            ret = ensureDimServiceState().connected;
        }
        DcmLog.exit("IdManagerWrapper", "isConnected() result = " + ret);
        return ret;
    }

    /**
     * Reads the custom interface's connected flag under its lock, using the same rule as
     * isConnected2.
     */
    private boolean isCustomServiceConnected() {
        DcmLog.enter("IdManagerWrapper", "isCustomServiceConnected");
        boolean ret = false;
        synchronized (ensureCustomServiceState().lock) {
            ret = ensureCustomServiceState().connected;
        }
        DcmLog.exit("IdManagerWrapper", "isCustomServiceConnected result = " + ret);
        return ret;
    }

    /**
     * Recreates the holder only if it is null; the constructor sets both holders and no shown code
     * sets them back to null, so these return the same objects every time.
     */
    private DimServiceState ensureDimServiceState() {
        if(dimServiceState == null) {
            dimServiceState = new DimServiceState();
        }
        return dimServiceState;
    }

    private CustomServiceState ensureCustomServiceState() {
        if(customServiceState == null) {
            customServiceState = new CustomServiceState();
        }
        return customServiceState;
    }
}
