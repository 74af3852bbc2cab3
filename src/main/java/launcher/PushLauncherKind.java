/*
 * Maps push notification type codes to the screen the app should move to.
 */
package launcher;

import android.text.TextUtils;

import jp.normenia.android.shared.log.DcmLog;

public enum PushLauncherKind {

    // ホーム画面への遷移
    HOME_ACTION_KIND("0"),
    // ショップへの遷移
    SHOP_ACTION_KIND("1"),
    // キャンペーンへの遷移
    CAMPAIGN_ACTION_KIND("2"),
    // お知らせへの遷移
    INFORMATION_ACTION_KIND("3");

    private final String code;

    PushLauncherKind(String code) {
        this.code = code;
    }

    /**
     * Null or empty codes and codes that match no constant all return HOME_ACTION_KIND, so "0" and
     * "9" give the same result. Matching is exact, so "2" gives CAMPAIGN_ACTION_KIND and " 2" does
     * not.
     */
    public static PushLauncherKind fromCode(String code) {
        DcmLog.enter("PushLauncherKind", "toEnum ");
        PushLauncherKind result = HOME_ACTION_KIND;
        if (TextUtils.isEmpty(code)) {
            // 何もしない
            return result;
        }
        for (PushLauncherKind value : values()) {
            if (TextUtils.equals(code, value.code)) {
                return value;
            }
        }
        DcmLog.exit("PushLauncherKind", "toEnum ");
        return result;
    }

}
