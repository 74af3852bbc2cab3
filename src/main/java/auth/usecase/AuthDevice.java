/*
 * Abstracts the authentication device: registration and permission checks, credential setters with
 * a commit step, and reads of identifiers, counters and slot values by segment.
 */
package auth.usecase;

public interface AuthDevice {
    boolean isRegistered();

    boolean setUserId(String userId);

    String getDeviceId();

    boolean setPassword(String spsp2Password);

    boolean checkPermission();

    boolean commit();

    String getICCode();

    String getIDm();

    boolean isActive();

    long getCounter(int counterSegment);

    String getSlotValue(int slotSegment);
}
