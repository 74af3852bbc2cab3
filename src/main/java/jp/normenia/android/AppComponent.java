package jp.normenia.android;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.analytics2.FirebaseAnalyticsFactory;
import app.analytics2.FirebaseAnalyticsRepository;
import appsettings.AppSettingsRepository;
import appsettings.AppSettingsRepositoryFactory;
import auth.AuthenticationRepositoryFactory;
import auth.AuthenticationRepositoryImpl;
import app.brand.BrandRepositoryFactory;
import app.brand.BrandRepositoryImpl;
import app.auth.ReverseBruteForceChecker;
import app.auth.ReverseBruteForceCheckerFactory;
import cache.CacheManager;
import cache.CacheManagerFactory;
import campaign.CampaignRepositoryFactory;
import campaign.CampaignRepositoryImpl;
import checkexpiration.CheckExpirationRepositoryFactory;
import expiration2.CheckExpirationRepositoryImpl;
import app.daltetec.DalteTecGateway;
import app.daltetec.DalteTecGatewayFactory;
import app.card2.WithdrawDalteTecTask;
import app.card2.WithdrawDalteTecTaskFactory;
import app.contract.AppContractRepositoryFactory;
import app.contract.AppContractRepositoryImpl;
import contract.AppContractUseCase;
import contract.AppContractUseCaseInjector;
import cookie.AuthCookieRepository;
import cookie.AuthCookieRepositoryFactory;
import cookiestore.AuthCookieStoreFactory;
import customize.CustomizeRepositoryFactory;
import customize.CustomizeRepositoryImpl;
import auth.adapter.DeviceCheckAdapter;
import auth.adapter.DeviceCheckAdapterFactory;
import devicesettings.DeviceSettingsRepositoryFactory;
import devicesettings.DeviceSettingsRepositoryImpl;
import di.DoubleCheck;
import di.Preconditions2;
import javax.inject.Provider;
import di.SingleCheck;
import expiration.ExpirationDateChecker;
import expiration.ExpirationDateCheckerFactory;
import felica.MfiClientExecutor;
import felica.MfiClientExecutorFactory;
import app.analytics.FirebaseSender;
import app.analytics.FirebaseSenderFactory;
import home.HomeContentRepository;
import home.HomeContentRepositoryFactory;
import home.HomeRepositoryFactory;
import home.HomeRepositoryImpl;
import app.http.HttpExecutor;
import information.InformationRepositoryFactory;
import app.information.InformationRepositoryImpl;
import innerdata.InnerDataRepositoryFactory;
import app.factory.InnerDataRepositoryImpl;
import localstore.LocalDataStore;
import app.login.LoginRepositoryImpl;
import loginsession.LoginSessionRepository;
import loginsession.LoginSessionRepositoryFactory;
import loginsession.LoginSessionRepositoryInjector;
import menu.CardMenuRepository;
import menu.CardMenuRepositoryFactory;
import menu.CustomCardMenuStore;
import menu.DepositCardRepositoryImpl;
import menu.GetDalteTecInfoRepositoryFactory;
import menu.GetDalteTecInfoRepositoryImpl;
import mfi.MfiClientRepositoryFactory;
import app.mfi.repository.MfiClientRepositoryImpl;
import mvno.MvnoChecker;
import mvno.MvnoCheckerFactory;
import app.mvno.MvnoRepositoryImpl;
import app.recovery.factory.NotificationStore;
import preference.PreferenceRepositoryImpl;
import push.PushProcessingUseCase;
import push.PushProcessingUseCaseFactory;
import push.PushProcessingUseCaseInjector;
import app.recovery.factory.PushContentRepositoryImpl;
import app.push.PushLibraryFactory;
import app.push.PushLibraryOperator;
import app.recovery.factory.AplRepositoryFactory;
import app.recovery.factory.AplRepositoryImpl;
import app.recovery.factory.FcmRepositoryFactory;
import app.recovery.factory.FcmRepositoryImpl;
import app.recovery.factory.LaunchRestrictionRepositoryFactory;
import app.recovery.factory.LaunchRestrictionRepositoryImpl;
import recovery.RecoveryLock;
import recovery.RecoveryLockFactory;
import recovery.RecoveryTask;
import app.recovery.factory.RecoveryTaskFactory;
import app.recovery.factory.RecoveryTaskInjector;
import review.StoreReviewUseCase;
import review.StoreReviewUseCaseFactory;
import review.StoreReviewUseCaseInjector;
import app.ssl.SslCertChecker;
import app.startup.StartupCheckRepositoryFactory;
import app.startup.StartupCheckRepositoryImpl;
import app.startup2.InitialStatusCheckMidTask;
import statuscheck.InitialStatusCheckMidTaskFactory;
import app.startup2.InitialStatusCheckTask;
import app.startup2.InitialStatusCheckTaskFactory;
import store.review.StoreReviewRepositoryFactory;
import store.review.StoreReviewRepositoryImpl;
import app.system.AirplaneModeChecker;
import app.system.SystemServiceFactory;
import app.system.SystemServiceManager;
import app.auth2.UserAuthentication;
import app.auth2.UserAuthenticationFactory;
import versionup.VersionUpDataProvider;
import resource.versionup.VersionUpDataProviderFactory;
import resource.versionup.VersionUpRepositoryFactory;
import resource.versionup.VersionUpRepositoryImpl;
import app.webview.WebViewRepositoryFactory;
import app.webview.WebViewRepositoryImpl;
import app.worker.MapWorkerFactory;
import app.worker.WorkerFactoryModule;

import java.util.Map;
import java.util.Set;

import jp.normenia.android.data.db.ExcludeValidityTermCheckTableHelper;
import jp.normenia.android.data.idmanager.DocomoIdManagerReceiver;
import jp.normenia.android.data.idmanager.DocomoIdManagerReceiver_MembersInjector;
import jp.normenia.android.data.idmanager.IdManagerRepository;
import jp.normenia.android.data.idmanager.IdManagerRepositoryFactory;
import jp.normenia.android.data.idmanager.IdManagerWrapper;
import jp.normenia.android.data.idmanager.IdManagerWrapperFactory;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.data.shared.SharedPreferencesWrapper_Factory;
import jp.normenia.android.domain.tasks.CardOperation;
import jp.normenia.android.domain.tasks.CardOperationInjector;
import jp.normenia.android.domain.tasks.GetSpsp2CookieTask;
import jp.normenia.android.domain.tasks.GetSpsp2CookieTaskFactory;
import jp.normenia.android.domain.tasks.OperatePushInfoTask;
import jp.normenia.android.domain.tasks.OperatePushInfoTaskFactory;
import jp.normenia.android.domain.tasks.OperatePushInfoTaskInjector;
import jp.normenia.android.ui.fcm.FCMBroadcastReceiver;
import jp.normenia.android.ui.fcm.FCMBroadcastReceiver_MembersInjector;
import jp.normenia.android.ui.fcm.FCMMessageWorker;
import jp.normenia.android.ui.fcm.FCMMessageWorker_AssistedFactory;
import jp.normenia.android.ui.fcm.FCMMessageWorker_Factory;
import jp.normenia.android.ui.fcm.FCMMessageWorker_MembersInjector;
import jp.normenia.android.ui.fcm.FCMNotificationCommon;
import jp.normenia.android.ui.fcm.FCMRegisterWorker;
import jp.normenia.android.ui.fcm.FCMRegisterWorker_AssistedFactory;
import jp.normenia.android.ui.fcm.FCMRegisterWorker_Factory;
import jp.normenia.android.ui.fcm.FCMRegisterWorker_MembersInjector;
import jp.normenia.android.ui.fcm.FcmPushAgainReceiver;
import jp.normenia.android.ui.fcm.NotificationDismissedReceiver;
import jp.normenia.android.ui.fcm.NotificationDismissedReceiver_MembersInjector;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

/**
 * Root of the application's object graph. The builder needs exactly one input, the
 * ApplicationContextModule, and returns a SingletonComponentImpl. The service-level component
 * below takes its app-wide bindings from that singleton.
 */
public abstract class AppComponent {
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Only applicationContextModule has to be set; every binding that needs a Context reads it
     * from this module.
     */
    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // A null module is rejected here, so the error shows up where the builder is
            // configured rather than later in build().
            this.applicationContextModule = (ApplicationContextModule) Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public ApplicationInjectorComponent build() {
            // build() fails if applicationContextModule() was never called, so no component can
            // exist without a context source.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new SingletonComponentImpl(applicationContextModule);
        }

        private Builder() {
        }
    }

    /**
     * Only the six Provider fields hold state. Every other private method goes back to its factory
     * or constructor on each call and caches nothing here. Just CacheManager, MfiClientExecutor
     * and RecoveryLock are kept once per component, through DoubleCheck in initProviders. A new
     * dependency that must be shared has to go through a provider there; a plain method will not
     * share it.
     */
    private static final class SingletonComponentImpl extends ApplicationInjectorComponent {
        private Provider cacheManagerProvider;

        private Provider mfiClientExecutorProvider;

        private Provider recoveryLockProvider;

        private Provider fcmMessageWorkerFactory;

        private Provider fcmRegisterWorkerFactory;

        private Provider authCookieStoreProvider;

        /**
         * Passed to SwitchingProvider and to the child builders so they can call this component's
         * private binding methods.
         */
        private final SingletonComponentImpl self = this;

        private final ApplicationContextModule applicationContextModule;

        private NotificationDismissedReceiver injectNotificationDismissedReceiver2(
                NotificationDismissedReceiver notificationDismissedReceiver) {
            NotificationDismissedReceiver_MembersInjector.injectMUseCase(notificationDismissedReceiver, pushProcessingUseCase());
            return notificationDismissedReceiver;
        }

        private RecoveryTask injectCommonDeps(RecoveryTask recoveryTask) {
            RecoveryTaskInjector.injectLaunchRestrictionRepository(recoveryTask, launchRestrictionRepository());
            return recoveryTask;
        }

        private OperatePushInfoTask injectTaskDeps(OperatePushInfoTask operatePushInfoTask) {
            OperatePushInfoTaskInjector.injectLaunchRestrictionRepository(operatePushInfoTask, launchRestrictionRepository());
            OperatePushInfoTaskInjector.injectFcmRepository(operatePushInfoTask, fcmRepository());
            OperatePushInfoTaskInjector.injectAplRepository(operatePushInfoTask, aplRepository());
            OperatePushInfoTaskInjector.injectInnerDataRepository(operatePushInfoTask, innerDataRepository());
            return operatePushInfoTask;
        }

        /**
         * Each pushProcessingUseCase() call rebuilds all seven dependencies, including a new
         * RecoveryTask and OperatePushInfoTask with their own repositories. Between separate use
         * cases, only the cached CacheManager and RecoveryLock reached through these calls are
         * shared.
         */
        private PushProcessingUseCase injectUseCaseDeps(PushProcessingUseCase pushProcessingUseCase) {
            PushProcessingUseCaseInjector.injectInnerDataRepository(pushProcessingUseCase, innerDataRepository());
            PushProcessingUseCaseInjector.injectPushContentRepository(pushProcessingUseCase, pushContentRepository());
            PushProcessingUseCaseInjector.injectAplRepository(pushProcessingUseCase, aplRepository());
            PushProcessingUseCaseInjector.injectFcmRepository(pushProcessingUseCase, fcmRepository());
            PushProcessingUseCaseInjector.injectRecoveryTask(pushProcessingUseCase, recoveryTask());
            PushProcessingUseCaseInjector.injectLaunchRestrictionRepository(pushProcessingUseCase, launchRestrictionRepository());
            PushProcessingUseCaseInjector.injectOperatePushInfoTask(pushProcessingUseCase, operatePushInfoTask());
            return pushProcessingUseCase;
        }

        private StoreReviewUseCase injectStoreReview(StoreReviewUseCase storeReviewUseCase) {
            StoreReviewUseCaseInjector.injectStoreReviewRepository(storeReviewUseCase, storeReviewRepository());
            return storeReviewUseCase;
        }

        private InnerDataRepositoryImpl innerDataRepository() {
            // The CacheManager is the component-wide instance. The preferences wrapper and
            // ReverseBruteForceChecker come from fresh calls.
            return InnerDataRepositoryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences(), (CacheManager) cacheManagerProvider.get(), reverseBruteForceChecker());
        }

        private CardMenuRepository cardMenuRepository() {
            return CardMenuRepositoryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences());
        }

        private LoginRepositoryImpl loginRepository() {
            return new LoginRepositoryImpl(provideSharedPreferences());
        }

        private MvnoRepositoryImpl mvnoRepository() {
            return new MvnoRepositoryImpl(mvnoChecker());
        }

        /**
         * Keys are fully qualified worker class names and must match the worker classes exactly.
         * If FCMMessageWorker or FCMRegisterWorker is moved or renamed without updating its
         * string, that worker is left out of the map. ImmutableMap.of throws
         * IllegalArgumentException on a duplicate key, so the two names must stay distinct. The
         * values are the providers themselves, so each lookup still goes through SingleCheck.
         */
        private Map buildWorkerMap() {
            return ImmutableMap.of("jp.normenia.android.ui.fcm.FCMMessageWorker", fcmMessageWorkerFactory,
                    "jp.normenia.android.ui.fcm.FCMRegisterWorker", fcmRegisterWorkerFactory);
        }

        private MfiClientRepositoryImpl mfiClientRepository() {
            return MfiClientRepositoryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    (MfiClientExecutor) mfiClientExecutorProvider.get());
        }

        private MvnoChecker mvnoChecker() {
            return MvnoCheckerFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences(), systemServiceManager());
        }

        private PreferenceRepositoryImpl preferenceRepository() {
            return new PreferenceRepositoryImpl(provideSharedPreferences());
        }

        private NotificationStore notificationStore() {
            return new NotificationStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences());
        }

        private FcmRepositoryImpl fcmRepository() {
            return FcmRepositoryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences(), pushLibraryOperator());
        }

        private AplRepositoryImpl aplRepository() {
            return AplRepositoryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences());
        }

        private LaunchRestrictionRepositoryImpl launchRestrictionRepository() {
            return LaunchRestrictionRepositoryFactory.newInstance(provideSharedPreferences());
        }

        private AppContractRepositoryImpl appContractRepository() {
            return AppContractRepositoryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences());
        }

        private RecoveryTask recoveryTask() {
            // The RecoveryLock comes from a DoubleCheck provider, so every RecoveryTask built here
            // gets the same lock object. After construction, injectCommonDeps adds the launch
            // restriction repository.
            return injectCommonDeps(RecoveryTaskFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences(), (RecoveryLock) recoveryLockProvider.get()));
        }

        private VersionUpDataProvider versionUpDataProvider() {
            return VersionUpDataProviderFactory.newInstance(provideSharedPreferences(), (CacheManager) cacheManagerProvider.get());
        }

        private OperatePushInfoTask operatePushInfoTask() {
            return injectTaskDeps(OperatePushInfoTaskFactory.newInstance());
        }

        private AuthenticationRepositoryImpl authenticationRepository() {
            return AuthenticationRepositoryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    authCookieRepository(), provideSharedPreferences(), idManagerRepository(), systemServiceManager());
        }

        private PushLibraryOperator pushLibraryOperator() {
            return PushLibraryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences());
        }

        private BrandRepositoryImpl brandRepository() {
            return BrandRepositoryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    authCookieRepository(), (CacheManager) cacheManagerProvider.get());
        }

        private PushProcessingUseCase pushProcessingUseCase() {
            return injectUseCaseDeps(PushProcessingUseCaseFactory.newInstance());
        }

        private LocalDataStore localDataStore() {
            return new LocalDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    (CacheManager) cacheManagerProvider.get(), provideSharedPreferences());
        }

        private VersionUpRepositoryImpl versionUpRepository() {
            return VersionUpRepositoryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences());
        }

        private CampaignRepositoryImpl campaignRepository() {
            return CampaignRepositoryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    authCookieRepository(), (CacheManager) cacheManagerProvider.get());
        }

        private ReverseBruteForceChecker reverseBruteForceChecker() {
            return ReverseBruteForceCheckerFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences());
        }

        private CustomCardMenuStore customCardMenuStore() {
            return new CustomCardMenuStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences());
        }

        /**
         * Most bindings depend on this method. It caches nothing here, so each caller triggers its
         * own newInstance call with the application context.
         */
        private SharedPreferencesWrapper provideSharedPreferences() {
            return SharedPreferencesWrapper_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        private HomeRepositoryImpl homeRepository() {
            return HomeRepositoryFactory.newInstance(provideSharedPreferences());
        }

        private StartupCheckRepositoryImpl startupCheckRepository() {
            return StartupCheckRepositoryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences(), systemServiceManager(), new AirplaneModeChecker());
        }

        private AppSettingsRepository appSettingsRepository() {
            return AppSettingsRepositoryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences());
        }

        private StoreReviewRepositoryImpl storeReviewRepository() {
            return StoreReviewRepositoryFactory.newInstance(provideSharedPreferences());
        }

        private CheckExpirationRepositoryImpl checkExpirationRepository() {
            return CheckExpirationRepositoryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    mvnoChecker(), excludeValidityTermCheckTableHelper(), expirationDateChecker());
        }

        private StoreReviewUseCase storeReviewUseCase() {
            return injectStoreReview(StoreReviewUseCaseFactory.newInstance());
        }

        private CustomizeRepositoryImpl customizeRepository() {
            return CustomizeRepositoryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences());
        }

        private SystemServiceManager systemServiceManager() {
            return SystemServiceFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        private IdManagerRepository idManagerRepository() {
            return IdManagerRepositoryFactory.newInstance(idManagerWrapper(), provideSharedPreferences(), systemServiceManager(),
                    (CacheManager) cacheManagerProvider.get(), mvnoChecker());
        }

        private DeviceCheckAdapter deviceCheckAdapter() {
            return DeviceCheckAdapterFactory.newInstance(reverseBruteForceChecker());
        }

        private HttpExecutor httpExecutor() {
            return new HttpExecutor(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        private WebViewRepositoryImpl webViewRepository() {
            return WebViewRepositoryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    new SslCertChecker());
        }

        private DepositCardRepositoryImpl depositCardRepository() {
            return new DepositCardRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences(), (CacheManager) cacheManagerProvider.get());
        }

        private DeviceSettingsRepositoryImpl deviceSettingsRepository() {
            return DeviceSettingsRepositoryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    systemServiceManager(), new AirplaneModeChecker(), mvnoChecker());
        }

        private InformationRepositoryImpl informationRepository() {
            return InformationRepositoryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences());
        }

        private ExcludeValidityTermCheckTableHelper excludeValidityTermCheckTableHelper() {
            return new ExcludeValidityTermCheckTableHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        private ExpirationDateChecker expirationDateChecker() {
            return ExpirationDateCheckerFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        private FirebaseAnalyticsRepository firebaseAnalyticsRepository() {
            return FirebaseAnalyticsFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    firebaseSender());
        }

        private FirebaseSender firebaseSender() {
            return FirebaseSenderFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences(), (CacheManager) cacheManagerProvider.get());
        }

        private GetDalteTecInfoRepositoryImpl getDalteTecInfoRepository() {
            return GetDalteTecInfoRepositoryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        private HomeContentRepository homeContentRepository() {
            return HomeContentRepositoryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    (CacheManager) cacheManagerProvider.get());
        }

        private MapWorkerFactory workerFactory() {
            return WorkerFactoryModule.provideFactory(buildWorkerMap());
        }

        private PushContentRepositoryImpl pushContentRepository() {
            return new PushContentRepositoryImpl(provideSharedPreferences(), (CacheManager) cacheManagerProvider.get());
        }

        private AuthCookieRepository authCookieRepository() {
            return AuthCookieRepositoryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences(), mvnoChecker(), systemServiceManager());
        }

        private LoginSessionRepository loginSessionRepository() {
            // The repository is constructed first. injectSyncDeps then sets an
            // AuthenticationRepository, which makes its own authCookieRepository() call, so the
            // two AuthCookieRepository references come from separate calls.
            return injectSyncDeps(LoginSessionRepositoryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    authCookieRepository(), reverseBruteForceChecker(), provideSharedPreferences()));
        }

        private IdManagerWrapper idManagerWrapper() {
            return IdManagerWrapperFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences());
        }

        private DalteTecGateway dalteTecGateway() {
            return DalteTecGatewayFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    authCookieRepository(), (CacheManager) cacheManagerProvider.get(), provideSharedPreferences());
        }

        /**
         * The id given to each SwitchingProvider chooses its branch in get(): 0 CacheManager, 1
         * MfiClientExecutor, 2 FCMMessageWorker factory, 3 RecoveryLock, 4 FCMRegisterWorker
         * factory, 5 AuthCookieStore. The ids do not follow field order (3 comes before 2), so an
         * id must be changed together with its branch. The parameter is not read; bindings take
         * the module from the field.
         */
        private void initProviders(ApplicationContextModule applicationContextModule) {
            // DoubleCheck builds the instance on the first get() and returns that same instance on
            // every later call, including under concurrent first calls.
            cacheManagerProvider = DoubleCheck.provider(new SwitchingProvider(self, 0));
            mfiClientExecutorProvider = DoubleCheck.provider(new SwitchingProvider(self, 1));
            recoveryLockProvider = DoubleCheck.provider(new SwitchingProvider(self, 3));
            // SingleCheck also keeps the first instance, but without locking; concurrent first
            // calls may each build one before it settles.
            fcmMessageWorkerFactory = SingleCheck.provider(new SwitchingProvider(self, 2));
            fcmRegisterWorkerFactory = SingleCheck.provider(new SwitchingProvider(self, 4));
            // Left unwrapped, so every get() builds a new AuthCookieStore with a new
            // AuthCookieRepository.
            authCookieStoreProvider = new SwitchingProvider(self, 5);
        }

        private DocomoIdManagerReceiver injectDocomoReceiver(DocomoIdManagerReceiver docomoIdManagerReceiver) {
            DocomoIdManagerReceiver_MembersInjector.injectCacheManager(docomoIdManagerReceiver, (CacheManager) cacheManagerProvider.get());
            return docomoIdManagerReceiver;
        }

        private FCMBroadcastReceiver injectFcmReceiver(FCMBroadcastReceiver fcmBroadcastReceiver) {
            FCMBroadcastReceiver_MembersInjector.injectMUseCase(fcmBroadcastReceiver, pushProcessingUseCase());
            return fcmBroadcastReceiver;
        }

        /**
         * Runs after the worker is constructed. It sets mUseCase from another
         * pushProcessingUseCase() call and mCommon from another FCMNotificationCommon.
         */
        private FCMMessageWorker injectFcmMessageWorker(FCMMessageWorker fcmMessageWorker) {
            FCMMessageWorker_MembersInjector.injectMUseCase(fcmMessageWorker, pushProcessingUseCase());
            FCMMessageWorker_MembersInjector.injectMCommon(fcmMessageWorker, new FCMNotificationCommon());
            return fcmMessageWorker;
        }

        private FCMRegisterWorker injectFcmRegisterWorker(FCMRegisterWorker fCMRegisterWorker) {
            FCMRegisterWorker_MembersInjector.injectMUseCase(fCMRegisterWorker, pushProcessingUseCase());
            return fCMRegisterWorker;
        }

        private LoginSessionRepository injectSyncDeps(LoginSessionRepository loginSessionRepository) {
            LoginSessionRepositoryInjector.injectAuthenticationRepository(loginSessionRepository, authenticationRepository());
            return loginSessionRepository;
        }

        /**
         * Sets six members on the application. workerFactory() wraps the two worker providers,
         * keyed by class name, in a MapWorkerFactory.
         */
        private IDApplication injectApplication2(IDApplication iDApplication) {
            IDApplicationInjector.injectAppContractRepository(iDApplication, appContractRepository());
            IDApplicationInjector.injectDeviceSettingsRepository(iDApplication, deviceSettingsRepository());
            IDApplicationInjector.injectInnerDataRepository(iDApplication, innerDataRepository());
            IDApplicationInjector.injectMfiClientRepository(iDApplication, mfiClientRepository());
            IDApplicationInjector.injectStoreReviewUseCase(iDApplication, storeReviewUseCase());
            IDApplicationInjector.injectWorkerFactory(iDApplication, workerFactory());
            return iDApplication;
        }

        @Override
        public void injectReceiver(DocomoIdManagerReceiver receiver) {
            injectDocomoReceiver(receiver);
        }

        @Override
        public void injectApplication(IDApplication application) {
            injectApplication2(application);
        }

        @Override
        public Set getDisableFragmentGetContextFix() {
            // The set is empty, so no entry asks Hilt to disable its fragment getContext fix, and
            // Hilt's default applies.
            return ImmutableSet.of();
        }

        @Override
        public void injectFCMBroadcastReceiver(FCMBroadcastReceiver receiver) {
            injectFcmReceiver(receiver);
        }

        @Override
        public void injectNotificationDismissedReceiver(NotificationDismissedReceiver receiver) {
            injectNotificationDismissedReceiver2(receiver);
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Child builders receive this component so the components they build can reach
            // singleton bindings such as the cached CacheManager.
            return new ActivityRetainedBuilder(self);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceBuilder(self);
        }

        private SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
            // The module is stored before initProviders runs. The providers only capture self and
            // read the module when get() is first called, so no binding is created during
            // construction.
            this.applicationContextModule = applicationContextModule;
            initProviders(applicationContextModule);
        }

        @Override
        public void injectFcmPushAgainReceiver(FcmPushAgainReceiver receiver) {
        }

        /**
         * One Provider class handles all six bindings and picks one from its id. Valid ids are 0
         * to 5; any other value makes get() throw an AssertionError with that id.
         */
        private static final class SwitchingProvider implements Provider {
            private final SingletonComponentImpl component;

            private final int id;

            SwitchingProvider(SingletonComponentImpl component, int id) {
                this.component = component;
                this.id = id;
            }

            // Creates the binding selected by id.
            @Override
            public Object get() {
                // The nested checks fall through to the id's branch: innermost 5, then 4, 3, 2, 1,
                // with 0 handled last at the bottom. A new binding needs a new branch here and a
                // matching id in initProviders.
                int providerId = id;
                if (providerId != 0) {
                    if (providerId != 1) {
                        if (providerId != 2) {
                            if (providerId != 3) {
                                if (providerId != 4) {
                                    if (providerId != 5) {
                                        throw new AssertionError(id);
                                    }
                                    return AuthCookieStoreFactory.newInstance(
                                            ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                                            component.authCookieRepository());
                                }
                                // Id 4. The caller passes the Context and WorkerParameters for
                                // each worker; the component supplies the rest. The worker is
                                // built with one PushProcessingUseCase, then
                                // injectFcmRegisterWorker sets mUseCase from a second call.
                                return new FCMRegisterWorker_AssistedFactory() {
                                    @Override
                                    public FCMRegisterWorker create(Context context, WorkerParameters workerParams) {
                                        return component.injectFcmRegisterWorker(
                                                FCMRegisterWorker_Factory.newInstance(context, workerParams,
                                                component.pushProcessingUseCase()));
                                    }
                                };
                            }
                            return RecoveryLockFactory.newInstance();
                        }
                        // Id 2. Constructor arguments and members injection each get their own
                        // PushProcessingUseCase and FCMNotificationCommon, because the factory
                        // call and injectFcmMessageWorker each create them.
                        return new FCMMessageWorker_AssistedFactory() {
                            @Override
                            public FCMMessageWorker create(Context context, WorkerParameters workerParams) {
                                return component.injectFcmMessageWorker(
                                        FCMMessageWorker_Factory.newInstance(context, workerParams,
                                        component.pushProcessingUseCase(), new FCMNotificationCommon()));
                            }
                        };
                    }
                    // Id 1; DoubleCheck holds this as the single MfiClientExecutor that every
                    // mfiClientRepository() receives.
                    return MfiClientExecutorFactory.create();
                }
                // Id 0; the one CacheManager shared by every repository, store and receiver that
                // casts cacheManagerProvider.get().
                return CacheManagerFactory.createCacheManager();
            }
        }
    }

    /**
     * Builds service-level tasks. It has no providers of its own, so each task here is created
     * fresh on every call, and its app-wide dependencies come from appComponent.
     */
    private static final class ServiceComponentImpl extends ServiceInjectorComponent {
        private final ServiceComponentImpl self = this;

        private final SingletonComponentImpl appComponent;

        private GetSpsp2CookieTask getSpsp2CookieTask() {
            return injectGetSpsp2CookieTask(GetSpsp2CookieTaskFactory.newInstance());
        }

        private UserAuthentication userAuthentication() {
            return injectUserAuthentication(UserAuthenticationFactory.newInstance());
        }

        private InitialStatusCheckMidTask initialStatusCheckMidTask() {
            return injectInitialStatusCheckMidTask(InitialStatusCheckMidTaskFactory.newInstance());
        }

        private WithdrawDalteTecTask withdrawDalteTecTask() {
            return injectWithdrawDalteTecTask(WithdrawDalteTecTaskFactory.newInstance());
        }

        private InitialStatusCheckTask initialStatusCheckTask() {
            return injectInitialStatusCheckTask(InitialStatusCheckTaskFactory.newInstance());
        }

        /**
         * Both repositories are fetched from the singleton component at injection time, so each
         * injected use case gets its own instances.
         */
        private AppContractUseCase injectTaskRunner(AppContractUseCase appContractUseCase) {
            AppContractUseCaseInjector.injectInnerDataRepository(appContractUseCase, appComponent.innerDataRepository());
            AppContractUseCaseInjector.injectAppContractRepository(appContractUseCase, appComponent.appContractRepository());
            return appContractUseCase;
        }

        /**
         * Sets seven members. Apart from the CacheManager and MfiClientExecutor held by the
         * singleton, each repository is built by a separate call.
         */
        private CardOperation injectTaskBase(CardOperation cardOperation) {
            CardOperationInjector.injectInnerDataRepository(cardOperation, appComponent.innerDataRepository());
            CardOperationInjector.injectLoginSessionRepository(cardOperation, appComponent.loginSessionRepository());
            CardOperationInjector.injectMfiClientRepository(cardOperation, appComponent.mfiClientRepository());
            CardOperationInjector.injectFirebaseAnalyticsRepository(cardOperation, appComponent.firebaseAnalyticsRepository());
            CardOperationInjector.injectAuthenticationRepository(cardOperation, appComponent.authenticationRepository());
            CardOperationInjector.injectUserAuthentication(cardOperation, userAuthentication());
            // Another userAuthentication() call, so the primary and secondary members are not set
            // from one shared call.
            CardOperationInjector.injectUserAuthenticationSecondary(cardOperation, userAuthentication());
            return cardOperation;
        }
    }
}
