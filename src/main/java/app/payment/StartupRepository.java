/*
 * Contract the startup task relies on for URI parsing, saving, duplicate checks, flag lookup and
 * readiness. The task passes st as seqNo, km as shopName and pm as paymentFlags.
 */
package app.payment;

import android.net.Uri;

import java.util.BitSet;
import java.util.Map;

public interface StartupRepository
{
    void saveStartParams(String seqNo, String shopName, String paymentFlags);

    Map parseParams(Uri uri);

    boolean isReady();

    ListPair getParamPair();

    BitSet getFlags(String paymentFlags);

    boolean isDuplicate(String seqNo);
}
