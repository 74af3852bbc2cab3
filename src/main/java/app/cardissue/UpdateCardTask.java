package app.cardissue;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

import analytics.AnalyticsLogger;
import app.apl.AuthErrorResult;
import app.card.ValidCodeList;
import app.card2.IssueDalteTecTask;
import app.card2.UpdateDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.felica.FelicaResult;
import app.processing.HttpProcessingResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import app.task.params.CardRegisterTaskParams;
import app.task.params.DefaultTaskParams;
import app.task.params.ReceiptTaskParams;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;
import norvomex.NorvoMexHandler;
import response.ContentItem;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.exception.MfiClientExecutorException;
import jp.normenia.android.domain.exception.felica.FelicaException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.CardSetTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.domain.tasks.data.request.RequestUpdateCardData;
import jp.normenia.android.domain.tasks.data.response.ResponseUpdateCardData;
import jp.normenia.android.shared.log.DcmLog;

/**
 * Updates the card named by cid and ctype with the caller's user id and password, either by one
 * FeliCa card set ("13", a pull of the new card data) in the busy-only area or elsewhere by the
 * cloud update followed by the MFI issue, and hands the ResponseUpdateCardData to the listener.
 */
public class UpdateCardTask extends BaseCardTask<RequestUpdateCardData, Void, ResponseUpdateCardData> {
    private static final String TAG = "CidIssuerUpdateCardTask";

    /**
     * PullCardInjector sets these package-private fields.
     */
    CardSetTask cardSetTask;
    LoginStatusContract loginStatus;
    AnalyticsLogger analyticsLogger;
    GetCardCidListTask cardCidListTask;
    GetDalteTecInfoTask dalteTecInfoTask;
    AppDataStore appDataStore;
    IssueDalteTecTask issueDalteTecTask;
    FelicaCardApi felicaCardApi;
    UpdateDalteTecTask updateDalteTecTask;

    UpdateCardTask() {
    }

    /**
     * Code 0 gives 2. A FelicaResult maps through NorvoMexHandler, an AuthErrorResult gives
     * (3, 15), HTTP codes 103 to 107 give (3, 27), 108 gives (3, 25) and other HTTP codes (3, 15).
     * Any other failing type gives (3, 3).
     */
    private ResponseUpdateCardData convertResponse(ProcessingResult result) {
        DcmLog.enter(TAG, "convertResponse ");
        int code = result.getCode();
        if (code == 0) {
            return new ResponseUpdateCardData(2);
        }
        if (result instanceof FelicaResult) {
            Bundle bundle = result.getExtras();
            if (bundle == null) {
                return new ResponseUpdateCardData(6);
            }
            Exception exception = (Exception) bundle.getSerializable("exception");
            int exceptionCode;
            if (exception instanceof FelicaException) {
                exceptionCode = ((FelicaException) exception).getType();
            } else if (exception instanceof MfiClientExecutorException) {
                exceptionCode = ((MfiClientExecutorException) exception).getErrorCode();
            } else {
                return new ResponseUpdateCardData(6, 0);
            }
            DcmLog.exit(TAG, "convertResponse ");
            return new ResponseUpdateCardData(new NorvoMexHandler().checkResultError(exceptionCode), new NorvoMexHandler().checkDetailedError(exceptionCode));
        }
        if (result instanceof AuthErrorResult) {
            DcmLog.exit(TAG, "convertResponse ");
            return new ResponseUpdateCardData(3, 15);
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
            return new ResponseUpdateCardData(3, errorType);
        }
        DcmLog.exit(TAG, "convertResponse ");
        return new ResponseUpdateCardData(3, 3);
    }

    /**
     * Sends the cloud card list to analytics after a successful update; offline with no cached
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
     * The user id must be 1 to 20 digits and the password 1 to 10 letters or digits, else (3, 28)
     * and (3, 29); a reached auth-error limit gives (3, 28), a recovery in progress (3, 1) and a
     * true hasSession (3, 26). The finally block stops
     * the FeliCa session on every exit from the try.
     */
    protected ResponseUpdateCardData updateCard(RequestUpdateCardData... params) {
        DcmLog.enter(TAG, "doInBackground ");
        if (params == null || params.length == 0) {
            DcmLog.e(TAG, "doInBackground() params is null");
            DcmLog.exit(TAG, "doInBackground ");
            return new ResponseUpdateCardData(6);
        }
        DcmLog.d(TAG, "startFeliCa() from %s#doInBackground ", TAG);
        felicaCardApi.cancel();
        try {
            RequestUpdateCardData data = params[0];
            String targetCid = data.getCid();
            String targetPno = data.getCtype();
            DcmLog.d(TAG, "doInBackground cid: " + targetCid);
            DcmLog.d(TAG, "doInBackground ctype: " + targetPno);
            String uid = data.getUid();
            String pwd = data.getPwd();
            int main = data.getMain();
            DcmLog.d(TAG, "doInBackground main: " + main);

            boolean isBusyArea = felicaCardApi.isBusy();
            boolean isMFIArea = felicaCardApi.isCardPresent();
            DcmLog.d(TAG, "doInBackground exists area: " + isBusyArea);
            DcmLog.d(TAG, "doInBackground mfi support area: " + isMFIArea);

            VariousAppData.Slot targetSlot = null;
            DalteTecInfo targetDalteTec = null;
            int areaNo = 0;
            if (isBusyArea && !isMFIArea) {
                targetSlot = appDataStore.findSlot(targetCid, targetPno);
                if (targetSlot == null) {
                    return new ResponseUpdateCardData(7);
                }
                // An offset of 0 means no usable area.
                areaNo = felicaCardApi.computeOffset(main, targetSlot.slotNumber);
                if (areaNo == 0) {
                    return new ResponseUpdateCardData(3, 20);
                }
            } else {
                targetDalteTec = appDataStore.findDalteTecByKey(targetCid, targetPno);
                if (targetDalteTec == null) {
                    return new ResponseUpdateCardData(7);
                }
            }

            if (uid == null || uid.length() < 1 || uid.length() > 20 || !TextUtils.isDigitsOnly(uid)) {
                return new ResponseUpdateCardData(3, 28);
            }
            if (pwd == null || pwd.length() < 1 || pwd.length() > 10 || !pwd.matches("[0-9a-zA-Z]*")) {
                return new ResponseUpdateCardData(3, 29);
            }
            // isOpen is false once the auth-error count has reached its limit.
            if (!appDataStore.isOpen()) {
                return new ResponseUpdateCardData(3, 28);
            }

            if (isMFIArea) {
                if (appDataStore.getMfiRecoveryInfo().isRecovering()) {
                    return new ResponseUpdateCardData(3, 1);
                }
            } else {
                VariousAppData.Slot first = appDataStore.getSlot(1);
                VariousAppData.Slot second = appDataStore.getSlot(2);
                if (first.remoteStatusFlag != 0 || second.remoteStatusFlag != 0) {
                    return new ResponseUpdateCardData(3, 1);
                }
            }

            if (loginStatus.hasSession()) {
                return new ResponseUpdateCardData(3, 26);
            }

            ProcessingResult result;
            try {
                if (isBusyArea && !isMFIArea) {
                    ContentItem item = new ContentItem(0, "13", targetCid, targetPno, targetSlot.slotNumber,
                            uid, pwd, null, null, areaNo, null, false, false);
                    result = (ProcessingResult) cardSetTask.syncExecute(Long.MAX_VALUE, item);
                    if (result.isSuccess()) {
                        updateUserProperty();
                    }
                    return convertResponse(result);
                }

                updateDalteTecTask.setParameters(new CardRegisterTaskParams(0, targetCid, targetPno, pwd, uid, targetDalteTec.getCid()));
                result = (ProcessingResult) updateDalteTecTask.syncExecute(Long.MAX_VALUE, (Void[]) null);
                if (result.getCode() != 0) {
                    return convertResponse(result);
                }

                // The issue needs the linkage data of the update, so it runs only after the update
                // succeeded.
                issueDalteTecTask.setParameters(new ReceiptTaskParams(0, targetCid, targetPno, pwd, uid, main == 0,
                        updateDalteTecTask.getLinkageData()));
                result = (ProcessingResult) issueDalteTecTask.syncExecute(180000L, (Void[]) null);
                if (result.getCode() != 0) {
                    return convertResponse(result);
                }

                // The card list is read again after the update so that it holds the updated card.
                cardCidListTask.setThroughEndFelica(false);
                cardCidListTask.setExecutionType(ValidCodeList.RefreshMode.IN_TASK);
                result = cardCidListTask.syncExecute(Long.MAX_VALUE, (Void[]) null);
                if (result.getCode() != 0) {
                    return convertResponse(result);
                }
                MfiCardInfoHolder holder = cardCidListTask.getCardInfoHolder();
                if (holder == null) {
                    return new ResponseUpdateCardData(3, 3);
                }
                List<MfiCardInfo> list = holder.getCardCidInfoList();
                dalteTecInfoTask.setParameter(new DefaultTaskParams(), list);
                result = (ProcessingResult) dalteTecInfoTask.syncExecute(Long.MAX_VALUE, (Void[]) null);
                if (result.isSuccess()) {
                    updateUserProperty();
                }
                return convertResponse(result);
            } catch (TimeoutException e) {
                return new ResponseUpdateCardData(3, 39);
            }
        } finally {
            DcmLog.d(TAG, "endFeliCa() from %s#doInBackground ", TAG);
            felicaCardApi.stopSession();
            DcmLog.exit(TAG, "doInBackground ");
        }
    }

    public void setListener(OnUpdateCardListener listener) {
        this.listener = listener;
    }

    @Override
    protected ResponseUpdateCardData doInBackground(RequestUpdateCardData... params) {
        return updateCard(params);
    }

    /**
     * Cancellation does nothing, so a cancelled run never reaches the listener.
     */
    @Override
    protected void onCancelled(ResponseUpdateCardData result) {
    }

    @Override
    protected void onPostExecute(ResponseUpdateCardData result) {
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

    private OnUpdateCardListener listener;
}
