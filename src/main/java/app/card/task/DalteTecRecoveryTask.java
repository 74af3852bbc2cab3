/*
 * Runs a pending card recovery in the background: it reads the card list from the FeliCa API,
 * loads the stored recovery info and, by its kind and request codes, deletes, enables or disables
 * a card, then hands a CardSelection to the callback. Each remote or card step is guarded by a
 * flag in requesterStatus, so a step already done on this instance is skipped if the task runs
 * again. The flags are reset after a pass that throws nothing. stateManager is initialised before
 * the steps and finalized in a finally block. A successful pass clears the stored recovery info; a
 * failed one sets position index 3.
 */
package app.card.task;

import app.card.register.CardInfoRepository;

import app.card.request.IDS05Requester;
import app.card.request.PermanentDeleteRequester;

import app.apl.AplResultHandler;
import app.apl.AuthErrorResult;

import app.auth2.UserAuthentication;

import app.felica.FelicaResult;

import analytics.AnalyticsLogger;

import app.processing.ProcessingResult;

import app.store.AppDataStore;

import errormessage.HttpServiceGateway;

import felica2.FelicaCardApi;

import login.contract.LoginStatusContract;

import request.CardOperationRequest;
import request.ServiceRequest;
import request.ValueRequest;

import requester.DeleteRequester;
import requester.DisableRequester;
import requester.EnableRequester;
import requester.GetCardListRequester;

import selection.CardSelection;
import selection.Position2;
import selection.SelectionCallback;

import launcher.BootStateManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.domain.definition.http.apl.IDS05ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS09ResponseData;
import jp.normenia.android.domain.definition.http.apl.IDS09ResultData;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.exception.HttpRequestException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;
import jp.normenia.android.domain.tasks.util.ListUtil;
import jp.normenia.android.shared.log.DcmLog;

import android.content.pm.PackageManager;

import org.json.JSONException;

/**
 * カード復旧処理のためのタスク.
 */
public class DalteTecRecoveryTask extends BaseCardTask<List, Integer, CardSelection> {

    private static final String TAG = "DalteTecRecoveryTask";

    /** 復旧情報 */
    private VariousAppData.MfiRecoveryInfo recoveryInfo;

    /**
     * One key per guarded step; a key maps to true once that step has finished. initRequesterIdMap
     * puts every constant, NONE included, into requesterStatus as false.
     */
    private enum Requester {
        GET_CARD_LIST_REQUESTER,
        IDS09_REQUESTER,
        CARD_DELETE_REQUESTER,
        IDS05_REQUESTER,
        CARD_ENABLE,
        CARD_DISABLE,
        NONE//末
    }

    /* カード削除APIに引数として渡す"linkageData" */
    private String linkageData;

    /** リクエスタの実行状態 */
    private final Map<Requester, Boolean> requesterStatus = new HashMap<>();

    /** 取得したカードリスト */
    private List<MfiCardInfo> cardList;

    @Inject
    HttpServiceGateway httpServiceGateway;

    @Inject
    AppDataStore cardRepository;

    @Inject
    LoginStatusContract ids05Service;

    @Inject
    AnalyticsLogger resultLogger;

    @Inject
    CardInfoRepository responseHandler;

    @Inject
    UserAuthentication stateManager;

    @Inject
    FelicaCardApi felicaCardApi;

    /** 選択 callback */
    private SelectionCallback callback;

    /**
     * コンストラクタ.
     */
    public DalteTecRecoveryTask() {
        DcmLog.enter(TAG, "DalteTecRecoveryTask");
        // Fills requesterStatus with false for every step. Without this the map is empty, get
        // returns null, Boolean.FALSE.equals(null) is false, and every guarded step would be
        // skipped.
        initRequesterIdMap();
        DcmLog.exit(TAG, "DalteTecRecoveryTask");
    }

    /**
     * 認証実行.
     *
     * @throws DcmAuthenticateException {@link DcmAuthenticateException}
     */
    private void preCardOperation() throws DcmAuthenticateException {
        DcmLog.enter(TAG, "preCardOperation");
        // Runs inside the try in doInBackground. A DcmAuthenticateException thrown here becomes an
        // AuthErrorResult, and no card step runs.
        stateManager.initialize(0);
        DcmLog.exit(TAG, "preCardOperation");
    }

    /**
     * リクエスタの実行状態の初期化.
     */
    private void postCardOperation() {
        // Called after the recovery branch finishes without throwing, even when it returns a
        // failed result, so all flags go back to false. After an exception the flags stay set, and
        // a rerun of this instance skips the steps already done.
        DcmLog.enter(TAG, "postCardOperation");

        //再実行を許可
        initRequesterIdMap();

        DcmLog.exit(TAG, "postCardOperation");
    }

    /**
     * 認証解放.
     */
    private void finallyCardOperation() {
        DcmLog.enter(TAG, "finallyCardOperation");

        // Called from the finally block, so it runs after success, after any caught exception, and
        // when preCardOperation itself failed.
        stateManager.finalizeAuthentication();

        DcmLog.exit(TAG, "finallyCardOperation");
    }


    /**
     * 選択 callback を設定する。
     *
     * @param callback
     *            選択 callback。
     */
    public void setCallback(SelectionCallback callback) {
        // Read only in onPostExecute and onCancelled; if it is never set, the result is dropped.
        this.callback = callback;
    }

    /**
     * リクェスタの実行状態マップを初期化.
     * <p>すべて未実施ステータスとする。</p>
     */
    private void initRequesterIdMap() {
        DcmLog.enter(TAG, "initRequesterIdMap");

        // Uses put, which overwrites, so calling this again resets every existing flag to false.
        for (Requester key : Requester.values()) {
            requesterStatus.put(key, false);
        }

        DcmLog.exit(TAG, "initRequesterIdMap");
    }

    @Override
    protected void onPreExecute() {
        DcmLog.enter(TAG, "DalteTecRecoveryTask.onPreExecute");
        DcmLog.exit(TAG, "DalteTecRecoveryTask.onPreExecute");
    }

    @Override
    protected void onProgressUpdate(Integer... arg0) {
    }

    @Override
    protected CardSelection doInBackground(List... params) {
        DcmLog.enter(TAG, "doInBackground()");

        //カードリストを取得
        ProcessingResult processingResult = getCardList();

        Position2 position = new Position2();
        // A failed card list read returns at once with an untouched Position2. The recovery info
        // is not cleared, so the recovery can be tried again.
        if (processingResult.getCode() != 0) {

            DcmLog.d(TAG, "doInBackground: getCardList error ");

            //エラーの場合は即戻す
            DcmLog.exit(TAG, "doInBackground()");
            return new CardSelection(position, processingResult);
        }


        // 復旧情報を取得
        recoveryInfo = cardRepository.getMfiRecoveryInfo();
        // This return comes before stateManager is initialised and leaves the recovery info as it
        // is.
        if (recoveryInfo.recoveryRequest == 0) {
            //復旧依頼なしの場合は戻す

            DcmLog.d(TAG, "doInBackground: recovery request = NONE > don't recovery!!!! ");

            DcmLog.exit(TAG, "doInBackground()");
            return new CardSelection(position, processingResult);
        }

        // 復旧処理を何も実施しなかった場合はtrue
        boolean noOperation = false;

        try {

            // 認証実行
            preCardOperation();

            DcmLog.d(TAG, "doInBackground(), Requester execute status" + requesterStatus);

            if (recoveryInfo.cid != null) {
                cardRepository.findDalteTec(recoveryInfo.cid);
            }

            int recoveryKind = recoveryInfo.recoveryKind;
            // Kinds 7 and 14 never take the same-account path. For any other kind whose issuer
            // code and pattern number match the account, the recovery cid is deleted with
            // isSameAccount true and the switch is skipped. Example: kind 3 with a matching
            // account deletes; kind 3 without one goes to the first case below.
            if (recoveryKind != 7 && recoveryKind != 14
                    && cardRepository.isSameAccount(recoveryInfo.issuerCode, recoveryInfo.patternNumber)) {
                processingResult = executeRecoveryDelete(recoveryInfo.cid, true);
            } else {
                int recoveryRequest = recoveryInfo.recoveryRequest;
                // Unlisted kinds fall to default, which changes nothing but leaves noOperation
                // false, so a successful pass still sets index 1.
                switch (recoveryKind) {
                    case 1:
                    case 3:
                    case 8:
                    case 10: {
                        // Request codes 5, 2, 6 and 4 first delete the card that
                        // findUnknownCardCid picks from the card list. If it finds none,
                        // processingResult keeps code 0 from getCardList.
                        if (recoveryRequest == 5 || recoveryRequest == 2
                                || recoveryRequest == 6 || recoveryRequest == 4) {
                            String ids = cardRepository.findUnknownCardCid(cardList);
                            if (ids != null) {
                                processingResult = executeRecoveryDelete(ids, true);
                            }
                        }
                        // Enabling runs only if that delete did not fail, the recovery cid is in
                        // the card list and the request is not 11. Example: kind 1, request 11, no
                        // unknown card: nothing runs, but noOperation stays false, so index 1 is
                        // set.
                        if (processingResult.getCode() == 0) {
                            if (findDalteTecInfo(recoveryInfo.cid) != null && recoveryRequest != 11) {
                                processingResult = executeRecoveryCardEnable(recoveryInfo.cid);
                            }
                        }
                        break;
                    }
                    case 2:
                    case 4:
                    case 5:
                    case 6:
                    case 9: {
                        // Only request codes 6 and 3, with the cid present in the card list,
                        // delete it. isSameAccount is false here, so IDS05 uses the cloud card
                        // values. Any other case sets noOperation.
                        if ((recoveryRequest == 6 || recoveryRequest == 3)
                                && findDalteTecInfo(recoveryInfo.cid) != null) {
                            processingResult = executeRecoveryDelete(recoveryInfo.cid, false);
                        } else {
                            noOperation = true;
                        }
                        break;
                    }
                    case 7:
                    case 14: {
                        boolean changedFlg = false;
                        // Only a listed card with status 1 is acted on: position 1 enables that
                        // card and position 0 disables the main card. Any other status or position
                        // sets noOperation.
                        MfiCardInfo candidateCard = findDalteTecInfo(recoveryInfo.cid);
                        if (candidateCard != null && candidateCard.getCardStatus() == 1) {
                            if (candidateCard.getCardPosition() == 1) {
                                processingResult = executeRecoveryCardEnable(candidateCard.getCid());
                                changedFlg =  true;
                            } else if (candidateCard.getCardPosition() == 0) {
                                processingResult = executeRecoveryMainCardDisable();
                                changedFlg =  true;
                            }
                        }
                        if (!changedFlg) {
                            noOperation = true;
                        }
                        break;
                    }
                    default:
                        break;
                }
            }


            postCardOperation();
        } catch (DcmAuthenticateException e) {
            DcmLog.e(TAG, "doInBackground() Task Exception: " + e);

            // The flags are not reset on this path, so finished steps stay marked done.
            processingResult = new AuthErrorResult(e.getCidErrorCode());
        } catch (HttpRequestException e) {
            DcmLog.e(TAG, "doInBackground() Task HttpRequestException: " + e);

            // HTTP failures are mapped with the home-displayed flag and the FeliCa busy-retry
            // setting, the same inputs used when mapping card API exceptions.
            processingResult = FelicaResult.fromException(e, cardRepository.getHomeDisplayedFlag(), cardRepository.getFelicaRetryForBusy());
        } catch (Exception e) {
            DcmLog.e(TAG, "doInBackground() Task Exception: " + e);

            // Any other exception becomes code 10001, including NameNotFoundException and
            // JSONException from executeRecoveryDelete.
            processingResult = new ProcessingResult(10001);
        } finally {

            finallyCardOperation();
        }

        //全処理成功時に復旧情報をクリアする
        if (processingResult.isSuccess()) {
            // Kinds 4 and 10 report index 2 and other kinds index 1. With noOperation the index
            // stays as Position2 was created. Example: kind 4, request 3, cid listed, delete
            // succeeds: index 2. Both cases clear the recovery info.
            if (!noOperation) {
                if (recoveryInfo.recoveryKind == 4
                        || recoveryInfo.recoveryKind == 10) {
                    position.setIndex(2);
                } else {
                    position.setIndex(1);
                }
            }

            //復旧情報をクリア
            DcmLog.d(TAG, "Recovery is completed, clear all Recovery info");
            cardRepository.clearMfiRecoveryInfo();
        } else {
            // A failed pass keeps the recovery info, so a later run sees the same request.
            DcmLog.d(TAG, "Recovery is failed");

            //復旧失敗フラグを立てる
            position.setIndex(3);
        }

        DcmLog.exit(TAG, "doInBackground()");
        return new CardSelection(position, processingResult);
    }

    /**
     * カードリスト取得.
     *
     * @return result カードリスト取得処理結果
     */
    private ProcessingResult getCardList() {
        DcmLog.enter(TAG, "getCardList");

        ProcessingResult processingResult = new ProcessingResult(0);
        // The list is read only while its flag is false. If fromException maps the exception to a
        // success, the flag is still set and cardList keeps its previous value.
        if (Boolean.FALSE.equals(requesterStatus.get(Requester.GET_CARD_LIST_REQUESTER))) {

            DcmLog.d(TAG, "getCardList, execute: GET_CARD_LIST_REQUESTER");
            GetCardListRequester requester = new GetCardListRequester(felicaCardApi, cardRepository);
            try {
                cardList = requester.getCardList();
            } catch (Exception e) {
                DcmLog.e(TAG, e);

                processingResult = FelicaResult.fromException(e, cardRepository.getHomeDisplayedFlag(), cardRepository.getFelicaRetryForBusy());
                if (!processingResult.isSuccess()) {
                    //処理Fail時は後続処理は行わない
                    DcmLog.exit(TAG, "getCardList GET_CARD_LIST_REQUESTER error");
                    return processingResult;
                }
            }
            requesterStatus.put(Requester.GET_CARD_LIST_REQUESTER, true);
        }

        DcmLog.d(TAG, "getCardList, processingResult: " + processingResult.getCode());
        DcmLog.exit(TAG, "getCardList");
        return processingResult;
    }

    /**
     * カードリストからカードIDが一致するカード情報を返す
     */
    private MfiCardInfo findDalteTecInfo(String cid) {
        // The filter matches cards whose cid equals the argument. Cards with a null cid never
        // match, and a null argument matches nothing.
        return ListUtil.find(cardList, new ListUtil.IFilter<MfiCardInfo>() {
            @Override
            public boolean call(MfiCardInfo item) {
                return item.getCid() != null && item.getCid().equals(cid);
            }
        });
    }

    /**
     * 復旧のためのカード削除を実行する（IDS09、カード削除、IDS05）.
     *
     * @param delCid 削除対象cid
     * @param isSameAccount 同一アカウントの場合true
     * @return processingResult 処理結果
     */
    private ProcessingResult executeRecoveryDelete(String delCid, boolean isSameAccount) throws PackageManager.NameNotFoundException, DcmAuthenticateException, JSONException {
        DcmLog.enter(TAG, "executeRecoveryDelete");
        // Starts as code 0, so if all three flags are already true the method reports success
        // without sending any request.
        ProcessingResult processingResult = new ProcessingResult(0);

        // IDS09 runs first, and a failure ends the method before the card is touched. handleError
        // judges the result from the response, request id, recovery flag, home flag, auth kind,
        // ecode, error and retry count.
        if (Boolean.FALSE.equals(requesterStatus.get(Requester.IDS09_REQUESTER))) {
            DcmLog.d(TAG, "executeRecoveryDelete, execute: IDS09_REQUESTER");
            ServiceRequest serviceRequest = new ServiceRequest(recoveryInfo.serviceKind);
            ValueRequest requestData = new ValueRequest(serviceRequest, delCid);

            PermanentDeleteRequester requester = new PermanentDeleteRequester(httpServiceGateway, requestData, stateManager);
            IDS09ResultData resultData = (IDS09ResultData) requester.execute();
            IDS09ResponseData responseData = null;
            if (resultData != null) {
                responseData = resultData.getResponseData();
            }

            //IDS09計測用ログ
            if (resultData != null) {
                // Logged only when a result came back; if the response data is null, a null ecode
                // is sent.
                resultLogger.logPurchase("ids09", String.valueOf(resultData.getResponseCode()), (responseData != null) ? responseData.getEcode() : null);
            }

            String ecode = responseData != null ? responseData.getEcode() : null;
            String error = responseData != null ? responseData.getError() : null;
            processingResult = AplResultHandler.handleError(resultData, requester.getRequestId(), cardRepository.getMiniRecoveryInfo().recoveryFlg, cardRepository.getHomeDisplayedFlag(), stateManager.getAuthKind(), ecode, error, cardRepository.getComRetryCount());

            DcmLog.d(TAG, "executeRecoveryDelete, processingResult: " + processingResult.getCode());
            if (processingResult.isSuccess()) {
                //再試行を行わないようにするため、ステータスを更新
                if (resultData != null && resultData.getResponseData() != null) {
                    // Kept in a field because a rerun that skips IDS09 still needs linkageData for
                    // the card delete below.
                    linkageData = resultData.getResponseData().getLinkageData();
                }
                requesterStatus.put(Requester.IDS09_REQUESTER, true);
            } else {
                //処理Fail時は後続処理は行わない
                DcmLog.exit(TAG, "executeRecoveryDelete");
                return processingResult;
            }
        }

        // Deletes delCid with linkageData. If fromException maps the exception to a success, the
        // step is marked done and IDS05 still runs.
        if (Boolean.FALSE.equals(requesterStatus.get(Requester.CARD_DELETE_REQUESTER))) {
            DcmLog.d(TAG, "executeRecoveryDelete, execute: CARD_DELETE_REQUESTER");
            DeleteRequester requester = new DeleteRequester(felicaCardApi, cardRepository);
            try {
                requester.deleteCard(linkageData, delCid);
            } catch (Exception e) {
                DcmLog.e(TAG, e);

                processingResult = FelicaResult.fromException(e, cardRepository.getHomeDisplayedFlag(), cardRepository.getFelicaRetryForBusy());
                if (!processingResult.isSuccess()) {
                    //処理Fail時は後続処理は行わない
                    DcmLog.exit(TAG, "executeRecoveryDelete, CARD_DELETE_REQUESTER error : code " + processingResult.getCode());
                    return processingResult;
                }
            }
            requesterStatus.put(Requester.CARD_DELETE_REQUESTER, true);
        }

        if (Boolean.FALSE.equals(requesterStatus.get(Requester.IDS05_REQUESTER))) {
            // The IDS05 flag is set before the request is built, so if anything below throws, a
            // rerun of this instance skips IDS05.
            DcmLog.d(TAG, "executeRecoveryDelete, execute: IDS05_REQUESTER");
            //再試行を行わないようにするため、ステータスを更新
            requesterStatus.put(Requester.IDS05_REQUESTER, true);

            int serviceKind = recoveryInfo.serviceKind;
            String primary = recoveryInfo.issuerCode;//ID発行体コード、カード発行パターン番号
            String secondary = recoveryInfo.patternNumber;
            boolean primaryFlg = true;
            // For another account, service kind, issuer code, pattern number and main-card flag
            // come from the cloud card info for delCid. If none is found, the recovery info values
            // and primaryFlg true are kept.
            if (!isSameAccount) {
                //同一アカウントでない場合はクラウドカード情報の値を使用
                DalteTecInfo card = cardRepository.findDalteTec(delCid);
                if (card != null) {
                    DcmLog.d(TAG, "executeRecoveryDelete dalteTecInfo is not null");
                    serviceKind = card.getServiceKind();
                    primary = card.getIssuerCode();
                    secondary = card.getPatternNumber();
                    primaryFlg = card.isMainCard();

                } else {
                    DcmLog.d(TAG, "executeRecoveryDelete dalteTecInfo is null");
                }
            }
            ServiceRequest serviceRequest = new ServiceRequest(serviceKind);

            // requestData-->cardOperation
            CardOperationRequest.OperationType operationType = CardOperationRequest.OperationType.ISSUE;
            // Boot state START_FROM_DCARD_APP selects DCARD_COOPERATION_ISSUE; any other state
            // keeps ISSUE.
            if (BootStateManager.getInstance().getCurrentState() == BootStateManager.BootState.START_FROM_DCARD_APP) {
                operationType = CardOperationRequest.OperationType.DCARD_COOPERATION_ISSUE;
            }
            CardOperationRequest.CardOperationBuilder cardOperationBuilder = new CardOperationRequest.CardOperationBuilder(serviceRequest);
            CardOperationRequest requestData = cardOperationBuilder.setCardOption(primaryFlg)
                    .setPrimary(primary)
                    .setSecondary(secondary)
                    .build(operationType);

            IDS05Requester requester = new IDS05Requester(httpServiceGateway, ids05Service, requestData, stateManager);
            IDS05ResultData resultData = (IDS05ResultData) requester.execute();
            // The IDS05 result is only logged and never changes processingResult, so the method
            // reports the outcome of IDS09 and the card delete.
            if (resultData != null) {
                //IDS05計測用ログ
                resultLogger.logPurchase("ids05", String.valueOf(resultData.getResponseCode()), (resultData.getResponseData() != null) ? resultData.getResponseData().getErrorCode() : null);
            }
        }

        DcmLog.exit(TAG, "executeRecoveryDelete");
        return processingResult;
    }

    /**
     * メインカードの無効化を実行する.
     */
    private ProcessingResult executeRecoveryMainCardDisable() {
        DcmLog.enter(TAG, "executeRecoveryMainCardDisable");
        ProcessingResult processingResult = new ProcessingResult(0);


        // Disables with a null argument rather than a cid. A failed mapped result returns before
        // the flag is set.
        if (Boolean.FALSE.equals(requesterStatus.get(Requester.CARD_DISABLE))) {
            DcmLog.d(TAG, "executeRecoveryMainCardDisable, execute: CARD_DISABLE");
            DisableRequester requester = new DisableRequester(felicaCardApi, cardRepository);
            try {
                requester.disableCard(null);
            } catch (Exception e) {
                DcmLog.e(TAG, e);

                processingResult = FelicaResult.fromException(e, cardRepository.getHomeDisplayedFlag(), cardRepository.getFelicaRetryForBusy());
                if (!processingResult.isSuccess()) {
                    //処理Fail時は後続処理は行わない
                    DcmLog.exit(TAG, "executeRecoveryMainCardDisable, processingResult: " + processingResult.getCode());
                    return processingResult;
                }
            }
            requesterStatus.put(Requester.CARD_DISABLE, true);
        }

        DcmLog.exit(TAG, "executeRecoveryMainCardDisable");
        return processingResult;
    }

    /**
     * カード有効化の実行
     */
    private ProcessingResult executeRecoveryCardEnable(String setCid) {
        DcmLog.enter(TAG, "executeRecoveryCardEnable");
        ProcessingResult processingResult = new ProcessingResult(0);

        // Enables setCid at most once per flag cycle; a failed mapped result returns before the
        // flag is set.
        if (Boolean.FALSE.equals(requesterStatus.get(Requester.CARD_ENABLE))) {
            DcmLog.d(TAG, "executeRecoveryCardEnable, execute: CARD_ENABLE");
            EnableRequester requester = new EnableRequester(felicaCardApi, cardRepository);
            try {
                requester.enableCard(setCid);
            } catch (Exception e) {
                DcmLog.e(TAG, e);

                processingResult = FelicaResult.fromException(e, cardRepository.getHomeDisplayedFlag(), cardRepository.getFelicaRetryForBusy());
                DcmLog.d(TAG, "executeRecoveryCardEnable, processingResult: " + processingResult.getCode());
                if (!processingResult.isSuccess()) {
                    //処理Fail時は後続処理は行わない
                    DcmLog.exit(TAG, "executeRecoveryCardEnable, execute: CARD_ENABLE error ");
                    return processingResult;
                }
            }
            requesterStatus.put(Requester.CARD_ENABLE, true);
        }

        DcmLog.exit(TAG, "executeRecoveryCardEnable");
        return processingResult;
    }

    @Override
    protected void onPostExecute(CardSelection cardSelection) {
        DcmLog.enter(TAG, "DalteTecRecoveryTask.onPostExecute");

        // The same callback gets the result whether the task completed or was cancelled.
        if (callback != null) {
            callback.onResult(cardSelection);
        }

        DcmLog.exit(TAG, "DalteTecRecoveryTask.onPostExecute");
    }

    @Override
    protected void onCancelled(CardSelection processingResult) {
        DcmLog.enter(TAG, "DalteTecRecoveryTask.onCancelled");

        if (callback != null) {
            callback.onResult(processingResult);
        }

        DcmLog.exit(TAG, "DalteTecRecoveryTask.onCancelled");
    }

}
