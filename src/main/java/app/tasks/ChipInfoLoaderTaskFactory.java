package app.tasks;

import di.ScopedFactory;

/**
 * ChipInfoLoaderTask ファクトリー
 */
public abstract class ChipInfoLoaderTaskFactory implements ScopedFactory {

	/**
	 * カード情報読み込み Task.
	 * @return ChipInfoLoaderTask
	 */
	public static ChipInfoLoaderTask createChipInfoLoaderTask() {

		// Returns a bare task whose reader and holder stay null until the injector sets them.
		return new ChipInfoLoaderTask();
	}
}
