/*
 * Has one method per kind of request, each carrying the response data back.
 */
package ralrodor;

import jp.normenia.android.domain.tasks.data.response.ResponseBaseData;

/**
 * Answers a request of the issuer app bound to CidIssuerService (CidIssuerResponderImpl).
 */
public interface ResponseCallback {
    void responseCheckCard(ResponseBaseData data, String packageName);

    void responseDeleteCard(ResponseBaseData data, String packageName);

    /**
     * Only this method takes no package name; each of the other eight also passes the caller's
     * package.
     */
    void responseGetAgreement(ResponseBaseData data);

    void responseInitialize(ResponseBaseData data, String packageName);

    void responsePullCard(ResponseBaseData data, String packageName);

    void responseSetCard(ResponseBaseData data, String packageName);

    void responseSetPrimaryCard(ResponseBaseData data, String packageName);

    void responseStoreCard(ResponseBaseData data, String packageName);

    void responseUpdateCard(ResponseBaseData data, String packageName);
}
