/*
 * Assigns the launch restriction store to a PushContentRepositoryImpl's
 * launchRestrictionRepository field, apart from its constructor arguments.
 */
package app.recovery.factory;

import push.PreferenceStore;

public abstract class RecoveryTaskInjector implements dagger.MembersInjector {

    public static void setLaunchRestrictionRepository(PushContentRepositoryImpl instance, PreferenceStore launchRestrictionRepository) {
        instance.launchRestrictionRepository = launchRestrictionRepository;
    }

}
