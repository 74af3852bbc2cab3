/*
 * Holds the intro screen's state and actions. onAgree and onAppContractLink post ScreenAction
 * values into mIntroScreenEvent, and IntroActivity observes it and carries out the transitions.
 * The other methods wrap the contract use case (agreement, permission flags, asset resource files)
 * with entry and exit logging, and the analytics use case for events. Both use cases are
 * field-injected after construction, so they are still null inside the constructor.
 */
package jp.normenia.android.ui.intro;

import contract.AppContractUseCase;

import analytics.FirebaseEventUseCase;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

@HiltViewModel
public class IntroViewModel extends ViewModel {

    /**
     * 画面イベント（画面遷移）通知用LiveData
     */
    final CustomLiveData<ScreenAction> mIntroScreenEvent;

    //画面遷移の種類
    public enum ScreenAction {
        INITIAL_PROCESS,
        APP_CONTRACT_LINK,
        CHECK_READ_PHONE_PERMISSION
    }

    @Inject
    public AppContractUseCase mUseCase;

    //Firebaseイベント用UseCase
    @Inject
    public FirebaseEventUseCase mFirebaseUseCase;

    private static final String TAG = "IntroViewModel";

   /**
    * Package-private; instances come from IntroViewModel_Factory, which injects mUseCase and
    * mFirebaseUseCase only after this constructor returns.
    */
   IntroViewModel() {
        mIntroScreenEvent = CustomLiveData.get();
    }

    /**
     * 指定パラメータでFirebaseイベントを送信する。
     * @param param 使用するパラメータ
     */
    public void docomoRuleEventParam(String param) {
        // Sends the given string unchanged as an event; IntroActivity passes a fixed name when it
        // starts initial processing.
        mFirebaseUseCase.sendRawEvent(param);
    }

    /**
     * 電話権限エラーフラグを取得する
     *
     * @return 電話権限エラーフラグ
     */
    boolean getPhonePermissionErrorFlag() {
        DcmLog.enter(TAG, "getPhonePermissionErrorFlag");
        boolean hasError = mUseCase.hasPhonePermissionError();
        DcmLog.exit(TAG, "getPhonePermissionErrorFlag result : " + hasError);
        return hasError;
    }

    /**
     * パーミッションダイアログのshouldShowRequestPermissionRationale判定
     * 該当パーミッションについて「以後承認しない」が設定されているか？
     *
     * @param activity   アクテビティ
     * @param permission 判定対称のパーミッション
     * @return true:以後承認しない設定あり false:以後承認しない設定なし
     */
    public boolean doNotShowAgainPermission(final Activity activity, final String permission) {
        DcmLog.enter(TAG, "doNotShowAgainPermission");

        // shouldShowRequestPermissionRationale is false both before the first request and after
        // further requests were blocked, so the first-contact flag tells them apart: rationale
        // false with the flag set gives true, rationale false without it gives false, and
        // rationale true gives false.
        boolean result;
        // 許可求められないブロック化をされているかチェック
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            //次回以降も許可要求メッセージを表示する場合はfalseを返す
            // [以後承認しない]を過去選択した場合はtrueを返す
            if (mUseCase.hasPermissionFirstContactFlag()) {
                result = true;
            } else {
                result = false;
            }

        } else {
            result = false;
        }
        DcmLog.exit(TAG, "doNotShowAgainPermission result = " + result);
        return result;
    }

    /**
     * リソースファイルを転送済みかチェックする
     *
     * @return true:転送済み false:未転送or転送エラー
     */
    public boolean needResourceFileFromAssets() {
        DcmLog.enter(TAG, "needResourceFileFromAssets");
        // Returns the use case's answer unchanged; IntroActivity only logs it.
        final boolean result = mUseCase.needsResourceFileFromAssets();
        DcmLog.exit(TAG, "needResourceFileFromAssets result : " + result);
        return result;
    }

    /**
     * リソースファイルを転送済みかチェックし、行われていない場合copyする
     *
     * @return true:転送済み
     */
    public boolean extractResourceFileFromAssets() {
        DcmLog.enter(TAG, "extractResourceFileFromAssets");
        final boolean result = mUseCase.extractResourceFileFromAssets();
        DcmLog.exit(TAG, "extractResourceFileFromAssets result : " + result);
        return result;
    }

    /**
     * 同意したの動作（電話権限のチェック画面へ遷移）
     */
    public void onAgree() {
        DcmLog.enter(TAG, "onAgree");
        // The agreement is stored and pending events are flushed before the permission check is
        // posted; postValue delivers on the main thread, so the activity's observer runs after
        // this call.
        mUseCase.setAgreementInfo();
        mFirebaseUseCase.flushEvents();

        //電話権限の許可チェック
        mIntroScreenEvent.postValue(ScreenAction.CHECK_READ_PHONE_PERMISSION);
        DcmLog.exit(TAG, "onAgree");
    }

    /**
     * アプリ契約リンクの動作（アプリ契約リンク画面へ遷移）
     */
    public void onAppContractLink() {
        DcmLog.enter(TAG, "onAppContractLink");
        // Posts the contract action without storing any agreement, so following the link leaves
        // the agreement state as it was.
        mIntroScreenEvent.postValue(ScreenAction.APP_CONTRACT_LINK);
    }
}
