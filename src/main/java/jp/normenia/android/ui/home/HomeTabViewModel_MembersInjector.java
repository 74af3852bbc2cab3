/*
 * Injects nine dependencies into a HomeTabViewModel's fields. An instance holds one provider per
 * field, and injectMembers pulls a value from each in a fixed order, while the static inject
 * methods let other code, such as HomeTabViewModel_Factory.get, set one field at a time without a
 * provider. Every setter writes the field directly, so those fields must be non-private and
 * visible within this package, and none of them is checked for null.
 */
package jp.normenia.android.ui.home;

import app.card.register.CardInfoRepository;

import dagger.MembersInjector;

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
 * Works on an already constructed ViewModel; unlike HomeTabViewModel_Factory, it never creates
 * one.
 */
public final class HomeTabViewModel_MembersInjector implements MembersInjector<HomeTabViewModel> {
    private final Provider mLoginUseCaseProvider;

    private final Provider mGetHomeContentUseCaseProvider;

    private final Provider mHomeTabUseCaseProvider;

    private final Provider mCustomizeModelGetterProvider;

    private final Provider mPushProcessingUseCaseProvider;

    private final Provider mStoreReviewUseCaseProvider;

    private final Provider mUseCaseProvider;

    private final Provider mFirebaseUseCaseProvider;

    /**
     * Provider for the CardInfoRepository written into mGetDalteTecInfoRepository.
     */
    private final Provider mGetDalteTecInfoRepositoryProvider;

    /**
     * Arguments are stored by position; since each parameter is a raw Provider, swapping two
     * compiles and only fails at the casts in injectMembers.
     */
    public HomeTabViewModel_MembersInjector(Provider loginUseCaseProvider,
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
     * Returns the injector typed as a raw MembersInjector; the argument order must match the
     * constructor's.
     */
    public static MembersInjector create(Provider loginUseCaseProvider,
            Provider getHomeContentUseCaseProvider, Provider homeTabUseCaseProvider,
            Provider customizeModelGetterProvider, Provider pushProcessingUseCaseProvider,
            Provider storeReviewUseCaseProvider, Provider useCaseProvider,
            Provider firebaseUseCaseProvider, Provider getDalteTecInfoRepositoryProvider) {
        return new HomeTabViewModel_MembersInjector(loginUseCaseProvider, getHomeContentUseCaseProvider, homeTabUseCaseProvider, customizeModelGetterProvider, pushProcessingUseCaseProvider, storeReviewUseCaseProvider, useCaseProvider, firebaseUseCaseProvider, getDalteTecInfoRepositoryProvider);
    }

    /**
     * Overwrites any value already in mLoginUseCase; a null argument is stored as is.
     */
    public static void injectMLoginUseCase(HomeTabViewModel instance, LoginUseCase mLoginUseCase) {
        instance.mLoginUseCase = mLoginUseCase;
    }

    public static void injectMGetHomeContentUseCase(HomeTabViewModel instance,
            GetHomeContentUseCase mGetHomeContentUseCase) {
        instance.mGetHomeContentUseCase = mGetHomeContentUseCase;
    }

    public static void injectMHomeTabUseCase(HomeTabViewModel instance,
            HomeTabUseCase mHomeTabUseCase) {
        instance.mHomeTabUseCase = mHomeTabUseCase;
    }

    public static void injectMCustomizeModelGetter(HomeTabViewModel instance,
            CustomizeModelGetter mCustomizeModelGetter) {
        instance.mCustomizeModelGetter = mCustomizeModelGetter;
    }

    public static void injectMPushProcessingUseCase(HomeTabViewModel instance,
            PushProcessingUseCase mPushProcessingUseCase) {
        instance.mPushProcessingUseCase = mPushProcessingUseCase;
    }

    public static void injectMStoreReviewUseCase(HomeTabViewModel instance,
            StoreReviewUseCase mStoreReviewUseCase) {
        instance.mStoreReviewUseCase = mStoreReviewUseCase;
    }

    /**
     * Sets the field named mUseCase, which holds the AppContractUseCase.
     */
    public static void injectMUseCase(HomeTabViewModel instance, AppContractUseCase mUseCase) {
        instance.mUseCase = mUseCase;
    }

    public static void injectMFirebaseUseCase(HomeTabViewModel instance,
            FirebaseEventUseCase mFirebaseUseCase) {
        instance.mFirebaseUseCase = mFirebaseUseCase;
    }

    /**
     * Sets mGetDalteTecInfoRepository, the only field of repository type among the nine.
     */
    public static void injectMGetDalteTecInfoRepository(HomeTabViewModel instance,
            CardInfoRepository mGetDalteTecInfoRepository) {
        instance.mGetDalteTecInfoRepository = mGetDalteTecInfoRepository;
    }

    /**
     * Calls get on each provider exactly once per injection, in field order; if a provider throws,
     * the fields set before it keep their new values and later ones stay as they were.
     */
    @Override
    public void injectMembers(HomeTabViewModel instance) {
        // Each raw provider result is cast to the setter's parameter type; a mismatch throws
        // ClassCastException before that field is written.
        injectMLoginUseCase(instance, (LoginUseCase) mLoginUseCaseProvider.get());
        injectMGetHomeContentUseCase(instance, (GetHomeContentUseCase) mGetHomeContentUseCaseProvider.get());
        injectMHomeTabUseCase(instance, (HomeTabUseCase) mHomeTabUseCaseProvider.get());
        injectMCustomizeModelGetter(instance, (CustomizeModelGetter) mCustomizeModelGetterProvider.get());
        injectMPushProcessingUseCase(instance, (PushProcessingUseCase) mPushProcessingUseCaseProvider.get());
        injectMStoreReviewUseCase(instance, (StoreReviewUseCase) mStoreReviewUseCaseProvider.get());
        injectMUseCase(instance, (AppContractUseCase) mUseCaseProvider.get());
        injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
        // This is the last setter; once it returns, all nine fields have been assigned from their
        // providers.
        injectMGetDalteTecInfoRepository(instance, (CardInfoRepository) mGetDalteTecInfoRepositoryProvider.get());
    }
}
