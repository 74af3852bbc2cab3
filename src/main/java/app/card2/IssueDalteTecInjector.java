/*
 * Provides static setters that store each collaborator directly in the package-private fields of
 * an IssueDalteTecPreTask, so this class must stay in the same package as the task. Each setter
 * only assigns and checks nothing. The fields that the task's doInBackground dereferences, such as
 * recoveryStore, felicaManager, cardOperation, cardInfo and requester, must be set before the task
 * runs, or the run breaks on a null reference.
 */
package app.card2;

import app.card.register.CardRepository;
import app.auth2.UserAuthentication;
import app.store.AppDataStore;
import analytics.AnalyticsLogger;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import dagger.MembersInjector;
import login.contract.LoginStatusContract;

import jp.normenia.android.domain.tasks.LoginTask;

public abstract class IssueDalteTecInjector implements dagger.MembersInjector {
    /**
     * A null argument is stored as is, and a second call simply replaces the earlier value.
     */
    public static void setCardOperation(IssueDalteTecPreTask delegate, UserAuthentication cardOperation) {
        delegate.cardOperation = cardOperation;
    }

    public static void setKeyStore(IssueDalteTecPreTask delegate, LoginStatusContract keyStore) {
        delegate.keyStore = keyStore;
    }

    public static void setEventLogger(IssueDalteTecPreTask delegate, AnalyticsLogger eventLogger) {
        delegate.eventLogger = eventLogger;
    }

    public static void setRequester(IssueDalteTecPreTask delegate, HttpServiceGateway requester) {
        delegate.requester = requester;
    }

    public static void setCardInfo(IssueDalteTecPreTask delegate, AppDataStore cardInfo) {
        delegate.cardInfo = cardInfo;
    }

    public static void setRecoveryStore(IssueDalteTecPreTask delegate, CardRepository recoveryStore) {
        delegate.recoveryStore = recoveryStore;
    }

    public static void setCardTask(IssueDalteTecPreTask delegate, LoginTask cardTask) {
        delegate.cardTask = cardTask;
    }

    public static void setFelicaManager(IssueDalteTecPreTask delegate, FelicaCardApi felicaManager) {
        delegate.felicaManager = felicaManager;
    }
}
