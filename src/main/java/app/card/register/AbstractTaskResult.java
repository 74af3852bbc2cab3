/*
 * Abstract holder for a task outcome: a ProcessingResult that can be read back, plus a card list,
 * an integer code and a Bundle of extras that have setters but no getters here.
 */
package app.card.register;

import android.os.Bundle;
import app.processing.ProcessingResult;
import java.util.List;

public abstract class AbstractTaskResult {
    private ProcessingResult result;
    private List cards;
    private int code;
    private Bundle extras;

    public ProcessingResult getResult() {
        return result;
    }

    public void setCards(List cards) {
        this.cards = cards;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setResult(ProcessingResult result) {
        this.result = result;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
