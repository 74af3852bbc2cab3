/*
 * Shows the app terms of use from the support section. It inflates the container layout and places
 * AppContractFragment in it with IS_LAUNCH set to false, so the fragment is created for viewing
 * rather than for launch.
 */
package jp.normenia.android.ui.support;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivitySupportAppContractBinding;
import jp.normenia.android.ui.intro.AppContractFragment;

/**
 * アプリ利用規約画面（アプリについて画面から表示）
 *
 */
@AndroidEntryPoint
public class SupportAppContractActivity extends Hilt_SupportAppContractActivity {

    private final String TAG = "SupportAppContractActivity";

    /** バインディング */
    private ActivitySupportAppContractBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        DcmLog.enter(TAG, "onCreate");

        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_support_app_contract);

        // On recreation the FragmentManager restores the existing fragment with its arguments;
        // replacing it again would drop that fragment's saved state.
        if (savedInstanceState == null) {
            // 起動時の同意画面ではないため、閲覧用として利用規約を表示する
            Bundle args = new Bundle();
            args.putBoolean("IS_LAUNCH", false);
            Fragment fragment = new AppContractFragment();
            fragment.setArguments(args);
            // replace puts the fragment into the app_contract_flame container, and commit applies
            // it asynchronously after onCreate.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.app_contract_flame, fragment)
                    .commit();
        }

        DcmLog.exit(TAG, "onCreate");
    }
}
