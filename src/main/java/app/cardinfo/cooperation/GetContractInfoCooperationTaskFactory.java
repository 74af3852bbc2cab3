/*
 * Static factory that returns a new GetContractInfoCooperationTask from the no-argument
 * constructor on every create call.
 */
package app.cardinfo.cooperation;

import di.Factory;

public abstract class GetContractInfoCooperationTaskFactory implements di.Factory {

	public static GetContractInfoCooperationTask create() {
		return new GetContractInfoCooperationTask();
	}
}
