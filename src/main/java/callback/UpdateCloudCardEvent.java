package callback;

import app.processing.ProcessingResult;

/**
 * What UpdateDalteTecTask reports: its result and the linkage data for the issue that follows
 * (null when none was returned).
 */
public class UpdateCloudCardEvent {
    private final ProcessingResult result;
    private final String linkageData;

    public UpdateCloudCardEvent(ProcessingResult result, String linkageData) {
        this.result = result;
        this.linkageData = linkageData;
    }

    public ProcessingResult getResult() {
        return result;
    }

    public String getLinkageData() {
        return linkageData;
    }
}
