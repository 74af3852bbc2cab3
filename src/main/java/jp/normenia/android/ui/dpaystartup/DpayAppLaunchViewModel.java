/*
 * Readiness check for the launch screen: dpayAppLaunchCheck asks the injected StatusHolder whether
 * it is ready and posts START_DISABLED or CHECK_OK to mDpayAppLaunchEvent. DpayAppLaunchActivity
 * observes that event to close the app or go on to splash. useCase has to be injected before the
 * check runs.
 */
package jp.normenia.android.ui.dpaystartup;

import holder.StatusHolder;

import javax.inject.Inject;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

@HiltViewModel
public class DpayAppLaunchViewModel extends ViewModel {
    @Inject
    StatusHolder useCase;

    private static final String TAG = "DpayAppLaunchViewModel";
    // dpayアプリ起動イベント
    CustomLiveData<DpayAppLaunchEventType> mDpayAppLaunchEvent = CustomLiveData.get();

    /**
     * d払いから起動サービスチェック
     */
    public void dpayAppLaunchCheck() {
        DcmLog.enter(TAG, "dpayAppLaunchCheck");
        // 起動無効判定処理
        if(!useCase.isReady()) {
            mDpayAppLaunchEvent.postValue(DpayAppLaunchEventType.START_DISABLED);
        } else {
            // 通常の処理
            mDpayAppLaunchEvent.postValue(DpayAppLaunchEventType.CHECK_OK);
        }
        DcmLog.exit(TAG, "dpayAppLaunchCheck");
    }

    // dpayアプリ処理イベント定義
    public enum DpayAppLaunchEventType {
        // 起動否認チェック失敗
        CHECK_BOOT_FAIED,
        // 起動無効
        START_DISABLED,
        // 起動許可
        CHECK_OK
    }
}
