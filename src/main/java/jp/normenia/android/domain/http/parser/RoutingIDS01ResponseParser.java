/*
 * Reads the IDS01 brand-update reply from the first body line as fixed-width Shift_JIS fields.
 * These are a 3-byte result code that is skipped and a 1-byte version-up type. Unless the type is
 * NONE, a 3-byte message length and that many message bytes follow. Last comes a 4-byte numeric
 * resource version. Each short read records REQUIRE_ITEM_MISSING and returns null; otherwise the
 * fields go into an ApplicationVersionUpInfo.
 */
package jp.normenia.android.domain.http.parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import jp.normenia.android.domain.exception.ResponseParserException;
import jp.normenia.android.domain.tasks.data.http.brand.ApplicationVersionUpInfo;
import jp.normenia.android.domain.tasks.data.http.brand.VersionUpType;
import jp.normenia.android.shared.log.DcmLog;

import interfaces.InterfaceIds;

/**
 * ブランド更新のレスポンスを解析するクラス.
 * <pre>
 * IDS01のレスポンスを解析する
 * </pre>
 */
public class RoutingIDS01ResponseParser extends RoutingTextResponseParserBase<ApplicationVersionUpInfo> {

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getInterfaceId() {
        return InterfaceIds.IDS01;
    }

    /**
     * バージョンアップ種別部分の長さ.
     */
    private static final int LEN_VERSION_UP_TYPE = 1;

    /**
     * メッセージ長部分の長さ.
     */
    private static final int LEN_MESSAGE_LENGTH = 3;

    /**
     * リソースバージョン部分の長さ.
     */
    private static final int LEN_RESOURCE_VERSION = 4;

    /**
     * 応答コードで先頭にある文字数.
     */
    private static final int LEN_RESULT_CODE = 3;

    @Override
    protected ApplicationVersionUpInfo parseTextEntries(List<String> entries) throws IOException {
        // Only the first line is read; the text base has already checked that it starts with the
        // success result code.
        String entry = entries.get(0);
        InputStream contents = new ByteArrayInputStream(entry.getBytes("Shift_JIS"));
        // skip returns fewer than 3 when the line is shorter, which counts as a missing item.
        if (contents.skip(LEN_RESULT_CODE) != LEN_RESULT_CODE) {
            setError(new ResponseParserException(ResponseParserException.Code.REQUIRE_ITEM_MISSING), getInterfaceId());
            return null;
        }

        // バージョンアップ種別の読み込み
        String versionUpTypeCode = readBytes(contents, LEN_VERSION_UP_TYPE);
        if (versionUpTypeCode == null) {
            // 読み込めないのは異常
            setError(new ResponseParserException(ResponseParserException.Code.REQUIRE_ITEM_MISSING), getInterfaceId());
            return null;
        }
        // A non-digit type makes parseInt throw NumberFormatException, which the base parse
        // catches and records.
        VersionUpType versionUpType = VersionUpType.from(Integer.parseInt(versionUpTypeCode));

        int messageLength = 0;
        String bodyMessage = "";
        // アップデートがある場合はメッセージがあるかもしれないのでチェックを実施する。
        if (versionUpType != VersionUpType.NONE) {
            // メッセージの長さ取得
            String messageLengthEntry = readBytes(contents, LEN_MESSAGE_LENGTH);
            if (messageLengthEntry == null) {
                setError(new ResponseParserException(ResponseParserException.Code.REQUIRE_ITEM_MISSING), getInterfaceId());
                return null;
            }
            // The length counts bytes, not characters, and a Shift_JIS double-byte character uses
            // two. Example: for "2001005Hello0012" with a type other than NONE, the length is 5,
            // the message Hello and the version 0012.
            messageLength = Integer.parseInt(messageLengthEntry);

            // A length of 0, or a negative one such as "-01", leaves the message empty and reads
            // no bytes.
            if (messageLength >= 1) {
                bodyMessage = readBytes(contents, messageLength);
                if (bodyMessage == null) {
                    setError(new ResponseParserException(ResponseParserException.Code.REQUIRE_ITEM_MISSING), getInterfaceId());
                    return null;
                }
            }


        }

        // リソースバージョンの読み込み
        String resourceVersion = readBytes(contents, LEN_RESOURCE_VERSION);
        if (resourceVersion == null) {
            setError(new ResponseParserException(ResponseParserException.Code.REQUIRE_ITEM_MISSING), getInterfaceId());
            return null;
        }
        // The version is kept as a string, so 0012 keeps its leading zeros; parsing only checks
        // that it is numeric.
        try {
            Integer.parseInt(resourceVersion);
        } catch (NumberFormatException exception) {
            DcmLog.e(TAG, "invalid format : " + resourceVersion + ", entry = " + entry);
            setError(new ResponseParserException(ResponseParserException.Code.PARSE_FAILED, exception), getInterfaceId());
            return null;
        }

        return new ApplicationVersionUpInfo(versionUpType, messageLength, bodyMessage, resourceVersion);
    }

    /**
     * 指定された長さの文字列を読み込む.
     * @param contents 入力ストリーム
     * @param length 読み込む長さ
     * @return 読み込んだ文字列。読み込めなかった場合はnull
     * @throws IOException 読み込みに失敗した場合
     */
    private static String readBytes(InputStream contents, int length) throws IOException {
        // Returns null when fewer than length bytes remain, since read then returns a smaller
        // count or -1 at end of stream.
        byte[] values = new byte[length];
        if (contents.read(values) != length) {
            return null;
        }
        return new String(values, "Shift_JIS");
    }

    private static final String TAG = "RoutingIDS01ResponseParser";
}
