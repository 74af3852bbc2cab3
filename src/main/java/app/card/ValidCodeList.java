/*
 * Holds the seven codes of CodeTables.codeListP, refresh modes and cache durations.
 */
package app.card;

import java.util.Arrays;
import java.util.List;

public abstract class ValidCodeList {
    //@formatter:off
    public static final List validCodes = Arrays.asList("00011","2ZZ11","30013","30313","30613","30813","31127");
    //@formatter:on

    public static enum RefreshMode {
        /**
         * A separate type from CardConstants.RefreshMode, with IN_TASK added, so neither is
         * accepted where the other is expected.
         */
        DISPLAY, PULLTOREFRESH, RELOAD, IN_TASK;
    }

    public abstract static class CacheDuration {
        /**
         * Same values as in CardConstants: one hour here, ten minutes below.
         */
        public static final Long longCacheMillis = Long.valueOf(1000L * 3600L);
        public static final Long shortCacheMillis = Long.valueOf(1000L * 600L);
    }
}
