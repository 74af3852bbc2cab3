/*
 * Turns an IDS01 HTTP response into IDS01ResponseData, or returns null and records a
 * ResponseParserException on the response when data is missing or malformed. The result code comes
 * from the inherited getResultCode, and any code other than "200" returns data holding only the
 * result and error codes. For "200", the first content line is re-encoded as Shift_JIS and read as
 * fixed-width fields through readFixedString. The fields come in order: update type, an optional
 * message length and message, then a four-character database date.
 */
package app.ids.parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.response.parser.CommonResponseParser;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.apl.IDS01ResponseData;
import jp.normenia.android.domain.exception.ResponseParserException;
import jp.normenia.android.domain.exception.ResponseParserException.Code;
import jp.normenia.android.domain.tasks.data.http.brand.ApplicationVersionUpInfo;
import jp.normenia.android.domain.tasks.data.http.brand.VersionUpType;
import jp.normenia.android.shared.log.DcmLog;

public class IDS01ResponseParser extends CommonResponseParser {

	private static final String TAG = "RoutingIDS01ResponseParser";

	/**
	 * Reads exactly count bytes with a single read call and decodes them as Shift_JIS; a short
	 * read returns null, which callers turn into REQUIRE_ITEM_MISSING.
	 */
	private static String readFixedString(InputStream is, int count) throws IOException {
		DcmLog.enter(TAG, "readBytes");
		final byte[] valueBytes = new byte[count];
		if (is.read(valueBytes) != count) {
			return null;
		}
		DcmLog.exit(TAG, "readBytes");
		return new String(valueBytes, "Shift_JIS");
	}

	public IDS01ResponseData parse(final HttpResultData response) {
		DcmLog.enter(TAG, "parse");
		if (response == null) {
			DcmLog.exit(TAG, "parse response is null or empty");
			return null;
		}

		if (response.getException() != null) {
			DcmLog.exit(TAG, "parse: exist exception");
			return null;
		}

		// Unlike the two checks above, an empty body records BODY_EMPTY on the response before
		// returning null.
		if (response.getContentLines() == null || response.getContentLines().isEmpty()) {
			response.setException(new ResponseParserException(Code.BODY_EMPTY));
			DcmLog.exit(TAG, "parse: data is null");
			return null;
		}

		final IDS01ResponseData receivedData = new IDS01ResponseData();

		final List<String> responseContents = response.getContentLines();
		String resultCode = getResultCode(responseContents);
		receivedData.setResultCode(resultCode);
		DcmLog.d(TAG, "parse: resultCode : " + resultCode);
		if (!"200".equals(resultCode)) {
			final String errorCode = getErrorCode(responseContents);
			receivedData.setErrorCode(errorCode);
			DcmLog.exit(TAG, "errorCode : " + errorCode);
			return receivedData;
		}

		// Only the first content line is parsed; any further lines are ignored.
		final String entry = responseContents.get(0);

		// 先頭3バイトを読み飛ばし、以降の固定長項目を順に読み取る
		try (InputStream is = new ByteArrayInputStream(entry.getBytes("Shift_JIS"))) {
			long skipCount = is.skip(3);
			if (skipCount != 3) {
				DcmLog.exit(TAG, "parse exception");
				response.setException(new ResponseParserException(Code.REQUIRE_ITEM_MISSING));
				return null;
			}

			String databaseDate;
			String message = "";
			int messageLength = 0;
			String updateString = readFixedString(is, 1);

			if (updateString == null) {
				DcmLog.exit(TAG, "parse exception");
				response.setException(new ResponseParserException(Code.REQUIRE_ITEM_MISSING));
				return null;
			}

			// A non-numeric update character throws NumberFormatException, which the outer catch
			// maps to PARSE_FAILED.
			int updateInt = Integer.parseInt(updateString);
			VersionUpType versionUpType = VersionUpType.from(updateInt);
			if (versionUpType != VersionUpType.NONE) {
				String messageLengthString = readFixedString(is, 3);
				if (messageLengthString == null) {
					DcmLog.exit(TAG, "parse exception");
					response.setException(new ResponseParserException(Code.REQUIRE_ITEM_MISSING));
					return null;
				}

				// The length counts Shift_JIS bytes, not characters: "005" reads five bytes, and a
				// two-byte character uses two of them. A length below 1 reads nothing and leaves
				// message empty.
				messageLength = Integer.parseInt(messageLengthString);
				if (messageLength >= 1) {
					message = readFixedString(is, messageLength);
					if (message == null) {
						DcmLog.exit(TAG, "parse exception");
						response.setException(new ResponseParserException(Code.REQUIRE_ITEM_MISSING));
						return null;
					}

				}
			}

			databaseDate = readFixedString(is, 4);
			if (databaseDate == null) {
				DcmLog.exit(TAG, "parse exception");
				response.setException(new ResponseParserException(Code.REQUIRE_ITEM_MISSING));
				return null;
			}

			// The date must parse as an integer but is stored as the original four-character
			// string; any bytes after it are ignored.
			try {
				Integer.parseInt(databaseDate);
			} catch (NumberFormatException ce) {
				DcmLog.e(TAG, "invalid format : " + databaseDate + ", entry = " + entry);

				// 正常データではないので破棄する
				response.setException(new ResponseParserException(Code.PARSE_FAILED));
				return null;
			}

			DcmLog.exit(TAG, "parse");
			receivedData.setApplicationVersionUpInfo(new ApplicationVersionUpInfo(versionUpType, messageLength, message, databaseDate));

		} catch (IOException | NumberFormatException e) {
			DcmLog.e(TAG, e);
			response.setException(new ResponseParserException(Code.PARSE_FAILED));
			return null;
		}

		return receivedData;
	}
}
