/*
 * Showing calls show, then complete only for the video type, then close, each with the data
 * place:id.
 */
package com.example.channel;

import android.util.Log;

import com.dallania.sdkbridge.ad.AdsFragment;
import com.dallania.sdkbridge.ad.FragmentAdAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for an ad network's fragment, which can't be had here: a place loads the ad id that
 * adPlace2adId holds for it, and showing the place uses it up.
 */
public class ExampleAdsFragment extends AdsFragment {
    private final Map<String, String> loaded = new HashMap<>();

    @Override
    public void initAd(String extraData) {
        Log.i("ExampleAdsFragment", "initAd " + extraData);
    }

    @Override
    public void entryAdScenario(String eventName, String scenarioName) {
        Log.i("ExampleAdsFragment", "entryAdScenario " + eventName + " " + scenarioName);
    }

    @Override
    public void loadAd(String adTypeStr, String pid) {
        String adId = adPlace2adId.get(pid);
        if (adId != null) loaded.put(pid, adId);
    }

    @Override
    public void showAd(String adTypeStr, String pid) {
        String adId = loaded.remove(pid);
        if (adId == null) return;
        String data = pid + ":" + adId;
        adsShowCallback.invoke(data);
        if (FragmentAdAgent.AD_VIDEO.equals(adTypeStr)) adsCompleteCallback.invoke(data);
        adsCloseCallback.invoke(data);
    }

    @Override
    public boolean canShowAd(String adTypeStr, String pid) {
        return loaded.containsKey(pid);
    }
}
