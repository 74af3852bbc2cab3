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

/**
 * Contract only. PhonePermissionUseCase holds this type, so any implementation can be injected
 * without changing its callers.
 */
public interface AppDataStore {

    void saveSlot(VariousAppData.Slot slot);

    void clearSlots();

    VariousAppData.Slot findSlot(String key, String value);

    void setInitialized(boolean value);

    void setSessionKey(String sessionKey);

    String getSessionKey();

    /**
     * Raw List, so the element type is not checked at compile time. Callers must cast each element
     * to whatever the implementation stored.
     */
    List getAllList();

    boolean containsSlot(String key, String value);

    void clearAll();

    void clearItems();

    void clearCloudSlots();

    int getErrorCode();

    int getAppVersionCode();

    void setSelectedSlotIndex(int index);

    void clearRecoveryInfo();

    String getSlotName(int index);

    int getSelectedSlotIndex();

    boolean isInitialized();

    void clearMiniRecoveryInfo();

    void clearMfiRecoveryInfo();

    void clearNetSettleInfo();

    VariousAppData.Common getCommon();

    boolean hasSlots();

    boolean isRefreshRequired(ValidCodeList.RefreshMode mode);

    /**
     * Takes a raw List, so the compiler will not stop mixed element types from being passed in.
     */
    void setAllItems(List items);

    boolean hasDalteTec();

    DalteTecInfo findDalteTec(String key);

    void clearInitializeCardData();

    boolean hasRecoveryInfo();

    boolean hasMiniRecoveryInfo();

    void clearMfiAreaSettings();

    void setCountDownLatch(CountDownLatch latch);

    void setTutorialShown(boolean value);

    void saveCommon(VariousAppData.Common common);

    VariousAppData.RecoveryInfo getRecoveryInfo(int index);

    void setVersionUpResult(VersionUpResult result);

    boolean hasMfiRecoveryInfo();

    boolean hasNetSettleInfo();

    void clearKeepInfo();

    void clearCampaignInfo();

    VariousAppData.Slot getSlot(int index);

    boolean hasInitializeCardData();

    void clearBrandInfo();

    void setMfiAreaSettings(VariousAppData.InitSettingForMFIAreaData settings);

    Object getValue(String key);

    void setRecoveryInfo(VariousAppData.RecoveryInfo info);

    boolean hasKeepInfo();

    DalteTecInfo findDalteTecByIds(String key, String value);

    void setInitializeCardData(InitializeCardData card);

    void saveCardPair(DalteTecInfo dalteTec, MfiCardInfo mfiCard);

    boolean isMfiAreaInitialized();

    List getPendingList();

    boolean isSameCard(String first, String second);

    void clearSessionKey();

    void setAccountInputSessionKey(String sessionKey);

    void setMfiRecoveryInfo(VariousAppData.MfiRecoveryInfo info);

    boolean hasKey(String key);

    int getSlotCount();

    boolean isCampaignAvailable();

    void setNotificationEnabled(boolean value);

    CountDownLatch getCountDownLatch();

    boolean isBrandInfoAvailable();

    List getRecentList();

    int getRecoveryCount();

    boolean isVersionUpRequired();

    boolean isTermsAgreed();

    void setTermsAgreed(boolean value);

    VariousAppData.MfiRecoveryInfo getMfiRecoveryInfo();

    boolean isTutorialShown();

    void setCardLocked(boolean value);

    void setMiniRecoveryInfo(VariousAppData.MiniRecoveryInfo info);

    void clearDalteTec();

    void setReissueRequired(boolean value);

    List getUnsavedList();

    VariousAppData.NetSettleInfo getNetSettleInfo();

    boolean isNotificationEnabled();

    DalteTecInfo getDalteTec();

    Date getLastUpdateDate();

    VariousAppData.MiniRecoveryInfo getMiniRecoveryInfo();

    void setDalteTecId(String cardId);

    boolean isCardLocked();

    void setPermissionRequestFlag(boolean value);

    List getSlotList();

    CampaignInfoListData getCampaignInfoList();

    DalteTecInfo getSelectedDalteTec();

    void clearCountDownLatch();

    boolean isRegisteredCard(String key);

    boolean isReissueRequired();

    void initialize();

    void saveDalteTec(DalteTecInfo card);

    void save();

    boolean isMigrationDone();

    String buildSlotKey(List items);

    int getRetryCount();

    String getAccountInputSessionKey();

    boolean isPermissionFirstContact();

    BrandInfoListDataList getBrandInfoList();

    void setPermissionFirstContactFlag(boolean value);

    String getDalteTecId();

    /**
     * Raw List here as well. Nothing in the signature ties its element type to that of
     * getSlotList.
     */
    void setSlotList(List items);

    void load();

    VariousAppData.InitSettingForMFIAreaData getMfiAreaSettings(int index);

    void setAppVersionCode(int code);

    /**
     * Unlike the other setters here, this returns a boolean, which callers can check.
     */
    boolean saveKeepInfo(VariousAppData.KeepInfo keepInfo);

    void setCampaignId(String campaignId);

    InitializeCardData getInitializeCardData();

    void removeSlot(VariousAppData.Slot slot);

    String getCampaignId();

    void markMigrationDone();

    int getCardStatus();
}
