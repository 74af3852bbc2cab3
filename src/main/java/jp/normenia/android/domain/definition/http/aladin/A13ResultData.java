/*
 * Wraps the raw response body, which goes to the superclass, together with an A13ResponseData that
 * is supplied later through setResponseData. Both check methods read "aplstate" and "depstate"
 * from that object as base-2 strings and map the outcome onto SelectDcmxResult enums.
 * setResponseData must run before either check, because a null response object makes both checks
 * throw InvalidSubscriptionStateException.
 */
package jp.normenia.android.domain.definition.http.aladin;

import app.cardselect.SelectDcmxResult;

import android.text.TextUtils;

import java.util.Locale;

import jp.normenia.android.domain.definition.http.HttpResultData;
import jp.normenia.android.domain.exception.InvalidSubscriptionStateException;

public class A13ResultData extends HttpResultData {

    public A13ResultData(String aResponseBody) {
        super(aResponseBody);
    }

    public A13ResponseData getResponseData() {
        return mResponseData;
    }

    public void setResponseData(final A13ResponseData aResponseData) {
        this.mResponseData = aResponseData;
    }

    public SelectDcmxResult.DepositState checkDepositState() throws InvalidSubscriptionStateException {
        // エントリーステータスとデポジットステータスを比較して本当のステータスを取得
        int entryState = getEntryState();
        int depositState = getDepositState();

        // The bitwise AND keeps only the bits set in both values. For example, aplstate "11" (3)
        // and depstate "01" (1) give 3 & 1 = 1, which maps to DCMX.
        switch (entryState & depositState) {
            case 0:
                return SelectDcmxResult.DepositState.NONE;
            case 1:
                return SelectDcmxResult.DepositState.DCMX;
            case 2:
                return SelectDcmxResult.DepositState.MINI;
            case 3:
                return SelectDcmxResult.DepositState.BOTH;
            // Reached only when both values share a bit above the lowest two, for example "100" &
            // "110" = 4.
            default:
                String message = String.format(
                        Locale.US,
                        "invalid entry state. aplstate:%d, depstate:%d",
                        entryState,
                        depositState);
                throw new InvalidSubscriptionStateException(message);
        }
    }

    public SelectDcmxResult.EntryState checkEntryState() throws InvalidSubscriptionStateException {
        int entryState = getEntryState();
        // Used only in the error message, yet a missing depstate still throws here even when
        // aplstate alone would be valid.
        int depositState = getDepositState();

        switch (entryState) {
            case 0:
                return SelectDcmxResult.EntryState.NONE;
            case 1:
                return SelectDcmxResult.EntryState.DCMX;
            case 2:
                return SelectDcmxResult.EntryState.MINI;
            case 3:
                return SelectDcmxResult.EntryState.BOTH;
            default:
                String message = String.format(
                        Locale.US,
                        "invalid entry state. aplstate:%d, depstate:%d",
                        entryState,
                        depositState);
                throw new InvalidSubscriptionStateException(message);
        }
    }

    private int getEntryState() throws InvalidSubscriptionStateException {
        if (mResponseData == null || TextUtils.isEmpty(mResponseData.getAplState()))
            throw new InvalidSubscriptionStateException("not found param : aplstate");

        // A digit other than 0 or 1, as in "2", makes Integer.parseInt throw an unchecked
        // NumberFormatException, which is not converted into InvalidSubscriptionStateException.
        return Integer.parseInt(mResponseData.getAplState(), 2);
    }

    private int getDepositState() throws InvalidSubscriptionStateException {
        if (mResponseData == null || TextUtils.isEmpty(mResponseData.getDepState()))
            throw new InvalidSubscriptionStateException("not found param : depstate");

        return Integer.parseInt(mResponseData.getDepState(), 2);
    }

    private A13ResponseData mResponseData;
}
