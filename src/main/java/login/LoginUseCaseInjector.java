/*
 * Static setters for LoginUseCase's package-private fields; both must run before its methods use
 * statusStore or executor.
 */
package login;

import dagger.MembersInjector;
import jp.normenia.android.domain.tasks.LoginTask;

public abstract class LoginUseCaseInjector implements MembersInjector {

  public static void injectStatusStore(LoginUseCase instance, LoginStatusStore store) {
    instance.statusStore = store;
  }

  public static void injectExecutor(LoginUseCase instance, LoginTask executor) {
    instance.executor = executor;
  }
}
