/*
 * Declares the store that use cases call to read and write shared app state: card slots, DalteTec
 * and MFI card data, several recovery records, keep-info and delete-content lists, consent and
 * permission flags, retry counters, a cached main-card CID and a CountDownLatch for initial
 * settings. Many items come as setter, getter and clear methods over the same value, so one caller
 * can write what another later reads or resets. PhonePermissionUseCase reaches it through an
 * injected field and uses only setPermissionFirstContactFlag and setAppVersionCode.
 */
package app.store;

import app.card.ValidCodeList;
import versionup.VersionUpResult;

import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.definition.initialize.InitializeCardData;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tiida.brand.BrandInfoListDataList;
import jp.normenia.android.domain.tiida.campaign.CampaignInfoListData;

public interface AppDataStore {

    void saveSlot(VariousAppData.Slot slot);

    /**
     * Forms one counter with initFelicaRetryForBusyCount, which resets it, and
     * getFelicaRetryForBusy, which reads it; no limit check is declared for it, unlike the com
     * counter's isOverComRetryMax.
     */
    void incrementFelicaRetryForBusy();

    /**
     * Looks a slot up by a key and value pair, whereas getSlot takes a position; what comes back
     * when nothing matches is up to the implementation.
     */
    VariousAppData.Slot findSlot(String key, String value);

    void setLoginAccountHash(String accountHash);

    /**
     * Returns a raw List, as do the other list getters here, so element types are not checked and
     * callers must cast each item.
     */
    List getAllList();

    int getAgreedContractVersion();

    void clearRecoveryInfo();

    boolean getClickedAfterButtonFlag();

    void saveDalteTecInfo(List items);

    DalteTecInfo findDalteTec(String key);

    VariousAppData.RecoveryInfo getRecoveryInfo(int index);

    VariousAppData.Slot getSlot(int index);

    void setMfiAreaSettings(VariousAppData.InitSettingForMFIAreaData settings);

    Object getResource(String key);

    void setRecoveryInfo(VariousAppData.RecoveryInfo info);

    void setInitializeCardData(InitializeCardData card);

    void saveCardPair(DalteTecInfo dalteTec, MfiCardInfo mfiCard);

    List getIssueEndCardList();

    void setMfiRecoveryInfo(VariousAppData.MfiRecoveryInfo info);

    boolean hasKey(String key);

    VariousAppData.MfiRecoveryInfo getMfiRecoveryInfo();

    void setMiniRecoveryInfo(VariousAppData.MiniRecoveryInfo info);

    List getDeleteContentIdList();

    VariousAppData.NetSettleInfo getNetSettleInfo();

    DalteTecInfo getDalteTec();

    VariousAppData.MiniRecoveryInfo getMiniRecoveryInfo();

    List getSlotList();

    int getEmptySlotNo();

    BrandInfoListDataList getBrandInfoList();

    void setPermissionFirstContactFlag(boolean value);

    void setAppVersionCode(int code);

    InitializeCardData getInitializeCardData();

    void clearMfiRecoveryInfo();

    void clearAllRecoveryInfoForInitSettings();

    void clearCampaign();

    void clearKeepInfo();

    void clearDepositDoneAccessCode();

    void resetPermissionFlagIfNeed();

    void clearInitSettingForMfiAreaData();

    void clearKeepInfoAccessCode();

    void setBatterySaverDetectionDialogDisplayedFlag();

    /**
     * With initComRetryCount, getComRetryCount and isOverComRetryMax this makes a counter whose
     * maximum stays inside the implementation, so callers ask isOverComRetryMax rather than
     * compare numbers themselves.
     */
    void incrementComRetryCount();

    void clearSlotAccessCode(int paramInt);

    void initComRetryCount();

    void removeMainCardInfo();

    void deleteMfiRecoveryInfo();

    DalteTecInfo findDalteTecByKey(String paramString1, String paramString2);

    void clearRsaEncryptedData();

    /**
     * Pairs with getInitialSettingCountDownLatch and removeInitialSettingCountDownLatch, so one
     * thread can publish a latch that other threads fetch and await until it is counted down.
     */
    void setInitialSettingCountDownLatch(CountDownLatch countDownLatch);

    CountDownLatch getInitialSettingCountDownLatch();

    CampaignInfoListData getCampaignInfo();

    VariousAppData.Common getCommonData();

    DalteTecInfo getDalteTecInfo();

    int getNeedAgreeContractVersion();

    Date getAppVupDate();

    List getKeepInfoList();

    String getLoginAccountHash();

    int getCardNum();

    VariousAppData.InitSettingForMFIAreaData getInitSettingForMfiArea(int paramInt);

    String getCardNameForServiceKind(int paramInt);

    String getFelicaIdentifyingCode();

    boolean isMainCard(String paramString);

    boolean checkMaxSlotPostedCard();

    boolean isFirstLaunchFinish();

    boolean getHomeDisplayedFlag();

    boolean isIllegalCardDeleteDone();

    boolean isExistsMainCard();

    /**
     * Returns the outcome as a boolean, which callers need to check.
     */
    boolean addKeepInfo(VariousAppData.KeepInfo keepInfo);

    boolean getPermissionFirstContactFlag();

    boolean getNotificationPermissionNotShowAgainFlag();

    boolean getWalletLoginFlag();

    int getRetryInterval();

    int getFelicaRetryForBusy();

    String getMainCardCidFromCache();

    String getResourceVersion();

    int getComRetryCount();

    boolean extractResourceFileFromAssets();

    boolean isExpired();

    boolean needInitSettingForMfiRecovery();

    boolean isReady();

    boolean isUnderAuthenticationErrorCountLimit();

    boolean isPaid();

    boolean isApplicationPrivacyPolicyAgreed();

    boolean shouldGetCard(ValidCodeList.RefreshMode refreshMode);

    boolean isOverComRetryMax();

    boolean isRsaEncryptedDataCleared();

    boolean isSameAccount(String paramString1, String paramString2);

    boolean isFirstTimeGetMainCardAfterAppInstalled();

    boolean getPhonePermissionErrorFlag();

    boolean getBatterySaverDetectionDialogDisplayedFlag();

    /**
     * Paired with clearGetCardInfoTime, which erases the recorded time.
     */
    void storeGetCardInfoTime();

    boolean isDcmxCode(String paramString1, String paramString2);

    void removeInitialSettingCountDownLatch();

    void setPhonePermissionErrorFlag(boolean flag);

    void clearDeleteContentQueue();

    void clearGetCardInfoTime();

    void setCommonData(VariousAppData.Common paramCommon);

    void setDalteTec(DalteTecInfo paramDalteTecInfo);

    void setFirstLaunchFinish(boolean isFirstLaunchFinish);

    void cleanUpCustomInfoHolder(List paramList);

    void setVersionUpResult(VersionUpResult versionUpResult);

    void saveMainCardCidToCache(String mainCardCid);

    void setOperationCardFlag(boolean paramBoolean);

    void setClickedAfterButtonFlag(boolean flag);

    void setSlot(VariousAppData.Slot paramSlot);

    void setRsaEncryptedDataClearFlag(VariousAppData.RSAEncryptedDataClearFlag paramRSAEncryptedDataClearFlag);

    void setIllegalCardDeleteDone(boolean isDone);

    void setNotificationPermissionNotShowAgainFlag(boolean flag);

    void clearSlot(int slotNo);

    /**
     * Queues a content ID; getDeleteContentIdList reads the queue back and clearDeleteContentQueue
     * empties it.
     */
    void addDeleteContentQueue(String contentId);

    void saveFelicaIdentifyingCode(String code);

    void setFirstTimeGetMainCardFlag(boolean flag);

    void clearMainCardInfo();

    void setAgreementInfo();

    void unlockAll();

    void clearDalteTecInfo();

    void initFelicaRetryForBusyCount();

    String findUnknownCardCid(List paramList);
}
