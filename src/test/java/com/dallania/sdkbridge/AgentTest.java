/*
 * Checks under Robolectric what the agents send to the game. UnityPlayer here logs every message
 * under the tag "UnityPlayer", and messages() reads that log back in send order. Each test drives
 * one agent and compares the whole message list, so one extra or missing send fails it. Before
 * every test, setUp stores a fresh activity in UnityPlayer.currentActivity.
 */
package com.dallania.sdkbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dallania.sdkbridge.ad.FragmentAdAgent;
import com.example.channel.ExampleAccountAgent;
import com.example.channel.ExampleAdAgent;
import com.example.channel.ExampleFragmentAdAgent;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The agents' answers to the game, as the Unity stand-in receives them. */
@RunWith(RobolectricTestRunner.class)
public class AgentTest {

    @Before
    public void setUp() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static List<String> messages() {
        List<String> messages = new ArrayList<>();
        // Robolectric resets ShadowLog between tests, so the list holds only the current test's
        // messages, oldest first.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) messages.add(item.msg);
        return messages;
    }

    @Test
    public void accountAgentKeepsTheUidUntilLogout() {
        ExampleAccountAgent agent = new ExampleAccountAgent();
        agent.setUid("u-7", "");
        // callSetAndroidUid changes the uid without sending a message: the expected list has no
        // set_uid(u-8).
        agent.callSetAndroidUid("u-8", "");
        assertEquals("u-8", agent.getUid(""));
        // Logout answers recvLogout first and then clears the uid, which reaches the game as
        // set_uid with empty data and makes getUid give "".
        agent.sendLogout("bye");
        assertEquals("", agent.getUid(""));
        assertEquals(Arrays.asList("AndroidAgent.set_uid(u-7)", "AndroidAgent.recvLogout(bye)",
                "AndroidAgent.set_uid()"), messages());
    }

    @Test
    public void adAgentSendsEachAdEventToItsRecvMethod() {
        ExampleAdAgent agent = new ExampleAdAgent();
        // The data passes through unchanged; only the receiving method differs from one event to
        // the next.
        agent.sendAdShow("a");
        agent.sendAdClick("b");
        agent.sendAdComplete("c");
        agent.sendAdClose("d");
        assertEquals(Arrays.asList("AndroidAgent.recvAdShow(a)", "AndroidAgent.recvAdClick(b)",
                "AndroidAgent.recvAdComplete(c)", "AndroidAgent.recvAdClose(d)"), messages());
    }

    @Test
    public void fragmentAgentFillsAllFourGroupsAndPassesTheFragmentCallbacksOn() {
        FragmentAdAgent agent = new ExampleFragmentAdAgent();
        agent.initAd("init");
        // The fragment transaction is only scheduled; idling the main looper runs it so that
        // isAdded() is true.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(agent.adsFragment.isAdded());
        // initAd must fill one place-to-id map from all four ad groups: banner, splash, video and
        // interstitial.
        assertEquals("banner-home", agent.adsFragment.adPlace2adId.get("home"));
        assertEquals("splash-launch", agent.adsFragment.adPlace2adId.get("launch"));
        assertEquals("video-reward", agent.adsFragment.adPlace2adId.get("reward"));
        assertEquals("interstitial-shop", agent.adsFragment.adPlace2adId.get("shop"));
        agent.loadAd(FragmentAdAgent.AD_VIDEO, "reward");
        assertTrue(agent.canShowAd(FragmentAdAgent.AD_VIDEO, "reward"));
        // A loaded video place answers show, complete and close, each with the data place:id, here
        // reward:video-reward.
        agent.showAd(FragmentAdAgent.AD_VIDEO, "reward");
        assertEquals(Arrays.asList("AndroidAgent.recvAdShow(reward:video-reward)",
                "AndroidAgent.recvAdComplete(reward:video-reward)", "AndroidAgent.recvAdClose(reward:video-reward)"),
                messages());
    }

    @Test
    public void fragmentAgentWithNoFragmentDoesNothing() {
        FragmentAdAgent agent = new FragmentAdAgent();
        // When no fragment is made, load and show must do nothing, canShowAd must give false, and
        // no message may reach the game.
        agent.initAd("init");
        assertNull(agent.adsFragment);
        agent.loadAd(FragmentAdAgent.AD_BANNER, "home");
        agent.showAd(FragmentAdAgent.AD_BANNER, "home");
        assertFalse(agent.canShowAd(FragmentAdAgent.AD_BANNER, "home"));
        assertTrue(messages().isEmpty());
    }
}
