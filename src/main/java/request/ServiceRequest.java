/*
 * Base for every request type here. It holds an interface id and auto-confirm and force-refresh
 * flags, read through getters, plus processing, completed and retry-count state set through
 * setters. Subclasses choose a constructor that either copies another request's settings or sets
 * them directly.
 */
package request;

public class ServiceRequest {

    private int interfaceId = 0;
    private boolean autoConfirm = false;
    private boolean forceRefresh = false;
    private boolean processing = false;
    private boolean completed = false;
    private int retryCount = 0;

    public int getInterfaceId() {
        return this.interfaceId;
    }

    public boolean isForceRefresh() {
        return this.forceRefresh;
    }

    public boolean isAutoConfirm() {
        return this.autoConfirm;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setRetryCount(int count) {
        this.retryCount = count;
    }

    public void setInterfaceId(int interfaceId) {
        this.interfaceId = interfaceId;
    }

    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    //引数のリクエストからinterfaceId・autoConfirm・forceRefreshをコピー
    public ServiceRequest(ServiceRequest request) {
        // Only these three values are copied, so processing, completed and retryCount start at
        // their defaults; a null request throws NullPointerException here.
        this.interfaceId = request.getInterfaceId();
        this.autoConfirm = request.isAutoConfirm();
        this.forceRefresh = request.isForceRefresh();
    }

    /**
     * Leaves auto-confirm and force-refresh false.
     */
    public ServiceRequest(int interfaceId) {
        this.interfaceId = interfaceId;
    }

    public ServiceRequest(int interfaceId, boolean autoConfirm, boolean forceRefresh) {
        this.interfaceId = interfaceId;
        this.autoConfirm = autoConfirm;
        this.forceRefresh = forceRefresh;
    }

}
