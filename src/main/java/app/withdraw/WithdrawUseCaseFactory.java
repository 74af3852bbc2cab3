/*
 * Creates a bare WithdrawCardUseCase whose tasks and data store still have to be set through
 * WithdrawUseCaseInjector before use.
 */
package app.withdraw;

import di.ScopedFactory;

public abstract class WithdrawUseCaseFactory implements ScopedFactory {
    public static WithdrawCardUseCase create() {
        return new WithdrawCardUseCase();
    }
}
