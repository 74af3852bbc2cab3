/*
 * Static factory that builds a StartupCheckRepositoryImpl by passing the context, preferences
 * wrapper, system service manager and airplane-mode checker straight to its package-private
 * constructor. The class is abstract, so it cannot be instantiated itself.
 */
package app.startup;

import app.system.AirplaneModeChecker;
import app.system.SystemServiceManager;

import di.ScopedFactory;

import android.content.Context;

import jp.normenia.android.data.shared.SharedPreferencesWrapper;

public abstract class StartupCheckRepositoryFactory implements ScopedFactory
{
    /**
     * Arguments go to the constructor in the same order; no checks or defaults are applied here.
     */
    public static StartupCheckRepositoryImpl create(final Context context,
                                                    final SharedPreferencesWrapper prefs,
                                                    final SystemServiceManager dataSource,
                                                    final AirplaneModeChecker cardStore)
    {
        return new StartupCheckRepositoryImpl(context, prefs, dataSource, cardStore);
    }
}
