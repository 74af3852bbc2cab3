/*
 * Callback for a FeliCa card-ID read: start, progress with a maximum, then the FeliCa result and
 * the card info holder.
 */
package app.card.register;

import app.felica.FelicaResult;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;

public interface CardListCallback2 {
    void onStart();
    void onProgress(int max);
    void onCompleted(FelicaResult result, MfiCardInfoHolder holder);
}
