/*
 * Holds small pieces of app state as plain data objects: versions, flags, push scheduling,
 * notification counts, card slots and card recovery details, each in its own static nested class
 * of VariousAppData, which has no instance fields of its own. Most holders expose public mutable
 * fields. Several constructors call a reset method (initialize or init) so that a new object and a
 * reset one hold the same defaults. The copy methods overwrite one instance's fields from another
 * but keep a final slot number, and the numbered subclasses fix that number at 1 or 2. The
 * toString methods build log text and show access codes and passwords only as whether they are
 * non-null.
 */
package jp.normenia.android.domain.tasks.data.entity;

import android.text.TextUtils;

import jp.normenia.android.shared.log.DcmLog;

/**
 * アプリ内で必要となる一部の細かな情報 挙動のトリガとなったり 挙動に影響を与えるデータをまとめたもの の例 バージョンや各種フラグなど
 * 
 */
public class VariousAppData {

    /**
     * Shared by the log calls of every nested class, so all their entries carry one tag; the class
     * and method names written into each message tell them apart.
     */
    private final static String TAG = "VariousAppData";

    // バージョンコード保管用のデフォルト値
    public static final int DEFAULT_APP_VERSION_CODE = -1;

    /**
     * DcmxでのAppVersionデータ
     */
    public static class AppVersionForDcmx {

        // AppVersion
        public String appVersion = null;

        /**
         * Leaves appVersion null, so toString prints "appVersion=null" until a value is assigned.
         */
        public AppVersionForDcmx() {
        }

        /**
         * Unlike the other holders, there is no space before the bracket: appVersion "1.0" gives
         * "appVersionForDcmx[appVersion=1.0]".
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("appVersionForDcmx");
            sb.append("[");
            sb.append("appVersion=");
            sb.append(appVersion);
            sb.append("]");
            return sb.toString();
        }

    }

    /**
     * おサイフ端末 データ
     */
    public static class FelicaCarrierCode {

        // 端末コード
        public String mCode;

        /**
         * Stores the given code as is; null is accepted and later printed as "null".
         */
        public FelicaCarrierCode(String code) {
            mCode = code;
        }

        /**
         * 端末コードを更新する
         */
        public void setParam(String code) {
            // Replaces the code in place; the enter and exit log calls bracket the single
            // assignment.
            DcmLog.enter(TAG, "FelicaCarrierCode#setParam()");
            mCode = code;
            DcmLog.exit(TAG, "FelicaCarrierCode#setParam()");
        }

        /**
         * For code "X1" the result is "FelicaCarrierCode [code=X1]".
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("FelicaCarrierCode");
            sb.append(" [");
            sb.append("code=");
            sb.append(mCode);
            sb.append("]");
            return sb.toString();
        }
    }

    /**
     * PushSchedule の 次回実行時間を保持するためのクラス
     */
    public static class PushScheduleInfo {

        // 次回スケジュール時刻[ミリ秒]
        // 0の場合は未実行
        public long nextScheduleTime;

        // スケジュールを更新するか否か true: スケジュールを更新する
        public boolean updateFlag;

        /**
         * Delegates to initialize so that a new object starts with time 0 and the update flag off.
         */
        public PushScheduleInfo() {
            this.initialize();
        }

        /**
         * Can be called again to reuse the object; it clears the time and the update request
         * together, so a pending update is dropped along with the time.
         */
        public void initialize() {
            DcmLog.enter(TAG, "PushScheduleInfo#initialize()");
            this.nextScheduleTime = 0L;
            this.updateFlag = false;
            DcmLog.exit(TAG, "PushScheduleInfo#initialize()");
        }

        /**
         * With the defaults this prints "PushScheduleInfo [nextScheduleTime=0, updateFlag=false]".
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("PushScheduleInfo");
            sb.append(" [");
            sb.append("nextScheduleTime=");
            sb.append(this.nextScheduleTime);
            sb.append(", updateFlag=");
            sb.append(this.updateFlag);
            sb.append("]");

            return sb.toString();
        }
    }

    /**
     * プッシュ通知に関するデータ
     */
    public static class PushInfo {

        // Push通知関連のデータ
        public boolean isSetting = false;
        /**
         * Starts at 0; this class gives its values no meaning.
         */
        public int aplStatus = 0;
        /**
         * Starts as an empty string rather than null, so toString shows "gcmRegistrationId=" with
         * nothing after it.
         */
        public String gcmRegistrationId = "";
        /**
         * Every field gets its default at declaration and there is no reset method, so reusing an
         * instance means assigning each field again.
         */
        public boolean isNeedRegistrationPushSettingbyApp = false;

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("PushInfo");
            sb.append(" [");
            sb.append("isSetting=");
            sb.append(this.isSetting);
            sb.append(", ");
            sb.append("aplStatus=");
            sb.append(this.aplStatus);
            sb.append(", ");
            sb.append("gcmRegistrationId=");
            sb.append(this.gcmRegistrationId);
            sb.append(", ");
            sb.append("isNeedRegistrationPushSettingbyApp=");
            sb.append(this.isNeedRegistrationPushSettingbyApp);
            sb.append("]");

            return sb.toString();
        }

    }

    /**
     * ネット決済情報を保持するクラス
     */
    public static class NetSettleInfo {

        // 受注番号
        public String seqno;

        // 店舗名
        public String shopName;

        // サービスプロバイダ
        public String sp;

        /**
         * All three fields start null and print as "null" until assigned; the shop name is printed
         * in full.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("NetSettleInfo");
            sb.append(" [");
            sb.append("seqno=");
            sb.append(seqno);
            sb.append(", shopName=");
            sb.append(shopName);
            sb.append(", sp=");
            sb.append(sp);
            sb.append("]");
            return sb.toString();
        }
    }

    /**
     * カード毎のカスタムメニュー情報を保存するクラス
     */
    public static class CustomCardMenuData {
        // カード毎に追加するメニューを識別する用
        public String specialData;
        // true: カードが追加された時にメニューを更新する必要がある場合
        public boolean needUpdateMenu;

        /**
         * Leaves specialData null and needUpdateMenu false.
         */
        public CustomCardMenuData() {
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("CustomCardMenuData");
            sb.append(" [");
            sb.append(", ");
            sb.append("needUpdateMenu:");
            sb.append(this.needUpdateMenu);
            sb.append(", ");
            sb.append("specialData:");
            sb.append(this.specialData);
            sb.append("]");
            return sb.toString();
        }
    }

    /**
     * 会員管理の情報を保存するクラス
     */
    public static class DocomoIdManagerInfo {
        // 会員管理の登録種別プロトコル
        public int registProtocolType;

        /**
         * Delegates to initialize so the registration protocol type starts at 0.
         */
        public DocomoIdManagerInfo() {
            this.initialize();
        }

        /**
         * Sets the protocol type back to 0 and logs entry and exit around that step.
         */
        public void initialize() {
            DcmLog.enter(TAG, "DocomoIdManagerInfo#initialize()");
            this.registProtocolType = 0;
            DcmLog.exit(TAG, "DocomoIdManagerInfo#initialize()");
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("DocomoIdManagerInfo");
            sb.append(" [");
            sb.append("registProtocolType=");
            sb.append(this.registProtocolType);
            sb.append("]");

            return sb.toString();
        }
    }

    /**
     * 再リマインド機能に使用するためのクラス
     */
    public static class PushAgainInfo {
        // リマインド通知ログかを判定 true: リマインド通知、false、初回プッシュ通知
        public boolean isReminder;
        // 汎用パラメータを退避する
        public String jsonParameters;
        // 再リマインド対象のコンテンツID
        public String contentsId;
        // 再リマインドの発火時間(タイミング)を格納
        public long reminderTiming;

        /**
         * Delegates to init so that a new object starts as a first push with no content id and
         * timing 0.
         */
        public PushAgainInfo() {
            this.init();
        }

        /**
         * The strings are reset to empty rather than null, so code reading contentsId or
         * jsonParameters after init gets "" and no null.
         */
        public void init() {
            DcmLog.enter(TAG, "PushAgainInfo#init()");
            this.isReminder = false;
            this.reminderTiming = 0;
            this.contentsId = "";
            this.jsonParameters = "";
            DcmLog.exit(TAG, "PushAgainInfo#init()");
        }

        /**
         * Prints jsonParameters in full, so the log line grows with the stored parameter text.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("PushAgainInfo");
            sb.append(" [");
            sb.append("isReminder=");
            sb.append(this.isReminder);
            sb.append(", reminderTiming=");
            sb.append(this.reminderTiming);
            sb.append(", jsonParameters=");
            sb.append(this.jsonParameters);
            sb.append(", contentsId=");
            sb.append(this.contentsId);
            sb.append("]");
            return sb.toString();
        }
    }

    /**
     * キャンペーンインフォメーション通知数に関するデータを保持するクラス
     */
    public static class NotificationCampaignInfo {
        // キャンペーンインフォメーション通知可能数
        public static final int CAMPAIGN_INFORMATION_NOTIF_NO = 100;
        // Notificationの利用可能数
        public int notificationCount;
        // 表示中のNotificationIDリスト
        public String displayingNotificationInfoList;
        // 表示中のNotificationIDリスト（リスト要素数）
        public int displayingNotificationInfoListLength;

        /**
         * Delegates to initialize, so a new object allows the full 100 notifications and lists
         * none as displayed.
         */
        public NotificationCampaignInfo() {
            this.initialize();
        }

        public void initialize() {
            // Resets the available count to the cap: after this call notificationCount is 100, the
            // list is "" and its length is 0.
            this.notificationCount = CAMPAIGN_INFORMATION_NOTIF_NO;
            this.displayingNotificationInfoList = "";
            // The element count is held apart from the list text; initialize clears the two
            // together so that they agree.
            this.displayingNotificationInfoListLength = 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("NotificationCampaignInfo");
            sb.append(" [");
            sb.append("notificationCount=");
            sb.append(this.notificationCount);
            sb.append(", displayingNotificationInfoList=");
            sb.append(this.displayingNotificationInfoList);
            sb.append(", displayingNotificationInfoListLength=");
            sb.append(this.displayingNotificationInfoListLength);
            sb.append("]");

            return sb.toString();
        }
    }

    /**
     * 一時的に保存するデータ
     */
    public static class TmpData {

        // チャージ残高
        public int chargeLevel;
        // チャージステータス
        public int chargeStatus;
        // 通信エラーのリトライ回数
        public int comErrorRetryNum;
        // カードプロキシエラーのリトライ回数
        public int cardProxyErrorRetryNum;
        // 起動時チェック中か
        public boolean isStartupChecking;
        // OPENか
        public boolean isOperationCard;

        /**
         * Delegates to init so a new object starts with the same values as a reset one.
         */
        public TmpData() {
            this.init();
        }

        /**
         * The log messages here say only "init()" without the class prefix that the other holders
         * use.
         */
        public void init() {
            DcmLog.enter(TAG, "init()");
            this.chargeLevel = 0;
            // The charge status starts at 1 while every other number here starts at 0.
            this.chargeStatus = 1;
            this.comErrorRetryNum = 0;
            this.cardProxyErrorRetryNum = 0;
            this.isStartupChecking = false;
            this.isOperationCard = false;
            DcmLog.exit(TAG, "init()");
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("TmpData");
            sb.append(" [");
            sb.append("chargeLevel=");
            sb.append(this.chargeLevel);
            sb.append(", ");
            sb.append("chargeStatus=");
            sb.append(this.chargeStatus);
            sb.append(", ");
            sb.append("comErrorRetryNum=");
            sb.append(this.comErrorRetryNum);
            sb.append(",  ");
            sb.append("isStartupChecking=");
            sb.append(this.isStartupChecking);
            sb.append(", ");
            sb.append("isOperationCard=");
            sb.append(this.isOperationCard);
            sb.append("]");

            return sb.toString();
        }
    }

    /**
     * ミニ復活情報を保存するクラス
     */
    public static class MiniRecoveryInfo {

        // 復活対象のスロットNo
        public String slotNumber;
        /**
         * Starts at 0 in the constructor; isRecovery does not read it.
         */
        public int recoveryFlg;
        // 復活前の本体スロットNumberを格納
        public int preMainSlot;
        // カード削除画面をPosted済みにするかどうか
        public boolean postedFlag;

        /**
         * Stores the slot number as the string "0", which isRecovery treats as nothing to recover.
         */
        public MiniRecoveryInfo() {
            this.slotNumber = "0";
            this.recoveryFlg = 0;
            this.preMainSlot = 0;
            this.postedFlag = false;
        }

        public boolean isRecovery() {
            // Compares the text with "0": "0" gives false, "2" gives true, and null also gives
            // true, because "0".equals(null) is false.
            boolean result = !String.valueOf(0).equals(this.slotNumber);
            DcmLog.d(TAG, "MiniRecoveryInfo#isRecovery() result:" + result);
            return result;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("MiniRecoveryInfo");
            sb.append(" [");
            sb.append("slotNumber=");
            sb.append(this.slotNumber);
            sb.append(", ");
            sb.append("recoveryFlg=");
            sb.append(this.recoveryFlg);
            sb.append(", ");
            sb.append("preMainSlot=");
            sb.append(this.preMainSlot);
            sb.append(", postedFlag=");
            sb.append(this.postedFlag);
            sb.append("]");
            return sb.toString();
        }
    }

    /**
     * MFI復活情報を保存するクラス
     */
    public static class MfiRecoveryInfo {

        // 復活対象のCID
        public String cid;
        // 発行会社コード
        public String issuerCode;
        // パターン番号
        public String patternNumber;
        // 復活種別
        public int recoveryKind;
        // 復活依頼種別
        public int recoveryRequest;

        // MFI復活戻り値
        // アクセスコード
        public String accessCode;
        // サービス種別
        public int serviceKind;

        /**
         * Sets the strings to null and the numbers to 0; afterwards isRecovering returns false.
         */
        public void clear() {
            DcmLog.enter(TAG, "MfiRecoveryInfo#clear()");
            this.cid = null;
            this.issuerCode = null;
            this.patternNumber = null;
            this.recoveryKind = 0;
            this.recoveryRequest = 0;
            this.accessCode = null;
            this.serviceKind = 0;
            DcmLog.exit(TAG, "MfiRecoveryInfo#clear()");
        }

        /**
         * A null source leaves every field unchanged. Otherwise each field is overwritten; String
         * fields then refer to the same immutable text as the source.
         */
        public void copy(MfiRecoveryInfo recoveryInfo) {
            DcmLog.enter(TAG, "MfiRecoveryInfo#copy()");
            if (recoveryInfo == null) {
                return;
            }
            this.cid = recoveryInfo.cid;
            this.issuerCode = recoveryInfo.issuerCode;
            this.patternNumber = recoveryInfo.patternNumber;
            this.recoveryKind = recoveryInfo.recoveryKind;
            this.recoveryRequest = recoveryInfo.recoveryRequest;
            this.accessCode = recoveryInfo.accessCode;
            this.serviceKind = recoveryInfo.serviceKind;
            DcmLog.exit(TAG, "MfiRecoveryInfo#copy()");
        }

        public boolean isRecovering() {
            // Needs both numbers non-zero: recoveryKind 2 with recoveryRequest 0 gives false, and
            // 2 with 1 gives true.
            boolean result = this.recoveryKind != 0 && this.recoveryRequest != 0;
            DcmLog.d(TAG, "MfiRecoveryInfo#isRecovering() result:" + result);
            return result;
        }

        @Override
        public String toString() {
            // The int fields are formatted through %s, and the access code is printed only as true
            // or false for non-null.
            return String.format(
                    "cid = %s"
                            + ", issuerCode = %s"
                            + ", patternNumber = %s"
                            + ", recoveryKind = %s"
                            + ", recoveryRequest = %s"
                            + ", accessCode(isNotNull) = %s"
                            + ", serviceKind = %s",
                    this.cid,
                    this.issuerCode,
                    this.patternNumber,
                    this.recoveryKind,
                    this.recoveryRequest,
                    this.accessCode != null,
                    this.serviceKind);
        }
    }

    /**
     * 復活情報を示すクラス
     */
    public static class RecoveryInfo {

        // スロット番号
        public final int slotNumber;
        // カードCID
        public String cid;
        // カードサービスプロバイダ
        public String pno;
        // サービス種別
        public int serviceKind;
        // 復活タイプ
        public int recoveryKind;
        // カード名
        public String cardName;
        // 復活アクセスコード
        public String accesscode;
        // カード削除中フラグ
        public boolean deletingFlag;
        // 削除画面表示用情報
        public int dispDeleteDialog;
        // false: 副スロット true: 本スロット
        public boolean isMainSlot;
        // A38カードを削除するかどうか
        public boolean isDeleteCardForA38;

        // 支払パスワード
        public String password;

        /**
         * The slot number is final and fixed here; neither copy nor reset changes it.
         */
        public RecoveryInfo(int slot) {
            this.slotNumber = slot;
        }

        /**
         * Copies every field except slotNumber, so copying slot 1 data into a slot 2 object keeps
         * slotNumber 2. A null argument changes nothing.
         */
        public void copy(RecoveryInfo info) {
            DcmLog.enter(TAG, "RecoveryInfo#copy()");
            if (info == null) {
                return;
            }

            this.cid = info.cid;
            this.pno = info.pno;
            this.serviceKind = info.serviceKind;
            this.recoveryKind = info.recoveryKind;
            this.cardName = info.cardName;
            this.accesscode = info.accesscode;
            this.deletingFlag = info.deletingFlag;
            this.dispDeleteDialog = info.dispDeleteDialog;
            this.isMainSlot = info.isMainSlot;
            this.isDeleteCardForA38 = info.isDeleteCardForA38;
            this.password = info.password;
            DcmLog.exit(TAG, "RecoveryInfo#copy()");
        }

        /**
         * 復活中判定を行う
         */
        public boolean isRecovery() {
            // TextUtils.isEmpty treats null and "" alike, so cid "C" with pno "" gives false; both
            // must hold text for true.
            boolean result = !TextUtils.isEmpty(this.cid) && !TextUtils.isEmpty(this.pno);
            DcmLog.d(TAG, "RecoveryInfo#isRecovery() result:" + result);
            return result;
        }

        /**
         * Clears everything except the final slot number; afterwards isRecovery returns false
         * because cid and pno are null.
         */
        public void reset() {
            DcmLog.enter(TAG, "RecoveryInfo#reset()");
            this.cid = null;
            this.pno = null;
            this.serviceKind = 0;
            this.recoveryKind = 0;
            this.cardName = null;
            this.accesscode = null;
            this.deletingFlag = false;
            this.dispDeleteDialog = 0;
            this.isMainSlot = false;
            this.isDeleteCardForA38 = false;
            this.password = null;
            DcmLog.exit(TAG, "RecoveryInfo#reset()");
        }

        @Override
        public String toString() {
            // The access code and the password appear only as whether they are non-null; the card
            // name and cid are printed as is.
            return "RecoveryInfo ["
                    + "slotNumber=" + this.slotNumber
                    + ", cid=" + this.cid
                    + ", pno=" + this.pno
                    + ", serviceKind=" + this.serviceKind
                    + ", recoveryKind=" + this.recoveryKind
                    + ", cardName=" + this.cardName
                    + ", accesscode(isNotNull)=" + (this.accesscode != null)
                    + ", deletingFlag=" + this.deletingFlag
                    + ", dispDeleteDialog=" + this.dispDeleteDialog
                    + ", isMainSlot=" + this.isMainSlot
                    + ", isDeleteCardForA38=" + this.isDeleteCardForA38
                    + ", password(isNotNull)=" + (this.password != null)
                    + "]";
        }
    }

    /**
     * Fixes the slot number at 1.
     */
    public static class RecoveryInfo1 extends RecoveryInfo {
        public RecoveryInfo1() {
            super(1);
        }
    }

    /**
     * Fixes the slot number at 2.
     */
    public static class RecoveryInfo2 extends RecoveryInfo {
        public RecoveryInfo2() {
            super(2);
        }
    }

    /**
     * アプリ内で保持しておくカード情報データクラス
     */
    public static class KeepInfo {

        // カード保持情報スロットNo
        public final int slotNumber;
        // カードCID
        public String cid;
        // カードサービスプロバイダ
        public String pno;
        // カード名
        public String cardName;
        // 復活アクセスコード
        public String accesscode;

        /**
         * Without an argument the slot number is 0; the numbered subclasses use 1 and 2.
         */
        public KeepInfo() {
            this(0);
        }

        /**
         * Protected, so other slot numbers can only be chosen from subclasses or from code in this
         * package.
         */
        protected KeepInfo(int slot) {
            this.slotNumber = slot;
        }

        /**
         * Copies the four card fields and keeps this object's slot number; a null argument changes
         * nothing.
         */
        public void copy(KeepInfo info) {
            DcmLog.enter(TAG, "KeepInfo#copy()");
            if (info == null) {
                return;
            }

            this.cid = info.cid;
            this.pno = info.pno;
            this.cardName = info.cardName;
            this.accesscode = info.accesscode;
            DcmLog.exit(TAG, "KeepInfo#copy()");
        }

        @Override
        public String toString() {
            // The access code appears only as whether it is non-null.
            return "KeepInfo ["
                    + "cid=" + this.cid
                    + ", pno=" + this.pno
                    + ", cardName=" + this.cardName
                    + ", accesscode(isNotNull)=" + (this.accesscode != null)
                    + "]";
        }
    }

    /**
     * Fixes the slot number at 1.
     */
    public static class KeepInfo1 extends KeepInfo {
        public KeepInfo1() {
            super(1);
        }
    }

    /**
     * Fixes the slot number at 2.
     */
    public static class KeepInfo2 extends KeepInfo {
        public KeepInfo2() {
            super(2);
        }
    }

    /**
     * アプリ内で保持しておくカードスロットデータクラス
     */
    public static class Slot {

        /**
         * Set once in the constructor; copy leaves it alone, so each object keeps its own slot
         * number.
         */
        public final int slotNumber;

        public String cardName;
        public String cardCid;
        public String cardPno;
        public int serviceKind;
        public int customerInfoVersion;
        public int lastCheckDate;
        public String sessionId;
        public int remoteStatusFlag;
        public String accesscode;
        public int expiredDate;
        public String cardNumber;
        public String cardPublisher;

        /**
         * Private, so only code inside VariousAppData can call it; here that is Slot1 and Slot2,
         * which pass 1 and 2.
         */
        private Slot(int slot) {
            this.slotNumber = slot;
        }

        /**
         * Copies every field except slotNumber from the given slot; a null argument leaves this
         * slot unchanged.
         */
        public void copy(Slot slot) {
            DcmLog.enter(TAG, "Slot#copy()");

            if (slot == null) {
                return;
            }
            this.cardName = slot.cardName;
            this.cardCid = slot.cardCid;
            this.cardPno = slot.cardPno;
            this.serviceKind = slot.serviceKind;
            this.customerInfoVersion = slot.customerInfoVersion;
            this.lastCheckDate = slot.lastCheckDate;
            this.sessionId = slot.sessionId;
            this.remoteStatusFlag = slot.remoteStatusFlag;
            this.accesscode = slot.accesscode;
            this.expiredDate = slot.expiredDate;
            this.cardNumber = slot.cardNumber;
            this.cardPublisher = slot.cardPublisher;
            DcmLog.exit(TAG, "Slot#copy()");
        }

        /**
         * データ有効判定
         */
        public boolean isValidData() {
            // Valid only when both cid and pno hold text: cid "C" with pno null gives false.
            boolean result = !TextUtils.isEmpty(this.cardCid) && !TextUtils.isEmpty(this.cardPno);
            DcmLog.d(TAG, "Slot#isValidData() result:" + result);
            return result;
        }

        @Override
        public String toString() {
            // The access code appears only as whether it is non-null.
            return "Slot ["
                    + "slotNumber:" + this.slotNumber
                    + ", cardName:" + this.cardName
                    + ", cardCid:" + this.cardCid
                    + ", cardPno:" + this.cardPno
                    + ", serviceKind:" + this.serviceKind
                    + ", customerInfoVersion:" + this.customerInfoVersion
                    + ", lastCheckDate:" + this.lastCheckDate
                    + ", sessionId:" + this.sessionId
                    + ", remoteStatusFlag:" + this.remoteStatusFlag
                    + ", accesscode(isNotNull):" + (this.accesscode != null)
                    + ", cardPublisher:" + this.cardPublisher
                    + "]";
        }
    }

    /**
     * Fixes the slot number at 1.
     */
    public static class Slot1 extends Slot {
        public Slot1() {
            super(1);
        }
    }

    /**
     * Fixes the slot number at 2.
     */
    public static class Slot2 extends Slot {
        public Slot2() {
            super(2);
        }
    }

    /**
     * カードのCID、カード名称、アクセスコードを退避させるデータクラス
     */
    public static class DepositDoneInfo {
        // 保持中のCID
        private String mCid;

        // 保持中のカード名称
        private String mCardName;

        // 保持中のアクセスコード
        private String mAccessCode;

        /**
         * Stores the three values; after construction only the access code can change, through
         * setAccessCode.
         */
        public DepositDoneInfo(String cid, String cardName, String accessCode) {
            this.mCid = cid;
            this.mCardName = cardName;
            this.mAccessCode = accessCode;
        }

        /**
         * Leaves cid, card name and access code null, so the getters return null until the access
         * code is set.
         */
        public DepositDoneInfo() {
        }

        public String getAccessCode() {
            return this.mAccessCode;
        }

        /**
         * Replaces only the access code; cid and card name stay as they were given to the
         * constructor.
         */
        public void setAccessCode(String accessCode) {
            this.mAccessCode = accessCode;
        }

        public String getCardName() {
            return this.mCardName;
        }

        public String getCid() {
            return this.mCid;
        }
    }

    /**
     * 共通データ
     */
    public final static class Common {

        // アプリバージョンup日
        public int appVupDate;
        // リソースバージョン
        public String resourceVersion;
        // アプリバージョン
        public String appVersion;
        // 通信プロトコルバージョン
        public String protocolVersion;

        /* データバージョン */
        // 同意済ID連携規約のバージョン
        public int contractAgreedVersion;

        /* 一時的な通知関連*/
        public boolean chipWriteOverFlag;
        // チップ書き込み数クリア予約日
        public int checkChipWriteOverDate;
        // pinlockフラグ
        public boolean pinLockoutFlag;

        /* 一時的なダイアログ表示関連 */
        // 最新リソースバージョン
        public String latestResourceVersion;
        // AreaKey復号失敗フラグ(true=復号失敗)
        public boolean areaKeyErrorFlag;
        // アプリ更新が必要ダイアログ表示/非表示フラグ(true=表示済み(非表示))
        public boolean confirmDLDialogDispFlag;
        // jarファイル名
        public String jarFileName;
        // TS01ダイアログ非表示フラグ
        public boolean isNoDispTS01Dialog;

        // 「読み出せる可能性のある電子マネーが存在しなかった場合」フラグ
        public boolean readOutFlag;

        /* 初回起動済みチェックフラグ */
        public boolean isFirstLaunchFinish;

        // PUSHスケジューリングに実行日を格納する
        public int scheduleDate;

        // PUSHスケジューリングに実行時間を格納する
        public int scheduleTimeInSec;

        /* プライバシーポリシー関連 */
        public boolean isApplicationPrivacyPolicyAgreed;
        /**
         * Holds the previous privacy policy version next to the agreed flag; this class does not
         * compare the two.
         */
        public int preApplicationPrivacyPolicyVersion;

        /* パーミッション確認状態保持フラグ */
        public boolean permissionFirstContactFlag;

        /* 背景色設定 */
        public int backgroundColor;

        /* appVersionコード保存用 */
        public int appVersionCode;

        /* 電池セーバー検知ダイアログが表示された状態となっているかのフラグ true:表示済み false:未表示 */
        public boolean batterySaverDetectionDialogDisplayedFLag;

        /* 電話権限許可ダイアで以前、許可ダイアを押したのかそうでないかのフラグを格納する */
        public boolean phonePermissionErrorFlag;

        /* 設定アプリへの遷移を促すダイアログで以前、今後表示しないにチェックして非表示したフラグを格納する */
        public boolean notificationPermissionNotShowAgainFlag;

        /* ダイアログのボタン（実行ボタン）を押下済みかのフラグ */
        public boolean clickedAfterButtonFlag;

        /**
         * Package-private, so only code in this package can call it. It copies every field
         * declared above; a field added to Common must also be added here, or copy will leave it
         * unchanged. A null argument changes nothing.
         */
        void copy(Common common) {

            DcmLog.enter(TAG, "Common#copy()");
            if (common == null) {
                return;
            }
            this.appVupDate = common.appVupDate;
            this.resourceVersion = common.resourceVersion;
            this.appVersion = common.appVersion;
            this.protocolVersion = common.protocolVersion;
            this.contractAgreedVersion = common.contractAgreedVersion;
            this.chipWriteOverFlag = common.chipWriteOverFlag;
            this.checkChipWriteOverDate = common.checkChipWriteOverDate;
            this.pinLockoutFlag = common.pinLockoutFlag;
            this.latestResourceVersion = common.latestResourceVersion;
            this.jarFileName = common.jarFileName;
            this.areaKeyErrorFlag = common.areaKeyErrorFlag;
            this.confirmDLDialogDispFlag = common.confirmDLDialogDispFlag;
            this.isNoDispTS01Dialog = common.isNoDispTS01Dialog;
            this.readOutFlag = common.readOutFlag;
            this.isFirstLaunchFinish = common.isFirstLaunchFinish;
            this.scheduleDate = common.scheduleDate;
            this.scheduleTimeInSec = common.scheduleTimeInSec;
            this.isApplicationPrivacyPolicyAgreed = common.isApplicationPrivacyPolicyAgreed;
            this.preApplicationPrivacyPolicyVersion = common.preApplicationPrivacyPolicyVersion;
            this.permissionFirstContactFlag = common.permissionFirstContactFlag;
            this.backgroundColor = common.backgroundColor;
            this.appVersionCode = common.appVersionCode;
            this.batterySaverDetectionDialogDisplayedFLag = common.batterySaverDetectionDialogDisplayedFLag;
            this.phonePermissionErrorFlag = common.phonePermissionErrorFlag;
            this.notificationPermissionNotShowAgainFlag = common.notificationPermissionNotShowAgainFlag;
            this.clickedAfterButtonFlag = common.clickedAfterButtonFlag;
            DcmLog.exit(TAG, "Common#copy()");
        }

        /**
         * デバッグ用表示メソッド
         */
        public String toString() {
            // Prints every field of Common in full, the string fields included, in a fixed
            // comma-separated order.
            StringBuilder sb = new StringBuilder();
            sb.append("Common");
            sb.append(" [");
            sb.append("appVupDate=");
            sb.append(this.appVupDate);
            sb.append(", ");
            sb.append("resourceVersion=");
            sb.append(this.resourceVersion);
            sb.append(", ");
            sb.append("appVersion=");
            sb.append(this.appVersion);
            sb.append(", ");
            sb.append("protocolVersion=");
            sb.append(this.protocolVersion);
            sb.append(", ");
            sb.append("contractAgreedVersion=");
            sb.append(this.contractAgreedVersion);
            sb.append(", ");
            sb.append("chipWriteOverFlag=");
            sb.append(this.chipWriteOverFlag);
            sb.append(", ");
            sb.append("checkChipWriteOverDate=");
            sb.append(this.checkChipWriteOverDate);
            sb.append(", ");
            sb.append("pinLockoutFlag=");
            sb.append(this.pinLockoutFlag);
            sb.append(", ");

            sb.append("latestResourceVersion=");
            sb.append(this.latestResourceVersion);
            sb.append(", ");
            sb.append("areaKeyErrorFlag=");
            sb.append(this.areaKeyErrorFlag);
            sb.append(", ");
            sb.append("confirmDLDialogDispFlag=");
            sb.append(this.confirmDLDialogDispFlag);
            sb.append(", ");
            sb.append("jarFileName=");
            sb.append(this.jarFileName);
            sb.append(", ");
            sb.append("isNoDispTS01Dialog=");
            sb.append(this.isNoDispTS01Dialog);
            sb.append(", ");
            sb.append("readOutFlag=");
            sb.append(this.readOutFlag);
            sb.append(", ");
            sb.append("isFirstLaunchFinish=");
            sb.append(this.isFirstLaunchFinish);
            sb.append(", ");
            sb.append("scheduleDate=");
            sb.append(this.scheduleDate);
            sb.append(", ");
            sb.append("scheduleTimeInSec=");
            sb.append(this.scheduleTimeInSec);
            sb.append(", ");
            sb.append("isApplicationPrivacyPolicyAgreed=");
            sb.append(this.isApplicationPrivacyPolicyAgreed);
            sb.append(", ");
            sb.append("preApplicationPrivacyPolicyVersion=");
            sb.append(this.preApplicationPrivacyPolicyVersion);
            sb.append(", ");
            sb.append("permissionFirstContactFlag=");
            sb.append(this.permissionFirstContactFlag);
            sb.append(", ");
            sb.append("backgroundColor=");
            sb.append(this.backgroundColor);
            sb.append(", ");
            sb.append("appVersionCode=");
            sb.append(this.appVersionCode);
            sb.append(", ");
            sb.append("batterySaverDetectionDialogDisplayedFLag=");
            sb.append(this.batterySaverDetectionDialogDisplayedFLag);
            sb.append(", ");
            sb.append("phonePermissionErrorFlag=");
            sb.append(this.phonePermissionErrorFlag);
            sb.append(", ");
            sb.append("notificationPermissionNotShowAgainFlag=");
            sb.append(this.notificationPermissionNotShowAgainFlag);
            sb.append(", ");
            sb.append("clickedAfterButtonFlag=");
            sb.append(this.clickedAfterButtonFlag);
            sb.append("]");

            return sb.toString();
        }
    }

    /**
     * MFI情報（再アクティベート待ち）
     */
    public static class InitSettingForMFIAreaData {
        // スロットナンバー
        public int slotNumber;

        // 発行会社コード
        public String issuerCode;
        // 電子マネー会社コード
        public String pno;
        // サービス種別
        public int serviceKind;
        // 復活種別
        public int recoveryKind;
        // カード名
        public String cardName;
        // アクセスコード
        public String accesscode;

        // オープン用パスワード
        public String password;

        // ポスト対象フラグ(true:ポスト対象)
        public boolean postedFlg;

        // 上限超過フラグ
        public boolean overLimitFlg;

        // 上限超過削除選択結果
        public boolean overLimitDeleteSelected;

        // MFICardからのcid
        public String cidFromMFICard;

        // 各項目を受け渡す際のキー
        public static final String KEY_INIT_MFI_AREA_SLOT_NO = "slotnumber";
        /**
         * Each key is its field name in lower case with no separators; the twelve values are all
         * distinct.
         */
        public static final String KEY_INIT_MFI_AREA_ISSUERCODE = "issuercode";
        public static final String KEY_INIT_MFI_AREA_PNO = "pno";
        public static final String KEY_INIT_MFI_AREA_SERVICEKIND = "servicekind";
        public static final String KEY_INIT_MFI_AREA_RECOVERYKIND = "recoverykind";
        public static final String KEY_INIT_MFI_AREA_CARDNAME = "cardname";
        public static final String KEY_INIT_MFI_AREA_ACCESSCODE = "accesscode";
        public static final String KEY_INIT_MFI_AREA_PASSWORD = "password";
        public static final String KEY_INIT_MFI_AREA_POSTEDFLG = "postedflg";
        public static final String KEY_INIT_MFI_AREA_OVERLIMITFLG = "overlimitflg";
        public static final String KEY_INIT_MFI_AREA_OVERLIMITDELETESELECTED = "overlimitdeleteselected";
        public static final String KEY_INIT_MFI_AREA_CID_FROM_MFI_CARD = "cidfrommficard";

        /**
         * Unlike the other slot holders the slot number is not final here, and clear does not
         * reset it.
         */
        public InitSettingForMFIAreaData(int slotnumber) {
            this.slotNumber = slotnumber;
        }

        /**
         * Resets the strings to empty text, except cidFromMFICard which becomes null, and sets the
         * numbers and flags to 0 and false; the slot number is kept.
         */
        public void clear() {
            DcmLog.enter(TAG, "InitSettingForMFIAreaData#clear()");
            this.issuerCode = "";
            this.pno = "";
            this.serviceKind = 0;
            this.recoveryKind = 0;
            this.cardName = "";
            this.accesscode = "";
            this.password = "";
            this.postedFlg = false;
            this.overLimitFlg = false;
            this.overLimitDeleteSelected = false;
            this.cidFromMFICard = null;
            DcmLog.exit(TAG, "InitSettingForMFIAreaData#clear()");
        }

        /**
         * The access code and password are printed only as non-null checks, so after clear both
         * show true, because "" is not null.
         */
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("InitSettingForMFIAreaData");
            sb.append(" [");
            sb.append("slotNumber=");
            sb.append(this.slotNumber);
            sb.append("issuerCode=");
            sb.append(this.issuerCode);
            sb.append("pno=");
            sb.append(this.pno);
            sb.append("serviceKind=");
            sb.append(this.serviceKind);
            sb.append("recoveryKind=");
            sb.append(this.recoveryKind);
            sb.append("cardName=");
            sb.append(this.cardName);
            sb.append("accesscode(isNotNull)=");
            sb.append(this.accesscode != null);
            sb.append("password(isNotNull)=");
            sb.append(this.password != null);
            sb.append("postedFlg=");
            sb.append(this.postedFlg);
            sb.append("overLimitFlg=");
            sb.append(this.overLimitFlg);
            sb.append("overLimitDeleteSelected=");
            sb.append(this.overLimitDeleteSelected);
            sb.append("cidFromMFICard=");
            sb.append(this.cidFromMFICard);
            sb.append("]");
            return sb.toString();
        }
    }

    /**
     * Fixes the slot number at 1 when constructed.
     */
    public static class InitSettingForMFIAreaData1 extends InitSettingForMFIAreaData {

        public InitSettingForMFIAreaData1() {
            super(1);
        }
    }

    /**
     * Fixes the slot number at 2 when constructed.
     */
    public static class InitSettingForMFIAreaData2 extends InitSettingForMFIAreaData {

        public InitSettingForMFIAreaData2() {
            super(2);
        }
    }

    /**
     * RSA暗号化データのクリアフラグを保持するクラス
     */
    public static class RSAEncryptedDataClearFlag {
        /**
         * A single flag with no methods; a new object holds false.
         */
        public boolean mRsaEncryptedDataClearFlag;
    }
}
