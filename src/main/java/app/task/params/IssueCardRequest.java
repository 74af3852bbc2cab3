package app.task.params;

/**
 * What the issue steps need: the service kind, the card's issuer code and pattern number, its
 * password and access code, and whether the card in the foreground is disabled first.
 */
public class IssueCardRequest {
    private final int serviceKind;
    private final String issuerCode;
    private final String patternNumber;
    private final String password;
    private final String accessCode;
    private final boolean disableForegroundCard;

    public IssueCardRequest(int serviceKind, String issuerCode, String patternNumber, String password,
                            String accessCode, boolean disableForegroundCard) {
        this.serviceKind = serviceKind;
        this.issuerCode = issuerCode;
        this.patternNumber = patternNumber;
        this.password = password;
        this.accessCode = accessCode;
        this.disableForegroundCard = disableForegroundCard;
    }

    public int getServiceKind() {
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

    public boolean isDisableForegroundCard() {
        return disableForegroundCard;
    }
}
