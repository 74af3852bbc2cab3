/*
 * Returns a new DeleteCardTask on each call through its no-argument constructor.
 */
package app.cardissue;

public abstract class DeleteCardTaskFactory implements di.Factory {
    public static DeleteCardTask create(){
        return new DeleteCardTask();
    }
}
