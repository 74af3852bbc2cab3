/*
 * Returns a new CardSetTask on each create call.
 */
package jp.normenia.android.domain.tasks;

public abstract class CardStatusTaskFactory implements di.Factory {

    public static CardSetTask create() {
        return new CardSetTask();
    }

}
