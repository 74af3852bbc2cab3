package requester;

import java.util.List;

import felica2.FelicaCardApi;
import app.felica.FelicaResult;
import app.store.AppDataStore;
import jp.normenia.android.shared.log.DcmLog;

public class GetCardListRequester {

    private final String tag = GetCardListRequester.class.getSimpleName();
    private final FelicaCardApi felicaCard;
    private final AppDataStore appData;

    public GetCardListRequester(FelicaCardApi felicaCard,AppDataStore appData) {
        this.felicaCard = felicaCard;
        this.appData = appData;
    }

    /**
     * Returns whatever listCards returns. A 709 result code, derived from the exception and
     * app data state, is retried at once up to three times, four calls in all. Any other failure
     * rethrows the caught exception.
     */
    public List getCardList() throws Exception {
        DcmLog.enter(tag, "execute");
        List cardList = null;

        boolean loop = true;
        int retryCnt = 0;
        while(loop) {
            try {
                //カードリスト取得
                cardList = felicaCard.listCards();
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
        DcmLog.exit(tag, "getCardList mfiCardInfoList = " + cardList);
        return cardList;
    }
    public int getRequestCode() {
        // Fixed request code 0 for this request.
        return 0;
    }
}
