package response;

/**
 * Parameters of the resignation (DcmxResignPreTask: AL11, DcmxResignTask: AL10): the service
 * kind, the network password, the card number and the operation date AL11 returned.
 */
public class ResignParams {
    private final int serviceKind;
    private final String password;
    private final String cardNumber;
    private final String operationDate;

    public ResignParams(int serviceKind, String password, String cardNumber, String operationDate) {
        this.serviceKind = serviceKind;
        this.password = password;
        this.cardNumber = cardNumber;
        this.operationDate = operationDate;
    }

    public int getServiceKind() {
        return this.serviceKind;
    }

    public String getPassword() {
        return this.password;
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public String getOperationDate() {
        return this.operationDate;
    }
}
