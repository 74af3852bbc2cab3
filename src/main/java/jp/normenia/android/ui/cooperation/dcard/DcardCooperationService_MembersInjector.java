/*
 * Dagger members injector for DcardCooperationService with a single Provider for its binder field.
 * injectMembers takes one binder from the provider per call and assigns it directly to the
 * service's package-visible mBinder; injectMBinder does the same assignment for a given binder.
 */
package jp.normenia.android.ui.cooperation.dcard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DcardCooperationService_MembersInjector implements MembersInjector<DcardCooperationService> {
  private final Provider<DcardCooperationBinder> mBinderProvider;

  public DcardCooperationService_MembersInjector(Provider<DcardCooperationBinder> mBinderProvider) {
    this.mBinderProvider = mBinderProvider;
  }

  public static MembersInjector<DcardCooperationService> create(
      Provider<DcardCooperationBinder> mBinderProvider) {
    return new DcardCooperationService_MembersInjector(mBinderProvider);
  }

  @Override
  public void injectMembers(DcardCooperationService instance) {
    injectMBinder(instance, mBinderProvider.get());
  }

  public static void injectMBinder(DcardCooperationService instance,
      DcardCooperationBinder mBinder) {
    instance.mBinder = mBinder;
  }
}
