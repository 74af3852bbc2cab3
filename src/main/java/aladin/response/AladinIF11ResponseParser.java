/*
 * Parses an IF11 response laid out as a five-character result code and a 14-character
 * operationDate, returning AL11ResponseData.
 */
package aladin.response;

import java.util.ArrayList;
import java.util.List;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.aladin.AL11ResponseData;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONObject;

import app.resource.GsonDeserializer;
import constants.InterfaceIds;

/**
 * ALADIN IF11電文レスポンスパーサー
 */
public class AladinIF11ResponseParser extends AbstractAladinResponseParser {

	/**
	 * 初期処理.
	 */
	public AladinIF11ResponseParser() {
	}

	/**
	 * IF11電文レスポンスパース.
	 * @param httpResultData httpResultData
	 * @return AL11ResponseData
	 */
	public AL11ResponseData parse(HttpResultData httpResultData) {

		DcmLog.enter("AladinIF11ResponseParser", "parse");

		// 抽出対象項目
		List<ResponseField> responseFieldList = new ArrayList<>();

		// 結果コード抽出
		responseFieldList.add(new AbstractAladinResponseParser.ResponseField( "resultCode", 5));

		// 操作日時
		responseFieldList.add(new AbstractAladinResponseParser.ResponseField( "operationDate", 14));

		// Success needs "00000" and at least 19 characters; a shorter body fails with an
		// exception.
		JSONObject jsonObject = parseResponse(httpResultData, responseFieldList, InterfaceIds.ALADIN_IF11);

		// パース失敗時はエラー情報を返却
		if ( jsonObject == null || isError() ) {
			DcmLog.w("AladinIF11ResponseParser", "parseparse fail");
			// A non-"00000" code returns a JSON object too, so isError decides this branch along
			// with null.
			AL11ResponseData response = new AL11ResponseData();
			response.setResultCode(getResultCode());
			response.setErrorMessage(getErrorData());
			response.setException(getException());
			DcmLog.exit("AladinIF11ResponseParser", "parse");
			return response;
		}

		DcmLog.exit("AladinIF11ResponseParser", "parse");

		// resultCode and operationDate are mapped as strings.
		return GsonDeserializer.deserializeJson(jsonObject.toString(), AL11ResponseData.class);
	}
}
