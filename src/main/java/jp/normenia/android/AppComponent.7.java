package jp.normenia.android;

import appdata.AppDataDelegate;
import appdata.AppDataDelegateFactory;
import appdata.AppDataInjector;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import jp.normenia.android.ui.cardregist.RegistCardActivity;
import jp.normenia.android.ui.cardregist.RegistCardActivity_MembersInjector;
import jp.normenia.android.ui.cardselect.CardSelectionActivity;
import jp.normenia.android.ui.cardselect.CardSelectionActivity_MembersInjector;
import jp.normenia.android.ui.cardupdate.CardUpdateActivity;
import jp.normenia.android.ui.cardupdate.CardUpdateActivity_MembersInjector;
import jp.normenia.android.ui.dcardcancellation.DcardCancellationActivity;
import jp.normenia.android.ui.dcardcancellation.DcardCancellationActivity_MembersInjector;
import jp.normenia.android.ui.dcardregister.DCardRegisterActivity;
import jp.normenia.android.ui.dcardregister.DCardRegisterActivity_MembersInjector;
import jp.normenia.android.ui.dcardupdate.DCardUpdateActivity;
import jp.normenia.android.ui.dcardupdate.DCardUpdateActivity_MembersInjector;
import jp.normenia.android.ui.dpaymentregister.DPaymentRegisterActivity;
import jp.normenia.android.ui.dpaymentregister.DPaymentRegisterActivity_MembersInjector;
import jp.normenia.android.ui.handler.ResultErrorHandler;
import jp.normenia.android.ui.handler.ResultErrorHandler_Factory;
import jp.normenia.android.ui.handler.ResultErrorHandler_MembersInjector;
import jp.normenia.android.ui.handler.dialogevent.AladinDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.AladinDialogEvent_Factory;
import jp.normenia.android.ui.handler.dialogevent.AladinDialogEvent_MembersInjector;
import jp.normenia.android.ui.handler.dialogevent.AplDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.AplDialogEvent_Factory;
import jp.normenia.android.ui.handler.dialogevent.AplDialogEvent_MembersInjector;
import jp.normenia.android.ui.handler.dialogevent.BrandCenterDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.BrandCenterDialogEvent_Factory;
import jp.normenia.android.ui.handler.dialogevent.BrandCenterDialogEvent_MembersInjector;
import jp.normenia.android.ui.handler.dialogevent.DcmAuthDialogEvent_Factory;
import jp.normenia.android.ui.handler.dialogevent.FelicaDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.FelicaDialogEvent_Factory;
import jp.normenia.android.ui.handler.dialogevent.FelicaDialogEvent_MembersInjector;
import jp.normenia.android.ui.handler.dialogevent.HttpCommonDialogEvent_Factory;
import jp.normenia.android.ui.handler.dialogevent.OneTimeUrlDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.OneTimeUrlDialogEvent_Factory;
import jp.normenia.android.ui.handler.dialogevent.OneTimeUrlDialogEvent_MembersInjector;
import jp.normenia.android.ui.handler.dialogevent.OnlinePaymentDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.OnlinePaymentDialogEvent_Factory;
import jp.normenia.android.ui.handler.dialogevent.OnlinePaymentDialogEvent_MembersInjector;
import jp.normenia.android.ui.handler.dialogevent.OtherDialogEvent_Factory;
import jp.normenia.android.ui.handler.dialogevent.ProxyDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.ProxyDialogEvent_Factory;
import jp.normenia.android.ui.handler.dialogevent.ProxyDialogEvent_MembersInjector;
import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity;
import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity_MembersInjector;
import jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterActivity;
import jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterActivity_MembersInjector;
import jp.normenia.android.ui.modelchange.WithdrawDcardMiniActivity;
import jp.normenia.android.ui.modelchange.WithdrawDcardMiniActivity_MembersInjector;
import jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmActivity;
import jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmActivity_MembersInjector;
import jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateActivity;
import jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateActivity_MembersInjector;
import jp.normenia.android.ui.prelogin.PreLoginActivity;
import jp.normenia.android.ui.prelogin.PreLoginActivity_MembersInjector;
import jp.normenia.android.ui.support.IdMemberActivity;
import jp.normenia.android.ui.support.IdMemberActivity_MembersInjector;
import jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureActivity;
import jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureActivity_MembersInjector;

/**
 * Root holder for the nested component implementations. Scopes pass downward by reference: an
 * activity component keeps the singleton and activity-retained components it was built from.
 */
public abstract class AppComponent {

  /**
   * View-model-scoped component. The nested names class supplies the string keys used to look up
   * view model factories.
   */
  private static final class ViewModelCImpl extends ViewModelComponentBase {

    /**
     * Fully qualified view model class names, kept as strings for the lazy class keys.
     */
    private abstract static class ViewModelClassNames {
      /**
       * Each value here must equal its view model's fully qualified class name exactly. Moving or
       * renaming a view model class means changing its string too, because nothing ties the text
       * to the class at compile time.
       */
      static String transitionDcardAppViewModelKey =

          "jp.normenia.android.ui.card.cardselect.TransitionDcardAppViewModel";
      static String cardUpdateViewModelKey =

          "jp.normenia.android.ui.cardupdate.CardUpdateViewModel";
      static String informationViewModelKey =

          "jp.normenia.android.ui.information.InformationViewModel";
      static String applicationInformationViewModelKey =

          "jp.normenia.android.ui.support.ApplicationInformationViewModel";
      static String onlinePaymentConfirmViewModelKey =

          "jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmViewModel";
      static String cardChangeModelViewModelKey =

          "jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel";
      static String appContractViewModelKey =

          "jp.normenia.android.ui.intro.AppContractViewModel";
      static String deleteCardViewModelKey =

          "jp.normenia.android.ui.changemodel.DeleteCardViewModel";
      static String tabBaseViewModelKey =
          "jp.normenia.android.ui.tab.TabBaseViewModel";
      static String menusDCardRegisterViewModelKey =

          "jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterViewModel";
      static String webClientViewModelKey =

          "jp.normenia.android.ui.webview.WebClientViewModel";
      static String registCardViewModelKey =

          "jp.normenia.android.ui.cardregist.RegistCardViewModel";
      static String preLoginViewModelKey =

          "jp.normenia.android.ui.prelogin.PreLoginViewModel";
      static String wifiConfirmationDialogViewModelKey =

          "jp.normenia.android.ui.view.dialog.WifiConfirmationDialogViewModel";
      static String recoveryTestViewModelKey =

          "jp.normenia.android.ui.recoverytest.RecoveryTestViewModel";
      static String authenticationViewModelKey =

          "jp.normenia.android.ui.authentication.AuthenticationViewModel";
      static String phonePermissionViewModelKey =

          "jp.normenia.android.ui.permission.PhonePermissionViewModel";
      static String introViewModelKey =

          "jp.normenia.android.ui.intro.IntroViewModel";
      static String shopTabViewModelKey =

          "jp.normenia.android.ui.shop.ShopTabViewModel";
      static String pushSettingViewModelKey =

          "jp.normenia.android.ui.support.PushSettingViewModel";
      static String procedureCardPasswordViewModelKey =

          "jp.normenia.android.ui.changemodel.ProcedureCardPasswordViewModel";
      static String homeTabViewModelKey =

          "jp.normenia.android.ui.home.HomeTabViewModel";
      static String cardInfoSyncViewModelKey =

          "jp.normenia.android.ui.tab.CardInfoSyncViewModel";
      static String dpayAppLaunchViewModelKey =

          "jp.normenia.android.ui.dpaystartup.DpayAppLaunchViewModel";
      static String cardSelectionViewModelKey =

          "jp.normenia.android.ui.cardselect.CardSelectionViewModel";
      static String onlinePaymentBrowserLauncherViewModelKey =

          "jp.normenia.android.ui.onlinepayment.launcher.OnlinePaymentBrowserLauncherViewModel";
      static String hintBottomSheetDialogViewModelKey =

          "jp.normenia.android.ui.view.dialog.HintBottomSheetDialogViewModel";
      static String dcardCancellationViewModelKey =

          "jp.normenia.android.ui.dcardcancellation.DcardCancellationViewModel";
      static String dcardMiniActivityViewModelKey =

          "jp.normenia.android.ui.dcardminichangephone.DcardMiniActivityViewModel";
      static String deleteCardCompletedViewModelKey =

          "jp.normenia.android.ui.changemodel.DeleteCardCompletedViewModel";
      static String telephoneInductionDialogViewModelKey =

          "jp.normenia.android.ui.view.dialog.TelephoneInductionDialogViewModel";
      static String introduceModelChangeViewModelKey =

          "jp.normenia.android.ui.introducemodelchange.IntroduceModelChangeViewModel";
      static String dCardRegisterViewModelKey =

          "jp.normenia.android.ui.dcardregister.DCardRegisterViewModel";
      static String versionupViewModelKey =

          "jp.normenia.android.ui.versionup.VersionupViewModel";
      static String customDialogViewModelKey =

          "jp.normenia.android.ui.view.dialog.CustomDialogViewModel";
      static String paymentPasswordDialogViewModelKey =

          "jp.normenia.android.ui.view.dialog.PaymentPasswordDialogViewModel";
      static String idCardChangePhoneActivityViewModelKey =

          "jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneActivityViewModel";
      static String getSpsp2CookieWebViewViewModelKey =

          "jp.normenia.android.ui.authentication.GetSpsp2CookieWebViewViewModel";
      static String cidIssuerViewModelKey =

          "jp.normenia.android.ui.cooperation.issure.CidIssuerViewModel";
      static String cardTabViewModelKey =

          "jp.normenia.android.ui.card.CardTabViewModel";
      static String withdrawDcardMiniViewModelKey =

          "jp.normenia.android.ui.modelchange.WithdrawDcardMiniViewModel";
      static String supportTabViewModelKey =

          "jp.normenia.android.ui.support.SupportTabViewModel";
      static String dcardMiniChangePhoneViewModelKey =

          "jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneViewModel";
      static String permissionDialogViewModelKey =

          "jp.normenia.android.ui.view.dialog.PermissionDialogViewModel";
    }
  }

  /**
   * Activity-scoped component. Nothing it builds is cached: every create, get and provide call
   * returns a fresh object graph, so no two consumers share an error handler, dialog event or
   * delegate.
   */
  private static final class ActivityComponentImpl extends ActivityInjectorComponent {
    /**
     * Kept as a field so fragment components can be built with a reference back to this activity
     * scope.
     */
    private final ActivityComponentImpl activityComponentImpl = this;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityComponentImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Fills a new delegate with three dependencies taken from the singleton component. The
     * delegate is shared only with the event it is injected into.
     */
    private AppDataDelegate injectCommonUseCases(AppDataDelegate useCase) {
      AppDataInjector.setAppService(useCase, SingletonCImpl.getAppServiceProviderTaskBuilder(singletonCImpl));
      AppDataInjector.setDataProvider(useCase, SingletonCImpl.getSyncProvider(singletonCImpl));
      AppDataInjector.setAnalytics(useCase, SingletonCImpl.getTimerProvider(singletonCImpl));
      return useCase;
    }

    private VariousMenuProcedureActivity injectVariousMenuProcedureActivity2(
        VariousMenuProcedureActivity activity) {
      VariousMenuProcedureActivity_MembersInjector.injectMResultErrorHandler(activity, createResultErrorHandler());
      return activity;
    }

    private WithdrawDcardMiniActivity injectWithdrawDcardMiniActivity2(
        WithdrawDcardMiniActivity activity) {
      WithdrawDcardMiniActivity_MembersInjector.injectMResultErrorHandler(activity, createResultErrorHandler());
      return activity;
    }

    private OneTimeUrlDialogEvent createOneTimeUrlDialogEvent() {
      return injectOneTimeUrlDialogEvent(OneTimeUrlDialogEvent_Factory.newInstance());
    }

    private OnlinePaymentDialogEvent createOnlinePaymentDialogEvent() {
      return injectOnlinePaymentDialogEvent(OnlinePaymentDialogEvent_Factory.newInstance());
    }

    private ProxyDialogEvent createProxyDialogEvent() {
      return injectProxyDialogEvent(ProxyDialogEvent_Factory.newInstance());
    }

    /**
     * Builds a whole handler tree on every call: one handler, ten dialog events and seven new
     * delegates, one for each event that receives one. Call sites that need several handlers pay
     * this cost each time.
     */
    private ResultErrorHandler createResultErrorHandler() {
      return injectResultErrorHandler(ResultErrorHandler_Factory.newInstance());
    }

    /**
     * Returns a new delegate on every call. Each dialog event built below gets its own delegate,
     * even when several events hang under one handler.
     */
    private AppDataDelegate getUseCase() {
      return injectCommonUseCases(AppDataDelegateFactory.createDelegate());
    }

    /**
     * Static entry point that returns a new handler per call, never a shared one.
     */
    static ResultErrorHandler provideResultErrorHandler(ActivityComponentImpl impl) {
      return impl.createResultErrorHandler();
    }

    private AladinDialogEvent createAladinDialogEvent() {
      return injectAladinDialogEvent(AladinDialogEvent_Factory.newInstance());
    }

    private AplDialogEvent createAplDialogEvent() {
      return injectAplDialogEvent(AplDialogEvent_Factory.newInstance());
    }

    private BrandCenterDialogEvent createBrandCenterDialogEvent() {
      return injectBrandCenterDialogEvent(BrandCenterDialogEvent_Factory.newInstance());
    }

    private FelicaDialogEvent createFelicaDialogEvent() {
      return injectFelicaDialogEvent(FelicaDialogEvent_Factory.newInstance());
    }

    /**
     * Gives this event its own new delegate through the result-error-handler use-case member.
     */
    private AladinDialogEvent injectAladinDialogEvent(AladinDialogEvent event) {
      AladinDialogEvent_MembersInjector.injectMResultErrorHandlerUseCase(event, getUseCase());
      return event;
    }

    private AplDialogEvent injectAplDialogEvent(AplDialogEvent event) {
      AplDialogEvent_MembersInjector.injectMResultErrorHandlerUseCase(event, getUseCase());
      return event;
    }

    /**
     * Unlike the other events, this one receives its delegate through the plain use-case member.
     */
    private BrandCenterDialogEvent injectBrandCenterDialogEvent(BrandCenterDialogEvent event) {
      BrandCenterDialogEvent_MembersInjector.injectMUseCase(event, getUseCase());
      return event;
    }

    private CardSelectionActivity injectCardSelectionActivity2(CardSelectionActivity activity) {
      CardSelectionActivity_MembersInjector.injectMResultErrorHandler(activity, createResultErrorHandler());
      return activity;
    }

    /**
     * The proxy and APL handlers are built by two separate calls. They are two independent trees,
     * each with its own dialog events and delegates.
     */
    private CardUpdateActivity injectCardUpdateActivity2(CardUpdateActivity activity) {
      CardUpdateActivity_MembersInjector.injectMResultProxyErrorHandler(activity, createResultErrorHandler());
      CardUpdateActivity_MembersInjector.injectMResultAplErrorHandler(activity, createResultErrorHandler());
      return activity;
    }

    private DCardRegisterActivity injectDCardRegisterActivity2(DCardRegisterActivity activity) {
      DCardRegisterActivity_MembersInjector.injectMResultErrorHandler(activity, createResultErrorHandler());
      return activity;
    }

    /**
     * Two separate handlers, as in the card update activity, so proxy and APL error paths never
     * share state.
     */
    private DCardUpdateActivity injectDCardUpdateActivity2(DCardUpdateActivity activity) {
      DCardUpdateActivity_MembersInjector.injectMResultProxyErrorHandler(activity, createResultErrorHandler());
      DCardUpdateActivity_MembersInjector.injectMResultAplErrorHandler(activity, createResultErrorHandler());
      return activity;
    }

    private DPaymentRegisterActivity injectDPaymentRegisterActivity2(DPaymentRegisterActivity activity) {
      DPaymentRegisterActivity_MembersInjector.injectMResultErrorHandler(activity, createResultErrorHandler());
      return activity;
    }

    private DcardCancellationActivity injectDcardCancellationActivity2(
        DcardCancellationActivity activity) {
      DcardCancellationActivity_MembersInjector.injectMResultErrorHandler(activity, createResultErrorHandler());
      return activity;
    }

    private FelicaDialogEvent injectFelicaDialogEvent(FelicaDialogEvent event) {
      FelicaDialogEvent_MembersInjector.injectMResultErrorHandlerUseCase(event, getUseCase());
      return event;
    }

    private IdMemberActivity injectIdMemberActivity2(IdMemberActivity activity) {
      IdMemberActivity_MembersInjector.injectMResultErrorHandler(activity, createResultErrorHandler());
      return activity;
    }

    /**
     * Seven separate handlers, one for each startup step. Replacing them with one shared instance
     * would let those steps share dialog events and delegates. Building this activity creates
     * seven full handler trees, which means seventy dialog events and forty-nine delegates.
     */
    private InitialProcessingActivity injectInitialProcessingActivity2(
        InitialProcessingActivity activity) {
      InitialProcessingActivity_MembersInjector.injectMVersionUpResultErrorHandler(activity, createResultErrorHandler());
      InitialProcessingActivity_MembersInjector.injectMLegacyCardCheckErrorHandler(activity, createResultErrorHandler());
      InitialProcessingActivity_MembersInjector.injectMChangeMainCardErrorHandler(activity, createResultErrorHandler());
      InitialProcessingActivity_MembersInjector.injectMDPayStartupErrorHandler(activity, createResultErrorHandler());
      InitialProcessingActivity_MembersInjector.injectMBrowserStartupErrorHandler(activity, createResultErrorHandler());
      InitialProcessingActivity_MembersInjector.injectMRecoveryErrorHandler(activity, createResultErrorHandler());
      InitialProcessingActivity_MembersInjector.injectMInitSettingResultErrorHandler(activity, createResultErrorHandler());
      return activity;
    }

    private MenusDCardRegisterActivity injectMenusDCardRegisterActivity2(
        MenusDCardRegisterActivity activity) {
      MenusDCardRegisterActivity_MembersInjector.injectMResultErrorHandler(activity, createResultErrorHandler());
      return activity;
    }

    private OneTimeUrlDialogEvent injectOneTimeUrlDialogEvent(OneTimeUrlDialogEvent event) {
      OneTimeUrlDialogEvent_MembersInjector.injectMResultErrorHandlerUseCase(event, getUseCase());
      return event;
    }

    private OnlinePaymentConfirmActivity injectOnlinePaymentConfirmActivity2(
        OnlinePaymentConfirmActivity activity) {
      OnlinePaymentConfirmActivity_MembersInjector.injectMResultErrorHandler(activity, createResultErrorHandler());
      return activity;
    }

    private OnlinePaymentDialogEvent injectOnlinePaymentDialogEvent(
        OnlinePaymentDialogEvent event) {
      OnlinePaymentDialogEvent_MembersInjector.injectMResultErrorHandlerUseCase(event, getUseCase());
      return event;
    }

    /**
     * Only the APL handler is injected here. This activity has no proxy handler member, unlike the
     * other card update activities.
     */
    private OtherIssueCardUpdateActivity injectOtherIssueCardUpdateActivity2(
        OtherIssueCardUpdateActivity activity) {
      OtherIssueCardUpdateActivity_MembersInjector.injectMResultAplErrorHandler(activity, createResultErrorHandler());
      return activity;
    }

    private PreLoginActivity injectPreLoginActivity2(PreLoginActivity activity) {
      PreLoginActivity_MembersInjector.injectMResultErrorHandler(activity, createResultErrorHandler());
      return activity;
    }

    private ProxyDialogEvent injectProxyDialogEvent(ProxyDialogEvent event) {
      ProxyDialogEvent_MembersInjector.injectMResultErrorHandlerUseCase(event, getUseCase());
      return event;
    }

    private RegistCardActivity injectRegistCardActivity2(RegistCardActivity activity) {
      RegistCardActivity_MembersInjector.injectMResultErrorHandler(activity, createResultErrorHandler());
      return activity;
    }

    /**
     * Seven of the ten events go through their create methods, so each gets its own new delegate.
     * The HTTP-common, other and DcmAuth events come straight from their factories with no member
     * injection. Each setter writes a separate member, and no step reads what an earlier one
     * wrote.
     */
    private ResultErrorHandler injectResultErrorHandler(ResultErrorHandler handler) {
      ResultErrorHandler_MembersInjector.injectMHttpCommonDialogEvent(handler, HttpCommonDialogEvent_Factory.newInstance());
      ResultErrorHandler_MembersInjector.injectMAplDialogEvent(handler, createAplDialogEvent());
      ResultErrorHandler_MembersInjector.injectMProxyDialogEvent(handler, createProxyDialogEvent());
      ResultErrorHandler_MembersInjector.injectMAladinDialogEvent(handler, createAladinDialogEvent());
      ResultErrorHandler_MembersInjector.injectMOtherDialogEvent(handler, OtherDialogEvent_Factory.newInstance());
      ResultErrorHandler_MembersInjector.injectMDcmAuthDialogEvent(handler, DcmAuthDialogEvent_Factory.newInstance());
      ResultErrorHandler_MembersInjector.injectMBrandCenterDialogEvent(handler, createBrandCenterDialogEvent());
      ResultErrorHandler_MembersInjector.injectMFelicaDialogEvent(handler, createFelicaDialogEvent());
      ResultErrorHandler_MembersInjector.injectMOnlinePaymentDialogEvent(handler, createOnlinePaymentDialogEvent());
      ResultErrorHandler_MembersInjector.injectMOneTimeUrlDialogEvent(handler, createOneTimeUrlDialogEvent());
      return handler;
    }

    /**
     * The fragment builder gets all three scopes, so fragments reach the singleton,
     * activity-retained and activity components directly.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityComponentImpl);
    }

    /**
     * Pairs the view model key set with a new view model builder. The builder shares only the
     * singleton and activity-retained scopes, not this activity's scope. View models therefore
     * cannot depend on anything created per activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Returns a new builder on each call. It is not the one handed to the factory above, though
     * both wrap the same two parent scopes.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelBuilder(singletonCImpl, activityRetainedCImpl);
    }
  }
}
