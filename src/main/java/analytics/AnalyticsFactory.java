/*
 * Creates a new FirebaseEventUseCase on each call, whose dependency fields AnalyticsInjector's
 * static setters then assign.
 */
package analytics;

import di.ScopedFactory;

/**
 * FirebaseEventUseCase のオブジェクト生成ユーティリティ
 */
public abstract class AnalyticsFactory implements ScopedFactory {

    /**
     * @return FirebaseEventUseCase のオブジェクト
     */
    public static FirebaseEventUseCase createAnalytics() {
        return new FirebaseEventUseCase();
    }
}
