/*
 * Starts an Intent handed in by the caller and relays its result to the caller, then closes
 * itself. The caller passes the Intent to launch in the extra "INTENT_WALLET_APP_START" and a
 * ResultReceiver in "INTENT_WALLET_APP_RECEIVER". When the launched activity returns, the callback
 * sends its result code, plus the int extra "code" from the returned data, to that receiver and
 * finishes.
 */
package jp.normenia.android.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import jp.normenia.android.shared.log.DcmLog;

/**
 * ウォレットアプリ起動クラス
 */
public class WalletAppLoginActivity extends AppCompatActivity {
    private static final String TAG = "WalletAppLoginActivity";
    private ResultReceiver mResultReceiver = null;
    /**
     * Registered in the constructor because a launcher must be registered before the activity
     * reaches the started state.
     */
    private final ActivityResultLauncher<Intent> mActivityResultLauncher;

    public WalletAppLoginActivity() {
        mActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            DcmLog.enter(TAG, "ActivityResultCallback");
            // Stays 0 when the returned data Intent is null or has no "code" extra.
            int code = 0;
            if (result.getData() != null) {
                code = result.getData().getIntExtra("code", 0);
            }

            int resultCode = result.getResultCode();
            DcmLog.d(TAG, "resultCode = " + resultCode + " : code = " + code);

            // With no receiver supplied, the result is only logged.
            if (mResultReceiver != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("BUNDLE_WALLET_APP_LOGIN_RESULT_CODE", code);
                mResultReceiver.send(resultCode, bundle);
            }
            // Called in every case, so the activity closes once the launched screen returns.
            finish();
            DcmLog.exit(TAG, "ActivityResultCallback");
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // ウォレットアプリ起動IntentからIntentを取り出してウォレットアプリを起動する
        if (savedInstanceState == null && getIntent().hasExtra("INTENT_WALLET_APP_START")) {
            Intent walletAppIntent = getIntent().getParcelableExtra("INTENT_WALLET_APP_START");
            mActivityResultLauncher.launch(walletAppIntent);
        }
        // Read on every creation, including recreation, because the field is not kept in saved
        // state.
        if (getIntent().hasExtra("INTENT_WALLET_APP_RECEIVER")) {
            mResultReceiver = getIntent().getParcelableExtra("INTENT_WALLET_APP_RECEIVER");
        }
        DcmLog.exit(TAG, "onCreate");
    }
}
