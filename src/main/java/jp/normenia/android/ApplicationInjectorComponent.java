package jp.normenia.android;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jp.normenia.android.data.idmanager.DocomoIdManagerReceiver_GeneratedInjector;
import jp.normenia.android.ui.fcm.FCMBroadcastReceiver_GeneratedInjector;
import jp.normenia.android.ui.fcm.FcmPushAgainReceiver_GeneratedInjector;
import jp.normenia.android.ui.fcm.NotificationDismissedReceiver_GeneratedInjector;

/**
 * Singleton component of the application.
 */
public abstract class ApplicationInjectorComponent implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, IDApplicationInjector,
  DocomoIdManagerReceiver_GeneratedInjector,
  FCMBroadcastReceiver_GeneratedInjector,
  FcmPushAgainReceiver_GeneratedInjector,
  NotificationDismissedReceiver_GeneratedInjector {
}
