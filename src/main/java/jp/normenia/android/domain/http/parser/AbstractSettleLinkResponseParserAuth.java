/*
 * Base parser for SettleLink responses after authentication; the constructor stores the interface
 * ID and authentication kind in inherited fields, and the class adds no parsing.
 */
package jp.normenia.android.domain.http.parser;

/**
 * SettleLink共通レスポンスパーサクラス(認証後)<br>
 */
public class AbstractSettleLinkResponseParserAuth extends AbstractSettleLinkResponseParser
{
	/**
	 * コンストラクタ<br>
	 * @param pInterfaceId インターフェースID
	 * @param pAuthenticateKind 認証方法
	 */
	public AbstractSettleLinkResponseParserAuth( int pInterfaceId , int pAuthenticateKind ){
		super();
		mInterfaceId = pInterfaceId;
		mAuthenticateKind = pAuthenticateKind;
	}

}
