/*
 * Creates a ChangeMainCardTask with all steps unmarked; its dependency fields are left for
 * ChangeMainCardTaskInjector to set.
 */
package jp.normenia.android.domain.tasks;

import di.ScopedFactory;

/**
 *
 * ChangeMainCardTaskクラスを実体化するクラス.
 *
 */
public abstract class ChangeMainCardTaskFactory implements ScopedFactory {

    /**
     *
     * ChangeMainCardTaskクラスを生成します.
     *
     * @return ChangeMainCardTaskクラス
     */
    public static ChangeMainCardTask create() {
        return new ChangeMainCardTask();
    }
}
