package auth.usecase;

public abstract class AuthenticationUseCaseFactory implements X0.b_2 {
    /**
     * Returns an unwired instance; inject fields via AuthenticationUseCaseBinder before use.
     */
    public static AuthenticationUseCase create() {
        return new AuthenticationUseCase();
    }
}
