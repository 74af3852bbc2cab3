/*
 * Decides and applies the user authentication mode for a request cycle on top of an AuthService.
 * initialize resets state and, for any nonzero cardKind, connects, ensures registration, checks ID
 * status and a token, and then sets authKind to 0, 1 or 2 or leaves it at 3. preAuthenticate and
 * postAuthenticate run per-interface checks only when authKind is 1 or 2, reconnecting on each
 * call, and finalizeAuthentication disconnects. Service failures become AuthErrorResult codes,
 * with Wi-Fi and MVNO state choosing between them, and the token and ID stored by the first
 * pre-check are compared on later checks.
 */
package app.auth2;

import android.text.TextUtils;

import androidx.collection.SparseArrayCompat;

import java.util.Objects;

import app.apl.AuthErrorResult;
import auth.usecase.AuthDevice;
import api.InterfaceIds;

import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.shared.log.DcmLog;

/**
 * ユーザ認証
 *
 */
public class UserAuthentication {

    AuthDevice idManager;
    /**
     * Assigned from outside by UserAuthenticationInjector and used without a null check, so it
     * must be set before initialize runs with a nonzero cardKind, or before any pre/post check
     * gets past its shortcuts.
     */
    AuthService authService;

    // 認証種別 (3: 初期値)
    private int authKind = 3;
    /**
     * Token and ID are captured only by preDocomoIdAuth on its first run after initData. Later pre
     * and post checks compare the service's ID with docomoId, and initialize clears both.
     */
    private String authToken = null;
    private String docomoId = null;

    // インタフェースIDごとの認証要否
    private static final SparseArrayCompat<Boolean> interfaceAuthMap = new SparseArrayCompat<Boolean>() {
        {
            // FALSE entries skip pre and post authentication. TRUE entries, and any interface
            // missing from the map (get returns null), go on to the authKind checks; putIfAbsent
            // keeps the first value if an ID repeats.
            putIfAbsent(InterfaceIds.TERMS_TEXT, Boolean.FALSE);
            putIfAbsent(InterfaceIds.SHOP_LIST, Boolean.TRUE);
            putIfAbsent(InterfaceIds.COUPON_LIST, Boolean.TRUE);
            putIfAbsent(InterfaceIds.COUPON_DETAIL_IMAGE, Boolean.TRUE);
            putIfAbsent(InterfaceIds.COUPON_DETAIL, Boolean.TRUE);
            putIfAbsent(InterfaceIds.SHOP_DETAIL, Boolean.TRUE);
            putIfAbsent(InterfaceIds.FACEBOOK_AUTH_WAIT, Boolean.TRUE);
            putIfAbsent(InterfaceIds.TWITTER_AUTH_WAIT, Boolean.FALSE);
            putIfAbsent(InterfaceIds.LINE_AUTH, Boolean.FALSE);
            putIfAbsent(InterfaceIds.TIMELINE_LOGO_DOWNLOAD, Boolean.FALSE);
            putIfAbsent(InterfaceIds.PAST_POST_CONTENTS, Boolean.FALSE);
            putIfAbsent(InterfaceIds.CAMPAIGN_JOIN, Boolean.TRUE);
            putIfAbsent(InterfaceIds.JOINED_CAMPAIGN_LIST, Boolean.TRUE);
            putIfAbsent(InterfaceIds.SOCIAL_MESSAGE_FACEBOOK, Boolean.TRUE);
            putIfAbsent(InterfaceIds.SOCIAL_MESSAGE_TWITTER, Boolean.FALSE);
            putIfAbsent(InterfaceIds.SOCIAL_MESSAGE_LINE, Boolean.FALSE);
            putIfAbsent(InterfaceIds.COUPON_IMAGE_TEMPLATE, Boolean.FALSE);
        }
    };

    /**
     * Package-private: instances come from UserAuthenticationFactory.create, and their fields are
     * injected afterwards.
     */
    UserAuthentication() {
    }

    /**
     * <p>認証種別を判断し、初期認証処理を実施</p>
     * @throws DcmAuthenticateException 初期処理内でエラーが発生した場合スロー
     */
    public AuthErrorResult initialize(int cardKind) throws DcmAuthenticateException {
        DcmLog.enter("UserAuthentication", "initialize serviceKind : " + cardKind);

        // 900 is the default and is returned as-is for cardKind 0 after the reset below, without
        // touching authService.
        AuthErrorResult authErrorResult = new AuthErrorResult(900);

        //データを初期化
        initData();

        // cardKind 0 leaves authKind at 3. For any interface that needs auth, preAuthenticate then
        // returns 900 and postAuthenticate returns 0.
        if (cardKind == 0) {
            DcmLog.exit("UserAuthentication", "initialize other issuer auth not need");
            return authErrorResult;
        }

        // decideAuthKind throws when connect fails; that exception is turned into the Wi-Fi
        // fallback, which gives code 0 with authKind 0 off Wi-Fi and 901 on Wi-Fi.
        try {
            authErrorResult = decideAuthKind();
        } catch (DcmAuthenticateException ae) {
            authErrorResult = decideAuthKindForIdManagerUnusable();
        }

        DcmLog.d("UserAuthentication", "initialize auth kind : " + authKind);

        // Only 900, 0 and 906 are returned. Any other code, for example 903 for Wi-Fi without MSN
        // or 901/902 from the fallbacks, is thrown inside a DcmAuthenticateException that carries
        // the code as its third argument.
        if ((authErrorResult.getResultCode() != 900) &&
                (authErrorResult.getResultCode() != 0) &&
                (authErrorResult.getResultCode() != 906) ) {
            DcmLog.exit("UserAuthentication", "initialize resultCode : " + authErrorResult.getResultCode());
            throw new DcmAuthenticateException(4097,
                    4096, authErrorResult.getResultCode());
        }

        DcmLog.exit("UserAuthentication", "initialize resultCode : " + authErrorResult.getResultCode());

        return authErrorResult;
    }

    /**
     * Runs before an interface request. With authKind 1 or 2 it hands off to preDocomoIdAuth,
     * authKind 0 gives 0, and the initial 3 gives 900, so initialize must run first for the token
     * checks to happen.
     */
    public AuthErrorResult preAuthenticate(int cardKind, int interfaceNo) {
        DcmLog.enter("UserAuthentication", "preAuthenticate serviceKind : " + cardKind
                + ", interfaceId : " + interfaceNo);

        AuthErrorResult authErrorResult;

        if (cardKind == 0) {
            DcmLog.exit("UserAuthentication", "preAuthenticate other issuer auth not need");
            return new AuthErrorResult(900);
        }

        // Boolean.FALSE.equals tolerates null, so an interface number absent from the map is
        // treated as needing authentication.
        if (Boolean.FALSE.equals(interfaceAuthMap.get(interfaceNo))) {
            DcmLog.exit("UserAuthentication", "preAuthenticate interface auth not need");
            return new AuthErrorResult(900);
        }

        DcmLog.d("UserAuthentication", "preAuthenticate authKind : " + authKind);
        if (authKind == 1 ||
                authKind == 2) {
            authErrorResult = preDocomoIdAuth();
        } else if (authKind == 0) {
            authErrorResult = new AuthErrorResult(0);
        } else {
            authErrorResult = new AuthErrorResult(900);
        }

        DcmLog.exit("UserAuthentication", "preAuthenticate result : " + authErrorResult);

        return authErrorResult;
    }

    /**
     * Runs after an interface request and has the same shortcuts as preAuthenticate, but any
     * authKind other than 1 or 2, including the initial 3, yields 0 rather than 900.
     */
    public AuthErrorResult postAuthenticate(int cardKind, int interfaceNo) {
        DcmLog.enter("UserAuthentication", "postAuthenticate serviceKind : " + cardKind
                + ", interfaceId : " + interfaceNo);

        if (cardKind == 0) {
            DcmLog.exit("UserAuthentication", "postAuthenticate other issuer auth not need");
            return new AuthErrorResult(900);
        }

        if (Boolean.FALSE.equals(interfaceAuthMap.get(interfaceNo))) {
            DcmLog.exit("UserAuthentication", "postAuthenticate interface auth not need");
            return new AuthErrorResult(900);
        }

        DcmLog.d("UserAuthentication", "postAuthenticate authKind : " + authKind);

        AuthErrorResult authErrorResult = new AuthErrorResult(0);
        if (authKind == 1 ||
                authKind == 2) {
            authErrorResult = postDocomoIdAuth();
        }

        DcmLog.exit("UserAuthentication", "postAuthenticate result : " + authErrorResult);
        return authErrorResult;
    }

    /**
     * Disconnects whatever authKind is. It leaves authKind, the token and the ID as they are; only
     * initialize clears them.
     */
    public void finalizeAuthentication() {
        DcmLog.enter("UserAuthentication", "finallyAuthenticate");

        authService.disconnect();

        DcmLog.exit("UserAuthentication", "finallyAuthenticate");
    }

    public int getAuthKind() {
        return authKind;
    }

    public String getAuthToken() {
        // Logs only whether the token is empty, never its value.
        DcmLog.d("UserAuthentication", "getAuthToken : " + (TextUtils.isEmpty(authToken) ? "null" : "token string"));
        return authToken;
    }

    /**
     * Connects, ensures registration and checks ID status, and on Wi-Fi requires MSN before
     * requesting a token. Only a successful token request sets authKind to 1 or 2 (returning 906).
     * Off Wi-Fi, failures other than the -5 timeout set authKind 0 and return 0. The token is not
     * stored here.
     */
    private AuthErrorResult decideAuthKind() throws DcmAuthenticateException {
        DcmLog.enter("UserAuthentication", "decideAuthKind");

        AuthErrorResult authErrorResult;

        // Thrown rather than returned so that initialize can route it to
        // decideAuthKindForIdManagerUnusable.
        if (!authService.connect()) {
            DcmLog.w("UserAuthentication", "decideAuthKind connect error");
            throw new DcmAuthenticateException(4097,
                    4096, 0);
        }

        // A registration failure skips the ID-status and token steps entirely and falls back to
        // the Wi-Fi/MVNO decision.
        int register = registerService();
        if (!isSuccess(register)) {
            DcmLog.w("UserAuthentication", "decideAuthKind registerService error : " + register);
            return checkMvnoDevice();
        }

        ResponseIdStatus idStatus = authService.getIdStatus();
        DcmLog.d("UserAuthentication", "decideAuthKind get id status result : " + idStatus.getResult());
        if (!isSuccess(idStatus.getResult())) {
            DcmLog.w("UserAuthentication", "decideAuthKind idStatus.getResult() : " + idStatus.getResult());
            authErrorResult = checkMvnoDevice();
        } else {
            // On Wi-Fi, an ID without MSN ends the decision with 903 before any token request and
            // leaves authKind at 3; initialize then throws that code.
            if ( authService.isWiFi()) {
                DcmLog.d("UserAuthentication", "decideAuthKind MSN : " + idStatus.getHasMsn());
                if ( !idStatus.getHasMsn()) {
                    authErrorResult = new AuthErrorResult(903);
                    DcmLog.enter("UserAuthentication", " decideAuthKind result : " + authErrorResult);
                    return authErrorResult;
                }
            }

            //認証コードを取得
            ResponseAuthToken authTokenResponse = authService.getAuthTokenResponse();
            DcmLog.d("UserAuthentication", "decideAuthKind get token result : " + authTokenResponse.getResult());
            if (isSuccess(authTokenResponse.getResult())) {
                // Success also clears the service's invalid flag, which later pre/post checks
                // read. Example: token result 1 on Wi-Fi gives authKind 2 and code 906.
                authService.setAuthenticateInvalid(false);
                authKind = (authService.isWiFi()) ? 2
                        : 1;
                authErrorResult = new AuthErrorResult(906);
            } else {
                // -5: トークン取得タイムアウト
                if (authTokenResponse.getResult() == -5) {
                    // A timeout gives 904 without changing authKind, whether on Wi-Fi or not.
                    // Other failures give 901 on Wi-Fi, or otherwise authKind 0 with code 0.
                    DcmLog.d("UserAuthentication", "decideAuthKind get token time out");
                    authErrorResult = new AuthErrorResult(904);
                } else if (authService.isWiFi()){
                    authErrorResult = new AuthErrorResult(901);
                } else {
                    authKind = 0;
                    authErrorResult = new AuthErrorResult(0);
                }
            }
        }

        DcmLog.enter("UserAuthentication", "decideAuthKind result : " + authErrorResult);
        return authErrorResult;
    }

    /**
     * Only 0 and 1 count as success; every other value, including all negative codes, is a
     * failure.
     */
    private boolean isSuccess(int result) {
        DcmLog.enter("UserAuthentication", "isSuccess result : " + result);
        boolean checkResult;

        if (result == 0 || result == 1) {
            checkResult = true;
        } else {
            checkResult = false;
        }

        DcmLog.exit("UserAuthentication", "isSuccess " + checkResult);

        return checkResult;
    }

    /**
     * Returns the registration check result as-is unless it is -6 or -7. For -6 it registers the
     * service, for -7 it registers with a receiver; it then returns that call's result and, on
     * success, sets service kind 1 or 2. Example: check returns -7 and registerServiceWithReceiver
     * returns 0, so service kind 2 is set and 0 is returned.
     */
    private int registerService() {
        DcmLog.enter("UserAuthentication", "registerService");

        int result = authService.checkRegistration();

        DcmLog.d("UserAuthentication", "registerService checkResult : " + result);

        if (result == -6) {

            result = authService.registerService();

            if (isSuccess(result)) {
                DcmLog.d("UserAuthentication", "registerService registService success");
                authService.setServiceKind(1);
            }
        } else if (result == -7) {

            result = authService.registerServiceWithReceiver();

            if (isSuccess(result)) {
                DcmLog.d("UserAuthentication", "registerService registServiceWithReceiver success");
                authService.setServiceKind(2);
            }
        }

        DcmLog.exit("UserAuthentication", "registerService registResult : " + result);

        return result;

    }

    /**
     * Pre-request check for authKind 1 or 2. The first run after initialize has no stored token or
     * ID, so it fetches a token and stores both; later runs re-check ID status and token and
     * compare the returned ID with the stored one. A DcmAuthenticateException thrown inside
     * (connect failure, invalid flag set) is caught and mapped by
     * decideAuthKindForIdManagerUnusable, which can drop authKind to 0.
     */
    private AuthErrorResult preDocomoIdAuth() {
        DcmLog.enter("UserAuthentication", "preDocomoIdAuth");

        ResponseAuthToken authTokenResponse;
        AuthErrorResult authErrorResult = new AuthErrorResult(0);

        try {
            if (!authService.connect()) {
                DcmLog.w("UserAuthentication", "preDocomoIdAuth connect error");
                throw new DcmAuthenticateException(4097,
                        4098, 0);
            }

            // Both must be non-empty to take the comparison path; if either is null or empty, the
            // token is fetched and both are overwritten.
            if (!TextUtils.isEmpty(authToken) && !TextUtils.isEmpty(docomoId)) {
                ResponseIdStatus idStatus = authService.getIdStatus();
                DcmLog.d("UserAuthentication", "preDocomoIdAuth get id status result : " + idStatus.getResult());
                if (!isSuccess(idStatus.getResult())) {
                    authErrorResult = checkMvnoDevice();
                } else {
                    authTokenResponse = authService.getAuthTokenResponse();
                    DcmLog.d("UserAuthentication", "preDocomoIdAuth get token result : " + authTokenResponse.getResult());
                    if (isSuccess(authTokenResponse.getResult())) {

                        // Objects.equals also copes with a null ID from the service. A different
                        // ID yields 903 and leaves the stored ID unchanged.
                        if (!Objects.equals(authTokenResponse.getDocomoId(), docomoId)) {
                            DcmLog.w("UserAuthentication", "preDocomoIdAuth docomoID Un Match : before : "
                                    + docomoId + ", after : " + authTokenResponse.getDocomoId());

                            authErrorResult = new AuthErrorResult(903);
                        } else {
                            // Same ID but the invalid flag is set: the throw is caught below and
                            // gives 0 with authKind 0 off Wi-Fi, or 901 on Wi-Fi. The stored token
                            // is not refreshed on this path.
                            boolean isInvalid = authService.isAuthenticateInvalid();
                            DcmLog.d("UserAuthentication", "preDocomoIdAuth AuthenticateInvalidFlag : " + isInvalid);

                            if (isInvalid) {
                                throw new DcmAuthenticateException(4097,
                                        4098,
                                        0);
                            }
                        }
                    } else {
                        if (authTokenResponse.getResult() == -5) {
                            DcmLog.w("UserAuthentication", "preDocomoIdAuth get token time out");
                            authErrorResult = new AuthErrorResult(904);
                        } else {
                            DcmLog.w("UserAuthentication", "preDocomoIdAuth get token error");
                            authErrorResult = checkMvnoDevice();
                        }
                    }
                }
            } else {
                // On the first run, success stores the token and ID and clears the invalid flag.
                // Any failure, including -5, goes to checkMvnoDevice rather than giving 904.
                authTokenResponse = authService.getAuthTokenResponse();
                DcmLog.d("UserAuthentication", "preDocomoIdAuth get token result : " + authTokenResponse.getResult());
                if (isSuccess(authTokenResponse.getResult())) {
                    authToken = authTokenResponse.getAuthToken();
                    docomoId = authTokenResponse.getDocomoId();
                    authService.setAuthenticateInvalid(false);
                } else {
                    authErrorResult = checkMvnoDevice();
                }
            }
        } catch (DcmAuthenticateException ae) {
            DcmLog.e("UserAuthentication", "preDocomoIdAuth", ae);
            authErrorResult = decideAuthKindForIdManagerUnusable();
        }

        DcmLog.exit("UserAuthentication", "preDocomoIdAuth result : " + authErrorResult);

        return authErrorResult;
    }

    /**
     * Post-request check for authKind 1 or 2. IDs are compared only when both the ID-status and
     * token requests succeed; if either fails the result stays 0. A different ID gives 903, while
     * a set invalid flag or a connect failure is caught and mapped by
     * decideAuthKindForIdManagerUnusable.
     */
    private AuthErrorResult postDocomoIdAuth() {
        DcmLog.enter("UserAuthentication", "postDocomoIdAuth");

        ResponseAuthToken authTokenResponse;
        AuthErrorResult authErrorResult = new AuthErrorResult(0);

        try {
            if (!authService.connect()) {
                DcmLog.w("UserAuthentication", "postDocomoIdAuth connect error");
                throw new DcmAuthenticateException(4097,
                        4104, 0);
            }

            ResponseIdStatus idStatus = authService.getIdStatus();
            DcmLog.d("UserAuthentication", "postDocomoIdAuth get id status result : " + idStatus.getResult());
            if (isSuccess(idStatus.getResult())) {
                authTokenResponse = authService.getAuthTokenResponse();
                DcmLog.d("UserAuthentication", "postDocomoIdAuth get token result : " + authTokenResponse.getResult());
                if (isSuccess(authTokenResponse.getResult())) {
                    // Compares with the ID stored by preDocomoIdAuth; the stored token and ID are
                    // never changed here.
                    if (!Objects.equals(authTokenResponse.getDocomoId(), docomoId)) {
                        DcmLog.w("UserAuthentication", "postDocomoIdAuth docomoID Un Match : before : "
                                + docomoId + ", after : " + authTokenResponse.getDocomoId());

                        authErrorResult = new AuthErrorResult(903);
                    } else {
                        if (authService.isAuthenticateInvalid()) {
                            DcmLog.w("UserAuthentication", "getAuthKind connect error");
                            throw new DcmAuthenticateException(4097,
                                    4098, 0);
                        }
                    }
                }
            }
        } catch (DcmAuthenticateException ae) {
            DcmLog.e("UserAuthentication", "postDocomoIdAuth", ae);
            authErrorResult = decideAuthKindForIdManagerUnusable();
        }

        DcmLog.exit("UserAuthentication", "postDocomoIdAuth");

        return authErrorResult;
    }

    /**
     * Fallback after a failed service step. Off Wi-Fi it sets authKind 0 and returns 0; on Wi-Fi
     * it returns 901 when isMvno is true and 902 otherwise, leaving authKind unchanged.
     */
    private AuthErrorResult checkMvnoDevice() {
        DcmLog.enter("UserAuthentication", "checkMvnoDevice");

        AuthErrorResult authErrorResult;

        boolean isWiFi = authService.isWiFi();
        DcmLog.d("UserAuthentication", "checkMvnoDevice isWiFi : " + isWiFi);
        if (!isWiFi) {
            authKind = 0;
            authErrorResult = new AuthErrorResult(0);
        } else if (authService.isMvno()) {
            authErrorResult = new AuthErrorResult(901);
            DcmLog.d("UserAuthentication", "checkMvnoDevice isMvno : true");

        } else {
            DcmLog.d("UserAuthentication", "checkMvnoDevice isMvno : false");
            authErrorResult = new AuthErrorResult(902);
        }

        DcmLog.enter("UserAuthentication", "checkMvnoDevice result : " + authErrorResult);

        return authErrorResult;
    }

    /**
     * Fallback when connect fails or the invalid flag is set. Off Wi-Fi it sets authKind 0 and
     * returns 0; on Wi-Fi it returns 901 without checking MVNO or changing authKind.
     */
    private AuthErrorResult decideAuthKindForIdManagerUnusable() {
        DcmLog.enter("UserAuthentication", "decideAuthKindForIdManagerUnusable");

        AuthErrorResult authErrorResult;

        boolean isWiFi = authService.isWiFi();
        DcmLog.d("UserAuthentication", "decideAuthKindForIdManagerUnusable isWiFi : " + isWiFi);
        if (!isWiFi) {
            authKind = 0;
            authErrorResult = new AuthErrorResult(0);
        } else {
            authErrorResult = new AuthErrorResult(901);
        }

        DcmLog.enter("UserAuthentication", "decideAuthKindForIdManagerUnusable result : " + authErrorResult);

        return authErrorResult;
    }

    /**
     * Restores authKind 3 with no token or ID. Because initialize calls this first, the first
     * preDocomoIdAuth run after it fetches and stores a fresh token.
     */
    private void initData() {
        DcmLog.enter("UserAuthentication", "initData");
        authKind = 3;
        authToken = null;
        docomoId = null;
        DcmLog.exit("UserAuthentication", "initData");
    }

}
