package app.http.response;

import auth.usecase.AuthDevice;
import dagger.MembersInjector;

public abstract class ConfigBinder implements MembersInjector {

    public static void injectAuthDevice(HttpRepositoryImpl httpRepositoryImpl, AuthDevice authDevice) {
        // Overwrites any authDevice already set on the repository.
        httpRepositoryImpl.authDevice = authDevice;
    }
}
