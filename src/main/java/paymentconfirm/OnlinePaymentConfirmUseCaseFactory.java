/*
 * Creates a use case with no collaborators set; the members injector must fill its fields.
 */
package paymentconfirm;

public abstract class OnlinePaymentConfirmUseCaseFactory implements di.Factory {

    public static OnlinePaymentConfirmUseCase create() {
        return new OnlinePaymentConfirmUseCase();
    }
}
