/*
 * Fills the ten dialog-event fields of a ResultErrorHandler, one field per dialog-event type, from
 * providers handed in at construction. The constructor or create stores the providers.
 * injectMembers later asks each provider for a value and writes it into the handler through the
 * matching static inject method. Those static methods are public, so code that already holds
 * instances can set single fields without any providers. Nothing here checks for null, and fields
 * are written straight into the handler, so the handler's fields must be visible from this
 * package.
 */
package jp.normenia.android.ui.handler;

import dagger.MembersInjector;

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
 * One instance can inject any number of handlers. Calling injectMembers twice on the same handler
 * asks every provider again and replaces all ten fields.
 */
public final class ResultErrorHandler_MembersInjector implements MembersInjector<ResultErrorHandler> {
  /**
   * Providers are kept instead of instances, so values are fetched at each injectMembers call
   * rather than once when the injector is built. The fields are declared alphabetically, which
   * differs from the constructor's parameter order.
   */
  private final Provider<AladinDialogEvent> mAladinDialogEventProvider;

  private final Provider<AplDialogEvent> mAplDialogEventProvider;

  private final Provider<BrandCenterDialogEvent> mBrandCenterDialogEventProvider;

  private final Provider<DcmAuthDialogEvent> mDcmAuthDialogEventProvider;

  private final Provider<FelicaDialogEvent> mFelicaDialogEventProvider;

  private final Provider<HttpCommonDialogEvent> mHttpCommonDialogEventProvider;

  private final Provider<OneTimeUrlDialogEvent> mOneTimeUrlDialogEventProvider;

  private final Provider<OnlinePaymentDialogEvent> mOnlinePaymentDialogEventProvider;

  private final Provider<OtherDialogEvent> mOtherDialogEventProvider;

  private final Provider<ProxyDialogEvent> mProxyDialogEventProvider;

  /**
   * Parameters run HttpCommon, Apl, Proxy, Aladin, Other, DcmAuth, BrandCenter, Felica,
   * OnlinePayment, OneTimeUrl. Each is a Provider of a different type, so passing two in the wrong
   * order is a compile error rather than a silent mix-up.
   */
  public ResultErrorHandler_MembersInjector(Provider<HttpCommonDialogEvent> httpCommonDialogEventProvider, Provider<AplDialogEvent> aplDialogEventProvider, Provider<ProxyDialogEvent> proxyDialogEventProvider, Provider<AladinDialogEvent> aladinDialogEventProvider, Provider<OtherDialogEvent> otherDialogEventProvider, Provider<DcmAuthDialogEvent> dcmAuthDialogEventProvider, Provider<BrandCenterDialogEvent> brandCenterDialogEventProvider, Provider<FelicaDialogEvent> felicaDialogEventProvider, Provider<OnlinePaymentDialogEvent> onlinePaymentDialogEventProvider, Provider<OneTimeUrlDialogEvent> oneTimeUrlDialogEventProvider) {
    this.mHttpCommonDialogEventProvider = httpCommonDialogEventProvider;
    this.mAplDialogEventProvider = aplDialogEventProvider;
    this.mProxyDialogEventProvider = proxyDialogEventProvider;
    this.mAladinDialogEventProvider = aladinDialogEventProvider;
    this.mOtherDialogEventProvider = otherDialogEventProvider;
    this.mDcmAuthDialogEventProvider = dcmAuthDialogEventProvider;
    this.mBrandCenterDialogEventProvider = brandCenterDialogEventProvider;
    this.mFelicaDialogEventProvider = felicaDialogEventProvider;
    this.mOnlinePaymentDialogEventProvider = onlinePaymentDialogEventProvider;
    this.mOneTimeUrlDialogEventProvider = oneTimeUrlDialogEventProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor. It returns the interface
   * type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<ResultErrorHandler> create(Provider<HttpCommonDialogEvent> httpCommonDialogEventProvider, Provider<AplDialogEvent> aplDialogEventProvider, Provider<ProxyDialogEvent> proxyDialogEventProvider, Provider<AladinDialogEvent> aladinDialogEventProvider, Provider<OtherDialogEvent> otherDialogEventProvider, Provider<DcmAuthDialogEvent> dcmAuthDialogEventProvider, Provider<BrandCenterDialogEvent> brandCenterDialogEventProvider, Provider<FelicaDialogEvent> felicaDialogEventProvider, Provider<OnlinePaymentDialogEvent> onlinePaymentDialogEventProvider, Provider<OneTimeUrlDialogEvent> oneTimeUrlDialogEventProvider) {
    return new ResultErrorHandler_MembersInjector(httpCommonDialogEventProvider, aplDialogEventProvider, proxyDialogEventProvider, aladinDialogEventProvider, otherDialogEventProvider, dcmAuthDialogEventProvider, brandCenterDialogEventProvider, felicaDialogEventProvider, onlinePaymentDialogEventProvider, oneTimeUrlDialogEventProvider);
  }

  /**
   * Each static inject method assigns its argument directly, so passing null leaves that handler
   * field null, and a second call simply overwrites the earlier value.
   */
  public static void injectMAladinDialogEvent(ResultErrorHandler handler, AladinDialogEvent aladinDialogEvent) {
    handler.mAladinDialogEvent = aladinDialogEvent;
  }

  public static void injectMAplDialogEvent(ResultErrorHandler handler, AplDialogEvent aplDialogEvent) {
    handler.mAplDialogEvent = aplDialogEvent;
  }

  public static void injectMBrandCenterDialogEvent(ResultErrorHandler handler, BrandCenterDialogEvent brandCenterDialogEvent) {
    handler.mBrandCenterDialogEvent = brandCenterDialogEvent;
  }

  public static void injectMDcmAuthDialogEvent(ResultErrorHandler handler, DcmAuthDialogEvent dcmAuthDialogEvent) {
    handler.mDcmAuthDialogEvent = dcmAuthDialogEvent;
  }

  public static void injectMFelicaDialogEvent(ResultErrorHandler handler, FelicaDialogEvent felicaDialogEvent) {
    handler.mFelicaDialogEvent = felicaDialogEvent;
  }

  public static void injectMHttpCommonDialogEvent(ResultErrorHandler handler, HttpCommonDialogEvent httpCommonDialogEvent) {
    handler.mHttpCommonDialogEvent = httpCommonDialogEvent;
  }

  public static void injectMOneTimeUrlDialogEvent(ResultErrorHandler handler, OneTimeUrlDialogEvent oneTimeUrlDialogEvent) {
    handler.mOneTimeUrlDialogEvent = oneTimeUrlDialogEvent;
  }

  public static void injectMOnlinePaymentDialogEvent(ResultErrorHandler handler, OnlinePaymentDialogEvent onlinePaymentDialogEvent) {
    handler.mOnlinePaymentDialogEvent = onlinePaymentDialogEvent;
  }

  public static void injectMOtherDialogEvent(ResultErrorHandler handler, OtherDialogEvent otherDialogEvent) {
    handler.mOtherDialogEvent = otherDialogEvent;
  }

  public static void injectMProxyDialogEvent(ResultErrorHandler handler, ProxyDialogEvent proxyDialogEvent) {
    handler.mProxyDialogEvent = proxyDialogEvent;
  }

  /**
   * Fields are filled in constructor-parameter order, calling get() once per field per call. If a
   * provider throws partway, fields set earlier keep their new values and later ones keep what
   * they held before. For example, an exception from the Aladin provider leaves HttpCommon, Apl
   * and Proxy already injected but Other onward untouched.
   */
  public void injectMembers(ResultErrorHandler handler) {
    injectMHttpCommonDialogEvent(handler, this.mHttpCommonDialogEventProvider.get());
    injectMAplDialogEvent(handler, this.mAplDialogEventProvider.get());
    injectMProxyDialogEvent(handler, this.mProxyDialogEventProvider.get());
    injectMAladinDialogEvent(handler, this.mAladinDialogEventProvider.get());
    injectMOtherDialogEvent(handler, this.mOtherDialogEventProvider.get());
    injectMDcmAuthDialogEvent(handler, this.mDcmAuthDialogEventProvider.get());
    injectMBrandCenterDialogEvent(handler, this.mBrandCenterDialogEventProvider.get());
    injectMFelicaDialogEvent(handler, this.mFelicaDialogEventProvider.get());
    injectMOnlinePaymentDialogEvent(handler, this.mOnlinePaymentDialogEventProvider.get());
    injectMOneTimeUrlDialogEvent(handler, this.mOneTimeUrlDialogEventProvider.get());
  }
}
