/*
 * Returns a new DeleteDalteTecOperation on each call, with no dependencies or parameters set yet.
 */
package initsetting;

import di.ScopedFactory;

public abstract class DeleteDalteTecOperationFactory implements ScopedFactory {
    public static DeleteDalteTecOperation createDeleteDalteTecOperation() {
        return new DeleteDalteTecOperation();
    }
}
