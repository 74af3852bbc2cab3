/*
 * Carries one ScreenAction from ApplicationInformationViewModel to the activity's observer; the
 * action is fixed at construction.
 */
package jp.normenia.android.ui.support;

/**
 * ApplicationInformationViewModelから送信されるイベント情報クラス
 *
 */
public class ApplicationInformationEvent {

    /** 画面で行うアクション */
    private final ApplicationInformationViewModel.ScreenAction mAction;

    /**
     *
     * イベントのコンストラクタ
     *
     * @param action アクション種別
     */
    ApplicationInformationEvent(ApplicationInformationViewModel.ScreenAction action) {
        // Stored without a null check, so callers must pass a real ScreenAction constant.
        mAction = action;
    }

    /**
     * アクション種別の取得メソッド
     * @return アクション種別
     */
    public ApplicationInformationViewModel.ScreenAction getAction() {
        return mAction;
    }
}
