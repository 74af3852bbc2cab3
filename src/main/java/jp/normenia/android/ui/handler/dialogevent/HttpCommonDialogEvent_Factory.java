/*
 * Supplies HttpCommonDialogEvent objects. create shares one factory that the holder class builds
 * lazily, while get builds a new handler each time. Handlers from separate get calls therefore do
 * not share the stored activity and fragment.
 */
package jp.normenia.android.ui.handler.dialogevent;

import di.ScopedFactory;

public final class HttpCommonDialogEvent_Factory implements ScopedFactory<HttpCommonDialogEvent> {
  @Override
  public HttpCommonDialogEvent get() {
    return newInstance();
  }

  public static HttpCommonDialogEvent_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpCommonDialogEvent newInstance() {
    return new HttpCommonDialogEvent();
  }

  private static final class InstanceHolder {
    private static final HttpCommonDialogEvent_Factory INSTANCE = new HttpCommonDialogEvent_Factory();
  }
}
