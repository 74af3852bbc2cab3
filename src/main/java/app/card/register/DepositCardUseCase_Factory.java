/*
 * Creates a DepositCardUseCase whose fields stay null until the MembersInjector setters assign
 * them.
 */
package app.card.register;

import di.Factory;

public abstract class DepositCardUseCase_Factory implements di.Factory {
      public static DepositCardUseCase create() {
        return new DepositCardUseCase();
      }
}
