/*
 * Receives the string payload of one event from an AdsFragment.
 */
package com.dallania.sdkbridge.ad;

public interface IAdsCallback {
    void invoke(String extraData);
}
