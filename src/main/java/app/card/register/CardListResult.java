/*
 * Event with a ProcessingResult fixed at construction and a card list set afterwards.
 * EnableCardEvent extends it, and setMainCard posts it.
 */
package app.card.register;

import app.processing.ProcessingResult;
import java.util.List;

public class CardListResult {
    private final ProcessingResult result;
    private List cards;

    public CardListResult(ProcessingResult result) {
        this.result = result;
    }

    public List getCards() {
        return cards;
    }

    public ProcessingResult getResult() {
        return result;
    }

    /**
     * No null check here, unlike CardListHolder, so the constructor needs a non-null result.
     */
    public int getResultCode() {
        return result.getCode();
    }

    public void setCards(List cards) {
        this.cards = cards;
    }
}
