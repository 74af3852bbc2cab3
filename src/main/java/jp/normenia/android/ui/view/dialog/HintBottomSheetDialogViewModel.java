/*
 * ViewModel for the hint bottom sheet. It relays a close request to the fragment and forwards
 * screen analytics. close posts CLOSE to mEvent, which the fragment observes to dismiss itself.
 * sendScreenDisplayEvent reports the screen twice through the injected FirebaseEventUseCase, once
 * as a screen-view event and once as a screen-only event, with the same four values.
 */
package jp.normenia.android.ui.view.dialog;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

@HiltViewModel
public class HintBottomSheetDialogViewModel extends ViewModel {

    /**
     * 画面アクション種別
     */
    public enum ScreenAction {
        /**
         * 閉じる
         */
        CLOSE
    }

    private final String TAG = "HintBottomSheetDialogViewModel";
    @Inject
    FirebaseEventUseCase mFirebaseUseCase;
    /**
     * The field is package-private so the fragment in this package can observe it directly.
     */
    final CustomLiveData<ScreenAction> mEvent = CustomLiveData.get();

    /**
     * コンストラクタ
     */
    @Inject
    HintBottomSheetDialogViewModel() {
    }

    /**
     * 閉じる
     */
    public void close() {
        DcmLog.enter(TAG, "close");
        mEvent.postValue(ScreenAction.CLOSE);
        DcmLog.exit(TAG, "close");
    }

    /**
     * 画面イベント送信
     *
     * @param screen     画面名
     * @param className  クラス名
     * @param screenCode 画面コード
     * @param eventName  イベント名
     */
    public void sendScreenDisplayEvent(
            final String screen, final String className,
            final String screenCode, final String eventName
    ) {
        // Both events are sent on every call, so each resume of the sheet produces two analytics
        // records.
        mFirebaseUseCase.sendScreenViewEvent(screen, className, screenCode, eventName);
        mFirebaseUseCase.sendScreenOnlyEvent(screen, className, screenCode, eventName);
    }
}
