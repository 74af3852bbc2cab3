/*
 * Static create returns a new LoginTask on each call; its fields still need injecting.
 */
package jp.normenia.android.domain.tasks;

import di.ScopedFactory;

public abstract class LoginTaskFactory implements ScopedFactory {
    public static LoginTask create() {
        return new LoginTask();
    }
}
