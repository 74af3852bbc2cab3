/*
 * Static factory that builds a new PullDcardCooperationTask with the no-argument constructor on
 * every create call.
 */
package app.cardinfo.cooperation;

import di.Factory;

public abstract class CardTaskFactory implements di.Factory {

	public static PullDcardCooperationTask create() {
		return new PullDcardCooperationTask();
	}

}
