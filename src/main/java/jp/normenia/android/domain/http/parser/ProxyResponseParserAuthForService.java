/*
 * Service parser that the factory creates for A01, A02, A08, A09, A13, A36, A37 and A50,
 * presetting the interface ID and authenticate kind.
 */
package jp.normenia.android.domain.http.parser;

/**
 * WALプロキシレスポンスパースクラス
 * 認証付きのサービス用。
 *
 */
public class ProxyResponseParserAuthForService extends ProxyResponseParserForService {
    public ProxyResponseParserAuthForService(final int interfaceId, final int authenticateKind) {
        super();
        mInterfaceId = interfaceId;
        mAuthenticateKind = authenticateKind;
    }
}
