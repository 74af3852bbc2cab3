/*
 * View model for the support screen that turns button clicks into navigation events for the
 * fragment. Each onClick method posts a new SupportEvent carrying one ScreenAction into
 * mSupportEvent, which the fragment observes and maps to a page or screen. It also forwards screen
 * analytics to two calls, answers the push support query through the push use case, switches its
 * own default EventBus registration, and decides test button visibility from a package name the
 * fragment supplies. Both use case fields are filled after construction by the members injector,
 * so they are null on a bare instance.
 */
package jp.normenia.android.ui.support;

import push.PushProcessingUseCase;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

import org.greenrobot.eventbus.EventBus;

@HiltViewModel
public class SupportTabViewModel extends ViewModel {
    private final String TAG = "SupportTabViewModel";

    /**
     * Package-private so the members injector can assign it directly; isDeviceSupportGCM needs it
     * set first.
     */
    PushProcessingUseCase mPushProcessingUseCase;

    FirebaseEventUseCase mFirebaseUseCase;

    /**
     * Package-private so the fragment can observe it directly.
     */
    final CustomLiveData<SupportEvent> mSupportEvent = CustomLiveData.get();

    /**
     * Null until setPackageName runs, and showTestButtonOrNot treats null as false.
     */
    private String mPackageName;

    /**
     * Each constant matches one case in the fragment's switch; a new constant with no case there
     * is silently ignored.
     */
    enum ScreenAction {
        TO_ID_START_GUIDE,
        TO_WHAT_ID,
        TO_HOW_TO_USE,
        TO_ABOUT_FUNCTION,
        TO_ABOUT_GOOGLEPAY,
        TO_OTHER_FAQ,
        TO_APPLICATION_INFORMATION,
        TO_PUSH_STTING,
        TO_RECOVERY_TEST_ACTIVITY
    }

    /**
     * Package-private; the factory's newInstance calls it, then injects the use cases.
     */
    SupportTabViewModel() {
        super();
    }

    public boolean isDeviceSupportGCM() {
        DcmLog.enter(TAG, "isDeviceSupportGCM");
        boolean isDeviceSupportGCM = mPushProcessingUseCase.isDeviceSupportGCM();
        DcmLog.exit(TAG, "isDeviceSupportGCM : " + isDeviceSupportGCM);
        return isDeviceSupportGCM;
    }

    public void onClickAboutApplication() {
        DcmLog.enter(TAG, "onClickAboutApplication");
        // Every click posts a fresh event object, so repeated clicks produce separate events.
        mSupportEvent.postValue(new SupportEvent(ScreenAction.TO_APPLICATION_INFORMATION));
        DcmLog.exit(TAG, "onClickAboutApplication");
    }

    public void onClickAboutFunction() {
        DcmLog.enter(TAG, "onClickAboutFunction");
        mSupportEvent.postValue(new SupportEvent(ScreenAction.TO_ABOUT_FUNCTION));
        DcmLog.exit(TAG, "onClickAboutFunction");
    }

    public void onClickAboutGooglePay() {
        DcmLog.enter(TAG, "onClickAboutGooglePay");
        mSupportEvent.postValue(new SupportEvent(ScreenAction.TO_ABOUT_GOOGLEPAY));
        DcmLog.exit(TAG, "onClickAboutGooglePay");
    }

    public void onClickHowToUse() {
        DcmLog.enter(TAG, "onClickHowToUse");
        mSupportEvent.postValue(new SupportEvent(ScreenAction.TO_HOW_TO_USE));
        DcmLog.exit(TAG, "onClickHowToUse");
    }

    public void onClickOtherFaq() {
        DcmLog.enter(TAG, "onClickOtherFaq");
        mSupportEvent.postValue(new SupportEvent(ScreenAction.TO_OTHER_FAQ));
        DcmLog.exit(TAG, "onClickOtherFaq");
    }

    public void onClickPushSetting() {
        DcmLog.enter(TAG, "onClickPushSetting");
        mSupportEvent.postValue(new SupportEvent(ScreenAction.TO_PUSH_STTING));
        DcmLog.exit(TAG, "onClickPushSetting");
    }

    public void onClickStartGuide() {
        DcmLog.enter(TAG, "onClickStartGuide");
        mSupportEvent.postValue(new SupportEvent(ScreenAction.TO_ID_START_GUIDE));
        DcmLog.exit(TAG, "onClickStartGuide");
    }

    public void onClickTestRecovery() {
        DcmLog.enter(TAG, "onClickTestRecovery");
        mSupportEvent.postValue(new SupportEvent(ScreenAction.TO_RECOVERY_TEST_ACTIVITY));
        DcmLog.exit(TAG, "onClickTestRecovery");
    }

    public void onClickWhatId() {
        DcmLog.enter(TAG, "onClickWhatId");
        mSupportEvent.postValue(new SupportEvent(ScreenAction.TO_WHAT_ID));
        DcmLog.exit(TAG, "onClickWhatId");
    }

    public void sendScreenDisplayEvent(String screenTitle, String className, String trackingId, String contentType) {
        // Sends both events with the same four arguments, the screen view event first and then the
        // screen-only event.
        mFirebaseUseCase.sendScreenViewEvent(screenTitle, className, trackingId, contentType);
        mFirebaseUseCase.sendScreenOnlyEvent(screenTitle, className, trackingId, contentType);
    }

    public void setEventbusRegister(boolean isRegister) {
        DcmLog.enter(TAG, "setEventbusRegister isRegist : " + isRegister);
        final EventBus eventBus = EventBus.getDefault();
        // A null from EventBus.getDefault() ends the call without any change.
        if (eventBus == null) {
            DcmLog.exit(TAG, "setEventbusRegister eventBus is null");
            return;
        }
        // Registration changes only when the requested state differs from the current one: true
        // while already registered, or false while not registered, does nothing.
        if (!eventBus.isRegistered(this) && isRegister) {
            // 登録
            eventBus.register(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus register");
        } else if(eventBus.isRegistered(this) && !isRegister) {
            // 解除
            eventBus.unregister(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus unregister");
        }
        DcmLog.exit(TAG, "setEventbusRegister");
    }


    public void setPackageName(String packageName) {
        DcmLog.enter(TAG, "setPackageName");
        mPackageName = packageName;
        DcmLog.exit(TAG, "setPackageName");
    }

    public boolean showTestButtonOrNot()
    {
        DcmLog.enter(TAG, "setTestButtonStatus");
        DcmLog.d(TAG, "setTestButtonStatus pkgName: " + mPackageName);

        // Example: a null name gives false, and a name containing neither substring gives false; a
        // name containing either one gives true.
        boolean showTestView = mPackageName != null && (mPackageName.contains("devappli") || mPackageName.contains("kensho"));
        DcmLog.d(TAG, "setTestButtonStatus showTestView: " + showTestView);

        DcmLog.exit(TAG, "setTestButtonStatus");
        return showTestView;
    }


}
