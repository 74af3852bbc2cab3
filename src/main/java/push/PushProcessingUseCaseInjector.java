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

    public static void setFirstContactRepository(PushProcessingUseCase contentsUseCase, PushSettings firstContactRepository) {
        contentsUseCase.firstContactRepository = firstContactRepository;
    }

    public static void setPushSettingRepository(PushProcessingUseCase contentsUseCase, AppDataStore pushSettingRepository) {
        contentsUseCase.pushSettingRepository = pushSettingRepository;
    }

    public static void setNotificationManager(PushProcessingUseCase contentsUseCase, LaunchSettings notificationManager) {
        contentsUseCase.notificationManager = notificationManager;
    }

    public static void setPushInfoManager(PushProcessingUseCase contentsUseCase, AppDataProvider pushInfoManager) {
        contentsUseCase.pushInfoManager = pushInfoManager;
    }

    public static void setContentsDataManager(PushProcessingUseCase contentsUseCase, PreferenceStore contentsDataManager) {
        contentsUseCase.contentsDataManager = contentsDataManager;
    }

    public static void setLaunchRestrictionManager(PushProcessingUseCase contentsUseCase, ContentsRepository launchRestrictionManager) {
        contentsUseCase.launchRestrictionManager = launchRestrictionManager;
    }

    public static void setOperatePushInfoTask(PushProcessingUseCase contentsUseCase, OperatePushInfoTask operatePushInfoTask) {
        contentsUseCase.operatePushInfoTask = operatePushInfoTask;
    }
}
