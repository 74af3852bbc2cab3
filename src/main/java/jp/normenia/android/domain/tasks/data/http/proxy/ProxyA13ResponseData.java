/*
 * Interprets the key/value result map of proxy command A13. aplstate and depstate are parsed as
 * base-2 strings whose first digit stands for DCMX and whose second stands for DCMX Mini.
 * checkDepositState combines both values with a bitwise AND and maps the result to a DepositState.
 * checkEntryState maps aplstate alone to an EntryState but still requires depstate. A missing key
 * raises InvalidSubscriptionStateException.
 */
package jp.normenia.android.domain.tasks.data.http.proxy;

import java.util.Locale;
import java.util.Map;

/**
 * プロキシサーバA13コマンドのレスポンスデータ.
 */
public class ProxyA13ResponseData {

    // 未登録
    private static final int ENTRY_STATE_NONE = 0;
    // DCMX Mini登録済
    private static final int ENTRY_STATE_ONLY_DCMX = 1;
    // MINIL登録済
    private static final int ENTRY_STATE_ONLY_MINI = 2;
    // DCMX Mini・MINIL共に登録済
    private static final int ENTRY_STATE_BOTH = 3;

    private static final String KEY_APL_STATE = "aplstate";
    private static final String KEY_DEP_STATE = "depstate";

    private Map<String, String> mResultMap;

    public ProxyA13ResponseData(Map<String, String> resultMap) {
        mResultMap = resultMap;
    }

    /**
     * デポジットの状態を取得.
     * @return デポジットの状態
     */
    private int getDepositState() throws InvalidSubscriptionStateException {
        if (!mResultMap.containsKey(KEY_DEP_STATE)) {
            throw new InvalidSubscriptionStateException("not found param : depstate");
        }

        // Radix 2 means "01" gives 1 and "11" gives 3. A non-binary value such as "2", an empty
        // string or null raises NumberFormatException, not InvalidSubscriptionStateException.
        return Integer.parseInt(mResultMap.get(KEY_DEP_STATE), 2);
    }

    /**
     * 申込状況を取得.
     * @return 申込状況
     */
    private int getEntryState() throws InvalidSubscriptionStateException {
        if (!mResultMap.containsKey(KEY_APL_STATE)) {
            throw new InvalidSubscriptionStateException("not found param : aplstate");
        }

        return Integer.parseInt(mResultMap.get(KEY_APL_STATE), 2);
    }

    /**
     * デポジットの状態をチェック.
     * @return 状態
     * @throws InvalidSubscriptionStateException パラメータの値が不正な場合
     */
    public DepositState checkDepositState() throws InvalidSubscriptionStateException {
        int aplState = getEntryState();
        int depState = getDepositState();

        // 2桁目：DCMX Mini、1桁目：DCMX
        switch (aplState & depState) {
            case ENTRY_STATE_ONLY_DCMX:
                return DepositState.DCMX;

            case ENTRY_STATE_ONLY_MINI:
                return DepositState.MINI;

            case ENTRY_STATE_NONE:
                return DepositState.NONE;

            default:
                String msg = String.format(Locale.US, "invalid entry state. aplstate:%d, depstate:%d", aplState, depState);
                throw new InvalidSubscriptionStateException(msg);
        }
    }

    /**
     * 加入状態チェック.
     * @return 状態
     * @throws InvalidSubscriptionStateException パラメータの値が不正な場合
     */
    public EntryState checkEntryState() throws InvalidSubscriptionStateException {
        int aplState = getEntryState();
        // depState is not used in the switch. Reading it still makes a missing or unparsable
        // depstate fail, and it appears in the error message.
        int depState = getDepositState();

        // 2桁目：DCMX Mini、1桁目：DCMX
        switch (aplState) {
            case ENTRY_STATE_BOTH:
                return EntryState.BOTH;
            case ENTRY_STATE_ONLY_MINI:
                return EntryState.MINI;
            case ENTRY_STATE_ONLY_DCMX:
                return EntryState.DCMX;
            case ENTRY_STATE_NONE:
                return EntryState.NONE;
            default:
                String msg = String.format(Locale.US, "invalid entry state. aplstate:%d, depstate:%d", aplState, depState);
                throw new InvalidSubscriptionStateException(msg);
        }
    }

    public enum DepositState {
        NONE(0),
        DCMX(1),
        MINI(2);

        int mValue;

        DepositState(int value) {
            mValue = value;
        }

        /**
         * Searches the constants in order for an equal value. Any other value, such as 3, throws
         * IllegalArgumentException.
         */
        public static DepositState fromInt(int intValue) {
            for (DepositState depositState : DepositState.values()) {
                if (depositState.getValue() == intValue) {
                    return depositState;
                }
            }

            throw new IllegalArgumentException("not member.");
        }

        public int getValue() {
            return mValue;
        }
    }

    public enum EntryState {
        NONE(0),
        DCMX(1),
        MINI(2),
        BOTH(3);

        int mValue;

        EntryState(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * As a checked exception, it forces callers of both check methods to handle a missing or
     * out-of-range state.
     */
    public static class InvalidSubscriptionStateException extends Exception {

        public InvalidSubscriptionStateException(String msg) {
            super(msg);
        }
    }
}
