package app.cardissue;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

import analytics.AnalyticsLogger;
import app.apl.AuthErrorResult;
import app.card.ValidCodeList;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.felica.FelicaResult;
import app.processing.HttpProcessingResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.DefaultTaskParams;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;
import norvomex.NorvoMexHandler;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.exception.MfiClientExecutorException;
import jp.normenia.android.domain.exception.felica.FelicaException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.domain.tasks.data.request.RequestIssuerCardBaseData;
import jp.normenia.android.domain.tasks.data.response.ResponseIssuerCardBaseData;
import jp.normenia.android.shared.log.DcmLog;

/**
 * What DeleteCardTask, SetPrimaryCardTask and UpdateCardTask share: the card named by cid and ctype is found in a
 * local slot (existing non-MFI area) or in the cloud list (elsewhere), the common checks run, then the task's FeliCa action
 * runs on the slot, or its cloud action runs and the card list is read again; the result becomes the response the
 * issuer app gets. Each task keeps its injected parts under its own field names and hands them out here.
 */
abstract class CidIssuerCardTask<P extends RequestIssuerCardBaseData, R extends ResponseIssuerCardBaseData>
        extends BaseCardTask<P, Void, R> {
    private final String tag;

    CidIssuerCardTask(String tag) {
        this.tag = tag;
    }

    /** The task's response with only a result value. */
    abstract R response(int resultValue);

    /** The task's response with a result value and an error code. */
    abstract R response(int resultValue, int errorCode);

    abstract FelicaCardApi felica();

    abstract AppDataStore store();

    abstract LoginStatusContract loginStatus();

    abstract AnalyticsLogger analytics();

    abstract GetCardCidListTask cardListTask();

    abstract GetDalteTecInfoTask cardInfoTask();

    /**
     * The task's own checks once the card is found, before the recovery and session checks; null when they pass.
     * slot is null outside the existing non-MFI area.
     */
    R checkInput(P data, VariousAppData.Slot slot) {
        return null;
    }

    /** The FeliCa action on the card in its slot (existing non-MFI area). */
    abstract ProcessingResult runInSlot(P data, VariousAppData.Slot slot) throws TimeoutException;

    /** The cloud action on the card (elsewhere); the card list is read again only when it returns code 0. */
    abstract ProcessingResult runInCloud(P data, DalteTecInfo card) throws TimeoutException;

    /**
     * Code 0 gives 2. A FelicaResult maps through NorvoMexHandler, an AuthErrorResult gives
     * (3, 15), HTTP codes 103 to 107 give (3, 27), 108 gives (3, 25) and other HTTP codes (3, 15).
     * Any other failing type gives (3, 3).
     */
    private R convertResponse(ProcessingResult result) {
        DcmLog.enter(tag, "convertResponse ");
        int code = result.getCode();
        if (code == 0) {
            return response(2);
        }
        if (result instanceof FelicaResult) {
            Bundle bundle = result.getExtras();
            if (bundle == null) {
                return response(6);
            }
            Exception exception = (Exception) bundle.getSerializable("exception");
            int exceptionCode;
            if (exception instanceof FelicaException) {
                exceptionCode = ((FelicaException) exception).getType();
            } else if (exception instanceof MfiClientExecutorException) {
                exceptionCode = ((MfiClientExecutorException) exception).getErrorCode();
            } else {
                return response(6, 0);
            }
            DcmLog.exit(tag, "convertResponse ");
            return response(new NorvoMexHandler().checkResultError(exceptionCode), new NorvoMexHandler().checkDetailedError(exceptionCode));
        }
        if (result instanceof AuthErrorResult) {
            DcmLog.exit(tag, "convertResponse ");
            return response(3, 15);
        }
        if (result instanceof HttpProcessingResult) {
            int errorType;
            switch (code) {
                case 103:
                case 104:
                case 105:
                case 106:
                case 107:
                    errorType = 27;
                    break;
                case 108:
                    errorType = 25;
                    break;
                default:
                    errorType = 15;
                    break;
            }
            DcmLog.exit(tag, "convertResponse ");
            return response(3, errorType);
        }
        DcmLog.exit(tag, "convertResponse ");
        return response(3, 3);
    }

    /**
     * Sends the cloud card list to analytics after a successful job; offline with no cached
     * cards, only the card found from the recent list.
     */
    private void updateUserProperty() {
        DcmLog.enter(tag, "setUserPropertyParam");
        List<DalteTecInfo> cardInfoList = store().getAllList();
        if (!store().getWalletLoginFlag() && cardInfoList.isEmpty()) {
            try {
                DalteTecInfo recentCard = felica().convertMfcToDalteTec(store().getSlotList());
                recentCard.setIssuerCardEnd(store().isSameAccount(recentCard.getIssuerCode(), recentCard.getPatternNumber()));
                cardInfoList = Collections.singletonList(recentCard);
            } catch (Exception e) {
                DcmLog.e(tag, e);
                return;
            }
        }
        analytics().logItems(cardInfoList);
        DcmLog.exit(tag, "setUserPropertyParam");
    }

    /**
     * The card must be in a local slot (existing non-MFI area) or in the cloud list (elsewhere), else 7.
     * A recovery in progress gives (3, 1) and a true isAirplaneModeOn (3, 26). The finally block stops
     * the FeliCa session on every exit from the try.
     */
    @Override
    protected R doInBackground(P... params) {
        DcmLog.enter(tag, "doInBackground ");
        if (params == null || params.length == 0) {
            DcmLog.e(tag, "doInBackground() params is null");
            DcmLog.exit(tag, "doInBackground ");
            return response(6);
        }
        DcmLog.d(tag, "startFeliCa() from %s#doInBackground ", tag);
        felica().startFelica();
        try {
            P data = params[0];
            String targetCid = data.getCid();
            String targetPno = data.getCtype();
            DcmLog.d(tag, "doInBackground cid: " + targetCid);
            DcmLog.d(tag, "doInBackground ctype: " + targetPno);

            boolean isExistsArea = felica().isExistsArea();
            boolean isMFIArea = felica().isMfiSupportArea();
            DcmLog.d(tag, "doInBackground exists area: " + isExistsArea);
            DcmLog.d(tag, "doInBackground mfi support area: " + isMFIArea);

            VariousAppData.Slot targetSlot = null;
            DalteTecInfo targetDalteTec = null;
            if (isExistsArea && !isMFIArea) {
                targetSlot = store().findSlot(targetCid, targetPno);
                if (targetSlot == null) {
                    return response(7);
                }
            } else {
                targetDalteTec = store().findDalteTecByKey(targetCid, targetPno);
                if (targetDalteTec == null) {
                    return response(7);
                }
            }

            R refused = checkInput(data, targetSlot);
            if (refused != null) {
                return refused;
            }

            if (isMFIArea) {
                if (store().getMfiRecoveryInfo().isRecovering()) {
                    return response(3, 1);
                }
            } else {
                VariousAppData.Slot first = store().getSlot(1);
                VariousAppData.Slot second = store().getSlot(2);
                if (first.remoteStatusFlag != 0 || second.remoteStatusFlag != 0) {
                    return response(3, 1);
                }
            }

            if (loginStatus().isAirplaneModeOn()) {
                return response(3, 26);
            }

            ProcessingResult result;
            try {
                if (isExistsArea && !isMFIArea) {
                    result = runInSlot(data, targetSlot);
                    if (result.isSuccess()) {
                        updateUserProperty();
                    }
                    return convertResponse(result);
                }

                result = runInCloud(data, targetDalteTec);
                if (result.getCode() != 0) {
                    return convertResponse(result);
                }

                // The card list is read again after the job so that it shows the card's new state.
                GetCardCidListTask listTask = cardListTask();
                listTask.setThroughEndFelica(false);
                listTask.setExecutionType(ValidCodeList.RefreshMode.IN_TASK);
                result = listTask.syncExecute(Long.MAX_VALUE, (Void[]) null);
                if (result.getCode() != 0) {
                    return convertResponse(result);
                }
                MfiCardInfoHolder holder = listTask.getCardInfoHolder();
                if (holder == null) {
                    return response(3, 3);
                }
                List<MfiCardInfo> list = holder.getCardCidInfoList();
                cardInfoTask().setParameter(new DefaultTaskParams(), list);
                result = cardInfoTask().syncExecute(Long.MAX_VALUE, (Void[]) null);
                if (result.isSuccess()) {
                    updateUserProperty();
                }
                return convertResponse(result);
            } catch (TimeoutException e) {
                return response(3, 39);
            }
        } finally {
            DcmLog.d(tag, "endFeliCa() from %s#doInBackground ", tag);
            felica().endFelica();
            DcmLog.exit(tag, "doInBackground ");
        }
    }

    /**
     * Cancellation does nothing, so a cancelled run never reaches the listener.
     */
    @Override
    protected void onCancelled(R result) {
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }
}
