/*
 * Static setters that assign the two public collaborator fields of an AppContractUseCase; each
 * overwrites any earlier value, and both must run before the use case forwards calls to them.
 */
package contract;

import app.store.AppDataStore;

/**
 * 利用規約準備
 */
public abstract class AppContractUseCaseInjector implements dagger.MembersInjector {
    public static void setSettings(AppContractUseCase target,
                                   AppDataStore settings) {
        target.settings = settings;
    }

    public static void setContractRepository(AppContractUseCase target,
                                             ContractRepository contractRepository) {
        target.contractRepository = contractRepository;
    }
}
