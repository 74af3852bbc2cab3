/*
 * Writes each of the ten package-private collaborator fields of a DcmxResignUseCase directly, one
 * static setter per field, including the four that the constructor does not take. The setters do
 * no checks and impose no order, and each call replaces whatever value was there, constructor
 * values included. The class sits in the use case's package because the fields it writes are
 * package-private.
 */
package dcmx.resign;

import dagger.MembersInjector;
import app.card2.DeleteDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.store.AppDataStore;
import app.tasks.GetMainDalteTecInfoTask;
import felica2.FelicaCardApi;
import jp.normenia.android.domain.tasks.DcmxResignPreTask;
import jp.normenia.android.domain.tasks.DcmxResignTask;
import jp.normenia.android.domain.tasks.ProxyStatusTask;
import cardmanager.CardManager;

public abstract class DcmxResignUseCaseInjector implements MembersInjector {

    public static void setSelectDcmxStateTask(DcmxResignUseCase useCase, ProxyStatusTask selectDcmxStateTask) {
        useCase.selectDcmxStateTask = selectDcmxStateTask;
    }

    public static void setDcmxResignPreTask(DcmxResignUseCase useCase, DcmxResignPreTask dcmxResignPreTask) {
        useCase.dcmxResignPreTask = dcmxResignPreTask;
    }

    public static void setDcmxResignTask(DcmxResignUseCase useCase, DcmxResignTask dcmxResignTask) {
        useCase.dcmxResignTask = dcmxResignTask;
    }

    public static void setDeleteCardTask(DcmxResignUseCase useCase, DeleteDalteTecTask deleteCardTask) {
        useCase.deleteCardTask = deleteCardTask;
    }

    public static void setCardCidListTask(DcmxResignUseCase useCase, GetCardCidListTask cardCidListTask) {
        useCase.cardCidListTask = cardCidListTask;
    }

    public static void setGetCardListTask(DcmxResignUseCase useCase, GetDalteTecInfoTask getCardListTask) {
        useCase.getCardListTask = getCardListTask;
    }

    public static void setCustomInfoTask(DcmxResignUseCase useCase, CardManager customInfoTask) {
        useCase.customInfoTask = customInfoTask;
    }

    public static void setMainDalteTecInfoTask(DcmxResignUseCase useCase, GetMainDalteTecInfoTask mainDalteTecInfoTask) {
        useCase.mainDalteTecInfoTask = mainDalteTecInfoTask;
    }

    /**
     * Needed from the very first call, because doDcmxResign calls clearCampaign and
     * initComRetryCount on it.
     */
    public static void setDcmxSession(DcmxResignUseCase useCase, AppDataStore dcmxSession) {
        useCase.dcmxSession = dcmxSession;
    }

    /**
     * The parameter name differs from the field; the value goes into feliCaManager, which each
     * FeliCa step opens and closes.
     */
    public static void setFeliCaManager(DcmxResignUseCase useCase, FelicaCardApi felicaCardApi) {
        useCase.feliCaManager = felicaCardApi;
    }
}
