/*
 * Starts the wallet login check through a LoginTask and reads status from a LoginStatusStore; both
 * fields arrive via LoginUseCaseInjector, and calls throw NullPointerException until they are
 * injected.
 */
package login;

import jp.normenia.android.domain.tasks.LoginTask;
import jp.normenia.android.shared.log.DcmLog;

public class LoginUseCase {

  private final String tag = "LoginUseCase";

  LoginStatusStore statusStore;

  LoginTask executor;


  public LoginUseCase() {
  }

  public void checkWalletAppLoginStatus() {

    DcmLog.enter(tag, "executeCheckWalletAppLoginStatus");

    // Registered before manageExecute runs, so results are posted to the default EventBus.
    executor.setListener(new LoginCallback() {
      @Override
      public void onLoginResult(ResultHolder resultHolder) {
        org.greenrobot.eventbus.EventBus.getDefault().post(resultHolder);
      }
    });

    executor.manageExecute();

    DcmLog.exit(tag, "executeCheckWalletAppLoginStatus");

  }

  public boolean isWalletAppLoggedIn() {
    // Returns the checked flag, not the logged-in flag.
    return this.statusStore.isChecked();
  }

  public boolean isLoggedIn() {
    return this.statusStore.isLoggedIn();
  }

}
