/*
 * Writes the CustomizeModelGetter field of an existing CustomDialogViewModel. On each call,
 * injectMembers pulls a fresh value from its provider and passes it to the static
 * injectMCustomizeModelGetter, which the factory also calls directly after construction.
 */
package jp.normenia.android.ui.view.dialog;

import dagger.MembersInjector;
import javax.inject.Provider;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class CustomDialogViewModel_MembersInjector implements MembersInjector<CustomDialogViewModel> {
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  public CustomDialogViewModel_MembersInjector(Provider<CustomizeModelGetter> mCustomizeModelGetterProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
  }

  public static MembersInjector<CustomDialogViewModel> create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider) {
    return new CustomDialogViewModel_MembersInjector(mCustomizeModelGetterProvider);
  }

  @Override
  public void injectMembers(CustomDialogViewModel instance) {
    injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
  }

  public static void injectMCustomizeModelGetter(CustomDialogViewModel instance,
      CustomizeModelGetter mCustomizeModelGetter) {
    // Assigns directly to the package-private field and replaces any earlier value.
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }
}
