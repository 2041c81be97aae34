/*
 * Bridges ad calls to an AdsFragment made for the current Unity activity. initAd creates the
 * fragment, fills its adPlace2adId map from the four ad param sections of SdkConfig, initializes
 * it, and wires its four callbacks to the send* methods that forward events through sendMessage.
 * loadAd, showAd, canShowAd and entryAdScenario only delegate, and do nothing (canShowAd returns
 * false) until initAd has produced a fragment.
 */
package com.dallania.sdkbridge.ad;

import com.dallania.sdkbridge.AndroidAgent;
import com.dallania.sdkbridge.config.SdkConfig;
import com.unity3d.player.UnityPlayer;

public class FragmentAdAgent extends AndroidAgent{
    public AdsFragment adsFragment;

    /**
     * Upper-case ad type names, distinct from the values of the same constants in BaseAdAgent.
     */
    public static final String AD_BANNER = "BANNER";
    public static final String AD_SPLASH = "SPLASH";
    public static final String AD_VIDEO = "VIDEO";
    public static final String AD_INTERSTITIAL = "INTERSTITIAL";

    public void initAd(String extraData) {
        adsFragment = AdsFragment.Create(UnityPlayer.currentActivity, getFragmentName());
        // When creation yields null, the agent stays inert: no ids are read, no callbacks are set,
        // and later calls skip the fragment.
        if(adsFragment == null) return;
        // Fills the id map before the fragment's own initAd runs; initAdIds needs adsFragment to
        // be non-null.
        initAdIds();
        adsFragment.initAd(extraData);
        adsFragment.adsShowCallback = new IAdsCallback() {
            @Override
            public void invoke(String extraData) {
                sendAdShow(extraData);
            }
        };
        adsFragment.adsClickCallback = new IAdsCallback() {
            @Override
            public void invoke(String extraData) {
                sendAdClick(extraData);
            }
        };
        adsFragment.adsCloseCallback = new IAdsCallback() {
            @Override
            public void invoke(String extraData) {
                sendAdClose(extraData);
            }
        };
        adsFragment.adsCompleteCallback = new IAdsCallback() {
            @Override
            public void invoke(String extraData) {
                sendAdComplete(extraData);
            }
        };
    }

    public void entryAdScenario(String eventName, String scenarioName) {
        if(adsFragment != null) adsFragment.entryAdScenario(eventName, scenarioName);
    }

    /**
     * Returns "" here; subclasses can override it to pass a different name to AdsFragment.Create.
     */
    public String getFragmentName() {
        return "";
    }

    /**
     * All four sections merge into the same adPlace2adId map, so a key present in two sections
     * keeps the value of the later one, with interstitial read last.
     */
    public void initAdIds() {
        // 获取相关的广告id
        SdkConfig.getInstance().preReadPara2Map(adsFragment.activity, "bannerAdParams", adsFragment.adPlace2adId);
        SdkConfig.getInstance().preReadPara2Map(adsFragment.activity, "splashAdParams", adsFragment.adPlace2adId);
        SdkConfig.getInstance().preReadPara2Map(adsFragment.activity, "videoAdParams", adsFragment.adPlace2adId);
        SdkConfig.getInstance().preReadPara2Map(adsFragment.activity, "interstitialAdParams", adsFragment.adPlace2adId);
    }

    public void loadAd(String adTypeStr, String pid) {
        if(adsFragment != null) adsFragment.loadAd(adTypeStr, pid);
    }

    public void showAd(String adTypeStr, String pid) {
        if(adsFragment != null) adsFragment.showAd(adTypeStr, pid);
    }

    public boolean canShowAd(String adTypeStr, String pid){
        if(adsFragment != null) return adsFragment.canShowAd(adTypeStr, pid);
        return false;
    }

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
