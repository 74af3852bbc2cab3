/*
 * Assigns the three collaborators UpdateDalteTecUseCase needs after its factory creates it. All
 * must be set before use: requestProxyStatus uses the proxy task, updateDalteTec and retryUpdate
 * the update task, and the limit check the checker.
 */
package daltetec;

import app.auth.ReverseBruteForceChecker;
import app.card2.UpdateDalteTecTask;
import jp.normenia.android.domain.tasks.ProxyStatusTask;

/**
 * Sets UpdateDalteTecUseCase's fields.
 */
public abstract class UpdateDalteTecUseCaseInjector implements dagger.MembersInjector {
    public static void injectUpdateDalteTecTask(UpdateDalteTecUseCase instance, UpdateDalteTecTask task) {
        instance.updateDalteTecTask = task;
    }

    public static void injectProxyStatusTask(UpdateDalteTecUseCase instance, ProxyStatusTask task) {
        instance.proxyStatusTask = task;
    }

    public static void injectAuthErrorChecker(UpdateDalteTecUseCase instance, ReverseBruteForceChecker checker) {
        instance.authErrorChecker = checker;
    }
}
