package contract;

/**
 * 利用規約作成子
 */
public abstract class AppContractUseCaseFactory implements X0.b_2 {
    /**
     * Returns a use case whose settings and contractRepository are null until injected.
     */
    public static AppContractUseCase create() {
        return new AppContractUseCase();
    }
}
