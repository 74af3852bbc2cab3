/*
 * Shows the completion screen for an online payment and, on confirmation, opens the shop's result
 * page in a browser. onCreate binds the layout to OnlinePaymentCompleteViewModel, installs a back
 * handler that closes the app, and observes the view model's event. onResume reads four intent
 * extras, sets up the toolbar and message, and sends a screen-view event. When the view model
 * posts TO_SHOP, goShop builds the shop URL from those stored extras, so it relies on onResume
 * having loaded them first.
 */
package jp.normenia.android.ui.onlinepayment.completion;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.PackageUtil;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityOnlinePaymentCompleteBinding;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;

/**
 * ネット決済完了画面
 *
 */
@AndroidEntryPoint
public class OnlinePaymentCompleteActivity extends Hilt_OnlinePaymentCompleteActivity {
    private ActivityOnlinePaymentCompleteBinding mBinding;
    private OnlinePaymentCompleteViewModel mViewModel;
    private static final String TAG = "OnlinePaymentCompleteActivity";
    /**
     * These four fields are filled by loadIntentParameter on each resume and read by goShop to
     * build the shop URL's query.
     */
    private String mSeqNum;
    private String mRetCode;
    private String mShopName;
    private String mIdm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DcmLog.enter(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        // ViewModelProvider(this) uses the default factory overridden in the base class, so this
        // view model is resolved through Hilt.
        mViewModel = new ViewModelProvider(this).get(OnlinePaymentCompleteViewModel.class);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_online_payment_complete);
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);

        setBackPressedListener();
        observeLiveData();

        DcmLog.exit(TAG, "onCreate");
    }

    @Override
    protected void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();

        // Extras are reread from getIntent() on every resume. If any is missing the method returns
        // early, which skips the toolbar, message and screen-view event while the screen stays
        // open.
        if (!loadIntentParameter(getIntent())) {
            DcmLog.e(TAG, "onResume launching. invalid parameter.");
            return;
        }

        initToolbar();

        // 取得したShopNameを差し込む
        String message = getString(R.string.window_message_nh01, mShopName);
        DcmLog.d(TAG, "get shopName:" + mShopName);
        // mShopName cannot be null here because loadIntentParameter fails on a null shop name.
        mBinding.windowMessageNh01.setText(message);
        DcmLog.d(TAG, "check message:" + message);

        String screenName = "ネット決済完了画面";
        String screenType = "OnlinePaymentCompleteActivity";
        String screenId = "NH01";
        String category = "payment_complete";
        // These four values are fixed for this screen, so a screen-view event is sent on every
        // resume that passes the extras check.
        mViewModel.sendScreenDisplayEvent(screenName, screenType, screenId, category);

        DcmLog.exit(TAG, "onResume");
    }

    /**
     * Intentのデータのチェックをする。
     *
     * @return true:データチェック　OK　/ false:データチェック NG
     */
    private boolean loadIntentParameter(final Intent intent) {
        DcmLog.enter(TAG, "loadIntentParameter");

        // シーケンス番号を受け取る。
        mSeqNum = intent.getStringExtra("INTENT_NET_SETTLE_SEQUENCE");

        // リターンコードを受け取る。
        mRetCode = intent.getStringExtra("INTENT_NET_SETTLE_RETURN_CODE");

        // ショップ名を受け取る。
        mShopName = intent.getStringExtra("INTENT_NET_SETTLE_SHOP_NAME");

        // IDｍを受け取る。
        mIdm = intent.getStringExtra("INTENT_NET_SETTLE_IDM");

        DcmLog.d(TAG, "returnCode:" + mRetCode + " shopName:" + mShopName);
        // All four extras are required, and an empty string still passes. The fields keep whatever
        // was read even when the check fails, including nulls.
        if (mRetCode == null || mSeqNum == null || mShopName == null || mIdm == null) {
            DcmLog.e(TAG, "onCreate() UnExpecting Error Occurred");
            return false;
        }

        DcmLog.exit(TAG, "loadIntentParameter, load intent is true");
        return true;
    }

    private void initToolbar() {
        DcmLog.enter(TAG, "initToolbar");

        setSupportActionBar(mBinding.toolBar);
        // Null-checked because setSupportActionBar can leave no support action bar. In that case
        // the title is simply not set.
        if (getSupportActionBar() != null) {
            String title = "    " + getString(R.string.net_settlement_completion);
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        DcmLog.exit(TAG, "initToolbar");
    }


    private void observeLiveData() {
        mViewModel.mEvent.observeSingle(this, screenAction -> {
            DcmLog.enter(TAG, "mViewModel.onChanged action: " + screenAction);
            // Only TO_SHOP leads to goShop. Any other value, including null, is logged and
            // ignored.
            if (screenAction == OnlinePaymentCompleteViewModel.ScreenAction.TO_SHOP) {
                goShop();
            }
            DcmLog.exit(TAG, "mViewModel.onChanged");
        });
    }

    /**
     * ショップのページをブラウザで開きます。
     */
    private void goShop() {
        DcmLog.enter(TAG, "goShop");

        Intent intent = new Intent(Intent.ACTION_VIEW);

        // Resolves the string resource for the shop URL through the view model's use case, passing
        // the base resource and type 3 unchanged. The resource used is whatever the use case
        // returns.
        final int interfaceId = mViewModel.exchangeInterfaceId(
                    R.string.http_url_ifa20,
                    3);

        String url =  getApplicationContext().getString(interfaceId);
        // Logs an interface-parameter event with screen name a20, an empty type and a null ID
        // before the browser is opened.
        mViewModel.sendInterfaceParamEvent("a20", "", null);
        // The query is joined by plain concatenation. For example, with IDm ABC, sequence 12 and
        // return code 0, the result is url?idm=ABC&no=12&result=0.
        Uri uri = Uri.parse(url + "?idm=" + mIdm  + "&" +
                                      "no=" + mSeqNum + "&" +
                                      "result=" + mRetCode);

        DcmLog.d(TAG, ", uri: " + uri);
        // Setting both data and the text/html type limits matching to activities that accept an
        // HTML view of this URI.
        intent.setDataAndType(uri, "text/html");
        // If no activity can handle the intent, the app stays open and shows dialog b40 with the
        // browser-unavailable message.
        if (PackageUtil.isIntentAvailable(this, intent)) {
            // インテントに遷移先アプリ情報を付ける
            intent.putExtra(
                    "com.android.browser.application_id",
                    PackageUtil.getPackageName(this, intent));
            // startActivity is issued before closeApplication, so the browser launch is requested
            // before this app is closed.
            startActivity(intent);

            // このアプリの実行を中止する
            AppUtil.closeApplication(this);
        } else {
            String message = getString(R.string.otherapp_disable_browser);
            DialogBuilder.Message.get(this)
                                .dialogId(R.id.dialog_b40)
                                .formatArgs(message)
                                .show();
        }
        DcmLog.exit(TAG, "goShop");
    }

    private void setBackPressedListener() {
        DcmLog.enter(TAG, "setBackPressedListener");

        // Enabled from the start and tied to this activity's lifecycle. Back therefore calls
        // AppUtil.closeApplication instead of the default finish of this activity.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    DcmLog.d(TAG, " handleOnBackPressed() finish");

                    // アプリ終了
                    AppUtil.closeApplication(OnlinePaymentCompleteActivity.this);
                }
        });


        DcmLog.exit(TAG, "setBackPressedListener");
    }
}
