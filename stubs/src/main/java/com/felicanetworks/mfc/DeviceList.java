// Stand-in for the FeliCa client library (a phone's secure element, not available here): the devices an online step may use (none here).
package com.felicanetworks.mfc;

public class DeviceList {

    public DeviceList() {
    }
}
