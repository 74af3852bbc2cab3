/*
 * Two checks that a fixed pair of code strings matches, given either directly or read from an
 * IssuerType.
 */
package app.resource;

import jp.normenia.android.domain.definition.db.common.IssuerType;
import jp.normenia.android.shared.log.DcmLog;

public abstract class CardUtil {
    private static final String TAG = CardUtil.class.getSimpleName();

    public static boolean isDcmxCode(String componentLease, String tariff) {
        DcmLog.enter(TAG, "isDCMX(String, String)");
        // The constants are the receivers of equals, so null arguments give false rather than an
        // exception.
        return "30150".equals(componentLease) &&
                "0001".equals(tariff);
    }

    public static boolean isDcmxIssuer(IssuerType issuerType) {
        DcmLog.enter(TAG, "isDCMX(IssuerType)");
        // issuerType itself must be non-null, since its getters are called on it.
        return "30150".equals(issuerType.getIssuerCode()) &&
                "0001".equals(issuerType.getPatternNumber());
    }
}
