/*
 * Card-info request with exactly the inherited package name, card ID and card type and no fields
 * of its own.
 */
package jp.normenia.android.domain.tasks.data.request;

public class RequestGetCardInfoData extends RequestIssuerCardBaseData {

    public RequestGetCardInfoData(String packageName, String cid, String ctype) {
        super(packageName, cid, ctype);
    }
}
