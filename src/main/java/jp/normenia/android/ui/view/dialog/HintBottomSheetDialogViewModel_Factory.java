package jp.normenia.android.ui.view.dialog;

import di.Factory;

import javax.inject.Provider;

import analytics.FirebaseEventUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HintBottomSheetDialogViewModel_Factory implements b_2 {
  private final a_2 mFirebaseUseCaseProvider;

  public HintBottomSheetDialogViewModel_Factory(
      a_2 mFirebaseUseCaseProvider) {
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public HintBottomSheetDialogViewModel get() {
    HintBottomSheetDialogViewModel instance = newInstance();
    // Every get() makes a new instance and reads the provider again.
    HintBottomSheetDialogViewModel_MembersInjector.injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static HintBottomSheetDialogViewModel_Factory create(
      a_2 mFirebaseUseCaseProvider) {
    return new HintBottomSheetDialogViewModel_Factory(mFirebaseUseCaseProvider);
  }

  public static HintBottomSheetDialogViewModel newInstance() {
    return new HintBottomSheetDialogViewModel();
  }
}
