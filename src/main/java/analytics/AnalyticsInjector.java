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
    public static void setEncryptionStatusProvider(FirebaseEventUseCase instance, DeviceStateSource encryptionStatusProvider) {
        // This is a direct assignment with no null check. Passing null leaves the field null, and
        // a second call replaces the first.
        instance.encryptionStatusProvider = encryptionStatusProvider;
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
    public static void setDepositRepository(FirebaseEventUseCase instance, DalteTecRepository depositRepository) {
        // A DalteTecRepository is taken here and stored as depositRepository.
        instance.depositRepository = depositRepository;
    }

    /**
     * eventLogger フィールドを設定する
     *
     * @param instance FirebaseEventUseCase インスタンス
     */
    public static void setEventLogger(FirebaseEventUseCase instance, AnalyticsLogger eventLogger) {
        // The AnalyticsLogger is stored as eventLogger.
        instance.eventLogger = eventLogger;
    }

    /**
     * cardRepository フィールドを設定する
     *
     * @param instance FirebaseEventUseCase インスタンス
     */
    public static void setCardRepository(FirebaseEventUseCase instance, AppDataStore cardRepository) {
        // The AppDataStore goes into cardRepository.
        instance.cardRepository = cardRepository;
    }

    /**
     * felicaSession フィールドを設定する
     *
     * @param instance FirebaseEventUseCase インスタンス
     */
    public static void setFelicaSession(FirebaseEventUseCase instance, FelicaCardApi felicaSession) {
        // The FelicaCardApi is stored as felicaSession.
        instance.felicaSession = felicaSession;
    }
}
