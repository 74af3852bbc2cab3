/*
 * Event pairing a card list with its ProcessingResult. getDalteTecInfo in CardDetailDialogUseCase
 * posts it after card info loads.
 */
package app.card.register;

import app.processing.ProcessingResult;
import java.util.List;

public class CardListHolder {
    private List cards;
    private ProcessingResult result;

    public List getCards() {
        return cards;
    }

    public ProcessingResult getResult() {
        return result;
    }

    /**
     * Gives -1 when no result is set, so subscribers can read a code without a null check.
     */
    public int getResultCode() {
        return result == null ? -1 : result.getCode();
    }

    public void setCards(List cards) {
        this.cards = cards;
    }

    public void setResult(ProcessingResult result) {
        this.result = result;
    }
}
