/*
 * Static create hands out a new GetSpsp2CookieTask on every call, with nothing cached.
 */
package jp.normenia.android.domain.tasks;

import di.ScopedFactory;

public abstract class GetSpsp2CookieTaskFactory implements ScopedFactory {
    public static GetSpsp2CookieTask create() {
        return new GetSpsp2CookieTask();
    }
}
