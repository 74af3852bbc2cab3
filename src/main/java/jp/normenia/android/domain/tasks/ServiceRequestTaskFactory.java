/*
 * Static create returns a new InitSettingCardTask on each call; nothing is cached.
 */
package jp.normenia.android.domain.tasks;

import di.ScopedFactory;

public abstract class ServiceRequestTaskFactory implements ScopedFactory {
    public static InitSettingCardTask create() {
        return new InitSettingCardTask();
    }
}
