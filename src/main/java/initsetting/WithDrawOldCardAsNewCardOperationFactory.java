/*
 * Creates a new WithDrawOldCardAsNewCardOperation through its package-private constructor, one per
 * call.
 */
package initsetting;

public abstract class WithDrawOldCardAsNewCardOperationFactory implements di.Factory {
    public static WithDrawOldCardAsNewCardOperation create() {
        return new WithDrawOldCardAsNewCardOperation();
    }
}
