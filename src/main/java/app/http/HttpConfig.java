/*
 * Static lookup tables and helpers that turn an integer interface id, which is also used as an
 * Android string resource id, into request settings. exchangeInterfaceId takes an id and an
 * authentication kind and swaps the id for an Auth, Cookie or Shared variant, or returns it
 * unchanged when its table has no entry. The other helpers read the URL, charset, response type,
 * cookie need and basic-auth credentials for an id. getTimeOutResId looks up a table keyed by the
 * base ids only. Every table is built once during class initialization and is only read
 * afterwards.
 */
package app.http;

import android.content.Context;
import android.os.Build;

import androidx.collection.SparseArrayCompat;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.List;

import jp.normenia.android.shared.log.DcmLog;
import resource.InterfaceIds;

public abstract class HttpConfig {
    /**
     * Ids in ms932InterfaceIds give "MS932" and every other id, unknown ones included, gives
     * "Shift_JIS", so the result is never null.
     */
    public static String getDefaultCharSet(int interfaceId) {
        DcmLog.enter("HttpConfig", "getDefaultCharSet id :"+interfaceId);
        String charSet = null;

        if(ms932InterfaceIds.contains(interfaceId)) {
            charSet = "MS932";
        } else {
            charSet = "Shift_JIS";
        }
        DcmLog.exit("HttpConfig", "getDefaultCharSet ret : "+charSet);
        return charSet;
    }

    /**
     * Holds the four aladin ids plus the Auth and Cookie ids that exchangeInterfaceId maps them to
     * under kinds 1 to 3, so an exchanged aladin id still resolves to MS932. The raw List is
     * searched with contains, which boxes the int argument and compares it with Integer.equals.
     */
    private static final List ms932InterfaceIds = Arrays.asList(new Integer[]{
            InterfaceIds.aladinApi1,
            InterfaceIds.aladinApi1Auth,
            InterfaceIds.aladinApi1Cookie,
            InterfaceIds.aladinApi2,
            InterfaceIds.aladinApi2Auth,
            InterfaceIds.aladinApi3,
            InterfaceIds.aladinApi2Cookie,
            InterfaceIds.aladinApi3Auth,
            InterfaceIds.aladinApi3Cookie,
            InterfaceIds.aladinApi4,
            InterfaceIds.aladinApi4Auth,
            InterfaceIds.aladinApi4Cookie
    });

    /**
     * Resolves the URL as the string resource whose id is the interface id itself; an id that is
     * not a string resource makes getString throw Resources.NotFoundException.
     */
    public static String getRequestUrl(Context application, int interfaceId) {
        DcmLog.enter("HttpConfig", "getRequestUrl");
        String url = null;
        // these URLs take the app version and the SDK level as format arguments
        if (interfaceId == InterfaceIds.versionedApi
                || interfaceId == InterfaceIds.versionedSubApi
                || interfaceId == InterfaceIds.versionedApiShared) {
            try {
                // Both format arguments are URL-encoded as Shift_JIS first; digits and dots pass
                // through unchanged, so an SDK level of 33 is inserted as "33". On
                // UnsupportedEncodingException the error is only logged and the method returns
                // null.
                url = application.getString(interfaceId,
                        URLEncoder.encode("44.20.0", "Shift_JIS"),
                        URLEncoder.encode(String.valueOf(Build.VERSION.SDK_INT), "Shift_JIS"));

            } catch(UnsupportedEncodingException ex) {
                DcmLog.e("HttpConfig", ex);
            }
        } else {
            // No format arguments are passed here, so any placeholder in these string resources is
            // returned as written.
            url = application.getString(interfaceId);
        }
        DcmLog.exit("HttpConfig", "getRequestUrl url : "+url);
        return url;
    }

    /**
     * Chooses a table by authenticateKind (1 and 2 share one) and looks the id up with -1 as the
     * missing-key default. A kind outside 0 to 3, or an id absent from the chosen table, returns
     * the input id. Example: proxyApi1 with kind 3 gives proxyApi1Cookie, with kind 1 gives
     * proxyApi1Auth, and with kind 0 gives proxyApi1 itself, because the kind 0 table has no proxy
     * entries.
     */
    static public int exchangeInterfaceId(int interfaceId, int authenticateKind) {
        DcmLog.enter("HttpConfig", "exchangeInterfaceId() interfaceId=" + interfaceId + ", authenticateKind=" + authenticateKind);
        int resultId = -1;
        switch (authenticateKind) {
            case 0:
                // objId is declared in this case, but switch cases share one block scope, so the
                // later cases reuse the variable and assign it again.
                Integer objId = authKind0InterfaceIds.get(interfaceId, -1);
                resultId = objId;
                break;
            case 1:
                //fall thro
            case 2:
                objId = authKind12InterfaceIds.get(interfaceId, -1);
                resultId = objId;
                break;
            case 3:
                objId = authKind3InterfaceIds.get(interfaceId, -1);
                resultId = objId;
                break;
        }

        // -1 marks both a missing key and an unmatched kind, so falling back to the input id
        // covers both cases.
        if (resultId == -1) {
            DcmLog.exit("HttpConfig", "exchangeInterfaceId id is Not Found");
            return interfaceId;
        }
        DcmLog.exit("HttpConfig", "exchangeInterfaceId resultId = " + resultId);
        return resultId;
    }

    /**
     * Maps a base interface id to the id of its timeout resource; the double-brace initializer
     * fills it once when the class is initialized.
     */
    private static final SparseArrayCompat<Integer> timeOutResIds = new SparseArrayCompat<Integer>() {
        {
            put(InterfaceIds.remappedApi1, InterfaceIds.remappedApi1Timeout);
            put(InterfaceIds.remappedApi2, InterfaceIds.remappedApi2Timeout);
            put(InterfaceIds.remappedApi3, InterfaceIds.remappedApi3Timeout);
            put(InterfaceIds.remappedApi4, InterfaceIds.remappedApi4Timeout);
            put(InterfaceIds.remappedApi5, InterfaceIds.remappedApi5Timeout);
            put(InterfaceIds.remappedApi6, InterfaceIds.remappedApi6Timeout);
            put(InterfaceIds.remappedApi7, InterfaceIds.remappedApi7Timeout);
            put(InterfaceIds.commonApi1, InterfaceIds.commonApi1Timeout);
            put(InterfaceIds.commonApi2, InterfaceIds.commonApi2Timeout);
            put(InterfaceIds.commonApi3, InterfaceIds.commonApi3Timeout);
            put(InterfaceIds.proxyApi1, InterfaceIds.proxyApi1Timeout);
            put(InterfaceIds.proxyApi2, InterfaceIds.proxyApi2Timeout);
            put(InterfaceIds.proxyApi3, InterfaceIds.proxyApi3Timeout);
            put(InterfaceIds.proxyApi4, InterfaceIds.proxyApi4Timeout);
            put(InterfaceIds.proxyApi5, InterfaceIds.proxyApi5Timeout);
            put(InterfaceIds.proxyApi6, InterfaceIds.proxyApi6Timeout);
            put(InterfaceIds.sessionApi1, InterfaceIds.sessionApi1Timeout);
            put(InterfaceIds.sessionApi2, InterfaceIds.sessionApi2Timeout);
            put(InterfaceIds.sessionApi3, InterfaceIds.sessionApi3Timeout);
            put(InterfaceIds.proxyApi7, InterfaceIds.proxyApi7Timeout);
            put(InterfaceIds.commonApi7, InterfaceIds.commonApi7Timeout);
            put(InterfaceIds.proxyApi8, InterfaceIds.proxyApi8Timeout);
            put(InterfaceIds.proxyApi9, InterfaceIds.proxyApi9Timeout);
            put(InterfaceIds.proxyApi10, InterfaceIds.proxyApi10Timeout);
            put(InterfaceIds.proxyApi11, InterfaceIds.proxyApi11Timeout);
            put(InterfaceIds.commonApi10, InterfaceIds.commonApi10Timeout);
            put(InterfaceIds.commonApi11, InterfaceIds.commonApi11Timeout);
            put(InterfaceIds.proxyApi12, InterfaceIds.proxyApi12Timeout);
            put(InterfaceIds.sessionApi4, InterfaceIds.sessionApi4Timeout);
            put(InterfaceIds.aladinApi1, InterfaceIds.aladinApi1Timeout);
            put(InterfaceIds.aladinApi2, InterfaceIds.aladinApi2Timeout);
            put(InterfaceIds.aladinApi3, InterfaceIds.aladinApi3Timeout);
            put(InterfaceIds.aladinApi4, InterfaceIds.aladinApi4Timeout);
            put(InterfaceIds.sessionApi5, InterfaceIds.sessionApi5Timeout);
            put(InterfaceIds.commonApi12, InterfaceIds.commonApi12Timeout);
            put(InterfaceIds.versionedApi, InterfaceIds.versionedApiTimeout);
            put(InterfaceIds.commonApi13, InterfaceIds.commonApi13Timeout);
            put(InterfaceIds.binaryApi, InterfaceIds.binaryApiTimeout);
            put(InterfaceIds.commonApi14, InterfaceIds.commonApi14Timeout);
            put(InterfaceIds.aplApi1, InterfaceIds.aplApi1Timeout);
            put(InterfaceIds.aplApi2, InterfaceIds.aplApi2Timeout);
            put(InterfaceIds.aplApi3, InterfaceIds.aplApi3Timeout);
            put(InterfaceIds.sessionApi6, InterfaceIds.sessionApi6Timeout);
            put(InterfaceIds.sessionApi7, InterfaceIds.sessionApi7Timeout);
            put(InterfaceIds.sessionApi8, InterfaceIds.sessionApi8Timeout);
        }
    };

    /**
     * Returns 0 for an id with no entry. Keys are pre-exchange ids only, so proxyApi1Auth or
     * remappedApi1Cookie yields 0 while proxyApi1 yields proxyApi1Timeout.
     */
    public static int getTimeOutResId(int interfaceId) {
        DcmLog.d("HttpConfig", "getTimeOutResId");
        return timeOutResIds.get(interfaceId, 0);
    }

    /**
     * Holds 20 of the entries of timeOutResIds, each with the same key and timeout id.
     */
    private static final SparseArrayCompat<Integer> timeOutResIdsLimited = new SparseArrayCompat<Integer>() {
        {
            put(InterfaceIds.remappedApi2, InterfaceIds.remappedApi2Timeout);
            put(InterfaceIds.commonApi1, InterfaceIds.commonApi1Timeout);
            put(InterfaceIds.proxyApi1, InterfaceIds.proxyApi1Timeout);
            put(InterfaceIds.proxyApi2, InterfaceIds.proxyApi2Timeout);
            put(InterfaceIds.proxyApi5, InterfaceIds.proxyApi5Timeout);
            put(InterfaceIds.proxyApi6, InterfaceIds.proxyApi6Timeout);
            put(InterfaceIds.sessionApi1, InterfaceIds.sessionApi1Timeout);
            put(InterfaceIds.sessionApi2, InterfaceIds.sessionApi2Timeout);
            put(InterfaceIds.sessionApi3, InterfaceIds.sessionApi3Timeout);
            put(InterfaceIds.proxyApi7, InterfaceIds.proxyApi7Timeout);
            put(InterfaceIds.proxyApi8, InterfaceIds.proxyApi8Timeout);
            put(InterfaceIds.proxyApi9, InterfaceIds.proxyApi9Timeout);
            put(InterfaceIds.proxyApi10, InterfaceIds.proxyApi10Timeout);
            put(InterfaceIds.proxyApi11, InterfaceIds.proxyApi11Timeout);
            put(InterfaceIds.commonApi14, InterfaceIds.commonApi14Timeout);
            put(InterfaceIds.aplApi1, InterfaceIds.aplApi1Timeout);
            put(InterfaceIds.aplApi2, InterfaceIds.aplApi2Timeout);
            put(InterfaceIds.aplApi3, InterfaceIds.aplApi3Timeout);
            put(InterfaceIds.sessionApi6, InterfaceIds.sessionApi6Timeout);
            put(InterfaceIds.sessionApi7, InterfaceIds.sessionApi7Timeout);
        }
    };

    public static enum HttpResponseType {
        BINARY,
        TEXT,
    }

    /**
     * The versioned and binary families are binary, including their Sub and Shared variants, so
     * ids returned by exchangeInterfaceId keep their type. All other ids are text.
     */
    public static HttpResponseType interfaceIdToResponseType(int interfaceId) {
        DcmLog.enter("HttpConfig", "interfaceIdToHttpResponseType interfaceId : "+interfaceId);
        HttpResponseType httpResponseType = HttpResponseType.TEXT;
        // Example: exchangeInterfaceId(remappedApi6, 0) returns binaryApiShared, which this check
        // reports as BINARY, while remappedApi6 itself is reported as TEXT.
        if (interfaceId == InterfaceIds.versionedApi
                || interfaceId == InterfaceIds.versionedSubApi
                || interfaceId == InterfaceIds.versionedApiShared
                || interfaceId == InterfaceIds.binaryApi
                || interfaceId == InterfaceIds.binarySubApi
                || interfaceId == InterfaceIds.binaryApiShared) {
            httpResponseType = HttpResponseType.BINARY;
        }
        DcmLog.enter("HttpConfig", "interfaceIdToHttpResponseType result : "+httpResponseType);
        return httpResponseType;
    }

    /**
     * Membership in proxyCookieInterfaceIds decides the result; base and Auth ids match, but
     * Cookie ids from the kind 3 table, such as proxyApi1Cookie, return false.
     */
    public static boolean needCookieForProxy(int interfaceId) {
        DcmLog.enter("HttpConfig", "needCookieApiForProxy interfaceId="+interfaceId);
        boolean needCookie = proxyCookieInterfaceIds.contains(interfaceId);
        DcmLog.exit("HttpConfig", "needCookieApiForProxy needCookie:"+" "+needCookie);
        return needCookie;
    }

    /**
     * Same rule as needCookieForProxy applied to the aladin ids: aladinApi2Auth gives true and
     * aladinApi2Cookie gives false.
     */
    public static boolean needCookieForAladin(int interfaceId) {
        DcmLog.enter("HttpConfig", "needCookieApiForAladin interfaceId="+interfaceId);
        boolean needCookie = aladinCookieInterfaceIds.contains(interfaceId);
        DcmLog.exit("HttpConfig", "needCookieApiForAladin needCookie:"+" "+needCookie);
        return needCookie;
    }

    /**
     * Same rule applied to the apl ids: aplApi3 and aplApi3Auth give true, while aplApi1Cookie
     * gives false.
     */
    public static boolean needCookieForApl(int interfaceId) {
        DcmLog.enter("HttpConfig", "needCookieApiForApl interfaceId="+interfaceId);
        boolean needCookie = aplCookieInterfaceIds.contains(interfaceId);
        DcmLog.exit("HttpConfig", "needCookieApiForApl needCookie:"+" "+needCookie);
        return needCookie;
    }

    /**
     * Switches to the alternative id when the URL contains any of the five alternative URL strings
     * as a substring anywhere in it, so a query parameter holding one of them also matches. The
     * order of the five checks does not change the result.
     */
    public static String getBasicAuthId(Context context, String url) {
        DcmLog.enter("HttpConfig", "getBasicAuthId url "+url);
        // The default is read first and replaced only on a match, so a URL that matches none, an
        // empty one included, gets the default.
        String basicAuth = context.getString(InterfaceIds.basicAuthId);
        if(url.contains(context.getString(InterfaceIds.altAuthUrl1))
                || url.contains(context.getString(InterfaceIds.altAuthUrl5))
                || url.contains(context.getString(InterfaceIds.altAuthUrl3))
                || url.contains(context.getString(InterfaceIds.altAuthUrl4))
                || url.contains(context.getString(InterfaceIds.altAuthUrl2))
        ) {
            basicAuth = context.getString(InterfaceIds.altBasicAuthId);
        }
        DcmLog.exit("HttpConfig", "getBasicAuthId basicAuthId : "+basicAuth);

        return basicAuth;
    }

    /**
     * Uses the same five URL strings as getBasicAuthId, so the id and the password come from the
     * same pair; a change to one list must be copied to the other, or a request would get one
     * pair's id with the other pair's password.
     */
    public static String getBasicAuthPass(Context context, String url) {
        DcmLog.enter("HttpConfig", "getBasicAuthPass url "+url);
        String basicAuth = context.getString(InterfaceIds.basicAuthPass);
        if(url.contains(context.getString(InterfaceIds.altAuthUrl1))
                || url.contains(context.getString(InterfaceIds.altAuthUrl5))
                || url.contains(context.getString(InterfaceIds.altAuthUrl3))
                || url.contains(context.getString(InterfaceIds.altAuthUrl4))
                || url.contains(context.getString(InterfaceIds.altAuthUrl2))
        ) {
            basicAuth = context.getString(InterfaceIds.altBasicAuthPass);
        }
        DcmLog.exit("HttpConfig", "getBasicAuthPass");

        return basicAuth;
    }

    // interface ids used when authenticateKind is 0
    private static final SparseArrayCompat<Integer> authKind0InterfaceIds = new SparseArrayCompat<Integer>() {
        {
            // Several keys share a target: remappedApi3 and remappedApi4 both give
            // commonApi12Shared, and remappedApi6 and remappedApi7 both give binaryApiShared. This
            // table has no proxy, session, aladin or apl keys, so exchangeInterfaceId returns
            // those ids unchanged under kind 0.
            put(InterfaceIds.remappedApi1, InterfaceIds.commonApi13Shared);
            put(InterfaceIds.remappedApi2, InterfaceIds.commonApi14Shared);
            put(InterfaceIds.remappedApi3, InterfaceIds.commonApi12Shared);
            put(InterfaceIds.remappedApi4, InterfaceIds.commonApi12Shared);
            put(InterfaceIds.remappedApi5, InterfaceIds.versionedApiShared);
            put(InterfaceIds.remappedApi6, InterfaceIds.binaryApiShared);
            put(InterfaceIds.remappedApi7, InterfaceIds.binaryApiShared);

            // The common ids, plus versionedApi and binaryApi, map to their Shared variants the
            // same way in all three tables.
            put(InterfaceIds.commonApi1, InterfaceIds.commonApi1Shared);
            put(InterfaceIds.commonApi2, InterfaceIds.commonApi2Shared);
            put(InterfaceIds.commonApi3, InterfaceIds.commonApi3Shared);

            put(InterfaceIds.commonApi4, InterfaceIds.commonApi4Shared);
            put(InterfaceIds.commonApi5, InterfaceIds.commonApi5Shared);
            put(InterfaceIds.commonApi6, InterfaceIds.commonApi6Shared);
            put(InterfaceIds.commonApi7, InterfaceIds.commonApi7Shared);
            put(InterfaceIds.commonApi8, InterfaceIds.commonApi8Shared);
            put(InterfaceIds.commonApi9, InterfaceIds.commonApi9Shared);

            put(InterfaceIds.commonApi10, InterfaceIds.commonApi10Shared);
            put(InterfaceIds.commonApi11, InterfaceIds.commonApi11Shared);

            put(InterfaceIds.commonApi12, InterfaceIds.commonApi12Shared);
            put(InterfaceIds.versionedApi, InterfaceIds.versionedApiShared);
            put(InterfaceIds.commonApi13, InterfaceIds.commonApi13Shared);
            put(InterfaceIds.binaryApi, InterfaceIds.binaryApiShared);

            put(InterfaceIds.commonApi14, InterfaceIds.commonApi14Shared);
        }
    };

    // interface ids used when authenticateKind is 1 or 2
    private static final SparseArrayCompat<Integer> authKind12InterfaceIds = new SparseArrayCompat<Integer>() {
        {
            // The remapped and common entries repeat the kind 0 table exactly; the added keys send
            // proxy, session, aladin and apl ids to their Auth variants, for example sessionApi4
            // to sessionApi4Auth.
            put(InterfaceIds.remappedApi1, InterfaceIds.commonApi13Shared);
            put(InterfaceIds.remappedApi2, InterfaceIds.commonApi14Shared);
            put(InterfaceIds.remappedApi3, InterfaceIds.commonApi12Shared);
            put(InterfaceIds.remappedApi4, InterfaceIds.commonApi12Shared);
            put(InterfaceIds.remappedApi5, InterfaceIds.versionedApiShared);
            put(InterfaceIds.remappedApi6, InterfaceIds.binaryApiShared);
            put(InterfaceIds.remappedApi7, InterfaceIds.binaryApiShared);

            put(InterfaceIds.commonApi1, InterfaceIds.commonApi1Shared);
            put(InterfaceIds.commonApi2, InterfaceIds.commonApi2Shared);
            put(InterfaceIds.commonApi3, InterfaceIds.commonApi3Shared);

            // proxyApi1 to proxyApi12 each map to the matching Auth id, which needCookieForProxy
            // still reports as needing a cookie.
            put(InterfaceIds.proxyApi1, InterfaceIds.proxyApi1Auth);
            put(InterfaceIds.proxyApi2, InterfaceIds.proxyApi2Auth);
            put(InterfaceIds.proxyApi3, InterfaceIds.proxyApi3Auth);
            put(InterfaceIds.proxyApi4, InterfaceIds.proxyApi4Auth);
            put(InterfaceIds.proxyApi5, InterfaceIds.proxyApi5Auth);
            put(InterfaceIds.proxyApi6, InterfaceIds.proxyApi6Auth);
            put(InterfaceIds.sessionApi1, InterfaceIds.sessionApi1Auth);
            put(InterfaceIds.sessionApi2, InterfaceIds.sessionApi2Auth);
            put(InterfaceIds.sessionApi3, InterfaceIds.sessionApi3Auth);
            put(InterfaceIds.proxyApi7, InterfaceIds.proxyApi7Auth);

            put(InterfaceIds.commonApi4, InterfaceIds.commonApi4Shared);
            put(InterfaceIds.commonApi5, InterfaceIds.commonApi5Shared);
            put(InterfaceIds.commonApi6, InterfaceIds.commonApi6Shared);
            put(InterfaceIds.commonApi7, InterfaceIds.commonApi7Shared);
            put(InterfaceIds.commonApi8, InterfaceIds.commonApi8Shared);
            put(InterfaceIds.commonApi9, InterfaceIds.commonApi9Shared);
            put(InterfaceIds.proxyApi8, InterfaceIds.proxyApi8Auth);
            put(InterfaceIds.proxyApi9, InterfaceIds.proxyApi9Auth);
            put(InterfaceIds.proxyApi10, InterfaceIds.proxyApi10Auth);
            put(InterfaceIds.proxyApi11, InterfaceIds.proxyApi11Auth);

            put(InterfaceIds.commonApi10, InterfaceIds.commonApi10Shared);
            put(InterfaceIds.commonApi11, InterfaceIds.commonApi11Shared);
            put(InterfaceIds.proxyApi12, InterfaceIds.proxyApi12Auth);

            // sessionApi4, sessionApi5 and the aladin and apl keys appear only in the kind 1, 2
            // and 3 tables.
            put(InterfaceIds.sessionApi4, InterfaceIds.sessionApi4Auth);
            put(InterfaceIds.aladinApi1, InterfaceIds.aladinApi1Auth);
            put(InterfaceIds.aladinApi2, InterfaceIds.aladinApi2Auth);
            put(InterfaceIds.aladinApi3, InterfaceIds.aladinApi3Auth);

            put(InterfaceIds.aladinApi4, InterfaceIds.aladinApi4Auth);

            put(InterfaceIds.sessionApi5, InterfaceIds.sessionApi5Auth);

            put(InterfaceIds.commonApi12, InterfaceIds.commonApi12Shared);
            put(InterfaceIds.versionedApi, InterfaceIds.versionedApiShared);
            put(InterfaceIds.commonApi13, InterfaceIds.commonApi13Shared);
            put(InterfaceIds.binaryApi, InterfaceIds.binaryApiShared);
            put(InterfaceIds.commonApi14, InterfaceIds.commonApi14Shared);

            put(InterfaceIds.aplApi1, InterfaceIds.aplApi1Auth);

            put(InterfaceIds.aplApi2, InterfaceIds.aplApi2Auth);
            put(InterfaceIds.aplApi3, InterfaceIds.aplApi3Auth);
            put(InterfaceIds.sessionApi6, InterfaceIds.sessionApi6Auth);

            put(InterfaceIds.sessionApi7, InterfaceIds.sessionApi7Auth);

            put(InterfaceIds.sessionApi8, InterfaceIds.sessionApi8Auth);
        }
    };

    // interface ids used when authenticateKind is 3
    private static final SparseArrayCompat<Integer> authKind3InterfaceIds = new SparseArrayCompat<Integer>() {
        {
            // Unlike kinds 0 to 2, the remapped ids go to their own Cookie variants here, for
            // example remappedApi5 to remappedApi5Cookie rather than versionedApiShared.
            put(InterfaceIds.remappedApi1, InterfaceIds.remappedApi1Cookie);
            put(InterfaceIds.remappedApi2, InterfaceIds.remappedApi2Cookie);
            put(InterfaceIds.remappedApi3, InterfaceIds.remappedApi3Cookie);
            put(InterfaceIds.remappedApi4, InterfaceIds.remappedApi4Cookie);
            put(InterfaceIds.remappedApi5, InterfaceIds.remappedApi5Cookie);
            put(InterfaceIds.remappedApi6, InterfaceIds.remappedApi6Cookie);
            put(InterfaceIds.remappedApi7, InterfaceIds.remappedApi7Cookie);

            put(InterfaceIds.commonApi1, InterfaceIds.commonApi1Shared);
            put(InterfaceIds.commonApi2, InterfaceIds.commonApi2Shared);
            put(InterfaceIds.commonApi3, InterfaceIds.commonApi3Shared);

            // Under kind 3 the proxy ids become Cookie ids, which needCookieForProxy reports as
            // not needing a cookie.
            put(InterfaceIds.proxyApi1, InterfaceIds.proxyApi1Cookie);
            put(InterfaceIds.proxyApi2, InterfaceIds.proxyApi2Cookie);
            put(InterfaceIds.proxyApi3, InterfaceIds.proxyApi3Cookie);
            put(InterfaceIds.proxyApi4, InterfaceIds.proxyApi4Cookie);
            put(InterfaceIds.proxyApi5, InterfaceIds.proxyApi5Cookie);
            put(InterfaceIds.proxyApi6, InterfaceIds.proxyApi6Cookie);
            put(InterfaceIds.sessionApi1, InterfaceIds.sessionApi1Cookie);
            put(InterfaceIds.sessionApi2, InterfaceIds.sessionApi2Cookie);
            put(InterfaceIds.sessionApi3, InterfaceIds.sessionApi3Cookie);
            put(InterfaceIds.proxyApi7, InterfaceIds.proxyApi7Cookie);

            put(InterfaceIds.commonApi4, InterfaceIds.commonApi4Shared);
            put(InterfaceIds.commonApi5, InterfaceIds.commonApi5Shared);
            put(InterfaceIds.commonApi6, InterfaceIds.commonApi6Shared);
            put(InterfaceIds.commonApi7, InterfaceIds.commonApi7Shared);
            put(InterfaceIds.commonApi8, InterfaceIds.commonApi8Shared);
            put(InterfaceIds.commonApi9, InterfaceIds.commonApi9Shared);
            put(InterfaceIds.proxyApi8, InterfaceIds.proxyApi8Cookie);
            put(InterfaceIds.proxyApi9, InterfaceIds.proxyApi9Cookie);
            put(InterfaceIds.proxyApi10, InterfaceIds.proxyApi10Cookie);
            put(InterfaceIds.proxyApi11, InterfaceIds.proxyApi11Cookie);

            put(InterfaceIds.commonApi10, InterfaceIds.commonApi10Shared);
            put(InterfaceIds.commonApi11, InterfaceIds.commonApi11Shared);
            put(InterfaceIds.proxyApi12, InterfaceIds.proxyApi12Cookie);

            put(InterfaceIds.sessionApi4, InterfaceIds.sessionApi4Cookie);
            put(InterfaceIds.aladinApi1, InterfaceIds.aladinApi1Cookie);
            put(InterfaceIds.aladinApi2, InterfaceIds.aladinApi2Cookie);
            put(InterfaceIds.aladinApi3, InterfaceIds.aladinApi3Cookie);

            put(InterfaceIds.aladinApi4, InterfaceIds.aladinApi4Cookie);

            put(InterfaceIds.sessionApi5, InterfaceIds.sessionApi5Cookie);

            put(InterfaceIds.commonApi12, InterfaceIds.commonApi12Shared);
            put(InterfaceIds.versionedApi, InterfaceIds.versionedApiShared);
            put(InterfaceIds.commonApi13, InterfaceIds.commonApi13Shared);
            put(InterfaceIds.binaryApi, InterfaceIds.binaryApiShared);
            put(InterfaceIds.commonApi14, InterfaceIds.commonApi14Shared);

            // Only aplApi1 and aplApi2 have kind 3 entries, so aplApi3 with kind 3 is returned
            // unchanged, whereas kinds 1 and 2 map it to aplApi3Auth.
            put(InterfaceIds.aplApi1, InterfaceIds.aplApi1Cookie);
            put(InterfaceIds.aplApi2, InterfaceIds.aplApi2Cookie);

            put(InterfaceIds.sessionApi6, InterfaceIds.sessionApi6Cookie);

            put(InterfaceIds.sessionApi7, InterfaceIds.sessionApi7Cookie);

            put(InterfaceIds.sessionApi8, InterfaceIds.sessionApi8Cookie);
        }
    };

    /**
     * The base and Auth ids for proxyApi1 to proxyApi12, 24 entries, read by needCookieForProxy
     * through contains on a boxed int.
     */
    private static final List proxyCookieInterfaceIds = Arrays.asList(new Integer[]{
            InterfaceIds.proxyApi1,
            InterfaceIds.proxyApi1Auth,
            InterfaceIds.proxyApi2,
            InterfaceIds.proxyApi2Auth,
            InterfaceIds.proxyApi3,
            InterfaceIds.proxyApi3Auth,
            InterfaceIds.proxyApi4,
            InterfaceIds.proxyApi4Auth,
            InterfaceIds.proxyApi5,
            InterfaceIds.proxyApi5Auth,
            InterfaceIds.proxyApi6,
            InterfaceIds.proxyApi6Auth,
            InterfaceIds.proxyApi7,
            InterfaceIds.proxyApi7Auth,
            InterfaceIds.proxyApi8,
            InterfaceIds.proxyApi8Auth,
            InterfaceIds.proxyApi9,
            InterfaceIds.proxyApi9Auth,
            InterfaceIds.proxyApi10,
            InterfaceIds.proxyApi10Auth,
            InterfaceIds.proxyApi11,
            InterfaceIds.proxyApi11Auth,
            InterfaceIds.proxyApi12,
            InterfaceIds.proxyApi12Auth
    });

    /**
     * The base and Auth ids for the four aladin ids, read by needCookieForAladin.
     */
    private static final List aladinCookieInterfaceIds = Arrays.asList(new Integer[]{
            InterfaceIds.aladinApi1,
            InterfaceIds.aladinApi1Auth,
            InterfaceIds.aladinApi2,
            InterfaceIds.aladinApi2Auth,
            InterfaceIds.aladinApi3,
            InterfaceIds.aladinApi3Auth,
            InterfaceIds.aladinApi4,
            InterfaceIds.aladinApi4Auth
    });

    /**
     * The base and Auth ids for the three apl ids, read by needCookieForApl.
     */
    private static final List aplCookieInterfaceIds = Arrays.asList(new Integer[]{
            InterfaceIds.aplApi1,
            InterfaceIds.aplApi1Auth,
            InterfaceIds.aplApi2,
            InterfaceIds.aplApi2Auth,
            InterfaceIds.aplApi3,
            InterfaceIds.aplApi3Auth
    });

}
