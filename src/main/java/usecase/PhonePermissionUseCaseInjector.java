/*
 * Completes what PhonePermissionUseCaseFactory.create starts by assigning the repository field
 * directly.
 */
package usecase;

import app.store.AppDataStore;

public abstract class PhonePermissionUseCaseInjector implements dagger.MembersInjector {

    public static void injectRepository(PhonePermissionUseCase phonePermission, AppDataStore repository) {
        phonePermission.repository = repository;
    }

}
