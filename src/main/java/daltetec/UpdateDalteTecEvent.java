package daltetec;

import app.processing.ProcessingResult;

/**
 * Posted on the event bus when a card update ends: its result and the card kind it was run for.
 */
public class UpdateDalteTecEvent {
    private final ProcessingResult result;
    private final int cardKind;

    public UpdateDalteTecEvent(ProcessingResult result, int cardKind) {
        this.result = result;
        this.cardKind = cardKind;
    }

    public ProcessingResult getResult() {
        return result;
    }

    public int getCardKind() {
        return cardKind;
    }
}
