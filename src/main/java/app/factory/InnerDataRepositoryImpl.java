/*
 * Stores and reads the app's persisted and cached state behind the AppDataStore and
 * NetSettleInfoProvider interfaces, using three backing stores. SharedPreferencesWrapper holds
 * settings that must survive restarts: the Common record, slots, recovery and keep info, and the
 * main card record. CacheManager holds retry counters, flags, the last card-fetch time, a
 * CountDownLatch and cached list data. The DalteTecInfo table and the files directory hold the
 * card list, the extracted resource files and the per-issuer customInfo directories. Card fetches
 * are throttled by shouldGetCard reading the time that saveDalteTecInfo records. Common is always
 * changed by reading it, editing one field and writing it back.
 */
package app.factory;

import app.resource.CardUtil;
import app.resource.ResourceUtil2;
import app.auth.ReverseBruteForceChecker;
import app.card.ValidCodeList;
import app.res.InterfaceIds;
import app.store.AppDataStore;
import cache.CacheManager;
import felica.CardStatusConverter;
import versionup.VersionUpResult;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.normenia.android.data.db.DalteTecInfoTableHelper;
import jp.normenia.android.data.db.CustomizeInfoTableHelper;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.common.IssuerType;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.definition.initialize.InitializeCardData;
import jp.normenia.android.domain.definition.service.ServiceApplicationDataBean;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.util.ListUtil;
import jp.normenia.android.domain.tiida.brand.BrandInfoListDataList;
import jp.normenia.android.domain.tiida.campaign.CampaignInfoListData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.FormatUtil;

/**
 * Many methods pass straight through to prefs, cache or the DalteTecInfo table. The logic sits in
 * the retry counters, the fetch throttle, resource version syncing, the signature hash check and
 * the customInfo directory cleanup.
 */
public class InnerDataRepositoryImpl
  implements AppDataStore, app.cardselect.NetSettleInfoProvider
{
  
  /**
   * Matches the directory names built by getCustomInfoDir. For example, "customInfo_12_3" gives
   * group 1 = "12" and group 2 = "3". Only digit codes match, so a directory made for non-digit
   * codes is never picked up by cleanUpCustomInfoHolder.
   */
  private static final Pattern CUSTOM_INFO_PATTERN = Pattern.compile("customInfo_([0-9]+)_([0-9]+)");
  
  /**
   * Holds values keyed by CacheManager.CacheKey: the COM_ERROR, FELICA_RETRY_FOR_BUSY and
   * CARD_PROXY_ERROR counters, GET_CARD_INFO_TIME, several flags, the initial-setting latch,
   * campaign and brand data, the main card cid and the version-up result.
   */
  private final CacheManager cache;
  
  /**
   * Used for string resources, the files directory, the package manager and every
   * DalteTecInfoTableHelper and ResourceUtil2 call, so nearly every method needs it to be
   * non-null.
   */
  private final Context context;
  
  /**
   * Its only use in this class is the delegation in isUnderAuthenticationErrorCountLimit.
   */
  private final ReverseBruteForceChecker settings;
  
  /**
   * Persistent store behind the Common, slot, recovery, keep-info, main-card and other records;
   * the setters here read a record, change it and write it back through this wrapper.
   */
  private final SharedPreferencesWrapper prefs;
  
  /**
   * Package-private, so instances are created from within app.factory. The arguments are stored
   * without checks; a null context fails later, in getCustomInfoDir and cleanUpCustomInfoHolder
   * through requireNonNull and elsewhere at first use.
   */
  InnerDataRepositoryImpl(Context param1Context, SharedPreferencesWrapper param1SharedPreferencesWrapper, CacheManager param1CacheManager, ReverseBruteForceChecker param1ReverseBruteForceChecker) {
    this.context = param1Context;
    this.prefs = param1SharedPreferencesWrapper;
    this.cache = param1CacheManager;
    this.settings = param1ReverseBruteForceChecker;
  }
  
  private void resetRecoveryInfo(VariousAppData.RecoveryInfo recoveryInfo) {
    DcmLog.enter("InnerDataRepositoryImpl", "clearRecoveryInfo");
    // reset only changes the object in hand; the following setRecoveryInfo call is what writes the
    // cleared values back to prefs.
    recoveryInfo.reset();
    setRecoveryInfo(recoveryInfo);
    DcmLog.d("InnerDataRepositoryImpl", "clearRecoveryInfo() clear recoveryInfo");
    DcmLog.exit("InnerDataRepositoryImpl", "clearRecoveryInfo");
  }
  
  /**
   * Deletes a directory's contents depth first but leaves the directory itself in place; a plain
   * file is deleted directly and a missing path returns true. Example: A holding file f and
   * directory B with file g: f is deleted, the recursion empties B, B is then deleted, and the
   * call returns true with A still present. The first failure returns false at once and leaves the
   * remaining children.
   */
  private static boolean deleteRecursively(File file) {
    DcmLog.enter("InnerDataRepositoryImpl", "customInfoHolderDeleteAll()");
    Objects.requireNonNull(file);
    if (file.exists()) {
      if (!file.isDirectory()) {
        DcmLog.exit("InnerDataRepositoryImpl", "customInfoHolderDeleteAll()");
        return file.delete();
      } 
      File[] children = file.listFiles();
      // listFiles returns null when the directory cannot be read, and requireNonNull turns that
      // into a NullPointerException.
      Objects.requireNonNull(children);
      for (File child : children) {
        // The recursive call must empty a child directory before child.delete runs, because
        // File.delete fails on a non-empty directory.
        if (!deleteRecursively(child) || (child.isDirectory() && !child.delete()))
          return false; 
      } 
    } 
    DcmLog.exit("InnerDataRepositoryImpl", "customInfoHolderDeleteAll()");
    return true;
  }
  
  /**
   * Builds filesDir/customInfo_<issuerCode>_<patternNumber>, for example issuer "12" and pattern
   * "3" give customInfo_12_3, and creates it when missing. A failed mkdir is only logged and the
   * File is returned anyway, so callers must not assume the directory exists.
   */
  private File getCustomInfoDir(String issuerCode, String patternNumber) {
    DcmLog.enter("InnerDataRepositoryImpl", "customInfoHolderGetCustomInfoDir(String, String)");
    // The issuerCode parameter is reused to hold the directory name from here on.
    issuerCode = String.format("%s_%s_%s", new Object[] { "customInfo", issuerCode, patternNumber });
    Context context1 = this.context;
    Objects.requireNonNull(context1);
    String path = context1.getFilesDir() + File.separator + issuerCode;
    File file = new File(path);
    if (!file.exists())
      if (!file.mkdir())
        DcmLog.d("InnerDataRepositoryImpl", "was not successful.");  
    DcmLog.exit("InnerDataRepositoryImpl", "customInfoHolderGetCustomInfoDir(String, String)");
    return file;
  }
  
  /**
   * Empties the customInfo directory for the pair and returns whether every entry was deleted. The
   * directory stays, because getCustomInfoDir creates it when absent and deleteRecursively never
   * removes the top level; cleanUpCustomInfoHolder deletes it afterwards.
   */
  private boolean removeCustomInfoResource(String issuerCode, String patternNumber) {
    DcmLog.enter("InnerDataRepositoryImpl", "customInfoHolderRemoveResource(String, String)");
    File file = getCustomInfoDir(issuerCode, patternNumber);
    DcmLog.exit("InnerDataRepositoryImpl", "customInfoHolderRemoveResource(String, String)");
    Objects.requireNonNull(file);
    return deleteRecursively(file);
  }
  
  /**
   * Returns the package's signing signatures, or null when the package is not found, has no
   * signatures or lookup throws NullPointerException. The caller treats null and empty the same
   * way.
   */
  private Signature[] getSignatures(String paramString) {
    DcmLog.enter("InnerDataRepositoryImpl", "getSignatures ");
    PackageInfo packageInfo;
    Signature[] arrayOfSignature = null;
    try {
      // Android 13 and later take the PackageInfoFlags overload; older releases use the int-flag
      // form of getPackageInfo.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageInfo = this.context.getPackageManager().getPackageInfo(paramString, PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNATURES));
      } else {
        packageInfo = this.context.getPackageManager().getPackageInfo(paramString, PackageManager.GET_SIGNATURES);
      } 
      if (packageInfo != null) {
        Signature[] arrayOfSignature1 = packageInfo.signatures;
        if (arrayOfSignature1 != null && arrayOfSignature1.length > 0)
          arrayOfSignature = arrayOfSignature1; 
      } 
    } catch (PackageManager.NameNotFoundException | NullPointerException e) {
      DcmLog.e("InnerDataRepositoryImpl", e);
    } 
    DcmLog.exit("InnerDataRepositoryImpl", "getSignatures ");
    return arrayOfSignature;
  }
  
  /**
   * True only when the bundled version is numerically greater than the stored one. "2.0" against
   * "1.5" gives true. "1.0" against "1.00" compares equal and gives false. "1.10" is 1.1, which is
   * lower than "1.9". As in isPaid, a null stored version counts as "0".
   */
  private boolean isResourceVersionNewer() {
    DcmLog.enter("InnerDataRepositoryImpl", "isCurrentResourceVersionThanAssets");
    String str1 = this.context.getString(InterfaceIds.include_resource_version);
    String str2 = getResourceVersion();
    DcmLog.d("InnerDataRepositoryImpl", "includeResourceVer:" + str1);
    DcmLog.d("InnerDataRepositoryImpl", "currentResourceVer:" + str2);
    // BigDecimal compares by value, so the versions must be numeric strings; a non-numeric stored
    // or bundled version throws NumberFormatException, which is not caught here.
    BigDecimal bigDecimal = new BigDecimal((str2 == null) ? "0" : str2);
    boolean bool = false;
    if ((new BigDecimal(str1)).compareTo(bigDecimal) > 0)
      bool = true; 
    DcmLog.exit("InnerDataRepositoryImpl", "isCurrentResourceVersionThanAssets result : " + bool);
    return bool;
  }
  
  /**
   * Filters on the name prefix only; the File argument is not used. cleanUpCustomInfoHolder applies
   * CUSTOM_INFO_PATTERN afterwards for the exact match.
   */
  private static boolean isCustomInfoFileName(File dir, String name) {
    return name.startsWith("customInfo");
  }
  
  /**
   * Turns the card position code into a label used only in findUnknownCardCid's log lines: 0
   * foreground, 1 background, 2 pending, 3 not applicable, and any other value the unknown label.
   */
  private String cardPositionName(MfiCardInfo mfiCardInfo) {
    if (mfiCardInfo == null)
      return "card info == null"; 
    switch (mfiCardInfo.getCardPosition()) {
      default:
        return "unknown card status!!";
      case 0:
        return "POSITION_FOREGROUND";
      case 1:
        return "POSITION_BACKGROUND";
      case 2:
        return "POSITION_PENDING";
      case 3:
        break;
    } 
    return "POSITION_NOT_APPLICABLE";
  }
  
  /**
   * Labels the card status for logging: 1 active, 0 in process, 2 lost, anything else unknown. A
   * null card gives "card info == null" rather than throwing.
   */
  private String cardStatusName(MfiCardInfo mfiCardInfo) {
    if (mfiCardInfo == null)
      return "card info == null"; 
    switch (mfiCardInfo.getCardStatus()) {
      default:
        return "unknown card status!!";
      case 1:
        return "STATUS_ACTIVE";
      case 0:
        return "STATUS_IN_PROCESS";
      case 2:
        break;
    } 
    return "STATUS_LOST";
  }
  
  /**
   * Marks each entry whose issuer code plus pattern number appears in the issue-end list, changing
   * the entries in place and returning the same list. The key joins the two strings with no
   * separator: issuer "12" and pattern "3" are looked up as "123". A null or empty issue-end list
   * returns the input unchanged.
   */
  private List<DalteTecInfo> updateIssueEndStatus(List<DalteTecInfo> dalteTecInfoList) {
    DcmLog.enter("InnerDataRepositoryImpl", "updateIssueEndStatus ");
    List<String> issueEndCardList = getIssueEndCardList();
    if (issueEndCardList == null || issueEndCardList.isEmpty()) {
      DcmLog.exit("InnerDataRepositoryImpl", "updateIssueEndStatus issueEndCardList is null");
      return dalteTecInfoList;
    } 
    for (DalteTecInfo dalteTecInfo : dalteTecInfoList) {
      if (issueEndCardList.contains(dalteTecInfo.getIssuerCode() + dalteTecInfo.getPatternNumber()))
        dalteTecInfo.setIssuerCardEnd(true); 
    } 
    DcmLog.exit("InnerDataRepositoryImpl", "updateIssueEndStatus ");
    return dalteTecInfoList;
  }
  
  /**
   * Two separate read-modify-write steps: the MFI recovery record is cleared, then only
   * recoveryFlg of the mini record is set to 0, leaving its other fields as stored.
   */
  @Override
  public void clearMfiRecoveryInfo() {
    DcmLog.enter("InnerDataRepositoryImpl", "clearMfiRecoveryInfo");
    VariousAppData.MfiRecoveryInfo mfiRecoveryInfo = this.prefs.getMfiRecoveryInfo();
    mfiRecoveryInfo.clear();
    this.prefs.setMfiRecoveryInfo(mfiRecoveryInfo);
    VariousAppData.MiniRecoveryInfo miniRecoveryInfo = this.prefs.getMiniRecoveryInfo();
    miniRecoveryInfo.recoveryFlg = 0;
    this.prefs.setMiniRecoveryInfo(miniRecoveryInfo);
    DcmLog.exit("InnerDataRepositoryImpl", "clearMfiRecoveryInfo");
  }
  
  /**
   * Recovery info is reset for slots 1 and 2 every time, while the MFI area record for a slot is
   * cleared and written only when its slotNumber is not 0, so a record already at 0 causes no
   * write.
   */
  @Override
  public void clearAllRecoveryInfoForInitSettings() {
    DcmLog.enter("InnerDataRepositoryImpl", "clearAllRecoveryInfoForInitSettings");
    resetRecoveryInfo(getRecoveryInfo(1));
    resetRecoveryInfo(getRecoveryInfo(2));
    VariousAppData.InitSettingForMFIAreaData initSettingForMFIAreaData1 = getInitSettingForMfiArea(1);
    if (initSettingForMFIAreaData1.slotNumber != 0) {
      initSettingForMFIAreaData1.clear();
      setMfiAreaSettings(initSettingForMFIAreaData1);
    } 
    VariousAppData.InitSettingForMFIAreaData initSettingForMFIAreaData2 = getInitSettingForMfiArea(2);
    if (initSettingForMFIAreaData2.slotNumber != 0) {
      initSettingForMFIAreaData2.clear();
      setMfiAreaSettings(initSettingForMFIAreaData2);
    } 
    DcmLog.exit("InnerDataRepositoryImpl", "clearAllRecoveryInfoForInitSettings");
  }
  
  /**
   * Stores 0 under CARD_PROXY_ERROR_RETRY_NUM, the counter that unlockAll increments,
   * getRetryInterval returns and isExpired compares with 2.
   */
  @Override
  public void clearCampaign() {
    DcmLog.enter("InnerDataRepositoryImpl", "initProxyErrorRetryCount");
    this.cache.storeCache(CacheManager.CacheKey.CARD_PROXY_ERROR_RETRY_NUM, Integer.valueOf(0));
    DcmLog.exit("InnerDataRepositoryImpl", "initProxyErrorRetryCount");
  }
  
  @Override
  public void clearKeepInfo() {
    this.prefs.clearKeepInfo();
  }
  
  public void clearDepositDoneAccessCode() {
    this.prefs.clearDepositDoneInfoAccessCode();
  }
  
  /**
   * Clears permissionFirstContactFlag only when the stored appVersionCode is -1, the value
   * setAppVersionCode can store; any other code leaves Common untouched and skips the write.
   */
  @Override
  public void resetPermissionFlagIfNeed() {
    DcmLog.enter("InnerDataRepositoryImpl", "resetPermissionFlagIfNeed ");
    VariousAppData.Common common = this.prefs.getCommon();
    if (common.appVersionCode == -1) {
      common.permissionFirstContactFlag = false;
      this.prefs.setCommon(common);
      DcmLog.d("InnerDataRepositoryImpl", "resetPermissionFlagIfNeed  permissionFirstContactFlag = false");
    } 
    DcmLog.exit("InnerDataRepositoryImpl", "resetPermissionFlagIfNeed ");
  }
  
  public void clearInitSettingForMfiAreaData() {
    this.prefs.clearInitSettingForMFIAreaData();
  }
  
  public void clearKeepInfoAccessCode() {
    this.prefs.clearKeepInfoAccessCode();
  }
  
  @Override
  public void setBatterySaverDetectionDialogDisplayedFlag() {
    DcmLog.enter("InnerDataRepositoryImpl", "setOnBatterySaverFlag");
    VariousAppData.Common common = this.prefs.getCommon();
    // Writes only on the false-to-true change, so repeated calls do not rewrite Common.
    if (!common.batterySaverDetectionDialogDisplayedFLag) {
      common.batterySaverDetectionDialogDisplayedFLag = true;
      this.prefs.setCommon(common);
      DcmLog.d("InnerDataRepositoryImpl", "batterySaverDetectionDialogDisplayedFLag has been set to true");
    } 
    DcmLog.exit("InnerDataRepositoryImpl", "setOnBatterySaverFlag");
  }
  
  /**
   * Increments COM_ERROR_RETRY_NUM. A missing value counts as 0, so the first call stores 1.
   * isOverComRetryMax reports true from 5, and initComRetryCount resets the count to 0.
   */
  @Override
  public void incrementComRetryCount() {
    DcmLog.enter("InnerDataRepositoryImpl", "incrementComRetryCount");
    CacheManager cacheManager = this.cache;
    CacheManager.CacheKey cacheKey = CacheManager.CacheKey.COM_ERROR_RETRY_NUM;
    Integer integer2 = (Integer)cacheManager.getCache(cacheKey);
    Integer integer1 = integer2;
    if (integer2 == null) {
      this.cache.storeCache(cacheKey, Integer.valueOf(1));
      DcmLog.exit("InnerDataRepositoryImpl", "incrementComRetryCount retry count is 1");
      return;
    } 
    integer1 = Integer.valueOf(integer1.intValue() + 1);
    this.cache.storeCache(cacheKey, integer1);
    DcmLog.exit("InnerDataRepositoryImpl", "incrementComRetryCount currentRetryCnt = " + integer1);
  }
  
  public void clearRecoveryInfo() {
    this.prefs.clearRecoveryInfo();
  }
  
  public void clearSlotAccessCode(int slotNo) {
    this.prefs.clearSlotAccessCode(slotNo);
  }
  
  /**
   * Increments FELICA_RETRY_FOR_BUSY, with a missing value counting as 0. getFelicaRetryForBusy reads this
   * count and initFelicaRetryForBusyCount resets it to 0.
   */
  @Override
  public void incrementFelicaRetryForBusy() {
    DcmLog.enter("InnerDataRepositoryImpl", "incrementFelicaRetryForBusy");
    CacheManager cacheManager = this.cache;
    CacheManager.CacheKey cacheKey = CacheManager.CacheKey.FELICA_RETRY_FOR_BUSY;
    Integer integer2 = (Integer)cacheManager.getCache(cacheKey);
    Integer integer1 = integer2;
    if (integer2 == null) {
      this.cache.storeCache(cacheKey, Integer.valueOf(1));
      DcmLog.exit("InnerDataRepositoryImpl", "incrementFelicaRetryForBusy retry count is 1");
      return;
    } 
    integer1 = Integer.valueOf(integer1.intValue() + 1);
    this.cache.storeCache(cacheKey, integer1);
    DcmLog.exit("InnerDataRepositoryImpl", "incrementFelicaRetryForBusy currentRetryCnt = " + integer1);
  }
  
  @Override
  public void initComRetryCount() {
    DcmLog.enter("InnerDataRepositoryImpl", "initComRetryCount");
    this.cache.storeCache(CacheManager.CacheKey.COM_ERROR_RETRY_NUM, Integer.valueOf(0));
    DcmLog.exit("InnerDataRepositoryImpl", "initComRetryCount");
  }
  
  @Override
  public void removeMainCardInfo() {
    DcmLog.enter("InnerDataRepositoryImpl", "removeMainCardInfo");
    boolean bool = this.prefs.removeMainCardInfo();
    DcmLog.exit("InnerDataRepositoryImpl", "removeMainCardInfo result: " + bool);
  }
  
  public void deleteMfiRecoveryInfo() {
    this.prefs.deleteMfiRecoveryInfo();
  }
  
  @Override
  public DalteTecInfo findDalteTec(String cid) {
    return DalteTecInfoTableHelper.load(this.context, cid);
  }
  
  @Override
  public DalteTecInfo findDalteTecByKey(String paramString1, String paramString2) {
    return DalteTecInfoTableHelper.load(this.context, paramString1, paramString2);
  }
  
  @Override
  public VariousAppData.Slot findSlot(String paramString1, String paramString2) {
    return this.prefs.getSlot(paramString1, paramString2);
  }
  
  /**
   * Runs its clearing steps only while the stored clear flag is false. The DB card table, recovery
   * info, keep-info and deposit-done access codes, the access codes of slots 1 and 2, the MFI area
   * data and the MFI recovery info are all cleared first. The flag is set last, so if a step
   * throws, the flag stays false and the next call repeats the whole sequence.
   */
  @Override
  public void clearRsaEncryptedData() {
    DcmLog.enter("InnerDataRepositoryImpl", "clearRSAEncryptedSharedPreferenceAndDBData");
    if (!isRsaEncryptedDataCleared()) {
      DcmLog.d("InnerDataRepositoryImpl", "Clear RSA Encrypted Data from SharedPreference and DB.");
      clearDalteTecInfo();
      clearRecoveryInfo();
      clearKeepInfoAccessCode();
      clearDepositDoneAccessCode();
      clearSlotAccessCode(1);
      clearSlotAccessCode(2);
      clearInitSettingForMfiAreaData();
      deleteMfiRecoveryInfo();
      // A fresh flag object is stored with only mRsaEncryptedDataClearFlag set; after this write
      // isRsaEncryptedDataCleared returns true and later calls skip the clearing.
      VariousAppData.RSAEncryptedDataClearFlag rSAEncryptedDataClearFlag = new VariousAppData.RSAEncryptedDataClearFlag();
      rSAEncryptedDataClearFlag.mRsaEncryptedDataClearFlag = true;
      setRsaEncryptedDataClearFlag(rSAEncryptedDataClearFlag);
    } 
    DcmLog.exit("InnerDataRepositoryImpl", "clearRSAEncryptedSharedPreferenceAndDBData");
  }
  
  /**
   * getInitialSettingCountDownLatch returns the stored latch, and removeInitialSettingCountDownLatch removes it.
   */
  @Override
  public void setInitialSettingCountDownLatch(CountDownLatch countDownLatch) {
    this.cache.storeCache(CacheManager.CacheKey.INITIAL_SETTING_COUNT_DOWN_LATCH, countDownLatch);
  }
  
  @Override
  public CountDownLatch getInitialSettingCountDownLatch() {
    return (CountDownLatch)this.cache.getCache(CacheManager.CacheKey.INITIAL_SETTING_COUNT_DOWN_LATCH);
  }
  
  /**
   * Loads the whole card table and marks issue-end cards through updateIssueEndStatus before
   * returning it.
   */
  @Override
  public List getAllList() {
    return updateIssueEndStatus(DalteTecInfoTableHelper.loadList(this.context));
  }
  
  @Override
  public CampaignInfoListData getCampaignInfo() {
    DcmLog.enter("InnerDataRepositoryImpl", "getLocalCacheCampaignData");
    CampaignInfoListData campaignInfoListData = (CampaignInfoListData)this.cache.getCache(CacheManager.CacheKey.CAMPAIGN_INFO_LIST_DATA);
    // Data without an inner campaign list is reported as null too, so a non-null result always has
    // a non-null getCampaignInfoList.
    if (campaignInfoListData == null || campaignInfoListData.getCampaignInfoList() == null) {
      DcmLog.exit("InnerDataRepositoryImpl", "getLocalCacheCampaignData : campaignInfoListData is null");
      return null;
    } 
    DcmLog.exit("InnerDataRepositoryImpl", "getLocalCacheCampaignData");
    return campaignInfoListData;
  }
  
  /**
   * The setters in this class each read Common here, change one field and save it with
   * prefs.setCommon; code that edits the returned object needs setCommonData for the change to
   * persist.
   */
  @Override
  public VariousAppData.Common getCommonData() {
    DcmLog.enter("InnerDataRepositoryImpl", "getCommon");
    DcmLog.exit("InnerDataRepositoryImpl", "getCommon");
    return this.prefs.getCommon();
  }

  /**
   * Reads the main card from the DalteTecInfo table, unlike getDalteTecInfo, which reads the copy
   * that saveCardPair and setDalteTec keep in prefs.
   */
  @Override
  public DalteTecInfo getDalteTec() {
    return 
      DalteTecInfoTableHelper.loadMainCard(this.context);
  }

  /**
   * Returns the main card record from prefs, written by saveCardPair and setDalteTec, not the one
   * in the card table.
   */
  @Override
  public DalteTecInfo getDalteTecInfo() {
    return this.prefs.getMainCardInfo();
  }

  /**
   * Returns the bundled contract version while no agreement is stored, and 0 otherwise. Example:
   * bundled "3" with contractAgreedVersion 0 gives 3; any non-zero agreed version, even 2, gives
   * 0. Integer.parseInt throws NumberFormatException if the resource is not an integer.
   */
  @Override
  public int getNeedAgreeContractVersion() {
    DcmLog.enter("InnerDataRepositoryImpl", "getNeedAgreeContractVersion ");
    VariousAppData.Common common = this.prefs.getCommon();
    int containsContractVersion = Integer.parseInt(this.context.getString(InterfaceIds.contract_version));
    int agreedContractVersion = common.contractAgreedVersion;
    DcmLog.d("InnerDataRepositoryImpl", "getNeedAgreeContractVersion containsContractVersion = " + containsContractVersion);
    DcmLog.d("InnerDataRepositoryImpl", "getNeedAgreeContractVersion agreedContractVersion = " + agreedContractVersion);
    if (agreedContractVersion != 0)
      containsContractVersion = 0; 
    DcmLog.exit("InnerDataRepositoryImpl", "getNeedAgreeContractVersion result : " + containsContractVersion);
    return containsContractVersion;
  }
  
  @Override
  public Date getAppVupDate() {
    DcmLog.enter("InnerDataRepositoryImpl", "getAppVupDate");
    Date date = FormatUtil.formatDateFromInt(this.prefs.getCommon().appVupDate);
    DcmLog.exit("InnerDataRepositoryImpl", "getAppVupDate result = " + date);
    return date;
  }
  
  @Override
  public int getAgreedContractVersion() {
    DcmLog.enter("InnerDataRepositoryImpl", "getAgreedContractVersion ");
    int agreedContractVersion = this.prefs.getCommon().contractAgreedVersion;
    DcmLog.exit("InnerDataRepositoryImpl", "getAgreedContractVersion agreedContractVersion = " + agreedContractVersion);
    return agreedContractVersion;
  }
  
  @Override
  public List getKeepInfoList() {
    return this.prefs.getKeepInfoList();
  }
  
  /**
   * setLoginAccountHash writes a new holder each time, so this returns exactly the last hash
   * passed there, or whatever the stored holder carries when none was set.
   */
  @Override
  public String getLoginAccountHash() {
    DcmLog.enter("InnerDataRepositoryImpl", "beforeLoginAccountHash");
    String accountHash = this.prefs.getLoginAccountHash().accountHash;
    DcmLog.exit("InnerDataRepositoryImpl", "beforeLoginAccountHash account : " + accountHash);
    return accountHash;
  }
  
  @Override
  public int getCardNum() {
    return this.prefs.getCardNum();
  }
  
  @Override
  public VariousAppData.InitSettingForMFIAreaData getInitSettingForMfiArea(int slotNo) {
    return this.prefs.getInitSettingForMFIAreaData(slotNo);
  }
  
  /**
   * Never returns null: with nothing stored it returns a new empty InitializeCardData, which is
   * not saved back to prefs.
   */
  @Override
  public InitializeCardData getInitializeCardData() {
    DcmLog.enter("InnerDataRepositoryImpl", "getInitialCardInfo");
    InitializeCardData initializeCardData = this.prefs.getInitialCardInfo();
    DcmLog.exit("InnerDataRepositoryImpl", "getInitialCardInfo");
    return (initializeCardData == null) ? new InitializeCardData() : initializeCardData;
  }
  
  /**
   * Service kind 1 and 2 map to their card-name resources and any other kind gives null; saveSlot
   * applies the same mapping when storing a slot.
   */
  @Override
  public String getCardNameForServiceKind(int serviceKind) {
    return (serviceKind != 1) ? ((serviceKind != 2) ? null : this.context.getString(InterfaceIds.card_name_service_kind2)) : this.context.getString(InterfaceIds.card_name_service_kind1);
  }
  
  @Override
  public String getFelicaIdentifyingCode() {
    DcmLog.enter("InnerDataRepositoryImpl", "getFelicaIdentifyingCode");
    String code = this.prefs.getFelicaCarrierCode();
    DcmLog.d("InnerDataRepositoryImpl", "getFelicaIdentifyingCode() code = " + code);
    DcmLog.exit("InnerDataRepositoryImpl", "getFelicaIdentifyingCode");
    return code;
  }

  @Override
  public VariousAppData.MfiRecoveryInfo getMfiRecoveryInfo() {
    return this.prefs.getMfiRecoveryInfo();
  }
  
  @Override
  public boolean isMainCard(String cid) {
    return DalteTecInfoTableHelper.isMainCard(this.context, cid);
  }
  
  /**
   * Hashes the package's signatures and returns true when the hex digest equals the mSignatureHash
   * of any ServiceApplicationDataBean in the bundled list. When there are no signatures, or
   * hashing fails, the hash stays null and the result is false.
   */
  @Override
  public boolean hasKey(String paramString) {
    DcmLog.enter("InnerDataRepositoryImpl", "checkAvailableServices ");
    Signature[] arrayOfSignature = getSignatures(paramString);
    boolean bool = false;
    String str = null;
    if (arrayOfSignature != null && arrayOfSignature.length != 0) {
      try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
        // Signature bytes are concatenated in the order the package manager returned them before
        // one SHA-256 digest, so the stored hashes must be made the same way.
        for (Signature signature : arrayOfSignature)
          byteArrayOutputStream.write(signature.toByteArray()); 
        byte[] arrayOfByte = byteArrayOutputStream.toByteArray();
        arrayOfByte = MessageDigest.getInstance("SHA-256").digest(arrayOfByte);
        // SHA-256 yields 32 bytes, which become 64 upper-case hex characters. %02X formats a
        // negative Byte as its unsigned value, so byte -1 becomes "FF" and 10 becomes "0A".
        StringBuilder stringBuilder = new StringBuilder(64);
        for (int i = 0; i < arrayOfByte.length; i++)
          stringBuilder.append(String.format("%02X", Byte.valueOf(arrayOfByte[i]))); 
        str = stringBuilder.toString();
      } catch (IOException | NoSuchAlgorithmException e) {
        DcmLog.e("InnerDataRepositoryImpl", e);
      } 
    } 
    List list = ResourceUtil2.getServiceApplicationDataList(this.context);
    if (list.size() != 0) {
      bool = false;
      for (ServiceApplicationDataBean serviceApplicationDataBean : (List<ServiceApplicationDataBean>)list) {
        // Beans that are null are skipped, and the loop stops at the first match; a later
        // non-matching bean cannot reset the result.
        if (serviceApplicationDataBean != null && !TextUtils.isEmpty(str)) {
          bool = TextUtils.equals(str, serviceApplicationDataBean.mSignatureHash);
          if (bool) {
            DcmLog.d("InnerDataRepositoryImpl", String.format(Locale.JAPAN, "package:%s signature:%s  res:%s", this.context.getPackageName(), str, serviceApplicationDataBean.mSignatureHash));
            break;
          } 
        } 
      } 
    } else {
      DcmLog.d("InnerDataRepositoryImpl", String.format(Locale.JAPAN, "package:%s signature:%s  res not found", this.context.getPackageName(), str));
    } 
    DcmLog.d("InnerDataRepositoryImpl", "result:" + bool);
    DcmLog.exit("InnerDataRepositoryImpl", "checkAvailableServices ");
    return bool;
  }
  
  /**
   * True only when exactly two keep-info entries are stored. A null list and any other size give
   * false.
   */
  @Override
  public boolean checkMaxSlotPostedCard() {
    DcmLog.enter("InnerDataRepositoryImpl", "checkMaxSlotPostedCard ");
    List<VariousAppData.KeepInfo> list = this.prefs.getKeepInfoList();
    if (list == null) {
      DcmLog.d("InnerDataRepositoryImpl", "checkMaxSlotPostedCard KeepInfo is empty.");
      return false;
    } 
    if (list.size() == 2) {
      DcmLog.d("InnerDataRepositoryImpl", "checkMaxSlotPostedCard KeepInfo is max.");
      return true;
    } 
    DcmLog.exit("InnerDataRepositoryImpl", "checkMaxSlotPostedCard ");
    return false;
  }
  
  @Override
  public boolean isFirstLaunchFinish() {
    DcmLog.enter("InnerDataRepositoryImpl", "isFirstLaunchFinish ");
    VariousAppData.Common common = this.prefs.getCommon();
    DcmLog.exit("InnerDataRepositoryImpl", "isFirstLaunchFinish isFirstLaunchFinish = " + common.isFirstLaunchFinish);
    return common.isFirstLaunchFinish;
  }
  
  @Override
  public boolean getHomeDisplayedFlag() {
    DcmLog.enter("InnerDataRepositoryImpl", "getHomeDisplayedFlag ");
    // Boolean.TRUE.equals treats a missing or non-Boolean cache entry as false instead of
    // throwing.
    boolean bool = Boolean.TRUE.equals(this.cache.getCache(CacheManager.CacheKey.HOME_DISPLAYED_FLAG));
    DcmLog.exit("InnerDataRepositoryImpl", "getHomeDisplayedFlag  = " + bool);
    return bool;
  }
  
  /**
   * A missing entry reads as false; any stored value is cast to Boolean.
   */
  @Override
  public boolean isIllegalCardDeleteDone() {
    DcmLog.enter("InnerDataRepositoryImpl", "isIllegalCardDeleteDone");
    Object object = this.cache.getCache(CacheManager.CacheKey.ILLEGAL_CARD_DELETE_DONE);
    boolean bool;
    if (object == null) {
      bool = false;
    } else {
      bool = ((Boolean)object).booleanValue();
    }
    DcmLog.exit("InnerDataRepositoryImpl", "isIllegalCardDeleteDone result : " + bool);
    return bool;
  }
  
  @Override
  public boolean isExistsMainCard() {
    return DalteTecInfoTableHelper.isExistsMainCard(this.context);
  }
  
  @Override
  public boolean addKeepInfo(VariousAppData.KeepInfo keepInfo) {
    return this.prefs.addKeepInfo(keepInfo);
  }
  
  @Override
  public boolean getPermissionFirstContactFlag() {
    DcmLog.enter("InnerDataRepositoryImpl", "getPermissionFirstContactFlag ");
    boolean bool = this.prefs.getCommon().permissionFirstContactFlag;
    DcmLog.exit("InnerDataRepositoryImpl", "getPermissionFirstContactFlag result : " + bool);
    return bool;
  }
  
  @Override
  public boolean getNotificationPermissionNotShowAgainFlag() {
    DcmLog.enter("InnerDataRepositoryImpl", "getNotificationPermissionNotShowAgainFlag ");
    boolean bool = this.prefs.getCommon().notificationPermissionNotShowAgainFlag;
    DcmLog.exit("InnerDataRepositoryImpl", "getNotificationPermissionNotShowAgainFlag result : " + bool);
    return bool;
  }
  
  @Override
  public boolean getWalletLoginFlag() {
    DcmLog.enter("InnerDataRepositoryImpl", "getWalletLoginFlag");
    boolean bool = this.prefs.getWalletLoginFlag();
    DcmLog.enter("InnerDataRepositoryImpl", "getWalletLoginFlag isLogin : " + bool);
    return bool;
  }
  
  /**
   * The size text is built for the log only; the list is returned as stored and can be null.
   */
  @Override
  public List getDeleteContentIdList() {
    DcmLog.enter("InnerDataRepositoryImpl", "getDeleteContentIdList");
    List list = this.prefs.getDeleteContentIdList();
    String sizeText = "null";
    if (list != null) {
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(" size = ");
      stringBuilder.append(list.size());
      sizeText = stringBuilder.toString();
    } 
    DcmLog.exit("InnerDataRepositoryImpl", "getDeleteContentIdList deleteContentIdList = " + sizeText);
    return list;
  }
  
  @Override
  public List getIssueEndCardList() {
    return ResourceUtil2.getIssueEndCardList(this.context);
  }
  
  @Override
  public int getEmptySlotNo() {
    return this.prefs.getEmptySlotNo();
  }
  
  /**
   * Returns the CARD_PROXY_ERROR_RETRY_NUM count, or 0 when nothing is stored; this is the same
   * counter isExpired tests.
   */
  @Override
  public int getRetryInterval() {
    DcmLog.enter("InnerDataRepositoryImpl", "getProxyErrorRetryCount");
    CacheManager cacheManager = this.cache;
    CacheManager.CacheKey cacheKey = CacheManager.CacheKey.CARD_PROXY_ERROR_RETRY_NUM;
    Integer integer = (Integer)cacheManager.getCache(cacheKey);
    if (integer == null) {
      DcmLog.exit("InnerDataRepositoryImpl", "getProxyErrorRetryCount result is 0");
      return 0;
    } 
    DcmLog.exit("InnerDataRepositoryImpl", "getProxyErrorRetryCount result: " + integer);
    return integer.intValue();
  }
  
  @Override
  public int getFelicaRetryForBusy() {
    DcmLog.enter("InnerDataRepositoryImpl", "getFelicaRetryForBusy ");
    Integer integer = (Integer)this.cache.getCache(CacheManager.CacheKey.FELICA_RETRY_FOR_BUSY);
    if (integer == null) {
      DcmLog.exit("InnerDataRepositoryImpl", "getFelicaRetryForBusy  count 0");
      return 0;
    } 
    DcmLog.exit("InnerDataRepositoryImpl", "getFelicaRetryForBusy  count : " + integer);
    return integer.intValue();
  }
  
  @Override
  public String getMainCardCidFromCache() {
    DcmLog.enter("InnerDataRepositoryImpl", "getMainCardCidFromCache");
    Object object = this.cache.getCache(CacheManager.CacheKey.MAIN_CARD_CID_FROM_LEGACY_CARD_CHECK);
    // The instanceof test returns null both when nothing is cached and when the entry is not a
    // String, so no ClassCastException is possible here.
    if (object instanceof String) {
      String mainCardCid = (String)object;
      DcmLog.exit("InnerDataRepositoryImpl", "getMainCardCidFromCache mainCardCid: " + mainCardCid);
      return mainCardCid;
    } 
    DcmLog.exit("InnerDataRepositoryImpl", "getMainCardCidFromCache mainCardCid is null");
    return null;
  }
  
  @Override
  public String getResourceVersion() {
    DcmLog.enter("InnerDataRepositoryImpl", "getResourceVersion");
    String resourceVersion = this.prefs.getCommon().resourceVersion;
    DcmLog.exit("InnerDataRepositoryImpl", "getResourceVersion result = " + resourceVersion);
    return resourceVersion;
  }
  
  @Override
  public int getComRetryCount() {
    DcmLog.enter("InnerDataRepositoryImpl", "getComRetryCount");
    CacheManager cacheManager = this.cache;
    CacheManager.CacheKey cacheKey = CacheManager.CacheKey.COM_ERROR_RETRY_NUM;
    Integer integer = (Integer)cacheManager.getCache(cacheKey);
    if (integer == null) {
      DcmLog.exit("InnerDataRepositoryImpl", "getComRetryCount result is 0");
      return 0;
    } 
    DcmLog.exit("InnerDataRepositoryImpl", "getComRetryCount result: " + integer);
    return integer.intValue();
  }
  
  @Override
  public VariousAppData.MiniRecoveryInfo getMiniRecoveryInfo() {
    return this.prefs.getMiniRecoveryInfo();
  }
  
  @Override
  public VariousAppData.NetSettleInfo getNetSettleInfo() {
    DcmLog.enter("InnerDataRepositoryImpl", "getNetSettleInfo");
    VariousAppData.NetSettleInfo netSettleInfo = this.prefs.getNetSettleInfo();
    DcmLog.exit("InnerDataRepositoryImpl", "getNetSettleInfo");
    return netSettleInfo;
  }
  
  @Override
  public VariousAppData.RecoveryInfo getRecoveryInfo(int slotNo) {
    return this.prefs.getRecoveryInfo(slotNo);
  }
  
  @Override
  public VariousAppData.Slot getSlot(int slotNo) {
    return this.prefs.getSlot(slotNo);
  }
  
  @Override
  public List getSlotList() {
    return this.prefs.getSlotList();
  }

  /**
   * A null prefix throws NullPointerException at the string switch.
   */
  @Override
  public Object getResource(String prefix) {
    DcmLog.enter("InnerDataRepositoryImpl", "getResource prefix : " + prefix);
    // Only "TextSize" is served; every other known prefix yields null.
    switch (prefix) {
      case "TextSize":
        return ResourceUtil2.getCommonSizeStartWith2(this.context, prefix);
      case "CreditCompany":
      case "RecoveryButtonText":
      case "DeviceContents":
      case "ButtonTextSize":
      case "UnsupportToruca":
      case "InformationContents":
      case "IDHomePage":
      case "OtokuCoupon":
      case "NewShopContents":
      case "UsableShop":
      case "InformationList":
      case "IssuerContents":
      case "OnlineHelp":
      case "UnsupportGcm":
      case "UpdateList":
      case "SupportReadOut":
      case "CampaignContents":
      default:
        return null;
    } 
  }
  
  /**
   * Extracts the bundled resources but, unlike isReady, does not record the bundled version in
   * Common. IOException becomes false; other exceptions propagate.
   */
  @Override
  public boolean extractResourceFileFromAssets() {
    DcmLog.enter("InnerDataRepositoryImpl", "extractResourceFileFromAssets");
    try {
      ResourceUtil2.saveResourceFromAssets2(this.context);
      DcmLog.exit("InnerDataRepositoryImpl", "extractResourceFileFromAssets result: true");
      return true;
    } catch (IOException iOException) {
      DcmLog.e("InnerDataRepositoryImpl", iOException);
      DcmLog.exit("InnerDataRepositoryImpl", "extractResourceFileFromAssets result: false");
      return false;
    } 
  }
  
  @Override
  public boolean getClickedAfterButtonFlag() {
    DcmLog.enter("InnerDataRepositoryImpl", "getClickedAfterButtonFlag ");
    boolean bool = this.prefs.getCommon().clickedAfterButtonFlag;
    DcmLog.exit("InnerDataRepositoryImpl", "getClickedAfterButtonFlag result : " + bool);
    return bool;
  }
  
  /**
   * True once the proxy error counter reaches 2. Starting unset, the first unlockAll stores 1
   * (false) and the second stores 2 (true); clearCampaign resets the counter to 0.
   */
  @Override
  public boolean isExpired() {
    DcmLog.enter("InnerDataRepositoryImpl", "isOverProxyErrorRetryMax");
    CacheManager cacheManager = this.cache;
    CacheManager.CacheKey cacheKey = CacheManager.CacheKey.CARD_PROXY_ERROR_RETRY_NUM;
    Integer integer = (Integer)cacheManager.getCache(cacheKey);
    if (integer == null) {
      DcmLog.exit("InnerDataRepositoryImpl", "isOverProxyErrorRetryMax result: false");
      return false;
    } 
    boolean bool = false;
    if (2 <= integer.intValue())
      bool = true; 
    DcmLog.exit("InnerDataRepositoryImpl", "isOverProxyErrorRetryMax result: " + bool);
    return bool;
  }
  
  /**
   * True when either slot has an active recovery of kind 12 or 13, or when slot 2's MFI area data
   * has overLimitFlg set. Slot 1's area data is not consulted.
   */
  @Override
  public boolean needInitSettingForMfiRecovery() {
    DcmLog.enter("InnerDataRepositoryImpl", "needInitSettingForMFIRecovery ");
    VariousAppData.RecoveryInfo recoveryInfo1 = getRecoveryInfo(1);
    VariousAppData.RecoveryInfo recoveryInfo2 = getRecoveryInfo(2);
    VariousAppData.InitSettingForMFIAreaData initSettingForMFIAreaData = getInitSettingForMfiArea(2);
    DcmLog.d("InnerDataRepositoryImpl", "slot1RecoveryInfo.recoveryKind : " + recoveryInfo1.recoveryKind + " slot2RecoveryInfo.recoveryKind : " + recoveryInfo2.recoveryKind + " initSettingForMFIAreaDataOfSlot2.overLimitFlg : " + initSettingForMFIAreaData.overLimitFlg);
    if ((recoveryInfo1.isRecovery() && recoveryInfo1.recoveryKind == 13) || (recoveryInfo2.isRecovery() && recoveryInfo2.recoveryKind == 13) || (recoveryInfo1.isRecovery() && recoveryInfo1.recoveryKind == 12) || (recoveryInfo2.isRecovery() && recoveryInfo2.recoveryKind == 12) || initSettingForMFIAreaData.overLimitFlg) {
      DcmLog.exit("InnerDataRepositoryImpl", "needInitSettingForMFIRecovery  true StartupCheckTask MFIAreaRecovery check need ");
      return true;
    } 
    DcmLog.exit("InnerDataRepositoryImpl", "needInitSettingForMFIRecovery  false StartupCheckTask MFIAreaRecovery check not need ");
    return false;
  }
  
  /**
   * Extracts the bundled resources when the resource file is missing or the bundled version is
   * newer, and returns false only when extraction throws IOException. Example: stored "1.0",
   * bundled "1.1": extraction runs, "1.1" is stored and true is returned. The next call finds the
   * versions equal and returns true without extracting.
   */
  @Override
  public boolean isReady() {
    boolean result;
    DcmLog.enter("InnerDataRepositoryImpl", "needResourceFileFromAssets ");
    if (!ResourceUtil2.existResourceFile2(this.context, this.prefs) || isResourceVersionNewer())
      try {
        ResourceUtil2.saveResourceFromAssets2(this.context);
        // The version is stored only after a successful save, so a failed extraction leaves the
        // old version and the next call tries again.
        VariousAppData.Common common = this.prefs.getCommon();
        common.resourceVersion = this.context.getString(InterfaceIds.include_resource_version);
        this.prefs.setCommon(common);
        result = true;
        DcmLog.exit("InnerDataRepositoryImpl", "needResourceFileFromAssets ");
        return result;
      } catch (IOException iOException) {
        DcmLog.exit("InnerDataRepositoryImpl", "needResourceFileFromAssets ");
        result = false;
        return result;
      }  
    result = true;
    DcmLog.exit("InnerDataRepositoryImpl", "needResourceFileFromAssets ");
    return result;
  }
  
  @Override
  public boolean isUnderAuthenticationErrorCountLimit() {
    return this.settings.isUnderAuthenticationErrorCountLimit();
  }
  
  /**
   * When the resource file exists and the bundled version is not above the stored one, returns
   * true without writing. Otherwise it stores the bundled version in Common without extracting any
   * file, and returns false only if that update throws ApplicationRuntimeException. Example: file
   * missing, stored "2.0", bundled "2.0": "2.0" is written again and true is returned.
   */
  @Override
  public boolean isPaid() {
    DcmLog.enter("InnerDataRepositoryImpl", "getSignature ");
    String str = this.context.getString(InterfaceIds.include_resource_version);
    boolean bool = ResourceUtil2.existResourceFile2(this.context, this.prefs);
    VariousAppData.Common common = this.prefs.getCommon();
    String str1 = common.resourceVersion;
    if (str1 == null)
      str1 = "0"; 
    BigDecimal bigDecimal1 = new BigDecimal(str1);
    BigDecimal bigDecimal2 = new BigDecimal(str);
    DcmLog.d("InnerDataRepositoryImpl", "getSignature includeResourceVer:" + str);
    DcmLog.d("InnerDataRepositoryImpl", "getSignature currentResourceVer:" + str1);
    // Both versions are parsed before this test, so a non-numeric version throws
    // NumberFormatException even when the file check already failed.
    if (bool && bigDecimal2.compareTo(bigDecimal1) <= 0) {
      bool = true;
    } else {
      try {
        common.resourceVersion = this.context.getString(InterfaceIds.include_resource_version);
        this.prefs.setCommon(common);
        DcmLog.d("InnerDataRepositoryImpl", "getSignature resourceVersion = " + common.resourceVersion);
        bool = true;
      } catch (ApplicationRuntimeException applicationRuntimeException) {
        DcmLog.w("InnerDataRepositoryImpl", "getSignature ApplicationRuntimeException e=" + applicationRuntimeException);
        bool = false;
      } 
    } 
    DcmLog.exit("InnerDataRepositoryImpl", "getSignature ");
    return bool;
  }
  
  @Override
  public boolean isApplicationPrivacyPolicyAgreed() {
    DcmLog.enter("InnerDataRepositoryImpl", "isApplicationPrivacyPolicyAgreed");
    boolean bool = this.prefs.getCommon().isApplicationPrivacyPolicyAgreed;
    DcmLog.exit("InnerDataRepositoryImpl", "isApplicationPrivacyPolicyAgreed result = " + bool);
    return bool;
  }
  
  /**
   * Decides whether card info should be fetched again. RELOAD and IN_TASK always fetch.
   * PULLTOREFRESH waits for the short duration and DISPLAY for the long one. Any other mode (no mode:
   * null, which GetCardCidListTask passes on) uses an interval of 0, so it always fetches.
   */
  @Override
  public boolean shouldGetCard(ValidCodeList.RefreshMode refreshMode) {
    DcmLog.enter("InnerDataRepositoryImpl", "shouldGetCard");
    DcmLog.d("InnerDataRepositoryImpl", "shouldGetCardexecutionType: " + refreshMode);
    boolean result = true;
    long interval = 0L;
    // RELOAD and IN_TASK return before the cache is read, so the fetch time is not consulted for
    // them.
    if (refreshMode != null) switch (refreshMode) {
      case PULLTOREFRESH:
        interval = ValidCodeList.CacheDuration.shortCacheMillis;
        break;
      case DISPLAY:
        interval = ValidCodeList.CacheDuration.longCacheMillis;
        break;
      case RELOAD:
      case IN_TASK:
        DcmLog.exit("InnerDataRepositoryImpl", "shouldGetCard : result = true");
        return true;
      default:
        interval = 0L;
        break;
    } 
    long currentTime = System.currentTimeMillis();
    Long lastTime = (Long)this.cache.getCache(CacheManager.CacheKey.GET_CARD_INFO_TIME);
    // Skips the fetch only when the last fetch time is not later than now and less than the
    // interval has passed. With an interval of 0 this can never hold, and a stored time ahead of
    // the clock makes it fetch as well.
    if (lastTime != null && lastTime.longValue() <= currentTime && currentTime - lastTime.longValue() < interval)
      result = false; 
    DcmLog.d("InnerDataRepositoryImpl", "shouldGetCardcurrentTime: " + currentTime);
    DcmLog.d("InnerDataRepositoryImpl", "shouldGetCardlastTime: " + lastTime);
    DcmLog.d("InnerDataRepositoryImpl", "shouldGetCardinterval: " + interval);
    DcmLog.exit("InnerDataRepositoryImpl", "shouldGetCard : result = " + result);
    return result;
  }
  
  @Override
  public boolean isOverComRetryMax() {
    DcmLog.enter("InnerDataRepositoryImpl", "isOverComRetryMax");
    CacheManager cacheManager = this.cache;
    CacheManager.CacheKey cacheKey = CacheManager.CacheKey.COM_ERROR_RETRY_NUM;
    Integer integer = (Integer)cacheManager.getCache(cacheKey);
    // Without a stored count nothing has failed, so the limit is not reached.
    if (integer == null) {
      DcmLog.exit("InnerDataRepositoryImpl", "isOverComRetryMax result is false");
      return false;
    } 
    boolean bool = false;
    if (5 <= integer.intValue())
      bool = true; 
    DcmLog.exit("InnerDataRepositoryImpl", "isOverComRetryMax result: " + bool);
    return bool;
  }
  
  public boolean isRsaEncryptedDataCleared() {
    return this.prefs.getRSAEncryptedDataClearFlag();
  }
  
  /**
   * Returns ResourceUtil2.isIssueEndCard for the issuer code and pattern number, so true means the
   * pair is listed as an issue-end card.
   */
  @Override
  public boolean isSameAccount(String issuerCode, String patternNumber) {
    DcmLog.enter("InnerDataRepositoryImpl", "isIssueEndCard ");
    boolean result = ResourceUtil2.isIssueEndCard(this.context, issuerCode, patternNumber);
    DcmLog.exit("InnerDataRepositoryImpl", "isIssueEndCard result = " + result);
    return result;
  }
  
  @Override
  public boolean isFirstTimeGetMainCardAfterAppInstalled() {
    DcmLog.enter("InnerDataRepositoryImpl", "isFirstTimeGetMainCardAfterAppInstalled");
    boolean bool = this.prefs.isFistTimeGetMainCardAfterAppInstalled();
    DcmLog.exit("InnerDataRepositoryImpl", "isFirstTimeGetMainCardAfterAppInstalled : " + bool);
    return bool;
  }
  
  @Override
  public boolean getPhonePermissionErrorFlag() {
    DcmLog.enter("InnerDataRepositoryImpl", "getPhonePermissionErrorFlag ");
    boolean bool = this.prefs.getCommon().phonePermissionErrorFlag;
    DcmLog.exit("InnerDataRepositoryImpl", "getPhonePermissionErrorFlag result : " + bool);
    return bool;
  }
  
  @Override
  public boolean getBatterySaverDetectionDialogDisplayedFlag() {
    DcmLog.enter("InnerDataRepositoryImpl", "getBatterySaverDetectionDialogDisplayedFlag ");
    VariousAppData.Common common = this.prefs.getCommon();
    DcmLog.exit("InnerDataRepositoryImpl", "getBatterySaverDetectionDialogDisplayedFlag BatterySaverDetectionDialogDisplayedFlag = " + common.batterySaverDetectionDialogDisplayedFLag);
    return common.batterySaverDetectionDialogDisplayedFLag;
  }
  
  /**
   * Fetch time read by shouldGetCard. clearGetCardInfoTime removes it, so the next check always fetches.
   */
  @Override
  public void storeGetCardInfoTime() {
    DcmLog.enter("InnerDataRepositoryImpl", "storeGetCardInfoTime ");
    this.cache.storeCache(CacheManager.CacheKey.GET_CARD_INFO_TIME, Long.valueOf(System.currentTimeMillis()));
    DcmLog.exit("InnerDataRepositoryImpl", "storeGetCardInfoTime ");
  }
  
  @Override
  public boolean isDcmxCode(String issuerCode, String patternNumber) {
    return CardUtil.isDcmxCode(issuerCode, patternNumber);
  }
  
  @Override
  public void removeInitialSettingCountDownLatch() {
    this.cache.removeCache(CacheManager.CacheKey.INITIAL_SETTING_COUNT_DOWN_LATCH);
  }
  
  @Override
  public void setPhonePermissionErrorFlag(boolean flag) {
    DcmLog.enter("InnerDataRepositoryImpl", "setPhonePermissionErrorFlag ");
    VariousAppData.Common common = this.prefs.getCommon();
    common.phonePermissionErrorFlag = flag;
    this.prefs.setCommon(common);
    DcmLog.exit("InnerDataRepositoryImpl", "setPhonePermissionErrorFlag ");
  }
  
  @Override
  public void clearDeleteContentQueue() {
    DcmLog.enter("InnerDataRepositoryImpl", "clearDeleteContentQueue");
    this.prefs.clearDeleteContentQueue();
    DcmLog.exit("InnerDataRepositoryImpl", "clearDeleteContentQueue");
  }
  
  /**
   * With no stored fetch time, shouldGetCard returns true for every mode.
   */
  @Override
  public void clearGetCardInfoTime() {
    this.cache.removeCache(CacheManager.CacheKey.GET_CARD_INFO_TIME);
  }
  
  /**
   * Converts the wallet card's status, position and task through CardStatusConverter into the
   * given DalteTecInfo, changing it in place, then saves it as the main card record in prefs, not
   * in the card table.
   */
  @Override
  public void saveCardPair(DalteTecInfo dalteTecInfo, MfiCardInfo mfiCardInfo) {
    dalteTecInfo.setStatus(CardStatusConverter.convertCardStatus(mfiCardInfo.getCardStatus()));
    dalteTecInfo.setPosition(CardStatusConverter.convertCardPosition(mfiCardInfo.getCardPosition()));
    dalteTecInfo.setLastTask(CardStatusConverter.convertTask(mfiCardInfo.getTask()));
    this.prefs.setMainCardInfo(dalteTecInfo);
  }
  
  /**
   * Clears the table first, so an empty list leaves it empty. In that case the fetch time is not
   * recorded, and the next shouldGetCard call fetches again. A null list throws after the table has
   * already been cleared.
   */
  @Override
  public void saveDalteTecInfo(List dalteTecInfoList) {
    DcmLog.enter("InnerDataRepositoryImpl", "saveDalteTecInfo ");
    // The table is cleared before the empty check, so an empty list also removes every stored
    // card.
    DalteTecInfoTableHelper.clear(this.context);
    if (dalteTecInfoList.isEmpty()) {
      DcmLog.d("InnerDataRepositoryImpl", "saveDalteTecInfo dalteTecInfoList is empty.");
      DcmLog.exit("InnerDataRepositoryImpl", "saveDalteTecInfo ");
      return;
    } 
    DalteTecInfoTableHelper.saveList(this.context, dalteTecInfoList);
    // Records the fetch time only after a non-empty save. shouldGetCard uses this time to throttle
    // the next fetch.
    storeGetCardInfoTime();
    DcmLog.exit("InnerDataRepositoryImpl", "saveDalteTecInfo ");
  }
  
  @Override
  public void setAppVersionCode(int appVersionCode) {
    DcmLog.enter("InnerDataRepositoryImpl", "setAppVersionCode appVersionCode: " + appVersionCode);
    VariousAppData.Common common = this.prefs.getCommon();
    common.appVersionCode = appVersionCode;
    this.prefs.setCommon(common);
    DcmLog.exit("InnerDataRepositoryImpl", "setAppVersionCode");
  }
  
  @Override
  public void setCommonData(VariousAppData.Common common) {
    DcmLog.enter("InnerDataRepositoryImpl", "setCommon");
    this.prefs.setCommon(common);
    DcmLog.exit("InnerDataRepositoryImpl", "setCommon");
  }

  @Override
  public void setDalteTec(DalteTecInfo dalteTecInfo) {
    this.prefs.setMainCardInfo(dalteTecInfo);
  }

  @Override
  public void setFirstLaunchFinish(boolean isFirstLaunchFinish) {
    DcmLog.enter("InnerDataRepositoryImpl", "setFirstLaunchFinish isFirstLaunchFinish = " + isFirstLaunchFinish);
    VariousAppData.Common common = this.prefs.getCommon();
    common.isFirstLaunchFinish = isFirstLaunchFinish;
    this.prefs.setCommon(common);
    DcmLog.exit("InnerDataRepositoryImpl", "setFirstLaunchFinish");
  }
  
  @Override
  public void setInitializeCardData(InitializeCardData initializeCardData) {
    DcmLog.enter("InnerDataRepositoryImpl", "setInitialCardInfo");
    this.prefs.setInitialCardInfo(initializeCardData);
    DcmLog.exit("InnerDataRepositoryImpl", "setInitialCardInfo");
  }
  
  /**
   * Removes every customInfo_<digits>_<digits> directory whose issuer code and pattern number pair
   * is not in issuerTypeList; an empty list removes all of them. Example: directories
   * customInfo_12_3 and customInfo_45_1 with a list holding only (12, 3) remove only 45_1. Each
   * removal clears the stored app version for a DCMX type, deletes the CustomizeInfo row, empties
   * the directory and finally deletes it.
   */
  @Override
  public void cleanUpCustomInfoHolder(List issuerTypeList) {
    DcmLog.enter("InnerDataRepositoryImpl", "customInfoHolderCleanUp() issuerTypeList : " + issuerTypeList);
    Context context1 = this.context;
    Objects.requireNonNull(context1);
    File filesDir = context1.getFilesDir();
    Objects.requireNonNull(filesDir);
    // listFiles returns null if filesDir cannot be read, which requireNonNull turns into a
    // NullPointerException before any directory is touched.
    File[] customInfoDirs = filesDir.listFiles((dir, name) -> isCustomInfoFileName(dir, name));
    Objects.requireNonNull(customInfoDirs);

    ArrayList<IssuerType> arrayList = new ArrayList<>();
    for (File customInfoDir : customInfoDirs) {
      Matcher matcher = CUSTOM_INFO_PATTERN.matcher(customInfoDir.getName());
      // CUSTOM_INFO_PATTERN always has two groups, so matches() is the test that filters out names
      // like customInfo_ab_1.
      if (matcher.matches() && matcher.groupCount() == 2) {
        IssuerType issuerType = new IssuerType(matcher.group(1), matcher.group(2));
        // The list is checked only once a matching directory exists, so a null list with no such
        // directories returns quietly.
        Objects.requireNonNull(issuerTypeList);
        if (!issuerTypeList.isEmpty()) {
          // Keep the directory if its issuer type is still in use; otherwise mark it for removal.
          Iterator<IssuerType> iterator = issuerTypeList.iterator();
          while (true) {
            if (iterator.hasNext()) {
              IssuerType issuerType1 = iterator.next();
              if (Objects.equals(issuerType1.getIssuerCode(), issuerType.getIssuerCode()) && Objects.equals(issuerType1.getPatternNumber(), issuerType.getPatternNumber()))
                break; 
              continue;
            } 
            arrayList.add(issuerType);
            break;
          } 
          continue;
        } 
        arrayList.add(issuerType);
      } 
    } 
    // Removal runs after the whole scan, so the directory listing is not changed while it is still
    // being read.
    for (IssuerType issuerType : arrayList) {
      DcmLog.d("InnerDataRepositoryImpl", "customInfoHolderCleanUp() remove info: " + issuerType);
      // Only the appVersion field of the DCMX record is cleared; its other fields are written back
      // as read.
      if (issuerType.isDCMX()) {
        DcmLog.d("InnerDataRepositoryImpl", "customInfoHolderCleanUp() clear app version for DCMX");
        VariousAppData.AppVersionForDcmx appVersionForDcmx = this.prefs.getAppVersionForDcmx();
        appVersionForDcmx.appVersion = null;
        this.prefs.setAppVersionForDcmx(appVersionForDcmx);
      } 
      CustomizeInfoTableHelper.remove(this.context, issuerType.getIssuerCode(), issuerType.getPatternNumber());
      removeCustomInfoResource(issuerType.getIssuerCode(), issuerType.getPatternNumber());
      // The emptied directory still exists here, so getCustomInfoDir returns it without creating
      // it, and delete succeeds on the empty directory. If emptying failed, this delete fails and
      // is only logged.
      File file = getCustomInfoDir(issuerType.getIssuerCode(), issuerType.getPatternNumber());
      Objects.requireNonNull(file);
      if (!file.delete())
        DcmLog.d("InnerDataRepositoryImpl", "was not successful."); 
    } 
    DcmLog.exit("InnerDataRepositoryImpl", "customInfoHolderCleanUp() issuerTypeList : " + issuerTypeList);
  }
  
  @Override
  public void setVersionUpResult(VersionUpResult versionUpResult) {
    this.cache.storeCache(CacheManager.CacheKey.VERSION_UP_DATA, versionUpResult);
  }
  
  @Override
  public void setMfiAreaSettings(VariousAppData.InitSettingForMFIAreaData initSettingForMFIAreaData) {
    this.prefs.setInitSettingForMFIAreaData(initSettingForMFIAreaData);
  }
  
  @Override
  public void setMfiRecoveryInfo(VariousAppData.MfiRecoveryInfo mfiRecoveryInfo) {
    this.prefs.setMfiRecoveryInfo(mfiRecoveryInfo);
  }

  @Override
  public void setMiniRecoveryInfo(VariousAppData.MiniRecoveryInfo miniRecoveryInfo) {
    this.prefs.setMiniRecoveryInfo(miniRecoveryInfo);
  }

  @Override
  public void saveMainCardCidToCache(String mainCardCid) {
    DcmLog.enter("InnerDataRepositoryImpl", "saveMainCardCidToCache mainCardCid :" + mainCardCid);
    this.cache.storeCache(CacheManager.CacheKey.MAIN_CARD_CID_FROM_LEGACY_CARD_CHECK, mainCardCid);
    DcmLog.exit("InnerDataRepositoryImpl", "saveMainCardCidToCache");
  }
  
  @Override
  public void setOperationCardFlag(boolean isOperationCard) {
    VariousAppData.TmpData tmpData = this.prefs.getTmpData();
    tmpData.isOperationCard = isOperationCard;
    this.prefs.setTmpData(tmpData);
  }
  
  @Override
  public void setPermissionFirstContactFlag(boolean flag) {
    DcmLog.enter("InnerDataRepositoryImpl", "setPermissionFirstContactFlag flag: " + flag);
    VariousAppData.Common common = this.prefs.getCommon();
    common.permissionFirstContactFlag = flag;
    this.prefs.setCommon(common);
    DcmLog.exit("InnerDataRepositoryImpl", "setPermissionFirstContactFlag");
  }
  
  @Override
  public void setClickedAfterButtonFlag(boolean flag) {
    DcmLog.enter("InnerDataRepositoryImpl", "setClickedAfterButtonFlag");
    VariousAppData.Common common = this.prefs.getCommon();
    common.clickedAfterButtonFlag = flag;
    this.prefs.setCommon(common);
    DcmLog.exit("InnerDataRepositoryImpl", "setClickedAfterButtonFlag");
  }
  
  @Override
  public void setRecoveryInfo(VariousAppData.RecoveryInfo recoveryInfo) {
    this.prefs.setRecoveryInfo(recoveryInfo);
  }
  
  /**
   * Replaces cardName with the resource name for service kind 1 or 2 before saving; other kinds
   * keep their name. setSlot saves the slot without this step.
   */
  @Override
  public void saveSlot(VariousAppData.Slot slot) {
    DcmLog.enter("InnerDataRepositoryImpl", "setSlotConvertCardName");
    switch (slot.serviceKind) {
      case 1:
        DcmLog.d("InnerDataRepositoryImpl", "Convert " + slot.cardName + " to " + this.context.getString(InterfaceIds.card_name_service_kind1));
        slot.cardName = this.context.getString(InterfaceIds.card_name_service_kind1);
        break;
      case 2:
        DcmLog.d("InnerDataRepositoryImpl", "Convert " + slot.cardName + " to " + this.context.getString(InterfaceIds.card_name_service_kind2));
        slot.cardName = this.context.getString(InterfaceIds.card_name_service_kind2);
        break;
      default:
        break;
    } 
    // The slot passed in is changed as well, so the caller sees the converted cardName.
    this.prefs.setSlot(slot);
    DcmLog.exit("InnerDataRepositoryImpl", "setSlotConvertCardName");
  }
  
  @Override
  public void setSlot(VariousAppData.Slot slot) {
    this.prefs.setSlot(slot);
  }
  
  @Override
  public void setLoginAccountHash(String accountHash) {
    DcmLog.enter("InnerDataRepositoryImpl", "setLoginAccountHash account : " + accountHash);
    // A new holder is written each time, so only accountHash is set and earlier holder contents
    // are replaced.
    SharedPreferencesWrapper.CurrentAccountHash currentAccountHash = new SharedPreferencesWrapper.CurrentAccountHash();
    currentAccountHash.accountHash = accountHash;
    this.prefs.setLoginAccountHash(currentAccountHash);
    DcmLog.exit("InnerDataRepositoryImpl", "setLoginAccountHash");
  }
  
  public void setRsaEncryptedDataClearFlag(VariousAppData.RSAEncryptedDataClearFlag rsaEncryptedDataClearFlag) {
    this.prefs.setRSAEncryptedDataClearFlag(rsaEncryptedDataClearFlag);
  }
  
  /**
   * isIllegalCardDeleteDone reads this value back, with a missing value counting as false.
   */
  @Override
  public void setIllegalCardDeleteDone(boolean isDone) {
    DcmLog.d("InnerDataRepositoryImpl", "setIllegalCardDeleteDone isDone : " + isDone);
    this.cache.storeCache(CacheManager.CacheKey.ILLEGAL_CARD_DELETE_DONE, Boolean.valueOf(isDone));
  }
  
  @Override
  public void setNotificationPermissionNotShowAgainFlag(boolean flag) {
    DcmLog.enter("InnerDataRepositoryImpl", "setNotificationPermissionNotShowAgainFlag ");
    VariousAppData.Common common = this.prefs.getCommon();
    common.notificationPermissionNotShowAgainFlag = flag;
    this.prefs.setCommon(common);
    DcmLog.exit("InnerDataRepositoryImpl", "setNotificationPermissionNotShowAgainFlag ");
  }
  
  @Override
  public void clearSlot(int slotNo) {
    this.prefs.clearSlot(slotNo);
  }
  
  @Override
  public void addDeleteContentQueue(String contentId) {
    DcmLog.enter("InnerDataRepositoryImpl", "addDeleteContentQueue");
    this.prefs.addDeleteContentQueue(contentId);
    DcmLog.exit("InnerDataRepositoryImpl", "addDeleteContentQueue");
  }
  
  @Override
  public void saveFelicaIdentifyingCode(String code) {
    DcmLog.enter("InnerDataRepositoryImpl", "saveFelicaIdentifyingCode code: " + code);
    this.prefs.setFelicaCarrierCode(code);
    DcmLog.exit("InnerDataRepositoryImpl", "saveFelicaIdentifyingCode");
  }
  
  @Override
  public void setFirstTimeGetMainCardFlag(boolean flag) {
    DcmLog.enter("InnerDataRepositoryImpl", "setFirstTimeGetMainCardFlag: " + flag);
    this.prefs.setFirstTimeGetMainCardFlag(flag);
    DcmLog.exit("InnerDataRepositoryImpl", "setFirstTimeGetMainCardFlag");
  }
  
  @Override
  public void clearMainCardInfo() {
    this.prefs.clearMainCardInfo();
  }
  
  /**
   * Records agreement by setting the privacy flag and storing the bundled contract version. After
   * this, getNeedAgreeContractVersion returns 0.
   */
  @Override
  public void setAgreementInfo() {
    DcmLog.enter("InnerDataRepositoryImpl", "setAgreementInfo");
    VariousAppData.Common common = this.prefs.getCommon();
    common.isApplicationPrivacyPolicyAgreed = true;
    common.contractAgreedVersion = Integer.parseInt(this.context.getString(InterfaceIds.contract_version));
    this.prefs.setCommon(common);
    DcmLog.exit("InnerDataRepositoryImpl", "setAgreementInfo");
  }
  
  /**
   * Increments CARD_PROXY_ERROR_RETRY_NUM, storing 1 when unset and count + 1 otherwise; isExpired
   * reports true from 2, and clearCampaign resets the count to 0.
   */
  @Override
  public void unlockAll() {
    DcmLog.enter("InnerDataRepositoryImpl", "incrementProxyErrorRetryCount");
    CacheManager cacheManager = this.cache;
    CacheManager.CacheKey cacheKey = CacheManager.CacheKey.CARD_PROXY_ERROR_RETRY_NUM;
    Integer integer2 = (Integer)cacheManager.getCache(cacheKey);
    Integer integer1 = integer2;
    if (integer2 == null) {
      this.cache.storeCache(cacheKey, Integer.valueOf(1));
      DcmLog.exit("InnerDataRepositoryImpl", "incrementProxyErrorRetryCount currentRetryCnt is 1");
      return;
    } 
    integer1 = Integer.valueOf(integer1.intValue() + 1);
    this.cache.storeCache(cacheKey, integer1);
    DcmLog.exit("InnerDataRepositoryImpl", "incrementProxyErrorRetryCount currentRetryCnt = " + integer1);
  }
  
  /**
   * Empties the DalteTecInfo table without touching GET_CARD_INFO_TIME, so shouldGetCard can still
   * skip a fetch until the interval runs out.
   */
  @Override
  public void clearDalteTecInfo() {
    DalteTecInfoTableHelper.clear(this.context);
  }

  @Override
  public void initFelicaRetryForBusyCount() {
    DcmLog.enter("InnerDataRepositoryImpl", "initFelicaRetryForBusyCount");
    this.cache.storeCache(CacheManager.CacheKey.FELICA_RETRY_FOR_BUSY, Integer.valueOf(0));
    DcmLog.exit("InnerDataRepositoryImpl", "initFelicaRetryForBusyCount");
  }
  
  /**
   * Returns the cached brand list as stored, or null when nothing has been cached.
   */
  @Override
  public BrandInfoListDataList getBrandInfoList() {
    DcmLog.enter("InnerDataRepositoryImpl", "getLocalCacheBrandData ");
    BrandInfoListDataList brandInfoListDataList = (BrandInfoListDataList)this.cache.getCache(CacheManager.CacheKey.BRAND_INFO_LIST_DATA_LIST);
    DcmLog.exit("InnerDataRepositoryImpl", "getLocalCacheBrandData ");
    return brandInfoListDataList;
  }
  
  /**
   * Returns the cid of the first wallet card that is missing from the stored card table and whose
   * walletAppId equals this app's wallet_app_id resource, or null when no card qualifies. The
   * table is loaded once before the loop, and every card is logged before it is tested.
   */
  @Override
  public String findUnknownCardCid(List mfiCardInfoList) {
    DcmLog.enter("InnerDataRepositoryImpl", "findUnknownCardCid");
    List dalteTecInfoList = DalteTecInfoTableHelper.loadList(this.context);
    DcmLog.d("InnerDataRepositoryImpl", "findUnknownCardCid: cloud card info");
    for (MfiCardInfo mfiCardInfo : (List<MfiCardInfo>)mfiCardInfoList) {
      DcmLog.d("InnerDataRepositoryImpl", "==================================");
      DcmLog.d("InnerDataRepositoryImpl", "Cid : " + mfiCardInfo.getCid());
      DcmLog.d("InnerDataRepositoryImpl", "CardStatus :" + cardStatusName(mfiCardInfo));
      DcmLog.d("InnerDataRepositoryImpl", "Position :" + cardPositionName(mfiCardInfo));
      DcmLog.d("InnerDataRepositoryImpl", "WalletAppId :" + mfiCardInfo.getWalletAppId());
      DcmLog.d("InnerDataRepositoryImpl", "==================================");
      // A card known to the wallet but absent from the cloud list, issued for this app.
      if (ListUtil.find(dalteTecInfoList, new ListUtil.IFilter() {
            @Override
            public boolean call(Object object) {
              // The match is on cid alone; a card counts as known when any stored entry has an
              // equal cid, and two null cids also count as equal.
              return Objects.equals(mfiCardInfo.getCid(), ((DalteTecInfo)object).getCid());
            }
          }) == null && this.context.getString(InterfaceIds.wallet_app_id).equals(mfiCardInfo.getWalletAppId())) {
        DcmLog.d("InnerDataRepositoryImpl", "findUnknownCardCid: exist cloud only own card");
        DcmLog.exit("InnerDataRepositoryImpl", "findUnknownCardCid");
        return mfiCardInfo.getCid();
      } 
    } 
    DcmLog.exit("InnerDataRepositoryImpl", "findUnknownCardCid");
    return null;
  }
}
