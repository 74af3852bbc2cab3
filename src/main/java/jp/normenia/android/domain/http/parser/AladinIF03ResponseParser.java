/*
 * Parses an Aladin I/F 03 response into a string map. The parse method first calls init to reset
 * state, then lists the expected fields as key and length pairs and passes them to the inherited
 * parse, which builds the map. The constructor only stores the interface ID and authentication
 * kind in inherited fields.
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
 * Aladin I/F 03 レスポンスパーサクラス<br>
 */
public class AladinIF03ResponseParser extends AbstractAladinResponseParser {

	// ログタグ
	private static final String	TAG		=	"AladinIF03ResponseParser";

	/**
	 * コンストラクタ<br>
	 * @param pInterfaceId インターフェースID
	 * @param pAuthenticateKind 認証方法
	 */
	public AladinIF03ResponseParser( int pInterfaceId , int pAuthenticateKind ){
		super();
		mInterfaceId = pInterfaceId;
		mAuthenticateKind = pAuthenticateKind;
	}

	@Override
	public Map<String, String> parse(HttpResultData pHttpResultData, HttpRequestParameter pHttpsRequestParameter){
		DcmLog.v( TAG, "parse() Called" );
		// 初期処理
		this.init();

		// 応答区分, DL-ID, DLパスワード
		List<AbstractAladinResponseParser.ParamsKeyLengthBean> lRawParams = new ArrayList<AbstractAladinResponseParser.ParamsKeyLengthBean>();
		// The fields are listed in order: resultCode with length 5, then downloadId and
		// downloadPass with length 20 each.
		lRawParams.add( new AbstractAladinResponseParser.ParamsKeyLengthBean( "resultCode" , 5 ) );
		lRawParams.add( new AbstractAladinResponseParser.ParamsKeyLengthBean( "downloadId" , 20 ) );
		lRawParams.add( new AbstractAladinResponseParser.ParamsKeyLengthBean( "downloadPass" , 20 ) );
		// The constant ALADIN_IF03 is what goes to the inherited parse, not the mInterfaceId set
		// in the constructor.
		return super.parse( pHttpResultData , InterfaceIds.ALADIN_IF03 , lRawParams );
	}

}
