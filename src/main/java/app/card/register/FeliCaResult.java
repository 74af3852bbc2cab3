/*
 * Event that getCidList posts when the card-ID read fails or returns no list. It carries the
 * result and the holder as received, which may be null.
 */
package app.card.register;

import app.processing.ProcessingResult;
import jp.normenia.android.domain.tasks.data.felica.MfiCardInfoHolder;

public class FeliCaResult {
    private ProcessingResult result;
    private MfiCardInfoHolder cardInfoHolder;

    public ProcessingResult getResult() {
        return result;
    }

    /**
     * Gives -1 when no result is set.
     */
    public int getResultCode() {
        return result == null ? -1 : result.getCode();
    }

    public void setCardInfoHolder(MfiCardInfoHolder cardInfoHolder) {
        this.cardInfoHolder = cardInfoHolder;
    }

    public void setResult(ProcessingResult result) {
        this.result = result;
    }
}
