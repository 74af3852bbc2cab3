/*
 * Callback for card operations: notifyInterrupt carries a failure request, and onComplete carries
 * a success flag.
 */
package initsetting;

public interface OperationListener{
    void notifyInterrupt(OperationResult request);
    void onComplete(Boolean isSuccessful);
}
