/*
 * Turns a fixed-width ALADIN text response into a JSONObject and records the outcome in instance
 * state. parseResponse requires HTTP 200 and takes the whole body. It cuts a five-character result
 * code, then cuts each ResponseField in list order by its length. A code other than "00000"
 * instead sends the body to setAladinError, which reads a length-prefixed error title and detail.
 * hasError, resultCode, errorData and exception are set only while parsing, so the getters are
 * read after parseResponse and reflect the last parse on that instance.
 */
package aladin.response;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.List;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.aladin.AladinErrorData;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONObject;

/**
 * ALADIN電文レスポンス 共通処理
 */
abstract class AbstractAladinResponseParser {

	// ログタグ
	private static final String LOG_TAG = "AbstractAladinResponseParser";

	// エラー発生
	private boolean hasError;

	// 受信結果コード
	private String resultCode;

	// エラー情報
	private AladinErrorData errorData;

	// エラー内容
	private Exception exception;

	// 初期処理.
	public AbstractAladinResponseParser(){
	}

	// 抽出対象項目
	protected static class ResponseField {

		// 項目名
		String name;

		// 取得サイズ
		int length;

		/**
		 * 初期処理.
		 * @param name Field名
		 * @param length 取得サイズ
		 */
		ResponseField(String name, int length) {

			this.name = name;
			this.length = length;
		}
	}

	/**
	 * IFレスポンスパース.
	 * @param httpResultData 解析対象Data
	 * @param responseFieldList  対象項目
	 * @param tag IFID
	 * @return JSONObject
	 */
	protected JSONObject parseResponse(HttpResultData httpResultData, List<ResponseField> responseFieldList, int tag) {


		DcmLog.enter(LOG_TAG, "parse");

		// A non-200 reply stops here with empty error data, while resultCode and exception stay
		// null.
		int replyCode = httpResultData.getResponseCode();
		if (replyCode != HttpURLConnection.HTTP_OK) {
			errorData = new AladinErrorData(null, null);
			hasError = true;
			DcmLog.exit(LOG_TAG, "parse, HttpResponseCode: " + replyCode);
			return null;
		}

		String charSet = httpResultData.getCharSet();
		if (charSet == null) {
			charSet = "MS932";
		}
		// Name-Valueマッピング
		String nextFieldName;
		int nextFieldLength;
		JSONObject jsonObject = new JSONObject();

		try {

			// 全文取得
			String line = httpResultData.getContentAll();

			// 空チェック
			if ( !TextUtils.isEmpty(line) ) {

				// Fields follow one another by character position; with the IF03 list the code is
				// at 0-5, downloadId at 5-25 and downloadPass at 25-45, and a body shorter than a
				// field's end makes substring throw into the catch below.
				int positionOffset = 0;

				// 結果コード抽出
				nextFieldName = "resultCode";
				nextFieldLength = 5;
				resultCode = line.substring(positionOffset, positionOffset + nextFieldLength);
				jsonObject.put(nextFieldName, resultCode);
				positionOffset += nextFieldLength;

				// エラーチェック
				if ( "00000".equals(resultCode) ) {

					// フィールド単位でパース処理
					for(ResponseField responseField : responseFieldList) {

						// 既に取得済みの項目
						if ("resultCode".equals(responseField.name)) {
							// The code is already read from 0-5, so a list entry for it must not
							// be read again at the current offset.
							continue;
						}

						// 取得
						jsonObject.put(responseField.name, line.substring(positionOffset, positionOffset + responseField.length));
						positionOffset += responseField.length;
					}

				} else {
					DcmLog.exit(LOG_TAG, "parse, resultCode: " + resultCode);
					// Number or index exceptions from the error layout are not caught there and
					// reach the catch below, which returns null instead.
					setAladinError(resultCode, line, charSet, tag);
					// The object holds only resultCode while isError is true, so callers must
					// check isError as well as null.
					return jsonObject;
				}

			} else {
				DcmLog.e(LOG_TAG, "No line.");
				setError(new ApplicationRuntimeException("No line."));
				return null;
			}
		} catch(Exception e) {
			DcmLog.w(LOG_TAG, "parse e = " + e);
			setError(new ApplicationRuntimeException(e));
			DcmLog.exit(LOG_TAG, "parse");
			return null;
		}

		DcmLog.exit(LOG_TAG, "parse");
		return jsonObject;
	}

	/**
	 * ALADINからエラーステータスが返却されているかを取得
	 * @return エラー発生の有無
	 */
	public boolean isError() {
		return hasError;
	}

	/**
	 * 受信した結果コード
	 * @return 結果コード
	 */
	public String getResultCode() {
		return resultCode;
	}

	/**
	 * 受信したエラーの場合エラー内容取得
	 * @return エラー内容
	 */
	public AladinErrorData getErrorData() {
		return errorData;
	}

	/**
	 * 独自エラー発生の場合の内容取得
	 * @return エラー内容
	 */
	public Exception getException() {
		return exception;
	}

	/**
	 * ALADIN電文エラー発生.
	 * @param code 結果コード
	 * @param line 受信結果
	 * @param charSet Charset
	 * @param tag IFID
	 */
	protected void setAladinError(String code, String line, String charSet, int tag) {

		DcmLog.enter(LOG_TAG, "setAladinError");

		DcmLog.w(LOG_TAG, "result code:%s", code);
		hasError = true;
		// After the code come a two-digit title length at characters 5-7, the title, a three-digit
		// detail length and the detail; the lengths count bytes in charSet, so for a length of
		// "04" the title is bytes 7-10, the detail length bytes 11-13 and the detail starts at
		// byte 14.
		try {
			// エラータイトル長さ
			int titleLen = Integer.parseInt(line.substring(5, 7));
			// エラータイトルを取得
			String title = new String( line.getBytes(charSet), 7, titleLen, charSet);

			int detailPos = 7 + titleLen;

			// エラータイトル詳細
			int detailLen = Integer.parseInt(new String( line.getBytes(charSet), detailPos, 3, charSet));
			String detail = new String( line.getBytes(charSet), detailPos + 3, detailLen, charSet);

			errorData = new AladinErrorData(title, detail);
			hasError = true;
		}
		catch (UnsupportedEncodingException e) {
			DcmLog.w(LOG_TAG, e);
			// setError replaces errorData with empty values and keeps the exception.
			setError(new ApplicationRuntimeException(e));
		}

		DcmLog.exit(LOG_TAG, "setAladinError");

	}

	/**
	 * 独自エラー
	 * @param e Exception
	 */
	protected void setError(Exception e) {

		DcmLog.enter(LOG_TAG, "setError");

		DcmLog.w(LOG_TAG, e);

		hasError = true;

		exception = e;

		// Every failure path leaves errorData non-null; here both parts are null.
		errorData = new AladinErrorData(null, null);

		DcmLog.exit(LOG_TAG, "setError");

	}

}
