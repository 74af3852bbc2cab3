/*
 * Validates a store request, then writes the card either by one CardPostTask call carrying a
 * FelicaCommandRequest or by a chain of cloud tasks, and maps the final ProcessingResult to a
 * ResponseStoreCardData. storeCard applies its checks in a fixed order: area flags with the local
 * slot or cloud card, password format, recovery or slot state, then airplane mode. The first
 * failure returns its code at once. Every task result passes through convertResponse, and a
 * success also refreshes analytics through updateUserProperty. onPostExecute hands the response to
 * the listener, and all injected fields come from StoreCardTaskInjector.
 */
package app.cardissue;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

import analytics.AnalyticsLogger;
import app.apl.AuthErrorResult;
import app.card.ValidCodeList;
import app.card2.DepositDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.felica.FelicaResult;
import felica2.FelicaCardApi;
import norvomex.NorvoMexHandler;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.exception.MfiClientExecutorException;
import jp.normenia.android.domain.exception.felica.FelicaException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.CardPostTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;
import jp.normenia.android.domain.tasks.data.request.RequestStoreCardData;
import jp.normenia.android.domain.tasks.data.response.ResponseStoreCardData;
import jp.normenia.android.shared.log.DcmLog;
import login.contract.LoginStatusContract;
import app.processing.HttpProcessingResult;
import app.processing.ProcessingResult;
import response.FelicaCommandRequest;
import app.store.AppDataStore;
import app.task.params.DefaultTaskParams;
import app.task.params.DepositDalteTecTaskParams;

/**
 * Stores the card named by cid and ctype, either by one FeliCa command post in the existing non-MFI area
 * or by a cloud deposit chain elsewhere, and hands the ResponseStoreCardData to the listener.
 */
public class StoreCardTask extends BaseCardTask<RequestStoreCardData, Void, ResponseStoreCardData> {
    /**
     * Package-private so StoreCardTaskInjector can write them. They stay null until its setters
     * run, and storeCard uses them directly, so each one the chosen path needs must be set before
     * execution.
     */
    DepositDalteTecTask registerExecutor;
    GetCardCidListTask cardCidListTask;
    GetDalteTecInfoTask dalteTecInfoTask;
    CardPostTask taskExecutor;
    FelicaCardApi felicaService;
    AppDataStore cardRepository;
    LoginStatusContract deviceStatus;
    AnalyticsLogger userPropertyStore;

    /**
     * Package-private; StoreCardTaskFactory.create calls it.
     */
    StoreCardTask() {

    }

    /**
     * Code 0 counts as success whatever the result type. A FelicaResult maps through
     * NorvoMexHandler. An AuthErrorResult gives (3, 15). Any other failing type gives (3, 3).
     */
    private ResponseStoreCardData convertResponse(ProcessingResult result) {
        final String $$DCM_METHOD_NAME$$ = "convertResponse ";
        DcmLog.enter("CidIssuerStoreCardTask", $$DCM_METHOD_NAME$$);

        int code = result.getCode();
        // Code 0 is tested before the result type, so an HttpProcessingResult with code 0 still
        // gives 2.
        if (code == 0) {
            return new ResponseStoreCardData(2);
        }
        else if (result instanceof FelicaResult) {
            Bundle bundle = result.getExtras();
            // A failed FelicaResult without extras gives 6 with no detail. An exception of any
            // type other than the two below gives (6, 0).
            if (bundle == null) {
                return new ResponseStoreCardData(6);
            }
            Exception exception = (Exception) bundle.getSerializable("exception");
            int exceptionCode;
            if (exception instanceof FelicaException) {
                exceptionCode = ((FelicaException) exception).getType();
            }
            else if (exception instanceof MfiClientExecutorException) {
                exceptionCode = ((MfiClientExecutorException) exception).getErrorCode();
            }
            else {
                return new ResponseStoreCardData(6, 0);
            }

            DcmLog.exit("CidIssuerStoreCardTask", $$DCM_METHOD_NAME$$);
            // The same exception code feeds NorvoMexHandler twice, once for the result code and
            // once for the detail code.
            return new ResponseStoreCardData(new NorvoMexHandler().checkResultError(exceptionCode), new NorvoMexHandler().checkDetailedError(exceptionCode));
        }
        else if (result instanceof AuthErrorResult) {
            DcmLog.exit("CidIssuerStoreCardTask", $$DCM_METHOD_NAME$$);
            return new ResponseStoreCardData(3, 15);
        }
        else if (result instanceof HttpProcessingResult) {
            int errorType;
            // With result code 3, HTTP codes 103 to 107 share detail 27 and 108 gives 25. Any
            // other code, such as 500, gives 15.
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

            DcmLog.exit("CidIssuerStoreCardTask", $$DCM_METHOD_NAME$$);
            return new ResponseStoreCardData(3, errorType);
        }

        DcmLog.exit("CidIssuerStoreCardTask", $$DCM_METHOD_NAME$$);
        return new ResponseStoreCardData(3, 3);
    }

    /**
     * Sends a card list to the analytics logger. When online, or when cloud cards are stored, the
     * stored list is sent as it is, even an empty one while online. Offline with no stored cards,
     * one card is built from the local slots and sent as a one-element list. Its issuer-card-end
     * flag comes from isSameAccount on its issuer code and pattern number. Any exception there is
     * logged and nothing is sent.
     */
    private void updateUserProperty() {
        final String $$DCM_METHOD_NAME$$ = "setUserPropertyParam";
        DcmLog.enter("CidIssuerStoreCardTask", $$DCM_METHOD_NAME$$);

        boolean isOnline = cardRepository.getWalletLoginFlag();
        List<DalteTecInfo> cardInfoList = cardRepository.getAllList();
        if (!isOnline && cardInfoList.isEmpty()) {
            try {
                DalteTecInfo recentCard = felicaService.convertMfcToDalteTec(cardRepository.getSlotList());
                recentCard.setIssuerCardEnd(cardRepository.isSameAccount(recentCard.getIssuerCode(), recentCard.getPatternNumber()));
                cardInfoList = Collections.singletonList(recentCard);
            } catch (Exception e) {
                DcmLog.e("CidIssuerStoreCardTask", e);
                return;
            }
        }

        userPropertyStore.logItems(cardInfoList);

        DcmLog.exit("CidIssuerStoreCardTask", $$DCM_METHOD_NAME$$);
    }

    /**
     * Only the first request is used. Unlike checkCard, a null or empty array returns (6) before
     * any FeliCa session starts. After startFelica every return, early or final, passes through
     * the finally block that ends the session.
     */
    protected ResponseStoreCardData storeCard(RequestStoreCardData... checkCardData) {
        final String $$DCM_METHOD_NAME$$ = "doInBackground ";
        DcmLog.enter("CidIssuerStoreCardTask", $$DCM_METHOD_NAME$$);
        if (checkCardData != null && checkCardData.length != 0) {
            final String TAG = "CidIssuerStoreCardTask";

            DcmLog.d(TAG, "startFeliCa() from %s#doInBackground ", TAG);
            // The FeliCa session is started first. The finally block stops the session on
            // every exit from the try, including the early returns.
            felicaService.startFelica();

            ProcessingResult result;
            ResponseStoreCardData response;

            try {
                RequestStoreCardData data = checkCardData[0];

                String targetCid = data.getCid();
                String targetPno = data.getCtype();
                String inputPwd = data.getPwd();
                String inputUserNo = data.getUserNo();

                DcmLog.d(TAG, "doInBackground cid: " + targetCid);
                DcmLog.d(TAG, "doInBackground ctype: " + targetPno);
                DcmLog.d(TAG, "doInBackground userNo: " + inputUserNo);

                boolean isExistsArea = felicaService.isExistsArea();
                boolean isMFIArea = felicaService.isMfiSupportArea();
                DcmLog.d(TAG, "doInBackground exists area: " + isExistsArea);
                DcmLog.d(TAG, "doInBackground mfi support area: " + isMFIArea);

                DalteTecInfo targetDalteTec = null;
                // Looked up on both paths, but only the existing non-MFI path reads it.
                VariousAppData.Slot targetSlot = cardRepository.findSlot(targetCid, targetPno);

                // An area without MFI: isActive gives (3, 8), and the card must already be in a local
                // slot or the result is 7. Otherwise the cloud card must exist, must not be
                // TSP-supported and must be a main card (else 7), and must be valid (else (3,
                // 18)).
                if (isExistsArea && !isMFIArea) {
                    // A true checkMaxSlotPostedCard gives (3, 8) before the slot lookup is tested.
                    if (cardRepository.checkMaxSlotPostedCard()) {
                        DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
                        return new ResponseStoreCardData(3, 8);
                    }
                    if (targetSlot == null) {
                        DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
                        return new ResponseStoreCardData(7);
                    }
                }
                else {
                    targetDalteTec = cardRepository.findDalteTecByKey(targetCid, targetPno);
                    if (targetDalteTec == null || targetDalteTec.isTSPSupportCard() || !targetDalteTec.isMainCard()) {
                        DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
                        return new ResponseStoreCardData(7);
                    }

                    if (!targetDalteTec.isValid()) {
                        DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
                        return new ResponseStoreCardData(3, 18);
                    }
                }

                // --- Pwdの文字数・文字種チェック ---
                if (1 > inputPwd.length()
                        || 10 < inputPwd.length()
                        || !inputPwd.matches("[0-9a-zA-Z]*")) {
                    // Reached for a null-free password outside 1 to 10 ASCII letters and digits.
                    // "abc123" passes, while "" or "abc-12" gives (3, 29). A null password throws
                    // instead.
                    DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
                    return new ResponseStoreCardData(3, 29);
                }
                // With MFI support the stored recovery record decides; without it, both local
                // slots must have remoteStatusFlag 0.
                if (isMFIArea) {
                    // --- カードのデータ復旧中チェック ---
                    boolean isRecovered = cardRepository.getMfiRecoveryInfo().isRecovering();
                    DcmLog.d(TAG, "doInBackground recovering: " + isRecovered);
                    // The variable holds isRecovering, so true means recovery is still running and
                    // gives (3, 1).
                    if (isRecovered) {
                        DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
                        return new ResponseStoreCardData(3, 1);
                    }
                }
                else {
                    // Both slots are dereferenced without a null check, so getSlot must return one
                    // for 1 and for 2. This branch also runs when no area exists, where the card
                    // itself was found in the cloud.
                    VariousAppData.Slot first = cardRepository.getSlot(1);
                    VariousAppData.Slot second = cardRepository.getSlot(2);
                    if (first.remoteStatusFlag != 0 || second.remoteStatusFlag != 0) {
                        DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
                        return new ResponseStoreCardData(3, 1);
                    }

                    // Only slot 1's cardPublisher is compared; "11" there gives (3, 10).
                    if ("11".equals(first.cardPublisher)) {
                        DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
                        return new ResponseStoreCardData(3, 10);
                    }
                }

                // --- 機内モードチェック ---
                boolean isAuth = deviceStatus.isAirplaneModeOn();
                DcmLog.d(TAG, "doInBackground airplane mode: " + isAuth);
                // A true isAirplaneModeOn result stops the run with (3, 26) before any card is written.
                if (isAuth) {
                    DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
                    return new ResponseStoreCardData(3, 26);
                }

                // --- 対象カードの登録 ---
                if (isExistsArea && !isMFIArea) {
                    // targetSlot is non-null here, because the first area check returned 7 on
                    // null. The priority slot is 0 when getNextId is 1; otherwise it is the slot
                    // the target is not in: a target in slot 1 gives 2, and one in slot 2 gives 1.
                    int nextSlot = 0;
                    // The count from getCardNum decides. A count of 1 gives priority slot 0, while
                    // a count of 2 with the target in slot 2 gives 1.
                    if (cardRepository.getCardNum() == 1) {
                        nextSlot = 0;
                    }
                    else {
                        if (targetSlot.slotNumber == 1) {
                            nextSlot = 2;
                        }
                        else {
                            nextSlot = 1;
                        }
                    }
                    DcmLog.d(TAG, "doInBackground priority slot: " + nextSlot);
                    // Carries the password, the target's slot number and the priority slot, with
                    // targetCid passed twice.
                    FelicaCommandRequest request = new FelicaCommandRequest(
                            0, targetCid, targetPno, inputPwd
                            , null, null
                            , targetSlot.slotNumber, targetCid, nextSlot, false
                    );

                    try {
                        // Long.MAX_VALUE sets no practical limit, yet a TimeoutException is still
                        // mapped to (3, 39).
                        long taskTimeout = Long.MAX_VALUE;
                        result = taskExecutor.syncExecute(taskTimeout, request);
                        // Analytics are refreshed only on success; a failure goes straight to
                        // convertResponse.
                        if (result.isSuccess()) {
                            updateUserProperty();
                        }
                        return convertResponse(result);
                    } catch (TimeoutException e) {
                        return new ResponseStoreCardData(3, 39);
                    }
                }
                else {
                    try {
                        // The order is: a card-list fetch with setThroughEndFelica(true), then the
                        // deposit, then a fetch with false whose holder feeds dalteTecInfoTask. The
                        // second fetch must follow the deposit so that its list includes the
                        // result. Any non-zero code ends the chain and is converted as is.
                        cardCidListTask.setThroughEndFelica(true);
                        cardCidListTask.setExecutionType(ValidCodeList.RefreshMode.IN_TASK);
                        result = cardCidListTask.syncExecute(Long.MAX_VALUE, null);
                        if (result.getCode() != 0) {
                            DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
                            return convertResponse(result);
                        }

                        // targetDalteTec is non-null here. This branch has the same condition as
                        // the cloud lookup, which returned 7 on null.
                        DepositDalteTecTaskParams params =
                                new DepositDalteTecTaskParams(0, true
                                        , targetCid, targetPno, inputPwd, targetDalteTec.getName(), targetDalteTec.getCid());
                        // The parameters must be set before syncExecute, because the call itself
                        // passes null.
                        registerExecutor.setParameters(params);
                        result = registerExecutor.syncExecute(Long.MAX_VALUE, null);
                        if (result.getCode() != 0) {
                            DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
                            return convertResponse(result);
                        }

                        cardCidListTask.setThroughEndFelica(false);
                        cardCidListTask.setExecutionType(ValidCodeList.RefreshMode.IN_TASK);
                        result = cardCidListTask.syncExecute(Long.MAX_VALUE, null);
                        if (result.getCode() != 0) {
                            DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
                            return convertResponse(result);
                        }
                        // The holder comes from the second fetch, the one made after the deposit;
                        // null gives (3, 3).
                        MfiCardInfoHolder holder = cardCidListTask.getCardInfoHolder();
                        if (holder == null) {
                            DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
                            return new ResponseStoreCardData(3, 3);
                        }
                        List<MfiCardInfo> list = holder.getCardCidInfoList();

                        dalteTecInfoTask.setParameter(new DefaultTaskParams(), list);
                        long taskTimeout = Long.MAX_VALUE;
                        result = dalteTecInfoTask.syncExecute(taskTimeout, null);
                        if (result.isSuccess()) {
                            updateUserProperty();
                        }
                        // response is assigned only here. The other branch always returns, so the
                        // final return never reads an unset value.
                        response = convertResponse(result);
                    } catch (TimeoutException e) {
                        DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
                        return new ResponseStoreCardData(3, 39);
                    }
                }
            } finally {
                DcmLog.d(TAG, "endFeliCa() from %s#doInBackground ", TAG);
                felicaService.endFelica();
                DcmLog.exit(TAG, $$DCM_METHOD_NAME$$);
            }
            return response;
        }
        else {
            // A null or empty request array gives 6 with no FeliCa session started.
            DcmLog.e("CidIssuerStoreCardTask", "doInBackground() checkCardData is null");
            DcmLog.exit("CidIssuerStoreCardTask", $$DCM_METHOD_NAME$$);
            return new ResponseStoreCardData(6);
        }
    }

    /**
     * Empty, so a cancelled run delivers nothing to the listener.
     */
    protected void handleCancelled(ResponseStoreCardData result) {

    }

    /**
     * A null listener drops the response.
     */
    protected void deliverResult(ResponseStoreCardData result) {
        final String $$DCM_METHOD_NAME$$ = "onPostExecute";
        DcmLog.enter("CidIssuerStoreCardTask", $$DCM_METHOD_NAME$$);

        if (listener != null) {
            listener.onResult(result);
        }
        DcmLog.exit("CidIssuerStoreCardTask", $$DCM_METHOD_NAME$$);
    }

    public void setListener(CardStoreListener listener) {
        this.listener = listener;
    }

    @Override
    protected ResponseStoreCardData doInBackground(RequestStoreCardData... checkCardData) {
        return storeCard(checkCardData);
    }

    @Override
    protected void onCancelled(ResponseStoreCardData result) {
        handleCancelled(result);
    }

    @Override
    protected void onPostExecute(ResponseStoreCardData result) {
        deliverResult(result);
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected void onProgressUpdate(Void... values) {

    }

    /**
     * Set through setListener; while null, deliverResult sends nothing.
     */
    private CardStoreListener listener;
}
