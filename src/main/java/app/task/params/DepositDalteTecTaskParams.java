/*
 * Holds the card ID, return URL, session key, bank code and branch code for a deposit task, plus a
 * fromBrowser flag. All values are set only through the two constructors, which differ just in
 * whether fromBrowser is given, and retryable is always false.
 */
package app.task.params;

import jp.normenia.android.shared.log.DcmLog;

public class DepositDalteTecTaskParams extends BaseTaskParams {


/**
 * Log tag used by isFromBrowser.
 */
private final String taskTag = "DepositDalteTecTaskParams";

    private String cardId;
    private String returnUrl;
    private String sessionKey;
    private String bankCode;
    private String branchCode;

    private final boolean fromBrowser;

    public String getBankCode() {
        return bankCode;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getCardId() {
        return cardId;
    }

    public String getSessionKey() {
        return sessionKey;
    }


    public String getReturnUrl() {
        return returnUrl;
    }

    public boolean isFromBrowser() {
        // Each call writes the flag to the debug log before returning it.
        DcmLog.d(taskTag,"isFromBrowsermIsFromBrowser : " + fromBrowser);
        return fromBrowser;
    }

    public DepositDalteTecTaskParams(int taskType, boolean fromExternalApp, String cardId, String returnUrl,
                                      String sessionKey, String bankCode,
                                      String branchCode) {
        super(taskType, fromExternalApp,false);
        this.cardId = cardId;
        this.returnUrl = returnUrl;
        this.sessionKey = sessionKey;
        this.bankCode = bankCode;
        this.branchCode = branchCode;
        // The seven-argument form treats the request as not coming from a browser.
        this.fromBrowser = false;
    }

    public DepositDalteTecTaskParams(int taskType, boolean fromExternalApp, String cardId, String returnUrl,
                                      String sessionKey, String bankCode,
                                      String branchCode, boolean fromBrowser) {
        super(taskType, fromExternalApp,false);
        this.cardId = cardId;
        this.returnUrl = returnUrl;
        this.sessionKey = sessionKey;
        this.bankCode = bankCode;
        this.branchCode = branchCode;
        this.fromBrowser = fromBrowser;
    }

}
