/*
 * Keeps the notification switch state and the screen actions for the push setting screen.
 * loadPushSetting reads the stored setting from PushProcessingUseCase each time it is called.
 * onCheckedChanged does nothing when the value is unchanged, refuses to turn notifications on when
 * the device does not support GCM, and otherwise passes the request to acquirePushInfo. A false
 * result in that call's callback posts PUSH_SETTING_FAILED, and the activity handles it.
 */
package jp.normenia.android.ui.support;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

import push.PushProcessingUseCase;

/**
 * プッシュ通知設定画面のViewModel
 *
 */
@HiltViewModel
public class PushSettingViewModel extends ViewModel {

    /**
     * Package-private no-argument constructor for the factory; the injected fields are set only
     * after it returns.
     */
    PushSettingViewModel() {

    }

    @Inject
    PushProcessingUseCase mUseCase;

    @Inject
    FirebaseEventUseCase mFirebaseUseCase;

    /** ログに表示するためのクラス名 */
    private final String TAG = "PushSettingViewModel";

    /** プッシュ通知設定画面のアクション種別 */
    enum ScreenAction {

        /** 画面を閉じる */
        TO_CLOSE,

        /** 通知設定の変更に失敗した */
        PUSH_SETTING_FAILED,
    }

    /** 通知設定スイッチの状態 */
    public final CustomLiveData<Boolean> mIsChecked = CustomLiveData.get();

    /** 画面遷移用LiveData */
    final CustomLiveData<ScreenAction> mScreenAction = CustomLiveData.get();

    /**
     * 保存されている通知設定をスイッチに反映する
     */
    public void loadPushSetting() {
        DcmLog.enter(TAG, "loadPushSetting");
        // The value is read from the use case on every call and is not cached in this class.
        mIsChecked.postValue(mUseCase.getPushInfo().isSetting);
        DcmLog.exit(TAG, "loadPushSetting");
    }

    /**
     * 閉じるアイコンをクリックする。
     */
    public void onClickClose() {
        DcmLog.enter(TAG, "onClickClose");
        mScreenAction.postValue(ScreenAction.TO_CLOSE);
        DcmLog.exit(TAG, "onClickClose");
    }

    /**
     * 通知設定スイッチを切り替える。
     *
     * @param isSettingOn True:ONに変更する False:OFFに変更する
     */
    public void onCheckedChanged(boolean isSettingOn) {
        // Because an unchanged value returns early, posting the stored value again in
        // loadPushSetting leads to no request if it reaches this method.
        DcmLog.enter(TAG, "onCheckedChanged isSettingOn = " + isSettingOn);
        // 保存済みの設定と同じ場合は何もしない
        if (mUseCase.getPushInfo().isSetting == isSettingOn) {
            DcmLog.exit(TAG, "onCheckedChanged no change");
            return;
        }
        // Only turning on is checked for GCM support. With a stored false, a request to turn on
        // fails at once on an unsupported device and acquirePushInfo is never called, while
        // turning off always goes through.
        if (isSettingOn && !mUseCase.isDeviceSupportGCM()) {
            mScreenAction.postValue(ScreenAction.PUSH_SETTING_FAILED);
            DcmLog.exit(TAG, "onCheckedChanged Device not support GCM");
            return;
        }
        // Only a false result posts an action; true posts nothing, so the switch keeps the user's
        // choice.
        mUseCase.acquirePushInfo(isSettingOn, (result) -> {
            DcmLog.enter(TAG, "onOperatePushInfoTaskResult result = " + result);
            if (!result) {
                mScreenAction.postValue(ScreenAction.PUSH_SETTING_FAILED);
            }
            DcmLog.exit(TAG, "onOperatePushInfoTaskResult");
        });
        DcmLog.exit(TAG, "onCheckedChanged");
    }
}
