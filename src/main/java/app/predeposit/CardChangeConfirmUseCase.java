/*
 * Gives the confirm step the deposit-waiting card list and a main-card test, both delegated to
 * cardRepository, which must be set first through CardChangeConfirmUseCaseInjector.
 */
package app.predeposit;

import app.card.register.DalteTecRepository;

import java.util.List;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;

public class CardChangeConfirmUseCase {

    DalteTecRepository cardRepository;

    public List getCardList() {
        return cardRepository.getDepositWaitingInfoList();
    }

    /**
     * True for a main card; CardChangeModelUseCase uses the same repository test to build its
     * delete list.
     */
    public boolean needDeleteCard(DalteTecInfo cardInfo) {
        final String method = "needDeleteCard";
        DcmLog.enter("CardChangeModelConfirmUseCase",
                method);
        boolean result = cardRepository
                .isMainCard(cardInfo);
        DcmLog.exit("CardChangeModelConfirmUseCase",
                method + " result: " + result);
        return result;
    }
}
