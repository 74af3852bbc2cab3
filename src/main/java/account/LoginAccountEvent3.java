package account;

/**
 * LoginAccountTask's result: the outcome, the exception the read failed with (or null) and the
 * account hash read from the wallet (or null).
 */
public class LoginAccountEvent3 {
    private final LoginAccountResult.ResultCode code;
    private final Exception message;
    private final String data;

    public LoginAccountEvent3(LoginAccountResult.ResultCode code, Exception message, String data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public LoginAccountResult.ResultCode getCode() {
        return code;
    }

    public Exception getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
