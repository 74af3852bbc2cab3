/*
 * Hands out a fresh CardDeleteTask, with every step flag FALSE, on each create call.
 */
package jp.normenia.android.domain.tasks;

public abstract class CardDeleteTaskFactory implements di.Factory {

    public static CardDeleteTask create() {
        return new CardDeleteTask();
    }

}
