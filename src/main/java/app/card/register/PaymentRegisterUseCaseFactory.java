/*
 * Returns a new PaymentRegisterUseCase whose dependency fields stay null until injected.
 */
package app.card.register;

public abstract class PaymentRegisterUseCaseFactory implements di.Factory {
	public static PaymentRegisterUseCase create() {
		return new PaymentRegisterUseCase();
	}
}
