/*
 * Fills the package-visible fields of a ResourceAccessor that is already built. setSource is
 * needed before any forwarding getter, and setSettings is needed before getTextSize.
 */
package app.custominfo;

import app.customize.CustomizeInfoEnvironment;
import app.store.AppDataStore;

public abstract class ResourceAccessorInjector implements dagger.MembersInjector {
    public static void setSettings(ResourceAccessor instance, AppDataStore settings) {
        instance.settings = settings;
    }

    public static void setSource(ResourceAccessor instance, CustomizeInfoEnvironment source) {
        instance.source = source;
    }
}
