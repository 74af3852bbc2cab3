/*
 * Adapts a ReverseBruteForceChecker to the AuthErrorCountChecker interface by forwarding each
 * error-count limit query, unchanged, to the wrapped checker.
 */
package auth.adapter;

import app.auth.ReverseBruteForceChecker;

import authcheck.AuthErrorCountChecker;

public class DeviceCheckAdapter implements AuthErrorCountChecker {
    private final ReverseBruteForceChecker delegate;
    DeviceCheckAdapter(ReverseBruteForceChecker delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isUnderErrorCountLimit() {
        return delegate.isUnderAuthenticationErrorCountLimit();
    }
}
