package authcheck;

/**
 * Whether another authentication attempt is allowed today (auth.adapter.DeviceCheckAdapter).
 */
public interface AuthErrorCountChecker {
    boolean isUnderErrorCountLimit();
}
