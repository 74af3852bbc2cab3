package login;

import felica2.FelicaCardApi;
import jp.normenia.android.shared.log.DcmLog;

public class WalletAppLoginStatusRequester {

  private final FelicaCardApi api;

  public WalletAppLoginStatusRequester(FelicaCardApi api) {
    this.api = api;
  }

  public void execute() throws Exception {

    DcmLog.enter("WalletAppLoginStatusRequester", "execute");

    // Failures are logged and rethrown unchanged, so the exit log is written only when
    // checkWalletAppLoginStatus succeeds.
    try {
      this.api.checkWalletAppLoginStatus();
    } catch (Exception e) {
      DcmLog.e("WalletAppLoginStatusRequester", e);
      throw e;
    }

    DcmLog.exit("WalletAppLoginStatusRequester", "execute");
  }
}
