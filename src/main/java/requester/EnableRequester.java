package requester;

import felica2.FelicaCardApi;
import app.felica.FelicaResult;
import app.store.AppDataStore;
import jp.normenia.android.shared.log.DcmLog;

public class EnableRequester {

    private final String tag = EnableRequester.class.getSimpleName();
    private final FelicaCardApi felicaCard;
    private final AppDataStore appData;

    public EnableRequester(FelicaCardApi felicaCard,AppDataStore appData) {
        this.felicaCard = felicaCard;
        this.appData = appData;
    }

    /**
     * Passes cid to enableCard. A 709 result code, derived from the exception and app data state,
     * is retried without delay at most three times. Other codes, or 709 on the fourth call,
     * rethrow.
     */
    public void enableCard(String cid) throws Exception {
        DcmLog.enter(tag, "execute");
        DcmLog.d(tag, " cid : " + cid);

        boolean loop = true;
        int retryCnt = 0;
        while(loop) {
            try {
                felicaCard.enableCard(cid);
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
    public int getRequestCode() {
        // Fixed request code 7 for this request.
        return 7;
    }
}
