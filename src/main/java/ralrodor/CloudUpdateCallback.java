/*
 * Takes the result of the cloud card list fetch started in startDalteTecUpdate and moves
 * initialize to its next step. A success with a holder keeps only cards whose status is not 2. An
 * empty list and a fully filtered list are handled the same way: the stored DalteTec info is
 * cleared, the fetch time is stored and the reply carries a card count of 0. A failed result, or a
 * success with a null holder, is turned into error codes from the exception kept in the result's
 * extras. The DalteTecInfoCallback created here shares operation and packageName and sends the
 * reply on the list path.
 */
package ralrodor;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.card.register.CardListCallback2;
import app.felica.FelicaResult;
import app.task.params.DefaultTaskParams;
import norvomex.NorvoMexHandler;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.exception.MfiClientExecutorException;
import jp.normenia.android.domain.exception.felica.FelicaException;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.domain.tasks.data.response.ResponseInitializeData;
import jp.normenia.android.shared.log.DcmLog;

/**
 * Receives the cloud card list during initialize. It either ends the flow with responseInitialize
 * or hands the active cards to dalteTecListTask, whose callback sends the reply.
 */
class CloudUpdateCallback implements CardListCallback2 {

    /**
     * DalteTecInfoCallback reads this field and packageName directly through its cloudUpdate
     * field, so both must stay visible within the package.
     */
    final ResponseCallback operation;
    final String packageName;
    /**
     * Gives access to the use case's settings and dalteTecListTask. Through DalteTecInfoCallback
     * it also reaches initialStatusMidCheckTask and countUsedCards.
     */
    final RalroDorUseCase outer;

    CloudUpdateCallback(RalroDorUseCase ralroDorUseCase, ResponseCallback operation, String packageName) {
        this.outer = ralroDorUseCase;
        this.operation = operation;
        this.packageName = packageName;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int count) {
    }

    @Override
    public void onCompleted(FelicaResult felicaResult, MfiCardInfoHolder holder) {

        // A failure and a success with a null holder both take the else branch, where the error
        // codes come from the result's extras.
        if (felicaResult.isSuccess() && holder != null) {

            List<MfiCardInfo> cardCidInfoList = holder.getCardCidInfoList();

            if (cardCidInfoList.isEmpty()) {
                outer.settings.clearDalteTecInfo();
                outer.settings.storeGetCardInfoTime();
                ResponseInitializeData response = new ResponseInitializeData(2);
                response.setCardSetNum(0);
                operation.responseInitialize(response, packageName);
                DcmLog.d("RalroDorUseCase", "updateDalteTec end cardInfoList is Empty");
                return;
            }

            List<MfiCardInfo> activeCardList = new ArrayList<>();

            // Only status 2 is dropped, so cards with statuses 1, 2 and 0 leave the first and
            // third in activeCardList.
            for (MfiCardInfo info : cardCidInfoList) {
                if (info.getCardStatus() != 2) {
                    activeCardList.add(info);
                }
            }

            if (activeCardList.isEmpty()) {
                outer.settings.clearDalteTecInfo();
                outer.settings.storeGetCardInfoTime();
                ResponseInitializeData response = new ResponseInitializeData(2);
                response.setCardSetNum(0);
                operation.responseInitialize(response, packageName);
                DcmLog.d("RalroDorUseCase", "updateDalteTec end activeCardList is Empty");
                return;
            }

            DefaultTaskParams params = new DefaultTaskParams();
            params.setReady(true);
            // The info task receives the filtered list, not cardCidInfoList.
            outer.dalteTecListTask.setParameter(params, activeCardList);

            // The new callback holds this instance, so its reply goes to the same operation and
            // packageName.
            outer.dalteTecListTask.setCallback(new DalteTecInfoCallback(this));
            outer.dalteTecListTask.manageExecute();

        } else {
            // MFIClient Error
            int resultError = 6;
            // These defaults reach the reply when the extras are null or hold an exception of
            // neither handled type, which gives result 6 and detailed error 0.
            int detailedError = 0;
            Bundle bundle = felicaResult.getExtras();
            if (bundle == null) {
                operation.responseInitialize(new ResponseInitializeData(resultError, 0, 0), packageName);
                DcmLog.d("RalroDorUseCase", "updateDalteTec end failed (MFIClient Access) resultError : " + resultError + " detailedError : " + detailedError);
                return;
            }
            // A missing key yields null, which fails both instanceof tests below and keeps the
            // defaults.
            Exception exception = (Exception) bundle.getSerializable("exception");

            // Only FelicaException and MfiClientExecutorException codes go through
            // NorvoMexHandler, and both lookups use the same code.
            if (exception instanceof FelicaException) {
                int errorCode = ((FelicaException) exception).getType();
                resultError = new NorvoMexHandler().checkResultError(errorCode);
                detailedError = new NorvoMexHandler().checkDetailedError(errorCode);

            } else if (exception instanceof MfiClientExecutorException) {
                int errorCode = ((MfiClientExecutorException) exception).getErrorCode();
                resultError = new NorvoMexHandler().checkResultError(errorCode);
                detailedError = new NorvoMexHandler().checkDetailedError(errorCode);
            }

            operation.responseInitialize(new ResponseInitializeData(resultError, detailedError, 0), packageName);
            DcmLog.d("RalroDorUseCase", "updateDalteTec end failed (MFIClient Access) resultError : " + resultError + " detailedError : " + detailedError);
        }
    }
}
