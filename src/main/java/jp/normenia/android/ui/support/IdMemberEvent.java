/*
 * Holds one IdMemberViewModel.ScreenAction and cannot be changed. Only code in this package can
 * create it, and getAction returns the stored value, null included.
 */
package jp.normenia.android.ui.support;

/**
 * IdMemberViewModelから送信されるイベント情報クラス
 *
 */
public class IdMemberEvent {

    /** 画面で行うアクション */
    private final IdMemberViewModel.ScreenAction mAction;

    /**
     *
     * イベントのコンストラクタ
     *
     * @param action アクション種別
     */
    IdMemberEvent(IdMemberViewModel.ScreenAction action) {
        mAction = action;
    }

    /**
     * アクション種別の取得メソッド
     * @return アクション種別
     */
    public IdMemberViewModel.ScreenAction getAction() {
        return mAction;
    }
}
