/*
 * Checks the IDS03 issuer-list reply. After the text base has validated the result code on the
 * first line, the second line must hold a decimal brand count equal to the number of lines after
 * it.
 */
package jp.normenia.android.domain.http.parser;

import java.util.List;
import java.util.regex.Pattern;

import jp.normenia.android.domain.exception.ResponseParserException;
import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;

import interfaces.InterfaceIds;

/**
 * 候補ブランド一覧取得のレスポンスを解析するクラス.
 * <pre>
 * IDS03のレスポンスを解析する
 * </pre>
 */
public class RoutingIDS03ResponseParser extends RoutingTextResponseParserBase<List<IssuerInfo>> {

    /** 1件分のブランド情報の項目数. */
    private static final int SPLIT_ITEM_LENGTH = 4;

    /** エントリからの値の抽出パターン. */
    private static final Pattern VALUE_CID_PNO_EXTRACTION_PATTERN =
            Pattern.compile("\\?cid=([0-9]{5})&pno=([0-9]{4})");

    /** TSP対応の値. */
    private static final String VALUE_TSP_SUPPORT = "1";

    /** 分割文字. */
    private static final String SPLIT_CHAR = ",";

    @Override
    protected int getInterfaceId() {
        return InterfaceIds.IDS03;
    }

    @Override
    protected List<IssuerInfo> parseTextEntries(List<String> entries) {
        // Fewer than two lines means the count line is missing.
        if (entries.size() <= 1) {
            setError(new ResponseParserException(ResponseParserException.Code.REQUIRE_ITEM_MISSING), getInterfaceId());
            return null;
        }
        int brandCount = Integer.parseInt(entries.get(1));
        // Example: lines [result, "2", a, b] pass, while a count of 3 with two following lines
        // records REQUIRE_ITEM_MISSING. A non-numeric count throws, and the base parse records it.
        if (brandCount != entries.size() - 2) {
            // ブランド数の数が合わない場合は異常
            setError(new ResponseParserException(ResponseParserException.Code.REQUIRE_ITEM_MISSING), getInterfaceId());
        }

        return null;
    }
}
