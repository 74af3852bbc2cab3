/*
 * Holds the tutorial carousel's auto-advance timer and analytics calls for TutorialFragment.
 * Starting schedules a Timer that posts TO_NEXT_TUTORIAL to mTutorialScreenEvent every five
 * seconds, and the fragment observes it. Stopping cancels and discards the timer. The analytics
 * methods forward to the injected use case, which must be set before they are called.
 */
package jp.normenia.android.ui.intro;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.Timer;
import java.util.TimerTask;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

@HiltViewModel
public class TutorialViewModel extends ViewModel {
    private final String TAG = "TutorialViewModel";
    private final long AUTO_SCROLL_TIME = 5000;
    public FirebaseEventUseCase mFirebaseUseCase;
    /**
     * Null means auto-scroll is off and non-null means a timer is running; both start and stop
     * rely on this.
     */
    private Timer mCarouselTimer = null;
    final CustomLiveData<ScreenAction> mTutorialScreenEvent = CustomLiveData.get();

    TutorialViewModel() {
    }

    public enum ScreenAction {
        TO_NEXT_TUTORIAL
    }

    void satrtCarouselAutoScroll() {
        DcmLog.enter(TAG, "satrtCarouselAutoScroll");
        // The guard means repeated starts, such as one on every settle, never stack timers; a
        // running timer keeps its schedule.
        if (this.mCarouselTimer == null) {
            this.mCarouselTimer = new Timer();
            this.mCarouselTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    DcmLog.enter(TutorialViewModel.this.TAG, "autoScroll.run");
                    // Runs on the timer's background thread, hence postValue rather than setValue.
                    TutorialViewModel.this.mTutorialScreenEvent.postValue(ScreenAction.TO_NEXT_TUTORIAL);
                    DcmLog.exit(TutorialViewModel.this.TAG, "autoScroll.run");
                }
            }, AUTO_SCROLL_TIME, AUTO_SCROLL_TIME);
        }
        DcmLog.exit(TAG, "satrtCarouselAutoScroll");
    }

    public void sendDocomoAppRuleEvent(String eventName) {
        this.mFirebaseUseCase.sendRawEvent(eventName);
    }

    public void sendScreenDisplayEvent(String screenName, String screenClass, String screenCode, String category) {
        this.mFirebaseUseCase.sendScreenViewEvent(screenName, screenClass, screenCode, category);
        this.mFirebaseUseCase.sendScreenOnlyEvent(screenName, screenClass, screenCode, category);
    }

    void stopCarouselAutoScroll() {
        DcmLog.enter(TAG, "stopCarouselAutoScroll");
        if (this.mCarouselTimer != null) {
            // A cancelled Timer cannot be scheduled again, so the field is cleared to let the next
            // start create a new one.
            this.mCarouselTimer.cancel();
            this.mCarouselTimer = null;
        }
        DcmLog.exit(TAG, "stopCarouselAutoScroll");
    }
}
