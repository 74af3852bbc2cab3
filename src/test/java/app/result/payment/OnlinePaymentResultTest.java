package app.result.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import jp.normenia.android.domain.definition.http.HttpResultData;

/** How an online payment response (HTTP status, error code, payment result code) becomes an outcome. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnlinePaymentResultTest {

    private static OnlinePaymentResult result(int status, String errorCode, String resultCode, boolean overRetry) {
        HttpResultData data = new HttpResultData("http://127.0.0.1/");
        data.setResponseCode(status);
        return OnlinePaymentResult.handleError(data, errorCode, resultCode, overRetry, 15, 0, false, 0);
    }

    @Test
    public void httpStatusWithoutErrorCode() {
        assertEquals(0, result(200, null, null, false).getCode());
        assertEquals(601, result(500, "", null, false).getCode());
        assertEquals(602, result(503, null, null, false).getCode());
        // A communication error is handled (retried) only while the retry limit is not reached.
        OnlinePaymentResult retry = result(404, null, null, false);
        assertEquals(603, retry.getCode());
        assertTrue(retry.isHandled());
        assertFalse(result(404, null, null, true).isHandled());
        assertEquals(603, OnlinePaymentResult.handleError(null, null, null, false, 15, 0, false, 0).getCode());
    }

    @Test
    public void errorCodeCharactersPickTheOutcome() {
        assertEquals(604, result(200, "E1234", "00000000", false).getCode());
        // Fourth character: business check NG group (4,5,6,7,9,B); fifth: auth NG (2,A) or not.
        assertEquals(605, result(200, "E124A", "1", false).getCode());
        assertEquals(606, result(200, "E1240", "1", false).getCode());
        // "9" is in both groups: the business check NG group wins.
        assertEquals(605, result(200, "E1292", "1", false).getCode());
        // Business error group (1): 607 with an auth NG fifth character, else 608.
        assertEquals(607, result(200, "E1212", "1", false).getCode());
        assertEquals(608, result(200, "E1213", "1", false).getCode());
        assertEquals(10001, result(200, "E1230", "1", false).getCode());
    }
}
