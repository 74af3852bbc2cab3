/*
 * Supplies the primary-card variant of CidIssuerCardTask. Responses are built as
 * ResponseSetPrimaryCardData, and the accessors return the injected collaborators. runInSlot runs
 * ChangeMainCardTask for the slot the base located, and runInCloud runs EnableDalteTecTask with
 * the cloud card's service kind and cid. The checks, the FeliCa session and the result conversion
 * stay in the base; onPostExecute forwards the converted response to the listener, if one is set.
 */
package app.cardissue;

import java.util.concurrent.TimeoutException;

import analytics.AnalyticsLogger;
import app.card2.EnableDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.ConfirmTaskParams;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;
import params.ChangeMainCardParams;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.tasks.ChangeMainCardTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.request.RequestSetPrimaryCardData;
import jp.normenia.android.domain.tasks.data.response.ResponseSetPrimaryCardData;
import jp.normenia.android.shared.log.DcmLog;

/**
 * Makes the card named by cid and ctype the primary (main) card, either by the FeliCa main-card
 * change in the busy-only area or by the MFI enable chain elsewhere, and hands the
 * ResponseSetPrimaryCardData to the listener.
 */
public class SetPrimaryCardTask extends CidIssuerCardTask<RequestSetPrimaryCardData, ResponseSetPrimaryCardData> {
    private static final String TAG = "CidIssuerSetPrimaryCardTask";

    /**
     * SetPrimaryCardTaskInjector sets these package-private fields.
     */
    ChangeMainCardTask changeMainCardTask;
    /**
     * Returned by loginStatus(); the base uses only its isAirplaneModeOn, which makes the base
     * refuse with (3, 26).
     */
    LoginStatusContract airplaneModeChecker;
    EnableDalteTecTask enableDalteTecTask;
    AnalyticsLogger analyticsLogger;
    /**
     * Returned by cardListTask(); after a cloud enable with code 0, the base reads the card list
     * again through it, having set setThroughEndFelica(false) and the IN_TASK refresh mode.
     */
    GetCardCidListTask cardCidListTask;
    GetDalteTecInfoTask dalteTecInfoTask;
    AppDataStore appDataStore;
    FelicaCardApi felicaCardApi;

    SetPrimaryCardTask() {
        super(TAG);
    }

    @Override
    ResponseSetPrimaryCardData response(int resultValue) {
        return new ResponseSetPrimaryCardData(resultValue);
    }

    @Override
    ResponseSetPrimaryCardData response(int resultValue, int errorCode) {
        // Carries failures such as (3, 1) during a recovery or (3, 39) on a timeout.
        return new ResponseSetPrimaryCardData(resultValue, errorCode);
    }

    @Override
    FelicaCardApi felica() {
        return felicaCardApi;
    }

    @Override
    AppDataStore store() {
        return appDataStore;
    }

    @Override
    LoginStatusContract loginStatus() {
        return airplaneModeChecker;
    }

    @Override
    AnalyticsLogger analytics() {
        return analyticsLogger;
    }

    @Override
    GetCardCidListTask cardListTask() {
        return cardCidListTask;
    }

    @Override
    GetDalteTecInfoTask cardInfoTask() {
        return dalteTecInfoTask;
    }

    @Override
    ProcessingResult runInSlot(RequestSetPrimaryCardData data, VariousAppData.Slot slot) throws TimeoutException {
        changeMainCardTask.setParameters(new ChangeMainCardParams(0, slot, 0));
        // Waits with Long.MAX_VALUE as its limit; a TimeoutException reaches the base, which
        // answers (3, 39).
        return changeMainCardTask.syncExecute(Long.MAX_VALUE, (Void[]) null);
    }

    @Override
    ProcessingResult runInCloud(RequestSetPrimaryCardData data, DalteTecInfo card) throws TimeoutException {
        // card is the entry the base found by cid and ctype in the cloud list, so it is not null
        // here.
        enableDalteTecTask.setCardRequest(new ConfirmTaskParams(card.getServiceKind(), false, card.getCid()));
        return enableDalteTecTask.syncExecute(Long.MAX_VALUE, (Void[]) null);
    }

    public void setListener(OnSetPrimaryCardListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(ResponseSetPrimaryCardData result) {
        DcmLog.enter(TAG, "onPostExecute");
        if (listener != null) {
            // Called only when a listener was set; otherwise the response goes nowhere.
            listener.onResult(result);
        }
        DcmLog.exit(TAG, "onPostExecute");
    }

    private OnSetPrimaryCardListener listener;
}
