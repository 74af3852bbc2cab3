package app.card.register;

import java.util.List;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.tasks.data.cloud.DalteTecInfoDetail;
import jp.normenia.android.domain.tasks.data.felica.CardInfoBean;

/**
 * Access to cloud and FeliCa card data. getCardInfoBean and isFormatVersion can throw
 * BusyException, so callers must handle a busy state. convertDalteTecInfoList combines the card
 * list and the cloud details with the bean.
 */
public interface CardInfoRepository {
    List getAllCardList();
    CardInfoBean getCardInfoBean() throws BusyException;

    CardInfoDetail getCardInfoDetail(List cardList);

    CardInfoCommon getCardInfoCommon(List cardList);

    boolean isFormatVersion() throws BusyException;

    List convertDalteTecInfoList(List cardInfoList, List dalteTecDetailList, CardInfoBean cardInfoBean);

    void clearCache();

    DalteTecInfoDetail getDalteTecDetail(List dalteTecInfos, String cid);
}
