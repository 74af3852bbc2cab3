package app.card2;

import di.ScopedFactory;

public abstract class RecoveryTaskFactory implements ScopedFactory {
    /**
     * Builds a DepositDalteTecTask, whose fields RecoveryTaskInjector fills.
     */
    public static DepositDalteTecTask create() {
        return new DepositDalteTecTask();
    }
}
