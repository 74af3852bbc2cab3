/*
 * Assigns CheckExpiration's two package-visible dependency fields directly, one setter per field,
 * and each call overwrites any earlier value.
 */
package card;

import app.store.AppDataStore;
import dagger.MembersInjector;

/**
 * CheckExpiration のメンバーインジェクタ
 */
public abstract class ServiceInjector implements MembersInjector {

    /**
     * cardInfoUtil フィールドへ CardInfoService を設定
     */
    public static void setCardService(CheckExpiration instance, CardInfoService service) {
        instance.cardInfoUtil = service;
    }

    /**
     * database フィールドへ AppDataStore を設定
     */
    public static void setCallback(CheckExpiration instance, AppDataStore callback) {
        // The AppDataStore passed as callback is stored in the database field.
        instance.database = callback;
    }
}
