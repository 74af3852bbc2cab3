/*
 * Callback for the deposit task: start, progress up to a maximum, then the result and the returned
 * card info.
 */
package app.card.register;

import app.processing.ProcessingResult;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;

public interface DepositCallback {
    void onStart();

    void onProgress(int max);

    void onCompleted(ProcessingResult result, DalteTecInfo cardInfo);
}
