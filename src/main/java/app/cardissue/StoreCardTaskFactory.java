/*
 * Returns a new StoreCardTask on each call, with its injected fields still null.
 */
package app.cardissue;

public abstract class StoreCardTaskFactory implements di.Factory {
    public static StoreCardTask create(){
        return new StoreCardTask();
    }
}
