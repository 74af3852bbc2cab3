/*
 * Lists the kinds of version-up, each with a numeric code. from maps a code back to its constant
 * by handing ListUtil.find a filter that compares each constant's getValue with the code. It
 * throws IllegalArgumentException when find returns null.
 */
package jp.normenia.android.domain.tasks.data.http.brand;

import java.util.Arrays;

import jp.normenia.android.domain.tasks.util.ListUtil;
import jp.normenia.android.shared.log.DcmLog;

/**
 * バージョンアップ種別.
 */
public enum VersionUpType {
    NONE(0),        // バージョンアップなし
    ANY(1),         // 任意バージョンアップあり
    FORCE(2),       // 強制バージョンアップあり
    NOT_SUPPORT(3), // バージョンサポート対象外
    ;

    private int mValue;

    VersionUpType(int value) {
        mValue = value;
    }

    /**
     * バージョンアップ種別を数値から取得する.
     * @param value バージョンアップ種別の値
     * @return バージョンアップ種別
     */
    public static VersionUpType from(final int value) {
        DcmLog.enter("VersionUpType", "from");

        // The filter matches only when the code is equal, so from(2) gives FORCE.
        final VersionUpType type = ListUtil.find(Arrays.asList(VersionUpType.values()), new ListUtil.IFilter<VersionUpType>() {
            @Override
            public boolean call(VersionUpType item) {
                final int localValue = item.getValue();
                return localValue == value;
            }
        });
        if (type == null) {
            // Any code without a constant, such as 4 or -1, ends here, and the exit log line is
            // not written.
            throw new IllegalArgumentException("invalid value : " + value);
        }

        DcmLog.exit("VersionUpType", "from");

        return type;
    }

    public int getValue() {
        return mValue;
    }
}
