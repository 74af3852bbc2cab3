/*
 * Returns a new CheckCardTask on each call, with its injected fields still unset.
 */
package app.cardissue;

public abstract class CheckCardTaskFactory implements di.Factory {
    public static CheckCardTask create(){
        return new CheckCardTask();
    }
}
