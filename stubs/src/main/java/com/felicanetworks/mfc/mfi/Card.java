// Stand-in for the FeliCa client library (a phone's secure element, not available here): one card issued to the chip,
// with its state as it was when this object was handed out. Each operation changes the in-memory chip and answers on
// another thread; a card no longer on the chip gets error 208.
package com.felicanetworks.mfc.mfi;

import com.felicanetworks.mfc.Chip;

import java.util.List;

public class Card {

    /** Error code of an operation on a card that is not on the chip. */
    static final int ERROR_CARD_NOT_FOUND = 208;

    private final String cid;
    private final CardInfo info;

    /** Takes a snapshot of the card's state; the caller holds the chip's lock. */
    Card(CardInfo info) {
        this.cid = info.cid;
        this.info = info.copy();
    }

    public CardInfo getCardInfo() {
        return info.copy();
    }

    public void delete(String deleteData, final CardDeleteEventCallback callback) throws MfiClientException {
        final Chip chip = MfiClient.checkStarted();
        boolean removed;
        synchronized (chip) {
            CardInfo info = find(chip.cards(), cid);
            removed = info != null && chip.cards().remove(info);
        }
        if (removed) {
            MfiClient.answer(callback::onSuccess);
        } else {
            MfiClient.answer(() -> callback.onError(ERROR_CARD_NOT_FOUND, "card not found"));
        }
    }

    /** Brings the card to the foreground; the card there before goes to the background and is answered too. */
    public void enable(final CardEnableEventCallback callback) throws MfiClientException {
        final Chip chip = MfiClient.checkStarted();
        Card disabled = null;
        Card enabled = null;
        boolean found;
        synchronized (chip) {
            CardInfo info = find(chip.cards(), cid);
            found = info != null;
            if (found) {
                for (CardInfo other : chip.cards()) {
                    if (other != info && other.cardPosition == CardInfo.POSITION_FOREGROUND) {
                        other.cardPosition = CardInfo.POSITION_BACKGROUND;
                        other.task = CardInfo.TASK_DISABLE;
                        disabled = new Card(other);
                    }
                }
                info.cardPosition = CardInfo.POSITION_FOREGROUND;
                info.task = CardInfo.TASK_ENABLE;
                enabled = new Card(info);
            }
        }
        final Card previous = disabled;
        final Card current = enabled;
        if (found) {
            MfiClient.answer(() -> callback.onSuccess(current, previous));
        } else {
            MfiClient.answer(() -> callback.onError(ERROR_CARD_NOT_FOUND, "card not found"));
        }
    }

    public void disable(final CardDisableEventCallback callback) throws MfiClientException {
        final Chip chip = MfiClient.checkStarted();
        Card disabled = null;
        synchronized (chip) {
            CardInfo info = find(chip.cards(), cid);
            if (info != null) {
                info.cardPosition = CardInfo.POSITION_BACKGROUND;
                info.task = CardInfo.TASK_DISABLE;
                disabled = new Card(info);
            }
        }
        final Card current = disabled;
        if (current != null) {
            MfiClient.answer(() -> callback.onSuccess(current));
        } else {
            MfiClient.answer(() -> callback.onError(ERROR_CARD_NOT_FOUND, "card not found"));
        }
    }

    static CardInfo find(List<CardInfo> cards, String cid) {
        for (CardInfo info : cards) {
            if (info.cid.equals(cid)) {
                return info;
            }
        }
        return null;
    }
}
