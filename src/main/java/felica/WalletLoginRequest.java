/*
 * Immutable pair handed to whoever opens the wallet app: the Intent that starts it and the
 * ResultReceiver its result goes back to, each stored as given, null included.
 */
package felica;

import android.content.Intent;
import android.os.ResultReceiver;

/**
 * ウォレットアプリのログイン画面を開く依頼。結果は receiver に返す。
 */
public class WalletLoginRequest {
    private final Intent walletAppStart;
    private final ResultReceiver walletAppReceiver;

    public WalletLoginRequest(Intent walletAppStart, ResultReceiver walletAppReceiver) {
        this.walletAppStart = walletAppStart;
        this.walletAppReceiver = walletAppReceiver;
    }

    public Intent getWalletAppStart() {
        return walletAppStart;
    }

    public ResultReceiver getWalletAppReceiver() {
        return walletAppReceiver;
    }
}
