/*
 * Holds the issuer code, pattern number, password, access code, a foreground-card switch and
 * linkage data for a task whose type the caller picks.
 */
package app.task.params;

public class ReceiptTaskParams extends FlaggedTaskParams {
    private String issuerCode;
    private String patternNumber;
    private String password;
    private String accessCode;
    private boolean disableForegroundCard;
    private String linkageData;

    /**
     * Four consecutive String arguments. issuerCode, patternNumber, password and accessCode must
     * keep this order.
     */
    public ReceiptTaskParams(int taskType, String issuerCode, String patternNumber, String password,
                             String accessCode, boolean disableForegroundCard, String linkageData) {
        // FlaggedTaskParams fixes both base flags to false, so only the task type is passed up.
        super(taskType);
        this.issuerCode = issuerCode;
        this.patternNumber = patternNumber;
        this.password = password;
        this.accessCode = accessCode;
        this.disableForegroundCard = disableForegroundCard;
        this.linkageData = linkageData;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public String getIssuerCode() {
        return issuerCode;
    }

    public String getLinkageData() {
        return linkageData;
    }

    public String getPatternNumber() {
        return patternNumber;
    }

    public boolean isDisableForegroundCard() {
        return disableForegroundCard;
    }
}
