/*
 * Returns a new DeleteOldCardOperation on each call; setParam and both injectors must run before
 * run().
 */
package initsetting;

import di.ScopedFactory;

public abstract class DeleteOldCardOperationFactory implements ScopedFactory {
    public static DeleteOldCardOperation createDeleteOldCardOperation() {
        return new DeleteOldCardOperation();
    }
}
