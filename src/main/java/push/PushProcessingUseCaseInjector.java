/*
 * Fills each of the seven public collaborator fields of a PushProcessingUseCase, one static setter
 * per field. Every setter must have run before the use case is used, since each use-case method
 * dereferences at least one of these fields. The setters only assign the field, with no checks, so
 * passing null leaves that field null.
 */
package push;

import dagger.MembersInjector;

import app.store.AppDataStore;
import home3.PushSettings;
import jp.normenia.android.domain.tasks.OperatePushInfoTask;

public abstract class PushProcessingUseCaseInjector implements MembersInjector {

    /**
     * The settings stored here are what getFirstContactFlag and setFirstContactFlag go through.
     */
    public static void setPushSettings(PushProcessingUseCase useCase, PushSettings pushSettings) {
        useCase.pushSettings = pushSettings;
    }

    public static void setAppDataStore(PushProcessingUseCase useCase, AppDataStore appDataStore) {
        useCase.appDataStore = appDataStore;
    }

    public static void setAplRepository(PushProcessingUseCase useCase, LaunchSettings aplRepository) {
        useCase.aplRepository = aplRepository;
    }

    public static void setPushInfoManager(PushProcessingUseCase useCase, AppDataProvider pushInfoManager) {
        useCase.pushInfoManager = pushInfoManager;
    }

    /**
     * The store assigned here holds the restriction flag and the saved content id that
     * checkLaunchRestricted and isReleasableLaunchRestriction depend on.
     */
    public static void setLaunchRestrictionRepository(PushProcessingUseCase useCase, PreferenceStore launchRestrictionRepository) {
        useCase.launchRestrictionRepository = launchRestrictionRepository;
    }

    public static void setPushContentRepository(PushProcessingUseCase useCase, ContentsRepository pushContentRepository) {
        useCase.pushContentRepository = pushContentRepository;
    }

    /**
     * The task stored here is reused on each acquirePushInfo call, which replaces its listener
     * every time.
     */
    public static void setOperatePushInfoTask(PushProcessingUseCase useCase, OperatePushInfoTask operatePushInfoTask) {
        useCase.operatePushInfoTask = operatePushInfoTask;
    }
}
