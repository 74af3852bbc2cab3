package app.task.params;

import java.util.List;

/**
 * Task type is always 0. The slot area status is stored as given.
 */
public class CardListTaskParams extends BaseTaskParams {
    private final List cards;
    private final int slotAreaStatus;

    public CardListTaskParams(List cards, int slotAreaStatus) {
        super(0,false,false);
        this.cards = cards;
        this.slotAreaStatus = slotAreaStatus;
    }

    public int getSlotAreaStatus() {
        return slotAreaStatus;
    }

    public List getCards() {
        return cards;
    }
}
