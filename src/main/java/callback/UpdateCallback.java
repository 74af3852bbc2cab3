package callback;

/**
 * Receives the outcome of UpdateDalteTecTask.
 */
public interface UpdateCallback {
    void onComplete(UpdateCloudCardEvent event);
}
