package app.welrezo;

import jp.normenia.android.domain.tasks.DcmxJoinTask;

public abstract class DcmxJoinUseCaseFactory implements X0.b_2 {
    /**
     * Only the join task and card checker are set here; the card list task, settings and issue
     * task need DcmxJoinUseCaseInjector.
     */
    public static DcmxJoinUseCase createDcmxJoinUseCase(DcmxJoinTask dcmxJoinTask, MainCardChecker mainCardChecker) {
        return new DcmxJoinUseCase(dcmxJoinTask, mainCardChecker);
    }
}
