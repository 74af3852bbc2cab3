/*
 * Creates a DcmxJoinTask with both requests unmarked; dependencies are left for
 * DcmxJoinTaskInjector to set.
 */
package jp.normenia.android.domain.tasks;

import di.ScopedFactory;

/**
 *
 * DcmxJoinTaskクラスを実体化するクラス.
 *
 */
public abstract class DcmxJoinTaskFactory implements ScopedFactory {

    /**
     *
     * DcmxJoinTaskクラスを生成します.
     *
     * @return DcmxJoinTaskクラス
     */
    public static DcmxJoinTask create() {
        return new DcmxJoinTask();
    }
}
