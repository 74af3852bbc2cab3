package request;

/**
 * Input of the card data request (IDS07): the security code, the card's issuer code and type, the
 * optional value sent under the key of the service kind, the chip's IDm and the card data, on top
 * of the interface id and flags copied from baseRequest. The sixth argument is not sent by the
 * request and is not kept.
 */
public class Ids07Request extends ServiceRequest {

    private final String securityCode;
    private final String issuerCode;
    private final String cardType;
    private final String optionalValue;
    private final String idm;
    private final String cardData;

    public Ids07Request(ServiceRequest baseRequest, String securityCode, String issuerCode, String cardType,
                        String optionalValue, String unused, String idm, String cardData) {
        super(baseRequest);
        this.securityCode = securityCode;
        this.issuerCode = issuerCode;
        this.cardType = cardType;
        this.optionalValue = optionalValue;
        this.idm = idm;
        this.cardData = cardData;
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

    public String getIdm() {
        return this.idm;
    }

    public String getCardData() {
        return this.cardData;
    }
}
