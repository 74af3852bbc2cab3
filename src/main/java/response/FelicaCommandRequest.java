package response;

/**
 * Parameters of one card post (CardPostTask): the service kind, the card kind (issuer code and
 * pattern number), the password for each service kind (0: card password, 1: network password /
 * pin, 2: payment password), the slot to post from, the card id reported to IDS05, the slot that
 * stays primary, and whether the card is posted again.
 */
public class FelicaCommandRequest {
    private final int kind;
    private final String issuerCode;
    private final String patternNumber;
    private final String cardPassword;
    private final String password;
    private final String pin;
    private final int slotNo;
    private final String cardId;
    private final int slotIndex;
    private final boolean reissue;

    public FelicaCommandRequest(int kind, String issuerCode, String patternNumber, String cardPassword, String password,
            String pin, int slotNo, String cardId, int slotIndex, boolean reissue) {
        this.kind = kind;
        this.issuerCode = issuerCode;
        this.patternNumber = patternNumber;
        this.cardPassword = cardPassword;
        this.password = password;
        this.pin = pin;
        this.slotNo = slotNo;
        this.cardId = cardId;
        this.slotIndex = slotIndex;
        this.reissue = reissue;
    }

    public int getKind() {
        return this.kind;
    }

    public int getServiceKind() {
        return this.kind;
    }

    public String getIssuerCode() {
        return this.issuerCode;
    }

    public String getCid() {
        return this.issuerCode;
    }

    public String getPatternNumber() {
        return this.patternNumber;
    }

    public String getPno() {
        return this.patternNumber;
    }

    /** Password of service kind 0. */
    public String getCardPassword() {
        return this.cardPassword;
    }

    /** Password of service kind 2. */
    public String getPassword() {
        return this.password;
    }

    /** Password of service kind 1. */
    public String getPin() {
        return this.pin;
    }

    public int getSlotNo() {
        return this.slotNo;
    }

    /** The card id IDS05 reports for the posted card. */
    public String getCardId() {
        return this.cardId;
    }

    public int getSlotIndex() {
        return this.slotIndex;
    }

    public boolean isReissue() {
        return this.reissue;
    }
}
