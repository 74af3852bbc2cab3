/*
 * Shared card constants: a list of product name strings, three numeric limits, two default codes,
 * an error-code enum, retry code strings and a card-type check.
 */
package constants;

import java.util.ArrayList;
import java.util.List;

public abstract class CardConstants {
    /**
     * A mutable ArrayList, filled with its seven entries by the instance initializer of an
     * anonymous subclass.
     */
    public static final List productNames = new ArrayList() {
        {
            add("d\u30ab\u30fc\u30c9mini");

            add("\uff44\u30ab\u30fc\u30c9mini");

            add("d\u30ab\u30fc\u30c9\uff4d\uff49\uff4e\uff49");

            add("\uff44\u30ab\u30fc\u30c9\uff4d\uff49\uff4e\uff49");

            add("DCMXmini");

            add("\uff24\uff23\uff2d\uff38\uff4d\uff49\uff4e\uff49");

            add("DCMXmini(test)");
        }
    };


    public abstract static class LimitValues {
        /**
         * These fields are neither final nor constant, so any code can reassign them at run time.
         */
        public static int firstLimit = 1;
        public static int secondLimit = 4;
        public static int thirdLimit = 6;
    }


    public abstract static class DefaultCodes {
        public static final int[] defaultCodes = {1, 2};
    }

    public enum ErrorCode {
        NO_ERROR,
        ERROR,
        ERROR_RETRY_SHOW,
        ERROR_RETRY,
        ERROR_NO_RETRY;
    }

    public abstract static class ExtraConstants {}

    public abstract static class Expire {}

    public abstract static class RetryCodes {
        public static final List retryCodes = new ArrayList() {
            {
                add("1");

                add("2");

                add("7");

                add("9");
            }
        };
    }

    public abstract static class CardTypeChecks {
        /**
         * Null returns false. Only the exact strings "00" and "01" match, the same codes
         * BrowserLauncherType uses for CARD_ISSUE and CARD_WITHDRAW, so "0" or " 00" does not
         * match.
         */
        public static boolean isIssueOrWithdraw(String cardType) {
            if (cardType == null) {
                return false;
            }
            return ("00".equals(cardType) || "01".equals(cardType));
        }
    }
}
