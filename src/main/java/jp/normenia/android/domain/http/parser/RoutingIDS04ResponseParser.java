/*
 * Binary parser for the IDS04 interface; all parsing comes from RoutingBinaryResponseParserBase.
 */
package jp.normenia.android.domain.http.parser;

import interfaces.InterfaceIds;

/**
 * バイナリのレスポンスを解析するクラス.
 * <pre>
 * IDS04のレスポンスを解析する
 * </pre>
 */
public class RoutingIDS04ResponseParser extends RoutingBinaryResponseParserBase {

    @Override
    protected int getInterfaceId() {
        return InterfaceIds.IDS04;
    }
}
