package requester;

import felica2.FelicaCardApi;
import app.felica.FelicaResult;
import app.store.AppDataStore;
import jp.normenia.android.shared.log.DcmLog;

public class DeleteRequester {

    private final String tag = DeleteRequester.class.getSimpleName();
    private final FelicaCardApi felicaCard;
    private final AppDataStore appData;

    public DeleteRequester(FelicaCardApi felicaCard,AppDataStore appData) {
        this.felicaCard = felicaCard;
        this.appData = appData;
    }

    /**
     * Passes linkageData and cid to deleteCard. When the result code derived from the exception
     * and app data state is 709, it retries at once, up to three times, so at most four calls. Any
     * other code, or a fourth 709, rethrows the original exception.
     */
    public void deleteCard(String linkageData, String cid) throws Exception {
        DcmLog.enter(tag, "execute");
        DcmLog.d(tag, "linkageData: " + linkageData + ", cid: " + cid);
        boolean loop = true;
        int retryCnt = 0;
        while(loop) {
            try {
                felicaCard.deleteCard(linkageData, cid);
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
        DcmLog.exit(tag, "execute");
    }
    /**
     * Fixed request code 6 for this request.
     */
    public int getRequestCode() {
        return 6;
    }
}
