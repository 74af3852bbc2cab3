/*
 * Issues a card on the device's FeliCa chip from a cid, ctype, uid, pwd and main flag, as a
 * background task whose result goes to a listener. doInBackground opens the FeliCa session, checks
 * the input and the stored slot, authentication and airplane-mode state, and then takes one of two
 * paths. The first is a single CardSetTask run. The second is a chain of four injected tasks,
 * where each task's output feeds the next. Every task outcome passes through convertResponse, and
 * a successful issue also records analytics through setUserProperties.
 */
package app.cardissue;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

import analytics.AnalyticsLogger;
import app.apl.AuthErrorResult;
import app.card.ValidCodeList;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.card2.IssueDalteTecPreTask;
import app.card2.IssueDalteTecTask;
import app.felica.FelicaResult;
import app.processing.HttpProcessingResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.DefaultTaskParams;
import app.task.params.IssueCardRequest;
import app.task.params.ReceiptTaskParams;
import felica2.FelicaCardApi;
import norvomex.NorvoMexHandler;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.exception.MfiClientExecutorException;
import jp.normenia.android.domain.exception.felica.FelicaException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.CardSetTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.domain.tasks.data.request.RequestSetCardData;
import jp.normenia.android.domain.tasks.data.response.ResponseSetCardData;
import jp.normenia.android.shared.log.DcmLog;
import login.contract.LoginStatusContract;
import response.ContentItem;

public class CidIssueSetCardTask extends BaseCardTask<RequestSetCardData, Void, ResponseSetCardData> {
	/**
	 * These nine collaborators are package-private so that CidIssueSetCardTaskInjector can assign
	 * them. The code dereferences them without null checks on the paths that use them.
	 */
	AnalyticsLogger userProperties;
	IssueDalteTecPreTask mfiCardTask;
	IssueDalteTecTask cardRegistrationTask;
	GetDalteTecInfoTask cardListTask;
	GetCardCidListTask mfiCardTaskHolder;
	AppDataStore cardRepository;
	CardSetTask taskExecutor;
	FelicaCardApi felicaManager;
	LoginStatusContract airplaneModeChecker;

	/**
	 * onPostExecute reads this once. It stays null unless setResultListener is called, and then
	 * the response is dropped.
	 */
	private SetCardListener resultListener;

	private int retryLimit = 3;
	private int retryCount = 0;

	/**
	 * CidIssueSetCardTaskProvider.create() calls this constructor, and the injector's static
	 * methods assign the fields.
	 */
	CidIssueSetCardTask() {
	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected ResponseSetCardData doInBackground(RequestSetCardData... checkCardDataArray) {
		DcmLog.enter(TAG, "doInBackground ");
		// Only the first request element is used. A null or empty array returns 6 before
		// startFelica(), so on this path no FeliCa session is opened or ended.
		if (checkCardDataArray == null || checkCardDataArray.length == 0) {
			DcmLog.e(TAG, "doInBackground() checkCardData is null");
			DcmLog.exit(TAG, "doInBackground ");
			return new ResponseSetCardData(6);
		}

		DcmLog.d(TAG, "startFeliCa() from %s#doInBackground ", TAG);
		// startFelica() runs before the try, so endFelica() in the finally covers every later exit,
		// including the validation returns.
		felicaManager.startFelica();
		try {
			RequestSetCardData checkCardData = checkCardDataArray[0];
			final String cid = checkCardData.getCid();
			final String ctype = checkCardData.getCtype();
			final String uid = checkCardData.getUid();
			final String pwd = checkCardData.getPwd();
			final int main = checkCardData.getMain();
			DcmLog.d(TAG, "doInBackground cid: " + cid);
			DcmLog.d(TAG, "doInBackground ctype: " + ctype);
			DcmLog.d(TAG, "doInBackground uid: " + uid);
			DcmLog.d(TAG, "doInBackground pwd: ****");
			DcmLog.d(TAG, "doInBackground main: " + main);

			/* FeliCaの状態保持 存在しているか 及び エリアサポートなのか */
			boolean isExistsArea = felicaManager.isExistsArea();
			// The isExistsArea() and isMfiSupportArea() results pick the path. An existing non-MFI area
			// uses the single CardSetTask path; anything else uses the chained tasks.
			boolean isMfiSupportedArea = felicaManager.isMfiSupportArea();

			DcmLog.d(TAG, "doInBackground exists area: " + isExistsArea);
			DcmLog.d(TAG, "doInBackground mfi support area: " + isMfiSupportedArea);

			// On the chained path this stays 0. The single-task path replaces it with
			// checkChangeMainCard's result and passes it into ContentItem.
			int mainSlotNumber = 0;
			if (isExistsArea && !isMfiSupportedArea) {
				/* FeliCaエリアが存在し、MFI未サポートの場合 */
				final int retryCount = cardRepository.getEmptySlotNo();
				final boolean isPublicOrRecovery = 1 == retryCount || 2 == retryCount;
				if (!isPublicOrRecovery) {
					DcmLog.exit(TAG, "doInBackground ");
					return new ResponseSetCardData(3, 34);
				}

				/* ｃidとｃtypeが既登録でないか */
				if (cardRepository.findSlot(cid, ctype) != null) {
					DcmLog.exit(TAG, "doInBackground ");
					return new ResponseSetCardData(7);
				}
				// If checkChangeMainCard returns 0, the call stops with (3, 20). Any other value
				// is kept as the main slot number.
				mainSlotNumber = felicaManager.checkChangeMainCard(main, retryCount);
				if (mainSlotNumber == 0) {
					DcmLog.exit(TAG, "doInBackground ");
					return new ResponseSetCardData(3, 20);
				}
			} else {
				// A cid/ctype pair already stored as a DalteTec entry, or the fixed pair below,
				// returns 7. This is the same code that the slot lookup gives on the other path.
				if (cardRepository.findDalteTecByKey(cid, ctype) != null
						|| ("11111".equals(cid) && "1111".equals(ctype))) {
					DcmLog.exit(TAG, "doInBackground ");
					return new ResponseSetCardData(7);
				}
			}

			/* 認証キーバリデーション */
			/* 数字20文字以内 */
			if (1 > uid.length() || 20 < uid.length() || !TextUtils.isDigitsOnly(uid)) {
				DcmLog.exit(TAG, "doInBackground ");
				return new ResponseSetCardData(3, 28);
			}

			/* PINコード英数字10文字以内 */
			if (1 > pwd.length() || 10 < pwd.length() || !pwd.matches("[0-9a-zA-Z]*")) {
				DcmLog.exit(TAG, "doInBackground ");
				return new ResponseSetCardData(3, 29);
			}

			/* 認証エラー残カウント取得 */
			final boolean isOpen = cardRepository.isUnderAuthenticationErrorCountLimit();
			DcmLog.d(TAG, "doInBackground authentication error count limit: " + isOpen);
			// This reuses detail 28, the code for a malformed uid, once the repository reports
			// that the authentication error limit is reached.
			if (!isOpen) {
				DcmLog.exit(TAG, "doInBackground ");
				return new ResponseSetCardData(3, 28);
			}

			/* パスワード変更待機時間 */
			final boolean recovering = cardRepository.getMfiRecoveryInfo().isRecovering();
			DcmLog.d(TAG, "doInBackground recovering: " + recovering);
			// MFI areas are blocked only while recovery is in progress. Other areas are blocked
			// when slot 1 or slot 2 has a nonzero remoteStatusFlag. Both cases return (3, 1), and
			// getSlot(1) and getSlot(2) are used without null checks.
			if (isMfiSupportedArea) {
				/* MFIエリアの場合 */
				if (recovering) {
					DcmLog.exit(TAG, "doInBackground ");
					return new ResponseSetCardData(3, 1);
				}
			} else {
				/* MPHエリアの場合 */
				VariousAppData.Slot mainSlot = cardRepository.getSlot(1);
				VariousAppData.Slot subSlot = cardRepository.getSlot(2);

				if (mainSlot.remoteStatusFlag != 0 || subSlot.remoteStatusFlag != 0) {
					DcmLog.exit(TAG, "doInBackground ");
					return new ResponseSetCardData(3, 1);
				}

				// A main slot whose cardPublisher is "11" returns (3, 34), the same code as an
				// unusable empty slot.
				if ("11".equals(mainSlot.cardPublisher)) {
					DcmLog.exit(TAG, "doInBackground ");
					return new ResponseSetCardData(3, 34);
				}
			}

			/* 機内モード判定 */
			boolean airplaneMode = airplaneModeChecker.isAirplaneModeOn();
			DcmLog.d(TAG, "doInBackground airplane mode: " + airplaneMode);
			if (airplaneMode) {
				DcmLog.exit(TAG, "doInBackground ");
				return new ResponseSetCardData(3, 26);
			}

			/* FeliCaエリアが存在し、MFI未サポートの場合は、一つのタスクでカード登録を行う */
			if (isExistsArea && !isMfiSupportedArea) {
				// The slot number is fetched again from getEmptySlotNo() instead of reusing the
				// earlier local. mainSlotNumber comes from checkChangeMainCard.
				final ContentItem item = new ContentItem(0, "05",
						cid, ctype, cardRepository.getEmptySlotNo(), uid, pwd, null, null, mainSlotNumber, null, false, false);

				try {
					// A TimeoutException from syncExecute becomes (3, 39). Analytics are recorded
					// only when the result reports success.
					final ProcessingResult result = taskExecutor.syncExecute(Long.MAX_VALUE, item);
					if (result.isSuccess()) {
						setUserProperties(cid, ctype);
					}

					DcmLog.exit(TAG, "doInBackground ");
					return convertResponse(result);
				} catch (TimeoutException e) {
					DcmLog.exit(TAG, "doInBackground ");
					return new ResponseSetCardData(3, 39);
				}
			}

			/* 上記以外の場合は、MFIのタスクを順に実行してカード登録を行う */
			try {
				/* メインカードの存在確認 */
				if (main == 0) {
					final boolean mainCardExists = cardRepository.isExistsMainCard();
					DcmLog.d(TAG, "doInBackground  existMainCard : " + mainCardExists);

					if (mainCardExists) {
						/* カード情報を取得 */
						mfiCardTaskHolder.setThroughEndFelica(true);
						mfiCardTaskHolder.setExecutionType(ValidCodeList.RefreshMode.IN_TASK);
						final ProcessingResult result = mfiCardTaskHolder.syncExecute(Long.MAX_VALUE, (Void[]) null);

						if (result.getCode() != 0) {
							DcmLog.exit(TAG, "doInBackground ");
							return convertResponse(result);
						}
					}
				}

				final boolean setMain = main == 0;
				// setMain is true only when main is 0, and ReceiptTaskParams computes the same
				// flag again.
				IssueCardRequest pmiCetRequestData = new IssueCardRequest(0, cid, ctype, pwd, uid, setMain);
				mfiCardTask.setParameters(pmiCetRequestData);
				final ProcessingResult resultCardIssCode = mfiCardTask.syncExecute(Long.MAX_VALUE, (Void[]) null);
				if (resultCardIssCode.getCode() != 0) {
					return convertResponse(resultCardIssCode);
				}

				/* カード登録 */
				ReceiptTaskParams params = new ReceiptTaskParams(0, cid, ctype, pwd, uid, main == 0, mfiCardTask.getLinkageData());
				cardRegistrationTask.setParameters(params);
				final ProcessingResult result = cardRegistrationTask.syncExecute(Long.MAX_VALUE);
				if (result.getCode() != 0) {
					DcmLog.exit(TAG, "doInBackground ");
					return convertResponse(result);
				}

				/* カード情報を再取得 */
				mfiCardTaskHolder.setThroughEndFelica(false);
				mfiCardTaskHolder.setExecutionType(ValidCodeList.RefreshMode.IN_TASK);

				final ProcessingResult resultGetCardCidListTask = mfiCardTaskHolder.syncExecute(Long.MAX_VALUE, (Void[]) null);
				if (resultGetCardCidListTask.getCode() != 0) {
					DcmLog.exit(TAG, "doInBackground ");
					return convertResponse(resultGetCardCidListTask);
				}

				final MfiCardInfoHolder cardInfoHolder = mfiCardTaskHolder.getCardInfoHolder();
				// A successful re-fetch that gives no holder returns (3, 3), the same code
				// convertResponse uses for an unrecognised failure.
				if (cardInfoHolder == null) {
					DcmLog.exit(TAG, "doInBackground ");
					return new ResponseSetCardData(3, 3);
				}

				final List<MfiCardInfo> cardCidInfoList = cardInfoHolder.getCardCidInfoList();
				// cardListTask takes the list produced by the re-fetch above, so it has to run
				// after that fetch. Its result is the final response of this path.
				cardListTask.setParameter(new DefaultTaskParams(), cardCidInfoList);
				final ProcessingResult resultCtrlCardListTask = cardListTask.syncExecute(Long.MAX_VALUE, (Void[]) null);
				if (resultCtrlCardListTask.isSuccess()) {
					setUserProperties(cid, ctype);
				}
				return convertResponse(resultCtrlCardListTask);
			} catch (TimeoutException e) {
				DcmLog.exit(TAG, "doInBackground ");
				return new ResponseSetCardData(3, 39);
			}
		} finally {
			DcmLog.d(TAG, "endFeliCa() from %s#doInBackground ", TAG);
			// This also runs when an exception other than TimeoutException escapes the try.
			felicaManager.endFelica();
			DcmLog.exit(TAG, "doInBackground ");
		}
	}

	@Override
	protected void onProgressUpdate(Void... progress) {
	}

	@Override
	protected void onCancelled(ResponseSetCardData checkCardResultData) {
	}

	@Override
	protected void onPostExecute(final ResponseSetCardData checkCardResultData) {
		DcmLog.enter(TAG, "onPostExecute");

		if (resultListener != null) {
			resultListener.onSetCardResult(checkCardResultData);
		}

		DcmLog.exit(TAG, "onPostExecute");
	}

	/**
	 * Code 0 gives 2, whatever the result's type. Otherwise the result's class picks the mapping,
	 * tested in this order: FelicaResult, AuthErrorResult, HttpProcessingResult, and (3, 3) for
	 * anything else.
	 */
	private ResponseSetCardData convertResponse(ProcessingResult result) {
		DcmLog.enter(TAG, "convertResponse ");

		int resultCode = result.getCode();

		if (resultCode == 0) {
			return new ResponseSetCardData(2);
		}

		if (result instanceof FelicaResult) {
			Bundle extra = result.getExtras();
			if (extra == null) {
				return new ResponseSetCardData(6);
			}

			// The cause is read from the "exception" extra. A FelicaException supplies getType()
			// and an MfiClientExecutorException supplies getErrorCode(). Any other exception, or a
			// missing one, returns (6, 0).
			Exception e = (Exception) extra.getSerializable("exception");

			int detailSource;
			if (e instanceof FelicaException) {
				detailSource = ((FelicaException) e).getType();
			} else if (e instanceof MfiClientExecutorException) {
				detailSource = ((MfiClientExecutorException) e).getErrorCode();
			} else {
				return new ResponseSetCardData(6, 0);
			}

			DcmLog.exit(TAG, "convertResponse ");
			// NorvoMexHandler turns the single detail value into both the result code and the
			// detail code, using a separate instance for each lookup.
			return new ResponseSetCardData(new NorvoMexHandler().checkResultError(detailSource),
					new NorvoMexHandler().checkDetailedError(detailSource));
		}

		if (result instanceof AuthErrorResult) {
			DcmLog.exit(TAG, "convertResponse ");
			return new ResponseSetCardData(3, 15);
		}

		if (result instanceof HttpProcessingResult) {

			int errorDetail;
			// 108 gives 25, and 103 to 107 give 27. Any other code, such as 500, gives 15, the
			// same detail an AuthErrorResult yields.
			switch (resultCode) {
				case 108:
					errorDetail = 25;
					break;
				case 103:
				case 104:
				case 105:
				case 106:
				case 107:
					errorDetail = 27;
					break;
				default:
					errorDetail = 15;
					break;
			}

			DcmLog.exit(TAG, "convertResponse ");
			return new ResponseSetCardData(3, errorDetail);
		}

		DcmLog.exit(TAG, "convertResponse ");
		return new ResponseSetCardData(3, 3);
	}

	/**
	 * ユーザプロパティの設定
	 *
	 * @param cid   カードナンバー
	 * @param ctype カードタイプ
	 */
	private void setUserProperties(String cid, String ctype) {
		DcmLog.enter(TAG, "setUserPropertyParam cid:" + cid + " ctype:" + ctype);

		// cid and ctype are stored joined, so cid "123" with ctype "45" becomes "12345".
		userProperties.setUserProperty("card_registered_cid", cid + ctype);
		userProperties.setUserProperty("card_registered_type", "id");

		final boolean online = cardRepository.getWalletLoginFlag();
		List allList = cardRepository.getAllList();

		// When getWalletLoginFlag() is false and the stored list is empty, a single entry is built
		// from the slot list so that logItems still gets data. Any exception while building it is
		// logged and the method returns without calling logItems. The two properties above have
		// already been set by then.
		if (!online && allList.isEmpty()) {
			try {
				DalteTecInfo dalteTecInfo = felicaManager.convertMfcToDalteTec(cardRepository.getSlotList());
				dalteTecInfo.setIssuerCardEnd(cardRepository.isSameAccount(dalteTecInfo.getIssuerCode(), dalteTecInfo.getPatternNumber()));
				allList = Collections.singletonList(dalteTecInfo);
			} catch (Exception e) {
				DcmLog.e(TAG, e);
				return;
			}
		}

		userProperties.logItems(allList);
		DcmLog.exit(TAG, "setUserPropertyParam");
	}

	public void setResultListener(SetCardListener resultListener) {
		this.resultListener = resultListener;
	}

	private static final String TAG = "RalroDorSetCardTask";
}
