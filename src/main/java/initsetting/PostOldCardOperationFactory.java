/*
 * Creates a new PostOldCardOperation through its package-private constructor.
 */
package initsetting;

public abstract class PostOldCardOperationFactory implements di.Factory {
    public static PostOldCardOperation create() {
        return new PostOldCardOperation();
    }
}
