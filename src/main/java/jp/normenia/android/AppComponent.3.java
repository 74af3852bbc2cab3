package jp.normenia.android;

import appinfo.AppInfoUseCase;
import appinfo.AppInfoUseCaseFactory;
import auth.AuthUseCase;
import auth.AuthUseCaseInjector;
import campaign.TiidaCampaignUseCase;
import campaign.TiidaCampaignUseCaseInjector;
import cardmanager.CardManager;
import cardmanager.CardManagerInjector;
import cardtask.CardCheckTask;
import cardtask.CardCheckTaskInjector;
import cardtask.CardDepositTask;
import cardtask.CardDepositTaskInjector;
import cardtask.CardInitTask;
import cardtask.CardInitTaskFactory;
import cardtask.CardReadTask;
import cardtask.CardReadTaskInjector;
import cardtask.CardResetTask;
import cardtask.CardResetTaskFactory;
import cardtask.CardStateTask;
import cardtask.CardStateTaskInjector;
import cardtask.CardUpdateTask;
import cardtask.CardUpdateTaskInjector;
import daltetec.DalteTecRegisterUseCase;
import daltetec.DalteTecRegisterUseCaseInjector;
import daltetec.DalteTecSyncUseCase;
import daltetec.DalteTecSyncUseCaseInjector;
import daltetec.DalteTecUseCase;
import daltetec.DalteTecUseCaseFactory;
import app.card.register.DeleteDalteTecUseCase;
import app.card.register.DeleteDalteTecUseCaseFactory;
import coupon.CouponListTask;
import coupon.CouponListTaskFactory;
import coupon.CouponListTaskInjector;
import coupon.CouponUseCase;
import coupon.CouponUseCaseFactory;
import coupon.CouponUseCaseInjector;
import exchange.ExchangeInterfaceUseCase;
import exchange.ExchangeInterfaceUseCaseFactory;
import history.UsageHistoryUseCase;
import history.UsageHistoryUseCaseFactory;
import jp.normenia.android.domain.tasks.CardDeleteTask;
import jp.normenia.android.domain.tasks.CardDeleteTaskInjector;
import jp.normenia.android.domain.tasks.CardListTask;
import jp.normenia.android.domain.tasks.CardListTaskFactory;
import jp.normenia.android.domain.tasks.CardPostTask;
import jp.normenia.android.domain.tasks.CardPostTaskInjector;
import jp.normenia.android.domain.tasks.CardSetTask;
import jp.normenia.android.domain.tasks.CardSetTaskInjector;
import jp.normenia.android.domain.tasks.CardSlotTask;
import jp.normenia.android.domain.tasks.CardSlotTaskFactory;
import jp.normenia.android.domain.tasks.CardStatusTask;
import jp.normenia.android.domain.tasks.CardStatusTaskFactory;
import jp.normenia.android.ui.card.CardDetailDialogViewModel;
import jp.normenia.android.ui.card.CardDetailDialogViewModel_MembersInjector;
import jp.normenia.android.ui.cardselect.CardSelectionViewModel;
import jp.normenia.android.ui.cardselect.CardSelectionViewModel_MembersInjector;
import jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel;
import jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel_MembersInjector;
import jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionViewModel;
import jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionViewModel_MembersInjector;
import jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmViewModel;
import jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmViewModel_MembersInjector;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.customize.CustomizeModelGetter_Factory;
import jp.normenia.android.ui.dpaystartup.DpayAppLaunchViewModel;
import jp.normenia.android.ui.dpaystartup.DpayAppLaunchViewModel_MembersInjector;
import jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmViewModel;
import jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmViewModel_MembersInjector;
import jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateViewModel;
import jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateViewModel_MembersInjector;
import jp.normenia.android.ui.permission.PhonePermissionViewModel;
import jp.normenia.android.ui.permission.PhonePermissionViewModel_MembersInjector;
import jp.normenia.android.ui.view.dialog.PermissionDialogViewModel;
import jp.normenia.android.ui.view.dialog.PermissionDialogViewModel_MembersInjector;
import notification.NotificationTask;
import notification.NotificationTaskInjector;
import paymentconfirm.OnlinePaymentConfirmUseCase;
import paymentconfirm.OnlinePaymentConfirmUseCaseFactory;
import paymentconfirm.OnlinePaymentConfirmUseCaseMembersInjector;
import payment.BasePaymentTaskInjector;
import payment.PaymentHistoryTask;
import payment.PaymentHistoryTaskFactory;
import payment.PaymentSettingTask;
import payment.PaymentSettingTaskFactory;
import payment.PaymentStatusTask;
import payment.PaymentStatusTaskFactory;
import payment.PaymentTask;
import payment.PaymentTaskFactory;
import payment.PaymentTaskInjector;
import usecase.PhonePermissionUseCase;
import usecase.PhonePermissionUseCaseFactory;
import usecase.PhonePermissionUseCaseInjector;
import point.PointInfoTask;
import point.PointInfoTaskFactory;
import point.PointInfoTaskInjector;
import recovery.RecoveryInfoUseCase;
import recovery.RecoveryInfoUseCaseFactory;
import restore.RestoreCheckUseCase;
import restore.RestoreCheckUseCaseInjector;
import restore.RestoreDataTask;
import restore.RestoreDataTaskFactory;
import restore.RestoreDataTaskInjector;
import restore.RestoreUseCase;
import restore.RestoreUseCaseInjector;
import setting.SettingTask;
import setting.SettingTaskInjector;
import status.CardStatusManager;
import status.CardStatusManagerFactory;

public abstract class AppComponent {

  /**
   * Builds the object graph for view models. Each accessor here calls its factory again and
   * injects the result, and nothing in this class stores what it builds, so every call yields new
   * objects. Repositories, the app context and the push-processing use case come from
   * SingletonCImpl instead.
   */
  private static final class ViewModelCImpl extends ViewModelC {
    private javax.inject.Provider viewModelProvider1;
    private javax.inject.Provider viewModelProvider2;
    private javax.inject.Provider viewModelProvider3;
    private javax.inject.Provider viewModelProvider4;
    private javax.inject.Provider viewModelProvider5;
    private javax.inject.Provider viewModelProvider6;
    private javax.inject.Provider viewModelProvider7;
    private javax.inject.Provider viewModelProvider8;
    private javax.inject.Provider viewModelProvider9;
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
    private final ViewModelCImpl viewModelCImpl = this;
    /**
     * Every repository and the app context below are obtained by passing this to a static
     * SingletonCImpl accessor.
     */
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Built anew on each call, so every view model that takes a CustomizeModelGetter gets its own
     * instance.
     */
    private CustomizeModelGetter customizeModelGetter() {
      return injectCustomizeModelGetter(CustomizeModelGetter_Factory.newInstance());
    }

    /**
     * The view model already exists when its members are set. Anything its constructor does cannot
     * see these members yet. If building any dependency throws, the exception propagates and the
     * partly injected instance is never returned. The same holds for every inject method below.
     */
    private CardChangeModelCompletionViewModel injectCardChangeModelCompletionViewModel(CardChangeModelCompletionViewModel instance) {
      CardChangeModelCompletionViewModel_MembersInjector.injectMCustomizeModelGetter(instance, customizeModelGetter());
      CardChangeModelCompletionViewModel_MembersInjector.injectMDepositCardUseCase(instance, depositCardUseCase());
      CardChangeModelCompletionViewModel_MembersInjector.injectMFirebaseUseCase(instance, firebaseUseCase());
      return instance;
    }

    /**
     * The two use cases are built fresh for each sync use case. The card and inner-data
     * repositories come from SingletonCImpl.
     */
    private DalteTecSyncUseCase injectDalteTecSyncUseCase(DalteTecSyncUseCase instance) {
      DalteTecSyncUseCaseInjector.injectCardStatusUseCase(instance, cardStatusUseCase());
      DalteTecSyncUseCaseInjector.injectCardInfoUseCase(instance, cardInfoUseCase());
      DalteTecSyncUseCaseInjector.injectCardRepository(instance, SingletonCImpl.cardRepository(singletonCImpl));
      DalteTecSyncUseCaseInjector.injectInnerDataRepository(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
      return instance;
    }

    /**
     * campaignUseCase() and pointInfoTask() are built new for this use case. The four repositories
     * come from the singleton side.
     */
    private OnlinePaymentConfirmUseCase injectOnlinePaymentConfirmUseCase(OnlinePaymentConfirmUseCase instance) {
      OnlinePaymentConfirmUseCaseMembersInjector.injectOnlinePaymentRepository(instance, SingletonCImpl.onlinePaymentRepository(singletonCImpl));
      OnlinePaymentConfirmUseCaseMembersInjector.injectSessionRepository(instance, SingletonCImpl.sessionRepository(singletonCImpl));
      OnlinePaymentConfirmUseCaseMembersInjector.injectInnerDataRepository(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
      OnlinePaymentConfirmUseCaseMembersInjector.injectSettlementRepository(instance, SingletonCImpl.settlementRepository(singletonCImpl));
      OnlinePaymentConfirmUseCaseMembersInjector.injectCampaignUseCase(instance, campaignUseCase());
      OnlinePaymentConfirmUseCaseMembersInjector.injectPointInfoTask(instance, pointInfoTask());
      return instance;
    }

    private PaymentStatusTask paymentStatusTask() {
      return injectPaymentStatusTask(PaymentStatusTaskFactory.newInstance());
    }

    private DalteTecUseCase dalteTecUseCase() {
      return injectDalteTecUseCase(DalteTecUseCaseFactory.newInstance());
    }

    private RestoreCheckUseCase injectRestoreCheckUseCase(RestoreCheckUseCase instance) {
      RestoreCheckUseCaseInjector.injectCardRepository(instance, SingletonCImpl.cardRepository(singletonCImpl));
      return instance;
    }

    /**
     * cardSettingUseCase() is built fresh for each deposit task. Everything else comes from the
     * singleton side or from userAuthentication().
     */
    private CardDepositTask injectCardDepositTask(CardDepositTask instance) {
      CardDepositTaskInjector.injectUserAuthentication(instance, userAuthentication());
      CardDepositTaskInjector.injectInnerDataRepository(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
      CardDepositTaskInjector.injectCardRepository(instance, SingletonCImpl.cardRepository(singletonCImpl));
      CardDepositTaskInjector.injectSessionRepository(instance, SingletonCImpl.sessionRepository(singletonCImpl));
      CardDepositTaskInjector.injectApiRepository(instance, SingletonCImpl.apiRepository(singletonCImpl));
      CardDepositTaskInjector.injectPreferenceRepository(instance, SingletonCImpl.preferenceRepository(singletonCImpl));
      CardDepositTaskInjector.injectNetworkRepository(instance, SingletonCImpl.networkRepository(singletonCImpl));
      CardDepositTaskInjector.injectCardSettingUseCase(instance, cardSettingUseCase());
      return instance;
    }

    /**
     * onlinePaymentConfirmUseCase() builds a whole subtree: the use case, a campaign use case and
     * a PointInfoTask with its own collaborators. This happens again for every view model
     * injected.
     */
    private OnlinePaymentConfirmViewModel injectOnlinePaymentConfirmViewModel(OnlinePaymentConfirmViewModel instance) {
      OnlinePaymentConfirmViewModel_MembersInjector.injectMUseCase(instance, onlinePaymentConfirmUseCase());
      OnlinePaymentConfirmViewModel_MembersInjector.injectMUserAuthentication(instance, userAuthentication());
      OnlinePaymentConfirmViewModel_MembersInjector.injectMFirebaseUseCase(instance, firebaseUseCase());
      return instance;
    }

    private ExchangeInterfaceUseCase exchangeInterfaceUseCase() {
      return injectExchangeInterfaceUseCase(ExchangeInterfaceUseCaseFactory.newInstance());
    }

    private CardListTask cardListTask() {
      return injectCardListTask(CardListTaskFactory.newInstance());
    }

    /**
     * The confirm use case is built per view model, together with its own analytics use case and
     * getter.
     */
    private CardChangeModelConfirmViewModel injectCardChangeModelConfirmViewModel(CardChangeModelConfirmViewModel instance) {
      CardChangeModelConfirmViewModel_MembersInjector.injectMConfirmUseCase(instance, cardChangeModelConfirmUseCase());
      CardChangeModelConfirmViewModel_MembersInjector.injectMFirebaseUseCase(instance, firebaseUseCase());
      CardChangeModelConfirmViewModel_MembersInjector.injectMCustomizeModelGetter(instance, customizeModelGetter());
      return instance;
    }

    private CardCheckTask injectCardCheckTask(CardCheckTask instance) {
      CardCheckTaskInjector.injectUserAuthentication(instance, userAuthentication());
      CardCheckTaskInjector.injectApiRepository(instance, SingletonCImpl.apiRepository(singletonCImpl));
      CardCheckTaskInjector.injectInnerDataRepository(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
      CardCheckTaskInjector.injectSessionRepository(instance, SingletonCImpl.sessionRepository(singletonCImpl));
      CardCheckTaskInjector.injectPreferenceRepository(instance, SingletonCImpl.preferenceRepository(singletonCImpl));
      CardCheckTaskInjector.injectNetworkRepository(instance, SingletonCImpl.networkRepository(singletonCImpl));
      return instance;
    }

    /**
     * The app context and both repositories come from SingletonCImpl. No other object is built for
     * this task.
     */
    private CouponListTask injectCouponListTask(CouponListTask instance) {
      CouponListTaskInjector.injectCouponRepository(instance, SingletonCImpl.couponRepository(singletonCImpl));
      CouponListTaskInjector.injectAppContext(instance, SingletonCImpl.appContext(singletonCImpl));
      CouponListTaskInjector.injectDeviceRepository(instance, SingletonCImpl.deviceRepository(singletonCImpl));
      return instance;
    }

    private OnlinePaymentConfirmUseCase onlinePaymentConfirmUseCase() {
      return injectOnlinePaymentConfirmUseCase(OnlinePaymentConfirmUseCaseFactory.newInstance());
    }

    private UsageHistoryUseCase usageHistoryUseCase() {
      // cardListTask() is fully built and member-injected before the task executor is fetched,
      // because constructor arguments are evaluated left to right. Members of the use case itself
      // are injected only after construction.
      return injectUsageHistoryUseCase(UsageHistoryUseCaseFactory.newInstance(cardListTask(), SingletonCImpl.taskExecutor(singletonCImpl)));
    }

    /**
     * A single RestoreUseCase pulls in several levels. restoreDataTask() in turn builds its own
     * recovery use case and user authentication, so each RestoreUseCase gets a RestoreDataTask of
     * its own.
     */
    private RestoreUseCase injectRestoreUseCase(RestoreUseCase instance) {
      RestoreUseCaseInjector.injectCardSettingUseCase(instance, cardSettingUseCase());
      RestoreUseCaseInjector.injectRestoreDataTask(instance, restoreDataTask());
      RestoreUseCaseInjector.injectUserInfoUseCase(instance, userInfoUseCase());
      RestoreUseCaseInjector.injectCardIssueUseCase(instance, cardIssueUseCase());
      RestoreUseCaseInjector.injectCardRepository(instance, SingletonCImpl.cardRepository(singletonCImpl));
      RestoreUseCaseInjector.injectInnerDataRepository(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
      return instance;
    }

    private NotificationTask injectNotificationTask(NotificationTask instance) {
      NotificationTaskInjector.injectNotificationRepository(instance, SingletonCImpl.notificationRepository(singletonCImpl));
      return instance;
    }

    /**
     * The coupon repository reaches this use case twice: directly here, and through the
     * CouponListTask built for it by couponListTask().
     */
    private CouponUseCase injectCouponUseCase(CouponUseCase instance) {
      CouponUseCaseInjector.injectCouponListTask(instance, couponListTask());
      CouponUseCaseInjector.injectCouponRepository(instance, SingletonCImpl.couponRepository(singletonCImpl));
      return instance;
    }

    private CouponListTask couponListTask() {
      return injectCouponListTask(CouponListTaskFactory.newInstance());
    }

    private CardStatusTask cardStatusTask() {
      return injectCardStatusTask(CardStatusTaskFactory.newInstance());
    }

    /**
     * The use case and the getter are both built per view model, so two CardChangeModelViewModel
     * instances share neither.
     */
    private CardChangeModelViewModel injectCardChangeModelViewModel(CardChangeModelViewModel instance) {
      CardChangeModelViewModel_MembersInjector.injectMCustomizeModelGetter(instance, customizeModelGetter());
      CardChangeModelViewModel_MembersInjector.injectMCardChangeModelUseCase(instance, cardChangeModelUseCase());
      CardChangeModelViewModel_MembersInjector.injectMFirebaseUseCase(instance, firebaseUseCase());
      return instance;
    }

    /**
     * Only the launch use case is injected, and it is built new for every view model.
     */
    private DpayAppLaunchViewModel injectDpayAppLaunchViewModel(DpayAppLaunchViewModel instance) {
      DpayAppLaunchViewModel_MembersInjector.injectUseCase(instance, dpayAppLaunchUseCase());
      return instance;
    }

    private PointInfoTask injectPointInfoTask(PointInfoTask instance) {
      PointInfoTaskInjector.injectUserAuthentication(instance, userAuthentication());
      PointInfoTaskInjector.injectAppContext(instance, SingletonCImpl.appContext(singletonCImpl));
      PointInfoTaskInjector.injectSessionRepository(instance, SingletonCImpl.sessionRepository(singletonCImpl));
      PointInfoTaskInjector.injectApiRepository(instance, SingletonCImpl.apiRepository(singletonCImpl));
      PointInfoTaskInjector.injectInnerDataRepository(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
      PointInfoTaskInjector.injectNetworkRepository(instance, SingletonCImpl.networkRepository(singletonCImpl));
      return instance;
    }

    private CouponUseCase couponUseCase() {
      return injectCouponUseCase(CouponUseCaseFactory.newInstance());
    }

    private CardSlotTask cardSlotTask() {
      return injectCardSlotTask(CardSlotTaskFactory.newInstance());
    }

    /**
     * Each CardDeleteTask gets its own CardFlowUseCase. It is not the one held by any CardSetTask.
     */
    private CardDeleteTask injectCardDeleteTask(CardDeleteTask instance) {
      CardDeleteTaskInjector.injectInnerDataRepository(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
      CardDeleteTaskInjector.injectSessionRepository(instance, SingletonCImpl.sessionRepository(singletonCImpl));
      CardDeleteTaskInjector.injectApiRepository(instance, SingletonCImpl.apiRepository(singletonCImpl));
      CardDeleteTaskInjector.injectPreferenceRepository(instance, SingletonCImpl.preferenceRepository(singletonCImpl));
      CardDeleteTaskInjector.injectAppContext(instance, SingletonCImpl.appContext(singletonCImpl));
      CardDeleteTaskInjector.injectUserAuthentication(instance, userAuthentication());
      CardDeleteTaskInjector.injectCardFlowUseCase(instance, cardFlowUseCase());
      CardDeleteTaskInjector.injectNetworkRepository(instance, SingletonCImpl.networkRepository(singletonCImpl));
      return instance;
    }

    /**
     * Each SettingTask gets its own CardResetTask from cardResetTask(), built and injected before
     * it is assigned here.
     */
    private SettingTask injectSettingTask(SettingTask instance) {
      SettingTaskInjector.injectNotificationRepository(instance, SingletonCImpl.notificationRepository(singletonCImpl));
      SettingTaskInjector.injectSessionRepository(instance, SingletonCImpl.sessionRepository(singletonCImpl));
      SettingTaskInjector.injectApiRepository(instance, SingletonCImpl.apiRepository(singletonCImpl));
      SettingTaskInjector.injectNetworkRepository(instance, SingletonCImpl.networkRepository(singletonCImpl));
      SettingTaskInjector.injectUserAuthentication(instance, userAuthentication());
      SettingTaskInjector.injectInnerDataRepository(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
      SettingTaskInjector.injectCardResetTask(instance, cardResetTask());
      return instance;
    }

    /**
     * The update use case and the CustomizeModelGetter are new per view model. The inner-data
     * repository is the one returned by the SingletonCImpl accessor.
     */
    private OtherIssueCardUpdateViewModel injectOtherIssueCardUpdateViewModel(OtherIssueCardUpdateViewModel instance) {
      OtherIssueCardUpdateViewModel_MembersInjector.injectMUpdateDalteTecUseCase(instance, updateDalteTecUseCase());
      OtherIssueCardUpdateViewModel_MembersInjector.injectMCustomizeModelGetter(instance, customizeModelGetter());
      OtherIssueCardUpdateViewModel_MembersInjector.injectMFirebaseUseCase(instance, firebaseUseCase());
      OtherIssueCardUpdateViewModel_MembersInjector.injectMInnerDataRepository(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
      return instance;
    }

    private PointInfoTask pointInfoTask() {
      return injectPointInfoTask(PointInfoTaskFactory.newInstance());
    }

    private CardStatusManager cardStatusManager() {
      // Six collaborators go through the constructor and the rest through injectCardStatusManager
      // afterwards. Java evaluates the arguments left to right, so userInfoUseCase() is built
      // first and cardSlotTask() last. The CardInitTask and CardSettingUseCase built here are new
      // and are not the ones handed to any other object.
      return injectCardStatusManager(CardStatusManagerFactory.newInstance(userInfoUseCase(), cardStatusTask(), cardInitTask(), cardSettingUseCase(), cardIssueUseCase(), cardSlotTask()));
    }

    /**
     * This takes the widest set of collaborators in this class. Five use cases, CardInitTask and
     * user authentication are built fresh per instance. The four repositories and the app context
     * come from SingletonCImpl.
     */
    private DalteTecRegisterUseCase injectDalteTecRegisterUseCase(DalteTecRegisterUseCase instance) {
      DalteTecRegisterUseCaseInjector.injectCardListRepository(instance, SingletonCImpl.cardListRepository(singletonCImpl));
      DalteTecRegisterUseCaseInjector.injectAppContext(instance, SingletonCImpl.appContext(singletonCImpl));
      DalteTecRegisterUseCaseInjector.injectCardIssueUseCase(instance, cardIssueUseCase());
      DalteTecRegisterUseCaseInjector.injectUserInfoUseCase(instance, userInfoUseCase());
      DalteTecRegisterUseCaseInjector.injectCardInitTask(instance, cardInitTask());
      DalteTecRegisterUseCaseInjector.injectCardInfoUseCase(instance, cardInfoUseCase());
      DalteTecRegisterUseCaseInjector.injectCardSettingUseCase(instance, cardSettingUseCase());
      DalteTecRegisterUseCaseInjector.injectCardLockUseCase(instance, cardLockUseCase());
      DalteTecRegisterUseCaseInjector.injectUserAuthentication(instance, userAuthentication());
      DalteTecRegisterUseCaseInjector.injectMemberRepository(instance, SingletonCImpl.memberRepository(singletonCImpl));
      DalteTecRegisterUseCaseInjector.injectSessionRepository(instance, SingletonCImpl.sessionRepository(singletonCImpl));
      DalteTecRegisterUseCaseInjector.injectInnerDataRepository(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
      DalteTecRegisterUseCaseInjector.injectApiRepository(instance, SingletonCImpl.apiRepository(singletonCImpl));
      return instance;
    }

    private CardUpdateTask injectCardUpdateTask(CardUpdateTask instance) {
      CardUpdateTaskInjector.injectUserAuthentication(instance, userAuthentication());
      CardUpdateTaskInjector.injectApiRepository(instance, SingletonCImpl.apiRepository(singletonCImpl));
      CardUpdateTaskInjector.injectInnerDataRepository(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
      CardUpdateTaskInjector.injectSessionRepository(instance, SingletonCImpl.sessionRepository(singletonCImpl));
      CardUpdateTaskInjector.injectPreferenceRepository(instance, SingletonCImpl.preferenceRepository(singletonCImpl));
      CardUpdateTaskInjector.injectNetworkRepository(instance, SingletonCImpl.networkRepository(singletonCImpl));
      CardUpdateTaskInjector.injectDeviceRepository(instance, SingletonCImpl.deviceRepository(singletonCImpl));
      return instance;
    }

    /**
     * Unlike the analytics use case, the push-processing use case comes from SingletonCImpl rather
     * than being built here.
     */
    private PermissionDialogViewModel injectPermissionDialogViewModel(PermissionDialogViewModel instance) {
      PermissionDialogViewModel_MembersInjector.injectMFirebaseUseCase(instance, firebaseUseCase());
      PermissionDialogViewModel_MembersInjector.injectMPushProcessingUseCase(instance, SingletonCImpl.pushProcessingUseCase(singletonCImpl));
      return instance;
    }

    private PhonePermissionUseCase phonePermissionUseCase() {
      return injectPhonePermissionUseCase(PhonePermissionUseCaseFactory.newInstance());
    }

    private PaymentSettingTask paymentSettingTask() {
      return injectPaymentSettingTask(PaymentSettingTaskFactory.newInstance());
    }

    /**
     * Every dialog view model gets its own card-selection use case, CustomizeModelGetter and
     * DeleteDalteTecUseCase.
     */
    private CardDetailDialogViewModel injectCardDetailDialogViewModel(CardDetailDialogViewModel instance) {
      CardDetailDialogViewModel_MembersInjector.injectMUseCase(instance, cardDetailDialogUseCase());
      CardDetailDialogViewModel_MembersInjector.injectMCardSelectionUseCase(instance, cardSelectionUseCase());
      CardDetailDialogViewModel_MembersInjector.injectMFirebaseUseCase(instance, firebaseUseCase());
      // The member named as a provider receives an already built CustomizeModelGetter instance.
      CardDetailDialogViewModel_MembersInjector.injectMCustomizeModelGetterProvider(instance, customizeModelGetter());
      CardDetailDialogViewModel_MembersInjector.injectMDeleteDalteTecUseCase(instance, deleteDalteTecUseCase());
      return instance;
    }

    private TiidaCampaignUseCase injectTiidaCampaignUseCase(TiidaCampaignUseCase instance) {
      TiidaCampaignUseCaseInjector.injectCampaignStatusUseCase(instance, campaignStatusUseCase());
      TiidaCampaignUseCaseInjector.injectCampaignRepository(instance, SingletonCImpl.campaignRepository(singletonCImpl));
      return instance;
    }

    private PhonePermissionUseCase injectPhonePermissionUseCase(PhonePermissionUseCase instance) {
      PhonePermissionUseCaseInjector.injectInnerDataRepository(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
      return instance;
    }

    private PaymentTask paymentTask() {
      return injectPaymentTask(PaymentTaskFactory.newInstance());
    }

    private CardInitTask cardInitTask() {
      return injectCardInitTask(CardInitTaskFactory.newInstance());
    }

    /**
     * Each CardSetTask gets its own CardFlowUseCase, built by a separate call to
     * cardFlowUseCase().
     */
    private CardSetTask injectCardSetTask(CardSetTask instance) {
      CardSetTaskInjector.injectInnerDataRepository(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
      CardSetTaskInjector.injectUserAuthentication(instance, userAuthentication());
      CardSetTaskInjector.injectSessionRepository(instance, SingletonCImpl.sessionRepository(singletonCImpl));
      CardSetTaskInjector.injectApiRepository(instance, SingletonCImpl.apiRepository(singletonCImpl));
      CardSetTaskInjector.injectPreferenceRepository(instance, SingletonCImpl.preferenceRepository(singletonCImpl));
      CardSetTaskInjector.injectAppContext(instance, SingletonCImpl.appContext(singletonCImpl));
      CardSetTaskInjector.injectCardFlowUseCase(instance, cardFlowUseCase());
      CardSetTaskInjector.injectNetworkRepository(instance, SingletonCImpl.networkRepository(singletonCImpl));
      return instance;
    }

    private CardStateTask injectCardStateTask(CardStateTask instance) {
      CardStateTaskInjector.injectApiRepository(instance, SingletonCImpl.apiRepository(singletonCImpl));
      CardStateTaskInjector.injectInnerDataRepository(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
      return instance;
    }

    /**
     * Each view model gets a new PhonePermissionUseCase whose only member is the inner-data
     * repository.
     */
    private PhonePermissionViewModel injectPhonePermissionViewModel(PhonePermissionViewModel instance) {
      PhonePermissionViewModel_MembersInjector.injectMUseCase(instance, phonePermissionUseCase());
      PhonePermissionViewModel_MembersInjector.injectMFirebaseUseCase(instance, firebaseUseCase());
      return instance;
    }

    private RestoreDataTask restoreDataTask() {
      return injectRestoreDataTask(RestoreDataTaskFactory.newInstance());
    }

    private DeleteDalteTecUseCase deleteDalteTecUseCase() {
      return injectDeleteDalteTecUseCase(DeleteDalteTecUseCaseFactory.newInstance());
    }

    /**
     * The login, card-issue and user-info use cases and user authentication are built new for each
     * AuthUseCase, in the order of these calls.
     */
    private AuthUseCase injectAuthUseCase(AuthUseCase instance) {
      AuthUseCaseInjector.injectLoginRepository(instance, SingletonCImpl.loginRepository(singletonCImpl));
      AuthUseCaseInjector.injectAppContext(instance, SingletonCImpl.appContext(singletonCImpl));
      AuthUseCaseInjector.injectAccountRepository(instance, SingletonCImpl.accountRepository(singletonCImpl));
      AuthUseCaseInjector.injectInnerDataRepository(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
      AuthUseCaseInjector.injectLoginUseCase(instance, loginUseCase());
      AuthUseCaseInjector.injectCardIssueUseCase(instance, cardIssueUseCase());
      AuthUseCaseInjector.injectUserInfoUseCase(instance, userInfoUseCase());
      AuthUseCaseInjector.injectUserAuthentication(instance, userAuthentication());
      AuthUseCaseInjector.injectSessionRepository(instance, SingletonCImpl.sessionRepository(singletonCImpl));
      AuthUseCaseInjector.injectMemberRepository(instance, SingletonCImpl.memberRepository(singletonCImpl));
      return instance;
    }

    /**
     * CardReadTask and RestoreDataTask both use the FeliCa repository.
     */
    private CardReadTask injectCardReadTask(CardReadTask instance) {
      CardReadTaskInjector.injectSessionRepository(instance, SingletonCImpl.sessionRepository(singletonCImpl));
      CardReadTaskInjector.injectFeliCaRepository(instance, SingletonCImpl.feliCaRepository(singletonCImpl));
      CardReadTaskInjector.injectInnerDataRepository(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
      CardReadTaskInjector.injectNetworkRepository(instance, SingletonCImpl.networkRepository(singletonCImpl));
      CardReadTaskInjector.injectUserAuthentication(instance, userAuthentication());
      CardReadTaskInjector.injectApiRepository(instance, SingletonCImpl.apiRepository(singletonCImpl));
      return instance;
    }

    /**
     * The base-class injector and the task's own injector both receive an inner-data repository
     * and a wallet repository. Each one is a separate call to the SingletonCImpl accessor, so the
     * base fields and the subclass fields get whatever that accessor returns on each call.
     */
    private PaymentTask injectPaymentTask(PaymentTask instance) {
      // Members of the base class first, then those of the task itself.
      BasePaymentTaskInjector.injectApiRepository(instance, SingletonCImpl.apiRepository(singletonCImpl));
      BasePaymentTaskInjector.injectInnerDataRepository(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
      BasePaymentTaskInjector.injectCardInfoUseCase(instance, cardInfoUseCase());
      BasePaymentTaskInjector.injectCardSettingUseCase(instance, cardSettingUseCase());
      BasePaymentTaskInjector.injectWalletRepository(instance, SingletonCImpl.walletRepository(singletonCImpl));
      BasePaymentTaskInjector.injectCardIssueUseCase(instance, cardIssueUseCase());
      PaymentTaskInjector.injectInnerDataRepository(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
      PaymentTaskInjector.injectWalletRepository(instance, SingletonCImpl.walletRepository(singletonCImpl));
      PaymentTaskInjector.injectCardRegisterUseCase(instance, cardRegisterUseCase());
      PaymentTaskInjector.injectCardDataUseCase(instance, cardDataUseCase());
      return instance;
    }

    private CardResetTask cardResetTask() {
      return injectCardResetTask(CardResetTaskFactory.newInstance());
    }

    private AppInfoUseCase appInfoUseCase() {
      return injectAppInfoUseCase(AppInfoUseCaseFactory.newInstance());
    }

    private CardSelectionViewModel injectCardSelectionViewModel(CardSelectionViewModel instance) {
      CardSelectionViewModel_MembersInjector.injectMUseCase(instance, cardSelectionUseCase());
      CardSelectionViewModel_MembersInjector.injectMFirebaseUseCase(instance, firebaseUseCase());
      return instance;
    }

    /**
     * Only the card-data use case is set on CardManager here.
     */
    private CardManager injectCardManager(CardManager instance) {
      CardManagerInjector.injectCardDataUseCase(instance, cardDataUseCase());
      return instance;
    }

    /**
     * recoveryUseCase() is built fresh for each RestoreDataTask. The FeliCa, recovery and other
     * repositories come from SingletonCImpl.
     */
    private RestoreDataTask injectRestoreDataTask(RestoreDataTask instance) {
      RestoreDataTaskInjector.injectInnerDataRepository(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
      RestoreDataTaskInjector.injectUserAuthentication(instance, userAuthentication());
      RestoreDataTaskInjector.injectRecoveryRepository(instance, SingletonCImpl.recoveryRepository(singletonCImpl));
      RestoreDataTaskInjector.injectSessionRepository(instance, SingletonCImpl.sessionRepository(singletonCImpl));
      RestoreDataTaskInjector.injectFeliCaRepository(instance, SingletonCImpl.feliCaRepository(singletonCImpl));
      RestoreDataTaskInjector.injectApiRepository(instance, SingletonCImpl.apiRepository(singletonCImpl));
      RestoreDataTaskInjector.injectNetworkRepository(instance, SingletonCImpl.networkRepository(singletonCImpl));
      RestoreDataTaskInjector.injectRecoveryUseCase(instance, recoveryUseCase());
      return instance;
    }

    private RecoveryInfoUseCase recoveryInfoUseCase() {
      return injectRecoveryInfoUseCase(RecoveryInfoUseCaseFactory.newInstance());
    }

    private PaymentHistoryTask paymentHistoryTask() {
      return injectPaymentHistoryTask(PaymentHistoryTaskFactory.newInstance());
    }

    private CardPostTask injectCardPostTask(CardPostTask instance) {
      CardPostTaskInjector.injectSessionRepository(instance, SingletonCImpl.sessionRepository(singletonCImpl));
      CardPostTaskInjector.injectApiRepository(instance, SingletonCImpl.apiRepository(singletonCImpl));
      CardPostTaskInjector.injectInnerDataRepository(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
      CardPostTaskInjector.injectPreferenceRepository(instance, SingletonCImpl.preferenceRepository(singletonCImpl));
      CardPostTaskInjector.injectNetworkRepository(instance, SingletonCImpl.networkRepository(singletonCImpl));
      CardPostTaskInjector.injectUserAuthentication(instance, userAuthentication());
      CardPostTaskInjector.injectAppContext(instance, SingletonCImpl.appContext(singletonCImpl));
      return instance;
    }
  }
}
