package jp.normenia.android.shared.utils;

/**
 * ビルドバリアント判定クラス
 * <p>
 * This build has one variant, the release one: no MFC stub, no MVNO apk, no verification build,
 * the authentication cookie is fetched and the FeliCa library gets its context after a restart.
 */
public final class BuildVariantUtil {

    private BuildVariantUtil() {
    }

    public static boolean isMfcStubVariants() {
        return false;
    }

    public static boolean isMvnoApk() {
        return false;
    }

    public static boolean isNeedSettingContextWhenProcessRestart() {
        return true;
    }

    public static boolean isSkipGetAuthCookie() {
        return false;
    }

    public static boolean isVerification() {
        return false;
    }
}
