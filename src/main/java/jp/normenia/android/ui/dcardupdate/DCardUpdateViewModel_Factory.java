/*
 * Builds DCardUpdateViewModel instances. get creates the object with the no-argument constructor,
 * then sets its four dependency fields through the static methods of
 * DCardUpdateViewModel_MembersInjector. The four providers are stored once and queried again on
 * every get call, so each new view model asks the providers afresh. create and newInstance are
 * static entry points: create builds the factory, and newInstance builds a bare model without
 * injection.
 */
package jp.normenia.android.ui.dcardupdate;

import analytics.FirebaseEventUseCase;

import di.ScopedFactory;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

import javax.inject.Provider;

import daltetec.UpdateDalteTecUseCase;

import app.store.AppDataStore;

public final class DCardUpdateViewModel_Factory implements ScopedFactory<DCardUpdateViewModel> {
  private final Provider<UpdateDalteTecUseCase> mUpdateDalteTecUseCaseProvider;

  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  private final Provider<AppDataStore> mInnerDataRepositoryProvider;

  public DCardUpdateViewModel_Factory(Provider<UpdateDalteTecUseCase> mUpdateDalteTecUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<AppDataStore> mInnerDataRepositoryProvider) {
    this.mUpdateDalteTecUseCaseProvider = mUpdateDalteTecUseCaseProvider;
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    this.mInnerDataRepositoryProvider = mInnerDataRepositoryProvider;
  }

  @Override
  public DCardUpdateViewModel get() {
    // Fields are set only after construction, so the view model constructor cannot use them. The
    // order of the four injections does not matter, because each one sets a separate field.
    DCardUpdateViewModel instance = newInstance();
    DCardUpdateViewModel_MembersInjector.injectMUpdateDalteTecUseCase(instance, mUpdateDalteTecUseCaseProvider.get());
    DCardUpdateViewModel_MembersInjector.injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    DCardUpdateViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    DCardUpdateViewModel_MembersInjector.injectMInnerDataRepository(instance, mInnerDataRepositoryProvider.get());
    return instance;
  }

  public static DCardUpdateViewModel_Factory create(
      Provider<UpdateDalteTecUseCase> mUpdateDalteTecUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<AppDataStore> mInnerDataRepositoryProvider) {
    return new DCardUpdateViewModel_Factory(mUpdateDalteTecUseCaseProvider, mCustomizeModelGetterProvider, mFirebaseUseCaseProvider, mInnerDataRepositoryProvider);
  }

  /**
   * Returns a model whose four dependency fields are all still null.
   */
  public static DCardUpdateViewModel newInstance() {
    return new DCardUpdateViewModel();
  }
}
