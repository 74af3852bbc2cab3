/*
 * Reads the cards held on the FeliCa chip, matches them with cloud card information and hands the
 * combined list to a PreDepositListener. onPreExecute notifies the listener and clears the list.
 * runInBackground then opens FeliCa, authenticates when a service has been set, reads the chip's
 * card list and fetches the main cloud card. It asks the server for details on the remaining cards
 * only when needed, and closes authentication and FeliCa in a finally block. Progress values 25,
 * 50, 75 and 100 go to the listener through handleProgress, and handleResult delivers the final
 * result with cardList. The Object-typed overrides at the end cast their arguments and forward to
 * these handlers.
 */
package app.predeposit;

import app.card.register.CardInfoRepository;
import app.card.register.CardRepository;

import android.text.TextUtils;

import app.card.request.CardListRequester;

import request.ServiceRequest;
import request.ItemListRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.definition.http.apl.IDS10ResultData;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.tasks.data.cloud.DalteTecInfoDetail;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.shared.log.DcmLog;

import app.task.params.ExternalTaskParams;
import app.tasks.GetMainDalteTecInfoTask;
import analytics.AnalyticsLogger;
import requester.GetCardListRequester;
import app.felica.FelicaResult;
import app.processing.ProcessingResult;
import app.apl.AplResultHandler;
import app.apl.AuthErrorResult;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import app.store.AppDataStore;
import app.auth2.UserAuthentication;

public class PreDepositCardListTask extends BaseCardTask {

	private final String tag = "PreDepositCardListTask";

	/**
	 * Starts true and nothing in this class sets it back to true. Once a step clears it, the
	 * closing progress of 100 is skipped for later runs on the same instance as well.
	 */
	private boolean waitTransition = true;
	private List cardList;
	private PreDepositListener callBack;

	GetMainDalteTecInfoTask mGetMainDalteTecInfoTask;

	CardInfoRepository mCardInfoRepository;

	HttpServiceGateway mHttpServiceGateway;

	CardRepository mCardRepository;

	AppDataStore mAppDataStore;

	UserAuthentication mAuthentication;

	AnalyticsLogger mAnalyticsLogger;

	FelicaCardApi mFelicaCardApi;

	private ExternalTaskParams mServiceInfo;
	/**
	 * Constructor
	 */
	PreDepositCardListTask() {
		super();
	}

	public void setCallBack(PreDepositListener callBack) {
		DcmLog.enter(tag, "setCallBack");

		this.callBack = callBack;

		DcmLog.exit(tag, "setCallBack");
	}

	public void setCardService(ExternalTaskParams type) {
		mServiceInfo = type;
	}

	@Override
	protected void onPreExecute() {
		DcmLog.enter(tag, "onPreExecute ");
			if (callBack != null) {
				callBack.onPreExecute();
			}
			cardList = null;

		DcmLog.exit(tag, "onPreExecute ");
	}

	protected ProcessingResult runInBackground(Void... params) {
		DcmLog.enter(tag, "doInBackground");
		// Code 0 is the default result, and it is what the caller gets when every step succeeds.
		ProcessingResult res = new ProcessingResult(0);
		cardList = new ArrayList();

		// start to access FeliCa
		 DcmLog.d(tag, "startFeliCa() from PreDepositCardListTask");
		// Runs before any card read. The matching endFelica in finally runs on every exit path.
		mFelicaCardApi.startFelica();

		try {
			startAuthentication();
			// get a list of card information

			GetCardListRequester getCardListRequester = new GetCardListRequester(mFelicaCardApi, mAppDataStore);

			List tempMfiCardInfoList = null;
			try {
				tempMfiCardInfoList = getCardListRequester.getCardList();
			} catch (Exception e) {
				DcmLog.e(tag, e);
				// Converts the read failure into a result using the home-displayed and busy-retry
				// flags. If that result still counts as success, execution continues with a null
				// list, and the empty check below turns it into code 0.
				res = FelicaResult.fromException(e, mAppDataStore.getHomeDisplayedFlag(),
						mAppDataStore.getFelicaRetryForBusy());
				if (!res.isSuccess()) {
					DcmLog.exit(tag, "doInBackground GetCardListRequester error");
					return res;
				}
			}

			// クラウドカード情報の処理
			if (tempMfiCardInfoList == null || tempMfiCardInfoList.size() < 1) {
				publishProgress(new Integer[]{100});

				DcmLog.exit(tag, "doInBackgroundcard is not exist.");
				return new ProcessingResult(0);
			} else {
				// MFIカード情報よりクラウドカード情報取得
				publishProgress(new Integer[]{25});

				// Runs the main-card lookup synchronously with Long.MAX_VALUE as its argument. A
				// non-zero code is returned unchanged, and the finally block still closes
				// authentication and FeliCa.
				ProcessingResult mainCardResult = (FelicaResult) mGetMainDalteTecInfoTask.syncExecute(Long.MAX_VALUE);
				// 取得エラー
				if (mainCardResult.getCode() != 0) {
					DcmLog.exit(tag, "doInBackground mGetMainDalteTecInfoTask error");
					return mainCardResult;
				}

				// Null-safe read: mainCard is null when the lookup holds no main card object.
				DalteTecInfo mainCard = mGetMainDalteTecInfoTask.getMainCard() == null ? null : mGetMainDalteTecInfoTask.getMainCard().getMainDalteTecInfo();

				if (mainCard != null) {
					MfiCardInfo mfiMainCard = this.getMainCard(tempMfiCardInfoList);

					// The cloud main card goes into the list only when the chip has a primary,
					// registered card with a non-empty CID. That CID is copied onto the cloud
					// entry.
					if ((mfiMainCard != null) && (!TextUtils.isEmpty(mfiMainCard.getCid()))) {
						mainCard.setCid(mfiMainCard.getCid());
						cardList.add(mainCard);
					}
					List fmcList = this.getSubCardList(tempMfiCardInfoList);
					DcmLog.d(tag, "doInBackground AuthKind: " + mAuthentication.getAuthKind());
					// With no sub cards and auth kind 0, progress stops at 75 and waitTransition
					// is cleared, so no final 100 is published.
					if (fmcList.isEmpty() && mAuthentication.getAuthKind() == 0) {
						// FMC不要で、認証済の場合
						publishProgress(new Integer[]{75});
						waitTransition = false;
					}
				}

				// A single chip card with a found main card skips the server request. For example,
				// a list of size 1 plus a main card leaves cardList holding at most that main
				// card.
				if (mainCard == null || tempMfiCardInfoList.size() > 1) {

					List fmcList = this.getSubCardList(tempMfiCardInfoList);

					if (mainCard != null && mainCard.getServiceKind() != 0 && fmcList.size() == 0) {
						// FMC不要の場合
						publishProgress(new Integer[]{75});
						waitTransition = false;
					}

					if (mainCard != null && fmcList.size() > 0) {
						publishProgress(new Integer[]{50});
					}

					// Collects the CID of every chip card, primary included. The capacity given
					// from fmcList is only an initial size.
					List fmcidm = new ArrayList(fmcList.size());
					for(Iterator it = tempMfiCardInfoList.iterator(); it.hasNext();) {
						MfiCardInfo mfiCardInfo = (MfiCardInfo) it.next();
						fmcidm.add(mfiCardInfo.getCid());
					}

					ServiceRequest serviceRequest = new ServiceRequest(0, false, false);
					ItemListRequest itemListRequest = new ItemListRequest(serviceRequest, fmcidm);
					CardListRequester cardListRequester = new CardListRequester(mHttpServiceGateway, itemListRequest, mAuthentication);
					IDS10ResultData ids10 = (IDS10ResultData) cardListRequester.execute();
					if (ids10 != null) {
						// Logs the response code and the error code, passing null for the error
						// code when there is no response data.
						mAnalyticsLogger.logPurchase("ids10", String.valueOf(ids10.getResponseCode()), ids10.getResponseData() != null
								? ids10.getResponseData().getEcode()
								: null);
					}
					// Folds the response, request id, recovery flag, home flag, auth kind, error
					// details and retry count into one result. Merging below happens only if that
					// result is a success.
					res = AplResultHandler.handleError(ids10, cardListRequester.getRequestId(), mAppDataStore.getMiniRecoveryInfo().recoveryFlg, mAppDataStore.getHomeDisplayedFlag(),
							mAuthentication.getAuthKind(), ids10 != null && ids10.getResponseData() != null ? ids10.getResponseData().getEcode() : null,
									ids10 != null && ids10.getResponseData() != null ? ids10.getResponseData().getError() : null,
											mAppDataStore.getComRetryCount());


					// Converted sub-card details are appended after any main card already in
					// cardList.
					if (res.isSuccess() && ids10 != null && ids10.getResponseData() != null) {
						List<DalteTecInfoDetail> clddetail = ids10.getResponseData().getCardInformationList();
						// カードディテールとクラウド情報結合
						this.cardList.addAll(mCardInfoRepository.convertDalteTecInfoList(fmcList, clddetail, null));

						// The first entry with a non-zero service kind ends the scan. It publishes
						// 75 when auth kind is 0 and 100 otherwise, and clears waitTransition.
						for (Iterator it = cardList.iterator(); it.hasNext();) { // DalteTecInfo
							DalteTecInfo dalteTecInfo = (DalteTecInfo) it.next();

							if (dalteTecInfo.getServiceKind() != 0) {
								DcmLog.d(tag, "doInBackground AuthKind: " + mAuthentication.getAuthKind());
								publishProgress(new Integer[]{mAuthentication.getAuthKind() == 0 ? 75 : 100});
								waitTransition = false;
								break;
							}
						}

					} else {
						// Returns the error result, and cardList may already hold the main card.
						// The finally block still runs.
						DcmLog.d(tag, "result error, resultCode =  " + res.getCode());
						DcmLog.exit(tag, "doInBackground");
						return res;
					}
				}
			}

		} catch (DcmAuthenticateException afc) {
			// Authentication failures become an AuthErrorResult carrying the CID error code. Any
			// other exception becomes code 10001.
			DcmLog.e(tag, "doInBackground" + "Task Exception: " + afc);
			res = new AuthErrorResult(afc.getCidErrorCode());
		} catch (Exception e) {
			DcmLog.e(tag, "doInBackground() Task Exception");
			DcmLog.e(tag, e);
			res = new ProcessingResult(10001);
		} finally {
			// Runs on every exit from the try, including each early return. Authentication is
			// finalized first, then FeliCa access is ended, matching the startFelica call above.
			cleanUp();

			// end to access FeliCa
			DcmLog.d(tag, "endFeliCa() from PreDepositCardListTask");
			mFelicaCardApi.endFelica();
		}
		// FelicaService処理結束
		if (waitTransition) {
			publishProgress(new Integer[]{100});
		}
		DcmLog.exit(tag, "doInBackground");
		return res;
	}

	protected void handleCancel(ProcessingResult result) {
		DcmLog.enter(tag, "onCancelled ");
			DcmLog.d(tag, "onCancelled result:" + result);
		DcmLog.exit(tag, "onCancelled ");
	}

	protected void handleResult(ProcessingResult result) {
		DcmLog.enter(tag, "onPostExecute ");

		if (callBack != null) {
			// Hands over cardList as it stands, which may be partial after an error return.
			callBack.onResult(result, cardList);
		}

		DcmLog.exit(tag, "onPostExecute ");
	}

	protected void handleProgress(Integer... values) {
		DcmLog.enter(tag, "onProgressUpdate ");
		if(callBack != null) {
			// Only the first progress value is forwarded.
			callBack.onProgress(values[0]);
		}
		DcmLog.exit(tag, "onProgressUpdate ");
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return runInBackground();
	}

	@Override
	protected void onCancelled(Object result) {
		handleCancel((ProcessingResult) result);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((ProcessingResult) result);
	}

	@Override
	protected void onProgressUpdate(Object[] values) {
		handleProgress((Integer[]) values);
	}

	/**
	 * Authentication is initialized only when setCardService supplied a non-null value. cleanUp
	 * finalizes authentication in every case.
	 */
	private void startAuthentication() throws DcmAuthenticateException {
		if(mServiceInfo != null) {
			mAuthentication.initialize(0);
		}
	}

	private void cleanUp() {
		mAuthentication.finalizeAuthentication();
	}

	/**
	 * Returns the first card whose position is 0 and status is 1, or null if there is none.
	 */
	private MfiCardInfo getMainCard(List mfiCardInfoList) {
		// function logging start
		DcmLog.enter(tag, "getMainCard ");
		for (Iterator it = mfiCardInfoList.iterator(); it.hasNext();) {
			MfiCardInfo cardInfo = (MfiCardInfo) it.next();
			if (cardInfo.getCardPosition() == 0 && cardInfo.getCardStatus() == 1) {
				return cardInfo;
			}
		}
		// function logging end
		DcmLog.exit(tag, "getMainCard ");
		return null;
	}

	/**
	 * Returns the complement of getMainCard's test. For example, [primary registered, secondary]
	 * gives [secondary], and every card with position 0 but a status other than 1 stays in the
	 * list.
	 */
	private List getSubCardList(List mfiCardInfoList) {
		// function logging start
		DcmLog.enter(tag, "getSubCardList ");
		List res = new ArrayList();
		for (Iterator it = mfiCardInfoList.iterator(); it.hasNext();) {
			MfiCardInfo cardInfo = (MfiCardInfo) it.next();

			// カードポジション[プライマリ]で、且つ、ICカード登録状態[登録済]の場合には取得しない
			if (cardInfo.getCardPosition() == 0 && cardInfo.getCardStatus() == 1) {
				continue;
			}

			res.add(cardInfo);
		}
		// function logging end
		DcmLog.exit(tag, "getSubCardList ");
		return res;
	}
}
