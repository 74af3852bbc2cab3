package account;

/**
 * Receives LoginAccountTask's result.
 */
public interface LoginAccountCallback {
    void onCompleted(LoginAccountEvent3 result);
}
