/*
 * Builds PushProcessingUseCase with a real app data store and push-content repository injected. It
 * then saves cards to the DalteTecInfo table and checks isNeedToDownloadContentsJson for pushes
 * that differ only in issuer code and pattern number. For issuer 00000 the result depends on
 * whether any card is saved at all. For the other issuers tried, only a saved card with the same
 * issuer in the FOREGROUND position lets the push through.
 */
package push;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.auth.ReverseBruteForceCheckerFactory;
import app.factory.InnerDataRepositoryImpl;
import app.factory.ServiceFactory;
import app.recovery.factory.NotificationStoreFactory;
import app.recovery.factory.RecoveryTaskFactory;
import cache.CacheManagerFactory;
import jp.normenia.android.data.db.DalteTecInfoTableHelper;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.data.shared.SharedPreferencesWrapper_Factory;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.domain.definition.db.cloud.Position;
import jp.normenia.android.domain.definition.db.cloud.Status;
import jp.normenia.android.domain.definition.db.cloud.Task;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A received push is shown only when it targets this device's cards: the common issuer by card
 * registration state, any other issuer by its main card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushProcessingUseCaseTest {

    private Context context;
    private PushProcessingUseCase useCase;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        SharedPreferencesWrapper prefs = SharedPreferencesWrapper_Factory.newInstance(context);
        useCase = PushProcessingUseCaseFactory.createUseCase();
        // The same preferences wrapper goes to the store, to its brute-force checker and to the
        // content repository, so all three work on one set of preferences.
        InnerDataRepositoryImpl store = ServiceFactory.create(context, prefs,
                CacheManagerFactory.createCacheManager(), ReverseBruteForceCheckerFactory.create(context, prefs));
        // The one-time clearing of old encrypted data has run, as on any device past its first start.
        store.clearRsaEncryptedData();
        PushProcessingUseCaseInjector.setAppDataStore(useCase, store);
        PushProcessingUseCaseInjector.setPushContentRepository(useCase,
                RecoveryTaskFactory.create(context, prefs, NotificationStoreFactory.create()));
    }

    /**
     * Only the issuer code and pattern number vary between pushes; the content id is the same
     * fixed value in every one.
     */
    private static PushProcessingUseCase.PushReceiveData push(String issCode, String ptnNo) {
        PushProcessingUseCase.PushReceiveData data = new PushProcessingUseCase.PushReceiveData();
        data.contentId = "C001";
        data.issCode = issCode;
        data.ptnNo = ptnNo;
        return data;
    }

    private void saveCard(String cid, String issuerCode, String patternNumber, Position position) {
        // Every saved card is ACTIVE with task ISSUE and identical remaining fields, so only the
        // id, issuer, pattern and position differ between tests.
        DalteTecInfoTableHelper.save(context, new DalteTecInfo(cid, Status.ACTIVE, position, Task.ISSUE, "card",
                issuerCode, patternNumber, 1, "00", "1234", 202812, 0, 0, true, "01", "20250101", false, "00"));
    }

    @Test
    public void pushToTheMainCardsIssuerIsShown() {
        saveCard("C1", "11111", "0003", Position.FOREGROUND);

        assertTrue(useCase.isNeedToDownloadContentsJson(push("11111", "0003")));
    }

    @Test
    public void pushToANonMainCardOrAnotherIssuerIsNotShown() {
        // A BACKGROUND card with the pushed issuer and pattern still fails, so a matching issuer
        // alone is not enough.
        saveCard("C1", "11111", "0003", Position.BACKGROUND);

        assertFalse(useCase.isNeedToDownloadContentsJson(push("11111", "0003")));
        assertFalse(useCase.isNeedToDownloadContentsJson(push("22222", "0003")));
        // An empty issuer code matches no card and is not treated like issuer 00000.
        assertFalse(useCase.isNeedToDownloadContentsJson(push("", "0003")));
    }

    @Test
    public void commonIssuerTargetsByCardRegistration() {
        // With no card saved, pattern 0001 is shown and 0002 is not.
        assertTrue(useCase.isNeedToDownloadContentsJson(push("00000", "0001")));
        assertFalse(useCase.isNeedToDownloadContentsJson(push("00000", "0002")));

        saveCard("C1", "11111", "0003", Position.BACKGROUND);

        // After one card is saved, even a BACKGROUND one, the results flip: 0001 is no longer
        // shown, while 0002 and 0000 are.
        assertFalse(useCase.isNeedToDownloadContentsJson(push("00000", "0001")));
        assertTrue(useCase.isNeedToDownloadContentsJson(push("00000", "0002")));
        assertTrue(useCase.isNeedToDownloadContentsJson(push("00000", "0000")));
    }
}
