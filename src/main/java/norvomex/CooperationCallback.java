/*
 * Declares two timer notifications that an implementer receives during cooperation with another
 * app.
 */
package norvomex;

public interface CooperationCallback {
    public abstract void onStartRequestTimeoutTimer();

    public abstract void onStopSurveillanceTimer();
}
