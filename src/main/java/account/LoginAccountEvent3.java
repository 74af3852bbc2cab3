package account;

/**
 * LoginAccountTask's result: the outcome, the exception the read failed with (or null) and the
 * account hash read from the wallet (or null).
 */
public class LoginAccountEvent3 {
    private final LoginAccountResult.ResultCode code;
    private final Exception exception;
    private final String accountHash;

    public LoginAccountEvent3(LoginAccountResult.ResultCode code, Exception exception, String accountHash) {
        this.code = code;
        this.exception = exception;
        this.accountHash = accountHash;
    }

    public LoginAccountResult.ResultCode getCode() {
        return code;
    }

    public Exception getException() {
        return exception;
    }

    public String getAccountHash() {
        return accountHash;
    }
}
