/*
 * Declares device and update-check operations together with amount, balance and limit values; no
 * implementation or call order is defined here.
 */
package versionup;

import java.io.IOException;
import java.math.BigDecimal;

public interface DeviceInfoSource {
    boolean isUpdateRequired();

    void saveData(byte[] data) throws IOException;

    boolean isVersionValid();

    void clearCache();


    boolean isConnected();

    BigDecimal getAmount();
    BigDecimal getBalance();
    void refresh();
    BigDecimal getLimit();

    void reset();
}
