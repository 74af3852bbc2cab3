/*
 * Sets the four dependency fields of DCardUpdateViewModel: the update use case, the customize
 * getter, the analytics use case and the data store. injectMembers takes one value from each
 * stored provider and passes it to the matching static method, which assigns the field directly.
 * These assignments compile only because the fields are package-private and this class shares
 * their package. DCardUpdateViewModel_Factory calls the static methods itself instead of using an
 * instance of this class, so both paths must change together when a field is added or removed.
 */
package jp.normenia.android.ui.dcardupdate;

import analytics.FirebaseEventUseCase;

import dagger.MembersInjector;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

import javax.inject.Provider;

import daltetec.UpdateDalteTecUseCase;

import app.store.AppDataStore;

public final class DCardUpdateViewModel_MembersInjector implements MembersInjector<DCardUpdateViewModel> {
  private final Provider<UpdateDalteTecUseCase> mUpdateDalteTecUseCaseProvider;

  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  private final Provider<AppDataStore> mInnerDataRepositoryProvider;

  public DCardUpdateViewModel_MembersInjector(
      Provider<UpdateDalteTecUseCase> mUpdateDalteTecUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<AppDataStore> mInnerDataRepositoryProvider) {
    this.mUpdateDalteTecUseCaseProvider = mUpdateDalteTecUseCaseProvider;
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    this.mInnerDataRepositoryProvider = mInnerDataRepositoryProvider;
  }

  public static MembersInjector<DCardUpdateViewModel> create(
      Provider<UpdateDalteTecUseCase> mUpdateDalteTecUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<AppDataStore> mInnerDataRepositoryProvider) {
    return new DCardUpdateViewModel_MembersInjector(mUpdateDalteTecUseCaseProvider, mCustomizeModelGetterProvider, mFirebaseUseCaseProvider, mInnerDataRepositoryProvider);
  }

  @Override
  public void injectMembers(DCardUpdateViewModel instance) {
    // Reads each provider once per call, in field order; if a provider throws, the later fields
    // are left unset.
    injectMUpdateDalteTecUseCase(instance, mUpdateDalteTecUseCaseProvider.get());
    injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    injectMInnerDataRepository(instance, mInnerDataRepositoryProvider.get());
  }

  public static void injectMUpdateDalteTecUseCase(DCardUpdateViewModel instance,
      UpdateDalteTecUseCase mUpdateDalteTecUseCase) {
    // There is no null check here: any value passed in, including null, replaces the field.
    instance.mUpdateDalteTecUseCase = mUpdateDalteTecUseCase;
  }

  public static void injectMCustomizeModelGetter(DCardUpdateViewModel instance,
      CustomizeModelGetter mCustomizeModelGetter) {
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }

  public static void injectMFirebaseUseCase(DCardUpdateViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }

  public static void injectMInnerDataRepository(DCardUpdateViewModel instance,
      AppDataStore mInnerDataRepository) {
    instance.mInnerDataRepository = mInnerDataRepository;
  }
}
