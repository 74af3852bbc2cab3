/*
 * Implements AuthService by forwarding ID-management calls to IdManagerWrapper and answering
 * network, MVNO and authentication-state queries from the injected helpers. Connection, token,
 * status and registration calls go straight to the wrapper, and their results come back unchanged.
 * The service kind is saved in shared preferences. The authentication-invalid flag lives in
 * CacheManager, where DocomoIdManagerReceiver also sets it to true when one of two ID actions
 * arrives.
 */
package jp.normenia.android.data.idmanager;

import app.auth2.AuthService;
import app.auth2.ResponseAuthToken;
import app.auth2.ResponseIdStatus;
import app.system.SystemServiceManager;
import cache.CacheManager;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import mvno.MvnoChecker;

/**
 * docomo ID管理モジュールのimplクラス。
 * <br>
 * 外部向けIFからdocomo ID管理モジュールのAPIを利用する。
 */
public class DocomoIdManagerImpl implements AuthService {

    private final IdManagerWrapper docomoIdManager;
    private final SharedPreferencesWrapper preferences;
    private final CacheManager cacheManager;
    private final SystemServiceManager systemServiceManager;
    private final MvnoChecker mvnoChecker;

    /**
     * コンストラクタ
     * @param docomoIdManager docomo ID管理モジュールのラッパークラスオブジェクト
     * @param preferences 共通プリファレンスのラッパークラスオブジェクト
     */
    DocomoIdManagerImpl(IdManagerWrapper docomoIdManager, SharedPreferencesWrapper preferences, SystemServiceManager systemServiceManager, CacheManager cacheManager, MvnoChecker mvnoChecker) {
        this.docomoIdManager = docomoIdManager;
        this.preferences = preferences;
        this.systemServiceManager = systemServiceManager;
        this.cacheManager = cacheManager;
        this.mvnoChecker = mvnoChecker;
    }

    // -------------------------------------------------------------------------------------------
    // implements

    /**
     * @{inheritDoc}
     */
    @Override
    public boolean isWiFi() {
        return systemServiceManager.isWifiConnected();
    }

    @Override
    public boolean isMvno() {
        return mvnoChecker.isMvno();
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public void setServiceKind(int type) {
        // This is a read-modify-write: the whole info object is loaded, registProtocolType is
        // replaced, and the object is saved back, so other fields keep their stored values.
        VariousAppData.DocomoIdManagerInfo info = preferences.getDocomoIdManagerInfo();
        info.registProtocolType = type;
        preferences.setDocomoIdManagerInfo(info);
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public boolean connect() {
        return docomoIdManager.connect();
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public boolean isAuthenticateInvalid() {
        // The cached value is cast and unboxed, so the flag must already have been stored as a
        // Boolean.
        return (boolean) cacheManager.getCache(CacheManager.CacheKey.INVALID_USER_AUTHENTICATE_FLAG);
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public void disconnect() {
        docomoIdManager.disconnect();
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public void setAuthenticateInvalid(boolean isValid) {
        // The argument is stored as the invalid flag itself, so passing true marks authentication
        // as invalid, and isAuthenticateInvalid then returns true.
        cacheManager.storeCache(CacheManager.CacheKey.INVALID_USER_AUTHENTICATE_FLAG, isValid);
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public ResponseAuthToken getAuthTokenResponse() {

        return docomoIdManager.getAuthToken();
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public int registerService() {
        // registerService maps to the wrapper's registService, and its int code is returned as is.
        return docomoIdManager.registService();
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public int registerServiceWithReceiver() {
        return docomoIdManager.registServiceWithReceiver();
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public ResponseIdStatus getIdStatus() {
        return docomoIdManager.getIdStatus();
    }

    /**
     * @{inheritDoc}
     */
    @Override
    public int checkRegistration() {
        // checkRegistration maps to the wrapper's checkService.
        return docomoIdManager.checkService();
    }
    // end implements
}
