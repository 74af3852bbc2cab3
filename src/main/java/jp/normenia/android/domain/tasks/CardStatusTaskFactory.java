package jp.normenia.android.domain.tasks;

/**
 * Builds a new CardSetTask. Its dependencies come from CardStatusTaskInjector.
 */
public abstract class CardStatusTaskFactory implements X0.b_2 {

    public static CardSetTask create() {
        return new CardSetTask();
    }

}
