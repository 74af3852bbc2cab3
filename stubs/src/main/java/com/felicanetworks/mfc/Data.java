// Stand-in for the FeliCa client library (a phone's secure element, not available here): a block's data as read.
package com.felicanetworks.mfc;

public abstract class Data {
}
