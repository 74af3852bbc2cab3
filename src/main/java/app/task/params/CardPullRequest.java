package app.task.params;

/**
 * What the withdraw steps need: the service kind, the card's issuer code and pattern number, its
 * password and access code, and whether the card on the chip is disabled first.
 */
public class CardPullRequest {
    private final int serviceKind;
    private final String issuerCode;
    private final String patternNumber;
    private final String password;
    private final String accessCode;
    private final boolean cidRequired;

    public CardPullRequest(int serviceKind, String issuerCode, String patternNumber, String password,
                           String accessCode, boolean cidRequired) {
        this.serviceKind = serviceKind;
        this.issuerCode = issuerCode;
        this.patternNumber = patternNumber;
        this.password = password;
        this.accessCode = accessCode;
        this.cidRequired = cidRequired;
    }

    public int getInterfaceId() {
        return serviceKind;
    }

    public String getIssuerCode() {
        return issuerCode;
    }

    public String getPatternNumber() {
        return patternNumber;
    }

    public String getPassword() {
        return password;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public boolean isCidRequired() {
        return cidRequired;
    }
}
