/*
 * Holds only the raw IDS04 response text, passed to HttpResultData, with no parsed body.
 */
package jp.normenia.android.domain.definition.http.apl;

import jp.normenia.android.domain.definition.http.HttpResultData;

public class IDS04ResultData extends HttpResultData {
    public IDS04ResultData(String response){
        super(response);
    }
}
