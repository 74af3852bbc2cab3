package jp.normenia.android;

import app.card.register.CardUseCaseInjector;
import app.card.register.DepositCardUseCase_MembersInjector;
import app.card2.DisableDalteTecTaskInjector;
import app.cardinfo.cooperation.CardTaskInjector;
import app.cardinfo.cooperation.DcardTaskInjector;
import app.cardinfo.cooperation.GetCardInfoCooperationTaskInjector;
import app.cardinfo.cooperation.GetContractInfoCooperationTaskInjector;
import app.cardselect.CardSelectionUseCaseInjector;
import app.predeposit.CardChangeConfirmUseCaseInjector;
import app.predeposit.PreDepositCardListTask;
import app.predeposit.PreDepositTaskFactory;
import app.predeposit.PreDepositTaskInjector;
import information.InformationUseCaseInjector;
import initsetting.CardTaskMembersInjector;
import initsetting.DeleteDalteTecOperationFactory;
import initsetting.DeleteOldCardOperationFactory;
import initsetting.PostOldCardOperation;
import initsetting.PostOldCardOperationBinder;
import initsetting.PostOldCardOperationFactory;
import home2.HomeTabUseCaseInjector;
import initsetting.CardOperationFactory;
import analytics.AnalyticsInjector;
import app.card.register.CardRepository;
import app.card.register.PaymentRegisterUseCase;
import app.card.register.PaymentRegisterUseCaseFactory;
import app.card.register.PaymentRegisterUseCaseInjector;
import app.card.register.RegisterCardUseCase;
import app.card.register.RegisterCardUseCaseFactory;
import app.card.register.RegisterCardUseCaseInjector;
import app.card2.EnableDalteTecTask;
import app.card2.EnableDalteTecTaskInjector;
import app.cardissue.DeleteCardTaskInjector;
import app.cardissue.PullCardFactory;
import app.cardissue.PullCardInjector;
import app.cardissue.PullCardTask;
import app.cardissue.PullCardTaskFactory;
import app.cardissue.SetPrimaryCardTaskInjector;
import app.cardissue.SetPrimaryCardTaskProvider;
import app.payment.OnlinePaymentStartupCheckTask;
import app.payment.OnlinePaymentStartupCheckUseCase;
import app.payment.OnlinePaymentTaskModule;
import app.payment.OnlinePaymentUseCaseModule;
import app.payment.TaskMembersInjector;
import app.payment.UseCaseMembersInjector;
import app.welrezo.DcmxJoinUseCase;
import app.welrezo.DcmxJoinUseCaseFactory;
import app.withdraw.WithdrawUseCaseFactory;
import area.CheckAreaRepositoryImpl;
import menu.IssueDalteTecRepositoryImpl;
import paymentcheck.OnlinePaymentStartupCheckRepositoryImpl;
import ralrodor.RalroDorUseCase;
import ralrodor.RalroDorUseCaseFactory;
import ralrodor.RalroDorUseCaseInjector;
import dcmx.resign.DcmxResignUseCaseFactory;
import usecase.ExchangeInterfaceUseCase;
import usecase.ExchangeInterfaceUseCaseFactory;
import usecase.ExchangeInterfaceUseCaseInjector;
import netsettle.NetSettleSeqStore;
import jp.normenia.android.domain.tasks.ProxyStatusTaskInjector;
import startup.BrowserStartupCheckTask;
import startup.BrowserStartupCheckTaskFactory;
import startup.BrowserStartupCheckTaskInjector;
import account.LoginAccountTask;
import account.LoginAccountTaskFactory;
import account.LoginAccountTaskInjector;
import app.card.register.CardTabUseCase;
import app.card.register.MfiCardUseCaseFactory;
import app.card.register.MfiCardUseCaseInjector;
import app.card2.AcquireDalteTecInfoTaskInjector;
import daltetec.UpdateDalteTecUseCase;
import daltetec.UpdateDalteTecUseCaseFactory;
import daltetec.UpdateDalteTecUseCaseInjector;
import app.startup3.InitialProcessingUseCaseFactory;
import app.card2.ReacquireDalteTecInfoTask;
import app.card2.ReacquireTaskFactory;
import app.dpay.startup.DpayStartupCheckTask;
import app.dpay.startup.DpayStartupInjector;
import app.startup3.InitialProcessingUseCaseInjector;
import home3.HomeUseCase;
import home3.HomeUseCaseBinder;
import home3.HomeUseCaseFactory;
import home2.GetHomeContentUseCase;
import home2.GetHomeContentUseCaseFactory;
import home2.GetHomeContentUseCaseInjector;
import image.ImageRepositoryImpl;
import usecase.TiidaCampaignUseCase;
import usecase.TiidaCampaignUseCaseFactory;
import usecase.TiidaCampaignUseCaseInjector;
import initsetting.OldCardInformationModel;
import initsetting.OperationParamsFactory;
import webview.WebViewUseCaseFactory;
import webview.WebViewUseCaseInjector;
import app.customize.CustomizeInfoDownloaderInjector;
import recovery.RecoveryInfoUseCase;
import recovery.RecoveryInfoUseCaseFactory;
import recovery.RecoveryInfoUseCaseInjector;
import jp.normenia.android.domain.tasks.AreaDeleteTask;
import jp.normenia.android.domain.tasks.IssuerInfoTaskInjector;
import app.cardissue.CheckCardTaskInjector;
import app.cardissue.CidIssueSetCardTaskInjector;
import jp.normenia.android.domain.tasks.ProxyStatusTask;
import app.card.register.CardInfoFactory;
import app.card.register.DepositCardUseCase_Factory;
import app.card2.DisableDalteTecTaskFactory;
import app.card2.EnableDalteTecTaskFactory;
import app.cardinfo.cooperation.DcardCooperationUseCaseFactory;
import app.cardissue.CidIssueSetCardTaskProvider;
import app.cardselect.CardSelectionUseCaseFactory;
import app.customize.CustomizeInfoDownloaderProvider;
import app.dpay.startup.DpayStartupTaskFactory;
import app.startup2.InitialStatusCheckBrowserDpaymentLastTaskFactory;
import app.startup2.InitialStatusCheckCommonLastTaskFactory;
import app.startup2.StartupCheckTaskFactory;
import app.tasks.ChipInfoLoaderTaskFactory;
import initsetting.TaskFactory;
import initsetting.WithDrawOldCardAsNewCardOperationFactory;
import jp.normenia.android.domain.tasks.CardDeleteTaskFactory;
import jp.normenia.android.domain.tasks.ServiceRequestTaskFactory;
import app.card.task.DeleteInvalidStateCardTaskFactory;
import app.card2.DeleteDalteTecTaskFactory;
import app.card2.DepositDalteTecTask;
import app.card2.GetDalteTecInfoTaskInjector;
import app.card2.IllegalCardDeleteTask;
import app.card2.IllegalCardDeleteTaskFactory;
import app.card2.IllegalCardDeleteTaskInjector;
import app.card2.IssueDalteTecInjector;
import app.card2.IssueDalteTecTaskInjector;
import app.card2.ReacquireTaskInjector;
import app.cardinfo.cooperation.DcardCooperationUseCaseInjector;
import app.cardissue.PullCardTaskInjector;
import app.cardissue.StoreCardTaskInjector;
import app.onlinepayment.OnlinePaymentTask;
import app.onlinepayment.OnlinePaymentTaskFactory;
import app.onlinepayment.OnlinePaymentTaskInjector;
import app.startup2.BrowserDpaymentCheckTaskInjector;
import app.startup2.CommonCheckTaskInjector;
import app.startup2.InitialStatusCheckTaskInjector;
import app.startup2.StartupCheckTaskInjector;
import app.tasks.ChipInfoLoaderTaskInjector;
import app.tasks.GetMainDalteTecInfoTask;
import app.tasks.GetMainDalteTecInfoTaskFactory;
import app.tasks.GetMainDalteTecInfoTaskInjector;
import app.welrezo.DcmxJoinUseCaseInjector;
import initsetting.CardOperationTaskMembersInjector;
import initsetting.WithDrawOldCardAsNewCardOperationBinder;
import jp.normenia.android.domain.tasks.CardSlotTaskInjector;
import jp.normenia.android.domain.tasks.CardStatusTaskInjector;
import jp.normenia.android.domain.tasks.ChangeMainCardTask;
import jp.normenia.android.domain.tasks.ChangeMainCardTaskFactory;
import jp.normenia.android.domain.tasks.ChangeMainCardTaskInjector;
import jp.normenia.android.domain.tasks.DcmxResignPreTaskFactory;
import jp.normenia.android.domain.tasks.DcmxResignTaskFactory;
import jp.normenia.android.domain.tasks.GetSpsp2CookieTaskInjector;
import versionup.VersionUpUseCaseInjector;
import analytics.AnalyticsLogger;
import app.auth2.UserAuthenticationInjector;
import app.card.register.CardInfoRepository;
import app.card.register.CustomMenuProvider;
import app.card2.GetCardCidListTaskInjector;
import app.custominfo.ResourceAccessorInjector;
import app.customize.CustomizeInfoEnvironment;
import app.store.AppDataStore;
import card.CheckExpiration;
import card.ManagerFactory;
import card.ServiceInjector;
import contract.ContractRepository;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import holder.HolderBinder;
import holder.HolderFactory;
import holder.StatusHolder;
import home2.HomeTabUseCase;
import jp.normenia.android.domain.tasks.DcmxJoinTask;
import jp.normenia.android.domain.tasks.DcmxJoinTaskFactory;
import jp.normenia.android.domain.tasks.DcmxJoinTaskInjector;
import jp.normenia.android.domain.tiida.brand.BrandRepository;
import jp.normenia.android.domain.tiida.campaign.CampaignRepository;
import jp.normenia.android.domain.tiida.information.InformationRepository;
import login.contract.LoginStatusContract;
import analytics.AnalyticsFactory;
import analytics.FirebaseEventUseCase;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkerParameters;
import app.analytics.FirebaseSender;
import app.analytics.FirebaseSenderFactory;
import app.analytics2.FirebaseAnalyticsFactory;
import app.analytics2.FirebaseAnalyticsRepository;
import app.auth.ReverseBruteForceChecker;
import app.auth.ReverseBruteForceCheckerFactory;
import app.auth2.UserAuthentication;
import app.auth2.UserAuthenticationFactory;
import app.brand.BrandRepositoryFactory;
import app.brand.BrandRepositoryImpl;
import app.card.register.DeleteDalteTecUseCase;
import app.card.register.DeleteDalteTecUseCaseFactory;
import app.card.register.DeleteDalteTecUseCaseInjector;
import app.card.task.DalteTecRecoveryTask;
import app.card.task.DalteTecRecoveryTaskFactory;
import app.card.task.DalteTecRecoveryTaskInjector;
import app.card.task.DeleteInvalidStateCardTask;
import app.card.task.DeleteInvalidStateCardTaskInjector;
import app.card2.AcquireDalteTecInfoTaskFactory;
import app.card2.DeleteDalteTecTask;
import app.card2.DeleteDalteTecTaskInjector;
import app.card2.GetCardCidListTask;
import app.card2.GetCardCidListTaskFactory;
import app.card2.GetDalteTecInfoTask;
import app.card2.GetDalteTecInfoTaskFactory;
import app.card2.IssueDalteTecPreTask;
import app.card2.IssueDalteTecTask;
import app.card2.IssueDalteTecTaskBase;
import app.card2.IssueDalteTecTaskFactory;
import app.card2.UpdateDalteTecTask;
import app.card2.WithdrawDalteTecTask;
import app.card2.WithdrawDalteTecTaskFactory;
import app.card2.WithdrawDalteTecTaskInjector;
import app.cardinfo.cooperation.CardTaskFactory;
import app.cardinfo.cooperation.DcardCooperationUseCase;
import app.cardinfo.cooperation.DcardTaskFactory;
import app.cardinfo.cooperation.GetCardInfoCooperationTask;
import app.cardinfo.cooperation.GetCardInfoCooperationTaskFactory;
import app.cardinfo.cooperation.GetContractInfoCooperationTask;
import app.cardinfo.cooperation.GetContractInfoCooperationTaskFactory;
import app.cardinfo.cooperation.PullDcardCooperationTask;
import app.cardinfo.cooperation.SetDcardCooperationTask;
import app.cardissue.CheckCardTask;
import app.cardissue.CheckCardTaskFactory;
import app.cardissue.CidIssueSetCardTask;
import app.cardissue.DeleteCardTask;
import app.cardissue.DeleteCardTaskFactory;
import app.cardissue.SetPrimaryCardTask;
import app.cardissue.StoreCardTask;
import app.cardissue.StoreCardTaskFactory;
import app.cardissue.UpdateCardTask;
import app.contract.AppContractRepositoryFactory;
import app.contract.AppContractRepositoryImpl;
import app.custominfo.ResourceAccessor;
import app.custominfo.ResourceAccessorFactory;
import app.customize.CustomizeInfoDownloader;
import app.daltetec.DalteTecGateway;
import app.daltetec.DalteTecGatewayFactory;
import app.factory.InnerDataRepositoryImpl;
import app.http.HttpExecutor;
import app.information.InformationRepositoryImpl;
import app.login.LoginRepositoryImpl;
import app.mfi.repository.MfiClientRepositoryImpl;
import app.mvno.MvnoRepositoryImpl;
import app.predeposit.CardChangeConfirmUseCase;
import app.predeposit.CardChangeConfirmUseCaseFactory;
import app.predeposit.CardChangeModelUseCase;
import app.predeposit.CardChangeModelUseCaseFactory;
import app.push.PushLibraryFactory;
import app.push.PushLibraryOperator;
import app.recovery.factory.AplRepositoryFactory;
import app.recovery.factory.AplRepositoryImpl;
import app.recovery.factory.FcmRepositoryFactory;
import app.recovery.factory.FcmRepositoryImpl;
import app.recovery.factory.LaunchRestrictionRepositoryFactory;
import app.recovery.factory.LaunchRestrictionRepositoryImpl;
import app.recovery.factory.NotificationStore;
import app.recovery.factory.PushContentRepositoryImpl;
import app.recovery.factory.RecoveryTaskFactory;
import app.recovery.factory.RecoveryTaskInjector;
import app.ssl.SslCertChecker;
import app.startup.StartupCheckRepositoryFactory;
import app.startup.StartupCheckRepositoryImpl;
import app.startup2.InitialStatusCheckMidTask;
import app.startup2.InitialStatusCheckTask;
import app.startup2.InitialStatusCheckTaskFactory;
import app.system.AirplaneModeChecker;
import app.system.SystemServiceFactory;
import app.system.SystemServiceManager;
import app.webview.WebViewRepositoryFactory;
import app.webview.WebViewRepositoryImpl;
import app.withdraw.WithdrawCardUseCase;
import app.withdraw.WithdrawUseCaseInjector;
import app.worker.MapWorkerFactory;
import app.worker.WorkerFactoryModule;
import appdata.AppDataDelegate;
import appdata.AppDataDelegateFactory;
import appdata.AppDataInjector;
import auth.AuthenticationRepositoryFactory;
import auth.AuthenticationRepositoryImpl;
import auth.adapter.DeviceCheckAdapter;
import auth.adapter.DeviceCheckAdapterFactory;
import auth.usecase.AuthenticationUseCase;
import auth.usecase.AuthenticationUseCaseBinder;
import auth.usecase.AuthenticationUseCaseFactory;
import cache.CacheManager;
import cache.CacheManagerFactory;
import campaign.CampaignRepositoryFactory;
import campaign.CampaignRepositoryImpl;
import cardmanager.CardManager;
import cardmanager.CardManagerInjector;
import expiration2.ExpirationModule;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import contract.AppContractUseCase;
import contract.AppContractUseCaseFactory;
import contract.AppContractUseCaseInjector;
import app.http.HttpExecutorFactory;
import image.ImageRepositoryFactory;
import customize.CustomizeRepositoryFactory;
import customize.CustomizeRepositoryImpl;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dcmx.resign.DcmxResignUseCase;
import dcmx.resign.DcmxResignUseCaseInjector;
import devicesettings.DeviceSettingsRepositoryFactory;
import devicesettings.DeviceSettingsRepositoryImpl;
import di.DoubleCheck;
import di.Preconditions2;
import di.SingleCheck;
import expiration.ExpirationDateChecker;
import expiration.ExpirationDateCheckerFactory;
import expiration2.CheckExpirationRepositoryImpl;
import felica.MfiClientExecutor;
import felica.MfiClientExecutorFactory;
import home.HomeRepositoryImpl;
import app.information.InformationRepositoryModule;
import information.InformationUseCase;
import information.InformationUseCaseFactory;
import initsetting.CardOperationMembersInjector;
import initsetting.DeleteDalteTecOperation;
import initsetting.DeleteDalteTecOperationMembersInjector;
import initsetting.DeleteOldCardOperation;
import initsetting.DeleteOldCardOperationMembersInjector;
import initsetting.InitSettingCardMainTask;
import initsetting.InitSettingCardTaskForMFIArea;
import initsetting.InitSettingPreTask;
import initsetting.MfiDisableCardOperation;
import initsetting.MfiDisableCardOperationFactory;
import initsetting.MfiDisableCardOperationInjector;
import initsetting.MfiEnableCardOperation;
import initsetting.MfiEnableCardOperationFactory;
import initsetting.MfiEnableCardOperationInjector;
import initsetting.OperationParamsBinder;
import initsetting.TaskInjector;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import jp.normenia.android.data.db.ExcludeValidityTermCheckTableHelper;
import jp.normenia.android.data.idmanager.DocomoIdManagerReceiver;
import jp.normenia.android.data.idmanager.DocomoIdManagerReceiver_MembersInjector;
import jp.normenia.android.data.idmanager.DocomoIdManagerImpl;
import jp.normenia.android.data.idmanager.DocomoIdManagerBindingModule;
import jp.normenia.android.data.idmanager.IdManagerWrapper;
import jp.normenia.android.data.idmanager.DocomoIdManagerProviderModule;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.data.shared.SharedPreferencesWrapper_Factory;
import jp.normenia.android.domain.tasks.CardDeleteTask;
import jp.normenia.android.domain.tasks.CardDeleteTaskInjector;
import jp.normenia.android.domain.tasks.AreaDeleteTaskInjector;
import jp.normenia.android.domain.tasks.CardPostTask;
import jp.normenia.android.domain.tasks.CardSetTask;
import jp.normenia.android.domain.tasks.CardSlotTaskFactory;
import jp.normenia.android.domain.tasks.CardStatusTaskFactory;
import jp.normenia.android.domain.tasks.DcmxResignPreTask;
import jp.normenia.android.domain.tasks.DcmxResignPreTaskInjector;
import jp.normenia.android.domain.tasks.DcmxResignTask;
import jp.normenia.android.domain.tasks.DcmxResignTaskInjector;
import jp.normenia.android.domain.tasks.GetIssuerInfoTask;
import jp.normenia.android.domain.tasks.GetSpsp2CookieTask;
import jp.normenia.android.domain.tasks.GetSpsp2CookieTaskFactory;
import jp.normenia.android.domain.tasks.LoginTask;
import jp.normenia.android.domain.tasks.LoginTaskFactory;
import jp.normenia.android.domain.tasks.LoginTaskInjector;
import jp.normenia.android.domain.tasks.OperatePushInfoTask;
import jp.normenia.android.domain.tasks.OperatePushInfoTaskFactory;
import jp.normenia.android.domain.tasks.OperatePushInfoTaskInjector;
import jp.normenia.android.domain.tasks.InitSettingCardTask;
import jp.normenia.android.domain.tasks.ServiceRequestTaskInjector;
import jp.normenia.android.domain.tiida.TiidaContentTask;
import jp.normenia.android.domain.tiida.TiidaContentTask_Factory;
import jp.normenia.android.domain.tiida.TiidaContentTask_MembersInjector;
import jp.normenia.android.ui.agreementagain.AgreementAgainActivity;
import jp.normenia.android.ui.agreementagain.AgreementAgainViewModel;
import jp.normenia.android.ui.agreementagain.AgreementAgainViewModel_Factory;
import jp.normenia.android.ui.agreementagain.AgreementAgainViewModel_HiltModules;
import jp.normenia.android.ui.agreementagain.AgreementAgainViewModel_MembersInjector;
import jp.normenia.android.ui.authentication.AuthenticationViewModel;
import jp.normenia.android.ui.authentication.AuthenticationViewModel_Factory;
import jp.normenia.android.ui.authentication.AuthenticationViewModel_HiltModules;
import jp.normenia.android.ui.authentication.AuthenticationViewModel_MembersInjector;
import jp.normenia.android.ui.authentication.GetSpsp2CookieWebViewActivity;
import jp.normenia.android.ui.authentication.GetSpsp2CookieWebViewViewModel;
import jp.normenia.android.ui.authentication.GetSpsp2CookieWebViewViewModel_Factory;
import jp.normenia.android.ui.authentication.GetSpsp2CookieWebViewViewModel_HiltModules;
import jp.normenia.android.ui.authentication.GetSpsp2CookieWebViewViewModel_MembersInjector;
import jp.normenia.android.ui.campaign.CampaignTabFragment;
import jp.normenia.android.ui.campaign.CampaignTabViewModel;
import jp.normenia.android.ui.campaign.CampaignTabViewModel_Factory;
import jp.normenia.android.ui.campaign.CampaignTabViewModel_HiltModules;
import jp.normenia.android.ui.campaign.CampaignTabViewModel_MembersInjector;
import jp.normenia.android.ui.card.CardDetailDialogFragment;
import jp.normenia.android.ui.card.CardDetailDialogFragment_MembersInjector;
import jp.normenia.android.ui.card.CardDetailDialogViewModel;
import jp.normenia.android.ui.card.CardDetailDialogViewModel_Factory;
import jp.normenia.android.ui.card.CardDetailDialogViewModel_HiltModules;
import jp.normenia.android.ui.card.CardDetailDialogViewModel_MembersInjector;
import jp.normenia.android.ui.card.CardTabFragment;
import jp.normenia.android.ui.card.CardTabFragment_MembersInjector;
import jp.normenia.android.ui.card.CardTabViewModel;
import jp.normenia.android.ui.card.CardTabViewModel_Factory;
import jp.normenia.android.ui.card.CardTabViewModel_HiltModules;
import jp.normenia.android.ui.card.CardTabViewModel_MembersInjector;
import jp.normenia.android.ui.card.cardselect.TransitionDcardAppActivity;
import jp.normenia.android.ui.card.cardselect.TransitionDcardAppViewModel;
import jp.normenia.android.ui.card.cardselect.TransitionDcardAppViewModel_Factory;
import jp.normenia.android.ui.card.cardselect.TransitionDcardAppViewModel_HiltModules;
import jp.normenia.android.ui.card.cardselect.TransitionDcardAppViewModel_MembersInjector;
import jp.normenia.android.ui.cardregist.RegistCardActivity;
import jp.normenia.android.ui.cardregist.RegistCardActivity_MembersInjector;
import jp.normenia.android.ui.cardregist.RegistCardViewModel;
import jp.normenia.android.ui.cardregist.RegistCardViewModel_Factory;
import jp.normenia.android.ui.cardregist.RegistCardViewModel_HiltModules;
import jp.normenia.android.ui.cardregist.RegistCardViewModel_MembersInjector;
import jp.normenia.android.ui.cardselect.CardSelectionActivity;
import jp.normenia.android.ui.cardselect.CardSelectionActivity_MembersInjector;
import jp.normenia.android.ui.cardselect.CardSelectionViewModel;
import jp.normenia.android.ui.cardselect.CardSelectionViewModel_Factory;
import jp.normenia.android.ui.cardselect.CardSelectionViewModel_HiltModules;
import jp.normenia.android.ui.cardselect.CardSelectionViewModel_MembersInjector;
import jp.normenia.android.ui.cardupdate.CardUpdateActivity;
import jp.normenia.android.ui.cardupdate.CardUpdateActivity_MembersInjector;
import jp.normenia.android.ui.cardupdate.CardUpdateViewModel;
import jp.normenia.android.ui.cardupdate.CardUpdateViewModel_Factory;
import jp.normenia.android.ui.cardupdate.CardUpdateViewModel_HiltModules;
import jp.normenia.android.ui.cardupdate.CardUpdateViewModel_MembersInjector;
import jp.normenia.android.ui.changemodel.ChangeModelActivity;
import jp.normenia.android.ui.changemodel.ChangeModelViewModel;
import jp.normenia.android.ui.changemodel.ChangeModelViewModel_Factory;
import jp.normenia.android.ui.changemodel.ChangeModelViewModel_HiltModules;
import jp.normenia.android.ui.changemodel.ChangeModelViewModel_MembersInjector;
import jp.normenia.android.ui.changemodel.DeleteCardCompletedFragment;
import jp.normenia.android.ui.changemodel.DeleteCardCompletedViewModel;
import jp.normenia.android.ui.changemodel.DeleteCardCompletedViewModel_Factory;
import jp.normenia.android.ui.changemodel.DeleteCardCompletedViewModel_HiltModules;
import jp.normenia.android.ui.changemodel.DeleteCardCompletedViewModel_MembersInjector;
import jp.normenia.android.ui.changemodel.DeleteCardFragment;
import jp.normenia.android.ui.changemodel.DeleteCardFragment_MembersInjector;
import jp.normenia.android.ui.changemodel.DeleteCardViewModel;
import jp.normenia.android.ui.changemodel.DeleteCardViewModel_Factory;
import jp.normenia.android.ui.changemodel.DeleteCardViewModel_HiltModules;
import jp.normenia.android.ui.changemodel.DeleteCardViewModel_MembersInjector;
import jp.normenia.android.ui.changemodel.ProcedureCardPasswordFragment;
import jp.normenia.android.ui.changemodel.ProcedureCardPasswordFragment_MembersInjector;
import jp.normenia.android.ui.changemodel.ProcedureCardPasswordViewModel;
import jp.normenia.android.ui.changemodel.ProcedureCardPasswordViewModel_Factory;
import jp.normenia.android.ui.changemodel.ProcedureCardPasswordViewModel_HiltModules;
import jp.normenia.android.ui.changemodel.ProcedureCardPasswordViewModel_MembersInjector;
import jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelFragment;
import jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelFragment_MembersInjector;
import jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel;
import jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel_Factory;
import jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel_HiltModules;
import jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel_MembersInjector;
import jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionFragment;
import jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionViewModel;
import jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionViewModel_Factory;
import jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionViewModel_HiltModules;
import jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionViewModel_MembersInjector;
import jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmFragment;
import jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmViewModel;
import jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmViewModel_Factory;
import jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmViewModel_HiltModules;
import jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmViewModel_MembersInjector;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneActivity;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneActivityViewModel;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneActivityViewModel_Factory;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneActivityViewModel_HiltModules;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneActivityViewModel_MembersInjector;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragment;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragmentViewModel;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragmentViewModel_Factory;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragmentViewModel_HiltModules;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragmentViewModel_MembersInjector;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragment_MembersInjector;
import jp.normenia.android.ui.cooperation.dcard.DcardCooperationBinder;
import jp.normenia.android.ui.cooperation.dcard.DcardCooperationBinder_Factory;
import jp.normenia.android.ui.cooperation.dcard.DcardCooperationBinder_MembersInjector;
import jp.normenia.android.ui.cooperation.dcard.DcardCooperationService;
import jp.normenia.android.ui.cooperation.dcard.DcardCooperationService_MembersInjector;
import jp.normenia.android.ui.cooperation.issure.CidIssuerActivity;
import jp.normenia.android.ui.cooperation.issure.CidIssuerBinder;
import jp.normenia.android.ui.cooperation.issure.CidIssuerBinder_Factory;
import jp.normenia.android.ui.cooperation.issure.CidIssuerBinder_MembersInjector;
import jp.normenia.android.ui.cooperation.issure.CidIssuerViewModel;
import jp.normenia.android.ui.cooperation.issure.CidIssuerViewModel_Factory;
import jp.normenia.android.ui.cooperation.issure.CidIssuerViewModel_HiltModules;
import jp.normenia.android.ui.cooperation.issure.CidIssuerViewModel_MembersInjector;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.customize.CustomizeModelGetter_Factory;
import jp.normenia.android.ui.customize.CustomizeModelGetter_MembersInjector;
import jp.normenia.android.ui.dcardcancellation.DcardCancellationActivity;
import jp.normenia.android.ui.dcardcancellation.DcardCancellationActivity_MembersInjector;
import jp.normenia.android.ui.dcardcancellation.DcardCancellationViewModel;
import jp.normenia.android.ui.dcardcancellation.DcardCancellationViewModel_Factory;
import jp.normenia.android.ui.dcardcancellation.DcardCancellationViewModel_HiltModules;
import jp.normenia.android.ui.dcardcancellation.DcardCancellationViewModel_MembersInjector;
import jp.normenia.android.ui.dcardminichangephone.DCardMiniChangePhoneFragment;
import jp.normenia.android.ui.dcardminichangephone.DCardMiniChangePhoneFragment_MembersInjector;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniActivityViewModel;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniActivityViewModel_Factory;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniActivityViewModel_HiltModules;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniActivityViewModel_MembersInjector;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneActivity;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneViewModel;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneViewModel_Factory;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneViewModel_HiltModules;
import jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneViewModel_MembersInjector;
import jp.normenia.android.ui.dcardregister.DCardRegisterActivity;
import jp.normenia.android.ui.dcardregister.DCardRegisterActivity_MembersInjector;
import jp.normenia.android.ui.dcardregister.DCardRegisterViewModel;
import jp.normenia.android.ui.dcardregister.DCardRegisterViewModel_Factory;
import jp.normenia.android.ui.dcardregister.DCardRegisterViewModel_HiltModules;
import jp.normenia.android.ui.dcardregister.DCardRegisterViewModel_MembersInjector;
import jp.normenia.android.ui.dcardupdate.DCardUpdateActivity;
import jp.normenia.android.ui.dcardupdate.DCardUpdateActivity_MembersInjector;
import jp.normenia.android.ui.dcardupdate.DCardUpdateViewModel;
import jp.normenia.android.ui.dcardupdate.DCardUpdateViewModel_Factory;
import jp.normenia.android.ui.dcardupdate.DCardUpdateViewModel_HiltModules;
import jp.normenia.android.ui.dcardupdate.DCardUpdateViewModel_MembersInjector;
import jp.normenia.android.ui.dpaymentregister.DPaymentRegisterActivity;
import jp.normenia.android.ui.dpaymentregister.DPaymentRegisterActivity_MembersInjector;
import jp.normenia.android.ui.dpaymentregister.DPaymentRegisterViewModel;
import jp.normenia.android.ui.dpaymentregister.DPaymentRegisterViewModel_Factory;
import jp.normenia.android.ui.dpaymentregister.DPaymentRegisterViewModel_HiltModules;
import jp.normenia.android.ui.dpaymentregister.DPaymentRegisterViewModel_MembersInjector;
import jp.normenia.android.ui.dpaystartup.DpayAppLaunchActivity;
import jp.normenia.android.ui.dpaystartup.DpayAppLaunchViewModel;
import jp.normenia.android.ui.dpaystartup.DpayAppLaunchViewModel_Factory;
import jp.normenia.android.ui.dpaystartup.DpayAppLaunchViewModel_HiltModules;
import jp.normenia.android.ui.dpaystartup.DpayAppLaunchViewModel_MembersInjector;
import jp.normenia.android.ui.fcm.FCMBroadcastReceiver;
import jp.normenia.android.ui.fcm.FCMBroadcastReceiver_MembersInjector;
import jp.normenia.android.ui.fcm.FCMMessageProcessService;
import jp.normenia.android.ui.fcm.FCMMessageProcessServiceJobIntent;
import jp.normenia.android.ui.fcm.FCMMessageProcessServiceJobIntent_MembersInjector;
import jp.normenia.android.ui.fcm.FCMMessageProcessService_MembersInjector;
import jp.normenia.android.ui.fcm.FCMMessageWorker;
import jp.normenia.android.ui.fcm.FCMMessageWorker_AssistedFactory;
import jp.normenia.android.ui.fcm.FCMMessageWorker_Factory;
import jp.normenia.android.ui.fcm.FCMMessageWorker_MembersInjector;
import jp.normenia.android.ui.fcm.FCMNotificationCommon;
import jp.normenia.android.ui.fcm.FCMReceiverService;
import jp.normenia.android.ui.fcm.FCMReceiverService_MembersInjector;
import jp.normenia.android.ui.fcm.FCMRegisterWorker;
import jp.normenia.android.ui.fcm.FCMRegisterWorker_AssistedFactory;
import jp.normenia.android.ui.fcm.FCMRegisterWorker_Factory;
import jp.normenia.android.ui.fcm.FCMRegisterWorker_MembersInjector;
import jp.normenia.android.ui.fcm.FcmPushAgainReceiver;
import jp.normenia.android.ui.fcm.NotificationDismissedReceiver;
import jp.normenia.android.ui.fcm.NotificationDismissedReceiver_MembersInjector;
import jp.normenia.android.ui.fcm.PushAgainService;
import jp.normenia.android.ui.fcm.PushAgainServiceJobIntent;
import jp.normenia.android.ui.fcm.PushAgainServiceJobIntent_MembersInjector;
import jp.normenia.android.ui.fcm.PushAgainService_MembersInjector;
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
import jp.normenia.android.ui.home.HomeTabFragment;
import jp.normenia.android.ui.home.HomeTabFragment_MembersInjector;
import jp.normenia.android.ui.home.HomeTabViewModel;
import jp.normenia.android.ui.home.HomeTabViewModel_Factory;
import jp.normenia.android.ui.home.HomeTabViewModel_HiltModules;
import jp.normenia.android.ui.home.HomeTabViewModel_MembersInjector;
import jp.normenia.android.ui.information.InformationActivity;
import jp.normenia.android.ui.information.InformationViewModel;
import jp.normenia.android.ui.information.InformationViewModel_Factory;
import jp.normenia.android.ui.information.InformationViewModel_HiltModules;
import jp.normenia.android.ui.information.InformationViewModel_MembersInjector;
import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity;
import jp.normenia.android.ui.initialprocessing.InitialProcessingActivity_MembersInjector;
import jp.normenia.android.ui.initialprocessing.InitialProcessingViewModel;
import jp.normenia.android.ui.initialprocessing.InitialProcessingViewModel_Factory;
import jp.normenia.android.ui.initialprocessing.InitialProcessingViewModel_HiltModules;
import jp.normenia.android.ui.initialprocessing.InitialProcessingViewModel_MembersInjector;
import jp.normenia.android.ui.intro.AppContractFragment;
import jp.normenia.android.ui.intro.AppContractViewModel;
import jp.normenia.android.ui.intro.AppContractViewModel_Factory;
import jp.normenia.android.ui.intro.AppContractViewModel_HiltModules;
import jp.normenia.android.ui.intro.AppContractViewModel_MembersInjector;
import jp.normenia.android.ui.intro.IntroActivity;
import jp.normenia.android.ui.intro.IntroViewModel;
import jp.normenia.android.ui.intro.IntroViewModel_Factory;
import jp.normenia.android.ui.intro.IntroViewModel_HiltModules;
import jp.normenia.android.ui.intro.IntroViewModel_MembersInjector;
import jp.normenia.android.ui.intro.TutorialFragment;
import jp.normenia.android.ui.intro.TutorialViewModel;
import jp.normenia.android.ui.intro.TutorialViewModel_Factory;
import jp.normenia.android.ui.intro.TutorialViewModel_HiltModules;
import jp.normenia.android.ui.intro.TutorialViewModel_MembersInjector;
import jp.normenia.android.ui.introducemodelchange.IntroduceModelChangeActivity;
import jp.normenia.android.ui.introducemodelchange.IntroduceModelChangeViewModel;
import jp.normenia.android.ui.introducemodelchange.IntroduceModelChangeViewModel_Factory;
import jp.normenia.android.ui.introducemodelchange.IntroduceModelChangeViewModel_HiltModules;
import jp.normenia.android.ui.introducemodelchange.IntroduceModelChangeViewModel_MembersInjector;
import jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterActivity;
import jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterActivity_MembersInjector;
import jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterViewModel;
import jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterViewModel_Factory;
import jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterViewModel_HiltModules;
import jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterViewModel_MembersInjector;
import jp.normenia.android.ui.modelchange.WithdrawDcardMiniActivity;
import jp.normenia.android.ui.modelchange.WithdrawDcardMiniActivity_MembersInjector;
import jp.normenia.android.ui.modelchange.WithdrawDcardMiniViewModel;
import jp.normenia.android.ui.modelchange.WithdrawDcardMiniViewModel_Factory;
import jp.normenia.android.ui.modelchange.WithdrawDcardMiniViewModel_HiltModules;
import jp.normenia.android.ui.modelchange.WithdrawDcardMiniViewModel_MembersInjector;
import jp.normenia.android.ui.onlinepayment.completion.OnlinePaymentCompleteActivity;
import jp.normenia.android.ui.onlinepayment.completion.OnlinePaymentCompleteViewModel;
import jp.normenia.android.ui.onlinepayment.completion.OnlinePaymentCompleteViewModel_Factory;
import jp.normenia.android.ui.onlinepayment.completion.OnlinePaymentCompleteViewModel_HiltModules;
import jp.normenia.android.ui.onlinepayment.completion.OnlinePaymentCompleteViewModel_MembersInjector;
import jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmActivity;
import jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmActivity_MembersInjector;
import jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmViewModel;
import jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmViewModel_Factory;
import jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmViewModel_HiltModules;
import jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmViewModel_MembersInjector;
import jp.normenia.android.ui.onlinepayment.launcher.OnlinePaymentBrowserLauncherActivity;
import jp.normenia.android.ui.onlinepayment.launcher.OnlinePaymentBrowserLauncherViewModel;
import jp.normenia.android.ui.onlinepayment.launcher.OnlinePaymentBrowserLauncherViewModel_Factory;
import jp.normenia.android.ui.onlinepayment.launcher.OnlinePaymentBrowserLauncherViewModel_HiltModules;
import jp.normenia.android.ui.onlinepayment.launcher.OnlinePaymentBrowserLauncherViewModel_MembersInjector;
import jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateActivity;
import jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateActivity_MembersInjector;
import jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateViewModel;
import jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateViewModel_Factory;
import jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateViewModel_HiltModules;
import jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateViewModel_MembersInjector;
import jp.normenia.android.ui.permission.PhonePermissionActivity;
import jp.normenia.android.ui.permission.PhonePermissionViewModel;
import jp.normenia.android.ui.permission.PhonePermissionViewModel_Factory;
import jp.normenia.android.ui.permission.PhonePermissionViewModel_HiltModules;
import jp.normenia.android.ui.permission.PhonePermissionViewModel_MembersInjector;
import jp.normenia.android.ui.prelogin.PreLoginActivity;
import jp.normenia.android.ui.prelogin.PreLoginActivity_MembersInjector;
import jp.normenia.android.ui.prelogin.PreLoginViewModel;
import jp.normenia.android.ui.prelogin.PreLoginViewModel_Factory;
import jp.normenia.android.ui.prelogin.PreLoginViewModel_HiltModules;
import jp.normenia.android.ui.prelogin.PreLoginViewModel_MembersInjector;
import jp.normenia.android.ui.recoverytest.RecoveryTestActivity;
import jp.normenia.android.ui.recoverytest.RecoveryTestViewModel;
import jp.normenia.android.ui.recoverytest.RecoveryTestViewModel_Factory;
import jp.normenia.android.ui.recoverytest.RecoveryTestViewModel_HiltModules;
import jp.normenia.android.ui.recoverytest.RecoveryTestViewModel_MembersInjector;
import jp.normenia.android.ui.shop.ShopTabFragment;
import jp.normenia.android.ui.shop.ShopTabViewModel;
import jp.normenia.android.ui.shop.ShopTabViewModel_Factory;
import jp.normenia.android.ui.shop.ShopTabViewModel_HiltModules;
import jp.normenia.android.ui.shop.ShopTabViewModel_MembersInjector;
import jp.normenia.android.ui.splash.SplashActivity;
import jp.normenia.android.ui.splash.SplashViewModel;
import jp.normenia.android.ui.splash.SplashViewModel_Factory;
import jp.normenia.android.ui.splash.SplashViewModel_HiltModules;
import jp.normenia.android.ui.splash.SplashViewModel_MembersInjector;
import jp.normenia.android.ui.support.ApplicationInformationActivity;
import jp.normenia.android.ui.support.ApplicationInformationViewModel;
import jp.normenia.android.ui.support.ApplicationInformationViewModel_Factory;
import jp.normenia.android.ui.support.ApplicationInformationViewModel_HiltModules;
import jp.normenia.android.ui.support.ApplicationInformationViewModel_MembersInjector;
import jp.normenia.android.ui.support.IdMemberActivity;
import jp.normenia.android.ui.support.IdMemberActivity_MembersInjector;
import jp.normenia.android.ui.support.IdMemberViewModel;
import jp.normenia.android.ui.support.IdMemberViewModel_Factory;
import jp.normenia.android.ui.support.IdMemberViewModel_HiltModules;
import jp.normenia.android.ui.support.IdMemberViewModel_MembersInjector;
import jp.normenia.android.ui.support.PushSettingActivity;
import jp.normenia.android.ui.support.PushSettingViewModel;
import jp.normenia.android.ui.support.PushSettingViewModel_Factory;
import jp.normenia.android.ui.support.PushSettingViewModel_HiltModules;
import jp.normenia.android.ui.support.PushSettingViewModel_MembersInjector;
import jp.normenia.android.ui.support.SupportAppContractActivity;
import jp.normenia.android.ui.support.SupportTabFragment;
import jp.normenia.android.ui.support.SupportTabViewModel;
import jp.normenia.android.ui.support.SupportTabViewModel_Factory;
import jp.normenia.android.ui.support.SupportTabViewModel_HiltModules;
import jp.normenia.android.ui.support.SupportTabViewModel_MembersInjector;
import jp.normenia.android.ui.systemerror.SystemErrorActivity;
import jp.normenia.android.ui.tab.CardInfoSyncViewModel_Factory;
import jp.normenia.android.ui.tab.CardInfoSyncViewModel_HiltModules;
import jp.normenia.android.ui.tab.TabBaseActivity;
import jp.normenia.android.ui.tab.TabBaseViewModel;
import jp.normenia.android.ui.tab.TabBaseViewModel_Factory;
import jp.normenia.android.ui.tab.TabBaseViewModel_HiltModules;
import jp.normenia.android.ui.tab.TabBaseViewModel_MembersInjector;
import jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureActivity;
import jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureActivity_MembersInjector;
import jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureViewModel;
import jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureViewModel_Factory;
import jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureViewModel_HiltModules;
import jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureViewModel_MembersInjector;
import jp.normenia.android.ui.versionup.VersionupActivity;
import jp.normenia.android.ui.versionup.VersionupViewModel;
import jp.normenia.android.ui.versionup.VersionupViewModel_Factory;
import jp.normenia.android.ui.versionup.VersionupViewModel_HiltModules;
import jp.normenia.android.ui.versionup.VersionupViewModel_MembersInjector;
import jp.normenia.android.ui.view.dialog.CustomDialogViewModel;
import jp.normenia.android.ui.view.dialog.CustomDialogViewModel_Factory;
import jp.normenia.android.ui.view.dialog.CustomDialogViewModel_HiltModules;
import jp.normenia.android.ui.view.dialog.CustomDialogViewModel_MembersInjector;
import jp.normenia.android.ui.view.dialog.CustomizeDialogFragment;
import jp.normenia.android.ui.view.dialog.CustomizeDialogFragment_MembersInjector;
import jp.normenia.android.ui.view.dialog.ExpirationDialogFragment;
import jp.normenia.android.ui.view.dialog.ExpirationDialogViewModel_Factory;
import jp.normenia.android.ui.view.dialog.ExpirationDialogViewModel_HiltModules;
import jp.normenia.android.ui.view.dialog.HintBottomSheetDialogFragment;
import jp.normenia.android.ui.view.dialog.HintBottomSheetDialogViewModel;
import jp.normenia.android.ui.view.dialog.HintBottomSheetDialogViewModel_Factory;
import jp.normenia.android.ui.view.dialog.HintBottomSheetDialogViewModel_HiltModules;
import jp.normenia.android.ui.view.dialog.HintBottomSheetDialogViewModel_MembersInjector;
import jp.normenia.android.ui.view.dialog.PaymentPasswordDialogFragment;
import jp.normenia.android.ui.view.dialog.PaymentPasswordDialogViewModel_Factory;
import jp.normenia.android.ui.view.dialog.PaymentPasswordDialogViewModel_HiltModules;
import jp.normenia.android.ui.view.dialog.PermissionDialogFragment;
import jp.normenia.android.ui.view.dialog.PermissionDialogViewModel;
import jp.normenia.android.ui.view.dialog.PermissionDialogViewModel_Factory;
import jp.normenia.android.ui.view.dialog.PermissionDialogViewModel_HiltModules;
import jp.normenia.android.ui.view.dialog.PermissionDialogViewModel_MembersInjector;
import jp.normenia.android.ui.view.dialog.PushDialogFragment;
import jp.normenia.android.ui.view.dialog.PushDialogViewModel;
import jp.normenia.android.ui.view.dialog.PushDialogViewModel_Factory;
import jp.normenia.android.ui.view.dialog.PushDialogViewModel_HiltModules;
import jp.normenia.android.ui.view.dialog.PushDialogViewModel_MembersInjector;
import jp.normenia.android.ui.view.dialog.TelephoneInductionDialogFragment;
import jp.normenia.android.ui.view.dialog.TelephoneInductionDialogViewModel;
import jp.normenia.android.ui.view.dialog.TelephoneInductionDialogViewModel_Factory;
import jp.normenia.android.ui.view.dialog.TelephoneInductionDialogViewModel_HiltModules;
import jp.normenia.android.ui.view.dialog.TelephoneInductionDialogViewModel_MembersInjector;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogFragment;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogViewModel;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogViewModel_Factory;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogViewModel_HiltModules;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogViewModel_MembersInjector;
import jp.normenia.android.ui.webview.WebClientActivity;
import jp.normenia.android.ui.webview.WebClientViewModel;
import jp.normenia.android.ui.webview.WebClientViewModel_Factory;
import jp.normenia.android.ui.webview.WebClientViewModel_HiltModules;
import jp.normenia.android.ui.webview.WebClientViewModel_MembersInjector;
import login.LoginUseCase;
import login.LoginUseCaseFactory;
import login.LoginUseCaseInjector;
import app.http.response.HttpRepositoryImpl;
import app.http.response.ConfigBinder;
import menu.CustomCardMenuStore;
import menu.DepositCardRepositoryImpl;
import menu.GetDalteTecInfoRepositoryImpl;
import mvno.MvnoChecker;
import mvno.MvnoCheckerFactory;
import paymentconfirm.OnlinePaymentConfirmUseCase;
import paymentconfirm.OnlinePaymentConfirmUseCaseFactory;
import paymentconfirm.OnlinePaymentConfirmUseCaseMembersInjector;
import push.PushProcessingUseCase;
import push.PushProcessingUseCaseFactory;
import push.PushProcessingUseCaseInjector;
import app.recovery.factory.NotificationStoreFactory;
import request.CardDetailRequest;
import request.ServiceRequest;
import resource.versionup.VersionUpDataProviderFactory;
import resource.versionup.VersionUpRepositoryFactory;
import resource.versionup.VersionUpRepositoryImpl;
import review.StoreReviewUseCase;
import review.StoreReviewModule;
import review.StoreReviewInjector;
import store.review.StoreReviewRepositoryFactory;
import store.review.StoreReviewRepositoryImpl;
import usecase.PhonePermissionUseCase;
import usecase.PhonePermissionUseCaseFactory;
import usecase.PhonePermissionUseCaseInjector;
import resource.versionup.VersionUpDataProvider;
import versionup.VersionUpUseCase;
import versionup.VersionUpUseCaseFactory;

/**
 * Root of the application's object graph. The builder needs exactly one input, the
 * ApplicationContextModule, and returns a SingletonCImpl. The service-level component
 * below takes its app-wide bindings from that singleton.
 */
public abstract class AppComponent {
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Only applicationContextModule has to be set; every binding that needs a Context reads it
     * from this module.
     */
    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            // A null module is rejected here, so the error shows up where the builder is
            // configured rather than later in build().
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        public ApplicationInjectorComponent build() {
            // build() fails if applicationContextModule() was never called, so no component can
            // exist without a context source.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new SingletonCImpl(applicationContextModule);
        }

        private Builder() {
        }
    }

    /**
     * Only the six Provider fields hold state. Every other private method goes back to its factory
     * or constructor on each call and caches nothing here. Just CacheManager, MfiClientExecutor
     * and RecoveryLock are kept once per component, through DoubleCheck in initProviders. A new
     * dependency that must be shared has to go through a provider there; a plain method will not
     * share it.
     */
    private static final class SingletonCImpl extends ApplicationInjectorComponent {
        private Provider cacheManagerProvider;

        private Provider mfiClientExecutorProvider;

        private Provider recoveryLockProvider;

        private Provider fcmMessageWorkerFactory;

        private Provider fcmRegisterWorkerFactory;

        private Provider authCookieStoreProvider;

        /**
         * Passed to SwitchingProvider and to the child builders so they can call this component's
         * private binding methods.
         */
        private final SingletonCImpl self = this;

        private final ApplicationContextModule applicationContextModule;

        private NotificationDismissedReceiver injectNotificationDismissedReceiver2(
                NotificationDismissedReceiver notificationDismissedReceiver) {
            NotificationDismissedReceiver_MembersInjector.injectMUseCase(notificationDismissedReceiver, pushProcessingUseCase());
            return notificationDismissedReceiver;
        }

        private PushContentRepositoryImpl injectCommonDeps(PushContentRepositoryImpl recoveryTask) {
            RecoveryTaskInjector.setLaunchRestrictionRepository(recoveryTask, launchRestrictionRepository());
            return recoveryTask;
        }

        private OperatePushInfoTask injectOperatePushInfoTask(OperatePushInfoTask operatePushInfoTask) {
            OperatePushInfoTaskInjector.injectIdProvider(operatePushInfoTask, launchRestrictionRepository());
            OperatePushInfoTaskInjector.injectPlayServicesChecker(operatePushInfoTask, fcmRepository());
            OperatePushInfoTaskInjector.injectRegistrar(operatePushInfoTask, aplRepository());
            OperatePushInfoTaskInjector.injectAppData(operatePushInfoTask, innerDataRepository());
            return operatePushInfoTask;
        }

        /**
         * Each pushProcessingUseCase() call rebuilds all seven dependencies, including a new
         * RecoveryTask and OperatePushInfoTask with their own repositories. Between separate use
         * cases, only the cached CacheManager and RecoveryLock reached through these calls are
         * shared.
         */
        private PushProcessingUseCase injectPushProcessingUseCase(PushProcessingUseCase pushProcessingUseCase) {
            PushProcessingUseCaseInjector.setAppDataStore(pushProcessingUseCase, innerDataRepository());
            PushProcessingUseCaseInjector.setPushSettings(pushProcessingUseCase, pushContentRepository());
            PushProcessingUseCaseInjector.setAplRepository(pushProcessingUseCase, aplRepository());
            PushProcessingUseCaseInjector.setPushInfoManager(pushProcessingUseCase, fcmRepository());
            PushProcessingUseCaseInjector.setPushContentRepository(pushProcessingUseCase, recoveryTask());
            PushProcessingUseCaseInjector.setLaunchRestrictionRepository(pushProcessingUseCase, launchRestrictionRepository());
            PushProcessingUseCaseInjector.setOperatePushInfoTask(pushProcessingUseCase, operatePushInfoTask());
            return pushProcessingUseCase;
        }

        private StoreReviewUseCase injectStoreReviewUseCase(StoreReviewUseCase storeReviewUseCase) {
            StoreReviewInjector.injectStore(storeReviewUseCase, storeReviewRepository());
            return storeReviewUseCase;
        }

        private InnerDataRepositoryImpl innerDataRepository() {
            // The CacheManager is the component-wide instance. The preferences wrapper and
            // ReverseBruteForceChecker come from fresh calls.
            return app.factory.ServiceFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences(), (CacheManager) cacheManagerProvider.get(), reverseBruteForceChecker());
        }

        private LoginRepositoryImpl loginRepository() {
            return new LoginRepositoryImpl(provideSharedPreferences());
        }

        private MvnoRepositoryImpl mvnoRepository() {
            return new MvnoRepositoryImpl(mvnoChecker());
        }

        /**
         * Keys are fully qualified worker class names and must match the worker classes exactly.
         * If FCMMessageWorker or FCMRegisterWorker is moved or renamed without updating its
         * string, that worker is left out of the map. ImmutableMap.of throws
         * IllegalArgumentException on a duplicate key, so the two names must stay distinct. The
         * values are the providers themselves, so each lookup still goes through SingleCheck.
         */
        private Map buildWorkerMap() {
            return ImmutableMap.of("jp.normenia.android.ui.fcm.FCMMessageWorker", fcmMessageWorkerFactory,
                    "jp.normenia.android.ui.fcm.FCMRegisterWorker", fcmRegisterWorkerFactory);
        }

        private MfiClientRepositoryImpl mfiClientRepository() {
            return new MfiClientRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), (MfiClientExecutor) mfiClientExecutorProvider.get());
        }

        private MvnoChecker mvnoChecker() {
            return MvnoCheckerFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences(), systemServiceManager());
        }

        private NotificationStore notificationStore() {
            return (NotificationStore) recoveryLockProvider.get();
        }

        private FcmRepositoryImpl fcmRepository() {
            return FcmRepositoryFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences());
        }

        private AplRepositoryImpl aplRepository() {
            return AplRepositoryFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences(), pushLibraryOperator());
        }

        private LaunchRestrictionRepositoryImpl launchRestrictionRepository() {
            return LaunchRestrictionRepositoryFactory.create(provideSharedPreferences());
        }

        private AppContractRepositoryImpl appContractRepository() {
            return AppContractRepositoryFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences());
        }

        private PushContentRepositoryImpl recoveryTask() {
            // The RecoveryLock comes from a DoubleCheck provider, so every RecoveryTask built here
            // gets the same lock object. After construction, injectCommonDeps adds the launch
            // restriction repository.
            return injectCommonDeps(RecoveryTaskFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences(), (NotificationStore) recoveryLockProvider.get()));
        }

        private VersionUpDataProvider versionUpDataProvider() {
            return VersionUpDataProviderFactory.create(provideSharedPreferences(), (CacheManager) cacheManagerProvider.get());
        }

        private OperatePushInfoTask operatePushInfoTask() {
            return injectOperatePushInfoTask(OperatePushInfoTaskFactory.create());
        }

        private AuthenticationRepositoryImpl authenticationRepository() {
            return AuthenticationRepositoryFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    authCookieRepository(), provideSharedPreferences(), idManagerRepository(), systemServiceManager());
        }

        private PushLibraryOperator pushLibraryOperator() {
            return PushLibraryFactory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences());
        }

        private BrandRepositoryImpl brandRepository() {
            return BrandRepositoryFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    authCookieRepository(), (CacheManager) cacheManagerProvider.get());
        }

        private PushProcessingUseCase pushProcessingUseCase() {
            return injectPushProcessingUseCase(PushProcessingUseCaseFactory.createUseCase());
        }

        private VersionUpRepositoryImpl versionUpRepository() {
            return VersionUpRepositoryFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences());
        }

        private CampaignRepositoryImpl campaignRepository() {
            return CampaignRepositoryFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    authCookieRepository(), (CacheManager) cacheManagerProvider.get());
        }

        private ReverseBruteForceChecker reverseBruteForceChecker() {
            return ReverseBruteForceCheckerFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences());
        }

        private CustomCardMenuStore customCardMenuStore() {
            return new CustomCardMenuStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences());
        }

        /**
         * Most bindings depend on this method. It caches nothing here, so each caller triggers its
         * own newInstance call with the application context.
         */
        private SharedPreferencesWrapper provideSharedPreferences() {
            return SharedPreferencesWrapper_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        private HomeRepositoryImpl homeRepository() {
            return new HomeRepositoryImpl(provideSharedPreferences(), (CacheManager) cacheManagerProvider.get());
        }

        private StartupCheckRepositoryImpl startupCheckRepository() {
            return StartupCheckRepositoryFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences(), systemServiceManager(), new AirplaneModeChecker());
        }

        private StoreReviewRepositoryImpl storeReviewRepository() {
            return StoreReviewRepositoryFactory.create(provideSharedPreferences());
        }

        private CheckExpirationRepositoryImpl checkExpirationRepository() {
            return ExpirationModule.createRepository(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    mvnoChecker(), excludeValidityTermCheckTableHelper(), expirationDateChecker());
        }

        private StoreReviewUseCase storeReviewUseCase() {
            return injectStoreReviewUseCase(StoreReviewModule.createStoreReviewUseCase());
        }

        private CustomizeRepositoryImpl customizeRepository() {
            return CustomizeRepositoryFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences());
        }

        private SystemServiceManager systemServiceManager() {
            return SystemServiceFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        private DocomoIdManagerImpl idManagerRepository() {
            return DocomoIdManagerBindingModule.createDocomoIdManager(idManagerWrapper(), provideSharedPreferences(), systemServiceManager(),
                    (CacheManager) cacheManagerProvider.get(), mvnoChecker());
        }

        private DeviceCheckAdapter deviceCheckAdapter() {
            return DeviceCheckAdapterFactory.create(reverseBruteForceChecker());
        }

        private HttpExecutor httpExecutor() {
            return authCookieRepository();
        }

        private WebViewRepositoryImpl webViewRepository() {
            return WebViewRepositoryFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    new SslCertChecker());
        }

        private DepositCardRepositoryImpl depositCardRepository() {
            return new DepositCardRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences(), (CacheManager) cacheManagerProvider.get());
        }

        private DeviceSettingsRepositoryImpl deviceSettingsRepository() {
            return DeviceSettingsRepositoryFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    systemServiceManager(), new AirplaneModeChecker(), mvnoChecker());
        }

        private InformationRepositoryImpl informationRepository() {
            return InformationRepositoryModule.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    authCookieRepository(), (CacheManager) cacheManagerProvider.get(), provideSharedPreferences());
        }

        private ExcludeValidityTermCheckTableHelper excludeValidityTermCheckTableHelper() {
            return new ExcludeValidityTermCheckTableHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        private ExpirationDateChecker expirationDateChecker() {
            return ExpirationDateCheckerFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        private FirebaseAnalyticsRepository firebaseAnalyticsRepository() {
            return FirebaseAnalyticsFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    firebaseSender());
        }

        private FirebaseSender firebaseSender() {
            return FirebaseSenderFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences(), (CacheManager) cacheManagerProvider.get());
        }

        private GetDalteTecInfoRepositoryImpl getDalteTecInfoRepository() {
            return new GetDalteTecInfoRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        private MapWorkerFactory workerFactory() {
            return WorkerFactoryModule.provideWorkerFactory(buildWorkerMap());
        }

        private HomeRepositoryImpl pushContentRepository() {
            return new HomeRepositoryImpl(provideSharedPreferences(), (CacheManager) cacheManagerProvider.get());
        }

        private HttpExecutor authCookieRepository() {
            return HttpExecutorFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences(), mvnoChecker(), systemServiceManager());
        }

        private HttpRepositoryImpl loginSessionRepository() {
            // The repository is constructed first. injectLoginSessionRepository then sets an
            // AuthenticationRepository, which makes its own authCookieRepository() call, so the
            // two AuthCookieRepository references come from separate calls.
            return injectLoginSessionRepository(app.http.response.ServiceFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    authCookieRepository(), reverseBruteForceChecker(), provideSharedPreferences()));
        }

        private IdManagerWrapper idManagerWrapper() {
            return DocomoIdManagerProviderModule.provideDocomoIdManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences());
        }

        private DalteTecGateway dalteTecGateway() {
            return DalteTecGatewayFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
                    provideSharedPreferences());
        }

        /**
         * The id given to each SwitchingProvider chooses its branch in get(): 0 CacheManager, 1
         * MfiClientExecutor, 2 FCMMessageWorker factory, 3 RecoveryLock, 4 FCMRegisterWorker
         * factory, 5 AuthCookieStore. The ids do not follow field order (3 comes before 2), so an
         * id must be changed together with its branch. The parameter is not read; bindings take
         * the module from the field.
         */
        private void initProviders(ApplicationContextModule applicationContextModule) {
            // DoubleCheck builds the instance on the first get() and returns that same instance on
            // every later call, including under concurrent first calls.
            cacheManagerProvider = DoubleCheck.provider(new SwitchingProvider(self, 0));
            mfiClientExecutorProvider = DoubleCheck.provider(new SwitchingProvider(self, 1));
            recoveryLockProvider = DoubleCheck.provider(new SwitchingProvider(self, 3));
            // SingleCheck also keeps the first instance, but without locking; concurrent first
            // calls may each build one before it settles.
            fcmMessageWorkerFactory = SingleCheck.provider(new SwitchingProvider(self, 2));
            fcmRegisterWorkerFactory = SingleCheck.provider(new SwitchingProvider(self, 4));
            // Left unwrapped, so every get() builds a new AuthCookieStore with a new
            // AuthCookieRepository.
            authCookieStoreProvider = new SwitchingProvider(self, 5);
        }

        private DocomoIdManagerReceiver injectDocomoReceiver(DocomoIdManagerReceiver docomoIdManagerReceiver) {
            DocomoIdManagerReceiver_MembersInjector.injectMCacheManager(docomoIdManagerReceiver, (CacheManager) cacheManagerProvider.get());
            return docomoIdManagerReceiver;
        }

        private FCMBroadcastReceiver injectFcmReceiver(FCMBroadcastReceiver fcmBroadcastReceiver) {
            FCMBroadcastReceiver_MembersInjector.injectMUseCase(fcmBroadcastReceiver, pushProcessingUseCase());
            return fcmBroadcastReceiver;
        }

        /**
         * Runs after the worker is constructed. It sets mUseCase from another
         * pushProcessingUseCase() call and mCommon from another FCMNotificationCommon.
         */
        private FCMMessageWorker injectFcmMessageWorker(FCMMessageWorker fcmMessageWorker) {
            FCMMessageWorker_MembersInjector.injectMUseCase(fcmMessageWorker, pushProcessingUseCase());
            FCMMessageWorker_MembersInjector.injectMCommon(fcmMessageWorker, new FCMNotificationCommon());
            return fcmMessageWorker;
        }

        private FCMRegisterWorker injectFcmRegisterWorker(FCMRegisterWorker fCMRegisterWorker) {
            FCMRegisterWorker_MembersInjector.injectMUseCase(fCMRegisterWorker, pushProcessingUseCase());
            return fCMRegisterWorker;
        }

        private HttpRepositoryImpl injectLoginSessionRepository(HttpRepositoryImpl loginSessionRepository) {
            ConfigBinder.injectAuthDevice(loginSessionRepository, authenticationRepository());
            return loginSessionRepository;
        }

        /**
         * Sets six members on the application. workerFactory() wraps the two worker providers,
         * keyed by class name, in a MapWorkerFactory.
         */
        private IDApplication injectApplication2(IDApplication iDApplication) {
            IDApplicationMembersInjector.injectMAppContractRepository(iDApplication, appContractRepository());
            IDApplicationMembersInjector.injectMDeviceSettingsRepository(iDApplication, deviceSettingsRepository());
            IDApplicationMembersInjector.injectMInnerDataRepository(iDApplication, innerDataRepository());
            IDApplicationMembersInjector.injectMMfiClientRepository(iDApplication, mfiClientRepository());
            IDApplicationMembersInjector.injectMStoreReviewUseCase(iDApplication, storeReviewUseCase());
            IDApplicationMembersInjector.injectMWorkerFactory(iDApplication, workerFactory());
            return iDApplication;
        }

        @Override
        public void injectReceiver(DocomoIdManagerReceiver receiver) {
            injectDocomoReceiver(receiver);
        }

        @Override
        public void injectApplication(IDApplication application) {
            injectApplication2(application);
        }

        @Override
        public Set getDisableFragmentGetContextFix() {
            // The set is empty, so no entry asks Hilt to disable its fragment getContext fix, and
            // Hilt's default applies.
            return ImmutableSet.of();
        }

        @Override
        public void injectFCMBroadcastReceiver(FCMBroadcastReceiver receiver) {
            injectFcmReceiver(receiver);
        }

        @Override
        public void injectNotificationDismissedReceiver(NotificationDismissedReceiver receiver) {
            injectNotificationDismissedReceiver2(receiver);
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Child builders receive this component so the components they build can reach
            // singleton bindings such as the cached CacheManager.
            return new ActivityRetainedBuilder(self);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceBuilder(self);
        }

        private SingletonCImpl(ApplicationContextModule applicationContextModule) {
            // The module is stored before initProviders runs. The providers only capture self and
            // read the module when get() is first called, so no binding is created during
            // construction.
            this.applicationContextModule = applicationContextModule;
            initProviders(applicationContextModule);
        }

        @Override
        public void injectFcmPushAgainReceiver(FcmPushAgainReceiver receiver) {
        }

        /**
         * One Provider class handles all six bindings and picks one from its id. Valid ids are 0
         * to 5; any other value makes get() throw an AssertionError with that id.
         */
        private static final class SwitchingProvider implements Provider {
            private final SingletonCImpl component;

            private final int id;

            SwitchingProvider(SingletonCImpl component, int id) {
                this.component = component;
                this.id = id;
            }

            // Creates the binding selected by id.
            @Override
            public Object get() {
                // The nested checks fall through to the id's branch: innermost 5, then 4, 3, 2, 1,
                // with 0 handled last at the bottom. A new binding needs a new branch here and a
                // matching id in initProviders.
                int providerId = id;
                if (providerId != 0) {
                    if (providerId != 1) {
                        if (providerId != 2) {
                            if (providerId != 3) {
                                if (providerId != 4) {
                                    if (providerId != 5) {
                                        throw new AssertionError(id);
                                    }
                                    return ImageRepositoryFactory.create(
                                            ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule),
                                            component.authCookieRepository());
                                }
                                // Id 4. The caller passes the Context and WorkerParameters for
                                // each worker; the component supplies the rest. The worker is
                                // built with one PushProcessingUseCase, then
                                // injectFcmRegisterWorker sets mUseCase from a second call.
                                return new FCMRegisterWorker_AssistedFactory() {
                                    @Override
                                    public FCMRegisterWorker create(Context context, WorkerParameters workerParams) {
                                        return component.injectFcmRegisterWorker(
                                                FCMRegisterWorker_Factory.newInstance(context, workerParams,
                                                component.pushProcessingUseCase()));
                                    }
                                };
                            }
                            return NotificationStoreFactory.create();
                        }
                        // Id 2. Constructor arguments and members injection each get their own
                        // PushProcessingUseCase and FCMNotificationCommon, because the factory
                        // call and injectFcmMessageWorker each create them.
                        return new FCMMessageWorker_AssistedFactory() {
                            @Override
                            public FCMMessageWorker create(Context context, WorkerParameters workerParams) {
                                return component.injectFcmMessageWorker(
                                        FCMMessageWorker_Factory.newInstance(context, workerParams,
                                        component.pushProcessingUseCase(), new FCMNotificationCommon()));
                            }
                        };
                    }
                    // Id 1; DoubleCheck holds this as the single MfiClientExecutor that every
                    // mfiClientRepository() receives.
                    return MfiClientExecutorFactory.create();
                }
                // Id 0; the one CacheManager shared by every repository, store and receiver that
                // casts cacheManagerProvider.get().
                return CacheManagerFactory.createCacheManager();
            }
        }

        static PushProcessingUseCase getFcmUseCase(SingletonCImpl singletonCImpl) {
            return singletonCImpl.pushProcessingUseCase();
        }

        private UserAuthentication injectUserAuthentication(UserAuthentication instance) {
            UserAuthenticationInjector.injectIdManager(instance, authenticationRepository());
            UserAuthenticationInjector.injectAuthService(instance, idManagerRepository());
            return instance;
        }

        private UserAuthentication userAuthentication() {
            return injectUserAuthentication(UserAuthenticationFactory.create());
        }

        static AppDataStore getInnerDataRepository(SingletonCImpl singletonCImpl) {
            return singletonCImpl.innerDataRepository();
        }

        static HttpServiceGateway getLoginSessionRepository(SingletonCImpl singletonCImpl) {
            return singletonCImpl.loginSessionRepository();
        }

        static FelicaCardApi getMfiClientRepository(SingletonCImpl singletonCImpl) {
            return singletonCImpl.mfiClientRepository();
        }

        static AnalyticsLogger getFirebaseAnalyticsRepository(SingletonCImpl singletonCImpl) {
            return singletonCImpl.firebaseAnalyticsRepository();
        }

        static LoginStatusContract getDeviceSettingsRepository(SingletonCImpl singletonCImpl) {
            return singletonCImpl.deviceSettingsRepository();
        }

        private GetCardCidListTask injectGetCardCidListTask(GetCardCidListTask instance) {
            GetCardCidListTaskInjector.setRecoveryRepository(instance, innerDataRepository());
            GetCardCidListTaskInjector.setFelicaSession(instance, mfiClientRepository());
            return instance;
        }

        private GetCardCidListTask getCardCidListTask() {
            return injectGetCardCidListTask(GetCardCidListTaskFactory.createGetCardCidListTask());
        }

        static ContractRepository provideContractRepository(SingletonCImpl singletonCImpl) {
            return singletonCImpl.appContractRepository();
        }

        static AppDataStore provideDataStore(SingletonCImpl singletonCImpl) {
            return singletonCImpl.innerDataRepository();
        }

        static AppDataStore innerDataRepository(SingletonCImpl singletonCImpl) {
            return singletonCImpl.innerDataRepository();
        }

        private StatusHolder injectStatusHolder(StatusHolder instance) {
            HolderBinder.setHolder(instance, dalteTecGateway());
            return instance;
        }

        private StatusHolder statusHolder() {
            return injectStatusHolder(HolderFactory.create());
        }

        static PushProcessingUseCase pushProcessingUseCase(SingletonCImpl singletonCImpl) {
            return singletonCImpl.pushProcessingUseCase();
        }

        static PushProcessingUseCase getUseCase(SingletonCImpl singletonCImpl) {
            return singletonCImpl.pushProcessingUseCase();
        }

        private DcmxJoinTask injectDcmxJoinTask(DcmxJoinTask instance) {
            DcmxJoinTaskInjector.setSession(instance, userAuthentication());
            DcmxJoinTaskInjector.setHistoryLogger(instance, firebaseAnalyticsRepository());
            DcmxJoinTaskInjector.setHttpClient(instance, loginSessionRepository());
            DcmxJoinTaskInjector.setAppData(instance, innerDataRepository());
            DcmxJoinTaskInjector.setFelicaCard(instance, mfiClientRepository());
            return instance;
        }

        private DcmxJoinTask dcmxJoinTask() {
            return injectDcmxJoinTask(DcmxJoinTaskFactory.create());
        }

        static CampaignRepository getCampaignRepository(SingletonCImpl singletonCImpl) {
            return singletonCImpl.campaignRepository();
        }

        static BrandRepository getBrandRepository(SingletonCImpl singletonCImpl) {
            return singletonCImpl.brandRepository();
        }

        static InformationRepository getInformationRepository(SingletonCImpl singletonCImpl) {
            return singletonCImpl.informationRepository();
        }

        static AppDataStore getCardRepository(SingletonCImpl singletonCImpl) {
            return singletonCImpl.innerDataRepository();
        }

        private CheckExpiration injectCheckExpiration(CheckExpiration instance) {
            ServiceInjector.setCardService(instance, checkExpirationRepository());
            ServiceInjector.setCallback(instance, innerDataRepository());
            return instance;
        }

        private CheckExpiration checkExpiration() {
            return injectCheckExpiration(ManagerFactory.createManager());
        }

        static StoreReviewUseCase storeReviewUseCase(SingletonCImpl singletonCImpl) {
            return singletonCImpl.storeReviewUseCase();
        }

        private HomeTabUseCase homeTabUseCase() {
            return injectHomeTabUseCase(new HomeTabUseCase());
        }

        static CardInfoRepository getDalteTecInfoRepository(SingletonCImpl singletonCImpl) {
            return singletonCImpl.getDalteTecInfoRepository();
        }

        static AppDataStore getAppDataStore(SingletonCImpl singletonCImpl) {
            return singletonCImpl.innerDataRepository();
        }

        private ResourceAccessor injectResourceAccessor(ResourceAccessor instance) {
            ResourceAccessorInjector.setSettings(instance, innerDataRepository());
            ResourceAccessorInjector.setSource(instance, customizeRepository());
            return instance;
        }

        private ResourceAccessor resourceAccessor() {
            return injectResourceAccessor(ResourceAccessorFactory.createResourceAccessor());
        }

        static CustomizeInfoEnvironment getCustomizeRepository(SingletonCImpl singletonCImpl) {
            return singletonCImpl.customizeRepository();
        }

        static CustomMenuProvider getCustomCardMenuStore(SingletonCImpl singletonCImpl) {
            return singletonCImpl.customCardMenuStore();
        }

        private ChangeMainCardTask injectChangeMainCardTask(ChangeMainCardTask instance) {
            ChangeMainCardTaskInjector.setSession(instance, userAuthentication());
            ChangeMainCardTaskInjector.setIcCard(instance, authenticationRepository());
            ChangeMainCardTaskInjector.setDeviceSettings(instance, deviceSettingsRepository());
            ChangeMainCardTaskInjector.setHistoryLogger(instance, firebaseAnalyticsRepository());
            ChangeMainCardTaskInjector.setHttpClient(instance, loginSessionRepository());
            ChangeMainCardTaskInjector.setAppData(instance, innerDataRepository());
            ChangeMainCardTaskInjector.setFelicaCard(instance, mfiClientRepository());
            return instance;
        }

        private ChangeMainCardTask changeMainCardTask() {
            return injectChangeMainCardTask(ChangeMainCardTaskFactory.create());
        }

        private DcmxResignPreTask injectDcmxResignPreTask(DcmxResignPreTask instance) {
            DcmxResignPreTaskInjector.injectSession(instance, userAuthentication());
            DcmxResignPreTaskInjector.injectTracker(instance, firebaseAnalyticsRepository());
            DcmxResignPreTaskInjector.injectHttpClient(instance, loginSessionRepository());
            DcmxResignPreTaskInjector.injectAppData(instance, innerDataRepository());
            DcmxResignPreTaskInjector.injectFelicaCard(instance, mfiClientRepository());
            return instance;
        }

        private DcmxResignPreTask dcmxResignPreTask() {
            return injectDcmxResignPreTask(DcmxResignPreTaskFactory.create());
        }

        private DcmxResignTask injectDcmxResignTask(DcmxResignTask instance) {
            DcmxResignTaskInjector.injectSession(instance, userAuthentication());
            DcmxResignTaskInjector.injectTracker(instance, firebaseAnalyticsRepository());
            DcmxResignTaskInjector.injectHttpClient(instance, loginSessionRepository());
            DcmxResignTaskInjector.injectAppData(instance, innerDataRepository());
            DcmxResignTaskInjector.injectFelicaCard(instance, mfiClientRepository());
            return instance;
        }

        private DcmxResignTask dcmxResignTask() {
            return injectDcmxResignTask(DcmxResignTaskFactory.create());
        }

        private DeleteDalteTecTask injectDeleteDalteTecTask(DeleteDalteTecTask instance) {
            DeleteDalteTecTaskInjector.setUserAuthentication(instance, userAuthentication());
            DeleteDalteTecTaskInjector.setDalteTecRepository(instance, depositCardRepository());
            DeleteDalteTecTaskInjector.setLoginStatusContract(instance, deviceSettingsRepository());
            DeleteDalteTecTaskInjector.setHistoryLogger(instance, firebaseAnalyticsRepository());
            DeleteDalteTecTaskInjector.setRequestHandler(instance, loginSessionRepository());
            DeleteDalteTecTaskInjector.setCardStore(instance, innerDataRepository());
            DeleteDalteTecTaskInjector.setFelicaSession(instance, mfiClientRepository());
            return instance;
        }

        private DeleteDalteTecTask deleteDalteTecTask() {
            return injectDeleteDalteTecTask(DeleteDalteTecTaskFactory.create());
        }

        private GetMainDalteTecInfoTask injectGetMainDalteTecInfoTask(GetMainDalteTecInfoTask instance) {
            GetMainDalteTecInfoTaskInjector.injectCloudSource(instance, getDalteTecInfoRepository());
            GetMainDalteTecInfoTaskInjector.injectCardStore(instance, innerDataRepository());
            GetMainDalteTecInfoTaskInjector.injectCardReader(instance, mfiClientRepository());
            return instance;
        }

        private GetMainDalteTecInfoTask getMainDalteTecInfoTask() {
            return injectGetMainDalteTecInfoTask(GetMainDalteTecInfoTaskFactory.createGetMainDalteTecInfoTask());
        }

        private OnlinePaymentTask injectOnlinePaymentTask(OnlinePaymentTask instance) {
            OnlinePaymentTaskInjector.setAuthDevice(instance, authenticationRepository());
            OnlinePaymentTaskInjector.setRecorder(instance, firebaseAnalyticsRepository());
            OnlinePaymentTaskInjector.setHttpServiceGateway(instance, loginSessionRepository());
            OnlinePaymentTaskInjector.setSettings(instance, innerDataRepository());
            OnlinePaymentTaskInjector.setMfcClient(instance, mfiClientRepository());
            OnlinePaymentTaskInjector.setUserAuthentication(instance, userAuthentication());
            return instance;
        }

        private OnlinePaymentTask onlinePaymentTask() {
            return injectOnlinePaymentTask(OnlinePaymentTaskFactory.create());
        }

        private DeleteInvalidStateCardTask injectDeleteInvalidStateCardTask(DeleteInvalidStateCardTask instance) {
            DeleteInvalidStateCardTaskInjector.setCardOperation(instance, deleteDalteTecTask());
            DeleteInvalidStateCardTaskInjector.setResultLogger(instance, firebaseAnalyticsRepository());
            DeleteInvalidStateCardTaskInjector.setFelicaCardApi(instance, mfiClientRepository());
            DeleteInvalidStateCardTaskInjector.setStateManager(instance, userAuthentication());
            DeleteInvalidStateCardTaskInjector.setCardRepository(instance, innerDataRepository());
            DeleteInvalidStateCardTaskInjector.setHttpServiceGateway(instance, loginSessionRepository());
            return instance;
        }

        private DeleteInvalidStateCardTask deleteInvalidStateCardTask() {
            return injectDeleteInvalidStateCardTask(DeleteInvalidStateCardTaskFactory.create());
        }

        private IllegalCardDeleteTask injectIllegalCardDeleteTask(IllegalCardDeleteTask instance) {
            IllegalCardDeleteTaskInjector.setRequester(instance, deleteDalteTecTask());
            return instance;
        }

        private IllegalCardDeleteTask illegalCardDeleteTask() {
            return injectIllegalCardDeleteTask(IllegalCardDeleteTaskFactory.create());
        }

        private GetDalteTecInfoTask injectGetDalteTecInfoTask(GetDalteTecInfoTask instance) {
            GetDalteTecInfoTaskInjector.setUserAuthentication(instance, userAuthentication());
            GetDalteTecInfoTaskInjector.setAnalyticsLogger(instance, firebaseAnalyticsRepository());
            GetDalteTecInfoTaskInjector.setCardInfoRepository(instance, getDalteTecInfoRepository());
            GetDalteTecInfoTaskInjector.setHttpServiceGateway(instance, loginSessionRepository());
            GetDalteTecInfoTaskInjector.setAppDataStore(instance, innerDataRepository());
            GetDalteTecInfoTaskInjector.setFelicaCardApi(instance, mfiClientRepository());
            return instance;
        }

        private GetDalteTecInfoTask getDalteTecInfoTask() {
            return injectGetDalteTecInfoTask(GetDalteTecInfoTaskFactory.create());
        }

        private DepositDalteTecTask injectDepositDalteTecTask(DepositDalteTecTask instance) {
            app.card2.RecoveryTaskInjector.setSessionHelper(instance, userAuthentication());
            app.card2.RecoveryTaskInjector.setDepositStore(instance, depositCardRepository());
            app.card2.RecoveryTaskInjector.setLoginStatusContract(instance, deviceSettingsRepository());
            app.card2.RecoveryTaskInjector.setStatusLogger(instance, firebaseAnalyticsRepository());
            app.card2.RecoveryTaskInjector.setCardListSyncer(instance, getDalteTecInfoTask());
            app.card2.RecoveryTaskInjector.setRequestHandler(instance, loginSessionRepository());
            app.card2.RecoveryTaskInjector.setMainCardStore(instance, innerDataRepository());
            app.card2.RecoveryTaskInjector.setFelicaReader(instance, mfiClientRepository());
            return instance;
        }

        private DepositDalteTecTask depositDalteTecTask() {
            return injectDepositDalteTecTask(app.card2.RecoveryTaskFactory.create());
        }

        private CheckCardTask injectCheckCardTask(CheckCardTask instance) {
            CheckCardTaskInjector.setCardRepository(instance, innerDataRepository());
            CheckCardTaskInjector.setFelicaService(instance, mfiClientRepository());
            return instance;
        }

        private CheckCardTask checkCardTask() {
            return injectCheckCardTask(CheckCardTaskFactory.create());
        }

        private CardSetTask injectCardSetTask(CardSetTask instance) {
            CardStatusTaskInjector.injectSession(instance, userAuthentication());
            CardStatusTaskInjector.injectDeviceInfo(instance, authenticationRepository());
            CardStatusTaskInjector.injectDeviceSettings(instance, deviceSettingsRepository());
            CardStatusTaskInjector.injectReporter(instance, firebaseAnalyticsRepository());
            CardStatusTaskInjector.injectHttpClient(instance, loginSessionRepository());
            CardStatusTaskInjector.injectSlotStore(instance, innerDataRepository());
            CardStatusTaskInjector.injectFelicaCard(instance, mfiClientRepository());
            return instance;
        }

        private CardSetTask cardSetTask() {
            return injectCardSetTask(CardStatusTaskFactory.create());
        }

        private ProxyStatusTask proxyStatusTask() {
            return injectProxyStatusTask(new ProxyStatusTask());
        }

        private AreaDeleteTask areaDeleteTask() {
            return injectAreaDeleteTask(new AreaDeleteTask());
        }

        private CustomizeInfoDownloader injectCustomizeInfoDownloader(CustomizeInfoDownloader instance) {
            CustomizeInfoDownloaderInjector.setUserAuthentication(instance, userAuthentication());
            CustomizeInfoDownloaderInjector.setServiceLogger(instance, firebaseAnalyticsRepository());
            CustomizeInfoDownloaderInjector.setHttpConnection(instance, loginSessionRepository());
            CustomizeInfoDownloaderInjector.setAppSettings(instance, innerDataRepository());
            CustomizeInfoDownloaderInjector.setEnvironment(instance, customizeRepository());
            return instance;
        }

        private CustomizeInfoDownloader customizeInfoDownloader() {
            return injectCustomizeInfoDownloader(CustomizeInfoDownloaderProvider.create());
        }

        private RecoveryInfoUseCase injectRecoveryInfoUseCase(RecoveryInfoUseCase instance) {
            RecoveryInfoUseCaseInjector.injectDataStore(instance, innerDataRepository());
            return instance;
        }

        private RecoveryInfoUseCase recoveryInfoUseCase() {
            return injectRecoveryInfoUseCase(RecoveryInfoUseCaseFactory.create());
        }

        private TiidaContentTask injectTiidaContentTask(TiidaContentTask instance) {
            TiidaContentTask_MembersInjector.injectMCampaignRepository(instance, campaignRepository());
            TiidaContentTask_MembersInjector.injectMBrandRepository(instance, brandRepository());
            TiidaContentTask_MembersInjector.injectMInformationRepository(instance, informationRepository());
            return instance;
        }

        private TiidaContentTask tiidaContentTask() {
            return injectTiidaContentTask(TiidaContentTask_Factory.newInstance());
        }

        private TiidaCampaignUseCase injectTiidaCampaignUseCase(TiidaCampaignUseCase instance) {
            TiidaCampaignUseCaseInjector.injectContentTaskProvider(instance, () -> tiidaContentTask());
            TiidaCampaignUseCaseInjector.injectImageRepository(instance, (ImageRepositoryImpl) authCookieStoreProvider.get());
            return instance;
        }

        private TiidaCampaignUseCase tiidaCampaignUseCase() {
            return injectTiidaCampaignUseCase(TiidaCampaignUseCaseFactory.create());
        }

        private GetHomeContentUseCase injectGetHomeContentUseCase(GetHomeContentUseCase instance) {
            GetHomeContentUseCaseInjector.injectContentTaskProvider(instance, () -> tiidaContentTask());
            GetHomeContentUseCaseInjector.injectImageRepository(instance, (ImageRepositoryImpl) authCookieStoreProvider.get());
            GetHomeContentUseCaseInjector.injectInformationRepository(instance, informationRepository());
            return instance;
        }

        private GetHomeContentUseCase getHomeContentUseCase() {
            return injectGetHomeContentUseCase(GetHomeContentUseCaseFactory.create());
        }

        private HomeUseCase injectHomeUseCase(HomeUseCase instance) {
            HomeUseCaseBinder.setPushSettings(instance, homeRepository());
            HomeUseCaseBinder.setPushContentStore(instance, innerDataRepository());
            HomeUseCaseBinder.setHomeStore(instance, mfiClientRepository());
            HomeUseCaseBinder.setContentRepository(instance, recoveryTask());
            HomeUseCaseBinder.setLoginStatusStore(instance, loginRepository());
            return instance;
        }

        private HomeUseCase homeUseCase() {
            return injectHomeUseCase(HomeUseCaseFactory.create());
        }

        private CardManager injectCardManager(CardManager instance) {
            CardManagerInjector.injectDownloader(instance, customizeInfoDownloader());
            return instance;
        }

        private CardManager cardManager() {
            return injectCardManager(new CardManager());
        }

        private ReacquireDalteTecInfoTask injectReacquireDalteTecInfoTask(ReacquireDalteTecInfoTask instance) {
            ReacquireTaskInjector.setFelicaCardApi(instance, mfiClientRepository());
            ReacquireTaskInjector.setAppDataStore(instance, innerDataRepository());
            ReacquireTaskInjector.setIllegalCardDeleteTask(instance, illegalCardDeleteTask());
            ReacquireTaskInjector.setDalteTecInfoTask(instance, getDalteTecInfoTask());
            ReacquireTaskInjector.setDeleteDalteTecTask(instance, deleteDalteTecTask());
            return instance;
        }

        private ReacquireDalteTecInfoTask reacquireDalteTecInfoTask() {
            return injectReacquireDalteTecInfoTask(ReacquireTaskFactory.create());
        }

        private DpayStartupCheckTask injectDpayStartupCheckTask(DpayStartupCheckTask instance) {
            DpayStartupInjector.injectLogReporter(instance, firebaseAnalyticsRepository());
            DpayStartupInjector.injectHttpServiceGateway(instance, loginSessionRepository());
            DpayStartupInjector.injectAppDataStore(instance, innerDataRepository());
            DpayStartupInjector.injectFelicaCardApi(instance, mfiClientRepository());
            DpayStartupInjector.injectA13Client(instance, reacquireDalteTecInfoTask());
            DpayStartupInjector.injectBrowserHost(instance, dalteTecGateway());
            DpayStartupInjector.injectUserAuthentication(instance, userAuthentication());
            return instance;
        }

        private DpayStartupCheckTask dpayStartupCheckTask() {
            return injectDpayStartupCheckTask(DpayStartupTaskFactory.create());
        }

        private UpdateDalteTecTask injectUpdateDalteTecTask(UpdateDalteTecTask instance) {
            AcquireDalteTecInfoTaskInjector.setFelicaReader(instance, mfiClientRepository());
            AcquireDalteTecInfoTaskInjector.setRecoveryInfoStore(instance, innerDataRepository());
            AcquireDalteTecInfoTaskInjector.setHttpClient(instance, loginSessionRepository());
            AcquireDalteTecInfoTaskInjector.setResultLogger(instance, firebaseAnalyticsRepository());
            AcquireDalteTecInfoTaskInjector.setSessionHelper(instance, deviceSettingsRepository());
            AcquireDalteTecInfoTaskInjector.setBlockInfoConverter(instance, depositCardRepository());
            AcquireDalteTecInfoTaskInjector.setCardSession(instance, userAuthentication());
            return instance;
        }

        private UpdateDalteTecTask updateDalteTecTask() {
            return injectUpdateDalteTecTask(AcquireDalteTecInfoTaskFactory.create());
        }

        private UpdateDalteTecUseCase injectUpdateDalteTecUseCase(UpdateDalteTecUseCase instance) {
            UpdateDalteTecUseCaseInjector.injectUpdateDalteTecTask(instance, updateDalteTecTask());
            UpdateDalteTecUseCaseInjector.injectProxyStatusTask(instance, proxyStatusTask());
            UpdateDalteTecUseCaseInjector.injectAuthErrorChecker(instance, reverseBruteForceChecker());
            return instance;
        }

        private UpdateDalteTecUseCase updateDalteTecUseCase() {
            return injectUpdateDalteTecUseCase(UpdateDalteTecUseCaseFactory.create());
        }

        private LoginAccountTask injectLoginAccountTask(LoginAccountTask instance) {
            LoginAccountTaskInjector.injectFelicaCardApi(instance, mfiClientRepository());
            LoginAccountTaskInjector.injectAppDataStore(instance, innerDataRepository());
            return instance;
        }

        private LoginAccountTask loginAccountTask() {
            return injectLoginAccountTask(LoginAccountTaskFactory.create());
        }

        private custominfo.CardManager injectCardManager2(custominfo.CardManager instance) {
            custominfo.CardManagerInjector.injectDownloader(instance, customizeInfoDownloader());
            return instance;
        }

        private custominfo.CardManager cardManager2() {
            return injectCardManager2(new custominfo.CardManager());
        }

        private BrowserStartupCheckTask injectBrowserStartupCheckTask(BrowserStartupCheckTask instance) {
            BrowserStartupCheckTaskInjector.injectServerConnection(instance, loginSessionRepository());
            BrowserStartupCheckTaskInjector.injectCardOperator(instance, userAuthentication());
            BrowserStartupCheckTaskInjector.injectCardRepository(instance, dalteTecGateway());
            BrowserStartupCheckTaskInjector.injectAppSettings(instance, innerDataRepository());
            BrowserStartupCheckTaskInjector.injectTraceLogger(instance, firebaseAnalyticsRepository());
            BrowserStartupCheckTaskInjector.injectCloudSyncTask(instance, reacquireDalteTecInfoTask());
            return instance;
        }

        private BrowserStartupCheckTask browserStartupCheckTask() {
            return injectBrowserStartupCheckTask(BrowserStartupCheckTaskFactory.create());
        }

        private ProxyStatusTask injectProxyStatusTask(ProxyStatusTask instance) {
            ProxyStatusTaskInjector.injectHttpClient(instance, loginSessionRepository());
            ProxyStatusTaskInjector.injectFelicaCard(instance, mfiClientRepository());
            ProxyStatusTaskInjector.injectAppData(instance, innerDataRepository());
            ProxyStatusTaskInjector.injectSession(instance, userAuthentication());
            ProxyStatusTaskInjector.injectReporter(instance, firebaseAnalyticsRepository());
            return instance;
        }

        private AreaDeleteTask injectAreaDeleteTask(AreaDeleteTask instance) {
            AreaDeleteTaskInjector.injectHttpClient(instance, loginSessionRepository());
            AreaDeleteTaskInjector.injectFelicaCard(instance, mfiClientRepository());
            AreaDeleteTaskInjector.injectDeviceInfo(instance, authenticationRepository());
            AreaDeleteTaskInjector.injectSession(instance, userAuthentication());
            AreaDeleteTaskInjector.injectSlotStore(instance, innerDataRepository());
            AreaDeleteTaskInjector.injectReporter(instance, firebaseAnalyticsRepository());
            return instance;
        }

        private NetSettleSeqStore netSettleSeqStore() {
            return new NetSettleSeqStore(provideSharedPreferences());
        }

        private ExchangeInterfaceUseCase injectExchangeInterfaceUseCase(ExchangeInterfaceUseCase instance) {
            ExchangeInterfaceUseCaseInjector.injectInterfaceIdMapper(instance, loginSessionRepository());
            return instance;
        }

        private ExchangeInterfaceUseCase exchangeInterfaceUseCase() {
            return injectExchangeInterfaceUseCase(ExchangeInterfaceUseCaseFactory.create());
        }

        private DcmxResignUseCase injectDcmxResignUseCase(DcmxResignUseCase instance) {
            DcmxResignUseCaseInjector.setSelectDcmxStateTask(instance, proxyStatusTask());
            DcmxResignUseCaseInjector.setDcmxResignPreTask(instance, dcmxResignPreTask());
            DcmxResignUseCaseInjector.setDcmxResignTask(instance, dcmxResignTask());
            DcmxResignUseCaseInjector.setDeleteCardTask(instance, deleteDalteTecTask());
            DcmxResignUseCaseInjector.setCardCidListTask(instance, getCardCidListTask());
            DcmxResignUseCaseInjector.setGetCardListTask(instance, getDalteTecInfoTask());
            DcmxResignUseCaseInjector.setCustomInfoTask(instance, cardManager());
            DcmxResignUseCaseInjector.setMainDalteTecInfoTask(instance, getMainDalteTecInfoTask());
            DcmxResignUseCaseInjector.setDcmxSession(instance, innerDataRepository());
            DcmxResignUseCaseInjector.setFeliCaManager(instance, mfiClientRepository());
            return instance;
        }

        private DcmxResignUseCase dcmxResignUseCase() {
            return injectDcmxResignUseCase(DcmxResignUseCaseFactory.create(proxyStatusTask(), dcmxResignPreTask(), deleteDalteTecTask(), getDalteTecInfoTask(), cardManager(), dcmxResignTask()));
        }

        private IssueDalteTecRepositoryImpl issueDalteTecRepositoryImpl() {
            return new IssueDalteTecRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideSharedPreferences());
        }

        private LoginTask injectLoginTask(LoginTask instance) {
            LoginTaskInjector.injectAppData(instance, innerDataRepository());
            LoginTaskInjector.injectFelicaCard(instance, mfiClientRepository());
            return instance;
        }

        private LoginTask loginTask() {
            return injectLoginTask(LoginTaskFactory.create());
        }

        private IssueDalteTecPreTask injectIssueDalteTecPreTask(IssueDalteTecPreTask instance) {
            IssueDalteTecInjector.setCardOperation(instance, userAuthentication());
            IssueDalteTecInjector.setKeyStore(instance, deviceSettingsRepository());
            IssueDalteTecInjector.setEventLogger(instance, firebaseAnalyticsRepository());
            IssueDalteTecInjector.setRequester(instance, loginSessionRepository());
            IssueDalteTecInjector.setCardInfo(instance, innerDataRepository());
            IssueDalteTecInjector.setRecoveryStore(instance, issueDalteTecRepositoryImpl());
            IssueDalteTecInjector.setCardTask(instance, loginTask());
            IssueDalteTecInjector.setFelicaManager(instance, mfiClientRepository());
            return instance;
        }

        private IssueDalteTecPreTask issueDalteTecPreTask() {
            return injectIssueDalteTecPreTask(IssueDalteTecTaskBase.newTask());
        }

        private CheckAreaRepositoryImpl checkAreaRepositoryImpl() {
            return new CheckAreaRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        private EnableDalteTecTask injectEnableDalteTecTask(EnableDalteTecTask instance) {
            EnableDalteTecTaskInjector.setAnalytics(instance, firebaseAnalyticsRepository());
            EnableDalteTecTaskInjector.setCardOperator(instance, userAuthentication());
            EnableDalteTecTaskInjector.setIds05Client(instance, loginSessionRepository());
            EnableDalteTecTaskInjector.setIds05Config(instance, deviceSettingsRepository());
            EnableDalteTecTaskInjector.setSettings(instance, checkAreaRepositoryImpl());
            EnableDalteTecTaskInjector.setRecoveryRepository(instance, innerDataRepository());
            EnableDalteTecTaskInjector.setFelicaSession(instance, mfiClientRepository());
            return instance;
        }

        private EnableDalteTecTask enableDalteTecTask() {
            return injectEnableDalteTecTask(EnableDalteTecTaskFactory.createEnableDalteTecTask());
        }

        private IssueDalteTecTask injectIssueDalteTecTask(IssueDalteTecTask instance) {
            IssueDalteTecTaskInjector.setUserAuthentication(instance, userAuthentication());
            IssueDalteTecTaskInjector.setCardHelper(instance, deviceSettingsRepository());
            IssueDalteTecTaskInjector.setSubTaskRunner(instance, enableDalteTecTask());
            IssueDalteTecTaskInjector.setReporter(instance, firebaseAnalyticsRepository());
            IssueDalteTecTaskInjector.setIds05Source(instance, loginSessionRepository());
            IssueDalteTecTaskInjector.setCardData(instance, innerDataRepository());
            IssueDalteTecTaskInjector.setRecoveryStore(instance, issueDalteTecRepositoryImpl());
            IssueDalteTecTaskInjector.setFelicaSession(instance, mfiClientRepository());
            return instance;
        }

        private IssueDalteTecTask issueDalteTecTask() {
            return injectIssueDalteTecTask(IssueDalteTecTaskFactory.create());
        }

        private CidIssueSetCardTask injectCidIssueSetCardTask(CidIssueSetCardTask instance) {
            CidIssueSetCardTaskInjector.injectTaskExecutor(instance, cardSetTask());
            CidIssueSetCardTaskInjector.injectAirplaneModeChecker(instance, deviceSettingsRepository());
            CidIssueSetCardTaskInjector.injectUserProperties(instance, firebaseAnalyticsRepository());
            CidIssueSetCardTaskInjector.injectMfiCardTaskHolder(instance, getCardCidListTask());
            CidIssueSetCardTaskInjector.injectCardListTask(instance, getDalteTecInfoTask());
            CidIssueSetCardTaskInjector.injectCardRepository(instance, innerDataRepository());
            CidIssueSetCardTaskInjector.injectMfiCardTask(instance, issueDalteTecPreTask());
            CidIssueSetCardTaskInjector.injectCardRegistrationTask(instance, issueDalteTecTask());
            CidIssueSetCardTaskInjector.injectFelicaManager(instance, mfiClientRepository());
            return instance;
        }

        private CidIssueSetCardTask cidIssueSetCardTask() {
            return injectCidIssueSetCardTask(CidIssueSetCardTaskProvider.create());
        }

        private UpdateCardTask injectUpdateCardTask(UpdateCardTask instance) {
            PullCardInjector.injectCardSetTask(instance, cardSetTask());
            PullCardInjector.injectLoginStatus(instance, deviceSettingsRepository());
            PullCardInjector.injectAnalyticsLogger(instance, firebaseAnalyticsRepository());
            PullCardInjector.injectCardCidListTask(instance, getCardCidListTask());
            PullCardInjector.injectDalteTecInfoTask(instance, getDalteTecInfoTask());
            PullCardInjector.injectAppDataStore(instance, innerDataRepository());
            PullCardInjector.injectIssueDalteTecTask(instance, issueDalteTecTask());
            PullCardInjector.injectFelicaCardApi(instance, mfiClientRepository());
            PullCardInjector.injectUpdateDalteTecTask(instance, updateDalteTecTask());
            return instance;
        }

        private UpdateCardTask updateCardTask() {
            return injectUpdateCardTask(PullCardFactory.create());
        }

        private CardPostTask injectCardPostTask(CardPostTask instance) {
            CardSlotTaskInjector.injectAreaDeleteTask(instance, areaDeleteTask());
            CardSlotTaskInjector.injectCidSession(instance, userAuthentication());
            CardSlotTaskInjector.injectIccCard(instance, authenticationRepository());
            CardSlotTaskInjector.injectDeviceSettings(instance, deviceSettingsRepository());
            CardSlotTaskInjector.injectResponseLogger(instance, firebaseAnalyticsRepository());
            CardSlotTaskInjector.injectHttpClient(instance, loginSessionRepository());
            CardSlotTaskInjector.injectDataStore(instance, innerDataRepository());
            CardSlotTaskInjector.injectFelicaCard(instance, mfiClientRepository());
            return instance;
        }

        private CardPostTask cardPostTask() {
            return injectCardPostTask(CardSlotTaskFactory.create());
        }

        private StoreCardTask injectStoreCardTask(StoreCardTask instance) {
            StoreCardTaskInjector.setTaskExecutor(instance, cardPostTask());
            StoreCardTaskInjector.setRegisterExecutor(instance, depositDalteTecTask());
            StoreCardTaskInjector.setDeviceStatus(instance, deviceSettingsRepository());
            StoreCardTaskInjector.setUserPropertyStore(instance, firebaseAnalyticsRepository());
            StoreCardTaskInjector.setCardCidListTask(instance, getCardCidListTask());
            StoreCardTaskInjector.setDalteTecInfoTask(instance, getDalteTecInfoTask());
            StoreCardTaskInjector.setCardRepository(instance, innerDataRepository());
            StoreCardTaskInjector.setFelicaService(instance, mfiClientRepository());
            return instance;
        }

        private StoreCardTask storeCardTask() {
            return injectStoreCardTask(StoreCardTaskFactory.create());
        }

        private WithdrawDalteTecTask injectWithdrawDalteTecTask(WithdrawDalteTecTask instance) {
            WithdrawDalteTecTaskInjector.setCardOperator(instance, userAuthentication());
            WithdrawDalteTecTaskInjector.setIds06Client(instance, deviceSettingsRepository());
            WithdrawDalteTecTaskInjector.setAuditLogger(instance, firebaseAnalyticsRepository());
            WithdrawDalteTecTaskInjector.setHttpServiceGateway(instance, loginSessionRepository());
            WithdrawDalteTecTaskInjector.setCardStore(instance, innerDataRepository());
            WithdrawDalteTecTaskInjector.setRecoveryInfoStore(instance, issueDalteTecRepositoryImpl());
            WithdrawDalteTecTaskInjector.setFelicaController(instance, mfiClientRepository());
            return instance;
        }

        private WithdrawDalteTecTask withdrawDalteTecTask() {
            return injectWithdrawDalteTecTask(WithdrawDalteTecTaskFactory.create());
        }

        private PullCardTask injectPullCardTask(PullCardTask instance) {
            PullCardTaskInjector.injectCardSetTask(instance, cardSetTask());
            PullCardTaskInjector.injectAirplaneChecker(instance, deviceSettingsRepository());
            PullCardTaskInjector.injectUserPropertyStore(instance, firebaseAnalyticsRepository());
            PullCardTaskInjector.injectMainCardTask(instance, getCardCidListTask());
            PullCardTaskInjector.injectCardListTask(instance, getDalteTecInfoTask());
            PullCardTaskInjector.injectCardRepository(instance, innerDataRepository());
            PullCardTaskInjector.injectPullTask(instance, issueDalteTecTask());
            PullCardTaskInjector.injectFelicaHelper(instance, mfiClientRepository());
            PullCardTaskInjector.injectWithdrawDalteTecTask(instance, withdrawDalteTecTask());
            return instance;
        }

        private PullCardTask pullCardTask() {
            return injectPullCardTask(PullCardTaskFactory.create());
        }

        private CardDeleteTask injectCardDeleteTask(CardDeleteTask instance) {
            CardDeleteTaskInjector.injectAreaDeleteTask(instance, areaDeleteTask());
            CardDeleteTaskInjector.injectSession(instance, userAuthentication());
            CardDeleteTaskInjector.injectIcInfo(instance, authenticationRepository());
            CardDeleteTaskInjector.injectDeviceSettings(instance, deviceSettingsRepository());
            CardDeleteTaskInjector.injectLogger(instance, firebaseAnalyticsRepository());
            CardDeleteTaskInjector.injectHttpClient(instance, loginSessionRepository());
            CardDeleteTaskInjector.injectAppData(instance, innerDataRepository());
            CardDeleteTaskInjector.injectFelicaCard(instance, mfiClientRepository());
            return instance;
        }

        private CardDeleteTask cardDeleteTask() {
            return injectCardDeleteTask(CardDeleteTaskFactory.create());
        }

        private DeleteCardTask injectDeleteCardTask(DeleteCardTask instance) {
            DeleteCardTaskInjector.setTaskExecutor(instance, cardDeleteTask());
            DeleteCardTaskInjector.setDeleteDalteTecTask(instance, deleteDalteTecTask());
            DeleteCardTaskInjector.setDeviceStatus(instance, deviceSettingsRepository());
            DeleteCardTaskInjector.setUserPropertyStore(instance, firebaseAnalyticsRepository());
            DeleteCardTaskInjector.setCardCidListTask(instance, getCardCidListTask());
            DeleteCardTaskInjector.setDalteTecInfoTask(instance, getDalteTecInfoTask());
            DeleteCardTaskInjector.setCardRepository(instance, innerDataRepository());
            DeleteCardTaskInjector.setFelicaService(instance, mfiClientRepository());
            return instance;
        }

        private DeleteCardTask deleteCardTask() {
            return injectDeleteCardTask(DeleteCardTaskFactory.create());
        }

        private SetPrimaryCardTask injectSetPrimaryCardTask(SetPrimaryCardTask instance) {
            SetPrimaryCardTaskInjector.injectChangeMainCardTask(instance, changeMainCardTask());
            SetPrimaryCardTaskInjector.injectAirplaneModeChecker(instance, deviceSettingsRepository());
            SetPrimaryCardTaskInjector.injectEnableDalteTecTask(instance, enableDalteTecTask());
            SetPrimaryCardTaskInjector.injectAnalyticsLogger(instance, firebaseAnalyticsRepository());
            SetPrimaryCardTaskInjector.injectCardCidListTask(instance, getCardCidListTask());
            SetPrimaryCardTaskInjector.injectDalteTecInfoTask(instance, getDalteTecInfoTask());
            SetPrimaryCardTaskInjector.injectAppDataStore(instance, innerDataRepository());
            SetPrimaryCardTaskInjector.injectFelicaCardApi(instance, mfiClientRepository());
            return instance;
        }

        private SetPrimaryCardTask setPrimaryCardTask() {
            return injectSetPrimaryCardTask(SetPrimaryCardTaskProvider.create());
        }

        private InitialStatusCheckTask injectInitialStatusCheckTask(InitialStatusCheckTask instance) {
            InitialStatusCheckTaskInjector.setPermissionChecker(instance, deviceSettingsRepository());
            InitialStatusCheckTaskInjector.setSettings(instance, innerDataRepository());
            InitialStatusCheckTaskInjector.setDeviceChecker(instance, mfiClientRepository());
            return instance;
        }

        private InitialStatusCheckTask initialStatusCheckTask() {
            return injectInitialStatusCheckTask(InitialStatusCheckTaskFactory.create());
        }

        private InitialStatusCheckMidTask injectInitialStatusCheckMidTask(InitialStatusCheckMidTask instance) {
            StartupCheckTaskInjector.setSettings(instance, checkAreaRepositoryImpl());
            StartupCheckTaskInjector.setAnalytics(instance, firebaseAnalyticsRepository());
            StartupCheckTaskInjector.setHttpClient(instance, loginSessionRepository());
            StartupCheckTaskInjector.setAppData(instance, innerDataRepository());
            StartupCheckTaskInjector.setFelica(instance, mfiClientRepository());
            StartupCheckTaskInjector.setResourceManager(instance, versionUpRepository());
            StartupCheckTaskInjector.setChipWriteState(instance, startupCheckRepository());
            StartupCheckTaskInjector.setUserAuthentication(instance, userAuthentication());
            return instance;
        }

        private InitialStatusCheckMidTask initialStatusCheckMidTask() {
            return injectInitialStatusCheckMidTask(StartupCheckTaskFactory.create());
        }

        private RalroDorUseCase injectRalroDorUseCase(RalroDorUseCase instance) {
            RalroDorUseCaseInjector.injectServiceState(instance, deviceSettingsRepository());
            RalroDorUseCaseInjector.injectSettings(instance, innerDataRepository());
            RalroDorUseCaseInjector.injectFeliCaSession(instance, mfiClientRepository());
            RalroDorUseCaseInjector.injectCheckCardTask(instance, checkCardTask());
            RalroDorUseCaseInjector.injectSetCardTask(instance, cidIssueSetCardTask());
            RalroDorUseCaseInjector.injectUpdateCardTask(instance, updateCardTask());
            RalroDorUseCaseInjector.injectStoreCardTask(instance, storeCardTask());
            RalroDorUseCaseInjector.injectPullCardTask(instance, pullCardTask());
            RalroDorUseCaseInjector.injectDeleteCardTask(instance, deleteCardTask());
            RalroDorUseCaseInjector.injectSetPrimaryCardTask(instance, setPrimaryCardTask());
            RalroDorUseCaseInjector.injectInitialStatusCheckTask(instance, initialStatusCheckTask());
            RalroDorUseCaseInjector.injectInitialStatusMidCheckTask(instance, initialStatusCheckMidTask());
            RalroDorUseCaseInjector.injectChangeMainCardTask(instance, changeMainCardTask());
            RalroDorUseCaseInjector.injectDalteTecUpdateTask(instance, getCardCidListTask());
            RalroDorUseCaseInjector.injectDalteTecListTask(instance, getDalteTecInfoTask());
            return instance;
        }

        private RalroDorUseCase ralroDorUseCase() {
            return injectRalroDorUseCase(RalroDorUseCaseFactory.create());
        }

        static CardRepository getIssueDalteTecRepository(SingletonCImpl singletonCImpl) {
            return singletonCImpl.issueDalteTecRepositoryImpl();
        }

        private FirebaseEventUseCase injectFirebaseEventUseCase(FirebaseEventUseCase instance) {
            AnalyticsInjector.setEncryptionStatusProvider(instance, checkAreaRepositoryImpl());
            AnalyticsInjector.setCardService(instance, checkExpirationRepository());
            AnalyticsInjector.setDepositRepository(instance, depositCardRepository());
            AnalyticsInjector.setEventLogger(instance, firebaseAnalyticsRepository());
            AnalyticsInjector.setCardRepository(instance, innerDataRepository());
            AnalyticsInjector.setFelicaSession(instance, mfiClientRepository());
            return instance;
        }

        private FirebaseEventUseCase firebaseEventUseCase() {
            return injectFirebaseEventUseCase(AnalyticsFactory.createAnalytics());
        }

        private WithdrawCardUseCase injectWithdrawCardUseCase(WithdrawCardUseCase instance) {
            WithdrawUseCaseInjector.setCardListTask(instance, getCardCidListTask());
            WithdrawUseCaseInjector.setCardRepository(instance, innerDataRepository());
            WithdrawUseCaseInjector.setWithdrawTask(instance, withdrawDalteTecTask());
            return instance;
        }

        private WithdrawCardUseCase withdrawCardUseCase() {
            return injectWithdrawCardUseCase(WithdrawUseCaseFactory.create());
        }

        private OnlinePaymentStartupCheckRepositoryImpl onlinePaymentStartupCheckRepositoryImpl() {
            return new OnlinePaymentStartupCheckRepositoryImpl(provideSharedPreferences(), mfiClientRepository());
        }

        private OnlinePaymentStartupCheckTask injectOnlinePaymentStartupCheckTask(OnlinePaymentStartupCheckTask instance) {
            TaskMembersInjector.injectMemberInfo(instance, authenticationRepository());
            TaskMembersInjector.injectAreaChecker(instance, checkAreaRepositoryImpl());
            TaskMembersInjector.injectRepository(instance, onlinePaymentStartupCheckRepositoryImpl());
            return instance;
        }

        private OnlinePaymentStartupCheckTask onlinePaymentStartupCheckTask() {
            return injectOnlinePaymentStartupCheckTask(OnlinePaymentTaskModule.provideStartupCheckTask());
        }

        private OnlinePaymentStartupCheckUseCase injectOnlinePaymentStartupCheckUseCase(OnlinePaymentStartupCheckUseCase instance) {
            UseCaseMembersInjector.injectRepository(instance, onlinePaymentStartupCheckRepositoryImpl());
            UseCaseMembersInjector.injectTask(instance, onlinePaymentStartupCheckTask());
            return instance;
        }

        private OnlinePaymentStartupCheckUseCase onlinePaymentStartupCheckUseCase() {
            return injectOnlinePaymentStartupCheckUseCase(OnlinePaymentUseCaseModule.provideUseCase());
        }

        private DcmxJoinUseCase injectDcmxJoinUseCase(DcmxJoinUseCase instance) {
            DcmxJoinUseCaseInjector.setMainCardChecker(instance, issueDalteTecRepositoryImpl());
            DcmxJoinUseCaseInjector.setDcmxJoinTask(instance, dcmxJoinTask());
            DcmxJoinUseCaseInjector.setCardListTask(instance, getCardCidListTask());
            DcmxJoinUseCaseInjector.setSettings(instance, innerDataRepository());
            DcmxJoinUseCaseInjector.setIssueCardTask(instance, issueDalteTecPreTask());
            return instance;
        }

        private DcmxJoinUseCase dcmxJoinUseCase() {
            return injectDcmxJoinUseCase(DcmxJoinUseCaseFactory.createDcmxJoinUseCase(dcmxJoinTask(), issueDalteTecRepositoryImpl()));
        }

        private RegisterCardUseCase injectRegisterCardUseCase(RegisterCardUseCase instance) {
            RegisterCardUseCaseInjector.setCardListTask(instance, getCardCidListTask());
            RegisterCardUseCaseInjector.setCardDataHelper(instance, innerDataRepository());
            RegisterCardUseCaseInjector.setIssueCardTask(instance, issueDalteTecPreTask());
            RegisterCardUseCaseInjector.setCardRepository(instance, issueDalteTecRepositoryImpl());
            RegisterCardUseCaseInjector.setMfiSupport(instance, startupCheckRepository());
            return instance;
        }

        private RegisterCardUseCase registerCardUseCase() {
            return injectRegisterCardUseCase(RegisterCardUseCaseFactory.create());
        }

        private PaymentRegisterUseCase injectPaymentRegisterUseCase(PaymentRegisterUseCase instance) {
            PaymentRegisterUseCaseInjector.injectCardListTask(instance, getCardCidListTask());
            PaymentRegisterUseCaseInjector.injectCardSetup(instance, innerDataRepository());
            PaymentRegisterUseCaseInjector.injectIssueCardTask(instance, issueDalteTecPreTask());
            PaymentRegisterUseCaseInjector.injectCardRepository(instance, issueDalteTecRepositoryImpl());
            return instance;
        }

        private PaymentRegisterUseCase paymentRegisterUseCase() {
            return injectPaymentRegisterUseCase(PaymentRegisterUseCaseFactory.create());
        }

        private HomeTabUseCase injectHomeTabUseCase(HomeTabUseCase instance) {
            HomeTabUseCaseInjector.injectAppDataStore(instance, innerDataRepository());
            HomeTabUseCaseInjector.injectAccountChecker(instance, loginAccountTask());
            HomeTabUseCaseInjector.injectIssueCardTask(instance, issueDalteTecTask());
            HomeTabUseCaseInjector.injectCardListTask(instance, getDalteTecInfoTask());
            HomeTabUseCaseInjector.injectCardCidTask(instance, getCardCidListTask());
            HomeTabUseCaseInjector.injectCustomInfoTask(instance, cardManager());
            HomeTabUseCaseInjector.injectMainCardTask(instance, getMainDalteTecInfoTask());
            HomeTabUseCaseInjector.injectSettingTask(instance, checkExpiration());
            HomeTabUseCaseInjector.injectEnableCardTask(instance, enableDalteTecTask());
            HomeTabUseCaseInjector.injectIllegalCardDeleteTask(instance, illegalCardDeleteTask());
            HomeTabUseCaseInjector.injectLoginState(instance, loginRepository());
            HomeTabUseCaseInjector.injectCardRegistry(instance, getDalteTecInfoRepository());
            HomeTabUseCaseInjector.injectFelicaSession(instance, mfiClientRepository());
            return instance;
        }

        private PostOldCardOperation injectPostOldCardOperation(PostOldCardOperation instance) {
            PostOldCardOperationBinder.setTaskExecutor(instance, cardDeleteTask());
            PostOldCardOperationBinder.setCustomizeInfoDownloader(instance, customizeInfoDownloader());
            PostOldCardOperationBinder.setCustomizeProvider(instance, customizeRepository());
            PostOldCardOperationBinder.setDataStore(instance, innerDataRepository());
            CardOperationMembersInjector.setSlotStore(instance, innerDataRepository());
            CardOperationMembersInjector.setCardInfoStore(instance, mfiClientRepository());
            CardOperationMembersInjector.setCidListTask(instance, getCardCidListTask());
            CardOperationMembersInjector.setDalteTecTask(instance, getDalteTecInfoTask());
            CardOperationMembersInjector.setCustomizeTask(instance, cardManager2());
            CardOperationMembersInjector.setCustomizeController(instance, customizeRepository());
            return instance;
        }

        private PostOldCardOperation postOldCardOperation() {
            return injectPostOldCardOperation(PostOldCardOperationFactory.create());
        }

        private DeleteOldCardOperation injectDeleteOldCardOperation(DeleteOldCardOperation instance) {
            DeleteOldCardOperationMembersInjector.setOldCardTask(instance, cardDeleteTask());
            CardOperationMembersInjector.setSlotStore(instance, innerDataRepository());
            CardOperationMembersInjector.setCardInfoStore(instance, mfiClientRepository());
            CardOperationMembersInjector.setCidListTask(instance, getCardCidListTask());
            CardOperationMembersInjector.setDalteTecTask(instance, getDalteTecInfoTask());
            CardOperationMembersInjector.setCustomizeTask(instance, cardManager2());
            CardOperationMembersInjector.setCustomizeController(instance, customizeRepository());
            return instance;
        }

        private DeleteOldCardOperation deleteOldCardOperation() {
            return injectDeleteOldCardOperation(DeleteOldCardOperationFactory.createDeleteOldCardOperation());
        }

        private DeleteDalteTecOperation injectDeleteDalteTecOperation(DeleteDalteTecOperation instance) {
            DeleteDalteTecOperationMembersInjector.setDeleteTask(instance, deleteDalteTecTask());
            CardOperationMembersInjector.setSlotStore(instance, innerDataRepository());
            CardOperationMembersInjector.setCardInfoStore(instance, mfiClientRepository());
            CardOperationMembersInjector.setCidListTask(instance, getCardCidListTask());
            CardOperationMembersInjector.setDalteTecTask(instance, getDalteTecInfoTask());
            CardOperationMembersInjector.setCustomizeTask(instance, cardManager2());
            CardOperationMembersInjector.setCustomizeController(instance, customizeRepository());
            return instance;
        }

        private DeleteDalteTecOperation deleteDalteTecOperation() {
            return injectDeleteDalteTecOperation(DeleteDalteTecOperationFactory.createDeleteDalteTecOperation());
        }

        private PreDepositCardListTask injectPreDepositCardListTask(PreDepositCardListTask instance) {
            PreDepositTaskInjector.injectMAuthentication(instance, userAuthentication());
            PreDepositTaskInjector.injectMAnalyticsLogger(instance, firebaseAnalyticsRepository());
            PreDepositTaskInjector.injectMCardInfoRepository(instance, getDalteTecInfoRepository());
            PreDepositTaskInjector.injectMGetMainDalteTecInfoTask(instance, getMainDalteTecInfoTask());
            PreDepositTaskInjector.injectMHttpServiceGateway(instance, loginSessionRepository());
            PreDepositTaskInjector.injectMAppDataStore(instance, innerDataRepository());
            PreDepositTaskInjector.injectMCardRepository(instance, issueDalteTecRepositoryImpl());
            PreDepositTaskInjector.injectMFelicaCardApi(instance, mfiClientRepository());
            return instance;
        }

        private PreDepositCardListTask preDepositCardListTask() {
            return injectPreDepositCardListTask(PreDepositTaskFactory.create());
        }
    }

    /**
     * Builds service-level tasks. It has no providers of its own, so each task here is created
     * fresh on every call, and its app-wide dependencies come from appComponent.
     */
    private static final class ServiceCImpl extends ServiceInjectorComponent {
        private final ServiceCImpl self = this;

        private final SingletonCImpl appComponent;

        private GetSpsp2CookieTask getSpsp2CookieTask() {
            return injectGetSpsp2CookieTask(GetSpsp2CookieTaskFactory.create());
        }

        private GetSpsp2CookieTask injectGetSpsp2CookieTask(GetSpsp2CookieTask instance) {
            GetSpsp2CookieTaskInjector.injectAuthSession(instance, userAuthentication());
            GetSpsp2CookieTaskInjector.injectCookieChecker(instance, singletonCImpl.authenticationRepository());
            GetSpsp2CookieTaskInjector.injectAppData(instance, singletonCImpl.innerDataRepository());
            return instance;
        }

        private UserAuthentication userAuthentication() {
            return appComponent.injectUserAuthentication(UserAuthenticationFactory.create());
        }

        private InitialStatusCheckMidTask initialStatusCheckMidTask() {
            return appComponent.injectInitialStatusCheckMidTask(StartupCheckTaskFactory.create());
        }

        private InitialStatusCheckTask initialStatusCheckTask() {
            return appComponent.injectInitialStatusCheckTask(InitialStatusCheckTaskFactory.create());
        }

        /**
         * Both repositories are fetched from the singleton component at injection time, so each
         * injected use case gets its own instances.
         */
        private AppContractUseCase injectAppContractUseCase(AppContractUseCase appContractUseCase) {
            AppContractUseCaseInjector.setSettings(appContractUseCase, appComponent.innerDataRepository());
            AppContractUseCaseInjector.setContractRepository(appContractUseCase, appComponent.appContractRepository());
            return appContractUseCase;
        }

        /**
         * Sets six members. Apart from the CacheManager and MfiClientExecutor held by the
         * singleton, each repository is built by a separate call.
         */
        private AreaDeleteTask injectAreaDeleteTask(AreaDeleteTask task) {
            AreaDeleteTaskInjector.injectHttpClient(task, singletonCImpl.loginSessionRepository());
            AreaDeleteTaskInjector.injectFelicaCard(task, singletonCImpl.mfiClientRepository());
            AreaDeleteTaskInjector.injectDeviceInfo(task, singletonCImpl.authenticationRepository());
            AreaDeleteTaskInjector.injectSession(task, userAuthentication());
            AreaDeleteTaskInjector.injectSlotStore(task, singletonCImpl.innerDataRepository());
            AreaDeleteTaskInjector.injectReporter(task, singletonCImpl.firebaseAnalyticsRepository());
            return task;
        }

        private ServiceCImpl(SingletonCImpl appComponent, Service service) {
            this.appComponent = appComponent;
            this.singletonCImpl = appComponent;
        }

        /**
         * Each override passes the instance straight to the matching helper, which fills in its
         * members (injectPushAgainService goes to injectPushAgainService2, and so on).
         */
        @Override
        public void injectService(CidIssuerService service) {
            injectCidIssuerService2(service);
        }

        @Override
        public void injectDcardCooperationService(DcardCooperationService service) {
            injectDcardCooperationService2(service);
        }

        @Override
        public void injectFCMMessageProcessService(FCMMessageProcessService service) {
            injectFCMMessageProcessService2(service);
        }

        @Override
        public void injectFCMMessageProcessServiceJobIntent(FCMMessageProcessServiceJobIntent intent) {
            injectFCMMessageProcessServiceJobIntent2(intent);
        }

        @Override
        public void injectFCMReceiverService(FCMReceiverService service) {
            injectFCMReceiverService2(service);
        }

        @Override
        public void injectPushAgainService(PushAgainService service) {
            injectPushAgainService2(service);
        }

        @Override
        public void injectPushAgainServiceJobIntent(PushAgainServiceJobIntent intent) {
            injectPushAgainServiceJobIntent2(intent);
        }

        /**
         * This and the getters below share one pattern: create a bare instance through a factory,
         * then run member injection on it and return the result. Nothing is stored, so two calls
         * give two separately built objects with their own dependency graphs.
         */
        private IssueDalteTecPreTask getIssueDalteTecPreTask() {
            // The instance comes from IssueDalteTecTaskBase.newTask(), not from a factory named
            // after IssueDalteTecPreTask. To change how this task is created, change this call.
            return appComponent.injectIssueDalteTecPreTask(IssueDalteTecTaskBase.newTask());
        }

        private GetCardCidListTask getCardCidListTask() {
            return appComponent.injectGetCardCidListTask(GetCardCidListTaskFactory.createGetCardCidListTask());
        }

        private IssueDalteTecTask getIssueDalteTecTask() {
            return appComponent.injectIssueDalteTecTask(IssueDalteTecTaskFactory.create());
        }

        private GetCardInfoCooperationTask getCardInfoCooperationTask() {
            return injectCardInfoCooperationTask(GetCardInfoCooperationTaskFactory.create());
        }

        private GetCardInfoCooperationTask injectCardInfoCooperationTask(GetCardInfoCooperationTask instance) {
            GetCardInfoCooperationTaskInjector.injectCardManager(instance, singletonCImpl.innerDataRepository());
            GetCardInfoCooperationTaskInjector.injectFelicaReader(instance, singletonCImpl.mfiClientRepository());
            return instance;
        }

        private LoginTask getLoginTask() {
            return appComponent.injectLoginTask(LoginTaskFactory.create());
        }

        private GetDalteTecInfoTask getDalteTecInfoTask() {
            return appComponent.injectGetDalteTecInfoTask(GetDalteTecInfoTaskFactory.create());
        }

        private PullDcardCooperationTask getPullDcardCooperationTask() {
            // A PullDcardCooperationTask is obtained from CardTaskFactory.create(). The factory
            // name is not a guide to the type it returns here.
            return injectPullDcardCooperationTask(CardTaskFactory.create());
        }

        private PullDcardCooperationTask injectPullDcardCooperationTask(PullDcardCooperationTask instance) {
            CardTaskInjector.injectCardDeleteTask(instance, singletonCImpl.cardDeleteTask());
            CardTaskInjector.injectRegisterTask(instance, singletonCImpl.cardSetTask());
            CardTaskInjector.injectDeleteDalteTecTask(instance, singletonCImpl.deleteDalteTecTask());
            CardTaskInjector.injectDeviceState(instance, singletonCImpl.deviceSettingsRepository());
            CardTaskInjector.injectUserProperties(instance, singletonCImpl.firebaseAnalyticsRepository());
            CardTaskInjector.injectCardCidListTask(instance, getCardCidListTask());
            CardTaskInjector.injectDalteTecInfoTask(instance, getDalteTecInfoTask());
            CardTaskInjector.injectSlotStore(instance, singletonCImpl.innerDataRepository());
            CardTaskInjector.injectIssueDalteTecTask(instance, getIssueDalteTecTask());
            CardTaskInjector.injectFelicaService(instance, singletonCImpl.mfiClientRepository());
            CardTaskInjector.injectWithdrawDalteTecTask(instance, singletonCImpl.withdrawDalteTecTask());
            return instance;
        }

        private GetContractInfoCooperationTask getContractInfoCooperationTask() {
            return injectContractInfoCooperationTask(GetContractInfoCooperationTaskFactory.create());
        }

        private GetContractInfoCooperationTask injectContractInfoCooperationTask(GetContractInfoCooperationTask instance) {
            GetContractInfoCooperationTaskInjector.injectLoginStatus(instance, singletonCImpl.deviceSettingsRepository());
            GetContractInfoCooperationTaskInjector.injectLogger(instance, singletonCImpl.firebaseAnalyticsRepository());
            GetContractInfoCooperationTaskInjector.injectHttpGateway(instance, singletonCImpl.loginSessionRepository());
            GetContractInfoCooperationTaskInjector.injectAppDataStore(instance, singletonCImpl.innerDataRepository());
            GetContractInfoCooperationTaskInjector.injectFelicaReader(instance, singletonCImpl.mfiClientRepository());
            GetContractInfoCooperationTaskInjector.injectUserAuthentication(instance, userAuthentication());
            return instance;
        }

        private SetDcardCooperationTask getSetDcardCooperationTask() {
            // A SetDcardCooperationTask is obtained from DcardTaskFactory.create().
            return injectSetDcardCooperationTask(DcardTaskFactory.create());
        }

        private SetDcardCooperationTask injectSetDcardCooperationTask(SetDcardCooperationTask instance) {
            DcardTaskInjector.injectDeleteMiniTask(instance, singletonCImpl.cardDeleteTask());
            DcardTaskInjector.injectIssueCloudTask(instance, singletonCImpl.cardSetTask());
            DcardTaskInjector.injectDeleteDCardTask(instance, singletonCImpl.deleteDalteTecTask());
            DcardTaskInjector.injectDeviceState(instance, singletonCImpl.deviceSettingsRepository());
            DcardTaskInjector.injectUserPropertyStore(instance, singletonCImpl.firebaseAnalyticsRepository());
            DcardTaskInjector.injectMainCardTask(instance, getCardCidListTask());
            DcardTaskInjector.injectCardListTask(instance, getDalteTecInfoTask());
            DcardTaskInjector.injectSlotRepository(instance, singletonCImpl.innerDataRepository());
            DcardTaskInjector.injectRegisterTask(instance, getIssueDalteTecPreTask());
            DcardTaskInjector.injectActivateTask(instance, getIssueDalteTecTask());
            DcardTaskInjector.injectFelicaManager(instance, singletonCImpl.mfiClientRepository());
            return instance;
        }

        private FirebaseEventUseCase getFirebaseEventUseCase() {
            return appComponent.injectFirebaseEventUseCase(AnalyticsFactory.createAnalytics());
        }

        private final ServiceCImpl serviceCImpl = this;
        /**
         * Parent component. Every singletonCImpl call below reads from it at
         * the moment the injector runs; this class keeps none of those values.
         */
        private final SingletonCImpl singletonCImpl;

        /**
         * Each cidIssuerBinder() call runs this on a new binder, with a new RalroDorUseCase.
         */
        private CidIssuerBinder injectCidIssuerBinder(CidIssuerBinder binder) {
            CidIssuerBinder_MembersInjector.injectMUseCase(binder, singletonCImpl.ralroDorUseCase());
            CidIssuerBinder_MembersInjector.injectMAppContractUseCase(binder, appContractUseCase());
            CidIssuerBinder_MembersInjector.injectMFirebaseUseCase(binder, getFirebaseEventUseCase());
            return binder;
        }

        /**
         * The service arrives already constructed, and only its binder member is set. Each
         * injection gets a new CidIssuerBinder and, through it, a new RalroDorUseCase.
         */
        private CidIssuerService injectCidIssuerService2(CidIssuerService service) {
            CidIssuerServiceMembersInjector.injectMBinder(service, cidIssuerBinder());
            return service;
        }

        /**
         * Same three members as CidIssuerBinder, but the use case here is the d-card cooperation
         * one.
         */
        private DcardCooperationBinder injectDcardCooperationBinder(DcardCooperationBinder binder) {
            DcardCooperationBinder_MembersInjector.injectMUseCase(binder, dcardCooperationUseCase());
            DcardCooperationBinder_MembersInjector.injectMAppContractUseCase(binder, appContractUseCase());
            DcardCooperationBinder_MembersInjector.injectMFirebaseUseCase(binder, getFirebaseEventUseCase());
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
         * One DcardCooperationUseCase ends up with 3 GetCardCidListTask and 3 GetDalteTecInfoTask
         * objects: one of each of its own, and one of each from the pull and set cooperation
         * tasks.
         */
        private DcardCooperationUseCase injectDcardCooperationUseCase(DcardCooperationUseCase instance) {
            DcardCooperationUseCaseInjector.injectCookieManager(instance, singletonCImpl.authenticationRepository());
            DcardCooperationUseCaseInjector.injectChangeMainCardTask(instance, singletonCImpl.changeMainCardTask());
            DcardCooperationUseCaseInjector.injectSessionStore(instance, singletonCImpl.deviceSettingsRepository());
            DcardCooperationUseCaseInjector.injectCardCidListTask(instance, getCardCidListTask());
            DcardCooperationUseCaseInjector.injectCardInfoTask(instance, getCardInfoCooperationTask());
            DcardCooperationUseCaseInjector.injectCloudSyncTask(instance, getDalteTecInfoTask());
            DcardCooperationUseCaseInjector.injectContractTask(instance, getContractInfoCooperationTask());
            DcardCooperationUseCaseInjector.injectCookieTask(instance, getSpsp2CookieTask());
            DcardCooperationUseCaseInjector.injectMidCheckTask(instance, initialStatusCheckMidTask());
            DcardCooperationUseCaseInjector.injectInitialStatusTask(instance, initialStatusCheckTask());
            DcardCooperationUseCaseInjector.injectResourceStore(instance, singletonCImpl.innerDataRepository());
            DcardCooperationUseCaseInjector.injectFelicaController(instance, singletonCImpl.mfiClientRepository());
            DcardCooperationUseCaseInjector.injectPullCardTask(instance, getPullDcardCooperationTask());
            DcardCooperationUseCaseInjector.injectSetCardTask(instance, getSetDcardCooperationTask());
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
            return injectAppContractUseCase(AppContractUseCaseFactory.create());
        }

        private FCMReceiverService injectFCMReceiverService2(FCMReceiverService service) {
            FCMReceiverService_MembersInjector.injectMUseCase(service, SingletonCImpl.getFcmUseCase(singletonCImpl));
            return service;
        }

        /**
         * A new CidIssuerBinder on every call.
         */
        private CidIssuerBinder cidIssuerBinder() {
            return injectCidIssuerBinder(CidIssuerBinder_Factory.newInstance());
        }

        private PushAgainService injectPushAgainService2(PushAgainService service) {
            PushAgainService_MembersInjector.injectMUseCase(service, SingletonCImpl.getFcmUseCase(singletonCImpl));
            return service;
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
            return injectDcardCooperationBinder(DcardCooperationBinder_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
        }

        /**
         * A new DcardCooperationUseCase on every call, built only for the binder that asks for it.
         */
        private DcardCooperationUseCase dcardCooperationUseCase() {
            return injectDcardCooperationUseCase(DcardCooperationUseCaseFactory.create());
        }

        private CidIssueSetCardTask injectCidIssueSetCardTask(CidIssueSetCardTask instance) {
            CidIssueSetCardTaskInjector.injectTaskExecutor(instance, singletonCImpl.cardSetTask());
            CidIssueSetCardTaskInjector.injectAirplaneModeChecker(instance, singletonCImpl.deviceSettingsRepository());
            CidIssueSetCardTaskInjector.injectUserProperties(instance, singletonCImpl.firebaseAnalyticsRepository());
            CidIssueSetCardTaskInjector.injectMfiCardTaskHolder(instance, getCardCidListTask());
            CidIssueSetCardTaskInjector.injectCardListTask(instance, getDalteTecInfoTask());
            CidIssueSetCardTaskInjector.injectCardRepository(instance, singletonCImpl.innerDataRepository());
            CidIssueSetCardTaskInjector.injectMfiCardTask(instance, getIssueDalteTecPreTask());
            CidIssueSetCardTaskInjector.injectCardRegistrationTask(instance, getIssueDalteTecTask());
            CidIssueSetCardTaskInjector.injectFelicaManager(instance, singletonCImpl.mfiClientRepository());
            return instance;
        }

        private CidIssueSetCardTask cidIssueSetCardTask() {
            return injectCidIssueSetCardTask(CidIssueSetCardTaskProvider.create());
        }
    }
    /**
     * The per-view-model component. One is built for each view model scope, from a
     * SavedStateHandle and a ViewModelLifecycle. It owns one provider per view model and the
     * member-injection helpers. It only holds references to its parent components, which supply
     * the shared dependencies through static getters.
     */
    private static final class ViewModelCImpl extends ViewModelInjectorComponent {
        /**
         * The parent component. The helpers below read shared dependencies from it through the
         * static SingletonCImpl getters.
         */
        private final SingletonCImpl appComponent;

        private final ActivityRetainedCImpl retainedComponent;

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

        /**
         * The constructor must assign appComponent and retainedComponent before calling the init
         * methods. Each SwitchingProvider copies those fields when it is constructed, so calling
         * the init methods earlier would leave every provider holding null parents. The first
         * failure would then come much later, on the first get().
         */
        private ViewModelCImpl(SingletonCImpl appComponent,
          ActivityRetainedCImpl retainedComponent, SavedStateHandle savedStateHandleParam,
          ViewModelLifecycle viewModelLifecycleParam) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.singletonCImpl = appComponent;
            this.activityRetainedCImpl = retainedComponent;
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
            this.shopTabViewModelProvider = new SwitchingProvider<>(appComponent, retainedComponent, selfComponent, 50);
            this.splashViewModelProvider = new SwitchingProvider<>(appComponent, retainedComponent, selfComponent, 51);
            this.supportTabViewModelProvider = new SwitchingProvider<>(appComponent, retainedComponent, selfComponent, 52);
            this.tabBaseViewModelProvider = new SwitchingProvider<>(appComponent, retainedComponent, selfComponent, 53);
            this.telephoneInductionDialogViewModelProvider = new SwitchingProvider<>(appComponent, retainedComponent, selfComponent, 54);
            this.transitionDcardAppViewModelProvider = new SwitchingProvider<>(appComponent, retainedComponent, selfComponent, 55);
            this.tutorialViewModelProvider = new SwitchingProvider<>(appComponent, retainedComponent, selfComponent, 56);
            this.variousMenuProcedureViewModelProvider = new SwitchingProvider<>(appComponent, retainedComponent, selfComponent, 57);
            this.versionupViewModelProvider = new SwitchingProvider<>(appComponent, retainedComponent, selfComponent, 58);
            this.webClientViewModelProvider = new SwitchingProvider<>(appComponent, retainedComponent, selfComponent, 59);
            this.wifiConfirmationDialogViewModelProvider = new SwitchingProvider<>(appComponent, retainedComponent, selfComponent, 60);
            // 61 is the last id and the highest case in the switch. A new view model added after
            // this one takes 62, needs a matching case, and raises the map's size hint.
            this.withdrawDcardMiniViewModelProvider = new SwitchingProvider<>(appComponent, retainedComponent, selfComponent, 61);
        }

        /**
         * Sets the three dependencies of a WithdrawCardUseCase on the given instance and returns
         * that same instance, so it can be used inline where the object is created.
         * getCardCidListTask and withdrawDalteTecTask are called again on every injection. The card
         * repository comes from the parent component.
         */
        private WithdrawCardUseCase injectWithdrawCardUseCase(
                WithdrawCardUseCase instance) {
            // These three calls set separate members, so their order does not change the result.
            // Each dependency is fetched anew on every injection.
            WithdrawUseCaseInjector.setCardListTask(instance, getCardCidListTask());
            WithdrawUseCaseInjector.setWithdrawTask(instance, singletonCImpl.withdrawDalteTecTask());
            WithdrawUseCaseInjector.setCardRepository(instance, SingletonCImpl.getInnerDataRepository(appComponent));
            return instance;
        }

        /**
         * Sets the five dependencies of a DcmxResignPreTask on the given instance and returns the
         * same instance. Four of them come from static getters on the parent component. The
         * session comes from this component's userAuthentication.
         */
        private DcmxResignPreTask injectDcmxResignPreTask(
                DcmxResignPreTask instance) {
            // These calls set separate members and can be reordered. getInnerDataRepository also supplies
            // the card repository and card store in the other helpers.
            DcmxResignPreTaskInjector.injectHttpClient(instance, SingletonCImpl.getLoginSessionRepository(appComponent));
            DcmxResignPreTaskInjector.injectFelicaCard(instance, SingletonCImpl.getMfiClientRepository(appComponent));
            DcmxResignPreTaskInjector.injectAppData(instance, SingletonCImpl.getInnerDataRepository(appComponent));
            DcmxResignPreTaskInjector.injectTracker(instance, SingletonCImpl.getFirebaseAnalyticsRepository(appComponent));
            DcmxResignPreTaskInjector.injectSession(instance, userAuthentication());
            return instance;
        }

        /**
         * Sets the FeliCa API and app data store members of a LoginAccountTask from the
         * parent component, and returns the same instance.
         */
        private LoginAccountTask injectLoginAccountTask(
                LoginAccountTask instance) {
            LoginAccountTaskInjector.injectFelicaCardApi(instance, SingletonCImpl.getMfiClientRepository(appComponent));
            LoginAccountTaskInjector.injectAppDataStore(instance, SingletonCImpl.getInnerDataRepository(appComponent));
            return instance;
        }

        /**
         * Sets the seven dependencies of a WithdrawDalteTecTask on the given instance and returns
         * the same instance. userAuthentication also supplies DcmxResignPreTask's session. The
         * rest come from static getters on the parent component.
         */
        private WithdrawDalteTecTask injectWithdrawDalteTecTask(
                WithdrawDalteTecTask instance) {
            // The HTTP gateway here comes from getLoginSessionRepository, the same getter that supplies
            // DcmxResignPreTask's HTTP client. The felica controller comes from
            // getMfiClientRepository.
            WithdrawDalteTecTaskInjector.setHttpServiceGateway(instance, SingletonCImpl.getLoginSessionRepository(appComponent));
            WithdrawDalteTecTaskInjector.setIds06Client(instance, SingletonCImpl.getDeviceSettingsRepository(appComponent));
            WithdrawDalteTecTaskInjector.setCardOperator(instance, userAuthentication());
            WithdrawDalteTecTaskInjector.setRecoveryInfoStore(instance, SingletonCImpl.getIssueDalteTecRepository(appComponent));
            WithdrawDalteTecTaskInjector.setFelicaController(instance, SingletonCImpl.getMfiClientRepository(appComponent));
            WithdrawDalteTecTaskInjector.setCardStore(instance, SingletonCImpl.getInnerDataRepository(appComponent));
            WithdrawDalteTecTaskInjector.setAuditLogger(instance, SingletonCImpl.getFirebaseAnalyticsRepository(appComponent));
            return instance;
        }

        /**
         * Creates a new StoreCardTask on every call and injects its members before returning it.
         * No instance is kept between calls.
         */
        private StoreCardTask storeCardTask() {
            return injectStoreCardTask(StoreCardTaskFactory.create());
        }

        /**
         * This static bridge lets SwitchingProvider, which has no outer instance, call the
         * instance method that injects members. The target component is passed in explicitly. The
         * same model object that was passed in is returned with its members filled in.
         */
        static GetSpsp2CookieWebViewViewModel injectGetSpsp2CookieWebViewViewModel(
                ViewModelCImpl component, GetSpsp2CookieWebViewViewModel model) {
            return component.injectGetSpsp2CookieWebViewViewModel(model);
        }

        /**
         * A single provider class serves every view model and picks the one to build by its
         * integer id. It stores no instance, so each get() builds and injects a fresh view model.
         * It is a static nested class with no outer instance, so it reaches the component only
         * through the references passed to its constructor.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl appComponent;

            private final ActivityRetainedCImpl retainedComponent;

            private final ViewModelCImpl selfComponent;

            private final int id;

            /**
             * Stores the three component references and the id unchanged. Nothing is built until
             * get() is called.
             */
            SwitchingProvider(SingletonCImpl appComponent,
                    ActivityRetainedCImpl retainedComponent, ViewModelCImpl selfComponent, int id) {
                this.appComponent = appComponent;
                this.retainedComponent = retainedComponent;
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
                    return (T) selfComponent.injectAgreementAgainViewModel(AgreementAgainViewModel_Factory.newInstance());

                    case 1: // jp.normenia.android.ui.intro.AppContractViewModel
                    return (T) selfComponent.injectAppContractViewModel(AppContractViewModel_Factory.newInstance());

                    case 2: // jp.normenia.android.ui.support.ApplicationInformationViewModel
                    return (T) selfComponent.injectApplicationInformationViewModel(ApplicationInformationViewModel_Factory.newInstance());

                    case 3: // jp.normenia.android.ui.authentication.AuthenticationViewModel
                    return (T) selfComponent.injectAuthenticationViewModel(AuthenticationViewModel_Factory.newInstance());

                    case 4: // jp.normenia.android.ui.campaign.CampaignTabViewModel
                    return (T) selfComponent.injectCampaignTabViewModel(CampaignTabViewModel_Factory.newInstance());

                    case 5: // jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionViewModel
                    return (T) selfComponent.injectCardChangeModelCompletionViewModel(CardChangeModelCompletionViewModel_Factory.newInstance());

                    case 6: // jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmViewModel
                    return (T) selfComponent.injectCardChangeModelConfirmViewModel(CardChangeModelConfirmViewModel_Factory.newInstance());

                    case 7: // jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelViewModel
                    return (T) selfComponent.injectCardChangeModelViewModel(CardChangeModelViewModel_Factory.newInstance());

                    case 8: // jp.normenia.android.ui.card.CardDetailDialogViewModel
                    return (T) selfComponent.injectCardDetailDialogViewModel(CardDetailDialogViewModel_Factory.newInstance());

                    case 9: // jp.normenia.android.ui.tab.CardInfoSyncViewModel
                    // CardInfoSyncViewModel is returned straight from its factory with no member
                    // injection step. It therefore receives no injected members from this
                    // component.
                    return (T) CardInfoSyncViewModel_Factory.newInstance();

                    case 10: // jp.normenia.android.ui.cardselect.CardSelectionViewModel
                    return (T) selfComponent.injectCardSelectionViewModel(CardSelectionViewModel_Factory.newInstance());

                    case 11: // jp.normenia.android.ui.card.CardTabViewModel
                    return (T) selfComponent.injectCardTabViewModel(CardTabViewModel_Factory.newInstance());

                    case 12: // jp.normenia.android.ui.cardupdate.CardUpdateViewModel
                    return (T) selfComponent.injectCardUpdateViewModel(CardUpdateViewModel_Factory.newInstance());

                    case 13: // jp.normenia.android.ui.changemodel.ChangeModelViewModel
                    return (T) selfComponent.injectChangeModelViewModel(ChangeModelViewModel_Factory.newInstance());

                    case 14: // jp.normenia.android.ui.cooperation.issure.CidIssuerViewModel
                    return (T) selfComponent.injectCidIssuerViewModel(CidIssuerViewModel_Factory.newInstance());

                    case 15: // jp.normenia.android.ui.view.dialog.CustomDialogViewModel
                    return (T) selfComponent.injectCustomDialogViewModel(CustomDialogViewModel_Factory.newInstance());

                    case 16: // jp.normenia.android.ui.dcardregister.DCardRegisterViewModel
                    return (T) selfComponent.injectDCardRegisterViewModel(DCardRegisterViewModel_Factory.newInstance());

                    case 17: // jp.normenia.android.ui.dcardupdate.DCardUpdateViewModel
                    return (T) selfComponent.injectDCardUpdateViewModel(DCardUpdateViewModel_Factory.newInstance());

                    case 18: // jp.normenia.android.ui.dpaymentregister.DPaymentRegisterViewModel
                    return (T) selfComponent.injectDPaymentRegisterViewModel(DPaymentRegisterViewModel_Factory.newInstance());

                    case 19: // jp.normenia.android.ui.dcardcancellation.DcardCancellationViewModel
                    return (T) selfComponent.injectDcardCancellationViewModel(DcardCancellationViewModel_Factory.newInstance());

                    case 20: // jp.normenia.android.ui.dcardminichangephone.DcardMiniActivityViewModel
                    return (T) selfComponent.injectDcardMiniActivityViewModel(DcardMiniActivityViewModel_Factory.newInstance());

                    case 21: // jp.normenia.android.ui.dcardminichangephone.DcardMiniChangePhoneViewModel
                    return (T) selfComponent.injectDcardMiniChangePhoneViewModel(DcardMiniChangePhoneViewModel_Factory.newInstance());

                    case 22: // jp.normenia.android.ui.changemodel.DeleteCardCompletedViewModel
                    return (T) selfComponent.injectDeleteCardCompletedViewModel(DeleteCardCompletedViewModel_Factory.newInstance());

                    case 23: // jp.normenia.android.ui.changemodel.DeleteCardViewModel
                    return (T) selfComponent.injectDeleteCardViewModel(DeleteCardViewModel_Factory.newInstance());

                    case 24: // jp.normenia.android.ui.dpaystartup.DpayAppLaunchViewModel
                    return (T) selfComponent.injectDpayAppLaunchViewModel(DpayAppLaunchViewModel_Factory.newInstance());

                    case 25: // jp.normenia.android.ui.view.dialog.ExpirationDialogViewModel
                    // ExpirationDialogViewModel is returned straight from its factory, so no
                    // members are injected into it here.
                    return (T) ExpirationDialogViewModel_Factory.newInstance();

                    case 26: // jp.normenia.android.ui.authentication.GetSpsp2CookieWebViewViewModel
                    return (T) selfComponent.injectGetSpsp2CookieWebViewViewModel(GetSpsp2CookieWebViewViewModel_Factory.newInstance());

                    case 27: // jp.normenia.android.ui.view.dialog.HintBottomSheetDialogViewModel
                    return (T) selfComponent.injectHintBottomSheetDialogViewModel(HintBottomSheetDialogViewModel_Factory.newInstance());

                    case 28: // jp.normenia.android.ui.home.HomeTabViewModel
                    return (T) selfComponent.injectHomeTabViewModel(HomeTabViewModel_Factory.newInstance());

                    case 29: // jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneActivityViewModel
                    return (T) selfComponent.injectIDCardChangePhoneActivityViewModel(IDCardChangePhoneActivityViewModel_Factory.newInstance());

                    case 30: // jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragmentViewModel
                    return (T) selfComponent.injectIDCardChangePhoneFragmentViewModel(IDCardChangePhoneFragmentViewModel_Factory.newInstance());

                    case 31: // jp.normenia.android.ui.support.IdMemberViewModel
                    return (T) selfComponent.injectIdMemberViewModel(IdMemberViewModel_Factory.newInstance());

                    case 32: // jp.normenia.android.ui.information.InformationViewModel
                    return (T) selfComponent.injectInformationViewModel(InformationViewModel_Factory.newInstance());

                    case 33: // jp.normenia.android.ui.initialprocessing.InitialProcessingViewModel
                    return (T) selfComponent.injectInitialProcessingViewModel(InitialProcessingViewModel_Factory.newInstance());

                    case 34: // jp.normenia.android.ui.intro.IntroViewModel
                    return (T) selfComponent.injectIntroViewModel(IntroViewModel_Factory.newInstance());

                    case 35: // jp.normenia.android.ui.introducemodelchange.IntroduceModelChangeViewModel
                    return (T) selfComponent.injectIntroduceModelChangeViewModel(IntroduceModelChangeViewModel_Factory.newInstance());

                    case 36: // jp.normenia.android.ui.menusdcardregister.MenusDCardRegisterViewModel
                    return (T) selfComponent.injectMenusDCardRegisterViewModel(MenusDCardRegisterViewModel_Factory.newInstance());

                    case 37: // jp.normenia.android.ui.onlinepayment.launcher.OnlinePaymentBrowserLauncherViewModel
                    return (T) selfComponent.injectOnlinePaymentBrowserLauncherViewModel(OnlinePaymentBrowserLauncherViewModel_Factory.newInstance());

                    case 38: // jp.normenia.android.ui.onlinepayment.completion.OnlinePaymentCompleteViewModel
                    return (T) selfComponent.injectOnlinePaymentCompleteViewModel(OnlinePaymentCompleteViewModel_Factory.newInstance());

                    case 39: // jp.normenia.android.ui.onlinepayment.confirm.OnlinePaymentConfirmViewModel
                    return (T) selfComponent.injectOnlinePaymentConfirmViewModel(OnlinePaymentConfirmViewModel_Factory.newInstance());

                    case 40: // jp.normenia.android.ui.otherissuecardupdate.OtherIssueCardUpdateViewModel
                    return (T) selfComponent.injectOtherIssueCardUpdateViewModel(OtherIssueCardUpdateViewModel_Factory.newInstance());

                    case 41: // jp.normenia.android.ui.view.dialog.PaymentPasswordDialogViewModel
                    // PaymentPasswordDialogViewModel is returned straight from its factory, so no
                    // members are injected into it here.
                    return (T) PaymentPasswordDialogViewModel_Factory.newInstance();

                    case 42: // jp.normenia.android.ui.view.dialog.PermissionDialogViewModel
                    return (T) selfComponent.injectPermissionDialogViewModel(PermissionDialogViewModel_Factory.newInstance());

                    case 43: // jp.normenia.android.ui.permission.PhonePermissionViewModel
                    return (T) selfComponent.injectPhonePermissionViewModel(PhonePermissionViewModel_Factory.newInstance());

                    case 44: // jp.normenia.android.ui.prelogin.PreLoginViewModel
                    return (T) selfComponent.injectPreLoginViewModel(PreLoginViewModel_Factory.newInstance());

                    case 45: // jp.normenia.android.ui.changemodel.ProcedureCardPasswordViewModel
                    return (T) selfComponent.injectProcedureCardPasswordViewModel(ProcedureCardPasswordViewModel_Factory.newInstance());

                    case 46: // jp.normenia.android.ui.view.dialog.PushDialogViewModel
                    return (T) selfComponent.injectPushDialogViewModel(PushDialogViewModel_Factory.newInstance());

                    case 47: // jp.normenia.android.ui.support.PushSettingViewModel
                    return (T) selfComponent.injectPushSettingViewModel(PushSettingViewModel_Factory.newInstance());

                    case 48: // jp.normenia.android.ui.recoverytest.RecoveryTestViewModel
                    return (T) selfComponent.injectRecoveryTestViewModel(RecoveryTestViewModel_Factory.newInstance());

                    case 49: // jp.normenia.android.ui.cardregist.RegistCardViewModel
                    return (T) selfComponent.injectRegistCardViewModel(RegistCardViewModel_Factory.newInstance());

                    case 50: // jp.normenia.android.ui.shop.ShopTabViewModel
                    return (T) selfComponent.injectShopTabViewModel(ShopTabViewModel_Factory.newInstance());

                    case 51: // jp.normenia.android.ui.splash.SplashViewModel
                    return (T) selfComponent.injectSplashViewModel(SplashViewModel_Factory.newInstance());

                    case 52: // jp.normenia.android.ui.support.SupportTabViewModel
                    return (T) selfComponent.injectSupportTabViewModel(SupportTabViewModel_Factory.newInstance());

                    case 53: // jp.normenia.android.ui.tab.TabBaseViewModel
                    // TabBaseViewModel takes a constructor argument from getHomeUseCase and then
                    // also gets member injection. Changing its constructor means changing this
                    // call as well as the injector.
                    return (T) selfComponent.injectTabBaseViewModel(TabBaseViewModel_Factory.newInstance(ViewModelCImpl.getHomeUseCase(selfComponent)));

                    case 54: // jp.normenia.android.ui.view.dialog.TelephoneInductionDialogViewModel
                    return (T) selfComponent.injectTelephoneInductionDialogViewModel(TelephoneInductionDialogViewModel_Factory.newInstance());

                    case 55: // jp.normenia.android.ui.card.cardselect.TransitionDcardAppViewModel
                    return (T) selfComponent.injectTransitionDcardAppViewModel(TransitionDcardAppViewModel_Factory.newInstance());

                    case 56: // jp.normenia.android.ui.intro.TutorialViewModel
                    return (T) selfComponent.injectTutorialViewModel(TutorialViewModel_Factory.newInstance());

                    case 57: // jp.normenia.android.ui.variousmenuprocedure.VariousMenuProcedureViewModel
                    return (T) selfComponent.injectVariousMenuProcedureViewModel(VariousMenuProcedureViewModel_Factory.newInstance());

                    case 58: // jp.normenia.android.ui.versionup.VersionupViewModel
                    // VersionupViewModel takes its constructor argument from
                    // getVersionUpUseCase before member injection. The factory's
                    // parameter list must stay in step with this call.
                    return (T) selfComponent.injectVersionupViewModel(VersionupViewModel_Factory.newInstance(ViewModelCImpl.getVersionUpUseCase(selfComponent)));

                    case 59: // jp.normenia.android.ui.webview.WebClientViewModel
                    return (T) selfComponent.injectWebClientViewModel(WebClientViewModel_Factory.newInstance());

                    case 60: // jp.normenia.android.ui.view.dialog.WifiConfirmationDialogViewModel
                    return (T) selfComponent.injectWifiConfirmationDialogViewModel(WifiConfirmationDialogViewModel_Factory.newInstance());

                    case 61: // jp.normenia.android.ui.modelchange.WithdrawDcardMiniViewModel
                    return (T) selfComponent.injectWithdrawDcardMiniViewModel(WithdrawDcardMiniViewModel_Factory.newInstance());

                    // Reached only when a provider was constructed with an id outside 0 to 61. The
                    // id is kept in the error so the bad number is visible.
                    default: throw new AssertionError(id);
                }
            }
        }

        /**
         * Provider fields are raw, like the one in ActivityRetainedCImpl, so every value read from them
         * needs a cast at the point of use.
         */
        private Provider viewModelProvider7;
        private Provider viewModelProvider24;

        /**
         * Static accessors like this one let code outside this class run a private inject method
         * on a view model it has already created. They take the component explicitly because they
         * are static, and they return whatever the inject method returns. The inject methods shown
         * here return the same object they were given.
         */
        static HintBottomSheetDialogViewModel hintBottomSheet(ViewModelCImpl component, HintBottomSheetDialogViewModel model) {
            return component.injectHintBottomSheetDialogViewModel(model);
        }

        /**
         * Member injection runs after the view model has been constructed. Code that runs during
         * construction cannot see mUseCase or mFirebaseUseCase, which are set only once this
         * method returns.
         */
        private AgreementAgainViewModel injectAgreementAgainViewModel(AgreementAgainViewModel model) {
            AgreementAgainViewModel_MembersInjector.injectMUseCase(model, getAppContractUseCase());
            AgreementAgainViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            return model;
        }

        private LoginTask injectLoginTask(LoginTask task) {
            LoginTaskInjector.injectAppData(task, singletonCImpl.innerDataRepository());
            LoginTaskInjector.injectFelicaCard(task, singletonCImpl.mfiClientRepository());
            return task;
        }

        private WithdrawDcardMiniViewModel injectWithdrawDcardMiniViewModel(WithdrawDcardMiniViewModel model) {
            WithdrawDcardMiniViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            WithdrawDcardMiniViewModel_MembersInjector.injectMWithdrawCardUseCase(model, singletonCImpl.withdrawCardUseCase());
            WithdrawDcardMiniViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            return model;
        }

        static HomeTabViewModel homeTab(ViewModelCImpl component, HomeTabViewModel model) {
            return component.injectHomeTabViewModel(model);
        }

        private AppContractUseCase injectAppContractUseCase(AppContractUseCase useCase) {
            AppContractUseCaseInjector.setContractRepository(useCase, SingletonCImpl.provideContractRepository(appComponent));
            AppContractUseCaseInjector.setSettings(useCase, singletonCImpl.innerDataRepository());
            return useCase;
        }

        private DcmxResignUseCase injectDcmxResignUseCase(DcmxResignUseCase useCase) {
            // Each task getter called here builds a new task with its own injected graph, so one
            // resign use case triggers several separate constructions. deleteDalteTecTask,
            // getDalteTecInfoTask and getCardCidListTask are also called by other inject methods,
            // and they return separate objects there too.
            DcmxResignUseCaseInjector.setGetCardListTask(useCase, getDalteTecInfoTask());
            DcmxResignUseCaseInjector.setCardCidListTask(useCase, getCardCidListTask());
            DcmxResignUseCaseInjector.setDcmxResignPreTask(useCase, singletonCImpl.dcmxResignPreTask());
            DcmxResignUseCaseInjector.setDcmxResignTask(useCase, singletonCImpl.dcmxResignTask());
            DcmxResignUseCaseInjector.setDeleteCardTask(useCase, singletonCImpl.deleteDalteTecTask());
            DcmxResignUseCaseInjector.setMainDalteTecInfoTask(useCase, singletonCImpl.getMainDalteTecInfoTask());
            DcmxResignUseCaseInjector.setDcmxSession(useCase, singletonCImpl.innerDataRepository());
            DcmxResignUseCaseInjector.setFeliCaManager(useCase, singletonCImpl.mfiClientRepository());
            DcmxResignUseCaseInjector.setSelectDcmxStateTask(useCase, singletonCImpl.proxyStatusTask());
            DcmxResignUseCaseInjector.setCustomInfoTask(useCase, singletonCImpl.cardManager());
            return useCase;
        }

        private LoginUseCase injectLoginUseCase(LoginUseCase useCase) {
            // The login use case always receives a newly built LoginTask, never one shared with
            // another caller of getLoginTask.
            LoginUseCaseInjector.injectExecutor(useCase, getLoginTask());
            LoginUseCaseInjector.injectStatusStore(useCase, singletonCImpl.loginRepository());
            return useCase;
        }

        /**
         * This getter duplicates the one in ServiceCImpl. Each component builds the task
         * through its own inject helper, so a change to its construction has to be made in both
         * classes.
         */
        private IssueDalteTecPreTask getIssueDalteTecPreTask() {
            return injectIssueDalteTecPreTask(IssueDalteTecTaskBase.newTask());
        }

        private AppContractViewModel injectAppContractViewModel(AppContractViewModel model) {
            AppContractViewModel_MembersInjector.injectMUseCase(model, getAppContractUseCase());
            AppContractViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            return model;
        }

        private DeleteCardCompletedViewModel injectDeleteCardCompletedViewModel(DeleteCardCompletedViewModel model) {
            DeleteCardCompletedViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            DeleteCardCompletedViewModel_MembersInjector.injectMDepositCardUseCase(model, depositCardUseCase());
            DeleteCardCompletedViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            return model;
        }

        private MenusDCardRegisterViewModel injectMenusDCardRegisterViewModel(MenusDCardRegisterViewModel model) {
            MenusDCardRegisterViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            MenusDCardRegisterViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            MenusDCardRegisterViewModel_MembersInjector.injectMWithdrawCardUseCase(model, singletonCImpl.withdrawCardUseCase());
            return model;
        }

        private IssueDalteTecTask getIssueDalteTecTask() {
            return injectIssueDalteTecTask(IssueDalteTecTaskFactory.create());
        }

        private ApplicationInformationViewModel injectApplicationInformationViewModel(ApplicationInformationViewModel model) {
            ApplicationInformationViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            return model;
        }

        private DeleteCardViewModel injectDeleteCardViewModel(DeleteCardViewModel model) {
            DeleteCardViewModel_MembersInjector.injectMDeleteDalteTecUseCase(model, deleteDalteTecUseCase());
            DeleteCardViewModel_MembersInjector.injectMDepositCardUseCase(model, depositCardUseCase());
            DeleteCardViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            DeleteCardViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            return model;
        }

        /**
         * The six CardOperationMembersInjector calls fill the members shared by all card
         * operations. The MfiDisableCardOperationInjector call sets the member specific to this
         * operation. The same six calls
         * appear in injectDeleteDalteTecOperation, injectMfiEnableCardOperation and
         * injectDeleteOldCardOperation, and they must stay in step when a shared member is added
         * or removed.
         */
        private MfiDisableCardOperation injectMfiDisableCardOperation(MfiDisableCardOperation operation) {
            CardOperationMembersInjector.setCidListTask(operation, getCardCidListTask());
            CardOperationMembersInjector.setDalteTecTask(operation, getDalteTecInfoTask());
            MfiDisableCardOperationInjector.setDisableService(operation, disableDalteTecTask());
            CardOperationMembersInjector.setSlotStore(operation, singletonCImpl.innerDataRepository());
            CardOperationMembersInjector.setCardInfoStore(operation, singletonCImpl.mfiClientRepository());
            CardOperationMembersInjector.setCustomizeController(operation, singletonCImpl.customizeRepository());
            CardOperationMembersInjector.setCustomizeTask(operation, singletonCImpl.cardManager2());
            return operation;
        }

        static IdMemberViewModel idMember(ViewModelCImpl component, IdMemberViewModel model) {
            return component.injectIdMemberViewModel(model);
        }

        private DcmxResignTask injectDcmxResignTask(DcmxResignTask task) {
            DcmxResignTaskInjector.injectSession(task, userAuthentication());
            DcmxResignTaskInjector.injectTracker(task, singletonCImpl.firebaseAnalyticsRepository());
            DcmxResignTaskInjector.injectHttpClient(task, singletonCImpl.loginSessionRepository());
            DcmxResignTaskInjector.injectAppData(task, singletonCImpl.innerDataRepository());
            DcmxResignTaskInjector.injectFelicaCard(task, singletonCImpl.mfiClientRepository());
            return task;
        }

        private DeleteDalteTecOperation injectDeleteDalteTecOperation(DeleteDalteTecOperation operation) {
            CardOperationMembersInjector.setCidListTask(operation, getCardCidListTask());
            CardOperationMembersInjector.setDalteTecTask(operation, getDalteTecInfoTask());
            // Only this line differs from the other card operations. It attaches a newly built
            // delete task.
            DeleteDalteTecOperationMembersInjector.setDeleteTask(operation, singletonCImpl.deleteDalteTecTask());
            CardOperationMembersInjector.setSlotStore(operation, singletonCImpl.innerDataRepository());
            CardOperationMembersInjector.setCardInfoStore(operation, singletonCImpl.mfiClientRepository());
            CardOperationMembersInjector.setCustomizeController(operation, singletonCImpl.customizeRepository());
            CardOperationMembersInjector.setCustomizeTask(operation, singletonCImpl.cardManager2());
            return operation;
        }

        private MfiEnableCardOperation injectMfiEnableCardOperation(MfiEnableCardOperation operation) {
            CardOperationMembersInjector.setCidListTask(operation, getCardCidListTask());
            CardOperationMembersInjector.setDalteTecTask(operation, getDalteTecInfoTask());
            // Only this line differs from the other card operations. It attaches the enable task.
            MfiEnableCardOperationInjector.setEnableService(operation, enableDalteTecTask());
            CardOperationMembersInjector.setSlotStore(operation, singletonCImpl.innerDataRepository());
            CardOperationMembersInjector.setCardInfoStore(operation, singletonCImpl.mfiClientRepository());
            CardOperationMembersInjector.setCustomizeController(operation, singletonCImpl.customizeRepository());
            CardOperationMembersInjector.setCustomizeTask(operation, singletonCImpl.cardManager2());
            return operation;
        }

        static InformationViewModel information(ViewModelCImpl component, InformationViewModel model) {
            return component.injectInformationViewModel(model);
        }

        private AuthenticationUseCase injectAuthenticationUseCase(AuthenticationUseCase useCase) {
            AuthenticationUseCaseBinder.setCookieTask(useCase, getGetSpsp2CookieTask());
            AuthenticationUseCaseBinder.setSettings(useCase, singletonCImpl.innerDataRepository());
            AuthenticationUseCaseBinder.setDevice(useCase, singletonCImpl.authenticationRepository());
            return useCase;
        }

        private DeleteDalteTecTask injectDeleteDalteTecTask(DeleteDalteTecTask task) {
            DeleteDalteTecTaskInjector.setUserAuthentication(task, userAuthentication());
            DeleteDalteTecTaskInjector.setDalteTecRepository(task, singletonCImpl.depositCardRepository());
            DeleteDalteTecTaskInjector.setLoginStatusContract(task, singletonCImpl.deviceSettingsRepository());
            DeleteDalteTecTaskInjector.setHistoryLogger(task, singletonCImpl.firebaseAnalyticsRepository());
            DeleteDalteTecTaskInjector.setRequestHandler(task, singletonCImpl.loginSessionRepository());
            DeleteDalteTecTaskInjector.setCardStore(task, singletonCImpl.innerDataRepository());
            DeleteDalteTecTaskInjector.setFelicaSession(task, singletonCImpl.mfiClientRepository());
            return task;
        }

        private LoginTask getLoginTask() {
            return injectLoginTask(LoginTaskFactory.create());
        }

        static InitialProcessingViewModel initialProcessing(ViewModelCImpl component, InitialProcessingViewModel model) {
            return component.injectInitialProcessingViewModel(model);
        }

        private DalteTecRecoveryTask getDalteTecRecoveryTask() {
            return injectDalteTecRecoveryTask(DalteTecRecoveryTaskFactory.create());
        }

        private AuthenticationViewModel injectAuthenticationViewModel(AuthenticationViewModel model) {
            AuthenticationViewModel_MembersInjector.injectMUseCase(model, getAuthenticationUseCase());
            return model;
        }

        private DeleteDalteTecUseCase injectDeleteDalteTecUseCase(DeleteDalteTecUseCase useCase) {
            // The delete task, CID list task and cloud card info task injected here are new
            // instances. They are not the ones held by any view model or operation built from the
            // same component.
            DeleteDalteTecUseCaseInjector.injectCardCidTask(useCase, getCardCidListTask());
            DeleteDalteTecUseCaseInjector.injectDalteTecListTask(useCase, getDalteTecInfoTask());
            DeleteDalteTecUseCaseInjector.injectDeleteCardTask(useCase, singletonCImpl.deleteDalteTecTask());
            DeleteDalteTecUseCaseInjector.injectSessionState(useCase, singletonCImpl.innerDataRepository());
            DeleteDalteTecUseCaseInjector.injectFeliCaController(useCase, singletonCImpl.mfiClientRepository());
            DeleteDalteTecUseCaseInjector.injectCardRepository(useCase, singletonCImpl.issueDalteTecRepositoryImpl());
            return useCase;
        }

        private OnlinePaymentBrowserLauncherViewModel injectOnlinePaymentBrowserLauncherViewModel(OnlinePaymentBrowserLauncherViewModel model) {
            OnlinePaymentBrowserLauncherViewModel_MembersInjector.injectMUseCase(model, singletonCImpl.onlinePaymentStartupCheckUseCase());
            return model;
        }

        private LoginUseCase getLoginUseCase() {
            return injectLoginUseCase(LoginUseCaseFactory.create());
        }

        static IntroViewModel intro(ViewModelCImpl component, IntroViewModel model) {
            return component.injectIntroViewModel(model);
        }

        private DeleteInvalidStateCardTask injectDeleteInvalidStateCardTask(DeleteInvalidStateCardTask task) {
            DeleteInvalidStateCardTaskInjector.setCardOperation(task, singletonCImpl.deleteDalteTecTask());
            DeleteInvalidStateCardTaskInjector.setResultLogger(task, singletonCImpl.firebaseAnalyticsRepository());
            DeleteInvalidStateCardTaskInjector.setFelicaCardApi(task, singletonCImpl.mfiClientRepository());
            DeleteInvalidStateCardTaskInjector.setStateManager(task, userAuthentication());
            DeleteInvalidStateCardTaskInjector.setCardRepository(task, singletonCImpl.innerDataRepository());
            DeleteInvalidStateCardTaskInjector.setHttpServiceGateway(task, singletonCImpl.loginSessionRepository());
            return task;
        }

        private MfiDisableCardOperation getMfiDisableCardOperation() {
            return injectMfiDisableCardOperation(MfiDisableCardOperationFactory.create());
        }

        static IntroduceModelChangeViewModel introduceModelChange(ViewModelCImpl component, IntroduceModelChangeViewModel model) {
            return component.injectIntroduceModelChangeViewModel(model);
        }

        private ResourceAccessor getResourceAccessor() {
            return singletonCImpl.injectResourceAccessor(ResourceAccessorFactory.createResourceAccessor());
        }

        private CampaignTabViewModel injectCampaignTabViewModel(CampaignTabViewModel model) {
            CampaignTabViewModel_MembersInjector.injectMUseCase(model, singletonCImpl.tiidaCampaignUseCase());
            CampaignTabViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            return model;
        }

        private DeleteOldCardOperation injectDeleteOldCardOperation(DeleteOldCardOperation operation) {
            CardOperationMembersInjector.setCidListTask(operation, getCardCidListTask());
            CardOperationMembersInjector.setDalteTecTask(operation, getDalteTecInfoTask());
            // Only this line differs from the other card operations. It supplies the old-card
            // information that the shared members do not cover.
            DeleteOldCardOperationMembersInjector.setOldCardTask(operation, cardDeleteTask());
            CardOperationMembersInjector.setSlotStore(operation, singletonCImpl.innerDataRepository());
            CardOperationMembersInjector.setCardInfoStore(operation, singletonCImpl.mfiClientRepository());
            CardOperationMembersInjector.setCustomizeController(operation, singletonCImpl.customizeRepository());
            CardOperationMembersInjector.setCustomizeTask(operation, singletonCImpl.cardManager2());
            return operation;
        }

        private OnlinePaymentCompleteViewModel injectOnlinePaymentCompleteViewModel(OnlinePaymentCompleteViewModel model) {
            OnlinePaymentCompleteViewModel_MembersInjector.injectMUseCase(model, singletonCImpl.exchangeInterfaceUseCase());
            OnlinePaymentCompleteViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            return model;
        }

        private MfiEnableCardOperation getMfiEnableCardOperation() {
            return injectMfiEnableCardOperation(MfiEnableCardOperationFactory.create());
        }

        static MenusDCardRegisterViewModel menusDCardRegister(ViewModelCImpl component, MenusDCardRegisterViewModel model) {
            return component.injectMenusDCardRegisterViewModel(model);
        }
    private final ViewModelCImpl viewModelCImpl = this;
    /**
     * Every repository below is obtained from this parent component.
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
      CardChangeModelCompletionViewModel_MembersInjector.injectMFirebaseUseCase(instance, singletonCImpl.firebaseEventUseCase());
      return instance;
    }

    /**
     * chipInfoLoaderTask() is built new for this use case. The other five members come from the
     * singleton side.
     */
    private OnlinePaymentConfirmUseCase injectOnlinePaymentConfirmUseCase(OnlinePaymentConfirmUseCase instance) {
      OnlinePaymentConfirmUseCaseMembersInjector.setResourceStore(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
        OnlinePaymentConfirmUseCaseMembersInjector.setPaymentTask(instance, singletonCImpl.onlinePaymentTask());
        OnlinePaymentConfirmUseCaseMembersInjector.setLoginSession(instance, singletonCImpl.loginRepository());
        OnlinePaymentConfirmUseCaseMembersInjector.setPaymentCalculator(instance, singletonCImpl.loginSessionRepository());
        OnlinePaymentConfirmUseCaseMembersInjector.setChipInfoLoader(instance, chipInfoLoaderTask());
        OnlinePaymentConfirmUseCaseMembersInjector.setNetSettleSeqStore(instance, singletonCImpl.netSettleSeqStore());
      return instance;
    }

    /**
     * onlinePaymentConfirmUseCase() builds a whole subtree: the use case and a ChipInfoLoaderTask
     * with its own collaborators. This happens again for every view model
     * injected.
     */
    private OnlinePaymentConfirmViewModel injectOnlinePaymentConfirmViewModel(OnlinePaymentConfirmViewModel instance) {
      OnlinePaymentConfirmViewModel_MembersInjector.injectMUseCase(instance, onlinePaymentConfirmUseCase());
      OnlinePaymentConfirmViewModel_MembersInjector.injectMUserAuthentication(instance, userAuthentication());
      OnlinePaymentConfirmViewModel_MembersInjector.injectMFirebaseUseCase(instance, singletonCImpl.firebaseEventUseCase());
      return instance;
    }

    /**
     * The confirm use case is built per view model, together with its own analytics use case and
     * getter.
     */
    private CardChangeModelConfirmViewModel injectCardChangeModelConfirmViewModel(CardChangeModelConfirmViewModel instance) {
      CardChangeModelConfirmViewModel_MembersInjector.injectMConfirmUseCase(instance, getCardChangeConfirmUseCase());
      CardChangeModelConfirmViewModel_MembersInjector.injectMFirebaseUseCase(instance, singletonCImpl.firebaseEventUseCase());
      CardChangeModelConfirmViewModel_MembersInjector.injectMCustomizeModelGetter(instance, customizeModelGetter());
      return instance;
    }

    private OnlinePaymentConfirmUseCase onlinePaymentConfirmUseCase() {
      return injectOnlinePaymentConfirmUseCase(OnlinePaymentConfirmUseCaseFactory.create());
    }

    /**
     * The use case and the getter are both built per view model, so two CardChangeModelViewModel
     * instances share neither.
     */
    private CardChangeModelViewModel injectCardChangeModelViewModel(CardChangeModelViewModel instance) {
      CardChangeModelViewModel_MembersInjector.injectMCustomizeModelGetter(instance, customizeModelGetter());
      CardChangeModelViewModel_MembersInjector.injectMCardChangeModelUseCase(instance, getCardChangeModelUseCase());
      CardChangeModelViewModel_MembersInjector.injectMFirebaseUseCase(instance, singletonCImpl.firebaseEventUseCase());
      return instance;
    }

    /**
     * Only the launch use case is injected, and it is built new for every view model.
     */
    private DpayAppLaunchViewModel injectDpayAppLaunchViewModel(DpayAppLaunchViewModel instance) {
      DpayAppLaunchViewModel_MembersInjector.injectUseCase(instance, singletonCImpl.statusHolder());
      return instance;
    }

    private CardDeleteTask injectCardDeleteTask(CardDeleteTask instance) {
      CardDeleteTaskInjector.injectAppData(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
      CardDeleteTaskInjector.injectSession(instance, userAuthentication());
        CardDeleteTaskInjector.injectIcInfo(instance, singletonCImpl.authenticationRepository());
        CardDeleteTaskInjector.injectDeviceSettings(instance, singletonCImpl.deviceSettingsRepository());
        CardDeleteTaskInjector.injectLogger(instance, singletonCImpl.firebaseAnalyticsRepository());
        CardDeleteTaskInjector.injectHttpClient(instance, singletonCImpl.loginSessionRepository());
        CardDeleteTaskInjector.injectFelicaCard(instance, singletonCImpl.mfiClientRepository());
        CardDeleteTaskInjector.injectAreaDeleteTask(instance, singletonCImpl.areaDeleteTask());
      return instance;
    }

    /**
     * The update use case and the CustomizeModelGetter are new per view model. The inner-data
     * repository is the one returned by the SingletonCImpl accessor.
     */
    private OtherIssueCardUpdateViewModel injectOtherIssueCardUpdateViewModel(OtherIssueCardUpdateViewModel instance) {
      OtherIssueCardUpdateViewModel_MembersInjector.injectMUpdateDalteTecUseCase(instance, singletonCImpl.updateDalteTecUseCase());
      OtherIssueCardUpdateViewModel_MembersInjector.injectMCustomizeModelGetter(instance, customizeModelGetter());
      OtherIssueCardUpdateViewModel_MembersInjector.injectMFirebaseUseCase(instance, singletonCImpl.firebaseEventUseCase());
      OtherIssueCardUpdateViewModel_MembersInjector.injectMInnerDataRepository(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
      return instance;
    }

    /**
     * Both use cases come from SingletonCImpl rather than being built here.
     */
    private PermissionDialogViewModel injectPermissionDialogViewModel(PermissionDialogViewModel instance) {
      PermissionDialogViewModel_MembersInjector.injectMFirebaseUseCase(instance, singletonCImpl.firebaseEventUseCase());
      PermissionDialogViewModel_MembersInjector.injectMPushProcessingUseCase(instance, SingletonCImpl.pushProcessingUseCase(singletonCImpl));
      return instance;
    }

    private PhonePermissionUseCase phonePermissionUseCase() {
      return injectPhonePermissionUseCase(PhonePermissionUseCaseFactory.create());
    }

    /**
     * Every dialog view model gets its own card-selection use case, CustomizeModelGetter and
     * DeleteDalteTecUseCase.
     */
    private CardDetailDialogViewModel injectCardDetailDialogViewModel(CardDetailDialogViewModel instance) {
      CardDetailDialogViewModel_MembersInjector.injectMUseCase(instance, cardDetailDialogUseCase());
      CardDetailDialogViewModel_MembersInjector.injectMCardSelectionUseCase(instance, cardSelectionUseCase());
      CardDetailDialogViewModel_MembersInjector.injectMFirebaseUseCase(instance, singletonCImpl.firebaseEventUseCase());
      // The member named as a provider receives an already built CustomizeModelGetter instance.
      CardDetailDialogViewModel_MembersInjector.injectMCustomizeModelGetter(instance, customizeModelGetter());
      CardDetailDialogViewModel_MembersInjector.injectMDeleteDalteTecUseCase(instance, deleteDalteTecUseCase());
      return instance;
    }

    private PhonePermissionUseCase injectPhonePermissionUseCase(PhonePermissionUseCase instance) {
      PhonePermissionUseCaseInjector.injectRepository(instance, SingletonCImpl.innerDataRepository(singletonCImpl));
      return instance;
    }

    private CardSetTask injectCardSetTask(CardSetTask instance) {
        CardStatusTaskInjector.injectSession(instance, userAuthentication());
        CardStatusTaskInjector.injectDeviceInfo(instance, singletonCImpl.authenticationRepository());
        CardStatusTaskInjector.injectDeviceSettings(instance, singletonCImpl.deviceSettingsRepository());
        CardStatusTaskInjector.injectReporter(instance, singletonCImpl.firebaseAnalyticsRepository());
        CardStatusTaskInjector.injectHttpClient(instance, singletonCImpl.loginSessionRepository());
        CardStatusTaskInjector.injectSlotStore(instance, singletonCImpl.innerDataRepository());
        CardStatusTaskInjector.injectFelicaCard(instance, singletonCImpl.mfiClientRepository());
      return instance;
    }

    /**
     * Each view model gets a new PhonePermissionUseCase whose only member is the inner-data
     * repository.
     */
    private PhonePermissionViewModel injectPhonePermissionViewModel(PhonePermissionViewModel instance) {
      PhonePermissionViewModel_MembersInjector.injectMUseCase(instance, phonePermissionUseCase());
      PhonePermissionViewModel_MembersInjector.injectMFirebaseUseCase(instance, singletonCImpl.firebaseEventUseCase());
      return instance;
    }

    private DeleteDalteTecUseCase deleteDalteTecUseCase() {
      return injectDeleteDalteTecUseCase(DeleteDalteTecUseCaseFactory.create());
    }

    private CardSelectionViewModel injectCardSelectionViewModel(CardSelectionViewModel instance) {
      CardSelectionViewModel_MembersInjector.injectMUseCase(instance, cardSelectionUseCase());
      CardSelectionViewModel_MembersInjector.injectMFirebaseUseCase(instance, singletonCImpl.firebaseEventUseCase());
      return instance;
    }

    /**
     * Only the customize-info downloader is set on CardManager here.
     */
    private CardManager injectCardManager(CardManager instance) {
      CardManagerInjector.injectDownloader(instance, singletonCImpl.customizeInfoDownloader());
      return instance;
    }

    private CardPostTask injectCardPostTask(CardPostTask instance) {
        CardSlotTaskInjector.injectCidSession(instance, userAuthentication());
        CardSlotTaskInjector.injectIccCard(instance, singletonCImpl.authenticationRepository());
        CardSlotTaskInjector.injectDeviceSettings(instance, singletonCImpl.deviceSettingsRepository());
        CardSlotTaskInjector.injectResponseLogger(instance, singletonCImpl.firebaseAnalyticsRepository());
        CardSlotTaskInjector.injectHttpClient(instance, singletonCImpl.loginSessionRepository());
        CardSlotTaskInjector.injectDataStore(instance, singletonCImpl.innerDataRepository());
        CardSlotTaskInjector.injectFelicaCard(instance, singletonCImpl.mfiClientRepository());
        CardSlotTaskInjector.injectAreaDeleteTask(instance, singletonCImpl.areaDeleteTask());
      return instance;
    }

        private InitSettingPreTask injectInitSettingPreTask(InitSettingPreTask task) {
            TaskInjector.injectCardDeleteTask(task, cardDeleteTask());
            TaskInjector.injectInitSettingTask(task, initSettingCardTask());
            TaskInjector.injectCardDataStore(task, singletonCImpl.innerDataRepository());
            TaskInjector.injectFelicaSession(task, singletonCImpl.mfiClientRepository());
            TaskInjector.injectAreaDeleteTask(task, singletonCImpl.areaDeleteTask());
            TaskInjector.injectAnalyticsTracker(task, singletonCImpl.firebaseEventUseCase());
            return task;
        }

        private IDCardChangePhoneActivityViewModel injectIDCardChangePhoneActivityViewModel(
                IDCardChangePhoneActivityViewModel iDCardChangePhoneActivityViewModel) {
            IDCardChangePhoneActivityViewModel_MembersInjector.injectMCustomizeModelGetter(iDCardChangePhoneActivityViewModel, customizeModelGetter());
            IDCardChangePhoneActivityViewModel_MembersInjector.injectMFirebaseUseCase(iDCardChangePhoneActivityViewModel, singletonCImpl.firebaseEventUseCase());
            return iDCardChangePhoneActivityViewModel;
        }

        private SplashViewModel injectSplashViewModel(SplashViewModel splashViewModel) {
            SplashViewModel_MembersInjector.injectMUseCase(splashViewModel, getAppContractUseCase());
            // The push use case is the singleton component's getUseCase result. This is the same
            // accessor SupportTabViewModel uses for its push processing use case.
            SplashViewModel_MembersInjector.injectMPushUseCase(splashViewModel, SingletonCImpl.getUseCase(singletonCImpl));
            SplashViewModel_MembersInjector.injectMAuthenticationUseCase(splashViewModel, getAuthenticationUseCase());
            SplashViewModel_MembersInjector.injectMFirebaseUseCase(splashViewModel, singletonCImpl.firebaseEventUseCase());
            return splashViewModel;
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

        private InitSettingCardMainTask injectInitSettingCardMainTask(InitSettingCardMainTask task) {
            CardOperationTaskMembersInjector.setInitSettingCardTask(task, initSettingCardTask());
            CardOperationTaskMembersInjector.setMfcTask(task, initSettingPreTask());
            CardOperationTaskMembersInjector.setInitSettingTask(task, initSettingCardTaskForMFIArea());
            CardOperationTaskMembersInjector.setFelicaSession(task, singletonCImpl.mfiClientRepository());
            CardOperationTaskMembersInjector.setCloudRecoveryTask(task, getDalteTecRecoveryTask());
            CardOperationTaskMembersInjector.setDeleteInvalidStateTask(task, singletonCImpl.deleteInvalidStateCardTask());
            CardOperationTaskMembersInjector.setLoginStatusStore(task, singletonCImpl.loginRepository());
            CardOperationTaskMembersInjector.setCardCidTask(task, getCardCidListTask());
            CardOperationTaskMembersInjector.setDalteTecTask(task, getDalteTecInfoTask());
            CardOperationTaskMembersInjector.setAppDataStore(task, singletonCImpl.innerDataRepository());
            CardOperationTaskMembersInjector.setAreaDeleteTask(task, singletonCImpl.areaDeleteTask());
            CardOperationTaskMembersInjector.setOldCardInformationModel(task, oldCardInformationModel());
            CardOperationTaskMembersInjector.setCustomInfoTask(task, singletonCImpl.cardManager2());
            CardOperationTaskMembersInjector.setAnalyticsLogger(task, singletonCImpl.firebaseEventUseCase());
            return task;
        }

        /**
         * Besides the customize model getter and the Firebase use case shared with the
         * activity-level view model, this fragment view model also receives a deposit card use
         * case.
         */
        private IDCardChangePhoneFragmentViewModel injectIDCardChangePhoneFragmentViewModel(
                IDCardChangePhoneFragmentViewModel iDCardChangePhoneFragmentViewModel) {
            IDCardChangePhoneFragmentViewModel_MembersInjector.injectMCustomizeModelGetter(iDCardChangePhoneFragmentViewModel, customizeModelGetter());
            IDCardChangePhoneFragmentViewModel_MembersInjector.injectMDepositCardUseCase(iDCardChangePhoneFragmentViewModel, depositCardUseCase());
            IDCardChangePhoneFragmentViewModel_MembersInjector.injectMFirebaseUseCase(iDCardChangePhoneFragmentViewModel, singletonCImpl.firebaseEventUseCase());
            return iDCardChangePhoneFragmentViewModel;
        }

        private SupportTabViewModel injectSupportTabViewModel(SupportTabViewModel supportTabViewModel) {
            SupportTabViewModel_MembersInjector.injectMFirebaseUseCase(supportTabViewModel, singletonCImpl.firebaseEventUseCase());
            // This comes from the same singleton getUseCase accessor that SplashViewModel uses for
            // its push use case.
            SupportTabViewModel_MembersInjector.injectMPushProcessingUseCase(supportTabViewModel, SingletonCImpl.getUseCase(singletonCImpl));
            return supportTabViewModel;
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

        private InformationUseCase injectInformationUseCase(InformationUseCase instance) {
            InformationUseCaseInjector.injectContentTaskProvider(instance, () -> tiidaContentTask());
            InformationUseCaseInjector.injectInformationRepository(instance, singletonCImpl.informationRepository());
            return instance;
        }

        private InitSettingCardTaskForMFIArea injectInitSettingCardTaskForMFIArea(
                InitSettingCardTaskForMFIArea view) {
            CardTaskMembersInjector.setEnableCardExecutor(view, getMfiEnableCardOperation());
            CardTaskMembersInjector.setDisableCardExecutor(view, getMfiDisableCardOperation());
            CardTaskMembersInjector.setCardPostExecutor(view, singletonCImpl.postOldCardOperation());
            CardTaskMembersInjector.setCardWithdrawExecutor(view, withDrawOldCardAsNewCardOperation());
            CardTaskMembersInjector.setDeleteCardExecutor(view, singletonCImpl.deleteOldCardOperation());
            CardTaskMembersInjector.setCustomizeController(view, singletonCImpl.customizeRepository());
            CardTaskMembersInjector.setCustomizeInfoDownloader(view, singletonCImpl.customizeInfoDownloader());
            CardTaskMembersInjector.setDalteTecDeleteExecutor(view, singletonCImpl.deleteDalteTecOperation());
            CardTaskMembersInjector.setAppDataStore(view, singletonCImpl.innerDataRepository());
            CardTaskMembersInjector.setOldCardExecutor(view, cardDeleteTask());
            CardTaskMembersInjector.setAreaDeleteExecutor(view, singletonCImpl.areaDeleteTask());
            CardTaskMembersInjector.setCardPostTask(view, cardPostTask());
            ServiceRequestTaskInjector.injectAreaDeleteTask(view, singletonCImpl.areaDeleteTask());
            ServiceRequestTaskInjector.injectAuthenticator(view, userAuthentication());
            ServiceRequestTaskInjector.injectCardDeleteTask(view, cardDeleteTask());
            ServiceRequestTaskInjector.injectCardPostTask(view, cardPostTask());
            ServiceRequestTaskInjector.injectCardSetTask(view, cardSetTask());
            ServiceRequestTaskInjector.injectCustomizeInfo(view, singletonCImpl.customizeRepository());
            ServiceRequestTaskInjector.injectDalteTecDeleteTask(view, singletonCImpl.deleteDalteTecTask());
            ServiceRequestTaskInjector.injectCardTypeChecker(view, singletonCImpl.depositCardRepository());
            ServiceRequestTaskInjector.injectCardCidListTask(view, getCardCidListTask());
            ServiceRequestTaskInjector.injectDalteTecInfoTask(view, getDalteTecInfoTask());
            ServiceRequestTaskInjector.injectCustomInfoTask(view, singletonCImpl.cardManager2());
            ServiceRequestTaskInjector.injectVariousAppData(view, singletonCImpl.innerDataRepository());
            ServiceRequestTaskInjector.injectIssueDalteTecPreTask(view, getIssueDalteTecPreTask());
            ServiceRequestTaskInjector.injectIssueDalteTecTask(view, getIssueDalteTecTask());
            ServiceRequestTaskInjector.injectFelicaCard(view, singletonCImpl.mfiClientRepository());
            ServiceRequestTaskInjector.injectSubscriptionTask(view, singletonCImpl.proxyStatusTask());
            ServiceRequestTaskInjector.injectDeviceState(view, getAuthenticationUseCase());
            ServiceRequestTaskInjector.injectWithdrawDalteTecTask(view, singletonCImpl.withdrawDalteTecTask());
            return view;
        }

        /**
         * The customize model getter is passed to the member whose injector name ends in Provider.
         * The value is still the getter itself, as CustomDialogViewModel and the change-phone
         * view models receive it.
         */
        private IdMemberViewModel injectIdMemberViewModel(IdMemberViewModel idMemberViewModel) {
            IdMemberViewModel_MembersInjector.injectMUserAuthentication(idMemberViewModel, userAuthentication());
            IdMemberViewModel_MembersInjector.injectMDcmxJoinUseCase(idMemberViewModel, singletonCImpl.dcmxJoinUseCase());
            IdMemberViewModel_MembersInjector.injectMFirebaseUseCase(idMemberViewModel, singletonCImpl.firebaseEventUseCase());
            IdMemberViewModel_MembersInjector.injectMCustomizeModelGetter(idMemberViewModel, customizeModelGetter());
            return idMemberViewModel;
        }

        private TabBaseViewModel injectTabBaseViewModel(TabBaseViewModel tabBaseViewModel) {
            TabBaseViewModel_MembersInjector.injectMFirebaseUseCase(tabBaseViewModel, singletonCImpl.firebaseEventUseCase());
            return tabBaseViewModel;
        }

        static CardChangeModelViewModel injectCardChangeModelViewModel(
                ViewModelCImpl impl, CardChangeModelViewModel model) {
            return impl.injectCardChangeModelViewModel(model);
        }

        private GetIssuerInfoTask getGetIssuerInfoTask() {
            return injectGetIssuerInfoTask(new GetIssuerInfoTask());
        }

        private TelephoneInductionDialogViewModel injectTelephoneInductionDialogViewModel(
                TelephoneInductionDialogViewModel telephoneInductionDialogViewModel) {
            TelephoneInductionDialogViewModel_MembersInjector.injectMFirebaseUseCase(telephoneInductionDialogViewModel, singletonCImpl.firebaseEventUseCase());
            return telephoneInductionDialogViewModel;
        }

        static CardDetailDialogViewModel injectCardDetailDialogViewModel(
                ViewModelCImpl impl, CardDetailDialogViewModel model) {
            return impl.injectCardDetailDialogViewModel(model);
        }

        private AppContractUseCase getAppContractUseCase() {
            return injectAppContractUseCase(AppContractUseCaseFactory.create());
        }

        private InformationViewModel injectInformationViewModel(InformationViewModel informationViewModel) {
            InformationViewModel_MembersInjector.injectMUseCase(informationViewModel, getInformationUseCase());
            InformationViewModel_MembersInjector.injectMFirebaseUseCase(informationViewModel, singletonCImpl.firebaseEventUseCase());
            return informationViewModel;
        }

        /**
         * All three repositories come from the singleton component, so this injection builds no
         * further objects in this class.
         */
        private TiidaContentTask injectTiidaContentTask(TiidaContentTask task) {
            TiidaContentTask_MembersInjector.injectMCampaignRepository(task, SingletonCImpl.getCampaignRepository(singletonCImpl));
            TiidaContentTask_MembersInjector.injectMBrandRepository(task, SingletonCImpl.getBrandRepository(singletonCImpl));
            TiidaContentTask_MembersInjector.injectMInformationRepository(task, SingletonCImpl.getInformationRepository(singletonCImpl));
            return task;
        }

        static CardSelectionViewModel injectCardSelectionViewModel(
                ViewModelCImpl impl, CardSelectionViewModel model) {
            return impl.injectCardSelectionViewModel(model);
        }

        private GetSpsp2CookieTask getGetSpsp2CookieTask() {
            return injectGetSpsp2CookieTask(GetSpsp2CookieTaskFactory.create());
        }

        private TransitionDcardAppViewModel injectTransitionDcardAppViewModel(
                TransitionDcardAppViewModel transitionDcardAppViewModel) {
            TransitionDcardAppViewModel_MembersInjector.injectMFirebaseUseCase(transitionDcardAppViewModel, singletonCImpl.firebaseEventUseCase());
            return transitionDcardAppViewModel;
        }

        static CardTabViewModel injectCardTabViewModel(ViewModelCImpl impl, CardTabViewModel model) {
            return impl.injectCardTabViewModel(model);
        }

        private AuthenticationUseCase getAuthenticationUseCase() {
            return injectAuthenticationUseCase(AuthenticationUseCaseFactory.create());
        }

        /**
         * Six members come from the singleton component. Only the user authentication is obtained
         * through this class.
         */
        private DalteTecRecoveryTask injectDalteTecRecoveryTask(DalteTecRecoveryTask task) {
            DalteTecRecoveryTaskInjector.setCardRepository(task, SingletonCImpl.getCardRepository(singletonCImpl));
            DalteTecRecoveryTaskInjector.setResultLogger(task, singletonCImpl.firebaseAnalyticsRepository());
            DalteTecRecoveryTaskInjector.setResponseHandler(task, singletonCImpl.getDalteTecInfoRepository());
            DalteTecRecoveryTaskInjector.setFelicaCardApi(task, singletonCImpl.mfiClientRepository());
            DalteTecRecoveryTaskInjector.setStateManager(task, userAuthentication());
            DalteTecRecoveryTaskInjector.setIds05Service(task, singletonCImpl.deviceSettingsRepository());
            DalteTecRecoveryTaskInjector.setHttpServiceGateway(task, singletonCImpl.loginSessionRepository());
            return task;
        }

        /**
         * This is the largest graph in the class. Nine members come from the singleton component,
         * and nine come from getters here, each of which builds its own object. Any task that
         * asks for initSettingCardTask, such as the init-setting pre and main tasks,
         * triggers this whole build on every call.
         */
        private InitSettingCardTask injectInitSettingCardTask(InitSettingCardTask task) {
            ServiceRequestTaskInjector.injectAreaDeleteTask(task, singletonCImpl.areaDeleteTask());
            ServiceRequestTaskInjector.injectAuthenticator(task, userAuthentication());
            ServiceRequestTaskInjector.injectCardDeleteTask(task, cardDeleteTask());
            ServiceRequestTaskInjector.injectCardPostTask(task, cardPostTask());
            ServiceRequestTaskInjector.injectCardSetTask(task, cardSetTask());
            ServiceRequestTaskInjector.injectCustomizeInfo(task, singletonCImpl.customizeRepository());
            ServiceRequestTaskInjector.injectDalteTecDeleteTask(task, singletonCImpl.deleteDalteTecTask());
            ServiceRequestTaskInjector.injectCardTypeChecker(task, singletonCImpl.depositCardRepository());
            ServiceRequestTaskInjector.injectCardCidListTask(task, getCardCidListTask());
            ServiceRequestTaskInjector.injectDalteTecInfoTask(task, getDalteTecInfoTask());
            ServiceRequestTaskInjector.injectVariousAppData(task, singletonCImpl.innerDataRepository());
            ServiceRequestTaskInjector.injectIssueDalteTecPreTask(task, getIssueDalteTecPreTask());
            ServiceRequestTaskInjector.injectIssueDalteTecTask(task, getIssueDalteTecTask());
            ServiceRequestTaskInjector.injectFelicaCard(task, singletonCImpl.mfiClientRepository());
            ServiceRequestTaskInjector.injectSubscriptionTask(task, singletonCImpl.proxyStatusTask());
            ServiceRequestTaskInjector.injectDeviceState(task, getAuthenticationUseCase());
            ServiceRequestTaskInjector.injectCustomInfoTask(task, singletonCImpl.cardManager2());
            ServiceRequestTaskInjector.injectWithdrawDalteTecTask(task, singletonCImpl.withdrawDalteTecTask());
            return task;
        }

        private TutorialViewModel injectTutorialViewModel(TutorialViewModel tutorialViewModel) {
            TutorialViewModel_MembersInjector.injectMFirebaseUseCase(tutorialViewModel, singletonCImpl.firebaseEventUseCase());
            return tutorialViewModel;
        }

        static CardUpdateViewModel injectCardUpdateViewModel(ViewModelCImpl impl, CardUpdateViewModel model) {
            return impl.injectCardUpdateViewModel(model);
        }

        private VersionUpUseCase getVersionUpUseCase() {
            return injectVersionUpUseCase(VersionUpUseCaseFactory.create());
        }

        private CustomDialogViewModel injectCustomDialogViewModel(CustomDialogViewModel customDialogViewModel) {
            CustomDialogViewModel_MembersInjector.injectMCustomizeModelGetter(customDialogViewModel, customizeModelGetter());
            return customDialogViewModel;
        }

        static ChangeModelViewModel injectChangeModelViewModel(ViewModelCImpl impl, ChangeModelViewModel model) {
            return impl.injectChangeModelViewModel(model);
        }

        private CardChangeModelUseCase getCardChangeModelUseCase() {
            return injectCardChangeModelUseCase(CardChangeModelUseCaseFactory.create());
        }

        private CardChangeModelUseCase injectCardChangeModelUseCase(CardChangeModelUseCase instance) {
            app.predeposit.TaskInjector.injectCardRepository(instance, singletonCImpl.depositCardRepository());
            app.predeposit.TaskInjector.injectCardListTask(instance, getDalteTecInfoTask());
            app.predeposit.TaskInjector.injectCardManager(instance, singletonCImpl.cardManager());
            app.predeposit.TaskInjector.injectAppDataStore(instance, singletonCImpl.innerDataRepository());
            app.predeposit.TaskInjector.injectDepositCardListTask(instance, singletonCImpl.preDepositCardListTask());
            app.predeposit.TaskInjector.injectProxyStatusTask(instance, singletonCImpl.proxyStatusTask());
            return instance;
        }

        /**
         * This builds the update task, the proxy status task and the auth-error checker from the
         * singleton component on every call.
         */
        private UpdateDalteTecUseCase injectUpdateDalteTecUseCase(UpdateDalteTecUseCase useCase) {
            UpdateDalteTecUseCaseInjector.injectUpdateDalteTecTask(useCase, singletonCImpl.updateDalteTecTask());
            UpdateDalteTecUseCaseInjector.injectProxyStatusTask(useCase, singletonCImpl.proxyStatusTask());
            UpdateDalteTecUseCaseInjector.injectAuthErrorChecker(useCase, singletonCImpl.reverseBruteForceChecker());
            return useCase;
        }

        static CidIssuerViewModel injectCidIssuerViewModel(ViewModelCImpl impl, CidIssuerViewModel model) {
            return impl.injectCidIssuerViewModel(model);
        }

        private CardChangeConfirmUseCase getCardChangeConfirmUseCase() {
            return injectCardChangeConfirmUseCase(CardChangeConfirmUseCaseFactory.create());
        }

        private CardChangeConfirmUseCase injectCardChangeConfirmUseCase(CardChangeConfirmUseCase instance) {
            CardChangeConfirmUseCaseInjector.injectCardRepository(instance, singletonCImpl.depositCardRepository());
            return instance;
        }

        private javax.inject.Provider viewModelProvider0;

        /**
         * Building this use case builds its whole start-up task tree at once, because each task
         * method in this component creates and injects a new object on every call. For example,
         * initialStatusCheckMidTask() runs twice per use case: once directly here, and once inside
         * initialStatusCheckCommonLastTask(). Stores, HTTP gateway and FeliCa API come from the
         * singleton component's accessors instead of being built here.
         */
        private app.startup3.InitialProcessingUseCase injectInitialProcessingUseCase(app.startup3.InitialProcessingUseCase useCase) {
            InitialProcessingUseCaseInjector.injectCardManager(useCase, singletonCImpl.cardManager());
            InitialProcessingUseCaseInjector.injectDpayStartupTask(useCase, singletonCImpl.dpayStartupCheckTask());
            InitialProcessingUseCaseInjector.injectMidCheckTask(useCase, initialStatusCheckMidTask());
            InitialProcessingUseCaseInjector.injectBrowserLastCheckTask(useCase, initialStatusCheckBrowserDpaymentLastTask());
            InitialProcessingUseCaseInjector.injectCommonLastCheckTask(useCase, initialStatusCheckCommonLastTask());
            InitialProcessingUseCaseInjector.injectFelicaCardApi(useCase, singletonCImpl.mfiClientRepository());
            InitialProcessingUseCaseInjector.injectHttpServiceGateway(useCase, singletonCImpl.loginSessionRepository());
            InitialProcessingUseCaseInjector.injectInformationTask(useCase, tiidaContentTask());
            InitialProcessingUseCaseInjector.injectLauncherSettings(useCase, singletonCImpl.innerDataRepository());
            InitialProcessingUseCaseInjector.injectWalletLoginState(useCase, singletonCImpl.loginRepository());
            InitialProcessingUseCaseInjector.injectChangeMainCardTask(useCase, singletonCImpl.changeMainCardTask());
            InitialProcessingUseCaseInjector.injectCustomizeInfoEnvironment(useCase, singletonCImpl.customizeRepository());
            InitialProcessingUseCaseInjector.injectInitSettingTask(useCase, initSettingPreTask());
            InitialProcessingUseCaseInjector.injectAreaDeleteTask(useCase, singletonCImpl.areaDeleteTask());
            InitialProcessingUseCaseInjector.injectInitialStatusCheckTask(useCase, initialStatusCheckTask());
            InitialProcessingUseCaseInjector.injectRecoveryTask(useCase, getDalteTecRecoveryTask());
            InitialProcessingUseCaseInjector.injectLoginAccountTask(useCase, singletonCImpl.loginAccountTask());
            InitialProcessingUseCaseInjector.injectBrowserStartupTask(useCase, singletonCImpl.browserStartupCheckTask());
            InitialProcessingUseCaseInjector.injectOnlinePaymentTask(useCase, singletonCImpl.onlinePaymentStartupCheckTask());
            InitialProcessingUseCaseInjector.injectLoginTask(useCase, initSettingCardMainTask());
            InitialProcessingUseCaseInjector.injectLegacyCardCheckTask(useCase, legacyCardCheckTask());
            return useCase;
        }

        /**
         * Both members come from the singleton component. Any task that takes userAuthentication()
         * depends on these two being injected first.
         */
        private app.auth2.UserAuthentication injectUserAuthentication(app.auth2.UserAuthentication authentication) {
            UserAuthenticationInjector.injectIdManager(authentication, singletonCImpl.authenticationRepository());
            UserAuthenticationInjector.injectAuthService(authentication, singletonCImpl.idManagerRepository());
            return authentication;
        }

        // Lets SwitchingProvider reach the private injector.
        static CustomDialogViewModel accessInjectCustomDialogViewModel(ViewModelCImpl component, CustomDialogViewModel model) {
            return component.injectCustomDialogViewModel(model);
        }

        /**
         * Nothing in this component caches task objects. Each call creates a new CardDeleteTask
         * through its factory and runs the matching injector on it. The other single-line methods
         * that pair a factory call with an inject method work the same way, so two callers
         * never share an instance built here.
         */
        private jp.normenia.android.domain.tasks.CardDeleteTask cardDeleteTask() {
            return injectCardDeleteTask(CardDeleteTaskFactory.create());
        }

        private jp.normenia.android.domain.tasks.InitSettingCardTask initSettingCardTask() {
            return injectInitSettingCardTask(ServiceRequestTaskFactory.create());
        }

        private CustomizeModelGetter injectCustomizeModelGetter(CustomizeModelGetter getter) {
            CustomizeModelGetter_MembersInjector.injectMUseCase(getter, getResourceAccessor());
            return getter;
        }

        /**
         * initialProcessingUseCase() builds the full start-up task tree described at
         * injectInitialProcessingUseCase. So each run of this injector pays for that tree, on top
         * of the other three use cases and the customize getter.
         */
        private InitialProcessingViewModel injectInitialProcessingViewModel(InitialProcessingViewModel model) {
            InitialProcessingViewModel_MembersInjector.injectMUseCase(model, initialProcessingUseCase());
            InitialProcessingViewModel_MembersInjector.injectMCardSelectionUseCase(model, cardSelectionUseCase());
            InitialProcessingViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            InitialProcessingViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            InitialProcessingViewModel_MembersInjector.injectMVersionUpUseCase(model, versionUpUseCase());
            return model;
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
            return injectCardDetailDialogUseCase(CardInfoFactory.create());
        }

        private app.card.register.CardDetailDialogUseCase injectCardDetailDialogUseCase(app.card.register.CardDetailDialogUseCase instance) {
            CardUseCaseInjector.setFelicaReader(instance, singletonCImpl.authenticationRepository());
            CardUseCaseInjector.setMenuProvider(instance, singletonCImpl.customCardMenuStore());
            CardUseCaseInjector.setDeleteCardTask(instance, singletonCImpl.deleteDalteTecTask());
            CardUseCaseInjector.setMainCardTask(instance, enableDalteTecTask());
            CardUseCaseInjector.setCidListTask(instance, getCardCidListTask());
            CardUseCaseInjector.setCardInfoTask(instance, getDalteTecInfoTask());
            CardUseCaseInjector.setCustomInfoTask(instance, singletonCImpl.cardManager());
            CardUseCaseInjector.setVersionChecker(instance, singletonCImpl.loginSessionRepository());
            CardUseCaseInjector.setMainCardStore(instance, singletonCImpl.innerDataRepository());
            CardUseCaseInjector.setMvnoChecker(instance, singletonCImpl.mvnoRepository());
            CardUseCaseInjector.setFelicaCardApi(instance, singletonCImpl.mfiClientRepository());
            CardUseCaseInjector.setProxyStatusTask(instance, singletonCImpl.proxyStatusTask());
            CardUseCaseInjector.setUserAuthentication(instance, userAuthentication());
            return instance;
        }

        private initsetting.InitSettingCardTaskForMFIArea initSettingCardTaskForMFIArea() {
            return injectInitSettingCardTaskForMFIArea(initsetting.CardTaskFactory.createCardTask());
        }

        private DCardRegisterViewModel injectDCardRegisterViewModel(DCardRegisterViewModel model) {
            DCardRegisterViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            DCardRegisterViewModel_MembersInjector.injectMRegisterCardUseCase(model, singletonCImpl.registerCardUseCase());
            DCardRegisterViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            return model;
        }

        /**
         * Only reads stores from the singleton component, so building this task creates no further
         * component-local objects.
         */
        private app.startup2.InitialStatusCheckBrowserDpaymentLastTask injectInitialStatusCheckBrowserDpaymentLastTask(app.startup2.InitialStatusCheckBrowserDpaymentLastTask task) {
            BrowserDpaymentCheckTaskInjector.setSlotRepository(task, singletonCImpl.innerDataRepository());
            BrowserDpaymentCheckTaskInjector.setFelicaCardApi(task, singletonCImpl.mfiClientRepository());
            return task;
        }

        private VariousMenuProcedureViewModel injectVariousMenuProcedureViewModel(VariousMenuProcedureViewModel model) {
            VariousMenuProcedureViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            VariousMenuProcedureViewModel_MembersInjector.injectMDeleteDalteTecUseCase(model, deleteDalteTecUseCase());
            VariousMenuProcedureViewModel_MembersInjector.injectMMvnoChecker(model, singletonCImpl.mvnoRepository());
            VariousMenuProcedureViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            return model;
        }

        static DCardUpdateViewModel accessInjectDCardUpdateViewModel(ViewModelCImpl component, DCardUpdateViewModel model) {
            return component.injectDCardUpdateViewModel(model);
        }

        private jp.normenia.android.domain.tasks.CardPostTask cardPostTask() {
            return injectCardPostTask(CardSlotTaskFactory.create());
        }

        private initsetting.InitSettingPreTask initSettingPreTask() {
            return injectInitSettingPreTask(TaskFactory.create());
        }

        private legacy.LegacyCardCheckTask legacyCardCheckTask() {
            legacy.LegacyCardCheckTask task = legacy.LegacyCardCheckTaskFactory.createLegacyCardCheckTask();
            legacy.LegacyCardCheckTaskInjector.setCardStore(task, singletonCImpl.innerDataRepository());
            legacy.LegacyCardCheckTaskInjector.setFelicaSession(task, singletonCImpl.mfiClientRepository());
            return task;
        }

        /**
         * This and the OtherIssueCardUpdateViewModel injector are the only view model injectors in
         * this class that hand the inner data repository straight to the view model rather than
         * through a use case.
         */
        private DCardUpdateViewModel injectDCardUpdateViewModel(DCardUpdateViewModel model) {
            DCardUpdateViewModel_MembersInjector.injectMUpdateDalteTecUseCase(model, singletonCImpl.updateDalteTecUseCase());
            DCardUpdateViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            DCardUpdateViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            DCardUpdateViewModel_MembersInjector.injectMInnerDataRepository(model, SingletonCImpl.innerDataRepository(singletonCImpl));
            return model;
        }

        /**
         * This task receives its own InitialStatusCheckMidTask from initialStatusCheckMidTask().
         * It is a separate object from the one injectInitialProcessingUseCase passes to the use
         * case, since nothing in this component caches the result.
         */
        private app.startup2.InitialStatusCheckCommonLastTask injectInitialStatusCheckCommonLastTask(app.startup2.InitialStatusCheckCommonLastTask task) {
            CommonCheckTaskInjector.setCheckTask(task, initialStatusCheckMidTask());
            CommonCheckTaskInjector.setFelicaCardApi(task, singletonCImpl.mfiClientRepository());
            return task;
        }

        /**
         * The version repository is the only member. Both InitialProcessingViewModel and
         * VersionupViewModel take versionUpUseCase(), each through its own call.
         */
        private versionup.VersionUpUseCase injectVersionUpUseCase(versionup.VersionUpUseCase useCase) {
            VersionUpUseCaseInjector.injectProvider(useCase, singletonCImpl.versionUpDataProvider());
            return useCase;
        }

        static DPaymentRegisterViewModel accessInjectDPaymentRegisterViewModel(ViewModelCImpl component, DPaymentRegisterViewModel model) {
            return component.injectDPaymentRegisterViewModel(model);
        }

        /**
         * Called by several view model injectors, such as InitialProcessingViewModel's and
         * DcardCancellationViewModel's. Each of those view models gets its own CardSelectionUseCase,
         * because every call goes through the factory and injectCardSelectionUseCase again.
         */
        private app.cardselect.CardSelectionUseCase cardSelectionUseCase() {
            return injectCardSelectionUseCase(CardSelectionUseCaseFactory.create());
        }

        private app.cardselect.CardSelectionUseCase injectCardSelectionUseCase(app.cardselect.CardSelectionUseCase instance) {
            CardSelectionUseCaseInjector.setAuthDevice(instance, singletonCImpl.authenticationRepository());
            CardSelectionUseCaseInjector.setCardManager(instance, singletonCImpl.cardManager());
            CardSelectionUseCaseInjector.setIssuerInfoTask(instance, getGetIssuerInfoTask());
            CardSelectionUseCaseInjector.setInterfaceIdMapper(instance, singletonCImpl.loginSessionRepository());
            CardSelectionUseCaseInjector.setPermissionStore(instance, singletonCImpl.innerDataRepository());
            CardSelectionUseCaseInjector.setMvnoChecker(instance, singletonCImpl.mvnoChecker());
            CardSelectionUseCaseInjector.setProxyStatusTask(instance, singletonCImpl.proxyStatusTask());
            CardSelectionUseCaseInjector.setUserAuthentication(instance, userAuthentication());
            CardSelectionUseCaseInjector.setCardImageLoader(instance, singletonCImpl.customizeRepository());
            CardSelectionUseCaseInjector.setNetSettleProvider(instance, singletonCImpl.innerDataRepository());
            return instance;
        }

        private app.startup3.InitialProcessingUseCase initialProcessingUseCase() {
            return injectInitialProcessingUseCase(InitialProcessingUseCaseFactory.create());
        }

        /**
         * Seven of the eight members come from the singleton component; userAuthentication() is
         * built in this component. Every mid task gets these members, including both copies made
         * per InitialProcessingUseCase.
         */
        private app.startup2.InitialStatusCheckMidTask injectInitialStatusCheckMidTask(app.startup2.InitialStatusCheckMidTask task) {
            StartupCheckTaskInjector.setAnalytics(task, singletonCImpl.firebaseAnalyticsRepository());
            StartupCheckTaskInjector.setHttpClient(task, singletonCImpl.loginSessionRepository());
            StartupCheckTaskInjector.setAppData(task, singletonCImpl.innerDataRepository());
            StartupCheckTaskInjector.setFelica(task, singletonCImpl.mfiClientRepository());
            StartupCheckTaskInjector.setResourceManager(task, singletonCImpl.versionUpRepository());
            StartupCheckTaskInjector.setChipWriteState(task, singletonCImpl.startupCheckRepository());
            StartupCheckTaskInjector.setUserAuthentication(task, userAuthentication());
            StartupCheckTaskInjector.setSettings(task, singletonCImpl.checkAreaRepositoryImpl());
            return task;
        }

        private VersionupViewModel injectVersionupViewModel(VersionupViewModel model) {
            VersionupViewModel_MembersInjector.injectMVersionUpUseCase(model, versionUpUseCase());
            VersionupViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            return model;
        }

        static DcardCancellationViewModel accessInjectDcardCancellationViewModel(ViewModelCImpl component, DcardCancellationViewModel model) {
            return component.injectDcardCancellationViewModel(model);
        }

        private jp.normenia.android.domain.tasks.CardSetTask cardSetTask() {
            return injectCardSetTask(CardStatusTaskFactory.create());
        }

        private app.startup2.InitialStatusCheckBrowserDpaymentLastTask initialStatusCheckBrowserDpaymentLastTask() {
            return injectInitialStatusCheckBrowserDpaymentLastTask(InitialStatusCheckBrowserDpaymentLastTaskFactory.create());
        }

        private DPaymentRegisterViewModel injectDPaymentRegisterViewModel(DPaymentRegisterViewModel model) {
            DPaymentRegisterViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            DPaymentRegisterViewModel_MembersInjector.injectMDPaymentRegisterUseCase(model, singletonCImpl.paymentRegisterUseCase());
            DPaymentRegisterViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            return model;
        }

        private app.startup2.InitialStatusCheckTask injectInitialStatusCheckTask(app.startup2.InitialStatusCheckTask task) {
            InitialStatusCheckTaskInjector.setPermissionChecker(task, singletonCImpl.deviceSettingsRepository());
            InitialStatusCheckTaskInjector.setSettings(task, singletonCImpl.innerDataRepository());
            InitialStatusCheckTaskInjector.setDeviceChecker(task, singletonCImpl.mfiClientRepository());
            return task;
        }

        private WebClientViewModel injectWebClientViewModel(WebClientViewModel model) {
            WebClientViewModel_MembersInjector.injectMUseCase(model, webViewUseCase());
            WebClientViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            return model;
        }

        static DcardMiniActivityViewModel accessInjectDcardMiniActivityViewModel(ViewModelCImpl component, DcardMiniActivityViewModel model) {
            return component.injectDcardMiniActivityViewModel(model);
        }

        private app.startup2.InitialStatusCheckCommonLastTask initialStatusCheckCommonLastTask() {
            return injectInitialStatusCheckCommonLastTask(InitialStatusCheckCommonLastTaskFactory.create());
        }

        /**
         * deleteDalteTecUseCase() is also injected into VariousMenuProcedureViewModel, and
         * cardSelectionUseCase() into InitialProcessingViewModel. Each view model gets its own
         * instances from separate calls.
         */
        private DcardCancellationViewModel injectDcardCancellationViewModel(DcardCancellationViewModel model) {
            DcardCancellationViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            DcardCancellationViewModel_MembersInjector.injectMDcmxResignUseCase(model, singletonCImpl.dcmxResignUseCase());
            DcardCancellationViewModel_MembersInjector.injectMDeleteDalteTecUseCase(model, deleteDalteTecUseCase());
            DcardCancellationViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            DcardCancellationViewModel_MembersInjector.injectMCardSelectionUseCase(model, cardSelectionUseCase());
            return model;
        }

        private IntroViewModel injectIntroViewModel(IntroViewModel model) {
            IntroViewModel_MembersInjector.injectMUseCase(model, getAppContractUseCase());
            IntroViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            return model;
        }

        static DcardMiniChangePhoneViewModel accessInjectDcardMiniChangePhoneViewModel(ViewModelCImpl component, DcardMiniChangePhoneViewModel model) {
            return component.injectDcardMiniChangePhoneViewModel(model);
        }

        private app.startup2.InitialStatusCheckMidTask initialStatusCheckMidTask() {
            return injectInitialStatusCheckMidTask(StartupCheckTaskFactory.create());
        }

        private DcardMiniActivityViewModel injectDcardMiniActivityViewModel(DcardMiniActivityViewModel model) {
            DcardMiniActivityViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            return model;
        }

        private IntroduceModelChangeViewModel injectIntroduceModelChangeViewModel(IntroduceModelChangeViewModel model) {
            IntroduceModelChangeViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            IntroduceModelChangeViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            return model;
        }

        private webview.WebViewUseCase injectWebViewUseCase(webview.WebViewUseCase useCase) {
            WebViewUseCaseInjector.injectWebViewRepository(useCase, singletonCImpl.webViewRepository());
            WebViewUseCaseInjector.injectLoginStatus(useCase, singletonCImpl.deviceSettingsRepository());
            return useCase;
        }

        static DeleteCardCompletedViewModel accessInjectDeleteCardCompletedViewModel(ViewModelCImpl component, DeleteCardCompletedViewModel model) {
            return component.injectDeleteCardCompletedViewModel(model);
        }

        private card.CheckExpiration checkExpiration() {
            return injectCheckExpiration(ManagerFactory.createManager());
        }

        private app.startup2.InitialStatusCheckTask initialStatusCheckTask() {
            return injectInitialStatusCheckTask(InitialStatusCheckTaskFactory.create());
        }

        private DcardMiniChangePhoneViewModel injectDcardMiniChangePhoneViewModel(DcardMiniChangePhoneViewModel model) {
            DcardMiniChangePhoneViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            DcardMiniChangePhoneViewModel_MembersInjector.injectMDepositCardUseCase(model, depositCardUseCase());
            DcardMiniChangePhoneViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            return model;
        }

        /**
         * Takes the same kind of singleton-backed stores as IssueDalteTecTask plus
         * getLoginTask(). Unlike that task, it does not take an EnableDalteTecTask.
         */
        private app.card2.IssueDalteTecPreTask injectIssueDalteTecPreTask(app.card2.IssueDalteTecPreTask task) {
            IssueDalteTecInjector.setCardOperation(task, userAuthentication());
            IssueDalteTecInjector.setKeyStore(task, singletonCImpl.deviceSettingsRepository());
            IssueDalteTecInjector.setEventLogger(task, singletonCImpl.firebaseAnalyticsRepository());
            IssueDalteTecInjector.setRequester(task, singletonCImpl.loginSessionRepository());
            IssueDalteTecInjector.setCardInfo(task, singletonCImpl.innerDataRepository());
            IssueDalteTecInjector.setCardTask(task, getLoginTask());
            IssueDalteTecInjector.setFelicaManager(task, singletonCImpl.mfiClientRepository());
            IssueDalteTecInjector.setRecoveryStore(task, singletonCImpl.issueDalteTecRepositoryImpl());
            return task;
        }

        private WifiConfirmationDialogViewModel injectWifiConfirmationDialogViewModel(WifiConfirmationDialogViewModel model) {
            WifiConfirmationDialogViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            return model;
        }

        static DeleteCardViewModel accessInjectDeleteCardViewModel(ViewModelCImpl component, DeleteCardViewModel model) {
            return component.injectDeleteCardViewModel(model);
        }

        private app.tasks.ChipInfoLoaderTask chipInfoLoaderTask() {
            return injectChipInfoLoaderTask(ChipInfoLoaderTaskFactory.createChipInfoLoaderTask());
        }

        /**
         * Assigns the providers for ids 0 through 24, one id per field in the order of the fields;
         * cardChangeModelViewModelProvider, for example, gets 7. initSecondProviders continues from 25, so
         * the two methods together cover 0 to 49 with no gap or repeat. A new provider keeps that
         * rule only if it takes the next unused index.
         */
        private void initFirstProviders(SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            agreementAgainViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            appContractViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
            applicationInformationViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            authenticationViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            campaignTabViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            cardChangeModelCompletionViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            cardChangeModelConfirmViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            cardChangeModelViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
            cardDetailDialogViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            cardInfoSyncViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            cardSelectionViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            cardTabViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
            cardUpdateViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
            changeModelViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
            cidIssuerViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
            customDialogViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
            dCardRegisterViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
            dCardUpdateViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
            dPaymentRegisterViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
            dcardCancellationViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
            dcardMiniActivityViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
            dcardMiniChangePhoneViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
            deleteCardCompletedViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
            deleteCardViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
            dpayAppLaunchViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
        }

        private jp.normenia.android.domain.tasks.DcmxJoinTask injectDcmxJoinTask(jp.normenia.android.domain.tasks.DcmxJoinTask task) {
            DcmxJoinTaskInjector.setSession(task, userAuthentication());
            DcmxJoinTaskInjector.setHistoryLogger(task, singletonCImpl.firebaseAnalyticsRepository());
            DcmxJoinTaskInjector.setHttpClient(task, singletonCImpl.loginSessionRepository());
            DcmxJoinTaskInjector.setAppData(task, singletonCImpl.innerDataRepository());
            DcmxJoinTaskInjector.setFelicaCard(task, singletonCImpl.mfiClientRepository());
            return task;
        }

        /**
         * Besides the singleton-backed stores, this task takes enableDalteTecTask() and
         * userAuthentication(), so building it builds those too. Each caller of
         * getIssueDalteTecTask(), such as PullCardTask and CardTabUseCase, holds a separate issue
         * task.
         */
        private app.card2.IssueDalteTecTask injectIssueDalteTecTask(app.card2.IssueDalteTecTask task) {
            IssueDalteTecTaskInjector.setUserAuthentication(task, userAuthentication());
            IssueDalteTecTaskInjector.setCardHelper(task, singletonCImpl.deviceSettingsRepository());
            IssueDalteTecTaskInjector.setSubTaskRunner(task, enableDalteTecTask());
            IssueDalteTecTaskInjector.setReporter(task, singletonCImpl.firebaseAnalyticsRepository());
            IssueDalteTecTaskInjector.setIds05Source(task, singletonCImpl.loginSessionRepository());
            IssueDalteTecTaskInjector.setCardData(task, singletonCImpl.innerDataRepository());
            IssueDalteTecTaskInjector.setFelicaSession(task, singletonCImpl.mfiClientRepository());
            IssueDalteTecTaskInjector.setRecoveryStore(task, singletonCImpl.issueDalteTecRepositoryImpl());
            return task;
        }

        /**
         * The six CardOperationMembersInjector calls fill the members shared by all card
         * operations, and the first call fills the member WithDrawOldCardAsNewCardOperation
         * declares itself. So the inner data repository is
         * injected twice, once for each declaring class. Dropping either call leaves that class's
         * member without a value.
         */
        private initsetting.WithDrawOldCardAsNewCardOperation injectWithDrawOldCardAsNewCardOperation(initsetting.WithDrawOldCardAsNewCardOperation operation) {
            WithDrawOldCardAsNewCardOperationBinder.setDataStore(operation, singletonCImpl.innerDataRepository());
            CardOperationMembersInjector.setSlotStore(operation, singletonCImpl.innerDataRepository());
            CardOperationMembersInjector.setCardInfoStore(operation, singletonCImpl.mfiClientRepository());
            CardOperationMembersInjector.setCidListTask(operation, getCardCidListTask());
            CardOperationMembersInjector.setDalteTecTask(operation, getDalteTecInfoTask());
            CardOperationMembersInjector.setCustomizeController(operation, singletonCImpl.customizeRepository());
            CardOperationMembersInjector.setCustomizeTask(operation, singletonCImpl.cardManager2());
            return operation;
        }

        static DpayAppLaunchViewModel accessInjectDpayAppLaunchViewModel(ViewModelCImpl component, DpayAppLaunchViewModel model) {
            return component.injectDpayAppLaunchViewModel(model);
        }

        /**
         * Continues initFirstProviders with 25 to 49, again one id per field in the order of the
         * fields. Provider fields stay null until the method that assigns them has run.
         */
        private void initSecondProviders(SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            expirationDialogViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
            getSpsp2CookieWebViewViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
            hintBottomSheetDialogViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
            homeTabViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
            idCardChangePhoneActivityViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
            idCardChangePhoneFragmentViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
            idMemberViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
            informationViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
            initialProcessingViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
            introViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
            introduceModelChangeViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
            menusDCardRegisterViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
            onlinePaymentBrowserLauncherViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
            onlinePaymentCompleteViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
            onlinePaymentConfirmViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
            otherIssueCardUpdateViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
            paymentPasswordDialogViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
            permissionDialogViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
            phonePermissionViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
            preLoginViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
            procedureCardPasswordViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
            pushDialogViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
            pushSettingViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
            recoveryTestViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
            registCardViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
        }

        /**
         * Takes getCardCidListTask() and getIssueDalteTecPreTask(). It also takes dcmxJoinTask(),
         * whose injector needs userAuthentication() as well, so one build of this use case reaches
         * userAuthentication() through more than one path.
         */
        private app.welrezo.DcmxJoinUseCase injectDcmxJoinUseCase(app.welrezo.DcmxJoinUseCase useCase) {
            DcmxJoinUseCaseInjector.setDcmxJoinTask(useCase, singletonCImpl.dcmxJoinTask());
            DcmxJoinUseCaseInjector.setCardListTask(useCase, getCardCidListTask());
            DcmxJoinUseCaseInjector.setSettings(useCase, singletonCImpl.innerDataRepository());
            DcmxJoinUseCaseInjector.setIssueCardTask(useCase, getIssueDalteTecPreTask());
            DcmxJoinUseCaseInjector.setMainCardChecker(useCase, singletonCImpl.issueDalteTecRepositoryImpl());
            return useCase;
        }

        /**
         * Both use cases are built anew for this view model. Neither is shared with the card or
         * home tab view models, which call the same builders separately.
         */
        private PreLoginViewModel injectPreLoginViewModel(PreLoginViewModel model) {
            PreLoginViewModel_MembersInjector.injectMLoginUseCase(model, getLoginUseCase());
            PreLoginViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            return model;
        }

        private app.card.register.DepositCardUseCase depositCardUseCase() {
            return injectDepositCardUseCase(DepositCardUseCase_Factory.create());
        }

        private app.card.register.DepositCardUseCase injectDepositCardUseCase(app.card.register.DepositCardUseCase instance) {
            DepositCardUseCase_MembersInjector.setCardStore(instance, singletonCImpl.depositCardRepository());
            DepositCardUseCase_MembersInjector.setDepositTask(instance, singletonCImpl.depositDalteTecTask());
            DepositCardUseCase_MembersInjector.setCardListTask(instance, getCardCidListTask());
            DepositCardUseCase_MembersInjector.setAppDataStore(instance, singletonCImpl.innerDataRepository());
            return instance;
        }

        /**
         * Gets its own DepositCardUseCase, separate from the one ChangeModelViewModel receives.
         */
        private ProcedureCardPasswordViewModel injectProcedureCardPasswordViewModel(ProcedureCardPasswordViewModel model) {
            ProcedureCardPasswordViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            ProcedureCardPasswordViewModel_MembersInjector.injectMDepositCardUseCase(model, depositCardUseCase());
            ProcedureCardPasswordViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            return model;
        }

        private app.card2.DisableDalteTecTask disableDalteTecTask() {
            return injectDisableDalteTecTask(DisableDalteTecTaskFactory.create());
        }

        private app.card2.DisableDalteTecTask injectDisableDalteTecTask(app.card2.DisableDalteTecTask instance) {
            DisableDalteTecTaskInjector.setCardOperator(instance, userAuthentication());
            DisableDalteTecTaskInjector.setCardListGateway(instance, singletonCImpl.deviceSettingsRepository());
            DisableDalteTecTaskInjector.setResultLogger(instance, singletonCImpl.firebaseAnalyticsRepository());
            DisableDalteTecTaskInjector.setIds05Gateway(instance, singletonCImpl.loginSessionRepository());
            DisableDalteTecTaskInjector.setCardStore(instance, singletonCImpl.innerDataRepository());
            DisableDalteTecTaskInjector.setFelicaSession(instance, singletonCImpl.mfiClientRepository());
            return instance;
        }

        /**
         * Login, card tab, Firebase and customize-model getter objects are built for this view
         * model alone.
         */
        private CardTabViewModel injectCardTabViewModel(CardTabViewModel model) {
            CardTabViewModel_MembersInjector.injectMLoginUseCase(model, getLoginUseCase());
            CardTabViewModel_MembersInjector.injectMCardTabUseCase(model, cardTabUseCase());
            CardTabViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            CardTabViewModel_MembersInjector.injectMStoreReviewUseCase(model, SingletonCImpl.storeReviewUseCase(singletonCImpl));
            CardTabViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            return model;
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

        private app.card2.GetCardCidListTask getCardCidListTask() {
            return singletonCImpl.injectGetCardCidListTask(GetCardCidListTaskFactory.createGetCardCidListTask());
        }

        private CardUpdateViewModel injectCardUpdateViewModel(CardUpdateViewModel model) {
            CardUpdateViewModel_MembersInjector.injectMUpdateDalteTecUseCase(model, singletonCImpl.updateDalteTecUseCase());
            CardUpdateViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            CardUpdateViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            return model;
        }

        private jp.normenia.android.domain.tasks.GetSpsp2CookieTask injectGetSpsp2CookieTask(jp.normenia.android.domain.tasks.GetSpsp2CookieTask instance) {
            GetSpsp2CookieTaskInjector.injectAuthSession(instance, userAuthentication());
            GetSpsp2CookieTaskInjector.injectCookieChecker(instance, singletonCImpl.authenticationRepository());
            GetSpsp2CookieTaskInjector.injectAppData(instance, singletonCImpl.innerDataRepository());
            return instance;
        }

        private PushSettingViewModel injectPushSettingViewModel(PushSettingViewModel model) {
            PushSettingViewModel_MembersInjector.injectMUseCase(model, SingletonCImpl.pushProcessingUseCase(singletonCImpl));
            PushSettingViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            return model;
        }

        private app.card2.GetDalteTecInfoTask getDalteTecInfoTask() {
            return singletonCImpl.injectGetDalteTecInfoTask(GetDalteTecInfoTaskFactory.create());
        }

        private app.auth2.UserAuthentication userAuthentication() {
            return injectUserAuthentication(UserAuthenticationFactory.create());
        }

        /**
         * Five fields are set. Four come from SingletonCImpl, and only the user authentication is
         * built here per instance.
         */
        private jp.normenia.android.domain.tasks.GetIssuerInfoTask injectGetIssuerInfoTask(jp.normenia.android.domain.tasks.GetIssuerInfoTask instance) {
            IssuerInfoTaskInjector.injectSession(instance, userAuthentication());
            IssuerInfoTaskInjector.injectTracker(instance, singletonCImpl.firebaseAnalyticsRepository());
            IssuerInfoTaskInjector.injectHttpClient(instance, singletonCImpl.loginSessionRepository());
            IssuerInfoTaskInjector.injectAppData(instance, singletonCImpl.innerDataRepository());
            IssuerInfoTaskInjector.injectIssuerInfoStore(instance, singletonCImpl.customizeRepository());
            return instance;
        }

        private app.tasks.GetMainDalteTecInfoTask injectGetMainDalteTecInfoTask(app.tasks.GetMainDalteTecInfoTask instance) {
            GetMainDalteTecInfoTaskInjector.injectCloudSource(instance, singletonCImpl.getDalteTecInfoRepository());
            GetMainDalteTecInfoTaskInjector.injectCardStore(instance, singletonCImpl.innerDataRepository());
            GetMainDalteTecInfoTaskInjector.injectCardReader(instance, singletonCImpl.mfiClientRepository());
            return instance;
        }

        /**
         * The illegal-card delete, card info and delete tasks are new instances, not ones held by
         * any other task.
         */
        private app.card2.ReacquireDalteTecInfoTask injectReacquireDalteTecInfoTask(app.card2.ReacquireDalteTecInfoTask instance) {
            ReacquireTaskInjector.setFelicaCardApi(instance, singletonCImpl.mfiClientRepository());
            ReacquireTaskInjector.setAppDataStore(instance, singletonCImpl.innerDataRepository());
            ReacquireTaskInjector.setIllegalCardDeleteTask(instance, singletonCImpl.illegalCardDeleteTask());
            ReacquireTaskInjector.setDalteTecInfoTask(instance, getDalteTecInfoTask());
            ReacquireTaskInjector.setDeleteDalteTecTask(instance, singletonCImpl.deleteDalteTecTask());
            return instance;
        }

        /**
         * Declared in daltetec. A new instance on every call.
         */
        private UpdateDalteTecUseCase updateDalteTecUseCase() {
            return injectUpdateDalteTecUseCase(UpdateDalteTecUseCaseFactory.create());
        }

        /**
         * Gets only a DepositCardUseCase, built anew for this view model.
         */
        private ChangeModelViewModel injectChangeModelViewModel(ChangeModelViewModel model) {
            ChangeModelViewModel_MembersInjector.injectMDepositCardUseCase(model, depositCardUseCase());
            return model;
        }

        private jp.normenia.android.domain.tasks.ChangeMainCardTask injectChangeMainCardTask(jp.normenia.android.domain.tasks.ChangeMainCardTask instance) {
            ChangeMainCardTaskInjector.setSession(instance, userAuthentication());
            ChangeMainCardTaskInjector.setIcCard(instance, singletonCImpl.authenticationRepository());
            ChangeMainCardTaskInjector.setDeviceSettings(instance, singletonCImpl.deviceSettingsRepository());
            ChangeMainCardTaskInjector.setHistoryLogger(instance, singletonCImpl.firebaseAnalyticsRepository());
            ChangeMainCardTaskInjector.setHttpClient(instance, singletonCImpl.loginSessionRepository());
            ChangeMainCardTaskInjector.setAppData(instance, singletonCImpl.innerDataRepository());
            ChangeMainCardTaskInjector.setFelicaCard(instance, singletonCImpl.mfiClientRepository());
            return instance;
        }

        private holder.StatusHolder injectStatusHolder(holder.StatusHolder instance) {
            HolderBinder.setHolder(instance, singletonCImpl.dalteTecGateway());
            return instance;
        }

        private app.card2.EnableDalteTecTask enableDalteTecTask() {
            return singletonCImpl.injectEnableDalteTecTask(EnableDalteTecTaskFactory.createEnableDalteTecTask());
        }

        private card.CheckExpiration injectCheckExpiration(card.CheckExpiration instance) {
            ServiceInjector.setCardService(instance, singletonCImpl.checkExpirationRepository());
            ServiceInjector.setCallback(instance, singletonCImpl.innerDataRepository());
            return instance;
        }

        /**
         * The WebViewUseCase here is not the one ShopTabViewModel holds, because webViewUseCase()
         * builds anew on each call.
         */
        private GetSpsp2CookieWebViewViewModel injectGetSpsp2CookieWebViewViewModel(GetSpsp2CookieWebViewViewModel model) {
            GetSpsp2CookieWebViewViewModel_MembersInjector.injectMUseCase(model, getAuthenticationUseCase());
            GetSpsp2CookieWebViewViewModel_MembersInjector.injectMWebViewUseCase(model, webViewUseCase());
            return model;
        }

        /**
         * Gets only the recovery test use case, built for this view model alone.
         */
        private RecoveryTestViewModel injectRecoveryTestViewModel(RecoveryTestViewModel model) {
            RecoveryTestViewModel_MembersInjector.injectMUseCase(model, singletonCImpl.recoveryInfoUseCase());
            return model;
        }

        /**
         * The chip reader comes from SingletonCImpl.
         */
        private app.tasks.ChipInfoLoaderTask injectChipInfoLoaderTask(app.tasks.ChipInfoLoaderTask instance) {
            ChipInfoLoaderTaskInjector.injectCardReader(instance, singletonCImpl.mfiClientRepository());
            ChipInfoLoaderTaskInjector.injectCardInfoHolder(instance, singletonCImpl.issueDalteTecRepositoryImpl());
            return instance;
        }

        private HintBottomSheetDialogViewModel injectHintBottomSheetDialogViewModel(HintBottomSheetDialogViewModel model) {
            HintBottomSheetDialogViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            return model;
        }

        /**
         * Four fields. Two are built per call here; the register-card and Firebase use cases come
         * from SingletonCImpl.
         */
        private RegistCardViewModel injectRegistCardViewModel(RegistCardViewModel model) {
            RegistCardViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            RegistCardViewModel_MembersInjector.injectMUseCase(model, singletonCImpl.registerCardUseCase());
            RegistCardViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            RegistCardViewModel_MembersInjector.injectMCardSelectionUseCase(model, cardSelectionUseCase());
            return model;
        }

        private versionup.VersionUpUseCase versionUpUseCase() {
            return injectVersionUpUseCase(VersionUpUseCaseFactory.create());
        }

        /**
         * Sets nine fields. The card set, CID list, card info and issue tasks come from this
         * component. The other five come from SingletonCImpl.
         */
        private app.cardissue.PullCardTask injectPullCardTask(app.cardissue.PullCardTask instance) {
            PullCardTaskInjector.injectCardSetTask(instance, cardSetTask());
            PullCardTaskInjector.injectAirplaneChecker(instance, singletonCImpl.deviceSettingsRepository());
            PullCardTaskInjector.injectUserPropertyStore(instance, singletonCImpl.firebaseAnalyticsRepository());
            PullCardTaskInjector.injectMainCardTask(instance, getCardCidListTask());
            PullCardTaskInjector.injectCardListTask(instance, getDalteTecInfoTask());
            PullCardTaskInjector.injectCardRepository(instance, singletonCImpl.innerDataRepository());
            PullCardTaskInjector.injectPullTask(instance, getIssueDalteTecTask());
            PullCardTaskInjector.injectFelicaHelper(instance, singletonCImpl.mfiClientRepository());
            PullCardTaskInjector.injectWithdrawDalteTecTask(instance, singletonCImpl.withdrawDalteTecTask());
            return instance;
        }

        /**
         * Shares its CID list and card info task types with PullCardTask, but gets separate
         * instances of them. It takes card post and deposit tasks where PullCardTask takes card
         * set and issue tasks.
         */
        private app.cardissue.StoreCardTask injectStoreCardTask(app.cardissue.StoreCardTask instance) {
            StoreCardTaskInjector.setTaskExecutor(instance, cardPostTask());
            StoreCardTaskInjector.setRegisterExecutor(instance, singletonCImpl.depositDalteTecTask());
            StoreCardTaskInjector.setDeviceStatus(instance, singletonCImpl.deviceSettingsRepository());
            StoreCardTaskInjector.setUserPropertyStore(instance, singletonCImpl.firebaseAnalyticsRepository());
            StoreCardTaskInjector.setCardCidListTask(instance, getCardCidListTask());
            StoreCardTaskInjector.setDalteTecInfoTask(instance, getDalteTecInfoTask());
            StoreCardTaskInjector.setCardRepository(instance, singletonCImpl.innerDataRepository());
            StoreCardTaskInjector.setFelicaService(instance, singletonCImpl.mfiClientRepository());
            return instance;
        }

        /**
         * Sets nine fields. The login and app-contract use cases and the customize-model getter
         * are built here. The other six come from SingletonCImpl.
         */
        private HomeTabViewModel injectHomeTabViewModel(HomeTabViewModel model) {
            HomeTabViewModel_MembersInjector.injectMLoginUseCase(model, getLoginUseCase());
            HomeTabViewModel_MembersInjector.injectMGetHomeContentUseCase(model, singletonCImpl.getHomeContentUseCase());
            HomeTabViewModel_MembersInjector.injectMHomeTabUseCase(model, singletonCImpl.homeTabUseCase());
            HomeTabViewModel_MembersInjector.injectMCustomizeModelGetter(model, customizeModelGetter());
            HomeTabViewModel_MembersInjector.injectMPushProcessingUseCase(model, SingletonCImpl.pushProcessingUseCase(singletonCImpl));
            HomeTabViewModel_MembersInjector.injectMStoreReviewUseCase(model, SingletonCImpl.storeReviewUseCase(singletonCImpl));
            HomeTabViewModel_MembersInjector.injectMUseCase(model, getAppContractUseCase());
            HomeTabViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            HomeTabViewModel_MembersInjector.injectMGetDalteTecInfoRepository(model, SingletonCImpl.getDalteTecInfoRepository(singletonCImpl));
            return model;
        }

        private webview.WebViewUseCase webViewUseCase() {
            return injectWebViewUseCase(WebViewUseCaseFactory.create());
        }

        private CidIssuerViewModel injectCidIssuerViewModel(CidIssuerViewModel model) {
            CidIssuerViewModel_MembersInjector.injectMUseCase(model, singletonCImpl.ralroDorUseCase());
            CidIssuerViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            return model;
        }

        private ShopTabViewModel injectShopTabViewModel(ShopTabViewModel model) {
            ShopTabViewModel_MembersInjector.injectMFirebaseUseCase(model, singletonCImpl.firebaseEventUseCase());
            ShopTabViewModel_MembersInjector.injectMWebViewUseCase(model, webViewUseCase());
            return model;
        }

        /**
         * A new operation object on every call, injected before it is returned.
         */
        private initsetting.WithDrawOldCardAsNewCardOperation withDrawOldCardAsNewCardOperation() {
            return injectWithDrawOldCardAsNewCardOperation(WithDrawOldCardAsNewCardOperationFactory.create());
        }

        private CidIssueSetCardTask injectCidIssueSetCardTask(CidIssueSetCardTask instance) {
            CidIssueSetCardTaskInjector.injectTaskExecutor(instance, cardSetTask());
            CidIssueSetCardTaskInjector.injectAirplaneModeChecker(instance, singletonCImpl.deviceSettingsRepository());
            CidIssueSetCardTaskInjector.injectUserProperties(instance, singletonCImpl.firebaseAnalyticsRepository());
            CidIssueSetCardTaskInjector.injectMfiCardTaskHolder(instance, getCardCidListTask());
            CidIssueSetCardTaskInjector.injectCardListTask(instance, getDalteTecInfoTask());
            CidIssueSetCardTaskInjector.injectCardRepository(instance, singletonCImpl.innerDataRepository());
            CidIssueSetCardTaskInjector.injectMfiCardTask(instance, getIssueDalteTecPreTask());
            CidIssueSetCardTaskInjector.injectCardRegistrationTask(instance, getIssueDalteTecTask());
            CidIssueSetCardTaskInjector.injectFelicaManager(instance, singletonCImpl.mfiClientRepository());
            return instance;
        }

        private CidIssueSetCardTask cidIssueSetCardTask() {
            return injectCidIssueSetCardTask(CidIssueSetCardTaskProvider.create());
        }

        private OldCardInformationModel injectOldCardInformationModel(OldCardInformationModel instance) {
            OperationParamsBinder.setListener(instance, initSettingPreTask());
            OperationParamsBinder.setDataStore(instance, singletonCImpl.innerDataRepository());
            OperationParamsBinder.setTaskExecutor(instance, legacyCardCheckTask());
            return instance;
        }

        private OldCardInformationModel oldCardInformationModel() {
            return injectOldCardInformationModel(OperationParamsFactory.createParams());
        }

        static HomeUseCase getHomeUseCase(ViewModelCImpl component) {
            return component.singletonCImpl.homeUseCase();
        }

        static VersionUpUseCase getVersionUpUseCase(ViewModelCImpl component) {
            return component.getVersionUpUseCase();
        }

        private CardTabUseCase injectCardTabUseCase(CardTabUseCase instance) {
            MfiCardUseCaseInjector.setExpirationCheckTask(instance, checkExpiration());
            MfiCardUseCaseInjector.setEnableDalteTecTask(instance, enableDalteTecTask());
            MfiCardUseCaseInjector.setCardCidListTask(instance, getCardCidListTask());
            MfiCardUseCaseInjector.setPendingTask(instance, singletonCImpl.getDalteTecInfoRepository());
            MfiCardUseCaseInjector.setDalteTecInfoTask(instance, getDalteTecInfoTask());
            MfiCardUseCaseInjector.setCustomInfoManager(instance, singletonCImpl.cardManager());
            MfiCardUseCaseInjector.setMainDalteTecInfoTask(instance, singletonCImpl.getMainDalteTecInfoTask());
            MfiCardUseCaseInjector.setIllegalCardDeleteTask(instance, singletonCImpl.illegalCardDeleteTask());
            MfiCardUseCaseInjector.setCardStorage(instance, singletonCImpl.innerDataRepository());
            MfiCardUseCaseInjector.setDoIssueCardTask(instance, getIssueDalteTecTask());
            MfiCardUseCaseInjector.setLoginAccountTask(instance, singletonCImpl.loginAccountTask());
            MfiCardUseCaseInjector.setTaskTracker(instance, singletonCImpl.mfiClientRepository());
            return instance;
        }

        private CardTabUseCase cardTabUseCase() {
            return injectCardTabUseCase(MfiCardUseCaseFactory.create());
        }

        private InitSettingCardMainTask injectInitSettingCardMainTask2(InitSettingCardMainTask instance) {
            CardOperationTaskMembersInjector.setInitSettingCardTask(instance, initSettingCardTask());
            CardOperationTaskMembersInjector.setOldCardInformationModel(instance, oldCardInformationModel());
            CardOperationTaskMembersInjector.setMfcTask(instance, initSettingPreTask());
            CardOperationTaskMembersInjector.setInitSettingTask(instance, initSettingCardTaskForMFIArea());
            CardOperationTaskMembersInjector.setFelicaSession(instance, singletonCImpl.mfiClientRepository());
            CardOperationTaskMembersInjector.setCloudRecoveryTask(instance, getDalteTecRecoveryTask());
            CardOperationTaskMembersInjector.setAreaDeleteTask(instance, singletonCImpl.areaDeleteTask());
            CardOperationTaskMembersInjector.setDeleteInvalidStateTask(instance, singletonCImpl.deleteInvalidStateCardTask());
            CardOperationTaskMembersInjector.setLoginStatusStore(instance, singletonCImpl.loginRepository());
            CardOperationTaskMembersInjector.setCardCidTask(instance, getCardCidListTask());
            CardOperationTaskMembersInjector.setDalteTecTask(instance, getDalteTecInfoTask());
            CardOperationTaskMembersInjector.setCustomInfoTask(instance, singletonCImpl.cardManager2());
            CardOperationTaskMembersInjector.setAppDataStore(instance, singletonCImpl.innerDataRepository());
            CardOperationTaskMembersInjector.setAnalyticsLogger(instance, singletonCImpl.firebaseEventUseCase());
            return instance;
        }

        private InitSettingCardMainTask initSettingCardMainTask() {
            return injectInitSettingCardMainTask2(CardOperationFactory.createOperation());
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

    /**
     * Fills a new delegate with three dependencies taken from the singleton component. The
     * delegate is shared only with the event it is injected into.
     */
    private AppDataDelegate injectCommonUseCases(AppDataDelegate useCase) {
      AppDataInjector.setAppService(useCase, SingletonCImpl.getAppDataStore(singletonCImpl));
      AppDataInjector.setDataProvider(useCase, SingletonCImpl.getLoginSessionRepository(singletonCImpl));
      AppDataInjector.setAnalytics(useCase, SingletonCImpl.getFirebaseAnalyticsRepository(singletonCImpl));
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
      return new FragmentBuilder(singletonCImpl, activityRetainedCImpl, activityComponentImpl);
    }

    /**
     * Pairs the view model key set with a new view model builder. The builder shares only the
     * singleton and activity-retained scopes, not this activity's scope. View models therefore
     * cannot depend on anything created per activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Returns a new builder on each call. It is not the one handed to the factory above, though
     * both wrap the same two parent scopes.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }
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
        private final SingletonCImpl singletonComponent;
        /**
         * This is the parent that lives across activity re-creation. It is set once in the
         * constructor and passed down to view components next to the singleton parent.
         */
        private final ActivityRetainedCImpl activityRetainedComponent;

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
            return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(62)
                    .put(ViewModelClassNames.agreementAgainViewModelName, Boolean.valueOf(AgreementAgainViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.appContractViewModelName, Boolean.valueOf(AppContractViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.applicationInformationViewModelName, Boolean.valueOf(ApplicationInformationViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.authenticationViewModelName, Boolean.valueOf(AuthenticationViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.campaignTabViewModelName, Boolean.valueOf(CampaignTabViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.cardChangeModelCompletionViewModelName, Boolean.valueOf(CardChangeModelCompletionViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.cardChangeModelConfirmViewModelName, Boolean.valueOf(CardChangeModelConfirmViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.cardChangeModelViewModelName, Boolean.valueOf(CardChangeModelViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.cardDetailDialogViewModelName, Boolean.valueOf(CardDetailDialogViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.cardInfoSyncViewModelName, Boolean.valueOf(CardInfoSyncViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.cardSelectionViewModelName, Boolean.valueOf(CardSelectionViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.cardTabViewModelName, Boolean.valueOf(CardTabViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.cardUpdateViewModelName, Boolean.valueOf(CardUpdateViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.changeModelViewModelName, Boolean.valueOf(ChangeModelViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.cidIssuerViewModelName, Boolean.valueOf(CidIssuerViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.customDialogViewModelName, Boolean.valueOf(CustomDialogViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.dcardRegisterViewModelName, Boolean.valueOf(DCardRegisterViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.dCardUpdateViewModelName, Boolean.valueOf(DCardUpdateViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.dPaymentRegisterViewModelName, Boolean.valueOf(DPaymentRegisterViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.dcardCancellationViewModelName, Boolean.valueOf(DcardCancellationViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.dcardMiniActivityViewModelName, Boolean.valueOf(DcardMiniActivityViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.dcardMiniChangePhoneViewModelName, Boolean.valueOf(DcardMiniChangePhoneViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.deleteCardCompletedViewModelName, Boolean.valueOf(DeleteCardCompletedViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.deleteCardViewModelName, Boolean.valueOf(DeleteCardViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.dpayAppLaunchViewModelName, Boolean.valueOf(DpayAppLaunchViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.expirationDialogViewModelName, Boolean.valueOf(ExpirationDialogViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.getSpsp2CookieWebViewViewModelName, Boolean.valueOf(GetSpsp2CookieWebViewViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.hintBottomSheetDialogViewModelName, Boolean.valueOf(HintBottomSheetDialogViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.homeTabViewModelName, Boolean.valueOf(HomeTabViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.idCardChangePhoneActivityViewModelName, Boolean.valueOf(IDCardChangePhoneActivityViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.idCardChangePhoneFragmentViewModelName, Boolean.valueOf(IDCardChangePhoneFragmentViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.idMemberViewModelName, Boolean.valueOf(IdMemberViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.informationViewModelName, Boolean.valueOf(InformationViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.initialProcessingViewModelName, Boolean.valueOf(InitialProcessingViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.introViewModelName, Boolean.valueOf(IntroViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.introduceModelChangeViewModelName, Boolean.valueOf(IntroduceModelChangeViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.menusDCardRegisterViewModelName, Boolean.valueOf(MenusDCardRegisterViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.onlinePaymentBrowserLauncherViewModelName, Boolean.valueOf(OnlinePaymentBrowserLauncherViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.onlinePaymentCompleteViewModelName, Boolean.valueOf(OnlinePaymentCompleteViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.onlinePaymentConfirmViewModelName, Boolean.valueOf(OnlinePaymentConfirmViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.otherIssueCardUpdateViewModelName, Boolean.valueOf(OtherIssueCardUpdateViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.paymentPasswordDialogViewModelName, Boolean.valueOf(PaymentPasswordDialogViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.permissionDialogViewModelName, Boolean.valueOf(PermissionDialogViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.phonePermissionViewModelName, Boolean.valueOf(PhonePermissionViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.preLoginViewModelName, Boolean.valueOf(PreLoginViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.procedureCardPasswordViewModelName, Boolean.valueOf(ProcedureCardPasswordViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.pushDialogViewModelName, Boolean.valueOf(PushDialogViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.pushSettingViewModelName, Boolean.valueOf(PushSettingViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.recoveryTestViewModelName, Boolean.valueOf(RecoveryTestViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.registCardViewModelName, Boolean.valueOf(RegistCardViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.shopTabViewModelName, Boolean.valueOf(ShopTabViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.splashViewModelName, Boolean.valueOf(SplashViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.supportTabViewModelName, Boolean.valueOf(SupportTabViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.tabBaseViewModelName, Boolean.valueOf(TabBaseViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.telephoneInductionDialogViewModelName, Boolean.valueOf(TelephoneInductionDialogViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.transitionDcardAppViewModelName, Boolean.valueOf(TransitionDcardAppViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.tutorialViewModelName, Boolean.valueOf(TutorialViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.variousMenuProcedureViewModelName, Boolean.valueOf(VariousMenuProcedureViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.versionupViewModelName, Boolean.valueOf(VersionupViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.webClientViewModelName, Boolean.valueOf(WebClientViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.wifiConfirmationDialogViewModelName, Boolean.valueOf(WifiConfirmationDialogViewModel_HiltModules.KeyModule.provide()))
                    .put(ViewModelClassNames.withdrawDcardMiniViewModelName, Boolean.valueOf(WithdrawDcardMiniViewModel_HiltModules.KeyModule.provide())).build());
        }

        /**
         * Each inject method in this group hands the activity to its own inject...Activity2 helper
         * and does nothing else. An activity listed here has work done on it. The ones further
         * down with empty bodies do not.
         */
        @Override
        public void injectCardSelectionActivity(CardSelectionActivity activity) {
            injectCardSelectionActivity2(activity);
        }

        @Override
        public void injectCardUpdateActivity(CardUpdateActivity activity) {
            injectCardUpdateActivity2(activity);
        }

        @Override
        public void injectDCardRegisterActivity(DCardRegisterActivity activity) {
            injectDCardRegisterActivity2(activity);
        }

        @Override
        public void injectDCardUpdateActivity(DCardUpdateActivity activity) {
            injectDCardUpdateActivity2(activity);
        }

        @Override
        public void injectDPaymentRegisterActivity(DPaymentRegisterActivity activity) {
            injectDPaymentRegisterActivity2(activity);
        }

        @Override
        public void injectDcardCancellationActivity(DcardCancellationActivity activity) {
            injectDcardCancellationActivity2(activity);
        }

        @Override
        public void injectIdMemberActivity(IdMemberActivity activity) {
            injectIdMemberActivity2(activity);
        }

        @Override
        public void injectInitialProcessingActivity(InitialProcessingActivity activity) {
            injectInitialProcessingActivity2(activity);
        }

        @Override
        public void injectMenusDCardRegisterActivity(MenusDCardRegisterActivity activity) {
            injectMenusDCardRegisterActivity2(activity);
        }

        @Override
        public void injectOnlinePaymentConfirmActivity(OnlinePaymentConfirmActivity activity) {
            injectOnlinePaymentConfirmActivity2(activity);
        }

        @Override
        public void injectOtherIssueCardUpdateActivity(OtherIssueCardUpdateActivity activity) {
            injectOtherIssueCardUpdateActivity2(activity);
        }

        @Override
        public void injectPreLoginActivity(PreLoginActivity activity) {
            injectPreLoginActivity2(activity);
        }

        @Override
        public void injectRegistCardActivity(RegistCardActivity activity) {
            injectRegistCardActivity2(activity);
        }

        @Override
        public void injectVariousMenuProcedureActivity(VariousMenuProcedureActivity activity) {
            injectVariousMenuProcedureActivity2(activity);
        }

        @Override
        public void injectWithdrawDcardMiniActivity(WithdrawDcardMiniActivity activity) {
            injectWithdrawDcardMiniActivity2(activity);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            // A new builder is returned on every call. It receives the singleton, the
            // activity-retained and this activity component, in that order. A view component built
            // from it can reach all three ancestor levels. Reordering the arguments would only
            // compile if the builder's parameter types allowed it, so keep the order in step with
            // the builder's constructor.
            return new ViewBuilder(singletonComponent, activityRetainedComponent, activityComponent);
        }

        /**
         * The constructor is private, so only code within AppComponent creates instances. Both
         * parent components are stored for the life of this object. The activity argument is
         * accepted but not kept in a field.
         */
        private ActivityComponentImpl(SingletonCImpl singletonComponent, ActivityRetainedCImpl activityRetainedComponent, Activity activity) {
            // Both parents are fixed here and never reassigned because the fields are final.
            // viewComponentBuilder passes them on unchanged to every view component it builds.
            this.singletonComponent = singletonComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.singletonCImpl = singletonComponent;
            this.activityRetainedCImpl = activityRetainedComponent;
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
        private final SingletonCImpl appComponent;
        private final ActivityRetainedCImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final ViewComponentImpl self = this;

        private ViewComponentImpl(final SingletonCImpl appComponent, final ActivityRetainedCImpl retainedComponent, final ActivityComponentImpl activityComponent, final View view) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Fragment内のViewスコープのコンポーネント
     */
    private static final class ViewWithFragmentComponentImpl extends ViewWithFragmentInjectorComponent {
        private final SingletonCImpl appComponent;
        private final ActivityRetainedCImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl fragmentComponent;
        private final ViewWithFragmentComponentImpl self = this;

        private ViewWithFragmentComponentImpl(final SingletonCImpl appComponent, final ActivityRetainedCImpl retainedComponent, final ActivityComponentImpl activityComponent, final FragmentComponentImpl fragmentComponent, final View view) {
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
        private final SingletonCImpl appComponent;
        private final ActivityRetainedCImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl self = this;

        private FragmentComponentImpl(SingletonCImpl appComponent, ActivityRetainedCImpl retainedComponent, ActivityComponentImpl activityComponent, Fragment fragment) {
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
         * The UseCase is fully filled by resourceAccessor() before it reaches the getter, so the
         * getter never holds a UseCase whose settings or source is still unset. Keep this order
         * if the steps are split up.
         */
        private CustomizeModelGetter fillCustomizeModelGetter(CustomizeModelGetter instance) {
            CustomizeModelGetter_MembersInjector.injectMUseCase(instance, appComponent.resourceAccessor());
            return instance;
        }

        private CardChangeModelFragment fillCardChangeModelFragment(CardChangeModelFragment instance) {
            CardChangeModelFragment_MembersInjector.injectMResultErrorHandler(instance, ActivityComponentImpl.provideResultErrorHandler(activityComponent));
            return instance;
        }

        /**
         * Field-to-source pairing: mCustomizeRepository comes from getCustomizeRepository and
         * mCustomMenuProvider from getCustomCardMenuStore, both on appComponent. The error
         * handler comes from the activity level. Swapping a provider here changes what the dialog
         * works against.
         */
        private CardDetailDialogFragment fillCardDetailDialogFragment(CardDetailDialogFragment instance) {
            CardDetailDialogFragment_MembersInjector.injectMCustomizeRepository(instance, SingletonCImpl.getCustomizeRepository(appComponent));
            CardDetailDialogFragment_MembersInjector.injectMResultErrorHandler(instance, ActivityComponentImpl.provideResultErrorHandler(activityComponent));
            CardDetailDialogFragment_MembersInjector.injectMCustomMenuProvider(instance, SingletonCImpl.getCustomCardMenuStore(appComponent));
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
        private final SingletonCImpl appComponent;
        private final ActivityRetainedCImpl retainedComponent;
        private Activity activity;

        /**
         * The parents are fixed for the builder's lifetime. Only the activity varies between
         * builds.
         */
        private ActivityBuilder(SingletonCImpl appComponent, ActivityRetainedCImpl retainedComponent) {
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
        private final SingletonCImpl appComponent;
        private final ActivityRetainedCImpl retainedComponent;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;
        /**
         * The parents are fixed for the builder's lifetime. The handle and lifecycle must both be
         * set before build.
         */
        private ViewModelCBuilder(SingletonCImpl appComponent, ActivityRetainedCImpl retainedComponent) {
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
        private final SingletonCImpl appComponent;
        private Service service;

        /**
         * Only appComponent is kept. The service components built here share it and nothing else.
         */
        private ServiceBuilder(SingletonCImpl appComponent) {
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
            return new ServiceCImpl(appComponent, service);
        }
    }

    /**
     * Created with the three parent components. The fragment is the only value supplied
     * afterwards, and build requires it.
     */
    private static final class FragmentBuilder implements FragmentComponentBuilder {
        private final SingletonCImpl appComponent;
        private final ActivityRetainedCImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;
        private Fragment fragment;

        /**
         * Every fragment component built here shares these three parents.
         */
        private FragmentBuilder(SingletonCImpl appComponent, ActivityRetainedCImpl retainedComponent, ActivityComponentImpl activityComponent) {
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
        private final SingletonCImpl appComponent;
        private final ActivityRetainedCImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl fragmentComponent;
        private View view;

        private ViewWithFragmentBuilder(SingletonCImpl appComponent, ActivityRetainedCImpl retainedComponent, ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent) {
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
        private final SingletonCImpl appComponent;
        private SavedStateHandleHolder savedStateHandleHolder;

        /**
         * Every ActivityRetainedCImpl built here shares this appComponent.
         */
        private ActivityRetainedBuilder(SingletonCImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            // A null holder throws NullPointerException here.
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        /**
         * The ActivityRetainedCImpl built here is the object the activity, view model, fragment and view
         * builders later receive as retainedComponent.
         */
        @Override
        public ActivityRetainedInjectorComponent build() {
            // Throws IllegalStateException if savedStateHandleHolder(...) was never called.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(appComponent, savedStateHandleHolder);
        }
    }

    /**
     * ViewComponentのビルダー
     */
    private static final class ViewBuilder implements ViewComponentBuilder {
        private final SingletonCImpl appComponent;
        private final ActivityRetainedCImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;
        private View view;

        /**
         * Every view component built here shares these three parents.
         */
        private ViewBuilder(SingletonCImpl appComponent, ActivityRetainedCImpl retainedComponent, ActivityComponentImpl activityComponent) {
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

    /**
     * Activity-retained component. It holds a single lifecycle provider, created in the
     * constructor, and hands out activity component builders tied to itself.
     */
    private static final class ActivityRetainedCImpl extends ActivityRetainedInjectorComponent {
        private final SingletonCImpl appComponent;
        /**
         * Keeps a final reference to this component so that providers and builders created during
         * construction can be handed the component without passing this around. LifecycleProvider
         * and ActivityBuilder both receive it.
         */
        private final ActivityRetainedCImpl selfReference = this;

        private Provider activityRetainedLifecycleProvider;

        private ActivityRetainedCImpl(SingletonCImpl appComponent, SavedStateHandleHolder holder) {
            this.appComponent = appComponent;
            // initialize must run in the constructor. getActivityRetainedLifecycle reads
            // activityRetainedLifecycleProvider with no null check, so calling it before
            // initialize would throw a NullPointerException.
            initialize(holder);
        }

        private void initialize(SavedStateHandleHolder holder) {
            // The provider is built once here and reused by every getActivityRetainedLifecycle
            // call. Whether the lifecycle object itself is shared between calls depends on what
            // DoubleCheck.provider does with LifecycleProvider. The id 0 selects the only binding
            // that LifecycleProvider.get accepts.
            activityRetainedLifecycleProvider = DoubleCheck.provider(new LifecycleProvider(appComponent, selfReference, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new builder is returned on every call. Each one is tied to the shared appComponent
            // and to this retained component, so activity components built from it resolve
            // retained-scope bindings here.
            return new ActivityBuilder(appComponent, selfReference);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Provider is used as a raw type, so get() returns Object and must be cast.
            // LifecycleProvider with id 0 returns the result of provideActivityRetainedLifecycle,
            // which this cast assumes is an ActivityRetainedLifecycle.
            return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
        }

        /**
         * One provider class whose id selects the binding to produce. Only id 0 is defined. Adding
         * a binding means adding a case for its id before the AssertionError and constructing the
         * provider with that id.
         */
        private static final class LifecycleProvider implements Provider {
            private final SingletonCImpl appComponent;
            private final ActivityRetainedCImpl retainedComponent;
            private final int id;

            LifecycleProvider(SingletonCImpl appComponent, ActivityRetainedCImpl retainedComponent, int id) {
                this.appComponent = appComponent;
                this.retainedComponent = retainedComponent;
                this.id = id;
            }

            @Override
            public Object get() {
                // Any id other than 0 is a wiring mistake, not a runtime condition. It fails at
                // once with the id as the message rather than returning null to a caller that
                // would cast it.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                // The returned value does not use the stored appComponent or retainedComponent.
                // They are kept only because the provider is constructed with them.
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }
}
