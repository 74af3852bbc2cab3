package app.http.response;

import auth.usecase.AuthDevice;
import dagger.MembersInjector;

public abstract class ConfigBinder implements FieldInjector {

    public static void bindConfig(HttpRepositoryImpl httpRepositoryImpl, AuthDevice hasStore) {
        // Overwrites any cookieManager already set on the repository.
        httpRepositoryImpl.cookieManager = hasStore;
    }
}
