/*
 * Tells Hilt which concrete class to supply when code in the application-wide singleton component
 * asks for one of the data-layer interfaces below. Each abstract @Binds method maps its return
 * type to the class of its single parameter. Dagger generates the wiring at compile time, so no
 * method here ever runs as ordinary code. Some classes back more than one interface:
 * IssueDalteTecRepositoryImpl serves both MainCardChecker and CardRepository, and
 * InnerDataRepositoryImpl serves both AppDataStore and NetSettleInfoProvider.
 */
package jp.normenia.android.di;

import app.startup2.StartupStatusCallbacks;

import auth.usecase.AuthDevice;

import app.card.register.DalteTecRepository;
import app.card.register.CardInfoRepository;
import app.card.register.CustomMenuProvider;
import app.card.register.CardRepository;
import cardregister.GetIssuerInfoRepository;

import app.card.register.CardImageLoader;

import push.PreferenceStore;
import push.LaunchSettings;
import push.AppDataProvider;
import push.ContentsRepository;

import card.CardInfoService;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import errormessage.HttpServiceGateway;

import jp.normenia.android.data.idmanager.DocomoIdManagerImpl;
import jp.normenia.android.domain.tiida.TiidaContentImageRepository;
import jp.normenia.android.domain.tiida.brand.BrandRepository;
import jp.normenia.android.domain.tiida.campaign.CampaignRepository;
import jp.normenia.android.domain.tiida.information.InformationRepository;

import menu.CustomCardMenuStore;
import menu.DepositCardRepositoryImpl;
import menu.GetDalteTecInfoRepositoryImpl;
import menu.IssueDalteTecRepositoryImpl;

import app.recovery.factory.AplRepositoryImpl;
import app.recovery.factory.FcmRepositoryImpl;
import app.recovery.factory.LaunchRestrictionRepositoryImpl;
import app.recovery.factory.PushContentRepositoryImpl;

import app.http.response.HttpRepositoryImpl;

import customize.CustomizeRepositoryImpl;
import versionupdata.AppVersionUpRepositoryImpl;
import resource.versionup.VersionUpRepositoryImpl;
import app.mvno.MvnoRepositoryImpl;
import app.factory.InnerDataRepositoryImpl;
import expiration2.CheckExpirationRepositoryImpl;
import store.review.StoreReviewRepositoryImpl;
import onlinepayment.OnlinePaymentCompleteRepositoryImpl;
import app.contract.AppContractRepositoryImpl;
import app.base.AbstractHandler;
import auth.AuthenticationRepositoryImpl;
import app.startup.StartupCheckRepositoryImpl;
import auth.adapter.DeviceCheckAdapter;
import app.login.LoginRepositoryImpl;
import devicesettings.DeviceSettingsRepositoryImpl;
import home.HomeRepositoryImpl;
import app.analytics2.FirebaseAnalyticsRepository;
import browser.BrowserStartupCheckRepositoryImpl;
import app.webview.WebViewRepositoryImpl;
import app.brand.BrandRepositoryImpl;
import area.CheckAreaRepositoryImpl;
import cardselection.GetIssuerInfoRepositoryImpl;
import campaign.CampaignRepositoryImpl;
import paymentcheck.OnlinePaymentStartupCheckRepositoryImpl;
import app.daltetec.DalteTecGateway;
import app.mfi.repository.MfiClientRepositoryImpl;

@Module
@InstallIn(SingletonComponent.class)
public abstract class DataModule {

    /**
     * The return type is the key that callers inject, and the parameter type is what Dagger
     * supplies for it. The build fails if the parameter class is not a subtype of the return type
     * or cannot itself be obtained from the graph.
     */
    @Binds
    public abstract CardImageLoader bindCustomizeRepository(final CustomizeRepositoryImpl customizeRepositoryImpl);

    @Binds
    public abstract versionup.DeviceInfoSource bindAppVersionUpRepository(final AppVersionUpRepositoryImpl appVersionUpRepositoryImpl);

    /**
     * The parameter is resource.versionup.VersionUpDataProvider, which has the same simple name as
     * the returned versionup.VersionUpDataProvider. Only the fully qualified names keep the two
     * types apart on this line.
     */
    @Binds
    public abstract versionup.VersionUpDataProvider bindVersionUpRepository(final resource.versionup.VersionUpDataProvider versionUpRepositoryImpl);

    /**
     * IssueDalteTecRepositoryImpl is also the source for CardRepository further down, so a change
     * to that class affects injections of both interfaces. Unless the class is scoped, each of
     * those injections can receive a separate instance.
     */
    @Binds
    public abstract app.welrezo.MainCardChecker bindDcmxJoinRepository(final IssueDalteTecRepositoryImpl issueDalteTecRepositoryImpl);

    @Binds
    public abstract app.mvno.MvnoChecker bindMVNORepository(final MvnoRepositoryImpl mvnoRepositoryImpl);

    /**
     * InnerDataRepositoryImpl also backs NetSettleInfoProvider further down. The parameter there
     * is named cardSelectionRepositoryImpl, but its type is this same class.
     */
    @Binds
    public abstract app.store.AppDataStore bindInnerDataRepository(final InnerDataRepositoryImpl innerDataRepositoryImpl);

    @Binds
    public abstract CardInfoService bindCheckExpirationRepository(final CheckExpirationRepositoryImpl checkExpirationRepositoryImpl);

    @Binds
    public abstract review.StartupCountStore bindStoreReviewRepository(final StoreReviewRepositoryImpl storeReviewRepositoryImpl);

    @Binds
    public abstract paymentcomplete.OnlinePaymentCompleteRepository bindOnlinePaymentCompleteRepository(final OnlinePaymentCompleteRepositoryImpl onlinePaymentCompleteRepositoryImpl);

    @Binds
    public abstract contract.ContractRepository bindAppContractRepository(final AppContractRepositoryImpl appContractRepository);

    @Binds
    public abstract ocsp.OcspRepository bindOcspRepository(final AbstractHandler abstractHandler);

    @Binds
    public abstract AuthDevice bindAuthenticationRepository(final AuthenticationRepositoryImpl authenticationRepositoryImpl);

    @Binds
    public abstract HttpServiceGateway bindAplRepository(final HttpRepositoryImpl httpRepositoryImpl);

    @Binds
    public abstract StartupStatusCallbacks bindStartupCheckRepository(final StartupCheckRepositoryImpl startupCheckRepositoryImpl);

    /**
     * Second interface served by IssueDalteTecRepositoryImpl, alongside MainCardChecker above.
     */
    @Binds
    public abstract CardRepository bindIssueDalteTecRepository(final IssueDalteTecRepositoryImpl issueDalteTecRepositoryImpl);

    /**
     * updatecard.UpdateDalteTecRepository resolves to DeviceCheckAdapter, so any change to that
     * class reaches every injection point of this interface.
     */
    @Binds
    public abstract updatecard.UpdateDalteTecRepository bindUpdateDalteTecRepository(final DeviceCheckAdapter deviceCheckAdapter);

    @Binds
    public abstract DalteTecRepository bindDepositCardRepository(final DepositCardRepositoryImpl depositCardRepositoryImpl);

    /**
     * The source class is written with its qualified name because it is not imported, so moving or
     * renaming app.information.InformationRepositoryImpl means editing this line.
     */
    @Binds
    public abstract InformationRepository bindInformationRepository(final app.information.InformationRepositoryImpl informationRepositoryImpl);

    @Binds
    public abstract login.LoginStatusStore bindLoginRepository(final LoginRepositoryImpl loginRepositoryImpl);

    @Binds
    public abstract login.contract.LoginStatusContract bindDeviceSettingsRepository(final DeviceSettingsRepositoryImpl deviceSettingsRepositoryImpl);

    @Binds
    public abstract home3.PushSettings bindHomeRepository(final HomeRepositoryImpl homeRepositoryImpl);

    @Binds
    public abstract analytics.AnalyticsLogger bindFirebaseRepository(final FirebaseAnalyticsRepository firebaseAnalyticsRepository);

    @Binds
    public abstract startup.BrowserStartupCheckRepository bindBrowserStartupCheckRepository(final BrowserStartupCheckRepositoryImpl browserStartupCheckRepositoryImpl);

    @Binds
    public abstract webview.WhiteListChecker bindWebViewClientRepository(final WebViewRepositoryImpl webViewRepositoryImpl);

    @Binds
    public abstract BrandRepository bindBrandRepository(final BrandRepositoryImpl brandRepositoryImpl);

    @Binds
    public abstract app.device.state.DeviceStateSource bindCheckAreaRepository(final CheckAreaRepositoryImpl checkAreaRepositoryImpl);

    @Binds
    public abstract CustomMenuProvider bindCardMenuListRepository(final CustomCardMenuStore customCardMenuStore);

    /**
     * Like the InformationRepository binding, this names image.ImageRepositoryImpl by its
     * qualified name instead of through an import.
     */
    @Binds
    public abstract TiidaContentImageRepository bindTiidaContentImageRepository(final image.ImageRepositoryImpl imageRepositoryImpl);

    @Binds
    public abstract PreferenceStore bindOperateLaunchRestrictionRepository(final LaunchRestrictionRepositoryImpl launchRestrictionRepositoryImpl);

    /**
     * This interface uses the same source class as AppDataStore. A second binding for
     * NetSettleInfoProvider anywhere in this component would make Dagger report a duplicate
     * binding and fail the build.
     */
    @Binds
    public abstract app.cardselect.NetSettleInfoProvider bindCardSelectionRepository(final InnerDataRepositoryImpl cardSelectionRepositoryImpl);

    @Binds
    public abstract LaunchSettings bindOperateAplRepository(final AplRepositoryImpl aplRepositoryImpl);

    @Binds
    public abstract AppDataProvider bindOperateFcmRepository(final FcmRepositoryImpl fcmRepositoryImpl);

    @Binds
    public abstract ContentsRepository bindOperatePushContentRepository(final PushContentRepositoryImpl pushContentRepositoryImpl);

    @Binds
    public abstract CampaignRepository bindCampaignRepository(final CampaignRepositoryImpl campaignRepositoryImpl);

    @Binds
    public abstract app.payment.StartupRepository bindOnlinePaymentStartupCheckRepository(final OnlinePaymentStartupCheckRepositoryImpl onlinePaymentStartupCheckRepositoryImpl);

    @Binds
    public abstract app.auth2.AuthService bindDcmIdManagerRepository(final DocomoIdManagerImpl docomoIdManagerImpl);

    @Binds
    public abstract CardInfoRepository bindGetDalteTecInfoRepository(final GetDalteTecInfoRepositoryImpl getDalteTecInfoRepositoryImpl);

    @Binds
    public abstract GetIssuerInfoRepository bindGetIssuerInfoRepository(final GetIssuerInfoRepositoryImpl getIssuerInfoRepositoryImpl);

    /**
     * app.dpay.startup.DpayBrowserHost is served by DalteTecGateway, whose own constructor
     * dependencies must also be resolvable from SingletonComponent.
     */
    @Binds
    public abstract app.dpay.startup.DpayBrowserHost bindDpayStartupCheckRepository(final DalteTecGateway dalteTecGateway);

    @Binds
    public abstract felica2.FelicaCardApi bindMfiClientRepository(final MfiClientRepositoryImpl mfiClientRepositoryImpl);
}
