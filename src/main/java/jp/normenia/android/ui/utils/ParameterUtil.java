/*
 * Turns a launch URI's query string into a key-to-value map, decoding names and values as UTF-8 or
 * Shift_JIS. makeStartParameter first URL-decodes the raw query as ISO-8859-1 so that every
 * escaped byte becomes one char, splits it with getQueryPair, then has checkCharCode test the
 * still-encoded km, bt and kt values byte by byte to pick the charset. Each pair is then
 * reinterpreted through convertCharsetForWebParam, or in the UTF-8 case taken from
 * Uri.getQueryParameter. A missing or empty query, a repeated key or an unsupported charset yields
 * null instead of a map.
 */
package jp.normenia.android.ui.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.normenia.android.domain.definition.http.CustomNameValuePair;
import jp.normenia.android.shared.log.DcmLog;

/**
 * パラメータユーティリティクラス.
 *
 */
public class ParameterUtil {
    private static final String TAG = "ParameterUtil";

    private ParameterUtil() {
        // Default Construct
    }

    /**
     * 文字コードのチェックを行う.
     *
     * @param uri       URI
     * @param listParam String-String型のリスト
     * @return 文字コードを判定した結果
     */
    private static boolean checkCharCode(Uri uri, List<CustomNameValuePair> listParam) {
        DcmLog.enter(TAG, "checkCharCode");

        // Uses the still percent-encoded query, so each %XX escape can be turned back into its raw
        // byte; the caller must ensure the query is not null.
        String queryParam = uri.getEncodedQuery();
        int startIdx;
        int lastIdx;

        for (CustomNameValuePair pair : listParam) {
            // Only km, bt and kt are checked; other pairs never affect the result, and a name not
            // found in the raw query is skipped.
            if (pair.getName().equals("km") || pair.getName().equals("bt") || pair.getName().equals("kt")) {
                startIdx = queryParam.indexOf(pair.getName() + "=");
                if (startIdx == -1) {
                    continue;
                }
                String checkStr = queryParam.substring(startIdx);
                lastIdx = checkStr.contains("&") ? checkStr.indexOf("&") : 0; // km,bt,ktの文字列の開始位置はpair.getName().length()+1（キーと等号）

                if (checkStr.contains("&")) {
                    // With a following '&', checkStr is cut down to the value alone:
                    // "km=%E3%81%82&x=1" has '&' at index 12, giving substring(3, 12) =
                    // "%E3%81%82".
                    checkStr = checkStr.substring(pair.getName().length() + 1, lastIdx);
                }

                // The first checked value that fails makes the whole query non-UTF-8; if none
                // fails, or none is present, the result is true.
                if (!checkCharCodeUtf8(convertUrlForByte(checkStr))) {
                    DcmLog.d(TAG, "CharCode is not UTF-8");
                    return false;
                }
            }
        }

        DcmLog.d(TAG, "CharCode is UTF-8");
        return true;
    }

    /**
     * 文字コードのチェックを行う.
     *
     * @param byte_c 文字列のbyte配列
     * @return 文字コードを判定した結果
     */
    private static boolean checkCharCodeUtf8(byte[] byte_c) {
        DcmLog.d(TAG, "checkCharCodeUtf8");
        // A null array, as convertUrlForByte returns for null input, counts as not UTF-8.
        if (null == byte_c) {
            return false;
        }

        int i = 0;
        int j = 0;

        int byte_length = byte_c.length;
        int num;
        int current = 0;

        while (current < byte_length) {

            num = byte_c[current] & 0xff;


            //UTF-8 判定
            if (0 <= num && num <= 0x7f) {
                // The lead byte sets the sequence length i: 1 for 0x00–0x7F, 3 for 0xE0–0xEF, 4
                // for 0xF0–0xF7, 5 for 0xF8–0xFB and 6 for 0xFC–0xFD; a lead byte of 0x80–0xC1 or
                // 0xFE–0xFF gives false.
                i = 1;
            } else if (0xC2 <= num && num <= 0xDF) {
                return false;
            } else if (0xE0 <= num && num <= 0xEF) {
                i = 3;
            } else if (0xF0 <= num && num <= 0xF7) {
                i = 4;
            } else if (0xF8 <= num && num <= 0xFB) {
                i = 5;
            } else if (0xFC <= num && num <= 0xFD) {
                i = 6;
            } else {
                return false;
            }
            // A sequence that would run past the end of the array is rejected.
            if (current + i > byte_length) {
                return false;
            }


            // Each byte after the lead must lie in 0x80–0xBF. Example: E3 81 82 gives i = 3, both
            // 0x81 and 0x82 pass, and current moves on by 3.
            for (j = 1; j < i; j++) {
                num = byte_c[current + j] & 0xff;

                if (num < 0x80 || 0xBF < num) {
                    return false;
                }
            }
            current = current + i;
        }
        // 正常にUTF-8判定が行えたらTrue
        return true;
    }

    /**
     * Webクライアントから受け取ったString型のISO-8859-1のバイト列を、charsetで指定されたエンコードで文字列に変換して返す.<br>
     *
     * @param str     変換する文字列
     * @param charset 文字列に変換するエンコード
     * @return 変換した文字列
     * @throws UnsupportedEncodingException
     */
    private static String convertCharsetForWebParam(String str, String charset)
            throws UnsupportedEncodingException {

        if (TextUtils.isEmpty(str)) {
            return "";
        }

        // getBytes(ISO_8859_1) maps each char 0–255 back to one byte, undoing the ISO-8859-1
        // decode in makeStartParameter, and the bytes are then read in the given charset; chars E3
        // 81 82 become one three-byte UTF-8 character.
        return new String(str.getBytes(StandardCharsets.ISO_8859_1), charset);
    }

    /**
     * 文字列をbyte配列に変換する.
     *
     * @param str 変換する文字列
     * @return 変換したbyte配列
     */
    private static byte[] convertUrlForByte(String str) {
        DcmLog.enter(TAG, "convertUrlForByte");

        if (null == str) {
            return null;
        }

        String[] arrScr;
        byte[] byt;
        int iEncBytCount = 0;
        int length = str.length();

        // iEncBytCount初期化
        for (int i = 0; i < length; i++) {
            // The first pass sizes the output: a '%' counts as one byte and skips its two hex
            // digits, and any other char counts its byte length in the platform default charset.
            // Example: "a%E3" counts 2.
            if (str.charAt(i) == '%') {
                i = i + 2;
                iEncBytCount++;
            } else {
                iEncBytCount += String.valueOf(str.charAt(i)).getBytes().length;
            }
        }

        arrScr = new String[iEncBytCount];

        int index = 0;
        // The second pass stores one hex string per byte, either the two digits after '%' or
        // toHexString of each of the char's encoded bytes.
        for (int i = 0; i < length; i++) {
            if (str.charAt(i) == '%') {
                if (i + 2 <= length) {
                    StringBuilder sbHex = new StringBuilder();
                    sbHex.append(str.charAt(++i));
                    sbHex.append(str.charAt(++i));

                    arrScr[index] = sbHex.toString();

                    index++;
                }
            } else {
                String tmp = String.valueOf(str.charAt(i));
                byte[] stbyt = tmp.getBytes();

                for (byte bt : stbyt) {
                    arrScr[index] = Integer.toHexString(bt & 0xff);

                    index++;
                }
            }
        }

        byt = new byte[iEncBytCount];
        for (int i = 0; i < iEncBytCount; i++) {

            if (arrScr[i] == null) {
                break;
            }

            byt[i] = (byte) Integer.parseInt(arrScr[i], 16);
        }

        return byt;
    }

    /**
     * Queryパラメータをリストに変換して返す.
     *
     * @param strQuery Query形式の文字列
     * @return 変換したListオブジェクト
     */
    private static List<CustomNameValuePair> getQueryPair(String strQuery) {
        DcmLog.enter(TAG, "getQueryPair strQuery : " + strQuery);
        List<CustomNameValuePair> alResult = new ArrayList<>();

        if (strQuery != null) {
            // Pairs keep query order; empty segments, such as the one between the two '&' in
            // "a=1&&b=2", are skipped.
            for (String param : strQuery.split("&")) {
                if (TextUtils.isEmpty(param)) {
                    DcmLog.d(TAG, "do nothing.");
                    continue;
                }
                // split drops trailing empty strings, so "a=" and "a" both give value "", "="
                // gives no pieces and is skipped below, and "=x" gives an empty name.
                String[] pair = param.split("=");

                if (pair.length == 0) {
                    continue;
                }

                CustomNameValuePair param_pair;
                if (pair.length == 1) {
                    param_pair = new CustomNameValuePair(pair[0], "");
                } else {
                    param_pair = new CustomNameValuePair(pair[0], pair[1]);
                }

                alResult.add(param_pair);
            }
        }
        DcmLog.enter(TAG, "getQueryPair result : " + alResult);
        return alResult;
    }

    /**
     * dpayアプリからの起動パラメータを検証する.
     *
     * @param uri 検証するURI
     * @return cidとpnoが所定の値であればtrue、それ以外の場合はfalseを返す.
     */
    public static boolean isValidDPayLaunchParam(Uri uri) {
        DcmLog.enter(TAG, "isValidDPayLaunchParam");
        boolean isValid = false;
        // A missing parameter is null, and TextUtils.equals then returns false, so cid and pno
        // must both be present with exactly these values; uri must not be null.
        if (TextUtils.equals(uri.getQueryParameter("cid"), "30150") &&
                TextUtils.equals(uri.getQueryParameter("pno"), "0001")) {
            isValid = true;
        }
        DcmLog.exit(TAG, "isValidDPayLaunchParam, isValid: " + isValid);
        return isValid;
    }

    /**
     * 起動パラメータ生成.
     *
     * @param uri URI
     * @return 生成したMap型の起動パラメータ
     */
    public static Map<String, String> makeStartParameter(Uri uri) {
        String stringUri = "null";
        if (null != uri) {
            stringUri = uri.toString();
        }

        DcmLog.enter(TAG, "makeStartParameter uri : " + stringUri);

        if (null != uri && null != uri.getEncodedQuery()) {

            String decodedStr;
            List<CustomNameValuePair> listParam = new ArrayList<>();

            try {
                // Decoding as ISO-8859-1 turns each %XX escape into a single char of the same
                // value, so the original bytes survive until the charset is chosen.
                decodedStr = URLDecoder.decode(uri.getEncodedQuery(), "ISO-8859-1");
                listParam = getQueryPair(decodedStr);
            } catch (UnsupportedEncodingException e) {
                DcmLog.e(TAG, "makeStartParameter(%s) Called.", e.toString());
            } catch (Exception e) {
                DcmLog.e(TAG, e);
            }

            Map<String, String> startParams = new HashMap<>();
            // An empty list, whether from a query with no usable pairs or from a decode exception,
            // makes the result null.
            if (listParam.isEmpty()) {
                return null;
            }

            boolean isUtf8 = checkCharCode(uri, listParam);
            String key;
            String value;

            for (CustomNameValuePair item : listParam) {
                try {
                    if (isUtf8) {
                        key = convertCharsetForWebParam(item.getName(), "UTF-8");
                        // In the UTF-8 case the value comes from Uri.getQueryParameter, which
                        // decodes the escapes as UTF-8 itself; the ISO-8859-1 pair value is
                        // reconverted only if that lookup returns null.
                        String param = uri.getQueryParameter(item.getName());
                        byte[] byt = (null != param ? param
                                : convertCharsetForWebParam(item.getValue(), "UTF-8")).getBytes();
                        value = new String(byt, StandardCharsets.UTF_8);
                    } else {
                        // Otherwise both name and value are reinterpreted as Shift_JIS from their
                        // ISO-8859-1 chars.
                        key = convertCharsetForWebParam(item.getName(), "Shift_JIS");
                        value = convertCharsetForWebParam(item.getValue(), "Shift_JIS");
                    }
                    // A repeated key makes the whole result null; for example, "a=1&a=2" returns
                    // null.
                    if (startParams.containsKey(key)) {
                        return null;
                    }
                    DcmLog.d(TAG, "key[" + key + "] value[" + value + "]");
                    startParams.put(key, value);
                } catch (UnsupportedEncodingException e) {
                    // An unsupported charset also makes the whole result null.
                    DcmLog.e(TAG, e);
                    return null;
                }
            }
            DcmLog.exit(TAG, "makeStartParameter result : " + startParams);
            return startParams;
        }
        return null;
    }
}
