/*
 * Single-method listener that receives an Event together with a NetworkInfo2.
 */
package network;

import event.Event;

public interface NetworkCallback {
    void onNetworkChanged(Event event, NetworkInfo2 networkInfo2);
}
