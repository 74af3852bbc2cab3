/*
 * Returns a new CardPostTask on each create call.
 */
package jp.normenia.android.domain.tasks;

public abstract class CardSlotTaskFactory implements di.Factory {

    public static CardPostTask create() {
        return new CardPostTask();
    }

}
