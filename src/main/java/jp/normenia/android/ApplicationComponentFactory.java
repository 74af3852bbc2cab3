package jp.normenia.android;
import android.app.Service;

import analytics.AnalyticsFactory;
import analytics.FirebaseEventUseCase;
import auth.usecase.AuthenticationUseCase;
import auth.usecase.AuthenticationUseCaseBinder;
import app.cardissue.CheckCardTask;
import app.cardissue.CheckCardTaskFactory;
import app.cardissue.CidIssueSetCardTask;
import cardissue.CidIssueSetCardTaskFactory;
import app.cardissue.DeleteCardTask;
import app.cardissue.DeleteCardTaskFactory;
import app.cardissue.SetPrimaryCardTask;
import cardissue.SetPrimaryCardTaskFactory;
import app.cardissue.UpdateCardTask;
import cardissue.UpdateCardTaskFactory;
import app.card.register.DeleteDalteTecUseCase;
import app.card.register.DeleteDalteTecUseCaseInjector;
import app.card.task.DalteTecRecoveryTask;
import app.card.task.DalteTecRecoveryTaskFactory;
import app.card.task.DeleteInvalidStateCardTask;
import app.card.task.DeleteInvalidStateCardTaskInjector;
import cidissuer.CidIssuerUseCase;
import cidissuer.CidIssuerUseCaseFactory;
import app.card2.AcquireDalteTecInfoTaskFactory;
import app.card2.DeleteDalteTecTask;
import app.card2.DeleteDalteTecTaskInjector;
import app.card2.GetCardCidListTask;
import app.card2.GetCardCidListTaskFactory;
import app.card2.GetDalteTecInfoTask;
import app.card2.GetDalteTecInfoTaskFactory;
import app.card2.IssueDalteTecPreTask;
import app.card2.IssueDalteTecTask;
import app.card2.IssueDalteTecTaskBase;
import app.card2.IssueDalteTecTaskFactory;
import app.card2.UpdateDalteTecTask;
import contract.AppContractUseCase;
import contract.AppContractUseCaseInjector;
import app.cardinfo.cooperation.CardTaskFactory;
import app.cardinfo.cooperation.DcardTaskFactory;
import app.cardinfo.cooperation.GetCardInfoCooperationTask;
import app.cardinfo.cooperation.GetCardInfoCooperationTaskFactory;
import app.cardinfo.cooperation.GetContractInfoCooperationTask;
import app.cardinfo.cooperation.GetContractInfoCooperationTaskFactory;
import app.cardinfo.cooperation.PullDcardCooperationTask;
import app.cardinfo.cooperation.SetDcardCooperationTask;
import app.customize.CustomizeInfoDownloader;
import customize.CustomizeInfoDownloaderFactory;
import app.custominfo.ResourceAccessor;
import app.custominfo.ResourceAccessorFactory;
import di.DoubleCheck;
import dagger.internal.Provider;
import dcmx.resign.DcmxResignUseCase;
import dcmx.resign.DcmxResignUseCaseInjector;
import exchange.ExchangeInterfaceUseCase;
import exchange.ExchangeInterfaceUseCaseInjector;
import initsetting.CardOperationMembersInjector;
import initsetting.DeleteDalteTecOperation;
import initsetting.DeleteDalteTecOperationMembersInjector;
import initsetting.DeleteOldCardOperation;
import initsetting.DeleteOldCardOperationMembersInjector;
import initsetting.MfiDisableCardOperation;
import initsetting.MfiDisableCardOperationFactory;
import initsetting.MfiDisableCardOperationInjector;
import initsetting.MfiEnableCardOperation;
import initsetting.MfiEnableCardOperationFactory;
import initsetting.MfiEnableCardOperationInjector;
import initsetting.OperationParams;
import initsetting.OperationParamsBinder;
import jp.normenia.android.domain.tasks.CardTask;
import jp.normenia.android.domain.tasks.CardTaskInjector;
import jp.normenia.android.domain.tasks.DcmxResignTask;
import jp.normenia.android.domain.tasks.DcmxResignTaskInjector;
import jp.normenia.android.domain.tasks.LoginTask;
import jp.normenia.android.domain.tasks.LoginTaskFactory;
import jp.normenia.android.domain.tasks.LoginTaskInjector;
import login.LoginUseCase;
import login.LoginUseCaseFactory;
import login.LoginUseCaseInjector;
import operation.OperationListener;
import operation.OperationListenerFactory;
import option.OptionUseCase;
import option.OptionUseCaseFactory;
import startup.StartupUseCase;
import startup.StartupUseCaseInjector;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import jp.normenia.android.ui.agreementagain.AgreementAgainViewModel;
import jp.normenia.android.ui.agreementagain.AgreementAgainViewModel_MembersInjector;
import jp.normenia.android.ui.authentication.AuthenticationViewModel;
import jp.normenia.android.ui.authentication.AuthenticationViewModel_MembersInjector;
import jp.normenia.android.ui.campaign.CampaignTabViewModel;
import jp.normenia.android.ui.campaign.CampaignTabViewModel_MembersInjector;
import jp.normenia.android.ui.changemodel.DeleteCardCompletedViewModel;
import jp.normenia.android.ui.changemodel.DeleteCardCompletedViewModel_MembersInjector;
import jp.normenia.android.ui.changemodel.DeleteCardViewModel;
import jp.normenia.android.ui.changemodel.DeleteCardViewModel_MembersInjector;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneActivityViewModel;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragmentViewModel;
import jp.normenia.android.ui.cooperation.dcard.DcardCooperationService;
import jp.normenia.android.ui.fcm.FCMMessageProcessService;
import jp.normenia.android.ui.fcm.FCMMessageProcessServiceJobIntent;
import jp.normenia.android.ui.fcm.FCMReceiverService;
import jp.normenia.android.ui.fcm.PushAgainService;
import jp.normenia.android.ui.fcm.PushAgainServiceJobIntent;
import jp.normenia.android.ui.home.HomeTabViewModel;
import jp.normenia.android.ui.information.InformationViewModel;
import jp.normenia.android.ui.initialprocessing.InitialProcessingViewModel;
import jp.normenia.android.ui.intro.AppContractViewModel;
import jp.normenia.android.ui.intro.AppContractViewModel_MembersInjector;
import jp.normenia.android.ui.intro.IntroViewModel;
import jp.normenia.android.ui.introducemodelchange.IntroduceModelChangeViewModel;
import jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterViewModel;
import jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterViewModel_MembersInjector;
import jp.normenia.android.ui.modelchange.WithdrawDcardMiniViewModel;
import jp.normenia.android.ui.modelchange.WithdrawDcardMiniViewModel_MembersInjector;
import jp.normenia.android.ui.onlinepayment.completion.OnlinePaymentCompleteViewModel;
import jp.normenia.android.ui.onlinepayment.completion.OnlinePaymentCompleteViewModel_MembersInjector;
import jp.normenia.android.ui.onlinepayment.launcher.OnlinePaymentBrowserLauncherViewModel;
import jp.normenia.android.ui.onlinepayment.launcher.OnlinePaymentBrowserLauncherViewModel_MembersInjector;
import jp.normenia.android.ui.support.ApplicationInformationViewModel;
import jp.normenia.android.ui.support.ApplicationInformationViewModel_MembersInjector;
import jp.normenia.android.ui.support.IdMemberViewModel;
import jp.normenia.android.ui.view.dialog.HintBottomSheetDialogViewModel;

// Generated dependency-injection components for the service, activity-retained and view-model
// scopes, with the helpers that create and inject their dependencies.
public abstract class ApplicationComponentFactory {

    /**
     * Service-scope component. The seven inject overrides only forward to member-injection
     * helpers, and the private getters build each task or use case fresh on every call. This class
     * never caches a result.
     */
    private static final class ActivityComponentImpl2 extends ServiceComponent {
        private final ActivityRetainedCImpl appComponent;

        private ActivityComponentImpl2(ActivityRetainedCImpl appComponent, Service service) {
            this.appComponent = appComponent;
        }

        /**
         * Each override passes the instance straight to the matching helper, which fills in its
         * members. The override names and the helper names do not line up one to one
         * (injectPushAgainService goes to injectPushAgainService2), so follow the call rather than
         * the name when tracing a service.
         */
        @Override
        public void inject(CidIssuerService service) {
            injectCidIssuerService(service);
        }

        @Override
        public void injectDcardCooperationService(DcardCooperationService service) {
            injectDcardService(service);
        }

        @Override
        public void injectFCMMessageProcessService(FCMMessageProcessService service) {
            injectFcmProcessService(service);
        }

        @Override
        public void injectFCMMessageProcessServiceJobIntent(FCMMessageProcessServiceJobIntent intent) {
            injectFcmProcessJobIntent(intent);
        }

        @Override
        public void injectFCMReceiverService(FCMReceiverService service) {
            injectFcmReceiverService(service);
        }

        @Override
        public void injectPushAgainService(PushAgainService service) {
            injectPushAgainService2(service);
        }

        @Override
        public void injectPushAgainServiceJobIntent(PushAgainServiceJobIntent intent) {
            injectPushAgainJobIntent(intent);
        }

        /**
         * This and the getters below share one pattern: create a bare instance through a factory,
         * then run member injection on it and return the result. Nothing is stored, so two calls
         * give two separately built objects with their own dependency graphs.
         */
        private IssueDalteTecPreTask getIssueDalteTecPreTask() {
            // The instance comes from IssueDalteTecTaskBase.newTask(), not from a factory named
            // after IssueDalteTecPreTask. To change how this task is created, change this call.
            return injectIssueDalteTecPreTask(IssueDalteTecTaskBase.newTask());
        }

        private GetCardCidListTask getCardCidListTask() {
            return injectCardCidListTask(GetCardCidListTaskFactory.createGetCardCidListTask());
        }

        private IssueDalteTecTask getIssueDalteTecTask() {
            return injectIssueDalteTecTask(IssueDalteTecTaskFactory.create());
        }

        private GetCardInfoCooperationTask getCardInfoCooperationTask() {
            return injectCardInfoCooperationTask(GetCardInfoCooperationTaskFactory.create());
        }

        private LoginTask getLoginTask() {
            return injectLoginTask(LoginTaskFactory.create());
        }

        private GetDalteTecInfoTask getDalteTecInfoTask() {
            return injectDalteTecInfoTask(GetDalteTecInfoTaskFactory.create());
        }

        private PullDcardCooperationTask getPullDcardCooperationTask() {
            // A PullDcardCooperationTask is obtained from CardTaskFactory.create(). The factory
            // name is not a guide to the type it returns here.
            return injectPullDcardCooperationTask(CardTaskFactory.create());
        }

        private GetContractInfoCooperationTask getContractInfoCooperationTask() {
            return injectContractInfoCooperationTask(GetContractInfoCooperationTaskFactory.create());
        }

        private SetDcardCooperationTask getSetDcardCooperationTask() {
            // A SetDcardCooperationTask is obtained from DcardTaskFactory.create().
            return injectSetDcardCooperationTask(DcardTaskFactory.create());
        }

        private FirebaseEventUseCase getFirebaseEventUseCase() {
            return injectFirebaseEventUseCase(AnalyticsFactory.createAnalytics());
        }

        private UpdateDalteTecTask getUpdateDalteTecTask() {
            // The instance comes from AcquireDalteTecInfoTaskFactory.create(), and the returned
            // type is UpdateDalteTecTask.
            return injectUpdateDalteTecTask(AcquireDalteTecInfoTaskFactory.create());
        }
    }

    /**
     * Activity-retained component. It holds a single lifecycle provider, created in the
     * constructor, and hands out activity component builders tied to itself.
     */
    private static final class ActivityCImpl extends ActivityRetainedComponent {
        private final ActivityRetainedCImpl appComponent;
        /**
         * Keeps a final reference to this component so that providers and builders created during
         * construction can be handed the component without passing this around. LifecycleProvider
         * and ActivityBuilder both receive it.
         */
        private final ActivityCImpl selfReference = this;

        private Provider activityRetainedLifecycleProvider;

        private ActivityCImpl(ActivityRetainedCImpl appComponent, SavedStateHandleHolder holder) {
            this.appComponent = appComponent;
            // initialize must run in the constructor. getActivityRetainedLifecycle reads
            // activityRetainedLifecycleProvider with no null check, so calling it before
            // initialize would throw a NullPointerException.
            initialize(holder);
        }

        private void initialize(SavedStateHandleHolder holder) {
            // The provider is built once here and reused by every getActivityRetainedLifecycle
            // call. Whether the lifecycle object itself is shared between calls depends on what
            // DoubleCheck.provider does with LifecycleProvider. The id 0 selects the only binding
            // that LifecycleProvider.get accepts.
            activityRetainedLifecycleProvider = DoubleCheck.provider(new LifecycleProvider(appComponent, selfReference, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new builder is returned on every call. Each one is tied to the shared appComponent
            // and to this retained component, so activity components built from it resolve
            // retained-scope bindings here.
            return new ApplicationComponentFactory.ActivityBuilder(appComponent, selfReference);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Provider is used as a raw type, so get() returns Object and must be cast.
            // LifecycleProvider with id 0 returns the result of provideActivityRetainedLifecycle,
            // which this cast assumes is an ActivityRetainedLifecycle.
            return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
        }

        /**
         * One provider class whose id selects the binding to produce. Only id 0 is defined. Adding
         * a binding means adding a case for its id before the AssertionError and constructing the
         * provider with that id.
         */
        private static final class LifecycleProvider implements Provider {
            private final ActivityRetainedCImpl appComponent;
            private final ActivityCImpl retainedComponent;
            private final int id;

            LifecycleProvider(ActivityRetainedCImpl appComponent, ActivityCImpl retainedComponent, int id) {
                this.appComponent = appComponent;
                this.retainedComponent = retainedComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                // Any id other than 0 is a wiring mistake, not a runtime condition. It fails at
                // once with the id as the message rather than returning null to a caller that
                // would cast it.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // The returned value does not use the stored appComponent or retainedComponent.
                // They are kept only because the provider is constructed with them.
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * View-model component. It holds Provider fields for the view models, static accessors that
     * expose its private inject methods, and the same build-then-inject getters as the service
     * component. The getters create new tasks and use cases on each call.
     */
    private static final class ViewModelCImpl extends ViewModelC {
        private final ActivityRetainedCImpl appComponent;
        private final ActivityCImpl activityModule;
        private final ViewModelCImpl selfComponent = this;

        /**
         * Provider fields are raw, like the one in ActivityCImpl, so every value read from them
         * needs a cast at the point of use.
         */
        private Provider activityModule_getApplicationProvider;
        private Provider savedStateHandleProvider;
        private Provider hintBottomSheetDialogViewModelProvider;
        private Provider viewModelProvider;
        private Provider confirmDialigViewModelProvider;
        private Provider viewModelProvider2;
        private Provider viewModelProvider3;
        private Provider viewModelProvider4;
        private Provider viewModelProvider5;
        private Provider viewModelProvider6;
        private Provider agreementAgainViewModelProvider;
        private Provider alreadyRegisteredViewModelProvider;
        private Provider agreementViewModelProvider;
        private Provider viewModelProvider7;
        private Provider viewModelProvider8;
        private Provider viewModelProvider9;
        private Provider viewModelProvider10;
        private Provider viewModelProvider11;
        private Provider informationViewModelProvider;
        private Provider viewModelProvider12;
        private Provider viewModelProvider13;
        private Provider viewModelProvider14;
        private Provider viewModelProvider15;
        private Provider campaignTabViewModelProvider;
        private Provider cardtitleViewModelProvider;
        private Provider cardTabViewModelProvider;
        private Provider competitionViewModelProvider;
        private Provider viewModelProvider16;
        private Provider viewModelProvider17;
        private Provider registrationHistoryViewModelProvider;
        private Provider shopListViewModelProvider;
        private Provider shopTabViewModelProvider;
        private Provider splashViewModelProvider;
        private Provider supportTabViewModelProvider;
        private Provider viewModelProvider18;
        private Provider telephoneViewModelProvider;
        private Provider tutorialViewModelProvider;
        private Provider viewModelProvider19;
        private Provider viewModelProvider20;
        private Provider viewModelProvider21;
        private Provider viewModelProvider22;
        private Provider viewModelProvider23;
        private Provider cardChangeModelCompletionViewModelProvider;
        private Provider cardChangeModelConfirmViewModelProvider;
        private Provider cardChangeModelInputViewModelProvider;
        private Provider cameraViewModelProvider;
        private Provider cardMaskingViewModelProvider;
        private Provider perfectionPasswordViewModelProvider;
        private Provider viewModelProvider24;
        private Provider viewModelProvider25;
        private Provider viewModelProvider26;
        private Provider selectBaseViewModelProvider;
        private Provider viewModelProvider27;
        private Provider menusDCardRegisterViewModelProvider;
        private Provider authenticationViewModelProvider;
        private Provider agreementAgainViewModelProvider2;
        private Provider deleteCardViewModelProvider;
        private Provider dcardDeregistConfirmViewModelProvider;
        private Provider dcardDeregistNoticeViewModelProvider;
        private Provider viewModelProvider28;
        private Provider viewModelProvider29;
        private Provider deleteCardCompletedViewModelProvider;

        /**
         * Static accessors like this one let code outside this class run a private inject method
         * on a view model it has already created. They take the component explicitly because they
         * are static, and they return whatever the inject method returns. The inject methods shown
         * here return the same object they were given.
         */
        static HintBottomSheetDialogViewModel hintBottomSheet(ViewModelCImpl component, HintBottomSheetDialogViewModel model) {
            return component.injectHintBottomSheetDialogViewModel(model);
        }

        private CheckCardTask getCheckCardTask() {
            return injectCheckCardTask(CheckCardTaskFactory.create());
        }

        /**
         * Member injection runs after the view model has been constructed. Code that runs during
         * construction cannot see mUseCase or mFirebaseUseCase, which are set only once this
         * method returns.
         */
        private AgreementAgainViewModel injectAgreementAgainViewModel(AgreementAgainViewModel model) {
            AgreementAgainViewModel_MembersInjector.injectMUseCase(model, getAppContractUseCase());
            AgreementAgainViewModel_MembersInjector.injectMFirebaseUseCase(model, getFirebaseEventUseCase());
            return model;
        }

        /**
         * Shared infrastructure such as the API client, secure storage, data store and device
         * information comes from static provide methods on ActivityRetainedCImpl that take
         * appComponent. Only user authentication is built through this component's own getter.
         */
        private CardTask injectCardTask(CardTask task) {
            CardTaskInjector.injectApiClient(task, ActivityRetainedCImpl.provideApiClient(appComponent));
            CardTaskInjector.injectSecureStorage(task, ActivityRetainedCImpl.provideSecureStorage(appComponent));
            CardTaskInjector.injectDataStore(task, ActivityRetainedCImpl.provideDataStore(appComponent));
            CardTaskInjector.injectDeviceInformation(task, ActivityRetainedCImpl.provideDeviceInformation(appComponent));
            CardTaskInjector.injectUserAuthentication(task, getUserAuthentication());
            return task;
        }

        private LoginTask injectLoginTask(LoginTask task) {
            LoginTaskInjector.injectSecureStorage(task, ActivityRetainedCImpl.provideSecureStorage(appComponent));
            LoginTaskInjector.injectDataStore(task, ActivityRetainedCImpl.provideDataStore(appComponent));
            return task;
        }

        private WithdrawDcardMiniViewModel injectWithdrawDcardMiniViewModel(WithdrawDcardMiniViewModel model) {
            WithdrawDcardMiniViewModel_MembersInjector.injectMCustomizeModelGetterProvider(model, getCustomizeModelGetter());
            WithdrawDcardMiniViewModel_MembersInjector.injectMWithdrawCardUseCase(model, getWithdrawCardUseCase());
            WithdrawDcardMiniViewModel_MembersInjector.injectMFirebaseUseCase(model, getFirebaseEventUseCase());
            return model;
        }

        static HomeTabViewModel homeTab(ViewModelCImpl component, HomeTabViewModel model) {
            return component.injectHomeTabViewModel(model);
        }

        private CidIssueSetCardTask getCidIssueSetCardTask() {
            return injectCidIssueSetCardTask(CidIssueSetCardTaskFactory.create());
        }

        private AppContractUseCase injectAppContractUseCase(AppContractUseCase useCase) {
            AppContractUseCaseInjector.injectDataStore(useCase, ActivityRetainedCImpl.provideDataStore(appComponent));
            AppContractUseCaseInjector.injectContractRepository(useCase, ActivityRetainedCImpl.provideContractRepository(appComponent));
            return useCase;
        }

        private DcmxResignUseCase injectDcmxResignUseCase(DcmxResignUseCase useCase) {
            // Each task getter called here builds a new task with its own injected graph, so one
            // resign use case triggers several separate constructions. getDeleteDalteTecTask,
            // getDalteTecInfoTask and getCardCidListTask are also called by other inject methods,
            // and they return separate objects there too.
            DcmxResignUseCaseInjector.injectResignInfoTask(useCase, getResignInfoTask());
            DcmxResignUseCaseInjector.injectResignCardListTask(useCase, getResignCardListTask());
            DcmxResignUseCaseInjector.injectDeleteDalteTecTask(useCase, getDeleteDalteTecTask());
            DcmxResignUseCaseInjector.injectDalteTecInfoTask(useCase, getDalteTecInfoTask());
            DcmxResignUseCaseInjector.injectCardManager(useCase, getCardManager());
            DcmxResignUseCaseInjector.injectCardCidListTask(useCase, getCardCidListTask());
            DcmxResignUseCaseInjector.injectResignStatusTask(useCase, getResignStatusTask());
            DcmxResignUseCaseInjector.injectDataStore(useCase, ActivityRetainedCImpl.provideDataStore(appComponent));
            DcmxResignUseCaseInjector.injectSecureStorage(useCase, ActivityRetainedCImpl.provideSecureStorage(appComponent));
            DcmxResignUseCaseInjector.injectResignApiTask(useCase, getResignApiTask());
            return useCase;
        }

        private LoginUseCase injectLoginUseCase(LoginUseCase useCase) {
            LoginUseCaseInjector.injectLoginRepository(useCase, ActivityRetainedCImpl.provideLoginRepository(appComponent));
            // The login use case always receives a newly built LoginTask, never one shared with
            // another caller of getLoginTask.
            LoginUseCaseInjector.injectLoginTask(useCase, getLoginTask());
            return useCase;
        }

        /**
         * This getter duplicates the one in ActivityComponentImpl2. Each component builds the task
         * through its own inject helper, so a change to its construction has to be made in both
         * classes.
         */
        private IssueDalteTecPreTask getIssueDalteTecPreTask() {
            return injectIssueDalteTecPreTask(IssueDalteTecTaskBase.newTask());
        }

        static IDCardChangePhoneActivityViewModel idCardChangePhoneActivity(ViewModelCImpl component, IDCardChangePhoneActivityViewModel model) {
            return component.injectIdCardChangePhoneActivityViewModel(model);
        }

        private DeleteCardTask getDeleteCardTask() {
            return injectDeleteCardTask(DeleteCardTaskFactory.create());
        }

        private AppContractViewModel injectAppContractViewModel(AppContractViewModel model) {
            AppContractViewModel_MembersInjector.injectMUseCase(model, getAppContractUseCase());
            AppContractViewModel_MembersInjector.injectMFirebaseUseCase(model, getFirebaseEventUseCase());
            return model;
        }

        private DeleteCardCompletedViewModel injectDeleteCardCompletedViewModel(DeleteCardCompletedViewModel model) {
            DeleteCardCompletedViewModel_MembersInjector.injectMCustomizeModelGetterProvider(model, getCustomizeModelGetter());
            DeleteCardCompletedViewModel_MembersInjector.injectMDepositCardUseCase(model, getDepositCardUseCase());
            DeleteCardCompletedViewModel_MembersInjector.injectMFirebaseUseCase(model, getFirebaseEventUseCase());
            return model;
        }

        private MenusDCardRegisterViewModel injectMenusDCardRegisterViewModel(MenusDCardRegisterViewModel model) {
            MenusDCardRegisterViewModel_MembersInjector.injectMCustomizeModelGetter(model, getCustomizeModelGetter());
            MenusDCardRegisterViewModel_MembersInjector.injectMFirebaseUseCase(model, getFirebaseEventUseCase());
            MenusDCardRegisterViewModel_MembersInjector.injectMWithdrawCardUseCase(model, getWithdrawCardUseCase());
            return model;
        }

        private IssueDalteTecTask getIssueDalteTecTask() {
            return injectIssueDalteTecTask(IssueDalteTecTaskFactory.create());
        }

        static IDCardChangePhoneFragmentViewModel idCardChangePhoneFragment(ViewModelCImpl component, IDCardChangePhoneFragmentViewModel model) {
            return component.injectIdCardChangePhoneFragmentViewModel(model);
        }

        private SetPrimaryCardTask getSetPrimaryCardTask() {
            return injectSetPrimaryCardTask(SetPrimaryCardTaskFactory.create());
        }

        private ApplicationInformationViewModel injectApplicationInformationViewModel(ApplicationInformationViewModel model) {
            ApplicationInformationViewModel_MembersInjector.injectMFirebaseUseCase(model, getFirebaseEventUseCase());
            return model;
        }

        private DeleteCardViewModel injectDeleteCardViewModel(DeleteCardViewModel model) {
            DeleteCardViewModel_MembersInjector.injectMDeleteDalteTecUseCase(model, getDeleteDalteTecUseCase());
            DeleteCardViewModel_MembersInjector.injectMDepositCardUseCase(model, getDepositCardUseCase());
            DeleteCardViewModel_MembersInjector.injectMFirebaseUseCase(model, getFirebaseEventUseCase());
            DeleteCardViewModel_MembersInjector.injectMCustomizeModelGetterProvider(model, getCustomizeModelGetter());
            return model;
        }

        /**
         * The six CardOperationMembersInjector calls fill the members shared by all card
         * operations. The last call sets the member specific to this operation. The same six calls
         * appear in injectDeleteDalteTecOperation, injectMfiEnableCardOperation and
         * injectDeleteOldCardOperation, and they must stay in step when a shared member is added
         * or removed.
         */
        private MfiDisableCardOperation injectMfiDisableCardOperation(MfiDisableCardOperation operation) {
            CardOperationMembersInjector.injectSecureStorage(operation, ActivityRetainedCImpl.provideSecureStorage(appComponent));
            CardOperationMembersInjector.injectDataStore(operation, ActivityRetainedCImpl.provideDataStore(appComponent));
            CardOperationMembersInjector.injectCardCidListTask(operation, getCardCidListTask());
            CardOperationMembersInjector.injectDalteTecInfoTask(operation, getDalteTecInfoTask());
            CardOperationMembersInjector.injectOperationRepository(operation, ActivityRetainedCImpl.provideOperationRepository(appComponent));
            CardOperationMembersInjector.injectCardManager(operation, getCardManager());
            // Set after the shared members so that everything in the shared part is already in
            // place when the operation-specific task is attached.
            MfiDisableCardOperationInjector.injectDisableDalteTecTask(operation, getDisableDalteTecTask());
            return operation;
        }

        private OperationListener getOperationListener() {
            return injectOperationListener(OperationListenerFactory.create());
        }

        static IdMemberViewModel idMember(ViewModelCImpl component, IdMemberViewModel model) {
            return component.injectIdMemberViewModel(model);
        }

        private UpdateCardTask getUpdateCardTask() {
            return injectUpdateCardTask(UpdateCardTaskFactory.create());
        }

        private DcmxResignTask injectDcmxResignTask(DcmxResignTask task) {
            DcmxResignTaskInjector.injectDataStore(task, ActivityRetainedCImpl.provideDataStore(appComponent));
            DcmxResignTaskInjector.injectApiClient(task, ActivityRetainedCImpl.provideApiClient(appComponent));
            DcmxResignTaskInjector.injectSecureStorage(task, ActivityRetainedCImpl.provideSecureStorage(appComponent));
            DcmxResignTaskInjector.injectDeviceInformation(task, ActivityRetainedCImpl.provideDeviceInformation(appComponent));
            DcmxResignTaskInjector.injectAuthenticationRepository(task, ActivityRetainedCImpl.provideAuthenticationRepository(appComponent));
            // getUserAuthentication is called once for each of the two fields. Unless that getter
            // caches its result, injectAuthentication and injectUserAuthentication receive
            // separately built objects, not one shared instance.
            DcmxResignTaskInjector.injectAuthentication(task, getUserAuthentication());
            DcmxResignTaskInjector.injectUserAuthentication(task, getUserAuthentication());
            return task;
        }

        private DeleteDalteTecOperation injectDeleteDalteTecOperation(DeleteDalteTecOperation operation) {
            CardOperationMembersInjector.injectSecureStorage(operation, ActivityRetainedCImpl.provideSecureStorage(appComponent));
            CardOperationMembersInjector.injectDataStore(operation, ActivityRetainedCImpl.provideDataStore(appComponent));
            CardOperationMembersInjector.injectCardCidListTask(operation, getCardCidListTask());
            CardOperationMembersInjector.injectDalteTecInfoTask(operation, getDalteTecInfoTask());
            CardOperationMembersInjector.injectOperationRepository(operation, ActivityRetainedCImpl.provideOperationRepository(appComponent));
            CardOperationMembersInjector.injectCardManager(operation, getCardManager());
            // Only this line differs from the other card operations. It attaches a newly built
            // delete task.
            DeleteDalteTecOperationMembersInjector.injectDeleteDalteTecTask(operation, getDeleteDalteTecTask());
            return operation;
        }

        private MfiEnableCardOperation injectMfiEnableCardOperation(MfiEnableCardOperation operation) {
            CardOperationMembersInjector.injectSecureStorage(operation, ActivityRetainedCImpl.provideSecureStorage(appComponent));
            CardOperationMembersInjector.injectDataStore(operation, ActivityRetainedCImpl.provideDataStore(appComponent));
            CardOperationMembersInjector.injectCardCidListTask(operation, getCardCidListTask());
            CardOperationMembersInjector.injectDalteTecInfoTask(operation, getDalteTecInfoTask());
            CardOperationMembersInjector.injectOperationRepository(operation, ActivityRetainedCImpl.provideOperationRepository(appComponent));
            CardOperationMembersInjector.injectCardManager(operation, getCardManager());
            // Only this line differs from the other card operations. It attaches the enable task.
            MfiEnableCardOperationInjector.injectEnableDalteTecTask(operation, getEnableDalteTecTask());
            return operation;
        }

        private OptionUseCase getOptionUseCase() {
            return injectOptionUseCase(OptionUseCaseFactory.create());
        }

        static InformationViewModel information(ViewModelCImpl component, InformationViewModel model) {
            return component.injectInformationViewModel(model);
        }

        private CustomizeInfoDownloader getCustomizeInfoDownloader() {
            return injectCustomizeInfoDownloader(CustomizeInfoDownloaderFactory.create());
        }

        private AuthenticationUseCase injectAuthenticationUseCase(AuthenticationUseCase useCase) {
            AuthenticationUseCaseBinder.injectDataStore(useCase, ActivityRetainedCImpl.provideDataStore(appComponent));
            AuthenticationUseCaseBinder.injectAuthenticationRepository(useCase, ActivityRetainedCImpl.provideAuthenticationRepository(appComponent));
            AuthenticationUseCaseBinder.injectAuthenticationTask(useCase, getAuthenticationTask());
            return useCase;
        }

        private DeleteDalteTecTask injectDeleteDalteTecTask(DeleteDalteTecTask task) {
            DeleteDalteTecTaskInjector.injectSecureStorage(task, ActivityRetainedCImpl.provideSecureStorage(appComponent));
            DeleteDalteTecTaskInjector.injectDataStore(task, ActivityRetainedCImpl.provideDataStore(appComponent));
            DeleteDalteTecTaskInjector.injectApiClient(task, ActivityRetainedCImpl.provideApiClient(appComponent));
            DeleteDalteTecTaskInjector.injectDalteTecApi(task, ActivityRetainedCImpl.provideDalteTecApi(appComponent));
            DeleteDalteTecTaskInjector.injectDeviceInformation(task, ActivityRetainedCImpl.provideDeviceInformation(appComponent));
            DeleteDalteTecTaskInjector.injectUserAuthentication(task, getUserAuthentication());
            DeleteDalteTecTaskInjector.injectCardStatusRepository(task, ActivityRetainedCImpl.provideCardStatusRepository(appComponent));
            return task;
        }

        private OperationParams injectOperationParams(OperationParams params) {
            OperationParamsBinder.injectDataStore(params, ActivityRetainedCImpl.provideDataStore(appComponent));
            // Every OperationParams gets its own newly built OperationListener from
            // getOperationListener, so listeners are never shared between two params objects built
            // here.
            OperationParamsBinder.injectOperationListener(params, getOperationListener());
            return params;
        }

        private LoginTask getLoginTask() {
            return injectLoginTask(LoginTaskFactory.create());
        }

        static InitialProcessingViewModel initialProcessing(ViewModelCImpl component, InitialProcessingViewModel model) {
            return component.injectInitialProcessingViewModel(model);
        }

        private DalteTecRecoveryTask getDalteTecRecoveryTask() {
            return injectDalteTecRecoveryTask(DalteTecRecoveryTaskFactory.create());
        }

        private AuthenticationViewModel injectAuthenticationViewModel(AuthenticationViewModel model) {
            AuthenticationViewModel_MembersInjector.injectMUseCase(model, getAuthenticationUseCase());
            return model;
        }

        private DeleteDalteTecUseCase injectDeleteDalteTecUseCase(DeleteDalteTecUseCase useCase) {
            // The delete task, CID list task and cloud card info task injected here are new
            // instances. They are not the ones held by any view model or operation built from the
            // same component.
            DeleteDalteTecUseCaseInjector.injectDeleteDalteTecTask(useCase, getDeleteDalteTecTask());
            DeleteDalteTecUseCaseInjector.injectCardCidListTask(useCase, getCardCidListTask());
            DeleteDalteTecUseCaseInjector.injectDalteTecInfoTask(useCase, getDalteTecInfoTask());
            DeleteDalteTecUseCaseInjector.injectDalteTecRepository(useCase, ActivityRetainedCImpl.provideDalteTecRepository(appComponent));
            DeleteDalteTecUseCaseInjector.injectDataStore(useCase, ActivityRetainedCImpl.provideDataStore(appComponent));
            DeleteDalteTecUseCaseInjector.injectSecureStorage(useCase, ActivityRetainedCImpl.provideSecureStorage(appComponent));
            return useCase;
        }

        private OnlinePaymentBrowserLauncherViewModel injectOnlinePaymentBrowserLauncherViewModel(OnlinePaymentBrowserLauncherViewModel model) {
            OnlinePaymentBrowserLauncherViewModel_MembersInjector.injectMUseCase(model, getOnlinePaymentBrowserLauncherUseCase());
            return model;
        }

        private LoginUseCase getLoginUseCase() {
            return injectLoginUseCase(LoginUseCaseFactory.create());
        }

        static IntroViewModel intro(ViewModelCImpl component, IntroViewModel model) {
            return component.injectIntroViewModel(model);
        }

        private CidIssuerUseCase getCidIssuerUseCase() {
            return injectCidIssuerUseCase(CidIssuerUseCaseFactory.create());
        }

        private StartupUseCase injectStartupUseCase(StartupUseCase useCase) {
            // User authentication comes from this component's getter, while the other
            // infrastructure comes from ActivityRetainedCImpl. The startup task is built anew for
            // each use case.
            StartupUseCaseInjector.injectUserAuthentication(useCase, getUserAuthentication());
            StartupUseCaseInjector.injectApiClient(useCase, ActivityRetainedCImpl.provideApiClient(appComponent));
            StartupUseCaseInjector.injectStartupRepository(useCase, ActivityRetainedCImpl.provideStartupRepository(appComponent));
            StartupUseCaseInjector.injectDataStore(useCase, ActivityRetainedCImpl.provideDataStore(appComponent));
            StartupUseCaseInjector.injectDeviceInformation(useCase, ActivityRetainedCImpl.provideDeviceInformation(appComponent));
            StartupUseCaseInjector.injectStartupTask(useCase, getStartupTask());
            return useCase;
        }

        private DeleteInvalidStateCardTask injectDeleteInvalidStateCardTask(DeleteInvalidStateCardTask task) {
            DeleteInvalidStateCardTaskInjector.injectDeleteDalteTecTask(task, getDeleteDalteTecTask());
            DeleteInvalidStateCardTaskInjector.injectSecureStorage(task, ActivityRetainedCImpl.provideSecureStorage(appComponent));
            DeleteInvalidStateCardTaskInjector.injectApiClient(task, ActivityRetainedCImpl.provideApiClient(appComponent));
            DeleteInvalidStateCardTaskInjector.injectDataStore(task, ActivityRetainedCImpl.provideDataStore(appComponent));
            DeleteInvalidStateCardTaskInjector.injectUserAuthentication(task, getUserAuthentication());
            DeleteInvalidStateCardTaskInjector.injectDeviceInformation(task, ActivityRetainedCImpl.provideDeviceInformation(appComponent));
            return task;
        }

        private ExchangeInterfaceUseCase injectExchangeInterfaceUseCase(ExchangeInterfaceUseCase useCase) {
            ExchangeInterfaceUseCaseInjector.injectExchangeRepository(useCase, ActivityRetainedCImpl.provideExchangeRepository(appComponent));
            ExchangeInterfaceUseCaseInjector.injectApiClient(useCase, ActivityRetainedCImpl.provideApiClient(appComponent));
            return useCase;
        }

        private MfiDisableCardOperation getMfiDisableCardOperation() {
            return injectMfiDisableCardOperation(MfiDisableCardOperationFactory.create());
        }

        static IntroduceModelChangeViewModel introduceModelChange(ViewModelCImpl component, IntroduceModelChangeViewModel model) {
            return component.injectIntroduceModelChangeViewModel(model);
        }

        private ResourceAccessor getResourceAccessor() {
            return injectResourceAccessor(ResourceAccessorFactory.create());
        }

        private CampaignTabViewModel injectCampaignTabViewModel(CampaignTabViewModel model) {
            CampaignTabViewModel_MembersInjector.injectMUseCase(model, getCampaignUseCase());
            CampaignTabViewModel_MembersInjector.injectMFirebaseUseCase(model, getFirebaseEventUseCase());
            return model;
        }

        private DeleteOldCardOperation injectDeleteOldCardOperation(DeleteOldCardOperation operation) {
            CardOperationMembersInjector.injectSecureStorage(operation, ActivityRetainedCImpl.provideSecureStorage(appComponent));
            CardOperationMembersInjector.injectDataStore(operation, ActivityRetainedCImpl.provideDataStore(appComponent));
            CardOperationMembersInjector.injectCardCidListTask(operation, getCardCidListTask());
            CardOperationMembersInjector.injectDalteTecInfoTask(operation, getDalteTecInfoTask());
            CardOperationMembersInjector.injectOperationRepository(operation, ActivityRetainedCImpl.provideOperationRepository(appComponent));
            CardOperationMembersInjector.injectCardManager(operation, getCardManager());
            // Only this line differs from the other card operations. It supplies the old-card
            // information that the shared members do not cover.
            DeleteOldCardOperationMembersInjector.injectOldCardInformation(operation, getOldCardInformation());
            return operation;
        }

        private OnlinePaymentCompleteViewModel injectOnlinePaymentCompleteViewModel(OnlinePaymentCompleteViewModel model) {
            OnlinePaymentCompleteViewModel_MembersInjector.injectMUseCase(model, getOnlinePaymentCompleteUseCase());
            OnlinePaymentCompleteViewModel_MembersInjector.injectMFirebaseUseCase(model, getFirebaseEventUseCase());
            return model;
        }

        private MfiEnableCardOperation getMfiEnableCardOperation() {
            return injectMfiEnableCardOperation(MfiEnableCardOperationFactory.create());
        }

        static MenusDCardRegisterViewModel menusDCardRegister(ViewModelCImpl component, MenusDCardRegisterViewModel model) {
            return component.injectMenusDCardRegisterViewModel(model);
        }
    }
}
