/*
 * Static factory that returns a new GetCardInfoCooperationTask from its no-argument constructor on
 * every create call.
 */
package app.cardinfo.cooperation;

import di.Factory;

public abstract class GetCardInfoCooperationTaskFactory implements di.Factory {

	public static GetCardInfoCooperationTask create() {
		return new GetCardInfoCooperationTask();
	}

}
