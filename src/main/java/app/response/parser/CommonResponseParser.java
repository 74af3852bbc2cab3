package app.response.parser;

import java.util.List;

/**
 * テキストレスポンスの共通解析クラス.
 * 1行目の先頭3文字が結果コード、続く5文字がエラーコード.
 */
public abstract class CommonResponseParser {

    /**
     * 結果コードを取得する.
     *
     * @param contents レスポンス行
     * @return 結果コード(1行目が3文字未満の場合はnull)
     */
    protected String getResultCode(List<String> contents) {
        String line = contents.get(0);
        return line.length() >= 3 ? line.substring(0, 3) : null;
    }

    /**
     * エラーコードを取得する.
     *
     * @param contents レスポンス行
     * @return エラーコード(1行目が8文字未満の場合はnull)
     */
    protected String getErrorCode(List<String> contents) {
        String line = contents.get(0);
        return line.length() >= 8 ? line.substring(3, 8) : null;
    }
}
