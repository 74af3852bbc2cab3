/*
 * Drives the authentication screen's permission check and cookie retrieval, and reports every
 * outcome as an AuthenticationResult on mAuthenticationEvent. Cookie work starts through the use
 * case only after this view model registers on the default EventBus. The first
 * AuthenticationResult posted there unregisters it and is forwarded to mAuthenticationEvent.
 * Results from the cookie WebView screen arrive by a different route, through
 * CookieWebViewActivityDestroy, which maps a CookieResult to an AuthenticationResult.
 */
package jp.normenia.android.ui.authentication;

import app.card.CookieResult;
import app.card.PhoneStatePermission;

import auth.usecase.AuthenticationResult;
import auth.usecase.AuthenticationUseCase;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@HiltViewModel
public class AuthenticationViewModel extends ViewModel {
	private final String TAG = "AuthenticationViewModel";

	/**
	 * Single output channel for the screen: permission outcomes, cookie-screen outcomes and
	 * results relayed from the EventBus all go out through postValue here.
	 */
	public final CustomLiveData<AuthenticationResult> mAuthenticationEvent = CustomLiveData.get();
    /**
     * Package-private so AuthenticationViewModel_MembersInjector can assign it after construction;
     * it is null until that happens.
     */
    AuthenticationUseCase mUseCase;

	/**
	 * The isRegistered guard lets both start methods call this repeatedly, since EventBus rejects
	 * registering the same subscriber twice.
	 */
	private void RegisterEvent() {
		DcmLog.enter(TAG, "RegisterEvent()");
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		DcmLog.exit(TAG, "RegisterEvent()");
	}

	private void UnregisterEvent() {
		DcmLog.enter(TAG, "UnregisterEvent()");
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		DcmLog.exit(TAG, "UnregisterEvent()");
	}

	@Override
	protected void onCleared() {
		// Unregistering here stops the default EventBus from holding or delivering to a cleared
		// view model.
		UnregisterEvent();
		super.onCleared();
	}

	private boolean checkPermission() {
		DcmLog.enter(TAG, "checkPermission");

		boolean result = mUseCase.checkPermission();

		DcmLog.exit(TAG, "checkPermission, result: " + result);
		return result;
	}

	private boolean doNotShowAgainPermission(Activity activity) {
		DcmLog.enter(TAG, "doNotShowAgainPermission");

		boolean result;
		// shouldShowRequestPermissionRationale is also false before the permission was ever
		// requested, so the use case's first-contact flag must be true as well for this to report
		// the don't-show-again state.
		if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, PhoneStatePermission.readPhonePermission)
				&& mUseCase.getPermissionFirstContactFlag()) {
			result = true;
		} else {
			result = false;
		}

		DcmLog.exit(TAG, "doNotShowAgainPermission result = " + result);
		return result;
	}

	public void CookieWebViewActivityDestroy(CookieResult result) {
		DcmLog.enter(TAG, "CookieWebViewActivityDestroy, resultCode: " + result);

		AuthenticationResult authenticationResult;
		// Only an SSL certificate error is split further, by the use case flag; every other
		// CookieResult, such as TIME_OUT_ERROR or GET_COOKIE_SUCCESS, maps to OK.
		if (result == CookieResult.SSL_CERT_ERROR) {
			if (mUseCase.isFlagEnabled()) {
				authenticationResult = new AuthenticationResult(AuthenticationResult.AuthenticationResultCode.SSL_CERT_ERROR);
			} else {
				authenticationResult = new AuthenticationResult(AuthenticationResult.AuthenticationResultCode.SSL_CERT_ERROR_BOOTING);
			}
		} else {
			authenticationResult = new AuthenticationResult(AuthenticationResult.AuthenticationResultCode.OK);
		}

		mAuthenticationEvent.postValue(authenticationResult);

		DcmLog.exit(TAG, "CookieWebViewActivityDestroy");
	}
	
	public boolean checkAuthenticationErrorCount() {
		return mUseCase.isDeviceReady();
	}

	public void entrySpsp2CookieTask() {
		DcmLog.enter(TAG, "entrySpsp2CookieTask");
		// Registration must come before the task starts so the AuthenticationResult it posts is
		// not missed; onEvent drops the registration after one result.
		RegisterEvent();

		mUseCase.startSpsp2CookieTask();

		DcmLog.exit(TAG, "entrySpsp2CookieTask");
	}

	public boolean hasReadPhonePermission(Activity activity) {
		DcmLog.enter(TAG, "hasReadPhonePermission");

		boolean isPermitted = checkPermission();
		DcmLog.d(TAG, "hasReadPhonePermission check permission result: " + isPermitted);

		// When the permission is missing the method returns false and the observer of
		// mAuthenticationEvent picks the next step: SHOW_DIALOG_C19 if the rationale is suppressed
		// and the first-contact flag is set, otherwise REQUEST_PERMISSION_PHONE.
		if (!isPermitted) {
			boolean isNotDisplayed = doNotShowAgainPermission(activity);
			DcmLog.d(TAG, "hasReadPhonePermission is not show again: " + isNotDisplayed);
			if (isNotDisplayed) {
				mAuthenticationEvent.postValue(new AuthenticationResult(
						AuthenticationResult.AuthenticationResultCode.SHOW_DIALOG_C19
				));
			} else {
				mAuthenticationEvent.postValue(new AuthenticationResult(
						AuthenticationResult.AuthenticationResultCode.REQUEST_PERMISSION_PHONE
				));
			}
			return false;
		} else {
			DcmLog.exit(TAG, "hasReadPhonePermission");
			return true;
		}
	}

	/**
	 * No thread mode is given, so EventBus calls this on the thread that posted the result;
	 * unregistering first means each started request delivers at most one result here.
	 */
	@Subscribe
	public void onEvent(AuthenticationResult authenticationResult) {
		DcmLog.enter(TAG, "onEvent()");
		DcmLog.d(TAG, "onEvent() result code: " + authenticationResult.getResult());

		UnregisterEvent();
		mAuthenticationEvent.postValue(authenticationResult);

		DcmLog.exit(TAG, "onEvent()");
	}

	public void requestSpsp2CookieBySync(int time) {
		DcmLog.enter(TAG, "requestSpsp2CookieBySync");
		// Same register-then-start order as entrySpsp2CookieTask; time is passed to the use case
		// unchanged.
		RegisterEvent();

		mUseCase.requestSpsp2CookieBySync(time);

		DcmLog.exit(TAG, "requestSpsp2CookieBySync");
	}
}
