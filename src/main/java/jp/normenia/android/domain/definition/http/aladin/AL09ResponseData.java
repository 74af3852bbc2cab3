/*
 * Adds a Gson-mapped "operationDate" string to ALResponseBaseData; getOperationDate returns it
 * unparsed, or null when the key is absent.
 */
package jp.normenia.android.domain.definition.http.aladin;

import com.google.gson.annotations.SerializedName;

public class AL09ResponseData extends ALResponseBaseData {

    public String getOperationDate() {
        return mOperationDate;
    }

    @SuppressWarnings("unused")
    @SerializedName("operationDate")
    private String mOperationDate;
}
