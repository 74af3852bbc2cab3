/*
 * Serves the information screen. requestInformation reads the list once in DISPLAY mode through a
 * TiidaContentTask from the provider and posts the result on the default EventBus. The other
 * methods pass read and watched bookkeeping straight through to InformationRepository.
 * InformationUseCaseInjector must fill both fields before any call.
 */
package information;

import java.util.List;

import javax.inject.Provider;

import app.card.CardConstants;
import jp.normenia.android.domain.tiida.TiidaContentTask;
import jp.normenia.android.domain.tiida.information.InformationEvent;
import jp.normenia.android.domain.tiida.information.InformationInfoListData;
import jp.normenia.android.domain.tiida.information.InformationRepository;
import jp.normenia.android.shared.log.DcmLog;
import org.greenrobot.eventbus.EventBus;

/**
 * お知らせ画面のビジネスロジック: the list is read by a TiidaContentTask and posted as an
 * InformationEvent; the read/watched records pass through to the repository.
 */
public class InformationUseCase {

    private static final String TAG = "InformationUseCase";

    /**
     * Set by InformationUseCaseInjector before any method runs.
     */
    Provider<TiidaContentTask> contentTaskProvider;
    InformationRepository informationRepository;

    InformationUseCase() {
    }

    public void requestInformation() {
        DcmLog.enter(TAG, "requestInformation");
        TiidaContentTask task = contentTaskProvider.get();
        // The cast assumes an INFORMATION task delivers InformationInfoListData; any other type
        // would throw ClassCastException inside the callback.
        task.setCallback(data -> EventBus.getDefault().post(new InformationEvent((InformationInfoListData) data)));
        task.setExecutionType(CardConstants.RefreshMode.DISPLAY);
        task.setContentKind(CardConstants.ListCategory.INFORMATION);
        task.manageExecute();
        DcmLog.exit(TAG, "requestInformation");
    }

    public List<String> getReadInformationListContentId() {
        return informationRepository.getReadInformationListContentId();
    }

    public void addReadInformationListContentId(String contentId) {
        informationRepository.addReadInformationListContentId(contentId);
    }

    public void updateReadInformationListContentId() {
        informationRepository.updateReadInformationListContentId();
    }

    public void updateWatchedInformationContentId() {
        informationRepository.updateWatchedInformationContentId();
    }
}
