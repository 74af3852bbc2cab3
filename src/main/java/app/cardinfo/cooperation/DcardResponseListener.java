/*
 * Receives the outcome of each DcardCooperationUseCase request. Every method gets the response
 * data plus the package name the request carried, so one listener can tell callers apart.
 */
package app.cardinfo.cooperation;

import jp.normenia.android.domain.tasks.data.response.ResponseBaseData;

public interface DcardResponseListener {
    void responseCompleteGetCardInfoDcard(ResponseBaseData responseBaseData, String packageName);
    void responseInitialize(ResponseBaseData responseBaseData, String packageName);
    void responseCompleteGetContractInfo(ResponseBaseData responseBaseData, String packageName);
    void responseCompleteSetDcard(ResponseBaseData responseBaseData, String packageName);
    void responseCompletePullDcard(ResponseBaseData responseBaseData, String packageName);
}
