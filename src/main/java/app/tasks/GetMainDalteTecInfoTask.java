/*
 * Decides whether the main card read from the device differs from the one saved in cardStore,
 * updates the store, and reports a MainCardResultHolder to a MainCardCallback. onPreExecute calls
 * onStart and clears the last result. loadMainCard runs in the background and sets mainCardResult
 * with a check state. onPostExecute clears the first-time flag, marks the issuer card ended when
 * the account matches, and calls onCompleted. cardStore and cardReader come from
 * GetMainDalteTecInfoTaskInjector; setUseCache and setCallback are set before execution.
 */
package app.tasks;

import app.card.register.CardInfoRepository;
import app.card.register.MainCardCallback;
import app.card.register.MainCardCheckResult;
import app.felica.FelicaResult;
import app.store.AppDataStore;
import felica2.FelicaCardApi;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.cloud.Position;
import jp.normenia.android.domain.definition.db.cloud.Status;
import jp.normenia.android.domain.definition.db.cloud.Task;
import jp.normenia.android.domain.definition.db.common.IssuerType;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.data.cloud.DalteTecInfoHolder;
import jp.normenia.android.domain.tasks.data.cloud.MainCardResultHolder;
import jp.normenia.android.shared.log.DcmLog;

/**
 * メインカード情報取得処理
 */
public class GetMainDalteTecInfoTask extends BaseCardTask {
	// ログTag Name
	private final String LOG_TAG = "GetMainDalteTecInfoTask";

	// メインカード取得結果
	private MainCardResultHolder mainCardResult;

	// 呼び出しActivityコールバック
	private MainCardCallback callback;

	// キャッシュ有無
	private boolean useCache = false;

	CardInfoRepository cloudSource;

	/**
	 * Holds the saved card record and the first-time, home-displayed and retry flags read below.
	 */
	AppDataStore cardStore;

	FelicaCardApi cardReader;

	public GetMainDalteTecInfoTask() {
	}

	/**
	 * 取得したメインカード情報とアプリ保持していたカード情報の比較.
	 * @param mainCardInfoHolder 取得したCloudCardInfo
	 * @param oldMainCardInfo 取得したCardInfoCommon
	 * @param dataBaseMainCard 保持していたCloudCardInfo
	 * @return 変更有無
	 */
	private boolean isMainCardChanged(DalteTecInfo mainCardInfoHolder, CardInfoCommon oldMainCardInfo, DalteTecInfo dataBaseMainCard) {

		// Called with the card just read first and the saved record third. Nothing is compared
		// unless the read card's mUseFlg is set, and a read card with no publish app type reports
		// no change.
		DcmLog.enter(LOG_TAG, "isChangeMainCardInfo ");

		boolean result = false;
		DcmLog.d(LOG_TAG, "useFlg: " + oldMainCardInfo.mUseFlg);


		// メインカードが有効時のみ比較
		if(oldMainCardInfo.mUseFlg) {
			// カード発行会社が変更もしくはパターン番号が変更

			if(mainCardInfoHolder.getPublishAppType() == null) {
				DcmLog.d(LOG_TAG, "isChangeMainCardInfo Publisher is null.");
				return false;
			}

			// A differing publish app type, issuer code or pattern number each marks a change; a
			// saved A/1 against a read A/2 gives true.
			if(!mainCardInfoHolder.getPublishAppType().equals(dataBaseMainCard.getPublishAppType())){
				DcmLog.d(LOG_TAG, "isChangeMainCardInfo Publishers is Changed.");
				result = true;
			}

			// 発行会社、パターン番号が違う
			if(!mainCardInfoHolder.getIssuerCode().equals(dataBaseMainCard.getIssuerCode())
					|| !mainCardInfoHolder.getPatternNumber().equals(dataBaseMainCard.getPatternNumber())) {

				DcmLog.d(LOG_TAG, "isChangeMainCardInfo IssuerCode or PatternNumber is Changed.");
				result = true;
			}
		}
		DcmLog.exit(LOG_TAG, "isChangeMainCardInfo  result: " + result);
		return result;
	}

	/**
	 * 同一カード発行会社,パターン番号の場合、発行終了とする.
	 */
	private void updateIssueEndStatus() {

		DcmLog.enter(LOG_TAG, "updateIssueEndStatus ");
		// Nothing to mark before a card was found or when either key is missing, since
		// isSameAccount takes both.
		if(mainCardResult == null || mainCardResult.getMainDalteTecInfo() == null){
			DcmLog.exit(LOG_TAG, "updateIssueEndStatus MainCard is null");
			return;
		}
		IssuerType mainCardInfo = mainCardResult.getMainDalteTecInfo();
		if(mainCardInfo.getIssuerCode() == null || mainCardInfo.getPatternNumber() == null) {
			DcmLog.exit(LOG_TAG, "updateIssueEndStatus issuerCode or patternNum is null");
			return;
		}

		// A matching issuer code and pattern number in the store flags the held result as issuing
		// ended.
		if(cardStore.isSameAccount(mainCardInfo.getIssuerCode(), mainCardInfo.getPatternNumber())){
			mainCardResult.updateIssuerCardEnd();
		}
	}

	/**
	 * メインカード情報取得.
	 * @param params 引数なし
	 * @return FelicaResult
	 */
	protected FelicaResult loadMainCard(Void... params) {

		DcmLog.enter(LOG_TAG, "doInBackground ");

		FelicaResult result = new FelicaResult(0);

		// 保持しているメインカード情報を取得
		DalteTecInfo oldMainCardInfo = cardStore.getDalteTecInfo();
		// Falls back to the second source, and rewrites the card found there through setDalteTec.
		if(oldMainCardInfo == null){
			oldMainCardInfo = cardStore.getDalteTec();
			// 別の取得元で見つかった場合は保存し直す
			if(oldMainCardInfo != null){
				cardStore.setDalteTec(oldMainCardInfo);
			}
		}
		DcmLog.enter(LOG_TAG, "mIsGetCache : " + useCache);
		// Cache mode never calls the reader: the state reflects only whether a saved card exists,
		// and the result stays code 0.
		if(useCache){
			MainCardCheckResult.MainCardCheckState checkResult;
			if(oldMainCardInfo == null){
				checkResult = MainCardCheckResult.MainCardCheckState.SUCCESS_MAIN_CARD_NOT_EXIST;
			} else {
				checkResult = MainCardCheckResult.MainCardCheckState.SUCCESS_MAIN_CARD_EXIST;
			}
			mainCardResult = new MainCardResultHolder(oldMainCardInfo, checkResult);
			return result;
		}
		DalteTecInfoHolder mainCardInfoHolder = null;
		try{
			// メインカード情報の取得要求を行う
			mainCardInfoHolder = cardReader.getMainCardInfo();
			result = new FelicaResult(0);

		} catch(Exception e){
			DcmLog.e(LOG_TAG, "doInBackground Task Exception : " + e);
			mainCardResult = new MainCardResultHolder(null, MainCardCheckResult.MainCardCheckState.FAILED_GET_MAIN_CARD);
			// mainCardResult is set to FAILED_GET_MAIN_CARD first; if fromException still reports
			// success, execution continues with a null holder and the branch below replaces that
			// state.
			result = FelicaResult.fromException(e,
					cardStore.getHomeDisplayedFlag(),
					cardStore.getFelicaRetryForBusy());
			// NG処理
			if(!result.isSuccess()){
				DcmLog.exit(LOG_TAG, "doInBackground  getMainDalteTecInfo error");
				return result;
			}
		}

		// 結果がnullの場合
		if(mainCardInfoHolder == null) {
			DcmLog.d(LOG_TAG, "doInBackground mainCardInfoHolder is null");
			if(oldMainCardInfo != null){
				DcmLog.d(LOG_TAG, "doInBackground oldMainCardInfo is exist");

				// No card was read but one was saved, so the saved record is cleared and reported
				// as changed with no card.
				cardStore.clearMainCardInfo();
				mainCardResult = new MainCardResultHolder(null, MainCardCheckResult.MainCardCheckState.MAIN_CARD_CHECK_CHANGED);
				DcmLog.exit(LOG_TAG, "doInBackground ");
				return result;
			}
			DcmLog.d(LOG_TAG, "doInBackground dataBaseMainCard is null");
			mainCardResult = new MainCardResultHolder(null, MainCardCheckResult.MainCardCheckState.SUCCESS_MAIN_CARD_NOT_EXIST);
			DcmLog.exit(LOG_TAG, "doInBackground ");

			return result;
		}

		CardInfoCommon publicInfo = mainCardInfoHolder.getCommon();
		CardInfoDetail privateInfo = mainCardInfoHolder.getDetail();
		// Built from the read common and detail parts, this record is what each remaining branch
		// saves and returns.
		DalteTecInfo dataBaseMainCard = new DalteTecInfo(
				null,
				Status.ACTIVE,
				Position.FOREGROUND,
				Task.ISSUE,
				publicInfo, privateInfo
		);

		if(oldMainCardInfo == null) {
			DcmLog.d(LOG_TAG, "doInBackground oldMainCardInfo is null");
			cardStore.setDalteTec(dataBaseMainCard);
			// With no saved card, the first read after install counts as an existing card and any
			// later read counts as a change.
			if(cardStore.isFirstTimeGetMainCardAfterAppInstalled()){
				mainCardResult = new MainCardResultHolder(dataBaseMainCard, MainCardCheckResult.MainCardCheckState.SUCCESS_MAIN_CARD_EXIST);
			} else {
				mainCardResult = new MainCardResultHolder(dataBaseMainCard, MainCardCheckResult.MainCardCheckState.MAIN_CARD_CHECK_CHANGED);
			}
			DcmLog.exit(LOG_TAG, "doInBackground ");
			return result;
		}

		//// !=nullの場合
		// Cardに変更が無いか比較＆DB更新
		if(isMainCardChanged(dataBaseMainCard, publicInfo, oldMainCardInfo)) {

			// 変更有
			// DB更新
			cardStore.setDalteTec(dataBaseMainCard);
			// 返すオブジェクト
			mainCardResult = new MainCardResultHolder(dataBaseMainCard, MainCardCheckResult.MainCardCheckState.MAIN_CARD_CHECK_CHANGED);

		} else {

			// 変更無・DB更新
			dataBaseMainCard.setCid(oldMainCardInfo.getCid());
			// When unchanged, the saved cid is copied onto the new record before saving; the
			// changed branch above saves it without copying a cid.
			cardStore.setDalteTec(dataBaseMainCard);
			// 返すオブジェクト
			mainCardResult = new MainCardResultHolder(dataBaseMainCard, MainCardCheckResult.MainCardCheckState.SUCCESS_MAIN_CARD_EXIST);

		}

		DcmLog.exit(LOG_TAG, "doInBackground ");

		return result;
	}

	/**
	 * メインカード取得結果.
	 * @return MainCardResultHolder
	 */
	public MainCardResultHolder getMainCard() {

		DcmLog.enter(LOG_TAG, "getMainCard");
		// Null until loadMainCard sets it, since onPreExecute resets it.
		if(mainCardResult == null){
			DcmLog.exit(LOG_TAG, "getMainCardmainCard is null");
			return null;
		}
		DcmLog.exit(LOG_TAG, "getMainCard");
		return mainCardResult;
	}

	@Override
	protected void onPreExecute() {

		DcmLog.enter(LOG_TAG, "onPreExecute ");

		if(callback != null) {
			// 開始をコールバックする
			callback.onStart();
		}
		// Cleared so getMainCard does not return an earlier run's result while this one is
		// running.
		mainCardResult = null;

		DcmLog.exit(LOG_TAG, "onPreExecute ");
	}

	protected void handleProgressUpdate(Integer... values) {

		DcmLog.enter(LOG_TAG, "onProgressUpdate ");
		// Only the first progress value is forwarded, so at least one must be published.
		if(callback != null){
			// 進捗をコールバック
			callback.onProgress(values[0]);
		}
		DcmLog.exit(LOG_TAG, "onProgressUpdate ");
	}

	protected void handleCancelled(FelicaResult result) {

		DcmLog.enter(LOG_TAG, "onCancelled ");
		DcmLog.d(LOG_TAG, "onCancelled result:" + result);

		DcmLog.exit(LOG_TAG, "onCancelled ");
	}

	/**
	 * AsyncTask終了後の処理.
	 * @param result FelicaResult
	 */
	protected void handlePostExecute(FelicaResult result) {

		DcmLog.enter(LOG_TAG, "onPostExecute result: " + result);
		// The first-time flag is cleared on every completed run, successful or not.
		cardStore.setFirstTimeGetMainCardFlag(false);
		if(callback != null){
			// 終了をコールバックする
			updateIssueEndStatus();
			// updateIssueEndStatus runs only when a callback is set, just before it receives
			// mainCardResult.
			callback.onCompleted(result, mainCardResult);
		}

		DcmLog.exit(LOG_TAG, "onPostExecute ");
	}

	/**
	 * Callback設定
	 * @param callback MainCardCallback
	 */
	public void setCallback(MainCardCallback callback) {
		DcmLog.enter(LOG_TAG, "setCallback callback: " + callback);
		this.callback = callback;
		DcmLog.exit(LOG_TAG, "setCallback");
	}


	/**
	 * cacheを利用して情報取得.
	 * @param isCache true:cache利用/false:cache使わない
	 */
	public void setUseCache(boolean isCache) {
		DcmLog.enter(LOG_TAG, "setGetTargetToCache isCache: " + isCache);
		this.useCache = isCache;
		DcmLog.exit(LOG_TAG, "setGetTargetToCache");
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// The task's params are ignored; loadMainCard gets none.
		return loadMainCard();
	}

	@Override
	protected void onCancelled(Object result) {
		handleCancelled((FelicaResult) result);
	}

	@Override
	protected void onPostExecute(Object result) {
		handlePostExecute((FelicaResult) result);
	}

	@Override
	protected void onProgressUpdate(Object[] values) {
		handleProgressUpdate((Integer[]) values);
	}
}
