/*
 * Static factory returning a new use case on each call; its fields stay null until
 * UseCaseMembersInjector sets them.
 */
package app.payment;

public abstract class OnlinePaymentUseCaseModule implements di.Factory
{
    public static OnlinePaymentStartupCheckUseCase provideUseCase()
    {
        return new OnlinePaymentStartupCheckUseCase();
    }
}
