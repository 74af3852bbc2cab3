/*
 * Read-only view of a device's count, flags, mode, readiness and name, plus one visibility setter.
 */
package app.device.state;

import java.util.BitSet;

public interface DeviceStateSource {
    int getCount();
    boolean isEnabled();
    boolean isReady();
    BitSet getFlags();
    int getMode();
    int getIdAreaServiceCode();
    void setVisible(boolean value);

    boolean isClosed();

    String getName();
}
