/*
 * Runs one download cycle for the card types in a CardTypeRequest. execute first checks locally
 * whether any update is needed, then sends one request per card type, sorts the 200 and 204
 * replies by version, and hands what is left to applyUpdates, which stores each body and records
 * its version. The results and confirmedInfos lists are kept between calls: when applyUpdates
 * stops with REQUEST_CONFIRM_UPDATE, the caller can call confirmVersionUp and then applyUpdates
 * again to resume with the entries not yet stored. Checked failures pass through lastException and
 * handleException, which turn them into a DownloadResult code. setDownloadParams must be called
 * before execute, and reset clears the confirmations and the last exception.
 */
package app.customize;

import android.content.pm.PackageManager;

import app.card.request.CustomizeInfoRequester;

import request.IssuerRequest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import analytics.AnalyticsLogger;
import app.apl.ErrorInfoBuilder;
import app.auth2.UserAuthentication;
import app.dpay.model.CardTypeRequest;
import app.processing.ProcessingResult;
import app.store.AppDataStore;
import errormessage.HttpServiceGateway;

import error.ErrorHelper;

import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.definition.db.common.IssuerType;
import jp.normenia.android.domain.definition.db.custom.CustomizeInfo;
import jp.normenia.android.domain.definition.http.apl.IDS04ResultData;
import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.domain.exception.CustomizeInfoException;
import jp.normenia.android.domain.exception.DcmAuthenticateException;
import jp.normenia.android.domain.exception.HttpRequestException;
import jp.normenia.android.domain.tasks.data.http.APLResponseData;
import jp.normenia.android.domain.tasks.util.ListUtil;
import jp.normenia.android.shared.log.DcmLog;

import org.json.JSONException;

/**
 * Downloads the customize info of the requested card types and applies the received versions.
 */
public class CustomizeInfoDownloader {
    HttpServiceGateway httpConnection;

    CustomizeInfoEnvironment environment;
    AnalyticsLogger serviceLogger;
    AppDataStore appSettings;
    UserAuthentication userAuthentication;
    /**
     * Last failure seen by execute or applyUpdates; handleException reads it to choose the result
     * code, and getLastException hands it to the caller.
     */
    private Exception lastException;

    /**
     * Card types the caller approved through confirmVersionUp, matched by issuer code and pattern
     * number; only reset empties it, so an approval carries over to later execute calls.
     */
    private final List<CardTypeInfo> confirmedInfos = new ArrayList<>();

    /**
     * Entries still to be stored, filled by execute and consumed by applyUpdates; when
     * applyUpdates stops for confirmation, the entries it already saved are removed, so the next
     * call starts at the entry that asked.
     */
    private List<ResponseEntry> results;

    private CardTypeRequest downloadParams;

    /**
     * Error payload built when the server answers with a code other than 200 or 204; its presence
     * makes handleException return RESULT_ERROR instead of a format error.
     */
    private ProcessingResult errorInfo;

    /**
     * Filters the replies down to those that need storing. A 200 reply is always kept. A 204 reply
     * means nothing new was sent: if a valid local copy exists, its stored version is marked
     * active and the entry is dropped; otherwise a DCMX card is kept only while it has no local
     * version above 0, so applyUpdates can fall back to inner data, and any other card fails with
     * error code 32769.
     */
    private List checkVersion(List<ResponseEntry> responseList) throws CustomizeInfoException {
        DcmLog.enter(CustomizeInfoDownloader.class.getSimpleName(), "checkVersion ");

        List<ResponseEntry> updateList = new ArrayList<>();
        for (ResponseEntry entry : responseList) {
            int resultCode = entry.getResponse().getResponseCode();
            CardTypeInfo info = entry.getInfo();
            int serverVersion = entry.getServerVersion();
            DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "checkVersion resultCode: " + resultCode);
            DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "checkVersion info: " + info);
            DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "checkVersion serverVersion: " + serverVersion);

            // In the execute path, sendRequests throws for any other status before adding an
            // entry, so only 200 and 204 arrive here.
            switch (resultCode) {
                case HttpURLConnection.HTTP_OK:
                    updateList.add(entry);
                    break;
                case HttpURLConnection.HTTP_NO_CONTENT:
                    CustomizeInfo customizeInfo = environment.getCustomizeInfo(info);
                    if (customizeInfo != null && environment.isValid(info)) {
                        environment.updateVersion(info, customizeInfo.getVersion(), true);
                        break;
                    }
                    // Example: a DCMX card with stored version 3 that fails isValid throws, while
                    // one with no stored info or version 0 stays in the list.
                    if (info.isDCMX()) {
                        if (customizeInfo != null && customizeInfo.getVersion() > 0) {
                            throw new CustomizeInfoException(32769, info);
                        } else {
                            updateList.add(entry);
                        }
                    } else {
                        throw new CustomizeInfoException(32769, info);
                    }
                    break;
                default:
                    throw new ApplicationRuntimeException("invalid responseCode = " + resultCode);
            }
        }

        DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "checkVersion ");
        return updateList;
    }

    /**
     * Ends the authentication session opened by prepareDownload; execute calls it from its finally
     * block, so it runs on every exit, early returns included.
     */
    private void hideProgress() {
        userAuthentication.finalizeAuthentication();
    }

    /**
     * Maps lastException to a result. A CustomizeInfoException with a server error payload gives
     * RESULT_ERROR, error code 32769 gives ERROR_FORMAT_FOR_NOTIFY, and in both cases the card
     * type's version is set to 0 and marked inactive; other codes give ERROR_FORMAT.
     * Authentication and HTTP failures give ERROR_CONNECTION, anything else ERROR_FORMAT.
     */
    private DownloadResult handleException() {
        DcmLog.enter(CustomizeInfoDownloader.class.getSimpleName(), "handleException ");
        // Reached when nothing was recorded; reported as a format error.
        if (lastException == null) {
            DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "handleException exception null");
            DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "handleException ");
            return new DownloadResult(DownloadResult.ResultCode.ERROR_FORMAT);
        }

        DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "handleException " + lastException.getLocalizedMessage());
        if (lastException instanceof CustomizeInfoException) {
            CustomizeInfoException e = (CustomizeInfoException) lastException;
            IssuerType issuerType = e.getIssuerType();
            int errorCode = e.getErrorCode();
            DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "handleException errorCode: " + errorCode);
            // Checked before the error code because sendRequests throws with code 0 right after
            // building errorInfo, and that case must carry the payload out.
            if (null != errorInfo) {
                environment.updateVersion((CardTypeInfo) issuerType, 0, false);
                DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "handleException ");
                return new DownloadResult(DownloadResult.ResultCode.RESULT_ERROR, (CardTypeInfo) issuerType, errorInfo);
            }
            if (32769 == errorCode) {
                environment.updateVersion((CardTypeInfo) issuerType, 0, false);
                DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "handleException ");
                return new DownloadResult(DownloadResult.ResultCode.ERROR_FORMAT_FOR_NOTIFY, (CardTypeInfo) issuerType);
            } else {
                DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "handleException ");
                return new DownloadResult(DownloadResult.ResultCode.ERROR_FORMAT);
            }
        } else if (lastException instanceof DcmAuthenticateException) {
            DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "handleException ");
            return new DownloadResult(DownloadResult.ResultCode.ERROR_CONNECTION);
        } else if (lastException instanceof HttpRequestException) {
            DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "handleException ");
            return new DownloadResult(DownloadResult.ResultCode.ERROR_CONNECTION);
        } else {
            DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "handleException ");
            return new DownloadResult(DownloadResult.ResultCode.ERROR_FORMAT);
        }
    }

    /**
     * Decides whether the DCMX card's local data is usable before any request. With no DCMX card
     * in the list, or with DCMX already ready, it passes at once. Otherwise it loads the DCMX
     * customize info; if that is valid, the built-in DCMX version is recorded as inactive and the
     * cache is cleared before passing. A false result makes execute return ERROR_FORMAT.
     */
    private boolean needsExtraction(List<CardTypeInfo> list) throws IOException {
        DcmLog.enter(CustomizeInfoDownloader.class.getSimpleName(), "ifNeedExtractionIncludeCustomizeInfo ");
        CardTypeInfo dcmxCustomInfo = ListUtil.find(list, CardTypeInfo::isDCMX);
        DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "ifNeedExtractionIncludeCustomizeInfo dcmxCustomInfo = " + dcmxCustomInfo);
        if (dcmxCustomInfo == null) {
            DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "ifNeedExtractionIncludeCustomizeInfo ");
            return true;
        }

        if (environment.isDcmxReady()) {
            DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "ifNeedExtractionIncludeCustomizeInfo ");
            return true;
        }
        environment.loadCustomizeInfo(dcmxCustomInfo);
        boolean isValid = environment.isValid(dcmxCustomInfo);
        DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "ifNeedExtractionIncludeCustomizeInfo" + " isValid: " + isValid);
        if (isValid) {
            int dcmxVersion = environment.getDcmxVersion();
            environment.updateVersion(dcmxCustomInfo, dcmxVersion, false);
            environment.clearCache();
            DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "ifNeedExtractionIncludeCustomizeInfo ");
            return true;
        }
        DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "ifNeedExtractionIncludeCustomizeInfo ");
        return false;
    }

    /**
     * Returns false when the card type was already approved through confirmVersionUp. Otherwise
     * returns true when patternId is 6 or 7, or when stored customize info is found for the card.
     * Example: patternId 2 with no stored info gives false and the body is saved without asking;
     * patternId 6 asks until approved.
     */
    private boolean isNeedConfirmUpdate(int patternId, CardTypeInfo info) {
        DcmLog.enter(CustomizeInfoDownloader.class.getSimpleName(), "isNeedConfirmUpdate ");
        for (IssuerType type : confirmedInfos) {
            if (Objects.equals(type.getIssuerCode(), info.getIssuerCode()) &&
                    Objects.equals(type.getPatternNumber(), info.getPatternNumber())) {
                DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "isNeedConfirmUpdate  already confirmed");
                DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "isNeedConfirmUpdate ");
                return false;
            }
        }

        CustomizeInfo customizeInfo = environment.findCustomizeInfo(info);
        DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "isNeedConfirmUpdate patternId: " + patternId);
        boolean show = !(patternId == 6 ||
                patternId == 7);

        DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "isNeedConfirmUpdate ");
        return !show || customizeInfo != null;
    }

    /**
     * Opens the session that hideProgress finalizes; its DcmAuthenticateException is mapped by
     * execute to RESULT_ERROR.
     */
    private void prepareDownload() throws DcmAuthenticateException {
        //Init
        userAuthentication.initialize(0);
    }

    /**
     * Sends one request per card type in list order, using the card's service kind as the request
     * index and the two flags as the completed and processing markers. Each non-null reply is
     * logged to analytics under ids04 with its status code. A reply with a code other than 200 or
     * 204 builds errorInfo from the reply and the stored settings and throws, so later card types
     * are not requested. Null replies and replies carrying an exception get no entry.
     */
    private List sendRequests(List requestParams, boolean isA26Passing, boolean isStartup)
            throws PackageManager.NameNotFoundException, CustomizeInfoException,
            DcmAuthenticateException, JSONException {
        List<ResponseEntry> responseList = new ArrayList<>();
        for (Object object : requestParams) {
            CardTypeInfo info = (CardTypeInfo) object;
            DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "send request for : " + info);

            int index = info.getServiceKind();
            IssuerRequest request = new IssuerRequest(index, false, false, info);
            request.setCompleted(isA26Passing);
            request.setProcessing(isStartup);
            CustomizeInfoRequester requester = new CustomizeInfoRequester(httpConnection, request, userAuthentication);
            IDS04ResultData response = (IDS04ResultData) requester.execute();

            //send result
            if (null != response) {
                serviceLogger.logPurchase("ids04", String.valueOf(response.getResponseCode()), null);
            }

            if (response != null && response.getResponseCode() != HttpURLConnection.HTTP_OK && response.getResponseCode() != HttpURLConnection.HTTP_NO_CONTENT) {
                errorInfo = ErrorInfoBuilder.build(response, null, null,
                        appSettings.getComRetryCount(), appSettings.getMiniRecoveryInfo().recoveryFlg, appSettings.getHomeDisplayedFlag(), requester.getRequestId());
                throw new CustomizeInfoException(0, info);
            }

            if (null != response && null == response.getException()) {
                // requireNonNull throws NullPointerException when the headers are missing, which
                // execute records and wraps in ApplicationRuntimeException.
                responseList.add(new ResponseEntry(new APLResponseData(response.getResponseCode(), Objects.requireNonNull(response.getHeaders()), response.getBinary()), info));
            }
        }
        return responseList;
    }

    /**
     * Records approval for a card type returned with REQUEST_CONFIRM_UPDATE; a repeated approval
     * is added again, and isNeedConfirmUpdate stops at the first match.
     */
    public void confirmVersionUp(CardTypeInfo info) {
        DcmLog.enter(CustomizeInfoDownloader.class.getSimpleName(), "confirmVersionUp ");
        confirmedInfos.add(info);
        DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "confirmVersionUp ");
    }

    /**
     * Reads the pattern index, card types and flags from downloadParams, which must already be
     * set. The local checks come first, so a format error or NOT_NEED_UPDATE is returned without
     * contacting the server. An empty list after checkVersion also means NOT_NEED_UPDATE;
     * otherwise the result of applyUpdates is returned as is.
     */
    public DownloadResult execute() {
        DcmLog.enter(CustomizeInfoDownloader.class.getSimpleName(), "execute ");
        int patternId = downloadParams.getIndex();
        List requestParams = downloadParams.getCardTypes();
        boolean isA26Passing = downloadParams.isPrimaryFlag();
        boolean isStartup = downloadParams.isSecondaryFlag();
        boolean isShowA05DialogWhenDownloadFailed = downloadParams.isBackgroundFlag();
        DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "execute patternId: " + patternId);
        DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "execute request size: " + requestParams.size());
        DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "execute isA26Passing: " + isA26Passing);
        DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "execute isStartup: " + isStartup);
        DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "execute isShowA05DialogWhenDownloadFailed: " + isShowA05DialogWhenDownloadFailed);
        DownloadResult result;
        try {
            if (!needsExtraction(requestParams)) {
                DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "execute format error.");
                DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "execute ");
                return new DownloadResult(DownloadResult.ResultCode.ERROR_FORMAT);
            }
            if (!environment.isNeedUpdate(requestParams)) {
                DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "execute not need update.");
                DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "execute ");
                return new DownloadResult(DownloadResult.ResultCode.NOT_NEED_UPDATE);
            }
            // Cleared before the requests so a payload from an earlier run cannot turn this run's
            // format error into RESULT_ERROR.
            errorInfo = null;
            prepareDownload();
            List responseList = sendRequests(requestParams, isA26Passing, isStartup);
            results = checkVersion(responseList);
            if (results.isEmpty()) {
                DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "execute not need update.");
                DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "execute ");
                return new DownloadResult(DownloadResult.ResultCode.NOT_NEED_UPDATE);
            }
            DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "execute ");
            return applyUpdates();

        } catch (CustomizeInfoException | HttpRequestException e) {
            lastException = e;
            result = handleException();
        } catch (DcmAuthenticateException e) {
            result = new DownloadResult(DownloadResult.ResultCode.RESULT_ERROR, null,
                    ErrorHelper.fromException(e, null, null, null, null));
        } catch (IOException e) {
            // An IOException from loading the DCMX data is recorded, logged and rethrown unchecked
            // rather than mapped to a result.
            lastException = e;
            DcmLog.e(CustomizeInfoDownloader.class.getSimpleName(), e);
            throw new RuntimeException(e);
        } catch (Exception e) {
            lastException = e;
            DcmLog.e(CustomizeInfoDownloader.class.getSimpleName(), e);
            throw new ApplicationRuntimeException(e);
        } finally {
            // Runs on every exit from the try, so the session is finalized even when an early
            // return came before prepareDownload.
            hideProgress();
        }
        return result;
    }

    public Exception getLastException() {
        return lastException;
    }

    /**
     * Leaves results, errorInfo and downloadParams untouched, so applyUpdates can still run on the
     * previous results.
     */
    public void reset() {
        DcmLog.enter(CustomizeInfoDownloader.class.getSimpleName(), "init ");
        confirmedInfos.clear();
        lastException = null;
        DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "init ");
    }

    public void setDownloadParams(CardTypeRequest request) {
        downloadParams = request;
    }

    /**
     * Stores each pending entry in order and records its version as active. A DCMX entry whose
     * server version is below the built-in DCMX version is replaced by the inner data under that
     * version; any other entry uses the reply body and may stop the loop for confirmation. After
     * each save the card is checked again, and failing throws code 32769, which handleException
     * turns into ERROR_FORMAT_FOR_NOTIFY. Returns ERROR_FORMAT when execute has produced no
     * results yet.
     */
    public DownloadResult applyUpdates() {
        DcmLog.enter(CustomizeInfoDownloader.class.getSimpleName(), "update ");
        if (results == null) {
            DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "update update result list null");
            DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "update ");
            return new DownloadResult(DownloadResult.ResultCode.ERROR_FORMAT);
        }

        try {
            List<ResponseEntry> successList = new ArrayList<>();
            for (ResponseEntry entry : results) {
                APLResponseData response = entry.getResponse();
                CardTypeInfo info = entry.getInfo();
                int serverVersion = entry.getServerVersion();
                int dcmxVersion = environment.getDcmxVersion();
                DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "update serverVersion: " + serverVersion);
                DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "update dcmxVersion: " + dcmxVersion);

                byte[] binary;
                // Example: server version 4 with DCMX version 6 saves the inner data and records
                // version 6; server version 7 saves the downloaded body and records 7.
                if (info.isDCMX() && serverVersion < dcmxVersion) {
                    DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "update DCMX inner data");
                    binary = environment.getInnerData();
                    serverVersion = dcmxVersion;
                } else {
                    DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "update need update");
                    binary = (byte[]) response.getBodyContents();
                    boolean needConfirm = isNeedConfirmUpdate(downloadParams.getIndex(), info);
                    DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "update info: " + info);
                    DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "update isNeedConfirm: " + needConfirm);

                    if (needConfirm) {
                        // Entries already saved in this call are dropped so the next call resumes
                        // at this entry; the method returns at once, so results is not iterated
                        // after the change.
                        results.removeAll(successList);
                        DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "update ");
                        return new DownloadResult(DownloadResult.ResultCode.REQUEST_CONFIRM_UPDATE, info);
                    }
                }
                InputStream content = new ByteArrayInputStream(binary);
                environment.saveCustomizeData(info, content);
                successList.add(entry);

                boolean isValid = environment.isValid(info);
                DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "update info: " + info);
                DcmLog.d(CustomizeInfoDownloader.class.getSimpleName(), "update isValid: " + isValid);
                if (!isValid) {
                    throw new CustomizeInfoException(32769, info);
                }
                environment.updateVersion(info, serverVersion, true);
            }
        } catch (CustomizeInfoException | HttpRequestException e) {
            lastException = e;
            DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "update ");
            return handleException();
        } catch (IOException e) {
            lastException = e;
            DcmLog.e(CustomizeInfoDownloader.class.getSimpleName(), e);
            throw new RuntimeException(e);
        } catch (Exception e) {
            lastException = e;
            DcmLog.e(CustomizeInfoDownloader.class.getSimpleName(), e);
            throw new ApplicationRuntimeException(e);
        }
        DcmLog.exit(CustomizeInfoDownloader.class.getSimpleName(), "update ");
        return new DownloadResult(DownloadResult.ResultCode.UPDATE_SUCCESS);
    }

    /**
     * Pairs one reply with its card type and reads the server version from the reply headers only
     * when first asked.
     */
    private class ResponseEntry {

        private final APLResponseData response;
        private final CardTypeInfo info;
        private int serverVersion = Integer.MIN_VALUE;

        public ResponseEntry(APLResponseData response, CardTypeInfo info) {
            this.response = response;
            this.info = info;
        }

        public CardTypeInfo getInfo() {
            return info;
        }

        public APLResponseData getResponse() {
            return response;
        }

        /**
         * Integer.MIN_VALUE marks an unknown version: a real value from the headers is cached, but
         * MIN_VALUE is not, so every call asks the environment again. Example: headers giving 12
         * cache 12 and later calls skip the lookup.
         */
        public int getServerVersion() {
            if (serverVersion != Integer.MIN_VALUE) {
                return serverVersion;
            }

            // This local shadows the field; the field is written only when the lookup found a
            // version.
            int serverVersion = environment.getServerVersion(response.getHeadersMap());
            if (serverVersion != Integer.MIN_VALUE) {
                this.serverVersion = serverVersion;
            }
            return serverVersion;
        }
    }
}
