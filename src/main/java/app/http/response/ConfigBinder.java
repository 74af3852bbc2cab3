package app.http.response;

import auth.usecase.AuthDevice;
import dagger.MembersInjector;

public abstract class ConfigBinder implements MembersInjector {

    public static void bindConfig(HttpRepositoryImpl httpRepositoryImpl, AuthDevice hasStore) {
        // Overwrites any authDevice already set on the repository.
        httpRepositoryImpl.authDevice = hasStore;
    }
}
