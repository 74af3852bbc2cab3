package card;

import di.ScopedFactory;

/**
 * CheckExpiration のオブジェクト生成ユーティリティ
 */
public abstract class ManagerFactory implements ScopedFactory {
    /**
     * Each call gives a new CheckExpiration with no dependencies set.
     */
    public static CheckExpiration createManager() { return new CheckExpiration(); }
}
