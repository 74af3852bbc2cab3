/*
 * Serializable holder for the outcome of one card issue: an error code, the card name, title, code
 * and kind, linkage data, a foreground-disable flag and the issue mode. Callers fill it through
 * setters and read it back through getters, and no method checks or transforms the values.
 */
package app.card.register;

import java.io.Serializable;

public class CardIssueInfo implements Serializable {
    /**
     * Stays 0 until setErrorCode is called; this class gives no other value a meaning.
     */
    private int errorCode = 0;
    /**
     * All string fields start as null, so readers must handle null whenever a setter was never
     * called.
     */
    private String cardName = null;
    private String cardTitle = null;
    private String cardCode = null;
    private String linkageData = null;
    private String cardKind = null;
    private boolean disableForeground = false; // フォアグランド無効化カードかどうか
    /**
     * Defaults to registration, so an object whose mode is never set reports ISSUE_CARD_REGISTER.
     */
    private IssueMode issueMode = IssueMode.ISSUE_CARD_REGISTER; // 発行モード
    /**
     * Nested so that the mode travels with the holder; Java serializes enum constants by name.
     */
    public enum IssueMode {
        ISSUE_CARD_REGISTER,
        ISSUE_CARD_UPDATE,
        ISSUE_CARD_MEMBERSHIP,
        ISSUE_CARD_WITHDRAW,
        ISSUE_CARD_MAIN_CHANGE,
    }

    public String getLinkageData() {
        return linkageData;
    }

    public IssueMode getIssueMode() {
        return issueMode;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardKind() {
        return cardKind;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getCardTitle() {
        return cardTitle;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean getDisableForeground() {
        return disableForeground;
    }

    public void setLinkageData(String linkageData) {
        this.linkageData = linkageData;
    }

    public void setDisableForeground(boolean disableForeground) {
        this.disableForeground = disableForeground;
    }

    public void setIssueMode(IssueMode issueMode) {
        this.issueMode = issueMode;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardKind(String cardKind) {
        this.cardKind = cardKind;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
