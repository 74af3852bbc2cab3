/*
 * Supplies PaymentPasswordDialogViewModel through the ScopedFactory interface. get builds a new
 * view model on every call via newInstance, while create returns one shared factory held in a
 * holder class that is initialized on first use.
 */
package jp.normenia.android.ui.view.dialog;

import di.ScopedFactory;

public final class PaymentPasswordDialogViewModel_Factory implements ScopedFactory {
  @Override
  public PaymentPasswordDialogViewModel get() {
    return newInstance();
  }

  public static PaymentPasswordDialogViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentPasswordDialogViewModel newInstance() {
    return new PaymentPasswordDialogViewModel();
  }

  private static final class InstanceHolder {
    private static final PaymentPasswordDialogViewModel_Factory INSTANCE = new PaymentPasswordDialogViewModel_Factory();
  }
}
