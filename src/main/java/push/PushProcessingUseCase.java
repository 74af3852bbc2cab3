/*
 * Handles an incoming push message. PushReceiveData holds the message fields.
 * isNeedToDownloadContentsJson uses the issuer code, the pattern number, the registered cards and
 * the kind-4 targeting filters to decide whether the message's content JSON is wanted.
 * getContentData and parseContentsJsonData produce a ContentsJsonData, and checkLaunchRestricted
 * reads it to set or release the launch-restriction flag and writes showNotification and the
 * reminder fields back into the PushReceiveData. The other methods mostly delegate to the injected
 * stores and repositories, logging entry and exit through DcmLog. Each method of the use case
 * dereferences one of the seven public collaborator fields, and they start null, so all must be
 * assigned before use.
 */
package push;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.store.AppDataStore;
import home3.PushSettings;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.tasks.OperatePushInfoTask;
import jp.normenia.android.domain.tasks.data.ContentsJsonData;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.util.ListUtil;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONObject;

public class PushProcessingUseCase {

    private final String TAG = "PushProcessingUseCase";

    //<editor-fold desc="classes">
    public static class PushReceiveData {
        private final String TAG = "PushReceiveData";
        /**
         * The string fields default to "" rather than null, so a message that omits a field is
         * still a usable object and the TextUtils.isEmpty checks treat the missing field as empty.
         */
        public String contentId = "";
        public String kindNo = "";
        public String issCode = "";
        public String ptnNo = "";
        public String appSig = "";
        /**
         * Target OS versions and device models for kind-4 messages; an empty list means that
         * filter is skipped in isNeedToDownloadContentsJson.
         */
        public List osVerList = new ArrayList();
        public List devModelList = new ArrayList();

        public String messageId;
        public boolean isPushAgain;
        /**
         * These are outputs: checkLaunchRestricted always writes showNotification, and it writes
         * reminderOn and reminderTimingInt only for kind 4 when no restriction flag is set.
         */
        public boolean showNotification = false;
        public boolean reminderOn = false;
        public int reminderTimingInt = 0;

        public PushReceiveData() {
        }

        public int getIntKindNo() {
            DcmLog.enter(TAG, "PushReceiveData.getIntKindNo");
            // INVALID is the default handed to NumberUtil.parseInt; because it is not 4, a kindNo
            // that yields it never enters the kind-4 branches of checkLaunchRestricted or
            // isNeedToDownloadContentsJson.
            final int INVALID = Integer.MIN_VALUE;
            int result = NumberUtil.parseInt(kindNo, INVALID);
            DcmLog.exit(TAG, "PushReceiveData.getIntKindNo result = true");
            return result;
        }

        public boolean isValid() {
            DcmLog.enter(TAG, "PushReceiveData.isValid");

            boolean result;
            // TextUtils.isEmpty is true for both null and "", so all four identifying fields must
            // be non-empty; appSig and the two lists are not required.
            if (TextUtils.isEmpty(contentId) || TextUtils.isEmpty(issCode)
                    || TextUtils.isEmpty(ptnNo) || TextUtils.isEmpty(kindNo)) {
                DcmLog.d(TAG, "invalid json data");
                result = false;
            } else {
                result = true;
            }

            DcmLog.exit(TAG, "PushReceiveData.isValid result = " + result);
            return result;
        }

        @Override
        public String toString() {
            // This string appears in the DcmLog entry and exit messages of the use-case methods
            // that take a PushReceiveData.
            return "mContentId = " + contentId + ", mIssCode = " + issCode + ", mPtnNo = " + ptnNo + ", mKindNo = " + kindNo
                    + ", mAppSig = " + appSig + ", mOsVerList = " + osVerList + ", mDevModelList = " + devModelList
                    + " / mAplMsgId = " + messageId + ", mIsPushAgain = " + isPushAgain + ", mShowNotification = " + showNotification
                    + ", mShowNotification" + showNotification + ", " + "mReminderTimingInt = " + reminderTimingInt;
        }
    }
    //</editor-fold>

    //<editor-fold desc="fields">
    public ContentsRepository pushContentRepository;

    /**
     * setFlag stores a content id together with the flag, and getToken is read back as that saved
     * id by isReleasableLaunchRestriction and getSavedContentId.
     */
    public PreferenceStore launchRestrictionRepository;

    public AppDataProvider pushInfoManager;

    public AppDataStore appDataStore;

    public LaunchSettings aplRepository;

    public PushSettings pushSettings;

    public OperatePushInfoTask operatePushInfoTask;
    //</editor-fold>

    //<editor-fold desc="public methods">
    public void addDeleteContentQueue(String contentId) {
        DcmLog.enter(TAG, "addDeleteContentQueue contentId = " + contentId);
        appDataStore.addDeleteContentQueue(contentId);
        DcmLog.exit(TAG, "addDeleteContentQueue");
    }

    /**
     * The outcome is written into pushReceiveData rather than returned; for kind 4,
     * contentsJsonData must be non-null because both branches read it.
     */
    public void checkLaunchRestricted(PushReceiveData pushReceiveData, ContentsJsonData contentsJsonData) {
        DcmLog.enter(TAG, "checkLaunchRestricted pushReceiveData = " + pushReceiveData + ", contentsJsonData = " + contentsJsonData);
        // ４　＝　起動制限設定
        if (4 == pushReceiveData.getIntKindNo()) {
            // While a restriction is active, a kind-4 message can only try to lift it and never
            // starts a new one or sets reminders.
            if (launchRestrictionRepository.isFlagSet()) {
                if (isReleasableLaunchRestriction(pushReceiveData.contentId, contentsJsonData)) {
                    DcmLog.d(TAG, "Launch Restriction is Off");
                    // The flag is cleared before the content is deleted, so no flag is left
                    // pointing at a removed content id.
                    launchRestrictionRepository.setFlag(pushReceiveData.contentId, false);
                    pushContentRepository.deleteContent(pushReceiveData.contentId);
                } else {
                    DcmLog.d(TAG, "ContentsID is not match. Do Nothing.");
                }
                // 起動制限解除用のjsonはnotificationを表示しない
                pushReceiveData.showNotification = false;
            } else {
                // A restriction is set only when the string is recognised as a restriction value
                // and also parses to true; an unrecognised string counts as not restricting.
                boolean isRestrict = LaunchRestrictionUtil.isRestrictionString(contentsJsonData.getRestriction())
                        && LaunchRestrictionUtil.parseRestrictionString(contentsJsonData.getRestriction());
                pushReceiveData.reminderTimingInt = NumberUtil.parseInt(contentsJsonData.getReminderTiming(), 0);
                // Example: reminder "1" with timing "0" gives reminderTimingInt 0 and reminderOn
                // false, while timing "3" gives reminderOn true; an unparsable timing falls back
                // to 0 and so turns the reminder off.
                pushReceiveData.reminderOn = "1".equals(contentsJsonData.getReminder()) && pushReceiveData.reminderTimingInt >= 1;
                DcmLog.d(TAG, "isRestrict : " + isRestrict + ", isReminderOn : " + pushReceiveData.reminderOn
                        + ", reminderTimingInt : " + pushReceiveData.reminderTimingInt + ", isPushAgain ; " + pushReceiveData.isPushAgain);
                if (isRestrict) {
                    // The content id is saved with the flag, and a later release request must
                    // carry this same id.
                    launchRestrictionRepository.setFlag(pushReceiveData.contentId, true);
                } else {
                    DcmLog.d(TAG, "isRestrict = false");
                }
                pushReceiveData.showNotification = true;
            }
        } else {
            DcmLog.d(TAG, "KindNo. != 4");
            // For non-kind-4 messages, notification display is simply the inverse of the current
            // restriction flag.
            if (launchRestrictionRepository.isFlagSet()) {
                // コンテンツ配信中は何もしない
                pushReceiveData.showNotification = false;
            } else {
                // コンテンツ配信中以外は通知表示する
                pushReceiveData.showNotification = true;
            }
        }
        DcmLog.exit(TAG, "checkLaunchRestricted pushReceiveData = " + pushReceiveData);
    }

    public void setNotificationPermissionNotShowAgainFlag(boolean value) {
        appDataStore.setNotificationPermissionNotShowAgainFlag(value);
    }

    public boolean checkPushAgain(VariousAppData.PushAgainInfo pushAgainInfo) {
        return pushContentRepository.shouldPushAgain(pushAgainInfo);
    }

    public void updateRegistrationId() {
        DcmLog.enter(TAG, "updateRegistrationId");

        VariousAppData.PushInfo pushInfo = pushInfoManager.getPushInfo();

        if (pushInfo.isSetting) {
            DcmLog.d(TAG, "pushInfo setting on.");

            // Runs only when the push setting is on. isSupported(0) always runs first, and
            // isSupported(1) plus aplRepository.isEnabled() follow only on first launch.
            pushInfoManager.isSupported(0);

            if (pushInfoManager.isFirstLaunch()) {
                pushInfoManager.isSupported(1);

                aplRepository.isEnabled();
            }

        } else {
            DcmLog.d(TAG, "pushInfo setting off.");
        }

        DcmLog.exit(TAG, "updateRegistrationId");
    }

    public void acquirePushInfo(final boolean isSettingOn, final OperatePushInfoTask.OperatePushInfoListener operatePushInfoTaskCallBack) {

        DcmLog.enter(TAG, "acquisition isSettingOn = " + isSettingOn + ", operatePushInfoTaskCallBack = " + operatePushInfoTaskCallBack);

        // The listener is set before manageExecute so the task can report back to this caller.
        operatePushInfoTask.setListener(operatePushInfoTaskCallBack);

        // manageExecute takes an array, so the single setting flag is wrapped as a one-element
        // Boolean array.
        Boolean[] parameters = {isSettingOn};
        operatePushInfoTask.manageExecute(parameters);

        DcmLog.exit(TAG, "acquisition");
    }

    public void deleteAllContents() {
        DcmLog.enter(TAG, "deleteAllContents");
        pushContentRepository.clearCache();
        DcmLog.exit(TAG, "deleteAllContents");
    }

    public boolean downloadFileFromContentServerForImage(String contentId, String imageUrlPath) {
        DcmLog.enter(TAG, "downloadFileFromContentServerForImage contentId = " + contentId + ", address = " + imageUrlPath);
        // The result comes straight from pushContentRepository.isSameKey for this id and URL; no
        // transfer happens in this method.
        final boolean result = pushContentRepository.isSameKey(contentId, imageUrlPath);
        DcmLog.exit(TAG, "downloadFileFromContentServerForImage result = " + result);
        return result;
    }

    public boolean isPushAvailable() {
        return appDataStore.getClickedAfterButtonFlag();
    }

    public ContentsJsonData getContentData(PushReceiveData pushReceiveData) {
        DcmLog.enter(TAG, "getContentData pushReceiveData = " + pushReceiveData);
        // The kind number is passed as an int, so a kindNo that cannot be parsed reaches the
        // repository as Integer.MIN_VALUE.
        ContentsJsonData result = pushContentRepository.createContents(pushReceiveData.contentId, pushReceiveData.getIntKindNo(), pushReceiveData.issCode, pushReceiveData.ptnNo);
        DcmLog.exit(TAG, "getContentData contentsJsonData = " + result);
        return result;
    }

    public Bitmap getContentImage(String contentId) {
        DcmLog.enter(TAG, "getContentImage contentId = " + contentId);
        Bitmap result = pushContentRepository.loadBitmap(contentId);
        DcmLog.exit(TAG, "getContentImage");
        return result;
    }

    public JSONObject getContentJson(String contentId) {
        DcmLog.enter(TAG, "getContentJson contentId = " + contentId);
        JSONObject result = pushContentRepository.loadJson(contentId);
        DcmLog.exit(TAG, "getContentJson jsonObject = " + result);
        return result;
    }

    public boolean getFirstContactFlag() {
        DcmLog.enter(TAG, "getFirstContactFlag");
        boolean result = pushSettings.isPushEnabled();
        DcmLog.exit(TAG, "getFirstContactFlag result = " + result);
        return result;
    }

    public VariousAppData.NotificationCampaignInfo getNotificationCampaignInfo() {
        DcmLog.enter(TAG, "getNotificationCampaignInfo");
        VariousAppData.NotificationCampaignInfo result = pushContentRepository.getCampaignInfo();
        DcmLog.exit(TAG, "getNotificationCampaignInfo campaignInfo = " + result);
        return result;
    }

    public boolean getNotificationPermissionNotShowAgainFlag() {
        return appDataStore.getNotificationPermissionNotShowAgainFlag();
    }

    public VariousAppData.PushAgainInfo getPushAgainInfo() {
        return pushContentRepository.getPushAgainInfo();
    }

    public VariousAppData.PushInfo getPushInfo() {
        DcmLog.enter(TAG, "getPushInfo");
        VariousAppData.PushInfo result = pushInfoManager.getPushInfo();
        DcmLog.exit(TAG, "getPushInfo pushInfo = " + result);
        return result;
    }

    public String getSavedContentId() {
        return launchRestrictionRepository.getToken();
    }

    public void initializeNotificationCampaignInfo(VariousAppData.NotificationCampaignInfo campaignInfo) {
        DcmLog.enter(TAG, "    public void initializeNotificationCampaignInfo() {\n");
        pushContentRepository.saveCampaign(campaignInfo);
        DcmLog.exit(TAG, "    public void initializeNotificationCampaignInfo() {\n");
    }

    public boolean isDeleteQueued() {
        return appDataStore.getHomeDisplayedFlag();
    }

    public boolean isDeviceSupportGCM() {
        DcmLog.enter(TAG, "isDeviceSupportGCM");
        boolean result = pushInfoManager.isPushEnabled();
        DcmLog.exit(TAG, "isDeviceSupportGCM " + result);
        return result;
    }

    public boolean isLaunchRestricted() {
        return launchRestrictionRepository.isFlagSet();
    }

    /**
     * Returns true only when both checks pass: retCard, which matches the message to the
     * registered cards, and retKind4, which applies the targeting filters to kind-4 messages.
     * Empty issCode or ptnNo returns false without touching storage.
     */
    public boolean isNeedToDownloadContentsJson(PushReceiveData pushReceiveData) {
        DcmLog.enter(TAG, "isNeedToDownloadContentsJson pushReceiveData = " + pushReceiveData);

        boolean retCard = false;
        boolean retKind4 = false;

        if (TextUtils.isEmpty(pushReceiveData.issCode) || TextUtils.isEmpty(pushReceiveData.ptnNo)) {
            DcmLog.d(TAG, "parameter invalid");
        } else {
            // This clear happens on every call with valid codes, before the campaign list is read
            // and whatever the result turns out to be.
            appDataStore.clearRsaEncryptedData();
            List<DalteTecInfo> cards = pushContentRepository.getCampaigns();

            // With issuer code "00000" the pattern number chooses the rule: "0000" always matches,
            // "0001" matches only when no cards are registered, "0002" only when at least one card
            // is, and any other pattern never matches.
            if ("00000".equals(pushReceiveData.issCode)) {
                switch (pushReceiveData.ptnNo) {
                    case "0000":
                        DcmLog.d(TAG, "issCode == 00000 && ptnNo == 0000");
                        retCard = true;
                        break;
                    case "0001":
                        if (cards.size() == 0) {
                            DcmLog.d(TAG, "card is not registered && issCode == 00000 && ptnNo == 0001");
                            retCard = true;
                        }
                        break;
                    case "0002":
                        if (cards.size() > 0) {
                            DcmLog.d(TAG, "card is registered && issCode == 00000 && ptnNo == 0002");
                            retCard = true;
                        }
                        break;
                    default:
                        DcmLog.d(TAG, "ISS_CODE_COMMON == 00000 && ptnNo != 0000, 0001, 0002");
                        break;
                }
            } else {
                // For any other issuer code, only the first card whose issuer code and pattern
                // number both equal the message's is looked at.
                DalteTecInfo mainCard = ListUtil.find(cards, new ListUtil.IFilter<DalteTecInfo>() {
                    @Override
                    public boolean call(DalteTecInfo obj) {
                        // Objects.equals keeps a card with a null issuer code or pattern number
                        // from throwing; such a card just does not match.
                        return Objects.equals(obj.getIssuerCode(), pushReceiveData.issCode) && Objects.equals(obj.getPatternNumber(), pushReceiveData.ptnNo);
                    }
                });

                // A matching card that is not the main card leaves retCard false, so that message
                // is not downloaded.
                if (mainCard != null && mainCard.isMainCard()) {
                    retCard = true;
                }
            }

            // ４　＝　起動制限設定
            if (4 == pushReceiveData.getIntKindNo()) {
                boolean isAllowAppSig = false;
                boolean isAllowOSVer = false;
                boolean isAllowDevModel = false;

                // An empty appSig or "0" disables the signature filter.
                if (TextUtils.isEmpty(pushReceiveData.appSig) || pushReceiveData.appSig.equals("0")) {
                    DcmLog.d(TAG, "is ignore AppSig");
                    isAllowAppSig = true;
                } else {
                    boolean isEnvProd = pushContentRepository.isPushEnabled();
                    // "1" is accepted only when isPushEnabled is false and "2" only when it is
                    // true. Example: appSig "1" with isPushEnabled true fails, and any other
                    // appSig value always fails.
                    boolean isAppSigProdToProd = !isEnvProd && pushReceiveData.appSig.equals("1");
                    boolean isAppSigTestToTest = isEnvProd && pushReceiveData.appSig.equals("2");

                    if (isAppSigProdToProd || isAppSigTestToTest) {
                        isAllowAppSig = true;
                    } else {
                        DcmLog.d(TAG, "is Not Match AppSig");
                    }
                }

                // An empty OS version list allows every version; otherwise
                // FcmMessageUtil.isTargetVersion decides.
                if (pushReceiveData.osVerList.isEmpty()) {
                    DcmLog.d(TAG, "is ignore OSVer");
                    isAllowOSVer = true;
                } else if (!FcmMessageUtil.isTargetVersion(pushReceiveData.osVerList)) {
                    DcmLog.d(TAG, "not Match OSVersion");
                } else {
                    DcmLog.d(TAG, "Match OSVersion");
                    isAllowOSVer = true;
                }

                if (pushReceiveData.devModelList.isEmpty()) {
                    DcmLog.d(TAG, "is ignore DevModel");
                    isAllowDevModel = true;
                } else if (!FcmMessageUtil.isTargetModel(pushReceiveData.devModelList)) {
                    DcmLog.d(TAG, "not Match DevModel");
                } else {
                    DcmLog.d(TAG, "Match DevModel");
                    isAllowDevModel = true;
                }

                // All three filters must allow the message; a single mismatch makes retKind4
                // false.
                if (isAllowAppSig && isAllowOSVer && isAllowDevModel) {
                    retKind4 = true;
                }

                DcmLog.d(TAG, "isAllowAppSig = " + isAllowAppSig + ", isAllowOSVer = " + isAllowOSVer + ", isAllowDevModel = " + isAllowDevModel + ", retKind4 = " + retKind4);
            } else {
                // Messages of any kind other than 4 have no targeting filters, so only retCard
                // decides.
                retKind4 = true;
            }
        }

        DcmLog.d(TAG, "ret = " + retCard + ", retKind4 = " + retKind4);
        boolean result = retCard && retKind4;
        DcmLog.exit(TAG, "isNeedToDownloadContentsJson result = " + result);
        return result;
    }

    public boolean isReleasableLaunchRestriction(String contentsId, ContentsJsonData contentsJsonData) {
        DcmLog.enter(TAG, "isReleasableLaunchRestriction contentsId = " + contentsId + ", contentsJsonData = " + contentsJsonData);

        final String savedContentsId = launchRestrictionRepository.getToken();
        // This throws if no token is saved, because equals is called on the saved value.
        boolean isMatch = savedContentsId.equals(contentsId);

        String restriction = contentsJsonData.getRestriction();
        // A release request needs a recognised restriction string that parses to false; an
        // unrecognised string is not a release request.
        boolean isReceivedRestrictionOffRequest = LaunchRestrictionUtil.isRestrictionString(restriction) && !LaunchRestrictionUtil.parseRestrictionString(restriction);

        DcmLog.d(TAG, "savedContentsId = " + savedContentsId + ", contentsId = " + contentsId + ", restriction = " + restriction + ", isReceivedRestrictionOffRequest = " + isReceivedRestrictionOffRequest);
        // Both the content id match and the off request are needed, so only the content that set
        // the restriction can lift it.
        boolean isReleased = isMatch && isReceivedRestrictionOffRequest;
        DcmLog.exit(TAG, "isReleasableLaunchRestriction result = " + isReleased);
        return isReleased;
    }

    public boolean openNotification(String aplMessageId, long sendingTimeMs, long receivingTimeMs) {
        DcmLog.enter(TAG, "openNotification messageId = " + aplMessageId + " , notifiedTime = " + sendingTimeMs + " , openedTime = " + receivingTimeMs);
        // The result comes from aplRepository.isWithinRange, which is given the message id and the
        // sending and receiving times in milliseconds.
        boolean result = aplRepository.isWithinRange(aplMessageId, sendingTimeMs, receivingTimeMs);
        DcmLog.exit(TAG, "openNotification result = " + result);
        return result;
    }

    public ContentsJsonData parseContentsJsonData(JSONObject jsonObject) {
        DcmLog.enter(TAG, "parseContentsJsonData jsonObject = " + jsonObject);
        ContentsJsonData result = pushContentRepository.parseContents(jsonObject);
        DcmLog.exit(TAG, "parseContentsJsonData contentsJsonData = " + result);
        return result;
    }

    public void setDeleteQueueEnabled(boolean enabled) {
        appDataStore.setClickedAfterButtonFlag(enabled);
    }

    public void setFirstContactFlag(boolean flag) {
        DcmLog.enter(TAG, "setFirstContactFlag");
        pushSettings.setBadgeEnabled(flag);
        DcmLog.exit(TAG, "setFirstContactFlag flag = " + flag);
    }

    public boolean setNotificationCampaignInfo(VariousAppData.NotificationCampaignInfo campaignInfo) {
        DcmLog.enter(TAG, "setNotificationCampaignInfo bean = " + campaignInfo);
        boolean result = pushContentRepository.isCampaignShown(campaignInfo);
        DcmLog.exit(TAG, "setNotificationCampaignInfo result = " + result);
        return result;
    }
    //</editor-fold>
}
