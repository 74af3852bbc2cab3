/*
 * Callback that receives a ListResponse through its single onResult method.
 */
package app.cardinfo.cooperation;

import response.ListResponse;

public interface ResultCallback {
    void onResult(ListResponse cardResponse);
}
