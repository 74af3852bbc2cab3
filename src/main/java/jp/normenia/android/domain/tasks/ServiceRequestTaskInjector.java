/*
 * Supplies InitSettingCardTask with its collaborators through static methods, one per field. They
 * cover sub-tasks for area, card and DalteTec operations, plus authentication, app data, FeliCa
 * access, customization and device state. Each method touches only its own field, so the call
 * order does not affect the assignments.
 */
package jp.normenia.android.domain.tasks;

import dagger.MembersInjector;
import app.auth2.UserAuthentication;
import app.card.register.DalteTecRepository;
import app.card2.DeleteDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.card2.IssueDalteTecPreTask;
import app.card2.IssueDalteTecTask;
import app.card2.WithdrawDalteTecTask;
import app.customize.CustomizeInfoEnvironment;
import app.store.AppDataStore;
import felica2.FelicaCardApi;
import custominfo.CardManager;
import auth.usecase.AuthenticationUseCase;

/**
 * Each method writes one package-visible InitSettingCardTask field, replacing any earlier value
 * without a null check.
 */
public abstract class ServiceRequestTaskInjector implements MembersInjector {
    /**
     * AreaDeleteTask, like CardDeleteTask, CardPostTask, CardSetTask and ProxyStatusTask, has no
     * import and so resolves to this package, whereas the DalteTec tasks come from app.card2.
     */
    public static void injectAreaDeleteTask(InitSettingCardTask instance, AreaDeleteTask areaDeleteTask) {
        instance.areaDeleteTask = areaDeleteTask;
    }

    /**
     * This is the same UserAuthentication type that GetSpsp2CookieTaskInjector stores as
     * authSession.
     */
    public static void injectAuthenticator(InitSettingCardTask instance, UserAuthentication authenticator) {
        instance.authenticator = authenticator;
    }

    public static void injectCardDeleteTask(InitSettingCardTask instance, CardDeleteTask cardDeleteTask) {
        instance.cardDeleteTask = cardDeleteTask;
    }

    public static void injectCardPostTask(InitSettingCardTask instance, CardPostTask cardPostTask) {
        instance.cardPostTask = cardPostTask;
    }

    public static void injectCardSetTask(InitSettingCardTask instance, CardSetTask cardSetTask) {
        instance.cardSetTask = cardSetTask;
    }

    /**
     * The customizeInfo field takes a CustomizeInfoEnvironment, while customInfoTask below takes a
     * CardManager. Keep the two apart when rewiring.
     */
    public static void injectCustomizeInfo(InitSettingCardTask instance,
            CustomizeInfoEnvironment customizeInfo) {
        instance.customizeInfo = customizeInfo;
    }

    /**
     * The field name reads dalteTecDelete while its type is DeleteDalteTecTask from app.card2.
     */
    public static void injectDalteTecDeleteTask(InitSettingCardTask instance,
            DeleteDalteTecTask dalteTecDeleteTask) {
        instance.dalteTecDeleteTask = dalteTecDeleteTask;
    }

    /**
     * Despite the field name, the value is a DalteTecRepository.
     */
    public static void injectCardTypeChecker(InitSettingCardTask instance,
            DalteTecRepository cardTypeChecker) {
        instance.cardTypeChecker = cardTypeChecker;
    }

    public static void injectCardCidListTask(InitSettingCardTask instance,
            GetCardCidListTask cardCidListTask) {
        instance.cardCidListTask = cardCidListTask;
    }

    public static void injectDalteTecInfoTask(InitSettingCardTask instance,
            GetDalteTecInfoTask dalteTecInfoTask) {
        instance.dalteTecInfoTask = dalteTecInfoTask;
    }

    public static void injectCustomInfoTask(InitSettingCardTask instance,
            CardManager customInfoTask) {
        instance.customInfoTask = customInfoTask;
    }

    /**
     * This is the AppDataStore that the other tasks here keep in a field named appData.
     */
    public static void injectVariousAppData(InitSettingCardTask instance, AppDataStore variousAppData) {
        instance.variousAppData = variousAppData;
    }

    public static void injectIssueDalteTecPreTask(InitSettingCardTask instance,
            IssueDalteTecPreTask issueDalteTecPreTask) {
        instance.issueDalteTecPreTask = issueDalteTecPreTask;
    }

    public static void injectIssueDalteTecTask(InitSettingCardTask instance,
            IssueDalteTecTask issueDalteTecTask) {
        instance.issueDalteTecTask = issueDalteTecTask;
    }

    /**
     * FelicaCardApi is the type LoginTask uses to open and close its FeliCa session.
     */
    public static void injectFelicaCard(InitSettingCardTask instance,
            FelicaCardApi felicaCard) {
        instance.felicaCard = felicaCard;
    }

    /**
     * The subscriptionTask field holds a ProxyStatusTask from this package.
     */
    public static void injectSubscriptionTask(InitSettingCardTask instance,
            ProxyStatusTask subscriptionTask) {
        instance.subscriptionTask = subscriptionTask;
    }

    /**
     * deviceState is typed AuthenticationUseCase, from auth.usecase.
     */
    public static void injectDeviceState(InitSettingCardTask instance, AuthenticationUseCase deviceState) {
        instance.deviceState = deviceState;
    }

    /**
     * WithdrawDalteTecTask is imported from app.card2, like the issue, info and delete DalteTec
     * tasks.
     */
    public static void injectWithdrawDalteTecTask(InitSettingCardTask instance,
            WithdrawDalteTecTask withdrawDalteTecTask) {
        instance.withdrawDalteTecTask = withdrawDalteTecTask;
    }
}
