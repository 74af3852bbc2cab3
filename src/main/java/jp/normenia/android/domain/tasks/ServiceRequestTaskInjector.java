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
 * without a null check. The method names do not follow the field names. The assignment in each
 * body decides which field is set, so match injectors by parameter type and target field.
 */
public abstract class ServiceRequestTaskInjector implements MembersInjector {
    public static void injectCallback(InitSettingCardTask instance, AreaDeleteTask areaDeleteTask) {
        instance.areaDeleteTask = areaDeleteTask;
    }

    public static void injectSession(InitSettingCardTask instance, UserAuthentication authenticator) {
        instance.authenticator = authenticator;
    }

    public static void injectStepRunner(InitSettingCardTask instance, CardDeleteTask cardDeleteTask) {
        instance.cardDeleteTask = cardDeleteTask;
    }

    public static void injectStateReader(InitSettingCardTask instance, CardPostTask cardPostTask) {
        instance.cardPostTask = cardPostTask;
    }

    public static void injectEventSink(InitSettingCardTask instance, CardSetTask cardSetTask) {
        instance.cardSetTask = cardSetTask;
    }

    /**
     * The cardManager field takes a CustomizeInfoEnvironment, while customInfoTask below takes a
     * CardManager. Keep the two apart when rewiring.
     */
    public static void injectDeviceReader(InitSettingCardTask instance,
            CustomizeInfoEnvironment cardManager) {
        instance.cardManager = cardManager;
    }

    public static void injectAmountCalculator(InitSettingCardTask instance,
            DeleteDalteTecTask dalteTecDeleteTask) {
        instance.dalteTecDeleteTask = dalteTecDeleteTask;
    }

    public static void injectNoticeBuilder(InitSettingCardTask instance,
            DalteTecRepository cardTypeChecker) {
        instance.cardTypeChecker = cardTypeChecker;
    }

    public static void injectCardReader(InitSettingCardTask instance,
            GetCardCidListTask cardCidListTask) {
        instance.cardCidListTask = cardCidListTask;
    }

    public static void injectResultMapper(InitSettingCardTask instance,
            GetDalteTecInfoTask dalteTecInfoTask) {
        instance.dalteTecInfoTask = dalteTecInfoTask;
    }

    /**
     * customInfoTask takes a CardManager, not a task type.
     */
    public static void injectRequestBuilder(InitSettingCardTask instance,
            CardManager customInfoTask) {
        instance.customInfoTask = customInfoTask;
    }

    public static void injectListener(InitSettingCardTask instance, AppDataStore variousAppData) {
        instance.variousAppData = variousAppData;
    }

    public static void injectValidator(InitSettingCardTask instance,
            IssueDalteTecPreTask issueDalteTecPreTask) {
        instance.issueDalteTecPreTask = issueDalteTecPreTask;
    }

    public static void injectFormatter(InitSettingCardTask instance,
            IssueDalteTecTask issueDalteTecTask) {
        instance.issueDalteTecTask = issueDalteTecTask;
    }

    public static void injectSettings(InitSettingCardTask instance,
            FelicaCardApi chipInfoManager) {
        instance.chipInfoManager = chipInfoManager;
    }

    public static void injectProvider(InitSettingCardTask instance,
            ProxyStatusTask subscriptionTask) {
        instance.subscriptionTask = subscriptionTask;
    }

    public static void injectStore(InitSettingCardTask instance, AuthenticationUseCase deviceState) {
        instance.deviceState = deviceState;
    }

    public static void injectLookup(InitSettingCardTask instance,
            WithdrawDalteTecTask withdrawDalteTecTask) {
        instance.withdrawDalteTecTask = withdrawDalteTecTask;
    }
}
