/*
 * Holds the outcome of a version-up check: a status code, the update type, the result data and an
 * optional message.
 */
package versionup;

import jp.normenia.android.domain.definition.http.apl.IDS01ResultData;
import jp.normenia.android.domain.tasks.data.http.brand.VersionUpType;

public class VersionUpResult {

    private final int code;
    /**
     * Starts as an empty string, so getMessage never returns null.
     */
    private String message = "";
    private IDS01ResultData resultData;

    /**
     * Leaves message as the empty string.
     */
    public VersionUpResult(int code, VersionUpType upType, IDS01ResultData resultData) {
        this.code = code;
        this.upType = upType;
        this.resultData = resultData;
    }

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    private final VersionUpType upType;

    public IDS01ResultData getResultData() {
        return resultData;
    }

    public VersionUpType getUpType() {
        return upType;
    }

    public VersionUpResult(int code, VersionUpType upType, String message, IDS01ResultData resultData) {
        this.code = code;
        this.upType = upType;
        // A null message is ignored, leaving the empty default in place.
        if (message != null) {
            this.message = message;
        }
        this.resultData = resultData;
    }


}
