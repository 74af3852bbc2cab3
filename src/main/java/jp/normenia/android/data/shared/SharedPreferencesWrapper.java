/*
 * Stores and reads the app's saved settings and card data in Android SharedPreferences, using one
 * preference file per kind of data. Most files are named after the simple class name of the bean
 * being saved, so slot subclasses such as KeepInfo1 and KeepInfo2 get separate files. Writers fill
 * an Editor field by field and most finish through commitOrThrow, which commits synchronously and
 * reports a failure as false plus an EventBus event; some writers use apply instead. Access codes,
 * passwords, one cookie value and the telephone number go through encryptString/decryptString,
 * which use an AES key and IV created once by getSecretAndIv and kept in their own preference
 * file. A few lists and objects are stored as Gson JSON strings, and callers get the shared
 * instance from getSharePrefInstance.
 */
package jp.normenia.android.data.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.resource.Aes256Util;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.initialize.InitializeCardData;
import jp.normenia.android.domain.exception.MemoryFullException;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.FormatUtil;
import jp.normenia.android.shared.utils.PackageUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * SharedPreferences取得/格納を抽象化するラッパクラス
 * <p>
 * 以下を行っている <br>
 * ・暗号復号用のキーが無ければ、生成してSharedPreferencesに格納 <br>
 * ・一部の項目は格納時に暗号化し、取得時に復号化 <br>
 * getXXX系はnullを返すこともあるので、その場合の対応は適宜。<BR>
 * setXXX系はcommit()失敗時、falseを返却する。<br>
 * <p>
 */
public class SharedPreferencesWrapper {

	/**
	 * The one cached instance: getSharePrefInstance creates it on the first call and returns it on
	 * every later call. The field is public and not final, so code outside this class can also
	 * replace it or set it back to null.
	 */
	public static SharedPreferencesWrapper sSharedPreferenceInstance = null;

	/**
	 * The Context that opens every preference file. The constructor marks it as the application
	 * context, and every file is opened in MODE_PRIVATE.
	 */
	private final Context mContext;

	private static final String TAG = "SharedPreferencesWrapper";

	/**
	 * File and key for the delete-content queue, a Gson JSON array of content ids. These fixed
	 * names do not depend on any class name, so renaming a bean class leaves this data where it
	 * is.
	 */
	private static final String DELETE_CONTENT_QUEUE_PREFER_NAME =
			"DELETE_CONTENT_QUEUE_PREFER_NAME";
	private static final String DELETE_CONTENT_QUEUE_KEY = "DELETE_CONTENT_QUEUE_KEY";

	/**
	 * File and key holding the InitializeCardData that setInitialCardInfo writes as one JSON
	 * string.
	 */
	private static final String INIT_CARD_INFO_PREFER_NAME = "INIT_CARD_INFO_PREFER_NAME";
	private static final String INIT_CARD_INFO_KEY = "INIT_CARD_INFO_KEY";

	/**
	 * File and key holding the main card object that setMainCardInfo writes as one JSON string.
	 */
	private static final String MAIN_CARD_INFO_PREFER_NAME = "MAIN_CARD_INFO_PREFER_NAME";
	private static final String MAIN_CARD_INFO_KEY = "MAIN_CARD_INFO_KEY";

	/**
	 * Keeps the given context as it is. The constructor is package-private, so outside this
	 * package the instance comes only from getSharePrefInstance.
	 */
	SharedPreferencesWrapper(@ApplicationContext Context context) {
		mContext = context;
	}

	/**
	 * Creates the instance only when the static field is still null. A context passed on any later
	 * call is ignored, so the instance keeps whichever context the first caller supplied.
	 */
	public static SharedPreferencesWrapper getSharePrefInstance(Context context) {
		if(sSharedPreferenceInstance == null) {

			sSharedPreferenceInstance = new SharedPreferencesWrapper(context);

		}

		return sSharedPreferenceInstance;
	}

	/**
	 * The bean is used only for its class's simple name, so a new empty instance selects the file.
	 * Every key in that file is removed with a synchronous commit that returns nothing, so a
	 * failed commit is not reported and no MemoryFullException is posted.
	 */
	private <Bean> void clearData(Bean bean) {
		getSharedPreferences(bean.getClass().getSimpleName()).edit().clear().commit();
	}

	/**
	 * Removes a single key and keeps the rest of the file. The key must be spelled exactly as the
	 * setter wrote it, for example "accesscode" for the slot beans and "accessCode" for
	 * MfiRecoveryInfo.
	 */
	private <Bean> void clearData(Bean bean, String key) {
		getSharedPreferences(bean.getClass().getSimpleName()).edit().remove(key).commit();
	}

	/**
	 * Context.getSharedPreferences returns the same shared object for a given name within a
	 * process, so calling this helper repeatedly does not reload the file.
	 */
	private SharedPreferences getSharedPreferences(String prefName) {
		return mContext.getSharedPreferences(prefName,Context.MODE_PRIVATE);
	}

	/**
	 * edit.commit()が正常終了の判定を行う
	 * 失敗の場合、メモリ不足とみなし、MemoryFullExceptionを通知する
	 *
	 * @param edit SharedPreferences#Editor
	 * @return result
	 */
	private boolean commitOrThrow(SharedPreferences.Editor edit) {
		// commit() writes synchronously and returns false when the write fails. This method turns
		// that false into a MemoryFullException, posts the exception to the default EventBus so
		// subscribers can react, and returns false. The Editor passed in must still hold its
		// changes, not applied yet.
		DcmLog.enter(TAG, "commitOrThrow()");
		// The exception is raised and caught inside this method and passed to EventBus.getDefault().post(). It
		// never reaches callers, who only get false.
		try {
			if( !edit.commit() ) {
				throw new MemoryFullException("edit.commit() failed.");
			}
		} catch( MemoryFullException e ) {
			EventBus.getDefault().post(e);
			DcmLog.exit(TAG, "commitOrThrow ret false");
			return false;
		}
		DcmLog.exit(TAG, "commitOrThrow ret true");
		return true;
	}

	/**
	 * 共通情報の格納
	 */
	public boolean setCommon(VariousAppData.Common bean) {
		// Stores every Common field in one commit, and commit applies the whole change set
		// atomically. The key "applicationPrivacyPolicyFlag" is not the field name
		// isApplicationPrivacyPolicyAgreed, and getCommon reads the same key, so a rename on
		// either side would lose the stored value. putString with null removes the key, so null
		// strings read back as getCommon's null default.
		DcmLog.enter(TAG, "setCommon()");
		SharedPreferences.Editor edit = getSharedPreferences(bean.getClass().getSimpleName()).edit();
		edit.putInt("appVupDate", bean.appVupDate);
		edit.putString("resourceVersion", bean.resourceVersion);
		edit.putString("appVersion", bean.appVersion);
		edit.putString("protocolVersion", bean.protocolVersion);
		edit.putInt("contractAgreedVersion", bean.contractAgreedVersion);
		edit.putBoolean("chipWriteOverFlag", bean.chipWriteOverFlag);
		edit.putInt("checkChipWriteOverDate",
				bean.checkChipWriteOverDate);
		edit.putBoolean("pinLockoutFlag", bean.pinLockoutFlag);
		edit.putString("latestResourceVersion",
				bean.latestResourceVersion);
		edit.putString("jarFileName", bean.jarFileName);
		edit.putBoolean("areaKeyErrorFlag", bean.areaKeyErrorFlag);
		edit.putBoolean("confirmDLDialogDispFlag",
				bean.confirmDLDialogDispFlag);
		edit.putBoolean("isNoDispTS01Dialog", bean.isNoDispTS01Dialog);
		edit.putBoolean("readOutFlag", bean.readOutFlag);
		edit.putBoolean("isFirstLaunchFinish", bean.isFirstLaunchFinish);

		edit.putInt("scheduleDate", bean.scheduleDate);
		edit.putInt("scheduleTimeInSec", bean.scheduleTimeInSec);
		edit.putBoolean("applicationPrivacyPolicyFlag",
						bean.isApplicationPrivacyPolicyAgreed);
		edit.putInt("preApplicationPrivacyPolicyVersion",
				bean.preApplicationPrivacyPolicyVersion);

		edit.putBoolean("permissionFirstContactFlag",
						bean.permissionFirstContactFlag);

		edit.putInt("backgroundColor", bean.backgroundColor);

		edit.putInt("appVersionCode", bean.appVersionCode);

		edit.putBoolean("batterySaverDetectionDialogDisplayedFLag",
						bean.batterySaverDetectionDialogDisplayedFLag);

		edit.putBoolean("phonePermissionErrorFlag", bean.phonePermissionErrorFlag);

		edit.putBoolean("notificationPermissionNotShowAgainFlag",
						bean.notificationPermissionNotShowAgainFlag);

		edit.putBoolean("clickedAfterButtonFlag",
						bean.clickedAfterButtonFlag);

		DcmLog.exit(TAG, "setCommon()");
		return commitOrThrow(edit);
	}

		/**
         * 共通情報の取得
         */
	public VariousAppData.Common getCommon() {
		// Builds a new Common and reads each field from the file named after that class, so the
		// data is found only when setCommon was given a plain Common rather than a subclass. A
		// missing int reads as 0, a boolean as false and a string as null.
		DcmLog.enter(TAG, "getCommon()");
		VariousAppData.Common bean = new VariousAppData.Common();
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());
		bean.appVupDate = map.getInt("appVupDate", 0);
		bean.resourceVersion = map.getString("resourceVersion",
				null);
		bean.appVersion = map.getString("appVersion",
				null);
		bean.protocolVersion = map.getString("protocolVersion",
				null);
		bean.contractAgreedVersion = map.getInt("contractAgreedVersion",
				0);
		bean.chipWriteOverFlag = map.getBoolean("chipWriteOverFlag",
				false);
		bean.checkChipWriteOverDate = map.getInt("checkChipWriteOverDate",
				0);
		bean.pinLockoutFlag = map.getBoolean("pinLockoutFlag",
				false);
		bean.latestResourceVersion = map.getString("latestResourceVersion",
				null);
		bean.jarFileName = map.getString("jarFileName", null);
		bean.areaKeyErrorFlag = map.getBoolean("areaKeyErrorFlag",
				false);
		bean.confirmDLDialogDispFlag = map.getBoolean(
				"confirmDLDialogDispFlag", false);
		bean.isNoDispTS01Dialog = map.getBoolean("isNoDispTS01Dialog",
				false);
		bean.readOutFlag = map.getBoolean("readOutFlag", false);
		bean.isFirstLaunchFinish = map.getBoolean("isFirstLaunchFinish",
				false);

		bean.scheduleDate = map.getInt("scheduleDate", 0);
		bean.scheduleTimeInSec = map.getInt("scheduleTimeInSec", 0);
		bean.isApplicationPrivacyPolicyAgreed = map.getBoolean(
				"applicationPrivacyPolicyFlag", false);
		bean.preApplicationPrivacyPolicyVersion =
			map.getInt("preApplicationPrivacyPolicyVersion", 0);

		bean.permissionFirstContactFlag =
			map.getBoolean("permissionFirstContactFlag",
						false);

		bean.backgroundColor = map.getInt("backgroundColor",
				  0);

		// A missing appVersionCode reads as -1 rather than 0, so "never stored" is told apart from
		// a stored 0.
		bean.appVersionCode = map.getInt("appVersionCode",
										 -1);

		bean.batterySaverDetectionDialogDisplayedFLag = map.getBoolean(
				"batterySaverDetectionDialogDisplayedFLag",
				false);

		bean.phonePermissionErrorFlag = map.getBoolean("phonePermissionErrorFlag",
													   false);

		bean.notificationPermissionNotShowAgainFlag = map.getBoolean(
				"notificationPermissionNotShowAgainFlag",
				false);

		bean.clickedAfterButtonFlag = map.getBoolean(
				"clickedAfterButtonFlag",
				false);


		DcmLog.exit(TAG, "getCommon()");
		return bean;
	}

	/**
	 * KeepInfoの追加
	 */
	public boolean addKeepInfo(VariousAppData.KeepInfo bean) {
		// Keeps at most two entries as a rolling history, with the older one in KeepInfo1 and the
		// newer in KeepInfo2. For example, with A and B stored, adding C writes B into KeepInfo1
		// and C into KeepInfo2, and A is gone. encryptKeepInfo changes the passed bean in place,
		// so after this call its accesscode holds Base64 ciphertext.
		DcmLog.enter(TAG, "addKeepInfo()");
		// 現在のKeepInfoリストを取得する
		List<VariousAppData.KeepInfo> beanList = getKeepInfoList();
		// リストサイズが2かつ既存リストの1番目のaccesscodeが指定accesscodeと一致する場合は既存判定を行わない
		if(2 != beanList.size() || !TextUtils.equals(beanList.get(0).accesscode, bean.accesscode)) {
			// 引数で渡されたcid,pno,accesscodeが既存かどうかの判定
			for(VariousAppData.KeepInfo oldBean : beanList) {
				// beanList comes from getKeepInfoList, which drops entries with an empty cid or
				// pno, so oldBean.cid and oldBean.pno are never null here; TextUtils.equals treats
				// two null access codes as equal. The check is skipped when two entries exist and
				// the older one has the same accesscode. For example, with A (code X) and B
				// stored, adding A with code X again is not caught and gives B then A.
				if(oldBean.cid.equals(bean.cid) && oldBean.pno.equals(bean.pno) && TextUtils.equals(
						oldBean.accesscode,
						bean.accesscode)) {
					// Listを更新せず、trueを返す
					return true;
				}
			}
		}
		boolean isSuccess = true;
		// The switch is on the count of non-empty entries, which getAllKeepInfoList limits to at
		// most 2: 0 fills KeepInfo1, 1 fills KeepInfo2, and 2 shifts the newer entry down before
		// writing the new one.
		switch(beanList.size()) {
			case 0 : { // 現在のListに1件も登録されていない場合
				// A new KeepInfo1 instance is what routes setKeepInfo to the KeepInfo1 file
				// through its class name. copy moves the already-encrypted fields onto it.
				VariousAppData.KeepInfo keep1 = new VariousAppData.KeepInfo1();
				VariousAppData.KeepInfo temp = encryptKeepInfo(bean);
				keep1.copy(temp);
				isSuccess = setKeepInfo(keep1);
			}break;
			case 1 : { // 現在のListに1件登録されている場合
				VariousAppData.KeepInfo keep2 = new VariousAppData.KeepInfo2();
				VariousAppData.KeepInfo temp = encryptKeepInfo(bean);
				keep2.copy(temp);
				isSuccess = setKeepInfo(keep2);
			}break;
			case 2 : { // 現在のListに2件登録されている場合
				// 既存のList index:1の要素をIndex:0として格納する
				VariousAppData.KeepInfo keep1 = new VariousAppData.KeepInfo1();
				// The newer stored entry comes back from getKeepInfoList already decrypted, so it
				// is encrypted again before it is written into KeepInfo1 and the file keeps
				// ciphertext. This also changes that list element in place.
				VariousAppData.KeepInfo temp = encryptKeepInfo(beanList.get(1));
				keep1.copy(temp);
				isSuccess = setKeepInfo(keep1);

				VariousAppData.KeepInfo keep2 = new VariousAppData.KeepInfo2();
				temp = encryptKeepInfo(bean);
				keep2.copy(temp);
				isSuccess = setKeepInfo(keep2);
			}break;
		}
		DcmLog.exit(TAG, "addKeepInfo()");
		return isSuccess;
	}

	/**
	 * Reads both slots with their access codes decrypted and removes any entry lacking a cid or
	 * pno, keeping KeepInfo1 before KeepInfo2. The result holds 0 to 2 entries and is a read-only
	 * view: callers cannot add or remove entries, but they can still change the beans inside it.
	 */
	public List<VariousAppData.KeepInfo> getKeepInfoList() {
		DcmLog.enter(TAG, "getKeepInfoList()");
		List<VariousAppData.KeepInfo> bean = getAllKeepInfoList();
		// cid/pnoが空のものを削除
		for (Iterator<VariousAppData.KeepInfo> iterator = bean.iterator(); iterator.hasNext(); ) {
			VariousAppData.KeepInfo keepInfo = iterator.next();
			if(TextUtils.isEmpty(keepInfo.cid) || TextUtils.isEmpty(keepInfo.pno)) {
				iterator.remove();
			}
		}
		DcmLog.exit(TAG, "getKeepInfoList()");
		return Collections.unmodifiableList(bean);
	}

	/**
	 * Fills the passed bean in place from the file named after its class and returns that same
	 * bean. slotNumber is written by setKeepInfo but not read back here, and accesscode is still
	 * ciphertext at this point.
	 */
	private VariousAppData.KeepInfo getKeepInfo(VariousAppData.KeepInfo bean) {
		DcmLog.enter(TAG, "getKeepInfo()");
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());
		bean.cid = map.getString("cid", null);
		bean.pno = map.getString("pno", null);
		bean.cardName = map.getString("cardName", null);
		bean.accesscode = map.getString("accesscode", null);
		DcmLog.exit(TAG, "getKeepInfo()");
		return bean;
	}

	/**
	 * Always returns exactly two entries, KeepInfo1 first, even when both files are empty and
	 * every field is null. Filtering out empty entries is left to getKeepInfoList.
	 */
	private List<VariousAppData.KeepInfo> getAllKeepInfoList() {
		DcmLog.enter(TAG, "getAllKeepInfoList()");
		List<VariousAppData.KeepInfo> beanList = new ArrayList<>(2);
		VariousAppData.KeepInfo bean = new VariousAppData.KeepInfo1();
		beanList.add(decryptKeepInfo(getKeepInfo(bean)));
		bean = new VariousAppData.KeepInfo2();
		beanList.add(decryptKeepInfo(getKeepInfo(bean)));
		DcmLog.exit(TAG, "getAllKeepInfoList()");
		return beanList;
	}

	/**
	 * Writes the five keys into the file named after the bean's class. The bean's accesscode must
	 * already be encrypted, which is why addKeepInfo passes each bean through encryptKeepInfo
	 * first.
	 */
	private boolean setKeepInfo(VariousAppData.KeepInfo bean) {
		DcmLog.enter(TAG, "setKeepInfo()");
		SharedPreferences.Editor edit = getSharedPreferences(bean.getClass().getSimpleName()).edit();
		edit.putInt("slotNumber", bean.slotNumber);
		edit.putString("cid", bean.cid);
		edit.putString("pno", bean.pno);
		edit.putString("cardName", bean.cardName);
		edit.putString("accesscode", bean.accesscode);
		DcmLog.exit(TAG, "setKeepInfo()");
		return commitOrThrow(edit);
	}

	/**
	 * KeepInfoのアクセスコードをクリアする
	 */
	public void clearKeepInfoAccessCode() {
		// Removes only the accesscode key from both files. cid and pno stay, so getKeepInfoList
		// still returns those entries, now with a null accesscode.
		clearData(new VariousAppData.KeepInfo1(), "accesscode");
		clearData(new VariousAppData.KeepInfo2(), "accesscode");
	}

	/**
	 * KeepInfoの全要素クリア
	 */
	public void clearKeepInfo() {
		// Empties both KeepInfo files, after which getKeepInfoList returns an empty list and the
		// next addKeepInfo writes into KeepInfo1.
		clearData(new VariousAppData.KeepInfo1());
		clearData(new VariousAppData.KeepInfo2());
	}

	/**
	 * 再取得情報の格納
	 */
	public boolean setRecoveryInfo(VariousAppData.RecoveryInfo bean) {
		// Chooses RecoveryInfo1 or RecoveryInfo2 by slotNumber, so the file name depends on the
		// slot and not on the caller's class; for example, slotNumber 2 goes to the file
		// "RecoveryInfo2". Any other number throws IllegalArgumentException before anything is
		// written. encryptRecoveryInfo changes the caller's bean in place, so its accesscode and
		// password then hold ciphertext.
		DcmLog.enter(TAG, "setRecoveryInfo()");
		if( 1 == bean.slotNumber ) {
			VariousAppData.RecoveryInfo recovery = new VariousAppData.RecoveryInfo1();
			recovery.copy(encryptRecoveryInfo(bean));
			bean = recovery;
		} else if( 2 == bean.slotNumber ) {
			VariousAppData.RecoveryInfo recovery = new VariousAppData.RecoveryInfo2();
			recovery.copy(encryptRecoveryInfo(bean));
			bean = recovery;
		} else {
			throw new IllegalArgumentException("slotNumber not 1 or 2");
		}
		SharedPreferences.Editor edit = getSharedPreferences(bean.getClass().getSimpleName()).edit();
		edit.putInt("slotNumber", bean.slotNumber);
		edit.putString("cid", bean.cid);
		edit.putString("pno", bean.pno);
		edit.putInt("serviceKind", bean.serviceKind);
		edit.putInt("recoveryKind", bean.recoveryKind);
		edit.putString("cardName", bean.cardName);
		edit.putString("accesscode", bean.accesscode);
		edit.putBoolean("deletingFlag", bean.deletingFlag);
		edit.putInt("dispDeleteDialog", bean.dispDeleteDialog);
		edit.putBoolean("isMainSlot", bean.isMainSlot);
		edit.putBoolean("isDeleteCardForA38", bean
				.isDeleteCardForA38);
		// The password is stored encrypted like accesscode. clearRecoveryInfo removes exactly
		// these two keys from each slot.
		edit.putString("password", bean.password);
		DcmLog.exit(TAG, "setRecoveryInfo()");
		return commitOrThrow(edit);
	}

	/**
	 * 再取得情報の取得
	 */
	public VariousAppData.RecoveryInfo getRecoveryInfo(int slotNumber) {
		// Only 1 or 2 are accepted, and any other slot number throws. Missing string and int keys
		// fall back on the initial field values of the new RecoveryInfo1/2 instance, not on fixed
		// literals; deletingFlag, dispDeleteDialog, isMainSlot and isDeleteCardForA38 fall back on
		// false or 0. Decryption is the last step, and decryptRecoveryInfo catches any exception
		// it raises.
		DcmLog.enter(TAG, "getRecoveryInfo()");
		VariousAppData.RecoveryInfo bean = null;
		switch(slotNumber) {
			case 1:
				bean = new VariousAppData.RecoveryInfo1();
				break;
			case 2:
				bean = new VariousAppData.RecoveryInfo2();
				break;
			default:
				throw new IllegalArgumentException("slotNumber not 1 or 2");
		}
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());
		bean.cid = map.getString("cid", bean.cid);
		bean.pno = map.getString("pno", bean.pno);
		bean.serviceKind = map.getInt("serviceKind",
				bean.serviceKind);
		bean.recoveryKind = map.getInt("recoveryKind",
				bean.recoveryKind);
		bean.cardName = map.getString("cardName", bean.cardName);
		bean.accesscode = map.getString("accesscode", bean.accesscode);
		bean.deletingFlag = map.getBoolean("deletingFlag",
				false);
		bean.dispDeleteDialog = map.getInt("dispDeleteDialog",
				0);
		bean.isMainSlot = map.getBoolean("isMainSlot",
				false);
		bean.isDeleteCardForA38 = map.getBoolean("isDeleteCardForA38", false);
		bean.password = map.getString("password",
				bean.password);

		bean = decryptRecoveryInfo(bean);
		DcmLog.exit(TAG, "getRecoveryInfo() decryptRecoveryInfo" + bean);
		return bean;
	}

	/**
	 * 再取得情報の初期化
	 */
	public void clearRecoveryInfo() {
		// Removes only accesscode and password from both RecoveryInfo files. The other fields,
		// such as cid, pno and the flags, stay and are still returned by getRecoveryInfo.
		clearData(new VariousAppData.RecoveryInfo1(), "accesscode");
		clearData(new VariousAppData.RecoveryInfo1(), "password");
		clearData(new VariousAppData.RecoveryInfo2(), "accesscode");
		clearData(new VariousAppData.RecoveryInfo2(), "password");
	}

	/**
	 * セション情報の格納
	 */
	public boolean setSlot(VariousAppData.Slot bean) {
		// slotNumber must be 1 or 2, otherwise IllegalArgumentException is thrown before anything
		// is written. encryptSlot replaces bean.accesscode with ciphertext in place. The editor is
		// opened on the file named after the passed bean's class, while getSlot(n) reads "Slot1"
		// or "Slot2", so the stored data is found only when the caller passes the matching Slot1
		// or Slot2 instance.
		DcmLog.enter(TAG, "setSlot()");
		VariousAppData.Slot in = null;
		if( 1 == bean.slotNumber ) {
			VariousAppData.Slot slot = new VariousAppData.Slot1();
			slot.copy(encryptSlot(bean));
			in = slot;
		} else if( 2 == bean.slotNumber ) {
			VariousAppData.Slot slot = new VariousAppData.Slot2();
			slot.copy(encryptSlot(bean));
			in = slot;
		} else {
			throw new IllegalArgumentException("slotNumber not 1 or 2");
		}

		SharedPreferences.Editor edit = getSharedPreferences(bean.getClass().getSimpleName()).edit();
		edit.putInt("slotNumber", bean.slotNumber);
		edit.putString("cardName", bean.cardName);
		edit.putString("cardCid", bean.cardCid);
		edit.putString("cardPno", bean.cardPno);
		edit.putInt("serviceKind", bean.serviceKind);
		edit.putInt("customerInfoVersion", bean.customerInfoVersion);
		edit.putInt("lastCheckDate", bean.lastCheckDate);
		edit.putString("sessionId", bean.sessionId);
		edit.putInt("remoteStatusFlag", bean.remoteStatusFlag);
		edit.putString("accesscode", bean.accesscode);
		edit.putInt("expiredDate", bean.expiredDate);
		edit.putString("cardNumber", bean.cardNumber);
		edit.putString("cardPublisher", bean.cardPublisher);
		DcmLog.exit(TAG, "setSlot()");
		return commitOrThrow(edit);
	}

	/**
	 * セション情報の取得
	 */
	public VariousAppData.Slot getSlot(int slotNumber) {
		// Only 1 or 2 are accepted. Missing ints read as 0 and missing strings as null, and
		// accesscode is decrypted last through decryptSlot, which catches decryption exceptions.
		// Every call reads the file and runs the decryption again.
		DcmLog.enter(TAG, "getSlot()");
		VariousAppData.Slot bean = null;
		switch(slotNumber) {
			case 1:
				bean = new VariousAppData.Slot1();
				break;
			case 2:
				bean = new VariousAppData.Slot2();
				break;
			default:
				throw new IllegalArgumentException("slotNumber not 1 or 2");
		}
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());
		bean.cardName = map.getString("cardName", null);
		bean.cardCid = map.getString("cardCid", null);
		bean.cardPno = map.getString("cardPno", null);
		bean.serviceKind = map.getInt("serviceKind", 0);
		bean.customerInfoVersion = map.getInt("customerInfoVersion", 0);
		bean.lastCheckDate = map.getInt("lastCheckDate", 0);
		bean.sessionId = map.getString("sessionId", null);
		bean.remoteStatusFlag = map.getInt("remoteStatusFlag", 0);
		bean.accesscode = map.getString("accesscode", null);
		bean.expiredDate = map.getInt("expiredDate", 0);
		bean.cardNumber = map.getString("cardNumber", null);
		bean.cardPublisher = map.getString("cardPublisher", null);
		DcmLog.exit(TAG, "getSlot()");
		return decryptSlot(bean);
	}

	/**
	 * セション情報のアクセスコードをクリアする
	 */
	public void clearSlotAccessCode(int slotNumber) {
		// Removes just the accesscode key from one slot, and other numbers than 1 or 2 throw. The
		// card fields stay, so the slot keeps its card without a stored access code.
		VariousAppData.Slot bean = null;
		switch(slotNumber) {
			case 1:
				bean = new VariousAppData.Slot1();
				break;
			case 2:
				bean = new VariousAppData.Slot2();
				break;
			default:
				throw new IllegalArgumentException("slotNumber not 1 or 2");
		}
		clearData(bean, "accesscode");
	}

	/**
	 * セション情報の初期化
	 */
	public void clearSlot(int slotNumber) {
		// Empties one slot's file entirely, and other numbers than 1 or 2 throw. A later getSlot
		// for that number returns a bean holding only the defaults.
		VariousAppData.Slot bean = null;
		switch(slotNumber) {
			case 1:
				bean = new VariousAppData.Slot1();
				break;
			case 2:
				bean = new VariousAppData.Slot2();
				break;
			default:
				throw new IllegalArgumentException("slotNumber not 1 or 2");
		}
		clearData(bean);
	}

	/**
	 * アクセスセッション情報の取得
	 */
	public VariousAppData.Slot getSlot(String cardCid, String cardPno) {
		// Returns null when either argument is null. Otherwise it checks slot 1 and then slot 2
		// and returns the first slot whose cardCid and cardPno both match, already decrypted, or
		// null when neither matches. Each call reads and decrypts both slot files.
		DcmLog.enter(TAG, "getSlot()");
		if( null != cardCid && null != cardPno ) {
			List<VariousAppData.Slot> sessionList = getSlotList();
			for(VariousAppData.Slot bean : sessionList) {
				if( cardCid.equals(bean.cardCid) && cardPno.equals(bean.cardPno) ) {
					return bean;
				}
			}
			DcmLog.exit(TAG, "getSlot()");
		}
		return null;
	}

	/**
	 * セションリストの取得
	 */
	public List<VariousAppData.Slot> getSlotList() {
		// Always returns a new mutable list of two entries, slot 1 at index 0 and slot 2 at index
		// 1, including slots that hold no card.
		List<VariousAppData.Slot> list = new ArrayList<VariousAppData.Slot>();
		list.add(getSlot(1));
		list.add(getSlot(2));
		return list;
	}

	/**
	 * MFIアクセスデータの格納
	 */
	public boolean setInitSettingForMFIAreaData(VariousAppData.InitSettingForMFIAreaData bean) {
		// The slotNumber check only guards the value; the file is still named after the passed
		// bean's class, so InitSettingForMFIAreaData1/2 must be passed for the getter to find the
		// data. Keys here are all lower case, such as "slotnumber" and "accesscode", and must keep
		// that spelling. An empty accesscode or password is stored as "" rather than removed.
		if( 1 != bean.slotNumber && 2 != bean.slotNumber ) {
			throw new IllegalArgumentException("setInitSettingForMFIAreaData slotNumber not 1 or 2");
		}
		DcmLog.enter(TAG, "setInitSettingForMFIAreaData() slotNumber :" + bean.slotNumber);
		SharedPreferences.Editor edit = getSharedPreferences(bean.getClass().getSimpleName()).edit();
		edit.putInt("slotnumber", bean.slotNumber);
		edit.putString("issuercode", bean.issuerCode);
		edit.putString("pno", bean.pno);
		edit.putInt("servicekind", bean.serviceKind);
		edit.putInt("recoverykind", bean.recoveryKind);
		edit.putString("cardname", bean.cardName);
		edit.putString("accesscode",
				encryptMFIAreaDataTargetStr(bean.accesscode));
		edit.putString("password",
				encryptMFIAreaDataTargetStr(bean.password));
		edit.putBoolean("overlimitflg", bean
				.overLimitFlg);
		edit.putBoolean("postedflg", bean.postedFlg);
		edit.putBoolean("overlimitdeleteselected", bean
				.overLimitDeleteSelected);
		edit.putString("cidfrommficard", bean
				.cidFromMFICard);

		DcmLog.exit(TAG, "setInitSettingForMFIAreaData()");
		return commitOrThrow(edit);
	}

	/**
	 * MFIアクセスデータの取得
	 */
	public VariousAppData.InitSettingForMFIAreaData getInitSettingForMFIAreaData(int slotNumber) {
		// A missing slotnumber falls back on the requested slot number, strings fall back on ""
		// rather than null, and the flags fall back on false. Access code and password go through
		// decryptMFIAreaDataTargetStr: an empty stored value gives "", and if decryption throws,
		// the stored text is returned unchanged.
		DcmLog.enter(TAG, "getInitSettingForMFIAreaData()");
		VariousAppData.InitSettingForMFIAreaData bean = null;
		switch(slotNumber) {
			case 1:
				bean = new VariousAppData.InitSettingForMFIAreaData1();
				break;
			case 2:
				bean = new VariousAppData.InitSettingForMFIAreaData2();
				break;
			default:
				throw new IllegalArgumentException(
						"getInitSettingForMFIAreaData slotNumber not 1 or 2");
		}

		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());
		bean.slotNumber = map.getInt("slotnumber",
				slotNumber);
		bean.issuerCode = map.getString("issuercode", "");
		bean.pno = map.getString("pno", "");
		bean.serviceKind = map.getInt("servicekind",
				0);
		bean.recoveryKind = map.getInt("recoverykind",
				0);
		bean.cardName = map.getString("cardname", "");
		bean.accesscode = decryptMFIAreaDataTargetStr(map.getString("accesscode", ""));
		bean.password = decryptMFIAreaDataTargetStr(map.getString("password", ""));
		bean.overLimitFlg = map.getBoolean("overlimitflg", false);
		bean.postedFlg = map.getBoolean("postedflg", false);
		bean.overLimitDeleteSelected = map.getBoolean("overlimitdeleteselected", false);
		bean.cidFromMFICard = map.getString("cidfrommficard", "");

		DcmLog.d(TAG, "slotNumber:" + bean.slotNumber);
		DcmLog.d(TAG, "issuerCode:" + bean.issuerCode);
		DcmLog.d(TAG, "pno:" + bean.pno);
		DcmLog.d(TAG, "serviceKind:" + bean.serviceKind);
		DcmLog.d(TAG, "recoveryKind:" + bean.recoveryKind);
		DcmLog.d(TAG, "cardName:" + bean.cardName);
		// Secret values are logged only as "****" when present or "" when empty, so the log shows
		// whether they exist without their content.
		DcmLog.d(TAG, "accesscode:" + (TextUtils.isEmpty(bean.accesscode) ? "" : "****"));
		DcmLog.d(TAG, "password:" + (TextUtils.isEmpty(bean.password) ? "" : "****"));
		DcmLog.d(TAG, "overLimitFlg:" + bean.overLimitFlg);
		DcmLog.d(TAG, "postedFlg:" + bean.postedFlg);
		DcmLog.d(TAG, "overLimitDeleteSelected:" + bean.overLimitDeleteSelected);
		DcmLog.d(TAG, "cidFromMFICard:" + bean.cidFromMFICard);

		DcmLog.exit(TAG, "getInitSettingForMFIAreaData()");
		return bean;
	}

	/**
	 * MFIアクセスデータの初期化
	 */
	public void clearInitSettingForMFIAreaData() {
		// Removes only accesscode and password from both slots; every other key stays.
		clearData(new VariousAppData.InitSettingForMFIAreaData1(), "accesscode");
		clearData(new VariousAppData.InitSettingForMFIAreaData1(),
				"password");
		clearData(new VariousAppData.InitSettingForMFIAreaData2(), "accesscode");
		clearData(new VariousAppData.InitSettingForMFIAreaData2(), "password");
	}


	/**
	 * 店舗初期取得情報の格納
	 */
	public boolean setNetSettleInfo(VariousAppData.NetSettleInfo bean) {
		// The three strings are stored as given, with no encryption.
		DcmLog.enter(TAG, "setNetSettleInfo()");
		SharedPreferences.Editor edit = getSharedPreferences(bean.getClass().getSimpleName()).edit();
		edit.putString("seqno", bean.seqno);
		edit.putString("shopName", bean.shopName);
		edit.putString("sp", bean.sp);
		DcmLog.exit(TAG, "setNetSettleInfo()");
		return commitOrThrow(edit);
	}

	/**
	 * 店舗初期取得情報の取得
	 */
	public VariousAppData.NetSettleInfo getNetSettleInfo() {
		DcmLog.enter(TAG, "getNetSettleInfo()");
		VariousAppData.NetSettleInfo bean = new VariousAppData.NetSettleInfo();
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());
		// Missing keys keep the initial field values of the new NetSettleInfo, not fixed literals.
		bean.seqno = map.getString("seqno", bean.seqno);
		bean.shopName = map.getString("shopName", bean.shopName);
		bean.sp = map.getString("sp", bean.sp);
		DcmLog.exit(TAG, "getNetSettleInfo()");
		return bean;
	}

	public boolean addDepositDoneInfo(DalteTecInfo cardInfo, String accessCode) {

		// The log line masks the access code and shows only whether it is present. The new entry
		// carries the encrypted access code, and the existing list is read without decrypting, so
		// every stored entry stays ciphertext. The entry is appended with no duplicate check, so
		// adding the same card twice gives two entries. A null or empty accessCode is stored as
		// null, because encryptString returns null for it.
		DcmLog.enter(TAG, "addDepositDoneInfo Cid: " + cardInfo.getCid() + " Name: " + cardInfo.getName()
				+ " accessCode: " + (TextUtils.isEmpty(accessCode) ? "" : "****"));

		VariousAppData.DepositDoneInfo depositDoneInfo =
				new VariousAppData.DepositDoneInfo(cardInfo.getCid(), cardInfo.getName(),
						encryptString(accessCode));

		List<VariousAppData.DepositDoneInfo> depositDoneInfoList = getDepositDoneInfoListWithoutDecrypt();

		// The read returns null, never an empty list, when nothing usable is stored, so a new list
		// is started here.
		if(depositDoneInfoList == null) {
			depositDoneInfoList = new ArrayList<>();
		}

		depositDoneInfoList.add(depositDoneInfo);

		Gson gson = new Gson();
		String depositDoneString = gson.toJson(depositDoneInfoList);

		// The whole list is stored as one JSON array string in the file named "DepositDoneInfo",
		// under a key with that same name.
		SharedPreferences.Editor edit = getSharedPreferences(VariousAppData.DepositDoneInfo.class.getSimpleName()).edit();

		edit.putString(VariousAppData.DepositDoneInfo.class.getSimpleName(), depositDoneString);

		DcmLog.exit(TAG, "addDepositDoneInfo");

		return commitOrThrow(edit);

	}

	/**
	 * apply() writes asynchronously and reports no result, so a failed write here posts no
	 * MemoryFullException.
	 */
	public void clearDepositDoneInfo() {
		DcmLog.enter(TAG, "clearDepositDoneInfo");
		SharedPreferences.Editor edit =
				getSharedPreferences(VariousAppData.DepositDoneInfo.class.getSimpleName()).edit();
		edit.clear();
		edit.apply();
		DcmLog.exit(TAG, "clearDepositDoneInfo");
	}

	/**
	 * Does nothing when no list is stored. Otherwise it sets every accessCode to null and writes
	 * the list back. Gson leaves null fields out of its JSON by default, so the access codes
	 * disappear from the stored text and read back as null.
	 */
	public void clearDepositDoneInfoAccessCode() {
		List<VariousAppData.DepositDoneInfo> depositDoneInfoList = getDepositDoneInfoListWithoutDecrypt();
		if(depositDoneInfoList == null) {
			return;
		}
		for(VariousAppData.DepositDoneInfo depositDoneInfo : depositDoneInfoList) {
			depositDoneInfo.setAccessCode(null);
		}
		SharedPreferences.Editor edit = getSharedPreferences(VariousAppData.DepositDoneInfo.class.getSimpleName()).edit();
		edit.putString(VariousAppData.DepositDoneInfo.class.getSimpleName(), new Gson().toJson(depositDoneInfoList));
		commitOrThrow(edit);
	}

	/**
	 * Returns null when nothing is stored. When decryptString gives null or empty, for example
	 * because the access code was cleared, the field keeps what it held, so only values that
	 * decrypt are replaced. A Base64 decoding error is not caught here.
	 */
	public List<VariousAppData.DepositDoneInfo> getDepositDoneInfoList() {
		List<VariousAppData.DepositDoneInfo> depositDoneInfoList =
				getDepositDoneInfoListWithoutDecrypt();
		if(depositDoneInfoList != null && !depositDoneInfoList.isEmpty()) {
			for(VariousAppData.DepositDoneInfo depositDoneInfo : depositDoneInfoList) {
				String decryptAccessCode = decryptString(depositDoneInfo.getAccessCode());
				if(!TextUtils.isEmpty(decryptAccessCode)) {
					depositDoneInfo.setAccessCode(decryptAccessCode);
				}
			}
		}
		DcmLog.exit(TAG, "getDepositDoneInfoList");
		return depositDoneInfoList;
	}

	/**
	 * Returns null when the key is missing or empty, when Gson returns null (as it does for the
	 * JSON text null), and when the stored array is empty; for example, "[]" gives an empty list
	 * and then null. Callers therefore test for null and never get an empty list.
	 */
	private List<VariousAppData.DepositDoneInfo> getDepositDoneInfoListWithoutDecrypt() {
		DcmLog.enter(TAG, "getDepositDoneInfoListWithoutDecrypt");
		SharedPreferences map =
				getSharedPreferences(VariousAppData.DepositDoneInfo.class.getSimpleName());

		String depositDoneInfoListString =
				map.getString(VariousAppData.DepositDoneInfo.class.getSimpleName(), null);

		if(TextUtils.isEmpty(depositDoneInfoListString)) {
			DcmLog.exit(TAG, "getDepositDoneInfoListWithoutDecrypt gson is null");
			return null;
		}

		Gson gson = new Gson();

		List<VariousAppData.DepositDoneInfo> depositDoneInfoList =
				gson.fromJson(depositDoneInfoListString,
						new TypeToken<ArrayList<VariousAppData.DepositDoneInfo>>() {}.getType());

		if(depositDoneInfoList == null || depositDoneInfoList.isEmpty()) {
			DcmLog.exit(TAG, "getDepositDoneInfoListWithoutDecrypt depositDoneInfoList is null");
			return null;
		}
		DcmLog.exit(TAG, "getDepositDoneInfoListWithoutDecrypt");

		return depositDoneInfoList;
	}

	/**
	 * カスタムカードメニューデータの格納
	 */
	public boolean setCustomCardMenuData(VariousAppData.CustomCardMenuData bean) {
		// Both fields are stored as given in the file named after the bean's class, with no
		// encryption.
		DcmLog.enter(TAG, "setCustomCardMenuData()");
		SharedPreferences.Editor edit = getSharedPreferences(bean.getClass().getSimpleName()).edit();
		edit.putBoolean("needUpdateMenu", bean.needUpdateMenu);
		edit.putString("specialData", bean.specialData);
		DcmLog.exit(TAG, "setCustomCardMenuData()");
		return commitOrThrow(edit);
	}

	public boolean setFelicaCarrierCode(String carrierCode) {
		DcmLog.enter(TAG, "setFelicaCarrierCode() param=" + carrierCode);
		// The value is wrapped in a bean that supplies the file name through its class, and it is
		// stored under the key "mCode".
		VariousAppData.FelicaCarrierCode bean = new VariousAppData.FelicaCarrierCode(carrierCode);
		SharedPreferences.Editor edit = getSharedPreferences(bean.getClass().getSimpleName()).edit();
		edit.putString("mCode", bean.mCode);
		DcmLog.exit(TAG, "setFelicaCarrierCode()");
		return commitOrThrow(edit);
	}

	public String getFelicaCarrierCode() {
		DcmLog.enter(TAG, "getFelicaCarrierCode()");
		// The bean is built only so that its class gives the file name. When nothing is stored,
		// the method returns the same literal that was passed to the bean's constructor.
		VariousAppData.FelicaCarrierCode bean = new VariousAppData.FelicaCarrierCode("000000");
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());
		String ret = map.getString("mCode", "000000");
		DcmLog.exit(TAG, "getFelicaCarrierCode()");
		return ret;
	}

	public VariousAppData.CustomCardMenuData getCustomCardMenuData() {
		DcmLog.enter(TAG, "getCustomCardMenuData()");
		// When nothing is stored, needUpdateMenu is false and specialData is null.
		VariousAppData.CustomCardMenuData bean = new VariousAppData.CustomCardMenuData();
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());
		bean.needUpdateMenu = map.getBoolean("needUpdateMenu", false);
		bean.specialData = map.getString("specialData", null);
		DcmLog.exit(TAG, "getCustomCardMenuData()");
		return bean;
	}

	/**
	 * ＭＦＩ再取得情報の格納
	 */
	public boolean setMfiRecoveryInfo(VariousAppData.MfiRecoveryInfo bean) {
		DcmLog.enter(TAG, "setMfiRecoveryInfo()");
		// Copies the argument into a new target and assigns the encrypted access code only to
		// target; this method does not assign to the argument's accessCode. The file name comes
		// from the MfiRecoveryInfo class literal, so it does not change with a subclass. The key
		// is spelled "accessCode" here, unlike "accesscode" in the slot beans, and
		// deleteMfiRecoveryInfo removes that same spelling.
		VariousAppData.MfiRecoveryInfo target = new VariousAppData.MfiRecoveryInfo();
		target.copy(bean);
		target.accessCode = encryptString(bean.accessCode);

		SharedPreferences.Editor edit =
				getSharedPreferences(VariousAppData.MfiRecoveryInfo.class.getSimpleName()).edit();
		edit.putString("cid", target.cid);
		edit.putString("issuerCode", target.issuerCode);
		edit.putString("patternNumber", target.patternNumber);
		edit.putInt("recoveryKind", target.recoveryKind);
		edit.putInt("recoveryRequest", target.recoveryRequest);
		edit.putString("accessCode", target.accessCode);
		edit.putInt("serviceKind", target.serviceKind);
		DcmLog.exit(TAG, "setMfiRecoveryInfo()");
		return commitOrThrow(edit);
	}

	/**
	 * ＭＦＩ再取得情報の取得
	 */
	public VariousAppData.MfiRecoveryInfo getMfiRecoveryInfo() {
		DcmLog.enter(TAG, "getMfiRecoveryInfo()");
		// A missing accessCode stays null, because decryptString returns null for a null input. A
		// Base64 error in the stored text is not caught here.
		VariousAppData.MfiRecoveryInfo bean = new VariousAppData.MfiRecoveryInfo();
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());
		bean.cid = map.getString("cid", null);
		bean.issuerCode = map.getString("issuerCode", null);
		bean.patternNumber = map.getString("patternNumber",
				null);
		bean.recoveryKind = map.getInt("recoveryKind",
				0);
		bean.recoveryRequest = map.getInt("recoveryRequest",
				0);
		bean.accessCode = map.getString("accessCode", null);
		bean.accessCode = decryptString(bean.accessCode);
		bean.serviceKind = map.getInt("serviceKind",
				0);
		DcmLog.exit(TAG, "getMfiRecoveryInfo() cid:" + bean.cid);
		return bean;
	}

	/**
	 * dカードmini再取得情報の格納
	 */
	public boolean setMiniRecoveryInfo(VariousAppData.MiniRecoveryInfo bean) {
		DcmLog.enter(TAG, "setMiniRecoveryInfo()");
		// slotNumber is a String here, unlike the int slot numbers of the other beans, and
		// getMiniRecoveryInfo reads it with the default "0".
		SharedPreferences.Editor edit =
				getSharedPreferences(VariousAppData.MiniRecoveryInfo.class.getSimpleName()).edit();
		edit.putString("slotNumber", bean.slotNumber);
		edit.putInt("recoveryFlg", bean.recoveryFlg);
		edit.putInt("preMainSlot", bean.preMainSlot);
		edit.putBoolean("postedFlag", bean.postedFlag);
		DcmLog.exit(TAG, "setMiniRecoveryInfo()");
		return commitOrThrow(edit);
	}

	/**
	 * dカードmini再取得情報の取得
	 */
	public VariousAppData.MiniRecoveryInfo getMiniRecoveryInfo() {
		DcmLog.enter(TAG, "getMiniRecoveryInfo()");
		VariousAppData.MiniRecoveryInfo bean = new VariousAppData.MiniRecoveryInfo();
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());
		bean.slotNumber = map.getString("slotNumber", "0");
		bean.recoveryFlg = map.getInt("recoveryFlg", 0);
		bean.preMainSlot = map.getInt("preMainSlot", 0);
		bean.postedFlag = map.getBoolean("postedFlag", false);
		DcmLog.exit(TAG, "getMiniRecoveryInfo() slotNumber:" + bean.slotNumber);
		return bean;
	}

	/**
	 * ＭＦＩ再取得情報の初期化
	 */
	public void deleteMfiRecoveryInfo() {
		// Removes only the encrypted accessCode key; cid, issuerCode and the other fields remain.
		clearData(new VariousAppData.MfiRecoveryInfo(), "accessCode");
	}

	/**
	 * 暗号化対象(String)の暗号化
	 */
	public String encryptString(String target) {
		// A null or empty input gives null, not "". Otherwise the UTF-8 bytes are encrypted by
		// Aes256Util.encrypt2 with the key and IV from getSecretAndIv, which creates and stores
		// them on first use, and the result is Base64 encoded with DEFAULT flags, which insert
		// line breaks. If encrypt2 returns null the result is null. Because putString with null
		// removes a key, storing an empty value through this method deletes it.
		DcmLog.enter(TAG, "encryptString()");
		String ret = null;
		if( !TextUtils.isEmpty(target) ) {
			byte[] raw = target.getBytes(StandardCharsets.UTF_8);
			if( null != raw ) {
				byte[] rawBase = Aes256Util.encrypt2(raw, getSecretAndIv());
				if( null != rawBase ) {
					ret = Base64.encodeToString(rawBase, Base64.DEFAULT);
				}
			}
		}
		DcmLog.exit(TAG, "encryptString()");
		return ret;
	}

	/**
	 * 暗号化対象(String)の復号化
	 */
	public String decryptString(String target) {
		// A null or empty input gives null. Otherwise the Base64 text is decoded, decrypted with
		// the same stored key and IV, and read as UTF-8. Base64.decode throws
		// IllegalArgumentException for malformed input; this method does not catch it, but
		// decryptKeepInfo, decryptSlot and decryptRecoveryInfo do.
		DcmLog.enter(TAG, "decryptString()");
		String ret = null;
		if( !TextUtils.isEmpty(target) ) {
			byte[] raw = Base64.decode(target, Base64.DEFAULT);
			if( null != raw ) {
				byte[] rawBase = Aes256Util.decrypt2(raw, getSecretAndIv());
				if( null != rawBase ) {
					ret = new String(rawBase, StandardCharsets.UTF_8);
				}
			}
		}
		DcmLog.exit(TAG, "decryptString()");
		return ret;
	}

	/**
	 * 暗号化情報の取得（未生成の場合は生成して格納する）
	 */
	public SecretAndIv getSecretAndIv() {
		// When either stored string is empty, a new 32-byte key and 16-byte IV are drawn from
		// SecureRandom and both are saved as Base64 through setAesKeys; otherwise both are decoded
		// from the stored text. Each call returns a new SecretAndIv. Values encrypted before the
		// keys are replaced, for example after the AesKeys file is cleared, cannot be recovered
		// with the new key.
		DcmLog.enter(TAG, "getSecretAndIv()");
		SecretAndIv ret;
		AesKeys bean = getAesKeys();
		String secret = bean.stringKeyAesSecret;
		String iv = bean.stringKeyAesIV;
		if( TextUtils.isEmpty(secret) || TextUtils.isEmpty(iv) ) {
			ret = new SecretAndIv();
			// The IV array is allocated before the try block so both arrays exist before nextBytes
			// fills them. If SecureRandom fails, nothing is stored and IllegalStateException
			// reaches the caller.
			ret.iv = new byte[AesKeys.IV_LENGTH_BYTES];
			try {
				SecureRandom secureRandom = new SecureRandom();
				ret.secret = new byte[AesKeys.AES_KEY_LENGTH_BYTES];
				secureRandom.nextBytes(ret.secret);
				secureRandom.nextBytes(ret.iv);
			} catch (Exception e) {
				DcmLog.w(TAG, AesKeys.ERROR_GENERATING_SECURE_SECRET, e);
				// SecureRandomが使えない場合は鍵を生成・格納しない
				throw new IllegalStateException(AesKeys.ERROR_GENERATING_SECURE_SECRET, e);
			}
			bean.stringKeyAesSecret = Base64.encodeToString(ret.secret, Base64.DEFAULT);
			bean.stringKeyAesIV = Base64.encodeToString(ret.iv, Base64.DEFAULT);
			setAesKeys(bean);

		} else {
			ret = new SecretAndIv();
			ret.iv = Base64.decode(iv, Base64.DEFAULT);
			ret.secret = Base64.decode(secret, Base64.DEFAULT);
		}
		DcmLog.exit(TAG, "getSecretAndIv() result=" + ret);
		return ret;
	}

	/**
	 * 暗号化情報の設定
	 */
	public boolean setAesKeys(AesKeys bean) {
		// Both strings go into the file named "AesKeys" in one commit, so the key and the IV are
		// saved together.
		DcmLog.enter(TAG, "setAesKeys()");
		SharedPreferences.Editor edit = getSharedPreferences(bean.getClass().getSimpleName()).edit();
		edit.putString(AesKeys.KEY_AES_SECRET, bean.stringKeyAesSecret);
		edit.putString(AesKeys.KEY_AES_IV, bean.stringKeyAesIV);
		DcmLog.exit(TAG, "setAesKeys()");
		return commitOrThrow(edit);
	}

	/**
	 * Returns null fields when nothing is stored, which is the case that makes getSecretAndIv
	 * generate new keys.
	 */
	public AesKeys getAesKeys() {
		DcmLog.enter(TAG, "getAesKeys()");
		AesKeys bean = new AesKeys();
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());
		bean.stringKeyAesSecret = map.getString(AesKeys.KEY_AES_SECRET, null);
		bean.stringKeyAesIV = map.getString(AesKeys.KEY_AES_IV, null);
		DcmLog.exit(TAG, "getAesKeys()");
		return bean;
	}

	/**
	 * The appVersion field is stored under a key that differs from the field name, and the getter
	 * reads that same key.
	 */
	public boolean setAppVersionForDcmx(VariousAppData.AppVersionForDcmx bean) {
		DcmLog.enter(TAG, "setAppVersionForDcmx()");
		SharedPreferences.Editor edit = getSharedPreferences(bean.getClass().getSimpleName()).edit();
		edit.putString("appVersionForDcmx", bean.appVersion);
		DcmLog.exit(TAG, "setAppVersionForDcmx()");
		return commitOrThrow(edit);
	}

	public VariousAppData.AppVersionForDcmx getAppVersionForDcmx() {
		DcmLog.enter(TAG, "getAppVersionForDcmx()");
		VariousAppData.AppVersionForDcmx bean = new VariousAppData.AppVersionForDcmx();
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());
		bean.appVersion = map.getString("appVersionForDcmx",
										null);
		DcmLog.exit(TAG, "getAppVersionForDcmx()");
		return bean;
	}


	/**
	 * 一時情報の格納
	 */
	public boolean setTmpData(VariousAppData.TmpData bean) {
		// Opens the file through mContext directly, which gives the same MODE_PRIVATE file as the
		// getSharedPreferences helper. No entry or exit log is written.
		SharedPreferences.Editor edit = mContext.getSharedPreferences(bean.getClass().getSimpleName(),
				Context.MODE_PRIVATE).edit();
		edit.putInt("chargeLevel", bean.chargeLevel);
		edit.putInt("chargeStatus", bean.chargeStatus);
		edit.putInt("comErrorRetryNum", bean.comErrorRetryNum);
		edit.putInt("cardProxyErrorRetryNum",
				bean.cardProxyErrorRetryNum);
		edit.putBoolean("isStartupChecking", bean.isStartupChecking);
		edit.putBoolean("isOperationCard", bean.isOperationCard);
		return commitOrThrow(edit);
	}

	/**
	 * 一時情報の取得
	 */
	public VariousAppData.TmpData getTmpData() {
		VariousAppData.TmpData bean = new VariousAppData.TmpData();
		SharedPreferences map = mContext.getSharedPreferences(bean.getClass().getSimpleName(),
				Context.MODE_PRIVATE);
		bean.chargeLevel = map.getInt("chargeLevel", 0);
		// A missing chargeStatus reads as 1, while the other ints read as 0.
		bean.chargeStatus = map.getInt("chargeStatus", 1);
		bean.comErrorRetryNum = map.getInt("comErrorRetryNum",
				0);
		bean.cardProxyErrorRetryNum = map.getInt("cardProxyErrorRetryNum", 0);
		bean.isStartupChecking = map.getBoolean("isStartupChecking",
				false);
		bean.isOperationCard = map.getBoolean("isOperationCard",
				false);
		return bean;
	}

	/**
	 * Stores the restriction flag and its content id in the file named after the bean's class,
	 * using a synchronous commit.
	 */
	public boolean setLaunchRestrictionInfo(LaunchRestrictionInfo bean) {
		DcmLog.enter(TAG, "setLaunchRestrictionInfo()");
		SharedPreferences.Editor edit = getSharedPreferences(bean.getClass().getSimpleName()).edit();
		edit.putBoolean("isLaunchRestricted", bean.isLaunchRestricted);
		edit.putString("contentsId", bean.contentsId);
		DcmLog.exit(TAG, "setLaunchRestrictionInfo()");
		return commitOrThrow(edit);
	}

	public LaunchRestrictionInfo getLaunchRestrictionInfo() {
		DcmLog.enter(TAG, "getLaunchRestrictionInfo()");
		LaunchRestrictionInfo bean = new LaunchRestrictionInfo();
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());
		bean.isLaunchRestricted = map.getBoolean("isLaunchRestricted",
				false);
		// A missing contentsId reads as "" rather than null, which matches the default set by
		// LaunchRestrictionInfo.initialize.
		bean.contentsId = map.getString("contentsId", "");
		DcmLog.exit(TAG, "getLaunchRestrictionInfo()");
		return bean;
	}

	/**
	 * The key names come from the bean's own fields through the static helpers, so the setter and
	 * getter use identical keys. apply() writes asynchronously and returns no status, and this
	 * method returns void.
	 */
	public void setReadInformationContentId(ReadInformationContentIdData bean) {

		DcmLog.enter(TAG, "setReadInformationContentId");

		SharedPreferences.Editor edit = getSharedPreferences(bean.getClass().getSimpleName()).edit();
		edit.putString(ReadInformationContentIdData.watchedInformationContentIdKey(bean),
			bean.watchedInformationContentId);
		edit.putString(ReadInformationContentIdData.readInformationListContentIdKey(bean),
				bean.readInformationListContentId);

		edit.apply();

		DcmLog.exit(TAG, "setReadInformationContentId");
	}

	public ReadInformationContentIdData getReadInformationContentId() {
		DcmLog.enter(TAG, "getReadInformationContentId");

		ReadInformationContentIdData bean = new ReadInformationContentIdData();
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());

		// Missing ids read as "" rather than null.
		bean.watchedInformationContentId =
				map.getString(ReadInformationContentIdData.watchedInformationContentIdKey(bean), "");
		bean.readInformationListContentId =
				map.getString(ReadInformationContentIdData.readInformationListContentIdKey(bean), "");

		DcmLog.exit(TAG, "getReadInformationContentId");
		return bean;
	}


	/**
	 * Holds two content ids. Its key names are private instance fields reached through the static
	 * helper methods, so every instance supplies the same two keys.
	 */
	public static class ReadInformationContentIdData {

		public String readInformationListContentId;
		public String watchedInformationContentId;

		private String WATCHED_INFORMATION_CONTENT_ID = "watched_information_content_id";
		private String READ_INFORMATION_LIST_CONTENT_ID = "read_information_list_content_id";

		static String readInformationListContentIdKey(ReadInformationContentIdData bean) {
			return bean.READ_INFORMATION_LIST_CONTENT_ID;
		}

		static String watchedInformationContentIdKey(ReadInformationContentIdData bean) {
			return bean.WATCHED_INFORMATION_CONTENT_ID;
		}

	}


	/**
	 * The constructor calls initialize, so a new instance holds false and "", the same values the
	 * getter uses for missing keys; initialize can be called again to reset a used instance.
	 */
	public static class LaunchRestrictionInfo {
		public String contentsId;
		public boolean isLaunchRestricted;

		public LaunchRestrictionInfo() {
			initialize();
		}

		public void initialize() {
			DcmLog.enter(TAG, "LaunchRestrictionInfo#initialize()");
			isLaunchRestricted = false;
			contentsId = "";
			DcmLog.exit(TAG, "LaunchRestrictionInfo#initialize()");
		}

		@Override
		public String toString() {
			return "LaunchRestrictionInfo [isLaunchRestricted=" + isLaunchRestricted +
					", ContentsId=" + contentsId + "]";
		}
	}

	/**
	 * Reads three date strings that default to "" and four flags that default to false from the
	 * file named "ListUpdateInfo".
	 */
	public ListUpdateInfo getListUpdateInfo() {
		DcmLog.enter(TAG, "getListUpdateInfo()");
		ListUpdateInfo bean = new ListUpdateInfo();
		SharedPreferences map =
				getSharedPreferences(bean.getClass().getSimpleName());

		bean.CampaignUpdateDate = map.getString("CampaignUpdateDate",
				"");
		bean.InformationUpdateDate =
				map.getString("InformationUpdateDate",
						"");
		bean.NewShopUpdateDate =
				map.getString("NewShopUpdateDate",
						"");
		bean.isCampaignNeedUpdate =
				map.getBoolean("isCampaignNeedUpdate",
						false);
		bean.isInformationNeedUpdate =
				map.getBoolean("isInformationNeedUpdate",
						false);
		bean.isNewShopNeedUpdate =
				map.getBoolean("isNewShopNeedUpdate",
						false);
		bean.isNewUpdated =
				map.getBoolean("isNewUpdated",
						false);
		DcmLog.exit(TAG, "getListUpdateInfo()");
		return bean;
	}

	/**
	 * The constructor's initialize sets the same defaults that getListUpdateInfo uses for missing
	 * keys.
	 */
	public static class ListUpdateInfo {

		public String CampaignUpdateDate;
		public String InformationUpdateDate;
		public String NewShopUpdateDate;

		public boolean isCampaignNeedUpdate;
		public boolean isInformationNeedUpdate;
		public boolean isNewShopNeedUpdate;

		public boolean isNewUpdated;

		public ListUpdateInfo() {
			initialize();
		}

		public void initialize() {
			DcmLog.enter(TAG, "ListUpdateInfo#initialize()");
			CampaignUpdateDate = "";
			InformationUpdateDate = "";
			NewShopUpdateDate = "";
			isCampaignNeedUpdate = false;
			isInformationNeedUpdate = false;
			isNewShopNeedUpdate = false;
			isNewUpdated = false;
			DcmLog.exit(TAG, "ListUpdateInfo#initialize()");
		}

		@Override
		public String toString() {
			return "ListUpdateInfo [CampaignUpdateDate=" + CampaignUpdateDate +
					", InformationUpdateDate=" + InformationUpdateDate + ", NewShopUpdateDate" +
					"=" + NewShopUpdateDate + "], isCampaignNeedUpdate=" + isCampaignNeedUpdate +
					"], isInformationNeedUpdate=" + isInformationNeedUpdate + "], " +
					"isNewShopNeedUpdate=" + isNewShopNeedUpdate + "], isNewUpdated=" +
					isNewUpdated + "]";
		}

	}

	/**
	 * Holds one flag, which the constructor sets to false through initialize.
	 */
	public static class SpotlightDisplayInfo {
		public boolean isDisplayedSpotlight;

		public SpotlightDisplayInfo() {
			initialize();
		}

		public void initialize() {
			isDisplayedSpotlight = false;
		}

		@Override
		public String toString() {
			return "SpotlightDisplayInfo [isDisplayedSpotlight=" + isDisplayedSpotlight + "]";
		}
	}

	/**
	 * Push設定情報の設定
	 */
	public boolean setPushInfo(VariousAppData.PushInfo bean) {
		// Writes the four push fields in one commit into the file named after the bean's class.
		DcmLog.enter(TAG, "setPushInfo()");
		SharedPreferences.Editor edit = getSharedPreferences(bean.getClass().getSimpleName()).edit();
		edit.putBoolean("isSetting", bean.isSetting);
		edit.putInt("aplStatus", bean.aplStatus);
		edit.putString("gcmRegistrationId", bean.gcmRegistrationId);
		edit.putBoolean("isNeedRegistrationPushSettingbyApp",
							bean.isNeedRegistrationPushSettingbyApp);
		DcmLog.exit(TAG, "setPushInfo()");
		return commitOrThrow(edit);
	}

	/**
	 * Push設定情報の取得
	 */
	public VariousAppData.PushInfo getPushInfo() {
		DcmLog.enter(TAG, "getPushInfo()");
		VariousAppData.PushInfo bean = new VariousAppData.PushInfo();
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());
		bean.isSetting =
				map.getBoolean("isSetting", false);
		bean.aplStatus =
				map.getInt("aplStatus", 0);
		bean.gcmRegistrationId =
				map.getString("gcmRegistrationId", "");
		bean.isNeedRegistrationPushSettingbyApp =
				map.getBoolean("isNeedRegistrationPushSettingbyApp",
									false);
		DcmLog.exit(TAG, "getPushInfo()");
		return bean;
	}

	/**
	 * Reads only the registration id, with "" when it is missing. The bean is built only so its
	 * class gives the file name.
	 */
	public String getPushInfoGcmRegistrationId() {

		DcmLog.enter(TAG, "getPushInfoGcmRegistrationId()");

		VariousAppData.PushInfo bean = new VariousAppData.PushInfo();
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());

		DcmLog.exit(TAG, "getPushInfoGcmRegistrationId()");

		return map.getString("gcmRegistrationId", "");
	}

	/**
	 * PushのApl登録/解除ステータスの設定
	 */
	public boolean setPushInfoAplStatus(int aplStatus) {
		// Updates just aplStatus and leaves the other push keys as they are. The file name comes
		// from the PushInfo class literal, so it is the same file that setPushInfo uses for a
		// plain PushInfo.
		DcmLog.enter(TAG, "setPushInfoAplStatus()");
		SharedPreferences.Editor edit = getSharedPreferences(VariousAppData.PushInfo.class.getSimpleName()).edit();
		edit.putInt("aplStatus", aplStatus);
		DcmLog.exit(TAG, "setPushInfoAplStatus()");
		return commitOrThrow(edit);
	}

	/**
	 * プッシュ再通知情報の設定
	 */
	public boolean setPushAgainInfo(VariousAppData.PushAgainInfo bean) {

		// reminderTiming is written with putLong and must be read back with getLong, since reading
		// a long value with getInt throws ClassCastException.
		DcmLog.enter(TAG, "setPushAgainInfo()");

		SharedPreferences.Editor edit =
				getSharedPreferences(bean.getClass().getSimpleName()).edit();
		edit.putBoolean("isReminder", bean.isReminder);
		edit.putLong("reminderTiming", bean.reminderTiming);
		edit.putString("contentsId", bean.contentsId);
		edit.putString("jsonParameters", bean.jsonParameters);

		DcmLog.exit(TAG, "setPushAgainInfo()");

		return commitOrThrow(edit);
	}

	/**
	 * プッシュ再通知情報の取得
	 */
	public VariousAppData.PushAgainInfo getPushAgainInfo() {

		// Missing values give false, 0L and "" for the two strings.
		DcmLog.enter(TAG, "getPushAgainInfo()");

		VariousAppData.PushAgainInfo bean = new VariousAppData.PushAgainInfo();
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());
		bean.isReminder =
				map.getBoolean("isReminder", false);
		bean.reminderTiming =
				map.getLong("reminderTiming", 0L);
		bean.contentsId =
				map.getString("contentsId", "");
		bean.jsonParameters =
				map.getString("jsonParameters",
						"");

		DcmLog.exit(TAG, "getPushAgainInfo()");

		return bean;
	}

	/**
	 * Reads from the file named "PushScheduleInfo". When nothing is stored, nextScheduleTime is 0
	 * and updateFlag is false.
	 */
	public PushScheduleInfo getPushScheduleInfo() {
		DcmLog.enter(TAG, "getPushScheduleInfo()");

		PushScheduleInfo bean = new PushScheduleInfo();
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());
		bean.nextScheduleTime =
			map.getLong("nextScheduleTime", 0L);
		bean.updateFlag =
			map.getBoolean("updateFlag", false);

		DcmLog.d(TAG, "getPushScheduleInfo : nextScheduleTime = " + bean.nextScheduleTime);
		DcmLog.d(TAG, "getPushScheduleInfo : updateFlag = " + bean.updateFlag);
		DcmLog.exit(TAG, "getPushScheduleInfo()");
		return bean;
	}

	/**
	 * The constructor calls initialize, so a new instance matches the getter's defaults of 0 and
	 * false.
	 */
	public static class PushScheduleInfo {

		public long nextScheduleTime;
		public boolean updateFlag;

		public PushScheduleInfo() {
			initialize();
		}

		public void initialize(){
			DcmLog.enter(TAG, "PushScheduleInfo#initialize()");
			nextScheduleTime = 0;
			updateFlag = false;
			DcmLog.exit(TAG, "PushScheduleInfo#initialize()");
		}

		@Override
		public String toString() {
			return "PushScheduleInfo [" +
				"nextScheduleTime=" + nextScheduleTime +
				", updateFlag=" + updateFlag +
				"]";
		}

	}

	/**
	 * 通知キャンペーン情報の設定
	 */
	public boolean setNotificationCampaignInfo(
		VariousAppData.NotificationCampaignInfo bean) {

		// Stores the list string and its length as two separate keys in one commit; this class
		// does not check that the two values agree.
		DcmLog.enter(TAG, "setNotificationCampaignInfo()");

		SharedPreferences.Editor edit = getSharedPreferences(bean.getClass().getSimpleName())
				                                .edit();
		edit.putInt("notificationCount",
				bean.notificationCount);
		edit.putString("displayingNotificationInfoList",
				bean.displayingNotificationInfoList);
		edit.putInt("displayingNotificationInfoListLength",
				bean.displayingNotificationInfoListLength);

		DcmLog.exit(TAG, "setNotificationCampaignInfo()");

		return commitOrThrow(edit);
	}

	/**
	 * 通知キャンペーン情報の取得
	 */
	public VariousAppData.NotificationCampaignInfo getNotificationCampaignInfo() {

		DcmLog.enter(TAG, "getNotificationCampaignInfo()");

		VariousAppData.NotificationCampaignInfo bean =
				new VariousAppData.NotificationCampaignInfo();
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());
		// A missing notificationCount reads as 100, not 0.
		bean.notificationCount =
				map.getInt("notificationCount",
						100);
		bean.displayingNotificationInfoList =
				map.getString("displayingNotificationInfoList", "");
		bean.displayingNotificationInfoListLength =
				map.getInt("displayingNotificationInfoListLength", 0);

		DcmLog.exit(TAG, "getNotificationCampaignInfo()");

		return bean;
	}

	/**
	 * 再取得アプリ再起動情報の設定
	 */
	public boolean setRestartApp(RestartApp bean) {
		// Stores the long under "currentTimeMillis" in the file named "RestartApp"; the getter
		// returns 0L when it is missing.
		DcmLog.enter(TAG, "setRestartApp()");
		SharedPreferences.Editor edit = getSharedPreferences(bean.getClass().getSimpleName()).edit();
		edit.putLong("currentTimeMillis", bean.currentTimeMillis);
		DcmLog.exit(TAG, "setRestartApp()");
		return commitOrThrow(edit);
	}

	/**
	 * 再取得アプリ再起動情報の取得
	 */
	public RestartApp getRestartApp() {
		DcmLog.enter(TAG, "getRestartApp()");
		RestartApp bean = new RestartApp();
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());
		bean.currentTimeMillis = map.getLong("currentTimeMillis",
				0L);
		DcmLog.exit(TAG, "getRestartApp()");
		return bean;
	}

	/**
	 * ウォレットログイン処理完了フラグの格納先
	 */
	private static class WalletLoginData {
		/**
		 * This class has no fields; it exists to supply a file name through its class name and the
		 * key that holds the flag.
		 */
		private static final String KEY_WALLET_LOGIN_FLAG = "isLoginProcessCompletedFLag";
	}

	/**
	 * apply() writes asynchronously, so the method returns before the flag reaches disk and a
	 * failure is not reported.
	 */
	public void setWalletLoginFlag(boolean flag) {

		DcmLog.enter(TAG, "setWalletLoginFlag, flag " + flag);

		WalletLoginData bean = new WalletLoginData();
		SharedPreferences.Editor edit =
			getSharedPreferences(bean.getClass().getSimpleName()).edit();

		edit.putBoolean(WalletLoginData.KEY_WALLET_LOGIN_FLAG, flag);
		edit.apply();

		DcmLog.exit(TAG, "setWalletLoginFlag");
	}

	public boolean getWalletLoginFlag() {

		DcmLog.enter(TAG, "getWalletLoginFlag");

		WalletLoginData bean = new WalletLoginData();
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());

		// A missing flag reads as false.
		boolean flag = map.getBoolean(WalletLoginData.KEY_WALLET_LOGIN_FLAG, false);

		DcmLog.exit(TAG, "getWalletLoginFlag, flag " + flag);

		return flag;
	}

	/**
	 * 初期設定処理完了フラグの格納先
	 */
	private static class InitSettingProcessCompleted {
		/**
		 * Like WalletLoginData, this class exists only to supply a file name and the key for a
		 * single flag.
		 */
		private static final String KEY_INIT_SET_PROCESS_COMPLETED_FLAG =
			"isInitSettingProcessCompletedFLag";
	}

	/**
	 * Stored with apply(), so the write is asynchronous and a failure is not reported.
	 */
	public void setInitSettingProcessCompletedFlag(boolean flag) {

		DcmLog.enter(TAG, "setInitSettingProcessCompletedFlag, flag " + flag);

		InitSettingProcessCompleted bean = new InitSettingProcessCompleted();
		SharedPreferences.Editor edit =
			getSharedPreferences(bean.getClass().getSimpleName()).edit();

		edit.putBoolean(InitSettingProcessCompleted.KEY_INIT_SET_PROCESS_COMPLETED_FLAG, flag);
		edit.apply();

		DcmLog.exit(TAG, "setInitSettingProcessCompletedFlag");
	}

	public boolean getInitSettingProcessCompletedFlag() {

		DcmLog.enter(TAG, "getInitSettingProcessCompletedFlag");

		InitSettingProcessCompleted bean = new InitSettingProcessCompleted();
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());

		// A missing flag reads as false.
		boolean flag =
			map.getBoolean(InitSettingProcessCompleted.KEY_INIT_SET_PROCESS_COMPLETED_FLAG, false);

		DcmLog.exit(TAG, "getInitSettingProcessCompletedFlag, flag " + flag);

		return flag;
	}

	/**
	 * このアプリの初回のメインカード取得が全体的に終わったかどうか<br>
	 */
	private static class FirstTimeGetMainCard {
		/**
		 * Supplies the file name and key for the first main-card flag.
		 */
		private static final String KEY_FIRST_TIME_GET_MAIN_CARD_FLAG =
			"isFirstTimeGetMainCardFlag";
	}

	/**
	 * Stored with apply(), asynchronously and without a result.
	 */
	public void setFirstTimeGetMainCardFlag(boolean flag) {

		DcmLog.enter(TAG, "setFirstTimeGetMainCardFlag, flag " + flag);

		FirstTimeGetMainCard bean = new FirstTimeGetMainCard();
		SharedPreferences.Editor edit =
			getSharedPreferences(bean.getClass().getSimpleName()).edit();

		edit.putBoolean(FirstTimeGetMainCard.KEY_FIRST_TIME_GET_MAIN_CARD_FLAG, flag);
		edit.apply();

		DcmLog.exit(TAG, "setFirstTimeGetMainCardFlag");
	}

	public boolean isFistTimeGetMainCardAfterAppInstalled() {

		DcmLog.enter(TAG, "isFistTimeGetMainCardAfterInstallApp");

		FirstTimeGetMainCard bean = new FirstTimeGetMainCard();
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());

		// The stored flag defaults to true, and the result also needs
		// PackageUtil.isFirstInstallApp. For example, on a first install with nothing stored it
		// returns true, but after setFirstTimeGetMainCardFlag(false) it returns false.
		boolean flag =
			map.getBoolean(FirstTimeGetMainCard.KEY_FIRST_TIME_GET_MAIN_CARD_FLAG, true);

		boolean isFirstInstall = PackageUtil.isFirstInstallApp(mContext);

		DcmLog.exit(TAG,
			"isFistTimeGetMainCardAfterInstallApp, " +
				"isFistTimeGetMainCard: " + flag + ", isFirstInstall: " + isFirstInstall);

		return flag && isFirstInstall;
	}

	/**
	 * The file "CurrentAccountHash" holds two keys, accountHash and loginAccountHash, and the
	 * single field of the returned bean carries whichever key the method reads. A missing value is
	 * null.
	 */
	public CurrentAccountHash getAccountHash() {

		DcmLog.enter(TAG, "getAccountHash()");

		CurrentAccountHash bean = new CurrentAccountHash();
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());
		bean.accountHash = map.getString(CurrentAccountHash.ACCOUNTHASH_KEY, null);

		DcmLog.exit(TAG, "getAccountHash()");
		return bean;
	}

	public boolean setAccountHash(CurrentAccountHash bean) {
		DcmLog.enter(TAG, "setAccountHash()");
		SharedPreferences.Editor edit = getSharedPreferences(bean.getClass().getSimpleName()).edit();
		edit.putString(CurrentAccountHash.ACCOUNTHASH_KEY, bean.accountHash);
		DcmLog.exit(TAG, "setAccountHash()");
		return commitOrThrow(edit);
	}

	/**
	 * The two public key names select which hash a getter or setter touches; both share this
	 * class's file.
	 */
	public static class CurrentAccountHash {

		public static String ACCOUNTHASH_KEY = "accountHash";
		public static String LOGIN_ACCOUNTHASH_KEY = "loginAccountHash";

		public String accountHash;

		public CurrentAccountHash() {
			initialize();
		}

		public void initialize() {
			DcmLog.enter(TAG, "CurrentAccountHash#initialize()");
			accountHash = null;
			DcmLog.exit(TAG, "CurrentAccountHash#initialize()");
		}

	}

	/**
	 * Reads the login hash key from the same file as getAccountHash, with null when it is missing.
	 */
	public CurrentAccountHash getLoginAccountHash() {

		DcmLog.enter(TAG, "getLoginAccountHash()");

		CurrentAccountHash bean = new CurrentAccountHash();
		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());
		bean.accountHash = map.getString(CurrentAccountHash.LOGIN_ACCOUNTHASH_KEY, null);

		DcmLog.exit(TAG, "getLoginAccountHash()");
		return bean;
	}

	/**
	 * Writes only the login key, so the accountHash stored by setAccountHash stays as it is.
	 */
	public boolean setLoginAccountHash(CurrentAccountHash bean) {
		DcmLog.enter(TAG, "setLoginAccountHash()");
		SharedPreferences.Editor edit = getSharedPreferences(bean.getClass().getSimpleName()).edit();

		edit.putString(CurrentAccountHash.LOGIN_ACCOUNTHASH_KEY, bean.accountHash);

		DcmLog.exit(TAG, "setLoginAccountHash()");

		return commitOrThrow(edit);
	}

	/**
	 * Only g_smt_spsp2 is decrypted here; domain and telNumber are returned as stored. The log
	 * masks the cookie value.
	 */
	public Cookies getCookies() {
		DcmLog.enter(TAG, "getCookies()");
		Cookies bean = new Cookies();

		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());
		bean.g_smt_spsp2 = decryptString(map.getString("g_smt_spsp2", null));
		bean.domain = map.getString(Cookies.KEY_DOMAIN, null);

		bean.telNumber = map.getString(Cookies.KEY_TEL_NUMBER, null);

		DcmLog.d(TAG, "getCookies() decrypted cookie=" + (TextUtils.isEmpty(bean.g_smt_spsp2) ? "" : "****")
										+ ", domain = " + bean.domain + ", telNumber = " + bean.telNumber);

		DcmLog.exit(TAG, "getCookies()");
		return bean;
	}

	/**
	 * g_smt_spsp2 is encrypted and domain is stored as given. telNumber is encrypted and then
	 * passed through FormatUtil.trimLineFeedCode, since Base64.DEFAULT output contains line
	 * breaks. A null or empty value is stored as null, which removes the key.
	 */
	public boolean setCookies(Cookies bean) {
		DcmLog.enter(TAG, "setCookies()");
		SharedPreferences.Editor edit = getSharedPreferences(bean.getClass().getSimpleName()).edit();

		String cookie = encryptString(bean.g_smt_spsp2);
		DcmLog.d(TAG, "setCookies() Encrypted cookie=" + cookie);
		edit.putString("g_smt_spsp2", cookie);

		edit.putString(Cookies.KEY_DOMAIN, bean.domain);

		String telNumber = FormatUtil.trimLineFeedCode(encryptString(bean.telNumber));
		edit.putString(Cookies.KEY_TEL_NUMBER, telNumber);

		DcmLog.d(TAG, "setCookies() Encrypted cookie = " + cookie + ", domain = " + bean.domain +
							", Encrypted telNumber = " + telNumber);

		DcmLog.exit(TAG, "setCookies()");
		return commitOrThrow(edit);
	}

	/**
	 * The bean supplies only the file name, and a null bean does nothing. apply() clears the file
	 * asynchronously and reports no status.
	 */
	public void clearCookies(Cookies bean) {
		DcmLog.enter(TAG, "clearCookies()");
		if (bean != null) {
			getSharedPreferences(bean.getClass().getSimpleName()).edit().clear().apply();
		}
		DcmLog.exit(TAG, "clearCookies()");
	}

	/**
	 * The key names are private constants shared by getCookies and setCookies; the cookie value
	 * itself is stored under the literal key "g_smt_spsp2".
	 */
	public static class Cookies {
		private static final String KEY_DOMAIN = "domain";
		private static final String KEY_TEL_NUMBER = "tel_number";
		public String g_smt_spsp2 = null;
		public String domain = null;
		public String telNumber = null;

		@Override
		public String toString() {
			return "Cookies[g_smt_spsp2=" + g_smt_spsp2 + ", domain=" + domain
										 + ", telNumber=" + telNumber + "]";
		}
	}

	/**
	 * Stores one int in the file named after the bean's class; the getter returns 0 when it is
	 * missing.
	 */
	public boolean setDocomoIdManagerInfo(VariousAppData.DocomoIdManagerInfo bean) {
		DcmLog.enter(TAG, "setDocomoIdManagerInfo()");
		DcmLog.d(TAG, "setDocomoIdManagerInfo : registProtocolType = " + bean.registProtocolType);

		SharedPreferences.Editor edit = getSharedPreferences(bean.getClass().getSimpleName()).edit();
		edit.putInt("registProtocolType", bean.registProtocolType);

		DcmLog.exit(TAG, "setDocomoIdManagerInfo()");
		return commitOrThrow(edit);
	}

	public VariousAppData.DocomoIdManagerInfo getDocomoIdManagerInfo() {
		DcmLog.enter(TAG, "getDocomoIdManagerInfo()");
		VariousAppData.DocomoIdManagerInfo bean = new VariousAppData.DocomoIdManagerInfo();

		SharedPreferences map = getSharedPreferences(bean.getClass().getSimpleName());
		bean.registProtocolType = map.getInt("registProtocolType", 0);
		DcmLog.d(TAG, "getDocomoIdManagerInfo : registProtocolType = " + bean.registProtocolType);

		DcmLog.exit(TAG, "getDocomoIdManagerInfo()");
		return bean;
	}

	/**
	 * Stores the error count and the date of the first error together in one commit.
	 */
	public boolean setReverseBruteForce(ReverseBruteForce bruteForce) {
		DcmLog.enter(TAG, "setReverseBruteForce");
		SharedPreferences.Editor edit = getSharedPreferences(bruteForce.getClass().getSimpleName()).edit();
		edit.putInt(ReverseBruteForce.KEY_ERROR_COUNT, bruteForce.errorCount);
		edit.putInt(ReverseBruteForce.KEY_FIRST_ERROR_DATE, bruteForce.firstErrorDate);
		DcmLog.exit(TAG, "setReverseBruteForce ReverseBruteForce:" + bruteForce);
		return commitOrThrow(edit);
	}

	/**
	 * When nothing is stored, both values read as 0, the same values a new ReverseBruteForce
	 * holds.
	 */
	public ReverseBruteForce getReverseBruteForce() {
		DcmLog.enter(TAG, "getReverseBruteForce");
		ReverseBruteForce bruteForce = new ReverseBruteForce();
		SharedPreferences map = getSharedPreferences(bruteForce.getClass().getSimpleName());
		bruteForce.errorCount = map.getInt(ReverseBruteForce.KEY_ERROR_COUNT, 0);
		bruteForce.firstErrorDate = map.getInt(ReverseBruteForce.KEY_FIRST_ERROR_DATE, 0);

		DcmLog.exit(TAG, "getReverseBruteForce ReverseBruteForce:" + bruteForce);
		return bruteForce;
	}

	/**
	 * Resets by writing a new instance whose fields are both 0 instead of removing the keys, which
	 * reads back the same as never stored. It returns the commit result.
	 */
	public boolean clearReverseBruteForce() {
		DcmLog.enter(TAG, "clearReverseBruteForce");
		boolean result = setReverseBruteForce(new ReverseBruteForce());
		DcmLog.exit(TAG, "clearReverseBruteForce result:" + result);
		return result;
	}

	/**
	 * Both fields start at 0, the same values the getter uses for missing keys and
	 * clearReverseBruteForce writes.
	 */
	public static class ReverseBruteForce {
		private static final String KEY_ERROR_COUNT = "error_count";
		private static final String KEY_FIRST_ERROR_DATE = "first_error_date";
		public int errorCount = 0;
		public int firstErrorDate = 0;

		@Override
		public String toString() {
			return "ReverseBruteForce [errorCount=" + errorCount
										+ ", firstErrorDate=" + firstErrorDate + "]";
		}
	}

	/**
	 * Holds one long, stored and read under the key "currentTimeMillis".
	 */
	public static class RestartApp {
		public long currentTimeMillis = 0;

		@Override
		public String toString() {
			return "RestartApp [currentTimeMillis=" + currentTimeMillis + "]";
		}
	}

	/**
	 * The two strings hold the Base64 key and IV. getSecretAndIv uses the byte lengths 32 for the
	 * key (256 bits) and 16 for the IV.
	 */
	public static class AesKeys {
		private static final String KEY_AES_SECRET = "aes_secret";
		private static final String KEY_AES_IV = "aes_iv";
		public String stringKeyAesSecret = null;
		public String stringKeyAesIV = null;

		private static final String ERROR_GENERATING_SECURE_SECRET = "Error generating secure secret";
		private static final int AES_KEY_LENGTH_BYTES = 32;
		private static final int IV_LENGTH_BYTES = 16;
		private static final int AES_KEY_LENGTH_BITS = 256;

		@Override
		public String toString() {
			return "AesKeys[stringKeyAesSecret=" + stringKeyAesSecret
						 + ",stringKeyAesIV=" + stringKeyAesIV + "]";
		}
	}

	/**
	 * Raw key and IV bytes as getSecretAndIv returns them for Aes256Util.
	 */
	public static class SecretAndIv {
		public byte[] secret;
		public byte[] iv;
	}

	/**
	 * Checks slot 1 and then slot 2 and returns the first one whose data is not valid, or -1 when
	 * both are valid. For example, with slot 1 valid and slot 2 empty it returns 2. Each check
	 * reads and decrypts a slot.
	 */
	public int getEmptySlotNo() {

		DcmLog.enter(TAG, "getEmptySlotNo()");

		int emptySlotNo = -1;
		for( int slotNo = 1; slotNo <= 2; slotNo++ ) {
			VariousAppData.Slot slot = getSlot(slotNo);
			if( ! slot.isValidData() ) {
				// 最初に見つかった空きスロットを返す（空きが無ければ-1）
				emptySlotNo = slotNo;
				break;
			}
		}
		DcmLog.exit(TAG, "getEmptySlotNo() emptySlotNo:" + emptySlotNo);
		return emptySlotNo;
	}

	/**
	 * Counts the slots whose data is valid, so the result is 0, 1 or 2.
	 */
	public int getCardNum() {
		DcmLog.enter(TAG, "getCardNum()");
		int num = 0;
		for(int slotNo = 1; slotNo <= 2; slotNo++) {
			VariousAppData.Slot slot = getSlot(slotNo);
			if( slot.isValidData() ) {
				num++;
			}
		}
		DcmLog.exit(TAG, "getCardNum() num:" + num);
		return num;
	}

    /**
     * The whole object is stored as one JSON string. The method returns void, so a failed commit
     * shows only as the EventBus event posted by commitOrThrow.
     */
    public void setInitialCardInfo(InitializeCardData initializeCardData) {
		DcmLog.enter(TAG, "setInitialCardInfo");
		Gson gson = new Gson();
		String initCardInfoString = gson.toJson(initializeCardData);

		SharedPreferences.Editor edit =
			getSharedPreferences(INIT_CARD_INFO_PREFER_NAME).edit();
		edit.putString(INIT_CARD_INFO_KEY, initCardInfoString);
		DcmLog.exit(TAG, "setInitialCardInfo");
			commitOrThrow(edit);
    }

	/**
	 * Returns null when nothing is stored; otherwise Gson rebuilds the object from the stored
	 * JSON.
	 */
	public InitializeCardData getInitialCardInfo() {

		DcmLog.enter(TAG, "getInitialCardInfo");
		SharedPreferences map =
			getSharedPreferences(INIT_CARD_INFO_PREFER_NAME);

		String initCardInfoString = map.getString(INIT_CARD_INFO_KEY, null);

		if(TextUtils.isEmpty(initCardInfoString)) {
			DcmLog.exit(TAG, "getInitialCardInfo initCardInfoString is null");
			return null;
		}

		Gson gson = new Gson();

		InitializeCardData initializeCardData =
			gson.fromJson(initCardInfoString,
				new TypeToken<InitializeCardData>() {
				}.getType());

		DcmLog.exit(TAG, "getInitialCardInfo");

		return initializeCardData;
	}

	/**
	 * Stores the copy returned by the card's convertForRestoreDcmxGold method, not the argument
	 * itself, as JSON under MAIN_CARD_INFO_KEY.
	 */
	public boolean setMainCardInfo(DalteTecInfo mainCardInfo) {
		DcmLog.enter(TAG, "addMainCardInfo");

		DalteTecInfo copyMainCardInfo = mainCardInfo.convertForRestoreDcmxGold();

		Gson gson = new Gson();
		String mainCardInfoString = gson.toJson(copyMainCardInfo);
		SharedPreferences.Editor edit =
			getSharedPreferences(MAIN_CARD_INFO_PREFER_NAME).edit();

		edit.putString(MAIN_CARD_INFO_KEY, mainCardInfoString);
		DcmLog.exit(TAG, "addMainCardInfo");

		return commitOrThrow(edit);
	}

	/**
	 * Clears the file with a synchronous commit and returns its result, while clearMainCardInfo
	 * does the same with apply() and returns nothing.
	 */
	public boolean removeMainCardInfo() {
		DcmLog.enter(TAG, "removeMainCardInfo");
		SharedPreferences.Editor edit =
			getSharedPreferences(MAIN_CARD_INFO_PREFER_NAME).edit();
		edit.clear();
		DcmLog.exit(TAG, "removeMainCardInfo");
		return commitOrThrow(edit);
	}

	/**
	 * apply() clears the file asynchronously and reports no status.
	 */
	public void clearMainCardInfo() {
		DcmLog.enter(TAG, "clearMainCardInfo");
		SharedPreferences.Editor edit =
			getSharedPreferences(MAIN_CARD_INFO_PREFER_NAME).edit();
		edit.clear();
		edit.apply();
		DcmLog.exit(TAG, "clearMainCardInfo");
	}

	/**
	 * Returns null when nothing is stored; otherwise Gson rebuilds the card object from the stored
	 * JSON.
	 */
	public DalteTecInfo getMainCardInfo() {
		DcmLog.enter(TAG, "getMainCardInfo()");

		SharedPreferences map =
			getSharedPreferences(MAIN_CARD_INFO_PREFER_NAME);
		String mainCardInfoString = map.getString(MAIN_CARD_INFO_KEY, null);

		if( TextUtils.isEmpty(mainCardInfoString) ) {
			DcmLog.exit(TAG, "getMainCardInfo() cardInfoString is null");
			return null;
		}

		Gson gson = new Gson();

		DalteTecInfo mainCardInfo =
			gson.fromJson(mainCardInfoString,
				new TypeToken<DalteTecInfo>() {
				}.getType());

		DcmLog.exit(TAG, "getMainCardInfo()");

		return mainCardInfo;
	}

	/**
	 * Adds the id only if it is not already queued and keeps the insertion order. For example,
	 * with "a" queued, adding "a" leaves the queue as it was, and adding "b" gives "a" then "b".
	 * The full list is then stored again as JSON.
	 */
	public void addDeleteContentQueue(String contentId) {
		DcmLog.enter(TAG, "addDeleteContentQueue");
		List<String> deleteContentIdList = getDeleteContentIdList();

		if( deleteContentIdList == null ) {
			deleteContentIdList = new ArrayList<>();
		}

		if( deleteContentIdList.contains(contentId) == false ) {
			deleteContentIdList.add(contentId);
		}

		Gson gson = new Gson();
		String deleteContentIdString = gson.toJson(deleteContentIdList);

		SharedPreferences.Editor edit =
			getSharedPreferences(DELETE_CONTENT_QUEUE_PREFER_NAME).edit();

		edit.putString(DELETE_CONTENT_QUEUE_KEY, deleteContentIdString);
		commitOrThrow(edit);
		DcmLog.exit(TAG, "addDeleteContentQueue");
	}

	/**
	 * Returns null, never an empty list, when the key is missing or empty or the stored array has
	 * no elements.
	 */
	public List<String> getDeleteContentIdList() {
		DcmLog.enter(TAG, "getDeleteContentIdList");
		SharedPreferences map =
				getSharedPreferences(DELETE_CONTENT_QUEUE_PREFER_NAME);
		String deleteContentIdString = map.getString(DELETE_CONTENT_QUEUE_KEY, null);

		if( TextUtils.isEmpty(deleteContentIdString) ) {
			DcmLog.exit(TAG, "getDeleteContentIdList deleteContentIdString is null");
			return null;
		}

		Gson gson = new Gson();
		List<String> deleteContentIdList =
			gson.fromJson(deleteContentIdString,
				new TypeToken<ArrayList<String>>() {
				}.getType());

		if( deleteContentIdList == null || deleteContentIdList.isEmpty() ) {
			DcmLog.exit(TAG, "getDeleteContentIdList deleteContentIdList is null");
			return null;
		}

		DcmLog.exit(TAG, "getDeleteContentIdList");

		return deleteContentIdList;
	}

	/**
	 * Removes the queue with a synchronous commit; a failure shows only as the EventBus event.
	 */
	public void clearDeleteContentQueue() {
		DcmLog.enter(TAG, "clearDeleteContentQueue");
		SharedPreferences.Editor edit =
				getSharedPreferences(DELETE_CONTENT_QUEUE_PREFER_NAME).edit();
		edit.clear();
		DcmLog.exit(TAG, "clearDeleteContentQueue");
		commitOrThrow(edit);
	}

	/**
	 * Unlike encryptString, returns "" rather than null for an empty input or a failed encryption,
	 * so the MFI keys always hold a string.
	 */
	private String encryptMFIAreaDataTargetStr(String target) {
		DcmLog.enter(TAG, "encryptMFIAreaDataTargetStr()");
		String encString = "";
		if( !TextUtils.isEmpty(target) ) {
			encString = encryptString(target);
			if( TextUtils.isEmpty(encString) ) {
				encString = "";
			}
		}
		DcmLog.enter(TAG, "encryptMFIAreaDataTargetStr()");
		return encString;
	}

	/**
	 * An empty stored value and an empty decryption result both give "". If decryptString throws,
	 * for example on malformed Base64, decString still holds the input, so the stored text is
	 * returned unchanged.
	 */
	private String decryptMFIAreaDataTargetStr(String target) {
		DcmLog.enter(TAG, "decryptMFIAreaDataTargetStr()");
		// 復号中に例外が発生した場合は元の値を返す
		String decString = target;
		try {
			if( !TextUtils.isEmpty(target) ) {
				String decrypted = decryptString(target);
				if( !TextUtils.isEmpty(decrypted) ) {
					decString = decrypted;
				} else {
					decString = "";
				}
			} else {
				decString = "";
			}
		} catch (Exception e) {
			DcmLog.e(TAG, "decryptMFIAreaDataTargetStr() " + e);
		}
		DcmLog.exit(TAG, "decryptMFIAreaDataTargetStr()");
		return decString;
	}

	/**
	 * KeepInfoの暗号化
	 */
	private VariousAppData.KeepInfo encryptKeepInfo(VariousAppData.KeepInfo bean) {
		// Changes the passed bean in place and returns that same object, so the caller's bean then
		// holds the ciphertext. An empty accesscode is left as it was.
		DcmLog.enter(TAG, "encryptKeepInfo()");

		if( !TextUtils.isEmpty(bean.accesscode) ) {
			bean.accesscode = encryptString(bean.accesscode);
		}

		DcmLog.exit(TAG, "encryptKeepInfo()");

		return bean;
	}

	/**
	 * KeepInfoの復号化
	 */
	private VariousAppData.KeepInfo decryptKeepInfo(VariousAppData.KeepInfo bean) {
		// If decryptString throws, the exception is logged and accesscode keeps its ciphertext. If
		// it returns null, accesscode becomes null.
		DcmLog.enter(TAG, "decryptKeepInfo()");
		try {
			if( !TextUtils.isEmpty(bean.accesscode) ) {
				bean.accesscode = decryptString(bean.accesscode);
			}
		} catch (Exception e) {
			DcmLog.e(TAG, "decryptKeepInfo()" + e);
		}
		DcmLog.exit(TAG, "decryptKeepInfo()");
		return bean;
	}

	/**
	 * セション情報の暗号化
	 */
	private VariousAppData.Slot encryptSlot(VariousAppData.Slot bean) {
		// Like encryptKeepInfo, this changes the passed bean in place and returns it.
		DcmLog.enter(TAG, "encryptSlot()");
		if( !TextUtils.isEmpty(bean.accesscode) ) {
			bean.accesscode = encryptString(bean.accesscode);
		}
		DcmLog.exit(TAG, "encryptSlot()");
		return bean;
	}

	/**
	 * セション情報の復号化
	 */
	private VariousAppData.Slot decryptSlot(VariousAppData.Slot bean) {
		// Catches decryption errors in the same way as decryptKeepInfo: on an exception the stored
		// ciphertext stays in the field.
		try {
			if( !TextUtils.isEmpty(bean.accesscode) ) {
				bean.accesscode = decryptString(bean.accesscode);
			}
		} catch (Exception e) {
			DcmLog.e(TAG, "decryptSlot()" + e);
		}
		return bean;
	}

	/**
	 * 再取得情報の暗号化
	 */
	private VariousAppData.RecoveryInfo encryptRecoveryInfo(VariousAppData.RecoveryInfo bean) {
		// Encrypts accesscode and password in place on the passed bean and returns it; empty
		// values stay as they were.
		DcmLog.enter(TAG, "encryptRecoveryInfo()");
		if( !TextUtils.isEmpty(bean.accesscode) ) {
			bean.accesscode = encryptString(bean.accesscode);
		}
		if( !TextUtils.isEmpty(bean.password) ) {
			bean.password = encryptString(bean.password);
		}
		DcmLog.exit(TAG, "encryptRecoveryInfo()");
		return bean;
	}

	/**
	 * 再取得情報の復号化
	 */
	private VariousAppData.RecoveryInfo decryptRecoveryInfo(VariousAppData.RecoveryInfo bean) {
		// Both fields are decrypted inside one try block, so an exception on accesscode also
		// leaves password as ciphertext.
		DcmLog.enter(TAG, "decryptRecoveryInfo()");
		try {
			if( !TextUtils.isEmpty(bean.accesscode) ) {
				bean.accesscode = decryptString(bean.accesscode);
			}
			if( !TextUtils.isEmpty(bean.password) ) {
				bean.password = decryptString(bean.password);
			}
		} catch (Exception e) {
			DcmLog.e(TAG, "decryptRecoveryInfo()" + e);
		}
		DcmLog.exit(TAG, "decryptRecoveryInfo()");
		return bean;
	}

	/**
	 * RSA暗号化データクリアフラグの取得
	 */

	public boolean getRSAEncryptedDataClearFlag() {

		// The bean is built only so its class gives the file name. A missing flag reads as false.
		VariousAppData.RSAEncryptedDataClearFlag bean =
				new VariousAppData.RSAEncryptedDataClearFlag();

		SharedPreferences map =
				getSharedPreferences(bean.getClass().getSimpleName());

		return map.getBoolean("mRsaEncryptedDataClearFlag",
				false);
	}

	/**
	 * RSA暗号化データクリアフラグの設定
	 */

	public void setRSAEncryptedDataClearFlag(VariousAppData.RSAEncryptedDataClearFlag bean) {

		// Stores the flag under the key "mRsaEncryptedDataClearFlag", the same key the getter
		// reads. The method returns void, so a failure shows only as the EventBus event.
		SharedPreferences.Editor edit =
				getSharedPreferences(bean.getClass().getSimpleName()).edit();

		edit.putBoolean("mRsaEncryptedDataClearFlag",
				bean.mRsaEncryptedDataClearFlag);

		commitOrThrow(edit);
	}

	/**
	 * The key is an instance field, so both methods below create an instance to reach it and to
	 * get the file name "CountStartupData".
	 */
	public static class CountStartupData{

		private final String KEY_COUNT_STARTUP = "count_startup";
	}

	/**
	 * apply() stores the count asynchronously and reports no status.
	 */
	public void setCountStartupData(int count) {

		DcmLog.enter(TAG, "setCountStartupData");

		CountStartupData data = new CountStartupData();
		SharedPreferences.Editor edit = getSharedPreferences(data.getClass().getSimpleName()).edit();
		edit.putInt(data.KEY_COUNT_STARTUP, count);
		edit.apply();

		DcmLog.exit(TAG, "setCountStartupData");
	}

	public int getCountStartupData() {

		DcmLog.enter(TAG, "getCountStartupData");

		CountStartupData data = new CountStartupData();
		SharedPreferences map = getSharedPreferences(data.getClass().getSimpleName());
		// A missing count reads as -1, which tells "never stored" apart from a stored 0.
		int getData = map.getInt(data.KEY_COUNT_STARTUP, -1);

		DcmLog.exit(TAG, "getCountStartupData getData : " + getData);

		return getData;
	}

	/**
	 * setPushAgainInfo and getPushAgainInfo take VariousAppData.PushAgainInfo, not this nested
	 * class. Both have the simple name "PushAgainInfo", so either would map to the same preference
	 * file; init sets the same defaults that getPushAgainInfo uses for missing keys.
	 */
	public static class PushAgainInfo {
		public String contentsId;
		public boolean isReminder;
		public String jsonParameters;
		public long reminderTiming;

		public PushAgainInfo() {
			init();
		}

		public void init() {
			DcmLog.enter(TAG, "PushAgainInfo#init()");
			isReminder = false;
			reminderTiming = 0L;
			contentsId = "";
			jsonParameters = "";
			DcmLog.exit(TAG, "PushAgainInfo#init()");
		}

		@Override
		public String toString() {
			return "PushAgainInfo [isReminder=" + isReminder + ", reminderTiming=" + reminderTiming
					+ ", jsonParameters=" + jsonParameters + ", contentsId=" + contentsId + "]";
		}
	}
}
