/*
 * Wraps the binary body of an IDS02 response as the resource file of an IDS02ResponseData.
 */
package app.ids.parser;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.definition.http.apl.IDS02ResponseData;
import jp.normenia.android.domain.exception.ResponseParserException;
import jp.normenia.android.domain.exception.ResponseParserException.Code;
import jp.normenia.android.domain.http.parser.RoutingBinaryResponseParserBase;
import jp.normenia.android.shared.log.DcmLog;

import app.http.InterfaceIds;

public class IDS02ResponseParser extends RoutingBinaryResponseParserBase {

	private static final String TAG = "RoutingIDS02ResponseParser";

	/**
	 * Tells the routing base class which interface this parser handles.
	 */
	@Override
	protected int getInterfaceId() {
		return InterfaceIds.IDS02;
	}

	public IDS02ResponseData parse2(final HttpResultData response) {
		DcmLog.enter(TAG, "parse");
		if (response == null) {
			DcmLog.exit(TAG, "parse response is null");
			return null;
		}
		final IDS02ResponseData receivedData2 = new IDS02ResponseData();
		// バイナリデータをリソースファイルとして受信データに保存
		try {
			receivedData2.setResourceFile(response.getBinary());
		} catch (Exception e) {
			response.setException(new ResponseParserException(Code.PARSE_FAILED));
			DcmLog.e(TAG, e);
		}
		DcmLog.exit(TAG, "parse: success");
		return receivedData2;
	}
}
