package jp.normenia.android.data.idmanager;

import app.system.SystemServiceManager;
import cache.CacheManager;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import mvno.MvnoChecker;
import di.Factory;

public abstract class DocomoIdManagerBindingModule implements Factory {

    /**
     * This is a static factory so that code outside the package can build the package-private
     * implementation. Arguments are passed through in the same order.
     */
    public static DocomoIdManagerImpl createDocomoIdManager( //
            IdManagerWrapper wrapper, //
            SharedPreferencesWrapper isSupported, //
            SystemServiceManager status, //
            CacheManager cacheManager, MvnoChecker availability) {
        return new DocomoIdManagerImpl(wrapper, isSupported, status, cacheManager, availability);
    }
}
