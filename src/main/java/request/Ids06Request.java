package request;

/**
 * Input of the SE info request (IDS06): the security code, the card's issuer code and type, the
 * optional value sent under the key of the service kind, and the user id, on top of the interface
 * id and flags copied from baseRequest.
 */
public class Ids06Request extends ServiceRequest {

    private final String securityCode;
    private final String issuerCode;
    private final String cardType;
    private final String optionalValue;
    private final String uid;

    public Ids06Request(ServiceRequest baseRequest, String securityCode, String issuerCode, String cardType,
                        String optionalValue, String uid) {
        super(baseRequest);
        this.securityCode = securityCode;
        this.issuerCode = issuerCode;
        this.cardType = cardType;
        this.optionalValue = optionalValue;
        this.uid = uid;
    }

    public String getSecurityCode() {
        return this.securityCode;
    }

    public String getIssuerCode() {
        return this.issuerCode;
    }

    public String getCardType() {
        return this.cardType;
    }

    public String getOptionalValue() {
        return this.optionalValue;
    }

    public String getUid() {
        return this.uid;
    }
}
