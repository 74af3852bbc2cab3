package app.card.register;

import java.util.List;
import jp.normenia.android.domain.definition.db.felica.CardInfoCommon;
import jp.normenia.android.domain.definition.db.felica.CardInfoDetail;
import jp.normenia.android.domain.exception.BusyException;
import jp.normenia.android.domain.tasks.data.cloud.DalteTecInfoDetail;
import jp.normenia.android.domain.tasks.data.felica.CardInfoBean;

/**
 * Access to cloud and FeliCa card data. getCardInfoBean and isReady can throw BusyException, so
 * callers must handle a busy state. mergeCardInfoList combines cloud and FeliCa lists with the
 * bean.
 */
public interface CardInfoRepository {
    List getAllCardList();
    CardInfoBean getCardInfoBean() throws BusyException;

    CardInfoDetail getCardInfoDetail(List cardList);

    CardInfoCommon getCardInfoCommon(List cardList);

    boolean isReady() throws BusyException;

    List mergeCardInfoList(List dalteTecInfos, List felicaCardInfos, CardInfoBean holder);

    void clearCache();

    DalteTecInfoDetail getDalteTecDetail(List dalteTecInfos, String cid);
}
