/*
 * Backs GetSpsp2CookieWebViewActivity. The URL and timeout for an interface id come from
 * AuthenticationUseCase, the SSL check goes to WebViewUseCase, and the captured cookie is saved
 * through setCredentials. requestUrlSslCheck registers on the default EventBus before starting the
 * check; the SslCertResult posted back unregisters it and is republished on mCustomResultCode for
 * the activity.
 */
package jp.normenia.android.ui.authentication;

import app.card.SslCertResult;

import auth.usecase.AuthenticationUseCase;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import webview.WebViewUseCase;

@HiltViewModel
public class GetSpsp2CookieWebViewViewModel extends ViewModel {
	private final String TAG = "GetSpsp2CookieWebViewViewModel";

	final CustomLiveData<SslCertResult> mCustomResultCode = CustomLiveData.get();

	AuthenticationUseCase mUseCase;
	WebViewUseCase mWebViewUseCase;

	GetSpsp2CookieWebViewViewModel() {
	}

	@Subscribe
	public void onEvent(SslCertResult result) {
		DcmLog.enter(TAG, "onEvent(IdCommonWebViewConst.CheckResult)");
		// Unregistering on the first result limits each request to one delivered result.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		mCustomResultCode.postValue(result);

	}

	long getActivityTimeoutMillis(int interfaceId) {
		// The use case's getCounter value is used directly as the timeout in milliseconds.
		return mUseCase.getCounter(interfaceId);
	}

	String getWebViewLoadUrl(int interfaceId) {
		return mUseCase.getSlotValue(interfaceId);
	}

	void requestUrlSslCheck(String url) {
		DcmLog.enter(TAG, "requestUrlSslCheck url : " + url);
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		mWebViewUseCase.requestSslCertCheck(url);

		DcmLog.exit(TAG, "requestUrlSslCheck");
	}

	@Override
	protected void onCleared() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onCleared();
	}

	void setAuthCookie(String targetDomain, String spsp2Cookie) {
		// setCredentials takes the cookie first and the domain second, the reverse of this
		// method's parameters.
		mUseCase.setCredentials(spsp2Cookie, targetDomain);
	}
}
