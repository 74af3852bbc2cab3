/*
 * Parses a map of string parameters into two per-slot ContractData records, a usage limit and a
 * check flag, and validates each field in the constructor. A missing or malformed field raises
 * ApplicationRuntimeException. Character i of the aplstate, dlstate and negastate strings feeds
 * slot i, so each of those strings carries one character per slot. The static, package-private
 * setters on ContractData write into a given slot. toString reports the whole parsed state.
 */
package jp.normenia.android.domain.tasks.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.shared.log.DcmLog;

/**
 * カード契約情報保持データクラス
 */
public class CardContractData implements Serializable {
    /** Log tag. */
    private static final String TAG = CardContractData.class.getSimpleName();

    /** アプリ登録状態最大桁数. */
    static final int CARD_TYPE_MAX = 2;

    /** 利用限度の数値最大桁数. */
    static final int UPPER_LIMIT_DIGITS = 6;

    /** パラメータ名：aplstate. */
    public static final String APLSTATE_PARAMETER = "aplstate";
    /** パラメータ名：dlstate. */
    public static final String DLSTATE_PARAMETER = "dlstate";
    /** パラメータ名：negastate. */
    public static final String NEGASTATE_PARAMETER = "negastate";
    /** パラメータ名：upperlimit. */
    public static final String UPPERLIMIT_PRAMETER = "upperlimit";
    /** パラメータ名：checkflag. */
    public static final String CHECKFLAG_PARAMETER = "checkflag";

    /** パラメータ値：真. */
    public static final String TRUE_VALUE = "1";

    /** 契約情報. */
    private ContractData[] mContractData = new ContractData[CARD_TYPE_MAX];

    /** 利用限度. */
    private int mUpperLimit;

    /** チェックフラグ. */
    private boolean mCheckFlag;

    /**
     * コンストラクタ.
     * @param parameterMap 各種情報
     */
    public CardContractData(final Map<String, String> parameterMap) {
        DcmLog.d(TAG, "CardContractData() Called.");

        // Both slots are filled before any parsing, so the static setters below never receive
        // null. Each slot keeps its defaults of false, 0 and false until its field is parsed.
        for (int index = 0; index < CARD_TYPE_MAX; index++) {
            mContractData[index] = new ContractData();
        }

        // A null map fails here with NullPointerException rather than ApplicationRuntimeException.
        // A missing key yields null, which TextUtils.isEmpty treats as empty and so rejects.
        String aplstateString = parameterMap.get(CardContractData.APLSTATE_PARAMETER);
        // At least CARD_TYPE_MAX characters are required, and characters beyond that are ignored.
        // For example "10" sets slot 0 to true and slot 1 to false, "101" gives the same result,
        // and "1" is rejected.
        if (TextUtils.isEmpty(aplstateString) || (aplstateString.length() < CARD_TYPE_MAX)) {
            // Validation stops at the first bad field, so later fields are never read and the
            // half-built object is never returned to the caller.
            throw new ApplicationRuntimeException("Format error aplstate.");
        } else {
            for (int index = 0; index < CARD_TYPE_MAX; index++) {
                // Only the exact character "1" counts as true; "0", "2" or a letter all give
                // false.
                String aplstateChar = String.valueOf(aplstateString.charAt(index));
                ContractData.setAplstate(mContractData[index], aplstateChar.equals(CardContractData.TRUE_VALUE));
            }
        }

        String dlstateString = parameterMap.get(CardContractData.DLSTATE_PARAMETER);
        if (TextUtils.isEmpty(dlstateString) || (dlstateString.length() < CARD_TYPE_MAX)) {
            throw new ApplicationRuntimeException("Format error dlstate.");
        } else {
            for (int index = 0; index < CARD_TYPE_MAX; index++) {
                String dlstateChar = String.valueOf(dlstateString.charAt(index));
                // Each character is parsed as one digit, so "23" gives slot 0 the value 2 and slot
                // 1 the value 3. A non-digit such as "a" throws NumberFormatException, which this
                // block does not wrap.
                ContractData.setDlstate(mContractData[index], Integer.parseInt(dlstateChar));
            }
        }

        String negastateString = parameterMap.get(CardContractData.NEGASTATE_PARAMETER);
        if (TextUtils.isEmpty(negastateString) || (negastateString.length() < CARD_TYPE_MAX)) {
            throw new ApplicationRuntimeException("Format error negastate.");
        } else {
            for (int index = 0; index < CARD_TYPE_MAX; index++) {
                String negastateChar = String.valueOf(negastateString.charAt(index));
                // Same rule as aplstate: "01" marks only slot 1 as true.
                ContractData.setNegastate(mContractData[index], negastateChar.equals(CardContractData.TRUE_VALUE));
            }
        }

        final String upperLimit = parameterMap.get(CardContractData.UPPERLIMIT_PRAMETER);
        // The length must be exactly UPPER_LIMIT_DIGITS, so "010000" is accepted and parsed to
        // 10000, while "10000" is rejected before parsing. A leading sign counts toward the six
        // characters, so "-00001" parses to -1.
        if (TextUtils.isEmpty(upperLimit) || (upperLimit.length() != UPPER_LIMIT_DIGITS)) {
            throw new ApplicationRuntimeException("Format error upperlimit.");
        } else {
            try {
                mUpperLimit = Integer.parseInt(upperLimit);
            } catch (final NumberFormatException e) {
                // Wraps a parse failure such as "12a456", so callers see the same exception type
                // as for a wrong length.
                throw new ApplicationRuntimeException("Format error upperlimit.");
            }
        }

        final String checkflag = parameterMap.get(CardContractData.CHECKFLAG_PARAMETER);
        if (TextUtils.isEmpty(checkflag)) {
            throw new ApplicationRuntimeException("Format error checkflag.");
        } else {
            // Any non-empty value other than exactly "1", including "01" or "true", sets the flag
            // to false.
            mCheckFlag = checkflag.equals(CardContractData.TRUE_VALUE);
        }

        DcmLog.d(TAG, "CardContractData() Returned.");
    }

    /**
     * 契約情報
     */
    public class ContractData implements Serializable {

        /** アプリ状態. */
        private boolean mAplstate = false;

        /** DL状態. */
        private int mDlstate = 0;

        /** ネガ状態. */
        private boolean mNegastate = false;

        /**
         * アプリ状態を設定.
         *
         * @param object {@link ContractData}
         * @param state アプリ状態
         */
        static void setAplstate(final ContractData object, boolean state) {
            // Static, taking the target slot as an argument. The constructor calls it once per
            // slot, with the slot index equal to the character position it read.
            object.mAplstate = state;
        }

        /**
         * DL状態を設定.
         *
         * @param object {@link ContractData}
         * @param state DL状態
         */
        static void setDlstate(final ContractData object, int state) {
            object.mDlstate = state;
        }

        /**
         * ネガ状態を設定.
         *
         * @param object {@link ContractData}
         * @param state ネガ状態
         */
        static void setNegastate(final ContractData object, boolean state) {
            object.mNegastate = state;
        }

        @Override
        public String toString() {
            // Example output: [aplstate=true], [dlstate=2], [negastate=false].
            return "[aplstate=" + mAplstate + "], [dlstate=" + mDlstate + "], [negastate=" + mNegastate + "]";
        }
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // A ", " follows every slot, the last included, so this loop also supplies the separator
        // before upperlimit. With the examples above the result reads
        // [contractData[0]=[aplstate=true], ...], [contractData[1]=...], [upperlimit=10000],
        // [checkflag=true].
        for (int i = 0; i < mContractData.length; i++) {
            builder.append("[contractData[" + i + "]=");
            builder.append(mContractData[i]);
            builder.append("]");

            builder.append(", ");
        }
        builder.append("[upperlimit=");
        builder.append(mUpperLimit);
        builder.append("]");

        builder.append(", ");

        builder.append("[checkflag=");
        builder.append(mCheckFlag);
        builder.append("]");
        return builder.toString();
    }
}
