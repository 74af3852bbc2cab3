/*
 * Builds a DcmxJoinUseCase from its two constructor dependencies; the other fields still need
 * DcmxJoinUseCaseInjector.
 */
package app.welrezo;

import jp.normenia.android.domain.tasks.DcmxJoinTask;

public abstract class DcmxJoinUseCaseFactory implements di.Factory {
    public static DcmxJoinUseCase createDcmxJoinUseCase(DcmxJoinTask dcmxJoinTask, MainCardChecker mainCardChecker) {
        return new DcmxJoinUseCase(dcmxJoinTask, mainCardChecker);
    }
}
