/*
 * Callback that receives a SearchListResponse through its single onResult method.
 */
package app.cardinfo.cooperation;

import response.SearchListResponse;

public interface CardInfoCallback {
    void onResult(SearchListResponse result);
}
