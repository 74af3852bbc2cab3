package usecase;

import app.store.AppDataStore;

public abstract class PhonePermissionUseCaseInjector implements W0.a_2 {

    /**
     * Direct field assignment works only because this class shares the usecase package.
     */
    public static void injectRepository(PhonePermissionUseCase phonePermission, AppDataStore loginRepositoryImpl) {
        phonePermission.repository = loginRepositoryImpl;
    }

}
