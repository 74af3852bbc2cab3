/*
 * Builds ResultErrorHandler instances for dependency injection. It keeps one Provider for each of
 * the ten dialog event types. On each get call it creates a fresh handler and fills the handler's
 * package-private dialog event fields from those providers. create and the constructor are
 * equivalent ways to assemble the factory, while newInstance alone returns a handler whose dialog
 * event fields are still null.
 */
package jp.normenia.android.ui.handler;

import di.Factory;

import javax.inject.Provider;

import jp.normenia.android.ui.handler.dialogevent.AladinDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.AplDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.BrandCenterDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.DcmAuthDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.FelicaDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.HttpCommonDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.OneTimeUrlDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.OnlinePaymentDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.OtherDialogEvent;
import jp.normenia.android.ui.handler.dialogevent.ProxyDialogEvent;

/**
 * Implements di.Factory so a graph can obtain ResultErrorHandler through get. Its only state is
 * the providers, which are final and set once in the constructor.
 */
public final class ResultErrorHandler_Factory implements Factory<ResultErrorHandler> {
  private final Provider<HttpCommonDialogEvent> mHttpCommonDialogEventProvider;
  private final Provider<AplDialogEvent> mAplDialogEventProvider;
  private final Provider<ProxyDialogEvent> mProxyDialogEventProvider;
  private final Provider<AladinDialogEvent> mAladinDialogEventProvider;
  private final Provider<OtherDialogEvent> mOtherDialogEventProvider;
  private final Provider<DcmAuthDialogEvent> mDcmAuthDialogEventProvider;
  private final Provider<BrandCenterDialogEvent> mBrandCenterDialogEventProvider;
  private final Provider<FelicaDialogEvent> mFelicaDialogEventProvider;
  private final Provider<OnlinePaymentDialogEvent> mOnlinePaymentDialogEventProvider;
  private final Provider<OneTimeUrlDialogEvent> mOneTimeUrlDialogEventProvider;

  /**
   * Stores each provider unchanged. None is invoked until get, so building the factory creates no
   * dialog event objects.
   */
  public ResultErrorHandler_Factory(Provider<HttpCommonDialogEvent> mHttpCommonDialogEventProvider,
      Provider<AplDialogEvent> mAplDialogEventProvider,
      Provider<ProxyDialogEvent> mProxyDialogEventProvider,
      Provider<AladinDialogEvent> mAladinDialogEventProvider,
      Provider<OtherDialogEvent> mOtherDialogEventProvider,
      Provider<DcmAuthDialogEvent> mDcmAuthDialogEventProvider,
      Provider<BrandCenterDialogEvent> mBrandCenterDialogEventProvider,
      Provider<FelicaDialogEvent> mFelicaDialogEventProvider,
      Provider<OnlinePaymentDialogEvent> mOnlinePaymentDialogEventProvider,
      Provider<OneTimeUrlDialogEvent> mOneTimeUrlDialogEventProvider) {
    this.mHttpCommonDialogEventProvider = mHttpCommonDialogEventProvider;
    this.mAplDialogEventProvider = mAplDialogEventProvider;
    this.mProxyDialogEventProvider = mProxyDialogEventProvider;
    this.mAladinDialogEventProvider = mAladinDialogEventProvider;
    this.mOtherDialogEventProvider = mOtherDialogEventProvider;
    this.mDcmAuthDialogEventProvider = mDcmAuthDialogEventProvider;
    this.mBrandCenterDialogEventProvider = mBrandCenterDialogEventProvider;
    this.mFelicaDialogEventProvider = mFelicaDialogEventProvider;
    this.mOnlinePaymentDialogEventProvider = mOnlinePaymentDialogEventProvider;
    this.mOneTimeUrlDialogEventProvider = mOneTimeUrlDialogEventProvider;
  }

  /**
   * Forwards to the constructor with the providers in the same order. Because each parameter has a
   * distinct generic type, passing one provider in another's place fails at compile time.
   */
  public static ResultErrorHandler_Factory create(
      Provider<HttpCommonDialogEvent> mHttpCommonDialogEventProvider,
      Provider<AplDialogEvent> mAplDialogEventProvider,
      Provider<ProxyDialogEvent> mProxyDialogEventProvider,
      Provider<AladinDialogEvent> mAladinDialogEventProvider,
      Provider<OtherDialogEvent> mOtherDialogEventProvider,
      Provider<DcmAuthDialogEvent> mDcmAuthDialogEventProvider,
      Provider<BrandCenterDialogEvent> mBrandCenterDialogEventProvider,
      Provider<FelicaDialogEvent> mFelicaDialogEventProvider,
      Provider<OnlinePaymentDialogEvent> mOnlinePaymentDialogEventProvider,
      Provider<OneTimeUrlDialogEvent> mOneTimeUrlDialogEventProvider) {
    return new ResultErrorHandler_Factory(mHttpCommonDialogEventProvider,
        mAplDialogEventProvider, mProxyDialogEventProvider, mAladinDialogEventProvider,
        mOtherDialogEventProvider, mDcmAuthDialogEventProvider, mBrandCenterDialogEventProvider,
        mFelicaDialogEventProvider, mOnlinePaymentDialogEventProvider, mOneTimeUrlDialogEventProvider);
  }

  /**
   * Builds a bare handler through its package-private constructor without injecting anything, so
   * callers that need processDialogButton to work must go through get.
   */
  public static ResultErrorHandler newInstance() {
    return new ResultErrorHandler();
  }

  @Override
  public ResultErrorHandler get() {
    // Each get returns a new handler and calls each provider's get once for it, so whether
    // handlers share dialog event objects depends on those providers.
    ResultErrorHandler instance = newInstance();
    // Injection goes through ResultErrorHandler_MembersInjector, one static setter per field, in
    // the same order as the constructor parameters. The handler is returned only after all ten
    // fields are set.
    ResultErrorHandler_MembersInjector.injectMHttpCommonDialogEvent(instance, mHttpCommonDialogEventProvider.get());
    ResultErrorHandler_MembersInjector.injectMAplDialogEvent(instance, mAplDialogEventProvider.get());
    ResultErrorHandler_MembersInjector.injectMProxyDialogEvent(instance, mProxyDialogEventProvider.get());
    ResultErrorHandler_MembersInjector.injectMAladinDialogEvent(instance, mAladinDialogEventProvider.get());
    ResultErrorHandler_MembersInjector.injectMOtherDialogEvent(instance, mOtherDialogEventProvider.get());
    ResultErrorHandler_MembersInjector.injectMDcmAuthDialogEvent(instance, mDcmAuthDialogEventProvider.get());
    ResultErrorHandler_MembersInjector.injectMBrandCenterDialogEvent(instance, mBrandCenterDialogEventProvider.get());
    ResultErrorHandler_MembersInjector.injectMFelicaDialogEvent(instance, mFelicaDialogEventProvider.get());
    ResultErrorHandler_MembersInjector.injectMOnlinePaymentDialogEvent(instance, mOnlinePaymentDialogEventProvider.get());
    ResultErrorHandler_MembersInjector.injectMOneTimeUrlDialogEvent(instance, mOneTimeUrlDialogEventProvider.get());
    return instance;
  }
}
