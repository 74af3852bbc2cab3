package jp.normenia.android;

import cardregist.RegistCardUseCase;
import cardregist.RegistCardUseCase_Factory;
import cardregist.RegistCardUseCase_MembersInjector;
import jp.normenia.android.domain.tasks.UseCaseTask;
import jp.normenia.android.domain.tasks.UseCaseTask_Factory;
import jp.normenia.android.domain.tiida.TiidaContentTask;
import jp.normenia.android.domain.tiida.TiidaContentTask_Factory;
import jp.normenia.android.ui.authentication.GetSpsp2CookieWebViewViewModel;
import jp.normenia.android.ui.authentication.GetSpsp2CookieWebViewViewModel_MembersInjector;
import jp.normenia.android.ui.card.CardTabViewModel;
import jp.normenia.android.ui.card.CardTabViewModel_MembersInjector;
import jp.normenia.android.ui.cardregist.RegistCardViewModel;
import jp.normenia.android.ui.cardregist.RegistCardViewModel_MembersInjector;
import jp.normenia.android.ui.cardupdate.CardUpdateViewModel;
import jp.normenia.android.ui.cardupdate.CardUpdateViewModel_MembersInjector;
import jp.normenia.android.ui.changemodel.ChangeModelViewModel;
import jp.normenia.android.ui.changemodel.ChangeModelViewModel_MembersInjector;
import jp.normenia.android.ui.changemodel.ProcedureCardPasswordViewModel;
import jp.normenia.android.ui.changemodel.ProcedureCardPasswordViewModel_MembersInjector;
import jp.normenia.android.ui.cooperation.issure.CidIssuerViewModel;
import jp.normenia.android.ui.cooperation.issure.CidIssuerViewModel_MembersInjector;
import jp.normenia.android.ui.home.HomeTabViewModel;
import jp.normenia.android.ui.home.HomeTabViewModel_MembersInjector;
import jp.normenia.android.ui.prelogin.PreLoginViewModel;
import jp.normenia.android.ui.prelogin.PreLoginViewModel_MembersInjector;
import jp.normenia.android.ui.recoverytest.RecoveryTestViewModel;
import jp.normenia.android.ui.recoverytest.RecoveryTestViewModel_MembersInjector;
import jp.normenia.android.ui.shop.ShopTabViewModel;
import jp.normenia.android.ui.shop.ShopTabViewModel_MembersInjector;
import jp.normenia.android.ui.support.PushSettingViewModel;
import jp.normenia.android.ui.support.PushSettingViewModel_MembersInjector;
import jp.normenia.android.ui.view.dialog.HintBottomSheetDialogViewModel;
import jp.normenia.android.ui.view.dialog.HintBottomSheetDialogViewModel_MembersInjector;
import jp.normenia.android.ui.view.dialog.PushDialogViewModel;
import jp.normenia.android.ui.view.dialog.PushDialogViewModel_MembersInjector;

/**
 * Holds the component implementations that build and wire the app's use cases, tasks and view
 * models.
 */
public abstract class ApplicationComponentFactory {

    // Builds and member-injects the view models of the view model component and their dependencies.
    private static final class ViewModelCImpl extends ViewModelComponentBase {
        /**
         * All these provider fields share the type javax.inject.Provider, so nothing in the type system stops a
         * provider from being stored in the wrong field. Only the field name tells them apart.
         */
        private javax.inject.Provider viewModelProvider4;
        private javax.inject.Provider hintBottomSheetDialogViewModelProvider;
        private javax.inject.Provider homeTabViewModelProvider;
        private javax.inject.Provider idCardChangePhoneFragmentViewModelProvider;
        private javax.inject.Provider viewModelProvider5;
        private javax.inject.Provider viewModelProvider6;
        private javax.inject.Provider viewModelProvider7;
        private javax.inject.Provider viewModelProvider8;
        private javax.inject.Provider onlinePaymentCompleteViewModelProvider;
        private javax.inject.Provider preLoginViewModelProvider;
        private javax.inject.Provider pushSettingViewModelProvider;
        private javax.inject.Provider recoveryTestViewModelProvider;
        private javax.inject.Provider registCardViewModelProvider;
        private javax.inject.Provider shopTabViewModelProvider;
        private javax.inject.Provider splashViewModelProvider;
        private javax.inject.Provider supportTabViewModelProvider;
        private javax.inject.Provider tabBaseViewModelProvider;
        private javax.inject.Provider telephoneInductionDialogViewModelProvider;
        private javax.inject.Provider agreementAgainViewModelProvider;
        private javax.inject.Provider transitionDcardAppViewModelProvider;
        private javax.inject.Provider appContractViewModelProvider;
        private javax.inject.Provider tutorialViewModelProvider;
        private javax.inject.Provider applicationInformationViewModelProvider;
        private javax.inject.Provider variousMenuProcedureViewModelProvider;
        private javax.inject.Provider authenticationViewModelProvider;
        private javax.inject.Provider campaignTabViewModelProvider;
        private javax.inject.Provider cardChangeModelCompletionViewModelProvider;
        private javax.inject.Provider cardChangeModelConfirmViewModelProvider;
        private javax.inject.Provider viewModelProvider9;
        private javax.inject.Provider cardChangeModelViewModelProvider;
        private javax.inject.Provider cardTabViewModelProvider;
        private javax.inject.Provider viewModelProvider10;
        private javax.inject.Provider cardUpdateViewModelProvider;
        private javax.inject.Provider changeModelViewModelProvider;
        private javax.inject.Provider cidIssuerViewModelProvider;
        private javax.inject.Provider viewModelProvider1;
        private javax.inject.Provider dPaymentRegisterViewModelProvider;
        private javax.inject.Provider viewModelProvider2;
        private javax.inject.Provider dcardMiniActivityViewModelProvider;
        private javax.inject.Provider dcardMiniChangePhoneViewModelProvider;
        private javax.inject.Provider viewModelProvider3;
        /**
         * Points at this same object.
         */
        private final ViewModelCImpl viewModelCImpl = this;
        /**
         * Stores, repositories, preferences and clients are taken from here through
         * SingletonCImpl's static accessors rather than built in this class.
         */
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Fills six fields on a FirebaseUseCase that was created empty. firebaseUseCase() runs
         * this on every call, so each view model that takes one holds its own FirebaseUseCase.
         * Only the SingletonCImpl values inside it can be common to them.
         */
        private firebase.FirebaseUseCase injectFirebaseUseCase(firebase.FirebaseUseCase instance) {
            firebase.FirebaseUseCase_MembersInjector.injectMCardInfoStore(instance, SingletonCImpl.cardInfoStore(singletonCImpl));
            firebase.FirebaseUseCase_MembersInjector.injectMRecordDataStore(instance, SingletonCImpl.recordDataStore(singletonCImpl));
            firebase.FirebaseUseCase_MembersInjector.injectMDalteTecRepository(instance, SingletonCImpl.dalteTecRepository(singletonCImpl));
            firebase.FirebaseUseCase_MembersInjector.injectMMaintenanceCheck(instance, SingletonCImpl.maintenanceCheck(singletonCImpl));
            firebase.FirebaseUseCase_MembersInjector.injectMErrorHandler(instance, SingletonCImpl.errorHandler(singletonCImpl));
            firebase.FirebaseUseCase_MembersInjector.injectMPreferences(instance, SingletonCImpl.preferences(singletonCImpl));
            // Returns the object it was given, so a caller can wrap a factory's newInstance() in a
            // single expression.
            return instance;
        }

        /**
         * Both use cases are built anew for this view model. Neither is shared with the card or
         * home tab view models, which call the same builders separately.
         */
        private PreLoginViewModel injectPreLoginViewModel(PreLoginViewModel model) {
            PreLoginViewModel_MembersInjector.injectMLoginUseCase(model, loginUseCase());
            PreLoginViewModel_MembersInjector.injectMFirebaseUseCase(model, firebaseUseCase());
            return model;
        }

        /**
         * A new RegistCardUseCase is made on every call. It is created empty and gets all its
         * fields before it is returned, so no caller receives it half wired.
         */
        private RegistCardUseCase registCardUseCase() {
            return injectRegistCardUseCase(RegistCardUseCase_Factory.newInstance());
        }

        /**
         * Declared as app.card.register.DepositCardUseCase, but the object comes from the
         * cardregist factory. Callers see only the declared type.
         */
        private app.card.register.DepositCardUseCase depositCardUseCase() {
            return injectDepositCardUseCase(cardregist.DepositCardUseCase_Factory.newInstance());
        }

        /**
         * Each task below comes from its own builder method, and this class caches none of them.
         * So two CardRegistrationUseCase objects share no task built here, and neither does this
         * one with a CardContentsUseCase. Only SingletonCImpl values can be common.
         */
        private cardregist.CardRegistrationUseCase injectCardRegistrationUseCase(cardregist.CardRegistrationUseCase instance) {
            cardregist.CardRegistrationUseCase_MembersInjector.injectMVerifyUseCase(instance, verifyUseCase());
            cardregist.CardRegistrationUseCase_MembersInjector.injectMIssueDalteTecTask(instance, issueDalteTecTask());
            cardregist.CardRegistrationUseCase_MembersInjector.injectMUpdateDalteTecTask(instance, updateDalteTecTask());
            cardregist.CardRegistrationUseCase_MembersInjector.injectMAcquireDalteTecInfoTask(instance, acquireDalteTecInfoTask());
            cardregist.CardRegistrationUseCase_MembersInjector.injectMIllegalCardDeleteTask(instance, illegalCardDeleteTask());
            cardregist.CardRegistrationUseCase_MembersInjector.injectMGetMainDalteTecInfoTask(instance, getMainDalteTecInfoTask());
            cardregist.CardRegistrationUseCase_MembersInjector.injectMCheckExpiration(instance, checkExpiration());
            cardregist.CardRegistrationUseCase_MembersInjector.injectMCardManager(instance, cardManager());
            cardregist.CardRegistrationUseCase_MembersInjector.injectMEnableDalteTecTask(instance, enableDalteTecTask());
            cardregist.CardRegistrationUseCase_MembersInjector.injectMGetDalteTecInfoRepository(instance, SingletonCImpl.getDalteTecInfoRepository(singletonCImpl));
            cardregist.CardRegistrationUseCase_MembersInjector.injectMRecordDataStore(instance, SingletonCImpl.recordDataStore(singletonCImpl));
            cardregist.CardRegistrationUseCase_MembersInjector.injectMPreferences(instance, SingletonCImpl.preferences(singletonCImpl));
            return instance;
        }

        /**
         * tiidaContentTask() is called three times, so the top, banner and notice slots each get a
         * separate TiidaContentTask. State held in one task does not show in the other two.
         * Passing one task to all three slots would make them share it.
         */
        private contents.TiidaContentsUseCase injectTiidaContentsUseCase(contents.TiidaContentsUseCase instance) {
            contents.TiidaContentsUseCase_MembersInjector.injectMTopContentTask(instance, tiidaContentTask());
            contents.TiidaContentsUseCase_MembersInjector.injectMBannerContentTask(instance, tiidaContentTask());
            contents.TiidaContentsUseCase_MembersInjector.injectMNoticeContentTask(instance, tiidaContentTask());
            contents.TiidaContentsUseCase_MembersInjector.injectMTiidaRepository(instance, SingletonCImpl.tiidaRepository(singletonCImpl));
            contents.TiidaContentsUseCase_MembersInjector.injectMContentsRepository(instance, SingletonCImpl.contentsRepository(singletonCImpl));
            return instance;
        }

        /**
         * Gets its own DepositCardUseCase, separate from the one ChangeModelViewModel receives.
         */
        private ProcedureCardPasswordViewModel injectProcedureCardPasswordViewModel(ProcedureCardPasswordViewModel model) {
            ProcedureCardPasswordViewModel_MembersInjector.injectMCustomizeModelGetter(model, getCustomizeModelGetter());
            ProcedureCardPasswordViewModel_MembersInjector.injectMDepositCardUseCase(model, depositCardUseCase());
            ProcedureCardPasswordViewModel_MembersInjector.injectMFirebaseUseCase(model, firebaseUseCase());
            return model;
        }

        /**
         * A new TaskHandler on every call, with its own TaskExecutor from taskExecutor().
         */
        private jp.normenia.android.domain.tasks.TaskHandler taskHandler() {
            return injectTaskHandler(jp.normenia.android.domain.tasks.TaskHandler_Factory.newInstance());
        }

        /**
         * Declared as app.card2.DisableDalteTecTask, but the object comes from the daltetec
         * factory.
         */
        private app.card2.DisableDalteTecTask disableDalteTecTask() {
            return injectDisableDalteTecTask(daltetec.DisableDalteTecTask_Factory.newInstance());
        }

        /**
         * Login, card tab, Firebase and customize-model getter objects are built for this view
         * model alone. Only the store review use case comes from SingletonCImpl.
         */
        private CardTabViewModel injectCardTabViewModel(CardTabViewModel model) {
            CardTabViewModel_MembersInjector.injectMLoginUseCase(model, loginUseCase());
            CardTabViewModel_MembersInjector.injectMCardTabUseCase(model, cardTabUseCase());
            CardTabViewModel_MembersInjector.injectMFirebaseUseCase(model, firebaseUseCase());
            CardTabViewModel_MembersInjector.injectMStoreReviewUseCase(model, SingletonCImpl.storeReviewUseCase(singletonCImpl));
            CardTabViewModel_MembersInjector.injectMCustomizeModelGetterProvider(model, getCustomizeModelGetter());
            return model;
        }

        /**
         * This TiidaContentTask is another new instance, distinct from the three inside
         * TiidaContentsUseCase.
         */
        private tiida.TiidaUseCase injectTiidaUseCase(tiida.TiidaUseCase instance) {
            tiida.TiidaUseCase_MembersInjector.injectMTiidaContentTask(instance, tiidaContentTask());
            tiida.TiidaUseCase_MembersInjector.injectMTiidaRepository(instance, SingletonCImpl.tiidaRepository(singletonCImpl));
            return instance;
        }

        /**
         * The push use case comes from SingletonCImpl, as it does for PushSettingViewModel and
         * HomeTabViewModel, not from a builder in this class.
         */
        private PushDialogViewModel injectPushDialogViewModel(PushDialogViewModel model) {
            PushDialogViewModel_MembersInjector.injectMPushUseCase(model, SingletonCImpl.pushProcessingUseCase(singletonCImpl));
            return model;
        }

        private TiidaContentTask tiidaContentTask() {
            return injectTiidaContentTask(TiidaContentTask_Factory.newInstance());
        }

        /**
         * Declared as app.card2.GetCardCidListTask, but the object comes from the daltetec
         * factory.
         */
        private app.card2.GetCardCidListTask getCardCidListTask() {
            return injectGetCardCidListTask(daltetec.GetCardCidListTask_Factory.newInstance());
        }

        private CardUpdateViewModel injectCardUpdateViewModel(CardUpdateViewModel model) {
            CardUpdateViewModel_MembersInjector.injectMUpdateDalteTecUseCase(model, updateDalteTecUseCase());
            CardUpdateViewModel_MembersInjector.injectMCustomizeModelGetter(model, getCustomizeModelGetter());
            CardUpdateViewModel_MembersInjector.injectMFirebaseUseCase(model, firebaseUseCase());
            return model;
        }

        /**
         * The executor is a new TaskExecutor for this task. TaskHandler, GetIssuerInfoTask and
         * ChangeMainCardTask each get a different one, so any ordering between tasks cannot rely
         * on sharing an executor built here.
         */
        private jp.normenia.android.domain.tasks.GetSpsp2CookieTask injectGetSpsp2CookieTask(jp.normenia.android.domain.tasks.GetSpsp2CookieTask instance) {
            jp.normenia.android.domain.tasks.GetSpsp2CookieTask_MembersInjector.injectMCardServiceClient(instance, SingletonCImpl.cardServiceClient(singletonCImpl));
            jp.normenia.android.domain.tasks.GetSpsp2CookieTask_MembersInjector.injectMApiClient(instance, SingletonCImpl.apiClient(singletonCImpl));
            jp.normenia.android.domain.tasks.GetSpsp2CookieTask_MembersInjector.injectMTaskExecutor(instance, taskExecutor());
            jp.normenia.android.domain.tasks.GetSpsp2CookieTask_MembersInjector.injectMRecordDataStore(instance, SingletonCImpl.recordDataStore(singletonCImpl));
            jp.normenia.android.domain.tasks.GetSpsp2CookieTask_MembersInjector.injectMCardInfoStore(instance, SingletonCImpl.cardInfoStore(singletonCImpl));
            return instance;
        }

        private PushSettingViewModel injectPushSettingViewModel(PushSettingViewModel model) {
            PushSettingViewModel_MembersInjector.injectMUseCase(model, SingletonCImpl.pushProcessingUseCase(singletonCImpl));
            PushSettingViewModel_MembersInjector.injectMFirebaseUseCase(model, firebaseUseCase());
            return model;
        }

        /**
         * Declared as app.card2.GetDalteTecInfoTask, but the object comes from the daltetec
         * factory.
         */
        private app.card2.GetDalteTecInfoTask getDalteTecInfoTask() {
            return injectGetDalteTecInfoTask(daltetec.GetDalteTecInfoTask_Factory.newInstance());
        }

        /**
         * Declared as app.auth2.UserAuthentication, but the object comes from the auth factory.
         */
        private app.auth2.UserAuthentication userAuthentication() {
            return injectUserAuthentication(auth.UserAuthentication_Factory.newInstance());
        }

        /**
         * Seven fields are set. Six come from SingletonCImpl, and only the TaskExecutor is built
         * here per instance.
         */
        private jp.normenia.android.domain.tasks.GetIssuerInfoTask injectGetIssuerInfoTask(jp.normenia.android.domain.tasks.GetIssuerInfoTask instance) {
            jp.normenia.android.domain.tasks.GetIssuerInfoTask_MembersInjector.injectMApiClient(instance, SingletonCImpl.apiClient(singletonCImpl));
            jp.normenia.android.domain.tasks.GetIssuerInfoTask_MembersInjector.injectMPreferences(instance, SingletonCImpl.preferences(singletonCImpl));
            jp.normenia.android.domain.tasks.GetIssuerInfoTask_MembersInjector.injectMRecordDataStore(instance, SingletonCImpl.recordDataStore(singletonCImpl));
            jp.normenia.android.domain.tasks.GetIssuerInfoTask_MembersInjector.injectMDalteTecInfoStore(instance, SingletonCImpl.dalteTecInfoStore(singletonCImpl));
            jp.normenia.android.domain.tasks.GetIssuerInfoTask_MembersInjector.injectMCardInfoStore(instance, SingletonCImpl.cardInfoStore(singletonCImpl));
            jp.normenia.android.domain.tasks.GetIssuerInfoTask_MembersInjector.injectMDeviceInfo(instance, SingletonCImpl.deviceInfo(singletonCImpl));
            jp.normenia.android.domain.tasks.GetIssuerInfoTask_MembersInjector.injectMTaskExecutor(instance, taskExecutor());
            return instance;
        }

        /**
         * The parameter is typed app.tasks.GetMainDalteTecInfoTask, while its fields are set
         * through the maincard injector.
         */
        private app.tasks.GetMainDalteTecInfoTask injectGetMainDalteTecInfoTask(app.tasks.GetMainDalteTecInfoTask instance) {
            maincard.GetMainDalteTecInfoTask_MembersInjector.injectMGetDalteTecInfoRepository(instance, SingletonCImpl.getDalteTecInfoRepository(singletonCImpl));
            maincard.GetMainDalteTecInfoTask_MembersInjector.injectMRecordDataStore(instance, SingletonCImpl.recordDataStore(singletonCImpl));
            maincard.GetMainDalteTecInfoTask_MembersInjector.injectMPreferences(instance, SingletonCImpl.preferences(singletonCImpl));
            return instance;
        }

        /**
         * The illegal-card delete, deposit and update tasks are new instances. They are not the
         * ones held by CardRegistrationUseCase or CardContentsUseCase.
         */
        private app.card2.ReacquireDalteTecInfoTask injectReacquireDalteTecInfoTask(app.card2.ReacquireDalteTecInfoTask instance) {
            daltetec.ReacquireDalteTecInfoTask_MembersInjector.injectMIllegalCardDeleteTask(instance, illegalCardDeleteTask());
            daltetec.ReacquireDalteTecInfoTask_MembersInjector.injectMDepositDalteTecTask(instance, depositDalteTecTask());
            daltetec.ReacquireDalteTecInfoTask_MembersInjector.injectMUpdateDalteTecTask(instance, updateDalteTecTask());
            daltetec.ReacquireDalteTecInfoTask_MembersInjector.injectMPreferences(instance, SingletonCImpl.preferences(singletonCImpl));
            daltetec.ReacquireDalteTecInfoTask_MembersInjector.injectMRecordDataStore(instance, SingletonCImpl.recordDataStore(singletonCImpl));
            return instance;
        }

        /**
         * Declared in cardupdate. A new instance on every call, used by CardUpdateViewModel.
         */
        private cardupdate.UpdateDalteTecUseCase updateDalteTecUseCase() {
            return injectUpdateDalteTecUseCase(cardupdate.UpdateDalteTecUseCase_Factory.newInstance());
        }

        /**
         * Declared as app.dpay.startup.DpayStartupCheckTask, but the object comes from the dpay
         * factory.
         */
        private app.dpay.startup.DpayStartupCheckTask dpayStartupCheckTask() {
            return injectDpayStartupCheckTask(dpay.DpayStartupCheckTask_Factory.newInstance());
        }

        /**
         * Gets only a DepositCardUseCase, built anew for this view model.
         */
        private ChangeModelViewModel injectChangeModelViewModel(ChangeModelViewModel model) {
            ChangeModelViewModel_MembersInjector.injectMDepositCardUseCase(model, depositCardUseCase());
            return model;
        }

        private jp.normenia.android.domain.tasks.ChangeMainCardTask injectChangeMainCardTask(jp.normenia.android.domain.tasks.ChangeMainCardTask instance) {
            jp.normenia.android.domain.tasks.ChangeMainCardTask_MembersInjector.injectMTaskExecutor(instance, taskExecutor());
            jp.normenia.android.domain.tasks.ChangeMainCardTask_MembersInjector.injectMDeviceInfo(instance, SingletonCImpl.deviceInfo(singletonCImpl));
            jp.normenia.android.domain.tasks.ChangeMainCardTask_MembersInjector.injectMRecordDataStore(instance, SingletonCImpl.recordDataStore(singletonCImpl));
            return instance;
        }

        private holder.StatusHolder injectStatusHolder(holder.StatusHolder instance) {
            holder.StatusHolder_MembersInjector.injectMRecordDataStore(instance, SingletonCImpl.recordDataStore(singletonCImpl));
            return instance;
        }

        /**
         * No executor is kept in this class. Each caller of taskExecutor() receives a separately
         * injected instance.
         */
        private executor.TaskExecutor taskExecutor() {
            return injectTaskExecutor(executor.TaskExecutor_Factory.newInstance());
        }

        /**
         * Declared as app.card2.EnableDalteTecTask, but the object comes from the daltetec
         * factory.
         */
        private app.card2.EnableDalteTecTask enableDalteTecTask() {
            return injectEnableDalteTecTask(daltetec.EnableDalteTecTask_Factory.newInstance());
        }

        private card.CheckExpiration injectCheckExpiration(card.CheckExpiration instance) {
            card.CheckExpiration_MembersInjector.injectMDalteTecRepository(instance, SingletonCImpl.dalteTecRepository(singletonCImpl));
            card.CheckExpiration_MembersInjector.injectMRecordDataStore(instance, SingletonCImpl.recordDataStore(singletonCImpl));
            return instance;
        }

        /**
         * The WebViewUseCase here is not the one ShopTabViewModel holds, because webViewUseCase()
         * builds anew on each call.
         */
        private GetSpsp2CookieWebViewViewModel injectGetSpsp2CookieWebViewViewModel(GetSpsp2CookieWebViewViewModel model) {
            GetSpsp2CookieWebViewViewModel_MembersInjector.injectMUseCase(model, getSpsp2CookieUseCase());
            GetSpsp2CookieWebViewViewModel_MembersInjector.injectMWebViewUseCase(model, webViewUseCase());
            return model;
        }

        /**
         * Gets only the recovery test use case, built for this view model alone.
         */
        private RecoveryTestViewModel injectRecoveryTestViewModel(RecoveryTestViewModel model) {
            RecoveryTestViewModel_MembersInjector.injectMUseCase(model, recoveryTestUseCase());
            return model;
        }

        private variousmenu.VariousMenuProcedureUseCase variousMenuProcedureUseCase() {
            return injectVariousMenuProcedureUseCase(variousmenu.VariousMenuProcedureUseCase_Factory.newInstance());
        }

        private campaign.TiidaCampaignUseCase tiidaCampaignUseCase() {
            return injectTiidaCampaignUseCase(campaign.TiidaCampaignUseCase_Factory.newInstance());
        }

        /**
         * The parameter is typed app.tasks.ChipInfoLoaderTask, while its fields are set through
         * the maincard injector. The chip reader comes from SingletonCImpl.
         */
        private app.tasks.ChipInfoLoaderTask injectChipInfoLoaderTask(app.tasks.ChipInfoLoaderTask instance) {
            maincard.ChipInfoLoaderTask_MembersInjector.injectMChipReader(instance, SingletonCImpl.chipReader(singletonCImpl));
            maincard.ChipInfoLoaderTask_MembersInjector.injectMPreferences(instance, SingletonCImpl.preferences(singletonCImpl));
            return instance;
        }

        private HintBottomSheetDialogViewModel injectHintBottomSheetDialogViewModel(HintBottomSheetDialogViewModel model) {
            HintBottomSheetDialogViewModel_MembersInjector.injectMFirebaseUseCase(model, firebaseUseCase());
            return model;
        }

        /**
         * Four fields. Three are built per call here, including a new RegistCardUseCase with its
         * own RegistCardTask and AcquireDalteTecInfoTask.
         */
        private RegistCardViewModel injectRegistCardViewModel(RegistCardViewModel model) {
            RegistCardViewModel_MembersInjector.injectMCustomizeModelGetter(model, getCustomizeModelGetter());
            RegistCardViewModel_MembersInjector.injectMUseCase(model, registCardUseCase());
            RegistCardViewModel_MembersInjector.injectMFirebaseUseCase(model, firebaseUseCase());
            RegistCardViewModel_MembersInjector.injectMCardSelectionUseCase(model, cardSelectionUseCase());
            return model;
        }

        private versionup.VersionUpUseCase versionUpUseCase() {
            return injectVersionUpUseCase(versionup.VersionUpUseCase_Factory.newInstance());
        }

        /**
         * The return type is the concrete daltetec class, unlike the app.card2 types the other
         * cloud card builders declare.
         */
        private daltetec.AcquireDalteTecInfoTask acquireDalteTecInfoTask() {
            return injectAcquireDalteTecInfoTask(daltetec.AcquireDalteTecInfoTask_Factory.newInstance());
        }

        /**
         * Sets nine fields. The card token, issue, acquire and update tasks and the pull card
         * repository come from this component. Preferences and the three stores come from
         * SingletonCImpl.
         */
        private app.cardissue.PullCardTask injectPullCardTask(app.cardissue.PullCardTask instance) {
            cardissue.PullCardTask_MembersInjector.injectMCardTokenTask(instance, cardTokenTask());
            cardissue.PullCardTask_MembersInjector.injectMIssueDalteTecTask(instance, issueDalteTecTask());
            cardissue.PullCardTask_MembersInjector.injectMAcquireDalteTecInfoTask(instance, acquireDalteTecInfoTask());
            cardissue.PullCardTask_MembersInjector.injectMUpdateDalteTecTask(instance, updateDalteTecTask());
            cardissue.PullCardTask_MembersInjector.injectMPullCardRepository(instance, pullCardRepository());
            cardissue.PullCardTask_MembersInjector.injectMPreferences(instance, SingletonCImpl.preferences(singletonCImpl));
            cardissue.PullCardTask_MembersInjector.injectMRecordDataStore(instance, SingletonCImpl.recordDataStore(singletonCImpl));
            cardissue.PullCardTask_MembersInjector.injectMDalteTecInfoStore(instance, SingletonCImpl.dalteTecInfoStore(singletonCImpl));
            cardissue.PullCardTask_MembersInjector.injectMCardInfoStore(instance, SingletonCImpl.cardInfoStore(singletonCImpl));
            return instance;
        }

        /**
         * Takes the same task set as CardRegistrationUseCase plus a survey event use case. A task
         * added to one of the two is not seen by the other unless it is injected in both.
         */
        private contents.CardContentsUseCase injectCardContentsUseCase(contents.CardContentsUseCase instance) {
            contents.CardContentsUseCase_MembersInjector.injectMRecordDataStore(instance, SingletonCImpl.recordDataStore(singletonCImpl));
            contents.CardContentsUseCase_MembersInjector.injectMVerifyUseCase(instance, verifyUseCase());
            contents.CardContentsUseCase_MembersInjector.injectMIssueDalteTecTask(instance, issueDalteTecTask());
            contents.CardContentsUseCase_MembersInjector.injectMUpdateDalteTecTask(instance, updateDalteTecTask());
            contents.CardContentsUseCase_MembersInjector.injectMAcquireDalteTecInfoTask(instance, acquireDalteTecInfoTask());
            contents.CardContentsUseCase_MembersInjector.injectMCardManager(instance, cardManager());
            contents.CardContentsUseCase_MembersInjector.injectMGetMainDalteTecInfoTask(instance, getMainDalteTecInfoTask());
            contents.CardContentsUseCase_MembersInjector.injectMCheckExpiration(instance, checkExpiration());
            contents.CardContentsUseCase_MembersInjector.injectMEnableDalteTecTask(instance, enableDalteTecTask());
            contents.CardContentsUseCase_MembersInjector.injectMIllegalCardDeleteTask(instance, illegalCardDeleteTask());
            contents.CardContentsUseCase_MembersInjector.injectMSurveyEventUseCase(instance, SingletonCImpl.surveyEventUseCase(singletonCImpl));
            contents.CardContentsUseCase_MembersInjector.injectMGetDalteTecInfoRepository(instance, SingletonCImpl.getDalteTecInfoRepository(singletonCImpl));
            contents.CardContentsUseCase_MembersInjector.injectMPreferences(instance, SingletonCImpl.preferences(singletonCImpl));
            return instance;
        }

        /**
         * The register and auto-register event use cases come from SingletonCImpl. The
         * RegistCardTask and AcquireDalteTecInfoTask are built here for this use case only.
         */
        private RegistCardUseCase injectRegistCardUseCase(RegistCardUseCase instance) {
            RegistCardUseCase_MembersInjector.injectMRegistCardTask(instance, registCardTask());
            RegistCardUseCase_MembersInjector.injectMAcquireDalteTecInfoTask(instance, acquireDalteTecInfoTask());
            RegistCardUseCase_MembersInjector.injectMRegisterEventUseCase(instance, SingletonCImpl.registerEventUseCase(singletonCImpl));
            RegistCardUseCase_MembersInjector.injectMAutoRegisterEventUseCase(instance, SingletonCImpl.autoRegisterEventUseCase(singletonCImpl));
            RegistCardUseCase_MembersInjector.injectMRecordDataStore(instance, SingletonCImpl.recordDataStore(singletonCImpl));
            return instance;
        }

        private UseCaseTask useCaseTask() {
            return injectUseCaseTask(UseCaseTask_Factory.newInstance());
        }

        private app.card2.UpdateDalteTecTask updateDalteTecTask() {
            return injectUpdateDalteTecTask(daltetec.UpdateDalteTecTask_Factory.newInstance());
        }

        /**
         * Shares its acquire and update task types with PullCardTask, but gets separate instances
         * of them. It also takes a DisableDalteTecTask where PullCardTask takes card token and
         * issue tasks.
         */
        private app.cardissue.StoreCardTask injectStoreCardTask(app.cardissue.StoreCardTask instance) {
            cardissue.StoreCardTask_MembersInjector.injectMDisableDalteTecTask(instance, disableDalteTecTask());
            cardissue.StoreCardTask_MembersInjector.injectMAcquireDalteTecInfoTask(instance, acquireDalteTecInfoTask());
            cardissue.StoreCardTask_MembersInjector.injectMUpdateDalteTecTask(instance, updateDalteTecTask());
            cardissue.StoreCardTask_MembersInjector.injectMStoreCardRepository(instance, storeCardRepository());
            cardissue.StoreCardTask_MembersInjector.injectMPreferences(instance, SingletonCImpl.preferences(singletonCImpl));
            cardissue.StoreCardTask_MembersInjector.injectMRecordDataStore(instance, SingletonCImpl.recordDataStore(singletonCImpl));
            cardissue.StoreCardTask_MembersInjector.injectMDalteTecInfoStore(instance, SingletonCImpl.dalteTecInfoStore(singletonCImpl));
            cardissue.StoreCardTask_MembersInjector.injectMCardInfoStore(instance, SingletonCImpl.cardInfoStore(singletonCImpl));
            return instance;
        }

        /**
         * Sets nine fields. The login, home content, home tab, home and Firebase use cases and the
         * customize-model getter are built for this view model. The push and store review use
         * cases and the cloud card info repository come from SingletonCImpl.
         */
        private HomeTabViewModel injectHomeTabViewModel(HomeTabViewModel model) {
            HomeTabViewModel_MembersInjector.injectMLoginUseCase(model, loginUseCase());
            HomeTabViewModel_MembersInjector.injectMGetHomeContentUseCase(model, getHomeContentUseCase());
            HomeTabViewModel_MembersInjector.injectMHomeTabUseCase(model, homeTabUseCase());
            HomeTabViewModel_MembersInjector.injectMCustomizeModelGetterProvider(model, getCustomizeModelGetter());
            HomeTabViewModel_MembersInjector.injectMPushProcessingUseCase(model, SingletonCImpl.pushProcessingUseCase(singletonCImpl));
            HomeTabViewModel_MembersInjector.injectMStoreReviewUseCase(model, SingletonCImpl.storeReviewUseCase(singletonCImpl));
            HomeTabViewModel_MembersInjector.injectMUseCase(model, homeUseCase());
            HomeTabViewModel_MembersInjector.injectMFirebaseUseCase(model, firebaseUseCase());
            HomeTabViewModel_MembersInjector.injectMGetDalteTecInfoRepository(model, SingletonCImpl.getDalteTecInfoRepository(singletonCImpl));
            return model;
        }

        /**
         * Every field but the TaskExecutor comes from SingletonCImpl.
         */
        private jp.normenia.android.domain.tasks.TaskHandler injectTaskHandler(jp.normenia.android.domain.tasks.TaskHandler instance) {
            jp.normenia.android.domain.tasks.TaskHandler_MembersInjector.injectMApiClient(instance, SingletonCImpl.apiClient(singletonCImpl));
            jp.normenia.android.domain.tasks.TaskHandler_MembersInjector.injectMPreferences(instance, SingletonCImpl.preferences(singletonCImpl));
            jp.normenia.android.domain.tasks.TaskHandler_MembersInjector.injectMRecordDataStore(instance, SingletonCImpl.recordDataStore(singletonCImpl));
            jp.normenia.android.domain.tasks.TaskHandler_MembersInjector.injectMCardInfoStore(instance, SingletonCImpl.cardInfoStore(singletonCImpl));
            jp.normenia.android.domain.tasks.TaskHandler_MembersInjector.injectMTaskExecutor(instance, taskExecutor());
            return instance;
        }

        private webview.WebViewUseCase webViewUseCase() {
            return injectWebViewUseCase(webview.WebViewUseCase_Factory.newInstance());
        }

        /**
         * A new CardManager on every call. CardRegistrationUseCase and CardContentsUseCase each
         * receive a different one.
         */
        private manager.CardManager cardManager() {
            return injectCardManager(manager.CardManager_Factory.newInstance());
        }

        private CidIssuerViewModel injectCidIssuerViewModel(CidIssuerViewModel model) {
            CidIssuerViewModel_MembersInjector.injectMUseCase(model, cidIssuerUseCase());
            CidIssuerViewModel_MembersInjector.injectMFirebaseUseCase(model, firebaseUseCase());
            return model;
        }

        /**
         * Every field comes from SingletonCImpl, so nothing here differs between AnalyticsUseCase
         * instances except the object itself.
         */
        private analytics.AnalyticsUseCase injectAnalyticsUseCase(analytics.AnalyticsUseCase instance) {
            analytics.AnalyticsUseCase_MembersInjector.injectMAnalyticsClient(instance, SingletonCImpl.analyticsClient(singletonCImpl));
            analytics.AnalyticsUseCase_MembersInjector.injectMPreferences(instance, SingletonCImpl.preferences(singletonCImpl));
            analytics.AnalyticsUseCase_MembersInjector.injectMRecordDataStore(instance, SingletonCImpl.recordDataStore(singletonCImpl));
            analytics.AnalyticsUseCase_MembersInjector.injectMRemoteConfig(instance, SingletonCImpl.remoteConfig(singletonCImpl));
            return instance;
        }

        private ShopTabViewModel injectShopTabViewModel(ShopTabViewModel model) {
            ShopTabViewModel_MembersInjector.injectMFirebaseUseCase(model, firebaseUseCase());
            ShopTabViewModel_MembersInjector.injectMWebViewUseCase(model, webViewUseCase());
            return model;
        }

        /**
         * A new operation object on every call, injected before it is returned.
         */
        private initsetting.WithDrawOldCardAsNewCardOperation withDrawOldCardAsNewCardOperation() {
            return injectWithDrawOldCardAsNewCardOperation(initsetting.WithDrawOldCardAsNewCardOperation_Factory.newInstance());
        }

        /**
         * Called by most view model injectors in this class. Each call returns a separately built
         * FirebaseUseCase rather than a shared one.
         */
        private firebase.FirebaseUseCase firebaseUseCase() {
            return injectFirebaseUseCase(firebase.FirebaseUseCase_Factory.newInstance());
        }
    }
}
