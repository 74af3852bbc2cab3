/*
 * Sends an A50 request through CardAppRequester in the background and turns the outcome into an
 * ArticleResponse for a GetContractInfoCallback. runGetContractInfo opens a FeliCa session and
 * checks the request's package against BootStateManager and the airplane-mode state. It then
 * refuses to go on while the chip or the store reports recovery. Next it runs executeA50Request
 * between startCardOperation and finishCardOperation. Authentication is finalized before the outer
 * finally ends the FeliCa session. No result state is kept in fields between steps; each step
 * returns its response directly.
 */
package app.cardinfo.cooperation;

import app.auth2.UserAuthentication;
import app.card.request.APLRequesterBase;
import app.card.request.CardAppRequester;
import app.model.ProxyResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import analytics.AnalyticsLogger;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;
import request.CardAppData;
import response.ArticleResponse;
import constants.InterfaceIds;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.http.aladin.A50ResponseData;
import jp.normenia.android.domain.definition.http.aladin.A50ResultData;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.exception.FaverRuntimeException;
import jp.normenia.android.domain.exception.felica.FelicaException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.felica.CardInfoBean;
import jp.normenia.android.domain.tasks.data.request.RequestGetContractInfoData;
import jp.normenia.android.shared.log.DcmLog;
import launcher.BootStateManager;

public class GetContractInfoCooperationTask extends BaseCardTask {

	private final static String FUNCTION_NAME = "GetContractInfoCooperationTask";

	/**
	 * All six collaborators are set by GetContractInfoCooperationTaskInjector and must be in place
	 * before the task runs.
	 */
	HttpServiceGateway mHttpGateway;

	LoginStatusContract mLoginStatus;

	AppDataStore mAppDataStore;

	FelicaCardApi mFelicaReader;

	UserAuthentication mUserAuthentication;

	AnalyticsLogger mLogger;

	/**
	 * Receives the response in notifyResult; if it is left null, the response is dropped.
	 */
	private GetContractInfoCallback getContract;

	public GetContractInfoCooperationTask() {
		super();
	}
	/**
	 * Depends only on the bean. It returns true at the first common-list entry with a non-zero
	 * remote status and false for a null bean or list. For example, statuses [0, 0, 2] return true
	 * at the third entry.
	 */
	public static boolean isRecoveryFromFelica(CardInfoBean chipInfoBean) {
		DcmLog.enter(FUNCTION_NAME, "checkRecoveryFromFelica ");

		if (chipInfoBean == null) {
			DcmLog.d(FUNCTION_NAME, "checkRecoveryFromFelica chipInfoBean == null return false");
			DcmLog.d(FUNCTION_NAME, "checkRecoveryFromFelica exit");
			return false;
		}
		List<CardInfoCommon> listServiceInfo = chipInfoBean.getCardInfoCommonList();
		if (listServiceInfo == null) {
			DcmLog.d(FUNCTION_NAME, "checkRecoveryFromFelica card info common list empty");
			DcmLog.d(FUNCTION_NAME, "checkRecoveryFromFelica exit");
			return false;
		}
		for (int i = 0; i < listServiceInfo.size(); i++) {
			CardInfoCommon serviceInfo = listServiceInfo.get(i);
			//Error case
			if(serviceInfo.mRemoteStatus != 0){
				DcmLog.d(FUNCTION_NAME, "checkRecoveryFromFelica return true");
				DcmLog.d(FUNCTION_NAME, "checkRecoveryFromFelica exit");
				return true;
			}
		}
		DcmLog.d(FUNCTION_NAME, "checkRecoveryFromFelica return false");
		DcmLog.exit(FUNCTION_NAME, "checkRecoveryFromFelica ");
		return false;
	}

	/**
	 * Called from the finally around the A50 request, so it also runs when startCardOperation or
	 * the request throws. It does nothing when no authentication was injected.
	 */
	private void finishCardOperation() {
		DcmLog.enter(FUNCTION_NAME, "finallyCardOperation");

		if (mUserAuthentication != null) {
			mUserAuthentication.finalizeAuthentication();
		}

		DcmLog.exit(FUNCTION_NAME, "finallyCardOperation");
	}

	/**
	 * Maps the processing code to the response sub-code: 0 stays 0, 108 becomes 25, 103 to 107
	 * become 27, and any other code becomes 15. For example, code 105 gives 27.
	 */
	private int toResultCode(ProcessingResult processingResult) {
		DcmLog.enter(FUNCTION_NAME, "getResultCode ");
		int resultCode = 15;
		switch (processingResult.getCode()) {
			case 0:
				resultCode = 0;
				break;

			case 108:
				resultCode = 25;
				break;

			case 103:
			case 104:
			case 105:
			case 106:
			case 107:

				resultCode = 27;
				break;

			default:
				resultCode = 15;
				break;
		}

		DcmLog.exit(FUNCTION_NAME, "getResultCode ");
		return resultCode;
	}

	/**
	 * Pairs with toResultCode: code 0 gives kind 2 and any other code gives kind 3, so a
	 * successful processing result becomes (2, 0).
	 */
	private int toResultKind(ProcessingResult result) {
		DcmLog.enter(FUNCTION_NAME, "getResultCode ");
		int resultKind;
		if(result.getCode() != 0) {
			resultKind = 3;
		} else {
			resultKind = 2;
		}
		DcmLog.exit(FUNCTION_NAME, "getResultCode ");
		return resultKind;
	}

	/**
	 * A DcmAuthenticateException from initialize propagates to runGetContractInfo's catch, which
	 * answers (3, 3).
	 */
	private void startCardOperation() throws DcmAuthenticateException {
		DcmLog.enter(FUNCTION_NAME, "preCardOperation");

		if (mUserAuthentication != null) {
			mUserAuthentication.initialize(2);
			DcmLog.exit(FUNCTION_NAME, "preCardOperation");
		}
	}

	/**
	 * Returns true when a recent slot has a remote status set or a pending delete dialog.
	 */
	public boolean hasPendingRecovery() {
		// Walks every slot the store lists and stops at the first one with a non-zero remote
		// status flag or a non-zero delete-dialog value. An empty slot list gives false.
		for (VariousAppData.Slot slot : (List<VariousAppData.Slot>) mAppDataStore.getSlotList()) {
			VariousAppData.RecoveryInfo recoveryInfo = mAppDataStore.getRecoveryInfo(slot.slotNumber);
			if (slot.remoteStatusFlag != 0) {
				return true;
			}
			if (recoveryInfo.dispDeleteDialog != 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Before the request, it can answer (6) for missing params and (5, 3) or (4, 3) for package
	 * problems. It answers (3, 26) in airplane mode and (3, 3) if those checks throw. Recovery
	 * gives (3, 1), and reader failures give (3, 22) or (3, 20).
	 */
	protected ArticleResponse runGetContractInfo(RequestGetContractInfoData... params) {
		DcmLog.enter(FUNCTION_NAME, "doInBackground ");

		// Returns before startFelica, so no FeliCa session is opened or ended on this path.
		if (params == null || params.length == 0) {
			DcmLog.e(FUNCTION_NAME, "doInBackground() checkCardData is null");
			DcmLog.exit(FUNCTION_NAME, "doInBackground ");
			return new ArticleResponse(6);
		}

		boolean isExists = false;

		DcmLog.d(FUNCTION_NAME, "startFeliCa() from %s#doInBackground ", FUNCTION_NAME);
		// This runs outside the try, so endFelica covers only the steps after it.
		mFelicaReader.startFelica();

		try {
			String arg_pkg = params[0].getPackageName();
			isExists = 	mFelicaReader.isExistsArea();

			boolean notFeliCaArea = false;

			notFeliCaArea = mFelicaReader.isMfiSupportArea();

			DcmLog.d(FUNCTION_NAME, "doInBackground exists area: " + isExists);
			DcmLog.d(FUNCTION_NAME, "doInBackground mfi support area: " + notFeliCaArea);


			//Check parameters
			try {
				if ((TextUtils.isEmpty(arg_pkg))) {
					DcmLog.exit(FUNCTION_NAME, "doInBackground ");
					return new ArticleResponse(5, 3);
				}
				if ((TextUtils.isEmpty(BootStateManager.getInstance().getProcessingPackage()))) {
					DcmLog.exit(FUNCTION_NAME, "doInBackground ");
					return new ArticleResponse(5, 3);
				}
				if (!(TextUtils.equals(arg_pkg, BootStateManager.getInstance().getProcessingPackage()))) {
					DcmLog.exit(FUNCTION_NAME, "doInBackground ");
					return new ArticleResponse(4, 3);
				}

				// The airplane-mode check sits inside the same catch as the package checks, so an
				// exception from it also yields (3, 3).
				boolean isLogin = mLoginStatus.isAirplaneModeOn();

				DcmLog.d(FUNCTION_NAME, "doInBackground airplane mode: " + isLogin);

				if (isLogin) {
					DcmLog.exit(FUNCTION_NAME, "doInBackground ");
					return new ArticleResponse(3, 26);

				}

			} catch (Exception e) {
				DcmLog.exit(FUNCTION_NAME, "doInBackground ");
				DcmLog.d(FUNCTION_NAME, "doInBackground ", Arrays.toString(e.getStackTrace()));
				return new ArticleResponse(3, 3);
			}
			if (isExists && !notFeliCaArea) {//check FeliCa
				try {
					CardInfoBean chipInfoBean = mFelicaReader.getCardInfoBean();
					// Either a non-zero remote status on the chip or a flagged slot in the store
					// blocks the request with (3, 1).
					if(isRecoveryFromFelica(chipInfoBean) || hasPendingRecovery()){
						DcmLog.d(FUNCTION_NAME, "doInBackground recovery");
						DcmLog.exit(FUNCTION_NAME, "doInBackground ");
						return new ArticleResponse(3, 1);
					}

				} catch (FaverRuntimeException e) {
					DcmLog.w(FUNCTION_NAME, "doInBackground " + e.getMessage());

					FelicaException felicaException = (e.getCause() instanceof FelicaException) ? ((FelicaException) e.getCause()) : null;
					// Here the FeliCa error with ID 5 and type 11 is only logged, and the run
					// continues to the A50 request.
					if ((felicaException != null) && (5 == felicaException.getID()) && (11 == felicaException.getType())) {
						DcmLog.w(FUNCTION_NAME, "doInBackground No area");
					} else {
						DcmLog.d(FUNCTION_NAME, "doInBackground mResultValue: 3");
						DcmLog.exit(FUNCTION_NAME, "doInBackground ");
						return new ArticleResponse(3, 22);
					}


				} catch (BusyException ex) {
					DcmLog.w(FUNCTION_NAME, ex.getMessage());
					DcmLog.d(FUNCTION_NAME, "doInBackground mResultValue: 3");
					DcmLog.exit(FUNCTION_NAME, "doInBackground ");
					return new ArticleResponse(3, 20);
				}
			} else {

				//DB Recovery check
				if(this.mAppDataStore.getMfiRecoveryInfo().isRecovering()){
					DcmLog.d(FUNCTION_NAME, "doInBackground recovery");
					DcmLog.exit(FUNCTION_NAME, "doInBackground ");
					return new ArticleResponse(3, 1);
				}
			}


			// Any exception from startCardOperation or the request becomes (3, 3). The inner
			// finally finalizes authentication before the outer finally ends the FeliCa session.
			try {
				startCardOperation();

				return executeA50Request();

			} catch (Exception ex) {
				DcmLog.e(FUNCTION_NAME, "doInBackground() Task Exception");
				DcmLog.e(FUNCTION_NAME, ex);

				return new ArticleResponse(3, 3);

			} finally {

				//*********************************
				//* 処理後片付け
				//*********************************
				finishCardOperation();
			}

		} finally {
			DcmLog.d(FUNCTION_NAME, "endFeliCa() from %s#doInBackground ", FUNCTION_NAME);
			mFelicaReader.endFelica();
			DcmLog.exit(FUNCTION_NAME, "doInBackground ");
		}
	}

	/**
	 * Must run while the FeliCa session is open, because it reads the chip's IDm for the request
	 * data. It returns (3, 3) when the requester returns null or throws. Otherwise the kind and
	 * code come from ProxyResult.handleError through toResultKind and toResultCode.
	 */
	public ArticleResponse executeA50Request() {
		DcmLog.enter(FUNCTION_NAME, "executeA50Requester");
		// The same interface ID selects the service code for the request and is passed to
		// ProxyResult.handleError.
		int interfaceId = InterfaceIds.A50;
		// パラメータ設定
		CardAppData requestData = new CardAppData(
				2,
				mHttpGateway.getAppVersion(),
				mFelicaReader.getIDm(),
				mHttpGateway.getSCode(interfaceId),
				"01"
		);

		// The requester uses mUserAuthentication, which startCardOperation has already initialized.
		APLRequesterBase requester = new CardAppRequester(mHttpGateway, requestData, mUserAuthentication);

		try {
			// 電子契約情報取得
			A50ResultData a50ResultData = (A50ResultData) requester.execute();

			if (a50ResultData != null) {
				// 結果処理
				A50ResponseData a50ResponseData = a50ResultData.getResponseData();
				// The purchase log is written before error handling. It gets the response code
				// and, when response data exists, its error code.
				mLogger.logPurchase("a50", String.valueOf(a50ResultData.getResponseCode()), a50ResponseData != null ? a50ResponseData.getErrorCode() : null);
				// Only the exact string "1" counts as a set check flag; null, empty or any other
				// value gives false.
				String checkFlag = (a50ResponseData != null) ? a50ResponseData.getCheckFlag() : null;
				a50ResponseData = a50ResultData.getResponseData();
				String errorCode = (a50ResponseData != null) ? a50ResponseData.getErrorCode() : null;
				String errorMessage = (a50ResponseData != null) ? a50ResponseData.getErrorMessage() : null;
				String resultCode = (a50ResponseData != null) ? a50ResponseData.getResultCode() : null;
				int retryInterval = this.mAppDataStore.getRetryInterval();
				boolean isGetCardData = false;

				// The retry interval, the store's mini recovery flag, its home-displayed flag and
				// the authentication kind all feed handleError, with isGetCardData fixed at false.
				ProcessingResult processingResult = ProxyResult.handleError(a50ResultData, errorCode, errorMessage, resultCode, retryInterval, false, isGetCardData, interfaceId, this.mAppDataStore.getMiniRecoveryInfo().recoveryFlg, mAppDataStore.getHomeDisplayedFlag(), mUserAuthentication.getAuthKind());
				DcmLog.exit(FUNCTION_NAME, "executeA50Requester");
				// Without response data only the kind and code are returned, with no states or
				// error texts.
				if (a50ResponseData == null) {
					return new ArticleResponse(toResultKind(processingResult), toResultCode(processingResult));
				}
				// The last argument is the extras' message_convert_kind, which is 0 when the
				// extras are missing or lack that key.
				return new ArticleResponse(
						toResultKind(processingResult),
						toResultCode(processingResult),
						a50ResponseData.getAplState(),
						a50ResponseData.getDlState(),
						a50ResponseData.getNegaState(),
						!TextUtils.isEmpty(checkFlag) && checkFlag.equals("1"),
						a50ResponseData.getErrorCode(),
						a50ResponseData.getErrorTitle(),
						a50ResponseData.getErrorMessage(),
						processingResult.getExtras() != null ? processingResult.getExtras().getInt("message_convert_kind", 0) : 0
					);
			}

			// A null result from the requester is answered like a failure.
			DcmLog.exit(FUNCTION_NAME, "executeA50Requester");
			return new ArticleResponse(3, 3);
		} catch (Exception ex) {
			DcmLog.e(FUNCTION_NAME, "executeA50Requester error ex=" + ex);
			DcmLog.exit(FUNCTION_NAME, "executeA50Requester");

			return new ArticleResponse(3, 3);
		}

	}

	/**
	 * Copies the untyped array into a RequestGetContractInfoData array. params must be non-null,
	 * and each element must be of that type.
	 */
	@Override
	protected Object doInBackground(Object[] params) {
		return runGetContractInfo(Arrays.copyOf(params, params.length, RequestGetContractInfoData[].class));
	}

	/**
	 * The cancelled result goes only to the empty onCancelledResult hook; the listener is not
	 * told.
	 */
	@Override
	protected void onCancelled(Object result) {
		onCancelledResult((ArticleResponse) result);
	}

	@Override
	protected void onPostExecute(Object result) {
		notifyResult((ArticleResponse) result);
	}

	/**
	 * Nothing needs resetting, because this task keeps no per-run fields.
	 */
	@Override
	protected void onPreExecute() {
	}

	@Override
	protected void onProgressUpdate(Object[] values) {
		onProgressUpdate((Void[]) values);
	}

	protected void onProgressUpdate(Void... values) {

	}
	protected void onCancelledResult(ArticleResponse cardCommunicateResponse) {

	}
	/**
	 * Runs on post-execute only, and calls the listener when one is set.
	 */
	protected void notifyResult(ArticleResponse cardCommunicateResponse) {

		DcmLog.enter(FUNCTION_NAME, "onPostExecute ");

		if (getContract != null) {
			getContract.onResult(cardCommunicateResponse);
		}

		DcmLog.exit(FUNCTION_NAME, "onPostExecute ");
	}

	/**
	 * Must be set before post-execute for the response to arrive.
	 */
	public void setListener(GetContractInfoCallback listener) {
		this.getContract = listener;
	}
}
