/*
 * Runs the plug-in end to end the way the game would and prints what comes out instead of
 * asserting. It covers the config read from channel.bytes, the account agent, the ad agent, an ad
 * network driven through its fragment, and a bare fragment agent. Because ShadowLog streams to
 * standard output, every message to the game and every agent log line prints between these
 * results.
 */
package com.dallania.sdkbridge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dallania.sdkbridge.ad.BaseAdAgent;
import com.dallania.sdkbridge.ad.FragmentAdAgent;
import com.dallania.sdkbridge.config.AndroidSdkType;
import com.dallania.sdkbridge.config.SdkConfig;
import com.example.channel.ExampleAccountAgent;
import com.example.channel.ExampleAdAgent;
import com.example.channel.ExampleFragmentAdAgent;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does Unity's part: the game's activity calls the plug-in as a game would, and prints each result
 * and the messages that reach the game. Run it with: mvn -B test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() {
        // Must come first: log lines written before this stay in ShadowLog's buffer and never
        // print.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;

        SdkConfig config = SdkConfig.getInstance();
        config.load(activity);
        System.out.println("channelType: " + config.channelType + ", tags: " + config.tags + ", appParams: " + config.appParams);
        System.out.println("param appId: " + config.preReadParam("appId", activity));
        System.out.println("banner: " + Arrays.toString(config.preGetBannerAdParams(activity))
                + ", splash: " + Arrays.toString(config.preGetSplashAdParams(activity))
                + ", video: " + Arrays.toString(config.preGetVideoAdParams(activity))
                + ", interstitial: " + Arrays.toString(config.preGetInterstitialAdParams(activity)));
        System.out.println("TapTap clientId: " + config.preReadChannelParam(activity, AndroidSdkType.TapTap, "clientId"));
        System.out.println("app name: " + config.getAppName());

        ExampleAccountAgent account = new ExampleAccountAgent();
        account.callLogin("alice");
        System.out.println("uid: " + account.getUid(""));
        // An empty name makes the example agent answer with a login failure; callLogout passes its
        // data on to recvLogout.
        account.callLogin("");
        account.callLogout("");

        ExampleAdAgent ads = new ExampleAdAgent();
        ads.callLoadAd(BaseAdAgent.AD_VIDEO, "");
        System.out.println("video ready: " + ads.callIsAdReady(BaseAdAgent.AD_VIDEO, ""));
        // The extraData "reward" becomes the data of every message, and the video type adds a
        // complete message between show and close.
        ads.callShowAd(BaseAdAgent.AD_VIDEO, "reward");

        FragmentAdAgent network = new ExampleFragmentAdAgent();
        network.initAd("start");
        // Runs the pending fragment transaction so the network's fragment is added before the ad
        // calls reach it.
        shadowOf(Looper.getMainLooper()).idle();
        network.loadAd(FragmentAdAgent.AD_BANNER, "home");
        System.out.println("banner home can show: " + network.canShowAd(FragmentAdAgent.AD_BANNER, "home"));
        network.showAd(FragmentAdAgent.AD_BANNER, "home");
        // The example fragment only logs the event and the scenario.
        network.entryAdScenario("levelEnd", "shop");
        // This shows the no-fragment path: initAd makes nothing, and canShowAd prints false.
        FragmentAdAgent plain = new FragmentAdAgent();
        plain.initAd("start");
        System.out.println("plain agent can show: " + plain.canShowAd(FragmentAdAgent.AD_BANNER, "home"));
    }
}
