/*
 * A Dagger members injector for MenusDCardRegisterActivity that keeps one provider for
 * ResultErrorHandler. On each injectMembers call it takes an instance from that provider and
 * writes it into the activity's package-visible mResultErrorHandler field. The static helper
 * performs the same write with an instance given by the caller.
 */
package jp.normenia.android.ui.menusdcardregister;

import dagger.MembersInjector;

import jp.normenia.android.ui.handler.ResultErrorHandler;

public final class MenusDCardRegisterActivity_MembersInjector implements MembersInjector<MenusDCardRegisterActivity> {
  /**
   * Raw provider whose value is cast on each injection, so a provider yielding another type fails
   * with ClassCastException.
   */
  private final javax.inject.Provider mResultErrorHandlerProvider;

  public MenusDCardRegisterActivity_MembersInjector(
      javax.inject.Provider mResultErrorHandlerProvider) {
    this.mResultErrorHandlerProvider = mResultErrorHandlerProvider;
  }

  public static MembersInjector<MenusDCardRegisterActivity> create(
      javax.inject.Provider mResultErrorHandlerProvider) {
    return new MenusDCardRegisterActivity_MembersInjector(mResultErrorHandlerProvider);}


  @Override
  public void injectMembers(MenusDCardRegisterActivity instance) {
    injectMResultErrorHandler(instance, (ResultErrorHandler) mResultErrorHandlerProvider.get());}

  public static void injectMResultErrorHandler(MenusDCardRegisterActivity instance,
      ResultErrorHandler mResultErrorHandler) {
    // A direct field write, which needs the activity field to stay visible within this package.
    instance.mResultErrorHandler = mResultErrorHandler;}

}
