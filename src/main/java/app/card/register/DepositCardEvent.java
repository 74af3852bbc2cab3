/*
 * Mutable event describing a deposit step. It holds a ProcessingResult, card info, a card status,
 * a card-list request state and a Bundle of extras. When the card-ID read before a browser-started
 * deposit fails, DepositCardUseCase posts it with only the result and extras set. Subscribers can
 * therefore find cardStatus, listRequestState and cardInfo null. GetCardCidInfoEvent adds nothing
 * beyond these fields.
 */
package app.card.register;

import android.os.Bundle;
import app.processing.ProcessingResult;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;

public class DepositCardEvent {
    /**
     * DepositCardUseCase never sets this, so it stays null unless another poster assigns it.
     */
    public enum CardStatus {
        CARD_UNREGISTERED,
        MAIN_CARD_EXIST,
        MAIN_CARD_ONLY,
        CONTINUE_GET_CLOUD_CARD,
    }

    /**
     * Also left unset by DepositCardUseCase; a null value means no state was chosen.
     */
    public enum ListRequestState {
        NEED_GET_CARD_LIST_REQUEST,
        NOT_NEED_GET_CARD_LIST_REQUEST,
        FAILED_GET_CARD_LIST_REQUEST
    }

    private ListRequestState listRequestState;
    private CardStatus cardStatus;
    private DalteTecInfo cardInfo;
    private Bundle extras;
    private ProcessingResult result;

    public ListRequestState getListRequestState() {
        return listRequestState;
    }

    public CardStatus getCardStatus() {
        return cardStatus;
    }

    public DalteTecInfo getCardInfo() {
        return cardInfo;
    }

    public ProcessingResult getResult() {
        return result;
    }

    public void setListRequestState(ListRequestState listRequestState) {
        this.listRequestState = listRequestState;
    }

    public void setCardStatus(CardStatus cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setCardInfo(DalteTecInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setResult(ProcessingResult result) {
        this.result = result;
    }
}
