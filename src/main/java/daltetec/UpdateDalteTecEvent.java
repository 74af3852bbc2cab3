package daltetec;

import app.processing.ProcessingResult;

/**
 * Posted on the event bus when a card update ends: its result and the linkage data the issue that
 * follows needs (the screens carry it on as the card kind).
 */
public class UpdateDalteTecEvent {
    private final ProcessingResult result;
    private final String cardKind;

    public UpdateDalteTecEvent(ProcessingResult result, String cardKind) {
        this.result = result;
        this.cardKind = cardKind;
    }

    public ProcessingResult getResult() {
        return result;
    }

    public String getCardKind() {
        return cardKind;
    }
}
