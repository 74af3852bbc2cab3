package app.task.params;

import java.util.List;

public class TaskResult {
    private int areaStatus;
    private int mainSlot;
    private List cardInfoCommonList;
    private List cardInfoDetailList;
    private String idm;

    /**
     * idm comes first, then two adjacent ints, areaStatus before mainSlot. The lists are
     * stored as passed and may be null.
     */
    public TaskResult(String idm, int areaStatus, int mainSlot, List cardInfoCommonList, List cardInfoDetailList) {
        this.idm = idm;
        this.areaStatus = areaStatus;
        this.mainSlot = mainSlot;
        this.cardInfoCommonList = cardInfoCommonList;
        this.cardInfoDetailList = cardInfoDetailList;
    }

    public int getAreaStatus() {
        return areaStatus;
    }

    public List getCardInfoCommonList() {
        return cardInfoCommonList;
    }

    public List getCardInfoDetailList() {
        return cardInfoDetailList;
    }

    public String getIdm() {
        return idm;
    }

    public int getMainSlot() {
        return mainSlot;
    }
}
