package requester;

import jp.normenia.android.domain.definition.db.felica.MfiCardInfo;
import jp.normenia.android.shared.log.DcmLog;

import felica2.FelicaCardApi;
import app.felica.FelicaResult;
import app.store.AppDataStore;

public class IssueCardRequester {

    private final String tag = IssueCardRequester.class.getSimpleName();
    private final FelicaCardApi felicaCard;
    private final AppDataStore appData;

    public IssueCardRequester(FelicaCardApi felicaCard,AppDataStore appData) {
        this.felicaCard = felicaCard;
        this.appData = appData;
    }

    /**
     * Returns issueCard's result for linkageData. A 709 result code, derived from the exception
     * and app data state, is retried immediately at most three times, so at most four calls. Any
     * other code, or a fourth 709, rethrows the original exception.
     */
    public MfiCardInfo issueCard(String linkageData) throws Exception {
        DcmLog.enter(tag, "execute");
        DcmLog.d(tag, " linkageData : " + linkageData);
        MfiCardInfo mfiCardInfo = null;
        boolean loop = true;
        int retryCnt = 0;
        while(loop) {
            try {
                //MFICardInfo取得
                mfiCardInfo = felicaCard.issueCard(linkageData);
                loop = false;
            } catch (Exception e) {
                DcmLog.e(tag, e);
                DcmLog.d(tag, "retryCount : " + retryCnt);
                if (FelicaResult.fromException(e, appData.getHomeDisplayedFlag(), appData.getFelicaRetryForBusy()).getCode() == 709
                        && retryCnt < 3) {
                    retryCnt++;
                } else {
                    throw e;
                }
            }
        }
        DcmLog.exit(tag, "issueCard mfiCardInfo = " + mfiCardInfo);
        return mfiCardInfo;
    }
    public int getRequestCode(){
        // Fixed request code 5 for this request.
        return 5;
    }

}
