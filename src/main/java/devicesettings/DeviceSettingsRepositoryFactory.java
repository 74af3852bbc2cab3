/*
 * Static creation point for the settings repository: it passes the four collaborators unchanged to
 * the package-private constructor, so code outside the package obtains instances only through
 * here.
 */
package devicesettings;

import android.content.Context;

import app.system.AirplaneModeChecker;
import app.system.SystemServiceManager;
import mvno.MvnoChecker;

/**
 * DeviceSettingsRepository Factory
 */
public abstract class DeviceSettingsRepositoryFactory implements di.Factory {
  public static DeviceSettingsRepositoryImpl create(Context context, SystemServiceManager settingsSource,
      AirplaneModeChecker batteryChecker, MvnoChecker simChecker) {
    return new DeviceSettingsRepositoryImpl(context, settingsSource, batteryChecker, simChecker);
  }
}
