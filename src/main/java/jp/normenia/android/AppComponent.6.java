package jp.normenia.android;

import androidx.lifecycle.SavedStateHandle;
import app.card2.WithdrawDalteTecTask;
import app.card2.WithdrawDalteTecTaskInjector;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import fragmenthelper.ApplicationComponentFactory;
import fragmenthelper.FragmentHelperInjector;
import jp.normenia.android.domain.tasks.DcmxResignPreTask;
import jp.normenia.android.domain.tasks.DcmxResignPreTaskInjector;
import app.cardissue.StoreCardTask;
import app.cardissue.StoreCardTaskFactory;
import app.withdraw.WithdrawCardUseCase;
import app.withdraw.WithdrawUseCaseInjector;

import java.util.Map;
import jp.normenia.android.ui.agreementagain.AgreementAgainViewModel_Factory;
import jp.normenia.android.ui.authentication.AuthenticationViewModel_Factory;
import jp.normenia.android.ui.authentication.GetSpsp2CookieWebViewViewModel;
import jp.normenia.android.ui.authentication.GetSpsp2CookieWebViewViewModel_Factory;
import jp.normenia.android.ui.campaign.CampaignTabViewModel_Factory;
import jp.normenia.android.ui.card.CardDetailDialogViewModel_Factory;
import jp.normenia.android.ui.card.CardTabViewModel_Factory;
import jp.normenia.android.ui.card.cardselect.TransitionDcardAppViewModel_Factory;
import jp.normenia.android.ui.cardregist.RegistCardViewModel_Factory;
import jp.normenia.android.ui.cardselect.CardSelectionViewModel_Factory;
import jp.normenia.android.ui.cardupdate.CardUpdateViewModel_Factory;
import jp.normenia.android.ui.changemodel.ChangeModelViewModel_Factory;
import jp.normenia.android.ui.changemodel.DeleteCardCompletedViewModel_Factory;
import jp.normenia.android.ui.changemodel.DeleteCardViewModel_Factory;
import jp.normenia.android.ui.changemodel.ProcedureCardPasswordViewModel_Factory;
import jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel_Factory;
import jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionViewModel_Factory;
import jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmViewModel_Factory;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneActivityViewModel_Factory;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragmentViewModel_Factory;
import jp.normenia.android.ui.cooperation.issure.CidIssuerViewModel_Factory;
import jp.normenia.android.ui.dcardcancellation.DcardCancellationViewModel_Factory;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniActivityViewModel_Factory;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneViewModel_Factory;
import jp.normenia.android.ui.dcardregister.DCardRegisterViewModel_Factory;
import jp.normenia.android.ui.dcardupdate.DCardUpdateViewModel_Factory;
import jp.normenia.android.ui.dpaymentregister.DPaymentRegisterViewModel_Factory;
import jp.normenia.android.ui.dpaystartup.DpayAppLaunchViewModel_Factory;
import jp.normenia.android.ui.home.HomeTabViewModel_Factory;
import jp.normenia.android.ui.information.InformationViewModel_Factory;
import jp.normenia.android.ui.initialprocessing.InitialProcessingViewModel_Factory;
import jp.normenia.android.ui.intro.AppContractViewModel_Factory;
import jp.normenia.android.ui.intro.IntroViewModel_Factory;
import jp.normenia.android.ui.intro.TutorialViewModel_Factory;
import jp.normenia.android.ui.introducemodelchange.IntroduceModelChangeViewModel_Factory;
import jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterViewModel_Factory;
import jp.normenia.android.ui.modelchange.WithdrawDcardMiniViewModel_Factory;
import jp.normenia.android.ui.onlinepayment.completion.OnlinePaymentCompleteViewModel_Factory;
import jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmViewModel_Factory;
import jp.normenia.android.ui.onlinepayment.launcher.OnlinePaymentBrowserLauncherViewModel_Factory;
import jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateViewModel_Factory;
import jp.normenia.android.ui.permission.PhonePermissionViewModel_Factory;
import jp.normenia.android.ui.prelogin.PreLoginViewModel_Factory;
import jp.normenia.android.ui.recoverytest.RecoveryTestViewModel_Factory;
import jp.normenia.android.ui.shop.ShopTabViewModel_Factory;
import jp.normenia.android.ui.splash.SplashViewModel_Factory;
import jp.normenia.android.ui.support.ApplicationInformationViewModel_Factory;
import jp.normenia.android.ui.support.IdMemberViewModel_Factory;
import jp.normenia.android.ui.support.PushSettingViewModel_Factory;
import jp.normenia.android.ui.support.SupportTabViewModel_Factory;
import jp.normenia.android.ui.tab.CardInfoSyncViewModel_Factory;
import jp.normenia.android.ui.tab.TabBaseViewModel_Factory;
import jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureViewModel_Factory;
import jp.normenia.android.ui.versionup.VersionupViewModel_Factory;
import jp.normenia.android.ui.view.dialog.CustomDialogViewModel_Factory;
import jp.normenia.android.ui.view.dialog.ExpirationDialogViewModel_Factory;
import jp.normenia.android.ui.view.dialog.HintBottomSheetDialogViewModel_Factory;
import jp.normenia.android.ui.view.dialog.PaymentPasswordDialogViewModel_Factory;
import jp.normenia.android.ui.view.dialog.PermissionDialogViewModel_Factory;
import jp.normenia.android.ui.view.dialog.PushDialogViewModel_Factory;
import jp.normenia.android.ui.view.dialog.TelephoneInductionDialogViewModel_Factory;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogViewModel_Factory;
import jp.normenia.android.ui.webview.WebClientViewModel_Factory;

// Hilt view-model component: one provider per view model, the switch that builds each view model,
// and helpers that inject tasks and use cases.
public abstract class AppComponent {
    /**
     * The per-view-model component. One is built for each view model scope, from a
     * SavedStateHandle and a ViewModelLifecycle. It owns one provider per view model and the
     * member-injection helpers. It only holds references to its parent components, which supply
     * the shared dependencies through static getters.
     */
    private static final class ViewModelCImpl extends ViewModelComponentBase {
        /**
         * The parent component. The helpers below read shared dependencies from it through the
         * static ActivityRetainedCImpl getters.
         */
        private final ActivityRetainedCImpl appComponent;

        private final ActivityCImpl activityModule;

        /**
         * This field initializer runs before the constructor body. That is why selfComponent is
         * already non-null when the init methods pass it to each SwitchingProvider.
         */
        private final ViewModelCImpl selfComponent = this;

        /**
         * The providers are typed Provider<Object> because the Hilt view model map stores every
         * provider under that one value type. The concrete type is fixed by each provider's switch
         * id.
         */
        private Provider<Object> agreementAgainViewModelProvider;

        private Provider<Object> appContractViewModelProvider;

        private Provider<Object> applicationInformationViewModelProvider;

        private Provider<Object> authenticationViewModelProvider;

        private Provider<Object> campaignTabViewModelProvider;

        private Provider<Object> cardChangeModelCompletionViewModelProvider;

        private Provider<Object> cardChangeModelConfirmViewModelProvider;

        private Provider<Object> cardChangeModelViewModelProvider;

        private Provider<Object> cardDetailDialogViewModelProvider;

        private Provider<Object> cardInfoSyncViewModelProvider;

        private Provider<Object> cardSelectionViewModelProvider;

        private Provider<Object> cardTabViewModelProvider;

        private Provider<Object> cardUpdateViewModelProvider;

        private Provider<Object> changeModelViewModelProvider;

        private Provider<Object> cidIssuerViewModelProvider;

        private Provider<Object> customDialogViewModelProvider;

        private Provider<Object> dCardRegisterViewModelProvider;

        private Provider<Object> dCardUpdateViewModelProvider;

        private Provider<Object> dPaymentRegisterViewModelProvider;

        private Provider<Object> dcardCancellationViewModelProvider;

        private Provider<Object> dcardMiniActivityViewModelProvider;

        private Provider<Object> dcardMiniChangePhoneViewModelProvider;

        private Provider<Object> deleteCardCompletedViewModelProvider;

        private Provider<Object> deleteCardViewModelProvider;

        private Provider<Object> dpayAppLaunchViewModelProvider;

        private Provider<Object> expirationDialogViewModelProvider;

        private Provider<Object> getSpsp2CookieWebViewViewModelProvider;

        private Provider<Object> hintBottomSheetDialogViewModelProvider;

        private Provider<Object> homeTabViewModelProvider;

        private Provider<Object> idCardChangePhoneActivityViewModelProvider;

        private Provider<Object> idCardChangePhoneFragmentViewModelProvider;

        private Provider<Object> idMemberViewModelProvider;

        private Provider<Object> informationViewModelProvider;

        private Provider<Object> initialProcessingViewModelProvider;

        private Provider<Object> introViewModelProvider;

        private Provider<Object> introduceModelChangeViewModelProvider;

        private Provider<Object> menusDCardRegisterViewModelProvider;

        private Provider<Object> onlinePaymentBrowserLauncherViewModelProvider;

        private Provider<Object> onlinePaymentCompleteViewModelProvider;

        private Provider<Object> onlinePaymentConfirmViewModelProvider;

        private Provider<Object> otherIssueCardUpdateViewModelProvider;

        private Provider<Object> paymentPasswordDialogViewModelProvider;

        private Provider<Object> permissionDialogViewModelProvider;

        private Provider<Object> phonePermissionViewModelProvider;

        private Provider<Object> preLoginViewModelProvider;

        private Provider<Object> procedureCardPasswordViewModelProvider;

        private Provider<Object> pushDialogViewModelProvider;

        private Provider<Object> pushSettingViewModelProvider;

        private Provider<Object> recoveryTestViewModelProvider;

        private Provider<Object> registCardViewModelProvider;

        private Provider<Object> shopTabViewModelProvider;

        private Provider<Object> splashViewModelProvider;

        private Provider<Object> supportTabViewModelProvider;

        private Provider<Object> tabBaseViewModelProvider;

        private Provider<Object> telephoneInductionDialogViewModelProvider;

        private Provider<Object> transitionDcardAppViewModelProvider;

        private Provider<Object> tutorialViewModelProvider;

        private Provider<Object> variousMenuProcedureViewModelProvider;

        private Provider<Object> versionupViewModelProvider;

        private Provider<Object> webClientViewModelProvider;

        private Provider<Object> wifiConfirmationDialogViewModelProvider;

        private Provider<Object> withdrawDcardMiniViewModelProvider;

        @Override
        public Map getHiltViewModelAssistedMap() {
            // Returns an empty immutable map, so no view model in this component is built through
            // assisted injection.
            return ImmutableMap.of();
        }

        /**
         * Hilt reads this map to create view models without assisted injection. The return type is
         * a raw Map, so the key and value types are checked only by the builder's type arguments.
         */
        @Override
        public Map getHiltViewModelMap() {
            // Builds the map Hilt uses to find a view model's provider by class name. The keys are
            // fully qualified class-name strings, and LazyClassKeyMap matches them against the
            // requested class only at lookup time, so no view model class is loaded just to build
            // the map. The size hint of 62 equals the number of entries, one for each switch id
            // from 0 to 61. ImmutableMap throws when build() sees a duplicate key, and put()
            // throws on a null provider. So this map must only be built after all three init steps
            // in the constructor have run, and every key must be distinct.
            return LazyClassKeyMap.of(ImmutableMap.<String, Provider<Object>>
                      builderWithExpectedSize(62).put(ViewModelClassNames.agreementAgainViewModelKey, agreementAgainViewModelProvider)
                      .put(ViewModelClassNames.appContractViewModelKey, appContractViewModelProvider).put(ViewModelClassNames.applicationInformationViewModelKey, applicationInformationViewModelProvider)
                      .put(ViewModelClassNames.authenticationViewModelKey, authenticationViewModelProvider).put(ViewModelClassNames.campaignTabViewModelKey, campaignTabViewModelProvider)
                      .put(ViewModelClassNames.cardChangeModelCompletionViewModelKey, cardChangeModelCompletionViewModelProvider).put(ViewModelClassNames.cardChangeModelConfirmViewModelKey, cardChangeModelConfirmViewModelProvider)
                      .put(ViewModelClassNames.cardChangeModelViewModelKey, cardChangeModelViewModelProvider).put(ViewModelClassNames.cardDetailDialogViewModelKey, cardDetailDialogViewModelProvider)
                      .put(ViewModelClassNames.cardInfoSyncViewModelKey, cardInfoSyncViewModelProvider).put(ViewModelClassNames.cardSelectionViewModelKey, cardSelectionViewModelProvider)
                      .put(ViewModelClassNames.cardTabViewModelKey, cardTabViewModelProvider).put(ViewModelClassNames.cardUpdateViewModelKey, cardUpdateViewModelProvider)
                      .put(ViewModelClassNames.changeModelViewModelKey, changeModelViewModelProvider).put(ViewModelClassNames.cidIssuerViewModelKey, cidIssuerViewModelProvider)
                      .put(ViewModelClassNames.customDialogViewModelKey, customDialogViewModelProvider).put(ViewModelClassNames.dCardRegisterViewModelKey, dCardRegisterViewModelProvider)
                      .put(ViewModelClassNames.dCardUpdateViewModelKey, dCardUpdateViewModelProvider).put(ViewModelClassNames.dPaymentRegisterViewModelKey, dPaymentRegisterViewModelProvider)
                      .put(ViewModelClassNames.dcardCancellationViewModelKey, dcardCancellationViewModelProvider).put(ViewModelClassNames.dcardMiniActivityViewModelKey, dcardMiniActivityViewModelProvider)
                      .put(ViewModelClassNames.dcardMiniChangePhoneViewModelKey, dcardMiniChangePhoneViewModelProvider).put(ViewModelClassNames.deleteCardCompletedViewModelKey, deleteCardCompletedViewModelProvider)
                      .put(ViewModelClassNames.deleteCardViewModelKey, deleteCardViewModelProvider).put(ViewModelClassNames.dpayAppLaunchViewModelKey, dpayAppLaunchViewModelProvider)
                      .put(ViewModelClassNames.expirationDialogViewModelKey, expirationDialogViewModelProvider).put(ViewModelClassNames.getSpsp2CookieWebViewViewModelKey, getSpsp2CookieWebViewViewModelProvider)
                      .put(ViewModelClassNames.hintBottomSheetDialogViewModelKey, hintBottomSheetDialogViewModelProvider).put(ViewModelClassNames.homeTabViewModelKey, homeTabViewModelProvider)
                      .put(ViewModelClassNames.idCardChangePhoneActivityViewModelKey, idCardChangePhoneActivityViewModelProvider).put(ViewModelClassNames.idCardChangePhoneFragmentViewModelKey, idCardChangePhoneFragmentViewModelProvider)
                      .put(ViewModelClassNames.idMemberViewModelKey, idMemberViewModelProvider).put(ViewModelClassNames.informationViewModelKey, informationViewModelProvider)
                      .put(ViewModelClassNames.initialProcessingViewModelKey, initialProcessingViewModelProvider).put(ViewModelClassNames.introViewModelKey, introViewModelProvider)
                      .put(ViewModelClassNames.introduceModelChangeViewModelKey, introduceModelChangeViewModelProvider).put(ViewModelClassNames.menusDCardRegisterViewModelKey, menusDCardRegisterViewModelProvider)
                      .put(ViewModelClassNames.onlinePaymentBrowserLauncherViewModelKey, onlinePaymentBrowserLauncherViewModelProvider).put(ViewModelClassNames.onlinePaymentCompleteViewModelKey, onlinePaymentCompleteViewModelProvider)
                      .put(ViewModelClassNames.onlinePaymentConfirmViewModelKey, onlinePaymentConfirmViewModelProvider).put(ViewModelClassNames.otherIssueCardUpdateViewModelKey, otherIssueCardUpdateViewModelProvider)
                      .put(ViewModelClassNames.paymentPasswordDialogViewModelKey, paymentPasswordDialogViewModelProvider).put(ViewModelClassNames.permissionDialogViewModelKey, permissionDialogViewModelProvider)
                      .put(ViewModelClassNames.phonePermissionViewModelKey, phonePermissionViewModelProvider).put(ViewModelClassNames.preLoginViewModelKey, preLoginViewModelProvider)
                      .put(ViewModelClassNames.procedureCardPasswordViewModelKey, procedureCardPasswordViewModelProvider).put(ViewModelClassNames.pushDialogViewModelKey, pushDialogViewModelProvider)
                      .put(ViewModelClassNames.pushSettingViewModelKey, pushSettingViewModelProvider).put(ViewModelClassNames.recoveryTestViewModelKey, recoveryTestViewModelProvider)
                      .put(ViewModelClassNames.registCardViewModelKey, registCardViewModelProvider).put(ViewModelClassNames.shopTabViewModelKey, shopTabViewModelProvider)
                      .put(ViewModelClassNames.splashViewModelKey, splashViewModelProvider).put(ViewModelClassNames.supportTabViewModelKey, supportTabViewModelProvider)
                      .put(ViewModelClassNames.tabBaseViewModelKey, tabBaseViewModelProvider).put(ViewModelClassNames.telephoneInductionDialogViewModelKey, telephoneInductionDialogViewModelProvider)
                      .put(ViewModelClassNames.transitionDcardAppViewModelKey, transitionDcardAppViewModelProvider).put(ViewModelClassNames.tutorialViewModelKey, tutorialViewModelProvider)
                      .put(ViewModelClassNames.variousMenuProcedureViewModelKey, variousMenuProcedureViewModelProvider).put(ViewModelClassNames.versionupViewModelKey, versionupViewModelProvider)
                      .put(ViewModelClassNames.webClientViewModelKey, webClientViewModelProvider).put(ViewModelClassNames.wifiConfirmationDialogViewModelKey, wifiConfirmationDialogViewModelProvider)
                      .put(ViewModelClassNames.withdrawDcardMiniViewModelKey, withdrawDcardMiniViewModelProvider).build());
        }

        /**
         * Holds the map keys as strings so that the view model classes are not loaded when the map
         * is built. Each string must equal the view model's fully qualified class name exactly.
         * Otherwise the lookup for that class misses, even though its provider exists. Moving or
         * renaming a view model class means updating its string here.
         */
        private abstract static class ViewModelClassNames {
            static String dPaymentRegisterViewModelKey =
                    "jp.normenia.android.ui.dpaymentregister.DPaymentRegisterViewModel";

            static String campaignTabViewModelKey =
                    "jp.normenia.android.ui.campaign.CampaignTabViewModel";

            static String dCardUpdateViewModelKey =
                    "jp.normenia.android.ui.dcardupdate.DCardUpdateViewModel";

            static String splashViewModelKey =
                    "jp.normenia.android.ui.splash.SplashViewModel";

            static String pushDialogViewModelKey =
                    "jp.normenia.android.ui.view.dialog.PushDialogViewModel";

            static String otherIssueCardUpdateViewModelKey =
                    "jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateViewModel";

            static String idMemberViewModelKey =
                    "jp.normenia.android.ui.support.IdMemberViewModel";

            static String cardChangeModelCompletionViewModelKey =
                    "jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionViewModel";

            static String cardDetailDialogViewModelKey =
                    "jp.normenia.android.ui.card.CardDetailDialogViewModel";

            static String tutorialViewModelKey =
                    "jp.normenia.android.ui.intro.TutorialViewModel";

            static String onlinePaymentCompleteViewModelKey =
                    "jp.normenia.android.ui.onlinepayment.completion.OnlinePaymentCompleteViewModel";

            static String agreementAgainViewModelKey =
                    "jp.normenia.android.ui.agreementagain.AgreementAgainViewModel";

            static String idCardChangePhoneFragmentViewModelKey =
                    "jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragmentViewModel";

            static String cardChangeModelConfirmViewModelKey =
                    "jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmViewModel";

            static String changeModelViewModelKey =
                    "jp.normenia.android.ui.changemodel.ChangeModelViewModel";

            static String initialProcessingViewModelKey =
                    "jp.normenia.android.ui.initialprocessing.InitialProcessingViewModel";

            static String variousMenuProcedureViewModelKey =
                    "jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureViewModel";

            static String expirationDialogViewModelKey =
                    "jp.normenia.android.ui.view.dialog.ExpirationDialogViewModel";
        }

        /**
         * The constructor must assign appComponent and activityModule before calling the init
         * methods. Each SwitchingProvider copies those fields when it is constructed, so calling
         * the init methods earlier would leave every provider holding null parents. The first
         * failure would then come much later, on the first get().
         */
        private ViewModelCImpl(ActivityRetainedCImpl appComponent,
          ActivityCImpl activityModule, SavedStateHandle savedStateHandleParam,
          ViewModelLifecycle viewModelLifecycleParam) {
            this.appComponent = appComponent;
            this.activityModule = activityModule;
            // Together, the three init steps must assign every provider field that
            // getHiltViewModelMap reads. A field left unassigned stays null, and building the map
            // then fails.
            initFirstProviders(savedStateHandleParam, viewModelLifecycleParam);
            initSecondProviders(savedStateHandleParam, viewModelLifecycleParam);
            initializeViewModelProviders(savedStateHandleParam, viewModelLifecycleParam);
        }

        /**
         * Assigns the providers for ids 50 through 61, continuing the same numbering used by the
         * switch in SwitchingProvider.get(). Each number here must equal the case that builds the
         * view model named by the field it is stored in. For example, shopTabViewModelProvider
         * uses 50, and case 50 builds ShopTabViewModel.
         */
        private void initializeViewModelProviders(SavedStateHandle savedStateHandleParam,
          final ViewModelLifecycle viewModelLifecycleParam) {
            // Each id below must equal the switch case that builds the view model named by its
            // field. For example, splashViewModelProvider is 51 and case 51 builds
            // SplashViewModel.
            this.shopTabViewModelProvider = new SwitchingProvider<>(appComponent, activityModule, selfComponent, 50);
            this.splashViewModelProvider = new SwitchingProvider<>(appComponent, activityModule, selfComponent, 51);
            this.supportTabViewModelProvider = new SwitchingProvider<>(appComponent, activityModule, selfComponent, 52);
            this.tabBaseViewModelProvider = new SwitchingProvider<>(appComponent, activityModule, selfComponent, 53);
            this.telephoneInductionDialogViewModelProvider = new SwitchingProvider<>(appComponent, activityModule, selfComponent, 54);
            this.transitionDcardAppViewModelProvider = new SwitchingProvider<>(appComponent, activityModule, selfComponent, 55);
            this.tutorialViewModelProvider = new SwitchingProvider<>(appComponent, activityModule, selfComponent, 56);
            this.variousMenuProcedureViewModelProvider = new SwitchingProvider<>(appComponent, activityModule, selfComponent, 57);
            this.versionupViewModelProvider = new SwitchingProvider<>(appComponent, activityModule, selfComponent, 58);
            this.webClientViewModelProvider = new SwitchingProvider<>(appComponent, activityModule, selfComponent, 59);
            this.wifiConfirmationDialogViewModelProvider = new SwitchingProvider<>(appComponent, activityModule, selfComponent, 60);
            // 61 is the last id and the highest case in the switch. A new view model added after
            // this one takes 62, needs a matching case, and raises the map's size hint.
            this.withdrawDcardMiniViewModelProvider = new SwitchingProvider<>(appComponent, activityModule, selfComponent, 61);
        }

        /**
         * Sets the three dependencies of a WithdrawCardUseCase on the given instance and returns
         * that same instance, so it can be used inline where the object is created.
         * provideR2Handler and getAppContractUseCase are called again on every injection. The card
         * repository comes from the parent component.
         */
        private WithdrawCardUseCase injectDialogBase(
                WithdrawCardUseCase instance) {
            // These three calls set separate members, so their order does not change the result.
            // Each dependency is fetched anew on every injection.
            WithdrawUseCaseInjector.setCardListTask(instance, provideR2Handler());
            WithdrawUseCaseInjector.setWithdrawTask(instance, getAppContractUseCase());
            WithdrawUseCaseInjector.setCardRepository(instance, ActivityRetainedCImpl.getTaskBuilderA(appComponent));
            return instance;
        }

        /**
         * Sets the five dependencies of a DcmxResignPreTask on the given instance and returns the
         * same instance. Four of them come from static getters on the parent component. The card
         * reader comes from this component's provideJ2Handler.
         */
        private DcmxResignPreTask injectTaskBase(
                DcmxResignPreTask instance) {
            // These calls set separate members and can be reordered. getTaskBuilderA also supplies
            // the card repository and card store in the other helpers.
            DcmxResignPreTaskInjector.injectCardService(instance, ActivityRetainedCImpl.getSyncProvider(appComponent));
            DcmxResignPreTaskInjector.injectFelicaSession(instance, ActivityRetainedCImpl.getIdentityBuilder(appComponent));
            DcmxResignPreTaskInjector.injectAppData(instance, ActivityRetainedCImpl.getTaskBuilderA(appComponent));
            DcmxResignPreTaskInjector.injectTracker(instance, ActivityRetainedCImpl.getTimerProvider(appComponent));
            DcmxResignPreTaskInjector.injectCardReader(instance, provideJ2Handler());
            return instance;
        }

        /**
         * Sets the identity and task-builder members of an ApplicationComponentFactory from the
         * parent component, and returns the same instance.
         */
        private ApplicationComponentFactory injectFragmentHelper(
                ApplicationComponentFactory instance) {
            FragmentHelperInjector.injectIdentity(instance, ActivityRetainedCImpl.getIdentityBuilder(appComponent));
            FragmentHelperInjector.injectTaskBuilder(instance, ActivityRetainedCImpl.getTaskBuilderA(appComponent));
            return instance;
        }

        /**
         * Sets the seven dependencies of a WithdrawDalteTecTask on the given instance and returns
         * the same instance. provideJ2Handler is shared with DcmxResignPreTask's card reader. The
         * rest come from static getters on the parent component.
         */
        private WithdrawDalteTecTask injectMessageBase(
                WithdrawDalteTecTask instance) {
            // The felica session here comes from getSyncProvider, the same getter that supplies
            // DcmxResignPreTask's card service. The felica controller comes from
            // getIdentityBuilder.
            WithdrawDalteTecTaskInjector.setFelicaSession(instance, ActivityRetainedCImpl.getSyncProvider(appComponent));
            WithdrawDalteTecTaskInjector.setIds06Client(instance, ActivityRetainedCImpl.getWorkerProvider(appComponent));
            WithdrawDalteTecTaskInjector.setCardOperator(instance, provideJ2Handler());
            WithdrawDalteTecTaskInjector.setRecoveryInfoStore(instance, ActivityRetainedCImpl.getDaoBuilder(appComponent));
            WithdrawDalteTecTaskInjector.setFelicaController(instance, ActivityRetainedCImpl.getIdentityBuilder(appComponent));
            WithdrawDalteTecTaskInjector.setCardStore(instance, ActivityRetainedCImpl.getTaskBuilderA(appComponent));
            WithdrawDalteTecTaskInjector.setAuditLogger(instance, ActivityRetainedCImpl.getTimerProvider(appComponent));
            return instance;
        }

        /**
         * Creates a new StoreCardTask on every call and injects its members before returning it.
         * No instance is kept between calls.
         */
        private StoreCardTask storeCardTask() {
            return injectStoreCardTask(StoreCardTaskFactory.newInstance());
        }

        /**
         * This static bridge lets SwitchingProvider, which has no outer instance, call the
         * instance method that injects members. The target component is passed in explicitly. The
         * same model object that was passed in is returned with its members filled in.
         */
        static GetSpsp2CookieWebViewViewModel injectGetSpsp2CookieWebViewViewModel(
                ViewModelCImpl component, GetSpsp2CookieWebViewViewModel model) {
            return component.injectGetSpsp2CookieWebViewViewModelMembers(model);
        }

        /**
         * A single provider class serves every view model and picks the one to build by its
         * integer id. It stores no instance, so each get() builds and injects a fresh view model.
         * It is a static nested class with no outer instance, so it reaches the component only
         * through the references passed to its constructor.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final ActivityRetainedCImpl appComponent;

            private final ActivityCImpl activityModule;

            private final ViewModelCImpl selfComponent;

            private final int id;

            /**
             * Stores the three component references and the id unchanged. Nothing is built until
             * get() is called.
             */
            SwitchingProvider(ActivityRetainedCImpl appComponent,
                    ActivityCImpl activityModule, ViewModelCImpl selfComponent, int id) {
                this.appComponent = appComponent;
                this.activityModule = activityModule;
                this.selfComponent = selfComponent;
                this.id = id;
            }

            /**
             * The cast to T is unchecked because of erasure. Only the agreement between a
             * provider's id and the case it reaches makes the returned object the right type. A
             * mismatched id surfaces as a ClassCastException in the caller, not here.
             */
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // The ids follow the alphabetical order of the view models' simple class names,
                // and they must match the ids assigned in the init methods. Inserting a view model
                // in the middle shifts every later id. When that happens, the numbers given to the
                // SwitchingProvider constructors must change with it.
                switch (id) {
                    case 0: // jp.normenia.android.ui.agreementagain.AgreementAgainViewModel
                    return (T) injectAgreementAgainViewModel(selfComponent, AgreementAgainViewModel_Factory.newInstance());

                    case 1: // jp.normenia.android.ui.intro.AppContractViewModel
                    return (T) injectAppContractViewModel(selfComponent, AppContractViewModel_Factory.newInstance());

                    case 2: // jp.normenia.android.ui.support.ApplicationInformationViewModel
                    return (T) injectApplicationInformationViewModel(selfComponent, ApplicationInformationViewModel_Factory.newInstance());

                    case 3: // jp.normenia.android.ui.authentication.AuthenticationViewModel
                    return (T) injectAuthenticationViewModel(selfComponent, AuthenticationViewModel_Factory.newInstance());

                    case 4: // jp.normenia.android.ui.campaign.CampaignTabViewModel
                    return (T) injectCampaignTabViewModel(selfComponent, CampaignTabViewModel_Factory.newInstance());

                    case 5: // jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionViewModel
                    return (T) injectCardChangeModelCompletionViewModel(selfComponent, CardChangeModelCompletionViewModel_Factory.newInstance());

                    case 6: // jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmViewModel
                    return (T) injectCardChangeModelConfirmViewModel(selfComponent, CardChangeModelConfirmViewModel_Factory.newInstance());

                    case 7: // jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel
                    return (T) injectCardChangeModelViewModel(selfComponent, CardChangeModelViewModel_Factory.newInstance());

                    case 8: // jp.normenia.android.ui.card.CardDetailDialogViewModel
                    return (T) injectCardDetailDialogViewModel(selfComponent, CardDetailDialogViewModel_Factory.newInstance());

                    case 9: // jp.normenia.android.ui.tab.CardInfoSyncViewModel
                    // CardInfoSyncViewModel is returned straight from its factory with no member
                    // injection step. It therefore receives no injected members from this
                    // component.
                    return (T) CardInfoSyncViewModel_Factory.newInstance();

                    case 10: // jp.normenia.android.ui.cardselect.CardSelectionViewModel
                    return (T) injectCardSelectionViewModel(selfComponent, CardSelectionViewModel_Factory.newInstance());

                    case 11: // jp.normenia.android.ui.card.CardTabViewModel
                    return (T) injectCardTabViewModel(selfComponent, CardTabViewModel_Factory.newInstance());

                    case 12: // jp.normenia.android.ui.cardupdate.CardUpdateViewModel
                    return (T) injectCardUpdateViewModel(selfComponent, CardUpdateViewModel_Factory.newInstance());

                    case 13: // jp.normenia.android.ui.changemodel.ChangeModelViewModel
                    return (T) injectChangeModelViewModel(selfComponent, ChangeModelViewModel_Factory.newInstance());

                    case 14: // jp.normenia.android.ui.cooperation.issure.CidIssuerViewModel
                    // Uses injectCidIssuerViewModel2, unlike the name pattern of the other cases.
                    // Changing the members of this view model means changing that method.
                    return (T) injectCidIssuerViewModel2(selfComponent, CidIssuerViewModel_Factory.newInstance());

                    case 15: // jp.normenia.android.ui.view.dialog.CustomDialogViewModel
                    return (T) injectCustomDialogViewModel(selfComponent, CustomDialogViewModel_Factory.newInstance());

                    case 16: // jp.normenia.android.ui.dcardregister.DCardRegisterViewModel
                    return (T) injectDCardRegisterViewModel(selfComponent, DCardRegisterViewModel_Factory.newInstance());

                    case 17: // jp.normenia.android.ui.dcardupdate.DCardUpdateViewModel
                    return (T) injectDCardUpdateViewModel(selfComponent, DCardUpdateViewModel_Factory.newInstance());

                    case 18: // jp.normenia.android.ui.dpaymentregister.DPaymentRegisterViewModel
                    return (T) injectDPaymentRegisterViewModel(selfComponent, DPaymentRegisterViewModel_Factory.newInstance());

                    case 19: // jp.normenia.android.ui.dcardcancellation.DcardCancellationViewModel
                    return (T) injectDcardCancellationViewModel(selfComponent, DcardCancellationViewModel_Factory.newInstance());

                    case 20: // jp.normenia.android.ui.dcardminichangephone.DcardMiniActivityViewModel
                    return (T) injectDcardMiniActivityViewModel(selfComponent, DcardMiniActivityViewModel_Factory.newInstance());

                    case 21: // jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneViewModel
                    return (T) injectDcardMiniChangePhoneViewModel(selfComponent, DcardMiniChangePhoneViewModel_Factory.newInstance());

                    case 22: // jp.normenia.android.ui.changemodel.DeleteCardCompletedViewModel
                    return (T) injectDeleteCardCompletedViewModel(selfComponent, DeleteCardCompletedViewModel_Factory.newInstance());

                    case 23: // jp.normenia.android.ui.changemodel.DeleteCardViewModel
                    return (T) injectDeleteCardViewModel(selfComponent, DeleteCardViewModel_Factory.newInstance());

                    case 24: // jp.normenia.android.ui.dpaystartup.DpayAppLaunchViewModel
                    return (T) injectDpayAppLaunchViewModel(selfComponent, DpayAppLaunchViewModel_Factory.newInstance());

                    case 25: // jp.normenia.android.ui.view.dialog.ExpirationDialogViewModel
                    // ExpirationDialogViewModel is returned straight from its factory, so no
                    // members are injected into it here.
                    return (T) ExpirationDialogViewModel_Factory.newInstance();

                    case 26: // jp.normenia.android.ui.authentication.GetSpsp2CookieWebViewViewModel
                    return (T) injectGetSpsp2CookieWebViewViewModel(selfComponent, GetSpsp2CookieWebViewViewModel_Factory.newInstance());

                    case 27: // jp.normenia.android.ui.view.dialog.HintBottomSheetDialogViewModel
                    return (T) injectHintBottomSheetDialogViewModel(selfComponent, HintBottomSheetDialogViewModel_Factory.newInstance());

                    case 28: // jp.normenia.android.ui.home.HomeTabViewModel
                    return (T) injectHomeTabViewModel(selfComponent, HomeTabViewModel_Factory.newInstance());

                    case 29: // jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneActivityViewModel
                    return (T) injectIDCardChangePhoneActivityViewModel(selfComponent, IDCardChangePhoneActivityViewModel_Factory.newInstance());

                    case 30: // jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragmentViewModel
                    return (T) injectIDCardChangePhoneFragmentViewModel(selfComponent, IDCardChangePhoneFragmentViewModel_Factory.newInstance());

                    case 31: // jp.normenia.android.ui.support.IdMemberViewModel
                    return (T) injectIdMemberViewModel(selfComponent, IdMemberViewModel_Factory.newInstance());

                    case 32: // jp.normenia.android.ui.information.InformationViewModel
                    return (T) injectInformationViewModel(selfComponent, InformationViewModel_Factory.newInstance());

                    case 33: // jp.normenia.android.ui.initialprocessing.InitialProcessingViewModel
                    return (T) injectInitialProcessingViewModel(selfComponent, InitialProcessingViewModel_Factory.newInstance());

                    case 34: // jp.normenia.android.ui.intro.IntroViewModel
                    return (T) injectIntroViewModel(selfComponent, IntroViewModel_Factory.newInstance());

                    case 35: // jp.normenia.android.ui.introducemodelchange.IntroduceModelChangeViewModel
                    return (T) injectIntroduceModelChangeViewModel(selfComponent, IntroduceModelChangeViewModel_Factory.newInstance());

                    case 36: // jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterViewModel
                    return (T) injectMenusDCardRegisterViewModel(selfComponent, MenusDCardRegisterViewModel_Factory.newInstance());

                    case 37: // jp.normenia.android.ui.onlinepayment.launcher.OnlinePaymentBrowserLauncherViewModel
                    return (T) injectOnlinePaymentBrowserLauncherViewModel(selfComponent, OnlinePaymentBrowserLauncherViewModel_Factory.newInstance());

                    case 38: // jp.normenia.android.ui.onlinepayment.completion.OnlinePaymentCompleteViewModel
                    return (T) injectOnlinePaymentCompleteViewModel(selfComponent, OnlinePaymentCompleteViewModel_Factory.newInstance());

                    case 39: // jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmViewModel
                    return (T) injectOnlinePaymentConfirmViewModel(selfComponent, OnlinePaymentConfirmViewModel_Factory.newInstance());

                    case 40: // jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateViewModel
                    return (T) injectOtherIssueCardUpdateViewModel(selfComponent, OtherIssueCardUpdateViewModel_Factory.newInstance());

                    case 41: // jp.normenia.android.ui.view.dialog.PaymentPasswordDialogViewModel
                    // PaymentPasswordDialogViewModel is returned straight from its factory, so no
                    // members are injected into it here.
                    return (T) PaymentPasswordDialogViewModel_Factory.newInstance();

                    case 42: // jp.normenia.android.ui.view.dialog.PermissionDialogViewModel
                    return (T) injectPermissionDialogViewModel(selfComponent, PermissionDialogViewModel_Factory.newInstance());

                    case 43: // jp.normenia.android.ui.permission.PhonePermissionViewModel
                    return (T) injectPhonePermissionViewModel(selfComponent, PhonePermissionViewModel_Factory.newInstance());

                    case 44: // jp.normenia.android.ui.prelogin.PreLoginViewModel
                    return (T) injectPreLoginViewModel(selfComponent, PreLoginViewModel_Factory.newInstance());

                    case 45: // jp.normenia.android.ui.changemodel.ProcedureCardPasswordViewModel
                    return (T) injectProcedureCardPasswordViewModel(selfComponent, ProcedureCardPasswordViewModel_Factory.newInstance());

                    case 46: // jp.normenia.android.ui.view.dialog.PushDialogViewModel
                    return (T) injectPushDialogViewModel(selfComponent, PushDialogViewModel_Factory.newInstance());

                    case 47: // jp.normenia.android.ui.support.PushSettingViewModel
                    return (T) injectPushSettingViewModel(selfComponent, PushSettingViewModel_Factory.newInstance());

                    case 48: // jp.normenia.android.ui.recoverytest.RecoveryTestViewModel
                    return (T) injectRecoveryTestViewModel(selfComponent, RecoveryTestViewModel_Factory.newInstance());

                    case 49: // jp.normenia.android.ui.cardregist.RegistCardViewModel
                    // Uses injectRegistCard, unlike the name pattern of the other cases. Changing
                    // the members of this view model means changing that method.
                    return (T) injectRegistCard(selfComponent, RegistCardViewModel_Factory.newInstance());

                    case 50: // jp.normenia.android.ui.shop.ShopTabViewModel
                    return (T) injectShopTabViewModel(selfComponent, ShopTabViewModel_Factory.newInstance());

                    case 51: // jp.normenia.android.ui.splash.SplashViewModel
                    return (T) injectSplashViewModel(selfComponent, SplashViewModel_Factory.newInstance());

                    case 52: // jp.normenia.android.ui.support.SupportTabViewModel
                    return (T) injectSupportTabViewModel(selfComponent, SupportTabViewModel_Factory.newInstance());

                    case 53: // jp.normenia.android.ui.tab.TabBaseViewModel
                    // TabBaseViewModel takes a constructor argument from provideR3Handler and then
                    // also gets member injection. Changing its constructor means changing this
                    // call as well as the injector.
                    return (T) injectTabBaseViewModel(selfComponent, TabBaseViewModel_Factory.newInstance(ViewModelCImpl.provideR3Handler(selfComponent)));

                    case 54: // jp.normenia.android.ui.view.dialog.TelephoneInductionDialogViewModel
                    return (T) injectTelephoneInductionDialogViewModel(selfComponent, TelephoneInductionDialogViewModel_Factory.newInstance());

                    case 55: // jp.normenia.android.ui.card.cardselect.TransitionDcardAppViewModel
                    return (T) injectTransitionDcardAppViewModel(selfComponent, TransitionDcardAppViewModel_Factory.newInstance());

                    case 56: // jp.normenia.android.ui.intro.TutorialViewModel
                    return (T) injectTutorialViewModel(selfComponent, TutorialViewModel_Factory.newInstance());

                    case 57: // jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureViewModel
                    return (T) injectVariousMenuProcedureViewModel(selfComponent, VariousMenuProcedureViewModel_Factory.newInstance());

                    case 58: // jp.normenia.android.ui.versionup.VersionupViewModel
                    // VersionupViewModel takes its constructor argument from
                    // getCampaignRepositoryProvider before member injection. The factory's
                    // parameter list must stay in step with this call.
                    return (T) injectVersionupViewModel(selfComponent, VersionupViewModel_Factory.newInstance(ViewModelCImpl.getCampaignRepositoryProvider(selfComponent)));

                    case 59: // jp.normenia.android.ui.webview.WebClientViewModel
                    return (T) injectWebClientViewModel(selfComponent, WebClientViewModel_Factory.newInstance());

                    case 60: // jp.normenia.android.ui.view.dialog.WifiConfirmationDialogViewModel
                    return (T) injectWifiConfirmationDialogViewModel(selfComponent, WifiConfirmationDialogViewModel_Factory.newInstance());

                    case 61: // jp.normenia.android.ui.modelchange.WithdrawDcardMiniViewModel
                    return (T) injectWithdrawDcardMiniViewModel(selfComponent, WithdrawDcardMiniViewModel_Factory.newInstance());

                    // Reached only when a provider was constructed with an id outside 0 to 61. The
                    // id is kept in the error so the bad number is visible.
                    default: throw new AssertionError(id);
                }
            }
        }
    }
}
