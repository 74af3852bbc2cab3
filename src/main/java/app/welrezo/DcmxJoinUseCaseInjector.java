/*
 * Assigns the package-visible fields of a built DcmxJoinUseCase, one per method. setDcmxJoinTask
 * and setMainCardChecker overwrite what the constructor received. The card-list task, settings and
 * issue task have no other setter, so those three must be injected before the flow starts.
 */
package app.welrezo;

import app.card2.GetCardCidListTask;
import app.card2.IssueDalteTecPreTask;
import app.store.AppDataStore;

import jp.normenia.android.domain.tasks.DcmxJoinTask;

public abstract class DcmxJoinUseCaseInjector implements dagger.MembersInjector {
    public static void setMainCardChecker(DcmxJoinUseCase instance, MainCardChecker mainCardChecker) {
        instance.mainCardChecker = mainCardChecker;
    }
    public static void setDcmxJoinTask(DcmxJoinUseCase instance, DcmxJoinTask dcmxJoinTask) {
        instance.dcmxJoinTask = dcmxJoinTask;
    }
    public static void setCardListTask(DcmxJoinUseCase instance, GetCardCidListTask getCardListTask) {
        instance.cardListTask = getCardListTask;
    }
    public static void setSettings(DcmxJoinUseCase instance, AppDataStore settings) {
        instance.settings = settings;
    }
    public static void setIssueCardTask(DcmxJoinUseCase instance, IssueDalteTecPreTask task) {
        instance.issueCardTask = task;
    }
}
