/*
 * Creates an AuthenticationUseCase whose fields stay null until AuthenticationUseCaseBinder sets
 * them.
 */
package auth.usecase;

public abstract class AuthenticationUseCaseFactory implements di.Factory {
    public static AuthenticationUseCase create() {
        return new AuthenticationUseCase();
    }
}
