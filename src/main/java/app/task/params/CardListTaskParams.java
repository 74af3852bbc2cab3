package app.task.params;

import java.util.List;

/**
 * Task type is always 0. The count is stored as given and is not derived from cards.size().
 */
public class CardListTaskParams extends BaseTaskParams {
    private final List cards;
    private final int count;

    public CardListTaskParams(List cards, int count) {
        super(0,false,false);
        this.cards = cards;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public List getCards() {
        return cards;
    }
}
