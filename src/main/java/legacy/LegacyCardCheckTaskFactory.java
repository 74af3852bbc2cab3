/*
 * Creates bare LegacyCardCheckTask instances whose fields LegacyCardCheckTaskInjector fills in
 * afterwards.
 */
package legacy;

public abstract class LegacyCardCheckTaskFactory implements di.Factory  {
    public static LegacyCardCheckTask createLegacyCardCheckTask() {
        return new LegacyCardCheckTask();
    }
}
