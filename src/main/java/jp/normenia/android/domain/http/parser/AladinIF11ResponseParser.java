/*
 * Parses an Aladin I/F 11 response into a string map. After init resets state, parse names the
 * expected fields as key and length pairs and lets the inherited parse build the result. The
 * constructor only stores the interface ID and authentication kind in inherited fields.
 */
package jp.normenia.android.domain.http.parser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.shared.log.DcmLog;

import definitions.InterfaceIds;

/**
 * Aladin I/F 11 レスポンスパーサクラス<br>
 */
public class AladinIF11ResponseParser extends AbstractAladinResponseParser {

	// ログタグ
	private static final String	TAG		=	"AladinIF11ResponseParser";

	/**
	 * コンストラクタ<br>
	 * @param pInterfaceId インターフェースID
	 * @param pAuthenticateKind 認証方法
	 */
	public AladinIF11ResponseParser( int pInterfaceId , int pAuthenticateKind ){
		super();
		mInterfaceId = pInterfaceId;
		mAuthenticateKind = pAuthenticateKind;
	}

	@Override
	public Map<String, String> parse(HttpResultData pHttpResultData, HttpRequestParameter pHttpsRequestParameter){
		DcmLog.v( TAG, "parse() Called" );
		// 初期処理
		this.init();

		// 応答区分, 処理日時
		List<AbstractAladinResponseParser.ParamsKeyLengthBean> lRawParams = new ArrayList<AbstractAladinResponseParser.ParamsKeyLengthBean>();
		// The layout matches I/F 09, with resultCode (5) followed by operationDate (14), but
		// ALADIN_IF11 is the ID sent to the inherited parse.
		lRawParams.add( new AbstractAladinResponseParser.ParamsKeyLengthBean( "resultCode" , 5 ) );
		lRawParams.add( new AbstractAladinResponseParser.ParamsKeyLengthBean( "operationDate" , 14 ) );
		return super.parse( pHttpResultData , InterfaceIds.ALADIN_IF11 , lRawParams );
	}

}
