/*
 * Sends one success and one failure for each server family (proxy card inquiry, IDS issuer list,
 * Aladin network password change, contents list) through the app's own requesters and result
 * handlers. The requests go to a StubServer on DEFAULT_PORT, which answers from a Backend seeded
 * in setUp. setUp fills the Backend and starts the server before building the app side in
 * dependency order: system services, then the executor with its MVNO checker, then the gateway and
 * the authentication object. tearDown stops the server after every test so the fixed port is free
 * for the next one. Each test checks parsed response fields and the code the matching handler
 * derives from them.
 */
package app.http.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.aladin.AladinResultHandler;
import app.apl.ErrorInfoBuilder;
import app.auth.ReverseBruteForceCheckerFactory;
import app.auth2.UserAuthentication;
import app.auth2.UserAuthenticationFactory;
import app.card.request.CardInquiryRequester;
import app.card.request.CardNetworkPasswordChangeRequester;
import app.card.request.KeyRequester;
import app.http.HttpExecutor;
import app.http.HttpExecutorFactory;
import app.information.InformationRepositoryModule;
import app.mfi.repository.MfiClientRepositoryImpl;
import app.model.ProxyResult;
import app.resource.ResourceUtil2;
import app.system.SystemServiceFactory;
import app.system.SystemServiceManager;
import cache.CacheManagerFactory;
import constants.InterfaceIds;
import errormessage.HttpServiceGateway;
import felica.MfiClientExecutorFactory;
import felica2.FelicaCardApi;
import host.Host;
import jp.normenia.android.data.shared.SharedPreferencesWrapper;
import jp.normenia.android.domain.definition.http.aladin.AL09ResultData;
import jp.normenia.android.domain.definition.http.apl.A38ResultData;
import jp.normenia.android.domain.definition.http.apl.IDS11ResultData;
import jp.normenia.android.domain.tiida.information.InformationInfoListData;
import mvno.MvnoCheckerFactory;
import request.CardInquiryData;
import request.CardNetworkPasswordChangeData;
import request.CodeRequest;
import stub.server.Backend;
import stub.server.StubServer;

/**
 * Each family of server interfaces, sent by the app's own requesters through the gateway the
 * program builds, against the backend stand-in: a success and an error, parsed and classified.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendFamiliesTest {

    /**
     * 16 hex digits (8 bytes). putCard stores the card under this IDm, and the card inquiry sends
     * the same IDm.
     */
    private static final String IDM = "0102030405060708";

    private Context context;
    private StubServer server;
    private HttpServiceGateway gateway;
    private HttpExecutor executor;
    private UserAuthentication auth;
    private SharedPreferencesWrapper preferences;

    @Before
    public void setUp() throws IOException {
        // The Backend is filled before the server starts, and the server reads its answers from
        // it.
        Backend backend = new Backend();
        // The "30001"/"0001" pair also appears in putCard, addIssuer and the inquiry in
        // proxyFamilyCardInquiry; the inquiry finds user01 only while they match. "1234" is the
        // password value the Aladin test expects to be accepted.
        backend.addMember(new Backend.Member("user01", "pass01", "1234", "5678", "30001", "0001", "4980000000000001", "12345678"));
        backend.putCard(IDM, "30001", "0001", "user01", "01");
        // This is the only issuer added: idsFamilyIssuerList expects one issuer for CodeRequest(0,
        // 1) and none for CodeRequest(0, 9).
        backend.addIssuer("1", "4980000000000001", "30001", "0001", "1", "http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/web/issue");
        // The single item's title, "Maintenance", is what contentsListFromServerOrNothing checks.
        backend.putContents("InformationList", "{\"data\":[{\"contentid\":\"1\",\"title\":\"Maintenance\","
                + "\"startday\":\"20260101\",\"btnurl\":\"http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/web/i\",\"troubleinfo\":\"1\"}]}");
        server = new StubServer(backend, StubServer.DEFAULT_PORT);
        // Started before the executor and gateway are built, so every request in a test has a
        // listening server until that test stops it.
        server.start();

        context = RuntimeEnvironment.getApplication();
        preferences = SharedPreferencesWrapper.getSharePrefInstance(context);
        SystemServiceManager system = SystemServiceFactory.create(context);
        // The MVNO checker and the executor share the same preferences and system service manager.
        executor = HttpExecutorFactory.create(context, preferences, MvnoCheckerFactory.create(context, preferences, system), system);
        // The gateway wraps the executor and is what the card and key requesters send through; the
        // reverse brute-force checker reads the same preferences.
        gateway = ServiceFactory.create(context, executor, ReverseBruteForceCheckerFactory.create(context, preferences), preferences);
        auth = UserAuthenticationFactory.create();
    }

    @After
    public void tearDown() {
        // Frees DEFAULT_PORT so the next test's server can bind to it.
        server.stop();
    }

    @Test
    public void proxyFamilyCardInquiry() throws Exception {
        // The IDm, "30001" and "0001" all match the Backend entries, so the proxy answers with
        // user01's access code.
        A38ResultData known = (A38ResultData) new CardInquiryRequester(gateway, auth,
                new CardInquiryData(false, "44.20.0", IDM, "30001", "0001")).execute();
        assertEquals(200, known.getResponseCode());
        assertEquals("user01", known.getResponseData().getAccessCode());
        // With a 200 response and the card known, ProxyResult.handleError gives code 0 (no error).
        assertEquals(0, ProxyResult.handleError(known, null, null, null, 0, false, false,
                InterfaceIds.A38, 0, false, 0).getCode());

        // "30002" matches no stored card. The response still parses, but with error code 50312 and
        // no ret value.
        A38ResultData unknown = (A38ResultData) new CardInquiryRequester(gateway, auth,
                new CardInquiryData(false, "44.20.0", IDM, "30002", "0001")).execute();
        assertEquals("50312", unknown.getResponseData().getEcode());
        assertNull(unknown.getResponseData().getRet());
    }

    @Test
    public void idsFamilyIssuerList() throws Exception {
        // One issuer in the Backend gives a list of one, and ErrorInfoBuilder reports success.
        IDS11ResultData found = (IDS11ResultData) new KeyRequester(auth, new CodeRequest(0, 1), gateway).execute();
        assertEquals(1, found.getResponseData().getIssuerInfoList().size());
        assertTrue(ErrorInfoBuilder.build(found, found.getResponseData().getResultCode(),
                found.getResponseData().getErrorCode(), 0, 0, false, InterfaceIds.IDS11).isSuccess());

        IDS11ResultData missing = (IDS11ResultData) new KeyRequester(auth, new CodeRequest(0, 9), gateway).execute();
        // For an unknown code the IDS server answers with result code "404" and error code
        // "00012", both as strings, and ErrorInfoBuilder reports failure.
        assertEquals("404", missing.getResponseData().getResultCode());
        assertEquals("00012", missing.getResponseData().getErrorCode());
        assertFalse(ErrorInfoBuilder.build(missing, missing.getResponseData().getResultCode(),
                missing.getResponseData().getErrorCode(), 0, 0, false, InterfaceIds.IDS11).isSuccess());
    }

    @Test
    public void aladinFamilyNetworkPassword() throws Exception {
        // the requester reads the IDm from the chip, which refuses the main thread
        Host.installFelica();
        // The password-change requester gets the card's IDm through this FelicaCardApi, which runs
        // on the MfiClientExecutor installed by Host.installFelica.
        FelicaCardApi card = new MfiClientRepositoryImpl(context, MfiClientExecutorFactory.create());
        // Runs on a worker thread because the chip read refuses the main thread; the new password
        // "1234" matches the member's stored value.
        AL09ResultData accepted = onWorker(() -> (AL09ResultData) new CardNetworkPasswordChangeRequester(gateway, card,
                new CardNetworkPasswordChangeData(1, "1234"), auth).execute());
        assertEquals("00000", accepted.getResponseData().getResultCode());
        // The accepted response carries a 14-character operation date.
        assertEquals(14, accepted.getResponseData().getOperationDate().length());
        // With kind 3, AladinResultHandler maps "00000" to code 0.
        assertEquals(0, AladinResultHandler.handleError(accepted, accepted.getResponseData().getResultCode(), 0, false, 0,
                InterfaceIds.AL09, 3).getCode());

        AL09ResultData refused = onWorker(() -> (AL09ResultData) new CardNetworkPasswordChangeRequester(gateway, card,
                new CardNetworkPasswordChangeData(1, "0000"), auth).execute());
        // "0000" is refused with result code "10170", which the handler maps to 401.
        assertEquals("10170", refused.getResponseData().getResultCode());
        assertEquals(401, AladinResultHandler.handleError(refused, refused.getResponseData().getResultCode(), 0, false, 0,
                InterfaceIds.AL09, 3).getCode());
    }

    @Test
    public void contentsListFromServerOrNothing() throws IOException {
        // the contents server's URL comes from the resource files the app installs from its assets
        ResourceUtil2.saveResourceFromAssets2(context);
        InformationInfoListData list = InformationRepositoryModule.create(context, executor,
                CacheManagerFactory.createCacheManager(), preferences).execute();
        // The first item parsed from the Backend's InformationList contents.
        assertEquals("Maintenance", list.getInformationInfoList().get(0).getTitle());

        // After the server is stopped, a new module's execute returns null instead of throwing, as
        // the following assertion expects.
        server.stop();
        assertNull(InformationRepositoryModule.create(context, executor, CacheManagerFactory.createCacheManager(),
                preferences).execute());
    }

    /**
     * Runs the job on a fresh single thread and waits up to 30 seconds. A failure inside the job
     * reaches the test as ExecutionException, because the cause is not unwrapped here. shutdownNow
     * in finally stops the thread even when the wait times out.
     */
    private static <T> T onWorker(Callable<T> job) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(job).get(30, TimeUnit.SECONDS);
        } finally {
            worker.shutdownNow();
        }
    }
}
