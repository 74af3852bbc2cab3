package jp.normenia.android.ui.variousmenuprocedure;

/**
 * カードごとに設定するメニューの表示一単位を表すクラス。
 */
public class VariousMenuProcedureItemView {

    private CharSequence mTitle;
    private String mDescription;
    /**
     * Stays null unless setDcard is called; only the delete item for a matching card name sets it.
     */
    private Boolean isDcard;

    /**
     * Null on inquiry items; only action items get DELETE or CANCEL.
     */
    private CardAction mCardAction;
    public enum CardAction {
        DELETE, CANCEL
    }

    /**
     * メンバを初期化して新しく生成する。
     *
     * @param title このメニューの表示テキスト
     * @param desc  このメニューの補足説明文
     */
    public VariousMenuProcedureItemView(CharSequence title, String desc) {
        this.mTitle = title;
        this.mDescription = desc;
    }

    /**
     * メニュー文字列のcardActionを取得する
     * @return メニュー文字列を表すCardActionを返す
     */
    public CardAction getCardAction() {
        return mCardAction;
    }

    /**
     * メニュー文字列の補足説明テキストを取得する。
     *
     * @return 補足説明文を返す。
     */
    public String getDescription() {
        return this.mDescription;
    }

    /**
     * メニュー文字列を表すテキストを取得する。
     *
     * @return メニュー文字列を返す。
     */
    public CharSequence getTitle() {
        return this.mTitle;
    }

    /**
     * カードがｄカードか判定。
     *
     * @return ｄカードの場合true
     */
    public Boolean isDCard() {
        // Returns null, not false, when setDcard was never called.
        return this.isDcard;
    }

    /**
     * メニュー文字列のcardActionを設定する
     * @param cardAction 設定したいcardActionを渡す
     */
    public void setCardAction(CardAction cardAction) {
        this.mCardAction = cardAction;
    }

    /**
     * ｄカード判定。
     *
     * @param isDcard ｄカードの場合にtrue
     */
    public void setDcard(Boolean isDcard) {
        this.isDcard = isDcard;
    }

    /**
     * 説明文を設定する。
     *
     * @param desc 補足説明文
     */
    public void setDescription(String desc) {
        this.mDescription = desc;
    }

    /**
     * メニュー文字列を設定する。
     *
     * @param title メニュー文字列
     */
    public void setTitle(CharSequence title) {
        this.mTitle = title;
    }
}
