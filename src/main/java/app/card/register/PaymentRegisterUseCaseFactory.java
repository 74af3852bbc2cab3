package app.card.register;

/**
 * Returns an instance whose dependency fields stay null until the injector sets them.
 */
public abstract class PaymentRegisterUseCaseFactory implements X0.b_2 {
	public static PaymentRegisterUseCase create() {
		return new PaymentRegisterUseCase();
	}
}
