/*
 * Supplies DcmAuthDialogEvent objects. create hands out one shared factory, while get and
 * newInstance build a new handler on each call, since the handler has nothing to inject.
 */
package jp.normenia.android.ui.handler.dialogevent;

import di.ScopedFactory;

public final class DcmAuthDialogEvent_Factory implements ScopedFactory<DcmAuthDialogEvent> {
  @Override
  public DcmAuthDialogEvent get() {
    return newInstance();
  }

  public static DcmAuthDialogEvent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DcmAuthDialogEvent newInstance() {
    return new DcmAuthDialogEvent();
  }

  /**
   * The holder class is initialized on the first call to create, so the shared factory is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final DcmAuthDialogEvent_Factory INSTANCE = new DcmAuthDialogEvent_Factory();
  }
}
