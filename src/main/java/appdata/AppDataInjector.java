package appdata;

import analytics.AnalyticsLogger;
import app.store.AppDataStore;
import errormessage.HttpServiceGateway;
import dagger.MembersInjector;

/**
 * AppDataDelegate のメンバーインジェクタ
 */
public abstract class AppDataInjector implements MembersInjector {

    /**
     * analytics フィールドを設定する
     *
     * @param instance AppDataDelegate インスタンス
     */
    public static void setAnalytics(AppDataDelegate instance, AnalyticsLogger analytics) {
        // These are direct field writes with no null check. A later call replaces the earlier
        // value, and the order among the three setters does not matter.
        instance.analytics = analytics;
    }

    /**
     * dataProvider フィールドを設定する
     *
     * @param instance AppDataDelegate インスタンス
     */
    public static void setDataProvider(AppDataDelegate instance, HttpServiceGateway dataProvider) {
        instance.dataProvider = dataProvider;
    }

    /**
     * appService フィールドを設定する
     *
     * @param instance AppDataDelegate インスタンス
     */
    public static void setAppService(AppDataDelegate instance, AppDataStore appService) {
        instance.appService = appService;
    }
}
