/*
 * Parses a line-based routing response into IDS11ResponseData. It holds a result code from
 * getResultCode, inherited from CommonResponseParser, and on a 200 result one IssuerInfo per line
 * from the third line on. parse drives the flow, and getIssuerInfo splits one comma-separated line
 * and pulls the cid and pno digits from its third field with ISSUER_PATTERN. isAllValueAligned
 * requires every extracted value to be non-empty. Each failure is recorded on the response with
 * setException, and the partly filled result is returned.
 */
package app.response.parser;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.apl.IDS11ResponseData;
import jp.normenia.android.domain.exception.ResponseParserException;
import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.shared.log.DcmLog;

/**
 * ルーティングIDS11レスポンスパーサクラス.
 *
 */
public class RoutingIDS11ResponseParser extends CommonResponseParser {

    /** cid と pno を抽出するパターン */
    private static final Pattern ISSUER_PATTERN = Pattern.compile("\\?cid=([0-9]{5})&pno=([0-9]{4})");

    /**
     * イシュア情報取得.
     *
     * @param info イシュア情報
     * @return イシュア情報オブジェクト
     */
    private IssuerInfo getIssuerInfo(final String info) {
        // Returns null for any line it cannot fully use, and parse treats that null as a failure
        // of the whole response.
        DcmLog.enter("RoutingIDS11ResponseParser", "getIssuerInfo: " + info);
        String issuerCardNo;
        String issuerCode;
        String patternNumber;
        String encodeMethod;
        String url;

        if (TextUtils.isEmpty(info)) {
            DcmLog.exit("RoutingIDS11ResponseParser", "getIssuerInfo info is null or empty");
            return null;
        }

        // Fields 1 to 4 are read and field 0 is ignored. split drops trailing empty strings, so a
        // line with fewer than five fields left after that is rejected.
        String[] issuerDatas = info.split(",");
        if (issuerDatas.length < 5) {
            DcmLog.exit("RoutingIDS11ResponseParser", "getIssuerInfo not enough value");
            return null;
        }
        // Field 2 must hold the query text; for the line "x,CARD,p?cid=12345&pno=6789,ENC,U" it is
        // "p?cid=12345&pno=6789".
        String issuerAndPatternStr = issuerDatas[2];
        if (TextUtils.isEmpty(issuerAndPatternStr)) {
            DcmLog.exit("RoutingIDS11ResponseParser", "getIssuerInfo issuer and pettern is null or empty");
            return null;
        }

        // find searches anywhere in the field, so text before "?cid=" is allowed. cid must be
        // exactly five digits followed directly by "&pno=", and only the first four digits after
        // pno= are taken.
        Matcher m = ISSUER_PATTERN.matcher(issuerAndPatternStr);
        if (!m.find() || m.groupCount() < 2) {
            DcmLog.exit("RoutingIDS11ResponseParser", "getIssuerInfo issuer and pettern extract error");
            return null;
        }

        // With the example line, the card number is "CARD", the encode method "ENC" and the URL
        // "U"; fields past index 4 are ignored.
        issuerCardNo = issuerDatas[1];
        // issuerCode takes the cid digits and patternNumber takes the pno digits. For example,
        // "?cid=12345&pno=6789" gives "12345" and "6789".
        issuerCode = m.group(1);
        patternNumber = m.group(2);
        encodeMethod = issuerDatas[3];
        url = issuerDatas[4];

        // Empty fields in the middle of a line survive split, as in
        // "x,,p?cid=12345&pno=6789,ENC,U", so all five values are checked again here.
        if (!isAllValueAligned(issuerCardNo, issuerCode, patternNumber, encodeMethod, url)) {
            DcmLog.exit("RoutingIDS11ResponseParser", "getIssuerInfo not enough value");
            return null;
        }

        DcmLog.exit("RoutingIDS11ResponseParser", "getIssuerInfo");
        return new IssuerInfo(issuerCardNo, issuerCode, patternNumber, encodeMethod, url);
    }

    /**
     * 引数リストNULLチェック.
     *
     * @param args CHECK引数
     * @return true:OK false:NG
     */
    private boolean isAllValueAligned(final String... args) {
        DcmLog.enter("RoutingIDS11ResponseParser", "isAllValueAligned: " + args);
        // A null array fails, and an array with no elements passes because nothing is checked.
        if (args == null) {
            DcmLog.exit("RoutingIDS11ResponseParser", "isAllValueAligned: args is null");
            return false;
        }

        for (String arg : args) {
            // TextUtils.isEmpty rejects both null and zero-length values, and the first such value
            // ends the check with false.
            if (TextUtils.isEmpty(arg)) {
                DcmLog.exit("RoutingIDS11ResponseParser", "isAllValueAligned: value is null");
                return false;
            }
        }
        DcmLog.exit("RoutingIDS11ResponseParser", "isAllValueAligned: value is all aligned");
        return true;
    }

    /**
     * 解析.
     *
     * @param response レスポンス
     * @return IDS11レスポンスデータ
     */
    public IDS11ResponseData parse(final HttpResultData response) {

        DcmLog.enter("RoutingIDS11ResponseParser", "parse");

        // A null response returns null with nothing recorded on it.
        if (response == null) {
            DcmLog.exit("RoutingIDS11ResponseParser", "parse: response is null or empty");
            return null;
        }

        // Missing or empty lines mark BODY_EMPTY and return null.
        if (response.getContentLines() == null || response.getContentLines().isEmpty()) {
            response.setException(new ResponseParserException(ResponseParserException.Code.BODY_EMPTY));
            DcmLog.exit("RoutingIDS11ResponseParser", "parse: response is null or empty");
            return null;
        }
        IDS11ResponseData resultData = new IDS11ResponseData();
        List<String> content = response.getContentLines();

        // 結果コード取得
        String resultCode = getResultCode(content);
        DcmLog.d("RoutingIDS11ResponseParser", "parse: resultCode : " + resultCode);
        resultData.setResultCode(resultCode);

        // A result other than the text "200" fills the error code and marks PARSE_FAILED. It then
        // returns without reading any issuer lines.
        if (!"200".equals(resultCode)) {
            String errorCode = getErrorCode(content);
            DcmLog.d("RoutingIDS11ResponseParser", "errorCode : " + errorCode);
            resultData.setErrorCode(errorCode);
            response.setException(new ResponseParserException(ResponseParserException.Code.PARSE_FAILED));
            DcmLog.exit("RoutingIDS11ResponseParser", "parse: parse response error");
            return resultData;
        }

        List<IssuerInfo> routingInfos = new ArrayList<>();
        IssuerInfo routingInfo;
        // Issuer lines start at index 2, so the first two lines are never passed to getIssuerInfo;
        // with two or fewer lines the issuer list is set empty.
        for (int i = 2; i < content.size(); i++) {
            routingInfo = getIssuerInfo(content.get(i));
            // The first bad line stops parsing and marks the response PARSE_FAILED. The result
            // comes back with its result code, and setIssuerInfoList is never called, even if
            // earlier lines parsed.
            if (routingInfo == null) {
                response.setException(new ResponseParserException(ResponseParserException.Code.PARSE_FAILED));
                DcmLog.exit("RoutingIDS11ResponseParser", "parse: parse fail");
                return resultData;
            }
            routingInfos.add(routingInfo);
        }
        // イシュア情報リストをセット
        resultData.setIssuerInfoList(routingInfos);

        DcmLog.exit("RoutingIDS11ResponseParser", "parse: parse success");
        return resultData;
    }
}
