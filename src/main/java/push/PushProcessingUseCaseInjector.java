package push;

import dagger.MembersInjector;

import app.store.AppDataStore;
import home3.PushSettings;
import jp.normenia.android.domain.tasks.OperatePushInfoTask;

/**
 * Each setter assigns one collaborator field of PushProcessingUseCase without checks. All seven
 * must be set before the use case runs, because its methods use the fields directly. Calling a
 * setter again replaces the earlier value.
 */
public abstract class PushProcessingUseCaseInjector implements MembersInjector {

    public static void setPushSettings(PushProcessingUseCase contentsUseCase, PushSettings pushSettings) {
        contentsUseCase.pushSettings = pushSettings;
    }

    public static void setAppDataStore(PushProcessingUseCase contentsUseCase, AppDataStore appDataStore) {
        contentsUseCase.appDataStore = appDataStore;
    }

    public static void setAplRepository(PushProcessingUseCase contentsUseCase, LaunchSettings aplRepository) {
        contentsUseCase.aplRepository = aplRepository;
    }

    public static void setPushInfoManager(PushProcessingUseCase contentsUseCase, AppDataProvider pushInfoManager) {
        contentsUseCase.pushInfoManager = pushInfoManager;
    }

    public static void setLaunchRestrictionRepository(PushProcessingUseCase contentsUseCase, PreferenceStore launchRestrictionRepository) {
        contentsUseCase.launchRestrictionRepository = launchRestrictionRepository;
    }

    public static void setPushContentRepository(PushProcessingUseCase contentsUseCase, ContentsRepository pushContentRepository) {
        contentsUseCase.pushContentRepository = pushContentRepository;
    }

    public static void setOperatePushInfoTask(PushProcessingUseCase contentsUseCase, OperatePushInfoTask operatePushInfoTask) {
        contentsUseCase.operatePushInfoTask = operatePushInfoTask;
    }
}
