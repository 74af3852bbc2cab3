/*
 * Pairs a ProcessingResult card with a Position2; the fields are package-private and not final, so
 * code in the same package can replace them after construction.
 */
package selection;

import app.processing.ProcessingResult;

public class CardSelection {
    ProcessingResult card;
    Position2 position;

    public CardSelection(Position2 position, ProcessingResult card) {
        this.position = position;
        this.card = card;
    }

    public ProcessingResult getCard() {
        return card;
    }

    public Position2 getPosition() {
        return position;
    }
}
