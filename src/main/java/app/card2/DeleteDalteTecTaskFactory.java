package app.card2;

import di.ScopedFactory;

public abstract class DeleteDalteTecTaskFactory implements ScopedFactory {
    /**
     * New task with all steps pending; its dependencies still need DeleteDalteTecTaskInjector.
     */
    public static DeleteDalteTecTask create() {
        return new DeleteDalteTecTask();
    }
}
