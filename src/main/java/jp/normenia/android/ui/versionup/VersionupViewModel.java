/*
 * Supplies version-up state and one-off screen actions to VersionupActivity. The constructor
 * registers with the default EventBus and then runs VersionUpUseCase. The result arrives as a
 * VersionUpEvent in onEvent and is posted to the LiveData the activity observes. The button
 * handlers post VersionUpScreenAction values to mVersionUpScreenEvent, which the activity turns
 * into navigation. onCleared unregisters from the bus.
 */
package jp.normenia.android.ui.versionup;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import versionup.VersionUpEvent;
import versionup.VersionUpUseCase;

@HiltViewModel
public class VersionupViewModel extends ViewModel {

    private static final String TAG = "VersionupViewModel";
    //firebase
    FirebaseEventUseCase mFirebaseUseCase;
    //バージョンアップチェック用
    VersionUpUseCase mVersionUpUseCase;

    /**
     * final CustomLiveDataとする
     */
    final CustomLiveData<VersionUpScreenAction> mVersionUpScreenEvent = CustomLiveData.get();
    /**
     * 最新のVersionUp情報管理するフィールド
     */
    private final MutableLiveData mVersionUpDataLiveDataOrigin = new MutableLiveData();
    /**
     * 最新のVersionUp情報取得するLiveDataオブジェクト(参照用)
     */
    private final LiveData mVersionUpDataLiveData = mVersionUpDataLiveDataOrigin;

    @Inject
    VersionupViewModel(VersionUpUseCase versionUpUseCase) {
        mVersionUpUseCase = versionUpUseCase;
        // Registration comes before the use case runs, so a VersionUpEvent posted during execute
        // still reaches onEvent.
        setEventbusRegister(true);
        checkVersionUp();

    }

    private void checkVersionUp() {
        mVersionUpUseCase.execute();
    }

    /**
     * Registers when isRegist is true and unregisters when it is false; the isRegistered checks
     * mean a repeated call with the same value does nothing.
     */
    private void setEventbusRegister(boolean isRegist) {
        DcmLog.enter(TAG, "setEventbusRegister isRegist" + " : " + isRegist);
        EventBus eventBus = EventBus.getDefault();
        if (null == eventBus) {
            DcmLog.exit(TAG, "setEventbusRegister eventBus is null");
            return;
        }

        if (!eventBus.isRegistered(this) && isRegist) {
            //Eventbus登録
            eventBus.register(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus regist");
        } else if (eventBus.isRegistered(this) && !isRegist) {
            //Eventbus解除
            eventBus.unregister(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus unregist");
        }
        DcmLog.exit(TAG, "setEventbusRegister");
    }

    /**
     * Exposes the backing MutableLiveData as read-only LiveData; it is raw-typed, so observers
     * cast the value to VersionUpResult.
     */
    public LiveData getVersionUpDataLiveData() {
        return mVersionUpDataLiveData;
    }

    /**
     * アプリバージョンアップボタン押下
     */
    public void onAppVersionUp() {
        DcmLog.enter(TAG, "onAppVersionUp");

        // postValue lets this run from any thread; observers receive the action on the main
        // thread.
        mVersionUpScreenEvent.postValue(VersionUpScreenAction.BROWSER_STARTUP);

        DcmLog.exit(TAG, "onAppVersionUp");
    }

    /**
     * アプリバージョンアップの詳細を知りたい（ダイアログ）ボタン押下
     */
    public void onAppVersionUpDetailHere() {
        DcmLog.enter(TAG, "onAppVersionUpDetailHere");

        // The activity answers this with the link parsed from the message, if there is one.
        mVersionUpScreenEvent.postValue(VersionUpScreenAction.WEBVIEW_STARTUP);

        DcmLog.exit(TAG, "onAppVersionUpDetailHere");
    }

    @Override
    protected void onCleared() {
        DcmLog.enter(TAG, "onCleared");
        // Unregisters so that the bus no longer keeps a reference to this cleared view model or
        // calls it again.
        setEventbusRegister(false);
        super.onCleared();
        DcmLog.exit(TAG, "onCleared");
    }

    public void onDetailInformationHere() {
        DcmLog.enter(TAG, "onDetailInformationHere");

        // The activity opens the delivery-stopped details URL from resources in response.
        mVersionUpScreenEvent.postValue(VersionUpScreenAction.APP_VERSION_UP_STOP);

        DcmLog.exit(TAG, "onDetailInformationHere");
    }

    /**
     * eventbusでsubscribeのメソッド
     */
    @Subscribe
    public void onEvent(VersionUpEvent event) {
        DcmLog.enter(TAG, "onEvent");
        // Events without info are ignored, so observers keep the last result.
        if (event.getInfo() != null) {
            // postValue is used because EventBus calls a Subscribe method without a thread mode on
            // the posting thread, which need not be the main thread.
            mVersionUpDataLiveDataOrigin.postValue(event.getInfo());
        }
        DcmLog.exit(TAG, "onEvent");
    }

    /**
     * 今は更新しない にたいする処理
     */
    public void onNotNow() {
        DcmLog.enter(TAG, "onNotNow");

        // The activity answers this by finishing with a result that lets startup continue.
        mVersionUpScreenEvent.postValue(VersionUpScreenAction.CONTINUE_STARTUP_PROCESSING);

        DcmLog.exit(TAG, "onNotNow");
    }

    public void sendScreenDisplayEvent(String screenName, String className, String screenId, String eventName) {
        // Sends both a screen-view event and a screen-only event with the same four arguments.
        mFirebaseUseCase.sendScreenViewEvent(screenName, className, screenId, eventName);
        mFirebaseUseCase.sendScreenOnlyEvent(screenName, className, screenId, eventName);
    }

    /**
     * VersionUpActivityからの指示タイプ
     */
    public enum VersionUpScreenAction {
        //WEBVIEWを出す
        WEBVIEW_STARTUP,
        //ブラウザを起動する
        BROWSER_STARTUP,
        //初期処理を継続する
        CONTINUE_STARTUP_PROCESSING,
        //配信停止ボタン押下
        APP_VERSION_UP_STOP
    }
}
