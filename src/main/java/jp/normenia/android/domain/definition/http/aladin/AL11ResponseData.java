/*
 * Adds a Gson-mapped "operationDate" string to the base response; the getter returns it as raw
 * text, or null if the key was missing.
 */
package jp.normenia.android.domain.definition.http.aladin;

import com.google.gson.annotations.SerializedName;

public class AL11ResponseData extends ALResponseBaseData {

    public String getOperationDate() {
        return mOperationDate;
    }

    @SuppressWarnings("unused")
    @SerializedName("operationDate")
    private String mOperationDate;

}
