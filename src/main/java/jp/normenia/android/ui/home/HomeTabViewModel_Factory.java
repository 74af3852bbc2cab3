/*
 * Builds HomeTabViewModel instances for the dependency graph: the constructor stores nine
 * providers, and get creates a ViewModel with the no-arg constructor and then fills its nine
 * fields through the static setters of HomeTabViewModel_MembersInjector. Nothing is cached here;
 * each get call asks every provider again, so whether dependencies are shared depends on the
 * providers passed to create. The providers must be passed in parameter order, since all are raw
 * Provider and a mix-up compiles but fails at the casts in get.
 */
package jp.normenia.android.ui.home;

import app.card.register.CardInfoRepository;

import di.Factory;

import javax.inject.Provider;

import push.PushProcessingUseCase;

import analytics.FirebaseEventUseCase;

import home2.GetHomeContentUseCase;

import home2.HomeTabUseCase;

import login.LoginUseCase;

import review.StoreReviewUseCase;

import contract.AppContractUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

/**
 * Implements Factory<HomeTabViewModel>, so the graph obtains view models by calling get.
 */
public final class HomeTabViewModel_Factory implements Factory<HomeTabViewModel> {
    private final Provider mLoginUseCaseProvider;

    private final Provider mGetHomeContentUseCaseProvider;

    private final Provider mHomeTabUseCaseProvider;

    private final Provider mCustomizeModelGetterProvider;

    private final Provider mPushProcessingUseCaseProvider;

    private final Provider mStoreReviewUseCaseProvider;

    private final Provider mUseCaseProvider;

    private final Provider mFirebaseUseCaseProvider;

    /**
     * Supplies the CardInfoRepository stored into the ViewModel's mGetDalteTecInfoRepository
     * field.
     */
    private final Provider mGetDalteTecInfoRepositoryProvider;

    public HomeTabViewModel_Factory(Provider loginUseCaseProvider,
            Provider getHomeContentUseCaseProvider, Provider homeTabUseCaseProvider,
            Provider customizeModelGetterProvider, Provider pushProcessingUseCaseProvider,
            Provider storeReviewUseCaseProvider, Provider useCaseProvider,
            Provider firebaseUseCaseProvider, Provider getDalteTecInfoRepositoryProvider) {
        this.mLoginUseCaseProvider = loginUseCaseProvider;
        this.mGetHomeContentUseCaseProvider = getHomeContentUseCaseProvider;
        this.mHomeTabUseCaseProvider = homeTabUseCaseProvider;
        this.mCustomizeModelGetterProvider = customizeModelGetterProvider;
        this.mPushProcessingUseCaseProvider = pushProcessingUseCaseProvider;
        this.mStoreReviewUseCaseProvider = storeReviewUseCaseProvider;
        this.mUseCaseProvider = useCaseProvider;
        this.mFirebaseUseCaseProvider = firebaseUseCaseProvider;
        this.mGetDalteTecInfoRepositoryProvider = getDalteTecInfoRepositoryProvider;
    }

    /**
     * Static entry for the graph; equivalent to the constructor, with the same argument order.
     */
    public static HomeTabViewModel_Factory create(Provider loginUseCaseProvider,
            Provider getHomeContentUseCaseProvider, Provider homeTabUseCaseProvider,
            Provider customizeModelGetterProvider, Provider pushProcessingUseCaseProvider,
            Provider storeReviewUseCaseProvider, Provider useCaseProvider,
            Provider firebaseUseCaseProvider, Provider getDalteTecInfoRepositoryProvider) {
        return new HomeTabViewModel_Factory(loginUseCaseProvider, getHomeContentUseCaseProvider,
                homeTabUseCaseProvider, customizeModelGetterProvider, pushProcessingUseCaseProvider,
                storeReviewUseCaseProvider, useCaseProvider, firebaseUseCaseProvider,
                getDalteTecInfoRepositoryProvider);
    }

    /**
     * Returns a ViewModel whose injected fields are all still unset; callers must inject members
     * before using it, as get does.
     */
    public static HomeTabViewModel newInstance() {
        return new HomeTabViewModel();
    }

    @Override
    public HomeTabViewModel get() {
        // Fields are set only after construction, so HomeTabViewModel's constructor cannot use any
        // of them.
        HomeTabViewModel instance = newInstance();
        // Each raw provider result is cast to the field type; a wrong type throws
        // ClassCastException before the instance is returned.
        HomeTabViewModel_MembersInjector.injectMLoginUseCase(instance, (LoginUseCase) mLoginUseCaseProvider.get());
        HomeTabViewModel_MembersInjector.injectMGetHomeContentUseCase(instance, (GetHomeContentUseCase) mGetHomeContentUseCaseProvider.get());
        HomeTabViewModel_MembersInjector.injectMHomeTabUseCase(instance, (HomeTabUseCase) mHomeTabUseCaseProvider.get());
        HomeTabViewModel_MembersInjector.injectMCustomizeModelGetter(instance, (CustomizeModelGetter) mCustomizeModelGetterProvider.get());
        HomeTabViewModel_MembersInjector.injectMPushProcessingUseCase(instance, (PushProcessingUseCase) mPushProcessingUseCaseProvider.get());
        HomeTabViewModel_MembersInjector.injectMStoreReviewUseCase(instance, (StoreReviewUseCase) mStoreReviewUseCaseProvider.get());
        HomeTabViewModel_MembersInjector.injectMUseCase(instance, (AppContractUseCase) mUseCaseProvider.get());
        HomeTabViewModel_MembersInjector.injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
        HomeTabViewModel_MembersInjector.injectMGetDalteTecInfoRepository(instance, (CardInfoRepository) mGetDalteTecInfoRepositoryProvider.get());
        // The returned instance is new on every call.
        return instance;
    }
}
