/*
 * Parses an IF03 response whose success body is a five-character result code, a 20-character
 * downloadId and a 20-character downloadPass, and returns it as AL03ResponseData.
 */
package aladin.response;

import java.util.ArrayList;
import java.util.List;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.aladin.AL03ResponseData;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONObject;

import app.resource.GsonDeserializer;
import constants.InterfaceIds;

/**
 * ALADIN IF03電文レスポンスパーサー
 */
public class AladinIF03ResponseParser extends AbstractAladinResponseParser {

	/**
	 * 初期処理.
	 */
	public AladinIF03ResponseParser() {
	}

	/**
	 * IF03電文レスポンスパース.
	 * @param httpResultData httpResultData
	 * @return AL03ResponseData
	 */
	public AL03ResponseData parse(HttpResultData httpResultData) {

		DcmLog.enter("AladinIF03ResponseParser", "parse");

		// 抽出対象項目
		List<AbstractAladinResponseParser.ResponseField> responseFieldList = new ArrayList<>();

		// 結果コード抽出
		responseFieldList.add(new AbstractAladinResponseParser.ResponseField( "resultCode", 5));

		// ダウンロードID
		responseFieldList.add(new AbstractAladinResponseParser.ResponseField( "downloadId", 20));

		// ダウンロードパスワード
		responseFieldList.add(new AbstractAladinResponseParser.ResponseField( "downloadPass", 20));

		// The base parser skips the resultCode entry; it is kept so the list matches the full
		// layout.
		JSONObject jsonObject = parseResponse(httpResultData, responseFieldList, InterfaceIds.ALADIN_IF03);

		// パース失敗時はエラー情報を返却
		if ( jsonObject == null || isError() ) {
			DcmLog.w("AladinIF03ResponseParser", "parseparse fail");
			// Reached on HTTP errors, empty or short bodies and codes other than "00000", which
			// leave a non-null JSON object; resultCode is null unless the body reached the code.
			AL03ResponseData response = new AL03ResponseData();
			response.setResultCode(getResultCode());
			response.setErrorMessage(getErrorData());
			response.setException(getException());
			DcmLog.exit("AladinIF03ResponseParser", "parse");
			return response;
		}

		DcmLog.exit("AladinIF03ResponseParser", "parse");

		// The JSON string with the three string keys is deserialized into the response type.
		return GsonDeserializer.deserializeJson(jsonObject.toString(), AL03ResponseData.class);
	}
}
