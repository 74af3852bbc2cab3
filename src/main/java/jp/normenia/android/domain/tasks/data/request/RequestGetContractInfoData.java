/*
 * Contract-info request built from package name, card ID and card type only; all behavior comes
 * from RequestIssuerCardBaseData.
 */
package jp.normenia.android.domain.tasks.data.request;

public class RequestGetContractInfoData extends RequestIssuerCardBaseData {

    public RequestGetContractInfoData(String packageName, String cid, String ctype) {
        super(packageName, cid, ctype);
    }
}
