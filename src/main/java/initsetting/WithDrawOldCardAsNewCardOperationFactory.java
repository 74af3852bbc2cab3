package initsetting;

public abstract class WithDrawOldCardAsNewCardOperationFactory implements X0.b_2 {
    /**
     * Returns a new operation; dataStore must be bound before it executes.
     */
    public static WithDrawOldCardAsNewCardOperation create() {
        return new WithDrawOldCardAsNewCardOperation();
    }
}
