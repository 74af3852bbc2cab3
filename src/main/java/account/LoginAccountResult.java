package account;

/**
 * The outcomes of the login-account check.
 */
public class LoginAccountResult {
    public enum ResultCode {
        /** The wallet account is the one stored (or none was stored yet). */
        ACCOUNTHASH_CHECK_SAME,
        /** The wallet account differs from the stored one. */
        ACCOUNTHASH_CHECK_CHANGED,
        /** The account could not be read. */
        ACCOUNTHASH_CHECK_ERROR
    }
}
