/*
 * Fetches the issuer information list for one type code with an IDS11 request and hands it to a
 * listener. setRequestParams must come before execution, and the injected fields supply the
 * session, gateway, app data, tracker and the store that receives the list. fetchIssuerInfo
 * initializes the session with the request code and sends IDS11. It maps a missing response or
 * list to an error result, stores the list on success and finalizes the session in a finally
 * block. onPostExecute passes the result and the list to the listener, while onCancelled passes
 * the result with a null list.
 */
package jp.normenia.android.domain.tasks;

import java.util.List;

import analytics.AnalyticsLogger;
import app.apl.AuthErrorResult;
import app.apl.ErrorInfoBuilder;
import app.auth2.UserAuthentication;
import app.cardselect.IssuerInfoListener;
import errormessage.HttpServiceGateway;
import jp.normenia.android.domain.definition.http.apl.IDS11ResultData;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.shared.log.DcmLog;
import app.processing.ProcessingResult;
import app.card.register.CardImageLoader;
import request.CodeRequest;
import app.card.request.KeyRequester;
import response.IssuerInfoRequest;
import app.store.AppDataStore;

public class GetIssuerInfoTask extends BaseCardTask<Void, Integer, ProcessingResult> {
	/*======================================================================*/
	// #en Fields
	/*======================================================================*/

	private IssuerInfoRequest requestParams = null;

	/**
	 * Optional; when null, both callbacks do nothing beyond logging.
	 */
	private IssuerInfoListener callback = null;

	/**
	 * Assigned from the IDS11 response before its null check, so onPostExecute may hand a null
	 * list to the listener together with an error result.
	 */
	private List issuerInfoList = null;

	/**
	 * Receives the fetched list, keyed by the request's type code.
	 */
	CardImageLoader issuerInfoStore;

	HttpServiceGateway httpClient;

	UserAuthentication session;

	AppDataStore appData;

	AnalyticsLogger tracker;


	/*======================================================================*/
	// #en Methods
	/*======================================================================*/

	private void releaseCardReader(){
		DcmLog.enter("GetIssuerInfoTask", "finallyCardOperation");
		// The null check lets the finally block finish even with no session; startCardOperation
		// has no such check, so a missing session ends as code 10001 through the generic catch.
		if( session != null ){
			session.finalizeAuthentication();
		}
		DcmLog.exit("GetIssuerInfoTask", "finallyCardOperation");
	}

	private void storeIssuerInfo(){
		DcmLog.enter("GetIssuerInfoTask", "postCardOperation");
		issuerInfoStore.setCardsByType(this.requestParams.getTypeCode(), this.issuerInfoList);
		DcmLog.exit("GetIssuerInfoTask", "postCardOperation");
	}

	private void startCardOperation() throws DcmAuthenticateException {
		DcmLog.enter("GetIssuerInfoTask", "preCardOperation");
		// A null requestParams throws here, inside the try block, which the generic catch turns
		// into 10001.
		session.initialize(this.requestParams.getRequestCode());
		DcmLog.exit("GetIssuerInfoTask", "preCardOperation");
	}

	/*===============================================*/
	// #en AsyncTask Methods
	/*===============================================*/

	@Override
	protected void onPreExecute() {
		DcmLog.enter("GetIssuerInfoTask", "onPreExecute");
		DcmLog.exit("GetIssuerInfoTask", "onPreExecute");
	}

	protected ProcessingResult fetchIssuerInfo(Void... params) {
		DcmLog.enter("GetIssuerInfoTask", "doInBackground");
		try {
			this.startCardOperation();
			/*===============
			 * Execute IDS11
			 */
			CodeRequest data = new CodeRequest(0, this.requestParams.getTypeCode());
			// IDS11 is requested with the type code and a zero first argument.
			KeyRequester requester = new KeyRequester(session, data, httpClient);
			IDS11ResultData responseData = (IDS11ResultData) requester.execute();
			if (responseData != null) {
				// Logged whenever a response exists; the error code is null when the response
				// carries no data.
				this.tracker.logPurchase("ids11", String.valueOf(responseData.getResponseCode()), (responseData.getResponseData() != null ? responseData.getResponseData().getErrorCode() : null));
			}

			// No response at all gives code 800.
			if (responseData == null) {
				return new ProcessingResult(800);
			}
			if (responseData.getResponseData() == null) {
				// With no response data the error is built from the response alone, with null
				// result and error codes. ErrorInfoBuilder takes the retry count before the
				// recovery and home-displayed flags.
				return ErrorInfoBuilder.build(responseData, null, null, appData.getComRetryCount(),
						appData.getMiniRecoveryInfo().recoveryFlg, appData.getHomeDisplayedFlag(), requester.getRequestId());
			}

			this.issuerInfoList = responseData.getResponseData().getIssuerInfoList();
			// Data without an issuer list gives an error built from its result and error codes,
			// and the store is not updated.
			if (this.issuerInfoList == null) {
				int retryCount = this.appData.getComRetryCount();
				return ErrorInfoBuilder.build(responseData, responseData.getResponseData().getResultCode(), responseData.getResponseData().getErrorCode(), retryCount,
						appData.getMiniRecoveryInfo().recoveryFlg, appData.getHomeDisplayedFlag(), requester.getRequestId());
			}

			this.storeIssuerInfo();

		} catch (DcmAuthenticateException e) {
			DcmLog.d("GetIssuerInfoTask", "doInBackground() Task DcmAuthenticateException");
			DcmLog.e("GetIssuerInfoTask", e);
			return new AuthErrorResult(e.getCidErrorCode());
		} catch (Exception e) {
			DcmLog.d("GetIssuerInfoTask", "doInBackground() Task Exception");
			DcmLog.e("GetIssuerInfoTask", e);
			return new ProcessingResult(10001);
		} finally {
			// Runs on every return above, including the early error returns.
			this.releaseCardReader();
		}
		DcmLog.exit("GetIssuerInfoTask", "doInBackground");
		// Reached only after the list has been stored.
		return new ProcessingResult(0);
	}

	protected void notifyCancelled(ProcessingResult result) {
		DcmLog.enter("GetIssuerInfoTask", "onCancelled result : " + result);
		if (this.callback != null) {
			this.callback.onIssuerInfoResult(result, null);
		}
		DcmLog.exit("GetIssuerInfoTask", "onCancelled");
	}

	protected void notifyPostExecute(ProcessingResult result) {
		DcmLog.enter("GetIssuerInfoTask", "onPostExecute result : " + result);
		if (this.callback != null) {
			this.callback.onIssuerInfoResult(result, this.issuerInfoList);
		}
		DcmLog.exit("GetIssuerInfoTask", "onPostExecute");
	}

	protected void handleProgress(Integer... values) {
		DcmLog.enter("GetIssuerInfoTask", "onProgressUpdate");
		DcmLog.exit("GetIssuerInfoTask", "onProgressUpdate");
	}

	/*===============================================*/
	// #en setter Method
	/*===============================================*/

	public void setCallback(IssuerInfoListener callback) {
		DcmLog.enter("GetIssuerInfoTask", "setCallback callback: " + callback);
		this.callback = callback;
		DcmLog.exit("GetIssuerInfoTask", "setCallback");
	}

	public void setRequestParams(IssuerInfoRequest params) {
		DcmLog.enter("GetIssuerInfoTask", "setRequestParams FindKey: " + params.getTypeCode() + " RetryCount: " + params.getSubCode() + " ServiceKind: " + params.getRequestCode());
		this.requestParams = params;
		DcmLog.exit("GetIssuerInfoTask", "setRequestParams");
	}
	/*======================================================================*/
	// #en (For Inner Use)
	/*======================================================================*/

	@SuppressWarnings("unchecked")
	@Override
	protected ProcessingResult doInBackground(Void... params) {
		// params is not forwarded; fetchIssuerInfo is called with no arguments.
		return fetchIssuerInfo();
	}

	@Override
	protected void onCancelled(ProcessingResult result) {
		notifyCancelled(result);
	}

	@Override
	protected void onPostExecute(ProcessingResult result) {
		notifyPostExecute(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		handleProgress(values);
	}
}
