package app.cardinfo.cooperation;

import di.Factory;

public abstract class GetContractInfoCooperationTaskFactory implements b_2 {

	/**
	 * Each call gives a new task. Its six collaborators must still be injected.
	 */
	public static GetContractInfoCooperationTask create() {
		return new GetContractInfoCooperationTask();
	}
}
