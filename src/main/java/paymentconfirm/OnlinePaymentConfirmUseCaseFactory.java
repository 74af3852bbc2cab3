package paymentconfirm;

/**
 * Creates the use case with all members null; the injector must fill them afterwards.
 */
public abstract class OnlinePaymentConfirmUseCaseFactory implements X0.b_2 {

    public static OnlinePaymentConfirmUseCase create() {
        return new OnlinePaymentConfirmUseCase();
    }
}
