/*
 * Sends GET and POST requests through HttpURLConnection and packs the status, headers, body or
 * failure into an HttpResultData. Each execute method follows the same path: open a connection,
 * run checkNetworkStatus (a non-null result ends the call early), set timeouts, method and
 * headers, log the request, connect, write any POST body, read the status and headers, then read
 * the body as bytes or as lines in the charset chosen by resolveCharSet, and disconnect in a
 * finally block. executeWithAuthCookie wraps executePost and places a stored cookie in the
 * process-wide CookieManager for one call. The CookieManager and the set of sequence ids are
 * static and shared by every instance, while the Context, preferences and checkers are given to
 * each instance.
 */
package app.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.io.Writer;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import app.resource.Base64Encoder;
import app.ssl2.SslCertChecker;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.domain.definition.http.CustomNameValuePair;
import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.exception.NetworkStatusException;
import jp.normenia.android.domain.exception.SSLCertificateRevocationException;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONObject;

import ids.InterfaceIds;
import ids.ResourceIds;
import mvno.MvnoChecker;
import app.system.SystemServiceManager;

public class HttpExecutor {
    private static final String TAG = "HttpExecutor";

    private static final CookieManager cookieManager;

    private final Context context;
    private final SharedPreferencesWrapper preferences;
    private final MvnoChecker contractInfo;
    private final SystemServiceManager networkChecker;

    /**
     * Interface ids of the second IF of a sequence.
     * These are not blocked while roaming, see checkNetworkStatus.
     */
    private static final HashSet sequenceIfCodes;

    static {
        // Installing this manager as the default CookieHandler makes every HttpURLConnection in
        // the process read and store cookies through it. That is what lets executeWithAuthCookie
        // send a cookie simply by adding it to this store.
        cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);

        // An anonymous HashSet subclass filled in its instance initializer with ten ids;
        // isSequenceIfCode only reads it, so the set does not change after class load.
        sequenceIfCodes = new HashSet<Integer>() {
            {
                add(InterfaceIds.SECOND_IF_FOR_SEQUENCE_1);
                add(InterfaceIds.SECOND_IF_FOR_SEQUENCE_2);
                add(InterfaceIds.SECOND_IF_FOR_SEQUENCE_3);
                add(InterfaceIds.SECOND_IF_FOR_SEQUENCE_4);
                add(InterfaceIds.SECOND_IF_FOR_SEQUENCE_5);
                add(InterfaceIds.SECOND_IF_FOR_SEQUENCE_6);
                add(InterfaceIds.SECOND_IF_FOR_SEQUENCE_7);
                add(InterfaceIds.SECOND_IF_FOR_SEQUENCE_8);
                add(InterfaceIds.SECOND_IF_FOR_SEQUENCE_9);
                add(InterfaceIds.SECOND_IF_FOR_SEQUENCE_10);
            }
        };
    }

    /**
     * Package-private, so code outside app.http builds instances through
     * HttpExecutorFactory.create. The four collaborators are stored as given and used by the
     * network check, the User-Agent, the cookie lookup and the resource reads.
     */
    HttpExecutor(
                 Context context,
                 SharedPreferencesWrapper preferences,
                 MvnoChecker contractInfo,
                 SystemServiceManager networkChecker
    ) {
        this.context = context;
        this.preferences = preferences;
        this.contractInfo = contractInfo;
        this.networkChecker = networkChecker;
    }

    /**
     * check the network status before sending a request.
     *
     * @param url         url
     * @param interfaceId interfaceId
     * @param spModeCheck whether a non-SPMODE mobile network is rejected
     * @return null if no problem, otherwise HttpResultData;
     */
    private HttpResultData checkNetworkStatus(String url, final int interfaceId, final boolean spModeCheck) {
        DcmLog.enter(TAG, "checkNetworkStatus ");

        // One result object serves every rejection: it carries the url and gets a
        // NetworkStatusException whose ErrorKind names the failed check, while a null return means
        // every check passed.
        final HttpResultData result = new HttpResultData(url);
        // return invalid result when the current network is none.
        if (!networkChecker.isNetworkAvailable()) {
            DcmLog.d(TAG, "checkNetworkStatus active network none");

            // With no usable network, only ACTIVE_NETWORK_NONE_IF is reported as
            // ACTIVE_NETWORK_NONE; every other interface id gets APN_MATCHED.
            if (interfaceId == InterfaceIds.ACTIVE_NETWORK_NONE_IF) {
                return result.setException(new NetworkStatusException(NetworkStatusException.ErrorKind.ACTIVE_NETWORK_NONE, interfaceId));
            }
            return result.setException(new NetworkStatusException(NetworkStatusException.ErrorKind.APN_MATCHED, interfaceId));
        }
        DcmLog.d(TAG, "checkNetworkStatus active network OK");

        // return invalid result when the current network don't match.
        if (!networkChecker.isWifiConnected()) {
            DcmLog.d(TAG, "checkNetworkStatus Wifi not connected.");
            // This rejection needs both a non-Wi-Fi connection and spModeCheck set; executePost
            // sets it when spModeCheckFlag is 0, and executeGet passes false, so GET requests are
            // not rejected here.
            if (spModeCheck && !networkChecker.isSpModeApp()) {
                DcmLog.d(TAG, "checkNetworkStatus Wifi not connect and not(SPMODE).");
                return result.setException(new NetworkStatusException(NetworkStatusException.ErrorKind.APN_MISS_MATCH, interfaceId));
            }
        }
        DcmLog.d(TAG, "Wifi connect check ok");

        // return invalid result when the phone is roaming,
        // unless the request is for sequence-if-code
        // or Wi-Fi is connected and the check on it passes.
        if (!isSequenceIfCode(interfaceId) &&
                networkChecker.isRoaming2() &&
                !(networkChecker.isWifiConnected() && networkChecker.isSimValid2(true))
        ) {
            Log.d(TAG, "checkNetworkStatus phone is roaming.");
            return result.setException(new NetworkStatusException(NetworkStatusException.ErrorKind.PHONE_ROAMING, interfaceId));
        }

        DcmLog.exit(TAG, "checkNetworkStatus ");
        return null;
    }

    /**
     * create User-Agent.
     *
     * @return User-Agent
     */
    private String createUserAgent() {
        DcmLog.enter(TAG, "createUserAgent");

        // The contract type picks both the template and the word inside it that is swapped for the
        // device model, so the model lands in the same slot in either template. Example: an MVNO
        // contract and model "AB-12" give "MVNO/9.0 AB12(c100;TJ;)". Hyphens are removed, and an
        // empty model leaves the template unchanged.
        final boolean isMvno = contractInfo.isMvno();
        String defaultPatternAgent = isMvno ? "MVNO/9.0 AndMVNO(c100;TJ;)" : "DoCoMo/9.0 Android(c100;TJ;)";
        final String anchor = isMvno ? "AndMVNO" : "Android";

        final String adjustedAgent;
        final String model = Build.MODEL;
        if (!TextUtils.isEmpty(model)) {
            adjustedAgent = defaultPatternAgent.replace(anchor, model.replaceAll("-", ""));
        } else {
            adjustedAgent = defaultPatternAgent;
        }
        DcmLog.exit(TAG, "createUserAgent result : " + adjustedAgent);

        return adjustedAgent;
    }

    /**
     * Reads the whole body into memory one byte at a time until read returns -1, so an empty body
     * yields a zero-length array. A read failure propagates to the caller's IOException branch,
     * whereas a failure while closing is only logged. HttpURLConnection throws from getInputStream
     * for status 400 and above, so such responses also end in that branch.
     */
    private byte[] readBinaryBody(final HttpURLConnection urlConnection) throws IOException {
        DcmLog.enter(TAG, "getBinaryData");

        ByteArrayOutputStream baos = null;
        InputStream inputStream = null;
        byte[] bytes;

        try {
            inputStream = urlConnection.getInputStream();
            baos = new ByteArrayOutputStream();

            int result;
            while (true) {
                result = inputStream.read();
                if (result != -1) {
                    baos.write(result);
                } else {
                    break;
                }
            }
            bytes = baos.toByteArray();
        } finally {
            try {
                // Both streams are closed on success and on failure; ByteArrayOutputStream.close
                // has no effect, so the input stream close is the one that releases the
                // connection's stream.
                if (baos != null) baos.close();

                if (inputStream != null) inputStream.close();
            } catch (final IOException e) {
                DcmLog.w(TAG, e);
            }
        }
        DcmLog.exit(TAG, "getBinaryData");
        return bytes;
    }

    /**
     * Splits the body with BufferedReader.readLine, which drops the line terminators, so an empty
     * body gives an empty list. An unknown charset name makes the InputStreamReader constructor
     * throw UnsupportedEncodingException, an IOException that the caller turns into an error
     * result.
     */
    private List<String> readBodyLines(final HttpURLConnection urlConnection, final String contentCharSet) throws IOException {
        DcmLog.enter(TAG, "getBodyData charSet : " + contentCharSet);

        List<String> result = new ArrayList<>();
        BufferedReader bufferedReader = null;
        InputStream inputStream = null;

        try {
            inputStream = urlConnection.getInputStream();

            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, contentCharSet));

            String line;
            while (true) {
                line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                result.add(line);
            }
        } finally {
            try {
                if (bufferedReader != null) bufferedReader.close();

                // This separate close covers the case where getInputStream succeeded but building
                // the reader failed, as with an unsupported charset.
                if (inputStream != null) inputStream.close();
            } catch (final IOException e) {
                DcmLog.w(TAG, e);
            }
        }
        DcmLog.exit(TAG, "getBodyData result : " + result);
        return result;
    }

    /**
     * Returns the text after "charset=" in a Content-Type header, or defaultCharSet when there is
     * none. Example: "text/html; charset=Shift_JIS" loses its spaces, splits on ";" into
     * "text/html" and "charset=Shift_JIS", and yields "Shift_JIS". The match is case-sensitive, so
     * "Charset=" keeps the default.
     */
    private String resolveCharSet(final HttpURLConnection urlConnection, final String defaultCharSet) {
        DcmLog.enter(TAG, "getContentCharSet defaultCharSet : " + defaultCharSet);

        String charSet = defaultCharSet;
        final String CONTENT_TYPE_HEADER_KEY = "Content-Type";
        final String CHAR_SET_ANCHOR = "charset";
        final Map<String, List<String>> headers = urlConnection.getHeaderFields();
        DcmLog.d(TAG, "headers : " + headers);

        if (headers != null) {
            final List<String> contentTypes = headers.get(CONTENT_TYPE_HEADER_KEY);
            if (contentTypes != null) {
                for (final String contentType : contentTypes) {
                    if (!TextUtils.isEmpty(contentType) && contentType.contains(CHAR_SET_ANCHOR)) {
                        final String[] tokens = contentType.replace(" ", "").split(";");
                        for (String token : tokens) {
                            if (token.startsWith(CHAR_SET_ANCHOR + "=")) {
                                charSet = token.substring((CHAR_SET_ANCHOR + "=").length());
                                // The break leaves only the token loop; the outer loop goes on, so
                                // when several Content-Type values carry a charset the last one
                                // wins.
                                break;
                            }
                        }
                    }
                }
            }
        }
        DcmLog.exit(TAG, "getContentCharSet ret : " + charSet);
        return charSet;
    }

    /**
     * encode NameValuePairs
     *
     * @param nameValuePairs nameValuePairs
     * @return encoded nameValuePairs
     */
    private List<CustomNameValuePair> encodePairs(final List<CustomNameValuePair> nameValuePairs) {
        // Returns a new list of copies percent-encoded as Shift_JIS. Null pairs and pairs with a
        // null value are dropped, a pair whose encoding fails is logged and skipped, and a null
        // input gives an empty list. Example: ("q", "a b&c") becomes ("q", "a+b%26c"), so the '&'
        // and '=' that writePairBody adds stay unambiguous.
        DcmLog.enter(TAG, "getEncodedPairList");

        final List<CustomNameValuePair> result = new ArrayList<>();
        if (nameValuePairs != null) {
            for (final CustomNameValuePair pair : nameValuePairs) {
                if (pair == null) continue;

                try {
                    final String name = URLEncoder.encode(pair.getName(), "Shift_JIS");
                    final String value = pair.getValue() != null ? URLEncoder.encode(pair.getValue(), "Shift_JIS") : null;
                    if (name == null || value == null) {
                        continue;
                    }
                    result.add(new CustomNameValuePair(name, value));
                } catch (final UnsupportedEncodingException e) {
                    DcmLog.e(TAG, e);
                }
            }
        }

        DcmLog.exit(TAG, "getEncodedPairList");
        return result;
    }

    /**
     * check whether the interface is sequence-if-code.
     *
     * @param interfaceId interfaceId
     * @return true/False
     */
    private boolean isSequenceIfCode(final int interfaceId) {
        final boolean contains = sequenceIfCodes.contains(interfaceId);
        DcmLog.d(TAG, "isSecondIFForSequenceresult = " + contains);
        return contains;
    }

    /**
     * Builds a debug dump of the URL, method, request headers and parameters, and does nothing
     * unless debug logging is enabled. It must run before connecting, because
     * HttpURLConnection.getRequestProperties throws IllegalStateException once the connection is
     * open.
     */
    private void logRequest(final HttpURLConnection urlConnection, final HttpRequestParameter params) {
        if (DcmLog.isLoggable(Log.DEBUG)) {
            StringBuilder builder = new StringBuilder();
            builder.append("--------- HTTP Request ---------\n");
            builder.append("URL: " + urlConnection.getURL().toString() + "\n");
            builder.append("Method: " + urlConnection.getRequestMethod() + "\n");

            Map<String, List<String>> headers = urlConnection.getRequestProperties();
            if (headers != null) {
                for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                    String key = entry.getKey();
                    List<String> values = headers.get(key);
                    if (values != null) {
                        builder.append((key != null ? key + ": " : " \n"));
                        // credentials are not written to the log
                        if ("Authorization".equalsIgnoreCase(key) || "X-AppToken".equalsIgnoreCase(key)) {
                            builder.append("*** ");
                            continue;
                        }
                        for (String value : values) {
                            builder.append(value + " ");
                        }
                    }
                }
            }

            if (params != null) {
                builder.append("Params: \n");
                if (params.isParamTypeCustomNameValuePair()) {
                    // Pairs are shown after encodePairs, in the same percent-encoded form that
                    // writePairBody sends.
                    for (CustomNameValuePair pair : encodePairs(params.getPairs())) {
                        builder.append(pair.toString() + "\n");
                    }
                } else if (params.isParamTypeJSON()) {
                    builder.append(params.getJSON() + "\n");
                }
            } else {
                builder.append("Params: null\n");
            }

            DcmLog.d(TAG, builder.toString());
        }
    }

    /**
     * Dumps the URL, response headers, the body text from getContentAll and any exception message,
     * only when debug logging is enabled.
     */
    private void logResponse(final HttpResultData result) {
        if (DcmLog.isLoggable(Log.DEBUG)) {
            StringBuilder builder = new StringBuilder();
            builder.append("--------- HTTP Response ---------\n");
            builder.append("URL: " + result.getUrl() + "\n");

            Map<String, List<String>> headers = result.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                    String key = entry.getKey();
                    List<String> values = headers.get(key);
                    if (values != null) {
                        builder.append((key != null ? key + ": " : " \n"));
                        for (String value : values) {
                            builder.append(value + " ");
                        }
                    }
                }
            }

            builder.append("Body: " + result.getContentAll() +"\n");

            Throwable t= result.getException();
            if (t != null) {
                builder.append("Error: " + t.getMessage() + "\n");
            }
            DcmLog.d(TAG, builder.toString());
        }
    }


    /**
     * Writes jsonObject.toString() in charSet and closes the writer, which also closes the
     * connection's output stream and ends the body. A null object writes nothing.
     */
    private void writeJsonBody(final HttpURLConnection urlConnection, final JSONObject jsonObject, final String charSet) throws IOException {
        DcmLog.enter(TAG, "writePOSTParameterForJSON jsonObject : " + jsonObject);

        if (jsonObject == null) {
            DcmLog.exit(TAG, "writePOSTParameterForJSON jsonObject is null");
            return;
        }

        final Writer writer = new BufferedWriter(new OutputStreamWriter(
                urlConnection.getOutputStream(), charSet));
        writer.write(jsonObject.toString());
        writer.flush();
        writer.close();

        DcmLog.exit(TAG, "writePOSTParameterForJSON");
    }

    /**
     * Writes the pairs as name=value joined by '&' in charSet, which executePost sets to
     * Shift_JIS. Nothing is escaped here, so values must already be encoded as encodePairs does. A
     * null entry still gets its separator: ("a","1"), null, ("b","2") gives "a=1&&b=2", and an
     * empty list writes an empty body.
     */
    private void writePairBody(final HttpURLConnection urlConnection, final List<CustomNameValuePair> nameValuePairs, final String charSet) throws IOException {
        DcmLog.enter(TAG, "writePOSTParameterForPair");
        final Writer writer = new BufferedWriter(new OutputStreamWriter(
                urlConnection.getOutputStream(), charSet));

        for (int i = 0; i < nameValuePairs.size(); i++) {
            if (i != 0) {
                writer.write("&");
            }
            final CustomNameValuePair pair = nameValuePairs.get(i);
            if(pair != null) {
                writer.write(pair.getName());
                writer.write("=");
                writer.write(pair.getValue());
            }
        }
        writer.flush();
        writer.close();

        DcmLog.exit(TAG, "writePOSTParameterForPair " + nameValuePairs);
    }

    /**
     * send GET request
     *
     * @param url              url
     * @param httpResponseType httpResponseType
     * @return result
     */
    public HttpResultData executeGet(
                                     final String url,
                                     final HttpConfig.HttpResponseType httpResponseType
    ) {
        DcmLog.enter(TAG, "executeGeturl : " + url + " httpResponseType : " + httpResponseType);

        HttpURLConnection urlConnection = null;
        HttpResultData result;
        int responseCode = 0;
        try {
            URL targetUrl = new URL(url);
            if (targetUrl.toURI().getScheme().equalsIgnoreCase("https")) {
                // https
                urlConnection = (HttpsURLConnection) targetUrl.openConnection();
            } else {
                urlConnection = (HttpURLConnection) targetUrl.openConnection();
            }
        } catch (final MalformedURLException e) {
            DcmLog.e(TAG, e);
        } catch (final URISyntaxException e) {
            DcmLog.e(TAG, e);
        } catch (final IOException e) {
            DcmLog.e(TAG, e);
        }

        // A URL that cannot be parsed or opened only gets logged in the catches above, leaving
        // urlConnection null, and the caller then receives null instead of a result object.
        if (urlConnection == null) {
            DcmLog.e(TAG, "executeGet urlConnection is null : " + url);
            return null;
        }

        // check status of network
        result = checkNetworkStatus(url, -1, false);
        if (result != null) {
            DcmLog.exit(TAG, "executeGet");

            return result;
        }

        urlConnection.setInstanceFollowRedirects(true);
        // GET always uses fixed 30000 ms (30 s) connect and read timeouts.
        urlConnection.setConnectTimeout(30000);
        urlConnection.setReadTimeout(30000);
        try {
            urlConnection.setRequestMethod("GET");
        } catch (final ProtocolException e) {
            DcmLog.e(TAG, e);
            return new HttpResultData(url).setException(e);
        }

        final String BASIC_AUTH_ANCHOR = "Basic";

        final String id = HttpConfig.getBasicAuthId(context, url);

        final String passwd = HttpConfig.getBasicAuthPass(context, url);

        // Each GET carries Basic credentials looked up per URL from HttpConfig: "Basic ", then the
        // Base64Encoder output for id + ":" + passwd, with the bytes taken in the platform default
        // charset. Example: id "user" and passwd "pw" encode the string "user:pw".
        final String s = TextUtils.concat(
                BASIC_AUTH_ANCHOR,
                " ",
                Base64Encoder.encode(
                        TextUtils.concat(
                                id,
                                ":",
                                passwd
                        ).toString().getBytes()
                )
        ).toString();

        DcmLog.d(TAG, "Setting Basic Authorization");
        urlConnection.setRequestProperty("Authorization", s);

        // create and set user-agent
        final String userAgent = createUserAgent();
        // add user-agent to http header
        urlConnection.setRequestProperty("User-Agent", userAgent);

        // The params are null because a GET has no body; the call comes before connecting, since
        // request properties cannot be read afterwards.
        logRequest(urlConnection, null);
        try {
            if (url.toLowerCase().startsWith("https")) {
                // This is a specialized https connection
                com.nttdocomo.android.ocsplib.f_2 withCustomSocketFactory = new com.nttdocomo.android.ocsplib.f_2(urlConnection);
                SslCertChecker.logUrlConnection(context, withCustomSocketFactory, url);
                withCustomSocketFactory.a();
            } else {
                // This is a standard http connection
                urlConnection.connect();
            }
            // getResponseCode sends the request if it has not gone out yet and reads the status
            // line; the headers come from the same response.
            responseCode = urlConnection.getResponseCode();
            final Map<String, List<String>> headers = urlConnection.getHeaderFields();
            result =
                    new HttpResultData(url)
                            .setResponseCode(responseCode)
                            .setHeaders(headers);

            // The caller picks binary or text reading; text uses the charset from Content-Type,
            // falls back to UTF-8, and records that charset on the result next to the lines.
            if (httpResponseType == HttpConfig.HttpResponseType.BINARY) {
                result.setBinary(readBinaryBody(urlConnection));
            } else {
                final String contentCharSet = resolveCharSet(urlConnection, "UTF-8");
                result.setContentLines(readBodyLines(urlConnection, contentCharSet)).setCharSet(contentCharSet);
            }
        } catch (final IOException e) {
            DcmLog.e(TAG, e);
            // Any IOException, including an error status surfacing from getInputStream, becomes a
            // result with the exception and the status read so far; responseCode stays 0 when the
            // failure came before getResponseCode.
            result = new HttpResultData(url).setException(e).setResponseCode(responseCode);
        } catch (final SSLCertificateRevocationException e) {
            DcmLog.e(TAG, e);
            result = new HttpResultData(url).setException(e).setResponseCode(responseCode);
        }finally {
            // Runs on both paths after the body is already in memory, so nothing is read from the
            // connection after it is closed.
            urlConnection.disconnect();
        }

        logResponse(result);
        DcmLog.exit(TAG, "executeGet");

        return result;
    }

    /**
     * send http-connection POST request
     *
     * @param url       url
     * @param id        interface-id.The id also used this flag whether determine the
     *                  apn,roaming
     * @param timeoutId timeout
     * @param params    POST parameter will write to http-body
     * @return result
     */
    public HttpResultData executePost
    (
            final String url,
            final int id,
            final int timeoutId,
            final String token,
            final int spModeCheckFlag,
            final HttpRequestParameter params
    ) {
        DcmLog.enter(TAG, "executePost");
        DcmLog.d(TAG, "executePosturl : " + url);

        // The connection comes from openConnection, which adds the hostname verifier for https. A
        // null return there means the URL could not be parsed or opened, and this method then
        // returns null.
        final HttpURLConnection urlConnection = openConnection(url);
        HttpResultData result;
        int responseCode = 0;
        if (urlConnection == null) {
            DcmLog.e(TAG, "executePost urlConnection is null : " + url);
            return null;
        }

        // spModeCheckFlag 0 turns the non-Wi-Fi mobile check on and any other value turns it off;
        // the interface id also decides the roaming exemption for sequence ids.
        result = checkNetworkStatus(url, id, spModeCheckFlag == 0);
        if (result != null) {
            DcmLog.exit(TAG, "executePost");
            return result;
        }
        try {
            urlConnection.setInstanceFollowRedirects(true);
            urlConnection.setConnectTimeout(30000);

            // timeoutId 0 means the default 30000 ms; otherwise it names a string resource holding
            // seconds, so a resource of "60" gives 60000 ms. A value that is not an integer makes
            // parseInt throw NumberFormatException, which propagates out of this method.
            if (timeoutId == 0) {
                urlConnection.setReadTimeout(30000);
            } else {
                urlConnection.setReadTimeout(Integer.parseInt(context.getString(timeoutId)) * 1000);
            }

            // Shift_JIS is the request charset unless the parameters are JSON; the value is sent
            // as Accept-Charset and used to write the body.
            String contentCharSet = "Shift_JIS";
            final String REQUEST_CHAR_SET_FORMAT = ";%s=%s";
            // The method, connection, encoding, token and Content-Type headers are set only when
            // there are parameters. With null or empty params, HttpURLConnection keeps its default
            // GET method and no body is sent.
            if (params != null && !params.isEmpty()) {
                try {
                    urlConnection.setRequestMethod("POST");
                } catch (final ProtocolException e) {
                    DcmLog.e(TAG, e);
                    return new HttpResultData(url).setException(e);
                }
                // Connection: close and Accept-Encoding: identity request a non-persistent
                // connection and an uncompressed body, so the body can be read as plain bytes or
                // lines.
                final String CONNECTION_CLOSE = "close";
                urlConnection.setRequestProperty("connection",
                        CONNECTION_CLOSE);
                final String ACCEPT_ENCODING_IDENTITY = "identity";

                urlConnection.setRequestProperty("Accept-Encoding",
                        ACCEPT_ENCODING_IDENTITY);

                if (!TextUtils.isEmpty(token)) {
                    final String X_APPTOKEN = "X-AppToken";
                    urlConnection.setRequestProperty(X_APPTOKEN,
                            token);
                }

                urlConnection.setDoOutput(true);

                // Form pairs get "application/x-www-form-urlencoded;charset=shift_jis". JSON gets
                // "application/json;charset=utf-8" and switches contentCharSet to UTF-8. If
                // neither type applies, no Content-Type is set but the method is still POST.
                if (params.isParamTypeCustomNameValuePair()) {
                    urlConnection.setRequestProperty("Content-Type",
                            TextUtils.concat(
                                    "application/x-www-form-urlencoded",
                                    String.format(
                                            REQUEST_CHAR_SET_FORMAT,
                                            "charset",
                                            "Shift_JIS".toLowerCase()
                                    )
                            ).toString());
                } else if (params.isParamTypeJSON()) {
                    contentCharSet = "UTF-8";
                    urlConnection.setRequestProperty("Content-Type",
                            TextUtils.concat(
                                    "application/json",
                                    String.format(
                                            REQUEST_CHAR_SET_FORMAT,
                                            "charset",
                                            "UTF-8".toLowerCase()
                                    )
                            ).toString());
                }
            }
            urlConnection.setRequestProperty("Accept-Charset",
                    contentCharSet);

            final String userAgent = createUserAgent();
            urlConnection.setRequestProperty("User-Agent",
                    userAgent);

            // The request is logged before connecting, since request properties cannot be read
            // after connect, and the X-AppToken value is masked in the dump.
            logRequest(urlConnection, params);

            if (url.toLowerCase().startsWith("https")) {
                // This is a specialized https connection
                com.nttdocomo.android.ocsplib.f_2 withCustomSocketFactory = new com.nttdocomo.android.ocsplib.f_2(urlConnection);
                SslCertChecker.logUrlConnection(context, withCustomSocketFactory, url);
                withCustomSocketFactory.a();
            } else {
                // This is a standard http connection
                urlConnection.connect();
            }

            // The body is written after connecting and before getResponseCode. Once the response
            // has been read, the output stream can no longer be written.
            if (params != null && params.isParamTypeCustomNameValuePair()) {

                writePairBody(urlConnection, encodePairs(params.getPairs()), contentCharSet);
            } else if (params != null && params.isParamTypeJSON()) {
                writeJsonBody(urlConnection, params.getJSON(), contentCharSet);
            }

            responseCode = urlConnection.getResponseCode();
            final Map<String, List<String>> headers = urlConnection.getHeaderFields();
            result =
                    new HttpResultData(url)
                            .setResponseCode(responseCode)
                            .setHeaders(headers);

            // Here the interface id, not the caller, picks binary or text reading. Text falls back
            // to HttpConfig.getDefaultCharSet(id) when the response names no charset, and that
            // default can differ from the request charset.
            if (HttpConfig.interfaceIdToResponseType(id) == HttpConfig.HttpResponseType.BINARY) {
                result.setBinary(readBinaryBody(urlConnection));
            } else {
                final String realContentCharSet = resolveCharSet(urlConnection, HttpConfig.getDefaultCharSet(id));
                result.setContentLines(readBodyLines(urlConnection, realContentCharSet)).setCharSet(realContentCharSet);
            }
        } catch (final IOException e) {
            DcmLog.e(TAG, e);
            // The same error result as in executeGet: the exception plus the status code if one
            // had been read, otherwise 0.
            result = new HttpResultData(url).setException(e).setResponseCode(responseCode);
        } catch (final SSLCertificateRevocationException e) {
            DcmLog.e(TAG, e);
            result = new HttpResultData(url).setException(e).setResponseCode(responseCode);
        } finally {
            urlConnection.disconnect();
        }

        logResponse(result);
        DcmLog.exit(TAG, "executePost");

        return result;
    }

    /**
     * Set Cookie to CookieStore then send a post request.
     * This method checks the cookie stored in shared-preferences and puts it into CookieStore
     * before calling executePost(). And remove it from CookieStore after executePost().
     *
     * @param url         url
     * @param id          id
     * @param timeoutId   timeoutId
     * @param spModeCheck spModeCheck
     * @param params      params
     * @return HttpResult Data
     */
    public HttpResultData executeWithAuthCookie(

            final String url,
            final int id,
            final int timeoutId,
            final int spModeCheck,
            final HttpRequestParameter params

    ) {
        DcmLog.enter(TAG, "executeWithAuthCookie url : " + url);

        // This store belongs to the default CookieHandler installed in the static block, so a
        // cookie added here is sent by the HttpURLConnection that executePost opens.
        final CookieStore cookieStore = cookieManager.getCookieStore();
        final SharedPreferencesWrapper.Cookies cookies = preferences.getCookies();
        final URI uri = URI.create(url);

        HttpCookie httpCookie = null;
        // The cookie is added only when both the stored value and the domain are non-empty. Its
        // path "/" makes it match every path on that domain.
        if (cookieStore != null &&
                !(TextUtils.isEmpty(cookies.g_smt_spsp2) || TextUtils.isEmpty(cookies.domain))
        ) {
            httpCookie = new HttpCookie("g_smt_spsp2", cookies.g_smt_spsp2);
            httpCookie.setDomain(cookies.domain);
            httpCookie.setPath("/");

            // the cookie value is a credential and is not written to the log
            DcmLog.d(TAG, "set %s cookie to CookieStore: domain = %s", httpCookie.getName(), httpCookie.getDomain());
            cookieStore.add(uri, httpCookie);
        }

        // The token is null, so executePost sets no X-AppToken header on this path.
        final HttpResultData httpResult = executePost(url, id, timeoutId, null, spModeCheck, params);

        // Removing the cookie right after the call keeps it out of later requests through the
        // shared store. Only this exact cookie is removed, and cookies stored from server
        // responses stay.
        if (cookieStore != null && httpCookie != null) {
            cookieStore.remove(uri, httpCookie);
        }

        DcmLog.exit(TAG, "executeWithAuthCookie");
        return httpResult;
    }


    /**
     * get HttpURLConnection.
     *
     * @param url url
     * @return urlConnection
     */
    public HttpURLConnection openConnection(final String url) {
        // Returns an unconnected connection, or null if the URL is malformed or cannot be opened.
        // HTTPS connections get a DocomoHostnameVerifier built from the HOSTNAME_WHITE_LIST
        // resource.
        DcmLog.enter(TAG, "getHttpURLConnection url : " + url);

        URL targetUrl;
        HttpURLConnection urlConnection = null;
        try {
            targetUrl = new URL(url);
            if (targetUrl.toURI().getScheme().equalsIgnoreCase("https")) {
                // https
                urlConnection = (HttpsURLConnection) targetUrl.openConnection();

                // setting hostname verifier when https
                final String[] whiteList = context.getResources().getStringArray(ResourceIds.HOSTNAME_WHITE_LIST);
                ((HttpsURLConnection) urlConnection).setHostnameVerifier(new DocomoHostnameVerifier(whiteList));

                final String[] httpsMustList = context.getResources().getStringArray(ResourceIds.HTTPS_MUST_LIST);

                for (String string : httpsMustList) {
                    if (url.contains("://".concat(string))) {
                        break;
                    }
                }
            } else {
                urlConnection = (HttpURLConnection) targetUrl.openConnection();
            }
        } catch (final URISyntaxException | IOException e) {
            // A malformed URL (MalformedURLException is an IOException), a bad URI or a failed
            // open is only logged, and the method returns null or whatever connection was already
            // assigned.
            DcmLog.e(TAG, "getHttpURLConnection() %s.", e);
        }

        DcmLog.exit(TAG, "getHttpURLConnection");
        return urlConnection;
    }


}
