/*
 * Sends requests to the server for numbered interfaces and wraps each reply in that interface's
 * own result type. For each interface id, buildUrl folds in the caller's sub id and looks up the
 * URL. HttpExecutor then performs a plain POST, a GET or a POST carrying the auth cookie.
 * parseResponse copies the raw reply into a typed result and attaches the parser's output. After
 * the cookie POST, stored cookies may be cleared depending on the interface family and the reply.
 * The class also supplies helper values callers put into requests: app and package versions, a
 * stored customize version, a SHA-1 hash, a service code per interface, and a map of FeliCa chip
 * data read after initFelica prepares the FeliCa singletons.
 */
package app.http.response;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.auth.ReverseBruteForceChecker;
import app.http.HttpConfig;
import app.http.HttpExecutor;
import app.http.HttpUtils;
import app.resource.CardUtil;
import app.resource.HttpUtil;
import app.response.parser.A01Parser;
import app.response.parser.A02Parser;
import app.response.parser.A04Parser;
import app.response.parser.A05Parser;
import app.response.parser.A08Parser;
import app.response.parser.A09Parser;
import app.response.parser.A10Parser;
import app.response.parser.A11Parser;
import app.response.parser.A12Parser;
import app.response.parser.A26Parser;
import app.response.parser.A27Parser;
import app.response.parser.A36Parser;
import app.response.parser.A37Parser;
import app.response.parser.A38Parser;
import app.response.parser.A39Parser;
import app.response.parser.CDL01ResponseParser;
import app.response.parser.IDS05ResponseParser;
import app.response.parser.IDS06ResponseParser;
import app.response.parser.IDS07ResponseParser;
import app.response.parser.IDS08ResponseParser;
import app.response.parser.IDS09ResponseParser;
import app.response.parser.IDS10ResponseParser;
import app.response.parser.IF12ResponseParser;
import app.response.parser.IF13ResponseParser;
import app.response.parser.IF15ResponseParser;
import app.response.parser.RoutingIDS11ResponseParser;
import app.ids.parser.IDS01ResponseParser;
import app.ids.parser.IDS02ResponseParser;
import app.parser.apl.A15ResponseParser;
import app.parser.apl.A16ResponseParser;
import app.parser.apl.A17ResponseParser;
import app.parser.apl.A18ResponseParser;
import app.parser.apl.A19ResponseParser;
import parser2.A13ResponseParser;
import parser.A50ResponseParser;
import aladin.response.AladinIF03ResponseParser;
import aladin.response.AladinIF09ResponseParser;
import aladin.response.AladinIF10ResponseParser;
import aladin.response.AladinIF11ResponseParser;
import auth.usecase.AuthDevice;
import errormessage.HttpServiceGateway;
import felica.CardStatusConverter;
import felica.FelicaCardManager;
import felica.FelicaHandler;
import felica.FelicaManager;

import com.felicanetworks.mfc.Felica;
import com.felicanetworks.mfc.FelicaException;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.normenia.android.data.db.CustomizeInfoTableHelper;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.domain.definition.db.common.IssuerType;
import jp.normenia.android.domain.definition.db.custom.CustomizeInfo;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.aladin.A13ResultData;
import jp.normenia.android.domain.definition.http.aladin.A50ResultData;
import jp.normenia.android.domain.definition.http.aladin.AL03ResultData;
import jp.normenia.android.domain.definition.http.aladin.AL09ResultData;
import jp.normenia.android.domain.definition.http.aladin.AL10ResultData;
import jp.normenia.android.domain.definition.http.aladin.AL11ResultData;
import jp.normenia.android.domain.definition.http.apl.A01ResultData;
import jp.normenia.android.domain.definition.http.apl.A02ResultData;
import jp.normenia.android.domain.definition.http.apl.A04ResultData;
import jp.normenia.android.domain.definition.http.apl.A05ResultData;
import jp.normenia.android.domain.definition.http.apl.A08ResultData;
import jp.normenia.android.domain.definition.http.apl.A09ResultData;
import jp.normenia.android.domain.definition.http.apl.A10ResultData;
import jp.normenia.android.domain.definition.http.apl.A11ResultData;
import jp.normenia.android.domain.definition.http.apl.A12ResultData;
import jp.normenia.android.domain.definition.http.apl.A15ResultData;
import jp.normenia.android.domain.definition.http.apl.A16ResultData;
import jp.normenia.android.domain.definition.http.apl.A17ResultData;
import jp.normenia.android.domain.definition.http.apl.A18ResultData;
import jp.normenia.android.domain.definition.http.apl.A19ResultData;
import jp.normenia.android.domain.definition.http.apl.A26ResultData;
import jp.normenia.android.domain.definition.http.apl.A27ResultData;
import jp.normenia.android.domain.definition.http.apl.A36ResultData;
import jp.normenia.android.domain.definition.http.apl.A37ResultData;
import jp.normenia.android.domain.definition.http.apl.A38ResultData;
import jp.normenia.android.domain.definition.http.apl.A39ResultData;
import jp.normenia.android.domain.definition.http.apl.CDL01ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS01ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS02ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS04ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS05ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS06ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS07ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS08ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS09ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS10ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS11ResultData;
import jp.normenia.android.domain.definition.http.apl.IF12ResultData;
import jp.normenia.android.domain.definition.http.apl.IF13ResultData;
import jp.normenia.android.domain.definition.http.apl.IF15ResultData;
import jp.normenia.android.domain.exception.FaverRuntimeException;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.BuildVariantUtil;
import jp.normenia.android.shared.utils.FormatUtil;

import resource.StringIds;
import constants.InterfaceIds;

/**
 * Gateway that turns interface ids into URLs, sends the request through HttpExecutor and wraps the
 * raw reply in the result type of that interface. The authDevice field is not set by the
 * constructor and must be assigned before executePostWithCookie is called, because that method
 * dereferences it.
 */
public class HttpRepositoryImpl implements HttpServiceGateway {

    /**
     * Tag used by every enter, exit, debug and error log call in this class.
     */
    private final String logTag = "HttpRepositoryImpl";
    private final Context context;
    /**
     * Package-private and not final, so code in the same package can assign it after the
     * constructor has run.
     */
    AuthDevice authDevice;
    private final HttpExecutor httpClient;
    /**
     * Used only by the IDS06 branch of parseResponse, which passes the parsed error code on so
     * authentication failures are counted.
     */
    private final ReverseBruteForceChecker errorHandler;
    /**
     * Used only to read and clear the stored cookies in clearCookiesIfRequired.
     */
    private final SharedPreferencesWrapper preferences;
    /**
     * Package-private, so instances can only be created from within app.http.response; all four
     * collaborators are kept as given, with no null checks.
     */
    HttpRepositoryImpl(
                       Context appContext,
                       HttpExecutor httpClientService,
                       ReverseBruteForceChecker authErrorManage,
                       SharedPreferencesWrapper sharedPreferences) {
        this.context = appContext;
        this.httpClient = httpClientService;
        this.errorHandler = authErrorManage;
        this.preferences = sharedPreferences;
    }

    /**
     * Gives both FeliCa singletons the context before getFelicaChipInfo reads the chip. Only build
     * variants that need the context set again after a process restart also call getMFCVersion. A
     * FelicaException there is logged and swallowed, so the caller goes on reading the card either
     * way.
     */
    private void initFelica() {
        // getFelicaChipInfo reads the card through this same FelicaManager instance right after
        // this method returns, so the context has to be set here first.
        FelicaManager.getInstance().setContext(context);
        FelicaHandler.getInstance2().bindFelica(context);
        if (BuildVariantUtil.isNeedSettingContextWhenProcessRestart()) {
            try {
                // The returned version is not kept; only the call itself is made, and only on the
                // build variants selected above.
                Felica.getMFCVersion(context);
            } catch (FelicaException e) {
                DcmLog.e(logTag, e);
            }
        }
    }

    /**
     * The timeout resource id that HttpConfig holds for the interface, passed on to the executor.
     */
    private int getTimeoutId(int interfaceId) {
        return HttpConfig.getTimeOutResId(interfaceId);
    }

    /**
     * The caller's sub id, which the public methods pass as versionCode, is first folded into the
     * interface id. The URL is then looked up under that exchanged id, the same value
     * exchangeInterfaceId returns.
     */
    private String buildUrl(int interfaceId, int subId) {
        // Example of the flow: executePost(id, versionCode, ...) calls buildUrl(id, versionCode),
        // so the versionCode is what gets exchanged here, and an id with no URL makes every public
        // request method return null.
        int newInterfaceId = HttpConfig.exchangeInterfaceId(interfaceId, subId);
        return HttpConfig.getRequestUrl(context, newInterfaceId);
    }

    // レスポンスをパースする
    private HttpResultData parseResponse(int interfaceId, String url, HttpResultData result) {
        DcmLog.enter(logTag, "parseResponse");
        // Each branch below follows the same pattern: build the interface's result type with the
        // url, copy the response code, headers, content lines and exception from the raw result,
        // then store the parser output as response data. The ids are compared one after another,
        // so the first matching branch wins. An id with no branch falls through, and the raw
        // HttpResultData is returned unchanged with no parsed data.
        if (interfaceId == InterfaceIds.IDS01) {
            IDS01ResultData res = new IDS01ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setContentLines(result.getContentLines());
            res.setHeaders(result.getHeaders());
            res.setException(result.getException());
            IDS01ResponseParser parser = new IDS01ResponseParser();
            // The parser gets the raw result rather than res, so it reads the same values that
            // were just copied.
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.IDS02) {
            IDS02ResultData res = new IDS02ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setContentLines(result.getContentLines());
            // IDS02 is one of only two branches that also copy the binary body, and it calls
            // parse2 instead of parse.
            res.setBinary(result.getBinary());
            res.setHeaders(result.getHeaders());
            res.setException(result.getException());
            IDS02ResponseParser parser = new IDS02ResponseParser();
            res.setResponseData(parser.parse2(result));
            result = res;
        } else if (interfaceId == InterfaceIds.IDS04) {
            // IDS04 copies the binary body and content lines but runs no parser, so its response
            // data is never set here; callers have to read the copied body themselves.
            IDS04ResultData res = new IDS04ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setBinary(result.getBinary());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            result = res;
        } else if (interfaceId == InterfaceIds.IDS05) {
            IDS05ResultData res = new IDS05ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            IDS05ResponseParser parser = new IDS05ResponseParser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.IDS06) {
            IDS06ResultData res = new IDS06ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            IDS06ResponseParser parser = new IDS06ResponseParser();
            res.setResponseData(parser.parse(result));
            // Both null checks are needed: the parser may leave no response data, and a reply
            // without an ecode must not be counted as an authentication error.
            if (res.getResponseData() != null) {
                if (res.getResponseData().getEcode() != null)
                    errorHandler.addAuthenticationErrorCount(res.getResponseData().getEcode());
            }
            result = res;
        } else if (interfaceId == InterfaceIds.IDS07) {
            IDS07ResultData res = new IDS07ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            IDS07ResponseParser parser = new IDS07ResponseParser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.IDS08) {
            IDS08ResultData res = new IDS08ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            IDS08ResponseParser parser = new IDS08ResponseParser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.IDS09) {
            IDS09ResultData res = new IDS09ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            IDS09ResponseParser parser = new IDS09ResponseParser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.IDS10) {
            IDS10ResultData res = new IDS10ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setContentLines(result.getContentLines());
            res.setHeaders(result.getHeaders());
            res.setException(result.getException());
            IDS10ResponseParser parser = new IDS10ResponseParser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.IDS11) {
            IDS11ResultData res = new IDS11ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            // IDS11 is parsed by the routing parser rather than a parser named after the interface
            // itself.
            RoutingIDS11ResponseParser parser = new RoutingIDS11ResponseParser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.A01) {
            A01ResultData res = new A01ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            A01Parser parser = new A01Parser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.A02) {
            A02ResultData res = new A02ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            A02Parser parser = new A02Parser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.A04) {
            A04ResultData res = new A04ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setContentLines(result.getContentLines());
            res.setHeaders(result.getHeaders());
            res.setException(result.getException());
            A04Parser parser = new A04Parser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.A05) {
            A05ResultData res = new A05ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setContentLines(result.getContentLines());
            res.setHeaders(result.getHeaders());
            res.setException(result.getException());
            A05Parser parser = new A05Parser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.A08) {
            A08ResultData res = new A08ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            A08Parser parser = new A08Parser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.A09) {
            A09ResultData res = new A09ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            A09Parser parser = new A09Parser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.A10) {
            A10ResultData res = new A10ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            A10Parser parser = new A10Parser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.A11) {
            A11ResultData res = new A11ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            A11Parser parser = new A11Parser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.A39) {
            // A39 is tested here, between A11 and A12; since every test is an equality check,
            // moving a branch changes nothing unless two constants share a value.
            A39ResultData res = new A39ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setContentLines(result.getContentLines());
            res.setHeaders(result.getHeaders());
            res.setException(result.getException());
            A39Parser parser = new A39Parser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.A12) {
            A12ResultData res = new A12ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            A12Parser parser = new A12Parser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.A13) {
            A13ResultData res = new A13ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            A13ResponseParser parser = new A13ResponseParser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.A15) {
            A15ResultData res = new A15ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            A15ResponseParser parser = new A15ResponseParser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.A16) {
            A16ResultData res = new A16ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            A16ResponseParser parser = new A16ResponseParser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.A17) {
            A17ResultData res = new A17ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            A17ResponseParser parser = new A17ResponseParser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.A18) {
            A18ResultData res = new A18ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            A18ResponseParser parser = new A18ResponseParser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.A19) {
            A19ResultData res = new A19ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            A19ResponseParser parser = new A19ResponseParser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.A36) {
            A36ResultData res = new A36ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            A36Parser parser = new A36Parser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.A50) {
            // A50 and A13 share the aladin result package but use their own parsers, unlike the AL
            // branches below, which use the Aladin IF parsers.
            A50ResultData res = new A50ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            A50ResponseParser parser = new A50ResponseParser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.AL09) {
            // The four Aladin branches (AL09, AL03, AL10, AL11) each pair an AL result type with
            // the Aladin IF parser of the same number.
            AL09ResultData res = new AL09ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            AladinIF09ResponseParser parser = new AladinIF09ResponseParser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.AL03) {
            AL03ResultData res = new AL03ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            AladinIF03ResponseParser parser = new AladinIF03ResponseParser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.AL10) {
            AL10ResultData res = new AL10ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            AladinIF10ResponseParser parser = new AladinIF10ResponseParser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.AL11) {
            AL11ResultData res = new AL11ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            AladinIF11ResponseParser parser = new AladinIF11ResponseParser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.A26) {
            A26ResultData res = new A26ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setContentLines(result.getContentLines());
            res.setHeaders(result.getHeaders());
            res.setException(result.getException());
            A26Parser parser = new A26Parser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.A27) {
            A27ResultData res = new A27ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setContentLines(result.getContentLines());
            res.setHeaders(result.getHeaders());
            res.setException(result.getException());
            A27Parser parser = new A27Parser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.A37) {
            A37ResultData res = new A37ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setContentLines(result.getContentLines());
            res.setHeaders(result.getHeaders());
            res.setException(result.getException());
            A37Parser parser = new A37Parser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.A38) {
            A38ResultData res = new A38ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setContentLines(result.getContentLines());
            res.setHeaders(result.getHeaders());
            res.setException(result.getException());
            A38Parser parser = new A38Parser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.IF12) {
            // IF12, IF13 and IF15 also map to their own service codes in getSCode.
            IF12ResultData res = new IF12ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            IF12ResponseParser parser = new IF12ResponseParser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.IF13) {
            IF13ResultData res = new IF13ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setHeaders(result.getHeaders());
            res.setContentLines(result.getContentLines());
            res.setException(result.getException());
            IF13ResponseParser parser = new IF13ResponseParser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.IF15) {
            IF15ResultData res = new IF15ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setContentLines(result.getContentLines());
            res.setHeaders(result.getHeaders());
            res.setException(result.getException());
            IF15ResponseParser parser = new IF15ResponseParser();
            res.setResponseData(parser.parse(result));
            result = res;
        } else if (interfaceId == InterfaceIds.CDL01) {
            CDL01ResultData res = new CDL01ResultData(url);
            res.setResponseCode(result.getResponseCode());
            res.setContentLines(result.getContentLines());
            res.setHeaders(result.getHeaders());
            res.setException(result.getException());
            CDL01ResponseParser parser = new CDL01ResponseParser();
            res.setResponseData(parser.parse(result));
            result = res;
        }
        DcmLog.exit(logTag, "parseResponse");
        // Either a typed result built above or, for an unmatched id, the very object that was
        // passed in.
        return result;
    }

    // インターフェースとレスポンスの内容に応じて、Cookieの削除処理を行う
    private void clearCookiesIfRequired(HttpResultData result, int interfaceId) {
        // Only executePostWithCookie calls this, after parsing, and it reads the raw result. The
        // response code and content checked here are the same values the parsed result was given.
        DcmLog.enter(logTag, "requiredIfCookieDelete");
        // Decided by exactly one of the branches below; an interface in none of the three cookie
        // groups never clears cookies.
        boolean needDelete;
        int responseCode = result.getResponseCode();
        DcmLog.d(logTag, "responseCode : " + responseCode);
        // The proxy group is checked first, so an interface that belongs to more than one group
        // follows the proxy rule.
        if (HttpConfig.needCookieForProxy(interfaceId)) {
            String content = result.getContentAll();
            // Example: a 200 reply whose body lacks "ret" clears cookies, a 200 reply containing
            // "ret" or with an empty body keeps them, and a 302 or 400 clears them whatever the
            // body holds.
            needDelete = (responseCode == HttpURLConnection.HTTP_OK &&
                    !TextUtils.isEmpty(content) &&
                    !content.contains("ret")) ||
                    responseCode == HttpURLConnection.HTTP_MOVED_TEMP ||
                    responseCode == HttpURLConnection.HTTP_BAD_REQUEST;
        } else if (HttpConfig.needCookieForAladin(interfaceId)) {
            // Aladin interfaces clear cookies only on 302 or 400; any 200 reply keeps them.
            needDelete = (responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_BAD_REQUEST);
        } else if (HttpConfig.needCookieForApl(interfaceId)) {
            boolean isJson = result.isContentType("application/json");
            // For the apl group a 200 reply clears cookies only when its content type is not
            // application/json, e.g. a 200 that returns HTML clears them; 302 and 400 clear them
            // as in the other groups.
            needDelete = (responseCode == HttpURLConnection.HTTP_OK && !isJson) || responseCode == HttpURLConnection.HTTP_MOVED_TEMP || responseCode == HttpURLConnection.HTTP_BAD_REQUEST;
        } else {
            needDelete = false;
        }
        DcmLog.d(logTag, "needDelete : " + needDelete);
        if (needDelete) {
            // The stored cookies are read and handed straight back to clearCookies, so what gets
            // cleared is whatever is stored at this moment.
            preferences.clearCookies(preferences.getCookies());
        }
        DcmLog.exit(logTag, "requiredIfCookieDelete");
    }

    @Override
    public String getAppVersion() {
        // A value taken from a string resource, separate from the package versionName that
        // getPackageVersion returns.
        return context.getString(StringIds.ID);
    }

    @Override
    public Map makeStartParameter(Uri uri) {
        // Delegates directly to HttpUtil; the uri is passed through unchanged.
        return HttpUtil.makeStartParameter2(uri);
    }

    @Override
    public HttpResultData executePost(int interfaceId, int versionCode, String urlParams, HttpRequestParameter params) {
        DcmLog.enter(logTag, "executePost");
        // URLを生成する
        String url = buildUrl(interfaceId, versionCode);
        // An empty or null URL returns before any request is sent, so callers cannot tell this
        // case apart from a failed request except by the log.
        if (TextUtils.isEmpty(url)) {
            DcmLog.e(logTag, "executePost url is empty.");
            return null;
        }
        // versionCode is used twice: it picks the URL in buildUrl and is passed to the executor
        // along with the request parameters and the interface's timeout resource id.
        HttpResultData resultData = httpClient.executePost(url, interfaceId,
                getTimeoutId(interfaceId), urlParams, versionCode, params);
        // 通信結果が存在しない場合はエラーとする
        if (resultData == null) {
            DcmLog.e(logTag, "executePost resultData is resultData.");
            return null;
        }
        // パースしたレスポンスを返却する
        HttpResultData result = parseResponse(interfaceId, url, resultData);
        DcmLog.exit(logTag, "executePost");
        return result;
    }

    @Override
    public int exchangeInterfaceId(int interfaceId, int authenticateKind) {
        // The same mapping buildUrl applies, exposed so callers can compute the id a request will
        // actually use.
        return HttpConfig.exchangeInterfaceId(interfaceId, authenticateKind);
    }

    @Override
    public String getCustomizeVersion(String issuerCode, String cardCode, IssuerType issuerType) {
        DcmLog.enter(logTag, "getVersion");
        // Looked up by issuer code and card code together; the issuer type only matters when no
        // usable stored version is found.
        CustomizeInfo info = CustomizeInfoTableHelper.load(context, issuerCode, cardCode);
        String ret;
        // Only versions of 1 or more count, e.g. a stored version 3 gives "3", while a stored 0
        // falls through to the issuer check as if nothing were stored.
        if (info != null && info.getVersion() >= 1) {
            ret = String.valueOf(info.getVersion());
        } else if (CardUtil.isDcmxIssuer(issuerType)) {
            // The default (DCMX) issuer with no usable stored version gets the version from a string
            // resource. Every other issuer gets null, so callers must handle a null version.
            ret = context.getString(InterfaceIds.DEFAULT_VERSION);
        } else {
            ret = null;
        }
        DcmLog.exit(logTag, "getVersion version : " + ret);
        return ret;
    }

    @Override
    public HttpResultData executeGet(int interfaceId, int versionCode) {
        DcmLog.enter(logTag, "executeGet");
        // URLを生成する
        String url = buildUrl(interfaceId, versionCode);
        if (TextUtils.isEmpty(url)) {
            DcmLog.e(logTag, "executeGet url is empty.");
            return null;
        }
        // Unlike the POST paths, GET passes a response type from HttpConfig instead of a timeout
        // resource id, and it sends no request parameters.
        HttpResultData resultData = httpClient.executeGet(url, HttpConfig.interfaceIdToResponseType(interfaceId));
        // 通信結果が存在しない場合はエラーとする
        if (resultData == null) {
            DcmLog.e(logTag, "executeGet resultData is resultData.");
            return null;
        }
        // パースしたレスポンスを返却する
        HttpResultData result = parseResponse(interfaceId, url, resultData);
        DcmLog.exit(logTag, "executeGet");
        return result;
    }

    @Override
    public String getPackageVersion() throws PackageManager.NameNotFoundException {
        // On API 33 and later the PackageInfoFlags overload is used, and older devices use the
        // int-flag overload; both ask for no extra flags and read only versionName. A missing
        // package is not caught and reaches the caller as NameNotFoundException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.PackageInfoFlags.of(0)).versionName;
        } else {
            return context.getPackageManager().getPackageInfo(context.getPackageName(),
                    0).versionName;
        }
    }

    @Override
    public String getHash(String value) {
        // A null value is replaced by a fixed string before hashing, so sha1Hex is never called
        // with null.
        DcmLog.enter(logTag, "getHash");
        String hash;
        if (value != null) {
            // The input string is hashed as given; an empty string is hashed like any other value.
            hash = HttpUtils.sha1Hex(value);
        } else {
            // Because of this fallback, a null input and the fixed string passed here produce the
            // same hash.
            hash = HttpUtils.sha1Hex("0000000000000000");
        }
        DcmLog.exit(logTag, "getHash, hash: " + hash);
        return hash;
    }

    @Override
    public HttpResultData executePostWithCookie(int interfaceId, int versionCode, HttpRequestParameter params) {
        DcmLog.enter(logTag, "executePostWithCookie");
        String url = buildUrl(interfaceId, versionCode);
        if (TextUtils.isEmpty(url)) {
            // URLが空の場合は処理を行わない
            DcmLog.e(logTag, "executePostWithCookie url is empty.");
            return null;
        }
        // Called on the shared field before the request is sent; its return value is not used
        // here.
        authDevice.isActive();
        // Post通信の実行
        HttpResultData resultData = httpClient.executeWithAuthCookie(url, interfaceId,
                getTimeoutId(interfaceId), versionCode, params);
        if (resultData == null) {
            DcmLog.e(logTag, "executePostWithCookie resultData is resultData.");
            return null;
        }
        // Parsing happens before cookies are cleared, so the returned typed result is the same
        // whether or not cookies get cleared.
        HttpResultData result = parseResponse(interfaceId, url, resultData);
        // The raw resultData is passed rather than the parsed result, so the cookie rules see the
        // unmodified reply; clearing affects later requests, not this one.
        clearCookiesIfRequired(resultData, interfaceId);
        DcmLog.exit(logTag, "executePostWithCookie");
        return result;
    }

    @Override
    public String getAuthInfoKey(int serviceKind) {
        // Delegates entirely to CardStatusConverter; this class adds no mapping of its own.
        return CardStatusConverter.convert(serviceKind);
    }

    @Override
    public Map getFelicaChipInfo() {
        DcmLog.enter(logTag, "getFelicaChipInfo");
        // Must run before any FelicaManager read below, which relies on the context set there.
        initFelica();
        Map<String, String> httpParams = new HashMap<>();
        FelicaCardManager cardManager = FelicaManager.getInstance();
        // 端末機種名を設定する
        String modelName = Build.MODEL;
        // Added before the try block, so the map carries the model name even when the card read
        // ends in the handled error below.
        httpParams.put("modelName", modelName);
        try {
            // The IDm bytes are sent as a hex string; if this read throws, no idm key is added.
            httpParams.put("idm", FormatUtil.toHexString(cardManager.getIDm()));
            httpParams.put("pri", Integer.toString(cardManager.getPrioritySlot()));

            // Slot keys are numbered from 1 so a list of two cards yields s1cid, s1pno, s2cid and
            // s2pno; an empty list adds no slot keys at all.
            List<CardInfoCommon> list = cardManager.getCardInfoList();
            for (int i = 1; i <= list.size(); ++i) {
                CardInfoCommon info = list.get(i - 1);
                httpParams.put("s" + i + "cid", info.mCid);
                httpParams.put("s" + i + "pno", info.mPno);
            }
        } catch (FaverRuntimeException e) {
            if (e.getCause() instanceof FelicaException) {
                FelicaException ex = (FelicaException) e.getCause();
                // Only this one id and type pair of the wrapped FelicaException is recovered from;
                // the code logs it as area not found.
                if (ex.getID() == 5
                        && ex.getType() == 11) {
                    DcmLog.d(logTag, "buildRequestParameter() area not found.");
                    // The priority becomes "0" and the first two slots' keys are set to null,
                    // overwriting any values the loop already stored; HashMap accepts the null
                    // values, so the keys are present with no value.
                    httpParams.put("pri", "0");
                    httpParams.put("s1cid", null);
                    httpParams.put("s1pno", null);
                    httpParams.put("s2cid", null);
                    httpParams.put("s2pno", null);
                } else {
                    // Any other FelicaException is rethrown unwrapped through sneakyThrow, so
                    // callers receive the checked exception even though this method declares none;
                    // writing throw keeps the compiler treating the branch as ending here.
                    throw HttpRepositoryImpl.<RuntimeException>sneakyThrow(ex);
                }
            } else {
                // A FaverRuntimeException whose cause is not a FelicaException is rethrown as it
                // is, with its original stack trace.
                throw e;
            }
        }
        DcmLog.exit(logTag, "getFelicaChipInfo");
        return httpParams;
    }

    @Override
    public String getSCode(int interfaceId) {
        DcmLog.enter(logTag, "getSCode");
        String result;
        // Maps interface ids to two-digit service codes, e.g. IF13 gives "02" and A16 gives "10";
        // groups of ids share one code.
        if (interfaceId == InterfaceIds.IF12) {
            result = "01";
        } else if (interfaceId == InterfaceIds.IF13) {
            result = "02";
        } else if (interfaceId == InterfaceIds.IF15) {
            result = "04";
        } else if (interfaceId == InterfaceIds.A13) {
            result = "05";
        } else if (interfaceId == InterfaceIds.A04
                || interfaceId == InterfaceIds.A05
                || interfaceId == InterfaceIds.A39) {
            result = "06";
        } else if (interfaceId == InterfaceIds.A10
                || interfaceId == InterfaceIds.A11
                || interfaceId == InterfaceIds.A12) {
            result = "08";
        } else if (interfaceId == InterfaceIds.A15
                || interfaceId == InterfaceIds.A16
                || interfaceId == InterfaceIds.A17
                || interfaceId == InterfaceIds.A18
                || interfaceId == InterfaceIds.A19) {
            result = "10";
        } else {
            // other
            result = "21";
        }
        DcmLog.exit(logTag, "getSCode result = " + result);
        return result;
    }

    // 検査例外の FelicaException を宣言なしでそのまま再送出する
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the throwable leaves this
        // method unchanged; the declared RuntimeException return type only lets callers write
        // throw in front of the call.
        throw (T) thrown;
    }
}
