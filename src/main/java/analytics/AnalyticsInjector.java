package analytics;

import app.card.register.DalteTecRepository;
import app.device.state.DeviceStateSource;
import app.store.AppDataStore;
import felica2.FelicaCardApi;
import card.CardInfoService;
import dagger.MembersInjector;

/**
 * FirebaseEventUseCase のメンバーインジェクタ
 */
public abstract class AnalyticsInjector implements MembersInjector {

    /**
     * encryptionStatusProvider フィールドを設定する
     *
     * @param instance FirebaseEventUseCase インスタンス
     */
    public static void setHandler(FirebaseEventUseCase instance, DeviceStateSource handler) {
        // This is a direct assignment with no null check. Passing null leaves the field null, and
        // a second call replaces the first.
        instance.encryptionStatusProvider = handler;
    }

    /**
     * cardStatusChecker フィールドを設定する
     *
     * @param instance FirebaseEventUseCase インスタンス
     */
    public static void setCardService(FirebaseEventUseCase instance, CardInfoService cardService) {
        // The CardInfoService goes into cardStatusChecker; the setter name does not follow the
        // field.
        instance.cardStatusChecker = cardService;
    }

    /**
     * depositRepository フィールドを設定する
     *
     * @param instance FirebaseEventUseCase インスタンス
     */
    public static void setMerchant(FirebaseEventUseCase instance, DalteTecRepository plaintextPassword) {
        // A DalteTecRepository is taken here and stored as depositRepository.
        instance.depositRepository = plaintextPassword;
    }

    /**
     * eventLogger フィールドを設定する
     *
     * @param instance FirebaseEventUseCase インスタンス
     */
    public static void setSettings(FirebaseEventUseCase instance, AnalyticsLogger settings) {
        // The AnalyticsLogger is stored as eventLogger.
        instance.eventLogger = settings;
    }

    /**
     * cardRepository フィールドを設定する
     *
     * @param instance FirebaseEventUseCase インスタンス
     */
    public static void setCallback(FirebaseEventUseCase instance, AppDataStore callback) {
        // The AppDataStore goes into cardRepository.
        instance.cardRepository = callback;
    }

    /**
     * cardSelector フィールドを設定する
     *
     * @param instance FirebaseEventUseCase インスタンス
     */
    public static void setListener(FirebaseEventUseCase instance, FelicaCardApi listener) {
        // The FelicaCardApi is stored as cardSelector.
        instance.cardSelector = listener;
    }
}
