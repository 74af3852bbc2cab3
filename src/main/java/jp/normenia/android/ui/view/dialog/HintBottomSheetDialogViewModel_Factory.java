/*
 * Produces HintBottomSheetDialogViewModel instances. get calls the no-argument constructor and
 * then sets mFirebaseUseCase through the members injector, because the use case is field-injected
 * and not a constructor parameter. The provider is raw, so its value is cast to
 * FirebaseEventUseCase.
 */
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
public final class HintBottomSheetDialogViewModel_Factory implements Factory {
  private final Provider mFirebaseUseCaseProvider;

  public HintBottomSheetDialogViewModel_Factory(
      Provider mFirebaseUseCaseProvider) {
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  @Override
  public HintBottomSheetDialogViewModel get() {
    HintBottomSheetDialogViewModel instance = newInstance();
    // A fresh provider lookup happens for each instance. If the value is not a
    // FirebaseEventUseCase, the cast throws ClassCastException.
    HintBottomSheetDialogViewModel_MembersInjector.injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
    return instance;
  }

  public static HintBottomSheetDialogViewModel_Factory create(
      Provider mFirebaseUseCaseProvider) {
    return new HintBottomSheetDialogViewModel_Factory(mFirebaseUseCaseProvider);
  }

  public static HintBottomSheetDialogViewModel newInstance() {
    return new HintBottomSheetDialogViewModel();
  }
}
