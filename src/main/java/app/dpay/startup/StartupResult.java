/*
 * Carries the outcome of a startup check: a ResultCode and a ProcessingResult for errors. For
 * START_DPAY it also holds pattern, service kind, cid, pno and uid, plus any downloaded customize
 * info. DpayStartupCheckTask may change the code to CUSTOMIZE_VERSION_UP after building it.
 */
package app.dpay.startup;

import app.customize.DownloadResult;
import app.processing.ProcessingResult;

public class StartupResult {

    public enum ResultCode {
        ERROR_STARTUP_PARAM,
        START_TOP,
        CARD_IS_MAX,
        START_DPAY,
        ERROR_DPAY_IS_PENDING,
        ERROR_DCARD_IS_PENDING,
        /**
         * Set through setRequestSource when a customize download arrives, replacing the code
         * dpaySetIntent2 chose.
         */
        CUSTOMIZE_VERSION_UP
    }

    /** 結果コード */
    private ResultCode requestSource;
    private int patternId;
    private ProcessingResult requestResult;
    private int serviceKind;
    /** カード識別ID */
    private String cid;
    private boolean dpayStarted;
    private DownloadResult customizeInfo;
    private String pno;
    private String uid;

    public StartupResult(ResultCode requestSource) {
        // A ProcessingResult built with 0 is the error info for results that report no failure.
        this(requestSource, new ProcessingResult(0));
    }

    /**
     * DpayStartupCheckTask passes a null code with a failed ProcessingResult, so a null
     * getRequestSource means the reason is in getErrorInfo.
     */
    public StartupResult(ResultCode requestSource, ProcessingResult error) {
        this.requestSource = requestSource;
        this.requestResult = error;
    }

    /**
     * @return customizeInfo
     */
    public DownloadResult getRequestResult() {
        // Returns the downloaded customize info, or null when none arrived. The ProcessingResult
        // is read through getErrorInfo.
        return customizeInfo;
    }

    /**
     * @return requestSource
     */
    public ResultCode getRequestSource() {
        return requestSource;
    }

    public String getCid() {
        return cid;
    }

    public int getPatternId() {
        return patternId;
    }

    public String getPno() {
        return pno;
    }

    public ProcessingResult getErrorInfo() {
        return requestResult;
    }

    public int getServiceKind() {
        return serviceKind;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCustomizeInfo(DownloadResult customizeInfo) {
        this.customizeInfo = customizeInfo;
    }

    public void setRequestSource(ResultCode requestSource) {
        this.requestSource = requestSource;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setPatternId(int patternId) {
        this.patternId = patternId;
    }

    public void setPno(String pno) {
        this.pno = pno;
    }

    public void setServiceKind(int serviceKind) {
        this.serviceKind = serviceKind;
    }

    public void setDpayStarted(boolean dpayStarted) {
        this.dpayStarted = dpayStarted;
    }
}
