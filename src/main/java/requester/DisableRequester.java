package requester;

import felica2.FelicaCardApi;
import app.felica.FelicaResult;
import app.store.AppDataStore;
import jp.normenia.android.shared.log.DcmLog;

public class DisableRequester {

    private final String tag = DisableRequester.class.getSimpleName();
    private final FelicaCardApi felicaCard;
    private final AppDataStore appData;

    public DisableRequester(FelicaCardApi felicaCard, AppDataStore appData) {
        this.felicaCard = felicaCard;
        this.appData = appData;
    }

    /**
     * Passes cid to disableCard. A 709 result code, derived from the exception and app data state,
     * is retried immediately up to three times, for four calls at most. Anything else rethrows the
     * caught exception unchanged.
     */
    public void disableCard(String cid) throws Exception {
        DcmLog.enter(tag, "execute");
        DcmLog.d(tag, " cid : " + cid);

        boolean loop = true;
        int retryCnt = 0;
        while(loop) {
            try {
                //カード無効化
                felicaCard.disableCard(cid);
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
        // Fixed request code 8 for this request.
        return 8;
    }
}
