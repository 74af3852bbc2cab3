/*
 * ViewModel for the launcher activity. Its only job is to ask the startup check use case whether
 * the app may start, and to log the answer.
 */
package jp.normenia.android.ui.onlinepayment.launcher;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.shared.log.DcmLog;

import app.payment.OnlinePaymentStartupCheckUseCase;

/**
 * OnlinePaymentBrowserLauncherActivityのViewModel
 */
@HiltViewModel
public class OnlinePaymentBrowserLauncherViewModel extends ViewModel {
    /**
     * ログ出力用TAG名
     */
    private final String TAG = "OnlinePaymentBrowserLauncherViewModel";

    /**
     * 初期画面起動判断UseCaseインターフェース
     */
    protected OnlinePaymentStartupCheckUseCase mUseCase;

    /**
     * Package-private, so it is built through the factory, which then sets mUseCase.
     * isStartEnabled depends on that field being set first.
     */
    OnlinePaymentBrowserLauncherViewModel() {}

    /**
     * 起動可否判定UseCase呼び出し
     * @return 起動可能：起動によるアプリの初期化処理を行う場合：true
     * 　　　　起動不可：起動によるアプリの初期化処理を行わない場合：false
     */
    public boolean isStartEnabled() {
        DcmLog.enter(TAG, "isStartEnabled");
        // The result comes straight from the use case. true means the launch goes on to initialise
        // the app; false makes the activity finish.
        boolean startEnabled = mUseCase.isStartEnabled();
        DcmLog.exit(TAG, "isStartEnabled = " + startEnabled);
        return startEnabled;
    }
}
