/*
 * Decides whether the device counts as MVNO. isMvno picks a source by Wi-Fi state: off Wi-Fi it
 * inverts checkSpMode, which matches the preferred APN and package name against fixed substrings;
 * on Wi-Fi it uses isMvnoDevice, which compares the stored carrier code with two fixed codes.
 */
package mvno;

import android.content.Context;
import app.system.SystemServiceManager;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.shared.log.DcmLog;

public class MvnoChecker {
  private final String tag = "MvnoChecker";
  private final Context context;
  private final SharedPreferencesWrapper preferences;
  private final SystemServiceManager apnProvider;

  /**
   * Package-private; outside code obtains instances through MvnoCheckerFactory.
   */
  MvnoChecker(Context context,
              SharedPreferencesWrapper preferences,
              SystemServiceManager apnProvider) {
    this.context = context;
    this.preferences = preferences;
    this.apnProvider = apnProvider;
  }

  // Off Wi-Fi the APN decides; on Wi-Fi the stored FeliCa carrier code does.
  public boolean isMvno() {
    DcmLog.enter(tag, "isMvno");
    boolean result = !apnProvider.isWifiConnected()
      ? !checkSpMode()
      : isMvnoDevice();
    DcmLog.exit(tag, "isMvno");
    return result;
  }

  public boolean isMvnoDevice() {
    DcmLog.enter(tag, "isMvnoDevice");
    String carrierCodes = this.preferences.getFelicaCarrierCode();
    // Only these two codes give false and any other gives true; a null stored code throws
    // NullPointerException.
    if (carrierCodes.equals("000011") ||
        carrierCodes.equals("000061")) {
      DcmLog.exit(tag, "isMvnoDevice");

      return false;
    } else {
      return true;
    }
  }

  public boolean checkSpMode() {
    DcmLog.enter(this.tag, "checkSpModeForMvno");
    boolean result = false;
    String packageName = this.context.getPackageName();
    String apn = this.apnProvider.getPreferredApn();

    if (apn != null) {
      // && binds before ||, so an APN containing spmode.ne.jp matches regardless of package name,
      // while the i.x-mode.dcm.ne.jp match also needs a package name containing kensho.
      if (packageName != null && (packageName.contains("kensho") && apn.contains("i.x-mode.dcm.ne.jp")) || apn.contains("spmode.ne.jp")) {
        result = true;
      }
    }

    DcmLog.d(tag, "checkSpModeForMvno : apn = " + apn);
    DcmLog.d(tag, "checkSpModeForMvno : result = " + result);

    DcmLog.exit(this.tag, "checkSpModeForMvno");
    return result;
  }

}
