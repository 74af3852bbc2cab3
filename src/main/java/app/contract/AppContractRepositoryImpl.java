/*
 * Serves contract, caution and policy texts from app resources and manages the stored privacy
 * policy agreement. getResourceText picks the contract or caution text and swaps one character.
 * The public methods then cut that text at its markers: the preface before the first <title>,
 * title and message pairs up to <end>, and the tail after <other>. listContractFiles builds a
 * fixed policy list that grows by one when the phone permission is missing. clearContracts resets
 * the agreement flag whenever the stored policy version differs from the resource version.
 */
package app.contract;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import app.resource.ResourceUtil2;
import contract.ContractRepository;
import ids.InterfaceIds;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import model.NotificationItem;

/**
 * アプリケーションの契約関連のリポジトリを実装するクラス
 */
public class AppContractRepositoryImpl implements ContractRepository {

    private static final String TAG = "AppContractRepositoryImpl";

    private final Context context;
    private final SharedPreferencesWrapper preferences;

    AppContractRepositoryImpl(Context context, SharedPreferencesWrapper preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * 当アプリケーションの契約の一覧情報を取得する。
     * @param resourceText リソース文字列
     * @return 契約情報
     */
    private List getAppContractInfoList(String resourceText) {
        DcmLog.enter(TAG, "getAppContractInfoList");
        List infoList = new ArrayList();
        // Without both markers the result is an empty list, not null.
        if (resourceText.contains("<title>") && resourceText.contains("<message>")) {
            // The text between the first <title> and the first <end> is split on either marker,
            // giving titles at even indices and messages at odd ones. For example,
            // "Intro<title>A<message>x<title>B<message>y<end>" yields ["A","x","B","y"] and items
            // (A,x) and (B,y). <end> must come after the first <title>, or substring throws
            // StringIndexOutOfBoundsException, and an odd part count makes split[i + 1] throw
            // ArrayIndexOutOfBoundsException.
            String result = resourceText.substring((resourceText.indexOf("<title>") + "<title>".length()), resourceText.indexOf("<end>"));
            String[] split = result.split("<title>|<message>");
            for (int i = 0; i < split.length; i += 2) {
                String title = split[i].trim();
                String message = split[i + 1].trim();
                infoList.add(new NotificationItem(title, message));
            }
            DcmLog.exit(TAG, "getAppContractInfoList");
        }
        return infoList;
    }

    /**
     * リソース文字列を取得する。
     *
     * @param type 種別　契約関連 or 注意事項関連
     * @return リソース文字列
     */
    private String getResourceText(String type) {
        DcmLog.enter(TAG, "getResourceText ");
        // Any type other than exactly "CONTRACT" reads the caution text, and a null type throws
        // NullPointerException; readContractFile and readContractVersion pass their dataKey
        // straight in.
        String text = type.equals("CONTRACT") ?
                ResourceUtil2.getString2(context, InterfaceIds.CONTRACT_TEXT) :
                ResourceUtil2.getString2(context, InterfaceIds.CAUTION_TEXT);

        if (text == null) {
            DcmLog.d(TAG, "Text Resource is null");
            DcmLog.exit(TAG, "getResourceText ");
            return null;
        }

        // 特殊文字（Google -> Goo"ɡ"le）処理
        final String CHARACTOR_FROM = "Google";
        // The escape is U+0261, the Latin small script g, so the word looks the same on screen but
        // no longer equals the ASCII word.
        final String CHARACTOR_TO = "Goo\u0261le";
        if (text.contains(CHARACTOR_FROM)) {
            text = text.replace(CHARACTOR_FROM, CHARACTOR_TO);
        }

        DcmLog.exit(TAG, "getResourceText ");
        return text;
    }

    /**
     * 契約書類等一覧をリポジトリから取得します。
     *
     * @return 取得データの DTO
     */
    @Override
    public List listContractFiles() {
        DcmLog.enter(TAG, "getPolicyInfoList ");
        // From Android R (API 30) the check uses READ_PHONE_NUMBERS, and below that
        // READ_PHONE_STATE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ?
                Manifest.permission.READ_PHONE_NUMBERS :
                Manifest.permission.READ_PHONE_STATE;
        boolean granted = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        DcmLog.d(TAG, "getPolicyInfoList "  + " granted: " + granted);
        List list = new ArrayList<>();
        // The first three policy entries are always present, so the list has three items when the
        // permission is granted and four when it is not.
        list.add(new NotificationItem(context.getString(InterfaceIds.FIRST_POLICY_TITLE), context.getString(InterfaceIds.FIRST_POLICY_MESSAGE)));
        list.add(new NotificationItem(context.getString(InterfaceIds.SECOND_POLICY_TITLE), context.getString(InterfaceIds.SECOND_POLICY_MESSAGE)));
        list.add(new NotificationItem(context.getString(InterfaceIds.THIRD_POLICY_TITLE), context.getString(InterfaceIds.THIRD_POLICY_MESSAGE)));
        if (granted == false) {
            list.add(new NotificationItem(context.getString(InterfaceIds.PHONE_POLICY_TITLE), context.getString(InterfaceIds.PHONE_POLICY_MESSAGE)));
        }
        DcmLog.exit(TAG, "getPolicyInfoList ");
        return list;
    }

    /**
     * 契約書関連のデータのうち、最初の &lt;title&gt; より前のテキストを取得します。
     *
     * @param dataKey データキー
     * @return Data
     */
    @Override
    public String readContractFile(String dataKey) {
        DcmLog.enter(TAG, "getDescription");
        String resourceText = getResourceText(dataKey);
        // Returns the trimmed text before the first <title>, e.g. "  Intro <title>..." gives
        // "Intro"; a missing resource or a text without <title> gives null.
        if (resourceText != null && resourceText.contains("<title>")) {
            String text = resourceText.substring(0, resourceText.indexOf("<title>")).trim();
            DcmLog.exit(TAG, "getDescription");
            return text;
        }

        DcmLog.exit(TAG, "getDescription");
        return null;
    }

    /**
     * 注意事項のテキストを取得します。
     *
     * @return 取得データの DTO
     */
    @Override
    public List listAgreedContracts() {
        DcmLog.enter(TAG, "getCautionInfoList ");
        String resourceText = getResourceText("CAUTION");
        // Callers must handle two empty outcomes: null when the caution resource is missing, and
        // an empty list when its text lacks the <title> or <message> marker.
        if (resourceText == null) {
            DcmLog.exit(TAG, "getCautionInfoList ");
            return null;
        }
        List contractInfoList = getAppContractInfoList(resourceText);
        DcmLog.exit(TAG, "getCautionInfoList ");
        return contractInfoList;
    }

    @Override
    public List listRequiredContracts() {
        DcmLog.enter(TAG, "getContractInfoList ");
        String resourceText = getResourceText("CONTRACT");
        // Same contract as listAgreedContracts, but reads the "CONTRACT" text: null when the
        // resource is missing, an empty list when the markers are absent.
        if (resourceText == null) {
            DcmLog.exit(TAG, "getContractInfoList ");
            return null;
        }
        List contractInfoList = getAppContractInfoList(resourceText);
        DcmLog.exit(TAG, "getContractInfoList ");
        return contractInfoList;
    }

    /**
     * リソースの &lt;other&gt; 以降のテキストを取得します。
     * @param dataKey データキー
     * @return &lt;other&gt; 以降のテキスト
     */
    @Override
    public String readContractVersion(String dataKey) {
        DcmLog.enter(TAG, "getOtherText");

        String resourceText = getResourceText(dataKey);
        if (resourceText == null || !resourceText.contains("<other>")) {

            DcmLog.exit(TAG, "getOtherText");
            return null;
        }
        // 「&#169;」を「©」に戻す
        final String CHARACTOR_FROM = "&#169;";
        final String CHARACTOR_TO = "©";
        resourceText = resourceText.replace(CHARACTOR_FROM, CHARACTOR_TO);
        // The result is everything after the first <other>, trimmed, e.g. "body<other>  &#169; X "
        // gives "© X".
        resourceText = resourceText.substring(resourceText.indexOf("<other>") + "<other>".length()).trim();
        DcmLog.exit(TAG, "getOtherText");
        return resourceText;
    }

    @Override
    public void clearContracts() {
        DcmLog.enter(TAG, "resetApplicationPrivacyPolicyFlagIfNeed");

        VariousAppData.Common common = preferences.getCommon();
        int preApplicationPrivacyPolicyVersion = common.preApplicationPrivacyPolicyVersion;
        // The resource string must parse as an int, or Integer.parseInt throws
        // NumberFormatException before anything is changed.
        int currentPrivacyPolicyVersion = Integer.parseInt(context.getString(InterfaceIds.PRIVACY_POLICY_VERSION));

        // For example, a stored version of 1 and a resource version of 2 clear the agreement flag
        // and store 2; equal versions leave everything untouched.
        if (preApplicationPrivacyPolicyVersion != currentPrivacyPolicyVersion) {
            DcmLog.d(TAG, "resetApplicationPrivacyPolicyFlagIfNeed isApplicationPrivacyPolicyAgreed:false");
            DcmLog.d(TAG, "resetApplicationPrivacyPolicyFlagIfNeed currentPrivacyPolicyVersion:" + currentPrivacyPolicyVersion);
            DcmLog.d(TAG, "resetApplicationPrivacyPolicyFlagIfNeed preApplicationPrivacyPolicyVersion:" + preApplicationPrivacyPolicyVersion);
            common.isApplicationPrivacyPolicyAgreed = false;
            common.preApplicationPrivacyPolicyVersion = currentPrivacyPolicyVersion;
            // Both fields are written back in one setCommon call, so a later call with the same
            // resource version finds the versions equal and keeps whatever agreement is stored by
            // then.
            preferences.setCommon(common);
            DcmLog.exit(TAG, "resetApplicationPrivacyPolicyFlagIfNeed");
        }
    }

}
