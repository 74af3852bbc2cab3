/*
 * Supplies FCMNotificationCommon objects. create returns one shared factory held in a lazily
 * initialised holder class, while get and newInstance build a new FCMNotificationCommon on every
 * call.
 */
package jp.normenia.android.ui.fcm;

import di.ScopedFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FCMNotificationCommon_Factory implements ScopedFactory<FCMNotificationCommon> {
  @Override
  public FCMNotificationCommon get() {
    return newInstance();
  }

  public static FCMNotificationCommon_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FCMNotificationCommon newInstance() {
    return new FCMNotificationCommon();
  }

  private static final class InstanceHolder {
    private static final FCMNotificationCommon_Factory INSTANCE = new FCMNotificationCommon_Factory();
  }
}
