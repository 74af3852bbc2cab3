/*
 * Immutable value object for one login-account check: a result code, an exception and an account
 * hash, each set once by the constructor; getters exist only for the code and the exception.
 */
package account;

/**
 * Posted on the event bus with the outcome of the login-account check.
 */
public class LoginAccountEvent {
    private final LoginAccountResult.ResultCode resultCode;
    private final Exception exception;
    private final String accountHash;

    /**
     * Stores the three values as given, without checks, so any of them may be null.
     */
    public LoginAccountEvent(LoginAccountResult.ResultCode resultCode, Exception exception, String accountHash) {
        this.resultCode = resultCode;
        this.exception = exception;
        this.accountHash = accountHash;
    }

    public LoginAccountResult.ResultCode getResultCode() {
        return resultCode;
    }

    public Exception getException() {
        return exception;
    }
}
