/*
 * Holds the about screen's click handlers and analytics. Each click method wraps a ScreenAction in
 * a new ApplicationInformationEvent and posts it to the single event stream the activity observes,
 * and the activity then performs the navigation. sendScreenDisplayEvent forwards to the Firebase
 * use case. That use case is set by field injection after construction, so it can be used only
 * once the factory has filled it in.
 */
package jp.normenia.android.ui.support;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

/**
 * アプリ情報画面のViewModel
 *
 */
@HiltViewModel
public class ApplicationInformationViewModel extends ViewModel {

    /**
     * Package-private no-argument constructor called by the factory's newInstance; the use case is
     * still null at this point.
     */
    ApplicationInformationViewModel() {

    }

    /**
     * Left non-private so the members injector can assign it directly.
     */
    @Inject
    FirebaseEventUseCase mFirebaseUseCase;

    /** ログに表示するためのクラス名 */
    private final String TAG = "ApplicationInformationViewModel";

    /** アプリ情報画面のアクション種別 */
    enum ScreenAction {

        /** サポートタブに遷移 */
        TO_SUPPORT_TAB,

        /** バージョン確認 */
        TO_VIRSION_CHECK,

        /** 利用規約に画面遷移する */
        TO_TERMS,

        /** ライセンスに画面遷移する */
        TO_LICENSE,
    }

    /** 画面遷移用LiveData */
    final CustomLiveData<ApplicationInformationEvent> mApplicationInformationEvent = CustomLiveData.get();

    /**
     * 「サポートに戻る」ボタンをクリックする。
     * サポートに戻るための処理を実行するLiveDataの作成
     */
    public void onClickBackToSupport() {

        DcmLog.enter(TAG, "onClickBackToSupport");

        // サポートに戻るためのLiveData作成
        ApplicationInformationEvent event = new ApplicationInformationEvent(ScreenAction.TO_SUPPORT_TAB);
        // All four actions share one stream. Each click posts a fresh event object, so two taps on
        // the same button produce two distinct events.
        mApplicationInformationEvent.postValue(event);

        DcmLog.exit(TAG, "onClickBackToSupport");
    }

    /**
     * 「最新のAndroidアプリか確認」ボタンをクリックする。
     * 最新のAndroidアプリかを確認する処理を実行するLiveDataの作成
     */
    public void onClickLatestVersionCheck() {

        DcmLog.enter(TAG, "onClickLatestVersionCheck");

        // LiveDataの作成
        ApplicationInformationEvent event = new ApplicationInformationEvent(ScreenAction.TO_VIRSION_CHECK);
        mApplicationInformationEvent.postValue(event);

        DcmLog.exit(TAG, "onClickLatestVersionCheck");
    }

    /**
     * 「アプリ利用規約」ボタンをクリックする。
     * アプリ利用規約画面に遷移するイベントを実行するLiveDataの作成
     */
    public void onClickTerms() {

        DcmLog.enter(TAG, "onClickTerms");

        // アプリ利用規約画面遷移用のLiveData作成
        ApplicationInformationEvent event = new ApplicationInformationEvent(ScreenAction.TO_TERMS);
        mApplicationInformationEvent.postValue(event);

        DcmLog.exit(TAG, "onClickTerms");
    }

    /**
     * 「ライセンス」ボタンをクリックする。
     * ライセンス画面に遷移するイベントを実行するLiveDataの作成
     */
    public void onClickLicense() {

        DcmLog.enter(TAG, "onClickLicense");

        ApplicationInformationEvent event = new ApplicationInformationEvent(ScreenAction.TO_LICENSE);
        mApplicationInformationEvent.postValue(event);

        DcmLog.exit(TAG, "onClickLicense");
    }

    /**
     * 画面遷移イベントの送信 Firebase Analyticによるイベント送信
     * @param screenName 画面名
     * @param className 画面クラス名
     * @param screenCode スクリーンコード
     * @param eventName イベント名
     */
    public void sendScreenDisplayEvent(String screenName, String className, String screenCode, String eventName) {
        // Each call sends two analytics events with the same four arguments: a screen view event
        // first, then a screen-only event.
        mFirebaseUseCase.sendScreenViewEvent(screenName, className, screenCode, eventName);
        mFirebaseUseCase.sendScreenOnlyEvent(screenName, className, screenCode, eventName);
    }

}
