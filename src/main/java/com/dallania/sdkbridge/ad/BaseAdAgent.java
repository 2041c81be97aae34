/*
 * Declares the ad contract for agents: subclasses load, check and show ads by name and handle
 * scenario entry. Outcomes are reported through the send* methods, which forward data to
 * sendMessage under fixed recv* names; the AD_* constants are the ad names.
 */
package com.dallania.sdkbridge.ad;

import com.dallania.sdkbridge.AndroidAgent;

public abstract class BaseAdAgent extends AndroidAgent {

    public static final String AD_BANNER = "Banner";
    public static final String AD_SPLASH = "Splash";
    public static final String AD_VIDEO = "RewardVideo";
    public static final String AD_INTERSTITIAL = "Interstitial";

    public abstract void callEntryAdScenario(String eventName, String extraData);

    public abstract void callLoadAd(String adName, String extraData);

    /**
     * Optional hook whose default ignores the data, so subclasses need not override it.
     */
    public void callSyncAdConfigs(String urlParamData) {}

    public abstract boolean callIsAdReady(String adName, String extraData);

    public abstract void callShowAd(String adName, String extraData);

    public abstract void callLoadAllAd(String extraData);

    public void sendAdShow(String data){
        sendMessage("recvAdShow", data);
    }
    public void sendAdClose(String data){
        sendMessage("recvAdClose", data);
    }
    public void sendAdClick(String data){
        sendMessage("recvAdClick", data);}
    public void sendAdComplete(String data){
        sendMessage("recvAdComplete", data);}
}
