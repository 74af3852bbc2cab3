/*
 * Decides, in a background card task, how the app starts from a browser link. It parses cid and
 * pno from startupUri and validates them, refreshes card info, and returns early when the card is
 * already registered or the limit is reached. Otherwise it fetches the subscription state through
 * an IdmScodeRequest to derive a SettingInfo, then requests customize info and builds a START_DPAY
 * result. confirmCustomizedVersionUp sets cardTypeInfo and reruns the task, which then takes the
 * shorter doUpdateCustomizeInfo path. onPostExecute hands the StartupResult to the callback, and
 * requesterFlags lets a later run of the same task skip server steps that already finished.
 */
package app.dpay.startup;

import android.net.Uri;
import android.text.TextUtils;

import app.auth2.UserAuthentication;
import app.card.request.IdmScodeRequest;
import app.card2.ReacquireDalteTecInfoTask;
import app.customize.DownloadResult;
import cardmanager.CardManager;
import cardmanager.CustomizeCallback;
import app.cardselect.SelectDcmxResult.DepositState;
import app.cardselect.SelectDcmxResult.EntryState;
import app.dpay.model.CardTypeEntry;
import app.dpay.model.CardTypeRequest;
import app.model.ProxyResult;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import analytics.AnalyticsLogger;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import interfaceid.InterfaceIds;
import request.IdRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.definition.http.aladin.A13ResponseData;
import jp.normenia.android.domain.definition.http.aladin.A13ResultData;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.exception.InvalidSubscriptionStateException;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.shared.log.DcmLog;

public class DpayStartupCheckTask extends BaseCardTask {

    /**
     * Set by setStartupUri before a run, then parsed by browserHost at the start of
     * runStartupCheck.
     */
    private Uri startupUri;
    /**
     * Null makes runCheck choose runStartupCheck. confirmCustomizedVersionUp sets this field and
     * nothing clears it, so every later run of this task takes doUpdateCustomizeInfo.
     */
    private CardTypeInfo cardTypeInfo;

    /**
     * The package-visible fields here are written by DpayStartupInjector. customizeRepository is
     * set through setCustomizeRepository instead.
     */
    CardManager customizeRepository;
    protected DpayBrowserHost browserHost;
    /**
     * Assigned only from getDcmxSettingInfo2 after a successful subscription response. Both run
     * paths read its pattern id and service kind, so that step must have run in this task first.
     */
    private SettingInfo dcmxSettingInfo;
    HttpServiceGateway httpServiceGateway;
    AnalyticsLogger logReporter;
    FelicaCardApi felicaCardApi;
    ReacquireDalteTecInfoTask a13Client;
    private CardOperation callback;
    AppDataStore appDataStore;
    UserAuthentication userAuthentication;
    /**
     * リクエストが送信済みか否かのマップ<br/>
     * キー：リクエストID<br/>
     * 値：リクエスト済みの場合:true/未の場合:false
     */
    private final Map requesterFlags = new HashMap();

    /**
     * 
     * <pre>
     * コンストラクタ
     * </pre>
     * 
     */
    protected DpayStartupCheckTask() {
        // Every RequesterId starts at FALSE, so the Boolean.FALSE.equals checks in runStartupCheck
        // treat both server steps as pending.
        this.initRequesterFlags();
    }

    /**
     * 
     * カスタマイズ情報を更新する
     */
    private StartupResult doUpdateCustomizeInfo() {
        DcmLog.enter("DpayStartupCheckTask", "doUpdateCustomizeInfo ");
        StartupResult returnValue;
        // A null publish app type makes resolveCardType keep this cardTypeInfo. STARTUP mode gives
        // a request with both primary and secondary flags set.
        CardTypeEntry cardEntry = new CardTypeEntry(cardTypeInfo, null);
        CardTypeRequest requester =
        CardTypeRequest.createSingle(
            CardTypeRequest.RequestMode.STARTUP,
            dcmxSettingInfo.getPatternId(),
            cardEntry);
        // カスタマイズリポジトリ取得処理を呼び出す

        final CountDownLatch latch = new CountDownLatch(1);
        // The callback may run on another thread. The list collects the single download result,
        // and the latch holds this thread until onComplete counts down.
        final List result = new ArrayList();
        // onComplete has to be called for the wait below to end. A null downloadResult leaves the
        // list empty, and the exception argument is not inspected.
        customizeRepository.requestCustomInfo(requester, new CustomizeCallback() {
            @Override
			public void onComplete(DownloadResult downloadResult, Exception exception) {
                if (downloadResult != null) {
                    result.add(downloadResult);
                }
                latch.countDown();
            }
        });

        try {
            // Waits with no timeout. An interrupt is logged, and the method carries on with
            // whatever the list holds.
            latch.await();
        } catch (InterruptedException e) {
            DcmLog.e("DpayStartupCheckTask", e);
        }

        // The issuer code and pattern number of cardTypeInfo serve as cid and pno. Example:
        // pattern id 3 gives START_DPAY, while pattern id 1 gives ERROR_STARTUP_PARAM.
        returnValue =
        dpaySetIntent2(cardTypeInfo.getIssuerCode(), cardTypeInfo.getPatternNumber(),
                dcmxSettingInfo.getPatternId(),dcmxSettingInfo.getServiceKind());
        // When a download arrived, the code becomes CUSTOMIZE_VERSION_UP, even over
        // ERROR_STARTUP_PARAM, and the first result is attached.
        if (result.size() != 0) {
            returnValue.setRequestSource(StartupResult.ResultCode.CUSTOMIZE_VERSION_UP);
            returnValue.setCustomizeInfo((DownloadResult) result.get(0));
        }
        DcmLog.exit("DpayStartupCheckTask", "doUpdateCustomizeInfo ");
        return returnValue;
    }

    /**
     * The steps run in a fixed order and return at the first one that decides the outcome:
     * parameters, card reacquire, existing card, card limit, subscription check, then the
     * customize request.
     */
    private StartupResult runStartupCheck() {
        DcmLog.enter("DpayStartupCheckTask", "dpayStartUpCheck()");
        DcmLog.d("DpayStartupCheckTask", "dpayStartUpCheck uri: "+ startupUri);

        // DPAYパラメータ取得
        Map map = browserHost.parseBrowserParams(startupUri);
        // パラメータ取得に失敗の場合はエラー処理
        if (map == null)
        {
            DcmLog.d("DpayStartupCheckTask", "dpayStartUpCheck() browserParameterMap is null.");
            DcmLog.exit("DpayStartupCheckTask", "dpayStartUpCheck()");
            // A null map from parseBrowserParams is treated the same as invalid parameters.
            return new StartupResult(StartupResult.ResultCode.ERROR_STARTUP_PARAM);
        }

        // Values under cid and pno must be Strings or the casts throw. A missing key gives null,
        // which isValidParam rejects.
        String cardIdentify = (String)map.get("cid");
        String cardIdentify2 = (String)map.get("pno");

        DcmLog.d("DpayStartupCheckTask", "dpayStartUpCheck() cid=" + cardIdentify +
                ", pno=" + cardIdentify2);
        // リクエストパラメータにエラーの場合はパラメータエラー
        if (!isValidParam(cardIdentify, cardIdentify2, null, null)
                || !browserHost.isValidCard(cardIdentify, cardIdentify2))
        {
            // isValidParam runs first, so isValidCard only sees a five-digit cid and a four-digit
            // pno.
            DcmLog.d("DpayStartupCheckTask", "dpayStartUpCheck() param error.");
            DcmLog.exit("DpayStartupCheckTask", "dpayStartUpCheck()");
            return new StartupResult(StartupResult.ResultCode.ERROR_STARTUP_PARAM);
        }

        // カード情報をサーバから再取得していなければ取得する。
        if (Boolean.FALSE.equals(requesterFlags.get(RequesterId.REACQUIRE_CLOUD_CARD)))
        {
            try {
                // Long.MAX_VALUE is passed as the wait limit. A failed result ends the check with
                // a null code and that ProcessingResult.
                ProcessingResult result = a13Client.syncExecuteNonParams(Long.MAX_VALUE);

                // エラー時は、終了。
                if (!result.isSuccess()) {
                    return new StartupResult(null, result);
                }
            } catch (TimeoutException ex) {
                // A TimeoutException is only logged; the flag below is still set and the check
                // continues.
                DcmLog.e("DpayStartupCheckTask", ex);
            }

            // Marks the reacquire step done so a later run skips it. A failed result returns
            // before this line, which leaves the flag FALSE for a retry.
            requesterFlags.put(RequesterId.REACQUIRE_CLOUD_CARD, Boolean.TRUE);
        }

        // すでに登録済みの場合、カード画面に遷移させる。
        DalteTecInfo cardInfo = browserHost.findDalteTec(cardIdentify, cardIdentify2);
        // This check comes before the limit check, so a card that is already registered yields
        // START_TOP rather than CARD_IS_MAX.
        if (cardInfo != null)
        {
            DcmLog.d("DpayStartupCheckTask", "dpayStartUpCheck() dcard exists.");
            DcmLog.exit("DpayStartupCheckTask", "dpayStartUpCheck()");
            return new StartupResult(StartupResult.ResultCode.START_TOP);
        }

        // 最大枚数登録済みの場合
        if (browserHost.isMaxCardRegistered())
        {
            DcmLog.d("DpayStartupCheckTask", "dpayStartUpCheck() card is maximum registered.");
            DcmLog.exit("DpayStartupCheckTask", "dpayStartUpCheck()");
            return new StartupResult(StartupResult.ResultCode.CARD_IS_MAX);
        }

        // The subscription step runs only until it has completed once in this task.
        if (Boolean.FALSE.equals(requesterFlags.get(RequesterId.A13_REQUESTER)))
          {
            // The request carries the app version, the card IDm read through felicaCardApi and the
            // SCode the gateway returns for InterfaceIds.A13.
            final IdRequest request = new IdRequest(
                    1,
                    httpServiceGateway.getAppVersion(),
                    felicaCardApi.getIDm(), httpServiceGateway.getSCode(InterfaceIds.A13));
            IdmScodeRequest a13Requester
            = new IdmScodeRequest(httpServiceGateway,request,userAuthentication);

            // The stored retry count becomes the backoff argument of handleErrorSimple.
            int backoffTime = appDataStore.getComRetryCount();
            // This default stays as the result if execute throws an exception other than the two
            // handled below. It carries the requester's id.
            ProcessingResult processingResult = new ProxyResult(0, a13Requester.getRequestId());
            A13ResultData iddata = null;
            try {
                // userAuthentication is initialized before execute, and its auth kind is read
                // later by handleErrorSimple.
                userAuthentication.initialize(1);

                iddata = (A13ResultData) a13Requester.execute();
                // The null checks on iddata and its response data turn the ecode, error and result
                // code arguments into null instead of throwing when no data came back.
                A13ResponseData responceData = iddata != null ? iddata.getResponseData() : null;
                if (iddata != null)
                {
                    // Logged only when iddata is present, with the ecode included when response
                    // data exists.
                    logReporter.logPurchase("a13", String.valueOf(iddata.getResponseCode()), iddata.getResponseData() != null? iddata.getResponseData().getEcode() : null);
                }
                processingResult = ProxyResult.handleErrorSimple(iddata, responceData != null? responceData.getEcode() : null, responceData != null ? responceData.getError() : null,
                        responceData != null ? responceData.getResultCode() : null,
                        backoffTime, a13Requester.getRequestId(),
                        appDataStore.getMiniRecoveryInfo().recoveryFlg,
                        appDataStore.getHomeDisplayedFlag(), userAuthentication.getAuthKind());

                // 正常応答の場合
                if (processingResult.isSuccess())
                {
                    // The entry and deposit states become a SubscriptionState, which
                    // getDcmxSettingInfo2 maps to a pattern or an error code.
                    EntryState entryState = iddata.checkEntryState();

                    DepositState depositState = iddata.checkDepositState();

                    dcmxSettingInfo = getDcmxSettingInfo2(new SubscriptionState(entryState, depositState));
                }
            } catch (Exception e) {
                // An authentication failure returns its cid error code, and an invalid
                // subscription state returns 303 with the request id. Any other exception falls
                // through with processingResult as last assigned.
                if (e instanceof DcmAuthenticateException) {
                    return new StartupResult(null, new ProcessingResult(((DcmAuthenticateException) e).getCidErrorCode()));
                } else if (e instanceof InvalidSubscriptionStateException) {
                    return new StartupResult(null, new ProxyResult(303, a13Requester.getRequestId()));
                }
            }

            // Any unsuccessful result ends the check here with a null code, before the setting
            // info is read.
            if (!processingResult.isSuccess()) {
                return new StartupResult(null, processingResult);
            }
            // 設定情報がエラーの場合は対応する結果を返却する
            if ((dcmxSettingInfo != null) && (!TextUtils.isEmpty(SettingInfo.getErrorCode(dcmxSettingInfo))))
            {
                // getDcmxSettingInfo2 produces only these three error codes. NB04 maps to
                // ERROR_STARTUP_PARAM, DIG041 to ERROR_DPAY_IS_PENDING and DIG042 to
                // ERROR_DCARD_IS_PENDING.
                switch (SettingInfo.getErrorCode(dcmxSettingInfo))
                {
                case "SHOW_DIALOG_NB04":
                    DcmLog.exit("DpayStartupCheckTask", "dpayStartUpCheck()");
                    return new StartupResult(StartupResult.ResultCode.ERROR_STARTUP_PARAM);
                case "SHOW_DIALOG_DIG041":
                    DcmLog.exit("DpayStartupCheckTask", "dpayStartUpCheck()");
                    return new StartupResult(StartupResult.ResultCode.ERROR_DPAY_IS_PENDING);
                case "SHOW_DIALOG_DIG042":
                    DcmLog.exit("DpayStartupCheckTask", "dpayStartUpCheck()");
                    return new StartupResult(StartupResult.ResultCode.ERROR_DCARD_IS_PENDING);
                }
            }
            // The flag is set only after a usable setting info, so an error return leaves the step
            // pending for the next run.
            requesterFlags.put(RequesterId.A13_REQUESTER, Boolean.TRUE);
        }

        customizeRepository.reset();

        // The card type is built from cid, pno and the derived service kind, with a null publish
        // app type so resolveCardType keeps it.
        CardTypeEntry cardEntry = new CardTypeEntry(
                new CardTypeInfo(cardIdentify, cardIdentify2, dcmxSettingInfo.getServiceKind()), null);
        CardTypeRequest requester =
        CardTypeRequest.createSingle(
            CardTypeRequest.RequestMode.STARTUP,
            dcmxSettingInfo.getPatternId(),
            cardEntry);

        // カスタマイズリポジトリを呼び出す

        final CountDownLatch latch = new CountDownLatch(1);
        // The same one-result latch handoff as in doUpdateCustomizeInfo, also waiting with no
        // timeout.
        final List result = new ArrayList();
        customizeRepository.requestCustomInfo(requester, new CustomizeCallback() {
            @Override
			public void onComplete(DownloadResult downloadResult, Exception exception) {
                if (downloadResult != null) {
                    result.add(downloadResult);
                }
                latch.countDown();
            }
        });

        try {
            latch.await();
        } catch (InterruptedException e) {
            DcmLog.e("DpayStartupCheckTask", e);
        }
        // Example: NONE entry and NONE deposit give service kind 1 and pattern 4. The result is
        // START_DPAY with this cid and pno, patternId 4, service kind 1 and the host's service
        // name for kind 1.
        StartupResult returnValue =
        dpaySetIntent2(cardIdentify, cardIdentify2,
                dcmxSettingInfo.getPatternId(),dcmxSettingInfo.getServiceKind());
        // A download switches the code to CUSTOMIZE_VERSION_UP and attaches it, while keeping the
        // fields dpaySetIntent2 set.
        if (result.size() != 0) {
            returnValue.setRequestSource(StartupResult.ResultCode.CUSTOMIZE_VERSION_UP);
            returnValue.setCustomizeInfo((DownloadResult) result.get(0));
        }
        DcmLog.exit("DpayStartupCheckTask", "dpayStartUpCheck()");
        return returnValue;

    }


    /**
     * Maps entry and deposit states either to a SettingInfo holding service kind and pattern id,
     * or to one holding only an error code. Examples: MINI with MINI gives kind 1 and pattern 3,
     * BOTH with NONE gives kind 2 and pattern 0, and BOTH with MINI gives SHOW_DIALOG_DIG041.
     */
    private SettingInfo getDcmxSettingInfo2(SubscriptionState dcmxState)
    {
        DcmLog.enter("DpayStartupCheckTask", "getDcmxSettingInfo(DcmxSubscriptionState dcmxState)");

        SettingInfo dcmxSettingInfo = null;

        // A null state or a null field yields SHOW_DIALOG_NB04 instead of throwing. getExitState
        // supplies the deposit state.
        if ((dcmxState == null) || (dcmxState.getEntryState() == null) || (dcmxState.getExitState() == null))
        {
            DcmLog.d("DpayStartupCheckTask", "getDcmxSettingInfo() error. dcmxState is null.");
            dcmxSettingInfo = new SettingInfo("SHOW_DIALOG_NB04");
            DcmLog.exit("DpayStartupCheckTask", "getDcmxSettingInfo(DcmxSubscriptionState dcmxState)");
            return dcmxSettingInfo;
        }

        EntryState entryState = dcmxState.getEntryState();
        DepositState depositState = dcmxState.getExitState();

        DcmLog.d("DpayStartupCheckTask", "getDcmxSettingInfo() entryState=" + entryState + ", depositState=" + depositState);

        // Every pattern id produced in these branches (4, 0 or 3) is one that dpaySetIntent2
        // accepts.
        if ((EntryState.NONE == entryState) && (DepositState.NONE == depositState))
        {
            dcmxSettingInfo = new SettingInfo(1, 4);
        }
        else if (
            (EntryState.MINI == entryState) && (DepositState.NONE == depositState))
        {
            dcmxSettingInfo = new SettingInfo(1, 0);
        }
        else if (
            (EntryState.DCMX == entryState) && (DepositState.NONE == depositState))
        {
            dcmxSettingInfo = new SettingInfo(2, 0);
        }
        else if (
            (EntryState.MINI == entryState) && (DepositState.MINI == depositState))
        {
            dcmxSettingInfo = new SettingInfo(1, 3);
        }
        else if (
            (EntryState.DCMX == entryState) && (DepositState.DCMX == depositState))
        {
            dcmxSettingInfo = new SettingInfo(2, 3);
        }
        else if (
            (EntryState.BOTH == entryState) && (DepositState.NONE == depositState))
        {
            dcmxSettingInfo = new SettingInfo(2, 0);
        }
        else if(
            (EntryState.BOTH == entryState) && (DepositState.MINI == depositState))
        {
            DcmLog.d("DpayStartupCheckTask", "getDcmxSettingInfo() show dialog DIG041.");
            dcmxSettingInfo = new SettingInfo("SHOW_DIALOG_DIG041");
        }
        else if (
            (EntryState.BOTH == entryState) && (DepositState.DCMX == depositState))
        {
            DcmLog.d("DpayStartupCheckTask", "getDcmxSettingInfo() show dialog DIG042.");
            dcmxSettingInfo = new SettingInfo("SHOW_DIALOG_DIG042");
        }
        else
        {
            DcmLog.d("DpayStartupCheckTask", "getDcmxSettingInfo() error. EntryState=" + entryState + ", DepositState=" + depositState);
            // Any other pair, such as a NONE entry with a MINI deposit, ends here.
            dcmxSettingInfo = new SettingInfo("SHOW_DIALOG_NB04");
        }

        DcmLog.exit("DpayStartupCheckTask", "getDcmxSettingInfo(DcmxSubscriptionState dcmxState)");
        return dcmxSettingInfo;
    }
    /**
     * 
     * <pre>
     * 各REQUESTERの各リクエストの状態(完了状態、未処理状態)を保存するマップを初期化する
     * </pre>
     * 
     */
    private void initRequesterFlags()
    {
        DcmLog.enter("DpayStartupCheckTask", "initRequesterIdMap");
        for (DpayStartupCheckTask.RequesterId requesterId : DpayStartupCheckTask.RequesterId.values())
        {
            requesterFlags.put(requesterId, Boolean.FALSE);
        }
        DcmLog.exit("DpayStartupCheckTask", "initRequesterIdMap");
    }

    /**
     * cid must be exactly five digits and pno exactly four. id and password are checked only when
     * not null, as 1 to 20 and 1 to 10 ASCII letters or digits. Example: "12345" with "0001"
     * passes, while "1234a" fails the digit check.
     */
    protected static boolean isValidParam(String cardIdentify, String cardIdentify2, String id, String password)
    {
        DcmLog.enter("DpayStartupCheckTask", "isValidParam");

        if ((cardIdentify == null) || (cardIdentify2 == null)) {
            DcmLog.d("DpayStartupCheckTask", "cid or pno null ParamError");
            DcmLog.exit("DpayStartupCheckTask", "paramFormatCheck");
            return false;
        }

        // The * pattern allows an empty string, which the length checks below then reject.
        if (!cardIdentify.matches("^[0-9]*$"))
        {
            DcmLog.d("DpayStartupCheckTask", "AlphaCheck cid ParamError");
            DcmLog.exit("DpayStartupCheckTask", "paramFormatCheck");
            return false;
        }
        if (!cardIdentify2.matches("^[0-9]*$"))
        {
            DcmLog.d("DpayStartupCheckTask", "AlphaCheck pno ParamError");
            DcmLog.exit("DpayStartupCheckTask", "paramFormatCheck");
            return false;
        }

        if (!(cardIdentify.length() == 5))
        {
            DcmLog.d("DpayStartupCheckTask", "ByteCheck cid ParamError");
            DcmLog.exit("DpayStartupCheckTask", "paramFormatCheck");
            return false;
        }

        if (cardIdentify2.length() != 4)
        {
            DcmLog.d("DpayStartupCheckTask", "ByteCheck pno ParamError");
            DcmLog.exit("DpayStartupCheckTask", "paramFormatCheck");
            return false;
        }

        if (id != null)
        {
            if (!id.matches("^[0-9a-zA-Z]+$"))
            {
                DcmLog.d("DpayStartupCheckTask", "AlphaCheck uid ParamError");
                DcmLog.exit("DpayStartupCheckTask", "paramFormatCheck");
                return false;
            }

            if ((id.length() > 20) || (id.length() <= 0))
            {
                DcmLog.d("DpayStartupCheckTask", "ByteCheck uid ParamError");
                DcmLog.exit("DpayStartupCheckTask", "paramFormatCheck");
                return false;
            }

        }

        if (password != null)
        {
            if (!password.matches("^[0-9a-zA-Z]+$"))
            {
                DcmLog.d("DpayStartupCheckTask", "AlphaCheck pwd ParamError");
                DcmLog.exit("DpayStartupCheckTask", "paramFormatCheck");
                return false;
            }

            if ((password.length() > 10) || (password.length() <= 0))
            {
                DcmLog.d("DpayStartupCheckTask", "ByteCheck pwd ParamError");
                DcmLog.exit("DpayStartupCheckTask", "paramFormatCheck");
                return false;
            }
        }

        DcmLog.exit("DpayStartupCheckTask", "isValidParam");
        return true;
    }

    public void confirmCustomizedVersionUp(CardTypeInfo cardTypeInfo) {
        DcmLog.enter("DpayStartupCheckTask", "confirmCustomizedVersionUp ");
        // Storing cardTypeInfo before manageExecute is what makes runCheck take
        // doUpdateCustomizeInfo.
        this.cardTypeInfo = cardTypeInfo;
        manageExecute(new Void[0]);
        DcmLog.exit("DpayStartupCheckTask", "confirmCustomizedVersionUp ");
    }

    protected StartupResult runCheck(Void... params) {
        if(cardTypeInfo == null){
            return runStartupCheck();
        }else{
            return doUpdateCustomizeInfo();
        }
    }



    /**
     * DPAY開始用の結果にパラメータを設定する
     *
     * @param patternId
     * @param serviceKind
     */
    protected StartupResult dpaySetIntent2(String cardId, String regId, int patternId, int serviceKind) {
        DcmLog.enter("DpayStartupCheckTask", "dpaySetIntent");

        DcmLog.d("DpayStartupCheckTask","dpaySetIntent() cid="+cardId+
                ", pno="+ regId+", patternId="+patternId+
                ", servicekind="+ serviceKind);

        // Only pattern ids 0, 3 and 4 start DPAY. Example: pattern 1 returns ERROR_STARTUP_PARAM
        // with none of the fields below set.
        if (patternId != 0 && patternId != 3 && patternId != 4) {
            DcmLog.d("DpayStartupCheckTask","dpaySetIntent() patternId : "+patternId+" not allow.");
            DcmLog.exit("DpayStartupCheckTask", "dpaySetIntent");
            return new StartupResult(StartupResult.ResultCode.ERROR_STARTUP_PARAM);
        }

            StartupResult result = new StartupResult(StartupResult.ResultCode.START_DPAY);
            result.setDpayStarted(true);
            result.setPatternId(patternId);
            result.setServiceKind(serviceKind);
            result.setPno(regId);
            result.setCid(cardId);
            // uid holds the service name that browserHost returns for the service kind.
            result.setUid(browserHost.getServiceName(serviceKind));
        DcmLog.exit("DpayStartupCheckTask", "dpaySetIntent");

        return result;
    }

    protected void onCheckCancelled(StartupResult result) {

    }

    protected void notifyCallback(StartupResult result) {
        // Reads the field once into a local, so the null check and the call use the same
        // reference.
        CardOperation callback = this.callback;
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public void setCallback(CardOperation callback) {
        this.callback = callback;
    }

    public void setCustomizeRepository(CardManager customizeRepository) {
        this.customizeRepository = customizeRepository;
    }

    /**
     * Keys of requesterFlags, one for each server step whose completion is tracked across runs.
     */
    private enum RequesterId
    {
        /** カード情報再取得 */
        REACQUIRE_CLOUD_CARD,
        /** A13リクエスター */
        A13_REQUESTER,
    }

    /**
     * Holds either a service kind and pattern id with a null errorCode, or an errorCode with both
     * numbers left at 0.
     */
    public static class SettingInfo
    {
        private int serviceKind;
        private int patternId;
        private String errorCode;

        SettingInfo(int serviceKind, int patternId)
        {
            DcmLog.d("DpayStartupCheckTask", "DcmxSettingInfo() serviceKind=" + serviceKind
                    + ", patternId=" + patternId);
            this.serviceKind = serviceKind;
            this.patternId = patternId;
        }

        public SettingInfo(String errorCode)
        {
            this.errorCode = errorCode;
        }

        /**
         * A null argument throws NullPointerException; runStartupCheck checks for null before
         * calling.
         */
        static String getErrorCode(SettingInfo object)
        {
            return object.errorCode;
        }

        public int getPatternId()
        {
            return patternId;
        }

        public int getServiceKind()
        {
            return serviceKind;
        }
    }

    public static class SubscriptionState
    {
        private EntryState entryState = EntryState.NONE;
        private DepositState depositState = DepositState.NONE;

        /**
         * The NONE defaults are overwritten with whatever is passed, null included, and
         * getDcmxSettingInfo2 checks for that.
         */
        SubscriptionState(EntryState entryState, DepositState depositState)
        {
            DcmLog.d("DpayStartupCheckTask", "DcmxSubscriptionState() entryState=" + entryState
                    + ", depositState=" + depositState);
            this.entryState = entryState;
            this.depositState = depositState;
        }

        public DepositState getExitState()
        {
            return depositState;
        }

        public EntryState getEntryState()
        {
            return entryState;
        }
    }
    
    @Override
    protected void onPreExecute() {
        // 特に処理なし
    }
   
    @Override
    protected Object doInBackground(Object... args) {
        // args are ignored; which check runs depends only on cardTypeInfo.
        return runCheck();
    }

    @Override
    protected void onCancelled(Object res) {
        // onCheckCancelled has an empty body, so a cancelled run's result goes no further from
        // here.
        onCheckCancelled((StartupResult) res);
    }

    @Override
    protected void onProgressUpdate(Object... args) {
        this.onProgressUpdate((Void[]) args);
    }

    protected void onProgressUpdate(Void... values) {
        // 特に処理なし
    }

    @Override
    protected void onPostExecute(Object res) {
        // Hands the result to the callback from setCallback, or drops it when none is set.
        notifyCallback((StartupResult) res);
    }

    public void setStartupUri(Uri startupUri) {
        this.startupUri = startupUri;
    }
}
