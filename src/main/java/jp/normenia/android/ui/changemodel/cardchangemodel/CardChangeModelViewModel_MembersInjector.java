/*
 * Fills the three injected fields of a CardChangeModelViewModel from providers. create or the
 * constructor stores one provider per dependency. injectMembers then asks each provider for a
 * value and passes it to the matching static setter, which writes the field on the instance
 * directly.
 */
package jp.normenia.android.ui.changemodel.cardchangemodel;

import app.predeposit.CardChangeModelUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class CardChangeModelViewModel_MembersInjector implements MembersInjector<CardChangeModelViewModel> {
    private final Provider<CardChangeModelUseCase> mCardChangeModelUseCaseProvider;
    private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;
    private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

    /**
     * Parameters come in the order getter, use case, event use case, which differs from the field
     * declaration order, so callers must pass them by position in this order.
     */
    public CardChangeModelViewModel_MembersInjector(Provider<CustomizeModelGetter> mCustomizeModelGetterProvider, Provider<CardChangeModelUseCase> mCardChangeModelUseCaseProvider, Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
        this.mCardChangeModelUseCaseProvider = mCardChangeModelUseCaseProvider;
        this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    }

    public static MembersInjector<CardChangeModelViewModel> create(Provider<CustomizeModelGetter> mCustomizeModelGetterProvider, Provider<CardChangeModelUseCase> mCardChangeModelUseCaseProvider, Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider) {
        return new CardChangeModelViewModel_MembersInjector(mCustomizeModelGetterProvider, mCardChangeModelUseCaseProvider, mFirebaseUseCaseProvider);
    }

    /**
     * Each static setter writes its field straight into the instance, so these fields must be
     * reachable from this package. A setter can also be called alone, without a provider.
     */
    public static void injectMCardChangeModelUseCase(CardChangeModelViewModel instance, CardChangeModelUseCase mCardChangeModelUseCase) {
        instance.mCardChangeModelUseCase = mCardChangeModelUseCase;
    }

    public static void injectMCustomizeModelGetter(CardChangeModelViewModel instance, CustomizeModelGetter mCustomizeModelGetter) {
        instance.mCustomizeModelGetter = mCustomizeModelGetter;
    }

    public static void injectMFirebaseUseCase(CardChangeModelViewModel instance, FirebaseEventUseCase mFirebaseUseCase) {
        instance.mFirebaseUseCase = mFirebaseUseCase;
    }

    /**
     * Calls get on each provider every time it injects, in the order getter, use case, event use
     * case. The instance keeps whatever each provider returns at that moment.
     */
    public void injectMembers(CardChangeModelViewModel instance) {
        injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
        injectMCardChangeModelUseCase(instance, mCardChangeModelUseCaseProvider.get());
        injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    }
}
