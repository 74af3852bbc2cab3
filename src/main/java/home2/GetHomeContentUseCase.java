/*
 * Starts reads of the home tab's three content lists and of their images. Each list read takes a
 * TiidaContentTask from the injected provider, sets its callback, refresh mode and content kind,
 * then calls manageExecute. The callback posts whatever data arrives as a HomeContentEvent on the
 * default EventBus, so screens get results by subscribing, not through a return value.
 * GetHomeContentUseCaseInjector must fill the fields before any call, since the constructor sets
 * nothing and the first dereference would throw NullPointerException.
 */
package home2;

import javax.inject.Provider;

import app.card.CardConstants;
import jp.normenia.android.domain.tiida.TiidaContentImageCallback;
import jp.normenia.android.domain.tiida.TiidaContentImageRepository;
import jp.normenia.android.domain.tiida.TiidaContentImageTask;
import jp.normenia.android.domain.tiida.TiidaContentTask;
import jp.normenia.android.domain.tiida.information.InformationRepository;
import jp.normenia.android.shared.log.DcmLog;
import org.greenrobot.eventbus.EventBus;

/**
 * Home tab contents: information, campaign and brand lists, each read by its own TiidaContentTask
 * and posted as a HomeContentEvent.
 */
public class GetHomeContentUseCase {

    private static final String TAG = "GetHomeContentUseCase";

    /**
     * Set by GetHomeContentUseCaseInjector before any method runs.
     */
    Provider<TiidaContentTask> contentTaskProvider;
    TiidaContentImageRepository imageRepository;
    InformationRepository informationRepository;

    GetHomeContentUseCase() {
    }

    /**
     * Reloads one list.
     */
    public void requestContent(CardConstants.ListCategory contentKind) {
        requestList(contentKind, CardConstants.RefreshMode.RELOAD);
    }

    /**
     * Reads all three lists for display.
     */
    public void requestGetContents() {
        requestAll(CardConstants.RefreshMode.DISPLAY);
    }

    /**
     * Reads all three lists for a pull to refresh.
     */
    public void requestRefreshContents() {
        requestAll(CardConstants.RefreshMode.PULLTOREFRESH);
    }

    public void requestImage(CardConstants.ListCategory contentKind, String url, TiidaContentImageCallback callback) {
        // The image result goes only to the caller's callback, not to the EventBus.
        new TiidaContentImageTask(contentKind, imageRepository, callback).manageExecute(url);
    }

    public boolean isExistNotWatchedInformation() {
        return informationRepository.isExistNotWatchedInformation();
    }

    /**
     * Three separate requests in the order information, campaign, brand; each result comes back as
     * its own event, so subscribers must tell them apart with HomeContentEvent's getters.
     */
    private void requestAll(CardConstants.RefreshMode mode) {
        requestList(CardConstants.ListCategory.INFORMATION, mode);
        requestList(CardConstants.ListCategory.CAMPAIGN, mode);
        requestList(CardConstants.ListCategory.BRAND, mode);
    }

    private void requestList(CardConstants.ListCategory contentKind, CardConstants.RefreshMode mode) {
        DcmLog.enter(TAG, "requestList kind = " + contentKind + " mode = " + mode);
        // The three setters run before manageExecute so the task starts with this kind and mode.
        TiidaContentTask task = contentTaskProvider.get();
        task.setCallback(data -> EventBus.getDefault().post(new HomeContentEvent(data)));
        task.setExecutionType(mode);
        task.setContentKind(contentKind);
        task.manageExecute();
        DcmLog.exit(TAG, "requestList");
    }
}
