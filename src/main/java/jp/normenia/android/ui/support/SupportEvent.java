/*
 * Holds one SupportTabViewModel.ScreenAction and cannot be changed. Only code in this package can
 * create it, and getAction returns the stored value, null included.
 */
package jp.normenia.android.ui.support;

/**
 * SupportTabViewModelから送信されるイベント情報クラス
 *
 */
public class SupportEvent {

    /** 画面で行うアクション */
    private final SupportTabViewModel.ScreenAction mAction;

    /**
     *
     * イベントのコンストラクタ
     *
     * @param action アクション種別
     */
    SupportEvent(SupportTabViewModel.ScreenAction action) {
        mAction = action;
    }

    /**
     * アクション種別の取得メソッド
     * @return アクション種別
     */
    public SupportTabViewModel.ScreenAction getAction() {
        return mAction;
    }
}
