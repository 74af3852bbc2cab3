/*
 * Builds a DcmxResignUseCase from the six collaborators its constructor accepts and passes them
 * through unchanged. The returned instance still needs the injector to set the remaining fields,
 * dcmxSession among them, before doDcmxResign runs.
 */
package dcmx.resign;

import di.ScopedFactory;
import app.card2.DeleteDalteTecTask;
import app.card2.GetDalteTecInfoTask;
import jp.normenia.android.domain.tasks.DcmxResignPreTask;
import jp.normenia.android.domain.tasks.DcmxResignTask;
import jp.normenia.android.domain.tasks.ProxyStatusTask;
import cardmanager.CardManager;

public abstract class DcmxResignUseCaseFactory implements ScopedFactory {

    /**
     * Static, so no factory instance is needed.
     */
    public static DcmxResignUseCase create(
        ProxyStatusTask selectDcmxStateTask,
        DcmxResignPreTask dcmxResignPreTask,
        DeleteDalteTecTask deleteCardTask,
        GetDalteTecInfoTask getCardListTask,
        CardManager customInfoTask,
        DcmxResignTask dcmxResignTask
    ) {
        return new DcmxResignUseCase(
                selectDcmxStateTask,
                dcmxResignPreTask,
                deleteCardTask,
                getCardListTask,
                customInfoTask,
                dcmxResignTask
        );
    }
}
