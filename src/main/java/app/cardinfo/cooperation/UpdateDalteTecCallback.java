/*
 * Handles the CID list that cardCidListTask returns during the initialize flow. A successful list
 * is narrowed to the cards whose status is not 2. An empty or fully excluded list clears the
 * stored cloud card info, records the fetch time and reports zero cards. Otherwise cloudSyncTask
 * is started with a DalteTecListCallback, which reads this object's fields to send the response.
 * On failure, the exception in the result's extras is turned into result and detailed error
 * values.
 */
package app.cardinfo.cooperation;

import android.os.Bundle;

import app.card.register.CardListCallback2;
import app.felica.FelicaResult;
import norvomex.NorvoMexHandler;
import app.task.params.DefaultTaskParams;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.exception.MfiClientExecutorException;
import jp.normenia.android.domain.exception.felica.FelicaException;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.domain.tasks.data.response.ResponseInitializeData;
import jp.normenia.android.shared.log.DcmLog;

/**
 * Handles the cloud CID list fetched during initialize and always ends by calling
 * listener.responseInitialize once, directly or via DalteTecListCallback.
 */
class UpdateDalteTecCallback implements CardListCallback2 {
    /**
     * All three fields are final and package-visible so DalteTecListCallback can reach them
     * through its owner reference.
     */
    final DcardResponseListener listener;
    final String id;
    final DcardCooperationUseCase useCase;

    UpdateDalteTecCallback(DcardCooperationUseCase useCase, DcardResponseListener listener, String id) {
        this.useCase = useCase;
        this.listener = listener;
        this.id = id;
    }

    @Override public void onStart() {
    }

    @Override public void onProgress(int progress) {
    }

    @Override
    public void onCompleted(FelicaResult result, MfiCardInfoHolder cardInfoHolder) {
        int setDetailedError;
        // A successful result with a null holder takes the failure branch, and the response then
        // depends only on the extras.
        if (result.isSuccess() && cardInfoHolder != null) {
            List<MfiCardInfo> cardCidInfoList = cardInfoHolder.getCardCidInfoList();
            // The empty list and the all-excluded list share one ending: clear the stored cloud
            // card info, record the fetch time, then report 0 cards with result value 2.
            if (cardCidInfoList.isEmpty()) {
                useCase.resourceStore.clearDalteTecInfo();
                useCase.resourceStore.storeGetCardInfoTime();
                ResponseInitializeData response = new ResponseInitializeData(2);
                response.setCardSetNum(0);
                listener.responseInitialize(response, id);
                DcmLog.d("DcardCooperationUseCase", "updateDalteTec end cardInfoList is Empty");
            } else {
                List<MfiCardInfo> activeCardList = new ArrayList();
                Iterator it = cardCidInfoList.iterator();

                // Cards with status 2 are left out of the active list
                while(it.hasNext()) {
                    MfiCardInfo cardInfo = (MfiCardInfo)it.next();
                    if (cardInfo.getCardStatus() != 2) {
                        activeCardList.add(cardInfo);
                    }
                }

                // For example, statuses 1, 2 and 2 leave one active card, which is passed on; if
                // every card has status 2, the list is treated as empty.
                if (activeCardList.isEmpty()) {
                    useCase.resourceStore.clearDalteTecInfo();
                    useCase.resourceStore.storeGetCardInfoTime();
                    ResponseInitializeData response = new ResponseInitializeData(2);
                    response.setCardSetNum(0);
                    listener.responseInitialize(response, id);
                    DcmLog.d("DcardCooperationUseCase", "updateDalteTec end activeCardList is Empty");
                } else {
                    DefaultTaskParams param = new DefaultTaskParams();
                    param.setReady(true);

                    // Only cards not excluded above are passed to the cloud info fetch;
                    // DalteTecListCallback sends the response.
                    useCase.cloudSyncTask.setParameter(param, activeCardList);
                    useCase.cloudSyncTask.setCallback(new DalteTecListCallback(this));
                    useCase.cloudSyncTask.manageExecute();
                }
            }
        } else {
            // Result error defaults to 6 and detailed error to 0. Only FelicaException and
            // MfiClientExecutorException values are mapped through NorvoMexHandler; a missing
            // or other exception keeps 6 and 0.
            Bundle extra = result.getExtras();
            int setResultError = 6;
            // With no extras, nothing can be mapped, so the response is (6, 0, 0).
            if (extra == null) {
                listener.responseInitialize(new ResponseInitializeData(6, 0, 0), this.id);
                DcmLog.d("DcardCooperationUseCase", "updateDalteTec end failed (MFIClient Access) resultError : 6 detailedError : 0");
            } else {
                Exception errSerial = (Exception) extra.getSerializable("exception");
                int detailedError = 0;
                if (errSerial instanceof FelicaException) {
                    detailedError = ((FelicaException)errSerial).getType();
                    // The same code from the exception feeds both checks, each on a new
                    // NorvoMexHandler, so the result and detailed values always come from one
                    // source code.
                    setResultError = (new NorvoMexHandler()).checkResultError(detailedError);
                    setDetailedError = (new NorvoMexHandler()).checkDetailedError(detailedError);
                } else if (errSerial instanceof MfiClientExecutorException) {
                    detailedError = ((MfiClientExecutorException)errSerial).getErrorCode();
                    setResultError = (new NorvoMexHandler()).checkResultError(detailedError);
                    setDetailedError = (new NorvoMexHandler()).checkDetailedError(detailedError);
                } else {
                    // Any other exception, or none at all, keeps result 6 and detailed 0, the same
                    // response as missing extras.
                    setDetailedError = detailedError;
                }

                // The third response value is 0 on every failure path in this callback.
                listener.responseInitialize(new ResponseInitializeData(setResultError, setDetailedError, 0), id);
                DcmLog.d("DcardCooperationUseCase",
                        "updateDalteTec end failed (MFIClient Access) resultError : " + setResultError + " detailedError : " + setDetailedError);
            }
        }

    }
}
