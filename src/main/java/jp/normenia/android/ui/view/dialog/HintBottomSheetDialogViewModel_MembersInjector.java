/*
 * Writes the field-injected mFirebaseUseCase into a HintBottomSheetDialogViewModel. injectMembers
 * takes a fresh value from the provider on each call and passes it to the static
 * injectMFirebaseUseCase. The factory also calls that static method directly. The field is
 * package-private, so this class has to stay in the ViewModel's package.
 */
package jp.normenia.android.ui.view.dialog;

import javax.inject.Provider;

import dagger.MembersInjector;

import analytics.FirebaseEventUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HintBottomSheetDialogViewModel_MembersInjector implements MembersInjector {
  private final javax.inject.Provider mFirebaseUseCaseProvider;

  public HintBottomSheetDialogViewModel_MembersInjector(
      javax.inject.Provider mFirebaseUseCaseProvider) {
    this.mFirebaseUseCaseProvider = mFirebaseUseCaseProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider mFirebaseUseCaseProvider) {
    return new HintBottomSheetDialogViewModel_MembersInjector(mFirebaseUseCaseProvider);
  }

  public void injectMembers(Object instance) {
    // The untyped overload casts its argument and throws ClassCastException for any other type.
    injectMembers((HintBottomSheetDialogViewModel) instance);
  }

  public void injectMembers(HintBottomSheetDialogViewModel instance) {
    injectMFirebaseUseCase(instance, (FirebaseEventUseCase) mFirebaseUseCaseProvider.get());
  }

  public static void injectMFirebaseUseCase(HintBottomSheetDialogViewModel instance,
      FirebaseEventUseCase mFirebaseUseCase) {
    instance.mFirebaseUseCase = mFirebaseUseCase;
  }
}
