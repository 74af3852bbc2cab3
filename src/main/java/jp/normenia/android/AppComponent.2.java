package jp.normenia.android;

import account.AccountStatusTask;
import account.AccountStatusTask_MembersInjector;
import account.AccountSyncTask;
import account.AccountSyncTask_MembersInjector;
import analytics.FirebaseUseCase;
import analytics.FirebaseUseCase_MembersInjector;
import cidissuer.CidIssuerUseCase;
import cidissuer.CidIssuerUseCase_Factory;
import cidissuer.CidIssuerUseCase_MembersInjector;
import common.TaskHelper;
import common.TaskHelper_MembersInjector;
import contract.AppContractUseCase;
import contract.AppContractUseCase_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import app.cardinfo.cooperation.DcardCooperationUseCase;
import dcard.DcardCooperationUseCase_Factory;
import dcard.DcardCooperationUseCase_MembersInjector;
import dcard.DcardLinkTask;
import dcard.DcardLinkTask_MembersInjector;
import dcard.DcardRegisterTask;
import dcard.DcardRegisterTask_MembersInjector;
import dcard.DcardSessionChecker;
import dcard.DcardSessionChecker_MembersInjector;
import dcard.DcardUpdateTask;
import dcard.DcardUpdateTask_MembersInjector;
import issuance.IssuanceStatusChecker;
import issuance.IssuanceStatusChecker_Factory;
import issuance.IssuanceStatusChecker_MembersInjector;
import issuance.IssueDetailTask;
import issuance.IssueDetailTask_Factory;
import issuance.IssueDetailTask_MembersInjector;
import issuance.IssueInfoTask;
import issuance.IssueInfoTask_Factory;
import issuance.IssueInfoTask_MembersInjector;
import issuance.IssueRegisterTask;
import issuance.IssueRegisterTask_Factory;
import issuance.IssueRegisterTask_MembersInjector;
import issuance.IssueRequestTask;
import issuance.IssueRequestTask_Factory;
import issuance.IssueRequestTask_MembersInjector;
import issuance.IssueStatusTask;
import issuance.IssueStatusTask_Factory;
import issuance.IssueStatusTask_MembersInjector;
import issuance.IssueUpdateTask;
import issuance.IssueUpdateTask_Factory;
import issuance.IssueUpdateTask_MembersInjector;
import jp.normenia.android.domain.tasks.AuthTokenTask;
import jp.normenia.android.domain.tasks.AuthTokenTask_Factory;
import jp.normenia.android.domain.tasks.CardDetailTask;
import jp.normenia.android.domain.tasks.CardDetailTask_Factory;
import jp.normenia.android.domain.tasks.CardDetailTask_MembersInjector;
import jp.normenia.android.domain.tasks.CardInfoTask;
import jp.normenia.android.domain.tasks.CardInfoTask_Factory;
import jp.normenia.android.domain.tasks.CardInfoTask_MembersInjector;
import jp.normenia.android.domain.tasks.CardListTask;
import jp.normenia.android.domain.tasks.CardListTask_Factory;
import jp.normenia.android.domain.tasks.CardListTask_MembersInjector;
import jp.normenia.android.domain.tasks.CardStatusTask;
import jp.normenia.android.domain.tasks.CardStatusTask_Factory;
import jp.normenia.android.domain.tasks.CardStatusTask_MembersInjector;
import jp.normenia.android.domain.tasks.ContractCheckTask;
import jp.normenia.android.domain.tasks.ContractCheckTask_MembersInjector;
import jp.normenia.android.domain.tasks.SettingsTask;
import jp.normenia.android.domain.tasks.SettingsTask_MembersInjector;
import jp.normenia.android.ui.cooperation.dcard.DcardCooperationBinder;
import jp.normenia.android.ui.cooperation.dcard.DcardCooperationBinder_Factory;
import jp.normenia.android.ui.cooperation.dcard.DcardCooperationBinder_MembersInjector;
import jp.normenia.android.ui.cooperation.dcard.DcardCooperationService;
import jp.normenia.android.ui.cooperation.dcard.DcardCooperationService_MembersInjector;
import jp.normenia.android.ui.cooperation.issure.CidIssuerBinder;
import jp.normenia.android.ui.cooperation.issure.CidIssuerBinder_Factory;
import jp.normenia.android.ui.cooperation.issure.CidIssuerBinder_MembersInjector;
import jp.normenia.android.ui.fcm.FCMMessageProcessService;
import jp.normenia.android.ui.fcm.FCMMessageProcessServiceJobIntent;
import jp.normenia.android.ui.fcm.FCMMessageProcessServiceJobIntent_MembersInjector;
import jp.normenia.android.ui.fcm.FCMMessageProcessService_MembersInjector;
import jp.normenia.android.ui.fcm.FCMNotificationCommon;
import jp.normenia.android.ui.fcm.FCMReceiverService;
import jp.normenia.android.ui.fcm.FCMReceiverService_MembersInjector;
import jp.normenia.android.ui.fcm.PushAgainService;
import jp.normenia.android.ui.fcm.PushAgainServiceJobIntent;
import jp.normenia.android.ui.fcm.PushAgainServiceJobIntent_MembersInjector;
import jp.normenia.android.ui.fcm.PushAgainService_MembersInjector;
import request.AuthenticationRequest;
import request.AuthenticationRequest_MembersInjector;
import request.CardDetailRequest;
import request.CardDetailRequest_Factory;
import request.CardDetailRequest_MembersInjector;
import request.CardInfoRequest;
import request.CardInfoRequest_Factory;
import request.CardInfoRequest_MembersInjector;
import request.CardStatusRequest;
import request.CardStatusRequest_Factory;
import request.CardStatusRequest_MembersInjector;
import request.IssueRequest;
import request.IssueRequest_MembersInjector;
import request.RegistrationRequest;
import request.RegistrationRequest_MembersInjector;
import request.SessionChecker;
import request.SessionChecker_MembersInjector;
import request.TokenRefresher;
import request.TokenRefresher_MembersInjector;
import request.UpdateRequest;
import request.UpdateRequest_MembersInjector;

public abstract class AppComponent {

    // Service-scoped component: builds and injects services, binders and the use cases and tasks they depend on.
    private static final class ServiceCImpl extends ServiceC {
        private final ServiceCImpl serviceCImpl = this;
        /**
         * Parent component. Every SingletonCImpl.getX(singletonCImpl) call below reads from it at
         * the moment the injector runs; this class keeps none of those values.
         */
        private final SingletonCImpl singletonCImpl;

        /**
         * Every injectX method here follows one rule. It takes an object already built with no
         * constructor arguments, assigns its members one by one, and returns that same object so
         * callers can write injectX(Factory.newInstance()). Members arrive only after
         * construction, so a constructor must not use them. If building a later dependency throws,
         * the half-filled object is never returned.
         */
        private CardInfoTask injectCardInfoTask(CardInfoTask instance) {
            CardInfoTask_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            CardInfoTask_MembersInjector.injectNetworkClient(instance, SingletonCImpl.getNetworkClient(singletonCImpl));
            CardInfoTask_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            CardInfoTask_MembersInjector.injectAppDatabase(instance, SingletonCImpl.getAppDatabase(singletonCImpl));
            CardInfoTask_MembersInjector.injectAccountRepository(instance, SingletonCImpl.getAccountRepository(singletonCImpl));
            CardInfoTask_MembersInjector.injectTaskHelper(instance, taskHelper());
            CardInfoTask_MembersInjector.injectAuthTokenTask(instance, authTokenTask());
            CardInfoTask_MembersInjector.injectDeviceInfo(instance, SingletonCImpl.getDeviceInfo(singletonCImpl));
            return instance;
        }

        /**
         * Has the same eight members as CardInfoTask, including its own AuthTokenTask. Only the
         * injection order differs.
         */
        private CardDetailTask injectCardDetailTask(CardDetailTask instance) {
            CardDetailTask_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            CardDetailTask_MembersInjector.injectTaskHelper(instance, taskHelper());
            CardDetailTask_MembersInjector.injectNetworkClient(instance, SingletonCImpl.getNetworkClient(singletonCImpl));
            CardDetailTask_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            CardDetailTask_MembersInjector.injectAppDatabase(instance, SingletonCImpl.getAppDatabase(singletonCImpl));
            CardDetailTask_MembersInjector.injectAccountRepository(instance, SingletonCImpl.getAccountRepository(singletonCImpl));
            CardDetailTask_MembersInjector.injectAuthTokenTask(instance, authTokenTask());
            CardDetailTask_MembersInjector.injectDeviceInfo(instance, SingletonCImpl.getDeviceInfo(singletonCImpl));
            return instance;
        }

        /**
         * Unlike the info and detail tasks, this one gets no AuthTokenTask. It has seven members.
         */
        private CardListTask injectCardListTask(CardListTask instance) {
            CardListTask_MembersInjector.injectNetworkClient(instance, SingletonCImpl.getNetworkClient(singletonCImpl));
            CardListTask_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            CardListTask_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            CardListTask_MembersInjector.injectAppDatabase(instance, SingletonCImpl.getAppDatabase(singletonCImpl));
            CardListTask_MembersInjector.injectDeviceInfo(instance, SingletonCImpl.getDeviceInfo(singletonCImpl));
            CardListTask_MembersInjector.injectTaskHelper(instance, taskHelper());
            CardListTask_MembersInjector.injectAccountRepository(instance, SingletonCImpl.getAccountRepository(singletonCImpl));
            return instance;
        }

        /**
         * Has the same seven members as CardListTask.
         */
        private CardStatusTask injectCardStatusTask(CardStatusTask instance) {
            CardStatusTask_MembersInjector.injectNetworkClient(instance, SingletonCImpl.getNetworkClient(singletonCImpl));
            CardStatusTask_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            CardStatusTask_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            CardStatusTask_MembersInjector.injectAppDatabase(instance, SingletonCImpl.getAppDatabase(singletonCImpl));
            CardStatusTask_MembersInjector.injectDeviceInfo(instance, SingletonCImpl.getDeviceInfo(singletonCImpl));
            CardStatusTask_MembersInjector.injectAccountRepository(instance, SingletonCImpl.getAccountRepository(singletonCImpl));
            CardStatusTask_MembersInjector.injectTaskHelper(instance, taskHelper());
            return instance;
        }

        /**
         * Each cidIssuerBinder() call runs this on a new binder. cidIssuerUseCase() then builds a
         * whole new issuance graph for it, so two binders never share issuance tasks.
         */
        private CidIssuerBinder injectCidIssuerBinder(CidIssuerBinder binder) {
            CidIssuerBinder_MembersInjector.injectMUseCase(binder, cidIssuerUseCase());
            CidIssuerBinder_MembersInjector.injectMAppContractUseCase(binder, appContractUseCase());
            CidIssuerBinder_MembersInjector.injectMFirebaseUseCase(binder, firebaseUseCase());
            return binder;
        }

        /**
         * Gets its own CardListTask and the request, authentication, session and token helpers it
         * uses.
         */
        private IssueRequestTask injectIssueRequestTask(IssueRequestTask instance) {
            IssueRequestTask_MembersInjector.injectIssueRequest(instance, issueRequest());
            IssueRequestTask_MembersInjector.injectAuthenticationRequest(instance, authenticationRequest());
            IssueRequestTask_MembersInjector.injectSessionChecker(instance, sessionChecker());
            IssueRequestTask_MembersInjector.injectTokenRefresher(instance, tokenRefresher());
            IssueRequestTask_MembersInjector.injectCardListTask(instance, cardListTask());
            IssueRequestTask_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            IssueRequestTask_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            IssueRequestTask_MembersInjector.injectAppDatabase(instance, SingletonCImpl.getAppDatabase(singletonCImpl));
            IssueRequestTask_MembersInjector.injectDeviceInfo(instance, SingletonCImpl.getDeviceInfo(singletonCImpl));
            return instance;
        }

        /**
         * The service arrives already constructed, and only its binder member is set. Each
         * injection gets a new CidIssuerBinder and, through it, a new CidIssuerUseCase.
         */
        private CidIssuerService injectCidIssuerService2(CidIssuerService service) {
            CidIssuerService_MembersInjector.injectMBinder(service, cidIssuerBinder());
            return service;
        }

        /**
         * CardDetailRequest takes tokenRefresher() itself. Building one IssueDetailTask therefore
         * calls tokenRefresher() twice, once here and once inside the request.
         */
        private IssueDetailTask injectIssueDetailTask(IssueDetailTask instance) {
            IssueDetailTask_MembersInjector.injectCardDetailRequest(instance, cardDetailRequest());
            IssueDetailTask_MembersInjector.injectSessionChecker(instance, sessionChecker());
            IssueDetailTask_MembersInjector.injectTokenRefresher(instance, tokenRefresher());
            IssueDetailTask_MembersInjector.injectCardDetailTask(instance, cardDetailTask());
            IssueDetailTask_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            IssueDetailTask_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            IssueDetailTask_MembersInjector.injectAppDatabase(instance, SingletonCImpl.getAppDatabase(singletonCImpl));
            IssueDetailTask_MembersInjector.injectDeviceInfo(instance, SingletonCImpl.getDeviceInfo(singletonCImpl));
            return instance;
        }

        /**
         * Needs only the error handler and preferences, so building it starts no other task graph.
         */
        private IssuanceStatusChecker injectIssuanceStatusChecker(IssuanceStatusChecker instance) {
            IssuanceStatusChecker_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            IssuanceStatusChecker_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            return instance;
        }

        /**
         * Pairs a CardInfoRequest with a CardInfoTask built only for this task.
         */
        private IssueInfoTask injectIssueInfoTask(IssueInfoTask instance) {
            IssueInfoTask_MembersInjector.injectCardInfoRequest(instance, cardInfoRequest());
            IssueInfoTask_MembersInjector.injectSessionChecker(instance, sessionChecker());
            IssueInfoTask_MembersInjector.injectTokenRefresher(instance, tokenRefresher());
            IssueInfoTask_MembersInjector.injectCardInfoTask(instance, cardInfoTask());
            IssueInfoTask_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            IssueInfoTask_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            IssueInfoTask_MembersInjector.injectAppDatabase(instance, SingletonCImpl.getAppDatabase(singletonCImpl));
            IssueInfoTask_MembersInjector.injectDeviceInfo(instance, SingletonCImpl.getDeviceInfo(singletonCImpl));
            return instance;
        }

        /**
         * Gets its own CardListTask, just as IssueRequestTask and IssueUpdateTask do.
         */
        private IssueRegisterTask injectIssueRegisterTask(IssueRegisterTask instance) {
            IssueRegisterTask_MembersInjector.injectRegistrationRequest(instance, registrationRequest());
            IssueRegisterTask_MembersInjector.injectAuthenticationRequest(instance, authenticationRequest());
            IssueRegisterTask_MembersInjector.injectSessionChecker(instance, sessionChecker());
            IssueRegisterTask_MembersInjector.injectTokenRefresher(instance, tokenRefresher());
            IssueRegisterTask_MembersInjector.injectCardListTask(instance, cardListTask());
            IssueRegisterTask_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            IssueRegisterTask_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            IssueRegisterTask_MembersInjector.injectAppDatabase(instance, SingletonCImpl.getAppDatabase(singletonCImpl));
            IssueRegisterTask_MembersInjector.injectDeviceInfo(instance, SingletonCImpl.getDeviceInfo(singletonCImpl));
            return instance;
        }

        /**
         * Pairs a CardStatusRequest with a CardStatusTask built only for this task.
         */
        private IssueStatusTask injectIssueStatusTask(IssueStatusTask instance) {
            IssueStatusTask_MembersInjector.injectCardStatusRequest(instance, cardStatusRequest());
            IssueStatusTask_MembersInjector.injectSessionChecker(instance, sessionChecker());
            IssueStatusTask_MembersInjector.injectTokenRefresher(instance, tokenRefresher());
            IssueStatusTask_MembersInjector.injectCardStatusTask(instance, cardStatusTask());
            IssueStatusTask_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            IssueStatusTask_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            IssueStatusTask_MembersInjector.injectAppDatabase(instance, SingletonCImpl.getAppDatabase(singletonCImpl));
            IssueStatusTask_MembersInjector.injectDeviceInfo(instance, SingletonCImpl.getDeviceInfo(singletonCImpl));
            return instance;
        }

        /**
         * Gets its own CardListTask, and also an authentication request like IssueRequestTask.
         */
        private IssueUpdateTask injectIssueUpdateTask(IssueUpdateTask instance) {
            IssueUpdateTask_MembersInjector.injectUpdateRequest(instance, updateRequest());
            IssueUpdateTask_MembersInjector.injectSessionChecker(instance, sessionChecker());
            IssueUpdateTask_MembersInjector.injectTokenRefresher(instance, tokenRefresher());
            IssueUpdateTask_MembersInjector.injectAuthenticationRequest(instance, authenticationRequest());
            IssueUpdateTask_MembersInjector.injectCardListTask(instance, cardListTask());
            IssueUpdateTask_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            IssueUpdateTask_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            IssueUpdateTask_MembersInjector.injectAppDatabase(instance, SingletonCImpl.getAppDatabase(singletonCImpl));
            IssueUpdateTask_MembersInjector.injectDeviceInfo(instance, SingletonCImpl.getDeviceInfo(singletonCImpl));
            return instance;
        }

        /**
         * Builds the widest graph in this class, and nothing is cached along the way. One
         * CidIssuerUseCase holds 3 separate CardListTask objects (from the register, update and
         * request tasks) and 2 CardStatusTask objects (its own and the one inside
         * IssueStatusTask). It also makes 7 sessionChecker() calls and 8 tokenRefresher() calls;
         * the detail task accounts for two of the 8 through CardDetailRequest. State kept in one
         * of those task objects is never seen by its siblings.
         */
        private CidIssuerUseCase injectCidIssuerUseCase(CidIssuerUseCase instance) {
            CidIssuerUseCase_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            CidIssuerUseCase_MembersInjector.injectAppDatabase(instance, SingletonCImpl.getAppDatabase(singletonCImpl));
            CidIssuerUseCase_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            CidIssuerUseCase_MembersInjector.injectIssuanceStatusChecker(instance, issuanceStatusChecker());
            CidIssuerUseCase_MembersInjector.injectIssueRegisterTask(instance, issueRegisterTask());
            CidIssuerUseCase_MembersInjector.injectIssueUpdateTask(instance, issueUpdateTask());
            CidIssuerUseCase_MembersInjector.injectIssueDetailTask(instance, issueDetailTask());
            CidIssuerUseCase_MembersInjector.injectIssueRequestTask(instance, issueRequestTask());
            CidIssuerUseCase_MembersInjector.injectIssueInfoTask(instance, issueInfoTask());
            CidIssuerUseCase_MembersInjector.injectIssueStatusTask(instance, issueStatusTask());
            CidIssuerUseCase_MembersInjector.injectAccountStatusTask(instance, accountStatusTask());
            CidIssuerUseCase_MembersInjector.injectAccountSyncTask(instance, accountSyncTask());
            CidIssuerUseCase_MembersInjector.injectCardStatusTask(instance, cardStatusTask());
            CidIssuerUseCase_MembersInjector.injectSessionChecker(instance, sessionChecker());
            CidIssuerUseCase_MembersInjector.injectTokenRefresher(instance, tokenRefresher());
            return instance;
        }

        /**
         * Same three members as CidIssuerBinder, but the use case here is the d-card cooperation
         * one.
         */
        private DcardCooperationBinder injectDcardCooperationBinder(DcardCooperationBinder binder) {
            DcardCooperationBinder_MembersInjector.injectMUseCase(binder, dcardCooperationUseCase());
            DcardCooperationBinder_MembersInjector.injectMAppContractUseCase(binder, appContractUseCase());
            DcardCooperationBinder_MembersInjector.injectMFirebaseUseCase(binder, firebaseUseCase());
            return binder;
        }

        /**
         * The service arrives already constructed, and only its binder member is set. Each
         * injection gets a new DcardCooperationBinder with its own DcardCooperationUseCase graph.
         */
        private DcardCooperationService injectDcardCooperationService2(DcardCooperationService service) {
            DcardCooperationService_MembersInjector.injectMBinder(service, dcardCooperationBinder());
            return service;
        }

        /**
         * One DcardCooperationUseCase ends up with 2 CardListTask, 2 CardInfoTask and 2
         * CardInfoRequest objects, one set each from DcardRegisterTask and DcardUpdateTask. It
         * also holds 1 CardStatusTask of its own.
         */
        private DcardCooperationUseCase injectDcardCooperationUseCase(DcardCooperationUseCase instance) {
            DcardCooperationUseCase_MembersInjector.injectContractCheckTask(instance, contractCheckTask());
            DcardCooperationUseCase_MembersInjector.injectDcardLinkTask(instance, dcardLinkTask());
            DcardCooperationUseCase_MembersInjector.injectDcardUpdateTask(instance, dcardUpdateTask());
            DcardCooperationUseCase_MembersInjector.injectDcardRegisterTask(instance, dcardRegisterTask());
            DcardCooperationUseCase_MembersInjector.injectAccountStatusTask(instance, accountStatusTask());
            DcardCooperationUseCase_MembersInjector.injectAccountSyncTask(instance, accountSyncTask());
            DcardCooperationUseCase_MembersInjector.injectCardStatusTask(instance, cardStatusTask());
            DcardCooperationUseCase_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            DcardCooperationUseCase_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            DcardCooperationUseCase_MembersInjector.injectAppDatabase(instance, SingletonCImpl.getAppDatabase(singletonCImpl));
            DcardCooperationUseCase_MembersInjector.injectAccountRepository(instance, SingletonCImpl.getAccountRepository(singletonCImpl));
            DcardCooperationUseCase_MembersInjector.injectDcardSessionChecker(instance, dcardSessionChecker());
            DcardCooperationUseCase_MembersInjector.injectSessionChecker(instance, sessionChecker());
            DcardCooperationUseCase_MembersInjector.injectTokenRefresher(instance, tokenRefresher());
            return instance;
        }

        /**
         * Unlike CardInfoTask, this request receives the CardRepository and no AuthTokenTask.
         */
        private CardInfoRequest injectCardInfoRequest(CardInfoRequest instance) {
            CardInfoRequest_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            CardInfoRequest_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            CardInfoRequest_MembersInjector.injectNetworkClient(instance, SingletonCImpl.getNetworkClient(singletonCImpl));
            CardInfoRequest_MembersInjector.injectAppDatabase(instance, SingletonCImpl.getAppDatabase(singletonCImpl));
            CardInfoRequest_MembersInjector.injectDeviceInfo(instance, SingletonCImpl.getDeviceInfo(singletonCImpl));
            CardInfoRequest_MembersInjector.injectTaskHelper(instance, taskHelper());
            CardInfoRequest_MembersInjector.injectCardRepository(instance, SingletonCImpl.getCardRepository(singletonCImpl));
            return instance;
        }

        /**
         * Among the request injectors here, this is the only one that receives tokenRefresher()
         * directly.
         */
        private CardDetailRequest injectCardDetailRequest(CardDetailRequest instance) {
            CardDetailRequest_MembersInjector.injectTaskHelper(instance, taskHelper());
            CardDetailRequest_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            CardDetailRequest_MembersInjector.injectCardRepository(instance, SingletonCImpl.getCardRepository(singletonCImpl));
            CardDetailRequest_MembersInjector.injectNetworkClient(instance, SingletonCImpl.getNetworkClient(singletonCImpl));
            CardDetailRequest_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            CardDetailRequest_MembersInjector.injectAppDatabase(instance, SingletonCImpl.getAppDatabase(singletonCImpl));
            CardDetailRequest_MembersInjector.injectDeviceInfo(instance, SingletonCImpl.getDeviceInfo(singletonCImpl));
            CardDetailRequest_MembersInjector.injectTokenRefresher(instance, tokenRefresher());
            return instance;
        }

        /**
         * This is the only request injector here that receives the NfcManager.
         */
        private CardStatusRequest injectCardStatusRequest(CardStatusRequest instance) {
            CardStatusRequest_MembersInjector.injectTaskHelper(instance, taskHelper());
            CardStatusRequest_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            CardStatusRequest_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            CardStatusRequest_MembersInjector.injectNetworkClient(instance, SingletonCImpl.getNetworkClient(singletonCImpl));
            CardStatusRequest_MembersInjector.injectAppDatabase(instance, SingletonCImpl.getAppDatabase(singletonCImpl));
            CardStatusRequest_MembersInjector.injectDeviceInfo(instance, SingletonCImpl.getDeviceInfo(singletonCImpl));
            CardStatusRequest_MembersInjector.injectNfcManager(instance, SingletonCImpl.getNfcManager(singletonCImpl));
            return instance;
        }

        /**
         * A new FCMNotificationCommon is created for each injection, so this service never shares
         * one with the JobIntent variant. The FCM use case comes from the parent component.
         */
        private FCMMessageProcessService injectFCMMessageProcessService2(FCMMessageProcessService service) {
            FCMMessageProcessService_MembersInjector.injectMUseCase(service, SingletonCImpl.getFcmUseCase(singletonCImpl));
            FCMMessageProcessService_MembersInjector.injectMCommon(service, new FCMNotificationCommon());
            return service;
        }

        /**
         * Receives the same two members as FCMMessageProcessService. When a member is added to one
         * of the pair, check whether the other needs it too.
         */
        private FCMMessageProcessServiceJobIntent injectFCMMessageProcessServiceJobIntent2(FCMMessageProcessServiceJobIntent intent) {
            FCMMessageProcessServiceJobIntent_MembersInjector.injectMUseCase(intent, SingletonCImpl.getFcmUseCase(singletonCImpl));
            FCMMessageProcessServiceJobIntent_MembersInjector.injectMCommon(intent, new FCMNotificationCommon());
            return intent;
        }

        /**
         * A new AppContractUseCase on every call. CidIssuerBinder and DcardCooperationBinder each
         * receive their own.
         */
        private AppContractUseCase appContractUseCase() {
            return injectAppContractUseCase(AppContractUseCase_Factory.newInstance());
        }

        private FCMReceiverService injectFCMReceiverService2(FCMReceiverService service) {
            FCMReceiverService_MembersInjector.injectMUseCase(service, SingletonCImpl.getFcmUseCase(singletonCImpl));
            return service;
        }

        /**
         * A new AuthTokenTask on every call, so CardInfoTask and CardDetailTask never hold the
         * same one.
         */
        private AuthTokenTask authTokenTask() {
            return injectAuthTokenTask(AuthTokenTask_Factory.newInstance());
        }

        /**
         * SessionChecker receives only the error handler and preferences.
         */
        private SessionChecker injectSessionChecker(SessionChecker instance) {
            SessionChecker_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            SessionChecker_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            return instance;
        }

        /**
         * A new CardInfoTask on every call.
         */
        private CardInfoTask cardInfoTask() {
            return injectCardInfoTask(CardInfoTask_Factory.newInstance());
        }

        /**
         * Has the same two members as SessionChecker.
         */
        private DcardSessionChecker injectDcardSessionChecker(DcardSessionChecker instance) {
            DcardSessionChecker_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            DcardSessionChecker_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            return instance;
        }

        /**
         * A new CardDetailTask on every call.
         */
        private CardDetailTask cardDetailTask() {
            return injectCardDetailTask(CardDetailTask_Factory.newInstance());
        }

        /**
         * This is the only injector here that receives ServerConfig.
         */
        private TokenRefresher injectTokenRefresher(TokenRefresher instance) {
            TokenRefresher_MembersInjector.injectNetworkClient(instance, SingletonCImpl.getNetworkClient(singletonCImpl));
            TokenRefresher_MembersInjector.injectServerConfig(instance, SingletonCImpl.getServerConfig(singletonCImpl));
            TokenRefresher_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            TokenRefresher_MembersInjector.injectDeviceInfo(instance, SingletonCImpl.getDeviceInfo(singletonCImpl));
            TokenRefresher_MembersInjector.injectTaskHelper(instance, taskHelper());
            TokenRefresher_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            return instance;
        }

        /**
         * A new CardListTask on every call. Because no builder here keeps what it made, a
         * dependency cycle would recurse until StackOverflowError. An example is CardListTask
         * taking IssueRequestTask, which already takes CardListTask.
         */
        private CardListTask cardListTask() {
            return injectCardListTask(CardListTask_Factory.newInstance());
        }

        private DcardLinkTask injectDcardLinkTask(DcardLinkTask instance) {
            DcardLinkTask_MembersInjector.injectAppDatabase(instance, SingletonCImpl.getAppDatabase(singletonCImpl));
            DcardLinkTask_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            DcardLinkTask_MembersInjector.injectNetworkClient(instance, SingletonCImpl.getNetworkClient(singletonCImpl));
            DcardLinkTask_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            DcardLinkTask_MembersInjector.injectTaskHelper(instance, taskHelper());
            DcardLinkTask_MembersInjector.injectDeviceInfo(instance, SingletonCImpl.getDeviceInfo(singletonCImpl));
            return instance;
        }

        /**
         * A new CardStatusTask on every call.
         */
        private CardStatusTask cardStatusTask() {
            return injectCardStatusTask(CardStatusTask_Factory.newInstance());
        }

        /**
         * This is the only injector here that receives the NotificationManager.
         */
        private FirebaseUseCase injectFirebaseUseCase(FirebaseUseCase instance) {
            FirebaseUseCase_MembersInjector.injectDeviceInfo(instance, SingletonCImpl.getDeviceInfo(singletonCImpl));
            FirebaseUseCase_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            FirebaseUseCase_MembersInjector.injectNotificationManager(instance, SingletonCImpl.getNotificationManager(singletonCImpl));
            FirebaseUseCase_MembersInjector.injectCardRepository(instance, SingletonCImpl.getCardRepository(singletonCImpl));
            FirebaseUseCase_MembersInjector.injectNfcManager(instance, SingletonCImpl.getNfcManager(singletonCImpl));
            FirebaseUseCase_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            return instance;
        }

        /**
         * A new CidIssuerBinder on every call.
         */
        private CidIssuerBinder cidIssuerBinder() {
            return injectCidIssuerBinder(CidIssuerBinder_Factory.newInstance());
        }

        private ContractCheckTask injectContractCheckTask(ContractCheckTask instance) {
            ContractCheckTask_MembersInjector.injectTaskHelper(instance, taskHelper());
            ContractCheckTask_MembersInjector.injectAccountRepository(instance, SingletonCImpl.getAccountRepository(singletonCImpl));
            ContractCheckTask_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            return instance;
        }

        /**
         * A new IssueRequestTask on every call.
         */
        private IssueRequestTask issueRequestTask() {
            return injectIssueRequestTask(IssueRequestTask_Factory.newInstance());
        }

        /**
         * This is the only injector here that receives the maintenance and news repositories.
         */
        private AccountSyncTask injectAccountSyncTask(AccountSyncTask instance) {
            AccountSyncTask_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            AccountSyncTask_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            AccountSyncTask_MembersInjector.injectTaskHelper(instance, taskHelper());
            AccountSyncTask_MembersInjector.injectNetworkClient(instance, SingletonCImpl.getNetworkClient(singletonCImpl));
            AccountSyncTask_MembersInjector.injectNfcManager(instance, SingletonCImpl.getNfcManager(singletonCImpl));
            AccountSyncTask_MembersInjector.injectMaintenanceRepository(instance, SingletonCImpl.getMaintenanceRepository(singletonCImpl));
            AccountSyncTask_MembersInjector.injectNewsRepository(instance, SingletonCImpl.getNewsRepository(singletonCImpl));
            AccountSyncTask_MembersInjector.injectDeviceInfo(instance, SingletonCImpl.getDeviceInfo(singletonCImpl));
            return instance;
        }

        private IssueDetailTask issueDetailTask() {
            return injectIssueDetailTask(IssueDetailTask_Factory.newInstance());
        }

        private AccountStatusTask injectAccountStatusTask(AccountStatusTask instance) {
            AccountStatusTask_MembersInjector.injectAppDatabase(instance, SingletonCImpl.getAppDatabase(singletonCImpl));
            AccountStatusTask_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            AccountStatusTask_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            return instance;
        }

        private IssuanceStatusChecker issuanceStatusChecker() {
            return injectIssuanceStatusChecker(IssuanceStatusChecker_Factory.newInstance());
        }

        /**
         * Pulls in a SettingsTask and the TokenRepository alongside the usual network and storage
         * members.
         */
        private RegistrationRequest injectRegistrationRequest(RegistrationRequest instance) {
            RegistrationRequest_MembersInjector.injectSettingsTask(instance, settingsTask());
            RegistrationRequest_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            RegistrationRequest_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            RegistrationRequest_MembersInjector.injectTokenRepository(instance, SingletonCImpl.getTokenRepository(singletonCImpl));
            RegistrationRequest_MembersInjector.injectNetworkClient(instance, SingletonCImpl.getNetworkClient(singletonCImpl));
            RegistrationRequest_MembersInjector.injectAppDatabase(instance, SingletonCImpl.getAppDatabase(singletonCImpl));
            RegistrationRequest_MembersInjector.injectDeviceInfo(instance, SingletonCImpl.getDeviceInfo(singletonCImpl));
            RegistrationRequest_MembersInjector.injectTaskHelper(instance, taskHelper());
            return instance;
        }

        private IssueInfoTask issueInfoTask() {
            return injectIssueInfoTask(IssueInfoTask_Factory.newInstance());
        }

        /**
         * Each AuthenticationRequest gets its own CardStatusRequest, and with it a reference to
         * the NfcManager taken from the parent component.
         */
        private AuthenticationRequest injectAuthenticationRequest(AuthenticationRequest instance) {
            AuthenticationRequest_MembersInjector.injectTokenRepository(instance, SingletonCImpl.getTokenRepository(singletonCImpl));
            AuthenticationRequest_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            AuthenticationRequest_MembersInjector.injectNetworkClient(instance, SingletonCImpl.getNetworkClient(singletonCImpl));
            AuthenticationRequest_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            AuthenticationRequest_MembersInjector.injectAppDatabase(instance, SingletonCImpl.getAppDatabase(singletonCImpl));
            AuthenticationRequest_MembersInjector.injectTaskHelper(instance, taskHelper());
            AuthenticationRequest_MembersInjector.injectCardStatusRequest(instance, cardStatusRequest());
            AuthenticationRequest_MembersInjector.injectDeviceInfo(instance, SingletonCImpl.getDeviceInfo(singletonCImpl));
            return instance;
        }

        private IssueRegisterTask issueRegisterTask() {
            return injectIssueRegisterTask(IssueRegisterTask_Factory.newInstance());
        }

        private SettingsTask injectSettingsTask(SettingsTask instance) {
            SettingsTask_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            SettingsTask_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            return instance;
        }

        private IssueStatusTask issueStatusTask() {
            return injectIssueStatusTask(IssueStatusTask_Factory.newInstance());
        }

        /**
         * Receives both a CardInfoTask and a CardInfoRequest, each built fresh, plus its own
         * CardListTask.
         */
        private DcardRegisterTask injectDcardRegisterTask(DcardRegisterTask instance) {
            DcardRegisterTask_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            DcardRegisterTask_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            DcardRegisterTask_MembersInjector.injectAppDatabase(instance, SingletonCImpl.getAppDatabase(singletonCImpl));
            DcardRegisterTask_MembersInjector.injectIssueRequest(instance, issueRequest());
            DcardRegisterTask_MembersInjector.injectAuthenticationRequest(instance, authenticationRequest());
            DcardRegisterTask_MembersInjector.injectSessionChecker(instance, sessionChecker());
            DcardRegisterTask_MembersInjector.injectTokenRefresher(instance, tokenRefresher());
            DcardRegisterTask_MembersInjector.injectCardInfoTask(instance, cardInfoTask());
            DcardRegisterTask_MembersInjector.injectCardListTask(instance, cardListTask());
            DcardRegisterTask_MembersInjector.injectCardInfoRequest(instance, cardInfoRequest());
            DcardRegisterTask_MembersInjector.injectDeviceInfo(instance, SingletonCImpl.getDeviceInfo(singletonCImpl));
            return instance;
        }

        private IssueUpdateTask issueUpdateTask() {
            return injectIssueUpdateTask(IssueUpdateTask_Factory.newInstance());
        }

        private PushAgainService injectPushAgainService2(PushAgainService service) {
            PushAgainService_MembersInjector.injectMUseCase(service, SingletonCImpl.getFcmUseCase(singletonCImpl));
            return service;
        }

        /**
         * A new CidIssuerUseCase, with its full task graph, on every call.
         */
        private CidIssuerUseCase cidIssuerUseCase() {
            return injectCidIssuerUseCase(CidIssuerUseCase_Factory.newInstance());
        }

        /**
         * Receives the same single member as PushAgainService.
         */
        private PushAgainServiceJobIntent injectPushAgainServiceJobIntent2(PushAgainServiceJobIntent intent) {
            PushAgainServiceJobIntent_MembersInjector.injectMUseCase(intent, SingletonCImpl.getFcmUseCase(singletonCImpl));
            return intent;
        }

        /**
         * This is the only factory here that takes a constructor argument: the context supplied by
         * Hilt's ApplicationContextModule through the parent component. That context is usable
         * inside the binder's constructor, unlike the members injected afterwards.
         */
        private DcardCooperationBinder dcardCooperationBinder() {
            return injectDcardCooperationBinder(DcardCooperationBinder_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl))));
        }

        /**
         * Receives a RegistrationRequest as well as an authentication request, so it carries both
         * request chains.
         */
        private DcardUpdateTask injectDcardUpdateTask(DcardUpdateTask instance) {
            DcardUpdateTask_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            DcardUpdateTask_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            DcardUpdateTask_MembersInjector.injectAppDatabase(instance, SingletonCImpl.getAppDatabase(singletonCImpl));
            DcardUpdateTask_MembersInjector.injectCardInfoTask(instance, cardInfoTask());
            DcardUpdateTask_MembersInjector.injectCardListTask(instance, cardListTask());
            DcardUpdateTask_MembersInjector.injectCardInfoRequest(instance, cardInfoRequest());
            DcardUpdateTask_MembersInjector.injectRegistrationRequest(instance, registrationRequest());
            DcardUpdateTask_MembersInjector.injectAuthenticationRequest(instance, authenticationRequest());
            DcardUpdateTask_MembersInjector.injectSessionChecker(instance, sessionChecker());
            DcardUpdateTask_MembersInjector.injectTokenRefresher(instance, tokenRefresher());
            DcardUpdateTask_MembersInjector.injectDeviceInfo(instance, SingletonCImpl.getDeviceInfo(singletonCImpl));
            return instance;
        }

        /**
         * A new DcardCooperationUseCase on every call, built only for the binder that asks for it.
         */
        private DcardCooperationUseCase dcardCooperationUseCase() {
            return injectDcardCooperationUseCase(DcardCooperationUseCase_Factory.newInstance());
        }

        private UpdateRequest injectUpdateRequest(UpdateRequest instance) {
            UpdateRequest_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            UpdateRequest_MembersInjector.injectNetworkClient(instance, SingletonCImpl.getNetworkClient(singletonCImpl));
            UpdateRequest_MembersInjector.injectAppDatabase(instance, SingletonCImpl.getAppDatabase(singletonCImpl));
            UpdateRequest_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            UpdateRequest_MembersInjector.injectCardRepository(instance, SingletonCImpl.getCardRepository(singletonCImpl));
            UpdateRequest_MembersInjector.injectDeviceInfo(instance, SingletonCImpl.getDeviceInfo(singletonCImpl));
            UpdateRequest_MembersInjector.injectTaskHelper(instance, taskHelper());
            return instance;
        }

        /**
         * A new CardInfoRequest on every call.
         */
        private CardInfoRequest cardInfoRequest() {
            return injectCardInfoRequest(CardInfoRequest_Factory.newInstance());
        }

        /**
         * TaskHelper receives only the push and account repositories.
         */
        private TaskHelper injectTaskHelper(TaskHelper instance) {
            TaskHelper_MembersInjector.injectPushRepository(instance, SingletonCImpl.getPushRepository(singletonCImpl));
            TaskHelper_MembersInjector.injectAccountRepository(instance, SingletonCImpl.getAccountRepository(singletonCImpl));
            return instance;
        }

        /**
         * A new CardDetailRequest on every call.
         */
        private CardDetailRequest cardDetailRequest() {
            return injectCardDetailRequest(CardDetailRequest_Factory.newInstance());
        }

        /**
         * IssueRequest takes the TokenRepository, as RegistrationRequest and AuthenticationRequest
         * also do.
         */
        private IssueRequest injectIssueRequest(IssueRequest instance) {
            IssueRequest_MembersInjector.injectNetworkClient(instance, SingletonCImpl.getNetworkClient(singletonCImpl));
            IssueRequest_MembersInjector.injectAppDatabase(instance, SingletonCImpl.getAppDatabase(singletonCImpl));
            IssueRequest_MembersInjector.injectTaskHelper(instance, taskHelper());
            IssueRequest_MembersInjector.injectTokenRepository(instance, SingletonCImpl.getTokenRepository(singletonCImpl));
            IssueRequest_MembersInjector.injectErrorHandler(instance, SingletonCImpl.getErrorHandler(singletonCImpl));
            IssueRequest_MembersInjector.injectPreferenceManager(instance, SingletonCImpl.getPreferenceManager(singletonCImpl));
            IssueRequest_MembersInjector.injectDeviceInfo(instance, SingletonCImpl.getDeviceInfo(singletonCImpl));
            return instance;
        }

        /**
         * A new CardStatusRequest on every call.
         */
        private CardStatusRequest cardStatusRequest() {
            return injectCardStatusRequest(CardStatusRequest_Factory.newInstance());
        }
    }
}
