/*
 * Callback for a main-card task: start, progress up to a maximum, then a FeliCa result and a
 * main-card result holder.
 */
package app.card.register;

import app.felica.FelicaResult;
import jp.normenia.android.domain.tasks.data.cloud.MainCardResultHolder;

public interface MainCardCallback {
    void onStart();

    void onProgress(int max);

    void onCompleted(FelicaResult result, MainCardResultHolder resultHolder);
}
