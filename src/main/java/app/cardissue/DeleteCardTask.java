/*
 * Fills in the delete-specific parts of CidIssuerCardTask. The response builders wrap result
 * values in ResponseDeleteCardData, and the accessors hand the base its injected collaborators.
 * runInSlot runs CardDeleteTask on the slot the base found, and runInCloud runs DeleteDalteTecTask
 * for the cloud card's cid. The base picks the action, holds the FeliCa session around it and
 * converts the result; onPostExecute passes the response to the listener when one is set.
 */
package app.cardissue;

import java.util.Collections;
import java.util.concurrent.TimeoutException;

import analytics.AnalyticsLogger;
import app.card2.DeleteDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.CardInfoTaskParams;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;
import response.PageResult;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.tasks.CardDeleteTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.request.RequestDeleteCardData;
import jp.normenia.android.domain.tasks.data.response.ResponseDeleteCardData;
import jp.normenia.android.shared.log.DcmLog;

/**
 * Deletes the card named by cid and ctype, either by the FeliCa card delete in the busy-only area
 * or by the cloud delete chain elsewhere, and hands the ResponseDeleteCardData to the listener.
 */
public class DeleteCardTask extends CidIssuerCardTask<RequestDeleteCardData, ResponseDeleteCardData> {
    private static final String TAG = "CidIssuerDeleteCardTask";

    /**
     * DeleteCardTaskInjector sets these package-private fields.
     */
    CardDeleteTask taskExecutor;
    DeleteDalteTecTask deleteDalteTecTask;
    /**
     * Returned by loginStatus(); when it reports airplane mode, the base answers (3, 26) before
     * any delete runs.
     */
    LoginStatusContract deviceStatus;
    AnalyticsLogger userPropertyStore;
    GetCardCidListTask cardCidListTask;
    GetDalteTecInfoTask dalteTecInfoTask;
    /**
     * Returned by store(); the base looks the card up in it by cid and ctype and reads the
     * recovery state from it.
     */
    AppDataStore cardRepository;
    FelicaCardApi felicaService;

    DeleteCardTask() {
        super(TAG);
    }

    /**
     * Used for answers without an error code: 2 on success, 6 for missing parameters, 7 when no
     * card matches.
     */
    @Override
    ResponseDeleteCardData response(int resultValue) {
        return new ResponseDeleteCardData(resultValue);
    }

    @Override
    ResponseDeleteCardData response(int resultValue, int errorCode) {
        return new ResponseDeleteCardData(resultValue, errorCode);
    }

    @Override
    FelicaCardApi felica() {
        return felicaService;
    }

    @Override
    AppDataStore store() {
        return cardRepository;
    }

    @Override
    LoginStatusContract loginStatus() {
        return deviceStatus;
    }

    @Override
    AnalyticsLogger analytics() {
        return userPropertyStore;
    }

    @Override
    GetCardCidListTask cardListTask() {
        return cardCidListTask;
    }

    @Override
    GetDalteTecInfoTask cardInfoTask() {
        return dalteTecInfoTask;
    }

    /**
     * slot is never null here, because the base answers 7 when findSlot finds nothing.
     */
    @Override
    ProcessingResult runInSlot(RequestDeleteCardData data, VariousAppData.Slot slot) throws TimeoutException {
        // Started from the issuer app, so the card is removed from the slot (isRemove).
        PageResult request = new PageResult(slot.serviceKind, true, false,
                Collections.singletonList(slot.slotNumber), -1);
        // A TimeoutException leaves this method, and the base answers (3, 39).
        return taskExecutor.syncExecute(Long.MAX_VALUE, request);
    }

    @Override
    ProcessingResult runInCloud(RequestDeleteCardData data, DalteTecInfo card) throws TimeoutException {
        // Only the cid of the card found in the cloud list is sent; a result with code 0 makes the
        // base read the card list again.
        deleteDalteTecTask.setParameters(new CardInfoTaskParams(card.getCid()));
        return deleteDalteTecTask.syncExecute(Long.MAX_VALUE, (Void[]) null);
    }

    public void setListener(DeleteCardListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(ResponseDeleteCardData result) {
        DcmLog.enter(TAG, "onPostExecute");
        if (listener != null) {
            listener.onDeleteCardResult(result);
        }
        DcmLog.exit(TAG, "onPostExecute");
    }

    private DeleteCardListener listener;
}
