package app.card.register;

import di.Factory;

/**
 * Returns a bare instance whose fields stay null until the members injector sets them.
 */
public abstract class DepositCardUseCase_Factory implements b_2 {
      public static DepositCardUseCase create() {
        return new DepositCardUseCase();
      }
}
