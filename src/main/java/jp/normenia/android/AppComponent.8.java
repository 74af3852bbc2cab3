package jp.normenia.android;

import android.app.Activity;

import classkeys.ClassKeyMap;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

import java.util.Map;
import jp.normenia.android.ui.agreementagain.AgreementAgainActivity;
import jp.normenia.android.ui.agreementagain.AgreementAgainViewModel_HiltModules;
import jp.normenia.android.ui.authentication.AuthenticationViewModel_HiltModules;
import jp.normenia.android.ui.authentication.GetSpsp2CookieWebViewActivity;
import jp.normenia.android.ui.authentication.GetSpsp2CookieWebViewViewModel_HiltModules;
import jp.normenia.android.ui.campaign.CampaignTabViewModel_HiltModules;
import jp.normenia.android.ui.card.CardDetailDialogViewModel_HiltModules;
import jp.normenia.android.ui.card.CardTabViewModel_HiltModules;
import jp.normenia.android.ui.card.cardselect.TransitionDcardAppViewModel_HiltModules;
import jp.normenia.android.ui.cardregist.RegistCardActivity;
import jp.normenia.android.ui.cardregist.RegistCardViewModel_HiltModules;
import jp.normenia.android.ui.cardselect.CardSelectionActivity;
import jp.normenia.android.ui.cardselect.CardSelectionViewModel_HiltModules;
import jp.normenia.android.ui.cardupdate.CardUpdateActivity;
import jp.normenia.android.ui.cardupdate.CardUpdateViewModel_HiltModules;
import jp.normenia.android.ui.changemodel.ChangeModelActivity;
import jp.normenia.android.ui.changemodel.ChangeModelViewModel_HiltModules;
import jp.normenia.android.ui.changemodel.DeleteCardCompletedViewModel_HiltModules;
import jp.normenia.android.ui.changemodel.DeleteCardViewModel_HiltModules;
import jp.normenia.android.ui.changemodel.ProcedureCardPasswordViewModel_HiltModules;
import jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel_HiltModules;
import jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionViewModel_HiltModules;
import jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmViewModel_HiltModules;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneActivity;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneActivityViewModel_HiltModules;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragmentViewModel_HiltModules;
import jp.normenia.android.ui.cooperation.issure.CidIssuerActivity;
import jp.normenia.android.ui.cooperation.issure.CidIssuerViewModel_HiltModules;
import jp.normenia.android.ui.dcardcancellation.DcardCancellationActivity;
import jp.normenia.android.ui.dcardcancellation.DcardCancellationViewModel_HiltModules;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniActivityViewModel_HiltModules;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneActivity;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneViewModel_HiltModules;
import jp.normenia.android.ui.dcardregister.DCardRegisterActivity;
import jp.normenia.android.ui.dcardregister.DCardRegisterViewModel_HiltModules;
import jp.normenia.android.ui.dcardupdate.DCardUpdateActivity;
import jp.normenia.android.ui.dcardupdate.DCardUpdateViewModel_HiltModules;
import jp.normenia.android.ui.dpaymentregister.DPaymentRegisterActivity;
import jp.normenia.android.ui.dpaymentregister.DPaymentRegisterViewModel_HiltModules;
import jp.normenia.android.ui.dpaystartup.DpayAppLaunchActivity;
import jp.normenia.android.ui.dpaystartup.DpayAppLaunchViewModel_HiltModules;
import jp.normenia.android.ui.home.HomeTabViewModel_HiltModules;
import jp.normenia.android.ui.information.InformationActivity;
import jp.normenia.android.ui.information.InformationViewModel_HiltModules;
import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity;
import jp.normenia.android.ui.initialprocessing.InitialProcessingViewModel_HiltModules;
import jp.normenia.android.ui.intro.AppContractViewModel_HiltModules;
import jp.normenia.android.ui.intro.IntroActivity;
import jp.normenia.android.ui.intro.IntroViewModel_HiltModules;
import jp.normenia.android.ui.intro.TutorialViewModel_HiltModules;
import jp.normenia.android.ui.introducemodelchange.IntroduceModelChangeActivity;
import jp.normenia.android.ui.introducemodelchange.IntroduceModelChangeViewModel_HiltModules;
import jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterActivity;
import jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterViewModel_HiltModules;
import jp.normenia.android.ui.modelchange.WithdrawDcardMiniActivity;
import jp.normenia.android.ui.modelchange.WithdrawDcardMiniViewModel_HiltModules;
import jp.normenia.android.ui.onlinepayment.completion.OnlinePaymentCompleteActivity;
import jp.normenia.android.ui.onlinepayment.completion.OnlinePaymentCompleteViewModel_HiltModules;
import jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmActivity;
import jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmViewModel_HiltModules;
import jp.normenia.android.ui.onlinepayment.launcher.OnlinePaymentBrowserLauncherActivity;
import jp.normenia.android.ui.onlinepayment.launcher.OnlinePaymentBrowserLauncherViewModel_HiltModules;
import jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateActivity;
import jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateViewModel_HiltModules;
import jp.normenia.android.ui.permission.PhonePermissionActivity;
import jp.normenia.android.ui.permission.PhonePermissionViewModel_HiltModules;
import jp.normenia.android.ui.prelogin.PreLoginActivity;
import jp.normenia.android.ui.prelogin.PreLoginViewModel_HiltModules;
import jp.normenia.android.ui.recoverytest.RecoveryTestActivity;
import jp.normenia.android.ui.recoverytest.RecoveryTestViewModel_HiltModules;
import jp.normenia.android.ui.shop.ShopTabViewModel_HiltModules;
import jp.normenia.android.ui.splash.SplashActivity;
import jp.normenia.android.ui.splash.SplashViewModel_HiltModules;
import jp.normenia.android.ui.support.ApplicationInformationActivity;
import jp.normenia.android.ui.support.ApplicationInformationViewModel_HiltModules;
import jp.normenia.android.ui.support.IdMemberActivity;
import jp.normenia.android.ui.support.IdMemberViewModel_HiltModules;
import jp.normenia.android.ui.support.PushSettingActivity;
import jp.normenia.android.ui.support.PushSettingViewModel_HiltModules;
import jp.normenia.android.ui.support.SupportAppContractActivity;
import jp.normenia.android.ui.support.SupportTabViewModel_HiltModules;
import jp.normenia.android.ui.systemerror.SystemErrorActivity;
import jp.normenia.android.ui.tab.CardInfoSyncViewModel_HiltModules;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.tab.TabBaseViewModel_HiltModules;
import jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureActivity;
import jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureViewModel_HiltModules;
import jp.normenia.android.ui.versionup.VersionupViewModel_HiltModules;
import jp.normenia.android.ui.view.dialog.CustomDialogViewModel_HiltModules;
import jp.normenia.android.ui.view.dialog.ExpirationDialogViewModel_HiltModules;
import jp.normenia.android.ui.view.dialog.HintBottomSheetDialogViewModel_HiltModules;
import jp.normenia.android.ui.view.dialog.PaymentPasswordDialogViewModel_HiltModules;
import jp.normenia.android.ui.view.dialog.PermissionDialogViewModel_HiltModules;
import jp.normenia.android.ui.view.dialog.PushDialogViewModel_HiltModules;
import jp.normenia.android.ui.view.dialog.TelephoneInductionDialogViewModel_HiltModules;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogViewModel_HiltModules;
import jp.normenia.android.ui.webview.WebClientViewModel_HiltModules;

/**
 * This is the outer holder for the generated activity-level component. It has no state of its own.
 */
public abstract class AppComponent {

    /**
     * This is one instance per activity. It holds the two longer-lived parent components that
     * every view builder it creates must also receive. It answers which view models may be created
     * and performs member injection for the listed activity types.
     */
    private static final class ActivityComponentImpl extends ActivityComponent {
        /**
         * This is a self-reference so that child builders can be given this exact instance.
         * viewComponentBuilder passes this field, not a fresh object, so views see the same
         * activity-level component as the activity that created them.
         */
        private final ActivityComponentImpl activityComponent = this;
        /**
         * This is the app-wide parent. It is set once in the constructor and shared with every
         * view component built from this instance.
         */
        private final SingletonComponentImpl singletonComponent;
        /**
         * This is the parent that lives across activity re-creation. It is set once in the
         * constructor and passed down to view components next to the singleton parent.
         */
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        // Which view models may be created through Hilt, keyed by class name
        @Override
        public Map getViewModelKeys() {
            // The size hint of 62 matches the number of put calls below. It only presizes the
            // builder, so a wrong count costs a resize and nothing else. Keys must stay distinct:
            // Guava's build() throws IllegalArgumentException on a duplicate key rather than
            // keeping either entry. Each value is boxed with Boolean.valueOf, so the map holds
            // Boolean objects. A new immutable map is built on every call, and entries keep the
            // order in which they are put. Adding a view model means adding both its key and its
            // KeyModule result here, and raising the size hint to match.
            return ClassKeyMap.of(ImmutableMap.builderWithExpectedSize(62)
                    .put(ViewModelClassKeys.agreementAgainViewModel, Boolean.valueOf(AgreementAgainViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.appContractViewModel, Boolean.valueOf(AppContractViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.applicationInformationViewModel, Boolean.valueOf(ApplicationInformationViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.authenticationViewModel, Boolean.valueOf(AuthenticationViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.campaignTabViewModel, Boolean.valueOf(CampaignTabViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.cardChangeModelCompletionViewModel, Boolean.valueOf(CardChangeModelCompletionViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.cardChangeModelConfirmViewModel, Boolean.valueOf(CardChangeModelConfirmViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.cardChangeModelViewModel, Boolean.valueOf(CardChangeModelViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.cardDetailDialogViewModel, Boolean.valueOf(CardDetailDialogViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.cardInfoSyncViewModel, Boolean.valueOf(CardInfoSyncViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.cardSelectionViewModel, Boolean.valueOf(CardSelectionViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.cardTabViewModel, Boolean.valueOf(CardTabViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.cardUpdateViewModel, Boolean.valueOf(CardUpdateViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.changeModelViewModel, Boolean.valueOf(ChangeModelViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.cidIssuerViewModel, Boolean.valueOf(CidIssuerViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.customDialogViewModel, Boolean.valueOf(CustomDialogViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.dCardRegisterViewModel, Boolean.valueOf(DCardRegisterViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.dCardUpdateViewModel, Boolean.valueOf(DCardUpdateViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.dPaymentRegisterViewModel, Boolean.valueOf(DPaymentRegisterViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.dcardCancellationViewModel, Boolean.valueOf(DcardCancellationViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.dcardMiniActivityViewModel, Boolean.valueOf(DcardMiniActivityViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.dcardMiniChangePhoneViewModel, Boolean.valueOf(DcardMiniChangePhoneViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.deleteCardCompletedViewModel, Boolean.valueOf(DeleteCardCompletedViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.deleteCardViewModel, Boolean.valueOf(DeleteCardViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.dpayAppLaunchViewModel, Boolean.valueOf(DpayAppLaunchViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.expirationDialogViewModel, Boolean.valueOf(ExpirationDialogViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.getSpsp2CookieWebViewViewModel, Boolean.valueOf(GetSpsp2CookieWebViewViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.hintBottomSheetDialogViewModel, Boolean.valueOf(HintBottomSheetDialogViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.homeTabViewModel, Boolean.valueOf(HomeTabViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.idCardChangePhoneActivityViewModel, Boolean.valueOf(IDCardChangePhoneActivityViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.idCardChangePhoneFragmentViewModel, Boolean.valueOf(IDCardChangePhoneFragmentViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.idMemberViewModel, Boolean.valueOf(IdMemberViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.informationViewModel, Boolean.valueOf(InformationViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.initialProcessingViewModel, Boolean.valueOf(InitialProcessingViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.introViewModel, Boolean.valueOf(IntroViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.introduceModelChangeViewModel, Boolean.valueOf(IntroduceModelChangeViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.menusDCardRegisterViewModel, Boolean.valueOf(MenusDCardRegisterViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.onlinePaymentBrowserLauncherViewModel, Boolean.valueOf(OnlinePaymentBrowserLauncherViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.onlinePaymentCompleteViewModel, Boolean.valueOf(OnlinePaymentCompleteViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.onlinePaymentConfirmViewModel, Boolean.valueOf(OnlinePaymentConfirmViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.otherIssueCardUpdateViewModel, Boolean.valueOf(OtherIssueCardUpdateViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.paymentPasswordDialogViewModel, Boolean.valueOf(PaymentPasswordDialogViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.permissionDialogViewModel, Boolean.valueOf(PermissionDialogViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.phonePermissionViewModel, Boolean.valueOf(PhonePermissionViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.preLoginViewModel, Boolean.valueOf(PreLoginViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.procedureCardPasswordViewModel, Boolean.valueOf(ProcedureCardPasswordViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.pushDialogViewModel, Boolean.valueOf(PushDialogViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.pushSettingViewModel, Boolean.valueOf(PushSettingViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.recoveryTestViewModel, Boolean.valueOf(RecoveryTestViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.registCardViewModel, Boolean.valueOf(RegistCardViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.shopTabViewModel, Boolean.valueOf(ShopTabViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.splashViewModel, Boolean.valueOf(SplashViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.supportTabViewModel, Boolean.valueOf(SupportTabViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.tabBaseViewModel, Boolean.valueOf(TabBaseViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.telephoneInductionDialogViewModel, Boolean.valueOf(TelephoneInductionDialogViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.transitionDcardAppViewModel, Boolean.valueOf(TransitionDcardAppViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.tutorialViewModel, Boolean.valueOf(TutorialViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.variousMenuProcedureViewModel, Boolean.valueOf(VariousMenuProcedureViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.versionupViewModel, Boolean.valueOf(VersionupViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.webClientViewModel, Boolean.valueOf(WebClientViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.wifiConfirmationDialogViewModel, Boolean.valueOf(WifiConfirmationDialogViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassKeys.withdrawDcardMiniViewModel, Boolean.valueOf(WithdrawDcardMiniViewModel_HiltModules.KeyModule.provide())).build());
        }

        /**
         * Each inject method in this group hands the activity to its own inject...Members helper
         * and does nothing else. An activity listed here has work done on it. The ones further
         * down with empty bodies do not.
         */
        @Override
        public void injectCardSelectionActivity(CardSelectionActivity activity) {
            injectCardSelectionActivityMembers(activity);
        }

        @Override
        public void injectCardUpdateActivity(CardUpdateActivity activity) {
            injectCardUpdateActivityMembers(activity);
        }

        @Override
        public void injectDCardRegisterActivity(DCardRegisterActivity activity) {
            injectDCardRegisterActivityMembers(activity);
        }

        @Override
        public void injectDCardUpdateActivity(DCardUpdateActivity activity) {
            injectDCardUpdateActivityMembers(activity);
        }

        @Override
        public void injectDPaymentRegisterActivity(DPaymentRegisterActivity activity) {
            injectDPaymentRegisterActivityMembers(activity);
        }

        @Override
        public void injectDcardCancellationActivity(DcardCancellationActivity activity) {
            injectDcardCancellationActivityMembers(activity);
        }

        @Override
        public void injectIdMemberActivity(IdMemberActivity activity) {
            injectIdMemberActivityMembers(activity);
        }

        @Override
        public void injectInitialProcessingActivity(InitialProcessingActivity activity) {
            injectInitialProcessingActivityMembers(activity);
        }

        @Override
        public void injectMenusDCardRegisterActivity(MenusDCardRegisterActivity activity) {
            injectMenusDCardRegisterActivityMembers(activity);
        }

        @Override
        public void injectOnlinePaymentConfirmActivity(OnlinePaymentConfirmActivity activity) {
            injectOnlinePaymentConfirmActivityMembers(activity);
        }

        @Override
        public void injectOtherIssueCardUpdateActivity(OtherIssueCardUpdateActivity activity) {
            injectOtherIssueCardUpdateActivityMembers(activity);
        }

        @Override
        public void injectPreLoginActivity(PreLoginActivity activity) {
            injectPreLoginActivityMembers(activity);
        }

        @Override
        public void injectRegistCardActivity(RegistCardActivity activity) {
            injectRegistCardActivityMembers(activity);
        }

        @Override
        public void injectVariousMenuProcedureActivity(VariousMenuProcedureActivity activity) {
            injectVariousMenuProcedureActivityMembers(activity);
        }

        @Override
        public void injectWithdrawDcardMiniActivity(WithdrawDcardMiniActivity activity) {
            injectWithdrawDcardMiniActivityMembers(activity);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            // A new builder is returned on every call. It receives the singleton, the
            // activity-retained and this activity component, in that order. A view component built
            // from it can reach all three ancestor levels. Reordering the arguments would only
            // compile if the builder's parameter types allowed it, so keep the order in step with
            // the builder's constructor.
            return new ViewComponentBuilderImpl(singletonComponent, activityRetainedComponent, activityComponent);
        }

        /**
         * The constructor is private, so only code within AppComponent creates instances. Both
         * parent components are stored for the life of this object. The activity argument is
         * accepted but not kept in a field.
         */
        private ActivityComponentImpl(SingletonComponentImpl singletonComponent, ActivityRetainedComponentImpl activityRetainedComponent, Activity activity) {
            // Both parents are fixed here and never reassigned because the fields are final.
            // viewComponentBuilder passes them on unchanged to every view component it builds.
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        /**
         * This and every inject method below have empty bodies. Calling one sets nothing on the
         * activity and has no other effect. If one of these activities later needs members
         * injected, its body has to gain a call like those in the group that starts at
         * injectCardSelectionActivity.
         */
        @Override
        public void injectAgreementAgainActivity(AgreementAgainActivity activity) {}

        @Override
        public void injectApplicationInformationActivity(ApplicationInformationActivity activity) {}

        @Override
        public void injectChangeModelActivity(ChangeModelActivity activity) {}

        @Override
        public void injectCidIssuerActivity(CidIssuerActivity activity) {}

        @Override
        public void injectDcardMiniChangePhoneActivity(DcardMiniChangePhoneActivity activity) {}

        @Override
        public void injectDpayAppLaunchActivity(DpayAppLaunchActivity activity) {}

        @Override
        public void injectGetSpsp2CookieWebViewActivity(GetSpsp2CookieWebViewActivity activity) {}

        @Override
        public void injectIDCardChangePhoneActivity(IDCardChangePhoneActivity activity) {}

        @Override
        public void injectInformationActivity(InformationActivity activity) {}

        @Override
        public void injectIntroActivity(IntroActivity activity) {}

        @Override
        public void injectIntroduceModelChangeActivity(IntroduceModelChangeActivity activity) {}

        @Override
        public void injectOnlinePaymentBrowserLauncherActivity(OnlinePaymentBrowserLauncherActivity activity) {}

        @Override
        public void injectOnlinePaymentCompleteActivity(OnlinePaymentCompleteActivity activity) {}

        @Override
        public void injectPhonePermissionActivity(PhonePermissionActivity activity) {}

        @Override
        public void injectPushSettingActivity(PushSettingActivity activity) {}

        @Override
        public void injectRecoveryTestActivity(RecoveryTestActivity activity) {}

        @Override
        public void injectSplashActivity(SplashActivity activity) {}

        @Override
        public void injectSupportAppContractActivity(SupportAppContractActivity activity) {}

        @Override
        public void injectSystemErrorActivity(SystemErrorActivity activity) {}

        @Override
        public void injectTabBaseActivity(TabBaseActivity activity) {}
    }
}
