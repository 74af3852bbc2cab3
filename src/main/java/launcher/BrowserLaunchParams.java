/*
 * Holds the values parsed from a browser launch URI, either the five card parameters or the single
 * one-click spdl value.
 */
package launcher;

public class BrowserLaunchParams {

    /**
     * Arguments are stored by position into differently named fields, for example telNumber goes
     * into paymentNumber and siteCode into password. spdlValue stays null.
     */
    public BrowserLaunchParams(String cardId
            , String telNumber
            , String siteId
            , String siteCode
            , BrowserLauncherType ktaiType) {
        this.cardId = cardId;
        this.paymentNumber = telNumber;
        this.userId = siteId;
        this.password = siteCode;
        this.mode = ktaiType;
    }

    /**
     * Only spdlValue is set, so getCardId and getPassword return null for objects built this way.
     */
    public BrowserLaunchParams(String spdl){
        this.spdlValue = spdl;
    }

    /** カードID */
    private String cardId;

    public String getCardId() {
        return cardId;
    }

    public String getPassword() {
        return password;
    }

    // pno
    private String paymentNumber;

    // ユーザーID
    private String userId;

    // パスワード
    private String password;

    // モード
    private BrowserLauncherType mode;

    // ワンクリック起動値(spdl)
    private String spdlValue;
}
