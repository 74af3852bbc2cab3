/*
 * Pairs a processing result with a destination that chooses error handling or the model-change
 * done screen; only the result has a getter.
 */
package app.card.register;

import app.processing.ProcessingResult;

public class ResultTransition {
	private final Destination destination;
	private ProcessingResult result;

	public ResultTransition(final ProcessingResult result, final Destination destination) {
		this.result = result;
		this.destination = destination;
	}

	public ProcessingResult getResult() {
		return this.result;
	}

	public enum Destination {
		TO_ERROR_HANDLE,
		TO_CHANGE_MODEL_DONE_SCREEN
	}

}
