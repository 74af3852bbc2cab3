/*
 * Holds the re-agreement screen's logic. The two button handlers first act through
 * AppContractUseCase, then post a ScreenAction that the activity observes and carries out. While
 * handling CHECK_READ_PHONE_PERMISSION the activity calls back into getPhonePermissionErrorFlag
 * and doNotShowAgainPermission, and sendScreenDisplayEvent forwards analytics. Both use case
 * fields are assigned only after construction, so they are still null inside the constructor.
 */
package jp.normenia.android.ui.agreementagain;

import contract.AppContractUseCase;

import analytics.FirebaseEventUseCase;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

@HiltViewModel
public class AgreementAgainViewModel extends ViewModel {

    public enum ScreenAction {
        APP_CONTRACT_LINK,      // アプリ利用規約表示
        INITIAL_PROCESS,        // 初期処理画面へ遷移
        CHECK_READ_PHONE_PERMISSION, // 電話権限チェック
    }

    /**
     * このクラスのタグ
     */
    private final String TAG = "AgreementAgainViewModel";
    /**
     * ユースケース
     */
    public AppContractUseCase mUseCase;

    public FirebaseEventUseCase mFirebaseUseCase;
    /**
     * AgreementAction
     */
    final CustomLiveData<ScreenAction> mAgreementAgainScreenAction = CustomLiveData.get();

    AgreementAgainViewModel() {
    }

    /**
     * 許可フラグ、許可状態確認
     *
     * @param activity 遷移元Activity
     * @param phonePermission パーミッション(phone)
     * @return 再確認しない状態か (true:再確認しない / false:それ以外)
     */
    public boolean doNotShowAgainPermission(Activity activity, String phonePermission) {
        DcmLog.enter(TAG, "doNotShowAgainPermission");
        boolean result = false;

        // The method returns true only when no rationale would be shown and the use case reports a
        // first-contact flag. A permission that was never requested also yields no rationale, so
        // the flag separates that case from a permanent denial.
        if (! ActivityCompat.shouldShowRequestPermissionRationale(activity, phonePermission)) {
            if (mUseCase.hasPermissionFirstContactFlag()) {
                result = true;
            }
        }
        DcmLog.exit(TAG, "doNotShowAgainPermission result = " + result);
        return result;
    }
    /**
     * 電話権限エラーフラグ確認<br/>
     * @return 電話権限エラーフラグ
     */
    boolean getPhonePermissionErrorFlag() {
        DcmLog.enter(TAG, "getPhonePermissionErrorFlag");
        boolean result = mUseCase.hasPhonePermissionError();
        DcmLog.exit(TAG, "getPhonePermissionErrorFlag result = " + result);
        return result;
    }

    /**
     * 再同意ボタン押下処理
     */
    public void onAgreementAgain() {
        DcmLog.enter(TAG, "onAgreementAgain");

        // 同意フラグ更新
        mUseCase.setAgreementInfo();

        // 電話権限チェック
        mAgreementAgainScreenAction.postValue(ScreenAction.CHECK_READ_PHONE_PERMISSION);

        DcmLog.exit(TAG, "onAgreementAgain");
    }

    /**
     * 規約表示ボタン押下処理
     */
    public void onAgreementDisplay() {
        DcmLog.enter(TAG, "onAgreementDisplay");

        // The extraction call returns before APP_CONTRACT_LINK is posted, so it precedes the
        // activity opening the intro screen.
        mUseCase.extractResourceFileFromAssets();

        mAgreementAgainScreenAction.postValue(ScreenAction.APP_CONTRACT_LINK);

        DcmLog.exit(TAG, "onAgreementDisplay");
    }

    public void sendScreenDisplayEvent(String screenName, String className, String categoryParameter, String categoryAction) {
        // Two separate events are sent with the same four values, first the screen-view event and
        // then the screen-only event.
        mFirebaseUseCase.sendScreenViewEvent(screenName, className, categoryParameter, categoryAction);
        mFirebaseUseCase.sendScreenOnlyEvent(screenName, className, categoryParameter, categoryAction);
    }
}
