/*
 * Creates a bare GetMainDalteTecInfoTask whose cardStore and cardReader stay null until the
 * injector sets them.
 */
package app.tasks;

import di.ScopedFactory;

/**
 * GetMainDalteTecInfoTask イニシャライズ
 */
public abstract class GetMainDalteTecInfoTaskFactory implements ScopedFactory {

	/**
	 * GetMainDalteTecInfoTask イニシャライズ.
	 * @return GetMainDalteTecInfoTask作成
	 */
	public static GetMainDalteTecInfoTask createGetMainDalteTecInfoTask() {
		return new GetMainDalteTecInfoTask();
	}
}
