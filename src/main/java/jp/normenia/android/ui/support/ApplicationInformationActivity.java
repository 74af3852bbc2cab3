/*
 * Shows the app name and version and turns the ViewModel's click events into screen actions.
 * onCreate gets the ViewModel through the Hilt-backed default factory, binds the layout to it,
 * installs the insets listener, starts observing the event stream and then fills in the text
 * views. Each event carries one ScreenAction, and the activity handles it by closing, opening the
 * version page in a browser, or starting the terms or license screen. Analytics go through the
 * ViewModel: once per onResume for this screen, and once per license launch.
 */
package jp.normenia.android.ui.support;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.PackageUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityApplicationInformationBinding;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.webview.WebClientActivity;

/**
 * アプリ情報画面
 *
 */
@AndroidEntryPoint
public class ApplicationInformationActivity extends Hilt_ApplicationInformationActivity {

    private final String TAG = "ApplicationInformationActivity";

    /** バインディング */
    private ActivityApplicationInformationBinding mBinding;

    /** ViewModel */
    private ApplicationInformationViewModel mViewModel;

    /**
     * バージョンアップ用のWebページをブラウザで開く
     */
    private void lunchBrowser(){
        DcmLog.enter(TAG, "lunchBrowser");

        String baseUrl = getString(R.string.verup_url);

        // With ACTION_VIEW the system picks an app able to show this URL. If none exists,
        // startActivity throws ActivityNotFoundException, which is caught below, so this screen
        // stays open and shows a message dialog instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl));
        try {
            this.startActivity(intent);
        } catch(ActivityNotFoundException ex) {
            // ブラウザ未インストールの場合のエラーダイアログ表示
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_b41)
                    .formatArgs(this.getString(R.string.otherapp_disable_browser))
                    .show();
            DcmLog.e(TAG, "lunchBrowser browser app is not found");
        }

        DcmLog.exit(TAG, "lunchBrowser");
    }

    /**
     * ViewModelが持つLiveDataの監視
     */
    private void observeLiveData(){
        DcmLog.enter(TAG, "mApplicationInformationEvent.onChanged");
        // Every ScreenAction value has a case below and the switch has no default, so a newly
        // added action does nothing until a case is written for it. getAction() must not return
        // null, because switching on a null enum throws NullPointerException.
        mViewModel.mApplicationInformationEvent.observeSingle(this, (ApplicationInformationEvent event) -> {
            switch(event.getAction()) {
                // サポートタブへ遷移する
                case TO_SUPPORT_TAB:
                    // Closing this activity returns to the screen beneath it in the back stack; no
                    // result is set.
                    finish();
                    break;

                // 最新版のAndroidアプリを確認する
                case TO_VIRSION_CHECK:
                    lunchBrowser();
                    break;

                // アプリ利用規約
                case TO_TERMS:
                    Intent intent = new Intent(this, SupportAppContractActivity.class);
                    startActivity(intent);
                    break;
                case TO_LICENSE:
                    // ライセンス
                    Intent licenseIntent = new Intent(this, WebClientActivity.class);
                    // The license page address reaches WebClientActivity only through this extra,
                    // and the key is a plain string literal, so it has to be kept in step with the
                    // receiver by hand.
                    licenseIntent.putExtra("INTENT_WEBVIEW_CONTENTS_URL", getString(R.string.file_url_licence));

                    startActivity(licenseIntent);
                    // This event is sent at launch time, so it is recorded once per tap on the
                    // license button.
                    mViewModel.sendScreenDisplayEvent("ライセンス画面", "WebClientActivity", "F05", "help_license");
                    break;

            }
        });
        DcmLog.exit(TAG, "mApplicationInformationEvent.onChanged");
    }

    /**
     * レイアウトを準備
     */
    private void setLayout(){
        DcmLog.enter(TAG, "setLayout");

        // アプリ名を画面に設定する
        String appName = getString(R.string.app_name);
        // バージョン名を画面に設定する
        String appVersion = PackageUtil.getAppVersion(this);
        // MVNOの場合、アプリ名末尾に（MVNO）を追加
        String DISPLAY_TEMPLATE = "（MVNO）";
        // A package name containing "_sp2" gets the suffix, so an app name "Foo" is shown as
        // "Foo（MVNO）". Any other package name keeps the resource name unchanged.
        if(this.getPackageName().contains("_sp2")) {
            appName = new StringBuffer(appName).append(DISPLAY_TEMPLATE).toString();
        }
        mBinding.informationTextIdAppName.setText(appName);
        mBinding.informationTextVirsionName.setText(appVersion);

        DcmLog.exit(TAG, "setLayout");
    }

    // ディスプレイのインセット変更を受け取るリスナ
    final View.OnApplyWindowInsetsListener listener = new View.OnApplyWindowInsetsListener(){
        @Override
        public WindowInsets onApplyWindowInsets(View rootView, WindowInsets insets){
            // Before API 30 (R) the per-type Insets API is missing, so the older system window
            // insets are applied to all four sides.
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
            // On R and later the top padding comes from the status bar alone, while left, right
            // and bottom come from all system bars. For example, statusBars top 80 and systemBars
            // (0, 80, 0, 48) give padding (0, 80, 0, 48). The insets are returned as received.
            return insets;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        DcmLog.enter(TAG, "onCreate");

        super.onCreate(savedInstanceState);

        // This must come after super.onCreate, where the Hilt base has already injected the
        // activity. The provider uses the overridden default factory, so the ViewModel arrives
        // with its use case set and is kept across configuration changes.
        mViewModel = new ViewModelProvider(this).get(ApplicationInformationViewModel.class);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_application_information);
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);

        // View要素にリスナ設定
        View mainView = findViewById(R.id.application_information_activity_layout_id);
        mainView.setOnApplyWindowInsetsListener(listener);

        // A recreated activity registers a fresh observer on the retained ViewModel's event
        // stream.
        observeLiveData();

        setLayout();

        DcmLog.exit(TAG, "onCreate");
    }

    @Override
    public void onResume() {

        DcmLog.enter(TAG, "onResume");

        super.onResume();

        // This runs on every resume, including returns from the browser, terms or license screen,
        // so the about-screen event is sent each time the screen comes back.
        mViewModel.sendScreenDisplayEvent("アプリについて画面", "ApplicationInformationActivity", "F02", "help_about");

        DcmLog.exit(TAG, "onResume");
    }
}
