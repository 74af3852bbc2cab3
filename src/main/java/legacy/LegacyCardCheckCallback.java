package legacy;

import java.util.List;

import app.processing.ProcessingResult;

/**
 * Receives the old-area card check's outcome: its result, the old cards found on the chip and the
 * CID of the main card in the MFI area (null when there is none).
 */
public interface LegacyCardCheckCallback {
    void onCompleted(ProcessingResult result, List extra, String apidata);
}
