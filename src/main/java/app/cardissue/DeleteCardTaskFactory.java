package app.cardissue;

public abstract class DeleteCardTaskFactory implements X0.b_2 {
    /**
     * Returns a new DeleteCardTask. DeleteCardTaskInjector supplies its dependencies afterwards.
     */
    public static DeleteCardTask create(){
        return new DeleteCardTask();
    }
}
