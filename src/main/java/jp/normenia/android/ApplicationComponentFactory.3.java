package jp.normenia.android;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;
import jp.normenia.android.ui.campaign.CampaignTabFragment;
import jp.normenia.android.ui.card.CardDetailDialogFragment;
import jp.normenia.android.ui.card.CardDetailDialogFragment_MembersInjector;
import jp.normenia.android.ui.card.CardTabFragment;
import jp.normenia.android.ui.card.CardTabFragment_MembersInjector;
import jp.normenia.android.ui.card.cardselect.TransitionDcardAppActivity;
import jp.normenia.android.ui.changemodel.DeleteCardCompletedFragment;
import jp.normenia.android.ui.changemodel.DeleteCardFragment;
import jp.normenia.android.ui.changemodel.DeleteCardFragment_MembersInjector;
import jp.normenia.android.ui.changemodel.ProcedureCardPasswordFragment;
import jp.normenia.android.ui.changemodel.ProcedureCardPasswordFragment_MembersInjector;
import jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelFragment;
import jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelFragment_MembersInjector;
import jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionFragment;
import jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmFragment;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragment;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragment_MembersInjector;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.customize.CustomizeModelGetter_Factory;
import jp.normenia.android.ui.customize.CustomizeModelGetter_MembersInjector;
import jp.normenia.android.ui.dcardminichangephone.DCardMiniChangePhoneFragment;
import jp.normenia.android.ui.dcardminichangephone.DCardMiniChangePhoneFragment_MembersInjector;
import jp.normenia.android.ui.home.HomeTabFragment;
import jp.normenia.android.ui.home.HomeTabFragment_MembersInjector;
import jp.normenia.android.ui.intro.AppContractFragment;
import jp.normenia.android.ui.intro.TutorialFragment;
import jp.normenia.android.ui.shop.ShopTabFragment;
import jp.normenia.android.ui.support.SupportTabFragment;
import jp.normenia.android.ui.versionup.VersionupActivity;
import jp.normenia.android.ui.view.dialog.CustomizeDialogFragment;
import jp.normenia.android.ui.view.dialog.CustomizeDialogFragment_MembersInjector;
import jp.normenia.android.ui.view.dialog.ExpirationDialogFragment;
import jp.normenia.android.ui.view.dialog.HintBottomSheetDialogFragment;
import jp.normenia.android.ui.view.dialog.PaymentPasswordDialogFragment;
import jp.normenia.android.ui.view.dialog.PermissionDialogFragment;
import jp.normenia.android.ui.view.dialog.PushDialogFragment;
import jp.normenia.android.ui.view.dialog.TelephoneInductionDialogFragment;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogFragment;
import jp.normenia.android.ui.webview.WebClientActivity;

/**
 * Holds the component implementations for each scope and the builders that create them. Each
 * builder is created with its parent components, then takes one required Android object, and
 * build() refuses to run until that object is set.
 */
public abstract class ApplicationComponentFactory {

    /**
     * Activityスコープのコンポーネント
     */
    private static final class ActivityComponentImpl extends ActivityInjectorComponent {

        /**
         * No members are injected into VersionupActivity. The method is here because the component
         * declares it. A field added to the activity for injection stays unset until it is filled
         * here.
         */
        @Override
        public void injectVersionupActivity(VersionupActivity activity) {

        }

        /**
         * No members are injected into TransitionDcardAppActivity. Any injected field added to it
         * must be filled here.
         */
        @Override
        public void injectTransitionDcardAppActivity(TransitionDcardAppActivity activity) {

        }

        /**
         * No members are injected into WebClientActivity. Any injected field added to it must be
         * filled here.
         */
        @Override
        public void injectWebClientActivity(WebClientActivity activity) {
        }

        /**
         * Fully qualified class names held as plain text. A rename or package move of a named
         * class does not update these strings. Each one must be edited by hand to keep matching
         * the class it names.
         */
        private abstract static class ViewModelClassNames {
            static String supportTabViewModelName ="jp.normenia.android.ui.support.SupportTabViewModel";
            static String dCardUpdateViewModelName ="jp.normenia.android.ui.dcardupdate.DCardUpdateViewModel";
            static String tutorialViewModelName ="jp.normenia.android.ui.intro.TutorialViewModel";
            static String onlinePaymentCompleteViewModelName ="jp.normenia.android.ui.onlinepayment.completion.OnlinePaymentCompleteViewModel";
            static String introViewModelName ="jp.normenia.android.ui.intro.IntroViewModel";
            static String dpayAppLaunchViewModelName ="jp.normenia.android.ui.dpaystartup.DpayAppLaunchViewModel";
            static String recoveryTestViewModelName ="jp.normenia.android.ui.recoverytest.RecoveryTestViewModel";
            static String deleteCardCompletedViewModelName ="jp.normenia.android.ui.changemodel.DeleteCardCompletedViewModel";
            static String informationViewModelName ="jp.normenia.android.ui.information.InformationViewModel";
            static String preLoginViewModelName ="jp.normenia.android.ui.prelogin.PreLoginViewModel";
            static String hintBottomSheetDialogViewModelName ="jp.normenia.android.ui.view.dialog.HintBottomSheetDialogViewModel";
            static String getSpsp2CookieWebViewViewModelName ="jp.normenia.android.ui.authentication.GetSpsp2CookieWebViewViewModel";
            static String expirationDialogViewModelName ="jp.normenia.android.ui.view.dialog.ExpirationDialogViewModel";
            static String deleteCardViewModelName ="jp.normenia.android.ui.changemodel.DeleteCardViewModel";
            static String withdrawDcardMiniViewModelName ="jp.normenia.android.ui.modelchange.WithdrawDcardMiniViewModel";
            static String customDialogViewModelName ="jp.normenia.android.ui.view.dialog.CustomDialogViewModel";
            static String idMemberViewModelName ="jp.normenia.android.ui.support.IdMemberViewModel";
            static String paymentPasswordDialogViewModelName ="jp.normenia.android.ui.view.dialog.PaymentPasswordDialogViewModel";
            static String tabBaseViewModelName ="jp.normenia.android.ui.tab.TabBaseViewModel";
            static String pushDialogViewModelName ="jp.normenia.android.ui.view.dialog.PushDialogViewModel";
            static String registCardViewModelName ="jp.normenia.android.ui.cardregist.RegistCardViewModel";
            static String dcardRegisterViewModelName ="jp.normenia.android.ui.dcardregister.DCardRegisterViewModel";
            static String authenticationViewModelName ="jp.normenia.android.ui.authentication.AuthenticationViewModel";
            static String applicationInformationViewModelName ="jp.normenia.android.ui.support.ApplicationInformationViewModel";
            static String transitionDcardAppViewModelName ="jp.normenia.android.ui.card.cardselect.TransitionDcardAppViewModel";
            static String dcardMiniActivityViewModelName ="jp.normenia.android.ui.dcardminichangephone.DcardMiniActivityViewModel";
            static String cardUpdateViewModelName ="jp.normenia.android.ui.cardupdate.CardUpdateViewModel";
            static String telephoneInductionDialogViewModelName ="jp.normenia.android.ui.view.dialog.TelephoneInductionDialogViewModel";
            static String cardTabViewModelName ="jp.normenia.android.ui.card.CardTabViewModel";
            static String wifiConfirmationDialogViewModelName ="jp.normenia.android.ui.view.dialog.WifiConfirmationDialogViewModel";
            static String initialProcessingViewModelName ="jp.normenia.android.ui.initialprocessing.InitialProcessingViewModel";
            static String dcardCancellationViewModelName ="jp.normenia.android.ui.dcardcancellation.DcardCancellationViewModel";
            static String menusDCardRegisterViewModelName ="jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterViewModel";
            static String introduceModelChangeViewModelName ="jp.normenia.android.ui.introducemodelchange.IntroduceModelChangeViewModel";
            static String cardInfoSyncViewModelName ="jp.normenia.android.ui.tab.CardInfoSyncViewModel";
            static String pushSettingViewModelName ="jp.normenia.android.ui.support.PushSettingViewModel";
            static String webClientViewModelName ="jp.normenia.android.ui.webview.WebClientViewModel";
            static String cardChangeModelConfirmViewModelName ="jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmViewModel";
            static String permissionDialogViewModelName ="jp.normenia.android.ui.view.dialog.PermissionDialogViewModel";
            static String procedureCardPasswordViewModelName ="jp.normenia.android.ui.changemodel.ProcedureCardPasswordViewModel";
            static String changeModelViewModelName ="jp.normenia.android.ui.changemodel.ChangeModelViewModel";
            static String shopTabViewModelName ="jp.normenia.android.ui.shop.ShopTabViewModel";
            static String cardChangeModelCompletionViewModelName ="jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionViewModel";
            static String cidIssuerViewModelName ="jp.normenia.android.ui.cooperation.issure.CidIssuerViewModel";
            static String idCardChangePhoneFragmentViewModelName ="jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragmentViewModel";
            static String versionupViewModelName ="jp.normenia.android.ui.versionup.VersionupViewModel";
            static String homeTabViewModelName ="jp.normenia.android.ui.home.HomeTabViewModel";
            static String otherIssueCardUpdateViewModelName ="jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateViewModel";
            static String dcardMiniChangePhoneViewModelName ="jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneViewModel";
            static String idCardChangePhoneActivityViewModelName ="jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneActivityViewModel";
            static String campaignTabViewModelName ="jp.normenia.android.ui.campaign.CampaignTabViewModel";
            static String agreementAgainViewModelName ="jp.normenia.android.ui.agreementagain.AgreementAgainViewModel";
            static String cardSelectionViewModelName ="jp.normenia.android.ui.cardselect.CardSelectionViewModel";
            static String cardChangeModelViewModelName ="jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel";
            static String onlinePaymentBrowserLauncherViewModelName ="jp.normenia.android.ui.onlinepayment.launcher.OnlinePaymentBrowserLauncherViewModel";
            static String cardDetailDialogViewModelName ="jp.normenia.android.ui.card.CardDetailDialogViewModel";
            static String phonePermissionViewModelName ="jp.normenia.android.ui.permission.PhonePermissionViewModel";
            static String dPaymentRegisterViewModelName ="jp.normenia.android.ui.dpaymentregister.DPaymentRegisterViewModel";
            static String onlinePaymentConfirmViewModelName ="jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmViewModel";
            static String splashViewModelName ="jp.normenia.android.ui.splash.SplashViewModel";
            static String appContractViewModelName ="jp.normenia.android.ui.intro.AppContractViewModel";
            static String variousMenuProcedureViewModelName ="jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureViewModel";
        }
    }

    /**
     * Viewスコープのコンポーネント
     */
    private static final class ViewComponentImpl extends ViewInjectorComponent {
        private final ActivityRetainedCImpl appComponent;
        private final ActivityCImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final ViewComponentImpl self = this;

        private ViewComponentImpl(final ActivityRetainedCImpl appComponent, final ActivityCImpl retainedComponent, final ActivityComponentImpl activityComponent, final View view) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Fragment内のViewスコープのコンポーネント
     */
    private static final class ViewWithFragmentComponentImpl extends ViewWithFragmentInjectorComponent {
        private final ActivityRetainedCImpl appComponent;
        private final ActivityCImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl fragmentComponent;
        private final ViewWithFragmentComponentImpl self = this;

        private ViewWithFragmentComponentImpl(final ActivityRetainedCImpl appComponent, final ActivityCImpl retainedComponent, final ActivityComponentImpl activityComponent, final FragmentComponentImpl fragmentComponent, final View view) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;

        }
    }

    /**
     * Fragmentスコープのコンポーネント
     */
    private static final class FragmentComponentImpl extends FragmentInjectorComponent {
        private final ActivityRetainedCImpl appComponent;
        private final ActivityCImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl self = this;

        private FragmentComponentImpl(ActivityRetainedCImpl appComponent, ActivityCImpl retainedComponent, ActivityComponentImpl activityComponent, Fragment fragment) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }

        /**
         * The fragment component has no factory source of its own and hands the request to the
         * enclosing activity component. A fragment and its activity therefore resolve view models
         * through the same factory.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityComponent.getHiltInternalFactoryFactory();
        }

        /**
         * self is passed as the parent. Views built from this builder reach this fragment
         * component and, through it, the same activity and retained components.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentBuilder(appComponent, retainedComponent, activityComponent, self);
        }

        @Override
        public void injectCardDetailDialogFragment(CardDetailDialogFragment fragment) {
            fillCardDetailDialogFragment(fragment);
        }
        /**
         * Builds a fresh CustomizeModelGetter on every call and caches nothing. Each
         * CustomizeDialogFragment injection therefore gets its own getter and, through
         * fillCustomizeModelGetter, its own UseCase.
         */
        private CustomizeModelGetter createCustomizeModelGetter() {
            return fillCustomizeModelGetter(CustomizeModelGetter_Factory.newInstance());
        }

        private UseCases.UseCase createUseCase() {
            return fillUseCase(UseCases.UseCaseFactory.newInstance());
        }

        /**
         * Fill methods return the instance they were given. This lets them wrap construction, as
         * createCustomizeModelGetter does, as well as fill an object that already exists.
         */
        private DeleteCardFragment fillDeleteCardFragment(DeleteCardFragment instance) {
            DeleteCardFragment_MembersInjector.injectMResultErrorHandler(instance, ActivityComponentImpl.provideResultErrorHandler(activityComponent));
            return instance;
        }

        private IDCardChangePhoneFragment fillIDCardChangePhoneFragment(IDCardChangePhoneFragment instance) {
            IDCardChangePhoneFragment_MembersInjector.injectMResultErrorHandler(instance, ActivityComponentImpl.provideResultErrorHandler(activityComponent));
            return instance;
        }

        private CustomizeDialogFragment fillCustomizeDialogFragment(CustomizeDialogFragment instance) {
            CustomizeDialogFragment_MembersInjector.injectMCustomizeModelGetter(instance, createCustomizeModelGetter());
            return instance;
        }

        private ProcedureCardPasswordFragment fillProcedureCardPasswordFragment(ProcedureCardPasswordFragment instance) {
            ProcedureCardPasswordFragment_MembersInjector.injectMResultErrorHandler(instance, ActivityComponentImpl.provideResultErrorHandler(activityComponent));
            return instance;
        }

        /**
         * Each of the two error-handler fields is filled by its own provideResultErrorHandler
         * call. Whether both end up as the same object depends on that method, not on this code.
         */
        private CardTabFragment fillCardTabFragment(CardTabFragment instance) {
            CardTabFragment_MembersInjector.injectMResultErrorHandler(instance, ActivityComponentImpl.provideResultErrorHandler(activityComponent));
            CardTabFragment_MembersInjector.injectMGetCardInfoErrorHandler(instance, ActivityComponentImpl.provideResultErrorHandler(activityComponent));
            return instance;
        }

        private DCardMiniChangePhoneFragment fillDCardMiniChangePhoneFragment(DCardMiniChangePhoneFragment instance) {
            DCardMiniChangePhoneFragment_MembersInjector.injectMResultErrorHandler(instance, ActivityComponentImpl.provideResultErrorHandler(activityComponent));
            return instance;
        }

        private HomeTabFragment fillHomeTabFragment(HomeTabFragment instance) {
            HomeTabFragment_MembersInjector.injectMResultErrorHandler(instance, ActivityComponentImpl.provideResultErrorHandler(activityComponent));
            return instance;
        }

        /**
         * The UseCase is fully filled by createUseCase before it reaches the getter, so the getter
         * never holds a UseCase whose repository or task builder is still unset. Keep this order
         * if the steps are split up.
         */
        private CustomizeModelGetter fillCustomizeModelGetter(CustomizeModelGetter instance) {
            CustomizeModelGetter_MembersInjector.injectMUseCase(instance, createUseCase());
            return instance;
        }

        private CardChangeModelFragment fillCardChangeModelFragment(CardChangeModelFragment instance) {
            CardChangeModelFragment_MembersInjector.injectMResultErrorHandler(instance, ActivityComponentImpl.provideResultErrorHandler(activityComponent));
            return instance;
        }

        /**
         * Field-to-source pairing: mCustomizeRepository comes from getValidatorProvider and
         * mCardDetailDialogRepository from getCryptoProvider, both on appComponent. The error
         * handler comes from the activity level. Swapping a provider here changes what the dialog
         * works against.
         */
        private CardDetailDialogFragment fillCardDetailDialogFragment(CardDetailDialogFragment instance) {
            CardDetailDialogFragment_MembersInjector.injectMCustomizeRepository(instance, ActivityRetainedCImpl.getValidatorProvider(appComponent));
            CardDetailDialogFragment_MembersInjector.injectMResultErrorHandler(instance, ActivityComponentImpl.provideResultErrorHandler(activityComponent));
            CardDetailDialogFragment_MembersInjector.injectMCardDetailDialogRepository(instance, ActivityRetainedCImpl.getCryptoProvider(appComponent));
            return instance;
        }

        /**
         * The repository comes from getValidatorProvider and the task builder from
         * getTaskBuilderA, both held by appComponent. Every UseCase built in this fragment
         * component therefore draws on that level's providers.
         */
        private UseCases.UseCase fillUseCase(UseCases.UseCase instance) {
            UseCases.UseCaseInjector.injectMCustomizeRepository(instance, ActivityRetainedCImpl.getValidatorProvider(appComponent));
            UseCases.UseCaseInjector.injectMTaskBuilder(instance, ActivityRetainedCImpl.getTaskBuilderA(appComponent));
            return instance;
        }

        /**
         * Fragments are filled in place, so the instance returned by the fill method is not needed
         * here.
         */
        @Override
        public void injectHomeTabFragment(HomeTabFragment fragment) {
            fillHomeTabFragment(fragment);
        }

        @Override
        public void injectCardChangeModelFragment(CardChangeModelFragment fragment) {
            fillCardChangeModelFragment(fragment);
        }

        @Override
        public void injectIDCardChangePhoneFragment(IDCardChangePhoneFragment fragment) {
            fillIDCardChangePhoneFragment(fragment);
        }

        @Override
        public void injectDCardMiniChangePhoneFragment(DCardMiniChangePhoneFragment fragment) {
            fillDCardMiniChangePhoneFragment(fragment);
        }

        @Override
        public void injectCardTabFragment(CardTabFragment fragment) {
            fillCardTabFragment(fragment);
        }

        @Override
        public void injectProcedureCardPasswordFragment(ProcedureCardPasswordFragment fragment) {
            fillProcedureCardPasswordFragment(fragment);
        }

        @Override
        public void injectDeleteCardFragment(DeleteCardFragment fragment) {
            fillDeleteCardFragment(fragment);
        }

        /**
         * No members are injected into TutorialFragment. The method is here because the component
         * declares it. A field added to the fragment for injection stays unset until a fill step
         * is added here.
         */
        @Override
        public void injectTutorialFragment(TutorialFragment fragment) {

        }

        /**
         * No members are injected into SupportTabFragment. Any injected field added to it must be
         * filled here.
         */
        @Override
        public void injectSupportTabFragment(SupportTabFragment fragment) {

        }

        @Override
        public void injectCustomizeDialogFragment(CustomizeDialogFragment fragment) {
            fillCustomizeDialogFragment(fragment);
        }

        /**
         * No members are injected into ExpirationDialogFragment. Any injected field added to it
         * must be filled here.
         */
        @Override
        public void injectExpirationDialogFragment(ExpirationDialogFragment fragment) {

        }

        @Override
        public void injectTelephoneInductionDialogFragment(TelephoneInductionDialogFragment fragment) {

        }

        @Override
        public void injectPermissionDialogFragment(PermissionDialogFragment fragment) {

        }

        @Override
        public void injectPushDialogFragment(PushDialogFragment fragment) {

        }

        @Override
        public void injectHintBottomSheetDialogFragment(HintBottomSheetDialogFragment fragment) {

        }

        @Override
        public void injectPaymentPasswordDialogFragment(PaymentPasswordDialogFragment fragment) {

        }

        @Override
        public void injectWifiConfirmationDialogFragment(WifiConfirmationDialogFragment fragment) {

        }

        /**
         * No members are injected into DeleteCardCompletedFragment. Any injected field added to it
         * must be filled here.
         */
        @Override
        public void injectDeleteCardCompletedFragment(DeleteCardCompletedFragment fragment) {

        }

        @Override
        public void injectAppContractFragment(AppContractFragment fragment) {

        }

        @Override
        public void injectCampaignTabFragment(CampaignTabFragment fragment) {

        }

        @Override
        public void injectShopTabFragment(ShopTabFragment fragment) {

        }

        /**
         * No members are injected into CardChangeModelConfirmFragment. Any injected field added to
         * it must be filled here.
         */
        @Override
        public void injectCardChangeModelConfirmFragment(CardChangeModelConfirmFragment fragment) {

        }

        /**
         * No members are injected into CardChangeModelCompletionFragment. Any injected field added
         * to it must be filled here.
         */
        @Override
        public void injectCardChangeModelCompletionFragment(CardChangeModelCompletionFragment fragment) {

        }
    }

    /**
     * ActivityComponentのビルダー
     */
    private static final class ActivityBuilder implements ActivityComponentBuilder {
        private final ActivityRetainedCImpl appComponent;
        private final ActivityCImpl retainedComponent;
        private Activity activity;

        /**
         * The parents are fixed for the builder's lifetime. Only the activity varies between
         * builds.
         */
        private ActivityBuilder(ActivityRetainedCImpl appComponent, ActivityCImpl retainedComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ActivityBuilder activity(Activity activity) {
            // checkNotNull throws NullPointerException at once on a null activity, so the failure
            // shows at the call that passed it rather than later in build.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityInjectorComponent build() {
            // Throws IllegalStateException if activity(...) was never called. If the setter was
            // called more than once, the last value is used.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, retainedComponent, activity);
        }
    }

    /**
     * ViewModelComponentのビルダー
     */
    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final ActivityRetainedCImpl appComponent;
        private final ActivityCImpl retainedComponent;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;
        /**
         * The parents are fixed for the builder's lifetime. The handle and lifecycle must both be
         * set before build.
         */
        private ViewModelCBuilder(ActivityRetainedCImpl appComponent, ActivityCImpl retainedComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
        }
        @Override
        public ViewModelCBuilder savedStateHandle(final SavedStateHandle savedStateHandle) {
            // A null handle throws NullPointerException here, before build is reached.
            this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
            return this;
        }
        @Override
        public ViewModelCBuilder viewModelLifecycle(final ViewModelLifecycle viewModelLifecycle) {
            // A null lifecycle throws NullPointerException here, before build is reached.
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }
        @Override
        public ViewModelInjectorComponent build() {
            // Both the saved-state handle and the lifecycle are required. The handle is checked
            // first, so if both setters were skipped the exception names SavedStateHandle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(appComponent, retainedComponent, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * ServiceComponentのビルダー
     */
    private static final class ServiceBuilder implements ServiceComponentBuilder {
        private final ActivityRetainedCImpl appComponent;
        private Service service;

        /**
         * Only appComponent is kept. The service components built here share it and nothing else.
         */
        private ServiceBuilder(ActivityRetainedCImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ServiceBuilder service(Service service) {
            // A null service throws NullPointerException here. A later call replaces the stored
            // service.
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        /**
         * The service component is built from appComponent alone. Unlike the activity, fragment
         * and view builders, it is given no retained or activity component, so nothing at those
         * levels is reachable from it.
         */
        @Override
        public ServiceInjectorComponent build() {
            // Throws IllegalStateException if service(...) was never called.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ActivityComponentImpl2(appComponent, service);
        }
    }

    /**
     * Created with the three parent components. The fragment is the only value supplied
     * afterwards, and build requires it.
     */
    private static final class FragmentBuilder implements FragmentComponentBuilder {
        private final ActivityRetainedCImpl appComponent;
        private final ActivityCImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;
        private Fragment fragment;

        /**
         * Every fragment component built here shares these three parents.
         */
        private FragmentBuilder(ActivityRetainedCImpl appComponent, ActivityCImpl retainedComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentBuilder fragment(Fragment fragment) {
            // A null fragment throws NullPointerException here, so build never sees one.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentInjectorComponent build() {
            // Throws IllegalStateException if fragment(...) was never called.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponent, retainedComponent, activityComponent, fragment);
        }
    }

    /**
     * Same pattern one level down: the parents, including the owning fragment component, are fixed
     * at creation, and the view must be set before build.
     */
    private static final class ViewWithFragmentBuilder implements ViewWithFragmentComponentBuilder {
        private final ActivityRetainedCImpl appComponent;
        private final ActivityCImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl fragmentComponent;
        private View view;

        private ViewWithFragmentBuilder(ActivityRetainedCImpl appComponent, ActivityCImpl retainedComponent, ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }

        @Override
        public ViewWithFragmentBuilder view(View view) {
            // A null view throws NullPointerException here.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewWithFragmentInjectorComponent build() {
            // Throws IllegalStateException if view(...) was never called.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentComponentImpl(appComponent, retainedComponent, activityComponent, fragmentComponent, view);
        }
    }

    /**
     * ActivityRetainedComponentのビルダー
     */
    private static final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
        private final ActivityRetainedCImpl appComponent;
        private SavedStateHandleHolder savedStateHandleHolder;

        /**
         * Every ActivityCImpl built here shares this appComponent.
         */
        private ActivityRetainedBuilder(ActivityRetainedCImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            // A null holder throws NullPointerException here.
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        /**
         * The ActivityCImpl built here is the object the activity, view model, fragment and view
         * builders later receive as retainedComponent.
         */
        @Override
        public ActivityRetainedInjectorComponent build() {
            // Throws IllegalStateException if savedStateHandleHolder(...) was never called.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityCImpl(appComponent, savedStateHandleHolder);
        }
    }

    /**
     * ViewComponentのビルダー
     */
    private static final class ViewBuilder implements ViewComponentBuilder {
        private final ActivityRetainedCImpl appComponent;
        private final ActivityCImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;
        private View view;

        /**
         * Every view component built here shares these three parents.
         */
        private ViewBuilder(ActivityRetainedCImpl appComponent, ActivityCImpl retainedComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public ViewBuilder view(View view) {
            // A null view throws NullPointerException here.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewInjectorComponent build() {
            // Throws IllegalStateException if view(...) was never called.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewComponentImpl(appComponent, retainedComponent, activityComponent, view);
        }
    }
}
