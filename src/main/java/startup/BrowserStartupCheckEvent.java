/*
 * Mutable result of the browser start-up check. It is created with an EventType, filled through
 * setters with whatever that outcome needs, and passed to a StartupListener. Unset fields stay
 * null or zero, except the processing result, which starts as a ProcessingResult built from 0.
 * Several getters expose a field under another name, such as getProcessPatternId for mode and
 * getCardInfo for the DalteTecInfo, so a setter and its getter do not always share a name.
 */
package startup;

import app.customize.DownloadResult;
import app.processing.ProcessingResult;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;

/**
 * Result of the browser start-up check: what start-up does next (EventType) and the card the
 * browser link named. The link's cid is the issuer code and its pno the pattern number.
 */
public class BrowserStartupCheckEvent {

    /**
     * The constant alone carries no detail; any message or download result for it must be set
     * separately.
     */
    public enum EventType {
        STOP_STARTUP,
        STOP_STARTUP_AND_FINISH,
        TO_TOP,
        ERROR_COMMUNICATION,
        BROWSER_START_FINISHED,
        ERROR_NEGA,
        ERROR_NEW_SETTING,
        ERROR_CARD_UPDATE,
        ERROR_GET_CUSTOM_INFO_FAILED,
        SPDL_KEY_DL_CENTER_ERROR,
        SPDL_KEY_COMMUNICATION_ERROR,
        SPDL_KEY_RETRY_COMMUNICATION_ERROR,
        CUSTOMIZE_VERSION_UP,
        GO_NEXT
    }

    private EventType eventType;
    private int mode;
    private String cid;
    private String pno;
    private int appType;
    private String cardName;
    private DalteTecInfo dalteTecInfo;
    private String uid;
    private String pwd;
    private IssuerInfo issuerInfo;
    /**
     * Starts as a result built from 0, so getResult never returns null unless setProcessingResult
     * is given null.
     */
    private ProcessingResult processingResult = new ProcessingResult(0);
    private DownloadResult downloadResult;
    private String errorMessage;

    public BrowserStartupCheckEvent(EventType eventType) {
        this.eventType = eventType;
    }

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    /** 処理パターン: 0 発行, 1 更新, 2 機種変更, 3 削除 */
    public int getProcessPatternId() {
        // Returns what setMode stored; when unset it is 0, the first of the listed patterns.
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getCid() {
        return cid;
    }

    /**
     * Alias of getCid: both read the one field, so setCid changes both.
     */
    public String getIssuerCode() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getPatternNumber() {
        return pno;
    }

    public void setPno(String pno) {
        this.pno = pno;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    /**
     * Returns what setDalteTecInfo stored; null until set.
     */
    public DalteTecInfo getCardInfo() {
        return dalteTecInfo;
    }

    public void setDalteTecInfo(DalteTecInfo dalteTecInfo) {
        this.dalteTecInfo = dalteTecInfo;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPassword() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public IssuerInfo getIssuerCardInfo() {
        return issuerInfo;
    }

    public void setIssuerInfo(IssuerInfo issuerInfo) {
        this.issuerInfo = issuerInfo;
    }

    public ProcessingResult getResult() {
        return processingResult;
    }

    public void setProcessingResult(ProcessingResult processingResult) {
        this.processingResult = processingResult;
    }

    public DownloadResult getDownloadResult() {
        return downloadResult;
    }

    public void setDownloadResult(DownloadResult downloadResult) {
        this.downloadResult = downloadResult;
    }

    /**
     * Returns what setErrorMessage stored; null for an event whose message was never set.
     */
    public String getMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
