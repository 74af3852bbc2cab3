/*
 * Shows the push notification setting screen. onCreate binds the layout to PushSettingViewModel,
 * fits the root padding to the system bars, registers the action observer and then loads the saved
 * setting. TO_CLOSE finishes the screen. PUSH_SETTING_FAILED shows a toast and loads the saved
 * setting again, so the switch state returns to what is stored.
 */
package jp.normenia.android.ui.support;

import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityPushSettingBinding;

/**
 * プッシュ通知設定画面
 *
 */
@AndroidEntryPoint
public class PushSettingActivity extends Hilt_PushSettingActivity {

    private final String TAG = "PushSettingActivity";

    /** バインディング */
    private ActivityPushSettingBinding mBinding;

    /** ViewModel */
    private PushSettingViewModel mViewModel;

    /**
     * ViewModelが持つLiveDataの監視
     */
    private void observeLiveData() {
        DcmLog.enter(TAG, "observeLiveData");
        // The enum has only these two values, so every action that is posted is handled here.
        mViewModel.mScreenAction.observeSingle(this, action -> {
            switch (action) {
                // サポートタブへ戻る
                case TO_CLOSE:
                    finish();
                    break;
                // 通知設定の変更失敗
                case PUSH_SETTING_FAILED:
                    // The toast uses the Google Play services install failure string.
                    // loadPushSetting then sets mIsChecked back to the stored value; after a
                    // failed attempt to turn notifications on, that value is false again.
                    Toast.makeText(this, getString(R.string.toast_google_play_service_install_failed),
                            Toast.LENGTH_SHORT).show();
                    mViewModel.loadPushSetting();
                    break;
            }
        });
        DcmLog.exit(TAG, "observeLiveData");
    }

    // ディスプレイのインセット変更を受け取るリスナ
    final View.OnApplyWindowInsetsListener listener = new View.OnApplyWindowInsetsListener() {
        // Same padding rule as in the other screens: below API 30 all four system-window insets
        // are used; from API 30 the sides and bottom come from the system bars and the top from
        // the status bar.
        @Override
        public WindowInsets onApplyWindowInsets(View rootView, WindowInsets insets) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                rootView.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                return insets;
            }
            // ステータスバーの高さを取得
            Insets statusBarInsets = insets.getInsets(WindowInsets.Type.statusBars());
            // 余白の取得
            Insets barInsets = insets.getInsets(WindowInsets.Type.systemBars());
            // ステータスバー分のpaddingを手前側に返す
            rootView.setPadding(barInsets.left, statusBarInsets.top, barInsets.right, barInsets.bottom);
            return insets;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        DcmLog.enter(TAG, "onCreate");

        super.onCreate(savedInstanceState);

        // The ViewModel comes from the activity's ViewModelStore, so its state survives rotation,
        // while the binding is rebuilt.
        mViewModel = new ViewModelProvider(this).get(PushSettingViewModel.class);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_push_setting);
        // Needed so that LiveData such as mIsChecked in the layout updates the views.
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);

        // View要素にリスナ設定
        mBinding.pushSettingActivityLayoutId.setOnApplyWindowInsetsListener(listener);

        // Observers are registered before the first load, so a failure action posted later is
        // seen.
        observeLiveData();

        // 保存されている通知設定を表示する
        mViewModel.loadPushSetting();

        DcmLog.exit(TAG, "onCreate");
    }
}
