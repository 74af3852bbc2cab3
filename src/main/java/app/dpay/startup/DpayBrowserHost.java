/*
 * Gives the startup task access to browser parameters, card lookups, the card limit and service
 * names, all used by DpayStartupCheckTask during a run.
 */
package app.dpay.startup;

import android.net.Uri;

import java.util.Map;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;

public interface DpayBrowserHost {
    boolean isValidCard(String cid, String pno);

    Map parseBrowserParams(Uri uri);

    boolean isDpayEnabled();

    DalteTecInfo findDalteTec(String cid, String pno);

    boolean isMaxCardRegistered();

    String getServiceName(int serviceKind);
}
