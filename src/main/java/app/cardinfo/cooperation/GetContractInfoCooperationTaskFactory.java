package app.cardinfo.cooperation;

import X0.b_2;

public abstract class GetContractInfoCooperationTaskFactory implements b_2 {

	/**
	 * Each call gives a new task. Its six collaborators must still be injected.
	 */
	public static GetContractInfoCooperationTask create() {
		return new GetContractInfoCooperationTask();
	}
}
