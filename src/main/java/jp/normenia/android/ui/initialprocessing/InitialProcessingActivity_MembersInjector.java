/*
 * Writes seven ResultErrorHandler dependencies into fields of an InitialProcessingActivity. Each
 * field has its own Provider, stored at construction. injectMembers asks every provider for a
 * value in a fixed order and passes each result to a matching static setter, which assigns the
 * activity field directly. The static setters can also be called alone to set a single field.
 * Because they write the fields directly, those fields on InitialProcessingActivity cannot be
 * private.
 */
package jp.normenia.android.ui.initialprocessing;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.normenia.android.ui.handler.ResultErrorHandler;

public final class InitialProcessingActivity_MembersInjector implements MembersInjector<InitialProcessingActivity> {
  /**
   * All seven providers share the type Provider<ResultErrorHandler>, so only argument position in
   * the constructor or create() tells them apart. Swapping two arguments still compiles and
   * quietly wires the wrong handler into a field.
   */
  private final Provider<ResultErrorHandler> mVersionUpResultErrorHandlerProvider;

  private final Provider<ResultErrorHandler> mLegacyCardCheckErrorHandlerProvider;

  private final Provider<ResultErrorHandler> mChangeMainCardErrorHandlerProvider;

  private final Provider<ResultErrorHandler> mDPayStartupErrorHandlerProvider;

  private final Provider<ResultErrorHandler> mBrowserStartupErrorHandlerProvider;

  private final Provider<ResultErrorHandler> mRecoveryErrorHandlerProvider;

  private final Provider<ResultErrorHandler> mInitSettingResultErrorHandlerProvider;

  /**
   * Stores the providers without null checks; a null provider fails only later, with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public InitialProcessingActivity_MembersInjector(
      Provider<ResultErrorHandler> mVersionUpResultErrorHandlerProvider,
      Provider<ResultErrorHandler> mLegacyCardCheckErrorHandlerProvider,
      Provider<ResultErrorHandler> mChangeMainCardErrorHandlerProvider,
      Provider<ResultErrorHandler> mDPayStartupErrorHandlerProvider,
      Provider<ResultErrorHandler> mBrowserStartupErrorHandlerProvider,
      Provider<ResultErrorHandler> mRecoveryErrorHandlerProvider,
      Provider<ResultErrorHandler> mInitSettingResultErrorHandlerProvider) {
    this.mVersionUpResultErrorHandlerProvider = mVersionUpResultErrorHandlerProvider;
    this.mLegacyCardCheckErrorHandlerProvider = mLegacyCardCheckErrorHandlerProvider;
    this.mChangeMainCardErrorHandlerProvider = mChangeMainCardErrorHandlerProvider;
    this.mDPayStartupErrorHandlerProvider = mDPayStartupErrorHandlerProvider;
    this.mBrowserStartupErrorHandlerProvider = mBrowserStartupErrorHandlerProvider;
    this.mRecoveryErrorHandlerProvider = mRecoveryErrorHandlerProvider;
    this.mInitSettingResultErrorHandlerProvider = mInitSettingResultErrorHandlerProvider;
  }

  /**
   * Static factory returning a new injector with the same seven providers in the same argument
   * order as the constructor.
   */
  public static MembersInjector<InitialProcessingActivity> create(
      Provider<ResultErrorHandler> mVersionUpResultErrorHandlerProvider,
      Provider<ResultErrorHandler> mLegacyCardCheckErrorHandlerProvider,
      Provider<ResultErrorHandler> mChangeMainCardErrorHandlerProvider,
      Provider<ResultErrorHandler> mDPayStartupErrorHandlerProvider,
      Provider<ResultErrorHandler> mBrowserStartupErrorHandlerProvider,
      Provider<ResultErrorHandler> mRecoveryErrorHandlerProvider,
      Provider<ResultErrorHandler> mInitSettingResultErrorHandlerProvider) {
    return new InitialProcessingActivity_MembersInjector(mVersionUpResultErrorHandlerProvider, mLegacyCardCheckErrorHandlerProvider, mChangeMainCardErrorHandlerProvider, mDPayStartupErrorHandlerProvider, mBrowserStartupErrorHandlerProvider, mRecoveryErrorHandlerProvider, mInitSettingResultErrorHandlerProvider);
  }

  @Override
  public void injectMembers(InitialProcessingActivity instance) {
    // Every injectMembers call asks each provider again, so each activity gets whatever instance
    // the provider returns at that moment. If one get() throws, the fields after it in this order
    // stay unset.
    injectMVersionUpResultErrorHandler(instance, mVersionUpResultErrorHandlerProvider.get());
    injectMLegacyCardCheckErrorHandler(instance, mLegacyCardCheckErrorHandlerProvider.get());
    injectMChangeMainCardErrorHandler(instance, mChangeMainCardErrorHandlerProvider.get());
    injectMDPayStartupErrorHandler(instance, mDPayStartupErrorHandlerProvider.get());
    injectMBrowserStartupErrorHandler(instance, mBrowserStartupErrorHandlerProvider.get());
    injectMRecoveryErrorHandler(instance, mRecoveryErrorHandlerProvider.get());
    injectMInitSettingResultErrorHandler(instance, mInitSettingResultErrorHandlerProvider.get());
  }

  /**
   * Public and static so one handler can be set on an existing activity without building an
   * injector.
   */
  public static void injectMVersionUpResultErrorHandler(InitialProcessingActivity instance,
      ResultErrorHandler mVersionUpResultErrorHandler) {
    // Plain field write with no null check; a null handler is stored as is.
    instance.mVersionUpResultErrorHandler = mVersionUpResultErrorHandler;
  }

  public static void injectMLegacyCardCheckErrorHandler(InitialProcessingActivity instance,
      ResultErrorHandler mLegacyCardCheckErrorHandler) {
    instance.mLegacyCardCheckErrorHandler = mLegacyCardCheckErrorHandler;
  }

  public static void injectMChangeMainCardErrorHandler(InitialProcessingActivity instance,
      ResultErrorHandler mChangeMainCardErrorHandler) {
    instance.mChangeMainCardErrorHandler = mChangeMainCardErrorHandler;
  }

  public static void injectMDPayStartupErrorHandler(InitialProcessingActivity instance,
      ResultErrorHandler mDPayStartupErrorHandler) {
    instance.mDPayStartupErrorHandler = mDPayStartupErrorHandler;
  }

  public static void injectMBrowserStartupErrorHandler(InitialProcessingActivity instance,
      ResultErrorHandler mBrowserStartupErrorHandler) {
    instance.mBrowserStartupErrorHandler = mBrowserStartupErrorHandler;
  }

  public static void injectMRecoveryErrorHandler(InitialProcessingActivity instance,
      ResultErrorHandler mRecoveryErrorHandler) {
    instance.mRecoveryErrorHandler = mRecoveryErrorHandler;
  }

  public static void injectMInitSettingResultErrorHandler(InitialProcessingActivity instance,
      ResultErrorHandler mInitSettingResultErrorHandler) {
    instance.mInitSettingResultErrorHandler = mInitSettingResultErrorHandler;
  }
}
