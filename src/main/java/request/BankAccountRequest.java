/*
 * Carries bank, branch, account number and account type strings, taking interface id, auto-confirm
 * and force-refresh from an existing base request.
 */
package request;

public class BankAccountRequest extends ServiceRequest {

    private String bankCode = "";
    private String branchCode = "";
    private String accountNumber = "";
    private String accountType = "";

    /**
     * The fields start as empty strings but are always overwritten by the arguments, so a null
     * argument is stored as null.
     */
    public BankAccountRequest(ServiceRequest baseRequest, String bankCode, String branchCode, String accountNumber, String accountType) {
        super(baseRequest);
        this.bankCode = bankCode;
        this.branchCode = branchCode;
        this.accountNumber = accountNumber;
        this.accountType = accountType;
    }

    public String getBranchCode() {
        return this.branchCode;
    }

    public String getAccountType() {
        return this.accountType;
    }

    public String getAccountNumber() {
        return this.accountNumber;
    }

    public String getBankCode() {
        return this.bankCode;
    }
}
