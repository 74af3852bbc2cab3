/*
 * Steps a caller through a cookie precheck across successive runs of the same instance, and
 * reports each step as an AuthenticationResultCode through AuthenticationCallback.onCompleted.
 * requesterIdMap keeps one done flag per CookieCheckStep. runInBackground handles the first step
 * still false, then either marks it and returns a code asking the caller to act, or resets all
 * flags and returns OK. setCallback, setAuthConfig and injection of authSession and cookieChecker
 * must come before a run.
 */
package jp.normenia.android.domain.tasks;

import java.util.HashMap;
import java.util.Map;

import app.auth2.UserAuthentication;
import app.store.AppDataStore;
import auth.usecase.AuthDevice;
import auth.usecase.AuthenticationCallback;
import auth.usecase.AuthenticationResult.AuthenticationResultCode;
import response.IndexHolder;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.BuildVariantUtil;

public class GetSpsp2CookieTask extends BaseCardTask<Void, Void, AuthenticationResultCode> {

	private AuthenticationCallback callback;

	/**
	 * Raw map from CookieCheckStep to a Boolean done flag, shared by every run of this instance.
	 */
	private final Map requesterIdMap;

	private IndexHolder authConfig;

	private enum CookieCheckStep {
		AUTHENTICATE_KIND,
		COOKIE_CHECK,
		COOKIE_GET,
	}

	AppDataStore appData;

	UserAuthentication authSession;

	AuthDevice cookieChecker;

	public GetSpsp2CookieTask() {
		DcmLog.enter("GetSpsp2CookieTask", "GetSpsp2CookieTask");

		requesterIdMap = new HashMap();
		initRequesterIdMap();

		DcmLog.exit("GetSpsp2CookieTask", "GetSpsp2CookieTask");
	}

	/**
	 * Writes false under every CookieCheckStep, which both seeds the map and restarts the
	 * sequence.
	 */
	private void initRequesterIdMap() {
		DcmLog.enter("GetSpsp2CookieTask", "initRequesterIdMap");

		for (CookieCheckStep step : CookieCheckStep.values()) {
			requesterIdMap.put(step, false);
		}

		DcmLog.exit("GetSpsp2CookieTask", "initRequesterIdMap");
	}

	/**
	 * A DcmAuthenticateException from initialize is logged and treated as not previous, so this
	 * method never throws it.
	 */
	private boolean isAuthKindPrevious(int auth) {
		DcmLog.enter("GetSpsp2CookieTask", "isAuthKindPrevious()");

		boolean result = false;
		try {
			authSession.initialize(auth);
			// 0: previous authentication kind
			if (authSession.getAuthKind() == 0) {
				result = true;
			}
		} catch (DcmAuthenticateException e) {
			DcmLog.d("GetSpsp2CookieTask", "isAuthKindPrevious(), not PREVIOUS");
		}

		DcmLog.exit("GetSpsp2CookieTask", "isAuthKindPrevious(), result: " + result);
		return result;
	}

	/**
	 * State carries over between runs. With the auth kind previous and cookieChecker inactive, run
	 * one sets AUTHENTICATE_KIND and returns CHECK_PERMISSION_PHONE. Run two sets COOKIE_CHECK and
	 * returns START_GET_SPSP2_COOKIE. Run three finds both flags true, resets and returns OK. If
	 * either check fails, the map resets at once and OK comes back, so the next run starts over.
	 * params is ignored.
	 */
	protected AuthenticationResultCode runInBackground(Void... params) {
		DcmLog.enter("GetSpsp2CookieTask", "doInBackground()");

		if (callback == null || authConfig == null) {
			DcmLog.exit("GetSpsp2CookieTask", "doInBackground(), ResultCode.INVALID_PARAMS");
			return AuthenticationResultCode.INVALID_PARAMS;
		}

		if (BuildVariantUtil.isSkipGetAuthCookie()) {
			DcmLog.exit("GetSpsp2CookieTask", "doInBackground(), skip get cookie");
			return AuthenticationResultCode.OK;
		}

		if (Boolean.FALSE.equals(requesterIdMap.get(CookieCheckStep.AUTHENTICATE_KIND))) {
			if (isAuthKindPrevious(authConfig.getValue())) {
				requesterIdMap.put(CookieCheckStep.AUTHENTICATE_KIND, true);
				DcmLog.exit("GetSpsp2CookieTask", "doInBackground(), AUTHENTICATE_KIND: ResultCode.CHECK_PERMISSION_PHONE");
				return AuthenticationResultCode.CHECK_PERMISSION_PHONE;
			}
			initRequesterIdMap();
			DcmLog.exit("GetSpsp2CookieTask", "doInBackground(), AUTHENTICATE_KIND: ResultCode.OK");
			return AuthenticationResultCode.OK;
		} else if (Boolean.FALSE.equals(requesterIdMap.get(CookieCheckStep.COOKIE_CHECK))) {
			if (!cookieChecker.isActive()) {
				DcmLog.exit("GetSpsp2CookieTask", "doInBackground(), COOKIE_CHECK: ResultCode.START_GET_SPSP2_COOKIE");
				requesterIdMap.put(CookieCheckStep.COOKIE_CHECK, true);
				return AuthenticationResultCode.START_GET_SPSP2_COOKIE;
			} else {
				initRequesterIdMap();
				DcmLog.exit("GetSpsp2CookieTask", "doInBackground(), COOKIE_CHECK: ResultCode.OK");
				return AuthenticationResultCode.OK;
			}
		}

		initRequesterIdMap();
		DcmLog.exit("GetSpsp2CookieTask", "doInBackground() exit. ResultCode.OK");
		return AuthenticationResultCode.OK;
	}

	protected void onProgressUpdate(Void... isSuccess2) {
	}

	/**
	 * Cancellation reports through the same callback.onCompleted as notifyPostExecute, so the
	 * callback sees only the result code, not which path delivered it.
	 */
	protected void notifyCancelled(AuthenticationResultCode resultCode) {
		if (callback != null) {
			DcmLog.d("GetSpsp2CookieTask", "onCancelled(). ResultCode " + resultCode);
			callback.onCompleted(resultCode);
		}
	}

	protected void notifyPostExecute(AuthenticationResultCode resultCode) {
		if (callback != null) {
			DcmLog.d("GetSpsp2CookieTask", "onPostExecute(). ResultCode " + resultCode);
			callback.onCompleted(resultCode);
		}
	}

	public void setCallback(AuthenticationCallback callback) {
		this.callback = callback;
	}

	public void setAuthConfig(IndexHolder authConfig) {
		this.authConfig = authConfig;
	}

	@Override
	protected AuthenticationResultCode doInBackground(Void... params) {
		return runInBackground();
	}

	@Override
	protected void onCancelled(AuthenticationResultCode result) {
		notifyCancelled(result);
	}

	@Override
	protected void onPostExecute(AuthenticationResultCode result) {
		notifyPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
	}
}
