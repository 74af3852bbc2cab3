/*
 * Checks how AppContractUseCase derives the terms agreement state from the app's data store. setUp
 * builds the store from a SharedPreferencesWrapper and injects it into the use case before any
 * state is read. The tests then change the state, either through the use case's own
 * setAgreementInfo or by editing the Common record in the preferences directly, and read the
 * result back through getAgreeState.
 */
package contract;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.auth.ReverseBruteForceCheckerFactory;
import app.factory.InnerDataRepositoryImpl;
import app.factory.ServiceFactory;
import cache.CacheManagerFactory;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.data.shared.SharedPreferencesWrapper_Factory;
import jp.normenia.android.domain.tasks.data.entity.VariousAppData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The terms agreement state that start-up reads to choose between the terms screens and going on,
 * through the app's own data store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppContractUseCaseTest {

    /**
     * Kept as a field so a test can rewrite the Common record that the store reads.
     */
    private SharedPreferencesWrapper prefs;
    private AppContractUseCase useCase;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        prefs = SharedPreferencesWrapper_Factory.newInstance(context);
        // The store shares these preferences, so writes made through prefs are visible to the use
        // case.
        InnerDataRepositoryImpl store = ServiceFactory.create(context, prefs,
                CacheManagerFactory.createCacheManager(), ReverseBruteForceCheckerFactory.create(context, prefs));
        useCase = AppContractUseCaseFactory.create();
        // The store must be injected before getAgreeState or setAgreementInfo is called.
        AppContractUseCaseInjector.setSettings(useCase, store);
    }

    @Test
    public void agreeingToTheTermsTurnsAFreshInstallIntoAgreed() {
        // Robolectric gives each test a fresh application, so nothing is agreed yet and the state
        // starts at DISAGREED.
        assertEquals(AppContractUseCase.AgreeState.DISAGREED, useCase.getAgreeState());

        // Recording the agreement moves the state to AGREED.
        useCase.setAgreementInfo();

        assertEquals(AppContractUseCase.AgreeState.AGREED, useCase.getAgreeState());
    }

    @Test
    public void termsAgreedWithoutThePrivacyPolicyAreAnOldAgreement() {
        // The record is changed in memory and only takes effect once setCommon writes it back.
        VariousAppData.Common common = prefs.getCommon();
        common.contractAgreedVersion = 1;
        common.isApplicationPrivacyPolicyAgreed = false;
        prefs.setCommon(common);

        // An agreed contract version with the privacy policy not agreed is read as AGREED_OLD
        // rather than AGREED.
        assertEquals(AppContractUseCase.AgreeState.AGREED_OLD, useCase.getAgreeState());
    }
}
