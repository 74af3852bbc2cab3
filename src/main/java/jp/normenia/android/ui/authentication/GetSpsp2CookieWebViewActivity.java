/*
 * Runs a WebView session whose sole job is to capture the g_smt_spsp2 cookie and report the
 * outcome through a ResultReceiver taken from the launching intent. onCreate resolves the start
 * URL from the interface id and asks the view model for an SSL certificate check, whose result
 * returns through mCustomResultCode. On SSL_CERT_OK the cookie store is cleared, the page loads
 * and a timeout is armed. The screen ends on SSL failure, on a later finished load that carries
 * the cookie, or on the timeout, each time calling doFinish and then resultSendReceiver.
 */
package jp.normenia.android.ui.authentication;

import app.card.CookieResult;
import app.card.SslCertResult;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.AndroidEntryPoint;

import java.net.URI;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.databinding.ActivityGetSpsp2CookieWebViewBinding;

@AndroidEntryPoint
public class GetSpsp2CookieWebViewActivity extends Hilt_GetSpsp2CookieWebViewActivity {

	private static final String TAG = "GetSpsp2CookieWebViewActivity";

	/**
	 * Obtained first in onCreate; it supplies the URL, the timeout and the SSL result, and stores
	 * the captured cookie.
	 */
	private GetSpsp2CookieWebViewViewModel mViewModel;
	/* Layout Binding関連 */
	private ActivityGetSpsp2CookieWebViewBinding mBinding;
	/* WebView コンポーネント */
	private WebView mWebView;
	/* 初回読み込みフラグ */
	private boolean mIsFirstLoad = true;
	/* 読み込み対象のURL */
	private String mWebViewLoadUrl;
	/* Handler */
	private Handler mHandler;
	/* ResultReceiver */
	private ResultReceiver mResultReceiver;
	/* IntentからInterfaceIDを取得 */
	private int mInterfaceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		DcmLog.enter(TAG, "onCreate()");
		super.onCreate(savedInstanceState);

		mViewModel = new ViewModelProvider(this).get(GetSpsp2CookieWebViewViewModel.class);

		mBinding = DataBindingUtil.setContentView(this, R.layout.activity_get_spsp2_cookie_web_view);
		mBinding.setLifecycleOwner(this);

		// The observer is attached before the SSL check is requested, so a result posted by the
		// check reaches it.
		observeLiveData();
		setBackPressedListener();

		Intent intent = getIntent();

		// A missing extra leaves this null, and resultSendReceiver then sends nothing.
		mResultReceiver = intent.getParcelableExtra("intent_receiver");

		// When the intent carries no interface id, R.string.http_url_ifa13 is used as the id.
		mInterfaceId = getIntent().getIntExtra("intent_interface_id", R.string.http_url_ifa13);
		mWebViewLoadUrl = mViewModel.getWebViewLoadUrl(mInterfaceId);
		mViewModel.requestUrlSslCheck(mWebViewLoadUrl);

		DcmLog.exit(TAG, "onCreate()");
	}

	@Override
	protected void onDestroy() {
		// Removing pending callbacks stops the timeout from finishing and reporting after the
		// activity is gone; mHandler stays null if the SSL check never succeeded.
		if (null != mHandler) {
			mHandler.removeCallbacksAndMessages(null);
		}
		// mWebView is set only by createWebView, so it is null when the page was never loaded.
		if (null != mWebView) {
			mWebView.destroy();
		}
		super.onDestroy();
		mWebView = null;

	}

	private void createWebView() {
		DcmLog.enter(TAG, "createWebView");
		CookieManager cookieManager = CookieManager.getInstance();
		ValueCallback<Boolean> callback = null;
		// All cookies are cleared before loading, so the cookie read in onPageFinished comes from
		// this session; the null callback means the clearing is not awaited.
		cookieManager.removeAllCookies(callback);
		cookieManager.flush();

		mWebView = mBinding.webView;
		mWebView.setWebViewClient(new MyBrowser());

		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);

		mWebView.loadUrl(mWebViewLoadUrl);
		DcmLog.exit(TAG, "createWebView");
	}

	/**
	 * Client that keeps navigations inside this WebView and checks finished loads of URLs under
	 * mWebViewLoadUrl for the cookie.
	 */
	private class MyBrowser extends WebViewClient {
		private static final String COOKIE_KEYVALUE_SPLIT_CHAR = "=";
		private static final String COOKIES_SPLIT_CHAR = ";";
		private static final String DOMAIN_START_DOT = ".";

		/**
		 * Returns "." plus the host only when the URL's host equals one of two fixed names. An
		 * empty or malformed URL (URI.create throws IllegalArgumentException), a missing host or
		 * any other host yields an empty string.
		 */
		private String convertDomain(String url) {
			DcmLog.enter(TAG, "convertDomain() enter. url = " + url);

			String correctDomain = "";
			if (!TextUtils.isEmpty(url)) {
				try {
					URI uri = URI.create(url);
					String authority = uri.getHost();
					if ("mobile.auth.example".equals(authority)
							|| "auth.example".equals(authority)) {
						correctDomain = DOMAIN_START_DOT + authority;
					}
				} catch (IllegalArgumentException e) {
					DcmLog.e(TAG, "invalid url.");
				}
			}

			DcmLog.exit(TAG, "convertDomain() exit. domain = " + correctDomain);
			return correctDomain;
		}

		/**
		 * Parses one key=value piece. The split limit of 2 keeps later '=' inside the value, so "
		 * g_smt_spsp2=ab=c" gives "ab=c". Returns null for an empty piece, a piece without '=', an
		 * empty side, or any other key.
		 */
		private String getSpsp2Cookie(String cookie) {
			DcmLog.enter(TAG, "getSpsp2Cookie() enter");

			String value = null;
			if (!TextUtils.isEmpty(cookie) && cookie.contains(COOKIE_KEYVALUE_SPLIT_CHAR)) {
				String[] cookieInfo = cookie.split(COOKIE_KEYVALUE_SPLIT_CHAR, 2);
				if (!TextUtils.isEmpty(cookieInfo[0]) && !TextUtils.isEmpty(cookieInfo[1])) {
					String key = cookieInfo[0].trim();
					value = cookieInfo[1].trim();

					DcmLog.d(TAG, "getSpsp2Cookie() key = %s", key);

					if (!"g_smt_spsp2".equals(key)) {
						value = null;
					}
				}
			}

			DcmLog.exit(TAG, "getSpsp2Cookie() exit");
			return value;
		}

		/**
		 * getCookie returns all cookies for the URL as one "a=1; b=2" string. A string without ';'
		 * holds at most one cookie and is parsed whole; null yields null. Example: "a=1;
		 * g_smt_spsp2=xyz" splits into "a=1" and " g_smt_spsp2=xyz", and the loop stops at "xyz".
		 */
		private String getSpsp2CookieFromUrl(String url) {
			DcmLog.enter(TAG, "getSpsp2CookieFromUrl() enter. url = " + url);

			String spsp2Cookie = null;

			CookieManager cookieManager = CookieManager.getInstance();
			String cookiesString = cookieManager.getCookie(url);
			if (!TextUtils.isEmpty(cookiesString) && cookiesString.contains(COOKIES_SPLIT_CHAR)) {
				String[] cookies = cookiesString.split(COOKIES_SPLIT_CHAR);
				for (String cookie : cookies) {
					spsp2Cookie = getSpsp2Cookie(cookie);
					if (spsp2Cookie != null) {
						// 取得できた場合はループを抜ける
						break;
					}
				}
			} else {
				spsp2Cookie = getSpsp2Cookie(cookiesString);
			}

			DcmLog.exit(TAG, "getSpsp2CookieFromUrl() exit.");
			return spsp2Cookie;
		}

		@Override
		public void onPageFinished(WebView webView, String URL) {
			DcmLog.enter(TAG, "onPageFinished URL = " + URL);

			super.onPageFinished(webView, URL);
			// mWebViewLoadUrlと先頭一致であることを判定条件とする
			if (URL.startsWith(mWebViewLoadUrl)) {
				// The first matching finished load is skipped without reading cookies; only later
				// loads under the start URL are checked.
				if (mIsFirstLoad) {
					mIsFirstLoad = false;
					return;
				}

				String spsp2Cookie = getSpsp2CookieFromUrl(URL);
				// Without the cookie nothing happens here, so the screen keeps waiting for further
				// loads or the timeout.
				if (!TextUtils.isEmpty(spsp2Cookie)) {
					String targetDomain = convertDomain(URL);
					// The domain may be an empty string when the URL's host is not one of the two
					// names convertDomain accepts.
					mViewModel.setAuthCookie(targetDomain, spsp2Cookie);

					doFinish();
					resultSendReceiver(CookieResult.GET_COOKIE_SUCCESS);
				}
			}
			DcmLog.exit(TAG, "onPageFinished");
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String URL) {
			DcmLog.enter(TAG, "shouldOverrideUrlLoading URL = " + URL);

			view.loadUrl(URL);

			DcmLog.exit(TAG, "shouldOverrideUrlLoading");
			return true;
		}
	}

	/**
	 * Shares its lock with resultSendReceiver. Cancelling pending callbacks first stops the
	 * timeout from later reporting TIME_OUT_ERROR after another result.
	 */
	private synchronized void doFinish() {
		DcmLog.enter(TAG, "doFinish");
		if (null != mHandler) {
			DcmLog.d(TAG, "remove callback from handler.");
			mHandler.removeCallbacksAndMessages(null);
		}

		finishAndRemoveTask();
		// From API level 34 (UPSIDE_DOWN_CAKE) overrideActivityTransition is used and older
		// versions use overridePendingTransition; both pass zero animations, so the close is
		// instant.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0);
		} else {
			overridePendingTransition(0, 0);
		}

		DcmLog.exit(TAG, "doFinish");
	}
	
	private void observeLiveData() {
		mViewModel.mCustomResultCode.observeSingle(this, value -> {
			DcmLog.enter(TAG, "CustomResultCode onChange ");
			DcmLog.d(TAG, "CustomResultCode onChange result code: " + value);

			// A null value is ignored. SSL_CERT_OK loads the page and arms the timeout with the
			// view model's value for mInterfaceId; any other SslCertResult ends the screen with
			// SSL_CERT_ERROR.
			if (null == value) {
				DcmLog.exit(TAG, "CustomResultCode onChange ");
				return;
			}
			if (value.equals(SslCertResult.SSL_CERT_OK)) {
				createWebView();
				setActivityTimeout(mViewModel.getActivityTimeoutMillis(mInterfaceId));
			} else {
				doFinish();
				resultSendReceiver(CookieResult.SSL_CERT_ERROR);
			}

			DcmLog.exit(TAG, "CustomResultCode onChange ");
		});
	}
	
	private synchronized void resultSendReceiver(CookieResult resultCode) {
		DcmLog.enter(TAG, "resultSendReceiver result : " + resultCode);
		if (null != mResultReceiver) {
			DcmLog.d(TAG, "resultSendReceiver send");
			// The receiver gets the CookieResult ordinal as the result code and no bundle, so the
			// receiving side depends on the enum's declaration order; reordering its constants
			// changes the codes sent.
			mResultReceiver.send(resultCode.ordinal(), null);
		}
		DcmLog.exit(TAG, "resultSendReceiver");
	}

	private void setActivityTimeout(long timeoutMillis) {
		DcmLog.enter(TAG, "setActivityTimeout delayMillis = " + timeoutMillis);
		// タイムアウト処理設定
		Runnable run = new Runnable() {
			@Override
			public void run() {
				DcmLog.d(TAG, "setActivityTimeout() run() enter.");
				doFinish();
				resultSendReceiver(CookieResult.TIME_OUT_ERROR);
				DcmLog.d(TAG, "setActivityTimeout() run() exit.");
			}
		};
		// The handler runs on the main looper, so the timeout finish happens on the UI thread;
		// doFinish and onDestroy cancel it through this reference.
		mHandler = new Handler(Looper.getMainLooper());
		mHandler.postDelayed(run, timeoutMillis);
		DcmLog.exit(TAG, "setActivityTimeout");
	}

	private void setBackPressedListener() {
		// The callback is enabled from the start and bound to this activity's lifecycle, so back
		// presses are consumed and do not close the screen.
		getOnBackPressedDispatcher().addCallback(
				this,
				new OnBackPressedCallback(true) {
					@Override
					public void handleOnBackPressed() {
						// back key は ignore する。
						DcmLog.d(TAG, "handleOnBackPressed() back key ignore.");
					}
				});
	}
}
