/*
 * Parses an Aladin I/F 10 response into a string map. After init resets state, parse passes the
 * expected key and length pairs to the inherited parse, which builds the result. The constructor
 * only stores the interface ID and authentication kind in inherited fields.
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
 * Aladin I/F 10 レスポンスパーサクラス<br>
 */
public class AladinIF10ResponseParser extends AbstractAladinResponseParser {

	// ログタグ
	private static final String	TAG		=	"AladinIF10ResponseParser";

	/**
	 * コンストラクタ<br>
	 * @param pInterfaceId インターフェースID
	 * @param pAuthenticateKind 認証方法
	 */
	public AladinIF10ResponseParser( int pInterfaceId , int pAuthenticateKind ){
		super();
		mInterfaceId = pInterfaceId;
		mAuthenticateKind = pAuthenticateKind;
	}

	@Override
	public Map<String, String> parse(HttpResultData pHttpResultData, HttpRequestParameter pHttpsRequestParameter){
		DcmLog.v( TAG, "parse() Called" );
		// 初期処理
		this.init();

		// 応答区分
		List<AbstractAladinResponseParser.ParamsKeyLengthBean> lRawParams = new ArrayList<AbstractAladinResponseParser.ParamsKeyLengthBean>();
		// This interface declares a single field, resultCode with length 5, and it is passed
		// together with the constant ALADIN_IF10 rather than mInterfaceId.
		lRawParams.add( new AbstractAladinResponseParser.ParamsKeyLengthBean( "resultCode" , 5 ) );
		return super.parse( pHttpResultData , InterfaceIds.ALADIN_IF10 , lRawParams );
	}

}
