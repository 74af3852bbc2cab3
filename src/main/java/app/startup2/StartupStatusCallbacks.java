/*
 * Contract through which startup state is queried (blocked, compatibility, status code, dialog
 * shown) and a stop is requested.
 */
package app.startup2;

import java.util.List;

public interface StartupStatusCallbacks {
        public boolean isStartupBlocked();

        public void requestStop();

        boolean isCompatible(List cardIdm, List color, int color1);

        public int getStatusCode();

        boolean isDialogShown();

}
