/*
 * Implements the AuthDevice operations using Android resources, a preferences-backed cookie store
 * and the FeliCa chip. Session and domain writes read the whole Cookies object from preferences,
 * change one field and save it back, so each write rewrites the full cookie set. The phone number
 * from the system service manager links commit and isActive: commit stores the current number in
 * the cookies, and isActive compares an encrypted form of the current number with the stored
 * value. When they do not match, isActive clears the cookies. isRegistered applies a per-day
 * error-count limit read from resources, and each chip read initialises FeliCa again before it
 * runs.
 */
package auth;

import app.auth2.AuthService;
import app.card.PhoneStatePermission;
import app.http.HttpConfig;
import app.http.HttpExecutor;
import app.resource.ResourceUtil2;
import app.system.SystemServiceManager;

import auth.usecase.AuthDevice;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import felica.FelicaHandler;
import felica.FelicaManager;

import com.felicanetworks.mfc.Felica;
import com.felicanetworks.mfc.FelicaException;

import java.util.Date;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.data.shared.SharedPreferencesWrapper.Cookies;
import jp.normenia.android.data.shared.SharedPreferencesWrapper.ReverseBruteForce;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.BuildVariantUtil;
import jp.normenia.android.shared.utils.FormatUtil;

import res.InterfaceIds;

public class AuthenticationRepositoryImpl implements AuthDevice {

    /**
     * Log tag passed to every DcmLog call in this class.
     */
    private final String tag = "AuthenticationRepositoryImpl";
    private final Context context;
    private final HttpExecutor httpExecutor;
    private final SharedPreferencesWrapper preferences;
    private final AuthService authService;

    /**
     * Source of the device phone number read by isActive and commit.
     */
    private final SystemServiceManager simInfo;


    AuthenticationRepositoryImpl(
            Context context,
            HttpExecutor httpExecutor,
            SharedPreferencesWrapper preferences,
            AuthService authService,
            SystemServiceManager simInfo
    ) {
        this.context = context;
        this.httpExecutor = httpExecutor;
        this.preferences = preferences;
        this.authService = authService;
        this.simInfo = simInfo;
    }

    /**
     * Runs before each chip read. It hands the context to FelicaManager and binds through
     * FelicaHandler. On build variants that need it, it calls getMFCVersion only so that the
     * library receives the context. A FelicaException from that call is logged and swallowed, so
     * the caller still attempts its read.
     */
    private void initFelica() {
        FelicaManager.getInstance().setContext(this.context);
        FelicaHandler.getInstance2().bindFelica(this.context);
        if (BuildVariantUtil.isNeedSettingContextWhenProcessRestart()) {
            try {
                // ContextをFelicaライブラリに設定するためのAPIコールを実施
                Felica.getMFCVersion(this.context);
            } catch (FelicaException e) {
                DcmLog.e(tag, e);
            }
        }
    }

    /**
     * Reads the ErrorCountCheck resource parameter. Only the exact string "true" enables the
     * check. "false", an empty value or any other text gives false, and other text also logs an
     * illegal-value message.
     */
    private boolean isErrorCountCheckEnabled() {
        DcmLog.enter(tag, "isErrorCountCheck");
        String errorCountCheck = ResourceUtil2.getResourceParamStartWith2(this.context, InterfaceIds.PARAM_RESOURCE_ID, "ErrorCountCheck");
        boolean result = false;
        if (!TextUtils.isEmpty(errorCountCheck)) {
            switch (errorCountCheck) {
                case "true":
                    result = true;
                    break;
                case "false":
                    result = false;
                    break;
                default:
                    DcmLog.d(tag, "isErrorCountCheck illegal value");
                    break;
            }
        }
        DcmLog.exit(tag, "isErrorCountCheck result : " + result);
        return result;
    }

    /**
     * Returns the string resource STRING_RESOURCE_ID as the device id.
     */
    @Override
    public String getDeviceId() {
        return this.context.getString(InterfaceIds.STRING_RESOURCE_ID);
    }

    /**
     * Stores sessionId in the g_smt_spsp2 cookie field and saves the whole cookie set; the result
     * is whatever setCookies reports.
     */
    @Override
    public boolean setUserId(String sessionId) {
        DcmLog.enter(tag, "setAuthCookie");

        Cookies cookies = this.preferences.getCookies();

        cookies.g_smt_spsp2 = sessionId;

        DcmLog.exit(tag, "setAuthCookie");

        return this.preferences.setCookies(cookies);
    }
    /**
     * True only when the permission named by PhoneStatePermission.readPhonePermission is currently
     * granted to this app.
     */
    @Override
    public boolean checkPermission() {
        DcmLog.enter(tag, "checkPermission");
        int permission = ContextCompat.checkSelfPermission(this.context, PhoneStatePermission.readPhonePermission);
        DcmLog.exit(tag, "checkPermission permission granted state: " + permission);
        return (permission == PackageManager.PERMISSION_GRANTED);
    }


    /**
     * Writes the given domain into the cookie set and saves it, leaving the other cookie fields as
     * they were read.
     */
    @Override
    public boolean setPassword(String domain) {
        DcmLog.enter(tag, "setAuthDomain: " + domain);

        Cookies cookies = this.preferences.getCookies();

        cookies.domain = domain;

        DcmLog.exit(tag, "setAuthDomain");

        return preferences.setCookies(cookies);
    }


    /**
     * Returns whether another attempt is allowed. With the error-count check disabled the result
     * is always true. With it enabled, a limit of zero always denies, and a record from an earlier
     * day is cleared and the attempt allowed.
     */
    @Override
    public boolean isRegistered() {

        DcmLog.enter(tag, "checkAuthenticationErrorCount");

        // Starts permissive; only the branches below can deny.
        boolean isPermit = true;
        // Read before any clearing, so the checks below use the stored values even when the record
        // is reset.
        ReverseBruteForce reverseBruteForce = preferences.getReverseBruteForce();

        if (isErrorCountCheckEnabled()) {
            // Default limit, kept when the resource value is missing, not all digits, or too large
            // for an int.
            int maxErrorCount = 6;
            String maxErrorCountStr = ResourceUtil2.getMaxErrorCount(context);
            //入力チェック
            try {
                //検索文字が数字かチェック
                if (maxErrorCountStr != null && maxErrorCountStr.matches("^[0-9]+$")) {
                    maxErrorCount = Integer.parseInt(maxErrorCountStr);

                } else {
                    //Resソースファイルより取得した値が不正なため、デフォルトを設定
                    DcmLog.d(tag, "getMaxErrorCount() Illegal value. set default.");
                }

            } catch (NumberFormatException e) {
                DcmLog.e(tag, e);
            }

            // A configured limit of 0 denies every attempt outright.
            if (maxErrorCount != 0) {
                // A firstErrorDate of 0 means no error has been recorded, so the attempt is
                // allowed.
                if (reverseBruteForce.firstErrorDate != 0) {
                    int nowDate = FormatUtil.formatDate(new Date());
                    DcmLog.d(tag, "checkAuthenticationErrorCount reverseBruteForce.firstErrorDate : " + reverseBruteForce.firstErrorDate + " nowDate : " + nowDate);
                    // A record counts only on the day it was started, so on any other day it is
                    // cleared and the attempt allowed. Example with limit 5 on the same day:
                    // errorCount 5 denies and errorCount 4 allows.
                    if (nowDate != reverseBruteForce.firstErrorDate) {
                        DcmLog.d(tag, "checkAuthenticationErrorCount date changed.");
                        preferences.clearReverseBruteForce();
                    } else if (reverseBruteForce.errorCount >= maxErrorCount) {
                        isPermit = false;
                        DcmLog.d(tag, "checkAuthenticationErrorCount Over the Max AuthenticationErrorCount. errorCount : " + reverseBruteForce.errorCount);
                    }
                }
            } else {
                isPermit = false;
            }
        }

        DcmLog.exit(tag, "checkAuthenticationErrorCount");

        return isPermit;
    }


    /**
     * Returns true only when a session cookie is present and the current phone number, encrypted
     * and stripped of line feeds, equals the stored telNumber cookie.
     */
    @Override
    public boolean isActive() {
        DcmLog.enter(tag, "hasCookie");

        boolean isActive = true;

        Cookies cookies = this.preferences.getCookies();

        String spspCookie = cookies.g_smt_spsp2;

        DcmLog.d(tag, "hasCookie()");

        // An empty or null session value makes the result false right here, and the cookies are
        // not cleared.
        isActive = !TextUtils.isEmpty(spspCookie);

        if (isActive) {
            String cookieTelNumber = cookies.telNumber;
            String phoneNumber = simInfo.getPhoneNumber2();

            boolean isMatch = false;

            // When the phone number is the literal 99999999999, or no number is stored, isMatch
            // stays false and the cookies are cleared below.
            if (!"99999999999".equals(phoneNumber)) {
                if (!TextUtils.isEmpty(cookieTelNumber)) {
                    String encSimTelNumber = this.preferences.encryptString(phoneNumber);
                    // Line feeds are trimmed from the encrypted text before comparing, so the
                    // stored value must match this trimmed form.
                    String trimSimTelNumber = FormatUtil.trimLineFeedCode(encSimTelNumber);

                    DcmLog.d(tag, "isMatchTelNumber() simTelNumber = " + trimSimTelNumber + ", tempTelNumber = " + cookieTelNumber);

                    isMatch = trimSimTelNumber.equals(cookieTelNumber);

                }
            }

            // Any mismatch wipes the stored cookies, so later isActive calls also return false
            // until a new session value is set.
            if (!isMatch) {
                //異なる場合は消す
                this.preferences.clearCookies(cookies);
            }

            isActive = isMatch;

        }
        DcmLog.exit(tag, "hasCookie: " + isActive);

        return isActive;
    }

    /**
     * Saves the current phone number into the cookies. If the number is the literal 99999999999,
     * it returns false without writing; otherwise it returns the result of setCookies.
     */
    @Override
    public boolean commit() {
        DcmLog.enter(tag, "setTelNumber()");

        String phoneNumber = simInfo.getPhoneNumber2();
        boolean result = true;

        if (!"99999999999".equals(phoneNumber)) {
            Cookies cookies = this.preferences.getCookies();
            cookies.telNumber = phoneNumber;
            result = this.preferences.setCookies(cookies);
        } else {
            result = false;
        }

        DcmLog.exit(tag, "setTelNumber, resul: " + result);
        return result;

    }


    /**
     * Returns the request URL that HttpConfig maps to the given code.
     */
    @Override
    public String getSlotValue(int code) {
        return HttpConfig.getRequestUrl(this.context, code);
    }

    /**
     * Reads the chip's IC code and returns it as a hex string. Any exception, including
     * BusyException, is logged and an empty string is returned.
     */
    @Override
    public String getICCode() {
        String ret = "";
        String logName = "getICCode";

        DcmLog.enter(tag, logName);

        this.initFelica(); // FELICAの初期化コード

        try {
            ret = FormatUtil.toHexString(FelicaManager.getInstance().getICCode());
        } catch (BusyException e) {
            DcmLog.e(tag, "BusyException: " + e);
        } catch (Exception e) {
            DcmLog.e(tag, "Exception: " + e);
        }
        DcmLog.exit(tag, logName);
        return ret;
    }

    /**
     * Reads the IDm as a hex string after FeliCa initialisation. On any failure it returns an
     * empty string at once, so the exit log is skipped.
     */
    @Override
    public String getIDm() {

        DcmLog.enter(tag, "getIDm");

        String idm = "";

        this.initFelica(); // FELICAの初期化コード

        try {
            idm = FormatUtil.toHexString(FelicaManager.getInstance().getIDm());
        } catch (BusyException e) {
            DcmLog.e(tag, "BusyException: " + e);
            return "";
        } catch (Exception e) {
            DcmLog.e(tag, "Exception: " + e);
            return "";
        }

        DcmLog.exit(tag, "getIDm: " + idm);

        return idm;
    }

    /**
     * Returns a timeout in milliseconds. LONG_TIMEOUT_INTERFACE_ID selects the long timeout
     * resource and any other id the default one. The resource holds seconds, so "30" yields 30000.
     * A non-numeric resource throws NumberFormatException to the caller.
     */
    @Override
    public long getCounter(int interfaceId) {
        // 目的： インターフェースIDに応じたタイムアウト時間を取得
        DcmLog.enter(tag, "getActivityTimeoutMillis() enter. interfaceId = " + interfaceId);

        int timeoutResourceId = InterfaceIds.TIMEOUT_DEFAULT_RESOURCE_ID;
        if (InterfaceIds.LONG_TIMEOUT_INTERFACE_ID == interfaceId) {
            timeoutResourceId = InterfaceIds.LONG_TIMEOUT_RESOURCE_ID;
        }
        int timeoutInt = Integer.parseInt(this.context.getString(timeoutResourceId));
        long timeoutMillis = timeoutInt * 1000;

        DcmLog.exit(tag, "getActivityTimeoutMillis() exit. result = " + timeoutMillis);
        return timeoutMillis;
    }


}
