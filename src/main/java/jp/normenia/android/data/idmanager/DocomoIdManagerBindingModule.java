/*
 * Factory method that builds the AuthService implementation, DocomoIdManagerImpl, from its five
 * collaborators. It returns a new instance on every call, so any sharing is up to the caller.
 */
package jp.normenia.android.data.idmanager;

import app.system.SystemServiceManager;
import cache.CacheManager;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import mvno.MvnoChecker;
import di.Factory;

public abstract class DocomoIdManagerBindingModule implements Factory {

    public static DocomoIdManagerImpl createDocomoIdManager( //
            IdManagerWrapper wrapper, //
            SharedPreferencesWrapper preferences, //
            SystemServiceManager systemServiceManager, //
            CacheManager cacheManager, MvnoChecker mvnoChecker) {
        return new DocomoIdManagerImpl(wrapper, preferences, systemServiceManager, cacheManager, mvnoChecker);
    }
}
