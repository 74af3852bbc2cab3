/*
 * Builds a CustomDialogViewModel in two steps. newInstance calls the no-argument constructor, and
 * get then fills the CustomizeModelGetter field through the members injector, using a value taken
 * from the provider.
 */
package jp.normenia.android.ui.view.dialog;

import di.Factory;
import javax.inject.Provider;

import jp.normenia.android.ui.customize.CustomizeModelGetter;

public final class CustomDialogViewModel_Factory implements Factory<CustomDialogViewModel> {
  private final Provider<CustomizeModelGetter> mCustomizeModelGetterProvider;

  public CustomDialogViewModel_Factory(Provider<CustomizeModelGetter> mCustomizeModelGetterProvider) {
    this.mCustomizeModelGetterProvider = mCustomizeModelGetterProvider;
  }

  @Override
  public CustomDialogViewModel get() {
    CustomDialogViewModel instance = newInstance();
    // The provider is queried on each get, so each new view model receives whatever instance the
    // provider hands out at that moment.
    CustomDialogViewModel_MembersInjector.injectMCustomizeModelGetter(instance, mCustomizeModelGetterProvider.get());
    return instance;
  }

  public static CustomDialogViewModel_Factory create(
      Provider<CustomizeModelGetter> mCustomizeModelGetterProvider) {
    return new CustomDialogViewModel_Factory(mCustomizeModelGetterProvider);
  }

  public static CustomDialogViewModel newInstance() {
    return new CustomDialogViewModel();
  }
}
