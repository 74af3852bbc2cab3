/*
 * Parses an IF10 response that carries only a five-character result code, returning
 * AL10ResponseData.
 */
package aladin.response;

import java.util.ArrayList;
import java.util.List;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.aladin.AL10ResponseData;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONObject;

import app.resource.GsonDeserializer;
import constants.InterfaceIds;

/**
 * ALADIN IF10電文レスポンスパーサー
 */
public class AladinIF10ResponseParser extends AbstractAladinResponseParser {

	/**
	 * 初期処理.
	 */
	public AladinIF10ResponseParser(){
	}

	/**
	 * IF10電文レスポンスパース.
	 * @param httpResultData httpResultData
	 * @return AL10ResponseData
	 */
	public AL10ResponseData parse(HttpResultData httpResultData) {

		DcmLog.enter("AladinIF10ResponseParser", "parse");

		// 抽出対象項目
		List<AbstractAladinResponseParser.ResponseField> responseFieldList = new ArrayList<>();

		// 結果コード抽出
		responseFieldList.add(new AbstractAladinResponseParser.ResponseField( "resultCode", 5));

		// The only entry is resultCode, which the base parser skips, so the field loop adds
		// nothing and any body of five or more characters starting with "00000" succeeds.
		JSONObject jsonObject = parseResponse(httpResultData, responseFieldList, InterfaceIds.ALADIN_IF10);

		// パース失敗時はエラー情報を返却
		if ( jsonObject == null || isError() ) {
			DcmLog.w("AladinIF10ResponseParser", "parseparse fail");
			// Carries the code, which is null when HTTP failed or the body was empty, plus the
			// error data and any exception.
			AL10ResponseData response = new AL10ResponseData();
			response.setResultCode(getResultCode());
			response.setErrorMessage(getErrorData());
			response.setException(getException());
			DcmLog.exit("AladinIF10ResponseParser", "parse");
			return response;
		}

		DcmLog.exit("AladinIF10ResponseParser", "parse");

		// The JSON holds just resultCode here.
		return GsonDeserializer.deserializeJson(jsonObject.toString(), AL10ResponseData.class);
	}
}
