/*
 * Adds two Gson-mapped strings, keyed "downloadId" and "downloadPass", to the result code and
 * error state inherited from ALResponseBaseData.
 */
package jp.normenia.android.domain.definition.http.aladin;

import com.google.gson.annotations.SerializedName;

public class AL03ResponseData extends ALResponseBaseData {

    @SuppressWarnings("unused")
    @SerializedName("downloadId")
    private String mDownloadId;

    @SuppressWarnings("unused")
    @SerializedName("downloadPass")
    private String mDownloadPass;
}
