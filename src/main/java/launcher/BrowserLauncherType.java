/*
 * Maps browser launch mode codes to card operations.
 */
package launcher;

import android.text.TextUtils;

import jp.normenia.android.shared.log.DcmLog;

public enum BrowserLauncherType {
    // カード発行
    CARD_ISSUE("00"),
    // カード削除
    CARD_WITHDRAW("01"),
    // カード更新
    CARD_UPDATE("02"),
    // 入金
    CARD_DEPOSIT("03");

    private final String code;

    BrowserLauncherType(String code){
        this.code = code;
    }

    /**
     * Null or empty codes and codes that match no constant all return CARD_ISSUE, so the result
     * alone cannot tell "00" apart from an unknown code. Matching is exact: "03" gives
     * CARD_DEPOSIT, but " 03" gives CARD_ISSUE.
     */
    public static BrowserLauncherType fromCode(String code) {
        DcmLog.enter("BrowserLauncherType", "toEnum ");
        BrowserLauncherType result = CARD_ISSUE;
        if(TextUtils.isEmpty(code)){
            // 何もしない
            return result;
        }
        for(BrowserLauncherType value : values()){
            if(TextUtils.equals(code, value.code)){
                return value;
            }
        }
        DcmLog.exit("BrowserLauncherType", "toEnum ");
        return result;
    }
}
