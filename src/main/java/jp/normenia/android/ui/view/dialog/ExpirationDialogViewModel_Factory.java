/*
 * Supplies ExpirationDialogViewModel instances. create() returns one shared factory held in a
 * nested holder class and built on first access, while get() and newInstance() build a new view
 * model on every call.
 */
package jp.normenia.android.ui.view.dialog;

import di.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExpirationDialogViewModel_Factory implements Factory<ExpirationDialogViewModel> {
  @Override
  public ExpirationDialogViewModel get() {
    return newInstance();
  }

  public static ExpirationDialogViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExpirationDialogViewModel newInstance() {
    return new ExpirationDialogViewModel();
  }

  private static final class InstanceHolder {
    private static final ExpirationDialogViewModel_Factory INSTANCE = new ExpirationDialogViewModel_Factory();
  }
}
