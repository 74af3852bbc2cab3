/*
 * Parses an IF09 response whose success body is a five-character result code followed by a
 * 14-character operationDate, returning AL09ResponseData.
 */
package aladin.response;

import java.util.ArrayList;
import java.util.List;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.aladin.AL09ResponseData;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONObject;

import app.resource.GsonDeserializer;
import constants.InterfaceIds;

/**
 * ALADIN IF09電文レスポンスパーサー
 */
public class AladinIF09ResponseParser extends AbstractAladinResponseParser {

	/**
	 * 初期処理.
	 */
	public AladinIF09ResponseParser() {
	}

	/**
	 * IF09電文レスポンスパース.
	 * @param httpResultData httpResultData
	 * @return AL09ResponseData
	 */
	public AL09ResponseData parse(HttpResultData httpResultData) {

		DcmLog.enter("AladinIF09ResponseParser", "parse");

		// 抽出対象項目
		List<ResponseField> responseFieldList = new ArrayList<>();

		// 結果コード抽出
		responseFieldList.add(new AbstractAladinResponseParser.ResponseField( "resultCode", 5));

		// 操作日時
		responseFieldList.add(new AbstractAladinResponseParser.ResponseField( "operationDate", 14));

		// A successful body needs at least 19 characters; a shorter one comes back as a failure
		// with an exception set.
		JSONObject jsonObject = parseResponse(httpResultData, responseFieldList, InterfaceIds.ALADIN_IF09);

		// パース失敗時はエラー情報を返却
		if ( jsonObject == null || isError() ) {
			DcmLog.w("AladinIF09ResponseParser", "parseparse fail");
			// Built for a non-200 reply, an empty or short body, or a code other than "00000"; the
			// last leaves a JSON object but isError true.
			AL09ResponseData response = new AL09ResponseData();
			response.setResultCode(getResultCode());
			response.setErrorMessage(getErrorData());
			response.setException(getException());
			DcmLog.exit("AladinIF09ResponseParser", "parse");
			return response;
		}

		DcmLog.exit("AladinIF09ResponseParser", "parse");

		// resultCode and operationDate go into AL09ResponseData as strings.
		return GsonDeserializer.deserializeJson(jsonObject.toString(), AL09ResponseData.class);
	}
}
