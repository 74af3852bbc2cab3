package params;

import jp.normenia.android.domain.tasks.data.entity.VariousAppData;

/**
 * Parameters of ChangeMainCardTask: the request key, the slot that becomes the main card and the
 * card state (IDS05 is sent only for state 0).
 */
public class ChangeMainCardParams {
    private final int requestKey;
    private final VariousAppData.Slot cardInfo;
    private final int cardState;

    public ChangeMainCardParams(int requestKey, VariousAppData.Slot cardInfo, int cardState) {
        this.requestKey = requestKey;
        this.cardInfo = cardInfo;
        this.cardState = cardState;
    }

    public int getRequestKey() {
        return this.requestKey;
    }

    public VariousAppData.Slot getCardInfo() {
        return this.cardInfo;
    }

    public int getCardState() {
        return this.cardState;
    }
}
