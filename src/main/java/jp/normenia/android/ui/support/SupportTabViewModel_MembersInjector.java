/*
 * Injects the analytics and push use cases into an existing SupportTabViewModel by writing its
 * package-private fields directly, which requires this class to be in the same package. Each
 * injectMembers call fetches fresh values from the two providers, analytics first; the static
 * setters are also used by the view model factory.
 */
package jp.normenia.android.ui.support;

import javax.inject.Provider;

import dagger.MembersInjector;

import push.PushProcessingUseCase;

import analytics.FirebaseEventUseCase;

public final class SupportTabViewModel_MembersInjector implements MembersInjector {
    /**
     * Raw provider; values are cast to FirebaseEventUseCase at injection time.
     */
    private final javax.inject.Provider mFirebaseUseCaseProvider;

    /**
     * Raw provider; values are cast to PushProcessingUseCase at injection time.
     */
    private final javax.inject.Provider mPushProcessingUseCaseProvider;

    public SupportTabViewModel_MembersInjector(
            javax.inject.Provider mFirebaseUseCaseProvider,
            javax.inject.Provider mPushProcessingUseCaseProvider) {
        this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
        this.mPushProcessingUseCaseProvider = mPushProcessingUseCaseProvider;
    }

    public static MembersInjector create(
            javax.inject.Provider mFirebaseUseCaseProvider,
            javax.inject.Provider mPushProcessingUseCaseProvider) {
        return new SupportTabViewModel_MembersInjector(mFirebaseUseCaseProvider, mPushProcessingUseCaseProvider);
    }

    public void injectMembers(Object instance) {
        // Casts to SupportTabViewModel; any other object type throws ClassCastException.
        injectMembers((SupportTabViewModel) instance);
    }

    public void injectMembers(SupportTabViewModel instance) {
        injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
        injectMPushProcessingUseCase(instance, (PushProcessingUseCase) mPushProcessingUseCaseProvider.get());
    }

    public static void injectMFirebaseUseCase(
            SupportTabViewModel instance, FirebaseEventUseCase mFirebaseUseCase) {
        // Plain assignment with no null check, so a null from the provider leaves the field null.
        instance.mFirebaseUseCase = mFirebaseUseCase;
    }

    public static void injectMPushProcessingUseCase(
            SupportTabViewModel instance, PushProcessingUseCase mPushProcessingUseCase) {
        // Plain assignment; a null here makes isDeviceSupportGCM fail when called.
        instance.mPushProcessingUseCase = mPushProcessingUseCase;
    }
}
