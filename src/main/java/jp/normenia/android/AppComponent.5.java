package jp.normenia.android;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import jp.normenia.android.domain.tasks.WebViewTask;
import jp.normenia.android.domain.tasks.WebViewTask_MembersInjector;
import jp.normenia.android.ui.changemodel.DeleteCardCompletedViewModel;
import jp.normenia.android.ui.changemodel.DeleteCardViewModel;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.customize.CustomizeModelGetter_MembersInjector;
import jp.normenia.android.ui.dcardcancellation.DcardCancellationViewModel;
import jp.normenia.android.ui.dcardcancellation.DcardCancellationViewModel_MembersInjector;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniActivityViewModel;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniActivityViewModel_MembersInjector;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneViewModel;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneViewModel_MembersInjector;
import jp.normenia.android.ui.dcardregister.DCardRegisterViewModel;
import jp.normenia.android.ui.dcardregister.DCardRegisterViewModel_MembersInjector;
import jp.normenia.android.ui.dcardupdate.DCardUpdateViewModel;
import jp.normenia.android.ui.dcardupdate.DCardUpdateViewModel_MembersInjector;
import jp.normenia.android.ui.dpaymentregister.DPaymentRegisterViewModel;
import jp.normenia.android.ui.dpaymentregister.DPaymentRegisterViewModel_MembersInjector;
import jp.normenia.android.ui.dpaystartup.DpayAppLaunchViewModel;
import jp.normenia.android.ui.initialprocessing.InitialProcessingViewModel;
import jp.normenia.android.ui.initialprocessing.InitialProcessingViewModel_MembersInjector;
import jp.normenia.android.ui.intro.IntroViewModel;
import jp.normenia.android.ui.intro.IntroViewModel_MembersInjector;
import jp.normenia.android.ui.introducemodelchange.IntroduceModelChangeViewModel;
import jp.normenia.android.ui.introducemodelchange.IntroduceModelChangeViewModel_MembersInjector;
import jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureViewModel;
import jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureViewModel_MembersInjector;
import jp.normenia.android.ui.versionup.VersionupViewModel;
import jp.normenia.android.ui.versionup.VersionupViewModel_MembersInjector;
import jp.normenia.android.ui.view.dialog.CustomDialogViewModel;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogViewModel;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogViewModel_MembersInjector;
import jp.normenia.android.ui.webview.WebClientViewModel;
import jp.normenia.android.ui.webview.WebClientViewModel_MembersInjector;

public abstract class AppComponent {

    /**
     * View model component: builds use cases and tasks and injects them into view models.
     */
    private static final class ViewModelCImpl extends ViewModelComponentBase {
        /**
         * Each field is assigned a SwitchingProvider in initialize (0 to 24) or initialize2 (25 to
         * 49). They are declared out of numeric order, so the number in the name ties a field to
         * its index, not its position here.
         */
        private javax.inject.Provider viewModelProvider23;
        private javax.inject.Provider viewModelProvider24;
        private javax.inject.Provider viewModelProvider25;
        private javax.inject.Provider viewModelProvider26;
        private javax.inject.Provider viewModelProvider27;
        private javax.inject.Provider viewModelProvider28;
        private javax.inject.Provider viewModelProvider29;
        private javax.inject.Provider viewModelProvider30;
        private javax.inject.Provider viewModelProvider31;
        private javax.inject.Provider viewModelProvider32;
        private javax.inject.Provider viewModelProvider33;
        private javax.inject.Provider viewModelProvider34;
        private javax.inject.Provider viewModelProvider35;
        private javax.inject.Provider viewModelProvider36;
        private javax.inject.Provider viewModelProvider37;
        private javax.inject.Provider viewModelProvider38;
        private javax.inject.Provider viewModelProvider39;
        private javax.inject.Provider viewModelProvider40;
        private javax.inject.Provider viewModelProvider41;
        private javax.inject.Provider viewModelProvider42;
        private javax.inject.Provider viewModelProvider43;
        private javax.inject.Provider viewModelProvider44;
        private javax.inject.Provider viewModelProvider45;
        private javax.inject.Provider viewModelProvider46;
        private javax.inject.Provider viewModelProvider47;
        private javax.inject.Provider viewModelProvider48;
        private javax.inject.Provider viewModelProvider49;
        private javax.inject.Provider viewModelProvider0;
        private javax.inject.Provider viewModelProvider1;
        private javax.inject.Provider viewModelProvider2;
        private javax.inject.Provider viewModelProvider3;
        private javax.inject.Provider viewModelProvider4;
        private javax.inject.Provider viewModelProvider5;
        private javax.inject.Provider viewModelProvider6;
        private javax.inject.Provider additionalProvider;
        private javax.inject.Provider viewModelProvider7;
        private javax.inject.Provider secondAdditionalProvider;
        private javax.inject.Provider viewModelProvider8;
        private javax.inject.Provider viewModelProvider9;
        private javax.inject.Provider thirdAdditionalProvider;
        private javax.inject.Provider viewModelProvider10;
        private javax.inject.Provider viewModelProvider11;
        private javax.inject.Provider viewModelProvider12;
        private javax.inject.Provider viewModelProvider13;
        private javax.inject.Provider viewModelProvider14;
        private javax.inject.Provider viewModelProvider15;
        private javax.inject.Provider viewModelProvider16;
        private javax.inject.Provider viewModelProvider17;
        private javax.inject.Provider viewModelProvider18;
        private javax.inject.Provider viewModelProvider19;
        private javax.inject.Provider viewModelProvider20;
        private javax.inject.Provider viewModelProvider21;
        private javax.inject.Provider viewModelProvider22;
        /**
         * Points at this component so each SwitchingProvider created in initialize and initialize2
         * can call back into it. A final field with an initializer is set once the superclass
         * constructor returns, so it already holds this when those methods hand it on.
         */
        private final ViewModelCImpl viewModelCImpl = this;
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Building this use case builds its whole start-up task tree at once, because each task
         * method in this component creates and injects a new object on every call. For example,
         * initialStatusCheckMidTask() runs twice per use case: once directly here, and once inside
         * initialStatusCheckCommonLastTask(). Context, repository, HTTP client, preference store
         * and logger come from the singleton component's accessors instead of being built here.
         */
        private app.startup3.InitialProcessingUseCase injectInitialProcessingUseCase(app.startup3.InitialProcessingUseCase useCase) {
            startup.InitialProcessingUseCase_MembersInjector.injectCardValidityCheckTask(useCase, cardValidityCheckTask());
            startup.InitialProcessingUseCase_MembersInjector.injectCardCheckTask(useCase, cardCheckTask());
            startup.InitialProcessingUseCase_MembersInjector.injectCardStatusTask(useCase, cardStatusTask());
            startup.InitialProcessingUseCase_MembersInjector.injectServiceRequestTask(useCase, serviceRequestTask());
            startup.InitialProcessingUseCase_MembersInjector.injectContext(useCase, SingletonCImpl.context(singletonCImpl));
            startup.InitialProcessingUseCase_MembersInjector.injectInnerDataRepository(useCase, SingletonCImpl.innerDataRepository(singletonCImpl));
            startup.InitialProcessingUseCase_MembersInjector.injectHttpClient(useCase, SingletonCImpl.httpClient(singletonCImpl));
            startup.InitialProcessingUseCase_MembersInjector.injectPreferenceStore(useCase, SingletonCImpl.preferenceStore(singletonCImpl));
            startup.InitialProcessingUseCase_MembersInjector.injectLogger(useCase, SingletonCImpl.logger(singletonCImpl));
            startup.InitialProcessingUseCase_MembersInjector.injectCommonCheckTask(useCase, commonCheckTask());
            startup.InitialProcessingUseCase_MembersInjector.injectOperationListener(useCase, operationListener());
            startup.InitialProcessingUseCase_MembersInjector.injectInitialStatusCheckTask(useCase, initialStatusCheckTask());
            startup.InitialProcessingUseCase_MembersInjector.injectInitialStatusCheckMidTask(useCase, initialStatusCheckMidTask());
            startup.InitialProcessingUseCase_MembersInjector.injectInitialStatusCheckBrowserDpaymentLastTask(useCase, initialStatusCheckBrowserDpaymentLastTask());
            startup.InitialProcessingUseCase_MembersInjector.injectInitialStatusCheckCommonLastTask(useCase, initialStatusCheckCommonLastTask());
            startup.InitialProcessingUseCase_MembersInjector.injectChangeMainCardTask(useCase, changeMainCardTask());
            startup.InitialProcessingUseCase_MembersInjector.injectMfiCardUseCase(useCase, mfiCardUseCase());
            startup.InitialProcessingUseCase_MembersInjector.injectCardSlotTask(useCase, cardSlotTask());
            startup.InitialProcessingUseCase_MembersInjector.injectLockStateCheckTask(useCase, lockStateCheckTask());
            startup.InitialProcessingUseCase_MembersInjector.injectGetCardCidListTask(useCase, getCardCidListTask());
            startup.InitialProcessingUseCase_MembersInjector.injectBrowserDpaymentCheckTask(useCase, browserDpaymentCheckTask());
            startup.InitialProcessingUseCase_MembersInjector.injectInitSettingPreTask(useCase, initSettingPreTask());
            return useCase;
        }

        /**
         * Both members come from the singleton component. Any task that takes userAuthentication()
         * depends on these two being injected first.
         */
        private app.auth2.UserAuthentication injectUserAuthentication(app.auth2.UserAuthentication authentication) {
            auth.UserAuthentication_MembersInjector.injectCredentialStore(authentication, SingletonCImpl.credentialStore(singletonCImpl));
            auth.UserAuthentication_MembersInjector.injectAuthApi(authentication, SingletonCImpl.authApi(singletonCImpl));
            return authentication;
        }

        // Lets SwitchingProvider reach the private injector.
        static CustomDialogViewModel accessInjectCustomDialogViewModel(ViewModelCImpl component, CustomDialogViewModel model) {
            return component.injectCustomDialogViewModel(model);
        }

        /**
         * Nothing in this component caches task objects. Each call creates a new CardDeleteTask
         * through its factory and runs the matching injector on it. The other single-line methods
         * that pair Factory.newInstance() with an inject method work the same way, so two callers
         * never share an instance built here.
         */
        private jp.normenia.android.domain.tasks.CardDeleteTask cardDeleteTask() {
            return injectCardDeleteTask(jp.normenia.android.domain.tasks.CardDeleteTask_Factory.newInstance());
        }

        private jp.normenia.android.domain.tasks.InitSettingCardTask initSettingCardTask() {
            return injectInitSettingCardTask(jp.normenia.android.domain.tasks.InitSettingCardTask_Factory.newInstance());
        }

        private CustomizeModelGetter injectCustomizeModelGetter(CustomizeModelGetter getter) {
            CustomizeModelGetter_MembersInjector.injectMUseCase(getter, customizeUseCase());
            return getter;
        }

        /**
         * initialProcessingUseCase() builds the full start-up task tree described at
         * injectInitialProcessingUseCase. So each run of this injector pays for that tree, on top
         * of the other four use cases and the customize getter.
         */
        private InitialProcessingViewModel injectInitialProcessingViewModel(InitialProcessingViewModel model) {
            InitialProcessingViewModel_MembersInjector.injectMUseCase(model, initialProcessingUseCase());
            InitialProcessingViewModel_MembersInjector.injectMCardSelectionUseCase(model, cardSelectionUseCase());
            InitialProcessingViewModel_MembersInjector.injectMFirebaseUseCase(model, firebaseUseCase());
            InitialProcessingViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            InitialProcessingViewModel_MembersInjector.injectMVersionUpUseCase(model, versionUpUseCase());
            return model;
        }

        private menu.VariousMenuProcedureUseCase injectVariousMenuProcedureUseCase(menu.VariousMenuProcedureUseCase useCase) {
            menu.VariousMenuProcedureUseCase_MembersInjector.injectMenuRepository(useCase, SingletonCImpl.menuRepository(singletonCImpl));
            return useCase;
        }

        /**
         * Forwards to the private injectDCardRegisterViewModel and returns its result, like the
         * other static accessInject methods in this class. Each bridge must keep the same
         * parameter and return types as the injector it wraps.
         */
        static DCardRegisterViewModel accessInjectDCardRegisterViewModel(ViewModelCImpl component, DCardRegisterViewModel model) {
            return component.injectDCardRegisterViewModel(model);
        }

        private app.card.register.CardDetailDialogUseCase cardDetailDialogUseCase() {
            return injectCardDetailDialogUseCase(register.CardDetailDialogUseCase_Factory.newInstance());
        }

        private initsetting.InitSettingCardTaskForMFIArea initSettingCardTaskForMFIArea() {
            return injectInitSettingCardTaskForMFIArea(initsetting.InitSettingCardTaskForMFIArea_Factory.newInstance());
        }

        private DCardRegisterViewModel injectDCardRegisterViewModel(DCardRegisterViewModel model) {
            DCardRegisterViewModel_MembersInjector.injectMCustomizeModelGetterProvider(model, customizeModelGetter());
            DCardRegisterViewModel_MembersInjector.injectMRegisterCardUseCase(model, registerCardUseCase());
            DCardRegisterViewModel_MembersInjector.injectMFirebaseUseCase(model, firebaseUseCase());
            return model;
        }

        /**
         * Only reads stores from the singleton component, so building this task creates no further
         * component-local objects.
         */
        private app.startup2.InitialStatusCheckBrowserDpaymentLastTask injectInitialStatusCheckBrowserDpaymentLastTask(app.startup2.InitialStatusCheckBrowserDpaymentLastTask task) {
            statuscheck.InitialStatusCheckBrowserDpaymentLastTask_MembersInjector.injectPreferenceStore(task, SingletonCImpl.preferenceStore(singletonCImpl));
            statuscheck.InitialStatusCheckBrowserDpaymentLastTask_MembersInjector.injectInnerDataRepository(task, SingletonCImpl.innerDataRepository(singletonCImpl));
            return task;
        }

        private VariousMenuProcedureViewModel injectVariousMenuProcedureViewModel(VariousMenuProcedureViewModel model) {
            VariousMenuProcedureViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            VariousMenuProcedureViewModel_MembersInjector.injectMDeleteDalteTecUseCase(model, deleteDalteTecUseCase());
            VariousMenuProcedureViewModel_MembersInjector.injectMVariousMenuProcedureUseCase(model, variousMenuProcedureUseCase());
            VariousMenuProcedureViewModel_MembersInjector.injectMFirebaseUseCase(model, firebaseUseCase());
            return model;
        }

        static DCardUpdateViewModel accessInjectDCardUpdateViewModel(ViewModelCImpl component, DCardUpdateViewModel model) {
            return component.injectDCardUpdateViewModel(model);
        }

        private jp.normenia.android.domain.tasks.CardPostTask cardPostTask() {
            return injectCardPostTask(jp.normenia.android.domain.tasks.CardPostTask_Factory.newInstance());
        }

        private initsetting.InitSettingPreTask initSettingPreTask() {
            return injectInitSettingPreTask(initsetting.InitSettingPreTask_Factory.newInstance());
        }

        /**
         * This is the only view model injector in this class that hands the inner data repository
         * straight to the view model rather than through a use case.
         */
        private DCardUpdateViewModel injectDCardUpdateViewModel(DCardUpdateViewModel model) {
            DCardUpdateViewModel_MembersInjector.injectMUpdateDalteTecUseCase(model, updateDalteTecUseCase());
            DCardUpdateViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            DCardUpdateViewModel_MembersInjector.injectMFirebaseUseCase(model, firebaseUseCase());
            DCardUpdateViewModel_MembersInjector.injectMInnerDataRepository(model, SingletonCImpl.innerDataRepository(singletonCImpl));
            return model;
        }

        /**
         * This task receives its own InitialStatusCheckMidTask from initialStatusCheckMidTask().
         * It is a separate object from the one injectInitialProcessingUseCase passes to the use
         * case, since nothing in this component caches the result.
         */
        private app.startup2.InitialStatusCheckCommonLastTask injectInitialStatusCheckCommonLastTask(app.startup2.InitialStatusCheckCommonLastTask task) {
            statuscheck.InitialStatusCheckCommonLastTask_MembersInjector.injectInitialStatusCheckMidTask(task, initialStatusCheckMidTask());
            statuscheck.InitialStatusCheckCommonLastTask_MembersInjector.injectPreferenceStore(task, SingletonCImpl.preferenceStore(singletonCImpl));
            return task;
        }

        /**
         * The version repository is the only member. Both InitialProcessingViewModel and
         * VersionupViewModel take versionUpUseCase(), each through its own call.
         */
        private versionup.VersionUpUseCase injectVersionUpUseCase(versionup.VersionUpUseCase useCase) {
            versionup.VersionUpUseCase_MembersInjector.injectVersionRepository(useCase, SingletonCImpl.versionRepository(singletonCImpl));
            return useCase;
        }

        static DPaymentRegisterViewModel accessInjectDPaymentRegisterViewModel(ViewModelCImpl component, DPaymentRegisterViewModel model) {
            return component.injectDPaymentRegisterViewModel(model);
        }

        /**
         * Called by both InitialProcessingViewModel and DcardCancellationViewModel injection. Each
         * of those view models gets its own CardSelectionUseCase, because every call goes through
         * newInstance and injectCardSelectionUseCase again.
         */
        private app.cardselect.CardSelectionUseCase cardSelectionUseCase() {
            return injectCardSelectionUseCase(cardselect.CardSelectionUseCase_Factory.newInstance());
        }

        private app.startup3.InitialProcessingUseCase initialProcessingUseCase() {
            return injectInitialProcessingUseCase(startup.InitialProcessingUseCase_Factory.newInstance());
        }

        /**
         * A DPaymentRegisterUseCase build creates a new IssueDalteTecTask and a new
         * DalteTecCheckTask. The issue task in turn builds its own status task.
         */
        private register.DPaymentRegisterUseCase injectDPaymentRegisterUseCase(register.DPaymentRegisterUseCase useCase) {
            register.DPaymentRegisterUseCase_MembersInjector.injectIssueDalteTecTask(useCase, issueDalteTecTask());
            register.DPaymentRegisterUseCase_MembersInjector.injectDalteTecCheckTask(useCase, dalteTecCheckTask());
            register.DPaymentRegisterUseCase_MembersInjector.injectLocalDatabase(useCase, SingletonCImpl.localDatabase(singletonCImpl));
            register.DPaymentRegisterUseCase_MembersInjector.injectInnerDataRepository(useCase, SingletonCImpl.innerDataRepository(singletonCImpl));
            return useCase;
        }

        /**
         * Seven of the eight members come from the singleton component; userAuthentication() is
         * built in this component. Every mid task gets these members, including both copies made
         * per InitialProcessingUseCase.
         */
        private app.startup2.InitialStatusCheckMidTask injectInitialStatusCheckMidTask(app.startup2.InitialStatusCheckMidTask task) {
            statuscheck.InitialStatusCheckMidTask_MembersInjector.injectPreferenceStore(task, SingletonCImpl.preferenceStore(singletonCImpl));
            statuscheck.InitialStatusCheckMidTask_MembersInjector.injectInnerDataRepository(task, SingletonCImpl.innerDataRepository(singletonCImpl));
            statuscheck.InitialStatusCheckMidTask_MembersInjector.injectUserAuthentication(task, userAuthentication());
            statuscheck.InitialStatusCheckMidTask_MembersInjector.injectHttpClient(task, SingletonCImpl.httpClient(singletonCImpl));
            statuscheck.InitialStatusCheckMidTask_MembersInjector.injectAppConfig(task, SingletonCImpl.appConfig(singletonCImpl));
            statuscheck.InitialStatusCheckMidTask_MembersInjector.injectRemoteConfig(task, SingletonCImpl.remoteConfig(singletonCImpl));
            statuscheck.InitialStatusCheckMidTask_MembersInjector.injectResourceProvider(task, SingletonCImpl.resourceProvider(singletonCImpl));
            statuscheck.InitialStatusCheckMidTask_MembersInjector.injectDataStore(task, SingletonCImpl.dataStore(singletonCImpl));
            return task;
        }

        private VersionupViewModel injectVersionupViewModel(VersionupViewModel model) {
            VersionupViewModel_MembersInjector.injectMVersionUpUseCase(model, versionUpUseCase());
            VersionupViewModel_MembersInjector.injectMFirebaseUseCase(model, firebaseUseCase());
            return model;
        }

        static DcardCancellationViewModel accessInjectDcardCancellationViewModel(ViewModelCImpl component, DcardCancellationViewModel model) {
            return component.injectDcardCancellationViewModel(model);
        }

        private jp.normenia.android.domain.tasks.CardSetTask cardSetTask() {
            return injectCardSetTask(jp.normenia.android.domain.tasks.CardSetTask_Factory.newInstance());
        }

        private app.startup2.InitialStatusCheckBrowserDpaymentLastTask initialStatusCheckBrowserDpaymentLastTask() {
            return injectInitialStatusCheckBrowserDpaymentLastTask(statuscheck.InitialStatusCheckBrowserDpaymentLastTask_Factory.newInstance());
        }

        private DPaymentRegisterViewModel injectDPaymentRegisterViewModel(DPaymentRegisterViewModel model) {
            DPaymentRegisterViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            DPaymentRegisterViewModel_MembersInjector.injectMDPaymentRegisterUseCase(model, dPaymentRegisterUseCase());
            DPaymentRegisterViewModel_MembersInjector.injectMFirebaseUseCase(model, firebaseUseCase());
            return model;
        }

        private app.startup2.InitialStatusCheckTask injectInitialStatusCheckTask(app.startup2.InitialStatusCheckTask task) {
            statuscheck.InitialStatusCheckTask_MembersInjector.injectDalteTecApi(task, SingletonCImpl.dalteTecApi(singletonCImpl));
            statuscheck.InitialStatusCheckTask_MembersInjector.injectPreferenceStore(task, SingletonCImpl.preferenceStore(singletonCImpl));
            statuscheck.InitialStatusCheckTask_MembersInjector.injectInnerDataRepository(task, SingletonCImpl.innerDataRepository(singletonCImpl));
            return task;
        }

        private WebClientViewModel injectWebClientViewModel(WebClientViewModel model) {
            WebClientViewModel_MembersInjector.injectMUseCase(model, webViewUseCase());
            WebClientViewModel_MembersInjector.injectMFirebaseUseCase(model, firebaseUseCase());
            return model;
        }

        static DcardMiniActivityViewModel accessInjectDcardMiniActivityViewModel(ViewModelCImpl component, DcardMiniActivityViewModel model) {
            return component.injectDcardMiniActivityViewModel(model);
        }

        private register.CardSettingUseCase cardSettingUseCase() {
            return injectCardSettingUseCase(register.CardSettingUseCase_Factory.newInstance());
        }

        private app.startup2.InitialStatusCheckCommonLastTask initialStatusCheckCommonLastTask() {
            return injectInitialStatusCheckCommonLastTask(statuscheck.InitialStatusCheckCommonLastTask_Factory.newInstance());
        }

        /**
         * Receives five members, more than any other view model injector in this class.
         * deleteDalteTecUseCase() is also injected into VariousMenuProcedureViewModel, and
         * cardSelectionUseCase() into InitialProcessingViewModel. Each view model gets its own
         * instances from separate calls.
         */
        private DcardCancellationViewModel injectDcardCancellationViewModel(DcardCancellationViewModel model) {
            DcardCancellationViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            DcardCancellationViewModel_MembersInjector.injectMDcmxResignUseCase(model, dcmxResignUseCase());
            DcardCancellationViewModel_MembersInjector.injectMDeleteDalteTecUseCase(model, deleteDalteTecUseCase());
            DcardCancellationViewModel_MembersInjector.injectMFirebaseUseCase(model, firebaseUseCase());
            DcardCancellationViewModel_MembersInjector.injectMCardSelectionUseCase(model, cardSelectionUseCase());
            return model;
        }

        private IntroViewModel injectIntroViewModel(IntroViewModel model) {
            IntroViewModel_MembersInjector.injectMUseCase(model, introUseCase());
            IntroViewModel_MembersInjector.injectMFirebaseUseCase(model, firebaseUseCase());
            return model;
        }

        private WebViewTask injectWebViewTask(WebViewTask task) {
            WebViewTask_MembersInjector.injectWebViewSettings(task, SingletonCImpl.webViewSettings(singletonCImpl));
            return task;
        }

        static DcardMiniChangePhoneViewModel accessInjectDcardMiniChangePhoneViewModel(ViewModelCImpl component, DcardMiniChangePhoneViewModel model) {
            return component.injectDcardMiniChangePhoneViewModel(model);
        }

        private jp.normenia.android.domain.tasks.CardSlotTask cardSlotTask() {
            return injectCardSlotTask(jp.normenia.android.domain.tasks.CardSlotTask_Factory.newInstance());
        }

        private app.startup2.InitialStatusCheckMidTask initialStatusCheckMidTask() {
            return injectInitialStatusCheckMidTask(statuscheck.InitialStatusCheckMidTask_Factory.newInstance());
        }

        private DcardMiniActivityViewModel injectDcardMiniActivityViewModel(DcardMiniActivityViewModel model) {
            DcardMiniActivityViewModel_MembersInjector.injectMFirebaseUseCase(model, firebaseUseCase());
            return model;
        }

        private IntroduceModelChangeViewModel injectIntroduceModelChangeViewModel(IntroduceModelChangeViewModel model) {
            IntroduceModelChangeViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            IntroduceModelChangeViewModel_MembersInjector.injectMFirebaseUseCase(model, firebaseUseCase());
            return model;
        }

        /**
         * The web view settings reach this use case twice: directly here, and through
         * webViewTask(), whose injector reads SingletonCImpl.webViewSettings as well. Changing
         * where one of them gets its settings can leave the use case and its task on different
         * objects.
         */
        private webview.WebViewUseCase injectWebViewUseCase(webview.WebViewUseCase useCase) {
            webview.WebViewUseCase_MembersInjector.injectWebViewSettings(useCase, SingletonCImpl.webViewSettings(singletonCImpl));
            webview.WebViewUseCase_MembersInjector.injectInnerDataRepository(useCase, SingletonCImpl.innerDataRepository(singletonCImpl));
            webview.WebViewUseCase_MembersInjector.injectWebViewTask(useCase, webViewTask());
            return useCase;
        }

        static DeleteCardCompletedViewModel accessInjectDeleteCardCompletedViewModel(ViewModelCImpl component, DeleteCardCompletedViewModel model) {
            return component.injectDeleteCardCompletedViewModel(model);
        }

        private card.CheckExpiration checkExpiration() {
            return injectCheckExpiration(expiration.CheckExpiration_Factory.newInstance());
        }

        private app.startup2.InitialStatusCheckTask initialStatusCheckTask() {
            return injectInitialStatusCheckTask(statuscheck.InitialStatusCheckTask_Factory.newInstance());
        }

        private DcardMiniChangePhoneViewModel injectDcardMiniChangePhoneViewModel(DcardMiniChangePhoneViewModel model) {
            DcardMiniChangePhoneViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            DcardMiniChangePhoneViewModel_MembersInjector.injectMDepositCardUseCase(model, depositCardUseCase());
            DcardMiniChangePhoneViewModel_MembersInjector.injectMFirebaseUseCase(model, firebaseUseCase());
            return model;
        }

        /**
         * Takes the same kind of singleton-backed stores as IssueDalteTecTask plus
         * cardManagerFactory(). Unlike that task, it does not take a cloud card status task.
         */
        private app.card2.IssueDalteTecPreTask injectIssueDalteTecPreTask(app.card2.IssueDalteTecPreTask task) {
            daltetec.IssueDalteTecPreTask_MembersInjector.injectCardManagerFactory(task, cardManagerFactory());
            daltetec.IssueDalteTecPreTask_MembersInjector.injectPreferenceStore(task, SingletonCImpl.preferenceStore(singletonCImpl));
            daltetec.IssueDalteTecPreTask_MembersInjector.injectInnerDataRepository(task, SingletonCImpl.innerDataRepository(singletonCImpl));
            daltetec.IssueDalteTecPreTask_MembersInjector.injectLocalDatabase(task, SingletonCImpl.localDatabase(singletonCImpl));
            daltetec.IssueDalteTecPreTask_MembersInjector.injectHttpClient(task, SingletonCImpl.httpClient(singletonCImpl));
            daltetec.IssueDalteTecPreTask_MembersInjector.injectDalteTecApi(task, SingletonCImpl.dalteTecApi(singletonCImpl));
            daltetec.IssueDalteTecPreTask_MembersInjector.injectDataStore(task, SingletonCImpl.dataStore(singletonCImpl));
            daltetec.IssueDalteTecPreTask_MembersInjector.injectUserAuthentication(task, userAuthentication());
            return task;
        }

        private WifiConfirmationDialogViewModel injectWifiConfirmationDialogViewModel(WifiConfirmationDialogViewModel model) {
            WifiConfirmationDialogViewModel_MembersInjector.injectMFirebaseUseCase(model, firebaseUseCase());
            return model;
        }

        static DeleteCardViewModel accessInjectDeleteCardViewModel(ViewModelCImpl component, DeleteCardViewModel model) {
            return component.injectDeleteCardViewModel(model);
        }

        private app.tasks.ChipInfoLoaderTask chipInfoLoaderTask() {
            return injectChipInfoLoaderTask(chipinfo.ChipInfoLoaderTask_Factory.newInstance());
        }

        /**
         * Assigns viewModelProvider0 through viewModelProvider24, each with the index equal to its
         * own number; viewModelProvider7, for example, gets 7. initialize2 continues from 25, so
         * the two methods together cover 0 to 49 with no gap or repeat. A new provider keeps that
         * rule only if it takes the next unused index.
         */
        private void initialize(SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            viewModelProvider0 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            viewModelProvider1 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
            viewModelProvider2 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            viewModelProvider3 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            viewModelProvider4 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            viewModelProvider5 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            viewModelProvider6 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            viewModelProvider7 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
            viewModelProvider8 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            viewModelProvider9 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            viewModelProvider10 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            viewModelProvider11 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
            viewModelProvider12 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
            viewModelProvider13 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
            viewModelProvider14 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
            viewModelProvider15 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
            viewModelProvider16 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
            viewModelProvider17 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
            viewModelProvider18 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
            viewModelProvider19 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
            viewModelProvider20 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
            viewModelProvider21 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
            viewModelProvider22 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
            viewModelProvider23 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
            viewModelProvider24 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
        }

        private jp.normenia.android.domain.tasks.DcmxJoinTask injectDcmxJoinTask(jp.normenia.android.domain.tasks.DcmxJoinTask task) {
            jp.normenia.android.domain.tasks.DcmxJoinTask_MembersInjector.injectHttpClient(task, SingletonCImpl.httpClient(singletonCImpl));
            jp.normenia.android.domain.tasks.DcmxJoinTask_MembersInjector.injectPreferenceStore(task, SingletonCImpl.preferenceStore(singletonCImpl));
            jp.normenia.android.domain.tasks.DcmxJoinTask_MembersInjector.injectInnerDataRepository(task, SingletonCImpl.innerDataRepository(singletonCImpl));
            jp.normenia.android.domain.tasks.DcmxJoinTask_MembersInjector.injectDataStore(task, SingletonCImpl.dataStore(singletonCImpl));
            jp.normenia.android.domain.tasks.DcmxJoinTask_MembersInjector.injectUserAuthentication(task, userAuthentication());
            return task;
        }

        /**
         * Besides the singleton-backed stores, this task takes dalteTecStatusTask() and
         * userAuthentication(), so building it builds those too. DPaymentRegisterUseCase and
         * DcmxJoinUseCase both call issueDalteTecTask(), so each holds a separate issue task.
         */
        private app.card2.IssueDalteTecTask injectIssueDalteTecTask(app.card2.IssueDalteTecTask task) {
            daltetec.IssueDalteTecTask_MembersInjector.injectLocalDatabase(task, SingletonCImpl.localDatabase(singletonCImpl));
            daltetec.IssueDalteTecTask_MembersInjector.injectInnerDataRepository(task, SingletonCImpl.innerDataRepository(singletonCImpl));
            daltetec.IssueDalteTecTask_MembersInjector.injectHttpClient(task, SingletonCImpl.httpClient(singletonCImpl));
            daltetec.IssueDalteTecTask_MembersInjector.injectPreferenceStore(task, SingletonCImpl.preferenceStore(singletonCImpl));
            daltetec.IssueDalteTecTask_MembersInjector.injectDalteTecApi(task, SingletonCImpl.dalteTecApi(singletonCImpl));
            daltetec.IssueDalteTecTask_MembersInjector.injectUserAuthentication(task, userAuthentication());
            daltetec.IssueDalteTecTask_MembersInjector.injectDalteTecStatusTask(task, dalteTecStatusTask());
            daltetec.IssueDalteTecTask_MembersInjector.injectDataStore(task, SingletonCImpl.dataStore(singletonCImpl));
            return task;
        }

        /**
         * Members go in base class first, then subclass. The six BaseCardOperation_MembersInjector
         * calls fill what BaseCardOperation declares, and the last call fills the member
         * WithDrawOldCardAsNewCardOperation declares itself. So the inner data repository is
         * injected twice, once for each declaring class. Dropping either call leaves that class's
         * member without a value.
         */
        private initsetting.WithDrawOldCardAsNewCardOperation injectWithDrawOldCardAsNewCardOperation(initsetting.WithDrawOldCardAsNewCardOperation operation) {
            initsetting.BaseCardOperation_MembersInjector.injectPreferenceStore(operation, SingletonCImpl.preferenceStore(singletonCImpl));
            initsetting.BaseCardOperation_MembersInjector.injectInnerDataRepository(operation, SingletonCImpl.innerDataRepository(singletonCImpl));
            initsetting.BaseCardOperation_MembersInjector.injectDalteTecCheckTask(operation, dalteTecCheckTask());
            initsetting.BaseCardOperation_MembersInjector.injectChangeMainCardTask(operation, changeMainCardTask());
            initsetting.BaseCardOperation_MembersInjector.injectContext(operation, SingletonCImpl.context(singletonCImpl));
            initsetting.BaseCardOperation_MembersInjector.injectCardValidityCheckTask(operation, cardValidityCheckTask());
            initsetting.WithDrawOldCardAsNewCardOperation_MembersInjector.injectInnerDataRepository(operation, SingletonCImpl.innerDataRepository(singletonCImpl));
            return operation;
        }

        static DpayAppLaunchViewModel accessInjectDpayAppLaunchViewModel(ViewModelCImpl component, DpayAppLaunchViewModel model) {
            return component.injectDpayAppLaunchViewModel(model);
        }

        private cloudinfo.DalteTecInfoHolder dalteTecInfoHolder() {
            return injectDalteTecInfoHolder(cloudinfo.DalteTecInfoHolder_Factory.newInstance());
        }

        /**
         * Continues initialize with 25 to 49, again one index per field matching the field's
         * number. Provider fields stay null until the method that assigns them has run.
         */
        private void initialize2(SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            viewModelProvider25 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
            viewModelProvider26 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
            viewModelProvider27 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
            viewModelProvider28 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
            viewModelProvider29 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
            viewModelProvider30 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
            viewModelProvider31 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
            viewModelProvider32 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
            viewModelProvider33 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
            viewModelProvider34 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
            viewModelProvider35 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
            viewModelProvider36 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
            viewModelProvider37 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
            viewModelProvider38 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
            viewModelProvider39 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
            viewModelProvider40 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
            viewModelProvider41 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
            viewModelProvider42 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
            viewModelProvider43 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
            viewModelProvider44 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
            viewModelProvider45 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
            viewModelProvider46 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
            viewModelProvider47 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
            viewModelProvider48 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
            viewModelProvider49 = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
        }

        /**
         * Like DPaymentRegisterUseCase, this takes both dalteTecCheckTask() and
         * issueDalteTecTask(). It also takes dcmxJoinTask(), whose injector needs
         * userAuthentication() as well, so one build of this use case reaches userAuthentication()
         * through more than one path.
         */
        private app.welrezo.DcmxJoinUseCase injectDcmxJoinUseCase(app.welrezo.DcmxJoinUseCase useCase) {
            dcmx.DcmxJoinUseCase_MembersInjector.injectApiClient(useCase, SingletonCImpl.apiClient(singletonCImpl));
            dcmx.DcmxJoinUseCase_MembersInjector.injectDcmxJoinTask(useCase, dcmxJoinTask());
            dcmx.DcmxJoinUseCase_MembersInjector.injectDalteTecCheckTask(useCase, dalteTecCheckTask());
            dcmx.DcmxJoinUseCase_MembersInjector.injectIssueDalteTecTask(useCase, issueDalteTecTask());
            dcmx.DcmxJoinUseCase_MembersInjector.injectInnerDataRepository(useCase, SingletonCImpl.innerDataRepository(singletonCImpl));
            return useCase;
        }

        /**
         * This is the only injector in this class that takes the FeliCa manager. It also needs
         * userAuthentication(), built in this component, next to five singleton members.
         */
        private mficard.MfiCardUseCase injectMfiCardUseCase(mficard.MfiCardUseCase useCase) {
            mficard.MfiCardUseCase_MembersInjector.injectUserAuthentication(useCase, userAuthentication());
            mficard.MfiCardUseCase_MembersInjector.injectHttpClient(useCase, SingletonCImpl.httpClient(singletonCImpl));
            mficard.MfiCardUseCase_MembersInjector.injectFelicaManager(useCase, SingletonCImpl.felicaManager(singletonCImpl));
            mficard.MfiCardUseCase_MembersInjector.injectInnerDataRepository(useCase, SingletonCImpl.innerDataRepository(singletonCImpl));
            mficard.MfiCardUseCase_MembersInjector.injectPreferenceStore(useCase, SingletonCImpl.preferenceStore(singletonCImpl));
            mficard.MfiCardUseCase_MembersInjector.injectDataStore(useCase, SingletonCImpl.dataStore(singletonCImpl));
            return useCase;
        }
    }
}
