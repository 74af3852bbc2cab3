/*
 * create returns a new LoginUseCase with no fields injected yet.
 */
package login;

import di.Factory;

public abstract class LoginUseCaseFactory implements Factory {

  public static LoginUseCase create() {
    return new LoginUseCase();
  }

}
