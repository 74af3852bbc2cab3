package app.payment;

public abstract class OnlinePaymentUseCaseModule implements X0.b_2
{
    /**
     * Creates a new use case; repository and task stay null until injected.
     */
    public static OnlinePaymentStartupCheckUseCase provideUseCase()
    {
        return new OnlinePaymentStartupCheckUseCase();
    }
}
