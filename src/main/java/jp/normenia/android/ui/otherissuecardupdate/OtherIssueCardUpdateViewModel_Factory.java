/*
 * Builds OtherIssueCardUpdateViewModel instances for Hilt. get() calls the no-argument constructor
 * and then fills the four @Inject fields through the static setters of
 * OtherIssueCardUpdateViewModel_MembersInjector, taking one value from each stored Provider.
 * Because the constructor takes nothing, every dependency stays null until get() finishes. Each
 * get() call creates a new ViewModel and queries every provider again.
 */
package jp.normenia.android.ui.otherissuecardupdate;

import analytics.FirebaseEventUseCase;

import daltetec.UpdateDalteTecUseCase;

import di.Factory;

import app.store.AppDataStore;

import javax.inject.Provider;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtherIssueCardUpdateViewModel_Factory implements Factory<OtherIssueCardUpdateViewModel> {
  // Providers are stored instead of values, so each get() resolves its dependencies again
  // according to how they are bound.
  private final Provider<UpdateDalteTecUseCase> mUpdateDalteTecUseCaseProvider;

  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  private final Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider;

  private final Provider<AppDataStore> mInnerDataRepositoryProvider;

  public OtherIssueCardUpdateViewModel_Factory(
      Provider<UpdateDalteTecUseCase> mUpdateDalteTecUseCaseProvider,
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      Provider<AppDataStore> mInnerDataRepositoryProvider) {
    this.mUpdateDalteTecUseCaseProvider = mUpdateDalteTecUseCaseProvider;
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
    this.mInnerDataRepositoryProvider = mInnerDataRepositoryProvider;
  }

  @Override
  public OtherIssueCardUpdateViewModel get() {
    // Construction comes first because the setters need an existing instance to write into.
    OtherIssueCardUpdateViewModel instance = newInstance();
    // The fields are set in the same order as in injectMembers, though no setter reads another
    // field, so the order carries no dependency.
    OtherIssueCardUpdateViewModel_MembersInjector.injectMUpdateDalteTecUseCase(instance, mUpdateDalteTecUseCaseProvider.get());
    OtherIssueCardUpdateViewModel_MembersInjector.injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    OtherIssueCardUpdateViewModel_MembersInjector.injectMFirebaseUseCase(instance, mFirebaseUseCaseProvider.get());
    OtherIssueCardUpdateViewModel_MembersInjector.injectMInnerDataRepository(instance, mInnerDataRepositoryProvider.get());
    return instance;
  }

  // Only wraps the constructor; the javax.inject.Provider parameters are the same type that the
  // constructor imports.
  public static OtherIssueCardUpdateViewModel_Factory create(
      javax.inject.Provider<UpdateDalteTecUseCase> mUpdateDalteTecUseCaseProvider,
      javax.inject.Provider<CustomizeModelGetter> mCustomizeModelGetterProvider,
      javax.inject.Provider<FirebaseEventUseCase> mFirebaseUseCaseProvider,
      javax.inject.Provider<AppDataStore> mInnerDataRepositoryProvider) {
    return new OtherIssueCardUpdateViewModel_Factory(mUpdateDalteTecUseCaseProvider, mCustomizeModelGetterProvider, mFirebaseUseCaseProvider, mInnerDataRepositoryProvider);
  }

  // Calls only the empty constructor, so all four injected fields are left null.
  public static OtherIssueCardUpdateViewModel newInstance() {
    return new OtherIssueCardUpdateViewModel();
  }
}
