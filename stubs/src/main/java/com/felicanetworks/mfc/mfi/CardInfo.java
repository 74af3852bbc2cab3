// Stand-in for the FeliCa client library (a phone's secure element, not available here): the state of one card issued
// to the chip. Status codes: 0 active, 1 in process, 2 lost, 4 deleted; positions: 0 background, 1 foreground;
// tasks (the last operation): 0 issue, 1 delete, 2 enable, 4 disable.
package com.felicanetworks.mfc.mfi;

import java.util.HashMap;
import java.util.Map;

public class CardInfo {

    static final int STATUS_ACTIVE = 0;
    static final int POSITION_BACKGROUND = 0;
    static final int POSITION_FOREGROUND = 1;
    static final int TASK_ISSUE = 0;
    static final int TASK_ENABLE = 2;
    static final int TASK_DISABLE = 4;

    final String cid;
    final String serviceId;
    final String walletAppId;
    int cardStatus;
    int cardPosition;
    int task;
    /** The card's own areas (service -> blocks) that its issue data installed; the chip shows them while it is in the foreground. */
    Map<Integer, byte[][]> areas = new HashMap<>();

    public CardInfo(String cid, String serviceId, String walletAppId, int cardStatus, int cardPosition, int task) {
        this.cid = cid;
        this.serviceId = serviceId;
        this.walletAppId = walletAppId;
        this.cardStatus = cardStatus;
        this.cardPosition = cardPosition;
        this.task = task;
    }

    CardInfo copy() {
        CardInfo copy = new CardInfo(cid, serviceId, walletAppId, cardStatus, cardPosition, task);
        copy.areas = areas;
        return copy;
    }

    /** The blocks of the service as this card shows them on the chip: its own area while it is in the foreground, else null. */
    public byte[][] shownArea(int service) {
        return cardPosition == POSITION_FOREGROUND ? areas.get(service) : null;
    }

    public String getCid() {
        return cid;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getWalletAppId() {
        return walletAppId;
    }

    public int getCardStatus() {
        return cardStatus;
    }

    public int getCardPosition() {
        return cardPosition;
    }

    public int getTask() {
        return task;
    }
}
