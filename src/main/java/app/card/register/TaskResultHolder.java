/*
 * Event posted by DeleteDalteTecUseCase that pairs a result with the task type that produced it.
 * The result code is a separate mutable field that stays 0 until setResultCode is called; callers
 * copy result.getCode() into it.
 */
package app.card.register;

import app.processing.ProcessingResult;

public class TaskResultHolder {

	private final ProcessingResult result;
	private final TaskType taskType;
	private int resultCode;

	public TaskResultHolder(final ProcessingResult result, final TaskType taskType) {
		this.result = result;
		this.taskType = taskType;
	}

	public TaskType getTaskType() {
		return this.taskType;
	}

	public ProcessingResult getResult() {
		return this.result;
	}

	public int getResultCode() {
		return this.resultCode;
	}

	public void setResultCode(final int resultCode) {
		this.resultCode = resultCode;
	}

	public enum TaskType {
		DELETE_CARD_TASK,
		GET_CID_LIST_TASK,
		GET_CLOUD_CARD_LIST_TASK
	}
}
