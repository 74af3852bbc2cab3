package legacy;

import java.util.List;

import app.processing.ProcessingResult;

/**
 * Posted on the event bus when the old-area card check fails: its result, the old cards it found and the
 * data it read.
 */
public class LegacyCardCheckEvent {
    private final ProcessingResult result;
    private final List extra;
    private final String apidata;

    public LegacyCardCheckEvent(ProcessingResult result, List extra, String apidata) {
        this.result = result;
        this.extra = extra;
        this.apidata = apidata;
    }

    public ProcessingResult getResult() {
        return result;
    }
}
