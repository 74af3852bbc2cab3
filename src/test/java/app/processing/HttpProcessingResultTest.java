/*
 * Checks the code HttpProcessingResult.handleHttpError derives from the exception stored on a
 * failed request's HttpResultData. The classify helper builds that result around one exception and
 * also passes the request kind and whether card data is being read normally. For APN errors those
 * two values, together with the interface id carried by the NetworkStatusException, choose between
 * the card-read codes (104/106) and the others (105/107).
 */
package app.processing;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import javax.net.ssl.SSLException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import api.InterfaceIds;
import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.exception.NetworkStatusException;
import jp.normenia.android.domain.exception.NetworkStatusException.ErrorKind;

/**
 * How a failed request is classified: the codes the card tasks turn into their responses
 * (103 to 107 "network", 108 "roaming", 100 SSL).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpProcessingResultTest {

    /**
     * Only the exception, the request kind and the normal-reading flag vary; the URL is the same
     * for every case.
     */
    private static int classify(Exception e, int requestKind, boolean isNormalReading) {
        HttpResultData data = new HttpResultData("http://127.0.0.1/");
        data.setException(e);
        return HttpProcessingResult.handleHttpError(data, requestKind, isNormalReading);
    }

    /**
     * The interface id matters only for the APN cases, where card-info and service-request ids
     * change the code.
     */
    private static NetworkStatusException network(ErrorKind kind, int interfaceId) {
        return new NetworkStatusException(kind, interfaceId);
    }

    @Test
    public void exceptionKindsGiveTheirCodes() {
        // With no exception the code is 0. Any unrecognised exception type also gives 0.
        assertEquals(0, classify(null, 0, false));
        assertEquals(100, classify(new SSLException("handshake"), 0, false));
        // Having no active network gives 103 whatever the interface.
        assertEquals(103, classify(network(ErrorKind.ACTIVE_NETWORK_NONE, InterfaceIds.TERMS_TEXT), 0, false));
        assertEquals(108, classify(network(ErrorKind.PHONE_ROAMING, InterfaceIds.TERMS_TEXT), 0, false));
        assertEquals(0, classify(new IllegalStateException("other"), 0, false));
    }

    @Test
    public void apnErrorsDependOnWhetherCardDataIsBeingRead() {
        // Outside a card read: 105 (mismatch) and 107 (matched).
        assertEquals(105, classify(network(ErrorKind.APN_MISS_MATCH, InterfaceIds.TERMS_TEXT), 0, false));
        assertEquals(107, classify(network(ErrorKind.APN_MATCHED, InterfaceIds.TERMS_TEXT), 0, false));
        // A normal read, a card-info interface, or the service request of kind 4/5: 104 and 106.
        assertEquals(104, classify(network(ErrorKind.APN_MISS_MATCH, InterfaceIds.TERMS_TEXT), 0, true));
        // CARD_INFO_UPDATE counts as a card read even when isNormalReading is false: 106 rather
        // than 107.
        assertEquals(106, classify(network(ErrorKind.APN_MATCHED, InterfaceIds.CARD_INFO_UPDATE), 0, false));
        // For CARD_SERVICE_REQUEST only request kind 4 (or 5) counts as a card read; kind 3 falls
        // back to 105.
        assertEquals(104, classify(network(ErrorKind.APN_MISS_MATCH, InterfaceIds.CARD_SERVICE_REQUEST), 4, false));
        assertEquals(105, classify(network(ErrorKind.APN_MISS_MATCH, InterfaceIds.CARD_SERVICE_REQUEST), 3, false));
    }
}
