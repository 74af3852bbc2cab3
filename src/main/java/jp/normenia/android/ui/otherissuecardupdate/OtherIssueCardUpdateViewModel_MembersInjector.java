/*
 * Assigns the four @Inject fields of OtherIssueCardUpdateViewModel from stored Providers.
 * injectMembers takes one value from each provider and passes it to the matching static setter.
 * OtherIssueCardUpdateViewModel_Factory calls the same setters directly after construction, so
 * these static methods are the only code shown that writes those fields. The setters assign
 * package-visible fields, so this class must stay in the ViewModel's package and the fields must
 * stay non-private.
 */
package jp.normenia.android.ui.otherissuecardupdate;

import analytics.FirebaseEventUseCase;

import daltetec.UpdateDalteTecUseCase;

import dagger.MembersInjector;

import app.store.AppDataStore;

import javax.inject.Provider;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtherIssueCardUpdateViewModel_MembersInjector implements MembersInjector<OtherIssueCardUpdateViewModel> {
  // Each provider is queried on every injectMembers call; no value is cached here.
  private final Provider<UpdateDalteTecUseCase> mUpdateDalteTecUseCaseProvider;

  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  private final Provider<AppDataStore> mInnerDataRepositoryProvider;

  public OtherIssueCardUpdateViewModel_MembersInjector(
      Provider<UpdateDalteTecUseCase> mUpdateDalteTecUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<AppDataStore> mInnerDataRepositoryProvider) {
    this.mUpdateDalteTecUseCaseProvider = mUpdateDalteTecUseCaseProvider;
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    this.mInnerDataRepositoryProvider = mInnerDataRepositoryProvider;
  }

  public static MembersInjector<OtherIssueCardUpdateViewModel> create(
      Provider<UpdateDalteTecUseCase> mUpdateDalteTecUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<AppDataStore> mInnerDataRepositoryProvider) {
    return new OtherIssueCardUpdateViewModel_MembersInjector(mUpdateDalteTecUseCaseProvider, mCustomizeModelGetterProvider, mFirebaseUseCaseProvider, mInnerDataRepositoryProvider);
  }

  @Override
  public void injectMembers(OtherIssueCardUpdateViewModel instance) {
    // The order carries no dependency, because each setter writes one field and reads nothing.
    injectMUpdateDalteTecUseCase(instance, mUpdateDalteTecUseCaseProvider.get());
    injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    injectMInnerDataRepository(instance, mInnerDataRepositoryProvider.get());
  }

  // Static, so the factory can inject without creating a MembersInjector. A null argument is
  // stored as it is.
  public static void injectMUpdateDalteTecUseCase(OtherIssueCardUpdateViewModel instance,
      UpdateDalteTecUseCase mUpdateDalteTecUseCase) {
    instance.mUpdateDalteTecUseCase = mUpdateDalteTecUseCase;
  }

  public static void injectMCustomizeModelGetter(OtherIssueCardUpdateViewModel instance,
      CustomizeModelGetter mCustomizeModelGetter) {
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }

  public static void injectMFirebaseUseCase(OtherIssueCardUpdateViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }

  public static void injectMInnerDataRepository(OtherIssueCardUpdateViewModel instance,
      AppDataStore mInnerDataRepository) {
    instance.mInnerDataRepository = mInnerDataRepository;
  }
}
