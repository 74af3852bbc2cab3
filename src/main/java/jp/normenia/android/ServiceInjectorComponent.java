package jp.normenia.android;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import jp.normenia.android.ui.cooperation.dcard.DcardCooperationService_GeneratedInjector;
import jp.normenia.android.ui.fcm.FCMMessageProcessServiceJobIntent_GeneratedInjector;
import jp.normenia.android.ui.fcm.FCMMessageProcessService_GeneratedInjector;
import jp.normenia.android.ui.fcm.FCMReceiverService_GeneratedInjector;
import jp.normenia.android.ui.fcm.PushAgainServiceJobIntent_GeneratedInjector;
import jp.normenia.android.ui.fcm.PushAgainService_GeneratedInjector;

/**
 * Service component that gathers the injectors of all services.
 */
public abstract class ServiceInjectorComponent implements ServiceComponent, GeneratedComponent, CidIssuerServiceEntryPoint,
  DcardCooperationService_GeneratedInjector,
  FCMMessageProcessServiceJobIntent_GeneratedInjector,
  FCMMessageProcessService_GeneratedInjector,
  FCMReceiverService_GeneratedInjector,
  PushAgainServiceJobIntent_GeneratedInjector,
  PushAgainService_GeneratedInjector {
}
