/*
 * Writes the CustomizeModelGetter field of a CustomizeDialogFragment. On each call, injectMembers
 * takes a value from the provider and hands it to the static injectMCustomizeModelGetter, which
 * assigns the package-private field directly; create only wraps the provider in a new injector.
 */
package jp.normenia.android.ui.view.dialog;

import dagger.MembersInjector;
import javax.inject.Provider;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class CustomizeDialogFragment_MembersInjector implements MembersInjector<CustomizeDialogFragment> {
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  public CustomizeDialogFragment_MembersInjector(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
  }

  public static MembersInjector<CustomizeDialogFragment> create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider) {
    return new CustomizeDialogFragment_MembersInjector(mCustomizeModelGetterProvider);
  }

  @Override
  public void injectMembers(CustomizeDialogFragment instance) {
    injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
  }

  public static void injectMCustomizeModelGetter(CustomizeDialogFragment instance,
      CustomizeModelGetter mCustomizeModelGetter) {
    // Replaces any value already held, so injecting twice leaves the getter from the second call.
    instance.mCustomizeModelGetter = mCustomizeModelGetter;
  }
}
