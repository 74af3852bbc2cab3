package app.cardissue;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

import analytics.AnalyticsLogger;
import app.apl.AuthErrorResult;
import app.card.ValidCodeList;
import app.card2.EnableDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.felica.FelicaResult;
import app.processing.HttpProcessingResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.ConfirmTaskParams;
import app.task.params.DefaultTaskParams;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;
import norvomex.NorvoMexHandler;
import params.ChangeMainCardParams;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.exception.MfiClientExecutorException;
import jp.normenia.android.domain.exception.felica.FelicaException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.ChangeMainCardTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.domain.tasks.data.request.RequestSetPrimaryCardData;
import jp.normenia.android.domain.tasks.data.response.ResponseSetPrimaryCardData;
import jp.normenia.android.shared.log.DcmLog;

/**
 * Makes the card named by cid and ctype the primary (main) card, either by the FeliCa main-card
 * change in the busy-only area or by the MFI enable chain elsewhere, and hands the
 * ResponseSetPrimaryCardData to the listener.
 */
public class SetPrimaryCardTask extends BaseCardTask<RequestSetPrimaryCardData, Void, ResponseSetPrimaryCardData> {
    private static final String TAG = "CidIssuerSetPrimaryCardTask";

    /**
     * SetPrimaryCardTaskInjector sets these package-private fields.
     */
    ChangeMainCardTask changeMainCardTask;
    LoginStatusContract airplaneModeChecker;
    EnableDalteTecTask enableDalteTecTask;
    AnalyticsLogger analyticsLogger;
    GetCardCidListTask cardCidListTask;
    GetDalteTecInfoTask dalteTecInfoTask;
    AppDataStore appDataStore;
    FelicaCardApi felicaCardApi;

    SetPrimaryCardTask() {
    }

    /**
     * Code 0 gives 2. A FelicaResult maps through NorvoMexHandler, an AuthErrorResult gives
     * (3, 15), HTTP codes 103 to 107 give (3, 27), 108 gives (3, 25) and other HTTP codes (3, 15).
     * Any other failing type gives (3, 3).
     */
    private ResponseSetPrimaryCardData convertResponse(ProcessingResult result) {
        DcmLog.enter(TAG, "convertResponse ");
        int code = result.getCode();
        if (code == 0) {
            return new ResponseSetPrimaryCardData(2);
        }
        if (result instanceof FelicaResult) {
            Bundle bundle = result.getExtras();
            if (bundle == null) {
                return new ResponseSetPrimaryCardData(6);
            }
            Exception exception = (Exception) bundle.getSerializable("exception");
            int exceptionCode;
            if (exception instanceof FelicaException) {
                exceptionCode = ((FelicaException) exception).getType();
            } else if (exception instanceof MfiClientExecutorException) {
                exceptionCode = ((MfiClientExecutorException) exception).getErrorCode();
            } else {
                return new ResponseSetPrimaryCardData(6, 0);
            }
            DcmLog.exit(TAG, "convertResponse ");
            return new ResponseSetPrimaryCardData(new NorvoMexHandler().checkResultError(exceptionCode), new NorvoMexHandler().checkDetailedError(exceptionCode));
        }
        if (result instanceof AuthErrorResult) {
            DcmLog.exit(TAG, "convertResponse ");
            return new ResponseSetPrimaryCardData(3, 15);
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
            DcmLog.exit(TAG, "convertResponse ");
            return new ResponseSetPrimaryCardData(3, errorType);
        }
        DcmLog.exit(TAG, "convertResponse ");
        return new ResponseSetPrimaryCardData(3, 3);
    }

    /**
     * Sends the cloud card list to analytics after a successful change; offline with no cached
     * cards, only the card found from the recent list.
     */
    private void updateUserProperty() {
        DcmLog.enter(TAG, "setUserPropertyParam");
        List<DalteTecInfo> cardInfoList = appDataStore.getAllList();
        if (!appDataStore.isOnline() && cardInfoList.isEmpty()) {
            try {
                DalteTecInfo recentCard = felicaCardApi.findDalteTec(appDataStore.getRecentList());
                recentCard.setIssuerCardEnd(appDataStore.isSameAccount(recentCard.getIssuerCode(), recentCard.getPatternNumber()));
                cardInfoList = Collections.singletonList(recentCard);
            } catch (Exception e) {
                DcmLog.e(TAG, e);
                return;
            }
        }
        analyticsLogger.logItems(cardInfoList);
        DcmLog.exit(TAG, "setUserPropertyParam");
    }

    /**
     * The card must be in a local slot (busy-only area) or in the cloud list (elsewhere), else 7.
     * A recovery in progress gives (3, 1) and a true hasSession (3, 26). The finally block stops
     * the FeliCa session on every exit from the try.
     */
    protected ResponseSetPrimaryCardData setPrimaryCard(RequestSetPrimaryCardData... params) {
        DcmLog.enter(TAG, "doInBackground ");
        if (params == null || params.length == 0) {
            DcmLog.e(TAG, "doInBackground() params is null");
            DcmLog.exit(TAG, "doInBackground ");
            return new ResponseSetPrimaryCardData(6);
        }
        DcmLog.d(TAG, "startFeliCa() from %s#doInBackground ", TAG);
        felicaCardApi.cancel();
        try {
            RequestSetPrimaryCardData data = params[0];
            String targetCid = data.getCid();
            String targetPno = data.getCtype();
            DcmLog.d(TAG, "doInBackground cid: " + targetCid);
            DcmLog.d(TAG, "doInBackground ctype: " + targetPno);

            boolean isBusyArea = felicaCardApi.isBusy();
            boolean isMFIArea = felicaCardApi.isCardPresent();
            DcmLog.d(TAG, "doInBackground exists area: " + isBusyArea);
            DcmLog.d(TAG, "doInBackground mfi support area: " + isMFIArea);

            VariousAppData.Slot targetSlot = null;
            DalteTecInfo targetDalteTec = null;
            if (isBusyArea && !isMFIArea) {
                targetSlot = appDataStore.findSlot(targetCid, targetPno);
                if (targetSlot == null) {
                    return new ResponseSetPrimaryCardData(7);
                }
            } else {
                targetDalteTec = appDataStore.findDalteTecByKey(targetCid, targetPno);
                if (targetDalteTec == null) {
                    return new ResponseSetPrimaryCardData(7);
                }
            }

            if (isMFIArea) {
                if (appDataStore.getMfiRecoveryInfo().isRecovering()) {
                    return new ResponseSetPrimaryCardData(3, 1);
                }
            } else {
                VariousAppData.Slot first = appDataStore.getSlot(1);
                VariousAppData.Slot second = appDataStore.getSlot(2);
                if (first.remoteStatusFlag != 0 || second.remoteStatusFlag != 0) {
                    return new ResponseSetPrimaryCardData(3, 1);
                }
            }

            if (airplaneModeChecker.hasSession()) {
                return new ResponseSetPrimaryCardData(3, 26);
            }

            ProcessingResult result;
            try {
                if (isBusyArea && !isMFIArea) {
                    changeMainCardTask.setParameters(new ChangeMainCardParams(0, targetSlot, 0));
                    result = (ProcessingResult) changeMainCardTask.syncExecute(Long.MAX_VALUE, (Void[]) null);
                    if (result.isSuccess()) {
                        updateUserProperty();
                    }
                    return convertResponse(result);
                }

                enableDalteTecTask.setCardRequest(new ConfirmTaskParams(targetDalteTec.getServiceKind(), false, targetDalteTec.getCid()));
                result = enableDalteTecTask.syncExecute(Long.MAX_VALUE, (Void[]) null);
                if (result.getCode() != 0) {
                    return convertResponse(result);
                }

                // The card list is read again after the change so that it shows the new main card.
                cardCidListTask.setThroughEndFelica(false);
                cardCidListTask.setExecutionType(ValidCodeList.RefreshMode.IN_TASK);
                result = cardCidListTask.syncExecute(Long.MAX_VALUE, (Void[]) null);
                if (result.getCode() != 0) {
                    return convertResponse(result);
                }
                MfiCardInfoHolder holder = cardCidListTask.getCardInfoHolder();
                if (holder == null) {
                    return new ResponseSetPrimaryCardData(3, 3);
                }
                List<MfiCardInfo> list = holder.getCardCidInfoList();
                dalteTecInfoTask.setParameter(new DefaultTaskParams(), list);
                result = (ProcessingResult) dalteTecInfoTask.syncExecute(Long.MAX_VALUE, (Void[]) null);
                if (result.isSuccess()) {
                    updateUserProperty();
                }
                return convertResponse(result);
            } catch (TimeoutException e) {
                return new ResponseSetPrimaryCardData(3, 39);
            }
        } finally {
            DcmLog.d(TAG, "endFeliCa() from %s#doInBackground ", TAG);
            felicaCardApi.stopSession();
            DcmLog.exit(TAG, "doInBackground ");
        }
    }

    public void setListener(OnSetPrimaryCardListener listener) {
        this.listener = listener;
    }

    @Override
    protected ResponseSetPrimaryCardData doInBackground(RequestSetPrimaryCardData... params) {
        return setPrimaryCard(params);
    }

    /**
     * Cancellation does nothing, so a cancelled run never reaches the listener.
     */
    @Override
    protected void onCancelled(ResponseSetPrimaryCardData result) {
    }

    @Override
    protected void onPostExecute(ResponseSetPrimaryCardData result) {
        DcmLog.enter(TAG, "onPostExecute");
        if (listener != null) {
            listener.onResult(result);
        }
        DcmLog.exit(TAG, "onPostExecute");
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }

    private OnSetPrimaryCardListener listener;
}
