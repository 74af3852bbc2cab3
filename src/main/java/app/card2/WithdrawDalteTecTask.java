/*
 * Runs a withdrawal as a background card task. withdrawInBackground writes recovery info to
 * cardStore, starts the FeliCa session, and may disable the card. It then calls exactly one
 * requester: IcCodeRequester for IDS08 or SeInfoRequester for IDS06. It keeps the linkage data
 * that requester returns. requesterStates records which step has finished, so a rerun of the same
 * instance after an early return skips completed steps, and postCardOperation clears the record
 * after a full pass. onPostExecute wraps the result and linkageData in a WithdrawResult for the
 * callback. The collaborator fields are filled by WithdrawDalteTecTaskInjector, and setParameters
 * must be called before execution, otherwise the run fails right after startFelica.
 */
package app.card2;

import app.card.register.CardRepository;

import java.util.HashMap;
import java.util.Map;

import app.apl.AplResultHandler;
import app.apl.AuthErrorResult;
import app.auth2.UserAuthentication;
import app.card.request.IcCodeRequester;
import app.card.request.SeInfoRequester;
import app.felica.FelicaResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.CardPullRequest;
import app.withdraw.WithdrawResult;
import app.withdraw.WithdrawResultListener;
import analytics.AnalyticsLogger;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;
import request.BankAccountRequest;
import request.Ids06Request;
import request.ServiceRequest;
import requester.DisableRequester;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.http.apl.IDS06ResponseData;
import jp.normenia.android.domain.definition.http.apl.IDS06ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS08ResponseData;
import jp.normenia.android.domain.definition.http.apl.IDS08ResultData;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.exception.HttpRequestException;
import jp.normenia.android.domain.exception.MfiSilentStartException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;

/**
 * クラウドカードの出金処理を行う Task クラス.<br>
 * <br>
 * 必要な Requester の呼び出しと FeliCa の制御を行う. <br>
 */
public class WithdrawDalteTecTask extends BaseCardTask {
	/**
	 * Requester は、Map で管理して 状況保存、再実行時に終了している Requester の再呼び出しを行わない
	 */
	private enum RequesterId {
		/**
		 * The number of values sets the progress total in withdrawInBackground. Each value is one
		 * resumable step, and only one of IDS06 or IDS08 runs per pass, so they share a single
		 * slot.
		 */
		DISABLE_REQUESTER, 			// DisableRequester
		IDS06_OR_IDS08_REQUESTER 	// SeInfoRequester or IcCodeRequester
	}

	/**
	 * Used as the log tag in every DcmLog call and inside the startFeliCa and endFeliCa messages.
	 */
	private final String tag = "WithdrawDalteTecTask";

	// call back 用 listener
	private WithdrawResultListener callback ;

	// 出金処理のパラメータ
	private CardPullRequest parameters = null;

	/**
	 * Raw map from RequesterId to Boolean. Every key is put with false before any run, so the
	 * Boolean.FALSE.equals checks always find a value, and a step runs only while its entry is
	 * false.
	 */
	private final Map requesterStates = new HashMap();

	/**
	 * These fields are package-private so WithdrawDalteTecTaskInjector in the same package can
	 * assign them. The constructor sets none of them, so they stay null until injection.
	 */
	HttpServiceGateway httpServiceGateway;
	LoginStatusContract ids06Client;
	UserAuthentication cardOperator;
	FelicaCardApi felicaController;
	/**
	 * A separate store from cardStore, used only by setupRecoveryRequest. Both stores hold an
	 * MfiRecoveryInfo.
	 */
	CardRepository recoveryInfoStore;
	AppDataStore cardStore;
	AnalyticsLogger auditLogger;

	// IDS06 / IDS08 で返却される LinkageData
	private String linkageData = null;

	public WithdrawDalteTecTask() {
		super();
		DcmLog.enter(tag, "WithdrawDalteTecTask");
			// map 初期化
			this.initRequesterIdMap();
		DcmLog.exit(tag, "WithdrawDalteTecTask");
	}

	/**
	 * FeliCa アクセス後のクリーンアップ
	 */
	private void finallyCardOperation() {
		DcmLog.enter(tag, "finallyCardOperation");
		// finallyCardOperation runs from the finally block even when preCardOperation never ran,
		// so a missing cardOperator is tolerated here.
		if (this.cardOperator != null) {
			this.cardOperator.finalizeAuthentication();
		}
		DcmLog.exit(tag, "finallyCardOperation");
	}

	/**
	 * call(歴) 済み Requester フラグクリア
	 */
	private void initRequesterIdMap(){
		DcmLog.enter(tag, "initRequesterIdMap");
			// Iterating over all enum values means a newly added RequesterId is reset as well.
			RequesterId[] declaredType = RequesterId.values();
			for (RequesterId requesterId : declaredType) {
				this.requesterStates.put(requesterId, false);
			}
		DcmLog.exit(tag, "initRequesterIdMap");
	}

	/**
	 * FeliCa アクセス後の処理
	 */
	private void postCardOperation() {
		DcmLog.enter(tag, "postCardOperation");
			// After a full pass both steps are pending again, so the next run of this instance
			// repeats them. Early returns and exceptions skip this call and keep the finished
			// marks.
			this.initRequesterIdMap();
		DcmLog.exit(tag, "postCardOperation");
	}

	/**
	 * FeliCa アクセス前の設定
	 *
	 * @param parameters
	 * @throws DcmAuthenticateException
	 */
	private void preCardOperation(CardPullRequest parameters) throws DcmAuthenticateException {
		DcmLog.enter(tag, "preCardOperation");
		// May throw DcmAuthenticateException, which withdrawInBackground turns into an
		// AuthErrorResult.
		this.cardOperator.initialize(parameters.getInterfaceId());
		DcmLog.exit(tag, "preCardOperation");
	}

	/**
	 * リカバリステータスを書くためのサブルーチン
	 *
	 * @param recoveryStatus
	 */
	private void setupRecoveryRequest(int recoveryStatus) {
		DcmLog.d(tag, "setupRecoveryRequest recoveryStatus:" + recoveryStatus);
		// A code of 0 records nothing. Otherwise only recoveryRequest is replaced, and the rest of
		// the info read from recoveryInfoStore is written back unchanged.
		if (recoveryStatus != 0) {
			VariousAppData.MfiRecoveryInfo recovery = this.recoveryInfoStore.getMfiRecoveryInfo();
			recovery.recoveryRequest = recoveryStatus;
			this.recoveryInfoStore.setMfiRecoveryInfo(recovery);
		}
	}

	/**
	 * リカバリ状態を設定する
	 *
	 * @param dalteTecInfo
	 */
	private void setupRecoveryState3(DalteTecInfo dalteTecInfo) {
		DcmLog.enter(tag, "setupRecoveryState");
		// 引数チェック
		if (this.parameters == null) {
			// With no parameters, no recovery info is written, and the run then fails inside the
			// try of withdrawInBackground.
			DcmLog.exit(tag, "setupRecoveryStatemParameters is null");
			return;
		}

		VariousAppData.MfiRecoveryInfo recovery = this.cardStore.getMfiRecoveryInfo();
		VariousAppData.MiniRecoveryInfo mini = this.cardStore.getMiniRecoveryInfo();

		DcmLog.d(tag, "setupRecoveryState() miniRecoveryFlag = " + mini.recoveryFlg);

		// For example, a mini recovery flag of 2 gives recoveryKind 10, and any other value, such
		// as 0, gives 3.
		if(mini.recoveryFlg == 2) {
			recovery.recoveryKind = 10;
		} else {
			recovery.recoveryKind = 3;
		}
		recovery.issuerCode = this.parameters.getIssuerCode();
		recovery.patternNumber = this.parameters.getPatternNumber();
		recovery.serviceKind = this.parameters.getInterfaceId();

		// CID が必要な場合のみ CID をセットする
		if (dalteTecInfo != null && this.parameters.isCidRequired()) {
			recovery.cid = dalteTecInfo.getCid();
		}

		DcmLog.d(tag, "setupRecoveryState() recovery [" + recovery + "]");

		// Written before startFelica, so the record exists even if every later step fails.
		this.cardStore.setMfiRecoveryInfo(recovery);
		DcmLog.exit(tag, "setupRecoveryState");
	}

	/**
	 * 出金処理(カード無効化・IDS06/IDS08 呼び出しの順に実行する)<br>
	 *
	 * @return ProcessingResult (処理結果)
	 */
	protected ProcessingResult withdrawInBackground(Void... param) {
		DcmLog.enter(tag, "doInBackground");

		// Code 0 means success. The finally block calls endFelica only for a non-zero code, so a
		// successful run does not end the session here.
		ProcessingResult processingResult = new ProcessingResult(0);
		// May be null. In that case the CID is not recorded and the disable call is skipped.
		DalteTecInfo dalteTecInfo = this.cardStore.getDalteTec();

		this.setupRecoveryState3(dalteTecInfo);

		DcmLog.d(tag, "startFeliCa() from " + this.tag);
		// Called outside the try, so an exception from startFelica is not mapped to a result and the
		// finally cleanup does not run.
		this.felicaController.startFelica();
		try {
			// The throw happens inside the try, so the generic catch turns it into a result and
			// the finally cleanup still runs.
			if (parameters == null){
				throw new ApplicationRuntimeException("parameters is null");
			}
			this.preCardOperation(this.parameters);

			ServiceRequest request = new ServiceRequest(parameters.getInterfaceId());
			String issuerCode      = parameters.getIssuerCode();       // 金融機関コード
			String patternNumber   = parameters.getPatternNumber();    // パターン番号
			String password        = parameters.getPassword();         // 暗証番号
			String accessCode      = parameters.getAccessCode();       // アクセスコード

			// 処理全体で利用する進捗度合いの初期化、表示
			this.initProgressCount(RequesterId.values().length, 0);
			this.publishProgress(new Integer[]{0});

			// カード無効化(条件に従い実行)
			if(Boolean.FALSE.equals(this.requesterStates.get(RequesterId.DISABLE_REQUESTER))){
				// When there is no DalteTec info or no CID is required, the step is marked done
				// without any call.
				if (dalteTecInfo != null && this.parameters.isCidRequired()) {
					DcmLog.d(tag, "doInBackground, execute: DISABLE_REQUESTER");
					DisableRequester disableRequester = new DisableRequester(this.felicaController, this.cardStore);
					// The recovery code is stored before disableCard runs, so it is already
					// recorded if the call throws.
					setupRecoveryRequest(disableRequester.getRequestCode());
					try {
						disableRequester.disableCard(null);
					} catch (final Exception e) {
						DcmLog.e(tag, e);
						// Any exception is mapped by FelicaResult.fromException. A successful
						// mapping falls through and marks the step done. A failure returns with
						// the mark still false, and the finally block then ends the FeliCa
						// session.
						processingResult = FelicaResult.fromException(e,
											cardStore.getHomeDisplayedFlag(), cardStore.getFelicaRetryForBusy());
						if (!processingResult.isSuccess()) {
							DcmLog.exit(tag, "doInBackground");
							return processingResult;
						}
					}
				}
				this.requesterStates.put(RequesterId.DISABLE_REQUESTER, true);
			}
			// 進捗度合いを 1 すすめ、表示
			this.publishProgress(new Integer[]{this.incrementAndGet()});

			// 以下のいずれかを呼び出す
			// 		IDS08
			// 		IDS06
			if(Boolean.FALSE.equals(this.requesterStates.get(RequesterId.IDS06_OR_IDS08_REQUESTER))){
				// When the issuer code and pattern number match, IDS08 is called through
				// IcCodeRequester with a BankAccountRequest that carries no access code. Otherwise
				// IDS06 is called with the access code.
				if (this.cardStore.isDcmxCode(issuerCode, patternNumber)){		// 一致する場合は IDS08 を呼ぶ
					DcmLog.d(tag, "doInBackground, execute: IDS08_REQUESTER");
					BankAccountRequest accountRequest = new BankAccountRequest(request,
							"07", issuerCode, patternNumber, password);
					IcCodeRequester icCodeRequester = new IcCodeRequester(this.httpServiceGateway,
							this.felicaController, this.cardOperator, accountRequest);
					// The recovery request is recorded before execute, for the same reason as in
					// the disable step.
					setupRecoveryRequest(icCodeRequester.getRequestType());
					IDS08ResultData ids08ResultData = null;
					try {
						// Only MfiSilentStartException is caught here; other exceptions reach the
						// outer catch blocks. If the mapped result is a success, ids08ResultData
						// stays null and handleError judges that null result.
						ids08ResultData = (IDS08ResultData) icCodeRequester.execute();
					} catch (final MfiSilentStartException e) {
						DcmLog.e(tag, e);
						processingResult = FelicaResult.fromException(e, cardStore.getHomeDisplayedFlag(), cardStore.getFelicaRetryForBusy());
						if (!processingResult.isSuccess()) {
							DcmLog.exit(tag, "doInBackgroundIDS08_REQUESTER felica error result = " + processingResult.getCode());
							return processingResult;
						}
					}
					// The ecode is logged as null when there is no response data.
					if (ids08ResultData != null) {
						auditLogger.logPurchase(
								"ids08",
								String.valueOf(ids08ResultData.getResponseCode()),
								ids08ResultData.getResponseData() != null ? ids08ResultData.getResponseData()
										.getEcode() : null);
					}
					IDS08ResponseData ids08ResponseData = ids08ResultData != null ? ids08ResultData
							.getResponseData() : null;

					// handleError combines the response, the recovery flag, the home-displayed
					// flag, the auth kind, the ecode, the error and the retry count into one
					// result. A failure returns before the step is marked, so a rerun calls IDS08
					// again.
					processingResult = AplResultHandler.handleError(ids08ResultData, icCodeRequester
							.getRequestId(), cardStore.getMiniRecoveryInfo().recoveryFlg, cardStore.getHomeDisplayedFlag(),
							cardOperator.getAuthKind(), ids08ResponseData != null ? ids08ResponseData.getEcode()
									: null, ids08ResponseData != null ? ids08ResponseData.getError() : null,
							cardStore.getComRetryCount());
					if (!processingResult.isSuccess()) {
						DcmLog.exit(tag, "doInBackground, result: " + processingResult.getCode());
						return processingResult;
					}
					// linkageData is replaced only when response data exists; otherwise it keeps
					// its earlier value, which is null on a first run.
					if (ids08ResultData != null && ids08ResultData.getResponseData() != null) {
						this.linkageData = ids08ResultData.getResponseData().getLinkageData();
					}
				}else{
					// The IDS06 branch mirrors the IDS08 branch; only the request type, the
					// requester and the extra access code differ.
					DcmLog.d(tag, "doInBackground, execute: IDS06_REQUESTER");
					Ids06Request ids06Request = new Ids06Request(request, "07",
							issuerCode, patternNumber, password, accessCode);
					SeInfoRequester requester = new SeInfoRequester(this.httpServiceGateway, this.felicaController,
							this.ids06Client, ids06Request, this.cardOperator);
					setupRecoveryRequest(requester.getRequestType());
					IDS06ResultData ids06ResultData = null;
					try {
						ids06ResultData = (IDS06ResultData) requester.execute();
					} catch (final MfiSilentStartException e) {
						DcmLog.e(tag, e);
						processingResult = FelicaResult.fromException(e, cardStore.getHomeDisplayedFlag(), cardStore.getFelicaRetryForBusy());
						if (!processingResult.isSuccess()) {
							DcmLog.exit(tag, "doInBackgroundIDS06_REQUESTER felica error result = "
									+ processingResult.getCode());
							return processingResult;
						}
					}
					if (ids06ResultData != null) {
						auditLogger.logPurchase(
								"ids06",
								String.valueOf(ids06ResultData.getResponseCode()),
								ids06ResultData.getResponseData() != null ? ids06ResultData.getResponseData()
										.getEcode() : null);
					}
					IDS06ResponseData ids06ResponseData = ids06ResultData != null ? ids06ResultData
							.getResponseData() : null;

					processingResult = AplResultHandler.handleError(ids06ResultData, requester
							.getRequestId(), cardStore.getMiniRecoveryInfo().recoveryFlg, cardStore.getHomeDisplayedFlag(),
							cardOperator.getAuthKind(), ids06ResponseData != null ? ids06ResponseData.getEcode()
									: null, ids06ResponseData != null ? ids06ResponseData.getError() : null,
							cardStore.getComRetryCount());
					if (!processingResult.isSuccess()) {
						DcmLog.exit(tag, "doInBackground, result: " + processingResult.getCode());
						return processingResult;
					}
					if (ids06ResultData != null && ids06ResultData.getResponseData() != null) {
						this.linkageData = ids06ResultData.getResponseData().getLinkageData();
					}
				}

				// Reached only after handleError reported success for the chosen branch.
				this.requesterStates.put(RequesterId.IDS06_OR_IDS08_REQUESTER, true);
			}

			// 進捗度合いを 1 すすめ、表示
			this.publishProgress(new Integer[]{this.incrementAndGet()});

			// Task 終了後の処理
			this.postCardOperation();

		// メインケースからはずした例外のキャッチ処理
		} catch (final DcmAuthenticateException e) {
			DcmLog.e(tag, "doInBackground() Task Exception: " + e);
			// Covers authentication failures from preCardOperation or from a requester, and
			// returns the CID error code.
			processingResult = new AuthErrorResult(e.getCidErrorCode());
		} catch (final HttpRequestException e) {
			DcmLog.e(tag, "doInBackground() Task Exception: " + e);
			// HTTP failures are mapped the same way as FeliCa errors, using the same two store
			// flags.
			processingResult = FelicaResult.fromException(e, this.cardStore.getHomeDisplayedFlag(), this.cardStore.getFelicaRetryForBusy());
		} catch (final Exception e){
			DcmLog.e(tag, "doInBackground() Task Exception: " + e);
			// Any other exception, including missing parameters, becomes code 10001.
			processingResult = new ProcessingResult(10001);
		} finally {
			// 完了処理と、エラー時の FeliCa セッションのクローズ処理
			this.finallyCardOperation();
			// Early returns inside the try also pass through here. For example, result 10001 calls
			// endFelica, while result 0 does not.
			if (processingResult.getCode() != 0) {
				DcmLog.d(tag, "endFeliCa() from " + this.tag);
				this.felicaController.endFelica();
			}
		}

		DcmLog.exit(tag, "doInBackground, result: " + processingResult.getCode());
		return processingResult;
	}

	/**
	 * IDS06 / IDS08 で取得した LinkageData
	 *
	 * @return LinkageData
	 */
	public String getLinkageData3(){
		// Null until a requester has returned response data during a successful step.
		DcmLog.enter(tag, "getLinkageData");
		DcmLog.exit(tag, "getLinkageData mLinkageData: " + this.linkageData);
		return linkageData;
	}

	/**
	 * 進捗度合いのログ出力<br>
	 *
	 * @param progress
	 * 		[0] = プログレス
	 */
	protected void handleProgressUpdate(Integer... progress) {
		// Only element 0 is ever published.
		DcmLog.enter(tag, "onProgressUpdate value: " + progress[0]);
		DcmLog.exit(tag, "onProgressUpdate");
	}

	protected void handlePostExecute(ProcessingResult result) {
		DcmLog.enter(tag, "onPostExecute, processingResult: "
				+ result.getCode() + ", LinkageData: " + this.linkageData);

		// 結果を callback に返す
		if (this.callback != null) {
			// linkageData may be null, for example after a failed first run.
			WithdrawResult withdrawResult = new WithdrawResult(result, this.linkageData);
			this.callback.onResult(withdrawResult);
		}

		DcmLog.exit(tag, "onPostExecute");
	}

	protected void handleCancelled(ProcessingResult result) {
		DcmLog.enter(tag, "onCancelled result");
		DcmLog.exit(tag, "onCancelled result");
	}

	/**
	 * setCallback(WithdrawResultListener l)<br>
	 * <br>
	 * 結果返却時に呼ばれる callback メソッドの設定を行う
	 *
	 * @param l
	 * 		WithdrawResultListener
	 */
	public void setCallback(WithdrawResultListener l) {
		DcmLog.enter(tag, "setCallback");
		callback = l;
		DcmLog.exit(tag, "setCallback");
	}

	/**
	 * setParameters(CardPullRequest parameters)<br>
	 * <br>
	 * 出金先指定のためセットされるパラメータ
	 *
	 * @param parameters
	 * @see CardPullRequest
	 */
	public void setParameters(CardPullRequest parameters){
		// The getters run before the assignment, so a null argument throws here and parameters is
		// not changed. The password and access code are masked in the log.
		DcmLog.enter(tag, "setParameters "
			+ "Issuer Code: " + parameters.getIssuerCode()
			+ " Pattern Number: " + parameters.getPatternNumber()
			+ " Password: ****"
			+ " Access Code: ****");

		this.parameters = parameters;
		DcmLog.exit(tag, "setParameters");
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// The framework arguments are ignored, and withdrawInBackground receives empty varargs.
		return withdrawInBackground();
	}

	@Override
	protected void onCancelled(Object result) {
		handleCancelled((ProcessingResult) result);
	}

	@Override
	protected void onPostExecute(Object result) {
		handlePostExecute((ProcessingResult) result);
	}

	@Override
	protected void onPreExecute() {
		DcmLog.enter(tag, "onPreExecute");
		DcmLog.exit(tag, "onPreExecute");
	}

	@Override
	protected void onProgressUpdate(Object[] values) {
		// publishProgress is always given an Integer array, so this cast matches what
		// withdrawInBackground sends.
		handleProgressUpdate((Integer[]) values);
	}
}
