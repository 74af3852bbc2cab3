package app.startup2;

public interface CountTaskResultListener extends TaskResultListener{

    /**
     * Extends TaskResultListener with a separate callback for the main slot.
     */
    void onStartupCount(int mainSlot);
}
