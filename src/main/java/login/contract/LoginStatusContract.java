package login.contract;

/**
 * Device settings checks (background restriction, data saver, airplane mode, Wi-Fi, roaming, SIM),
 * plus creation of the notification channel.
 */
public interface LoginStatusContract {

  boolean isBackgroundRestricted();

  boolean isDataSaverEnabled();

  boolean isAirplaneModeOn();

  boolean isWifiConnected();


  boolean isRoaming();


  void createNotificationChannel();


  boolean isSimValid(boolean checkOperator);
}
