package app.card.register;

import X0.b_2;

/**
 * Returns a bare instance whose fields stay null until the members injector sets them.
 */
public abstract class DepositCardUseCase_Factory implements b_2 {
      public static DepositCardUseCase create() {
        return new DepositCardUseCase();
      }
}
