/*
 * Single-method callback that receives a ProcessingResult together with the resulting card list.
 */
package app.card.register;

import app.processing.ProcessingResult;
import java.util.List;

public interface CardsCallback {
    void onCompleted(ProcessingResult result, List cards);
}
