/*
 * Creates an AppContractUseCase whose settings and contractRepository stay null until injected.
 */
package contract;

/**
 * 利用規約作成子
 */
public abstract class AppContractUseCaseFactory implements di.Factory {
    public static AppContractUseCase create() {
        return new AppContractUseCase();
    }
}
