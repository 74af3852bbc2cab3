/*
 * Runs a card pull as a background task: doInBackground narrows its arguments and calls pullCard,
 * whose ResponsePullCardData reaches the PullCardListener through onPostExecute and notifyResult.
 * pullCard opens a FeliCa session and rejects the request on a duplicate card, a malformed user ID
 * or password, the authentication limit, a recovering or remote-state slot, or airplane mode. It
 * then takes one of two paths chosen by the area flags. The slot path hands everything to
 * cardSetTask. The other path chains mainCardTask, withdrawDalteTecTask, pullTask, mainCardTask
 * again and cardListTask, stopping at the first nonzero code. convertResponse maps task results to
 * response codes, and setUserProperties records analytics after a success.
 */
package app.cardissue;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

import analytics.AnalyticsLogger;
import app.apl.AuthErrorResult;
import app.card.ValidCodeList;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.card2.IssueDalteTecTask;
import app.card2.WithdrawDalteTecTask;
import app.felica.FelicaResult;
import app.processing.HttpProcessingResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.CardPullRequest;
import app.task.params.DefaultTaskParams;
import app.task.params.ReceiptTaskParams;
import felica2.FelicaCardApi;
import norvomex.NorvoMexHandler;
import login.contract.LoginStatusContract;
import response.ContentItem;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.exception.MfiClientExecutorException;
import jp.normenia.android.domain.exception.felica.FelicaException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.CardSetTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.domain.tasks.data.request.RequestPullCardData;
import jp.normenia.android.domain.tasks.data.response.ResponsePullCardData;
import jp.normenia.android.shared.log.DcmLog;

public class PullCardTask extends BaseCardTask {

	private static final String TAG = "CidIssuerPullCardTask";

	/**
	 * Receives the registered-card properties and card list written by setUserProperties.
	 */
	AnalyticsLogger userPropertyStore;

	LoginStatusContract airplaneChecker;

	/**
	 * Provides the FeliCa session start and end, area checks, main-card change and slot-to-card
	 * conversion.
	 */
	FelicaCardApi felicaHelper;

	AppDataStore cardRepository;


	/**
	 * Runs before the withdrawal when main is 0 and a main card exists, and again after pullTask;
	 * its card info holder feeds cardListTask.
	 */
	GetCardCidListTask mainCardTask;

	/**
	 * Performs the whole pull on the slot path, where the area exists without MFi support.
	 */
	CardSetTask cardSetTask;

	IssueDalteTecTask pullTask;

	GetDalteTecInfoTask cardListTask;

	WithdrawDalteTecTask withdrawDalteTecTask;

	/**
	 * Package-private; PullCardTaskFactory.create calls it, and PullCardTaskInjector sets the
	 * fields afterwards.
	 */
	PullCardTask() {
	}

	@Override
	protected void onPreExecute() {
	}

	protected void onProgressUpdate(Void... values) {
	}


	/**
	 * Maps a task result to a response. Code 0 gives 2 for any result type; otherwise the subclass
	 * of the result picks the codes.
	 */
	private ResponsePullCardData convertResponse(ProcessingResult result) {
        DcmLog.enter(TAG, "convertResponse ");

		int code = result.getCode();

		// Checked before the type tests, so a successful FelicaResult or HttpProcessingResult
		// still yields 2.
		if (0 == code) {
			return new ResponsePullCardData(2);
		}

		if (result instanceof FelicaResult) {
			Bundle bundle = result.getExtras();
			// A FelicaResult without extras, or with an exception of another type, gives 6 with no
			// detail.
			if (null == bundle) {
				return new ResponsePullCardData(6);
			}

			Exception exception = (Exception) bundle.getSerializable("exception");

			int errorCode;
			if (exception instanceof FelicaException) {
				errorCode = ((FelicaException) exception).getType();
			} else if (exception instanceof MfiClientExecutorException) {
				errorCode = ((MfiClientExecutorException) exception).getErrorCode();
			} else {
				return new ResponsePullCardData(6, 0);
			}

            DcmLog.exit(TAG, "convertResponse ");
			// The FeliCa or MFi error code is translated twice by NorvoMexHandler, once for the
			// result code and once for the detailed code.
			return new ResponsePullCardData(new NorvoMexHandler().checkResultError(errorCode), new NorvoMexHandler().checkDetailedError(errorCode));
		}

		if (result instanceof AuthErrorResult) {
            DcmLog.exit(TAG, "convertResponse ");
			return new ResponsePullCardData(3, 15);
		}

		if (result instanceof HttpProcessingResult) {
			int errorCode = 15;
			// For example, code 105 yields 3, 27, code 108 yields 3, 25, and any other nonzero
			// code such as 500 yields 3, 15.
			switch (code) {
				case 103:
				case 104:
				case 105:
				case 106:
				case 107:
					errorCode = 27;
					break;

				case 108:
					errorCode = 25;
					break;

				default:
					errorCode = 15;
			}

            DcmLog.exit(TAG, "convertResponse ");
			return new ResponsePullCardData(3, errorCode);
		}

        DcmLog.exit(TAG, "convertResponse ");
		// Any other nonzero result type falls back to 3, 3.
		return new ResponsePullCardData(3, 3);
	}

	/**
	 * Empty hook that onCancelled calls with the cancelled result.
	 */
	protected void onPullCancelled(ResponsePullCardData ret) {
	}


	/**
	 * Records cid concatenated with ctype as the registered card, then logs the card list. When
	 * the wallet login flag is off and the stored list is empty, a single card built from the slot
	 * list is logged instead.
	 */
	private void setUserProperties(String cid, String ctype) {

        DcmLog.enter(TAG, "setUserPropertyParam cid:" + cid + " ctype:" + ctype);
		userPropertyStore.setUserProperty("card_registered_cid",
				cid + ctype);
		userPropertyStore.setUserProperty("card_registered_type",
				"id");


		boolean isOnline = cardRepository.getWalletLoginFlag();

		List<DalteTecInfo> slots = cardRepository.getAllList();

		if (!isOnline && slots.isEmpty()) {
			try {
				List<VariousAppData.Slot> recentSlots = cardRepository.getSlotList();
				DalteTecInfo localCard = felicaHelper.convertMfcToDalteTec(recentSlots);

				boolean isAccountedCard = cardRepository.isSameAccount(localCard.getIssuerCode(), localCard.getPatternNumber());
				// Marks the card by whether its issuer code and pattern number match the current
				// account.
				localCard.setIssuerCardEnd(isAccountedCard);
				slots = Collections.singletonList(localCard);
			} catch (Exception e) {
                // Any failure while building the local card skips logItems entirely; the
                // registered-card properties set above remain.
                DcmLog.e(TAG, e);
				return;
			}
		}

		userPropertyStore.logItems(slots);

        DcmLog.exit(TAG, "setUserPropertyParam");
	}


	/**
	 * Only params[0] is used. Every return after the FeliCa session starts passes through the
	 * finally block, which ends the session.
	 */
	protected ResponsePullCardData pullCard(RequestPullCardData... params) {
        DcmLog.enter(TAG, "doInBackground ");

		// Returns 6 before the FeliCa session starts, so endFelica is not called for an empty
		// request.
		if (params == null || params.length == 0) {
            DcmLog.e(TAG, "doInBackground() checkCardData is null");
            DcmLog.exit(TAG, "doInBackground ");
			return new ResponsePullCardData(6);
		}

        DcmLog.d(TAG, "startFeliCa() from %s#doInBackground ", TAG);
		// Starts the FeliCa session for this pull; the finally block ends it.
		felicaHelper.startFelica();

		try {

			RequestPullCardData requestData = params[0];
			String cid = requestData.getCid();
			String ctype = requestData.getCtype();
			String uid = requestData.getUid();
			String pwd = requestData.getPwd();
			int main = requestData.getMain();

	        DcmLog.d(TAG, "doInBackground cid: " + cid);
	        DcmLog.d(TAG, "doInBackground ctype: " + ctype);
	        DcmLog.d(TAG, "doInBackground uid: " + uid);
	        DcmLog.d(TAG, "doInBackground pwd: ****");
	        DcmLog.d(TAG, "doInBackground main: " + main);


			boolean isExistsArea = felicaHelper.isExistsArea();

			boolean isMfiSupportedArea = felicaHelper.isMfiSupportArea();

	        DcmLog.d(TAG, "doInBackground exists area: " + isExistsArea);
	        DcmLog.d(TAG, "doInBackground mfi support area: " + isMfiSupportedArea);

			int mainSlot = 0;
			// Slot path: the empty slot number must be 1 or 2, the card must not already be in a
			// slot, and checkChangeMainCard must return a nonzero main slot.
			if (isExistsArea && !isMfiSupportedArea) {

				//retryCountを取得
				int mfiRetryCount = cardRepository.getEmptySlotNo();
				if (1 != mfiRetryCount && 2 != mfiRetryCount) {
                    DcmLog.exit(TAG, "doInBackground ");
					return new ResponsePullCardData(3, 34);
				}


				if (cardRepository.findSlot(cid,ctype) != null) {
                    DcmLog.exit(TAG, "doInBackground ");
					return new ResponsePullCardData(7);
				}

				// A result of 0 aborts with 3, 20; any other value is kept for the ContentItem
				// built later.
				mainSlot = felicaHelper.checkChangeMainCard(main,mfiRetryCount);


				if (0 == mainSlot) {
                    DcmLog.exit(TAG, "doInBackground ");
					return new ResponsePullCardData(3, 20);
				}

			} else if (cardRepository.findDalteTecByKey(cid,ctype) != null || ("11111".equals(cid) && "1111".equals(ctype))) {
                // Outside the slot path, a card already stored under this cid and ctype, or the
                // fixed pair compared above, returns 7, the same code as a duplicate slot.
                DcmLog.exit(TAG, "doInBackground ");
				return new ResponsePullCardData(7);
			}

			// 項目 ユーザID
			if (1 <= uid.length() && 20 >= uid.length() && TextUtils.isDigitsOnly(uid)) {
				// OK. Go next.
			} else {
                // Reached when uid is empty, longer than 20 characters, or contains a non-digit;
                // for example, "12a" gives 3, 28. A null uid or pwd throws, and the finally block
                // still ends FeliCa.
                DcmLog.exit(TAG, "doInBackground ");
				return new ResponsePullCardData(3, 28);
			}

			// 項目 パスワード
			if (1 <= pwd.length() && 10 >= pwd.length() && pwd.matches("[0-9a-zA-Z]*")) {
				// OK. Go next.
			} else {
                // The password must be 1 to 10 ASCII letters or digits; "abc-1" fails the pattern
                // and "12345678901" is too long, and both give 3, 29.
                DcmLog.exit(TAG, "doInBackground ");
				return new ResponsePullCardData(3, 29);
			}

			// 認証エラー回数の上限に達していれば拒否する
			boolean isLocked = cardRepository.isUnderAuthenticationErrorCountLimit();
            DcmLog.d(TAG, "doInBackground authentication error count limit: " + isLocked);

			// A false result from isUnderAuthenticationErrorCountLimit is the rejected case,
			// returning 3, 28, the same code as a bad user ID.
			if (!isLocked) {
                DcmLog.exit(TAG, "doInBackground ");
				return new ResponsePullCardData(3, 28);
			}

			// MFiカードのリカバリ中なら拒否する
			if (isMfiSupportedArea) {
				boolean isRecoveryMfiCard = cardRepository.getMfiRecoveryInfo().isRecovering();

                DcmLog.d(TAG, "doInBackground recovering: " + isRecoveryMfiCard);
				if (isRecoveryMfiCard) {
                    DcmLog.exit(TAG, "doInBackground ");
					return new ResponsePullCardData(3, 1);
				}
			} else {
				// いずれかのスロットでリモート状態フラグが立っていれば拒否する
				VariousAppData.Slot slot1 = cardRepository.getSlot(1);
				VariousAppData.Slot slot2 = cardRepository.getSlot(2);
				if (slot1.remoteStatusFlag != 0 || slot2.remoteStatusFlag != 0) {
                    DcmLog.exit(TAG, "doInBackground ");
					return new ResponsePullCardData(3, 1);
				}

				// A slot 1 publisher of "11" rejects with 3, 34, the same code as an out-of-range
				// empty slot number.
				if ("11".equals(slot1.cardPublisher)) {
                    DcmLog.exit(TAG, "doInBackground ");
					return new ResponsePullCardData(3, 34);
				}
			}

			// A true isAirplaneModeOn() rejects with 26.
			boolean isAirplaneModOn = airplaneChecker.isAirplaneModeOn();
            DcmLog.d(TAG, "doInBackground airplane mode: " + isAirplaneModOn);

			if (isAirplaneModOn) {
                DcmLog.exit(TAG, "doInBackground ");
				return new ResponsePullCardData(3, 26);
			}

			// Same condition as the area check above, so mainSlot is non-zero on this path. The
			// retry count is read again here rather than reused.
			if (isExistsArea && !isMfiSupportedArea) {

				// Carries cid, ctype, the freshly read empty slot number, uid, pwd and the
				// mainSlot chosen earlier.
				ContentItem data = new ContentItem(0, "07", cid, ctype, cardRepository.getEmptySlotNo(), uid, pwd, null, null, mainSlot, null, false, false);
				try {
					ProcessingResult ret = cardSetTask.syncExecute(Long.MAX_VALUE, data);

					if (ret.isSuccess()) {
						// Analytics are written only when cardSetTask succeeds; the response still
						// comes from convertResponse either way.
						setUserProperties(cid, ctype);
					}


					return convertResponse(ret);
				} catch (TimeoutException e) {
                    DcmLog.exit(TAG, "doInBackground ");
					// A timeout from any syncExecute on this path maps to 3, 39.
					return new ResponsePullCardData(3, 39);
				}
			}



			try {
				// Refreshes the existing main card first only when this pull asks to become main
				// (main is 0); a failure there ends the pull with that result.
				if (0 == main) {
					boolean exsistMainCard = cardRepository.isExistsMainCard();
                    DcmLog.d(TAG, "doInBackground  existMainCard : " + exsistMainCard);
					if (exsistMainCard) {

						// throughEndFelica is set to true for this run and reset to false for the
						// run after pullTask.
						mainCardTask.setThroughEndFelica(true);
						mainCardTask.setExecutionType(ValidCodeList.RefreshMode.IN_TASK);
						ProcessingResult result = (ProcessingResult) mainCardTask.syncExecute(Long.MAX_VALUE, null);
						if (0 != result.getCode()) {
                            DcmLog.exit(TAG, "doInBackground ");
							return convertResponse(result);
						}
					}

				}

				// Equivalent to 0 == main; the same expression is passed again to
				// ReceiptTaskParams below.
				boolean isMain = 0 == main ? true : false;

				CardPullRequest withdrawData = new CardPullRequest(0, cid, ctype, pwd, uid, isMain);
				withdrawDalteTecTask.setParameters(withdrawData);

				ProcessingResult result = (ProcessingResult) withdrawDalteTecTask.syncExecute(Long.MAX_VALUE, null);

				if (0 != result.getCode()) {
                    DcmLog.exit(TAG, "doInBackground ");
					return convertResponse(result);
				}


				// Needs linkage data from withdrawDalteTecTask, so it must run after withdrawDalteTecTask
				// succeeds.
				ReceiptTaskParams pullData = new ReceiptTaskParams(0, cid, ctype, pwd, uid, 0 == main, withdrawDalteTecTask.getLinkageData3());
				pullTask.setParameters(pullData);


				// The only call on this path given a finite timeout; the others pass
				// Long.MAX_VALUE.
				result = pullTask.syncExecute(180000L, new Void[0]);

				if (0 != result.getCode()) {
                    DcmLog.exit(TAG, "doInBackground ");
					return convertResponse(result);
				}


				mainCardTask.setThroughEndFelica(false);
				mainCardTask.setExecutionType(ValidCodeList.RefreshMode.IN_TASK);
				result = (ProcessingResult) mainCardTask.syncExecute(Long.MAX_VALUE, null);

				if (0 != result.getCode()) {
                    DcmLog.exit(TAG, "doInBackground ");
					return convertResponse(result);
				}

				// Read after the second mainCardTask run, so the holder reflects the card list
				// after the pull.
				MfiCardInfoHolder cardInfoResult = mainCardTask.getCardInfoHolder();

				if (cardInfoResult == null) {
                    DcmLog.exit(TAG, "doInBackground ");
					// A missing holder after a successful run gives 3, 3, the same as
					// convertResponse's fallback.
					return new ResponsePullCardData(3, 3);
				}


				List<MfiCardInfo> cardInfoList = cardInfoResult.getCardCidInfoList();


				// Feeds the MFi card list into cardListTask, whose result decides both the
				// analytics write and the final response.
				cardListTask.setParameter(new DefaultTaskParams(), cardInfoList);


				result = cardListTask.syncExecute(Long.MAX_VALUE, null);

				if (result.isSuccess()) {
					setUserProperties(cid, ctype);
				}

				return convertResponse(result);

			} catch (TimeoutException e) {
                DcmLog.exit(TAG, "doInBackground ");
				// Any of the four task calls timing out ends the pull with 3, 39.
				return new ResponsePullCardData(3, 39);
			}


		} finally {
            DcmLog.d(TAG, "endFeliCa() from %s#doInBackground ", TAG);
			// Runs on every return after startFelica, including the timeout and validation exits.
			felicaHelper.endFelica();
            DcmLog.exit(TAG, "doInBackground ");
		}
	}


	/**
	 * With no listener set, the result is dropped after logging.
	 */
	protected void notifyResult(ResponsePullCardData ret) {
		DcmLog.enter(TAG, "onPostExecute");
		if (null != listener) {
			listener.onResult(ret);
		}
		DcmLog.exit(TAG, "onPostExecute");
	}

	public void setListener(PullCardListener listener) {
		this.listener = listener;
	}

	private PullCardListener listener;

	@Override
	protected Object doInBackground(Object[] params) {
		// Copies the untyped arguments into a RequestPullCardData array; an element of another
		// type throws ArrayStoreException, and an empty array reaches pullCard's empty check.
		return pullCard(Arrays.copyOf(params, params.length, RequestPullCardData[].class));
	}

	@Override
	protected void onCancelled(Object ret) {
		// Casts the cancelled result and passes it to onPullCancelled, which does nothing unless
		// overridden.
		onPullCancelled((ResponsePullCardData) ret);
	}

	@Override
	protected void onPostExecute(Object ret) {
		notifyResult((ResponsePullCardData) ret);
	}

	@Override
	protected void onProgressUpdate(Object[] values) {
		// Routes to the Void overload, which is empty.
		onProgressUpdate((Void[]) values);
	}
}
