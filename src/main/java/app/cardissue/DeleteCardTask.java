package app.cardissue;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

import analytics.AnalyticsLogger;
import app.apl.AuthErrorResult;
import app.card.ValidCodeList;
import app.card2.DeleteDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.felica.FelicaResult;
import app.processing.HttpProcessingResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.CardInfoTaskParams;
import app.task.params.DefaultTaskParams;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;
import norvomex.NorvoMexHandler;
import response.PageResult;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.exception.MfiClientExecutorException;
import jp.normenia.android.domain.exception.felica.FelicaException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.CardDeleteTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.domain.tasks.data.request.RequestDeleteCardData;
import jp.normenia.android.domain.tasks.data.response.ResponseDeleteCardData;
import jp.normenia.android.shared.log.DcmLog;

/**
 * Deletes the card named by cid and ctype, either by the FeliCa card delete in the busy-only area
 * or by the cloud delete chain elsewhere, and hands the ResponseDeleteCardData to the listener.
 */
public class DeleteCardTask extends BaseCardTask<RequestDeleteCardData, Void, ResponseDeleteCardData> {
    private static final String TAG = "CidIssuerDeleteCardTask";

    /**
     * DeleteCardTaskInjector sets these package-private fields.
     */
    CardDeleteTask taskExecutor;
    DeleteDalteTecTask cardService;
    LoginStatusContract deviceStatus;
    AnalyticsLogger userPropertyStore;
    GetCardCidListTask mfiSession;
    GetDalteTecInfoTask cardListSetter;
    AppDataStore cardRepository;
    FelicaCardApi felicaService;

    DeleteCardTask() {
    }

    /**
     * Code 0 gives 2. A FelicaResult maps through NorvoMexHandler, an AuthErrorResult gives
     * (3, 15), HTTP codes 103 to 107 give (3, 27), 108 gives (3, 25) and other HTTP codes (3, 15).
     * Any other failing type gives (3, 3).
     */
    private ResponseDeleteCardData convertResponse(ProcessingResult result) {
        DcmLog.enter(TAG, "convertResponse ");
        int code = result.getCode();
        if (code == 0) {
            return new ResponseDeleteCardData(2);
        }
        if (result instanceof FelicaResult) {
            Bundle bundle = result.getExtras();
            if (bundle == null) {
                return new ResponseDeleteCardData(6);
            }
            Exception exception = (Exception) bundle.getSerializable("exception");
            int exceptionCode;
            if (exception instanceof FelicaException) {
                exceptionCode = ((FelicaException) exception).getType();
            } else if (exception instanceof MfiClientExecutorException) {
                exceptionCode = ((MfiClientExecutorException) exception).getErrorCode();
            } else {
                return new ResponseDeleteCardData(6, 0);
            }
            DcmLog.exit(TAG, "convertResponse ");
            return new ResponseDeleteCardData(new NorvoMexHandler().checkResultError(exceptionCode), new NorvoMexHandler().checkDetailedError(exceptionCode));
        }
        if (result instanceof AuthErrorResult) {
            DcmLog.exit(TAG, "convertResponse ");
            return new ResponseDeleteCardData(3, 15);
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
            return new ResponseDeleteCardData(3, errorType);
        }
        DcmLog.exit(TAG, "convertResponse ");
        return new ResponseDeleteCardData(3, 3);
    }

    /**
     * Sends the cloud card list to analytics after a successful delete; offline with no cached
     * cards, only the card found from the recent list.
     */
    private void updateUserProperty() {
        DcmLog.enter(TAG, "setUserPropertyParam");
        List<DalteTecInfo> cardInfoList = cardRepository.getAllList();
        if (!cardRepository.isOnline() && cardInfoList.isEmpty()) {
            try {
                DalteTecInfo recentCard = felicaService.findDalteTec(cardRepository.getRecentList());
                recentCard.setIssuerCardEnd(cardRepository.isSameAccount(recentCard.getIssuerCode(), recentCard.getPatternNumber()));
                cardInfoList = Collections.singletonList(recentCard);
            } catch (Exception e) {
                DcmLog.e(TAG, e);
                return;
            }
        }
        userPropertyStore.logItems(cardInfoList);
        DcmLog.exit(TAG, "setUserPropertyParam");
    }

    /**
     * The card must be in a local slot (busy-only area) or in the cloud list (elsewhere), else 7.
     * A recovery in progress gives (3, 1) and a true hasSession (3, 26). The finally block stops
     * the FeliCa session on every exit from the try.
     */
    protected ResponseDeleteCardData deleteCard(RequestDeleteCardData... params) {
        DcmLog.enter(TAG, "doInBackground ");
        if (params == null || params.length == 0) {
            DcmLog.e(TAG, "doInBackground() params is null");
            DcmLog.exit(TAG, "doInBackground ");
            return new ResponseDeleteCardData(6);
        }
        DcmLog.d(TAG, "startFeliCa() from %s#doInBackground ", TAG);
        felicaService.cancel();
        try {
            RequestDeleteCardData data = params[0];
            String targetCid = data.getCid();
            String targetPno = data.getCtype();
            DcmLog.d(TAG, "doInBackground cid: " + targetCid);
            DcmLog.d(TAG, "doInBackground ctype: " + targetPno);

            boolean isBusyArea = felicaService.isBusy();
            boolean isMFIArea = felicaService.isCardPresent();
            DcmLog.d(TAG, "doInBackground exists area: " + isBusyArea);
            DcmLog.d(TAG, "doInBackground mfi support area: " + isMFIArea);

            VariousAppData.Slot targetSlot = null;
            DalteTecInfo targetDalteTec = null;
            if (isBusyArea && !isMFIArea) {
                targetSlot = cardRepository.findSlot(targetCid, targetPno);
                if (targetSlot == null) {
                    return new ResponseDeleteCardData(7);
                }
            } else {
                targetDalteTec = cardRepository.findDalteTecByKey(targetCid, targetPno);
                if (targetDalteTec == null) {
                    return new ResponseDeleteCardData(7);
                }
            }

            if (isMFIArea) {
                if (cardRepository.getMfiRecoveryInfo().isRecovering()) {
                    return new ResponseDeleteCardData(3, 1);
                }
            } else {
                VariousAppData.Slot first = cardRepository.getSlot(1);
                VariousAppData.Slot second = cardRepository.getSlot(2);
                if (first.remoteStatusFlag != 0 || second.remoteStatusFlag != 0) {
                    return new ResponseDeleteCardData(3, 1);
                }
            }

            if (deviceStatus.hasSession()) {
                return new ResponseDeleteCardData(3, 26);
            }

            ProcessingResult result;
            try {
                if (isBusyArea && !isMFIArea) {
                    // Started from the issuer app, so the card is removed from the slot (isRemove).
                    PageResult request = new PageResult(targetSlot.serviceKind, true, false,
                            Collections.singletonList(targetSlot.slotNumber), -1);
                    result = (ProcessingResult) taskExecutor.syncExecute(Long.MAX_VALUE, request);
                    if (result.isSuccess()) {
                        updateUserProperty();
                    }
                    return convertResponse(result);
                }

                cardService.setParameters(new CardInfoTaskParams(targetDalteTec.getCid()));
                result = cardService.syncExecute(Long.MAX_VALUE, (Void[]) null);
                if (result.getCode() != 0) {
                    return convertResponse(result);
                }

                // The card list is read again after the delete so that it no longer holds the card.
                mfiSession.setThroughEndFelica(false);
                mfiSession.setExecutionType(ValidCodeList.RefreshMode.IN_TASK);
                result = mfiSession.syncExecute(Long.MAX_VALUE, (Void[]) null);
                if (result.getCode() != 0) {
                    return convertResponse(result);
                }
                MfiCardInfoHolder holder = mfiSession.getCardInfoHolder();
                if (holder == null) {
                    return new ResponseDeleteCardData(3, 3);
                }
                List<MfiCardInfo> list = holder.getCardCidInfoList();
                cardListSetter.setParameter(new DefaultTaskParams(), list);
                result = (ProcessingResult) cardListSetter.syncExecute(Long.MAX_VALUE, (Void[]) null);
                if (result.isSuccess()) {
                    updateUserProperty();
                }
                return convertResponse(result);
            } catch (TimeoutException e) {
                return new ResponseDeleteCardData(3, 39);
            }
        } finally {
            DcmLog.d(TAG, "endFeliCa() from %s#doInBackground ", TAG);
            felicaService.stopSession();
            DcmLog.exit(TAG, "doInBackground ");
        }
    }

    public void setListener(DeleteCardListener listener) {
        this.listener = listener;
    }

    @Override
    protected ResponseDeleteCardData doInBackground(RequestDeleteCardData... params) {
        return deleteCard(params);
    }

    /**
     * Cancellation does nothing, so a cancelled run never reaches the listener.
     */
    @Override
    protected void onCancelled(ResponseDeleteCardData result) {
    }

    @Override
    protected void onPostExecute(ResponseDeleteCardData result) {
        DcmLog.enter(TAG, "onPostExecute");
        if (listener != null) {
            listener.onDeleteCardResult(result);
        }
        DcmLog.exit(TAG, "onPostExecute");
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }

    private DeleteCardListener listener;
}
