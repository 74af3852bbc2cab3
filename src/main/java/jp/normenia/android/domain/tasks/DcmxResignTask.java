/*
 * Runs the AL10 mini-card delete request with the service kind, password and operation date from
 * the first execution argument, then reports a ResignOutcome to an optional callback. runDelete
 * opens FeliCa and initializes the session. It sends AL10 unless its requesterStatus entry is
 * TRUE, evaluates the response through AladinResultHandler and, on success, clears the stored mini
 * recovery info. Its finally block finalizes the session and ends FeliCa. Collaborators are
 * package-private fields set through DcmxResignTaskInjector.
 */
package jp.normenia.android.domain.tasks;

import java.util.HashMap;
import java.util.Map;

import app.aladin.AladinResultHandler;
import app.aladin.CookieData;
import analytics.AnalyticsLogger;
import app.apl.AuthErrorResult;
import app.auth2.UserAuthentication;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import jp.normenia.android.domain.definition.http.aladin.AL10ResultData;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.shared.log.DcmLog;
import app.processing.ProcessingResult;
import request.CardDeleteData;
import app.card.request.CardDeleteRequester;
import dcmx.resign.ResignOutcome;
import resign.ResultListener;
import response.ResignParams;
import app.store.AppDataStore;

public class DcmxResignTask extends BaseCardTask<ResignParams, Integer, ProcessingResult> {
  private enum RequesterId {
    AL10_MINI_CARD_DELETE,
  }

  private ResignParams parameters;
  /**
   * A TRUE entry makes runDelete skip AL10; the constructor and completeCardOperation reset every
   * entry to FALSE.
   */
  private final Map requesterStatus = new HashMap();
  private ResultListener callback;

  UserAuthentication session;
  AnalyticsLogger tracker;
  HttpServiceGateway httpClient;
  AppDataStore appData;
  FelicaCardApi felicaCard;

  public DcmxResignTask() {
    DcmLog.enter("DcmxResignTask", "DcmxResignTask");
    resetRequesterMap();
    DcmLog.exit("DcmxResignTask", "DcmxResignTask");
  }

  private void clearMiniRecoveryFlag() {
    DcmLog.enter("DcmxResignTask", "clearMiniRecoveryFlag");

    // Sets the recovery flag to 0 and the slot number to "0" whatever they held before, including
    // the 1 or 2 that DcmxResignPreTask leaves, and saves the result.
    VariousAppData.MiniRecoveryInfo info = this.appData.getMiniRecoveryInfo();
    info.recoveryFlg = 0;
    info.slotNumber = String.valueOf(0);

    DcmLog.d("DcmxResignTask", "clearMiniRecoveryFlag, MiniRecoveryInfo.recoveryFlg: " + info.recoveryFlg);
    appData.setMiniRecoveryInfo(info);
    DcmLog.exit("DcmxResignTask", "clearMiniRecoveryFlag");
  }

  private void releaseCardReader() {
    DcmLog.enter("DcmxResignTask", "finallyCardOperation");
    session.finalizeAuthentication();
    DcmLog.exit("DcmxResignTask", "finallyCardOperation");
  }

  private void resetRequesterMap() {
    DcmLog.enter("DcmxResignTask", "initRequesterIdMap");
    for (RequesterId id : RequesterId.values()) {
      requesterStatus.put(id, Boolean.FALSE);
    }
    DcmLog.exit("DcmxResignTask", "initRequesterIdMap");
  }

  private void completeCardOperation() {
    DcmLog.enter("DcmxResignTask", "postCardOperation");
    resetRequesterMap();
    DcmLog.exit("DcmxResignTask", "postCardOperation");
  }

  private void startCardOperation() throws DcmAuthenticateException {
    DcmLog.enter("DcmxResignTask", "preCardOperation");
    // The service kind comes from args[0], assigned at the start of runDelete.
    session.initialize(this.parameters.getServiceKind());
    DcmLog.exit("DcmxResignTask", "preCardOperation");
  }

  /**
   * args must hold at least one element. args[0] and felicaCard.startFelica() run before the try
   * block, so anything they throw escapes the handlers, and the reader release and endFelica are
   * not reached.
   */
  protected ProcessingResult runDelete(ResignParams... args) {
    DcmLog.enter("DcmxResignTask", "doInBackground");
    ProcessingResult result = new ProcessingResult(0);
    parameters = args[0];
    DcmLog.d("DcmxResignTask", "startFeliCa() from DcmxResignTask");
    felicaCard.startFelica();
    try {
      this.startCardOperation();

      DcmLog.d("DcmxResignTask", "doInBackground, Requester execute status" + this.requesterStatus);

      if (Boolean.FALSE.equals(this.requesterStatus.get(RequesterId.AL10_MINI_CARD_DELETE))) {
        DcmLog.d("DcmxResignTask", "doInBackground, execute: AL10");
        // Unlike AL11, AL10 sends the operation date from the parameters and no card hash.
        CardDeleteData data = new CardDeleteData(this.parameters.getServiceKind(), this.parameters.getPassword(), this.parameters.getOperationDate());
        CardDeleteRequester requester = new CardDeleteRequester(httpClient, felicaCard, data, session);
        AL10ResultData responseData = (AL10ResultData) requester.execute();

        String resultCode = null;
        if (responseData != null && responseData.getResponseData() != null) {
          resultCode = responseData.getResponseData().getResultCode();
        }

        if (responseData != null) {
          this.tracker.logPurchase("al10", String.valueOf(responseData.getResponseCode()), resultCode);
        }

        int retryCount = this.appData.getComRetryCount();
        // Unlike ErrorInfoBuilder.build, handleError takes the recovery flag and home-displayed
        // flag before the retry count.
        result = AladinResultHandler.handleError(responseData, resultCode, this.appData.getMiniRecoveryInfo().recoveryFlg, this.appData.getHomeDisplayedFlag(), retryCount, requester.getRequestId(), session.getAuthKind());

        DcmLog.d("DcmxResignTask", "doInBackground, execute result: " + result.getCode());
        // On a non-zero code the return below still runs the finally block, so the session is
        // finalized and endFelica is called. The recovery info is not cleared, and the AL10 entry
        // stays FALSE.
        if (result.getCode() != 0) {
          CookieData action = new CookieData();
          if (null != resultCode) {
            action.setName(resultCode);
          }
          result.setAction(action);

          DcmLog.exit("DcmxResignTask", "doInBackground result: " + result);
          return result;
        }

        // The entry turns TRUE, then completeCardOperation resets the map, so a successful run
        // ends with every entry FALSE again.
        this.requesterStatus.put(RequesterId.AL10_MINI_CARD_DELETE, Boolean.TRUE);
      }
      // Also runs when AL10 was skipped because its entry was already TRUE.
      this.clearMiniRecoveryFlag();

      this.completeCardOperation();
    } catch (DcmAuthenticateException e) {
      // Authentication failures become an AuthErrorResult with the exception's error code; other
      // exceptions become 10001.
      result = new AuthErrorResult(e.getCidErrorCode());
      DcmLog.e("DcmxResignTask", "doInBackground() Task Exception: " + e);
    } catch (Exception e) {
      DcmLog.e("DcmxResignTask", "doInBackground() Task Exception: " + e);
      result = new ProcessingResult(10001);
    } finally {
      // The session is finalized first, and endFelica then closes the startFelica call made before
      // the try block.
      this.releaseCardReader();
      DcmLog.d("DcmxResignTask", "endFeliCa() from DcmxResignTask");
      felicaCard.endFelica();
    }
    DcmLog.exit("DcmxResignTask", "doInBackground");
    return result;
  }

  protected void notifyCancelled(ProcessingResult result) {
    if (this.callback != null) {
      // Both cancellation and completion report a null operation date and false.
      this.callback.onResult(new ResignOutcome(result, null, false));
    }
  }

  protected void notifyPostExecute(ProcessingResult result) {
    if (this.callback != null) {
      this.callback.onResult(new ResignOutcome(result, null, false));
    }
  }

  protected void onPreExecute() {
  }

  protected void handleProgress(Integer... values) {
  }

  public void setCallback(ResultListener callback) {
    this.callback = callback;
  }

  @Override
  protected ProcessingResult doInBackground(ResignParams... params) {
    return runDelete(params);
  }

  @Override
  protected void onPostExecute(ProcessingResult result) {
    notifyPostExecute(result);
  }

  @Override
  protected void onCancelled(ProcessingResult result) {
    notifyCancelled(result);
  }

  @Override
  protected void onProgressUpdate(Integer... values) {
    handleProgress(values);
  }
}
