package jp.normenia.android.domain.tasks;

/**
 * Builds a new CardPostTask. Its dependencies come from CardSlotTaskInjector.
 */
public abstract class CardSlotTaskFactory implements X0.b_2 {

    public static CardPostTask create() {
        return new CardPostTask();
    }

}
