/*
 * Reads a Card DLC I/F 01 response body as one fixed-position string and returns a map keyed
 * resultCode, issuerCode, patternNo, accessCode and mode. The inherited parse checks the response
 * first. A running offset then walks the body from left to right, so each slice depends on the
 * ones before it. A null result means failure.
 */
package jp.normenia.android.domain.http.parser;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import jp.normenia.android.domain.definition.http.HttpRequestParameter;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.shared.log.DcmLog;

import definitions.InterfaceIds;

/**
 * Card DLC I/F 01レスポンスパーサクラス<br>
 */
public class CardDLCIF01ResponseParser extends AbstractCardDLCResponseParser {

	private static final int	KEY_LEN_ISSUER_CODE			= 5;
	private static final int	KEY_LEN_PATTERN_NO			= 4;
	private static final int	KEY_LEN_ACCESS_CODE_LENGTH	= 2;
	private static final int	KEY_LEN_MODE				= 2;

	private static final String	TAG						=	"CardDLCIF01ResponseParser";
	private static final String	KEY_ISSUER_CODE			= "issuerCode";
	private static final String	KEY_PATTERN_NO			= "patternNo";
	private static final String	KEY_ACCESS_CODE			= "accessCode";
	private static final String	KEY_MODE				= "mode";

	/**
	 * コンストラクタ<br>
	 */
	public CardDLCIF01ResponseParser(){
		super();
	}

	@Override
	public Map<String, String> parse(HttpResultData pHttpResultData, HttpRequestParameter pHttpsRequestParameter){
		DcmLog.v( TAG, "parse() Called" );
		// 初期処理
		this.init();
		// 基本処理
		if( !super.parse( pHttpResultData , InterfaceIds.CARD_DLC_IF01 ) ){
			DcmLog.e( TAG, "Status Code Error" );
			return null;
		}
		Map<String , String> aladinParams = new HashMap<String , String>();
		try{
			String charsetName = pHttpResultData.getCharSet();
			DcmLog.v( TAG, "charset = %s", null == charsetName ? "Shift_JIS" : charsetName );
			String line = pHttpResultData.getContentAll();
			if( TextUtils.isEmpty( line ) ){
				DcmLog.e( TAG, "No line." );
				// This throw is caught below, so an empty or null body also yields null.
				throw new ApplicationRuntimeException( "No line" );
			}

			int offset = 0;
			// 結果コード (3桁)
			String resultCode = line.substring( offset , offset + 3 );
			offset += 3;
			// Any result code other than RESULT_HTTP_OK returns null without reading the remaining
			// fields.
			if( !RESULT_HTTP_OK.equals( resultCode ) ){
				pHttpResultData.getResponseCode();
				return null;
			}
			// Issuer Code
			String issuerCode = line.substring( offset , offset + KEY_LEN_ISSUER_CODE );
			offset += KEY_LEN_ISSUER_CODE;
			// Pattern No
			String patternNo = line.substring( offset , offset + KEY_LEN_PATTERN_NO );
			offset += KEY_LEN_PATTERN_NO;
			// Access Code (長さ + 可変長の値)
			int accessCodeLength = Integer.parseInt( line.substring( offset , offset + KEY_LEN_ACCESS_CODE_LENGTH ) );
			offset += KEY_LEN_ACCESS_CODE_LENGTH;
			String accessCode = line.substring( offset , offset + accessCodeLength );
			offset += accessCodeLength;
			// Mode
			String mode = line.substring( offset , offset + KEY_LEN_MODE );

			// 返却用Map 生成
			aladinParams.put( "resultCode" , resultCode );
			aladinParams.put( KEY_ISSUER_CODE , issuerCode );
			aladinParams.put( KEY_PATTERN_NO , patternNo );
			aladinParams.put( KEY_ACCESS_CODE , accessCode );
			aladinParams.put( KEY_MODE , mode );
		}
		catch( Exception ex ){
			aladinParams = null;
		}
		return aladinParams;
	}
}
