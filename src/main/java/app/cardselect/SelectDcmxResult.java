/*
 * Holds the entry and deposit states reported for a card selection and answers bit tests on them.
 * Both enums use codes 0 to 3 as a two-bit mask: DCMX is bit 1, MINI is bit 2, and BOTH sets both
 * bits. A deposit test passes only when the matching entry bit is also set.
 */
package app.cardselect;

import jp.normenia.android.shared.log.DcmLog;

public class SelectDcmxResult {
    private final EntryState entryState;
    private final DepositState depositState;

    /**
     * The codes match EntryState so the same masks apply; BOTH(3) contains both DCMX(1) and
     * MINI(2).
     */
    public enum DepositState {
        NONE(0),
        DCMX(1),
        MINI(2),
        BOTH(3);

        final int code;

        DepositState(int i) {
            this.code = i;
        }

        public int getCode() {
            return this.code;
        }
    }

    public enum EntryState {
        NONE(0),
        DCMX(1),
        MINI(2),
        BOTH(3);

        final int code;

        EntryState(int i) {
            this.code = i;
        }

        public int getCode() {
            return this.code;
        }
    }

    public SelectDcmxResult(EntryState entryState, DepositState depositState) {
        this.entryState = entryState;
        this.depositState = depositState;
    }

    public DepositState getDepositState() {
        return this.depositState;
    }

    public EntryState getEntryState() {
        return this.entryState;
    }

    public boolean isDepositDcmx() {
        DcmLog.enter("SelectDcmxResult", "isDepositDcmx");
        DcmLog.d("SelectDcmxResult", "isDepositDcmx, entryState=" + this.entryState.getCode());
        DcmLog.d("SelectDcmxResult", "isDepositDcmx, depositState=" + this.depositState.getCode());
        // Example: entry BOTH(3) and deposit DCMX(1) give 3&1=1 and 1&1=1, so the result is true.
        // With entry NONE(0) the result is false whatever the deposit state.
        boolean z = isEntryDcmx() && (this.depositState.getCode() & DepositState.DCMX.getCode()) == DepositState.DCMX.getCode();
        DcmLog.exit("SelectDcmxResult", "isDepositDcmx isDepositDcmx : " + z);
        return z;
    }

    public boolean isDepositDcmxMini() {
        DcmLog.enter("SelectDcmxResult", "isDepositDcmxMini");
        DcmLog.d("SelectDcmxResult", "isDepositDcmxMini, entryState=" + this.entryState.getCode());
        DcmLog.d("SelectDcmxResult", "isDepositDcmxMini, depositState=" + this.depositState.getCode());
        // Example: entry BOTH(3) and deposit DCMX(1) give 1&2=0, so the result is false even
        // though the entry has the MINI bit.
        boolean z = isEntryDcmxMini() && (this.depositState.getCode() & DepositState.MINI.getCode()) == DepositState.MINI.getCode();
        DcmLog.exit("SelectDcmxResult", "isDepositDcmxMini ret : " + z);
        return z;
    }

    public boolean isEntryDcmx() {
        DcmLog.enter("SelectDcmxResult", "isEntryDcmx");
        DcmLog.d("SelectDcmxResult", "isEntryDcmx, entryState=" + this.entryState.getCode());
        DcmLog.exit("SelectDcmxResult", "isEntryDcmx");
        // Example: entry MINI(2) gives 2&1=0, so the result is false; entry BOTH(3) gives 1, so
        // the result is true.
        return (this.entryState.getCode() & EntryState.DCMX.getCode()) == EntryState.DCMX.getCode();
    }

    public boolean isEntryDcmxMini() {
        DcmLog.enter("SelectDcmxResult", "isEntryDcmxMini");
        DcmLog.d("SelectDcmxResult", "isEntryDcmxMini, entryState=" + this.entryState.getCode());
        DcmLog.exit("SelectDcmxResult", "isEntryDcmxMini");
        return (this.entryState.getCode() & EntryState.MINI.getCode()) == EntryState.MINI.getCode();
    }
}
