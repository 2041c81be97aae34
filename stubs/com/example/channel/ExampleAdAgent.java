/*
 * Readiness is kept per ad type, not per place, and callLoadAllAd marks all four types ready.
 */
package com.example.channel;

import android.util.Log;

import com.dallania.sdkbridge.ad.BaseAdAgent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for a channel's ad service, which can't be had here: an ad is ready once loaded, and
 * showing it uses it up.
 */
public class ExampleAdAgent extends BaseAdAgent {
    private final Set<String> loaded = new HashSet<>();

    @Override
    public void callEntryAdScenario(String eventName, String extraData) {
        Log.i("ExampleAdAgent", "entryAdScenario " + eventName + " " + extraData);
    }

    @Override
    public void callLoadAd(String adName, String extraData) {
        loaded.add(adName);
    }

    @Override
    public boolean callIsAdReady(String adName, String extraData) {
        return loaded.contains(adName);
    }

    @Override
    public void callShowAd(String adName, String extraData) {
        if (!loaded.remove(adName)) return;
        sendAdShow(extraData);
        if (AD_VIDEO.equals(adName)) sendAdComplete(extraData);
        sendAdClose(extraData);
    }

    @Override
    public void callLoadAllAd(String extraData) {
        loaded.addAll(Arrays.asList(AD_BANNER, AD_SPLASH, AD_VIDEO, AD_INTERSTITIAL));
    }
}
