/*
 * Declares the activity-scoped Hilt component type as one abstract class that combines the
 * platform ActivityComponent, the entry points an activity needs, and one injector interface per
 * activity screen. Hilt reaches each capability through one of these supertypes: view model
 * factories through the two view model entry points, child fragment and view components through
 * the two builder entry points, and field injection through the matching per-activity injector.
 * The class body is empty, so every method it promises comes from those supertypes and must be
 * supplied by a concrete subclass.
 */
package jp.normenia.android;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import jp.normenia.android.ui.agreementagain.AgreementAgainActivity_GeneratedInjector;
import jp.normenia.android.ui.authentication.GetSpsp2CookieWebViewActivity_GeneratedInjector;
import jp.normenia.android.ui.card.cardselect.TransitionDcardAppActivity_GeneratedInjector;
import jp.normenia.android.ui.cardregist.RegistCardActivity_GeneratedInjector;
import jp.normenia.android.ui.cardselect.CardSelectionActivity_GeneratedInjector;
import jp.normenia.android.ui.cardupdate.CardUpdateActivity_GeneratedInjector;
import jp.normenia.android.ui.changemodel.ChangeModelActivity_GeneratedInjector;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneActivity_GeneratedInjector;
import jp.normenia.android.ui.cooperation.issure.CidIssuerActivity_GeneratedInjector;
import jp.normenia.android.ui.dcardcancellation.DcardCancellationActivity_GeneratedInjector;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneActivity_GeneratedInjector;
import jp.normenia.android.ui.dcardregister.DCardRegisterActivity_GeneratedInjector;
import jp.normenia.android.ui.dcardupdate.DCardUpdateActivity_GeneratedInjector;
import jp.normenia.android.ui.dpaymentregister.DPaymentRegisterActivity_GeneratedInjector;
import jp.normenia.android.ui.dpaystartup.DpayAppLaunchActivity_GeneratedInjector;
import jp.normenia.android.ui.information.InformationActivity_GeneratedInjector;
import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity_GeneratedInjector;
import jp.normenia.android.ui.intro.IntroActivity_GeneratedInjector;
import jp.normenia.android.ui.introducemodelchange.IntroduceModelChangeActivity_GeneratedInjector;
import jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterActivity_GeneratedInjector;
import jp.normenia.android.ui.modelchange.WithdrawDcardMiniActivity_GeneratedInjector;
import jp.normenia.android.ui.onlinepayment.completion.OnlinePaymentCompleteActivity_GeneratedInjector;
import jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmActivity_GeneratedInjector;
import jp.normenia.android.ui.onlinepayment.launcher.OnlinePaymentBrowserLauncherActivity_GeneratedInjector;
import jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateActivity_GeneratedInjector;
import jp.normenia.android.ui.permission.PhonePermissionActivity_GeneratedInjector;
import jp.normenia.android.ui.prelogin.PreLoginActivity_GeneratedInjector;
import jp.normenia.android.ui.recoverytest.RecoveryTestActivity_GeneratedInjector;
import jp.normenia.android.ui.splash.SplashActivity_GeneratedInjector;
import jp.normenia.android.ui.support.ApplicationInformationActivity_GeneratedInjector;
import jp.normenia.android.ui.support.IdMemberActivity_GeneratedInjector;
import jp.normenia.android.ui.support.PushSettingActivity_GeneratedInjector;
import jp.normenia.android.ui.support.SupportAppContractActivity_GeneratedInjector;
import jp.normenia.android.ui.systemerror.SystemErrorActivity_GeneratedInjector;
import jp.normenia.android.ui.tab.TabBaseActivity_GeneratedInjector;
import jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureActivity_GeneratedInjector;
import jp.normenia.android.ui.versionup.VersionupActivity_GeneratedInjector;
import jp.normenia.android.ui.webview.WebClientActivity_GeneratedInjector;

/**
 * The supertype list is the full set of activities this component can inject. Each
 * *_GeneratedInjector interface adds an inject method for its one activity, so an activity whose
 * injector is not listed here cannot have its fields injected through this component. Adding or
 * removing an activity screen means changing its import and its entry here together. Because a
 * class may implement any number of interfaces, the order of the list has no effect. It follows
 * the import order only to make the two lists easy to compare.
 */
public abstract class ActivityInjectorComponent  implements ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        GeneratedComponent,
        AgreementAgainActivity_GeneratedInjector,
        GetSpsp2CookieWebViewActivity_GeneratedInjector,
        TransitionDcardAppActivity_GeneratedInjector,
        RegistCardActivity_GeneratedInjector,
        CardSelectionActivity_GeneratedInjector,
        CardUpdateActivity_GeneratedInjector,
        ChangeModelActivity_GeneratedInjector,
        IDCardChangePhoneActivity_GeneratedInjector,
        CidIssuerActivity_GeneratedInjector,
        DcardCancellationActivity_GeneratedInjector,
        DcardMiniChangePhoneActivity_GeneratedInjector,
        DCardRegisterActivity_GeneratedInjector,
        DCardUpdateActivity_GeneratedInjector,
        DPaymentRegisterActivity_GeneratedInjector,
        DpayAppLaunchActivity_GeneratedInjector,
        InformationActivity_GeneratedInjector,
        InitialProcessingActivity_GeneratedInjector,
        IntroActivity_GeneratedInjector,
        IntroduceModelChangeActivity_GeneratedInjector,
        MenusDCardRegisterActivity_GeneratedInjector,
        WithdrawDcardMiniActivity_GeneratedInjector,
        OnlinePaymentCompleteActivity_GeneratedInjector,
        OnlinePaymentConfirmActivity_GeneratedInjector,
        OnlinePaymentBrowserLauncherActivity_GeneratedInjector,
        OtherIssueCardUpdateActivity_GeneratedInjector,
        PhonePermissionActivity_GeneratedInjector,
        PreLoginActivity_GeneratedInjector,
        RecoveryTestActivity_GeneratedInjector,
        SplashActivity_GeneratedInjector,
        ApplicationInformationActivity_GeneratedInjector,
        IdMemberActivity_GeneratedInjector,
        PushSettingActivity_GeneratedInjector,
        SupportAppContractActivity_GeneratedInjector,
        SystemErrorActivity_GeneratedInjector,
        TabBaseActivity_GeneratedInjector,
        VariousMenuProcedureActivity_GeneratedInjector,
        VersionupActivity_GeneratedInjector,
        WebClientActivity_GeneratedInjector
{}
