/*
 * Value object for one card menu row, holding an action type, a title, a description and optional
 * extra text and extra value. The three constructors differ in which extras they take. equals
 * compares the action, title, description and extra text, and logs entry and exit around the
 * check.
 */
package app.card.register;

import java.util.Objects;

import app.card.CardActions;
import jp.normenia.android.shared.log.DcmLog;

public class CardMenuListData {

    private final String logTag = "CardMenuListData";

    //---------------------------- field
    private CardActions.CardAction menuType;
    private String title;//メニューのタイトル
    private String description;//メニューの説明文
    //エクストラテキスト
    private final String extraText;
    private final String extraValue;

    public CardMenuListData(CardActions.CardAction menuType, String title, String description, String extraText, String extraValue) {
        this.menuType = menuType;
        this.title = title;
        this.description = description;
        this.extraText = extraText;
        this.extraValue = extraValue;
    }

    public CardMenuListData(CardActions.CardAction menuType, String title, String description, String extraText) {
        this.menuType = menuType;
        this.title = title;
        this.description = description;
        this.extraText = extraText;

        // The four-argument form leaves the extra value null, while the three-argument form sets
        // both extras to empty strings.
        this.extraValue = null;
    }

    public CardMenuListData(CardActions.CardAction menuType, String title, String description) {
        // Delegates so that both extras become empty strings rather than null.
        this(menuType, title, description, "", "");
        this.menuType = menuType;
        this.title = title;
        this.description = description;

    }

    //---------------------------- method
    public String getDescription() {
        return description;
    }

    public CardActions.CardAction getMenuType() {
        return menuType;
    }

    public String getTitle() {
        return title;
    }

    public String getExtraText() {
        return extraText;
    }

    public String getExtraValue() {
        return extraValue;
    }

    @Override
    public boolean equals(Object object) {
        DcmLog.enter(logTag, "equals");

        boolean result = false;
        if (object instanceof CardMenuListData) {
            CardMenuListData data = (CardMenuListData) object;
            // Action types are compared by reference, and the other fields go through
            // Objects.equals, so two nulls match. The extra value is not compared, so rows that
            // differ only there count as equal.
            result = data.getMenuType() == menuType
                    && Objects.equals(data.getTitle(), title)
                    && Objects.equals(data.getDescription(), description)
                    && Objects.equals(data.getExtraText(), extraText);
        }

        DcmLog.exit(logTag, "equals result : " + result);

        return result;
    }
}
