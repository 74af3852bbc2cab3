/*
 * Shows a web page whose URL arrives in the launching intent: either the bundled licence page,
 * loaded at once, or an allow-listed page that is loaded only after the view model's certificate
 * check reports success. URLs that fail the allow-list check, whether at launch or during in-page
 * navigation, are handed to an external browser instead. The view model is the hub. Touch scrolls
 * and swipes are forwarded to it, and it answers with screen events that move the bars, navigate,
 * reload, load the page or show dialogs. Dialog button events may then close this screen or the
 * whole app. Page-load callbacks set a shared error flag, and initLayout reads it after each load
 * to choose the normal or the offline layout.
 */
package jp.normenia.android.ui.webview;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Insets;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.LinearInterpolator;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewAssetLoader;
import app.websettings.WebFeatureChecker;
import app.websettings.WebSettingsHelper;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.Utils;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityWebClientBinding;
import jp.normenia.android.ui.utils.AppUtil;
import jp.normenia.android.ui.view.dialog.DialogBuilder;
import jp.normenia.android.ui.view.dialog.DialogButtonEvent;
import jp.normenia.android.ui.view.dialog.DialogViewModel;

@AndroidEntryPoint
public class WebClientActivity extends Hilt_WebClientActivity {
    /**
     * Log tag, also passed to the view model in sendScreenDisplayEvent as one of the screen
     * display arguments.
     */
    public static final String TAG = "WebClientActivity";

    private DialogViewModel mDialogViewModel;
    private ActivityWebClientBinding mBinding;

    /**
     * Set in onCreate when the URL equals the licence string resource. It selects the layout with
     * the back icon and no bottom navigation, and it loads the page without the certificate check
     * or the touch listener.
     */
    private boolean mIsLicenseScreen = false;
    /**
     * Error state of the current main-frame load. It is cleared in onPageStarted, set by either
     * onReceivedError, possibly cleared again in onPageFinished, and read by initLayout to show
     * the no-signal panel.
     */
    private boolean mIsReceivedError = false;
    /**
     * Becomes true once SSL_CERT_OK has loaded a page. Until then, a successful browser handoff,
     * or a positive answer on the browser-missing dialog, closes this activity.
     */
    private boolean mIsActivatedWebView = false;

    /**
     * URLs whose loads finished without error, each stored once. onPageFinished uses this list to
     * decide whether a failed load of a known URL can still be treated as shown.
     */
    private List<String> mUrlList = new ArrayList<>();

    private WebClientViewModel mViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DcmLog.enter(TAG, "onCreate");

        // Both view models are scoped to this activity, so they survive configuration changes
        // together with it.
        mViewModel = new ViewModelProvider(this).get(WebClientViewModel.class);
        mDialogViewModel = new ViewModelProvider(this).get(DialogViewModel.class);
        mBinding = (ActivityWebClientBinding) DataBindingUtil.setContentView(this, R.layout.activity_web_client);
        mBinding.setLifecycleOwner(this);
        mBinding.setViewModel(mViewModel);

        // A null or empty URL leaves nothing to show, so the screen closes before any web view
        // setup.
        final String url = getUrlFromIntent();

        if (TextUtils.isEmpty(url)) {
            finish();
            DcmLog.exit(TAG, "onCreate url is enmty");
            return;
        }

        // The licence URL skips the allow-list check entirely.
        if (url.equals(getString(R.string.file_url_licence))) {
            mIsLicenseScreen = true;
        } else {
            // An off-list start URL goes to the external browser, which normally finishes this
            // activity. Observers are still registered so that the browser-missing dialog's button
            // can close the screen, but the web view, menu and back handling are never set up.
            if (!mViewModel.requestCheckWhiteList(url)) {
                startBrowser(url);
                observeLiveData();

                DcmLog.exit(TAG, "onCreate out of white list");
                return;
            }
        }

        // Observers are registered before initWebView, which requests the certificate check whose
        // SSL_CERT_OK event carries the URL to load.
        observeLiveData();

        initWebView(url);
        initNavigationMenu();
        setBackPressedListener();

        // Insets pad the web area for the status and system bars, and pad the bottom navigation
        // only at its sides.
        findViewById(R.id.web_view_area).setOnApplyWindowInsetsListener(webViewArea_listener);
        findViewById(R.id.webview_bottom_navigation).setOnApplyWindowInsetsListener(navigatuionbar_listener);

        DcmLog.exit(TAG, "onCreate");
        return;
    }

    @Override
    public void onResume() {
        DcmLog.enter(TAG, "onResume");
        super.onResume();
        DcmLog.exit(TAG, "onResume");
    }

    // ************* event listener *************
    private void setBackPressedListener() {
        // Registers an enabled callback, so Back always closes the screen instead of stepping back
        // through web history. History is reached through the bottom navigation and the GO_BACK
        // event.
        DcmLog.enter(TAG, "setBackPressedListener");

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();

                DcmLog.d(TAG, " handleOnBackPressed() finish");
            }
        };

        getOnBackPressedDispatcher().addCallback(this, callback);

        DcmLog.exit(TAG, "setBackPressedListener");
    }

    // ************* initialize *************
    private void initLayout() {
        // Runs after every finished page load. The licence layout returns early. Otherwise the
        // back and next items follow the web view's history, and the error flag chooses between
        // the offline panel and the page with its title.
        DcmLog.enter(TAG, "initLayout");
        if (mIsLicenseScreen) {
            mBinding.webClientActivityToolbarIconBack.setVisibility(View.VISIBLE);
            mBinding.webClientActivityToolbarTitleLicense.setVisibility(View.VISIBLE);
            mBinding.webviewBottomNavigation.setVisibility(View.GONE);

            DcmLog.exit(TAG, "initLayout licence layout");
            return;
        }

        mBinding.webClientActivityToolbarIconClose.setVisibility(View.VISIBLE);
        mBinding.webClientActivityToolbarTitle.setVisibility(View.VISIBLE);
        mBinding.webviewBottomNavigation.setVisibility(View.VISIBLE);
        // Enabled states are read again from the web view history each time, so they stay current
        // after every navigation.
        mBinding.webviewBottomNavigation.getMenu().findItem(R.id.webview_navigation_menu_before).setEnabled(mBinding.webView.canGoBack());
        mBinding.webviewBottomNavigation.getMenu().findItem(R.id.webview_navigation_menu_next).setEnabled(mBinding.webView.canGoForward());

        if (mIsReceivedError) {
            // All three bars animate back to zero offset, so the header is visible in the offline
            // panel even if a scroll had moved it away. Next is then disabled whatever the history
            // says.
            translateViewWithAnimate(mBinding.headerToolbar, 0);
            translateViewWithAnimate(mBinding.webView, 0);
            translateViewWithAnimate(mBinding.webviewBottomNavigation, 0);

            mBinding.webviewNoSignalViewGroup.webviewNoSignalViewGroup.setVisibility(View.VISIBLE);
            mBinding.webView.setVisibility(View.GONE);
            mBinding.headerToolbar.setVisibility(View.VISIBLE);
            mBinding.webClientActivityToolbarTitle.setText("");
            mBinding.webviewBottomNavigation.getMenu().findItem(R.id.webview_navigation_menu_next).setEnabled(false);

            DcmLog.d(TAG, "initLayout webview no signal layout");
        } else {
            mBinding.webviewNoSignalViewGroup.webviewNoSignalViewGroup.setVisibility(View.GONE);
            mBinding.webView.setVisibility(View.VISIBLE);

            // The right padding of the title equals the layout-params width of the back icon,
            // taken here even though that icon is only made visible in the licence layout.
            ViewGroup.LayoutParams imageViewParams = mBinding.webClientActivityToolbarIconBack.getLayoutParams();
            mBinding.webClientActivityToolbarTitle.setPadding(0,0,imageViewParams.width,0);

            // Holds the page title, not a URL, and becomes the toolbar text.
            String url = mBinding.webView.getTitle();
            mBinding.webClientActivityToolbarTitle.setText(url);
        }

        // Reports the display with labels chosen by the same error flag that picked the layout.
        sendScreenDisplayEvent(mIsReceivedError);

        DcmLog.exit(TAG, "initLayout");
    }

    /**
     * Installs the client first and then configures settings. The licence URL loads directly. Any
     * other URL waits for the view model's certificate check, and only those pages get the swipe
     * and scroll touch listener.
     */
    private void initWebView(String url) {
        DcmLog.enter(TAG, "initWebView");

        initWebViewClient();

        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Text zoom is fixed at 100 percent, so page text keeps its own size.
        webSettings.setTextZoom(100);

        // ダークモード時はWebViewにもダークモードを適用する
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Dark rendering is applied only from API 29 in night mode. Algorithmic darkening is
            // preferred and force-dark is the fallback. If neither feature is reported, nothing
            // changes.
            int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                if (WebFeatureChecker.isFeatureSupported("ALGORITHMIC_DARKENING")) {
                    WebSettingsHelper.setAlgorithmicDarkeningAllowed(webSettings, true);
                } else if (WebFeatureChecker.isFeatureSupported("FORCE_DARK")) {
                    WebSettingsHelper.setForceDark(webSettings, WebSettingsCompat.FORCE_DARK_ON);
                }
            }
        }

        if (mIsLicenseScreen) {
            mBinding.webView.loadUrl(url);
        } else {
            mViewModel.requestCheckSslCert(url);
            setSwipListener();
        }

        DcmLog.exit(TAG, "initWebView");
    }

    // WebViewClient
    private void initWebViewClient() {
        // Builds the client that serves /idapp/ paths from app assets, tracks the error flag and
        // hands off-list navigation to the browser.
        DcmLog.enter(TAG, "initWebViewClient");

        // Requests whose path starts with /idapp/ are served from the app's assets. For any other
        // request the loader returns null, which lets the web view fetch it normally.
        WebViewAssetLoader assetLoader = new WebViewAssetLoader.Builder()
                .addPathHandler("/idapp/", new WebViewAssetLoader.AssetsPathHandler(WebClientActivity.this))
                .build();

        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                DcmLog.d(TAG, "onPageStarted url : " + url);
                super.onPageStarted(view, url, favicon);

                // Each new load starts with no error. An error in this load sets the flag again
                // before onPageFinished runs.
                mIsReceivedError = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                DcmLog.d(TAG, "onPageFinished url : " + url);
                super.onPageFinished(view, url);

                // エラー時はキャッシュの有無と表示済みURLかどうかでエラー状態を判定する
                if (mIsReceivedError) {
                    File cacheDir = getApplicationContext().getCacheDir();

                    if (cacheDir.exists()) {
                        File[] cacheFiles = cacheDir.listFiles();

                        if (cacheFiles != null) {
                            // For example, a previously finished URL that fails while the cache
                            // holds three files gives false, and the page stays shown. A new URL,
                            // or an empty cache, gives true and the offline panel. If the cache
                            // directory is missing or cannot be listed, the flag stays true.
                            mIsReceivedError = cacheFiles.length > 0 && mUrlList.contains(url)? false: true;
                        }
                    }
                } else if (!mUrlList.contains(url)) {
                    // Only error-free loads are recorded, and each URL only once.
                    mUrlList.add(url);
                }

                // The layout is rebuilt after every load, failed or not.
                initLayout();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                DcmLog.d(TAG, "onReceivedError url : " + failingUrl);
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This older callback sets the flag for any error it reports.
                mIsReceivedError = true;
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                DcmLog.d(TAG, "onReceivedError url : " + request.getUrl());
                super.onReceivedError(view, request, error);
                // Only main-frame failures count, so a failed image or script inside a loaded page
                // leaves the page shown.
                if (request.isForMainFrame()) {
                    mIsReceivedError = true;
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                DcmLog.d(TAG, "shouldInterceptRequest url : " + request.getUrl());
                // Every request passes through the asset loader, and a null result means the web
                // view loads the request itself.
                return assetLoader.shouldInterceptRequest(request.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                DcmLog.d(TAG, "shouldOverrideUrlLoading url : " + request.getUrl());
                String url = String.valueOf(request.getUrl());

                // An off-list target opens in an external browser, and returning true cancels the
                // in-view load. Allowed targets fall through to the default, which lets the web
                // view load them.
                if (!mViewModel.requestCheckWhiteList(url)) {
                    // open another browser
                    startBrowser(url);
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                DcmLog.d(TAG, "shouldOverrideUrlLoading url : " + url);

                // The string-based overload applies the same allow-list rule.
                if (!mViewModel.requestCheckWhiteList(url)) {
                    // open another browser
                    startBrowser(url);
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // Below API 30, file access is switched off explicitly. From API 30, file access is
        // already off by default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            WebSettings webViewSettings = mBinding.webView.getSettings();
            webViewSettings.setAllowFileAccess(false);
            webViewSettings.setAllowFileAccessFromFileURLs(false);
            webViewSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        DcmLog.exit(TAG, "initWebViewClient");
    }

    private void observeLiveData() {
        // Screen events from the view model drive the bars, navigation and certificate results.
        mViewModel.mWebClientViewModelEvent.observeSingle(
                this,
                screenEvent -> {
                    DcmLog.enter(TAG, "screenEvent.onChanged screenAction: " + screenEvent.getAction());
                    switch (screenEvent.getAction()) {
                        // *********** action for ui ***********
                        case SCROLL_DOMN:
                            // The header moves up by its own height and the web view moves up by
                            // the bottom bar's height, while the bottom bar returns to zero. For
                            // example, a 56 px header gets translationY -56.
                            translateViewWithAnimate(mBinding.headerToolbar, -mBinding.headerToolbar.getHeight());
                            translateViewWithAnimate(mBinding.webView, -mBinding.webviewBottomNavigation.getHeight());
                            translateViewWithAnimate(mBinding.webviewBottomNavigation, 0);

                            break;

                        case SCROLL_UP:
                            // Reverses the scroll-down case: the header and web view return to
                            // zero, and the bottom bar is pushed down by its own height out of
                            // view.
                            translateViewWithAnimate(mBinding.headerToolbar, 0);
                            translateViewWithAnimate(mBinding.webView, 0);
                            translateViewWithAnimate(mBinding.webviewBottomNavigation, mBinding.webviewBottomNavigation.getHeight());
                            break;

                        // *********** action for activity ***********
                        case FINISH:
                            finish();
                            break;


                        case GO_BACK:
                            if (mBinding.webView.canGoBack()) {
                                mBinding.webView.goBack();
                            }
                            break;

                        case GO_FORWARD:
                            if (mBinding.webView.canGoForward()) {
                                mBinding.webView.goForward();
                            }
                            break;

                        case RELOAD:
                            mBinding.webView.reload();
                            break;

                        case SSL_CERT_OK:
                            // WebviewのURLをロードしFlgを設定
                            mBinding.webView.loadUrl(screenEvent.getUrl());
                            // From now on, a browser handoff or the browser-missing dialog no
                            // longer closes this screen.
                            mIsActivatedWebView = true;

                            break;

                        case SSL_ERROR:
                            // Certificate error dialog. Its positive button closes this screen in
                            // the dialog observer below.
                            DialogBuilder.Message.get(WebClientActivity.this)
                                    .dialogId(R.id.dialog_dig045)
                                    .show();

                            break;

                        case SSL_ERROR_BOOTING:
                            // Its positive button closes the whole app through AppUtil.
                            DialogBuilder.Message.get(WebClientActivity.this)
                                    .dialogId(R.id.dialog_dig001)
                                    .show();

                            break;
                        default:
                            break;
                    }

                    DcmLog.exit(TAG, "screenEvent.onChanged ");
                });

        // Dialog results are matched by dialog id. Ids this screen did not show fall through and
        // do nothing.
        mDialogViewModel.getLiveDataForButtonEvent().observeSingle(this,
                dialogButtonEvent -> {
                    DcmLog.enter(TAG, "dialog event onChanged ");
                    if (dialogButtonEvent.getDialogId() == R.id.dialog_dig045) {
                        DialogButtonEvent.ButtonType buttonType = dialogButtonEvent.getButtonType();
                        DcmLog.d(TAG, "dialog event onChanged type: " + buttonType);
                        if (buttonType == DialogButtonEvent.ButtonType.POSITIVE) {
                            finish();
                        }
                    } else if (dialogButtonEvent.getDialogId() == R.id.dialog_b41) {
                        DialogButtonEvent.ButtonType buttonType = dialogButtonEvent.getButtonType();
                        DcmLog.d(TAG, "dialog event onChanged type: " + buttonType);
                        if (buttonType == DialogButtonEvent.ButtonType.POSITIVE) {
                            // Closes only while no page has been loaded. Once a page is shown, the
                            // user stays on it.
                            if (!mIsActivatedWebView) {
                                finish();
                            }
                        }
                    } else if (dialogButtonEvent.getDialogId() == R.id.dialog_dig001) {
                        // DIG_001
                        DialogButtonEvent.ButtonType buttonType = dialogButtonEvent.getButtonType();
                        DcmLog.d(TAG, "dialog event onChanged type: " + buttonType);
                        if (buttonType == DialogButtonEvent.ButtonType.POSITIVE) {
                            AppUtil.closeApplication(WebClientActivity.this);
                        }
                    }

                    DcmLog.exit(TAG, "dialog event onChanged ");
                });
    }

    private void initNavigationMenu() {
        // Returning true marks the item as selected, and false leaves the selection unchanged.
        mBinding.webviewBottomNavigation.setOnItemSelectedListener(item -> {
            DcmLog.enter(TAG, "NavigationMenu selected");

            int id = item.getItemId();

            // ボタン連打抑止
            if (Utils.isDoubleClicked(SystemClock.elapsedRealtime())) {
                // A rejected rapid tap does nothing.
                return false;
            }

            if (R.id.webview_navigation_menu_before == id) {
                DcmLog.d(TAG, "NavigationMenu selected: before");

                if (mBinding.webView.canGoBack()) {
                    mBinding.webView.goBack();
                }
            } else if (R.id.webview_navigation_menu_next == id) {
                DcmLog.d(TAG, "NavigationMenu selected: next");

                if (mBinding.webView.canGoForward()) {
                    mBinding.webView.goForward();
                }
            } else if (R.id.webview_navigation_menu_reload == id) {
                DcmLog.d(TAG, "NavigationMenu selected: reload");

                mBinding.webView.reload();
            } else if (R.id.webview_navigation_menu_share == id) {
                DcmLog.d(TAG, "NavigationMenu selected: share");

                // Shares the current URL. An empty URL is skipped in startShare.
                startShare(mBinding.webView.getUrl());
            } else {
                DcmLog.exit(TAG, "NavigationMenu selected: itemId:" + id);
                return false;
            }

            DcmLog.exit(TAG, "NavigationMenu selected");
            return true;
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setSwipListener() {

        // The listener always returns false, so the web view still receives every touch and
        // scrolls normally. It only watches the gesture.
        mBinding.webView.setOnTouchListener(new View.OnTouchListener() {
            // Set when a horizontal swipe fires, so each gesture triggers at most one swipe until
            // up, cancel or outside resets it.
            private boolean mIsExecuteSwipeHorizontal = false;
            private int mOldY;
            private int mOldX;


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // 一本指のタッチ移動
                    case MotionEvent.ACTION_MOVE:
                        // 上スクロールを検知
                        if (mOldY < v.getScrollY()) {
                            // mOldY is the scroll offset captured at the down event and is not
                            // updated while moving. Every later move that stays past that offset
                            // calls the view model again, for example each move at offset 40 after
                            // a down at offset 0.
                            mViewModel.scrollUp();

                            // 下スクロールを検知
                        } else if (mOldY > v.getScrollY()) {
                            mViewModel.scrollDown();
                        }

                        // 戻る進むスワイプの判定
                        if (!mIsExecuteSwipeHorizontal) {
                            // For example, after a down at x=500, a move to x=190 is more than 300
                            // px to the left (500 > 490) and calls rightSwipe. A move to x=810
                            // (500 < 510) calls leftSwipe. Smaller moves do nothing.
                            if (mOldX > event.getX() + 300.0F) {
                                // 戻る進むスワイプは一度行ったらrelease以外は行わない
                                mIsExecuteSwipeHorizontal = true;
                                mViewModel.rightSwipe();
                            } else if (mOldX < event.getX() - 300.0F) {
                                // 戻る進むスワイプは一度行ったらrelease以外は行わない
                                mIsExecuteSwipeHorizontal = true;
                                mViewModel.leftSwipe();
                            }
                        }

                        break;
                    // タッチ開始時の位置を保持する
                    case MotionEvent.ACTION_DOWN:
                        // Stores the view's scroll offset, not the finger's Y, together with the
                        // finger's X truncated to int.
                        mOldY = v.getScrollY();
                        mOldX = (int)event.getX();

                        break;
                    // 指を離したタッチ終了
                    case MotionEvent.ACTION_UP:
                    // ユーザからキャンセルイベントを受け取ったときの処理
                    case MotionEvent.ACTION_CANCEL:
                    // タッチがビューの外に出たときの処理
                    case MotionEvent.ACTION_OUTSIDE:
                        //フラグを元に戻す;
                        mIsExecuteSwipeHorizontal = false;

                        break;

                    // 複数本の指のスワイプの場合
                    case MotionEvent.ACTION_POINTER_DOWN:
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * The top padding comes from the status bar only, and the sides and bottom come from the
     * system bars. Before API 30, the system window insets pad all four edges.
     */
    final View.OnApplyWindowInsetsListener webViewArea_listener = new View.OnApplyWindowInsetsListener() {
        @Override
        public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Insets barInsets = insets.getInsets(WindowInsets.Type.statusBars());
                Insets naviInsets = insets.getInsets(WindowInsets.Type.systemBars());
                v.setPadding(naviInsets.left, barInsets.top, naviInsets.right, naviInsets.bottom);
            } else {
                v.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            }
            // Insets are returned unconsumed, so child views still receive them.
            return insets;
        }
    };

    final View.OnApplyWindowInsetsListener navigatuionbar_listener = new View.OnApplyWindowInsetsListener() {
        @Override
        public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Insets naviInsets = insets.getInsets(WindowInsets.Type.systemBars());
                // Only side padding is applied, leaving top and bottom at zero.
                v.setPadding(naviInsets.left, 0, naviInsets.right, 0);
            } else {
                v.setPadding(insets.getSystemWindowInsetLeft(), 0, insets.getSystemWindowInsetRight(), 0);
            }
            return insets;
        }
    };
    // ************* initialize end *************


    // ************* other  *************
    private String getUrlFromIntent() {
        DcmLog.enter(TAG, "getUrlFromIntent");

        Intent intentFromAlready = getIntent();
        // Returns null when the extra is absent, and onCreate then closes the screen.
        String url = intentFromAlready.getStringExtra("INTENT_WEBVIEW_CONTENTS_URL");

        DcmLog.exit(TAG, "getUrlFromIntent url : " + url);
        return url;
    }

    private void startBrowser(String url) {
        DcmLog.enter(TAG, "startBrowser ");
        if (TextUtils.isEmpty(url)) {
            DcmLog.d(TAG, "startBrowser url empty");
            DcmLog.exit(TAG, "startBrowser ");
            return;
        }

        // Hands the URL to any app that can view it.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        try {
            startActivity(intent);
            // Without a loaded page, the screen closes after the handoff. Once a page has been
            // shown, the user stays on it.
            if (!mIsActivatedWebView) {
                finish();
            }
        } catch (ActivityNotFoundException e) {
            // When no app can open the URL, dialog_b41 is shown instead. Its positive button
            // closes the screen only if no page has loaded.
            DialogBuilder.Message.get(this)
                    .dialogId(R.id.dialog_b41)
                    .formatArgs(getString(R.string.otherapp_disable_browser))
                    .show();

            DcmLog.e(TAG, "startBrowser  browser app is not found");
        }

        DcmLog.exit(TAG, "startBrowser ");
    }

    private void startShare(String url) {
        DcmLog.enter(TAG, "startShare ");

        if (TextUtils.isEmpty(url)) {
            DcmLog.exit(TAG, "startShare url is empty");
            return;
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT,url);
        // Sends the URL as plain text and starts the activity directly, without a chooser.
        startActivity(intent);

        DcmLog.exit(TAG, "startShare ");
    }

    /**
     * Starts a 150 ms linear move to an absolute Y translation, so repeated calls with the same
     * target do not add up. A view property animation starts on its own without a start call.
     */
    private void translateViewWithAnimate(final View view, int translateY) {
        view
                .animate()
                .translationY(translateY)
                .setInterpolator(new LinearInterpolator()) // 線形
                .setDuration(150);
    }

    private void sendScreenDisplayEvent(boolean isReceivedError) {
        if (mViewModel != null) {
            // Sends the offline label set when isReceivedError is true, and the normal set
            // otherwise.
            mViewModel.sendScreenDisplayEvent(isReceivedError ? "WebView画面(圏外時)" : "WebView画面", TAG, isReceivedError? "Z01-01" : "Z01", isReceivedError? "webview_error" : "webview");
        }
    }
    // ************* other  *************
}
