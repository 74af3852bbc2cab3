package initsetting;

public abstract class PostOldCardOperationFactory implements X0.b_2 {
    /**
     * Each call builds a new operation; collaborators are set through the binder.
     */
    public static PostOldCardOperation create() {
        return new PostOldCardOperation();
    }
}
