/*
 * Returns a new AppDataDelegate whose fields stay null until AppDataInjector sets them.
 */
package appdata;

import di.ScopedFactory;

/**
 * AppDataDelegate のオブジェクト生成ユーティリティ
 */
public abstract class AppDataDelegateFactory implements ScopedFactory {

    /**
     * @return AppDataDelegate のオブジェクト
     */
    public static AppDataDelegate createDelegate() {
        return new AppDataDelegate();
    }
}
