/*
 * Parses a launch URI's query into a name-to-value map, choosing UTF-8 or Shift_JIS decoding by
 * inspecting the raw percent-encoded bytes of certain parameters. makeStartParameter2 drives the
 * flow. It decodes the query with ISO-8859-1 so each byte becomes one char, and splits it with
 * parseQueryParams. It then asks checkCharCodes, which relies on urlToBytes and isUtf8CharCode,
 * whether the checked parameters are UTF-8, and rebuilds each name and value through
 * convertCharset. splitKeyValue and initOcsp are standalone helpers.
 */
package app.resource;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.nttdocomo.android.ocsplib.OcspUtil;
import com.nttdocomo.android.ocsplib.exception.OcspParameterException;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.normenia.android.domain.definition.http.CustomNameValuePair;
import jp.normenia.android.shared.log.DcmLog;

public abstract class HttpUtil {
    private static final String TAG = "HttpUtil";

    /**
     * Only parameters named km, bt or kt are inspected, and the first failing one ends the check
     * with false. uri must have a query because encodedQuery is searched directly;
     * makeStartParameter2 calls this only after checking for one.
     */
    protected static boolean checkCharCodes(Uri uri, List<CustomNameValuePair> params) {
        DcmLog.d(TAG, "checkCharCode");
        boolean flagCharCode = true;

        // UrlEncodedのQuery取得
        String encodedQuery = uri.getEncodedQuery();
        for (CustomNameValuePair pair : params) {
            if (pair.getName().equals("km")
                    || pair.getName().equals("bt")
                    || pair.getName().equals("kt")) {

                // urlの文字コードチェック対象部分を抜き出し
                // ※文字コードチェックの際は、URLデコード前のデータにする必要がある為、
                //   Encodedデータを使用する。
                int start = encodedQuery.indexOf(pair.getName() + "=");
                if (start == -1) {
                    continue;
                }
                String target = encodedQuery.substring(start);

                // この以降に文字列が設定されている場合はカット
                if (target.indexOf("&") != -1) {
                    // Cuts off the three-character name and '=' and everything from the next '&':
                    // "km=%E3%81%82&bt=1" becomes "%E3%81%82".
                    target = target.substring(3, target.indexOf("&"));
                }

                // チェック対象部分の文字コードチェック
                if (!isUtf8CharCode(urlToBytes(target))) {
                    DcmLog.d(TAG, "CharCode is not UTF-8");
                    flagCharCode = false;
                    break;
                }
            }
        }
        if (flagCharCode) {
            DcmLog.d(TAG, "CharCode is UTF-8");
        }
        return flagCharCode;
    }

    /**
     * URLエンコードされた文字列をbyte配列に変換します。
     *
     * @param url URLエンコードされた文字列
     * @return 変換したbyte配列
     */
    public static final byte[] urlToBytes(String url) {
        DcmLog.d(TAG, "convertUrlForByte");
        if (url == null) {
            return null;
        }
        String[] ss;
        int l = url.length();
        int cnt = 0;
        // The first pass sizes the array: each %XX counts as one and each other character as its
        // byte count, so "a%41" gives 2.
        for (int i = 0; i < l; i++) {
            char c = url.charAt(i);
            if (c == '%') {
                i += 2;
                cnt++;
            } else {
                // getBytes uses the platform default charset, so a literal non-ASCII character
                // counts as several bytes.
                cnt += String.valueOf(c).getBytes().length;
            }
        }
        ss = new String[cnt];

        int idx = 0;
        for (int i = 0; i < l; i++) {
            char c = url.charAt(i);
            if (c == '%') {
                if (i + 2 > l) {
                    break;
                } else {
                    // The two hex digits after '%' are kept as text and parsed in the last loop:
                    // "%41" stores "41" and yields byte 0x41.
                    ss[idx++] = new StringBuilder().append(url.charAt(++i)).append(
                            url.charAt(++i)).toString();
                }
            } else {
                byte[] bs = String.valueOf(c).getBytes();
                int bl = bs.length;
                for (int j = 0; j < bl; j++) {
                    // Literal characters are stored as the hex text of their bytes so both cases
                    // share the final parse; 'a' becomes "61".
                    ss[idx++] = Integer.toHexString(bs[j] & 0xff);
                }
            }
        }

        byte[] retBytes = new byte[ss.length];
        for (int i = 0; i < retBytes.length; i++) {
            // A slot left null stops the conversion, and the remaining positions of the returned
            // array stay 0.
            if (ss[i] == null)
                break;
            // A non-hex pair after '%', such as "%zz", throws NumberFormatException here. It is
            // not caught in checkCharCodes or in makeStartParameter2.
            retBytes[i] = (byte) Integer.parseInt(ss[i], 16);
        }
        return retBytes;
    }

    /**
     * 引数の配列がutf-8で構成されているかチェックする.<br>
     *
     * @return boolean true:utf-8で構成されている / false:それ以外
     */
    public static final boolean isUtf8CharCode(byte[] bytes) {
        DcmLog.d(TAG, "checkCharCodeUtf8");
        if (bytes == null) {
            return false;
        }
        int idx = 0;
        int ch;
        int len = 0;
        // An empty array passes the loop and returns true; null returns false above.
        while (idx < bytes.length) {
            ch = bytes[idx] & 0xff;
            if ((ch >= 0x00) && (ch <= 0x7f)) {
                len = 1;
            } else if ((ch >= 0xc2) && (ch <= 0xdf)) {
                return false;
            } else if ((ch >= 0xe0) && (ch <= 0xef)) {
                // The lead byte sets the sequence length, and each following byte must be a
                // continuation byte from 0x80 to 0xBF: E3 81 82 passes, E3 41 42 fails.
                len = 3;
            } else if ((ch >= 0xf0) && (ch <= 0xf7)) {
                len = 4;
            } else if ((ch >= 0xf8) && (ch <= 0xfb)) {
                len = 5;
            } else if ((ch >= 0xfc) && (ch <= 0xfd)) {
                len = 6;
            } else {
                return false;
            }
            // A sequence cut off by the end of the array fails here instead of reading past it.
            if (idx + len > bytes.length) {
                return false;
            }
            for (int k = 1; k < len; k++) {
                ch = bytes[idx + k] & 0xff;
                if (!(ch >= 0x80) || !(ch <= 0xbf)) {
                    return false;
                }
            }
            idx += len;
        }

        return true;
    }

    /**
     * 文字コードの再設定
     *
     * @param inText 変換対象文字列
     * @param encode 変換後の文字コード
     * @return 変換した文字列
     * @throws UnsupportedEncodingException
     */
    public static final String convertCharset(String inText, String encode) throws UnsupportedEncodingException {
        // Null or empty input returns an empty string.
        String result = "";

        if (TextUtils.isEmpty(inText)) {
            return result;
        }

        byte[] b = inText.getBytes("ISO-8859-1");
        result = new String(b, encode);

        return result;
    }

    /**
     * 「名前=値」形式の文字列を名前と値に分割する.<br>
     * 値がダブルクォートで囲まれている場合は取り除く.
     *
     * @param nameValue 分割対象文字列
     * @return 分割結果
     */
    public static String[] splitKeyValue(String nameValue) {
        // The limit of 2 keeps later '=' signs in the value: "a=b=c" gives ["a", "b=c"]. Input
        // without '=' is returned as a single element.
        String[] elements = nameValue.split("=", 2);
        if (elements.length > 1) {
            String value = elements[1].trim();
            // Only the value is trimmed and unquoted: ` x = "v" ` gives name " x " and value "v".
            if (value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1).trim();
            }
            elements[1] = value;
        }
        return elements;
    }

    /**
     * 入力パラメータを分類する.<br>
     *
     * @param queryString 起動パラメータ
     * @return 分類したパラメータ
     */
    public static List<CustomNameValuePair> parseQueryParams(String queryString) {
        List<CustomNameValuePair> lstParams = new ArrayList<>();

        if (queryString != null) {
            String[] params = queryString.split("&");

            for (String str : params) {
                if (TextUtils.isEmpty(str)) {
                    DcmLog.d(TAG, "do nothing.");
                    // 空文字の場合はスルーする
                    continue;
                }
                // Unlike splitKeyValue, there is no limit, so "a=b=c" keeps only value b. "a="
                // gives one element and an empty value, and "=" alone gives an empty array, hence
                // the check below. Duplicate names are all kept.
                String[] elements = str.split("=");
                if (0 == elements.length) {
                    continue;
                }
                CustomNameValuePair nameValuePair;
                if (1 == elements.length) {
                    nameValuePair = new CustomNameValuePair(elements[0], "");
                } else {
                    nameValuePair = new CustomNameValuePair(elements[0], elements[1]);
                }
                lstParams.add(nameValuePair);
            }
        }

        return lstParams;
    }

    /**
     * OCSPライブラリを初期化する.
     *
     * @param context　コンテキスト
     */
    public static void initOcsp(Context context) {
        DcmLog.enter(TAG, "initOcsp");
        try {
            // The parameter exception is logged and not rethrown, so callers cannot tell whether
            // the call succeeded.
            OcspUtil.z(context);
        } catch (OcspParameterException e) {
            DcmLog.e(TAG, "initOcsp", e);
        }
        DcmLog.exit(TAG, "initOcsp");
    }

    /**
     * 起動パラメータから起動パラメータで必要な項目を抽出してMapで返す.<br>
     *
     * @param uri 起動パラメータ
     * @return 起動パラメータ
     */
    public static Map makeStartParameter2(Uri uri) {
        String queryString = null;
        List<CustomNameValuePair> params = new ArrayList<>();
        if (uri != null) {
            queryString = uri.getEncodedQuery();
        }
        // A null uri or a URI without a query returns null rather than an empty map.
        if (queryString == null) {
            return null;
        }

        // ISO-8859-1でデコードし、切り出す
        try {
            // Decoding with ISO-8859-1 maps each %XX to one char with that byte value, so
            // convertCharset can rebuild the original bytes. '+' becomes a space. Any exception
            // leaves params empty, and the method returns null below.
            params = parseQueryParams(URLDecoder.decode(queryString, "iso-8859-1"));
        } catch (UnsupportedEncodingException e) {
            DcmLog.e(TAG, "makeStartParameter(%s) Called.", e.toString());
        } catch (Exception e) {
            DcmLog.e(TAG, e);
        }

        Map<String, String> map = new HashMap<>();
        if (params.isEmpty()) {
            return null;
        }


        boolean flagCharCode = checkCharCodes(uri, params);

        String key;
        String value;
        for (CustomNameValuePair pair : params) {
            try {
                if (flagCharCode) {
                    // UTF-8の場合
                    key = convertCharset(pair.getName(), "UTF-8");

                    // KanjiをURLデコードして、StringをUTF-8に変換
                    String param = uri.getQueryParameter(pair.getName());
                    // In the UTF-8 branch, getQueryParameter decodes the escapes itself; the
                    // ISO-8859-1 route is used only when it returns null. getBytes encodes with
                    // the platform default charset before decoding as UTF-8.
                    byte[] b = (null != param ? param
                            : convertCharset(pair.getValue(), "UTF-8")).getBytes();
                    value = new String(b, "UTF-8");
                } else {
                    // UTF-8以外の場合
                    key = convertCharset(pair.getName(), "Shift_JIS");
                    value = convertCharset(pair.getValue(), "Shift_JIS");
                }

                // 同一項目名が複数含まれる場合はエラー
                if (map.containsKey(key)) {
                    return null;
                } else {
                    DcmLog.d(TAG, "key[" + key + "] value[" + value + "]");
                    map.put(key, value);
                }
            } catch (UnsupportedEncodingException e) {
                DcmLog.e(TAG, e);
                return null;
            }
        }
        return map;
    }
}
