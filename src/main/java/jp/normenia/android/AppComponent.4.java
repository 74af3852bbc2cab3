package jp.normenia.android;

import auth.usecase.AuthenticationUseCase;
import auth.usecase.AuthenticationUseCaseFactory;
import browser.BrowserTask;
import browser.BrowserTaskFactory;
import campaign.CampaignDetailUseCase;
import campaign.CampaignDetailUseCaseFactory;
import campaign.CampaignUseCase;
import campaign.CampaignUseCaseFactory;
import cardissue.CardCheckTask;
import cardissue.CardCheckTaskInjector;
import cardissue.CardIssueTask;
import cardissue.CardIssueTaskInjector;
import cardissue.CardOperationTask;
import cardissue.CardOperationTaskFactory;
import cardissue.CardOperationTaskInjector;
import daltetec.DalteTecSyncTask;
import daltetec.DalteTecSyncTaskInjector;
import cloudupdate.UpdateCloudCardUseCase;
import cloudupdate.UpdateCloudCardUseCaseInjector;
import contract.AppContractUseCase;
import contract.AppContractUseCaseFactory;
import home.HomeContentTask;
import home.HomeContentTaskInjector;
import information.InformationUseCase;
import information.InformationUseCaseFactory;
import initsetting.InitSettingCardMainTask;
import initsetting.InitSettingCardMainTaskInjector;
import initsetting.InitSettingCardTaskForMFIArea;
import initsetting.InitSettingCardTaskForMFIAreaInjector;
import initsetting.InitSettingDalteTecTask;
import initsetting.InitSettingDalteTecTaskInjector;
import initsetting.InitSettingIssueTask;
import initsetting.InitSettingIssueTaskInjector;
import initsetting.InitSettingPreTask;
import initsetting.TaskInjector;
import jp.normenia.android.domain.tasks.AuthTask;
import jp.normenia.android.domain.tasks.AuthTaskFactory;
import jp.normenia.android.domain.tasks.GetIssuerInfoTask;
import jp.normenia.android.domain.tasks.GetIssuerInfoTaskFactory;
import jp.normenia.android.domain.tasks.GetSpsp2CookieTask;
import jp.normenia.android.domain.tasks.GetSpsp2CookieTaskFactory;
import jp.normenia.android.domain.tasks.ServiceRequestTask;
import jp.normenia.android.domain.tasks.ServiceRequestTaskInjector;
import jp.normenia.android.domain.tiida.TiidaContentTask;
import jp.normenia.android.domain.tiida.TiidaContentTask_MembersInjector;
import jp.normenia.android.ui.card.CardDetailDialogViewModel;
import jp.normenia.android.ui.card.CardTabViewModel;
import jp.normenia.android.ui.card.cardselect.TransitionDcardAppViewModel;
import jp.normenia.android.ui.card.cardselect.TransitionDcardAppViewModel_MembersInjector;
import jp.normenia.android.ui.cardselect.CardSelectionViewModel;
import jp.normenia.android.ui.cardupdate.CardUpdateViewModel;
import jp.normenia.android.ui.changemodel.ChangeModelViewModel;
import jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel;
import jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionViewModel;
import jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmViewModel;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneActivityViewModel;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneActivityViewModel_MembersInjector;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragmentViewModel;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragmentViewModel_MembersInjector;
import jp.normenia.android.ui.cooperation.issure.CidIssuerViewModel;
import jp.normenia.android.ui.information.InformationViewModel;
import jp.normenia.android.ui.information.InformationViewModel_MembersInjector;
import jp.normenia.android.ui.intro.TutorialViewModel;
import jp.normenia.android.ui.intro.TutorialViewModel_MembersInjector;
import jp.normenia.android.ui.modelchange.WithdrawDcardMiniViewModel;
import jp.normenia.android.ui.splash.SplashViewModel;
import jp.normenia.android.ui.splash.SplashViewModel_MembersInjector;
import jp.normenia.android.ui.support.IdMemberViewModel;
import jp.normenia.android.ui.support.IdMemberViewModel_MembersInjector;
import jp.normenia.android.ui.support.SupportTabViewModel;
import jp.normenia.android.ui.support.SupportTabViewModel_MembersInjector;
import jp.normenia.android.ui.tab.TabBaseViewModel;
import jp.normenia.android.ui.tab.TabBaseViewModel_MembersInjector;
import jp.normenia.android.ui.view.dialog.CustomDialogViewModel;
import jp.normenia.android.ui.view.dialog.CustomDialogViewModel_MembersInjector;
import jp.normenia.android.ui.view.dialog.TelephoneInductionDialogViewModel;
import jp.normenia.android.ui.view.dialog.TelephoneInductionDialogViewModel_MembersInjector;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogViewModel;
import app.predeposit.CardChangeConfirmUseCase;
import app.predeposit.CardChangeConfirmUseCaseFactory;
import app.predeposit.CardChangeModelUseCase;
import app.predeposit.CardChangeModelUseCaseFactory;
import notice.NoticeUseCase;
import notice.NoticeUseCaseFactory;
import push.PushSettingUseCase;
import app.card.task.DalteTecRecoveryTask;
import app.card.task.DalteTecRecoveryTaskInjector;
import request.LogoutRequest;
import request.LogoutRequestFactory;
import request.LogoutRequestInjector;
import request.MemberRequest;
import request.MemberRequestInjector;
import request.ServiceRequest;
import request.ServiceRequestFactory;
import setup.SetupController;
import setup.SetupControllerInjector;
import splash.SplashUseCase;
import splash.SplashUseCaseFactory;
import versionup.VersionUpUseCase;
import versionup.VersionUpUseCaseFactory;

public abstract class AppComponent {

    /**
     * Scope-level wiring for view models and the tasks they use. Each inject* method fills the
     * members of an object that already exists and returns that same object, so a caller can pass
     * a fresh instance in and use the return value directly. Each get* method creates an object
     * through its factory and passes it through the matching inject* method. Repositories, the
     * identity builder and the getUseCase result come from activityRetainedCImpl. Requests, tasks
     * and use cases are obtained again through this class's getters on every call, and no field
     * here holds them.
     */
    private static final class ViewModelCImpl extends ViewModelComponentBase {
        private javax.inject.Provider beforeGetSpsp2CookieWebViewViewModelProvider;
        private javax.inject.Provider afterGetSpsp2CookieWebViewViewModelProvider;
        private javax.inject.Provider iDCardChangePhoneFragmentViewModelProvider;
        private javax.inject.Provider afterIDCardChangePhoneFragmentViewModelProvider;
        private javax.inject.Provider afterIntroViewModelProvider;
        private javax.inject.Provider afterOnlinePaymentCompleteViewModelProvider;
        private javax.inject.Provider agreementAgainViewModelProvider;
        private javax.inject.Provider appContractViewModelProvider;
        private javax.inject.Provider applicationInformationViewModelProvider;
        private javax.inject.Provider authenticationViewModelProvider;
        private javax.inject.Provider afterPhonePermissionViewModelProvider;
        private javax.inject.Provider campaignTabViewModelProvider;
        private javax.inject.Provider beforeWifiConfirmationDialogViewModelProvider;
        private javax.inject.Provider cardChangeModelCompletionViewModelProvider;
        private javax.inject.Provider wifiConfirmationDialogViewModelProvider;
        private javax.inject.Provider cardChangeModelConfirmViewModelProvider;
        private javax.inject.Provider withdrawDcardMiniViewModelProvider;
        private javax.inject.Provider cardChangeModelViewModelProvider;
        private javax.inject.Provider afterWithdrawDcardMiniViewModelProvider;
        private javax.inject.Provider cardDetailDialogViewModelProvider;
        private javax.inject.Provider secondAfterWithdrawDcardMiniViewModelProvider;
        private javax.inject.Provider cardSelectionViewModelProvider;
        private javax.inject.Provider lastViewModelProvider;
        private javax.inject.Provider cardTabViewModelProvider;
        private javax.inject.Provider cardUpdateViewModelProvider;
        private javax.inject.Provider changeModelViewModelProvider;
        private javax.inject.Provider cidIssuerViewModelProvider;
        private javax.inject.Provider customDialogViewModelProvider;
        private javax.inject.Provider dCardRegisterViewModelProvider;
        private javax.inject.Provider dPaymentRegisterViewModelProvider;
        private javax.inject.Provider afterDPaymentRegisterViewModelProvider;
        private javax.inject.Provider afterDcardMiniActivityViewModelProvider;
        /**
         * Self-reference that always equals this. It is set in the field initializer, so it is
         * never null once construction has begun.
         */
        private final ViewModelCImpl viewModelCImpl = this;
        /**
         * Source of every ActivityRetainedCImpl.get* call in this class. Because the field is
         * final, it is assigned exactly once, during construction, and cannot be swapped later.
         */
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityModule;

        /**
         * The value given to injectFelicaService comes from the identity builder accessor of the
         * retained component, not from a getter in this class. Only these two members are set on
         * this task.
         */
        private InitSettingPreTask injectInitSettingPreTask(InitSettingPreTask taskCompositeTask) {
            TaskInjector.injectFelicaService(taskCompositeTask, ActivityRetainedCImpl.getIdentityBuilder(activityRetainedCImpl));
            TaskInjector.injectMemberRepository(taskCompositeTask, ActivityRetainedCImpl.getMemberRepository(activityRetainedCImpl));
            return taskCompositeTask;
        }

        private IDCardChangePhoneActivityViewModel injectIDCardChangePhoneActivityViewModel(
                IDCardChangePhoneActivityViewModel iDCardChangePhoneActivityViewModel) {
            IDCardChangePhoneActivityViewModel_MembersInjector.injectMCustomizeModelGetter(iDCardChangePhoneActivityViewModel, getCustomizeModelGetter());
            IDCardChangePhoneActivityViewModel_MembersInjector.injectMFirebaseUseCase(iDCardChangePhoneActivityViewModel, getFirebaseUseCase());
            return iDCardChangePhoneActivityViewModel;
        }

        private SplashViewModel injectSplashViewModel(SplashViewModel splashViewModel) {
            SplashViewModel_MembersInjector.injectMUseCase(splashViewModel, getSplashUseCase());
            // The push use case is the retained component's getUseCase result. This is the same
            // accessor SupportTabViewModel uses for its push processing use case.
            SplashViewModel_MembersInjector.injectMPushUseCase(splashViewModel, ActivityRetainedCImpl.getUseCase(activityRetainedCImpl));
            SplashViewModel_MembersInjector.injectMAuthenticationUseCase(splashViewModel, getAuthenticationUseCase());
            SplashViewModel_MembersInjector.injectMFirebaseUseCase(splashViewModel, getFirebaseUseCase());
            return splashViewModel;
        }

        /**
         * Each call goes through the factory and the injection again. No field stores the result,
         * so two calls never share state through this class.
         */
        private NoticeUseCase getNoticeUseCase() {
            return injectNoticeUseCase(NoticeUseCaseFactory.create());
        }

        // Static accessors that forward to the private member injection of this component.
        static CardChangeModelCompletionViewModel injectCardChangeModelCompletionViewModel(
                ViewModelCImpl impl, CardChangeModelCompletionViewModel model) {
            return impl.injectCardChangeModelCompletionViewModel(model);
        }

        static WifiConfirmationDialogViewModel injectWifiConfirmationDialogViewModel(
                ViewModelCImpl impl, WifiConfirmationDialogViewModel model) {
            return impl.injectWifiConfirmationDialogViewModel(model);
        }

        private CampaignUseCase getCampaignUseCase() {
            return injectCampaignUseCase(CampaignUseCaseFactory.create());
        }

        /**
         * The init-setting tasks share four retained members (the identity builder and the member,
         * card and device repositories) and take card info and card status requests from getters.
         * This one adds a login request and a card set task.
         */
        private InitSettingCardMainTask injectInitSettingCardMainTask(InitSettingCardMainTask task) {
            InitSettingCardMainTaskInjector.injectLoginRequest(task, getLoginRequest());
            InitSettingCardMainTaskInjector.injectCardInfoRequest(task, getCardInfoRequest());
            InitSettingCardMainTaskInjector.injectCardStatusRequest(task, getCardStatusRequest());
            InitSettingCardMainTaskInjector.injectCardSetTask(task, getCardSetTask());
            InitSettingCardMainTaskInjector.injectIdentityBuilder(task, ActivityRetainedCImpl.getIdentityBuilder(activityRetainedCImpl));
            InitSettingCardMainTaskInjector.injectMemberRepository(task, ActivityRetainedCImpl.getMemberRepository(activityRetainedCImpl));
            InitSettingCardMainTaskInjector.injectCardRepository(task, ActivityRetainedCImpl.getCardRepository(activityRetainedCImpl));
            InitSettingCardMainTaskInjector.injectDeviceRepository(task, ActivityRetainedCImpl.getDeviceRepository(activityRetainedCImpl));
            return task;
        }

        /**
         * Besides the customize model getter and the Firebase use case shared with the
         * activity-level view model, this fragment view model also receives a deposit card use
         * case.
         */
        private IDCardChangePhoneFragmentViewModel injectIDCardChangePhoneFragmentViewModel(
                IDCardChangePhoneFragmentViewModel iDCardChangePhoneFragmentViewModel) {
            IDCardChangePhoneFragmentViewModel_MembersInjector.injectMCustomizeModelGetter(iDCardChangePhoneFragmentViewModel, getCustomizeModelGetter());
            IDCardChangePhoneFragmentViewModel_MembersInjector.injectMDepositCardUseCase(iDCardChangePhoneFragmentViewModel, getDepositCardUseCase());
            IDCardChangePhoneFragmentViewModel_MembersInjector.injectMFirebaseUseCase(iDCardChangePhoneFragmentViewModel, getFirebaseUseCase());
            return iDCardChangePhoneFragmentViewModel;
        }

        private SupportTabViewModel injectSupportTabViewModel(SupportTabViewModel supportTabViewModel) {
            SupportTabViewModel_MembersInjector.injectMFirebaseUseCase(supportTabViewModel, getFirebaseUseCase());
            // This comes from the same retained getUseCase accessor that SplashViewModel uses for
            // its push use case.
            SupportTabViewModel_MembersInjector.injectMPushProcessingUseCase(supportTabViewModel, ActivityRetainedCImpl.getUseCase(activityRetainedCImpl));
            return supportTabViewModel;
        }

        private ServiceRequest getServiceRequest() {
            return injectServiceRequest(ServiceRequestFactory.create());
        }

        static CardChangeModelConfirmViewModel injectCardChangeModelConfirmViewModel(
                ViewModelCImpl impl, CardChangeModelConfirmViewModel model) {
            return impl.injectCardChangeModelConfirmViewModel(model);
        }

        static WithdrawDcardMiniViewModel injectWithdrawDcardMiniViewModel(
                ViewModelCImpl impl, WithdrawDcardMiniViewModel model) {
            return impl.injectWithdrawDcardMiniViewModel(model);
        }

        private InformationUseCase getInformationUseCase() {
            return injectInformationUseCase(InformationUseCaseFactory.create());
        }

        /**
         * Uses the same retained members as the other init-setting tasks. Its specific
         * dependencies are the issue request, the issue result request and a card post task.
         */
        private InitSettingCardTaskForMFIArea injectInitSettingCardTaskForMFIArea(
                InitSettingCardTaskForMFIArea view) {
            InitSettingCardTaskForMFIAreaInjector.injectIssueRequest(view, getIssueRequest());
            InitSettingCardTaskForMFIAreaInjector.injectIssueResultRequest(view, getIssueResultRequest());
            InitSettingCardTaskForMFIAreaInjector.injectCardInfoRequest(view, getCardInfoRequest());
            InitSettingCardTaskForMFIAreaInjector.injectCardStatusRequest(view, getCardStatusRequest());
            InitSettingCardTaskForMFIAreaInjector.injectCardPostTask(view, getCardPostTask());
            InitSettingCardTaskForMFIAreaInjector.injectIdentityBuilder(view, ActivityRetainedCImpl.getIdentityBuilder(activityRetainedCImpl));
            InitSettingCardTaskForMFIAreaInjector.injectMemberRepository(view, ActivityRetainedCImpl.getMemberRepository(activityRetainedCImpl));
            InitSettingCardTaskForMFIAreaInjector.injectCardRepository(view, ActivityRetainedCImpl.getCardRepository(activityRetainedCImpl));
            InitSettingCardTaskForMFIAreaInjector.injectDeviceRepository(view, ActivityRetainedCImpl.getDeviceRepository(activityRetainedCImpl));
            return view;
        }

        /**
         * The customize model getter is passed to the member whose injector name ends in Provider.
         * The value is still the getter result itself, the same one CustomDialogViewModel and the
         * change-phone view models receive.
         */
        private IdMemberViewModel injectIdMemberViewModel(IdMemberViewModel idMemberViewModel) {
            IdMemberViewModel_MembersInjector.injectMUserAuthentication(idMemberViewModel, getUserAuthentication());
            IdMemberViewModel_MembersInjector.injectMDcmxJoinUseCase(idMemberViewModel, getDcmxJoinUseCase());
            IdMemberViewModel_MembersInjector.injectMFirebaseUseCase(idMemberViewModel, getFirebaseUseCase());
            IdMemberViewModel_MembersInjector.injectMCustomizeModelGetterProvider(idMemberViewModel, getCustomizeModelGetter());
            return idMemberViewModel;
        }

        private TabBaseViewModel injectTabBaseViewModel(TabBaseViewModel tabBaseViewModel) {
            TabBaseViewModel_MembersInjector.injectMFirebaseUseCase(tabBaseViewModel, getFirebaseUseCase());
            return tabBaseViewModel;
        }

        static CardChangeModelViewModel injectCardChangeModelViewModel(
                ViewModelCImpl impl, CardChangeModelViewModel model) {
            return impl.injectCardChangeModelViewModel(model);
        }

        /**
         * Unlike the neighbouring forwarders, this one exposes a getter rather than an injection.
         * Each call therefore builds a push setting use case through the instance method.
         */
        static PushSettingUseCase getPushSettingUseCase(ViewModelCImpl impl) {
            return impl.getPushSettingUseCase();
        }

        private GetIssuerInfoTask getGetIssuerInfoTask() {
            return injectGetIssuerInfoTask(GetIssuerInfoTaskFactory.create());
        }

        /**
         * Uses the same retained members as the other init-setting tasks. Its specific
         * dependencies are the cloud card request and a card register task.
         */
        private InitSettingDalteTecTask injectInitSettingDalteTecTask(InitSettingDalteTecTask task) {
            InitSettingDalteTecTaskInjector.injectDalteTecRequest(task, getDalteTecRequest());
            InitSettingDalteTecTaskInjector.injectCardInfoRequest(task, getCardInfoRequest());
            InitSettingDalteTecTaskInjector.injectCardStatusRequest(task, getCardStatusRequest());
            InitSettingDalteTecTaskInjector.injectCardRegisterTask(task, getCardRegisterTask());
            InitSettingDalteTecTaskInjector.injectIdentityBuilder(task, ActivityRetainedCImpl.getIdentityBuilder(activityRetainedCImpl));
            InitSettingDalteTecTaskInjector.injectMemberRepository(task, ActivityRetainedCImpl.getMemberRepository(activityRetainedCImpl));
            InitSettingDalteTecTaskInjector.injectCardRepository(task, ActivityRetainedCImpl.getCardRepository(activityRetainedCImpl));
            InitSettingDalteTecTaskInjector.injectDeviceRepository(task, ActivityRetainedCImpl.getDeviceRepository(activityRetainedCImpl));
            return task;
        }

        /**
         * The logout request carries a login request that is obtained for it through
         * getLoginRequest at injection time.
         */
        private LogoutRequest injectLogoutRequest(LogoutRequest request) {
            LogoutRequestInjector.injectLoginRequest(request, getLoginRequest());
            return request;
        }

        private TelephoneInductionDialogViewModel injectTelephoneInductionDialogViewModel(
                TelephoneInductionDialogViewModel telephoneInductionDialogViewModel) {
            TelephoneInductionDialogViewModel_MembersInjector.injectMFirebaseUseCase(telephoneInductionDialogViewModel, getFirebaseUseCase());
            return telephoneInductionDialogViewModel;
        }

        static CardDetailDialogViewModel injectCardDetailDialogViewModel(
                ViewModelCImpl impl, CardDetailDialogViewModel model) {
            return impl.injectCardDetailDialogViewModel(model);
        }

        private SplashUseCase getSplashUseCase() {
            return injectSplashUseCase(SplashUseCaseFactory.create());
        }

        private AppContractUseCase getAppContractUseCase() {
            return injectAppContractUseCase(AppContractUseCaseFactory.create());
        }

        /**
         * Uses the same retained members as the other init-setting tasks. Its specific
         * dependencies are a member request, the issue result request and a card post task.
         * Building the member request also builds a user authentication.
         */
        private InitSettingIssueTask injectInitSettingIssueTask(InitSettingIssueTask task) {
            InitSettingIssueTaskInjector.injectMemberRequest(task, getMemberRequest());
            InitSettingIssueTaskInjector.injectCardInfoRequest(task, getCardInfoRequest());
            InitSettingIssueTaskInjector.injectCardStatusRequest(task, getCardStatusRequest());
            InitSettingIssueTaskInjector.injectIssueResultRequest(task, getIssueResultRequest());
            InitSettingIssueTaskInjector.injectCardPostTask(task, getCardPostTask());
            InitSettingIssueTaskInjector.injectIdentityBuilder(task, ActivityRetainedCImpl.getIdentityBuilder(activityRetainedCImpl));
            InitSettingIssueTaskInjector.injectMemberRepository(task, ActivityRetainedCImpl.getMemberRepository(activityRetainedCImpl));
            InitSettingIssueTaskInjector.injectCardRepository(task, ActivityRetainedCImpl.getCardRepository(activityRetainedCImpl));
            InitSettingIssueTaskInjector.injectDeviceRepository(task, ActivityRetainedCImpl.getDeviceRepository(activityRetainedCImpl));
            return task;
        }

        private InformationViewModel injectInformationViewModel(InformationViewModel informationViewModel) {
            InformationViewModel_MembersInjector.injectMUseCase(informationViewModel, getInformationUseCase());
            InformationViewModel_MembersInjector.injectMFirebaseUseCase(informationViewModel, getFirebaseUseCase());
            return informationViewModel;
        }

        /**
         * All three repositories come from the retained component, so this injection builds no
         * further objects in this class.
         */
        private TiidaContentTask injectTiidaContentTask(TiidaContentTask task) {
            TiidaContentTask_MembersInjector.injectMCampaignRepository(task, ActivityRetainedCImpl.getCampaignRepository(activityRetainedCImpl));
            TiidaContentTask_MembersInjector.injectMBrandRepository(task, ActivityRetainedCImpl.getBrandRepository(activityRetainedCImpl));
            TiidaContentTask_MembersInjector.injectMInformationRepository(task, ActivityRetainedCImpl.getInformationRepository(activityRetainedCImpl));
            return task;
        }

        static CardSelectionViewModel injectCardSelectionViewModel(
                ViewModelCImpl impl, CardSelectionViewModel model) {
            return impl.injectCardSelectionViewModel(model);
        }

        private AuthTask getAuthTask() {
            return injectAuthTask(AuthTaskFactory.create());
        }

        private GetSpsp2CookieTask getGetSpsp2CookieTask() {
            return injectGetSpsp2CookieTask(GetSpsp2CookieTaskFactory.create());
        }

        /**
         * Building a SetupController builds every init-setting task listed below. Most of those
         * tasks request their own card info and card status requests, so a single controller build
         * runs many nested injections. The card info and card status requests passed at the end
         * belong to the controller itself and are obtained separately from the ones inside its
         * tasks.
         */
        private SetupController injectSetupController(SetupController controller) {
            SetupControllerInjector.injectMemberRepository(controller, ActivityRetainedCImpl.getMemberRepository(activityRetainedCImpl));
            SetupControllerInjector.injectCardRepository(controller, ActivityRetainedCImpl.getCardRepository(activityRetainedCImpl));
            SetupControllerInjector.injectIdentityBuilder(controller, ActivityRetainedCImpl.getIdentityBuilder(activityRetainedCImpl));
            SetupControllerInjector.injectInitSettingPreTask(controller, getInitSettingPreTask());
            SetupControllerInjector.injectInitSettingCardTaskForMFIArea(controller, getInitSettingCardTaskForMFIArea());
            SetupControllerInjector.injectInitSettingIssueTask(controller, getInitSettingIssueTask());
            SetupControllerInjector.injectInitSettingCheckTask(controller, getInitSettingCheckTask());
            SetupControllerInjector.injectInitSettingStartTask(controller, getInitSettingStartTask());
            SetupControllerInjector.injectInitSettingCardMainTask(controller, getInitSettingCardMainTask());
            SetupControllerInjector.injectInitSettingDalteTecTask(controller, getInitSettingDalteTecTask());
            SetupControllerInjector.injectLockReleaseTask(controller, getLockReleaseTask());
            SetupControllerInjector.injectLockStatusTask(controller, getLockStatusTask());
            SetupControllerInjector.injectCardRegisterTask(controller, getCardRegisterTask());
            SetupControllerInjector.injectCardInfoRequest(controller, getCardInfoRequest());
            SetupControllerInjector.injectCardStatusRequest(controller, getCardStatusRequest());
            return controller;
        }

        /**
         * getServiceRequestTask builds a full service request task, together with its own auth
         * task, card manager and card info and status requests. The auth task, card manager and
         * requests passed directly to this task are obtained by separate calls and are not taken
         * from inside that service request task.
         */
        private CardOperationTask injectCardOperationTask(CardOperationTask task) {
            CardOperationTaskInjector.injectFirebaseUseCase(task, getFirebaseUseCase());
            CardOperationTaskInjector.injectIdentityBuilder(task, ActivityRetainedCImpl.getIdentityBuilder(activityRetainedCImpl));
            CardOperationTaskInjector.injectMemberRepository(task, ActivityRetainedCImpl.getMemberRepository(activityRetainedCImpl));
            CardOperationTaskInjector.injectNoticeRepository(task, ActivityRetainedCImpl.getNoticeRepository(activityRetainedCImpl));
            CardOperationTaskInjector.injectServiceRequestTask(task, getServiceRequestTask());
            CardOperationTaskInjector.injectServiceStatusTask(task, getServiceStatusTask());
            CardOperationTaskInjector.injectAppVersionTask(task, getAppVersionTask());
            CardOperationTaskInjector.injectAuthTask(task, getAuthTask());
            CardOperationTaskInjector.injectCardManager(task, getCardManager());
            CardOperationTaskInjector.injectCardInfoRequest(task, getCardInfoRequest());
            CardOperationTaskInjector.injectCardStatusRequest(task, getCardStatusRequest());
            CardOperationTaskInjector.injectCardImageTask(task, getCardImageTask());
            CardOperationTaskInjector.injectTermsTask(task, getTermsTask());
            CardOperationTaskInjector.injectServiceListTask(task, getServiceListTask());
            return task;
        }

        private TransitionDcardAppViewModel injectTransitionDcardAppViewModel(
                TransitionDcardAppViewModel transitionDcardAppViewModel) {
            TransitionDcardAppViewModel_MembersInjector.injectMFirebaseUseCase(transitionDcardAppViewModel, getFirebaseUseCase());
            return transitionDcardAppViewModel;
        }

        static CardTabViewModel injectCardTabViewModel(ViewModelCImpl impl, CardTabViewModel model) {
            return impl.injectCardTabViewModel(model);
        }

        private AuthenticationUseCase getAuthenticationUseCase() {
            return injectAuthenticationUseCase(AuthenticationUseCaseFactory.create());
        }

        private CampaignDetailUseCase getCampaignDetailUseCase() {
            return injectCampaignDetailUseCase(CampaignDetailUseCaseFactory.create());
        }

        /**
         * The home, member, card, dcard and device repositories and the identity builder come from
         * the retained component. Only the user authentication is obtained through this class.
         */
        private DalteTecRecoveryTask injectDalteTecRecoveryTask(DalteTecRecoveryTask view) {
            DalteTecRecoveryTaskInjector.injectHomeRepository(view, ActivityRetainedCImpl.getHomeRepository(activityRetainedCImpl));
            DalteTecRecoveryTaskInjector.injectMemberRepository(view, ActivityRetainedCImpl.getMemberRepository(activityRetainedCImpl));
            DalteTecRecoveryTaskInjector.injectCardRepository(view, ActivityRetainedCImpl.getCardRepository(activityRetainedCImpl));
            DalteTecRecoveryTaskInjector.injectUserAuthentication(view, getUserAuthentication());
            DalteTecRecoveryTaskInjector.injectIdentityBuilder(view, ActivityRetainedCImpl.getIdentityBuilder(activityRetainedCImpl));
            DalteTecRecoveryTaskInjector.injectDcardRepository(view, ActivityRetainedCImpl.getDcardRepository(activityRetainedCImpl));
            DalteTecRecoveryTaskInjector.injectDeviceRepository(view, ActivityRetainedCImpl.getDeviceRepository(activityRetainedCImpl));
            return view;
        }

        /**
         * This is the largest graph in the class. Five members come from the retained component,
         * and thirteen come from getters here, each of which builds its own object. Any task that
         * asks for getServiceRequestTask, such as the card operation and card check tasks,
         * triggers this whole build on every call.
         */
        private ServiceRequestTask injectServiceRequestTask(ServiceRequestTask task) {
            ServiceRequestTaskInjector.injectMemberRepository(task, ActivityRetainedCImpl.getMemberRepository(activityRetainedCImpl));
            ServiceRequestTaskInjector.injectIdentityBuilder(task, ActivityRetainedCImpl.getIdentityBuilder(activityRetainedCImpl));
            ServiceRequestTaskInjector.injectContractRepository(task, ActivityRetainedCImpl.getContractRepository(activityRetainedCImpl));
            ServiceRequestTaskInjector.injectDalteTecRepository(task, ActivityRetainedCImpl.getDalteTecRepository(activityRetainedCImpl));
            ServiceRequestTaskInjector.injectSettingRepository(task, ActivityRetainedCImpl.getSettingRepository(activityRetainedCImpl));
            ServiceRequestTaskInjector.injectCardManager(task, getCardManager());
            ServiceRequestTaskInjector.injectSessionTask(task, getSessionTask());
            ServiceRequestTaskInjector.injectCardDeleteTask(task, getCardDeleteTask());
            ServiceRequestTaskInjector.injectCardPostTask(task, getCardPostTask());
            ServiceRequestTaskInjector.injectCardSetTask(task, getCardSetTask());
            ServiceRequestTaskInjector.injectAuthTask(task, getAuthTask());
            ServiceRequestTaskInjector.injectCardInfoRequest(task, getCardInfoRequest());
            ServiceRequestTaskInjector.injectCardStatusRequest(task, getCardStatusRequest());
            ServiceRequestTaskInjector.injectLoginRequest(task, getLoginRequest());
            ServiceRequestTaskInjector.injectIssueRequest(task, getIssueRequest());
            ServiceRequestTaskInjector.injectIssueResultRequest(task, getIssueResultRequest());
            ServiceRequestTaskInjector.injectServiceRequest(task, getServiceRequest());
            ServiceRequestTaskInjector.injectUserAuthentication(task, getUserAuthentication());
            return task;
        }

        private TutorialViewModel injectTutorialViewModel(TutorialViewModel tutorialViewModel) {
            TutorialViewModel_MembersInjector.injectMFirebaseUseCase(tutorialViewModel, getFirebaseUseCase());
            return tutorialViewModel;
        }

        static CardUpdateViewModel injectCardUpdateViewModel(ViewModelCImpl impl, CardUpdateViewModel model) {
            return impl.injectCardUpdateViewModel(model);
        }

        private BrowserTask getBrowserTask() {
            return injectBrowserTask(BrowserTaskFactory.create());
        }

        private VersionUpUseCase getVersionUpUseCase() {
            return injectVersionUpUseCase(VersionUpUseCaseFactory.create());
        }

        private CustomDialogViewModel injectCustomDialogViewModel(CustomDialogViewModel customDialogViewModel) {
            CustomDialogViewModel_MembersInjector.injectMCustomizeModelGetter(customDialogViewModel, getCustomizeModelGetter());
            return customDialogViewModel;
        }

        /**
         * CardIssueTask is accepted by ServiceRequestTaskInjector, so it is a ServiceRequestTask.
         * The inherited members are set first, with the same dependencies as
         * injectServiceRequestTask, and the task's own members are set after them. A change to
         * injectServiceRequestTask has to be mirrored in this first block, or the two paths will
         * wire the inherited members differently.
         */
        private CardIssueTask injectCardIssueTask(CardIssueTask task) {
            ServiceRequestTaskInjector.injectMemberRepository(task, ActivityRetainedCImpl.getMemberRepository(activityRetainedCImpl));
            ServiceRequestTaskInjector.injectIdentityBuilder(task, ActivityRetainedCImpl.getIdentityBuilder(activityRetainedCImpl));
            ServiceRequestTaskInjector.injectContractRepository(task, ActivityRetainedCImpl.getContractRepository(activityRetainedCImpl));
            ServiceRequestTaskInjector.injectDalteTecRepository(task, ActivityRetainedCImpl.getDalteTecRepository(activityRetainedCImpl));
            ServiceRequestTaskInjector.injectSettingRepository(task, ActivityRetainedCImpl.getSettingRepository(activityRetainedCImpl));
            ServiceRequestTaskInjector.injectCardManager(task, getCardManager());
            ServiceRequestTaskInjector.injectSessionTask(task, getSessionTask());
            ServiceRequestTaskInjector.injectCardDeleteTask(task, getCardDeleteTask());
            ServiceRequestTaskInjector.injectCardPostTask(task, getCardPostTask());
            ServiceRequestTaskInjector.injectCardSetTask(task, getCardSetTask());
            ServiceRequestTaskInjector.injectAuthTask(task, getAuthTask());
            ServiceRequestTaskInjector.injectCardInfoRequest(task, getCardInfoRequest());
            ServiceRequestTaskInjector.injectCardStatusRequest(task, getCardStatusRequest());
            ServiceRequestTaskInjector.injectLoginRequest(task, getLoginRequest());
            ServiceRequestTaskInjector.injectIssueRequest(task, getIssueRequest());
            ServiceRequestTaskInjector.injectIssueResultRequest(task, getIssueResultRequest());
            ServiceRequestTaskInjector.injectServiceRequest(task, getServiceRequest());
            ServiceRequestTaskInjector.injectUserAuthentication(task, getUserAuthentication());
            // The member repository, cloud card repository, card delete task, auth task and card
            // set task are passed again, this time through CardIssueTaskInjector. Each getter runs
            // a second time for this block, so these values come from separate calls and not from
            // the ones used for the inherited members above.
            CardIssueTaskInjector.injectMemberRepository(task, ActivityRetainedCImpl.getMemberRepository(activityRetainedCImpl));
            CardIssueTaskInjector.injectDalteTecRepository(task, ActivityRetainedCImpl.getDalteTecRepository(activityRetainedCImpl));
            CardIssueTaskInjector.injectPinRequest(task, getPinRequest());
            CardIssueTaskInjector.injectWalletRequest(task, getWalletRequest());
            CardIssueTaskInjector.injectIssueStatusRequest(task, getIssueStatusRequest());
            CardIssueTaskInjector.injectIssueCompleteRequest(task, getIssueCompleteRequest());
            CardIssueTaskInjector.injectCardLockTask(task, getCardLockTask());
            CardIssueTaskInjector.injectCardUnlockTask(task, getCardUnlockTask());
            CardIssueTaskInjector.injectCardDeleteTask(task, getCardDeleteTask());
            CardIssueTaskInjector.injectCardUpdateTask(task, getCardUpdateTask());
            CardIssueTaskInjector.injectAuthTask(task, getAuthTask());
            CardIssueTaskInjector.injectCardSetTask(task, getCardSetTask());
            return task;
        }

        /**
         * Repositories come from the retained component, while user authentication is obtained
         * here on each call. InitSettingIssueTask and UpdateCloudCardUseCase each trigger this
         * build through getMemberRequest.
         */
        private MemberRequest injectMemberRequest(MemberRequest request) {
            MemberRequestInjector.injectMemberRepository(request, ActivityRetainedCImpl.getMemberRepository(activityRetainedCImpl));
            MemberRequestInjector.injectHomeRepository(request, ActivityRetainedCImpl.getHomeRepository(activityRetainedCImpl));
            MemberRequestInjector.injectCardRepository(request, ActivityRetainedCImpl.getCardRepository(activityRetainedCImpl));
            MemberRequestInjector.injectIdentityBuilder(request, ActivityRetainedCImpl.getIdentityBuilder(activityRetainedCImpl));
            MemberRequestInjector.injectContractRepository(request, ActivityRetainedCImpl.getContractRepository(activityRetainedCImpl));
            MemberRequestInjector.injectDeviceRepository(request, ActivityRetainedCImpl.getDeviceRepository(activityRetainedCImpl));
            MemberRequestInjector.injectUserAuthentication(request, getUserAuthentication());
            return request;
        }

        static ChangeModelViewModel injectChangeModelViewModel(ViewModelCImpl impl, ChangeModelViewModel model) {
            return impl.injectChangeModelViewModel(model);
        }

        private CardChangeModelUseCase getCardChangeModelUseCase() {
            return injectCardChangeModelUseCase(CardChangeModelUseCaseFactory.create());
        }

        private LogoutRequest getLogoutRequest() {
            return injectLogoutRequest(LogoutRequestFactory.create());
        }

        /**
         * Both members come from the retained component, so this injection builds no further
         * objects in this class.
         */
        private DalteTecSyncTask injectDalteTecSyncTask(DalteTecSyncTask task) {
            DalteTecSyncTaskInjector.injectDalteTecRepository(task, ActivityRetainedCImpl.getDalteTecRepository(activityRetainedCImpl));
            DalteTecSyncTaskInjector.injectMemberRepository(task, ActivityRetainedCImpl.getMemberRepository(activityRetainedCImpl));
            return task;
        }

        private CardCheckTask injectCardCheckTask(CardCheckTask task) {
            CardCheckTaskInjector.injectFirebaseUseCase(task, getFirebaseUseCase());
            CardCheckTaskInjector.injectIdentityBuilder(task, ActivityRetainedCImpl.getIdentityBuilder(activityRetainedCImpl));
            CardCheckTaskInjector.injectMemberRepository(task, ActivityRetainedCImpl.getMemberRepository(activityRetainedCImpl));
            // The service request task passed here already holds its own auth task and card set
            // task. The auth task and card set task set on CardCheckTask itself come from separate
            // getter calls.
            CardCheckTaskInjector.injectServiceRequestTask(task, getServiceRequestTask());
            CardCheckTaskInjector.injectAuthTask(task, getAuthTask());
            CardCheckTaskInjector.injectCardSetTask(task, getCardSetTask());
            return task;
        }

        /**
         * This builds a member request, a card info request, two session tasks and a user
         * authentication on every call. The setting and member repositories come from the retained
         * component.
         */
        private UpdateCloudCardUseCase injectUpdateDalteTecUseCase(UpdateCloudCardUseCase useCase) {
            UpdateCloudCardUseCaseInjector.injectMemberRequest(useCase, getMemberRequest());
            UpdateCloudCardUseCaseInjector.injectCardInfoRequest(useCase, getCardInfoRequest());
            UpdateCloudCardUseCaseInjector.injectSessionTask(useCase, getSessionTask());
            // The session task and the retry session task come from two separate getSessionTask
            // calls. They are not one shared value assigned to both members.
            UpdateCloudCardUseCaseInjector.injectRetrySessionTask(useCase, getSessionTask());
            UpdateCloudCardUseCaseInjector.injectUserAuthentication(useCase, getUserAuthentication());
            UpdateCloudCardUseCaseInjector.injectSettingRepository(useCase, ActivityRetainedCImpl.getSettingRepository(activityRetainedCImpl));
            UpdateCloudCardUseCaseInjector.injectMemberRepository(useCase, ActivityRetainedCImpl.getMemberRepository(activityRetainedCImpl));
            return useCase;
        }

        static CidIssuerViewModel injectCidIssuerViewModel(ViewModelCImpl impl, CidIssuerViewModel model) {
            return impl.injectCidIssuerViewModel(model);
        }

        private CardChangeConfirmUseCase getCardChangeConfirmUseCase() {
            return injectCardChangeConfirmUseCase(CardChangeConfirmUseCaseFactory.create());
        }

        private CardOperationTask getCardOperationTask() {
            return injectCardOperationTask(CardOperationTaskFactory.create());
        }

        /**
         * Besides the four retained repositories, this task receives a user authentication
         * obtained through getUserAuthentication.
         */
        private HomeContentTask injectHomeContentTask(HomeContentTask task) {
            HomeContentTaskInjector.injectDalteTecRepository(task, ActivityRetainedCImpl.getDalteTecRepository(activityRetainedCImpl));
            HomeContentTaskInjector.injectHomeRepository(task, ActivityRetainedCImpl.getHomeRepository(activityRetainedCImpl));
            HomeContentTaskInjector.injectDeviceRepository(task, ActivityRetainedCImpl.getDeviceRepository(activityRetainedCImpl));
            HomeContentTaskInjector.injectMemberRepository(task, ActivityRetainedCImpl.getMemberRepository(activityRetainedCImpl));
            HomeContentTaskInjector.injectUserAuthentication(task, getUserAuthentication());
            return task;
        }
    }
}
